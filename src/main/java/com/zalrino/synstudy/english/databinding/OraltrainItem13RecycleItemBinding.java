/*
 * Provides direct access to the two TextViews, role and word, inside the
 * oraltrain_item13_recycle_item row layout, plus its PercentLinearLayout root. Instances come from
 * the static inflate or bind methods, all of which end in the constructor after DataBindingUtil or
 * the layout-tag check in bind. The constructor maps the views by slot, marks the root and queues
 * a binding pass. Pending work is tracked in mDirtyFlags under the instance lock, and a pass only
 * clears it. Every resource here, both layout and ids, comes from com.king.sysclearning.R through
 * the import.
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
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.sysclearning.R;

public class OraltrainItem13RecycleItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Table that mapBindings uses to place the role view in slot 1 and the word view in slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView item13RecycleItemRole;
    @NonNull
    public final TextView item13RecycleItemWord;
    @NonNull
    public final PercentLinearLayout oraltrainItem13RecycleItemLay;
    /**
     * Nonzero while a pass is pending; guarded by synchronized(this) in all three flag methods.
     */
    private long mDirtyFlags;

    public OraltrainItem13RecycleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 3 allows the root plus the two id-mapped views; adding a view id would require
        // raising it.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.item13RecycleItemRole = (TextView)bindings[1];
        this.item13RecycleItemWord = (TextView)bindings[2];
        this.oraltrainItem13RecycleItemLay = (PercentLinearLayout)bindings[0];
        // The root's tag was needed only for bind's check and is cleared after mapping.
        this.oraltrainItem13RecycleItemLay.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first binding pass so the row starts with its flag set.
        this.invalidateAll();
    }

    /**
     * The flag is set inside the lock and requestRebind is called outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Clears pending state under the lock; no values are applied to the views.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static OraltrainItem13RecycleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component overload of the four-argument form below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainItem13RecycleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent through to DataBindingUtil; with attachToRoot false the row gets the
        // parent's layout params without being added to it.
        return (OraltrainItem13RecycleItemBinding)DataBindingUtil.<OraltrainItem13RecycleItemBinding>inflate(inflater, R.layout.oraltrain_item13_recycle_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainItem13RecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainItem13RecycleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.oraltrain_item13_recycle_item, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainItem13RecycleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainItem13RecycleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A row view inflated from a different layout fails here with a RuntimeException rather
        // than a cast error in the constructor.
        if (!"layout/oraltrain_item13_recycle_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainItem13RecycleItemBinding(bindingComponent, view);
        }
    }

    static {
        // Runs once at class load, so the table is ready before the first binding is built.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item13_recycle_item_role, 1);
        sViewsWithIds.put(R.id.item13_recycle_item_word, 2);
    }
}
