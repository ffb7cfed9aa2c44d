/*
 * Wraps the funnydub_item_dub_multiple_list layout as typed fields with no data variables: a
 * SmartRefreshLayout, a RecyclerView, and a PercentRelativeLayout with an image, text and button.
 * mapBindings fills a seven-slot array from the inflated tree in one pass, and the constructor
 * casts each slot into its field. Instances come from the static inflate methods or from bind on
 * an existing root. A single dirty flag tracks whether a binding pass is pending.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FunnydubItemDubMultipleListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button btnJoin;
    public final ImageView ivNotClass;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    public final PercentRelativeLayout prlNotJoinClass;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvList;
    public final TextView tvNotClass;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are fixed here and read back by index in the constructor, so rv_list's slot
        // 2 becomes bindings[2].
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.prl_not_join_class, 3);
        sViewsWithIds.put(R.id.iv_not_class, 4);
        sViewsWithIds.put(R.id.tv_not_class, 5);
        sViewsWithIds.put(R.id.btn_join, 6);
    }

    public FunnydubItemDubMultipleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 7 is the largest slot, 6 for btn_join, plus one; slot 0 is the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnJoin = (Button) bindings[6];
        this.ivNotClass = (ImageView) bindings[4];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Its layout tag, already checked by bind, is cleared before setRootTag links the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.prlNotJoinClass = (PercentRelativeLayout) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.rvList = (RecyclerView) bindings[2];
        this.tvNotClass = (TextView) bindings[5];
        setRootTag(root);
        // Called last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used; any non-zero value means a pass is pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings clears it under, so the answer
            // reflects a completed clear.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The local copy is unused; resetting to 0 is what ends the pending state.
            this.mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FunnydubItemDubMultipleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubItemDubMultipleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout id is taken from another module's R class; the library must map it to this
        // binding class for the cast to succeed.
        return (FunnydubItemDubMultipleListBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.funnydub_item_dub_multiple_list, root, attachToRoot, component);
    }

    @NonNull
    public static FunnydubItemDubMultipleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubItemDubMultipleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent or attachment, then applies the same tag check as bind, so a
        // mismatched layout throws RuntimeException.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.funnydub_item_dub_multiple_list, null, false), component);
    }

    @NonNull
    public static FunnydubItemDubMultipleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubItemDubMultipleListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any tag other than this exact string, including null, falls through to the exception.
        if ("layout/funnydub_item_dub_multiple_list_0".equals(view.getTag())) {
            return new FunnydubItemDubMultipleListBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
