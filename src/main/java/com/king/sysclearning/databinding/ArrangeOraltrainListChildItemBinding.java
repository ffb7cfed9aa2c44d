/*
 * Wraps an inflated arrange_oraltrain_list_child_item row and exposes its course text, arrow image
 * and a text view as fields for the code that fills each row. Instances come from the inflate
 * overloads or bind. The constructor takes the views out of the mapBindings array by slot, clears
 * the root's layout tag and schedules a rebind. The layout has no variables, so a rebind only
 * resets the dirty flag and leaves view contents to the caller.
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
 * Binding for arrange_oraltrain_list_child_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ArrangeOraltrainListChildItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so tv_course, iv_arrow and btn_listen_remove_and_add take slots 1, 2
        // and 3. The constructor reads them back by those same numbers.
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_course, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_arrow, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_listen_remove_and_add, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView btnListenRemoveAndAdd;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCourse;

    public ArrangeOraltrainListChildItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 4 counts the root and the three ids. Adding an id to the table without
        // raising this value would put its slot past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 3 holds a TextView here, so this cast succeeds only while the layout declares that
        // id as a TextView or a subclass of it; otherwise construction throws ClassCastException.
        this.btnListenRemoveAndAdd = (android.widget.TextView) bindings[3];
        this.ivArrow = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After the tag is cleared, calling bind on this same root again throws, because its tag
        // no longer matches.
        this.mboundView0.setTag(null);
        this.tvCourse = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A flag of 1 marks work pending until the rebind scheduled by requestRebind runs
                // executeBindings.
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
        // Returns true for any id, keeps no value and triggers no rebind, since the layout has no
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
        // Only swaps the flags to 0 under the lock, which ends the pending state; the views are
        // untouched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ArrangeOraltrainListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeOraltrainListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout into the given parent, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return DataBindingUtil.<ArrangeOraltrainListChildItemBinding>inflate(inflater, com.king.sysclearning.R.layout.arrange_oraltrain_list_child_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArrangeOraltrainListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeOraltrainListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.arrange_oraltrain_list_child_item, null, false), bindingComponent);
    }

    @NonNull
    public static ArrangeOraltrainListChildItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeOraltrainListChildItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A recycled view from another layout, or a view with no tag, fails this check and raises
        // a RuntimeException naming the tag found.
        if (!"layout/arrange_oraltrain_list_child_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeOraltrainListChildItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
