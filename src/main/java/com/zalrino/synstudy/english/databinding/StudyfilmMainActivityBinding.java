/*
 * Holds typed references for a layout whose root is a FrameLayout with one percent-based child,
 * exposed as prlAccountManagerFragment. The constructor maps the tree into a two-slot array, with
 * the root at 0 and the child at 1, and casts each slot. bind admits only a view carrying this
 * layout's tag, and every inflate path ends there or in DataBindingUtil. With no variables or
 * observed fields, the dirty flags only record whether a pass is still pending.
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

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;

public class StudyfilmMainActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so a pass is pending from the start; executeBindings clears it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final PercentRelativeLayout prlAccountManagerFragment;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one id is mapped; its slot 1 plus the root make the size 2 passed to mapBindings.
        StudyfilmMainActivityBinding.sViewsWithIds.put(R.id.prl_account_manager_fragment, 1);
    }

    public StudyfilmMainActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, StudyfilmMainActivityBinding.sIncludes, StudyfilmMainActivityBinding.sViewsWithIds);
        this.mboundView0 = (FrameLayout)bindings[0];
        // Clears the root's layout tag, which bind has already checked.
        this.mboundView0.setTag(null);
        this.prlAccountManagerFragment = (PercentRelativeLayout)bindings[1];
        // Attaches this binding to the root, then marks it dirty so a first pass is scheduled.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flag under the instance lock, then asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Reads and resets the flags in one locked step; nothing in the views changes.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true for every id, and no variable is kept.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @NonNull
    public static StudyfilmMainActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate and optionally attach to root, then casts its result.
     */
    @NonNull
    public static StudyfilmMainActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (StudyfilmMainActivityBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.studyfilm_main_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StudyfilmMainActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attach, then passes the view through bind for the tag
     * check.
     */
    @NonNull
    public static StudyfilmMainActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.studyfilm_main_activity, null, false), bindingComponent);
    }

    @NonNull
    public static StudyfilmMainActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudyfilmMainActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view inflated from a different layout carries a different tag and fails here, and so
        // does a view with no tag.
        if ("layout/studyfilm_main_activity_0".equals(view.getTag())) {
            return new StudyfilmMainActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No fields are observed, so the result is false and there is nothing to rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

}
