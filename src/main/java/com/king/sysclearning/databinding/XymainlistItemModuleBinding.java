/*
 * Holds typed references to the views of an inflated xymainlist_item_module tree: a text view, an
 * ExtDraweeView, an image button, a progress bar and a PercentRelativeLayout. Each static factory
 * ends in the constructor. The constructor resolves the views once, shifts the root's tag to the
 * binding and calls invalidateAll. A single dirty long, read and written under the instance lock,
 * tells hasPendingBindings whether executeBindings has run since the last invalidation. The views
 * themselves are never updated here.
 */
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
 * Binding for xymainlist_item_module. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class XymainlistItemModuleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers fix where each view lands in the bindings array. Slot 0 is the root, so
        // these five ids fill slots 1 to 5.
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_item_grid_module, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.sdv_item_grid_module, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_item_grid_module, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.pgs_item_grid_module, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.rootShowView, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageButton ibItemGridModule;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pgsItemGridModule;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rootShowView;
    @NonNull
    public final com.cylafen.kinsun.core.fresco.ExtDraweeView sdvItemGridModule;
    @NonNull
    public final android.widget.TextView tvItemGridModule;

    public XymainlistItemModuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the root plus five ids. A view type that differs from its cast throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ibItemGridModule = (android.widget.ImageButton) bindings[3];
        // Slot 0 is the LinearLayout root, which is not the view registered as rootShowView; that
        // view sits in slot 5.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker from the root. A later bind on the same view then fails the
        // tag check with the message ending in "null".
        this.mboundView0.setTag(null);
        this.pgsItemGridModule = (android.widget.ProgressBar) bindings[4];
        this.rootShowView = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        this.sdvItemGridModule = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[2];
        this.tvItemGridModule = (android.widget.TextView) bindings[1];
        // Records this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Sets the dirty value to 1 before asking for a rebind, so a check made in between already
        // sees pending work.
        requestRebind();
    }

    /**
     * Nonzero dirty bits mean pending work. The initial value has all bits set, invalidateAll
     * writes 1, and executeBindings resets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes any variable id and value and answers true, keeping nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Zero observed fields were declared in the constructor, so there is never a change to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the dirty bits under the lock and leaves every view untouched. Until the next
     * invalidateAll, hasPendingBindings then returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static XymainlistItemModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XymainlistItemModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<XymainlistItemModuleBinding>inflate(inflater, com.king.sysclearning.R.layout.xymainlist_item_module, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XymainlistItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XymainlistItemModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, nothing is attached on inflation. bind then validates the tag before the
        // binding is built.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.xymainlist_item_module, null, false), bindingComponent);
    }

    @NonNull
    public static XymainlistItemModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XymainlistItemModuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects every tag except this exact marker. A view from another layout, or one already
        // bound, throws a RuntimeException that shows the tag it found.
        if (!"layout/xymainlist_item_module_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XymainlistItemModuleBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
