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
 * Binding for mainlist_workbook_gridview_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class MainlistWorkbookGridviewItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rj.cloudslearning.R.id.book_item_module_lay, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.item_image_center, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.item_txt_title, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.item_progress, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.item_state_icon, 5);
    }
    // views
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout bookItemModuleLay;
    @NonNull
    public final com.cylafen.kinsun.core.fresco.ExtDraweeView itemImageCenter;
    @NonNull
    public final android.widget.ProgressBar itemProgress;
    @NonNull
    public final android.widget.ImageButton itemStateIcon;
    @NonNull
    public final android.widget.TextView itemTxtTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainlistWorkbookGridviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bookItemModuleLay = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.itemImageCenter = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[2];
        this.itemProgress = (android.widget.ProgressBar) bindings[4];
        this.itemStateIcon = (android.widget.ImageButton) bindings[5];
        this.itemTxtTitle = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public static MainlistWorkbookGridviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistWorkbookGridviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainlistWorkbookGridviewItemBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_workbook_gridview_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainlistWorkbookGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistWorkbookGridviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_workbook_gridview_item, null, false), bindingComponent);
    }

    @NonNull
    public static MainlistWorkbookGridviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistWorkbookGridviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/mainlist_workbook_gridview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistWorkbookGridviewItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
