/*
 * Holds typed references to the sixteen identified views of the follow-read screen layout and to
 * its root, so callers reach them without findViewById. The static table gives each view id a
 * slot. The constructor has the data binding runtime fill a 17-slot array from the view tree and
 * casts each slot into a field. No variables are declared, so a binding pass only clears the dirty
 * flag. The inflate and bind overloads create instances, and bind rejects any view whose tag is
 * not this layout's root tag.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteCircleBarView;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;

public class ReadreciteFollowReadActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ReadreciteCircleBarView cbvRead;
    @NonNull
    public final ExtDraweeView edvPlayback;
    @NonNull
    public final ExtDraweeView edvRead;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final ImageView imgScore;
    /**
     * The root view in slot 0, kept private because it is only needed here to clear its tag.
     */
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout prlContent;
    @NonNull
    public final PercentRelativeLayout prlRead;
    @NonNull
    public final PercentRelativeLayout prlToolbar;
    @NonNull
    public final PercentRelativeLayout readlayout;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPlayback;
    @NonNull
    public final TextView tvReadNum;
    @NonNull
    public final TextView tvTitle;
    /**
     * A value of 1 means a binding pass is pending; 0 means the last pass has run.
     */
    private long mDirtyFlags;

    static {
        // Slots 1 to 16 follow these entries; the highest slot plus one gives the array size 17
        // used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prl_toolbar, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_complete, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_content, 5);
        sViewsWithIds.put(R.id.tv_readNum, 6);
        sViewsWithIds.put(R.id.imgScore, 7);
        sViewsWithIds.put(R.id.tvContent, 8);
        sViewsWithIds.put(R.id.readlayout, 9);
        sViewsWithIds.put(R.id.prl_read, 10);
        sViewsWithIds.put(R.id.cbv_read, 11);
        sViewsWithIds.put(R.id.edv_read, 12);
        sViewsWithIds.put(R.id.imgLeft, 13);
        sViewsWithIds.put(R.id.imgRight, 14);
        sViewsWithIds.put(R.id.edv_playback, 15);
        sViewsWithIds.put(R.id.tv_playback, 16);
    }

    public ReadreciteFollowReadActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Marks every bit dirty before any field is set; invalidateAll at the end narrows this to
        // the single bit the class uses.
        this.mDirtyFlags = -1;
        // Walks the tree under root once, placing the root at slot 0 and each view listed in
        // sViewsWithIds at its slot. The casts below rely on those slots holding the view types
        // the layout declares.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.cbvRead = (ReadreciteCircleBarView) bindings[11];
        this.edvPlayback = (ExtDraweeView) bindings[15];
        this.edvRead = (ExtDraweeView) bindings[12];
        this.ibBack = (ImageButton) bindings[2];
        this.imgLeft = (ImageView) bindings[13];
        this.imgRight = (ImageView) bindings[14];
        this.imgScore = (ImageView) bindings[7];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so passing this same root to bind again fails
        // the tag test.
        this.mboundView0.setTag(null);
        this.prlContent = (PercentRelativeLayout) bindings[5];
        this.prlRead = (PercentRelativeLayout) bindings[10];
        this.prlToolbar = (PercentRelativeLayout) bindings[1];
        this.readlayout = (PercentRelativeLayout) bindings[9];
        this.tvComplete = (TextView) bindings[4];
        this.tvContent = (TextView) bindings[8];
        this.tvPlayback = (TextView) bindings[16];
        this.tvReadNum = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Queues the first binding pass; with no variables, that pass only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock executeBindings uses when it reads and clears this
            // field.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since this binding has no variables.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flag. There are no expressions to evaluate, so the value read
            // goes unused.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static ReadreciteFollowReadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteFollowReadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding; attachToRoot decides
        // whether the result is added to root.
        return DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.readrecite_follow_read_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteFollowReadActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteFollowReadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent-derived layout params are applied, then goes
        // through bind for the tag check.
        return ReadreciteFollowReadActivityBinding.bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_follow_read_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteFollowReadActivityBinding bind(@NonNull View view) {
        return ReadreciteFollowReadActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteFollowReadActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from this layout carries this tag. A view from another
        // layout throws here, and so does a root already bound, whose tag is now null; the message
        // then ends in "null".
        if (!"layout/readrecite_follow_read_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteFollowReadActivityBinding(bindingComponent, view);
    }
}
