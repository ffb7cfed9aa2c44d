/*
 * Wraps a toolbar layout with a support Toolbar root, a title TextView and a right Button, which
 * are exposed as final fields. Construction runs a single mapBindings walk over the tree, with
 * slots taken from sViewsWithIds. Each static factory reaches the constructor either through
 * DataBindingUtil.inflate or through bind, and bind verifies the root's layout tag first. A
 * lock-guarded dirty-flag word is the only mutable state; invalidateAll sets it and
 * executeBindings resets it.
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

public class PersonActivityGradelistToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Associates toolTitle with slot 1 and toolBtnRight with slot 2 of the array mapBindings
     * fills; the Toolbar root occupies slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolTitle, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.toolBtnRight, 2);
    }

    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final Button toolBtnRight;
    @NonNull
    public final TextView toolTitle;

    /**
     * Every bit starts set, so pending bindings are reported before anything has run.
     */
    private long mDirtyFlags = -1L;

    public PersonActivityGradelistToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three entries: the root and the two mapped ids. A view missing from the layout leaves
        // its slot null, and the final field would then be null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[0];
        // Clearing the tag after mapping removes the layout marker, so bind would reject this same
        // Toolbar later.
        this.toolBar.setTag(null);
        this.toolBtnRight = (android.widget.Button) bindings[2];
        this.toolTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is due; the synchronized read pairs with the writes in
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped to zero under the lock, which clears the pending state in one
            // step even if invalidateAll runs concurrently.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PersonActivityGradelistToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradelistToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonActivityGradelistToolbarBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_activity_gradelist_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonActivityGradelistToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradelistToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view detached, with a null parent, and then applies bind's tag check before
        // constructing the binding.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_activity_gradelist_toolbar, null, false), bindingComponent);
    }
    @NonNull
    public static PersonActivityGradelistToolbarBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradelistToolbarBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant-first equals turns a null tag into a clean mismatch, which throws a
        // RuntimeException reporting the actual tag.
        if (!"layout/person_activity_gradelist_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonActivityGradelistToolbarBinding(bindingComponent, view);
    }
}
