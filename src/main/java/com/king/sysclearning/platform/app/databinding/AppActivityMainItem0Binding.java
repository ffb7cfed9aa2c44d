/*
 * Gives a binding for the app_activity_main_item_0 layout, which tracks only its root frame layout
 * and binds no variables or expressions. Each inflate overload either inflates through
 * DataBindingUtil or inflates directly and passes the root to bind. bind checks the root's layout
 * tag and then calls the constructor. The constructor maps the single root slot, clears that tag
 * and marks everything dirty. mDirtyFlags is then shared, under the object's lock, by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.king.sysclearning.platform.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AppActivityMainItem0Binding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.king.percent.support.PercentFrameLayout mboundView0;
    /**
     * All bits set at first; invalidateAll writes 1 and executeBindings writes 0, so nonzero means
     * a rebind is still due.
     */
    private long mDirtyFlags = -1L;

    public AppActivityMainItem0Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A one-slot array holds just the root, since sViewsWithIds is null and no view is found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentFrameLayout) bindings[0];
        // Once the layout tag is cleared, a second bind on this view throws with null as the
        // reported tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock finishes the rebind; there is no bound
            // value to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static AppActivityMainItem0Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem0Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AppActivityMainItem0Binding>inflate(inflater, com.king.sysclearning.platform.app.R.layout.app_activity_main_item_0, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityMainItem0Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem0Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the root detached, and its layout_
        // attributes give no layout params.
        return bind(inflater.inflate(com.king.sysclearning.platform.app.R.layout.app_activity_main_item_0, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityMainItem0Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem0Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from app_activity_main_item_0 and not yet bound passes; a view from
        // any other layout throws RuntimeException.
        if (!"layout/app_activity_main_item_0_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityMainItem0Binding(bindingComponent, view);
    }
}
