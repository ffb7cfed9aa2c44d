/*
 * Finds the eight id-tagged views of a preview_play_activity screen, including a BaseVideoView,
 * and exposes them as typed public final fields next to the private root LinearLayout. The static
 * table sViewsWithIds fixes which array slot each id lands in, and the constructor reads the array
 * that mapBindings returns using those same slot numbers. All factories end in the constructor,
 * and bind first checks the root's layout tag. Because the layout has no variables or expressions,
 * a rebind only clears the dirty-flag word, and every read or write of that word synchronizes on
 * the instance.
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
 * Binding for preview_play_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class PreviewPlayActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 are assigned here; slot 0 stays for the root, so the numbers must stay
        // unique and below the array size given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_txt_content, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_btn_next, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_txt_watchvideo, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_main_next_left, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_txt_studysentences, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_main_next_right, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_txt_studywords, 7);
        // The video view gets the highest slot, 8, which is why nine slots are requested below.
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_video, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button previewBtnNext;
    @NonNull
    public final android.widget.ImageView previewMainNextLeft;
    @NonNull
    public final android.widget.ImageView previewMainNextRight;
    @NonNull
    public final android.widget.TextView previewTxtContent;
    @NonNull
    public final android.widget.TextView previewTxtStudysentences;
    @NonNull
    public final android.widget.TextView previewTxtStudywords;
    @NonNull
    public final android.widget.TextView previewTxtWatchvideo;
    @NonNull
    public final com.kk.taurus.playerbase.widget.BaseVideoView previewVideo;

    public PreviewPlayActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine is the root plus the eight id-mapped views; raising a slot number in the table
        // without raising this count would leave that slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each field reads the slot its id was given above, for example the next button from slot
        // 2 and the content text from slot 1; a cast fails if the layout changes a view's type.
        this.previewBtnNext = (android.widget.Button) bindings[2];
        this.previewMainNextLeft = (android.widget.ImageView) bindings[4];
        this.previewMainNextRight = (android.widget.ImageView) bindings[6];
        this.previewTxtContent = (android.widget.TextView) bindings[1];
        this.previewTxtStudysentences = (android.widget.TextView) bindings[5];
        this.previewTxtStudywords = (android.widget.TextView) bindings[7];
        this.previewTxtWatchvideo = (android.widget.TextView) bindings[3];
        // Cast to the player-base BaseVideoView class, so the view with this id in the layout must
        // be of that type.
        this.previewVideo = (com.kk.taurus.playerbase.widget.BaseVideoView) bindings[8];
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones starting value; hasPendingBindings stays true until
                // executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // Ignores the id and value and reports success in every case.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and reset share one lock, so a concurrent invalidateAll either lands before
            // the swap or stays pending after it.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PreviewPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates into the given parent when one is passed
        // and returns the matching binding type.
        return DataBindingUtil.<PreviewPlayActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.preview_play_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PreviewPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent-dependent layout parameters on the root are not
        // applied before bind wraps the view.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.preview_play_activity, null, false), bindingComponent);
    }

    @NonNull
    public static PreviewPlayActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewPlayActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for preview_play_activity passes; a null or foreign tag ends in a
        // RuntimeException naming that tag.
        if (!"layout/preview_play_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PreviewPlayActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
