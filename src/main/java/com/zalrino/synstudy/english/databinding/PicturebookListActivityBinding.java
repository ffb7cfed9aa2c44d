/*
 * Gives typed access to the nine views of the picturebook_list_activity layout: the root, a second
 * PercentRelativeLayout, four image views, two text views and a RecyclerView. Each factory path
 * leads to the constructor, which maps the root's tree into a 9-slot array and casts each slot
 * into its field. The binding holds no variables, so its rebind cycle only sets and clears
 * mDirtyFlags.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class PicturebookListActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero marks a pending rebind; -1 counts as pending until executeBindings first zeroes it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView picturebookChangeItemName;
    @NonNull
    public final TextView picturebookChangeItemUnit;
    @NonNull
    public final ImageView picturebookListBack;
    @NonNull
    public final PercentRelativeLayout picturebookListGpLay;
    @NonNull
    public final ImageView picturebookListImgSt;
    @NonNull
    public final ImageView picturebookListImgSy;
    @NonNull
    public final ImageView picturebookListImgZy;
    @NonNull
    public final RecyclerView picturebookListRecyclerview;
    @NonNull
    private final PercentRelativeLayout mboundView0;

    static {
        // The root keeps slot 0, so these eight ids use slots 1 to 8; for example,
        // picturebook_list_img_zy maps to 8, which gives the array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picturebook_list_img_sy, 1);
        sViewsWithIds.put(R.id.picturebook_list_back, 2);
        sViewsWithIds.put(R.id.picturebook_list_gp_lay, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.picturebook_change_item_name, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.picturebook_change_item_unit, 5);
        sViewsWithIds.put(R.id.picturebook_list_recyclerview, 6);
        sViewsWithIds.put(R.id.picturebook_list_img_st, 7);
        sViewsWithIds.put(R.id.picturebook_list_img_zy, 8);
    }

    public PicturebookListActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns one entry per slot; each listed id found under root is placed at its slot
        // number, and the tagged root goes to slot 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the root's layout tag once the tree has been mapped.
        this.mboundView0.setTag(null);
        this.picturebookChangeItemName = (TextView) bindings[4];
        this.picturebookChangeItemUnit = (TextView) bindings[5];
        this.picturebookListBack = (ImageView) bindings[2];
        // This is the inner PercentRelativeLayout from slot 3, which is distinct from the root
        // read from slot 0.
        this.picturebookListGpLay = (PercentRelativeLayout) bindings[3];
        this.picturebookListImgSt = (ImageView) bindings[7];
        this.picturebookListImgSy = (ImageView) bindings[1];
        this.picturebookListImgZy = (ImageView) bindings[8];
        // Slot 6 must hold a RecyclerView, otherwise this cast throws.
        this.picturebookListRecyclerview = (RecyclerView) bindings[6];
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is written under the lock and the rebind is requested outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True for -1 or 1; false only once executeBindings has stored 0.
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
     * Zeroing the flag is the entire rebind here, since no values flow into the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PicturebookListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds the binding, and returns it for casting to
        // this class.
        return (PicturebookListActivityBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.picturebook_list_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PicturebookListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the result through bind and its tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.picturebook_list_activity, null, false), bindingComponent);
    }

    @NonNull
    public static PicturebookListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is wrapped; any other or null tag raises the
        // exception.
        if ("layout/picturebook_list_activity_0".equals(view.getTag())) {
            return new PicturebookListActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields exist, so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
