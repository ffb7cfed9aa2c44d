/*
 * Binds the workbook_main_activity layout, whose only mapped view is the root FrameLayout, kept in
 * a private field. The inflate overloads reach the constructor through DataBindingUtil or through
 * bind, and bind accepts only a root carrying the matching layout tag. With no child ids and no
 * variables, the binding only strips that tag, links itself to the root, and keeps a dirty flag
 * that executeBindings clears.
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
import android.widget.FrameLayout;

import com.zalrino.synstudy.english.R;

public class WorkbookMainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view needs a slot. mapBindings then fills only the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Initialized to -1 and set to 1 by the constructor. It is cleared to 0 by executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Inflates with the default binding component. The parent supplies LayoutParams whether or not
     * the view is attached to it.
     */
    public static WorkbookMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WorkbookMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WorkbookMainActivityBinding) DataBindingUtil.inflate(inflater, R.layout.workbook_main_activity, root, attachToRoot, bindingComponent);
    }

    public static WorkbookMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the root FrameLayout's layout_ attributes produce no LayoutParams. bind
     * then checks the tag.
     */
    public static WorkbookMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.workbook_main_activity, null, false), bindingComponent);
    }

    public static WorkbookMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WorkbookMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view tagged "layout/workbook_main_activity_0" is bound. Any other tag,
        // including null, throws a RuntimeException naming it.
        if ("layout/workbook_main_activity_0".equals(view.getTag())) {
            return new WorkbookMainActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Always false, since the super call registers 0 observable fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true without storing anything for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public WorkbookMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot is enough: index 0 is the root, and there are no child ids to map.
        this.mboundView0 = (FrameLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        // Removes the layout tag. setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings has zeroed the flags.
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
     * Clears the flags under the lock. There is no view to update.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
