/*
 * Binds the math_activity_video layout: a LinearLayout root plus a BaseVideoView, a
 * SimpleDraweeView, a Button and an inner LinearLayout, each exposed as a public final field.
 * mapBindings places the four id views into slots via sViewsWithIds and the root via its layout
 * tag, and the constructor casts each slot into its field. No expressions are bound, so the flag
 * set by invalidateAll is only cleared by executeBindings. The static inflate and bind methods are
 * the entry points, and bind checks the root tag first.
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
 * Binding for math_activity_video. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class MathActivityVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slots 1 to 4 must match the indices
        // the constructor reads.
        sViewsWithIds.put(com.king.sysclearning.R.id.math_video_playerview, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.video_splash_img, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.videoNetAgainBtn, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.videoNetLay, 4);
    }
    // views
    @NonNull
    public final com.kk.taurus.playerbase.widget.BaseVideoView mathVideoPlayerview;
    /**
     * Kept private; callers reach the root through the base class's getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button videoNetAgainBtn;
    @NonNull
    public final android.widget.LinearLayout videoNetLay;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView videoSplashImg;

    public MathActivityVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, so no field listeners are created.
        super(bindingComponent, root, 0);
        // Length 5 covers slot 0 for the root plus the four id slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the view with that id has a different type in the
        // layout.
        this.mathVideoPlayerview = (com.kk.taurus.playerbase.widget.BaseVideoView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the four child views were located by id rather
        // than by tag; a second bind on the root would then fail.
        this.mboundView0.setTag(null);
        this.videoNetAgainBtn = (android.widget.Button) bindings[3];
        this.videoNetLay = (android.widget.LinearLayout) bindings[4];
        this.videoSplashImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One bit marks the binding dirty, since there are no variables; requestRebind runs after the
     * lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings zeroes the flags.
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
     * Reads and zeroes the flags under one lock; the views keep whatever state the layout and
     * callers give them.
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
    public static MathActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout by id and builds the binding, attaching to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static MathActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MathActivityVideoBinding>inflate(inflater, com.king.sysclearning.R.layout.math_activity_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MathActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against one, and
     * validates the view through bind.
     */
    @NonNull
    public static MathActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.math_activity_video, null, false), bindingComponent);
    }

    @NonNull
    public static MathActivityVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MathActivityVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries the tag; a null or foreign tag throws, and the message
        // shows what was found.
        if (!"layout/math_activity_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MathActivityVideoBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
