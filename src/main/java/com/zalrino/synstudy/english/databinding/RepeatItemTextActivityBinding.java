/*
 * Wraps the repeat_item_text_activity layout in a binding object that exposes seventeen of its
 * views, plus a private root, as typed fields. The static id table tells mapBindings which array
 * slot each found view goes into, and the constructor casts those slots into fields once. A dirty
 * flag, guarded by the instance lock, marks a pending rebind; executeBindings clears it and sets
 * no view property. Callers get an instance through the inflate or bind factories, and bind
 * rejects a root whose tag is not this layout's marker string.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.RepeatItemTextLinearListView;
import com.zalrino.synstudy.english.function.repeat.SemicircleProgress;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;

public class RepeatItemTextActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is the root, so the numbers run
     * from 1 to 17 and the constructor asks for 18 slots. Some ids are read from
     * com.king.sysclearning.R and the rest from this package's R.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_lesson_index, 1);
        viewsWithIds.put(R.id.item_child_image_fishnum, 2);
        viewsWithIds.put(R.id.item_text_scrollview, 3);
        viewsWithIds.put(R.id.item_txt_listview, 4);
        viewsWithIds.put(R.id.item_gif_imageview_left, 5);
        viewsWithIds.put(R.id.item_gif_imageview_center, 6);
        viewsWithIds.put(R.id.item_gif_imageview_right, 7);
        viewsWithIds.put(R.id.item_wave_top1, 8);
        viewsWithIds.put(R.id.item_wave_top2, 9);
        viewsWithIds.put(R.id.item_wave_bottom1, 10);
        viewsWithIds.put(R.id.item_wave_bottom2, 11);
        viewsWithIds.put(com.king.sysclearning.R.id.item_record_play, 12);
        viewsWithIds.put(R.id.semicircle_progress, 13);
        viewsWithIds.put(com.king.sysclearning.R.id.item_recording, 14);
        viewsWithIds.put(R.id.item_submit, 15);
        viewsWithIds.put(com.king.sysclearning.R.id.item_next_position, 16);
        viewsWithIds.put(com.king.sysclearning.R.id.item_last_position, 17);
    }

    @NonNull
    public final ImageView itemChildImageFishnum;
    @NonNull
    public final ExtDraweeView itemGifImageviewCenter;
    @NonNull
    public final ExtDraweeView itemGifImageviewLeft;
    @NonNull
    public final ExtDraweeView itemGifImageviewRight;
    @NonNull
    public final ImageView itemLastPosition;
    @NonNull
    public final ImageView itemNextPosition;
    @NonNull
    public final ImageView itemRecordPlay;
    @NonNull
    public final ImageView itemRecording;
    @NonNull
    public final ImageView itemSubmit;
    @NonNull
    public final ScrollView itemTextScrollview;
    @NonNull
    public final RepeatItemTextLinearListView itemTxtListview;
    @NonNull
    public final ImageView itemWaveBottom1;
    @NonNull
    public final ImageView itemWaveBottom2;
    @NonNull
    public final ImageView itemWaveTop1;
    @NonNull
    public final ImageView itemWaveTop2;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final SemicircleProgress semicircleProgress;
    @NonNull
    public final TextView tvLessonIndex;

    public RepeatItemTextActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and fills the array: index 0 with the root,
        // and index n with the view whose id maps to n in viewsWithIds. The size passed must be
        // greater than the highest slot number.
        Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        // Each cast must match the view class in the layout, or it throws ClassCastException here;
        // e.g. slot 4 holds the view with id item_txt_listview, cast to
        // RepeatItemTextLinearListView.
        this.itemChildImageFishnum = (ImageView) bindings[2];
        this.itemGifImageviewCenter = (ExtDraweeView) bindings[6];
        this.itemGifImageviewLeft = (ExtDraweeView) bindings[5];
        this.itemGifImageviewRight = (ExtDraweeView) bindings[7];
        this.itemLastPosition = (ImageView) bindings[17];
        this.itemNextPosition = (ImageView) bindings[16];
        this.itemRecordPlay = (ImageView) bindings[12];
        this.itemRecording = (ImageView) bindings[14];
        this.itemSubmit = (ImageView) bindings[15];
        this.itemTextScrollview = (ScrollView) bindings[3];
        this.itemTxtListview = (RepeatItemTextLinearListView) bindings[4];
        this.itemWaveBottom1 = (ImageView) bindings[10];
        this.itemWaveBottom2 = (ImageView) bindings[11];
        this.itemWaveTop1 = (ImageView) bindings[8];
        this.itemWaveTop2 = (ImageView) bindings[9];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // Clears the root's plain tag, which holds the marker string bind() checks, so passing
        // this same view to bind() again fails that check.
        this.rootLayout.setTag(null);
        this.semicircleProgress = (SemicircleProgress) bindings[13];
        this.tvLessonIndex = (TextView) bindings[1];
        // Links this binding to the root view through ViewDataBinding, so the binding can later be
        // looked up from the view.
        setRootTag(root);
        // Marks a rebind as pending and schedules it; the flag goes from its initial -1 to 1.
        invalidateAll();
    }

    /**
     * Assigns 1 to the flag rather than OR-ing in a bit, then calls requestRebind after the lock
     * is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings next clears the flag; e.g.
     * a flag of 1 gives true, 0 gives false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and object, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returning false tells the base class that no observed field change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flag in one locked step, so an invalidateAll on another thread cannot
     * slip in between the read and the clear.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Pending-rebind bits. The initial -1 has every bit set; Java runs this initializer after
     * super(...) returns, and the constructor's invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public static RepeatItemTextActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout into the optional parent, attaching it when attachToRoot
     * is true, and returns the binding for that layout, cast to this class.
     */
    @NonNull
    public static RepeatItemTextActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RepeatItemTextActivityBinding)DataBindingUtil.<RepeatItemTextActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.repeat_item_text_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepeatItemTextActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the inflater applies no parent layout params,
     * then goes through bind for the tag check.
     */
    @NonNull
    public static RepeatItemTextActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.repeat_item_text_activity, null, false), bindingComponent);
    }
    @NonNull
    public static RepeatItemTextActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view inflated from another layout, or a root whose tag an earlier binding already cleared,
     * throws a RuntimeException that names the tag it found; a null tag prints as "null".
     */
    @NonNull
    public static RepeatItemTextActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/repeat_item_text_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepeatItemTextActivityBinding(bindingComponent, view);
    }
}
