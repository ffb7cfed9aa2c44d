/*
 * Wraps an inflated arrange_oraltrain_list_parent_item layout and exposes its eight id'd views: a
 * percent-based header, text and image views for the course and the empty state, a confirm button,
 * a RecyclerView for nested content and an arrow with a text view beside it. Instances come from
 * the inflate overloads or bind. The constructor fills each field from a fixed slot of the
 * mapBindings array, clears the root's layout tag and schedules a rebind. With no variables in the
 * layout, executeBindings only resets the dirty flag, so the caller sets all view state, including
 * the RecyclerView's adapter.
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
 * Binding for arrange_oraltrain_list_parent_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ArrangeOraltrainListParentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots follow the order of these puts, starting at 1 because slot 0 is the root. For
        // example, prl_top is 1, rv_content is 6 and btn_listen_remove_and_add is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_top, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_course, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_no_data, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_no_data, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_confirm, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.rv_content, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_arrow, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_listen_remove_and_add, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.TextView btnListenRemoveAndAdd;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivNoData;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlTop;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final android.widget.TextView tvCourse;
    @NonNull
    public final android.widget.TextView tvNoData;

    public ArrangeOraltrainListParentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 9 is the root plus the eight ids. It must be raised together with any new
        // entry in the table, or the new slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each slot number here must match the table above. Reading rv_content's slot 6 as a
        // Button, for instance, would throw ClassCastException.
        this.btnConfirm = (android.widget.Button) bindings[5];
        this.btnListenRemoveAndAdd = (android.widget.TextView) bindings[8];
        this.ivArrow = (android.widget.ImageView) bindings[7];
        this.ivNoData = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the root's layout tag is cleared, a second bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        // This cast needs the prl_top view in the layout XML to be that PercentRelativeLayout
        // class or a subclass of it.
        this.prlTop = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tvCourse = (android.widget.TextView) bindings[2];
        this.tvNoData = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag stays nonzero until the scheduled executeBindings clears it, and while
                // it does, hasPendingBindings returns true.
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
        // Returns true for any id without keeping the value, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so the flags are only read and zeroed under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ArrangeOraltrainListParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeOraltrainListParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ArrangeOraltrainListParentItemBinding>inflate(inflater, com.king.sysclearning.R.layout.arrange_oraltrain_list_parent_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArrangeOraltrainListParentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeOraltrainListParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root is not attached and its layout parameters are not
        // resolved against a container.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.arrange_oraltrain_list_parent_item, null, false), bindingComponent);
    }

    @NonNull
    public static ArrangeOraltrainListParentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeOraltrainListParentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must be exactly this layout's root tag; a null tag, another layout's tag
        // or an already bound root causes a RuntimeException.
        if (!"layout/arrange_oraltrain_list_parent_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeOraltrainListParentItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
