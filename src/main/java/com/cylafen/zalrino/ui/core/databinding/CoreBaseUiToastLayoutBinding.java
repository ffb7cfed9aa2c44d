/*
 * Binds the core_base_ui_toast_layout layout, whose root is a PercentRelativeLayout, and exposes
 * its single message TextView as tvMsg. The layout resource is read from com.sz.syslearning.R,
 * while the tv_msg id comes from the imported com.king.librarys.R. The constructor maps the tree
 * into two slots through the id table, attaches the binding to the root and schedules a first
 * rebind.
 */
package com.cylafen.zalrino.ui.core.databinding;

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

import com.king.librarys.R;
import com.king.percent.support.PercentRelativeLayout;

public class CoreBaseUiToastLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final TextView tvMsg;
    // runtime
    private long mDirtyFlags = -1L;

    public CoreBaseUiToastLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are used: the root at index 0 and, through the entry put in the static block,
        // the view with id tv_msg at index 1.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout)bindings[0];
        // The layout tag is cleared before setRootTag stores the binding on the root, so the
        // static bind rejects this view on a second call.
        this.mboundView0.setTag(null);
        this.tvMsg = (TextView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit covers the whole binding; requestRebind then leads to executeBindings,
            // which clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns false for every change because the superclass was constructed with zero local fields
     * to observe.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public static CoreBaseUiToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate creates the binding class mapped to this layout id, and the cast
     * throws ClassCastException if that class is not this one.
     */
    public static CoreBaseUiToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CoreBaseUiToastLayoutBinding)DataBindingUtil.inflate(inflater, com.sz.syslearning.R.layout.core_base_ui_toast_layout, root, attachToRoot, bindingComponent);
    }

    public static CoreBaseUiToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CoreBaseUiToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sz.syslearning.R.layout.core_base_ui_toast_layout, null, false), bindingComponent);
    }

    public static CoreBaseUiToastLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CoreBaseUiToastLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The string must match exactly; a root with no tag yields a message ending in null.
        if(!"layout/core_base_ui_toast_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CoreBaseUiToastLayoutBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_msg, 1);
    }
}
