/*
 * Wraps an inflated layout and exposes its inner container, a plain view, a content text and a
 * close button as typed fields. mapBindings fills a five-slot array from sViewsWithIds with the
 * root at slot 0, and the constructor casts each slot and schedules a first pass. The inflate
 * overloads and bind lead to the constructor after a root-tag check. A dirty-flag word kept under
 * the object lock records whether a pass is pending.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rj.cloudslearning.R;

public class MainlistGuideDialogHintBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Here the unqualified R is com.rj.cloudslearning.R, so only tempview's id comes from
        // com.king.sysclearning.R. Slots 1 to 4 must match the indexes read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_dialog_layout, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tempview, 2);
        sViewsWithIds.put(R.id.guide_dialog_tv_content, 3);
        sViewsWithIds.put(R.id.guide_dialog_btn_close, 4);
    }
    // views
    @NonNull
    public final android.widget.Button guideDialogBtnClose;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout guideDialogLayout;
    @NonNull
    public final android.widget.TextView guideDialogTvContent;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final android.view.View tempview;
    private long mDirtyFlags = -1L;

    public MainlistGuideDialogHintBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, then guide_dialog_layout at 1, tempview at 2,
        // guide_dialog_tv_content at 3 and guide_dialog_btn_close at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.guideDialogBtnClose = (android.widget.Button) bindings[4];
        this.guideDialogLayout = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.guideDialogTvContent = (android.widget.TextView) bindings[3];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // With the tag cleared, a second bind on this root fails the check in bind.
        this.mboundView0.setTag(null);
        // Cast only to View, so any view type under tempview's id is accepted here.
        this.tempview = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to one pending bit and schedules a pass; hasPendingBindings stays true
     * until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Clears the pending state under the lock; nothing is pushed to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static MainlistGuideDialogHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Leaves layout inflation and binding creation to DataBindingUtil, which can attach the result
     * to root when attachToRoot is true.
     */
    @NonNull
    public static MainlistGuideDialogHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MainlistGuideDialogHintBinding>inflate(inflater, R.layout.mainlist_guide_dialog_hint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainlistGuideDialogHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistGuideDialogHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.mainlist_guide_dialog_hint, null, false), bindingComponent);
    }
    @NonNull
    public static MainlistGuideDialogHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistGuideDialogHintBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's root tag, and reports the tag it found.
        if (!"layout/mainlist_guide_dialog_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistGuideDialogHintBinding(bindingComponent, view);
    }
}
