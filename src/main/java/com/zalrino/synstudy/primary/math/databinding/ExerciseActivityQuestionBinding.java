/*
 * Data binding for exercise_activity_question, a percent-based layout holding a toolbar include,
 * an empty-state view, paging controls (progress bar, left and right text buttons, index text), a
 * question ViewPager, and a KeyboardView in a container with an ImageButton. It declares no
 * variables; its fields expose the views, and its only live behavior is passing invalidation,
 * pending checks, the lifecycle owner and rebinding on to the included toolbar. In mDirtyFlags,
 * bit 0 records a toolbar change and bit 1 is the bit invalidateAll sets. The inflate and bind
 * factories check the root view's layout tag before constructing.
 */
package com.zalrino.synstudy.primary.math.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.synstudy.primary.math.BR;

public class ExerciseActivityQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots; the root at index 0 includes the toolbar layout into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"pmfunction_layout_toolbar"},
            new int[] {2},
            new int[] {com.zalrino.synstudy.primary.math.R.layout.pmfunction_layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by ID go into fixed slots. The three keyboard entries take their IDs from
        // com.king.sysclearning.R, and the rest come from the math module's R.
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.exercise_question_empty, 1);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.question_control_lay, 3);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.question_page_progress, 4);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.question_page_leftBtn, 5);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.question_page_rightBtn, 6);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.question_page_index, 7);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.exercise_question_viewPager, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.question_keybord_lay, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.question_keybord_view, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.question_keybord_down, 11);
    }
    // views
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout exerciseMainLay;
    @Nullable
    public final android.view.View exerciseQuestionEmpty;
    @NonNull
    public final android.support.v4.view.ViewPager exerciseQuestionViewPager;
    @NonNull
    public final android.widget.ImageButton questionKeybordDown;
    @NonNull
    public final com.king.percent.support.PercentFrameLayout questionKeybordLay;
    @NonNull
    public final android.inputmethodservice.KeyboardView questionKeybordView;
    @NonNull
    public final android.widget.RelativeLayout questionControlLay;
    @NonNull
    public final android.widget.TextView questionPageIndex;
    @NonNull
    public final android.widget.TextView questionPageLeftBtn;
    @NonNull
    public final android.widget.ProgressBar questionPageProgress;
    @NonNull
    public final android.widget.TextView questionPageRightBtn;
    @Nullable
    public final com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbarBinding pmfunctionToolbar;

    public ExerciseActivityQuestionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field ID, 0, for the included toolbar, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Slots: 0 root, 1 empty view, 2 toolbar binding, 3 control bar, 4 progress bar, 5 left
        // button, 6 right button, 7 index text, 8 ViewPager, 9 keyboard container, 10
        // KeyboardView, 11 ImageButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.exerciseMainLay = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // The root alone was found by tag; the other views were found by ID, so only the root's
        // tag is cleared.
        this.exerciseMainLay.setTag(null);
        this.exerciseQuestionEmpty = (android.view.View) bindings[1];
        this.exerciseQuestionViewPager = (android.support.v4.view.ViewPager) bindings[8];
        this.pmfunctionToolbar = (com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.pmfunctionToolbar);
        this.questionControlLay = (android.widget.RelativeLayout) bindings[3];
        this.questionKeybordDown = (android.widget.ImageButton) bindings[11];
        this.questionKeybordLay = (com.king.percent.support.PercentFrameLayout) bindings[9];
        this.questionKeybordView = (KeyboardView) bindings[10];
        this.questionPageIndex = (android.widget.TextView) bindings[7];
        this.questionPageLeftBtn = (android.widget.TextView) bindings[5];
        this.questionPageProgress = (android.widget.ProgressBar) bindings[4];
        this.questionPageRightBtn = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Marks the binding and the toolbar dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: bit 1 is set and any pending bit 0 is dropped before the
                // toolbar invalidates itself.
                mDirtyFlags = 0x2L;
        }
        pmfunctionToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags first, then the toolbar; either one pending makes this binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pmfunctionToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every ID is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the toolbar observes the same lifecycle.
        pmfunctionToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ID 0, the toolbar, is handled; any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePmfunctionToolbar((com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePmfunctionToolbar(com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbarBinding PmfunctionToolbar, int fieldId) {
        // A whole-object change (BR._all) sets bit 0 and returns true; other field IDs return
        // false and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change that arrives during the rebind sets
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included toolbar has bindings to run.
        executeBindingsOn(pmfunctionToolbar);
    }

    @NonNull
    public static ExerciseActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates exercise_activity_question and returns the binding made for its
        // root, cast to this class.
        return (ExerciseActivityQuestionBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.exercise_activity_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExerciseActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind keeps the tag check in the path.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.exercise_activity_question, null, false), bindingComponent);
    }
    @NonNull
    public static ExerciseActivityQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseActivityQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/exercise_activity_question_0" is accepted; any other tag, or
        // no tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/exercise_activity_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseActivityQuestionBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pmfunctionToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
