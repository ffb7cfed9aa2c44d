/*
 * Binds a screen layout made of a root container, a refresh container wrapping a RecyclerView, and
 * an included bottom background layout that has its own child binding. The two list-related views
 * are exposed as public fields; callers fill them, because no expressions are bound here.
 * Invalidation, pending checks, lifecycle owner and execution all handle this binding's flag first
 * and then forward to the included binding. The inflate overloads reach the constructor either
 * through DataBindingUtil or through bind's tag check.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ReadreciteClassProductionActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 holds one include of the bottom layout, whose binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"readrecite_bg_bottom_layout"},
            new int[] {1},
            new int[] {com.zalrino.synstudy.primary.chinese.R.layout.readrecite_bg_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrino.synstudy.primary.chinese.R.id.refresh_layout, 2);
        // With the refresh container in slot 2 and the RecyclerView in slot 3, the table covers
        // all four slots together with the root and the include.
        sViewsWithIds.put(com.zalrino.synstudy.primary.chinese.R.id.rv_content, 3);
    }
    @Nullable
    private final com.zalrino.synstudy.primary.chinese.databinding.ReadreciteBgBottomLayoutBinding bottomLayout;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout rootLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;

    public ReadreciteClassProductionActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a four-entry array from the tables above. The casts that follow read it by those
        // same slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bottomLayout = (com.zalrino.synstudy.primary.chinese.databinding.ReadreciteBgBottomLayoutBinding) bindings[1];
        // Marking the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.bottomLayout);
        this.rootLayout = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clearing the root's layout tag before setRootTag stores this binding there, so a later
        // lookup finds this binding instead of binding the view again.
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Marks this binding and the included one dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Starts with every bit set until invalidateAll narrows it to bit 0. executeBindings clears it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        // Cascading the invalidation means a full rebind of this screen also refreshes the
        // included layout.
        bottomLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding makes this one report pending as well.
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so both bindings run under one
        // lifecycle.
        this.bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass. This binding itself has no
        // view values to apply.
        executeBindingsOn(bottomLayout);
    }
    @NonNull
    public static ReadreciteClassProductionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteClassProductionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // DataBindingUtil inflates the layout and builds this binding from the root's tag.
            // When attachToRoot is false, the parent supplies only layout params.
            return DataBindingUtil.<ReadreciteClassProductionActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.readrecite_class_production_activity, root, attachToRoot, bindingComponent);
        }
    @NonNull
    public static ReadreciteClassProductionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteClassProductionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // Inflating with a null parent applies no parent layout params before bind checks the
            // tag.
            return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_class_production_activity, null, false), bindingComponent);
        }
    @NonNull
    public static ReadreciteClassProductionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteClassProductionActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root with exactly this tag is accepted. A view from another layout, or one with a
        // null tag, throws a RuntimeException.
        if (!"layout/readrecite_class_production_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteClassProductionActivityBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, because there are no variable fields.
        return true;
    }
}
