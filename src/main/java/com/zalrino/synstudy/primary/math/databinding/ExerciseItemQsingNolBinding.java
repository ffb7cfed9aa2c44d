/*
 * Wraps an inflated question item holding a text group, a tag text and a content text in a content
 * layout, and an image group with a tag text, a content image and a check image. Its id-to-slot
 * table and fields match the image variant of this item, so the same field names reach the same
 * kinds of views whichever layout was inflated. Each static inflate or bind path ends in the
 * constructor, which fills a seven-slot array and assigns the fields. The flag methods only track
 * a pending rebind, since no data is bound.
 */
package com.zalrino.synstudy.primary.math.databinding;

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
 * Binding for exercise_item_qsing_nol. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ExerciseItemQsingNolBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Root takes slot 0, so the six ids take slots 1 to 6; for example, qsing_nol_contentlay
        // maps to slot 3 and ends up in qsingNolContentlay.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.qsing_nol_tag_txt, 1);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.qsing_nol_content_txt, 2);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.qsing_nol_contentlay, 3);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.qsing_img_tag_txt, 4);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.qsing_img_content_img, 5);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.qsing_img_check, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView qsingImgCheck;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView qsingImgContentImg;
    @NonNull
    public final android.widget.TextView qsingImgTagTxt;
    @NonNull
    public final android.widget.TextView qsingNolContentTxt;
    @NonNull
    public final android.widget.LinearLayout qsingNolContentlay;
    @NonNull
    public final android.widget.TextView qsingNolTagTxt;

    public ExerciseItemQsingNolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so the count passed to the base class is zero.
        super(bindingComponent, root, 0);
        // Array length 7 equals one root slot plus the six registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag frees it for callers, and a second bind on this view then
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.qsingImgCheck = (android.widget.ImageView) bindings[6];
        // Throws ClassCastException if the view with this id in the layout is not a drawee view.
        this.qsingImgContentImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.qsingImgTagTxt = (android.widget.TextView) bindings[4];
        this.qsingNolContentTxt = (android.widget.TextView) bindings[2];
        // Slot 3 is the layout around the content text in slot 2.
        this.qsingNolContentlay = (android.widget.LinearLayout) bindings[3];
        this.qsingNolTagTxt = (android.widget.TextView) bindings[1];
        // Records this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the initial all-ones flags to the single bit used.
                mDirtyFlags = 0x1L;
        }
        // Defers the pass to a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since no field is observed, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent invalidateAll from being lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExerciseItemQsingNolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the global default component, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseItemQsingNolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The view is added to root only when attachToRoot is true and root is non-null.
        return DataBindingUtil.<ExerciseItemQsingNolBinding>inflate(inflater, com.zalrino.synstudy.primary.math.R.layout.exercise_item_qsing_nol, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExerciseItemQsingNolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseItemQsingNolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root's layout params go unresolved; the view still goes through
        // bind's tag check.
        return bind(inflater.inflate(com.zalrino.synstudy.primary.math.R.layout.exercise_item_qsing_nol, null, false), bindingComponent);
    }

    @NonNull
    public static ExerciseItemQsingNolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseItemQsingNolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from exercise_item_qsing_nol or already stripped of its
        // tag, by throwing.
        if (!"layout/exercise_item_qsing_nol_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseItemQsingNolBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
