/*
 * Gives typed access to a toolbar layout whose root is a support Toolbar holding a title TextView
 * and a right-hand Button. Every inflate variant ends at bind or DataBindingUtil.inflate, and both
 * paths reach the constructor. The constructor resolves all three views in one tree walk through
 * mapBindings and indexes the result by the slots in sViewsWithIds. The binding holds no
 * variables; its only state is the lock-guarded dirty-flag word shared by invalidateAll,
 * hasPendingBindings and executeBindings.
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

public class PersonActivityGradecreateToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table for mapBindings: toolTitle goes to slot 1 and toolBtnRight to slot 2, while
     * slot 0 is the Toolbar root itself.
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
     * -1L sets every bit, so the binding reports pending work as soon as it exists.
     */
    private long mDirtyFlags = -1L;

    public PersonActivityGradecreateToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two ids above. If the layout changes one of these views'
        // types, its cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[0];
        // Drops the layout marker from the Toolbar root after mapping; bind on this view would
        // then fail its tag check.
        this.toolBar.setTag(null);
        this.toolBtnRight = (android.widget.Button) bindings[2];
        this.toolTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Narrows the flags to 0x1 and asks for a rebind; the flags remain nonzero, so
        // hasPendingBindings stays true until executeBindings runs.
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
            // Taking and clearing the flags in one synchronized block keeps a concurrent
            // invalidateAll from being lost between the read and the reset.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PersonActivityGradecreateToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradecreateToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonActivityGradecreateToolbarBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_activity_gradecreate_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonActivityGradecreateToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradecreateToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and hands the root to bind, which verifies the
        // layout tag before constructing.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_activity_gradecreate_toolbar, null, false), bindingComponent);
    }
    @NonNull
    public static PersonActivityGradecreateToolbarBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradecreateToolbarBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, null included, throws a RuntimeException
        // instead of building a binding over the wrong views.
        if (!"layout/person_activity_gradecreate_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonActivityGradecreateToolbarBinding(bindingComponent, view);
    }
}
