/*
 * Gives callers direct field access to the views of a layout whose root is a PercentRelativeLayout
 * containing two further PercentRelativeLayouts, an ImageView, two TextViews and two plain Views.
 * Construction goes through one of the static inflate overloads or bind. bind accepts a view only
 * when its tag names this layout. The constructor fills each public field from the array that
 * mapBindings returns, indexed by the slots set in the static block, and then schedules a first
 * pass. That pass only clears the dirty flags, because the binding holds no variables or
 * expressions.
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
import com.rj.cloudslearning.R;

public class ArrangeCatalogueFirstItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCheckbox;
    @NonNull
    public final PercentRelativeLayout prlContent;
    @NonNull
    public final PercentRelativeLayout prlWithoutSecondary;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleWithoutSecondary;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLineWithoutSecondary;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * Starts at -1, all bits set, so the binding reads as pending until its first pass;
     * invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 belongs to the root, so the
     * seven id'd views take slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.prl_content, 1);
        // Each key must equal the id of the matching view in the inflated layout, whichever R
        // class supplies it, or that slot is not filled.
        ArrangeCatalogueFirstItemBinding.sViewsWithIds.put(com.zalrino.synstudy.engtask.R.id.iv_checkbox, 2);
        ArrangeCatalogueFirstItemBinding.sViewsWithIds.put(com.sz.syslearning.R.id.tv_title, 3);
        ArrangeCatalogueFirstItemBinding.sViewsWithIds.put(com.zalrino.english.R.id.view_line, 4);
        ArrangeCatalogueFirstItemBinding.sViewsWithIds.put(R.id.prl_without_secondary, 5);
        ArrangeCatalogueFirstItemBinding.sViewsWithIds.put(R.id.tv_title_without_secondary, 6);
        ArrangeCatalogueFirstItemBinding.sViewsWithIds.put(R.id.view_line_without_secondary, 7);
    }
    
    public ArrangeCatalogueFirstItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 8 is one root slot plus the seven slots listed in sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ArrangeCatalogueFirstItemBinding.sIncludes, ArrangeCatalogueFirstItemBinding.sViewsWithIds);
        // Each cast relies on the view in that slot having the declared type; a different type
        // throws ClassCastException here.
        this.ivCheckbox = (ImageView)mapBindings[2];
        this.mboundView0 = (PercentRelativeLayout)mapBindings[0];
        // Removes the layout tag string that bind matched on before setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag((Object)null);
        this.prlContent = (PercentRelativeLayout)mapBindings[1];
        this.prlWithoutSecondary = (PercentRelativeLayout)mapBindings[5];
        this.tvTitle = (TextView)mapBindings[3];
        this.tvTitleWithoutSecondary = (TextView)mapBindings[6];
        this.viewLine = (View)mapBindings[4];
        this.viewLineWithoutSecondary = (View)mapBindings[7];
        this.setRootTag(root);
        // Marks everything dirty and requests the first binding pass.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // The flags are always read and written under the instance lock, so invalidation and a
            // rebind pass cannot overlap.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        // Only the flags are reset; hasPendingBindings returns false after this until
        // invalidateAll runs again.
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    /**
     * Every variable id is reported as handled and its value ignored, since there are no variables
     * to set.
     */
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @NonNull
    public static ArrangeCatalogueFirstItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArrangeCatalogueFirstItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, com.king.sysclearning.R.layout.arrange_catalogue_first_item, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ArrangeCatalogueFirstItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArrangeCatalogueFirstItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attach false, so no container layout params are applied
        // before the tag check in bind.
        return bind(layoutInflater.inflate(com.king.sysclearning.R.layout.arrange_catalogue_first_item, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ArrangeCatalogueFirstItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArrangeCatalogueFirstItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view inflated from a different layout, or one with no tag, fails this check and raises
        // a RuntimeException quoting the tag found.
        if ("layout/arrange_catalogue_first_item_0".equals(view.getTag())) {
            return new ArrangeCatalogueFirstItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
