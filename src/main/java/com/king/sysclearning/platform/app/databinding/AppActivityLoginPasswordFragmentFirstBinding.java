/*
 * Binds the views of the first login-password fragment layout to typed fields. bind first checks
 * the root's layout tag. The constructor then walks the inflated tree once, collects the root and
 * five id-tagged views into fixed slots, and exposes the five as public final fields. The layout
 * has no binding variables or expressions, so the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears one bit and never updates a view.
 * Instances come from the inflate and bind factories.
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
 * DataBinder for the layout entitled <code>app_activity_login_password_fragment_first.xml</code>.
 */
public class AppActivityLoginPasswordFragmentFirstBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings has no included bindings to
     * resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
     * start at 1. For example R.id.tv_timer goes to slot 4, which the constructor casts to the
     * Button tvTimer.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_username, 1);
        sViewsWithIds.put(R.id.prl_message_code, 2);
        sViewsWithIds.put(R.id.et_verifyCode, 3);
        sViewsWithIds.put(R.id.tv_timer, 4);
        sViewsWithIds.put(R.id.btn_nextStep, 5);
    }
    /**
     * All 64 bits are set at the start, so the binding counts as pending even before the
     * constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button btnNextStep;
    @NonNull
    public final android.widget.EditText etUsername;
    @NonNull
    public final android.widget.EditText etVerifyCode;
    @NonNull
    private final com.king.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout prlMessageCode;
    @NonNull
    public final android.widget.Button tvTimer;

    public AppActivityLoginPasswordFragmentFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 6 is the root plus the five mapped ids; a mapped id that is absent from the tree
        // leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnNextStep = (android.widget.Button) bindings[5];
        this.etUsername = (android.widget.EditText) bindings[1];
        this.etVerifyCode = (android.widget.EditText) bindings[3];
        this.mboundView0 = (com.king.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout marker tag from the root once its views have been collected.
        this.mboundView0.setTag(null);
        this.prlMessageCode = (com.king.percent.support.PercentLinearLayout) bindings[2];
        this.tvTimer = (android.widget.Button) bindings[4];
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // Runs last, after every field is assigned, so a scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read.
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
    public static AppActivityLoginPasswordFragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPasswordFragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppActivityLoginPasswordFragmentFirstBinding>inflate(inflater, R.layout.app_activity_login_password_fragment_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityLoginPasswordFragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPasswordFragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.app_activity_login_password_fragment_first, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityLoginPasswordFragmentFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPasswordFragmentFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/app_activity_login_password_fragment_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityLoginPasswordFragmentFirstBinding(bindingComponent, view);
    }
}
