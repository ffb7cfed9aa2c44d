/*
 * Wraps a layout that is only a FrameLayout root with no id-mapped children, so it exposes no
 * public view fields. The constructor still runs mapBindings with one slot for the root, clears
 * its tag and attaches the binding. bind checks for this layout's tag, and the inflate overloads
 * reach it directly or through DataBindingUtil. The dirty flags just mark a pending pass that
 * binds nothing.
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

public class StudyfilmMainFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // There is no id table, so the only slot mapBindings fills is the root at 0.
        sViewsWithIds = null;
    }

    public StudyfilmMainFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Size 1 covers the root alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, StudyfilmMainFragmentBinding.sIncludes, StudyfilmMainFragmentBinding.sViewsWithIds);
        this.mboundView0 = (FrameLayout)bindings[0];
        // Clears the layout tag that bind already checked.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding pending and schedules its first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag against a concurrent read-and-clear in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has run after the latest invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flags and sets no view values.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any id is accepted and ignored.
        return true;
    }

    @NonNull
    public static StudyfilmMainFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudyfilmMainFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (StudyfilmMainFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.studyfilm_main_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StudyfilmMainFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudyfilmMainFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.studyfilm_main_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static StudyfilmMainFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudyfilmMainFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only this exact tag passes; a missing tag compares unequal and throws below.
        if ("layout/studyfilm_main_fragment_0".equals(view.getTag())) {
            return new StudyfilmMainFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no change ever calls for a rebind.
        return false;
    }

}
