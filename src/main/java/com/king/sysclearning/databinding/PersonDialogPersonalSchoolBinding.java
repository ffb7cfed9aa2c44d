/*
 * Wraps an inflated dialog layout in a binding object that exposes its close button, head image
 * and root percent layout as fields. Every inflate and bind path ends in the constructor, which
 * finds the views through the id table built in the static block. A dirty-flag word, guarded by
 * the instance lock, tracks whether a rebind is pending: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it. No variables or observable fields are bound, so a rebind
 * touches no view.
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
import android.widget.ImageView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class PersonDialogPersonalSchoolBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView close;
    @NonNull
    public final PercentRelativeLayout dialogLayout;
    public final ImageView headView;
    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is always
        // the root, so these ids start at 1 and the constructor asks for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.close, 2);
    }

    public PersonDialogPersonalSchoolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class there are no observable local fields to watch, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.close = (ImageView) bindings[2];
        this.dialogLayout = (PercentRelativeLayout) bindings[0];
        // Clears the layout marker tag once the views are mapped. After this, calling bind again
        // on the same root view fails the tag check.
        this.dialogLayout.setTag(null);
        this.headView = (ImageView) bindings[1];
        // Stores this binding on the root view so the data binding library can look it up from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The value is not stored, and every call returns true whatever the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PersonDialogPersonalSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonDialogPersonalSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonDialogPersonalSchoolBinding) DataBindingUtil.inflate(inflater, com.rj.cloudslearning.R.layout.person_dialog_personal_school, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonDialogPersonalSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonDialogPersonalSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container, then passes the view through bind for the tag check.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_dialog_personal_school, null, false), bindingComponent);
    }

    @NonNull
    public static PersonDialogPersonalSchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonDialogPersonalSchoolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null fails this equals check, and the exception message then ends in
        // "null".
        if ("layout/person_dialog_personal_school_0".equals(view.getTag())) {
            return new PersonDialogPersonalSchoolBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
