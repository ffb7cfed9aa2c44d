/*
 * Gives typed access to a lesson image item's root layout and its two identified views, a drawee
 * image view and a spacer view. A two-entry id table puts them in slots 1 and 2 of the 3-slot
 * array that the constructor maps from the view tree; slot 0 is the root. No variables are
 * declared, so invalidation sets one dirty bit and the binding pass just clears it. The inflate
 * and bind overloads create instances after checking the root's layout tag.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteLessonImgItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final SimpleDraweeView sdvImg;
    @NonNull
    public final View vSpace;
    private long mDirtyFlags;

    static {
        // Numbering starts at 1 because slot 0 holds the root; two ids plus the root give the size
        // 3 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_img, 1);
        sViewsWithIds.put(R.id.v_space, 2);
    }

    public ReadreciteLessonImgItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set only until invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1;
        // Fills slot 0 with the root and slots 1 and 2 with the views whose ids appear in the
        // table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clearing the layout tag means a second bind call on this root throws.
        this.mboundView0.setTag(null);
        this.sdvImg = (SimpleDraweeView) bindings[1];
        this.vSpace = (View) bindings[2];
        setRootTag(root);
        // Queues the first pass, which only resets the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has run after construction or after invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the pending state. No view is updated because the layout binds no
            // expressions.
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static ReadreciteLessonImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteLessonImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent lets the inflater build layout params from it; attachToRoot controls
        // whether the root is added to it.
        return DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.readrecite_lesson_img_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteLessonImgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteLessonImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag-checked bind.
        return ReadreciteLessonImgItemBinding.bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_lesson_img_item, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteLessonImgItemBinding bind(@NonNull View view) {
        return ReadreciteLessonImgItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteLessonImgItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from this item layout, or for one already bound, whose
        // tag was cleared to null.
        if (!"layout/readrecite_lesson_img_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteLessonImgItemBinding(bindingComponent, view);
    }
}
