/*
 * Binds the dub-video info screen. Callers get typed fields for its app bar, back button, title,
 * difficulty rating, description, start button, rank tabs, rank list, pager and divider views. The
 * id table assigns slots 2 to 13 to views found by id. Slots 0 and 1, the CoordinatorLayout root
 * and the PercentRelativeLayout top section, are not in the table, so mapBindings fills them from
 * tags on those views, and the constructor clears those tags. As in the other bindings, the dirty
 * flag only drives a rebind pass that changes nothing, because the class has no variables.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.FunnydubAppBarLayout;

public class FunnydubActivityDubVideoInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FunnydubAppBarLayout ablVideo;
    @NonNull
    public final Button btnStart;
    @NonNull
    public final CoordinatorLayout cdlRefresh;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final LinearLayout llRanklist;
    private long mDirtyFlags = -1L;
    @NonNull
    public final PercentRelativeLayout prlTop;
    @Nullable
    public final View prlVideo;
    @NonNull
    public final RatingBar rbDifficulty;
    @NonNull
    public final TabLayout tlRankTitle;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vBottomLine;
    @NonNull
    public final View vLine;
    @NonNull
    public final ViewPager vpPage;

    static {
        // Ids come from more than one resource class, but each still gets a distinct slot from 2
        // to 13. For example, vp_page lands in slot 13, the last of 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prl_video, 2);
        sViewsWithIds.put(R.id.abl_video, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(com.sz.syslearning.R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rb_difficulty, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(com.zalrino.english.R.id.btn_start, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.v_bottom_line, 9);
        sViewsWithIds.put(R.id.tl_rank_title, 10);
        sViewsWithIds.put(R.id.ll_ranklist, 11);
        sViewsWithIds.put(R.id.v_line, 12);
        sViewsWithIds.put(R.id.vp_page, 13);
    }

    public FunnydubActivityDubVideoInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 14 covers slots 0 to 13: two tag-found views and twelve id-mapped ones.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ablVideo = (FunnydubAppBarLayout) bindings[3];
        this.btnStart = (Button) bindings[8];
        this.cdlRefresh = (CoordinatorLayout) bindings[0];
        // Clears the root's tag after mapping, leaving setRootTag to attach this binding to the
        // root.
        this.cdlRefresh.setTag(null);
        this.ibBack = (ImageButton) bindings[4];
        this.llRanklist = (LinearLayout) bindings[11];
        this.prlTop = (PercentRelativeLayout) bindings[1];
        // The top section is found by its tag rather than by id, so that tag is cleared too once
        // the view is captured.
        this.prlTop.setTag(null);
        // Marked nullable and typed only as View, so callers must check it for null before use and
        // cannot rely on a more specific type.
        this.prlVideo = (View) bindings[2];
        this.rbDifficulty = (RatingBar) bindings[6];
        this.tlRankTitle = (TabLayout) bindings[10];
        this.tvDesc = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[5];
        this.vBottomLine = (View) bindings[9];
        this.vLine = (View) bindings[12];
        this.vpPage = (ViewPager) bindings[13];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until it runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is ever set, because no variable adds further bits.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still queued, starting from the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, but no field receives the value.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing happen under one lock, so a concurrent invalidateAll is either
            // seen or left for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FunnydubActivityDubVideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubActivityDubVideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource comes from a different resource class than the view ids. The same
        // resource is used by the parentless inflate below.
        return (FunnydubActivityDubVideoInfoBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.funnydub_activity_dub_video_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FunnydubActivityDubVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubActivityDubVideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means no parent layout params are applied. The result still has to pass
        // the tag test in bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.funnydub_activity_dub_video_info, null, false), bindingComponent);
    }

    @NonNull
    public static FunnydubActivityDubVideoInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubActivityDubVideoInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted. Otherwise the exception message
        // includes the tag that was found.
        if ("layout/funnydub_activity_dub_video_info_0".equals(view.getTag())) {
            return new FunnydubActivityDubVideoInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field id, since super was told there are zero observed fields.
        return false;
    }
}
