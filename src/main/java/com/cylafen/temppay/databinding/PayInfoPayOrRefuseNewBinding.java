/*
 * Binds the pay_info_pay_or_refuse_new layout, a FrameLayout root with two id-bearing views, to
 * typed fields without any data variables. Construction maps a 3-slot array through mapBindings
 * and casts slots 1 and 2, while a synchronized dirty-flag word is set by invalidateAll and
 * cleared by executeBindings, which updates no views.
 */
package com.cylafen.temppay.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PayInfoPayOrRefuseNewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the refuse id and slot 2 the continuepay id; slot 0 is reserved for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.king.sysclearning.R.id.refuse, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.continuepay, 2);
    }
    // views
    @NonNull
    public final android.widget.TextView continuepay;
    /**
     * Slot 0, reachable from outside only through getRoot().
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView refuse;

    /**
     * -1L sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PayInfoPayOrRefuseNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.continuepay = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag means calling bind again with this view fails the tag check.
        this.rootLayout.setTag(null);
        this.refuse = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        // Sets the flag to 0x1L and requests the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist, so any id is accepted and ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only resets the pending flags under the lock; neither view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PayInfoPayOrRefuseNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayInfoPayOrRefuseNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PayInfoPayOrRefuseNewBinding>inflate(inflater, com.king.sysclearning.R.layout.pay_info_pay_or_refuse_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayInfoPayOrRefuseNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayInfoPayOrRefuseNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the FrameLayout root gets no parent-derived layout params
        // before bind checks its tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.pay_info_pay_or_refuse_new, null, false), bindingComponent);
    }
    @NonNull
    public static PayInfoPayOrRefuseNewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayInfoPayOrRefuseNewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, null included, throws RuntimeException
        // naming that tag.
        if (!"layout/pay_info_pay_or_refuse_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayInfoPayOrRefuseNewBinding(bindingComponent, view);
    }
}
