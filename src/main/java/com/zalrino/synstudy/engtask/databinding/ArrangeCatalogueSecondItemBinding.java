/*
 * Gives callers direct field access to the views of a layout whose root is a PercentRelativeLayout
 * containing another PercentRelativeLayout, a TextView and a plain View. Instances come from the
 * static inflate overloads or from bind, which rejects any view whose tag does not name this
 * layout. The constructor reads the four views from the array that mapBindings builds, using the
 * slots registered in the static block, and then requests a first pass. Since no variables or
 * expressions exist, that pass does nothing beyond clearing the dirty flags.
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

import com.king.percent.support.PercentRelativeLayout;
import com.rj.cloudslearning.R;

public class ArrangeCatalogueSecondItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Has no initializer here. The constructor sets it to -1 after super returns, so the binding
     * counts as pending until the first pass.
     */
    private long mDirtyFlags;
    @NonNull
    public final PercentRelativeLayout prlContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.prl_content, 1);
        // These ids come from different R classes. Each must still equal the id of the matching
        // view in the inflated layout for its slot to be filled.
        ArrangeCatalogueSecondItemBinding.sViewsWithIds.put(com.sz.syslearning.R.id.tv_title, 2);
        ArrangeCatalogueSecondItemBinding.sViewsWithIds.put(com.zalrino.english.R.id.view_line, 3);
    }
    
    public ArrangeCatalogueSecondItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 4 is the root slot plus the three views listed in sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ArrangeCatalogueSecondItemBinding.sIncludes, ArrangeCatalogueSecondItemBinding.sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout)((Object[])mapBindings)[0];
        // Drops the layout tag string that bind checked, before setRootTag attaches this binding
        // to the root.
        this.mboundView0.setTag((Object)null);
        // Each cast assumes the view in that slot has the declared type; any other type throws
        // ClassCastException.
        this.prlContent = (PercentRelativeLayout)((Object[])mapBindings)[1];
        this.tvTitle = (TextView)((Object[])mapBindings)[2];
        this.viewLine = (View)((Object[])mapBindings)[3];
        this.setRootTag(root);
        // Narrows the -1 set above to 1 and schedules the first binding pass.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        // Every access to the flags locks on this instance, so an invalidation cannot interleave
        // with a rebind pass.
        synchronized (this) {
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
        // Only the flags are cleared, leaving hasPendingBindings false until the next
        // invalidateAll.
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    /**
     * Every variable id is accepted as handled and its value ignored, because the layout declares
     * none.
     */
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @NonNull
    public static ArrangeCatalogueSecondItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArrangeCatalogueSecondItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, com.king.sysclearning.R.layout.arrange_catalogue_second_item, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ArrangeCatalogueSecondItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArrangeCatalogueSecondItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attach false, so no layout params are taken from a container
        // before bind validates the tag.
        return bind(layoutInflater.inflate(com.king.sysclearning.R.layout.arrange_catalogue_second_item, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ArrangeCatalogueSecondItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArrangeCatalogueSecondItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view with another layout's tag, or with no tag, fails this check; the exception
        // message includes the tag that was found.
        if ("layout/arrange_catalogue_second_item_0".equals(view.getTag())) {
            return new ArrangeCatalogueSecondItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
