/*
 * Gives typed access to 24 views of the funnydub_video_detail_activity layout, from the back and
 * share buttons through four pairs of score counts and labels to the btnToDub button. Every static
 * factory reaches the constructor. The constructor has mapBindings fill a 25-slot array, with the
 * root at 0 and the mapped ids at 1 to 24, and casts each slot to its field. The root stays
 * private as mboundView0 while the other views are public. State is one dirty-flag word under the
 * instance lock: invalidateAll raises it, executeBindings clears it, and no variables or observed
 * fields feed it.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class FunnydubVideoDetailActivityBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.prl_video, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.prl_info, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_resut, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_resut, 5);
        // Slots 6 to 14 hold the score panel and then, for each of four grades, a count TextView
        // followed by its label TextView, for example tvPerfectNum at 7 and tvPerfect at 8.
        sViewsWithIds.put(R.id.pll_dialog_score, 6);
        sViewsWithIds.put(R.id.tv_perfect_num, 7);
        sViewsWithIds.put(R.id.tv_perfect, 8);
        sViewsWithIds.put(R.id.tv_excellent_num, 9);
        sViewsWithIds.put(R.id.tv_excellent, 10);
        sViewsWithIds.put(R.id.tv_great_num, 11);
        sViewsWithIds.put(R.id.tv_great, 12);
        sViewsWithIds.put(R.id.tv_good_num, 13);
        sViewsWithIds.put(R.id.tv_good, 14);
        sViewsWithIds.put(R.id.v_line, 15);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.img_photo, 16);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_name, 17);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_time, 18);
        sViewsWithIds.put(R.id.iv_dianzan, 19);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_dianzan, 20);
        sViewsWithIds.put(R.id.ib_share, 21);
        sViewsWithIds.put(R.id.prl_to_dub, 22);
        sViewsWithIds.put(com.king.sysclearning.R.id.v_bottom_line, 23);
        sViewsWithIds.put(R.id.btn_to_dub, 24);
    }

    // views
    @NonNull
    public final Button btnToDub;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibShare;
    @NonNull
    public final SimpleDraweeView imgPhoto;
    @NonNull
    public final ImageView ivDianzan;
    @NonNull
    public final ImageView ivResut;
    @NonNull
    public final PercentLinearLayout pllDialogScore;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout prlInfo;
    @NonNull
    public final PercentRelativeLayout prlToDub;
    /**
     * Unlike every other view field, this one is nullable and typed as plain View: mapBindings
     * leaves slot 1 null when the inflated tree has no view with prl_video, so callers must check
     * before use.
     */
    @Nullable
    public final View prlVideo;
    @NonNull
    public final TextView tvDianzan;
    @NonNull
    public final TextView tvExcellent;
    @NonNull
    public final TextView tvExcellentNum;
    @NonNull
    public final TextView tvGood;
    @NonNull
    public final TextView tvGoodNum;
    @NonNull
    public final TextView tvGreat;
    @NonNull
    public final TextView tvGreatNum;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPerfect;
    @NonNull
    public final TextView tvPerfectNum;
    @NonNull
    public final TextView tvResut;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View vBottomLine;
    @NonNull
    public final View vLine;
    /**
     * Begins at -1 with all bits set, so a fresh binding reports pending work before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public FunnydubVideoDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding listens to, consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btnToDub = (Button) bindings[24];
        this.ibBack = (ImageButton) bindings[2];
        this.ibShare = (ImageButton) bindings[21];
        this.imgPhoto = (SimpleDraweeView) bindings[16];
        this.ivDianzan = (ImageView) bindings[19];
        this.ivResut = (ImageView) bindings[4];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, so a second bind on the same root sees null and
        // throws.
        this.mboundView0.setTag(null);
        this.pllDialogScore = (PercentLinearLayout) bindings[6];
        this.prlInfo = (PercentRelativeLayout) bindings[3];
        this.prlToDub = (PercentRelativeLayout) bindings[22];
        // A null slot passes this cast, so construction does not fail when the view is absent.
        this.prlVideo = (View) bindings[1];
        this.tvDianzan = (TextView) bindings[20];
        this.tvExcellent = (TextView) bindings[10];
        this.tvExcellentNum = (TextView) bindings[9];
        this.tvGood = (TextView) bindings[14];
        this.tvGoodNum = (TextView) bindings[13];
        this.tvGreat = (TextView) bindings[12];
        this.tvGreatNum = (TextView) bindings[11];
        this.tvName = (TextView) bindings[17];
        this.tvPerfect = (TextView) bindings[8];
        this.tvPerfectNum = (TextView) bindings[7];
        this.tvResut = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[18];
        this.vBottomLine = (View) bindings[23];
        this.vLine = (View) bindings[15];
        // Records this binding on the root for later lookup through the data binding library.
        setRootTag(root);
        // Raises the dirty flag and schedules a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This write and the read-and-clear in executeBindings both take this lock, so flag
        // updates from different threads stay consistent.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, since the class declares no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-zero under one lock; hasPendingBindings then returns false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FunnydubVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil, which is null unless one was set
        // app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates against the given parent so its layout params apply, attaching the tree only
        // when attachToRoot is true.
        return DataBindingUtil.<FunnydubVideoDetailActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.funnydub_video_detail_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FunnydubVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the tree is inflated detached and then checked by bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.funnydub_video_detail_activity, null, false), bindingComponent);
    }

    @NonNull
    public static FunnydubVideoDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubVideoDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a null tag as well as a wrong one, and the message includes the actual tag,
        // such as "view tag isn't correct on view:null" for an already-bound root.
        if (!"layout/funnydub_video_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FunnydubVideoDetailActivityBinding(bindingComponent, view);
    }
}
