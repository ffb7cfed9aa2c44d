/*
 * Binds a layout whose only tracked view is its root container and which has no variables or
 * expressions. The constructor maps the view tree once, tags the root with this binding and marks
 * it dirty. executeBindings then only clears that flag, so other bindings that include this layout
 * can cascade invalidation and rebinds into it. Every inflate and bind factory ends in the
 * constructor, either through DataBindingUtil or after the tag check in bind.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteBgBottomLayoutBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout rootLayout;

    public ReadreciteBgBottomLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only one slot is mapped: index 0 holds the root. Both tables are null because there are
        // no includes and no views looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clearing the layout tag and then storing this binding on the root through setRootTag
        // lets DataBindingUtil find the existing binding instead of binding the view a second
        // time.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set. invalidateAll narrows it to bit 0, and executeBindings resets it
     * to 0; hasPendingBindings reads this value.
     */
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag is read and cleared under the same lock that invalidateAll uses. An
            // invalidation from another thread therefore lands either before this snapshot or
            // after it, leaving the flag set for the next pass; no view values depend on the
            // snapshot.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ReadreciteBgBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteBgBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            return DataBindingUtil.<ReadreciteBgBottomLayoutBinding>inflate(inflater, R.layout.readrecite_bg_bottom_layout, root, attachToRoot, bindingComponent);
        }
    @NonNull
    public static ReadreciteBgBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteBgBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // Inflating with a null parent means no parent layout params are applied. bind then
            // verifies the root's tag.
            return bind(inflater.inflate(R.layout.readrecite_bg_bottom_layout, null, false), bindingComponent);
        }
    @NonNull
    public static ReadreciteBgBottomLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteBgBottomLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root must carry exactly this tag. A view from any other layout, or one with
        // a null tag, throws here instead of being cast to the wrong shape.
        if (!"layout/readrecite_bg_bottom_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteBgBottomLayoutBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing it, since this binding has no
        // variable fields.
        return true;
    }
}
