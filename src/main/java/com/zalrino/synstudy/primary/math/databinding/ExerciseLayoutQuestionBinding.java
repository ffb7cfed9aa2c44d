/*
 * Wraps an inflated question page: a scrolling area with a main title text, a sub title in a
 * PmfunctionBaseWebView inside its own layout, a title image, an option container, and a nested
 * answer binding from an included layout. The constructor fills a nine-slot array in which the
 * included layout's binding arrives as an object, not a view, and links it as a contained binding.
 * Every static inflate or bind overload ends in that constructor after bind checks the root's tag.
 * The flag methods only track a pending rebind for this binding, since no data is bound here.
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
 * Binding for exercise_layout_question. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ExerciseLayoutQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 for the root, 1 to 6 for the ids below, 7 for the view that holds the
        // include, and 8 for the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 7 contains the exercise_item_answer include, and its binding is placed
        // in slot 8.
        sIncludes.setIncludes(7,
            new String[] {"exercise_item_answer"},
            new int[] {8},
            new int[] {com.zalrino.synstudy.primary.math.R.layout.exercise_item_answer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.question_title_main, 1);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.question_title_sub, 2);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.question_title_sublay, 3);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.question_title_dimg, 4);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.question_option_content, 5);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.question_scrollview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.zalrino.synstudy.primary.math.databinding.ExerciseItemAnswerBinding questionAnalysis;
    @NonNull
    public final android.widget.LinearLayout questionOptionContent;
    @NonNull
    public final android.widget.ScrollView questionScrollview;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView questionTitleDimg;
    @NonNull
    public final android.widget.TextView questionTitleMain;
    @NonNull
    public final com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView questionTitleSub;
    @NonNull
    public final android.widget.LinearLayout questionTitleSublay;

    public ExerciseLayoutQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked at this level.
        super(bindingComponent, root, 0);
        // Both tables feed one pass over the tree, so ids and the include are resolved together.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 8 holds a ready-made ExerciseItemAnswerBinding, not a view, so it is cast to the
        // binding type.
        this.questionAnalysis = (com.zalrino.synstudy.primary.math.databinding.ExerciseItemAnswerBinding) bindings[8];
        // Makes this binding the container of the answer binding, so rebind requests from the
        // answer binding are routed through this one.
        setContainedBinding(this.questionAnalysis);
        // The option container sits in slot 5; callers add option views to it themselves.
        this.questionOptionContent = (android.widget.LinearLayout) bindings[5];
        this.questionScrollview = (android.widget.ScrollView) bindings[6];
        this.questionTitleDimg = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.questionTitleMain = (android.widget.TextView) bindings[1];
        // Slot 2 is a PmfunctionBaseWebView, and the cast fails if the layout uses another class
        // at that id.
        this.questionTitleSub = (com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseWebView) bindings[2];
        this.questionTitleSublay = (android.widget.LinearLayout) bindings[3];
        // Associates this binding with the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the all-ones start value to the single bit in use.
                mDirtyFlags = 0x1L;
        }
        // Queues a pass for a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own flags until its executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock keeps a concurrent invalidateAll from being lost
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExerciseLayoutQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseLayoutQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil attaches the view only when attachToRoot is true and root is present.
        return DataBindingUtil.<ExerciseLayoutQuestionBinding>inflate(inflater, com.zalrino.synstudy.primary.math.R.layout.exercise_layout_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExerciseLayoutQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseLayoutQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout params are not resolved against a container;
        // bind then checks the tag.
        return bind(inflater.inflate(com.zalrino.synstudy.primary.math.R.layout.exercise_layout_question, null, false), bindingComponent);
    }

    @NonNull
    public static ExerciseLayoutQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseLayoutQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root came from exercise_layout_question and still carries its original
        // tag.
        if (!"layout/exercise_layout_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseLayoutQuestionBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
