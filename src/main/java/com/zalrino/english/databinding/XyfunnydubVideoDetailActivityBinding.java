/*
 * Binds the views of the xyfunnydub_video_detail_activity layout to typed public fields, so
 * callers can reach each view without looking it up by id. The static table gives each view id a
 * slot number. The constructor has mapBindings walk the inflated tree into a 25-slot array and
 * casts each slot to its field. No variables or observable fields are bound, so the dirty-flag
 * methods only record whether a rebind was requested. The inflate overloads without a parent and
 * both bind overloads reach the constructor through the tag check in bind, while the overloads
 * with a parent hand the work to DataBindingUtil.inflate.
 */
package com.zalrino.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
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
import com.zalrino.english.R;

public class XyfunnydubVideoDetailActivityBinding extends ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.prl_video, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.prl_info, 3);
        // Ids here come from more than one R class as written; each must equal the id actually
        // used in the layout, or mapBindings will not place that view in its slot.
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_resut, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_resut, 5);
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
    /**
     * Root of the layout, held in slot 0; callers reach it through getRoot() rather than a public
     * field.
     */
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final PercentLinearLayout pllDialogScore;
    @NonNull
    public final PercentRelativeLayout prlInfo;
    @NonNull
    public final PercentRelativeLayout prlToDub;
    /**
     * The only field typed as a plain View and marked nullable, so callers should check it before
     * use.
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
     * Starts with every bit set; the constructor's invalidateAll then sets it to 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * root must already carry the layout tag that bind checks; the 25 given to mapBindings is the
     * slot count, one more than the highest slot in sViewsWithIds.
     */
    public XyfunnydubVideoDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btnToDub = (Button) bindings[24];
        this.ibBack = (ImageButton) bindings[2];
        this.ibShare = (ImageButton) bindings[21];
        this.imgPhoto = (SimpleDraweeView) bindings[16];
        this.ivDianzan = (ImageView) bindings[19];
        this.ivResut = (ImageView) bindings[4];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the tag that identified the root during mapping; setRootTag below then stores
        // this binding on the root view instead.
        this.mboundView0.setTag(null);
        this.pllDialogScore = (PercentLinearLayout) bindings[6];
        this.prlInfo = (PercentRelativeLayout) bindings[3];
        this.prlToDub = (PercentRelativeLayout) bindings[22];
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
        setRootTag(root);
        // Leaves the flags nonzero and schedules a rebind, so a new instance reports pending
        // bindings until executeBindings runs.
        invalidateAll();
    }

    /**
     * The flag is written under the lock, but requestRebind is called after the lock is released,
     * so scheduling never holds this object's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True whenever any flag bit is set; after executeBindings it stays false until the next
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id or value, because no variable fields
     * exist to receive them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock; there are no expressions to evaluate, so no view is
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Passes the default component from DataBindingUtil, which is null unless one has been set.
     */
    @NonNull
    public static XyfunnydubVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout under root, attaching only when attachToRoot is true,
     * and returns the binding for the resulting view.
     */
    @NonNull
    public static XyfunnydubVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (XyfunnydubVideoDetailActivityBinding)DataBindingUtil.<XyfunnydubVideoDetailActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_video_detail_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XyfunnydubVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so parent layout params are not applied; the new
     * view then passes through bind and its tag check.
     */
    @NonNull
    public static XyfunnydubVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_video_detail_activity, null, false), bindingComponent);
    }
    @NonNull
    public static XyfunnydubVideoDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Example: a view whose tag is null fails the check and throws "view tag isn't correct on
     * view:null". Only the root of this layout, inflated with its tag, passes.
     */
    @NonNull
    public static XyfunnydubVideoDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/xyfunnydub_video_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XyfunnydubVideoDetailActivityBinding(bindingComponent, view);
    }
}
