/*
 * Wraps an inflated group row of an expandable list and gives callers typed handles to its image,
 * its two text views and its root RelativeLayout. The static id table tells mapBindings which slot
 * each view goes into, and the constructor casts each slot to its field. The bind method rejects
 * any view whose tag does not name this layout. There are no variables or observed fields, so
 * invalidateAll, requestRebind and executeBindings only raise and clear a dirty flag and never
 * change a view.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.sysclearning.R;

public class ExerciseMainExplistviewItemGroupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView exercise53ListParentItemRightImg;
    @NonNull
    public final TextView exerciseTxtGroup;
    @NonNull
    public final TextView exerciseTxtGroupState;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array. For example, exercise_txt_group
        // goes to slot 1, and the constructor casts slot 1 to a TextView. Slot 0 is kept for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exercise_txt_group, 1);
        sViewsWithIds.put(R.id.exercise_txt_group_state, 2);
        sViewsWithIds.put(R.id.exercise53_list_parent_item_right_img, 3);
    }

    public ExerciseMainExplistviewItemGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 is one slot for the root plus the three mapped ids. The 0 passed to super is
        // the number of observed fields, which matches onFieldChange never handling one.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.exercise53ListParentItemRightImg = (ImageView) bindings[3];
        this.exerciseTxtGroup = (TextView) bindings[1];
        this.exerciseTxtGroupState = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that was read while mapping, then setRootTag attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock and then asks the base class to schedule executeBindings.
     * With no variables, bit 1 is the only flag this class uses.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings pass resets the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports success for any id, including unknown ones, and stores nothing, because the class
     * has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only resets the flag under the lock, so it cannot interleave with invalidateAll. There is no
     * expression to evaluate, so no view changes.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExerciseMainExplistviewItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseMainExplistviewItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExerciseMainExplistviewItemGroupBinding) DataBindingUtil.inflate(inflater, R.layout.exercise_main_explistview_item_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExerciseMainExplistviewItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseMainExplistviewItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so no parent-dependent layout params are
        // applied, then passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.exercise_main_explistview_item_group, null, false), bindingComponent);
    }

    @NonNull
    public static ExerciseMainExplistviewItemGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseMainExplistviewItemGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails here, because equals returns false for a null argument. A view
        // inflated from another layout throws as well.
        if ("layout/exercise_main_explistview_item_group_0".equals(view.getTag())) {
            return new ExerciseMainExplistviewItemGroupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Always returns false, so no observable change can trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
