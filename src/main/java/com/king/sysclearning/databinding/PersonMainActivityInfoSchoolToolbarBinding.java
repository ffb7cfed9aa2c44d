/*
 * Binds a toolbar layout whose root is a Toolbar holding a title TextView and a right-hand Button,
 * and exposes each view as a final field. Every static inflate and bind path ends in the
 * constructor. The constructor looks the views up through mapBindings, using the id-to-slot table
 * filled in the static block, then tags the root and marks the binding dirty. The layout declares
 * no variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * one dirty flag, and a rebind never changes a view.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sz.syslearning.R;

public class PersonMainActivityInfoSchoolToolbarBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is not listed here and
     * holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final Button toolBtnRight;
    @NonNull
    public final TextView toolTitle;
    /**
     * Pending-update bits: -1 until the constructor's invalidateAll sets 1, and 0 after
     * executeBindings runs.
     */
    private long mDirtyFlags;

    public PersonMainActivityInfoSchoolToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots, matching the casts below and the static block: root at 0, title at 1 and
        // button at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolBar = (Toolbar) bindings[0];
        // Clearing the root's layout tag means a later bind on the same view fails the tag check.
        this.toolBar.setTag((Object) null);
        this.toolBtnRight = (Button) bindings[2];
        this.toolTitle = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Accepts any variable id and reports success without storing anything, since the layout binds
     * no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The flag is written under the lock, and requestRebind, which schedules executeBindings, is
     * called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag under the lock, which makes hasPendingBindings return false; no
     * expressions are applied to the views.
     */
    protected void executeBindings() {

        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static PersonMainActivityInfoSchoolToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns this binding for it; when attachToRoot is
     * true the views are added to root.
     */
    @NonNull
    public static PersonMainActivityInfoSchoolToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonMainActivityInfoSchoolToolbarBinding) DataBindingUtil.inflate(inflater, com.rj.cloudslearning.R.layout.person_main_activity_info_school_toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonMainActivityInfoSchoolToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached with no parent, then goes through bind so the root's layout tag is
     * checked.
     */
    @NonNull
    public static PersonMainActivityInfoSchoolToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_main_activity_info_school_toolbar, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PersonMainActivityInfoSchoolToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must still carry this layout's tag. A view from another layout has a different tag
     * and raises a RuntimeException. After construction the root's tag is null, so binding the
     * same view twice also throws.
     */
    @NonNull
    public static PersonMainActivityInfoSchoolToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/person_main_activity_info_school_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PersonMainActivityInfoSchoolToolbarBinding(bindingComponent, view);
        }
    }

    static {
        // These slot numbers must match the indexes read in the constructor, or the casts there
        // fail.
        sViewsWithIds.put(R.id.toolTitle, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.toolBtnRight, 2);
    }
}
