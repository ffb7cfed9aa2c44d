/*
 * Binds the dubcompetition_dub_result_fragment layout to thirteen typed view fields, plus its root
 * LinearLayout kept privately. The fields cover text views, two image views, a RecyclerView, two
 * percent-based containers, a photo view and a divider. A caller gets an instance from inflate or
 * bind. The constructor maps the whole tree into a fourteen-slot array in one pass and copies each
 * slot into its field. Because no values are bound, executeBindings, hasPendingBindings and
 * invalidateAll together only track one dirty bit set at construction.
 */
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
 * Binding for dubcompetition_dub_result_fragment. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class DubcompetitionDubResultFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 13. For example, img_photo is 12 and tv_name is 13,
        // and the constructor reads exactly those indexes.
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_dub, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_submit, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_time, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_praise, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_resut, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_resut, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.rv_detail, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_public_and_share, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_praise, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.v_line, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_praise_num, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.img_photo, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_name, 13);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgPhoto;
    /**
     * ivPraise is read from slot 4 and ivResut from slot 5.
     */
    @NonNull
    public final android.widget.ImageView ivPraise;
    @NonNull
    public final android.widget.ImageView ivResut;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * prlPraise and prlPublicAndShare are both cast to the percent container type. The layout must
     * use that type at prl_praise, slot 9, and at prl_public_and_share, slot 8.
     */
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlPraise;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlPublicAndShare;
    /**
     * A support-library RecyclerView, so the layout has to declare that class at rv_detail for the
     * cast at slot 7.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDetail;
    @NonNull
    public final android.widget.TextView tvDub;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPraiseNum;
    @NonNull
    public final android.widget.TextView tvResut;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Held as a plain View, so any view type at v_line, slot 10, passes the cast.
     */
    @NonNull
    public final android.view.View vLine;

    public DubcompetitionDubResultFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: 13 id'd views plus the root at 0. The count must cover the highest index
        // in the table, 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imgPhoto = (com.facebook.drawee.view.SimpleDraweeView) bindings[12];
        this.ivPraise = (android.widget.ImageView) bindings[4];
        this.ivResut = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is erased once mapping is done, so bind rejects this view from then on.
        this.mboundView0.setTag(null);
        this.prlPraise = (com.king.percent.support.PercentRelativeLayout) bindings[9];
        this.prlPublicAndShare = (com.king.percent.support.PercentRelativeLayout) bindings[8];
        this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvDub = (android.widget.TextView) bindings[1];
        this.tvName = (android.widget.TextView) bindings[13];
        this.tvPraiseNum = (android.widget.TextView) bindings[11];
        this.tvResut = (android.widget.TextView) bindings[6];
        this.tvSubmit = (android.widget.TextView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.vLine = (android.view.View) bindings[10];
        setRootTag(root);
        // Leaves one dirty bit set and a rebind requested. The first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. It replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work exactly while mDirtyFlags is non-zero, checked under the lock that
        // guards its writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Whatever id is passed, nothing is stored and true
        // comes back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observable fields given to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // There are no views to update. The copied flags are discarded, and only the reset
            // matters.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DubcompetitionDubResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionDubResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate with the given parent and attach flag.
        return DataBindingUtil.<DubcompetitionDubResultFragmentBinding>inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_dub_result_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionDubResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionDubResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates an unattached tree and validates it through bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_dub_result_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionDubResultFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionDubResultFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root still carries this layout's _0 tag. That
        // excludes other layouts and views already bound.
        if (!"layout/dubcompetition_dub_result_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DubcompetitionDubResultFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
