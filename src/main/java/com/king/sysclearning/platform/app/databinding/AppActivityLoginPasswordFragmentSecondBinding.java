/*
 * Binds the second login-password fragment layout to typed fields for its password field, its
 * image view and its button. bind verifies the root's layout tag. The constructor fills four slots
 * from one pass over the tree, then stores the binding on the root and marks it dirty. With no
 * variables or expressions in the layout, executeBindings only clears the dirty flag, so the class
 * serves as typed view lookup.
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
 * DataBinder for the layout entitled <code>app_activity_login_password_fragment_second.xml</code>.
 */
public class AppActivityLoginPasswordFragmentSecondBinding extends ViewDataBinding {

    /**
     * No included layouts need their own bindings here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: et_psw, iv_password_unorlook and btn_ok take slots 1 to 3 after the root
     * at 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_psw, 1);
        sViewsWithIds.put(R.id.iv_password_unorlook, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
    /**
     * Starts as -1L, every bit set, so hasPendingBindings is true from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.EditText etPsw;
    @NonNull
    public final android.widget.ImageView ivPasswordUnorlook;
    @NonNull
    private final com.king.percent.support.PercentLinearLayout mboundView0;

    public AppActivityLoginPasswordFragmentSecondBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 4 is one root slot plus three mapped ids; each cast below must match the view
        // type declared in the layout or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.Button) bindings[3];
        this.etPsw = (android.widget.EditText) bindings[1];
        this.ivPasswordUnorlook = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (com.king.percent.support.PercentLinearLayout) bindings[0];
        // Removes the marker tag that bind checked, now that the views are collected.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so the view can be mapped back to it.
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, which reaches executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because the flag is shared with hasPendingBindings and executeBindings.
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
    public static AppActivityLoginPasswordFragmentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPasswordFragmentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation to DataBindingUtil with the given parent and
        // component.
        return DataBindingUtil.<AppActivityLoginPasswordFragmentSecondBinding>inflate(inflater, R.layout.app_activity_login_password_fragment_second, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityLoginPasswordFragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPasswordFragmentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.app_activity_login_password_fragment_second, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityLoginPasswordFragmentSecondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPasswordFragmentSecondBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reversing the equals call means a null tag fails the check instead of throwing
        // NullPointerException; a mismatch throws RuntimeException naming the tag found.
        if (!"layout/app_activity_login_password_fragment_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityLoginPasswordFragmentSecondBinding(bindingComponent, view);
    }
}
