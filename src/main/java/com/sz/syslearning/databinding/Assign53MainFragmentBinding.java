/*
 * Binds the assign53_main_fragment layout to its FrameLayout root, the only view it keeps. The
 * inflate overloads either go through DataBindingUtil or inflate detached and call bind, which
 * checks the root's layout tag before building the binding. The constructor maps one slot, clears
 * the tag and calls invalidateAll. After that the only state is a dirty flag that executeBindings
 * clears under the binding's lock.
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

public class Assign53MainFragmentBinding extends ViewDataBinding {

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

    /**
     * All bits are set at first; the constructor's invalidateAll then replaces this with the
     * single bit 0x1.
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
        // Requests a rebind pass from the base class after the flag is set, outside the lock.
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
    public Assign53MainFragmentBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        super(_bindingComponent, _root, 0);
        // A slot count of 1 holds only the root; sIncludes and sViewsWithIds are null because
        // nothing else is mapped.
        final Object[] _bindings = mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) _bindings[0];
        // Once cleared, the root's tag no longer matches, so a second bind on it throws.
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock keeps a concurrent invalidateAll from being
            // lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static Assign53MainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Assign53MainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Leaves inflating and binding to DataBindingUtil, which attaches the view to root when
        // attachToRoot is true.
        return (Assign53MainFragmentBinding)DataBindingUtil.<Assign53MainFragmentBinding>inflate(inflater, R.layout.assign53_main_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Assign53MainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Assign53MainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.assign53_main_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static Assign53MainFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Assign53MainFragmentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view with no tag fails here with "view tag isn't correct on view:null".
        if (!"layout/assign53_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Assign53MainFragmentBinding(bindingComponent, view);
    }
}
