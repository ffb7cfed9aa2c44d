/*
 * Holds typed references to the views with ids in the arrange_select_content_main_item layout: a
 * LinearLayout root holding two ImageViews and two TextViews. The inflate overloads inflate the
 * layout and bind checks the root tag; both reach the constructor, which maps each view by its
 * slot in sViewsWithIds. mDirtyFlags is set by invalidateAll and cleared by executeBindings under
 * a lock on this binding. No values are pushed to the views, because there are no variables.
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
 * Binding for arrange_select_content_main_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ArrangeSelectContentMainItemBinding extends ViewDataBinding {
    /**
     * No included layouts, so there is nothing extra to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 go to the id'd views in the order put here; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_icon, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_text, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_arrow, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_already_select_num, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAlreadySelectNum;
    @NonNull
    public final android.widget.TextView tvText;

    public ArrangeSelectContentMainItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are declared to the base class.
        super(bindingComponent, root, 0);
        // The size 5 covers the root and four mapped views. For example, iv_arrow was put at 3, so
        // bindings[3] is cast to ivArrow.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivArrow = (android.widget.ImageView) bindings[3];
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after it has been matched. A second bind on this view then
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.tvAlreadySelectNum = (android.widget.TextView) bindings[4];
        this.tvText = (android.widget.TextView) bindings[2];
        // Stores the binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one dirty bit and asks for a rebind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean executeBindings has not yet run since the last invalidation.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is ever registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock; there are no expressions to evaluate afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ArrangeSelectContentMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeSelectContentMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the optional parent through DataBindingUtil, which attaches the result
        // only if attachToRoot is true.
        return DataBindingUtil.<ArrangeSelectContentMainItemBinding>inflate(inflater, com.king.sysclearning.R.layout.arrange_select_content_main_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArrangeSelectContentMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeSelectContentMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation: the view is not attached, and bind's tag check still runs.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.arrange_select_content_main_item, null, false), bindingComponent);
    }

    @NonNull
    public static ArrangeSelectContentMainItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeSelectContentMainItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag. Any other tag, including null, throws a
        // RuntimeException naming the tag it found.
        if (!"layout/arrange_select_content_main_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeSelectContentMainItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
