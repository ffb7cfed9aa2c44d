/*
 * Binds the assignment_main_activity layout to its FrameLayout root, the only view it maps. The
 * static inflate and bind overloads feed a view into the constructor after checking its layout
 * tag, or hand the work to DataBindingUtil when a parent is given. The binding holds no variables
 * or observable fields. Its only changing state is a single dirty flag, set by invalidateAll and
 * cleared by executeBindings under the object lock.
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

public class AssignmentMainActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, as the super constructor is told of 0 local fields to
        // observe.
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
                // Held under this binding's lock, so this write and the copy-and-clear in
                // executeBindings cannot overlap.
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
    public AssignmentMainActivityBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        super(_bindingComponent, _root, 0);
        // sViewsWithIds is null, so apart from the root in slot 0 nothing is collected.
        final Object[] _bindings = mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) _bindings[0];
        // After this the root's getTag returns null, so bind on the same view throws instead of
        // creating a second binding.
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 is all this pass does, since no variable or field has to reach a
            // view.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AssignmentMainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AssignmentMainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AssignmentMainActivityBinding)DataBindingUtil.<AssignmentMainActivityBinding>inflate(inflater, R.layout.assignment_main_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AssignmentMainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AssignmentMainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not attached
        // to any parent.
        return bind(inflater.inflate(R.layout.assignment_main_activity, null, false), bindingComponent);
    }
    @NonNull
    public static AssignmentMainActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AssignmentMainActivityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; a view from assign53_main_activity, for
        // example, carries a different tag and throws.
        if (!"layout/assignment_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AssignmentMainActivityBinding(bindingComponent, view);
    }
}
