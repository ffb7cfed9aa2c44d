/*
 * Binds one inflated mainlist_workbook_gridview_item view tree to typed fields: a container
 * layout, an image, a title text, a progress bar and a state button. Instances come from inflate,
 * which uses DataBindingUtil or inflates directly and then calls bind, and bind accepts only a
 * root tagged for this layout. The constructor maps views into a 6-slot array by the indices below
 * and casts each into its field. Its dirty flags are the only state that changes afterwards, set
 * by invalidateAll and cleared by executeBindings under this object's lock.
 */
package com.king.sysclearning.databinding;

import com.king.sysclearning.R;

public class MainlistWorkbookGridviewItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 for the child ids, with slot 0 reserved for the root, giving the 6-slot
        // array the constructor requests.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.book_item_module_lay, 1);
        sViewsWithIds.put(R.id.item_image_center, 2);
        sViewsWithIds.put(R.id.item_txt_title, 3);
        sViewsWithIds.put(R.id.item_progress, 4);
        sViewsWithIds.put(R.id.item_state_icon, 5);
    }
    /**
     * Every bit set at first; invalidateAll in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    public final com.king.percent.support.PercentRelativeLayout bookItemModuleLay;
    @android.support.annotation.NonNull
    public final com.cylafen.kinsun.core.fresco.ExtDraweeView itemImageCenter;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar itemProgress;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton itemStateIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView itemTxtTitle;
    @android.support.annotation.NonNull
    private final com.king.percent.support.PercentLinearLayout mboundView0;

    /**
     * Takes the flags and resets them to 0 atomically with respect to invalidateAll and
     * hasPendingBindings. No view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public MainlistWorkbookGridviewItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // The casts read slots by the numbers in sViewsWithIds. For example, item_progress maps to
        // 4 and becomes the ProgressBar at bindings[4], while item_state_icon maps to 5 and must
        // be an ImageButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bookItemModuleLay = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.itemImageCenter = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[2];
        this.itemProgress = (android.widget.ProgressBar) bindings[4];
        this.itemStateIcon = (android.widget.ImageButton) bindings[5];
        this.itemTxtTitle = (android.widget.TextView) bindings[3];
        this.mboundView0 = (com.king.percent.support.PercentLinearLayout) bindings[0];
        // Root view's tag is cleared here, so the same root can't pass the static bind check
        // twice.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
     * Reports pending work until executeBindings zeroes the flags.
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
     * Ignores the value and answers true for every variable id.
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
    public static MainlistWorkbookGridviewItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, using root for layout params and attaching only when
     * attachToRoot is true.
     */
    @android.support.annotation.NonNull
    public static MainlistWorkbookGridviewItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MainlistWorkbookGridviewItemBinding)android.databinding.DataBindingUtil.<MainlistWorkbookGridviewItemBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_workbook_gridview_item, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MainlistWorkbookGridviewItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, unattached, then validates the root tag in bind.
     */
    @android.support.annotation.NonNull
    public static MainlistWorkbookGridviewItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_workbook_gridview_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MainlistWorkbookGridviewItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MainlistWorkbookGridviewItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag "layout/mainlist_workbook_gridview_item_0" passes. Otherwise a
        // RuntimeException is thrown, carrying the view's tag.
        if (!"layout/mainlist_workbook_gridview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistWorkbookGridviewItemBinding(bindingComponent, view);
    }
}
