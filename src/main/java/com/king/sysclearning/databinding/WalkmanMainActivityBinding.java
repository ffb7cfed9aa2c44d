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
 * Binding for walkman_main_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class WalkmanMainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.walkman_topbar, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.bar_imgbtn_back, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.bar_tv_title, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.bar_imgbtn_right, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.expandablelistview, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.layout_bottom, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.imgbtn_play, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.imgbtn_timing, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_timing, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.imgbtn_model, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_listen_model, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_submitwork, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.child_tv_title, 13);
        sViewsWithIds.put(com.king.sysclearning.R.id.group_tv_title, 14);
    }
    // views
    @NonNull
    public final android.widget.ImageButton barImgbtnBack;
    @NonNull
    public final android.widget.ImageButton barImgbtnRight;
    @NonNull
    public final android.widget.TextView barTvTitle;
    @NonNull
    public final android.widget.Button btnSubmitwork;
    @NonNull
    public final android.view.View childTvTitle;
    @NonNull
    public final android.widget.ExpandableListView expandablelistview;
    @NonNull
    public final android.view.View groupTvTitle;
    @NonNull
    public final android.widget.ImageButton imgbtnModel;
    @NonNull
    public final android.widget.ImageButton imgbtnPlay;
    @NonNull
    public final android.widget.ImageButton imgbtnTiming;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout layoutBottom;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvListenModel;
    @NonNull
    public final android.widget.TextView tvTiming;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout walkmanTopbar;

    public WalkmanMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.barImgbtnBack = (android.widget.ImageButton) bindings[2];
        this.barImgbtnRight = (android.widget.ImageButton) bindings[4];
        this.barTvTitle = (android.widget.TextView) bindings[3];
        this.btnSubmitwork = (android.widget.Button) bindings[12];
        this.childTvTitle = (android.view.View) bindings[13];
        this.expandablelistview = (android.widget.ExpandableListView) bindings[5];
        this.groupTvTitle = (android.view.View) bindings[14];
        this.imgbtnModel = (android.widget.ImageButton) bindings[10];
        this.imgbtnPlay = (android.widget.ImageButton) bindings[7];
        this.imgbtnTiming = (android.widget.ImageButton) bindings[8];
        this.layoutBottom = (com.king.percent.support.PercentRelativeLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvListenModel = (android.widget.TextView) bindings[11];
        this.tvTiming = (android.widget.TextView) bindings[9];
        this.walkmanTopbar = (com.king.percent.support.PercentRelativeLayout) bindings[1];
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
    public static WalkmanMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WalkmanMainActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.walkman_main_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WalkmanMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.walkman_main_activity, null, false), bindingComponent);
    }

    @NonNull
    public static WalkmanMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/walkman_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalkmanMainActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
