/*
 * Wraps the oraltrain_test_main_activity layout, whose only bound view is its root LinearLayout,
 * exposed as layoutContent. Every inflate and bind path checks the root tag and then builds the
 * binding, which has mapBindings return a one-slot array holding just the root. Because
 * sViewsWithIds is null, no other view gets a field. setVariable ignores its input and
 * executeBindings only clears the dirty flags, so no values are written to the view.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.king.sysclearning.R;

public class OraltrainTestMainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout layoutContent;
    /**
     * Begins at -1 with all bits dirty; invalidateAll sets it to 1 and executeBindings sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public OraltrainTestMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, because only the root is bound.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.layoutContent = (LinearLayout)bindings[0];
        // Clears the layout tag that bind compared, now that the root is stored.
        this.layoutContent.setTag(null);
        // Links this binding to the root so it can be found again from the view.
        this.setRootTag(root);
        // A rebind is pending from the start; hasPendingBindings returns true until
        // executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and zeroed under the lock that invalidateAll uses; for example, 1
        // becomes 0, and a later invalidateAll makes it 1 again.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static OraltrainTestMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil applies a non-null root's layout params and attaches the view only when
        // attachToRoot is true.
        return (OraltrainTestMainActivityBinding)DataBindingUtil.inflate(inflater, R.layout.oraltrain_test_main_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainTestMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the LinearLayout gets no parent layout params before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.oraltrain_test_main_activity, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainTestMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes; a view with no tag fails the equals check and the message
        // shows null.
        if (!"layout/oraltrain_test_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainTestMainActivityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // A null table means mapBindings captures no views by id, leaving the root as the only
        // slot.
        sViewsWithIds = null;
    }
}
