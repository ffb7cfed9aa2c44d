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
 * Binding for repeat_item_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class RepeatItemActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.semicircle_progress, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_wave_top1, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_wave_top2, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_wave_bottom1, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_wave_bottom2, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_record_play, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_recording, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_next_position, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_last_position, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_gif_imageview_left, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_gif_imageview_center, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_gif_imageview_right, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_viewpager, 13);
        sViewsWithIds.put(com.king.sysclearning.R.id.toolTitle, 14);
    }
    // views
    @NonNull
    public final com.cylafen.kinsun.core.fresco.ExtDraweeView itemGifImageviewCenter;
    @NonNull
    public final com.cylafen.kinsun.core.fresco.ExtDraweeView itemGifImageviewLeft;
    @NonNull
    public final com.cylafen.kinsun.core.fresco.ExtDraweeView itemGifImageviewRight;
    @NonNull
    public final android.widget.ImageView itemLastPosition;
    @NonNull
    public final android.widget.ImageView itemNextPosition;
    @NonNull
    public final android.widget.ImageView itemRecordPlay;
    @NonNull
    public final android.widget.ImageView itemRecording;
    @NonNull
    public final com.zalrino.synstudy.english.function.repeat.RepeatItemNoScrollViewPager itemViewpager;
    @NonNull
    public final android.widget.ImageView itemWaveBottom1;
    @NonNull
    public final android.widget.ImageView itemWaveBottom2;
    @NonNull
    public final android.widget.ImageView itemWaveTop1;
    @NonNull
    public final android.widget.ImageView itemWaveTop2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.zalrino.synstudy.english.function.repeat.SemicircleProgress semicircleProgress;
    @NonNull
    public final android.widget.TextView toolTitle;

    public RepeatItemActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.itemGifImageviewCenter = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[11];
        this.itemGifImageviewLeft = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[10];
        this.itemGifImageviewRight = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[12];
        this.itemLastPosition = (android.widget.ImageView) bindings[9];
        this.itemNextPosition = (android.widget.ImageView) bindings[8];
        this.itemRecordPlay = (android.widget.ImageView) bindings[6];
        this.itemRecording = (android.widget.ImageView) bindings[7];
        this.itemViewpager = (com.zalrino.synstudy.english.function.repeat.RepeatItemNoScrollViewPager) bindings[13];
        this.itemWaveBottom1 = (android.widget.ImageView) bindings[4];
        this.itemWaveBottom2 = (android.widget.ImageView) bindings[5];
        this.itemWaveTop1 = (android.widget.ImageView) bindings[2];
        this.itemWaveTop2 = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.semicircleProgress = (com.zalrino.synstudy.english.function.repeat.SemicircleProgress) bindings[1];
        this.toolTitle = (android.widget.TextView) bindings[14];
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
    public static RepeatItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepeatItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RepeatItemActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.repeat_item_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RepeatItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepeatItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.repeat_item_activity, null, false), bindingComponent);
    }

    @NonNull
    public static RepeatItemActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepeatItemActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/repeat_item_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepeatItemActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
