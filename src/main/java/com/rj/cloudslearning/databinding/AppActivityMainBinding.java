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
 * Binding for app_activity_main. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class AppActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rj.cloudslearning.R.id.main_bg_top_cloud, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.topPanel, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.bottomPanel, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.contentPanel, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.recyclerView, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.bgListView, 6);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_after_achool_message, 7);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.sdv_after_achool, 8);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rtl_after_achool, 9);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rtl_work, 10);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rtl_act, 11);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.app_activity_main_head, 12);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.app_activity_head_image, 13);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.subject, 14);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.sdv_work, 15);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.sdv_act, 16);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_work_message, 17);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_act_message, 18);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView appActivityHeadImage;
    @NonNull
    public final android.widget.FrameLayout appActivityMainHead;
    @NonNull
    public final com.cylafen.kinsun.ui.core.widget.CylafenCoreUnSpecListView bgListView;
    @NonNull
    public final com.king.percent.support.PercentFrameLayout bottomPanel;
    @NonNull
    public final com.king.percent.support.PercentFrameLayout contentPanel;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mainBgTopCloud;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.sysclearning.platform.app.ui.main.AppMainRecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rtlAct;
    @NonNull
    public final android.widget.RelativeLayout rtlAfterAchool;
    @NonNull
    public final android.widget.RelativeLayout rtlWork;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvAct;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvAfterAchool;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvWork;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView subject;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout topPanel;
    @NonNull
    public final android.widget.TextView tvActMessage;
    @NonNull
    public final android.widget.TextView tvAfterAchoolMessage;
    @NonNull
    public final android.widget.TextView tvWorkMessage;

    public AppActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.appActivityHeadImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[13];
        this.appActivityMainHead = (android.widget.FrameLayout) bindings[12];
        this.bgListView = (com.cylafen.kinsun.ui.core.widget.CylafenCoreUnSpecListView) bindings[6];
        this.bottomPanel = (com.king.percent.support.PercentFrameLayout) bindings[3];
        this.contentPanel = (com.king.percent.support.PercentFrameLayout) bindings[4];
        this.mainBgTopCloud = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (com.king.sysclearning.platform.app.ui.main.AppMainRecyclerView) bindings[5];
        this.rtlAct = (android.widget.RelativeLayout) bindings[11];
        this.rtlAfterAchool = (android.widget.RelativeLayout) bindings[9];
        this.rtlWork = (android.widget.RelativeLayout) bindings[10];
        this.sdvAct = (com.facebook.drawee.view.SimpleDraweeView) bindings[16];
        this.sdvAfterAchool = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.sdvWork = (com.facebook.drawee.view.SimpleDraweeView) bindings[15];
        this.subject = (com.facebook.drawee.view.SimpleDraweeView) bindings[14];
        this.topPanel = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.tvActMessage = (android.widget.TextView) bindings[18];
        this.tvAfterAchoolMessage = (android.widget.TextView) bindings[7];
        this.tvWorkMessage = (android.widget.TextView) bindings[17];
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
    public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppActivityMainBinding>inflate(inflater, com.rj.cloudslearning.R.layout.app_activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.app_activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static AppActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/app_activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityMainBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
