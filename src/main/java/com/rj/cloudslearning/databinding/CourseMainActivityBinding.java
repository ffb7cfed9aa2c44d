/*
 * Holds direct references to the views of the course_main_activity layout: a recycler view and two
 * percent-based containers whose ids name a version popup window and its shadow. An inflate or
 * bind factory produces the instance. The constructor resolves all three views in one pass over
 * the tree, detaches the layout marker from the root and flags the binding dirty. The rebind cycle
 * only moves mDirtyFlags between 1 and 0 under the instance lock; no view is written by it.
 */
package com.rj.cloudslearning.databinding;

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
 * Binding for course_main_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class CourseMainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indexes into the bindings array. Index 0 is the root, so
     * versionPopupWindow, versionPopupWindowShadow and recyclerView take 1, 2 and 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rj.cloudslearning.R.id.versionPopupWindow, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.versionPopupWindowShadow, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout versionPopupWindow;
    @NonNull
    public final com.king.percent.support.PercentFrameLayout versionPopupWindowShadow;

    public CourseMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three ids above. For example, the recycler view registered
        // as 3 is read back from bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the "layout/course_main_activity_0" marker from the root, the same view bind
        // checked, so calling bind on it again would throw.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.versionPopupWindow = (com.king.percent.support.PercentLinearLayout) bindings[1];
        this.versionPopupWindowShadow = (com.king.percent.support.PercentFrameLayout) bindings[2];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Starts with one pending change (flag value 1), so hasPendingBindings returns true until
        // the scheduled executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, so a value set by invalidateAll on
     * another thread is seen here.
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

    /**
     * Any id and value are dropped, and true is returned.
     */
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
     * Resets the flags to 0; nothing else follows, so the views keep whatever state callers gave
     * them.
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
    public static CourseMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil does the inflation and builds the binding for this layout. attachToRoot
     * decides whether the tree is added to root.
     */
    @NonNull
    public static CourseMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CourseMainActivityBinding>inflate(inflater, com.rj.cloudslearning.R.layout.course_main_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CourseMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so no parent layout params are applied,
     * and hands the view to bind.
     */
    @NonNull
    public static CourseMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.course_main_activity, null, false), bindingComponent);
    }

    @NonNull
    public static CourseMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view carrying this layout's root tag. For a wrong or missing tag it
        // throws a RuntimeException naming the tag it found.
        if (!"layout/course_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseMainActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
