/*
 * Wraps the inflated person_activity_choose_subject layout, exposing its one ListView as a typed
 * field. Instances are built by the static inflate and bind methods; bind checks the root's layout
 * tag before constructing. The constructor maps the root and the list into a 2-slot array and then
 * marks the binding dirty, and the dirty flags are the only state that changes afterwards.
 */
package com.king.sysclearning.databinding;

import com.king.sysclearning.R;

public class PersonActivityChooseSubjectBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One child id, at slot 1; the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.person_choose_subject_listview, 1);
    }
    /**
     * Nonzero until executeBindings runs, and guarded by this object's lock everywhere it is
     * touched.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    private final com.king.percent.support.PercentLinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.ListView personChooseSubjectListview;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public PersonActivityChooseSubjectBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // The 2 slots cover the root and the list. person_choose_subject_listview comes back at
        // bindings[1] and must be a ListView for the cast below to succeed.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentLinearLayout) bindings[0];
        // Clearing the root's tag makes a second static bind on this view fail the tag check.
        this.mboundView0.setTag(null);
        this.personChooseSubjectListview = (android.widget.ListView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Forces the flags to 0x1 and requests a rebind, so hasPendingBindings returns true until the
     * next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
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
     * No variables are held, yet true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @android.support.annotation.NonNull
    public static PersonActivityChooseSubjectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PersonActivityChooseSubjectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PersonActivityChooseSubjectBinding)android.databinding.DataBindingUtil.<PersonActivityChooseSubjectBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_activity_choose_subject, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component and inflates unattached, with a null parent.
     */
    @android.support.annotation.NonNull
    public static PersonActivityChooseSubjectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PersonActivityChooseSubjectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_activity_choose_subject, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static PersonActivityChooseSubjectBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag equals
     * "layout/person_activity_choose_subject_0", and a null tag also fails.
     */
    @android.support.annotation.NonNull
    public static PersonActivityChooseSubjectBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/person_activity_choose_subject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonActivityChooseSubjectBinding(bindingComponent, view);
    }
}
