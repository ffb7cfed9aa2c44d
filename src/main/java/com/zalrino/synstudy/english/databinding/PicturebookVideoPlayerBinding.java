/*
 * Binds the picturebook_video_player layout by mapping its root LinearLayout and five views with
 * ids into fields, with no variables or expressions behind them. Either inflate path ends in bind,
 * which checks the root's layout tag before the constructor maps the views, clears that tag,
 * attaches the binding to the root and marks it dirty. The dirty flags are the only state:
 * invalidateAll sets them and requests a rebind, hasPendingBindings reads them, and
 * executeBindings just clears them.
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

/**
 * Binding for picturebook_video_player. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class PicturebookVideoPlayerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the slot its view lands in, and the constructor reads fields by these
        // slots; the player gif, for example, is slot 1.
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.readers_learn_player_prg_gif, 1);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.readers_learn_loadinglay, 2);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.readers_learn_player_btn, 3);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.readers_playerview, 4);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.video_play_neterror_lay, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout readersLearnLoadinglay;
    @NonNull
    public final android.widget.ImageView readersLearnPlayerBtn;
    @NonNull
    public final android.widget.ImageView readersLearnPlayerPrgGif;
    @NonNull
    public final com.kk.taurus.playerbase.widget.BaseVideoView readersPlayerview;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout videoPlayNeterrorLay;

    public PicturebookVideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five views with ids at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so the tag is free again.
        this.mboundView0.setTag(null);
        // Slots follow sViewsWithIds, not field order: the loading layer is slot 2 while the gif
        // declared after it is slot 1.
        this.readersLearnLoadinglay = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.readersLearnPlayerBtn = (android.widget.ImageView) bindings[3];
        this.readersLearnPlayerPrgGif = (android.widget.ImageView) bindings[1];
        this.readersPlayerview = (com.kk.taurus.playerbase.widget.BaseVideoView) bindings[4];
        this.videoPlayNeterrorLay = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so the rebind is never requested while the monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so a new binding reports pending until
            // executeBindings first clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and any value, null included, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means an invalidation that comes later sets the flags again and
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PicturebookVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PicturebookVideoPlayerBinding>inflate(inflater, com.zalrino.synstudy.english.R.layout.picturebook_video_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PicturebookVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_* params take effect only once it is added
        // to one.
        return bind(inflater.inflate(com.zalrino.synstudy.english.R.layout.picturebook_video_player, null, false), bindingComponent);
    }

    @NonNull
    public static PicturebookVideoPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookVideoPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other tag, or null, throws.
        if (!"layout/picturebook_video_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PicturebookVideoPlayerBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
