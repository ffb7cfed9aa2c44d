/*
 * Binds the workbook_act_adapter_item_parent layout to fields for a RelativeLayout holder, a
 * TextView, and a WorkbookLinSpecListView, with the root RelativeLayout kept private. Callers
 * either inflate through DataBindingUtil or inflate the layout directly and pass the view to bind.
 * bind accepts only a root carrying the matching layout tag. The constructor resolves the children
 * through the static id-to-slot table and flags the binding dirty once. The only binding work is
 * clearing that flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.workbook.WorkbookLinSpecListView;

public class WorkbookActAdapterItemParentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1 at field initialization and overwritten with 1 by invalidateAll in the
     * constructor. Nonzero means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final WorkbookLinSpecListView content;
    /**
     * Slot 0 of the mapped views. It is held only so its layout tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final TextView tvParent;

    /**
     * Uses the default binding component. The parent supplies LayoutParams, and attachToRoot
     * decides whether the view is added to it.
     */
    public static WorkbookActAdapterItemParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WorkbookActAdapterItemParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WorkbookActAdapterItemParentBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.workbook_act_adapter_item_parent, root, attachToRoot, bindingComponent);
    }

    public static WorkbookActAdapterItemParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root's layout_ attributes get no
     * parent LayoutParams before bind wraps the view.
     */
    public static WorkbookActAdapterItemParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.workbook_act_adapter_item_parent, null, false), bindingComponent);
    }

    public static WorkbookActAdapterItemParentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WorkbookActAdapterItemParentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view tagged "layout/workbook_act_adapter_item_parent_0" passes. A view with
        // any other tag, including null, throws a RuntimeException naming that tag.
        if ("layout/workbook_act_adapter_item_parent_0".equals(view.getTag())) {
            return new WorkbookActAdapterItemParentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields exist (the super call passes 0), so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and value without storing them, since nothing in the layout reads a
     * variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public WorkbookActAdapterItemParentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root at 0 plus the three ids mapped in sViewsWithIds. The size must
        // track the highest slot, or a cast below reads past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (WorkbookLinSpecListView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root. setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.parentLayout = (RelativeLayout) bindings[1];
        this.tvParent = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the one dirty bit under the lock and asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent invalidate
     * is not lost halfway.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Slots 1 to 3 follow the order the constructor casts: parent_layout, tv_parent, content.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_parent, 2);
        sViewsWithIds.put(com.king.librarys.R.id.content, 3);
    }
}
