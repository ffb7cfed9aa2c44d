/*
 * Binds the dohomework_main_listview_loadmore layout, and the only view it keeps is its
 * PercentLinearLayout root. With no id table, mapBindings fills one slot with the root.
 * invalidateAll and executeBindings then set and clear the dirty flag without touching any view.
 * Instances come from the static inflate and bind factories, which check the root's layout tag.
 */
package com.zalrino.synstudy.engtask.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.percent.support.PercentLinearLayout;
import com.king.sysclearning.R;

public class DohomeworkMainListviewLoadmoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 until construction; invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final PercentLinearLayout mboundView0;

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        sIncludes = null;
        // A null id table means only the root is kept.
        sViewsWithIds = null;
    }

    public DohomeworkMainListviewLoadmoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 1 holds the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Removes the layout tag string once the root has been matched.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the flag under the lock, then asks the library to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variables exist, so clearing the flag under the lock is the whole pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Nothing is observed, so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public static DohomeworkMainListviewLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkMainListviewLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which constructs this class after inflating.
        return (DohomeworkMainListviewLoadmoreBinding) DataBindingUtil.inflate(inflater, R.layout.dohomework_main_listview_loadmore, root, attachToRoot, bindingComponent);
    }

    public static DohomeworkMainListviewLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkMainListviewLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // null parent with attachToRoot false leaves the view detached.
        return bind(inflater.inflate(R.layout.dohomework_main_listview_loadmore, null, false), bindingComponent);
    }

    public static DohomeworkMainListviewLoadmoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkMainListviewLoadmoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's tag string passes; any other tag, or null, throws.
        if ("layout/dohomework_main_listview_loadmore_0".equals(view.getTag())) {
            return new DohomeworkMainListviewLoadmoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
