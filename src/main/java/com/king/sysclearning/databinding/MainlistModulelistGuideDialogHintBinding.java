/*
 * Wraps an inflated mainlist_modulelist_guide_dialog_hint view tree and exposes its id-tagged
 * children as typed final fields. No data variables or observed fields sit behind these fields.
 * The static inflate overloads either go through DataBindingUtil or inflate the layout themselves
 * and pass the view to bind, which checks the root's layout tag before constructing. The
 * constructor maps the tree into an array by the indices in sViewsWithIds, casts each slot into
 * its field, then marks the binding dirty. The dirty-flag word is the only mutable state and is
 * read and reset under this object's lock.
 */
package com.king.sysclearning.databinding;

import com.rj.cloudslearning.R;

public class MainlistModulelistGuideDialogHintBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array mapBindings returns. Slots 1 to 7 are listed here
     * and slot 0 is the root, which is why the constructor asks for 8 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_dialog_layout, 1);
        sViewsWithIds.put(R.id.tempArrow, 2);
        sViewsWithIds.put(R.id.tempBottom, 3);
        sViewsWithIds.put(R.id.tempstar4, 4);
        sViewsWithIds.put(R.id.tempstar2, 5);
        sViewsWithIds.put(R.id.tempstar3, 6);
        sViewsWithIds.put(R.id.tempstar1, 7);
    }
    /**
     * Starts with every bit set and is narrowed to 0x1 by invalidateAll in the constructor. It
     * drops to 0 once executeBindings runs, and any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    public final com.king.percent.support.PercentRelativeLayout guideDialogLayout;
    @android.support.annotation.NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.ImageView tempArrow;
    @android.support.annotation.NonNull
    public final com.cylafen.kinsun.core.fresco.ExtDraweeView tempBottom;
    @android.support.annotation.NonNull
    public final android.widget.ImageView tempstar1;
    @android.support.annotation.NonNull
    public final android.widget.ImageView tempstar2;
    @android.support.annotation.NonNull
    public final android.widget.ImageView tempstar3;
    @android.support.annotation.NonNull
    public final android.widget.ImageView tempstar4;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public MainlistModulelistGuideDialogHintBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Fills the array by id. A view with R.id.tempstar1 lands at index 7 because sViewsWithIds
        // maps it to 7, and the cast below reads tempstar1 from bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.guideDialogLayout = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Slot 0 is the root, so this clears the root's tag once it is mapped. A later static bind
        // on the same view then sees a null tag and throws.
        this.mboundView0.setTag(null);
        this.tempArrow = (android.widget.ImageView) bindings[2];
        this.tempBottom = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[3];
        this.tempstar1 = (android.widget.ImageView) bindings[7];
        this.tempstar2 = (android.widget.ImageView) bindings[5];
        this.tempstar3 = (android.widget.ImageView) bindings[6];
        this.tempstar4 = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Assigns rather than ORs, so any prior value becomes the single bit 0x1, and then asks for a
     * rebind.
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
     * The super constructor was told of 0 observed fields, so no id matches a case and the result
     * is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @android.support.annotation.NonNull
    public static MainlistModulelistGuideDialogHintBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MainlistModulelistGuideDialogHintBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MainlistModulelistGuideDialogHintBinding)android.databinding.DataBindingUtil.<MainlistModulelistGuideDialogHintBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_modulelist_guide_dialog_hint, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MainlistModulelistGuideDialogHintBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the view comes back detached with no
     * parent layout params, then goes through bind's tag check.
     */
    @android.support.annotation.NonNull
    public static MainlistModulelistGuideDialogHintBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_modulelist_guide_dialog_hint, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MainlistModulelistGuideDialogHintBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals "layout/mainlist_modulelist_guide_dialog_hint_0". A
     * null tag or another layout's tag throws RuntimeException, with the tag in the message.
     */
    @android.support.annotation.NonNull
    public static MainlistModulelistGuideDialogHintBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/mainlist_modulelist_guide_dialog_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistModulelistGuideDialogHintBinding(bindingComponent, view);
    }
}
