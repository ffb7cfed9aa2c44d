/*
 * Binds typed references to the 22 views of the preview_studyword_activity layout: the root plus
 * the 21 views listed in the static table. Callers get direct field access instead of repeated
 * view lookups. Every inflate overload and bind() ends in the constructor. The constructor maps
 * the view tree into an array indexed by that table and casts each slot into a field. No variables
 * or expressions are bound, so the only mutable state is a dirty-flag word that invalidateAll sets
 * and executeBindings clears.
 */
package com.zalrino.synstudy.english.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalrino.synstudy.english.R;

public class PreviewStudywordActivityBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
     * so slots run 1 to 21 and the constructor must ask for 22. Adding a view needs a new slot
     * here, a larger size there and a new cast.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tempview1, 1);
        sViewsWithIds.put(R.id.preview_studyword_image, 2);
        sViewsWithIds.put(R.id.preview_studyword_txt_index, 3);
        sViewsWithIds.put(R.id.preview_studyword_view_right, 4);
        sViewsWithIds.put(R.id.preview_studyword_view_left, 5);
        sViewsWithIds.put(R.id.preview_studyword_view_top, 6);
        sViewsWithIds.put(R.id.preview_studyword_view_bottom, 7);
        sViewsWithIds.put(R.id.tempview2, 8);
        sViewsWithIds.put(R.id.preview_studyword_image_example, 9);
        sViewsWithIds.put(R.id.tempview5, 10);
        sViewsWithIds.put(R.id.preview_studyword_imgview_playsound, 11);
        sViewsWithIds.put(R.id.preview_studyword_txt_word, 12);
        sViewsWithIds.put(R.id.preview_studyword_view_word_text, 13);
        sViewsWithIds.put(R.id.templayout1, 14);
        sViewsWithIds.put(R.id.preview_txt_watchvideo, 15);
        sViewsWithIds.put(R.id.preview_main_next_left, 16);
        sViewsWithIds.put(R.id.preview_txt_studysentences, 17);
        sViewsWithIds.put(R.id.preview_main_next_right, 18);
        sViewsWithIds.put(R.id.preview_txt_studywords, 19);
        sViewsWithIds.put(R.id.preview_studyword_btn_next, 20);
        sViewsWithIds.put(R.id.preview_btn_next_module, 21);
    }
    // views
    @NonNull
    public final android.widget.Button previewBtnNextModule;
    @NonNull
    public final android.widget.ImageView previewMainNextLeft;
    @NonNull
    public final android.widget.ImageView previewMainNextRight;
    @NonNull
    public final android.widget.ImageView previewStudywordBtnNext;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView previewStudywordImage;
    @NonNull
    public final android.widget.ImageView previewStudywordImageExample;
    @NonNull
    public final android.widget.ImageView previewStudywordImgviewPlaysound;
    @NonNull
    public final android.widget.TextView previewStudywordTxtIndex;
    @NonNull
    public final android.widget.TextView previewStudywordTxtWord;
    @NonNull
    public final android.widget.ImageView previewStudywordViewBottom;
    @NonNull
    public final android.widget.ImageView previewStudywordViewLeft;
    @NonNull
    public final android.widget.ImageView previewStudywordViewRight;
    @NonNull
    public final android.widget.ImageView previewStudywordViewTop;
    @NonNull
    public final android.widget.TextView previewStudywordViewWordText;
    @NonNull
    public final android.widget.TextView previewTxtStudysentences;
    @NonNull
    public final android.widget.TextView previewTxtStudywords;
    @NonNull
    public final android.widget.TextView previewTxtWatchvideo;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout templayout1;
    @NonNull
    public final android.widget.ImageView tempview1;
    @NonNull
    public final android.view.View tempview2;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout tempview5;

    /**
     * The root percent layout, held privately in slot 0 of the bindings array.
     */
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 1. Any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public PreviewStudywordActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and places each id-bearing view at the slot sViewsWithIds
        // gives it. The casts below throw ClassCastException if the layout declares a view of
        // another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the layout tag on the root, so a second bind() on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.previewBtnNextModule = (android.widget.Button) bindings[21];
        this.previewMainNextLeft = (android.widget.ImageView) bindings[16];
        this.previewMainNextRight = (android.widget.ImageView) bindings[18];
        this.previewStudywordBtnNext = (android.widget.ImageView) bindings[20];
        this.previewStudywordImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.previewStudywordImageExample = (android.widget.ImageView) bindings[9];
        this.previewStudywordImgviewPlaysound = (android.widget.ImageView) bindings[11];
        this.previewStudywordTxtIndex = (android.widget.TextView) bindings[3];
        this.previewStudywordTxtWord = (android.widget.TextView) bindings[12];
        this.previewStudywordViewBottom = (android.widget.ImageView) bindings[7];
        this.previewStudywordViewLeft = (android.widget.ImageView) bindings[5];
        this.previewStudywordViewRight = (android.widget.ImageView) bindings[4];
        this.previewStudywordViewTop = (android.widget.ImageView) bindings[6];
        this.previewStudywordViewWordText = (android.widget.TextView) bindings[13];
        this.previewTxtStudysentences = (android.widget.TextView) bindings[17];
        this.previewTxtStudywords = (android.widget.TextView) bindings[19];
        this.previewTxtWatchvideo = (android.widget.TextView) bindings[15];
        this.templayout1 = (com.king.percent.support.PercentLinearLayout) bindings[14];
        this.tempview1 = (android.widget.ImageView) bindings[1];
        this.tempview2 = (android.view.View) bindings[8];
        this.tempview5 = (com.king.percent.support.PercentRelativeLayout) bindings[10];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so any scheduled rebind works on a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write with the read-and-clear in executeBindings. Without it, an
        // invalidation racing a rebind could be lost.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until executeBindings zeroes the flags. No
     * child bindings exist, so only this object's flags are checked.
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
     * Returns true for any id and value and stores nothing, since no field here holds a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor registers zero observed fields, so no field change can ever call for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step keeps an invalidateAll from slipping in between.
        // After this, hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default binding component; the parent and attach flag pass through unchanged.
     */
    public static @NonNull PreviewStudywordActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and returns its binding of this type. The layout
     * resource comes from a different R class than most ids in the table.
     */
    public static @NonNull PreviewStudywordActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PreviewStudywordActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.preview_studyword_activity, root, attachToRoot, bindingComponent);
    }
    public static @NonNull PreviewStudywordActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, so the root's layout parameters are not resolved
     * against any parent. The detached root is then bound.
     */
    public static @NonNull PreviewStudywordActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.preview_studyword_activity, null, false), bindingComponent);
    }
    public static @NonNull PreviewStudywordActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull PreviewStudywordActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/preview_studyword_activity_0" is accepted. Any other tag,
        // including null, throws. For example, a view already bound once has a null tag and is
        // refused.
        if (!"layout/preview_studyword_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PreviewStudywordActivityBinding(bindingComponent, view);
    }
}
