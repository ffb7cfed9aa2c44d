/*
 * Holds the views of a scrolling activity layout: a banner image, a time text, two parallel score
 * and progress groups (one set named with a NoPraise suffix), a grade, a join count with its icon,
 * and a content list. No variables are bound, so the class is a typed view holder plus the rebind
 * bookkeeping of ViewDataBinding. The static table assigns each view id a slot, mapBindings fills
 * a 24-slot array from the inflated tree, and the constructor casts each slot into its field. The
 * inflate and bind helpers create instances either through DataBindingUtil or through the tag
 * check in bind.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionRecycleView;

public class DubcompetitionMatchActivityBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivJoinCount;
    @NonNull
    public final PercentLinearLayout pllProgress;
    @NonNull
    public final PercentLinearLayout pllProgressNoPraise;
    @NonNull
    public final PercentLinearLayout pllScore;
    @NonNull
    public final PercentLinearLayout pllScoreNoPraise;
    @NonNull
    public final PercentRelativeLayout prlScore;
    @NonNull
    public final DubcompetitionRecycleView rvContent;
    @NonNull
    public final SimpleDraweeView sdvBanner;
    @NonNull
    public final TextView tvDubScore;
    @NonNull
    public final TextView tvDubTitle;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvJoinCount;
    @NonNull
    public final TextView tvPraiseScore;
    @NonNull
    public final TextView tvPraiseTitle;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvProgressNoPraise;
    @NonNull
    public final TextView tvProgressTitle;
    @NonNull
    public final TextView tvProgressTitleNoPraise;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalNoPraise;
    @NonNull
    public final TextView tvTotalTitle;
    @NonNull
    public final TextView tvTotalTitleNoPraise;
    /**
     * Pending-rebind marker: nonzero between invalidateAll and the next executeBindings.
     */
    private long mDirtyFlags;
    /**
     * The ScrollView root has no id entry in the table; it is reached only as slot 0 and kept
     * private.
     */
    @NonNull
    private final ScrollView mboundView0;

    static {
        // Slot numbers 1 to 23 give the index into the mapBindings result for each id; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_banner, 1);
        // Two ids use a different R class from the imported one; if either id is not present in
        // the inflated layout, its slot and field stay null.
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_time, 2);
        sViewsWithIds.put(R.id.prl_score, 3);
        sViewsWithIds.put(R.id.pll_score, 4);
        // The NoPraise group (slots 14 to 19) has its own ids and slots, so both sets of views
        // exist at once and each is reached through its own field.
        sViewsWithIds.put(R.id.tv_total_title, 5);
        sViewsWithIds.put(R.id.tv_total, 6);
        sViewsWithIds.put(R.id.tv_dub_title, 7);
        sViewsWithIds.put(R.id.tv_dub_score, 8);
        sViewsWithIds.put(R.id.tv_praise_title, 9);
        sViewsWithIds.put(R.id.tv_praise_score, 10);
        sViewsWithIds.put(R.id.pll_progress, 11);
        sViewsWithIds.put(R.id.tv_progress_title, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_progress, 13);
        sViewsWithIds.put(R.id.pll_score_no_praise, 14);
        sViewsWithIds.put(R.id.tv_total_title_no_praise, 15);
        sViewsWithIds.put(R.id.tv_total_no_praise, 16);
        sViewsWithIds.put(R.id.pll_progress_no_praise, 17);
        sViewsWithIds.put(R.id.tv_progress_title_no_praise, 18);
        sViewsWithIds.put(R.id.tv_progress_no_praise, 19);
        sViewsWithIds.put(R.id.tv_grade, 20);
        sViewsWithIds.put(R.id.tv_join_count, 21);
        sViewsWithIds.put(R.id.iv_join_count, 22);
        sViewsWithIds.put(R.id.rv_content, 23);
    }

    public DubcompetitionMatchActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set so the binding counts as pending from the start; invalidateAll below then
        // sets it to 1.
        this.mDirtyFlags = -1L;
        // 24 equals the root plus the 23 mapped ids; for example rv_content maps to 23 and so the
        // list is read from bindings[23].
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Each cast must match the view type declared in the layout, or construction fails with
        // ClassCastException.
        this.ivJoinCount = (ImageView) bindings[22];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        this.pllProgress = (PercentLinearLayout) bindings[11];
        this.pllProgressNoPraise = (PercentLinearLayout) bindings[17];
        this.pllScore = (PercentLinearLayout) bindings[4];
        this.pllScoreNoPraise = (PercentLinearLayout) bindings[14];
        this.prlScore = (PercentRelativeLayout) bindings[3];
        // The content list is the project's own DubcompetitionRecycleView type, so the layout must
        // declare that class for this cast to succeed.
        this.rvContent = (DubcompetitionRecycleView) bindings[23];
        this.sdvBanner = (SimpleDraweeView) bindings[1];
        this.tvDubScore = (TextView) bindings[8];
        this.tvDubTitle = (TextView) bindings[7];
        this.tvGrade = (TextView) bindings[20];
        this.tvJoinCount = (TextView) bindings[21];
        this.tvPraiseScore = (TextView) bindings[10];
        this.tvPraiseTitle = (TextView) bindings[9];
        this.tvProgress = (TextView) bindings[13];
        this.tvProgressNoPraise = (TextView) bindings[19];
        this.tvProgressTitle = (TextView) bindings[12];
        this.tvProgressTitleNoPraise = (TextView) bindings[18];
        this.tvTime = (TextView) bindings[2];
        this.tvTotal = (TextView) bindings[6];
        this.tvTotalNoPraise = (TextView) bindings[16];
        this.tvTotalTitle = (TextView) bindings[5];
        this.tvTotalTitleNoPraise = (TextView) bindings[15];
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Requests the first rebind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks the base class to schedule executeBindings rather than running it at once.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; any id and value yield true and nothing is kept.
        return true;
    }

    /**
     * Clears the dirty flags under the lock; no view is updated because nothing is bound.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DubcompetitionMatchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach flag and returns the matching
        // binding, which is cast to this type.
        return (DubcompetitionMatchActivityBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_match_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionMatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_match_activity, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionMatchActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker string; any other tag, or none,
        // leads to the exception, whose message includes the tag found, e.g. "null" for an
        // untagged view.
        if ("layout/dubcompetition_match_activity_0".equals(view.getTag())) {
            return new DubcompetitionMatchActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
