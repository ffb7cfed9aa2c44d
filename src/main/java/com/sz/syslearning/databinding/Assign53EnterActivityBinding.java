/*
 * Binds the assign53_enter_activity layout, whose only mapped view is its RelativeLayout root. The
 * bind overloads and the inflater-only inflate overloads check the root's layout tag and then
 * build the binding; the overloads taking a parent leave that work to DataBindingUtil. With no
 * variables, observable fields or included layouts, the dirty flag is the only state.
 * invalidateAll sets it and executeBindings clears it.
 */
package com.sz.syslearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sz.syslearning.R;

public class Assign53EnterActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view other than the root gets a field, so mapBindings only fills slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * -1 sets every bit, so a new binding is pending before the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    public Assign53EnterActivityBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        super(_bindingComponent, _root, 0);
        // One slot is asked for because the root in slot 0 is the only view mapped.
        final Object[] _bindings = mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) _bindings[0];
        // With the layout tag cleared, calling bind again on this view fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so hasPendingBindings turns false
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static Assign53EnterActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Assign53EnterActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (Assign53EnterActivityBinding)DataBindingUtil.<Assign53EnterActivityBinding>inflate(inflater, R.layout.assign53_enter_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Assign53EnterActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Assign53EnterActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.assign53_enter_activity, null, false), bindingComponent);
    }
    @NonNull
    public static Assign53EnterActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Assign53EnterActivityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one whose tag was cleared by an earlier bind,
        // throws here with the tag it carries.
        if (!"layout/assign53_enter_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Assign53EnterActivityBinding(bindingComponent, view);
    }
}
