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
 * Binding for mainlist_personcenter_fragment. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class MainlistPersoncenterFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rj.cloudslearning.R.id.pll_basic_message, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_invite_student, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.guide_btn, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_personal_invite_num, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.icon_point, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.guide_layout, 6);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.lv_personal_center_content, 7);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.iv_personal_center_head, 8);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.mask_top, 9);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_personal_center_name, 10);
    }
    // views
    @NonNull
    public final android.widget.TextView guideBtn;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout guideLayout;
    @NonNull
    public final android.widget.ImageView iconPoint;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPersonalCenterHead;
    @NonNull
    public final android.support.v7.widget.RecyclerView lvPersonalCenterContent;
    @NonNull
    public final android.view.View maskTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout pllBasicMessage;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlInviteStudent;
    @NonNull
    public final android.widget.TextView tvPersonalCenterName;
    @NonNull
    public final android.widget.TextView tvPersonalInviteNum;

    public MainlistPersoncenterFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.guideBtn = (android.widget.TextView) bindings[3];
        this.guideLayout = (com.king.percent.support.PercentRelativeLayout) bindings[6];
        this.iconPoint = (android.widget.ImageView) bindings[5];
        this.ivPersonalCenterHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.lvPersonalCenterContent = (android.support.v7.widget.RecyclerView) bindings[7];
        this.maskTop = (android.view.View) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pllBasicMessage = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.prlInviteStudent = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.tvPersonalCenterName = (android.widget.TextView) bindings[10];
        this.tvPersonalInviteNum = (android.widget.TextView) bindings[4];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MainlistPersoncenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistPersoncenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainlistPersoncenterFragmentBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_personcenter_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainlistPersoncenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistPersoncenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_personcenter_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static MainlistPersoncenterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistPersoncenterFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/mainlist_personcenter_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistPersoncenterFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
