/*
 * Turns an inflated pay_info_select_yh_ticket tree into typed fields. Each inflate and bind path
 * reaches the constructor, where mapBindings fills a six-slot array from the id-to-slot table and
 * each slot is cast into its field. Besides the private root LinearLayout, it exposes the views
 * with ids head_content, btn_sure, iv_close, et_content and rootView. A lock-guarded dirty flag
 * marks a pending rebind between invalidateAll and executeBindings.
 */
package com.king.sysclearning.databinding;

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
 * Binding for pay_info_select_yh_ticket. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class PayInfoSelectYhTicketBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these ids take slots 1 to 5 in the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.head_content, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_sure, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_close, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.et_content, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.rootView, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView btnSure;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.TextView headContent;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the view with id rootView in slot 5, not the binding root; getRoot returns the
     * LinearLayout in slot 0.
     */
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rootView;

    public PayInfoSelectYhTicketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers the root plus five ids; adding an id without raising this count pushes its
        // slot past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSure = (android.widget.TextView) bindings[2];
        // If the layout changes the type of et_content, this cast must change with it, or
        // construction throws ClassCastException.
        this.etContent = (android.widget.EditText) bindings[4];
        this.headContent = (android.widget.TextView) bindings[1];
        this.ivClose = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker that bind looks for, so binding this root a second
        // time throws.
        this.mboundView0.setTag(null);
        this.rootView = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        setRootTag(root);
        // Overwrites the initial all-ones flag with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings first zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id reports success and the value is ignored.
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
        synchronized(this) {
            // The read and the reset happen under one lock, so a concurrent invalidateAll lands
            // either before or after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PayInfoSelectYhTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayInfoSelectYhTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PayInfoSelectYhTicketBinding>inflate(inflater, com.king.sysclearning.R.layout.pay_info_select_yh_ticket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PayInfoSelectYhTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayInfoSelectYhTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams; the fresh
        // root keeps its tag, so bind accepts it.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.pay_info_select_yh_ticket, null, false), bindingComponent);
    }

    @NonNull
    public static PayInfoSelectYhTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayInfoSelectYhTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for views from other layouts and for roots already bound by the constructor, whose
        // tag is null.
        if (!"layout/pay_info_select_yh_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayInfoSelectYhTicketBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
