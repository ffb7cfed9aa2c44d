/*
 * Gives typed access to the six views of the picturebook_holiday_book_item layout: the root, two
 * text views, two image views and a cover image. Both factory paths, inflating the layout or
 * wrapping an existing view, end in the constructor. The constructor maps the view tree into an
 * indexed array and copies each slot into a field. No values are bound to any view, so a rebind
 * only clears the dirty flag that invalidateAll sets.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.sz.syslearning.R;

public class PicturebookHolidayBookItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivReadState;
    /**
     * Nonzero means a rebind is pending; the starting value of -1 already reads as pending before
     * the constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final SimpleDraweeView sdvCover;
    @NonNull
    public final TextView tvDescribe;
    @NonNull
    public final TextView tvTitle;

    static {
        // Slot 0 is kept for the root, so the five ids take slots 1 to 5 and mapBindings needs an
        // array of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_describe, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_arrow, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_read_state, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.sdv_cover, 5);
    }

    public PicturebookHolidayBookItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view whose id is listed lands at its slot, for example tv_title in bindings[1]; the
        // tagged root lands at 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[3];
        this.ivReadState = (ImageView) bindings[4];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // The root's layout tag is no longer needed once mapping is done, so it is cleared.
        this.mboundView0.setTag(null);
        this.sdvCover = (SimpleDraweeView) bindings[5];
        this.tvDescribe = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        // Attaches this binding to the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Treats -1 or 1 as pending and 0 as settled, so this turns false only after executeBindings
     * has run.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Resetting the flag under the same lock as invalidateAll is the whole rebind, since no view
     * receives bound values.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PicturebookHolidayBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookHolidayBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PicturebookHolidayBookItemBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.picturebook_holiday_book_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PicturebookHolidayBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookHolidayBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the view unattached, then passes it through bind so
        // the tag check still applies.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.picturebook_holiday_book_item, null, false), bindingComponent);
    }

    @NonNull
    public static PicturebookHolidayBookItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookHolidayBookItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, fails the equals check and ends in the exception.
        if ("layout/picturebook_holiday_book_item_0".equals(view.getTag())) {
            return new PicturebookHolidayBookItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
