/*
 * Binds the own-dub list item layout to fourteen typed fields: day and month text, plain divider
 * and spacer views, three containers, a SimpleDraweeView, title and share text, a check button and
 * two images. The static table fixes each id's slot, the constructor reads the fields out of a
 * fifteen-slot array, and the root loses its layout tag afterward. The bind methods build the
 * binding directly, and one inflate hands off to DataBindingUtil; the rebind methods only keep a
 * dirty flag because no variables exist.
 */
package com.zalrino.english.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.english.R;

public class XyfunnydubItemOwndubListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton ibCheck;
    @NonNull
    public final ImageView ivScore;
    @NonNull
    public final ImageView ivTriangle;
    @NonNull
    public final View lineLeft;
    @NonNull
    public final View lineRight;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlDown;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlTime;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlUp;
    /**
     * Typed as SimpleDraweeView, so the view at slot 7 must be that class or the constructor's
     * cast fails.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvVideoImg;
    @NonNull
    public final View space;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTitle;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the listed order, 1 for space through 14 for iv_score.
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.prl_time, 2);
        sViewsWithIds.put(R.id.tv_day, 3);
        sViewsWithIds.put(R.id.tv_month, 4);
        sViewsWithIds.put(R.id.iv_triangle, 5);
        sViewsWithIds.put(R.id.prl_up, 6);
        // This id comes from com.king.sysclearning.R while the others come from
        // com.zalrino.english.R. The lookup only finds the view if that value is the id the layout
        // uses.
        sViewsWithIds.put(com.king.sysclearning.R.id.sdv_video_img, 7);
        sViewsWithIds.put(R.id.prl_down, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.line_left, 10);
        sViewsWithIds.put(R.id.tv_share, 11);
        sViewsWithIds.put(R.id.line_right, 12);
        sViewsWithIds.put(R.id.ib_check, 13);
        sViewsWithIds.put(R.id.iv_score, 14);
    }

    public XyfunnydubItemOwndubListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: fourteen ids plus the root at 0. lineLeft, lineRight and space are read
        // as plain View, so any view type at slots 10, 12 and 1 passes their casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ibCheck = (ImageButton) bindings[13];
        this.ivScore = (ImageView) bindings[14];
        this.ivTriangle = (ImageView) bindings[5];
        this.lineLeft = (View) bindings[10];
        this.lineRight = (View) bindings[12];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clearing the tag on slot 0 makes a later bind on this root throw.
        this.mboundView0.setTag(null);
        this.prlDown = (com.king.percent.support.PercentRelativeLayout) bindings[8];
        this.prlTime = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.prlUp = (com.king.percent.support.PercentRelativeLayout) bindings[6];
        this.sdvVideoImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.space = (View) bindings[1];
        this.tvDay = (TextView) bindings[3];
        this.tvMonth = (TextView) bindings[4];
        this.tvShare = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[9];
        setRootTag(root);
        // The last step, after every field holds its view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings zeroes the flags without testing individual bits, so one bit
                // stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so it sees the latest value set by
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The flag is fixed at true; variableId and variable are never examined.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change marks this binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this swap hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static XyfunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Hands inflation and attachment to DataBindingUtil, using the layout id from
        // com.king.sysclearning.R.
        return android.databinding.DataBindingUtil.<XyfunnydubItemOwndubListBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_item_owndub_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XyfunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent ViewGroup, and validates the new root in bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_item_owndub_list, null, false), bindingComponent);
    }
    @NonNull
    public static XyfunnydubItemOwndubListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubItemOwndubListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted; a null tag fails too
        // and ends in a RuntimeException.
        if (!"layout/xyfunnydub_item_owndub_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XyfunnydubItemOwndubListBinding(bindingComponent, view);
    }
}
