/*
 * Binds the worddictate_main_fragment layout, whose single mapped view is the root FrameLayout
 * kept in mboundView0. The inflate overloads either delegate to DataBindingUtil or inflate without
 * a parent and hand the view to bind. bind throws unless the view carries this layout's marker
 * tag. Construction maps the root, clears its tag and flags it dirty. The three flag methods then
 * read and write mDirtyFlags while holding the object's lock.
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

public class WorddictateMainFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null since the layout has no id'd views to map; the root alone sits in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The all-ones start value makes hasPendingBindings return true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public WorddictateMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot is requested, holding the root FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the root, as listed in the flag mapping at the end of the class.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside one synchronized block means an invalidateAll
            // arriving afterwards sets them again rather than being overwritten.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static WorddictateMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WorddictateMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WorddictateMainFragmentBinding)DataBindingUtil.<WorddictateMainFragmentBinding>inflate(inflater, com.zalrino.synstudy.primary.chinese.R.layout.worddictate_main_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WorddictateMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WorddictateMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach; the resulting view goes through bind for the tag check.
        return bind(inflater.inflate(com.zalrino.synstudy.primary.chinese.R.layout.worddictate_main_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static WorddictateMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WorddictateMainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout fail here with a RuntimeException that includes the tag
        // actually found.
        if (!"layout/worddictate_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorddictateMainFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
