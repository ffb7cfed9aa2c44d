/*
 * Binds a layout whose only tracked view is its root frame layout and which has no bound
 * expressions, so the class mostly finds that root and keeps a dirty flag. Every static inflate
 * and bind overload ends in the constructor, either directly or through DataBindingUtil, after
 * bind has checked the root view's layout tag. The constructor maps the view tree into a single
 * slot, clears the root's tag and marks the binding dirty. After that, invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.king.sysclearning.platform.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AppActivityMainBgItem2Binding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.king.percent.support.PercentFrameLayout mboundView0;
    /**
     * Starts with all bits set; invalidateAll later writes 1 and executeBindings writes 0, so any
     * nonzero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;

    public AppActivityMainBgItem2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough: slot 0 is the root, and because sViewsWithIds is null no view is
        // looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentFrameLayout) bindings[0];
        // Clearing the layout tag once mapping is done means a later bind call on this same view
        // fails the tag check, and its message ends in null.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind lets the base class schedule executeBindings instead of running it here.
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
        // Copying and zeroing the flags under the lock ends the pending state; no view takes a
        // bound value, so nothing else happens.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static AppActivityMainBgItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBgItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AppActivityMainBgItem2Binding>inflate(inflater, com.king.sysclearning.platform.app.R.layout.app_activity_main_bg_item_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityMainBgItem2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBgItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached and its layout_
        // attributes are not turned into layout params.
        return bind(inflater.inflate(com.king.sysclearning.platform.app.R.layout.app_activity_main_bg_item_2, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityMainBgItem2Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBgItem2Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and throws here, and so does
        // a root already bound by this class, whose tag the constructor set to null.
        if (!"layout/app_activity_main_bg_item_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityMainBgItem2Binding(bindingComponent, view);
    }
}
