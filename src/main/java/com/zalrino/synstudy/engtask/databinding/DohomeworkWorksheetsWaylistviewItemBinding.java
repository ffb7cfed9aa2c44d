/*
 * Gives typed access to the three image views of the dohomework_worksheets_waylistview_item
 * layout, and the layout holds no bound data. The class resolves view ids to slots in a static
 * table, mapBindings finds the views, and the constructor stores them in final fields, with the
 * root in slot 0. Instances come only from the inflate overloads or bind, and bind verifies the
 * layout tag before constructing. Pending-rebind state is a single dirty bit guarded by the
 * binding's own monitor.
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
import android.widget.ImageView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class DohomeworkWorksheetsWaylistviewItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null tells mapBindings that the layout includes no other binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The values are slot indices in the bindings array. Slot 0 belongs to the root, so three
        // ids plus the root give the size 4 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_back_way, 1);
        sViewsWithIds.put(R.id.item_bird_left, 2);
        sViewsWithIds.put(R.id.item_bird_right, 3);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView itemBackWay;
    @android.support.annotation.NonNull
    public final android.widget.ImageView itemBirdLeft;
    @android.support.annotation.NonNull
    public final android.widget.ImageView itemBirdRight;
    /**
     * The root is not exposed as a field, and getRoot() returns the same view.
     */
    @android.support.annotation.NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;

    public DohomeworkWorksheetsWaylistviewItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The final argument is the number of observable fields, and it is zero here.
        super(bindingComponent, root, 0);
        // Each id found in the tree goes to its slot. For example, R.id.item_bird_right is stored
        // in bindings[3] and cast to ImageView below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemBackWay = (android.widget.ImageView) bindings[1];
        this.itemBirdLeft = (android.widget.ImageView) bindings[2];
        this.itemBirdRight = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Removes the layout-name tag that bind checked, so the root carries no stale tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        // Forces the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any previous bits with 0x1, the only flag this binding uses. The
                // initial all-ones value exists only until the constructor gets here.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class. This call is made after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero from invalidateAll until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variables exist in this layout, so any id is accepted and the object is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields there are no ids to match, and the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap and reset share the lock, so a concurrent invalidateAll is never lost. No view
        // properties depend on data, so nothing follows the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWaylistviewItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWaylistviewItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding for this layout resource.
        return (DohomeworkWorksheetsWaylistviewItemBinding) DataBindingUtil.inflate(inflater, R.layout.dohomework_worksheets_waylistview_item, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWaylistviewItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWaylistviewItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, and then passes the root to bind for
        // validation.
        return bind(inflater.inflate(R.layout.dohomework_worksheets_waylistview_item, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWaylistviewItemBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWaylistviewItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes this throw, with the actual tag appended to the
        // message.
        if (!"layout/dohomework_worksheets_waylistview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DohomeworkWorksheetsWaylistviewItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
