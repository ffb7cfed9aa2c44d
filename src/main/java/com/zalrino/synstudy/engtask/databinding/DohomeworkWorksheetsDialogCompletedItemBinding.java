/*
 * Binds the dohomework_worksheets_dialog_completed_item layout to typed view references and has no
 * data variables. The static id table gives three views their slots, mapBindings fills those slots
 * from the inflated tree with the root in slot 0, and the constructor copies the slots into final
 * fields. Callers get an instance through inflate or bind, and both paths reach the constructor.
 * bind checks the root's layout tag first. The dirty-flag methods only record whether a rebind is
 * pending, and executeBindings clears that record.
 */
package com.zalrino.synstudy.engtask.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentLinearLayout;
import com.king.sysclearning.R;

public class DohomeworkWorksheetsDialogCompletedItemBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings returns. Index 0 is the
        // root, so these start at 1 and the constructor asks for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_item_image, 1);
        sViewsWithIds.put(R.id.dialog_item_name, 2);
        sViewsWithIds.put(R.id.dialog_item_time, 3);
    }

    // views
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView dialogItemImage;
    @android.support.annotation.NonNull
    public final TextView dialogItemName;
    @android.support.annotation.NonNull
    public final TextView dialogItemTime;
    /**
     * The root layout is private, and callers reach it through getRoot().
     */
    @android.support.annotation.NonNull
    private final com.king.percent.support.PercentLinearLayout mboundView0;

    public DohomeworkWorksheetsDialogCompletedItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Passes zero observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Walks the tree once and puts each view whose id is in sViewsWithIds at its mapped slot.
        // For example, R.id.dialog_item_time lands in bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dialogItemImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.dialogItemName = (TextView) bindings[2];
        this.dialogItemTime = (TextView) bindings[3];
        this.mboundView0 = (com.king.percent.support.PercentLinearLayout) bindings[0];
        // Clears the root's tag, which bind compared against the layout name before calling this
        // constructor.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it for that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings use. The field
        // starts with every bit set, but this call from the constructor narrows it to the single
        // bit 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and asks the base class to call executeBindings on a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means the last invalidation has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and the value is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so any change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so an invalidateAll racing with it leaves
        // its bit for the next pass. There are no binding expressions, so no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsDialogCompletedItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsDialogCompletedItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding for this layout.
        return (DohomeworkWorksheetsDialogCompletedItemBinding) DataBindingUtil.inflate(inflater, R.layout.dohomework_worksheets_dialog_completed_item, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsDialogCompletedItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsDialogCompletedItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, and then goes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.dohomework_worksheets_dialog_completed_item, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsDialogCompletedItemBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsDialogCompletedItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout. A null tag also fails and produces "view
        // tag isn't correct on view:null".
        if (!"layout/dohomework_worksheets_dialog_completed_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DohomeworkWorksheetsDialogCompletedItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
