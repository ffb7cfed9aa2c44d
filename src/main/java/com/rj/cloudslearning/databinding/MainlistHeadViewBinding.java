/*
 * Gives typed access to the 28 id-carrying views of the mainlist_head_view layout under a
 * LinearLayout root. These are two TextViews, a background ImageView, three PercentLinearLayout
 * containers, and 22 ImageViews that come in numbered Null/Show or Null/Exist pairs. The static
 * inflate and bind methods all end in the constructor, which fills every field from one pass of
 * mapBindings, clears the root's layout tag and stores itself on the root. Nothing is bound into
 * these views, so invalidateAll and executeBindings only set and clear a single pending flag.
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
 * Binding for mainlist_head_view. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class MainlistHeadViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is kept for the root, which mapBindings finds by
        // its layout tag rather than by an id.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_catalogue, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_unit, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.threeStarLayout, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.topStar_layout, 4);
        // The two views of each pair get adjacent slots, for example starNull1 at 5 and starShow1
        // at 6. The constructor reads each field back by the number given here, so changing a
        // number here without changing it there swaps views.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starNull1, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starShow1, 6);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starNull2, 7);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starShow2, 8);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starNull3, 9);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starShow3, 10);
        // The four-diamond group uses slots 11 to 27: the container at 11, four StarDiamond
        // Null/Show pairs at 12 to 19, then four FourDiamond Null/Exist pairs at 20 to 27.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.fourDiamondSmallLayout, 11);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starDiamondNull1, 12);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starDiamondShow1, 13);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starDiamondNull2, 14);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starDiamondShow2, 15);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starDiamondNull3, 16);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starDiamondShow3, 17);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starDiamondNull4, 18);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.starDiamondShow4, 19);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.fourDiamondNull1, 20);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.fourDiamondExist1, 21);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.fourDiamondNull2, 22);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.fourDiamondExist2, 23);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.fourDiamondNull3, 24);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.fourDiamondExist3, 25);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.fourDiamondNull4, 26);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.fourDiamondExist4, 27);
        // iv_background takes the highest slot, 28, so the array passed to mapBindings must hold
        // 29 entries (slots 0 to 28).
        sViewsWithIds.put(com.rj.cloudslearning.R.id.iv_background, 28);
    }
    // views
    @NonNull
    public final android.widget.ImageView fourDiamondExist1;
    @NonNull
    public final android.widget.ImageView fourDiamondExist2;
    @NonNull
    public final android.widget.ImageView fourDiamondExist3;
    @NonNull
    public final android.widget.ImageView fourDiamondExist4;
    @NonNull
    public final android.widget.ImageView fourDiamondNull1;
    @NonNull
    public final android.widget.ImageView fourDiamondNull2;
    @NonNull
    public final android.widget.ImageView fourDiamondNull3;
    @NonNull
    public final android.widget.ImageView fourDiamondNull4;
    /**
     * One of the three PercentLinearLayout containers exposed here, together with threeStarLayout
     * and topStarLayout at slots 3 and 4.
     */
    @NonNull
    public final com.king.percent.support.PercentLinearLayout fourDiamondSmallLayout;
    @NonNull
    public final android.widget.ImageView ivBackground;
    /**
     * This field is private and only used by the constructor to clear the root's tag. Callers
     * reach the root through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView starDiamondNull1;
    @NonNull
    public final android.widget.ImageView starDiamondNull2;
    @NonNull
    public final android.widget.ImageView starDiamondNull3;
    @NonNull
    public final android.widget.ImageView starDiamondNull4;
    @NonNull
    public final android.widget.ImageView starDiamondShow1;
    @NonNull
    public final android.widget.ImageView starDiamondShow2;
    @NonNull
    public final android.widget.ImageView starDiamondShow3;
    @NonNull
    public final android.widget.ImageView starDiamondShow4;
    @NonNull
    public final android.widget.ImageView starNull1;
    @NonNull
    public final android.widget.ImageView starNull2;
    @NonNull
    public final android.widget.ImageView starNull3;
    @NonNull
    public final android.widget.ImageView starShow1;
    @NonNull
    public final android.widget.ImageView starShow2;
    @NonNull
    public final android.widget.ImageView starShow3;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout threeStarLayout;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout topStarLayout;
    @NonNull
    public final android.widget.TextView tvCatalogue;
    @NonNull
    public final android.widget.TextView tvUnit;

    public MainlistHeadViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means the base class watches no observable fields, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // The 29 must stay one above the largest slot in the static block. A smaller array could
        // not hold iv_background at slot 28.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Fields are filled in name order, not slot order, so each index has to be matched by id
        // against the static block. For example, fourDiamondExist1 reads slot 21 and
        // fourDiamondNull1 reads slot 20.
        this.fourDiamondExist1 = (android.widget.ImageView) bindings[21];
        this.fourDiamondExist2 = (android.widget.ImageView) bindings[23];
        this.fourDiamondExist3 = (android.widget.ImageView) bindings[25];
        this.fourDiamondExist4 = (android.widget.ImageView) bindings[27];
        this.fourDiamondNull1 = (android.widget.ImageView) bindings[20];
        this.fourDiamondNull2 = (android.widget.ImageView) bindings[22];
        this.fourDiamondNull3 = (android.widget.ImageView) bindings[24];
        this.fourDiamondNull4 = (android.widget.ImageView) bindings[26];
        this.fourDiamondSmallLayout = (com.king.percent.support.PercentLinearLayout) bindings[11];
        this.ivBackground = (android.widget.ImageView) bindings[28];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag means bind on this same root fails afterwards, because its tag is null
        // rather than "layout/mainlist_head_view_0".
        this.mboundView0.setTag(null);
        this.starDiamondNull1 = (android.widget.ImageView) bindings[12];
        this.starDiamondNull2 = (android.widget.ImageView) bindings[14];
        this.starDiamondNull3 = (android.widget.ImageView) bindings[16];
        this.starDiamondNull4 = (android.widget.ImageView) bindings[18];
        this.starDiamondShow1 = (android.widget.ImageView) bindings[13];
        this.starDiamondShow2 = (android.widget.ImageView) bindings[15];
        this.starDiamondShow3 = (android.widget.ImageView) bindings[17];
        this.starDiamondShow4 = (android.widget.ImageView) bindings[19];
        this.starNull1 = (android.widget.ImageView) bindings[5];
        this.starNull2 = (android.widget.ImageView) bindings[7];
        this.starNull3 = (android.widget.ImageView) bindings[9];
        this.starShow1 = (android.widget.ImageView) bindings[6];
        this.starShow2 = (android.widget.ImageView) bindings[8];
        this.starShow3 = (android.widget.ImageView) bindings[10];
        this.threeStarLayout = (com.king.percent.support.PercentLinearLayout) bindings[3];
        this.topStarLayout = (com.king.percent.support.PercentLinearLayout) bindings[4];
        this.tvCatalogue = (android.widget.TextView) bindings[1];
        this.tvUnit = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This runs last, after every field is set. It marks a rebind as pending and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it to 0.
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
        // Returns false because no observable fields are registered, so no change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock that invalidateAll takes. No view here
            // depends on their value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MainlistHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainlistHeadViewBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_head_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainlistHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root gets no layout parameters from a
        // parent. The result goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_head_view, null, false), bindingComponent);
    }

    @NonNull
    public static MainlistHeadViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistHeadViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view from another layout, or this root after it has been bound once (its tag
        // is then null), fails here with a RuntimeException that shows the tag found.
        if (!"layout/mainlist_head_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistHeadViewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
