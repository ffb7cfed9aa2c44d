/*
 * Binds the workbook_act_adapter_item_son layout to fields for a RelativeLayout holder, a content
 * TextView, and a sound ImageView. The root RelativeLayout stays private. Inflation either goes
 * through DataBindingUtil or through a plain inflate followed by bind. bind checks the root's
 * layout tag before building the binding. The constructor resolves the children through the static
 * id-to-slot table, then sets one dirty bit that executeBindings simply clears, since no variables
 * feed the views.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.sysclearning.R;

public class WorkbookActAdapterItemSonBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Begins as -1 and is set to 1 by the constructor. It returns to 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout layoutSon;
    /**
     * Slot 0. It is kept only to clear its layout tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView sound;
    @NonNull
    public final TextView tvSonContent;

    /**
     * Forwards to the four-argument overload with the default binding component.
     */
    public static WorkbookActAdapterItemSonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WorkbookActAdapterItemSonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WorkbookActAdapterItemSonBinding) DataBindingUtil.inflate(inflater, R.layout.workbook_act_adapter_item_son, root, attachToRoot, bindingComponent);
    }

    public static WorkbookActAdapterItemSonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and attachToRoot false mean the root's layout_ attributes are not turned into
     * LayoutParams. The inflated view then goes through bind's tag check.
     */
    public static WorkbookActAdapterItemSonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.workbook_act_adapter_item_son, null, false), bindingComponent);
    }

    public static WorkbookActAdapterItemSonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WorkbookActAdapterItemSonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root tagged "layout/workbook_act_adapter_item_son_0" yields a binding. An
        // untagged view throws with "view:null" at the end of the message.
        if ("layout/workbook_act_adapter_item_son_0".equals(view.getTag())) {
            return new WorkbookActAdapterItemSonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Always false, because the super call registers no observable fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and reports true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public WorkbookActAdapterItemSonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root at 0 and the three ids in sViewsWithIds. Note that sound sits
        // in slot 3 and tvSonContent in slot 2, matching that table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutSon = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root. setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.sound = (ImageView) bindings[3];
        this.tvSonContent = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flags the binding dirty under the lock, then requests a rebind that leads to
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending until executeBindings zeroes the flags.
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
     * Clears the flags under the lock. No view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Gives each child id the slot the constructor reads it from. Changing one side without
        // the other breaks a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_son, 1);
        sViewsWithIds.put(R.id.tv_son_content, 2);
        sViewsWithIds.put(R.id.sound, 3);
    }
}
