/*
 * Gives typed access to the five views of the picturebook_list_recycle_item layout: the root, a
 * lock image, a cover image and two text views. Inflating or wrapping a view both reach the
 * constructor. The constructor maps the view tree into a 5-slot array and casts each slot into a
 * field. No variables are held, so a rebind only clears the dirty flag.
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
import com.king.sysclearning.R;

public class PicturebookListRecycleItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; -1 counts as pending before invalidateAll first sets 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView picturebookListImgLock;
    @NonNull
    public final SimpleDraweeView picturebookListItemImg;
    @NonNull
    public final TextView picturebookListItemReader;
    @NonNull
    public final TextView picturebookListItemUnit;
    @NonNull
    private final PercentRelativeLayout mboundView0;

    static {
        // The four ids take slots 1 to 4 because slot 0 holds the root, which makes the array size
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picturebook_list_item_img, 1);
        sViewsWithIds.put(R.id.picturebook_list_img_lock, 2);
        sViewsWithIds.put(R.id.picturebook_list_item_unit, 3);
        sViewsWithIds.put(R.id.picturebook_list_item_reader, 4);
    }

    public PicturebookListRecycleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The tagged root goes to bindings[0], and each listed id to its slot; for example,
        // picturebook_list_item_reader goes to bindings[4].
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // The layout tag on the root is cleared once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.picturebookListImgLock = (ImageView) bindings[2];
        this.picturebookListItemImg = (SimpleDraweeView) bindings[1];
        this.picturebookListItemReader = (TextView) bindings[4];
        this.picturebookListItemUnit = (TextView) bindings[3];
        // Ties this binding to the root view for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then requests a rebind after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True for -1 or 1, and false only after executeBindings has written 0.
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
     * Clearing the flag is the whole rebind, because no view receives bound values.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PicturebookListRecycleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookListRecycleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation to DataBindingUtil, then casts the result to
        // this class.
        return (PicturebookListRecycleItemBinding) DataBindingUtil.inflate(inflater, R.layout.picturebook_list_recycle_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PicturebookListRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookListRecycleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then sends the view through bind so its tag is
        // checked.
        return bind(inflater.inflate(R.layout.picturebook_list_recycle_item, null, false), bindingComponent);
    }

    @NonNull
    public static PicturebookListRecycleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookListRecycleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout fails this check and ends in the
        // exception.
        if ("layout/picturebook_list_recycle_item_0".equals(view.getTag())) {
            return new PicturebookListRecycleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Always false, because no observable fields are registered.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
