/*
 * Binds the assign53_main_activity layout, mapping only its FrameLayout root. The constructor is
 * reached through bind after a tag check, or through DataBindingUtil for the overloads taking a
 * parent. It maps the tree into one slot, clears the root's tag, registers the binding on the root
 * and marks it dirty. No variables or observable fields exist, so rebinding only sets and clears
 * one flag.
 */
package com.sz.syslearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sz.syslearning.R;

public class Assign53MainActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
                // Only this binding's flag decides the answer, as there are no included child
                // bindings.
                return true;
            }
        }
        return false;
    }
    public Assign53MainActivityBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        super(_bindingComponent, _root, 0);
        // The root lands in slot 0, the only slot requested, since sViewsWithIds is null.
        final Object[] _bindings = mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) _bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        // Ensures the first executeBindings pass has a pending flag to clear.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset share one lock, so afterwards hasPendingBindings returns false until
            // invalidateAll sets 0x1 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static Assign53MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Assign53MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (Assign53MainActivityBinding)DataBindingUtil.<Assign53MainActivityBinding>inflate(inflater, R.layout.assign53_main_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Assign53MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Assign53MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then relies on bind to reject a root whose tag does
        // not match this layout.
        return bind(inflater.inflate(R.layout.assign53_main_activity, null, false), bindingComponent);
    }
    @NonNull
    public static Assign53MainActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Assign53MainActivityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/assign53_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Assign53MainActivityBinding(bindingComponent, view);
    }
}
