/*
 * Wraps an inflated unitreports_class_recycle_lessonitem tree and exposes twelve id-bearing views
 * from its name, icon, point and no-content groups. Callers bind an already inflated root, where
 * the tag check guards the constructor, or use inflate, whose parented form goes through
 * DataBindingUtil. The constructor fills all twelve fields from a single mapBindings pass, clears
 * the root tag and registers the binding on the root. mDirtyFlags holds one bit: invalidateAll
 * sets it and schedules a rebind, hasPendingBindings reports it and executeBindings clears it,
 * each under the same lock. Because most fields are typed as plain View, callers must cast them to
 * use class-specific methods.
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
 * Binding for unitreports_class_recycle_lessonitem. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class UnitreportsClassRecycleLessonitemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 through 12 in this order, with slot 0 reserved for the root. For
        // example, the parent item name is slot 9 and the parent point is slot 12, which are the
        // indices the constructor reads.
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_paper_iv_back, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_paper_txt_catalog, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_paper_iv_catalog, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_class_recycle_unititem_name, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_class_recycle_unititem_lefticon, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_class_recycle_unititem_righticon, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_class_recycle_unititem_nocontent, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_class_recycle_unititem_point, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_class_recycle_parentitem_name, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_class_recycle_parent_nocontent, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_class_recycle_unitparent_righticon, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_class_recycle_unitparent_point, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View unitreportsClassRecycleParentNocontent;
    @NonNull
    public final android.widget.TextView unitreportsClassRecycleParentitemName;
    @NonNull
    public final android.widget.ImageView unitreportsClassRecycleUnititemLefticon;
    @NonNull
    public final android.widget.TextView unitreportsClassRecycleUnititemName;
    @NonNull
    public final android.view.View unitreportsClassRecycleUnititemNocontent;
    @NonNull
    public final android.view.View unitreportsClassRecycleUnititemPoint;
    @NonNull
    public final android.view.View unitreportsClassRecycleUnititemRighticon;
    @NonNull
    public final android.view.View unitreportsClassRecycleUnitparentPoint;
    @NonNull
    public final android.view.View unitreportsClassRecycleUnitparentRighticon;
    @NonNull
    public final android.view.View unitreportsPaperIvBack;
    @NonNull
    public final android.view.View unitreportsPaperIvCatalog;
    @NonNull
    public final android.view.View unitreportsPaperTxtCatalog;

    public UnitreportsClassRecycleLessonitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots are the root plus twelve ids. An id absent from the layout leaves its
        // field null instead of failing.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag means a recycled view passed to bind a second time fails
        // the tag check. Any reuse has to keep the first binding, which setRootTag stores on the
        // root.
        this.mboundView0.setTag(null);
        // Fields typed android.view.View accept any view class, so their casts cannot fail. Only
        // the two TextViews at slots 4 and 9 and the ImageView at slot 5 depend on the classes
        // declared in the layout.
        this.unitreportsClassRecycleParentNocontent = (android.view.View) bindings[10];
        this.unitreportsClassRecycleParentitemName = (android.widget.TextView) bindings[9];
        this.unitreportsClassRecycleUnititemLefticon = (android.widget.ImageView) bindings[5];
        this.unitreportsClassRecycleUnititemName = (android.widget.TextView) bindings[4];
        this.unitreportsClassRecycleUnititemNocontent = (android.view.View) bindings[7];
        this.unitreportsClassRecycleUnititemPoint = (android.view.View) bindings[8];
        this.unitreportsClassRecycleUnititemRighticon = (android.view.View) bindings[6];
        this.unitreportsClassRecycleUnitparentPoint = (android.view.View) bindings[12];
        this.unitreportsClassRecycleUnitparentRighticon = (android.view.View) bindings[11];
        this.unitreportsPaperIvBack = (android.view.View) bindings[1];
        this.unitreportsPaperIvCatalog = (android.view.View) bindings[3];
        this.unitreportsPaperTxtCatalog = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 overwrites the all-ones initial value. requestRebind then schedules
                // executeBindings rather than running it here.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps this step and hasPendingBindings
            // consistent. After it runs, no rebind is pending until invalidateAll is called again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UnitreportsClassRecycleLessonitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsClassRecycleLessonitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item layout, resolving layout params against root when
        // given and attaching only if attachToRoot is true.
        return DataBindingUtil.<UnitreportsClassRecycleLessonitemBinding>inflate(inflater, com.king.sysclearning.R.layout.unitreports_class_recycle_lessonitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnitreportsClassRecycleLessonitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsClassRecycleLessonitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_ attributes, such as its width and height, are not
        // applied. The view is then checked by bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_class_recycle_lessonitem, null, false), bindingComponent);
    }

    @NonNull
    public static UnitreportsClassRecycleLessonitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsClassRecycleLessonitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Views from other layouts, or roots already
        // bound, raise a RuntimeException that shows the tag found.
        if (!"layout/unitreports_class_recycle_lessonitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnitreportsClassRecycleLessonitemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
