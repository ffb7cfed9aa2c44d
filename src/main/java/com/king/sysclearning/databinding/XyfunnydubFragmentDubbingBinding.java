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
 * Binding for xyfunnydub_fragment_dubbing. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class XyfunnydubFragmentDubbingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_dialog, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.vp_dialog, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.egiv_record_gif, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_record, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_preview, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_preview_title, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_remain, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_remain_title, 8);
    }
    // views
    @NonNull
    public final xl.kings.gif.ExtGifImageView egivRecordGif;
    @NonNull
    public final android.widget.ImageButton ibRecord;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlDialog;
    @NonNull
    public final android.widget.TextView tvPreview;
    @NonNull
    public final android.widget.TextView tvPreviewTitle;
    @NonNull
    public final android.widget.TextView tvRemain;
    @NonNull
    public final android.widget.TextView tvRemainTitle;
    @NonNull
    public final com.zalrino.english.youxue.xyfunnydub.ui.XyFunnydubViewPager vpDialog;

    public XyfunnydubFragmentDubbingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.egivRecordGif = (xl.kings.gif.ExtGifImageView) bindings[3];
        this.ibRecord = (android.widget.ImageButton) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prlDialog = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.tvPreview = (android.widget.TextView) bindings[5];
        this.tvPreviewTitle = (android.widget.TextView) bindings[6];
        this.tvRemain = (android.widget.TextView) bindings[7];
        this.tvRemainTitle = (android.widget.TextView) bindings[8];
        this.vpDialog = (com.zalrino.english.youxue.xyfunnydub.ui.XyFunnydubViewPager) bindings[2];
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
    public static XyfunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyfunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<XyfunnydubFragmentDubbingBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_fragment_dubbing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XyfunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyfunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_fragment_dubbing, null, false), bindingComponent);
    }

    @NonNull
    public static XyfunnydubFragmentDubbingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyfunnydubFragmentDubbingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/xyfunnydub_fragment_dubbing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XyfunnydubFragmentDubbingBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
