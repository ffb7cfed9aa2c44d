/*
 * Binds one inflated layout to typed view fields: a root PercentRelativeLayout, a SimpleDraweeView
 * and three TextViews. Callers go through inflate(), which inflates the layout first, or through
 * bind(), which wraps a view that already exists. Both paths end in the constructor, which copies
 * views out of the mapBindings array into fields by slot index and then marks the binding dirty.
 * The layout declares no variables or observable fields, so a binding pass only clears the dirty
 * flag and never writes to a view.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class DubcompetitionMatchVideoSecondItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so numbering starts at 1. The ids are taken from more than one R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_img, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_score, 3);
        sViewsWithIds.put(com.sz.syslearning.R.id.tv_title, 4);
    }

    @NonNull
    public final SimpleDraweeView sdvImg;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 1. executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public DubcompetitionMatchVideoSecondItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids above. mapBindings walks the view tree and puts
        // each view whose id is in the map at its mapped index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (((PercentRelativeLayout)bindings[0]));
        // Slot 0 is the root layout. Its plain tag is cleared once the mapping has used it.
        this.rootLayout.setTag(null);
        this.sdvImg = (((SimpleDraweeView)bindings[1]));
        this.tvScore = (((TextView)bindings[3]));
        this.tvTitle = (((TextView)bindings[4]));
        this.tvType = (((TextView)bindings[2]));
        // Links the root view to this binding. invalidateAll then schedules the first binding
        // pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DubcompetitionMatchVideoSecondItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return DubcompetitionMatchVideoSecondItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchVideoSecondItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which uses root and attachToRoot and returns the
        // binding for this layout.
        return (DubcompetitionMatchVideoSecondItemBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_match_video_second_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionMatchVideoSecondItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return DubcompetitionMatchVideoSecondItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchVideoSecondItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the new view through bind()'s
        // tag check.
        return DubcompetitionMatchVideoSecondItemBinding.bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_match_video_second_item, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionMatchVideoSecondItemBinding bind(@NonNull final View view) {
        return DubcompetitionMatchVideoSecondItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchVideoSecondItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag. With any other tag, or none, bind throws a
        // RuntimeException naming what it found, for example "view tag isn't correct on
        // view:null".
        if ("layout/dubcompetition_match_video_second_item_0".equals(view.getTag())) {
            return new DubcompetitionMatchVideoSecondItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        // The lock keeps this write from interleaving with the reads in hasPendingBindings and
        // executeBindings. requestRebind is called only after the lock is released.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a binding pass runs: the flag is 1 after
            // invalidateAll and 0 after executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reads and zeroes the flags under the lock. With no expressions to evaluate, nothing
            // else happens in the pass.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts every variable id and does not store the value.
        return true;
    }
}
