/*
 * Gives typed access to five MainlistHomeworkManagerItemView children of the
 * mainlist_homework_manager_activity layout's LinearLayout root. All inflate and bind paths end in
 * the constructor. It maps the view tree once, reads each child by its slot, clears the root's
 * layout tag and stores itself on the root. No values are bound, so the dirty-flag cycle only
 * marks and clears a pending rebind.
 */
package com.rj.cloudslearning.databinding;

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
 * Binding for mainlist_homework_manager_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class MainlistHomeworkManagerActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids get slots 1 to 5 in the order arrange, check, check_holiday, arrange_oral,
        // check_oral. Slot 0 is the tagged root.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.mhmiv_arrange, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.mhmiv_check, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.mhmiv_check_holiday, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.mhmiv_arrange_oral, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.mhmiv_check_oral, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each of the five public fields is the same custom item view type, told apart only by the id
     * it was mapped from.
     */
    @NonNull
    public final com.king.sysclearning.platform.mainlist.ui.MainlistHomeworkManagerItemView mhmivArrange;
    @NonNull
    public final com.king.sysclearning.platform.mainlist.ui.MainlistHomeworkManagerItemView mhmivArrangeOral;
    @NonNull
    public final com.king.sysclearning.platform.mainlist.ui.MainlistHomeworkManagerItemView mhmivCheck;
    @NonNull
    public final com.king.sysclearning.platform.mainlist.ui.MainlistHomeworkManagerItemView mhmivCheckHoliday;
    @NonNull
    public final com.king.sysclearning.platform.mainlist.ui.MainlistHomeworkManagerItemView mhmivCheckOral;

    public MainlistHomeworkManagerActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Six entries cover the root at slot 0 plus the five ids at slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag makes a second bind on this same root fail, because its tag becomes
        // null instead of "layout/mainlist_homework_manager_activity_0".
        this.mboundView0.setTag(null);
        this.mhmivArrange = (com.king.sysclearning.platform.mainlist.ui.MainlistHomeworkManagerItemView) bindings[1];
        // Fields are assigned in name order, not slot order. mhmivArrangeOral reads slot 4 and
        // mhmivCheck reads slot 2, each matching its entry in the static block.
        this.mhmivArrangeOral = (com.king.sysclearning.platform.mainlist.ui.MainlistHomeworkManagerItemView) bindings[4];
        this.mhmivCheck = (com.king.sysclearning.platform.mainlist.ui.MainlistHomeworkManagerItemView) bindings[2];
        this.mhmivCheckHoliday = (com.king.sysclearning.platform.mainlist.ui.MainlistHomeworkManagerItemView) bindings[3];
        this.mhmivCheckOral = (com.king.sysclearning.platform.mainlist.ui.MainlistHomeworkManagerItemView) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending until executeBindings resets it.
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
            // The flags are read and reset under the lock that invalidateAll takes. No view
            // depends on them here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MainlistHomeworkManagerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistHomeworkManagerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainlistHomeworkManagerActivityBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_homework_manager_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainlistHomeworkManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistHomeworkManagerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated with a null parent and no attachment, so it gets no parent layout
        // parameters. It then passes through bind's tag check.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_homework_manager_activity, null, false), bindingComponent);
    }

    @NonNull
    public static MainlistHomeworkManagerActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistHomeworkManagerActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: passing the root of a different layout, or a root that has already been bound
        // (its tag is null), throws a RuntimeException that shows the tag found.
        if (!"layout/mainlist_homework_manager_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistHomeworkManagerActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
