/*
 * Wraps the launch screen layout, whose only held view is its root, in a binding object. Callers
 * obtain it through the static inflate methods, or through bind on a view inflated from this
 * layout, which checks the tag first. Construction maps the single root slot, attaches the binding
 * to the root, and marks a rebind as pending. Because nothing is bound, a rebind only resets the
 * dirty flag.
 */
package com.king.sysclearning.platform.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AppActivityLaunchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null rather than empty because no view in this layout has an id that needs a field.
     * mapBindings then fills only the root slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1L sets every bit, so a new binding counts as having pending bindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;

    public AppActivityLaunchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 1 reserves slot 0 for the root alone. Exposing another view would need an id entry
        // and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has consumed it. setRootTag then stores this
        // binding on that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 0 dirty before asking for a rebind, so hasPendingBindings is true
                // until that rebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting under the lock pairs with invalidateAll's write, so flags set by a later
        // invalidateAll are kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AppActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AppActivityLaunchBinding>inflate(inflater, com.king.sysclearning.platform.app.R.layout.app_activity_launch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and reuses bind, so the tag check applies on this path
        // too.
        return bind(inflater.inflate(com.king.sysclearning.platform.app.R.layout.app_activity_launch, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityLaunchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLaunchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view of any other layout fails here. For example, the root of app_activity_login
        // carries "layout/app_activity_login_0" and triggers the exception.
        if (!"layout/app_activity_launch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityLaunchBinding(bindingComponent, view);
    }
    
}
