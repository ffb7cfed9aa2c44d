/*
 * Binds the walkman_main_choosetime_dialog layout: a percent-based root holding seven TextView and
 * CheckBox pairs, each with a plain View alongside, plus a close Button. The constructor fills 23
 * slots in one mapBindings pass and casts each slot to its field. After construction nothing
 * updates the views on its own, because the layout has no variables and observes no fields.
 * Callers get an instance through the static inflate and bind methods and then work with the
 * public view fields directly.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.R;

public class WalkmanMainChoosetimeDialogBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_close_time, 1);
        sViewsWithIds.put(R.id.chk_close_time, 2);
        // The tempview ids come from com.zalrino.synstudy.english.R while the others use
        // com.king.sysclearning.R. Each id must exist in its own R class for this to compile.
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.tempview1, 3);
        sViewsWithIds.put(R.id.txt_ten_time, 4);
        sViewsWithIds.put(R.id.chk_ten_time, 5);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.tempview2, 6);
        sViewsWithIds.put(R.id.txt_twenty_time, 7);
        sViewsWithIds.put(R.id.chk_twenty_time, 8);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.tempview3, 9);
        sViewsWithIds.put(R.id.txt_thirty_time, 10);
        sViewsWithIds.put(R.id.chk_thirty_time, 11);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.tempview4, 12);
        sViewsWithIds.put(R.id.txt_forty_time, 13);
        sViewsWithIds.put(R.id.chk_forty_time, 14);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.tempview5, 15);
        sViewsWithIds.put(R.id.txt_fifty_time, 16);
        sViewsWithIds.put(R.id.chk_fifty_time, 17);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.tempview6, 18);
        sViewsWithIds.put(R.id.txt_sixty_time, 19);
        sViewsWithIds.put(R.id.chk_sixty_time, 20);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.tempview7, 21);
        // btn_close takes the last slot, 22, so the array built in the constructor needs 23
        // entries.
        sViewsWithIds.put(R.id.btn_close, 22);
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
    private final com.king.percent.support.PercentRelativeLayout rootLayout;
    @NonNull
    public final android.view.View tempview1;
    @NonNull
    public final android.view.View tempview2;
    @NonNull
    public final android.view.View tempview3;
    @NonNull
    public final android.view.View tempview4;
    @NonNull
    public final android.view.View tempview5;
    @NonNull
    public final android.view.View tempview6;
    @NonNull
    public final android.view.View tempview7;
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

    public WalkmanMainChoosetimeDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 23 is the root in slot 0 plus the 22 mapped ids. Adding a view to the id map means
        // raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.Button) bindings[22];
        // Each cast must match the widget type the layout has in that slot. For example, slot 2
        // must hold a CheckBox, or construction throws ClassCastException.
        this.chkCloseTime = (android.widget.CheckBox) bindings[2];
        this.chkFiftyTime = (android.widget.CheckBox) bindings[17];
        this.chkFortyTime = (android.widget.CheckBox) bindings[14];
        this.chkSixtyTime = (android.widget.CheckBox) bindings[20];
        this.chkTenTime = (android.widget.CheckBox) bindings[5];
        this.chkThirtyTime = (android.widget.CheckBox) bindings[11];
        this.chkTwentyTime = (android.widget.CheckBox) bindings[8];
        this.rootLayout = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the root's marker tag, so a later direct bind on this same view fails the tag
        // check.
        this.rootLayout.setTag(null);
        // The tempviews are typed as plain View, so only View methods are available on them
        // without a further cast.
        this.tempview1 = (android.view.View) bindings[3];
        this.tempview2 = (android.view.View) bindings[6];
        this.tempview3 = (android.view.View) bindings[9];
        this.tempview4 = (android.view.View) bindings[12];
        this.tempview5 = (android.view.View) bindings[15];
        this.tempview6 = (android.view.View) bindings[18];
        this.tempview7 = (android.view.View) bindings[21];
        this.txtCloseTime = (android.widget.TextView) bindings[1];
        this.txtFiftyTime = (android.widget.TextView) bindings[16];
        this.txtFortyTime = (android.widget.TextView) bindings[13];
        this.txtSixtyTime = (android.widget.TextView) bindings[19];
        this.txtTenTime = (android.widget.TextView) bindings[4];
        this.txtThirtyTime = (android.widget.TextView) bindings[10];
        this.txtTwentyTime = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit here. Any nonzero value makes hasPendingBindings
                // return true until executeBindings clears it.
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
        // The binding declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock that invalidateAll also takes, so an
            // invalidation either lands before this pass or stays pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static WalkmanMainChoosetimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainChoosetimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout from com.king.sysclearning.R into the optional
        // parent and builds the binding from its tagged root.
        return (WalkmanMainChoosetimeDialogBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.king.sysclearning.R.layout.walkman_main_choosetime_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WalkmanMainChoosetimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainChoosetimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes get no parent params, then
        // binds the result directly.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.walkman_main_choosetime_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static WalkmanMainChoosetimeDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainChoosetimeDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must still carry this layout's marker tag. A view from another layout, or one
        // whose tag the constructor has already cleared, throws here.
        if (!"layout/walkman_main_choosetime_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalkmanMainChoosetimeDialogBinding(bindingComponent, view);
    }
}
