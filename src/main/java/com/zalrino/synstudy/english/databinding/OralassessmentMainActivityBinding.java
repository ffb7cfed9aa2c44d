/*
 * Binds the oralassessment_main_activity layout, whose root FrameLayout is the only view it
 * tracks. The static factories all reach the constructor, which asks mapBindings for a one-slot
 * array holding just the root. Its only state is a dirty-flag word under the instance lock, set by
 * invalidateAll and cleared by executeBindings, with no variables or observed fields behind it.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrino.synstudy.english.R;

public class OralassessmentMainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view gets a slot; with sIncludes also null, mapBindings fills only
     * slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * All bits are set at start, so hasPendingBindings is true from construction until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public OralassessmentMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 1 covers just the root, so there is no public field for any child view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that bind checked, so binding this root a second time throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind pass that will clear the flag set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Nonzero from construction and after each invalidateAll; zero only once
                // executeBindings has run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps nothing, as there are no variables to hold.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock leaves hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OralassessmentMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OralassessmentMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Parent-aware inflation: layout params come from root even when attachToRoot is false.
        return DataBindingUtil.<OralassessmentMainActivityBinding>inflate(inflater, R.layout.oralassessment_main_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OralassessmentMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OralassessmentMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation, then the tag check in bind.
        return bind(inflater.inflate(R.layout.oralassessment_main_activity, null, false), bindingComponent);
    }

    @NonNull
    public static OralassessmentMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OralassessmentMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not inflated from this layout, or one already bound and left untagged, fails
        // here with its tag in the message.
        if (!"layout/oralassessment_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OralassessmentMainActivityBinding(bindingComponent, view);
    }
}
