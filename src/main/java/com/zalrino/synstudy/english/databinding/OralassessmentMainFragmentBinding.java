/*
 * Binds the oralassessment_main_fragment layout to a data binding object that has no variables and
 * no expressions; its only mapped view is the FrameLayout root. Every static inflate and bind
 * overload ends in bind(View, component), which checks the root's layout tag before it calls the
 * constructor. The constructor maps the view tree into one slot, clears the root's tag, links the
 * root to this binding and marks the binding dirty. mDirtyFlags is the only mutable state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings resets it, each under
 * this object's lock.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrino.synstudy.english.R;

public class OralassessmentMainFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so a new binding counts as pending even before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public OralassessmentMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because the only mapped view is the root at index 0; both lookup
        // tables are null because there are no included layouts and no extra ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind() just checked, so the root no longer carries the layout
        // marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule executeBindings, which resets the flag to
        // 0 again.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted, nothing is stored and true is
        // returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // With no bound expressions the only work is resetting the flags under the lock;
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OralassessmentMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OralassessmentMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OralassessmentMainFragmentBinding>inflate(inflater, com.zalrino.synstudy.english.R.layout.oralassessment_main_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OralassessmentMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OralassessmentMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalrino.synstudy.english.R.layout.oralassessment_main_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static OralassessmentMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OralassessmentMainFragmentBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The check fails for a view inflated from another layout and for a view whose tag the
        // constructor already cleared; for example, a second bind() on the same root sees a null
        // tag, and the message ends in "null".
        if (!"layout/oralassessment_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OralassessmentMainFragmentBinding(bindingComponent, view);
    }
}
