/*
 * Binds the first main background item layout, which needs only its root view: no id-tagged
 * children, variables or expressions. bind checks the root's tag before building the binding, and
 * the constructor fills a single slot, clears the tag and stores the binding on the root. The
 * dirty-flag methods keep the binding lifecycle but never update a view.
 */
package com.king.sysclearning.platform.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.platform.app.R;

/**
 * DataBinder for the layout entitled <code>app_activity_main_bg_item_0.xml</code>.
 */
public class AppActivityMainBgItem0Binding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null since no child view has a mapped id; only the root is collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit set initially, so a fresh binding reports pending bindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.king.percent.support.PercentFrameLayout mboundView0;

    public AppActivityMainBgItem0Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 1 holds just the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentFrameLayout) bindings[0];
        // Clears the marker tag once the root is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind after the root field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guards the flag shared with hasPendingBindings and executeBindings.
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
        // Reports any id as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock; nothing else happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AppActivityMainBgItem0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBgItem0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppActivityMainBgItem0Binding>inflate(inflater, R.layout.app_activity_main_bg_item_0, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityMainBgItem0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBgItem0Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates through bind.
        return bind(inflater.inflate(R.layout.app_activity_main_bg_item_0, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityMainBgItem0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBgItem0Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs, or is null, throws RuntimeException.
        if (!"layout/app_activity_main_bg_item_0_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityMainBgItem0Binding(bindingComponent, view);
    }
}
