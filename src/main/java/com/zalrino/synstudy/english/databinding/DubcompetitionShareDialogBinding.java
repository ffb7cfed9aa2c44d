/*
 * Binds one inflated layout to typed fields: a root PercentRelativeLayout, a top
 * PercentLinearLayout, four PercentRelativeLayout containers that each pair with an ImageView, and
 * a TextView. The static id map decides where mapBindings puts each view, and the constructor
 * casts each array slot into its field. inflate() creates the layout, and bind() validates an
 * existing view by its tag, so both routes end in the constructor. Because no variables are
 * declared, a binding pass only clears the dirty flag.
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
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class DubcompetitionShareDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the linear layout and slot 10 the text view. In between, the four pairs take
        // slots 2/3, 4/5, 6/7 and 8/9, with the container first and its image next. The ids come
        // from two R classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pll_top, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_wechat, 2);
        sViewsWithIds.put(R.id.ib_wechat, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_friend, 4);
        sViewsWithIds.put(R.id.ib_friend, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_qq, 6);
        sViewsWithIds.put(R.id.ib_qq, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_space, 8);
        sViewsWithIds.put(R.id.ib_space, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_cancel, 10);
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
    public final PercentLinearLayout pllTop;
    @NonNull
    public final PercentRelativeLayout prlFriend;
    @NonNull
    public final PercentRelativeLayout prlQq;
    @NonNull
    public final PercentRelativeLayout prlSpace;
    @NonNull
    public final PercentRelativeLayout prlWechat;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    /**
     * Begins at -1, so every bit is dirty, and becomes 1 after invalidateAll and 0 after a pass.
     */
    private long mDirtyFlags = -1;

    public DubcompetitionShareDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 plus ten mapped ids, the highest being 10.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // The assignments follow field order, not slot order. Each index matches the map, for
        // example ibQq comes from slot 7 and prlQq from slot 6.
        this.ibFriend = (((ImageView)bindings[5]));
        this.ibQq = (((ImageView)bindings[7]));
        this.ibSpace = (((ImageView)bindings[9]));
        this.ibWechat = (((ImageView)bindings[3]));
        this.rootLayout = (((PercentRelativeLayout)bindings[0]));
        // Clears the root's plain tag once mapping is complete.
        this.rootLayout.setTag(null);
        this.pllTop = (((PercentLinearLayout)bindings[1]));
        this.prlFriend = (((PercentRelativeLayout)bindings[4]));
        this.prlQq = (((PercentRelativeLayout)bindings[6]));
        this.prlSpace = (((PercentRelativeLayout)bindings[8]));
        this.prlWechat = (((PercentRelativeLayout)bindings[2]));
        this.tvCancel = (((TextView)bindings[10]));
        // Links the root to this binding, then marks it dirty so the first pass is scheduled.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DubcompetitionShareDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return DubcompetitionShareDialogBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionShareDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach flag and returns the binding
        // for this layout.
        return (DubcompetitionShareDialogBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_share_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionShareDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return DubcompetitionShareDialogBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionShareDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and false, and passes the result to bind() for the
        // tag check.
        return DubcompetitionShareDialogBinding.bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_share_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionShareDialogBinding bind(@NonNull final View view) {
        return DubcompetitionShareDialogBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionShareDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only this exact layout tag is accepted. A different or null tag throws a
        // RuntimeException that shows the tag found.
        if ("layout/dubcompetition_share_dialog_0".equals(view.getTag())) {
            return new DubcompetitionShareDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        // The flag write is locked, and the rebind request comes after the lock is released.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is still due. The value is 1 after invalidateAll and 0
            // after executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Snapshots and clears the flags under the lock, and no view is written.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and discards the value.
        return true;
    }
}
