/*
 * Binds the phone login screen layout, exposing its root and twenty-six id-tagged views as typed
 * fields. The static table assigns each id a fixed slot. The constructor casts each slot to its
 * declared widget type, clears the root's marker tag, stores the binding on the root and requests
 * a first rebind. No variables or expressions exist, so the dirty-flag cycle only toggles one bit
 * and leaves views untouched. Callers reach an instance through inflate, which inflates the
 * layout, or through bind, which wraps an already inflated root after checking its tag.
 */
package com.king.sysclearning.platform.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.platform.app.R;

/**
 * DataBinder for the layout entitled <code>app_activity_login_phone.xml</code>.
 */
public class AppActivityLoginPhoneBinding extends ViewDataBinding {

    /**
     * Null: the layout pulls in no included layouts that would need nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns each of the 26 ids a slot from 1 to 26 in order, leaving 0 for the root. For example
     * R.id.tv_timer maps to 8 and R.id.etPWD to 9, which become tvTimer and etPWD.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.prl_login_top_bar, 1);
        sViewsWithIds.put(R.id.parent_usr_psw, 2);
        sViewsWithIds.put(R.id.et_username, 3);
        sViewsWithIds.put(R.id.btn_code, 4);
        sViewsWithIds.put(R.id.img1, 5);
        sViewsWithIds.put(R.id.et_psw, 6);
        sViewsWithIds.put(R.id.et_verifyCode, 7);
        sViewsWithIds.put(R.id.tv_timer, 8);
        sViewsWithIds.put(R.id.etPWD, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
        sViewsWithIds.put(R.id.prl_other_login_huawei, 11);
        sViewsWithIds.put(R.id.iv_account_huawei, 12);
        sViewsWithIds.put(R.id.hw_register, 13);
        sViewsWithIds.put(R.id.prl_other_login, 14);
        sViewsWithIds.put(R.id.prl_wechat, 15);
        sViewsWithIds.put(R.id.iv_wechat, 16);
        sViewsWithIds.put(R.id.prl_qq, 17);
        sViewsWithIds.put(R.id.iv_qq, 18);
        sViewsWithIds.put(R.id.prl_account, 19);
        sViewsWithIds.put(R.id.iv_account, 20);
        sViewsWithIds.put(R.id.tv_register, 21);
        sViewsWithIds.put(R.id.tv_getBack_psw, 22);
        sViewsWithIds.put(R.id.tv_use_agreement, 23);
        sViewsWithIds.put(R.id.tvPrivate, 24);
        sViewsWithIds.put(R.id.tvAgreeMent, 25);
        sViewsWithIds.put(R.id.jumpToMain, 26);
    }
    /**
     * Begins with all bits set so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button btnCode;
    @NonNull
    public final android.widget.Button btnLogin;
    /**
     * Separate from etPsw: etPWD comes from slot 9 and etPsw from slot 6, two different ids in the
     * layout.
     */
    @NonNull
    public final android.widget.EditText etPWD;
    @NonNull
    public final android.widget.EditText etPsw;
    @NonNull
    public final android.widget.EditText etUsername;
    @NonNull
    public final android.widget.EditText etVerifyCode;
    @NonNull
    public final android.widget.TextView hwRegister;
    @NonNull
    public final android.widget.ImageView img1;
    @NonNull
    public final android.widget.ImageView ivAccount;
    @NonNull
    public final android.widget.ImageView ivAccountHuawei;
    @NonNull
    public final android.widget.ImageView ivQq;
    @NonNull
    public final android.widget.ImageView ivWechat;
    @NonNull
    public final android.widget.TextView jumpToMain;
    /**
     * The root layout, kept private; callers reach it through the root view of the binding
     * instead.
     */
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout parentUsrPsw;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlAccount;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlLoginTopBar;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlOtherLogin;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlOtherLoginHuawei;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlQq;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlWechat;
    @NonNull
    public final android.widget.TextView tvAgreeMent;
    @NonNull
    public final android.widget.TextView tvGetBackPsw;
    @NonNull
    public final android.widget.TextView tvPrivate;
    @NonNull
    public final android.widget.TextView tvRegister;
    /**
     * Typed as a Button, not a TextView, so the cast in the constructor matches the view declared
     * for tv_timer.
     */
    @NonNull
    public final android.widget.Button tvTimer;
    @NonNull
    public final android.widget.TextView tvUseAgreement;

    public AppActivityLoginPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 27 slots are one root plus the 26 mapped ids; the tree is scanned once and each view
        // with a mapped id lands in its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // Each cast reads the slot given to that id in the static table, so changing an entry
        // there without changing the matching index here swaps views or throws ClassCastException.
        this.btnCode = (android.widget.Button) bindings[4];
        this.btnLogin = (android.widget.Button) bindings[10];
        this.etPWD = (android.widget.EditText) bindings[9];
        this.etPsw = (android.widget.EditText) bindings[6];
        this.etUsername = (android.widget.EditText) bindings[3];
        this.etVerifyCode = (android.widget.EditText) bindings[7];
        this.hwRegister = (android.widget.TextView) bindings[13];
        this.img1 = (android.widget.ImageView) bindings[5];
        this.ivAccount = (android.widget.ImageView) bindings[20];
        this.ivAccountHuawei = (android.widget.ImageView) bindings[12];
        this.ivQq = (android.widget.ImageView) bindings[18];
        this.ivWechat = (android.widget.ImageView) bindings[16];
        this.jumpToMain = (android.widget.TextView) bindings[26];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Drops the layout marker tag now that the views are collected.
        this.mboundView0.setTag(null);
        this.parentUsrPsw = (com.king.percent.support.PercentLinearLayout) bindings[2];
        this.prlAccount = (com.king.percent.support.PercentRelativeLayout) bindings[19];
        this.prlLoginTopBar = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.prlOtherLogin = (com.king.percent.support.PercentRelativeLayout) bindings[14];
        this.prlOtherLoginHuawei = (com.king.percent.support.PercentRelativeLayout) bindings[11];
        this.prlQq = (com.king.percent.support.PercentRelativeLayout) bindings[17];
        this.prlWechat = (com.king.percent.support.PercentRelativeLayout) bindings[15];
        this.tvAgreeMent = (android.widget.TextView) bindings[25];
        this.tvGetBackPsw = (android.widget.TextView) bindings[22];
        this.tvPrivate = (android.widget.TextView) bindings[24];
        this.tvRegister = (android.widget.TextView) bindings[21];
        this.tvTimer = (android.widget.Button) bindings[8];
        this.tvUseAgreement = (android.widget.TextView) bindings[23];
        // Keeps this binding on the root so DataBindingUtil can map the view back to it.
        setRootTag(root);
        // Called last, once every field is assigned, to set the dirty bit and schedule a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so that writes to mDirtyFlags do not race with the reads in
        // hasPendingBindings and executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AppActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates app_activity_login_phone and creates the binding; the parent,
        // if given, supplies layout params.
        return DataBindingUtil.<AppActivityLoginPhoneBinding>inflate(inflater, R.layout.app_activity_login_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then funnels through bind so the
        // root tag is validated.
        return bind(inflater.inflate(R.layout.app_activity_login_phone, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityLoginPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/app_activity_login_phone_0 is accepted; any other view, even
        // one with a null tag, throws RuntimeException.
        if (!"layout/app_activity_login_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityLoginPhoneBinding(bindingComponent, view);
    }
}
