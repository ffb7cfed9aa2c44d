/*
 * Binds the core_function_update_activity layout and exposes its root LinearLayout as llRoot and
 * the FrameLayout with id updateContent inside it. The static inflate and bind methods create
 * instances after checking the root's tag. The constructor maps both views into a two-slot array,
 * attaches the binding to the root and schedules a first rebind.
 */
package com.cylafen.zalrino.ui.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sz.syslearning.R;

public class CoreFunctionUpdateActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final FrameLayout updateContent;
    // runtime
    private long mDirtyFlags = -1L;

    public CoreFunctionUpdateActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root fills slot 0 and the view with id updateContent fills slot 1, as registered in
        // the static block; an id not found in the tree leaves that slot null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout)bindings[0];
        // Dropping the layout tag after mapping means the static bind cannot be applied twice to
        // this root without throwing.
        this.llRoot.setTag(null);
        this.updateContent = (FrameLayout)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting the dirty bit and then calling requestRebind is the order that lets the
            // scheduled pass see pending work.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags under the lock makes hasPendingBindings false until the next
            // invalidateAll; no view is changed here.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id, and the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public static CoreFunctionUpdateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on DataBindingUtil mapping this layout id to this class; a different mapping
     * throws ClassCastException.
     */
    public static CoreFunctionUpdateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CoreFunctionUpdateActivityBinding)DataBindingUtil.inflate(inflater, R.layout.core_function_update_activity, root, attachToRoot, bindingComponent);
    }

    public static CoreFunctionUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CoreFunctionUpdateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.core_function_update_activity, null, false), bindingComponent);
    }

    public static CoreFunctionUpdateActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CoreFunctionUpdateActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string, so a null tag or a tag from another layout leads
        // to a RuntimeException that shows the tag it found.
        if(!"layout/core_function_update_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CoreFunctionUpdateActivityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only updateContent needs an entry, because the root is placed in slot 0 without one.
        sViewsWithIds.put(R.id.updateContent, 1);
    }
}
