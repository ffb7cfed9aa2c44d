/*
 * Holds typed references to the views of the dub list item layout: a SmartRefreshLayout and
 * RecyclerView, plus a PercentRelativeLayout, ImageView, TextView and Button. The constructor maps
 * the view tree once into seven slots, assigns each field from its slot, then requests a first
 * rebind. The static inflate and bind methods differ only in whether the tree is inflated under a
 * parent and which DataBindingComponent is passed on.
 */
package com.zalrino.english.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.english.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XyfunnydubItemDubMultipleListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnJoin;
    @NonNull
    public final ImageView ivNotClass;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlNotJoinClass;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvNotClass;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.prl_not_join_class, 3);
        sViewsWithIds.put(R.id.iv_not_class, 4);
        sViewsWithIds.put(R.id.tv_not_class, 5);
        sViewsWithIds.put(R.id.btn_join, 6);
    }

    public XyfunnydubItemDubMultipleListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length 7 is the six mapped ids plus the root at slot 0; btnJoin comes from
        // slot 6 and rvList from slot 2, matching the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnJoin = (Button) bindings[6];
        this.ivNotClass = (ImageView) bindings[4];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // After this the root no longer carries its layout tag, which is what bind tests for.
        this.mboundView0.setTag(null);
        this.prlNotJoinClass = (com.king.percent.support.PercentRelativeLayout) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.rvList = (RecyclerView) bindings[2];
        this.tvNotClass = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever the flags held, including the all-ones start value, with a
                // single bit.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request is made without this monitor held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings; false once that call has
            // zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always true, so a caller setting any variable on this binding sees success even though
        // nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the flags reset together under the lock;
            // hasPendingBindings turns false from here on until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static XyfunnydubItemDubMultipleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubItemDubMultipleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<XyfunnydubItemDubMultipleListBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_item_dub_multiple_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XyfunnydubItemDubMultipleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubItemDubMultipleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes get no LayoutParams from a parent;
        // bind then checks its tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_item_dub_multiple_list, null, false), bindingComponent);
    }
    @NonNull
    public static XyfunnydubItemDubMultipleListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubItemDubMultipleListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a view not inflated from xyfunnydub_item_dub_multiple_list, or one already
        // bound, throws RuntimeException.
        if (!"layout/xyfunnydub_item_dub_multiple_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XyfunnydubItemDubMultipleListBinding(bindingComponent, view);
    }
}
