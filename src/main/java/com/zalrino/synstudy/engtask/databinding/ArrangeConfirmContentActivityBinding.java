/*
 * Gives callers direct field access to the views of a layout whose root is a PercentRelativeLayout
 * holding a second PercentRelativeLayout and a Button. The inflate overloads reach the constructor
 * either through DataBindingUtil or through bind. bind first checks that the root's tag names this
 * layout. Construction maps the views into array slots with mapBindings, copies them into fields
 * and marks the binding dirty. A later pass clears the dirty flags and has nothing else to bind.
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
import android.widget.Button;

import com.king.percent.support.PercentRelativeLayout;
import com.sz.syslearning.R;

public class ArrangeConfirmContentActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirmArrange;
    @NonNull
    public final PercentRelativeLayout rlContent;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * Starts at -1, all bits set, so the binding reads as pending before its first pass;
     * invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to mapBindings slots. Slot 0 is the root, so rl_content gets 1 and
     * btn_confirm_arrange gets 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.rl_content, 1);
        ArrangeConfirmContentActivityBinding.sViewsWithIds.put(com.zalrino.synstudy.engtask.R.id.btn_confirm_arrange, 2);
    }
    
    public ArrangeConfirmContentActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 3 is the root slot plus the two views listed in sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ArrangeConfirmContentActivityBinding.sIncludes, ArrangeConfirmContentActivityBinding.sViewsWithIds);
        // The cast relies on the view in slot 2 being a Button; any other type throws
        // ClassCastException.
        this.btnConfirmArrange = (Button)mapBindings[2];
        this.mboundView0 = (PercentRelativeLayout)mapBindings[0];
        // Removes the layout tag string that bind matched on before setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag((Object)null);
        this.rlContent = (PercentRelativeLayout)mapBindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Flag reads and writes all take the instance lock, so invalidation and a rebind pass
            // do not overlap.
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
        // Only resets the flags, since no variables or expressions are bound; hasPendingBindings
        // is false afterwards until the next invalidateAll.
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    /**
     * Any variable id is reported as handled and its value is ignored, because the layout declares
     * no variables.
     */
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @NonNull
    public static ArrangeConfirmContentActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArrangeConfirmContentActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, com.king.sysclearning.R.layout.arrange_confirm_content_activity, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ArrangeConfirmContentActivityBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArrangeConfirmContentActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attach false, so the root gets no container layout params
        // before bind checks its tag.
        return bind(layoutInflater.inflate(com.king.sysclearning.R.layout.arrange_confirm_content_activity, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ArrangeConfirmContentActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArrangeConfirmContentActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view from a different layout, or one with no tag, fails this check and raises a
        // RuntimeException that quotes the tag found.
        if ("layout/arrange_confirm_content_activity_0".equals(view.getTag())) {
            return new ArrangeConfirmContentActivityBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
