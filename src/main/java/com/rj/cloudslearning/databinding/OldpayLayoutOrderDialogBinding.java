/*
 * Wraps the oldpay_layout_order_dialog layout, handing out typed references to its cancel image,
 * close layout, methods container and the name, price and description TextViews. Every inflate
 * overload and bind(View) ends in bind(View, DataBindingComponent), where the root tag must match
 * before the constructor runs. The constructor reads the views from slots assigned in the static
 * block, clears the root tag and sets the one dirty bit. No data flows into the views, so a rebind
 * only resets that bit.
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
 * Binding for oldpay_layout_order_dialog. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class OldpayLayoutOrderDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // After the root's slot 0, ids take slots 1 to 6; orderDesc, for example, reads slot 6
        // because orderDesc maps there.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.cancel, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.closeLayout, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.methods, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.orderName, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.orderPrice, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.orderDesc, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView cancel;
    @NonNull
    public final android.widget.RelativeLayout closeLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout methods;
    @NonNull
    public final android.widget.TextView orderDesc;
    @NonNull
    public final android.widget.TextView orderName;
    @NonNull
    public final android.widget.TextView orderPrice;

    public OldpayLayoutOrderDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root and the six mapped ids; a new id needs both a table entry and
        // a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancel = (android.widget.ImageView) bindings[1];
        this.closeLayout = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root, since bind has already matched it and mapping is
        // done.
        this.mboundView0.setTag(null);
        this.methods = (android.widget.LinearLayout) bindings[3];
        this.orderDesc = (android.widget.TextView) bindings[6];
        this.orderName = (android.widget.TextView) bindings[4];
        this.orderPrice = (android.widget.TextView) bindings[5];
        // Attaches this binding to the root view so later lookups from the view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag marks a pending rebind; 1 is the only bit this binding sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings stores 0 in the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is acknowledged with true and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so notifications never lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending bits are read and zeroed in one locked step, and no view changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OldpayLayoutOrderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OldpayLayoutOrderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true.
        return DataBindingUtil.<OldpayLayoutOrderDialogBinding>inflate(inflater, com.rj.cloudslearning.R.layout.oldpay_layout_order_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OldpayLayoutOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OldpayLayoutOrderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; the caller adds the view wherever it is
        // needed.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.oldpay_layout_order_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static OldpayLayoutOrderDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OldpayLayoutOrderDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged for this layout, including one with a null tag, fails with a
        // RuntimeException.
        if (!"layout/oldpay_layout_order_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OldpayLayoutOrderDialogBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
