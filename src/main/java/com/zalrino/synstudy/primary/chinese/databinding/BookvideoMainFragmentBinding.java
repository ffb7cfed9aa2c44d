/*
 * Wraps the bookvideo_main_fragment layout, whose root is a FrameLayout, in a data-binding object
 * that holds only that root and binds no variables. The static inflate methods produce the view
 * and hand it to bind. bind checks the root's layout tag before the constructor maps the view
 * tree, marks the binding dirty and asks for a rebind. invalidateAll, hasPendingBindings and
 * executeBindings share the dirty-flag field under the object's lock.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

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

import com.zalrino.synstudy.primary.chinese.R;

public class BookvideoMainFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs;
     * 0x1 is the only flag ever used afterwards.
     */
    private long mDirtyFlags = -1L;

    public BookvideoMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 1 holds just the root, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.mboundView0 = ((FrameLayout)bindings[0]);
        // Clears the layout tag that bind checked, now that the root has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, leaving exactly the one flag set; requestRebind is
            // called after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // No variables are declared, so every id falls through and the method still reports true.
        switch(variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing inside the lock keeps an overlapping invalidateAll from being
            // lost; the copied flags go unused because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Inflate entry points

    @NonNull
    public static com.zalrino.synstudy.primary.chinese.databinding.BookvideoMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.primary.chinese.databinding.BookvideoMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.zalrino.synstudy.primary.chinese.databinding.BookvideoMainFragmentBinding)DataBindingUtil.<com.zalrino.synstudy.primary.chinese.databinding.BookvideoMainFragmentBinding>inflate(inflater, com.zalrino.synstudy.primary.chinese.R.layout.bookvideo_main_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.zalrino.synstudy.primary.chinese.databinding.BookvideoMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.primary.chinese.databinding.BookvideoMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the result through the tag
        // check in bind.
        return bind(inflater.inflate(com.zalrino.synstudy.primary.chinese.R.layout.bookvideo_main_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static com.zalrino.synstudy.primary.chinese.databinding.BookvideoMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.primary.chinese.databinding.BookvideoMainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout's root fails here, and the message shows the
        // tag actually found, which may be null.
        if (!"layout/bookvideo_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zalrino.synstudy.primary.chinese.databinding.BookvideoMainFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
