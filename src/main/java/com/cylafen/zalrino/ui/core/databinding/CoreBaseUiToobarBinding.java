/*
 * Binds the core_base_ui_toobar layout, whose root is a Toolbar, and exposes that root as toolBar
 * and the title TextView inside it as toolTitle. The static inflate and bind methods produce
 * instances after a tag check on the root. The constructor maps the tree into two slots, attaches
 * the binding to the root and schedules a first rebind.
 */
package com.cylafen.zalrino.ui.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sz.syslearning.R;

public class CoreBaseUiToobarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView toolTitle;
    // runtime
    private long mDirtyFlags = -1L;

    public CoreBaseUiToobarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root, which here is the Toolbar itself, and slot 1 holds the view with
        // id toolTitle from the static table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.toolBar = (Toolbar)bindings[0];
        // Once read, the layout tag is removed from the Toolbar, so a repeated static bind on the
        // same view throws.
        this.toolBar.setTag(null);
        this.toolTitle = (TextView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The flags are written under the lock so this write cannot interleave with the
            // read-and-reset in executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings pass, and again after
            // any invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public static CoreBaseUiToobarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CoreBaseUiToobarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CoreBaseUiToobarBinding)DataBindingUtil.inflate(inflater, R.layout.core_base_ui_toobar, root, attachToRoot, bindingComponent);
    }

    public static CoreBaseUiToobarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the Toolbar's own layout_ attributes are not resolved against
     * any parent before bind checks the tag.
     */
    public static CoreBaseUiToobarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.core_base_ui_toobar, null, false), bindingComponent);
    }

    public static CoreBaseUiToobarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CoreBaseUiToobarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none at all, fails here and is reported in the exception message.
        if(!"layout/core_base_ui_toobar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CoreBaseUiToobarBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolTitle, 1);
    }
}
