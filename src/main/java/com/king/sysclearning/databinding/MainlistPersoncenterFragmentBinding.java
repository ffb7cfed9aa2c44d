/*
 * Holds typed references to the id-tagged views of the mainlist_personcenter_fragment layout once
 * it is inflated. Callers reach it through inflate, which delegates to DataBindingUtil or inflates
 * directly and calls bind, and bind rejects any root whose tag is not this layout's. Construction
 * maps the tree once into a 12-slot array and casts each slot into a final field. After that, only
 * the dirty flags change: invalidateAll sets them, executeBindings clears them, and both do so
 * under this object's lock.
 */
package com.king.sysclearning.databinding;

import com.king.sysclearning.R;

public class MainlistPersoncenterFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root takes slot 0, and the eleven ids here take slots 1 to 11. An id added to the layout
        // needs a new slot here, a larger array size in the constructor and a field cast from that
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pll_basic_message, 1);
        sViewsWithIds.put(R.id.iv_personal_center_head, 2);
        sViewsWithIds.put(R.id.tv_personal_center_name, 3);
        sViewsWithIds.put(R.id.tv_personal_invite_num, 4);
        sViewsWithIds.put(R.id.prl_invite_student, 5);
        sViewsWithIds.put(R.id.sdv_invate_stu, 6);
        sViewsWithIds.put(R.id.lv_personal_center_content, 7);
        sViewsWithIds.put(R.id.guide_layout, 8);
        sViewsWithIds.put(R.id.mask_top, 9);
        sViewsWithIds.put(R.id.guide_btn, 10);
        sViewsWithIds.put(R.id.icon_point, 11);
    }
    /**
     * Kept nonzero from construction until executeBindings runs, so hasPendingBindings reports
     * true before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView guideBtn;
    @android.support.annotation.NonNull
    public final com.king.percent.support.PercentRelativeLayout guideLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView iconPoint;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPersonalCenterHead;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView lvPersonalCenterContent;
    @android.support.annotation.NonNull
    public final android.view.View maskTop;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.king.percent.support.PercentRelativeLayout pllBasicMessage;
    @android.support.annotation.NonNull
    public final com.king.percent.support.PercentRelativeLayout prlInviteStudent;
    @android.support.annotation.NonNull
    public final android.widget.ImageView sdvInvateStu;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPersonalCenterName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPersonalInviteNum;

    /**
     * Swaps the flags for 0 under the lock and writes nothing to the views. A run just ends the
     * pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public MainlistPersoncenterFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // The size 12 covers slot 0 plus the highest index, 11. For example, guide_btn maps to 10
        // above and is cast to TextView from bindings[10]; a mismatched view type there would
        // raise ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.guideBtn = (android.widget.TextView) bindings[10];
        this.guideLayout = (com.king.percent.support.PercentRelativeLayout) bindings[8];
        this.iconPoint = (android.widget.ImageView) bindings[11];
        this.ivPersonalCenterHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.lvPersonalCenterContent = (android.support.v7.widget.RecyclerView) bindings[7];
        this.maskTop = (android.view.View) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag from the root after mapping, so passing this view to the static
        // bind again fails its tag check.
        this.mboundView0.setTag(null);
        this.pllBasicMessage = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.prlInviteStudent = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        this.sdvInvateStu = (android.widget.ImageView) bindings[6];
        this.tvPersonalCenterName = (android.widget.TextView) bindings[3];
        this.tvPersonalInviteNum = (android.widget.TextView) bindings[4];
        // Stores this binding on the root view, where DataBindingUtil can look it up later, and
        // only then marks it dirty.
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
     * True whenever any flag bit is set, checked under the same lock the writers use.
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
     * Returns true for any id and stores nothing, because this class has no variable fields.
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
    public static MainlistPersoncenterFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates inflation to DataBindingUtil with the given parent and attach choice, and narrows
     * its generic result to this type.
     */
    @android.support.annotation.NonNull
    public static MainlistPersoncenterFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MainlistPersoncenterFragmentBinding)android.databinding.DataBindingUtil.<MainlistPersoncenterFragmentBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_personcenter_fragment, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MainlistPersoncenterFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent, and relies on bind to confirm the root tag before
     * constructing.
     */
    @android.support.annotation.NonNull
    public static MainlistPersoncenterFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_personcenter_fragment, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MainlistPersoncenterFragmentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Compares against the literal tag "layout/mainlist_personcenter_fragment_0". On mismatch,
     * including a null tag, it throws RuntimeException rather than returning null.
     */
    @android.support.annotation.NonNull
    public static MainlistPersoncenterFragmentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/mainlist_personcenter_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistPersoncenterFragmentBinding(bindingComponent, view);
    }
}
