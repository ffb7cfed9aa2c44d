/*
 * Gives callers a typed handle to the single button in a list row and keeps the row's LinearLayout
 * root. The id table puts the button in slot 1 of the array that mapBindings fills. The
 * constructor casts that slot, clears the root's layout tag and schedules a first rebind. The
 * dirty flag is the only state, and executeBindings resets it without touching any view, because
 * no variables are declared.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalrino.synstudy.english.R;

public class ExerciseMainListviewItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button exerciseItemTxtTitle;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Only the button's id is mapped, so slot 1 holds the Button and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exercise_item_txt_title, 1);
    }

    public ExerciseMainListviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root plus the one mapped button. Any other view in the layout is left
        // without a field.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.exerciseItemTxtTitle = (Button) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag once mapping has used it, and setRootTag then ties the binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 under the lock marks the binding dirty before requestRebind queues
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as a pending pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while keeping nothing.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flag so hasPendingBindings turns false. No view is updated.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExerciseMainListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseMainListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes parent and attach choice straight to DataBindingUtil, which builds this binding
        // from the layout resource.
        return (ExerciseMainListviewItemBinding) DataBindingUtil.inflate(inflater, R.layout.exercise_main_listview_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExerciseMainListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseMainListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parentless path goes through bind, so the same tag check applies here.
        return bind(inflater.inflate(R.layout.exercise_main_listview_item, null, false), bindingComponent);
    }

    @NonNull
    public static ExerciseMainListviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseMainListviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout tag must match exactly. Anything else, null included, falls through to the
        // exception below.
        if ("layout/exercise_main_listview_item_0".equals(view.getTag())) {
            return new ExerciseMainListviewItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change is never reported as needing a rebind.
        return false;
    }
}
