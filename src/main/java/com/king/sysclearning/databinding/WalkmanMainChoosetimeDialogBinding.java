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
 * Binding for walkman_main_choosetime_dialog. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class WalkmanMainChoosetimeDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_close_time, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_ten_time, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_twenty_time, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_thirty_time, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_forty_time, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_fifty_time, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_sixty_time, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.chk_close_time, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.chk_ten_time, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.chk_twenty_time, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.chk_thirty_time, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.chk_forty_time, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.chk_fifty_time, 13);
        sViewsWithIds.put(com.king.sysclearning.R.id.chk_sixty_time, 14);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_close, 15);
    }
    // views
    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final android.widget.CheckBox chkCloseTime;
    @NonNull
    public final android.widget.CheckBox chkFiftyTime;
    @NonNull
    public final android.widget.CheckBox chkFortyTime;
    @NonNull
    public final android.widget.CheckBox chkSixtyTime;
    @NonNull
    public final android.widget.CheckBox chkTenTime;
    @NonNull
    public final android.widget.CheckBox chkThirtyTime;
    @NonNull
    public final android.widget.CheckBox chkTwentyTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView txtCloseTime;
    @NonNull
    public final android.widget.TextView txtFiftyTime;
    @NonNull
    public final android.widget.TextView txtFortyTime;
    @NonNull
    public final android.widget.TextView txtSixtyTime;
    @NonNull
    public final android.widget.TextView txtTenTime;
    @NonNull
    public final android.widget.TextView txtThirtyTime;
    @NonNull
    public final android.widget.TextView txtTwentyTime;

    public WalkmanMainChoosetimeDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.Button) bindings[15];
        this.chkCloseTime = (android.widget.CheckBox) bindings[8];
        this.chkFiftyTime = (android.widget.CheckBox) bindings[13];
        this.chkFortyTime = (android.widget.CheckBox) bindings[12];
        this.chkSixtyTime = (android.widget.CheckBox) bindings[14];
        this.chkTenTime = (android.widget.CheckBox) bindings[9];
        this.chkThirtyTime = (android.widget.CheckBox) bindings[11];
        this.chkTwentyTime = (android.widget.CheckBox) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCloseTime = (android.widget.TextView) bindings[1];
        this.txtFiftyTime = (android.widget.TextView) bindings[6];
        this.txtFortyTime = (android.widget.TextView) bindings[5];
        this.txtSixtyTime = (android.widget.TextView) bindings[7];
        this.txtTenTime = (android.widget.TextView) bindings[2];
        this.txtThirtyTime = (android.widget.TextView) bindings[4];
        this.txtTwentyTime = (android.widget.TextView) bindings[3];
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
    public static WalkmanMainChoosetimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainChoosetimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WalkmanMainChoosetimeDialogBinding>inflate(inflater, com.king.sysclearning.R.layout.walkman_main_choosetime_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WalkmanMainChoosetimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainChoosetimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.walkman_main_choosetime_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static WalkmanMainChoosetimeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainChoosetimeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/walkman_main_choosetime_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalkmanMainChoosetimeDialogBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
