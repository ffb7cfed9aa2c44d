/*
 * Wraps the oldpay_junior_pay_item layout, giving typed access to its two SimpleDraweeViews, its
 * three TextViews for name, odds and price, and its inner RelativeLayout. A caller obtains an
 * instance through an inflate overload or bind; each one funnels into the tag check in bind(View,
 * DataBindingComponent) before the constructor runs. The constructor pulls each view from the slot
 * array by the index assigned in the static block, clears the root tag and sets the single dirty
 * bit. The binding holds no data, so executeBindings only clears that bit.
 */
package com.rj.cloudslearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for oldpay_junior_pay_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class OldpayJuniorPayItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers, not the order of the field declarations, decide which view each field
        // gets: sdv_good_pic maps to slot 1, so sdvGoodPic reads bindings[1], while
        // rl_item_goodlist maps to slot 6.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.sdv_good_pic, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_good_name, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_good_odds, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_good_price, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.sdv_good_check_type, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rl_item_goodlist, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlItemGoodlist;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvGoodCheckType;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvGoodPic;
    @NonNull
    public final android.widget.TextView tvGoodName;
    @NonNull
    public final android.widget.TextView tvGoodOdds;
    @NonNull
    public final android.widget.TextView tvGoodPrice;

    public OldpayJuniorPayItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 7 holds the root at index 0 and the six mapped ids at indices 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind matched, as the mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.rlItemGoodlist = (android.widget.RelativeLayout) bindings[6];
        this.sdvGoodCheckType = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.sdvGoodPic = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.tvGoodName = (android.widget.TextView) bindings[2];
        this.tvGoodOdds = (android.widget.TextView) bindings[3];
        this.tvGoodPrice = (android.widget.TextView) bindings[4];
        // Ties the binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags happen under this object's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending is true whenever any flag bit is set; only executeBindings sets it back to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is bound by variable here, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observed fields, there is never a change to rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together under the lock; no view is updated, since the
            // layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OldpayJuniorPayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OldpayJuniorPayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and construction are left to DataBindingUtil; attachToRoot decides whether the
        // view is added to root.
        return DataBindingUtil.<OldpayJuniorPayItemBinding>inflate(inflater, com.rj.cloudslearning.R.layout.oldpay_junior_pay_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OldpayJuniorPayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OldpayJuniorPayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is built without a parent, so the root's XML layout parameters are not applied,
        // and bind still checks its tag.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.oldpay_junior_pay_item, null, false), bindingComponent);
    }

    @NonNull
    public static OldpayJuniorPayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OldpayJuniorPayItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the view was not inflated
        // from this layout.
        if (!"layout/oldpay_junior_pay_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OldpayJuniorPayItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
