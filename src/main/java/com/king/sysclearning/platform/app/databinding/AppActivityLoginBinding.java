/*
 * Holds typed references to the login form's views: the back button, top bar, title, input
 * container, username and password inputs, retrieve-password link, login button and register link.
 * Static inflate methods create the layout, and bind accepts only a root carrying this layout's
 * tag, then runs the constructor. The constructor unpacks each view from its slot in the mapped
 * array and requests a rebind. With no bound variables or observed fields, the dirty flag only
 * tracks whether that rebind has happened.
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

public class AppActivityLoginBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null here and searches this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ib_select_course_back, 1);
        sViewsWithIds.put(R.id.prl_login_top_bar, 2);
        sViewsWithIds.put(R.id.tv_account_login_title, 3);
        sViewsWithIds.put(R.id.parent_usr_psw, 4);
        sViewsWithIds.put(R.id.et_username, 5);
        sViewsWithIds.put(R.id.et_psw, 6);
        sViewsWithIds.put(R.id.tv_getBack_psw, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
    }
    /**
     * Begins fully dirty (-1L), so hasPendingBindings is true right after construction.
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
    public final android.widget.ImageButton ibSelectCourseBack;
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

    public AppActivityLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 must equal the highest slot (9) plus one. Otherwise the register link's slot falls
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Slot numbers follow sViewsWithIds, not field order. For example, tvGetBackPsw reads slot
        // 7 here because tv_getBack_psw was put with 7.
        this.btnLogin = (android.widget.Button) bindings[8];
        this.etPsw = (android.widget.EditText) bindings[6];
        this.etUsername = (android.widget.EditText) bindings[5];
        this.ibSelectCourseBack = (android.widget.ImageButton) bindings[1];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Removes the layout tag that mapBindings used to recognise the root, before setRootTag
        // stores the binding on it.
        this.mboundView0.setTag(null);
        this.parentUsrPsw = (com.king.percent.support.PercentLinearLayout) bindings[4];
        this.prlLoginTopBar = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.tvAccountLoginTitle = (android.widget.TextView) bindings[3];
        this.tvGetBackPsw = (android.widget.TextView) bindings[7];
        this.tvRegister = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Placed after every field assignment, so the requested rebind never meets an unset field.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is written. hasPendingBindings treats any non-zero value as pending.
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
        // Takes and zeroes the flags in one locked step, so a concurrent invalidateAll cannot be
        // half applied. Nothing else is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil resolve this class from the layout id while keeping the caller's
        // parent and attach choice.
        return android.databinding.DataBindingUtil.<AppActivityLoginBinding>inflate(inflater, com.king.sysclearning.platform.app.R.layout.app_activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, then routes through bind for the tag
        // check.
        return bind(inflater.inflate(com.king.sysclearning.platform.app.R.layout.app_activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityLoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, raises the exception before the
        // constructor casts any slot.
        if (!"layout/app_activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityLoginBinding(bindingComponent, view);
    }
    
}
