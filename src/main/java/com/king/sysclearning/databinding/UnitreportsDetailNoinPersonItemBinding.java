/*
 * Wraps the inflated unitreports_detail_noin_person_item layout and gives typed access to seven
 * views: four text views, a SimpleDraweeView, a ProgressView and a plain View. Creation runs
 * through inflate or bind, where bind rejects any root that lacks this layout's tag, and then
 * through the constructor, which resolves the seven ids with mapBindings and assigns each slot. A
 * dirty flag is set at the end of construction and cleared by executeBindings without touching any
 * view, so the caller sets view content through the fields.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for unitreports_detail_noin_person_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class UnitreportsDetailNoinPersonItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 go to these ids in order, and slot 0 stays reserved for the root.
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_detail_person_name, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_detail_module_progress, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_detail_module_average, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_detail_module_name, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_detail_module_allnumber, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_detail_module_item_righticon, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_detail_module_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView unitreportsDetailModuleAllnumber;
    @NonNull
    public final android.widget.TextView unitreportsDetailModuleAverage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView unitreportsDetailModuleIcon;
    @NonNull
    public final android.view.View unitreportsDetailModuleItemRighticon;
    @NonNull
    public final android.widget.TextView unitreportsDetailModuleName;
    @NonNull
    public final com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.ProgressView unitreportsDetailModuleProgress;
    @NonNull
    public final android.widget.TextView unitreportsDetailPersonName;

    public UnitreportsDetailNoinPersonItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no fields are observed, so onFieldChange below returns
        // false in every case.
        super(bindingComponent, root, 0);
        // The size 8 equals the seven mapped ids plus the root; it must stay above the highest
        // slot index, which is 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the root's layout tag makes a later bind on this same view throw, since the tag
        // check no longer matches.
        this.mboundView0.setTag(null);
        this.unitreportsDetailModuleAllnumber = (android.widget.TextView) bindings[5];
        this.unitreportsDetailModuleAverage = (android.widget.TextView) bindings[3];
        // The casts require the views at these ids to be of exactly these classes
        // (SimpleDraweeView at slot 7, ProgressView at slot 2), or construction throws a
        // ClassCastException.
        this.unitreportsDetailModuleIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.unitreportsDetailModuleItemRighticon = (android.view.View) bindings[6];
        this.unitreportsDetailModuleName = (android.widget.TextView) bindings[4];
        this.unitreportsDetailModuleProgress = (com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.ProgressView) bindings[2];
        this.unitreportsDetailPersonName = (android.widget.TextView) bindings[1];
        // Ties this binding to the root view, and invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only dirty bit, 0x1, in place of the all-ones value the field starts with, and
     * requests a pass that will run executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks mDirtyFlags under the lock. The result is true right after construction (flags 0x1)
     * and false once executeBindings has zeroed them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id, and the passed object is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change notice, since the base class was told there are no observed
     * fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the flags in one locked step. Afterwards no view is changed, and
     * hasPendingBindings reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UnitreportsDetailNoinPersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the layout by resource id through DataBindingUtil, which uses the parent for layout
     * parameters and attaches only when attachToRoot is true.
     */
    @NonNull
    public static UnitreportsDetailNoinPersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UnitreportsDetailNoinPersonItemBinding>inflate(inflater, com.king.sysclearning.R.layout.unitreports_detail_noin_person_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnitreportsDetailNoinPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, then hands the view to bind for the tag check.
     */
    @NonNull
    public static UnitreportsDetailNoinPersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_detail_noin_person_item, null, false), bindingComponent);
    }

    @NonNull
    public static UnitreportsDetailNoinPersonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root's tag must equal "layout/unitreports_detail_noin_person_item_0"; a null or
     * different tag causes a RuntimeException whose message includes the tag seen.
     */
    @NonNull
    public static UnitreportsDetailNoinPersonItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/unitreports_detail_noin_person_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnitreportsDetailNoinPersonItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
