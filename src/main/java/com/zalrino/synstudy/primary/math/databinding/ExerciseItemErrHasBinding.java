/*
 * Wraps an inflated item view that holds a count text and a button under a linear root, and gives
 * typed access to those three views. Every static inflate and bind path ends in the constructor,
 * which walks the view tree once into an index array and stores each slot in a final field. The
 * dirty-flag methods keep the rebind bookkeeping the base class expects, but no value is pushed
 * into the views, so callers set text and click handlers on the fields themselves.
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
 * Binding for exercise_item_err_has. It has no variables or expressions and only exposes the views with ids as fields
 * (the root's id included), which the wrong-question screen injects by name.
 */
public class ExerciseItemErrHasBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is taken by
        // the root, so these ids use slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.err_has_count_txt, 1);
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.err_has_btn, 2);
    }
    // views
    @NonNull
    public final android.widget.Button errHasBtn;
    @NonNull
    public final android.widget.TextView errHasCountTxt;
    @NonNull
    public final android.widget.LinearLayout errHasLay;

    public ExerciseItemErrHasBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable fields to track, zero here because nothing
        // is observed.
        super(bindingComponent, root, 0);
        // Size 3 covers slot 0 for the root plus slots 1 and 2 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the layout's view with that id changes type.
        this.errHasBtn = (android.widget.Button) bindings[2];
        this.errHasCountTxt = (android.widget.TextView) bindings[1];
        this.errHasLay = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root so its plain tag is free for callers; after this, bind
        // below no longer accepts the same view.
        this.errHasLay.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the scheduled pass runs executeBindings and
            // zeroes the flags.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock keeps a concurrent invalidateAll from
        // slipping in between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExerciseItemErrHasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set globally through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseItemErrHasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the view gets the parent's layout params but is not added to the
        // parent.
        return DataBindingUtil.<ExerciseItemErrHasBinding>inflate(inflater, com.zalrino.synstudy.primary.math.R.layout.exercise_item_err_has, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExerciseItemErrHasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseItemErrHasBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout attributes on the root are not resolved against a
        // container, then goes through bind's tag check.
        return bind(inflater.inflate(com.zalrino.synstudy.primary.math.R.layout.exercise_item_err_has, null, false), bindingComponent);
    }

    @NonNull
    public static ExerciseItemErrHasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseItemErrHasBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from exercise_item_err_has carries this tag; any other view, or one
        // whose tag an earlier binding already cleared, makes this throw.
        if (!"layout/exercise_item_err_has_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseItemErrHasBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
