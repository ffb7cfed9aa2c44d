/*
 * Wraps the CheckBox root of exercise_item_sort_dot in a binding whose only state is a dirty-flag
 * word. The inflate overloads reach the constructor either through DataBindingUtil or through
 * bind, and bind first checks the root's layout tag. The constructor maps the view tree, moves the
 * root's tag over to the binding and calls invalidateAll. executeBindings later clears the flag,
 * and from then on hasPendingBindings reports false.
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
 * Binding for exercise_item_sort_dot. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ExerciseItemSortDotBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.CheckBox mboundView0;

    public ExerciseItemSortDotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are watched, so no field listeners
        // are set up.
        super(bindingComponent, root, 0);
        // Fills an array of length 1 whose only slot, index 0, holds the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Throws ClassCastException if the layout's root is not a CheckBox.
        this.mboundView0 = (android.widget.CheckBox) bindings[0];
        // Once the tag is cleared, a later bind call on this same view fails the tag check in
        // bind.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One bit, 0x1, is enough because no variables need bits of their own; the rebind is requested
     * only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until executeBindings zeroes the flags.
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
     * Reads and zeroes the flags in one locked step; with no expressions, nothing is then written
     * to the views.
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
    public static ExerciseItemSortDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates into root, attaches only when attachToRoot is true, and builds the
     * binding itself without going through bind.
     */
    @NonNull
    public static ExerciseItemSortDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExerciseItemSortDotBinding>inflate(inflater, com.king.sysclearning.R.layout.exercise_item_sort_dot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExerciseItemSortDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with no parent means the root's layout params are not applied; bind then checks
     * the tag before wrapping the view.
     */
    @NonNull
    public static ExerciseItemSortDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.exercise_item_sort_dot, null, false), bindingComponent);
    }

    @NonNull
    public static ExerciseItemSortDotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseItemSortDotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag; a null tag fails equals and shows up as null
        // in the message.
        if (!"layout/exercise_item_sort_dot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseItemSortDotBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
