/*
 * Binds typed references to the 14 views of the repeat_item_activity layout: the root plus 13
 * id-bearing views. These include a view pager, three drawee views, four wave images, a semicircle
 * progress view and record, play and paging images. Construction goes through inflate or bind()
 * into the constructor. The constructor maps the tree once, fills the slots and casts them into
 * fields. Nothing is bound to data; a single dirty-flag word records whether a rebind is pending,
 * and executeBindings only clears it.
 */
package com.zalrino.synstudy.english.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalrino.synstudy.english.R;

public class RepeatItemActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a slot from 1 to 13, with slot 0 left for the root, matching the size 14 passed
     * to mapBindings. Some ids come from a second R class; both must resolve to the views inside
     * this layout, or the matching slot stays null.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_viewpager, 1);
        sViewsWithIds.put(R.id.item_gif_imageview_left, 2);
        sViewsWithIds.put(R.id.item_gif_imageview_center, 3);
        sViewsWithIds.put(R.id.item_gif_imageview_right, 4);
        sViewsWithIds.put(R.id.item_wave_top1, 5);
        sViewsWithIds.put(R.id.item_wave_top2, 6);
        sViewsWithIds.put(R.id.item_wave_bottom1, 7);
        sViewsWithIds.put(R.id.item_wave_bottom2, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_record_play, 9);
        sViewsWithIds.put(R.id.semicircle_progress, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_recording, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_next_position, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_last_position, 13);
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
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.zalrino.synstudy.english.function.repeat.SemicircleProgress semicircleProgress;

    /**
     * Starts at -1 and becomes 1 in the constructor's invalidateAll. Zero means no rebind is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public RepeatItemActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree fills an array of 14 views keyed by the table above. A view whose
        // type differs from its field makes the cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.itemGifImageviewCenter = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[3];
        this.itemGifImageviewLeft = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[2];
        this.itemGifImageviewRight = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[4];
        this.itemLastPosition = (android.widget.ImageView) bindings[13];
        this.itemNextPosition = (android.widget.ImageView) bindings[12];
        this.itemRecordPlay = (android.widget.ImageView) bindings[9];
        this.itemRecording = (android.widget.ImageView) bindings[11];
        this.itemViewpager = (com.zalrino.synstudy.english.function.repeat.RepeatItemNoScrollViewPager) bindings[1];
        this.itemWaveBottom1 = (android.widget.ImageView) bindings[7];
        this.itemWaveBottom2 = (android.widget.ImageView) bindings[8];
        this.itemWaveTop1 = (android.widget.ImageView) bindings[5];
        this.itemWaveTop2 = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Removing the layout tag from the root means bind() on this view a second time fails its
        // tag check.
        this.mboundView0.setTag(null);
        this.semicircleProgress = (com.zalrino.synstudy.english.function.repeat.SemicircleProgress) bindings[10];
        // Attaches this binding to the root so it can be retrieved from the view afterwards.
        setRootTag(root);
        // Kept after all field assignments so the scheduled rebind never sees a half-built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the dirty bit under the lock shared with executeBindings, then schedules a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between an invalidation and the next executeBindings. There are no child bindings
        // to consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id by returning true; nothing is stored because the class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered in the constructor, no change is ever reported as
        // needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        // Read and zero happen under one lock, so no invalidation falls between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static @NonNull RepeatItemActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull RepeatItemActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout resource here and below is taken from a different R class than most ids in
        // the table.
        return android.databinding.DataBindingUtil.<RepeatItemActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.repeat_item_activity, root, attachToRoot, bindingComponent);
    }
    public static @NonNull RepeatItemActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull RepeatItemActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root is inflated detached and then checked and bound.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.repeat_item_activity, null, false), bindingComponent);
    }
    public static @NonNull RepeatItemActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull RepeatItemActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag "layout/repeat_item_activity_0" marks a root inflated from this layout and not
        // yet bound. A null or foreign tag throws RuntimeException.
        if (!"layout/repeat_item_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepeatItemActivityBinding(bindingComponent, view);
    }
}
