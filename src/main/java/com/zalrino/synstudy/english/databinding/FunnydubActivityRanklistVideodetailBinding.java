/*
 * Binds the video-detail screen reached from a rank list. Callers get typed fields for the back
 * and save buttons, the info panel with photo, name, time, result and tips, a RecyclerView of
 * details, and the publish and homework-push sections with their divider lines. Views are located
 * by id into slots 1 to 18 of the array that mapBindings fills, and slot 0 holds the
 * PercentRelativeLayout root. The constructor casts each slot, clears the root's layout tag,
 * attaches the binding with setRootTag and schedules a first rebind. The dirty flag is the only
 * state, and executeBindings resets it without updating any view.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class FunnydubActivityRanklistVideodetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnHomeworkPush;
    @NonNull
    public final Button btnPublish;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibSave;
    @NonNull
    public final SimpleDraweeView imgPhoto;
    @NonNull
    public final ImageView ivResut;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    private long mDirtyFlags = -1L;
    @NonNull
    public final PercentRelativeLayout prlInfo;
    @NonNull
    public final PercentRelativeLayout prlPublicAndShare;
    @NonNull
    public final PercentRelativeLayout prlPush;
    @Nullable
    public final View prlVideo;
    @NonNull
    public final RecyclerView rvDetail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvResut;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final View vBottomLine;
    @NonNull
    public final View vHomeworkBottomLine;
    @NonNull
    public final View vTopLine;

    static {
        // Every non-root view is mapped by id, and slots run in layout order from prl_video at 1
        // to btn_homework_push at 18. A view left out of this table gets no slot and no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prl_video, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.prl_info, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.img_photo, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_name, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_time, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_resut, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_resut, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.v_top_line, 10);
        sViewsWithIds.put(R.id.rv_detail, 11);
        sViewsWithIds.put(R.id.prl_public_and_share, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.v_bottom_line, 13);
        sViewsWithIds.put(R.id.btn_publish, 14);
        sViewsWithIds.put(R.id.ib_save, 15);
        sViewsWithIds.put(R.id.prl_push, 16);
        sViewsWithIds.put(R.id.v_homework_bottom_line, 17);
        sViewsWithIds.put(R.id.btn_homework_push, 18);
    }

    public FunnydubActivityRanklistVideodetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 19 is slot 0 for the root plus 18 mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnHomeworkPush = (Button) bindings[18];
        this.btnPublish = (Button) bindings[14];
        this.ibBack = (ImageButton) bindings[2];
        this.ibSave = (ImageButton) bindings[15];
        // Slot 4 holds the image-loading view for the photo. Ids 5 to 9 that follow describe the
        // text and result views in the same info panel.
        this.imgPhoto = (SimpleDraweeView) bindings[4];
        this.ivResut = (ImageView) bindings[7];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it. The other views are found by id,
        // so their tags are left alone.
        this.mboundView0.setTag(null);
        this.prlInfo = (PercentRelativeLayout) bindings[3];
        this.prlPublicAndShare = (PercentRelativeLayout) bindings[12];
        this.prlPush = (PercentRelativeLayout) bindings[16];
        // Declared as a nullable plain View, so code using it should check for null.
        this.prlVideo = (View) bindings[1];
        this.rvDetail = (RecyclerView) bindings[11];
        this.tvName = (TextView) bindings[5];
        this.tvResut = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[6];
        this.tvTips = (TextView) bindings[9];
        this.vBottomLine = (View) bindings[13];
        this.vHomeworkBottomLine = (View) bindings[17];
        this.vTopLine = (View) bindings[10];
        setRootTag(root);
        // Queues the first binding pass, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses 1 as the single dirty bit, under the same lock that executeBindings takes.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Compares against zero, so both the starting -1 and the value 1 count as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, although nothing is stored or bound.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flag ends the pending state. There are no expressions, so the views keep
            // whatever values callers gave them.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FunnydubActivityRanklistVideodetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubActivityRanklistVideodetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent when one is supplied, honouring
        // attachToRoot, and returns this binding type.
        return (FunnydubActivityRanklistVideodetailBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.funnydub_activity_ranklist_videodetail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FunnydubActivityRanklistVideodetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubActivityRanklistVideodetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then relies on bind to check the tag and build the
        // binding.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.funnydub_activity_ranklist_videodetail, null, false), bindingComponent);
    }

    @NonNull
    public static FunnydubActivityRanklistVideodetailBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubActivityRanklistVideodetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag is refused. For example, passing a view from the dub-video info
        // layout throws the exception below.
        if ("layout/funnydub_activity_ranklist_videodetail_0".equals(view.getTag())) {
            return new FunnydubActivityRanklistVideodetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never asks for a rebind.
        return false;
    }
}
