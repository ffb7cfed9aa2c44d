/*
 * Data-binding class for exercise_item_answer that only looks up views. The static table maps five
 * view ids to slots 1 to 5 of the bindings array; mapBindings puts the root LinearLayout in slot
 * 0, and the constructor casts each slot into its field. There are no variables, so the dirty-flag
 * methods only set, test and clear mDirtyFlags. mDirtyFlags starts with every bit set. The
 * parentless inflate overloads go through bind, which checks the root's layout tag first.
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
 * Binding for exercise_item_answer. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ExerciseItemAnswerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value is the slot in the bindings array the constructor reads. Example:
        // answer_title_img ends up in bindings[1].
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.answer_title_img, 1);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.answer_aninsly, 2);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.answer_contain, 3);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.answer_title, 4);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.answer_title_items, 5);
    }
    // views
    @NonNull
    public final com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView answerAninsly;
    @NonNull
    public final com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView answerContain;
    @NonNull
    public final com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView answerTitle;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView answerTitleImg;
    @NonNull
    public final com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView answerTitleItems;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExerciseItemAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.answerAninsly = (com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView) bindings[2];
        this.answerContain = (com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView) bindings[3];
        this.answerTitle = (com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView) bindings[4];
        this.answerTitleImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.answerTitleItems = (com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared once the views are mapped. setRootTag then links this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough with no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted, nothing is stored and the result is
        // always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock; nothing is bound from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExerciseItemAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseItemAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This overload goes through DataBindingUtil rather than bind.
        return DataBindingUtil.<ExerciseItemAnswerBinding>inflate(inflater, com.zalrino.synstudy.primary.math.R.layout.exercise_item_answer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExerciseItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseItemAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no layout params from one.
        return bind(inflater.inflate(com.zalrino.synstudy.primary.math.R.layout.exercise_item_answer, null, false), bindingComponent);
    }

    @NonNull
    public static ExerciseItemAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseItemAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout's tag passes. Any other tag, including null,
        // throws.
        if (!"layout/exercise_item_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseItemAnswerBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
