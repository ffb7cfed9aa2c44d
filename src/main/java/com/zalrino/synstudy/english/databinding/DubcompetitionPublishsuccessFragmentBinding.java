/*
 * Binds one inflated layout to typed fields: a root PercentRelativeLayout, one ImageView, and four
 * PercentRelativeLayout containers that each pair with an ImageView. The static id map tells
 * mapBindings which slot each view lands in, and the constructor turns that array into named
 * fields. inflate() and bind() both end in the constructor, and bind() first checks the view's
 * layout tag. The layout carries no variables, so each binding pass only resets the dirty flag.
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

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class DubcompetitionPublishsuccessFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the single image. The pairs follow with the container first and its image
        // next: 2/3, 4/5, 6/7 and 8/9. The ids come from two R classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_wechat, 2);
        sViewsWithIds.put(R.id.ib_wechat, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_friend, 4);
        sViewsWithIds.put(R.id.ib_friend, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_qq, 6);
        sViewsWithIds.put(R.id.ib_qq, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_space, 8);
        sViewsWithIds.put(R.id.ib_space, 9);
    }

    @NonNull
    public final ImageView ibFriend;
    @NonNull
    public final ImageView ibQq;
    @NonNull
    public final ImageView ibSpace;
    @NonNull
    public final ImageView ibWechat;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final PercentRelativeLayout prlFriend;
    @NonNull
    public final PercentRelativeLayout prlQq;
    @NonNull
    public final PercentRelativeLayout prlSpace;
    @NonNull
    public final PercentRelativeLayout prlWechat;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    /**
     * All bits are set at the start. The constructor's invalidateAll leaves it at 1 until a pass
     * zeroes it.
     */
    private long mDirtyFlags = -1;

    public DubcompetitionPublishsuccessFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus nine mapped ids. If a size is smaller than the highest
        // mapped index plus one, there is no slot for that view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The fields are filled in declaration order, not slot order. Each cast index matches the
        // map above, for example ibFriend comes from slot 5 and prlFriend from slot 4.
        this.ibFriend = (((ImageView)bindings[5]));
        this.ibQq = (((ImageView)bindings[7]));
        this.ibSpace = (((ImageView)bindings[9]));
        this.ibWechat = (((ImageView)bindings[3]));
        this.ivImg = (((ImageView)bindings[1]));
        this.rootLayout = (((PercentRelativeLayout)bindings[0]));
        // Clears the root's plain tag once mapping is done.
        this.rootLayout.setTag(null);
        this.prlFriend = (((PercentRelativeLayout)bindings[4]));
        this.prlQq = (((PercentRelativeLayout)bindings[6]));
        this.prlSpace = (((PercentRelativeLayout)bindings[8]));
        this.prlWechat = (((PercentRelativeLayout)bindings[2]));
        // Records this binding on the root view before the first invalidation requests a pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DubcompetitionPublishsuccessFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return DubcompetitionPublishsuccessFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionPublishsuccessFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil so the parent and attachToRoot are applied during inflation and the
        // binding for this layout is returned.
        return (DubcompetitionPublishsuccessFragmentBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_publishsuccess_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionPublishsuccessFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return DubcompetitionPublishsuccessFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionPublishsuccessFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then requires the result to pass the tag check in bind().
        return DubcompetitionPublishsuccessFragmentBinding.bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_publishsuccess_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionPublishsuccessFragmentBinding bind(@NonNull final View view) {
        return DubcompetitionPublishsuccessFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionPublishsuccessFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A mismatched or missing tag ends in a RuntimeException that prints the tag actually
        // found.
        if ("layout/dubcompetition_publishsuccess_fragment_0".equals(view.getTag())) {
            return new DubcompetitionPublishsuccessFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        // The lock orders this write against hasPendingBindings and executeBindings. The rebind is
        // requested after the lock is released.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is still owed. The value is 1 after invalidateAll and 0
            // after executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Takes and clears the flags in one locked step. No view is written, because the
            // layout binds no expressions.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Claims any variable id without keeping its value.
        return true;
    }
}
