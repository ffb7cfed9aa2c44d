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
 * Binding for mainlist_modulelist_guide_dialog_hint. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class MainlistModulelistGuideDialogHintBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tempArrow, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tempstar4, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tempstar3, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tempstar2, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tempstar1, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.guide_dialog_layout, 6);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tempBottom, 7);
    }
    // views
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout guideDialogLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView tempArrow;
    @NonNull
    public final com.cylafen.kinsun.core.fresco.ExtDraweeView tempBottom;
    @NonNull
    public final android.widget.ImageView tempstar1;
    @NonNull
    public final android.widget.ImageView tempstar2;
    @NonNull
    public final android.widget.ImageView tempstar3;
    @NonNull
    public final android.widget.ImageView tempstar4;

    public MainlistModulelistGuideDialogHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.guideDialogLayout = (com.king.percent.support.PercentRelativeLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tempArrow = (android.widget.ImageView) bindings[1];
        this.tempBottom = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[7];
        this.tempstar1 = (android.widget.ImageView) bindings[5];
        this.tempstar2 = (android.widget.ImageView) bindings[4];
        this.tempstar3 = (android.widget.ImageView) bindings[3];
        this.tempstar4 = (android.widget.ImageView) bindings[2];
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
    public static MainlistModulelistGuideDialogHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistModulelistGuideDialogHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainlistModulelistGuideDialogHintBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_modulelist_guide_dialog_hint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainlistModulelistGuideDialogHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistModulelistGuideDialogHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_modulelist_guide_dialog_hint, null, false), bindingComponent);
    }

    @NonNull
    public static MainlistModulelistGuideDialogHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistModulelistGuideDialogHintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/mainlist_modulelist_guide_dialog_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistModulelistGuideDialogHintBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
