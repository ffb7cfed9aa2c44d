/*
 * Binds a layout whose only mapped view is its FrameLayout root, with no variables and no observed
 * fields. Callers reach an instance through inflate or bind, and every route ends in the
 * constructor, which maps the root, clears its layout tag and asks for a first rebind. The long
 * mDirtyFlags, guarded by the instance lock, is the only shared state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it without writing to any view.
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

public class OraltrainMainFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    public OraltrainMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set, but invalidateAll at the end of the constructor replaces this with
        // 1, so a new binding reports pending work until executeBindings runs.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Once the tag is cleared, calling bind again on this same view fails the tag check in
        // bind and throws.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Every change is rejected because the super call declared 0 observable fields, so no listener
     * can call this with a real field id.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Both arguments are ignored and every id is answered with true; no field holds a variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed under the same lock that invalidateAll takes. Example:
            // 1 becomes 0, and hasPendingBindings then returns false. Nothing is written to views.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }
    }

    @NonNull
    public static OraltrainMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OraltrainMainFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.oraltrain_main_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so it gets no container layout params, and then
        // passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.oraltrain_main_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the constant also covers a null tag. A view not inflated from this
        // layout, or one already bound, takes the throw branch.
        if (!"layout/oraltrain_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainMainFragmentBinding(bindingComponent, view);
        }
    }
}
