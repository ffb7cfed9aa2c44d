/*
 * Binds the worksheets dialog layout to a close ImageView, a title TextView, a content TextView
 * and the private root. A static table gives those three views slots 1 to 3, all ids coming from
 * com.king.sysclearning.R, and the constructor has mapBindings fill a four-slot array, with slot 0
 * as the root, then casts the slots into fields. The bind methods check the root's layout tag
 * first, and since no variables or observable fields exist, binding only tracks that a rebind is
 * pending.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class DohomeworkWorksheetsDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each index here is the slot the constructor reads back. For example, dialog_content maps
        // to 3 and is read as bindings[3] and cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dohomework_worksheets_close, 1);
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.dialog_content, 3);
    }

    @NonNull
    public final TextView dialogContent;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final ImageView dohomeworkWorksheetsClose;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * Starts at -1L, so a binding counts as pending even before invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DohomeworkWorksheetsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and indexes 1 to 3 from sViewsWithIds. A view whose type
        // differs from its cast below throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dialogContent = (TextView) bindings[3];
        this.dialogTitle = (TextView) bindings[2];
        this.dohomeworkWorksheetsClose = (ImageView) bindings[1];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Drops the layout tag that bind matched, now that the views are mapped.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the reads in hasPendingBindings and the clear
        // in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested and executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step; the copy is not used, so no view
        // changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DohomeworkWorksheetsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the dialog layout id from com.king.sysclearning.R and casts DataBindingUtil's
        // result to this class.
        return (DohomeworkWorksheetsDialogBinding)DataBindingUtil.<DohomeworkWorksheetsDialogBinding>inflate(inflater, com.king.sysclearning.R.layout.dohomework_worksheets_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DohomeworkWorksheetsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then routes the view through bind so the tag
        // check still applies.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dohomework_worksheets_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static DohomeworkWorksheetsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, throws a RuntimeException before
        // construction.
        if (!"layout/dohomework_worksheets_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DohomeworkWorksheetsDialogBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a change to accept.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id; nothing is stored.
        return true;
    }

}
