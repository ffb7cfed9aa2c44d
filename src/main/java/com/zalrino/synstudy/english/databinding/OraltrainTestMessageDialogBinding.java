/*
 * Binds the message dialog layout by finding its root, six text views and two buttons once and
 * exposing them as fields, so callers can fill them in or attach listeners without repeated
 * lookups. Every inflate and bind factory ends in the constructor. The constructor maps the views,
 * clears the root's layout tag, stores this binding on the root and schedules a first rebind. The
 * class has no variables or observed fields, so the dirty-flag cycle only marks and clears a
 * pending state and never updates a view.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;

public class OraltrainTestMessageDialogBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
        // and is not listed here, so the slots run from 1 to 8 and the constructor asks for 9.
        sViewsWithIds.put(R.id.temp, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_name, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_area, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_school, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_class, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.txt_phone, 6);
        sViewsWithIds.put(com.jph.takephoto.R.id.btn_cancel, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_submit, 8);
    }
    /**
     * Starts with every bit set, which counts as pending until the constructor's invalidateAll
     * narrows it to 0x1. Any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final TextView temp;
    @NonNull
    public final TextView txtArea;
    @NonNull
    public final TextView txtClass;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtPhone;
    @NonNull
    public final TextView txtSchool;

    public OraltrainTestMessageDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observed fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 9 slots. Each cast below throws ClassCastException
        // if the layout gives that id a different view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[7];
        this.btnSubmit = (Button) bindings[8];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clearing the layout tag means a second bind on this same root fails the tag check:
        // getTag() is then null, and bind throws with "view tag isn't correct on view:null".
        this.mboundView0.setTag(null);
        this.temp = (TextView) bindings[1];
        this.txtArea = (TextView) bindings[3];
        this.txtClass = (TextView) bindings[5];
        this.txtName = (TextView) bindings[2];
        this.txtPhone = (TextView) bindings[6];
        this.txtSchool = (TextView) bindings[4];
        // Stores this binding on the root so the library can look the binding up from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass once every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing executeBindings, which reads and zeroes the same
        // flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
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
        // Accepts any id and value and reports it as set without storing anything, because the
        // class holds no variable fields.
        boolean variableSet = true;
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock makes hasPendingBindings return false once
        // this pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static OraltrainTestMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, and with attachToRoot true the result is added to
        // the given parent.
        return (OraltrainTestMessageDialogBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_test_message_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OraltrainTestMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params apply, then
        // sends the view through bind's tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_test_message_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static OraltrainTestMessageDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestMessageDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root that still carries this layout's tag. A view from another layout, or
        // a root already bound here, throws.
        if (!"layout/oraltrain_test_message_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainTestMessageDialogBinding(bindingComponent, view);
    }
}
