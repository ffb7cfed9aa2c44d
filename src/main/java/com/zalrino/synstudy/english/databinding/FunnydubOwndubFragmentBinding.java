/*
 * Exposes the SmartRefreshLayout and RecyclerView of the funnydub_owndub_fragment layout as typed
 * fields once the tree has been inflated and its tag checked. Every static factory leads to the
 * constructor. The constructor asks mapBindings for a 3-slot array, with the root in slot 0 and
 * the two mapped ids after it, and casts each slot. One dirty-flag word, guarded by the instance
 * lock, is set by invalidateAll and cleared by executeBindings. No variables or observed fields
 * sit behind it.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FunnydubOwndubFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_content, 2);
    }

    // views
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FunnydubOwndubFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Drops the layout tag that bind matched, so calling bind again on this root throws.
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        // If the view with rv_content is not a RecyclerView, this cast throws ClassCastException
        // and no binding is created.
        this.rvContent = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run, and true again after each
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is accepted and discarded; there is no field for a value to land in.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed in one locked step, so an invalidateAll that comes after
            // the clear still leaves the flag set.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FunnydubOwndubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubOwndubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Parent-aware inflation through DataBindingUtil; with attachToRoot true the tree is added
        // to root.
        return DataBindingUtil.<FunnydubOwndubFragmentBinding>inflate(inflater, com.king.sysclearning.R.layout.funnydub_owndub_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FunnydubOwndubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubOwndubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation followed by the tag check in bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.funnydub_owndub_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static FunnydubOwndubFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubOwndubFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a root inflated from funnydub_owndub_activity carries
        // "layout/funnydub_owndub_activity_0" and is rejected here with a RuntimeException.
        if (!"layout/funnydub_owndub_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FunnydubOwndubFragmentBinding(bindingComponent, view);
    }
}
