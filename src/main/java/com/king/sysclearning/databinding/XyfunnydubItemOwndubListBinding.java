package com.king.sysclearning.databinding;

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
 * Binding for xyfunnydub_item_owndub_list. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class XyfunnydubItemOwndubListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.space, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_month, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_day, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.sdv_video_img, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_title, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_down, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.line_left, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.line_right, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_share, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_check, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_score, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageButton ibCheck;
    @NonNull
    public final android.widget.ImageView ivScore;
    @NonNull
    public final android.view.View lineLeft;
    @NonNull
    public final android.view.View lineRight;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlDown;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvVideoImg;
    @NonNull
    public final android.view.View space;
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvMonth;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.widget.TextView tvTitle;

    public XyfunnydubItemOwndubListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ibCheck = (android.widget.ImageButton) bindings[10];
        this.ivScore = (android.widget.ImageView) bindings[11];
        this.lineLeft = (android.view.View) bindings[7];
        this.lineRight = (android.view.View) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prlDown = (com.king.percent.support.PercentRelativeLayout) bindings[6];
        this.sdvVideoImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.space = (android.view.View) bindings[1];
        this.tvDay = (android.widget.TextView) bindings[3];
        this.tvMonth = (android.widget.TextView) bindings[2];
        this.tvShare = (android.widget.TextView) bindings[9];
        this.tvTitle = (android.widget.TextView) bindings[5];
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
    public static XyfunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyfunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<XyfunnydubItemOwndubListBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_item_owndub_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XyfunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyfunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_item_owndub_list, null, false), bindingComponent);
    }

    @NonNull
    public static XyfunnydubItemOwndubListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyfunnydubItemOwndubListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/xyfunnydub_item_owndub_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XyfunnydubItemOwndubListBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
