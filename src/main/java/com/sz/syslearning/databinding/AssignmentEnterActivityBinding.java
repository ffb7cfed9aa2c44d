/*
 * Binds the assignment_enter_activity layout to its RelativeLayout root and nothing else. A
 * binding is built through bind's tag check, or through DataBindingUtil for the overloads taking a
 * parent. The constructor then maps a single slot, drops the root's tag and marks itself dirty.
 * executeBindings has no views to update and only clears that dirty flag.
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

public class AssignmentEnterActivityBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped, so hasPendingBindings need only read this binding's flag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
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
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public AssignmentEnterActivityBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        super(_bindingComponent, _root, 0);
        final Object[] _bindings = mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds);
        // The single slot returned by mapBindings holds the root, matching the count of 1 passed
        // above.
        this.mboundView0 = (RelativeLayout) _bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(_root);
        // Sets the flag to 0x1 and requests the first rebind.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means hasPendingBindings returns false
            // afterwards, until invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AssignmentEnterActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AssignmentEnterActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AssignmentEnterActivityBinding)DataBindingUtil.<AssignmentEnterActivityBinding>inflate(inflater, R.layout.assignment_enter_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AssignmentEnterActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AssignmentEnterActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.assignment_enter_activity, null, false), bindingComponent);
    }
    @NonNull
    public static AssignmentEnterActivityBinding bind(@NonNull android.view.View view) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AssignmentEnterActivityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/assignment_enter_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AssignmentEnterActivityBinding(bindingComponent, view);
    }
}
