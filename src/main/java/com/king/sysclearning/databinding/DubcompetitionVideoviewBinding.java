/*
 * Binds the dubcompetition_videoview layout: a LinearLayout root holding a video view, a cover
 * image, play and full-screen buttons, a load progress bar, a progress label and a seek bar. Each
 * of those seven views is exposed as a public field. The static id map tells mapBindings which
 * array slot each id lands in, and the constructor casts each slot to its widget type. There are
 * no variables, so whoever holds the fields must drive playback and seeking, and the dirty flag
 * only tracks whether the queued rebind has run.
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
 * Binding for dubcompetition_videoview. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class DubcompetitionVideoviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is reserved for the tagged root. The seven ids
        // fill slots 1 to 7 in the order they are put here.
        sViewsWithIds.put(com.king.sysclearning.R.id.surface_vedio, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.sdv_vedio_img, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_play, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.pb_load, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_full_screen, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_progress, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.seekbar_progress, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageButton ibFullScreen;
    @NonNull
    public final android.widget.ImageButton ibPlay;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pbLoad;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvVedioImg;
    @NonNull
    public final android.widget.SeekBar seekbarProgress;
    @NonNull
    public final android.widget.VideoView surfaceVedio;
    @NonNull
    public final android.widget.TextView tvProgress;

    public DubcompetitionVideoviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 8 covers the root plus the seven mapped ids. It must stay one more than the
        // highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast must match the widget type the layout declares for that id. For example, slot
        // 5 is ib_full_screen, so anything that is not an ImageButton there throws
        // ClassCastException during construction.
        this.ibFullScreen = (android.widget.ImageButton) bindings[5];
        this.ibPlay = (android.widget.ImageButton) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoad = (android.widget.ProgressBar) bindings[4];
        // SimpleDraweeView comes from an external image library, which must be on the classpath
        // for this layout to inflate and for this cast to resolve.
        this.sdvVedioImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.seekbarProgress = (android.widget.SeekBar) bindings[7];
        this.surfaceVedio = (android.widget.VideoView) bindings[1];
        this.tvProgress = (android.widget.TextView) bindings[6];
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues the first executeBindings. Until that runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it inline, so
        // several invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is nonzero in two cases: the all-ones starting value, or the bit set by
            // invalidateAll. Only executeBindings brings it back to 0.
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
        // With zero observable fields registered in the super call, there is nothing whose change
        // should trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. No view updates follow because
            // the layout declares no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DubcompetitionVideoviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionVideoviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated view.
        // When it is true, the inflated view is added to root.
        return DataBindingUtil.<DubcompetitionVideoviewBinding>inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_videoview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionVideoviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's own layout attributes are not resolved against
        // any container before bind wraps it.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_videoview, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionVideoviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionVideoviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly layout/dubcompetition_videoview_0 passes. A child view
        // or a view from another layout throws, with the tag it found in the message.
        if (!"layout/dubcompetition_videoview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DubcompetitionVideoviewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
