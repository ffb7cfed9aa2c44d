/*
 * Binds the second main background item layout, which needs only its root view: no id-tagged
 * children, variables or expressions. bind validates the root tag. The constructor collects the
 * root into a one-slot array, removes the tag and stores the binding on the root. invalidateAll,
 * hasPendingBindings and executeBindings only set and clear one flag.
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
 * DataBinder for the layout entitled <code>app_activity_main_bg_item_1.xml</code>.
 */
public class AppActivityMainBgItem1Binding extends ViewDataBinding {

    /**
     * No included layouts, so no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No child ids are mapped, leaving the root as the only bound view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Initialised to -1L, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.king.percent.support.PercentFrameLayout mboundView0;

    public AppActivityMainBgItem1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentFrameLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Synchronized with the flag reads in hasPendingBindings and executeBindings.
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
        // Any variable id is reported as set; nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false; no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock without changing the view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AppActivityMainBgItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBgItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppActivityMainBgItem1Binding>inflate(inflater, R.layout.app_activity_main_bg_item_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityMainBgItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBgItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent: the root is inflated detached, then checked by bind.
        return bind(inflater.inflate(R.layout.app_activity_main_bg_item_1, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityMainBgItem1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBgItem1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything other than the layout/app_activity_main_bg_item_1_0 tag, null included, throws
        // RuntimeException.
        if (!"layout/app_activity_main_bg_item_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityMainBgItem1Binding(bindingComponent, view);
    }
}
