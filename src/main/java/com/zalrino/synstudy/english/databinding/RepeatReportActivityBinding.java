/*
 * Binds the views of the repeat report screen layout to typed fields, so callers can reach its
 * back icon, title, GIF views, score and time texts, list and recycler views and three buttons
 * without looking them up by id. A static table maps each view id to a slot in the array that
 * mapBindings fills, and the constructor casts each slot into its field. Every way in, whether an
 * inflate overload or bind, ends in the constructor after the root's layout tag is checked. Dirty
 * flags track pending passes, but with no variables or observed fields, executeBindings only
 * clears them.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

import pl.droidsonroids.gif.GifImageView;

public class RepeatReportActivityBinding extends ViewDataBinding {

    /**
     * Null because there are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll runs; 0 means nothing is left to bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button reportBottomBtnReadagain;
    @NonNull
    public final Button reportBottomBtnShare;
    @NonNull
    public final GifImageView reportGifResultPrefect;
    @NonNull
    public final GifImageView reportGifStart;
    @NonNull
    public final ImageView reportIvBack;
    @NonNull
    public final ListView reportListViewOutside;
    @NonNull
    public final RecyclerView reportRecyclerView;
    @NonNull
    public final Button reportSubmitBtnHomework;
    @NonNull
    public final TextView reportTvHomeworkCreatetime;
    @NonNull
    public final TextView reportTvHomeworkScore;
    @NonNull
    public final TextView reportTvTitle;
    @NonNull
    public final View tempLine;
    @NonNull
    public final TextView temptext;
    /**
     * The root layout, reached only through slot 0 and kept private.
     */
    @NonNull
    private final PercentRelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 13 with no gaps, which with the root at 0 matches the array
        // size of 14 passed to mapBindings.
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.report_iv_back, 1);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.report_tv_title, 2);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.report_gif_start, 3);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.report_tv_homework_score, 4);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.report_tv_homework_createtime, 5);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.report_gif_result_prefect, 6);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.temptext, 7);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.report_listView_outside, 8);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.report_recyclerView, 9);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.tempLine, 10);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.report_submit_btn_homework, 11);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.report_bottom_btn_share, 12);
        RepeatReportActivityBinding.sViewsWithIds.put(R.id.report_bottom_btn_readagain, 13);
    }

    public RepeatReportActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 is the count of observed local fields; none are kept, so onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0);
        // Walks the tree from root and puts each view whose id is in sViewsWithIds into its slot;
        // for example report_tv_title lands in slot 2 and becomes reportTvTitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, RepeatReportActivityBinding.sIncludes, RepeatReportActivityBinding.sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout)bindings[0];
        // Clears the root's layout tag, which was only needed for the check in bind.
        this.mboundView0.setTag(null);
        this.reportBottomBtnReadagain = (Button)bindings[13];
        this.reportBottomBtnShare = (Button)bindings[12];
        this.reportGifResultPrefect = (GifImageView)bindings[6];
        this.reportGifStart = (GifImageView)bindings[3];
        this.reportIvBack = (ImageView)bindings[1];
        this.reportListViewOutside = (ListView)bindings[8];
        this.reportRecyclerView = (RecyclerView)bindings[9];
        this.reportSubmitBtnHomework = (Button)bindings[11];
        this.reportTvHomeworkCreatetime = (TextView)bindings[5];
        this.reportTvHomeworkScore = (TextView)bindings[4];
        this.reportTvTitle = (TextView)bindings[2];
        this.tempLine = (View)bindings[10];
        this.temptext = (TextView)bindings[7];
        // Stores this binding on the root so the library can find it again from the view.
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        this.invalidateAll();
    }

    /**
     * Sets the single dirty bit under the instance lock, then asks the base class to schedule
     * executeBindings; the lock keeps this from interleaving with the read-and-clear there.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and true again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Reads and resets the flags in one locked step; no view values are set, so a pass only moves
     * the binding from pending to clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true for any id and stores nothing, since this binding keeps no variables.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Uses the default binding component; the four-argument form does the work.
     */
    @NonNull
    public static RepeatReportActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands inflation to DataBindingUtil with the given parent and attach choice, and casts the
     * binding it returns.
     */
    @NonNull
    public static RepeatReportActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (RepeatReportActivityBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.repeat_report_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RepeatReportActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a parent, then
     * goes through bind and its tag check.
     */
    @NonNull
    public static RepeatReportActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.repeat_report_activity, null, false), bindingComponent);
    }

    @NonNull
    public static RepeatReportActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view whose tag exactly equals this layout's tag passes; any other tag, including
     * none, throws.
     */
    @NonNull
    public static RepeatReportActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/repeat_report_activity_0".equals(view.getTag())) {
            return new RepeatReportActivityBinding(bindingComponent, view);
        }
        // Puts the tag actually found, or null, in the message to show which layout the view came
        // from.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observed fields are registered, so there is never a change to react to, and false means
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

}
