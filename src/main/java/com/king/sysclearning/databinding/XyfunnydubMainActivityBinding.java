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
 * Binding for xyfunnydub_main_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class XyfunnydubMainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_back, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_title, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_video_title, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_my_record, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.vp_videolist, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_videolist, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlVideolist;
    @NonNull
    public final android.widget.TextView tvMyRecord;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvVideoTitle;
    @NonNull
    public final com.zalrino.english.youxue.xyfunnydub.ui.XyFunnydubViewPager vpVideolist;

    public XyfunnydubMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ibBack = (android.widget.ImageButton) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prlVideolist = (com.king.percent.support.PercentRelativeLayout) bindings[6];
        this.tvMyRecord = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvVideoTitle = (android.widget.TextView) bindings[3];
        this.vpVideolist = (com.zalrino.english.youxue.xyfunnydub.ui.XyFunnydubViewPager) bindings[5];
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
    public static XyfunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyfunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<XyfunnydubMainActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_main_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XyfunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyfunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_main_activity, null, false), bindingComponent);
    }

    @NonNull
    public static XyfunnydubMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyfunnydubMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/xyfunnydub_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XyfunnydubMainActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
