/*
 * Exposes the recycler, empty-state layout and image of the mainlist_workbook_activity layout as
 * typed fields over an inflated view. The static inflate and bind methods produce instances, and
 * bind only accepts a root carrying this layout's tag. The constructor maps the views into a
 * 4-slot array, clears the root tag, attaches itself to the root and marks itself dirty. There is
 * no bound data, so the dirty flags only track whether a rebind pass is pending.
 */
package com.king.sysclearning.databinding;

import com.king.sysclearning.R;

public class MainlistWorkbookActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 3 address the three child views, and index 0 is the root, so the
        // constructor's array has 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.workbook_recycler, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.temp1, 3);
    }
    /**
     * Read and written only inside synchronized(this) blocks; nonzero means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    public final com.king.percent.support.PercentRelativeLayout emptyLayout;
    @android.support.annotation.NonNull
    private final com.king.percent.support.PercentLinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.ImageView temp1;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView workbookRecycler;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public MainlistWorkbookActivityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // With 4 slots, workbook_recycler comes back at bindings[1], empty_layout at bindings[2]
        // and temp1 at bindings[3]. These match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyLayout = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.mboundView0 = (com.king.percent.support.PercentLinearLayout) bindings[0];
        // Slot 0 is the root PercentLinearLayout; clearing its tag makes a repeat static bind on
        // it throw.
        this.mboundView0.setTag(null);
        this.temp1 = (android.widget.ImageView) bindings[3];
        this.workbookRecycler = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Runs last, after every field is set, so a requested rebind never sees an unassigned
        // field.
        invalidateAll();
    }
    /**
     * Sets the flags to 0x1 under the lock, then requests the rebind outside it.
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
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so the empty switch always falls through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Same as the four-argument form, but with DataBindingUtil's default component.
     */
    @android.support.annotation.NonNull
    public static MainlistWorkbookActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MainlistWorkbookActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MainlistWorkbookActivityBinding)android.databinding.DataBindingUtil.<MainlistWorkbookActivityBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_workbook_activity, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MainlistWorkbookActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MainlistWorkbookActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_workbook_activity, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MainlistWorkbookActivityBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The check needs the exact tag string "layout/mainlist_workbook_activity_0". Any other value
     * throws RuntimeException naming the tag it found.
     */
    @android.support.annotation.NonNull
    public static MainlistWorkbookActivityBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/mainlist_workbook_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistWorkbookActivityBinding(bindingComponent, view);
    }
}
