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
 * Binding for dohomework_worksheets_worklistview_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class DohomeworkWorksheetsWorklistviewItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.worklist_image_right, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.worklist_image_left, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.worklist_image_right_shadow, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.worklist_image_left_shadow, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.worklist_txt_right_small, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.worklist_txt_right_big, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.worklist_txt_left_big, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.worklist_txt_left_small, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView worklistImageLeft;
    @NonNull
    public final android.widget.ImageView worklistImageLeftShadow;
    @NonNull
    public final android.widget.ImageView worklistImageRight;
    @NonNull
    public final android.widget.ImageView worklistImageRightShadow;
    @NonNull
    public final android.widget.TextView worklistTxtLeftBig;
    @NonNull
    public final android.widget.TextView worklistTxtLeftSmall;
    @NonNull
    public final android.widget.TextView worklistTxtRightBig;
    @NonNull
    public final android.widget.TextView worklistTxtRightSmall;

    public DohomeworkWorksheetsWorklistviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.worklistImageLeft = (android.widget.ImageView) bindings[2];
        this.worklistImageLeftShadow = (android.widget.ImageView) bindings[4];
        this.worklistImageRight = (android.widget.ImageView) bindings[1];
        this.worklistImageRightShadow = (android.widget.ImageView) bindings[3];
        this.worklistTxtLeftBig = (android.widget.TextView) bindings[7];
        this.worklistTxtLeftSmall = (android.widget.TextView) bindings[8];
        this.worklistTxtRightBig = (android.widget.TextView) bindings[6];
        this.worklistTxtRightSmall = (android.widget.TextView) bindings[5];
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
    public static DohomeworkWorksheetsWorklistviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DohomeworkWorksheetsWorklistviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DohomeworkWorksheetsWorklistviewItemBinding>inflate(inflater, com.king.sysclearning.R.layout.dohomework_worksheets_worklistview_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DohomeworkWorksheetsWorklistviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DohomeworkWorksheetsWorklistviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dohomework_worksheets_worklistview_item, null, false), bindingComponent);
    }

    @NonNull
    public static DohomeworkWorksheetsWorklistviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DohomeworkWorksheetsWorklistviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dohomework_worksheets_worklistview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DohomeworkWorksheetsWorklistviewItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
