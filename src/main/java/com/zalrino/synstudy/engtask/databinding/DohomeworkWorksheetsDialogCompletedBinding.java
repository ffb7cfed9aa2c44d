/*
 * Binds the worksheets completed-dialog layout to a close ImageView, a title TextView, a plain
 * View, a ListView and the private root. A static table assigns those four views slots 1 to 4, and
 * the constructor has mapBindings fill a five-slot array, with slot 0 as the root, then casts each
 * slot into its field. The bind methods check the root's layout tag before constructing. No
 * variables or observable fields exist, so the dirty-flag methods only track that a rebind is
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
import android.widget.ListView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class DohomeworkWorksheetsDialogCompletedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 4. tempview's id comes from com.zalrino.synstudy.engtask.R while the
        // others use com.king.sysclearning.R, and all must match ids in the inflated layout.
        sViewsWithIds = new SparseIntArray();
        // Each index is the slot the constructor casts. For example, dialog_listview maps to 4 and
        // is read as bindings[4] and cast to ListView.
        sViewsWithIds.put(R.id.dohomework_worksheets_close, 1);
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(com.zalrino.synstudy.engtask.R.id.tempview, 3);
        sViewsWithIds.put(R.id.dialog_listview, 4);
    }

    @NonNull
    public final ListView dialogListview;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final ImageView dohomeworkWorksheetsClose;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * Typed as plain View, so whatever view type carries this id passes the cast in the
     * constructor.
     */
    @NonNull
    public final View tempview;
    /**
     * Every bit starts set, so the binding reports pending work from construction onward.
     */
    private long mDirtyFlags = -1L;

    public DohomeworkWorksheetsDialogCompletedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus indexes 1 to 4. The ListView, TextView and ImageView
        // casts below each fail with ClassCastException if the layout uses another type at that
        // id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dialogListview = (ListView) bindings[4];
        this.dialogTitle = (TextView) bindings[2];
        this.dohomeworkWorksheetsClose = (ImageView) bindings[1];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Removes the layout tag bind matched on the root, since mapping is finished.
        this.mboundView0.setTag(null);
        this.tempview = (View) bindings[3];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Leaves the binding pending with flag 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this object's lock with hasPendingBindings and executeBindings for every access
        // to mDirtyFlags.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock; the copy is never read, so executing
        // bindings changes no view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DohomeworkWorksheetsDialogCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsDialogCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for this layout id, and the result is cast
        // to this class.
        return (DohomeworkWorksheetsDialogCompletedBinding)DataBindingUtil.<DohomeworkWorksheetsDialogCompletedBinding>inflate(inflater, com.king.sysclearning.R.layout.dohomework_worksheets_dialog_completed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DohomeworkWorksheetsDialogCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsDialogCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent passed, the root gets no parent layout params; bind then checks the root
        // tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dohomework_worksheets_dialog_completed, null, false), bindingComponent);
    }
    @NonNull
    public static DohomeworkWorksheetsDialogCompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsDialogCompletedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes. A null or different tag throws a RuntimeException that shows
        // the tag it found.
        if (!"layout/dohomework_worksheets_dialog_completed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DohomeworkWorksheetsDialogCompletedBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields, so no change is ever handled and false is
        // returned.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is acknowledged with true and nothing is kept.
        return true;
    }

}
