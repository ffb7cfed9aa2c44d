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
 * Binding for unitreports_videolist_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class UnitreportsVideolistItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.item_top_image, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_title, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_ratingbar, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_ratingbar_tch, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_score, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_finish_num, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_avg_score, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView itemAvgScore;
    @NonNull
    public final android.widget.TextView itemFinishNum;
    @NonNull
    public final android.widget.RatingBar itemRatingbar;
    @NonNull
    public final android.widget.RatingBar itemRatingbarTch;
    @NonNull
    public final android.widget.TextView itemScore;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView itemTopImage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UnitreportsVideolistItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemAvgScore = (android.widget.TextView) bindings[7];
        this.itemFinishNum = (android.widget.TextView) bindings[6];
        this.itemRatingbar = (android.widget.RatingBar) bindings[3];
        this.itemRatingbarTch = (android.widget.RatingBar) bindings[4];
        this.itemScore = (android.widget.TextView) bindings[5];
        this.itemTitle = (android.widget.TextView) bindings[2];
        this.itemTopImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UnitreportsVideolistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsVideolistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UnitreportsVideolistItemBinding>inflate(inflater, com.king.sysclearning.R.layout.unitreports_videolist_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnitreportsVideolistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsVideolistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_videolist_item, null, false), bindingComponent);
    }

    @NonNull
    public static UnitreportsVideolistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsVideolistItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/unitreports_videolist_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnitreportsVideolistItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
