/*
 * Holds typed references to the views of dialog_toast_power_layout: the root
 * PercentRelativeLayout, a ScrollView and five TextViews. Every factory ends in the constructor,
 * either through DataBindingUtil or through bind, which first checks the root's tag. The layout
 * has no variables or observed fields, so a binding pass only clears mDirtyFlags.
 */
package com.cylafen.zalrino.ui.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.cylafen.zalrino.ui.core.R;

public class DialogToastPowerLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentRelativeLayout privateInfoLayout;
    @NonNull
    public final ScrollView scrollable;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvPrivateInfo;
    @NonNull
    public final TextView tvPrivateInfo1;
    @NonNull
    public final TextView tvPrivateTitle;
    @NonNull
    public final TextView tvSure;
    /**
     * Non-zero means a rebind is pending; reads and writes are synchronized on this.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPrivateTitle, 1);
        sViewsWithIds.put(com.sz.syslearning.R.id.tvPrivateInfo, 2);
        sViewsWithIds.put(R.id.scrollable, 3);
        sViewsWithIds.put(R.id.tvPrivateInfo1, 4);
        sViewsWithIds.put(com.sz.syslearning.R.id.tvSure, 5);
        sViewsWithIds.put(com.sz.syslearning.R.id.tvCancle, 6);
    }

    public DialogToastPowerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the root at 0 plus the six mapped ids at 1 to 6. The casts below must match
        // those numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.privateInfoLayout = (PercentRelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then links this binding to
        // the root view.
        this.privateInfoLayout.setTag((Object) null);
        this.scrollable = (ScrollView) bindings[3];
        this.tvCancle = (TextView) bindings[6];
        this.tvPrivateInfo = (TextView) bindings[2];
        this.tvPrivateInfo1 = (TextView) bindings[4];
        this.tvPrivateTitle = (TextView) bindings[1];
        this.tvSure = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released, so the rebind request is not made while holding this.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Nothing is bound, so the only effect is that hasPendingBindings then returns false.
            this.mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @NonNull
    public static DialogToastPowerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogToastPowerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogToastPowerLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_toast_power_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogToastPowerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogToastPowerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_toast_power_layout, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static DialogToastPowerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogToastPowerLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted. Any other tag, including null, ends in
        // a RuntimeException such as "view tag isn't correct on view:null".
        if ("layout/dialog_toast_power_layout_0".equals(view.getTag())) {
            return new DialogToastPowerLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
