/*
 * Binds a list row layout with a PercentRelativeLayout root, an ImageView and a title TextView,
 * and exposes both child views as public final fields. The constructor resolves the views through
 * the id map and marks the binding dirty. The dirty flags only move from 1 to 0, because there are
 * no variables or observable fields to apply. Each inflate and bind overload ends in the
 * constructor, and the tag check in bind keeps out views from other layouts.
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
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainMasterChooseclassLvItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tempheadview, 1);
        // The title id comes from com.king.sysclearning.R, while the image id comes from this
        // module's R.
        sViewsWithIds.put(com.king.sysclearning.R.id.item_title, 2);
    }

    private long mDirtyFlags;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final ImageView tempheadview;

    public OraltrainMasterChooseclassLvItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 3 matches slots 0 to 2. The casts below rely on the layout declaring these ids
        // with these view types.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemTitle = (TextView) bindings[2];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Removes the layout tag after mapping, so passing this root to bind again throws.
        this.mboundView0.setTag(null);
        this.tempheadview = (ImageView) bindings[1];
        this.setRootTag(root);
        // Leaves the flags at 1 and posts a rebind, so a fresh binding reports pending bindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write ordered against the read-and-clear in executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for all changes, since nothing observable was registered.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set and the value is dropped.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags go from 1 to 0 under the lock, after which hasPendingBindings returns false.
            // No view changes.
            this.mDirtyFlags = 0L;

        }
    }

    @NonNull
    public static OraltrainMasterChooseclassLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChooseclassLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag and casts the
        // result to this binding type.
        return (OraltrainMasterChooseclassLvItemBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_master_chooseclass_lv_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainMasterChooseclassLvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChooseclassLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root is inflated detached and then passed to bind, which checks its
        // tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_master_chooseclass_lv_item, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainMasterChooseclassLvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChooseclassLvItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; otherwise a RuntimeException reports the tag
        // that was found.
        if (!"layout/oraltrain_master_chooseclass_lv_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainMasterChooseclassLvItemBinding(bindingComponent, view);
        }
    }
}
