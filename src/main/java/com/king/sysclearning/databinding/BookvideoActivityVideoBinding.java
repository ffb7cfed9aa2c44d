/*
 * Binds the bookvideo_activity_video layout with no variables. Its root LinearLayout holds a video
 * player view, a splash image, and a network-error panel with a retry button and a close text. A
 * factory method inflates or accepts the tree. The constructor then maps five id-bearing views
 * into typed public fields and marks the binding dirty. executeBindings only clears that mark, so
 * callers drive all of these views directly through the fields.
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
 * Binding for bookvideo_activity_video. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class BookvideoActivityVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order is videoNetLay 1, videoNetAgainBtn 2, videoNetClose 3, videoSplashImg 4,
        // bookVideoPlayerview 5. The array index in each cast below must match these numbers.
        sViewsWithIds.put(com.king.sysclearning.R.id.videoNetLay, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.videoNetAgainBtn, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.videoNetClose, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.videoSplashImg, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.bookVideoPlayerview, 5);
    }
    // views
    @NonNull
    public final com.kk.taurus.playerbase.widget.BaseVideoView bookVideoPlayerview;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button videoNetAgainBtn;
    @NonNull
    public final android.widget.TextView videoNetClose;
    @NonNull
    public final android.widget.LinearLayout videoNetLay;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView videoSplashImg;

    public BookvideoActivityVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 0, means there are no observable fields, so onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five mapped views at 1 to 5. A view whose class in the
        // layout differs from its cast throws a ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bookVideoPlayerview = (com.kk.taurus.playerbase.widget.BaseVideoView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tag is cleared once read, so bind will reject this same root if it is passed
        // again.
        this.mboundView0.setTag(null);
        this.videoNetAgainBtn = (android.widget.Button) bindings[2];
        this.videoNetClose = (android.widget.TextView) bindings[3];
        // The retry button and close text from slots 2 and 3 are read from the layout alongside
        // this panel at slot 1.
        this.videoNetLay = (android.widget.LinearLayout) bindings[1];
        this.videoSplashImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        // Stores the binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with 0x1, the only bit used, and schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending stays true until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both arguments are ignored; the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock; no view property is set, because the layout has
     * no expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BookvideoActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookvideoActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BookvideoActivityVideoBinding>inflate(inflater, com.king.sysclearning.R.layout.bookvideo_activity_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BookvideoActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then checks the tag through bind, so the caller must
     * attach the returned root.
     */
    @NonNull
    public static BookvideoActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.bookvideo_activity_video, null, false), bindingComponent);
    }

    @NonNull
    public static BookvideoActivityVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding only for a view whose plain tag is this layout's marker; otherwise it
     * throws a RuntimeException that includes the tag it found.
     */
    @NonNull
    public static BookvideoActivityVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/bookvideo_activity_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookvideoActivityVideoBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
