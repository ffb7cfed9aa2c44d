/*
 * Wraps the oldpay_junior_payactivity layout, exposing its goods RecyclerView, its total,
 * agreement and settle TextViews, its agreement ImageView and two RelativeLayouts. Inflating or
 * binding always goes through bind(View, DataBindingComponent), which refuses a root whose tag
 * does not name this layout. The constructor fills the public fields from the slot array built
 * from the id table, then marks the binding dirty. Because the layout has no variables or
 * expressions, rebinding only clears the flag shared by invalidateAll, hasPendingBindings and
 * executeBindings.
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
 * Binding for oldpay_junior_payactivity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class OldpayJuniorPayactivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot after the root's slot 0; for example, tv_total_money is slot 2, so
        // tvTotalMoney reads bindings[2].
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rcv_goodlist, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_total_money, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_agreement, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_settle_account, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.iv_agreetment, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rl_agreement, 6);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rl_pay_bottom, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAgreetment;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvGoodlist;
    @NonNull
    public final android.widget.RelativeLayout rlAgreement;
    @NonNull
    public final android.widget.RelativeLayout rlPayBottom;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView tvSettleAccount;
    @NonNull
    public final android.widget.TextView tvTotalMoney;

    public OldpayJuniorPayactivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is one root slot plus seven mapped ids; the count and the table must change
        // together.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAgreetment = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag was used only to recognise the layout, so it is cleared after mapping.
        this.mboundView0.setTag(null);
        this.rcvGoodlist = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rlAgreement = (android.widget.RelativeLayout) bindings[6];
        this.rlPayBottom = (android.widget.RelativeLayout) bindings[7];
        this.tvAgreement = (android.widget.TextView) bindings[3];
        this.tvSettleAccount = (android.widget.TextView) bindings[4];
        this.tvTotalMoney = (android.widget.TextView) bindings[2];
        // Saves the binding on the root view so it can be looked up from there later.
        setRootTag(root);
        // Sets the flag to 1, which overrides the all-ones starting value, and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with hasPendingBindings and executeBindings, and all three use
        // this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings; a later invalidateAll makes it
        // true again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so false is returned and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the pending flags atomically under the lock; the layout has no expressions to
            // apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OldpayJuniorPayactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OldpayJuniorPayactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for its root, attached to
        // root only when attachToRoot is true.
        return DataBindingUtil.<OldpayJuniorPayactivityBinding>inflate(inflater, com.rj.cloudslearning.R.layout.oldpay_junior_payactivity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OldpayJuniorPayactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OldpayJuniorPayactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent leaves the view detached and without the root's XML layout
        // parameters; bind then checks the tag.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.oldpay_junior_payactivity, null, false), bindingComponent);
    }

    @NonNull
    public static OldpayJuniorPayactivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OldpayJuniorPayactivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, raises a RuntimeException that shows the tag found.
        if (!"layout/oldpay_junior_payactivity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OldpayJuniorPayactivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
