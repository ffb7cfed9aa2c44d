/*
 * Exposes the account form layout (back button, top bar, title, username and password inputs,
 * timer button, retrieve-password link, login button and register link) as final typed fields. The
 * static inflate and bind entry points inflate the layout or check an existing root's tag, then
 * construct the binding. The constructor fills every field from the slot array in one pass and
 * then requests a rebind. The screen declares no variables or observed fields, so the dirty flag
 * is the only mutable state, and it only records whether a rebind is still due.
 */
package com.king.sysclearning.platform.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.platform.app.R;

public class AppActivityBindingBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so every field comes from this layout's
     * own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.prl_login_top_bar, 2);
        sViewsWithIds.put(R.id.tv_account_login_title, 3);
        sViewsWithIds.put(R.id.parent_usr_psw, 4);
        sViewsWithIds.put(R.id.et_username, 5);
        sViewsWithIds.put(R.id.et_psw, 6);
        sViewsWithIds.put(R.id.tv_timer, 7);
        sViewsWithIds.put(R.id.tv_getBack_psw, 8);
        sViewsWithIds.put(R.id.btn_login, 9);
        sViewsWithIds.put(R.id.tv_register, 10);
    }
    /**
     * Set to -1L so that every bit starts dirty and the binding reports pending work before its
     * first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.EditText etPsw;
    @NonNull
    public final android.widget.EditText etUsername;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout parentUsrPsw;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlLoginTopBar;
    @NonNull
    public final android.widget.TextView tvAccountLoginTitle;
    @NonNull
    public final android.widget.TextView tvGetBackPsw;
    @NonNull
    public final android.widget.TextView tvRegister;
    @NonNull
    public final android.widget.Button tvTimer;

    public AppActivityBindingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 11 covers the root at slot 0 and the ten ids at slots 1 to 10. A smaller count
        // would leave the higher slots out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fields are filled in name order, not slot order, so each index must match sViewsWithIds.
        // For example, btnLogin reads slot 9 because btn_login was put with 9.
        this.btnLogin = (android.widget.Button) bindings[9];
        this.etPsw = (android.widget.EditText) bindings[6];
        this.etUsername = (android.widget.EditText) bindings[5];
        this.ibBack = (android.widget.ImageButton) bindings[1];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parentUsrPsw = (com.king.percent.support.PercentLinearLayout) bindings[4];
        this.prlLoginTopBar = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.tvAccountLoginTitle = (android.widget.TextView) bindings[3];
        this.tvGetBackPsw = (android.widget.TextView) bindings[8];
        this.tvRegister = (android.widget.TextView) bindings[10];
        // The slot mapped from tv_timer is cast to Button, so the view in that slot must be a
        // Button or this cast throws.
        this.tvTimer = (android.widget.Button) bindings[7];
        setRootTag(root);
        // Called after all fields are set, so any rebind it triggers runs against a fully built
        // binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses. Any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock so it sees a value that executeBindings or
            // invalidateAll has finished writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Copies and zeroes the flags under the lock. After this, hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AppActivityBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout resource and honours root and
        // attachToRoot, which the two-argument inflate below cannot do.
        return android.databinding.DataBindingUtil.<AppActivityBindingBinding>inflate(inflater, com.king.sysclearning.platform.app.R.layout.app_activity_binding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so attaching it to a container is left to the
        // caller.
        return bind(inflater.inflate(com.king.sysclearning.platform.app.R.layout.app_activity_binding, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityBindingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityBindingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag passes. A null tag or a tag from another layout
        // throws before any cast can fail.
        if (!"layout/app_activity_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityBindingBinding(bindingComponent, view);
    }
    
}
