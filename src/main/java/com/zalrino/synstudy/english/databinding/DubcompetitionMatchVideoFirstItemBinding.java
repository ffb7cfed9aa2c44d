/*
 * Holds the views of a list-item layout whose root is a PercentRelativeLayout: a title text and a
 * nested DubcompetitionRecycleView, with no bound variables. The static table gives the title slot
 * 1 and the list slot 2, mapBindings fills a three-slot array from the inflated tree, and the
 * constructor casts those slots into fields while keeping the root privately. Callers obtain
 * instances through inflate, which goes through DataBindingUtil or bind, or through bind directly,
 * which accepts only a root carrying this layout's marker tag.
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

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionRecycleView;
import com.sz.syslearning.R;

public class DubcompetitionMatchVideoFirstItemBinding extends ViewDataBinding {
    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final DubcompetitionRecycleView rvContent;
    @NonNull
    public final TextView tvTitle;
    /**
     * Nonzero while a rebind is pending, between invalidateAll and executeBindings.
     */
    private long mDirtyFlags;
    /**
     * The root view, reachable only as slot 0 since it has no entry in the id table.
     */
    @NonNull
    private final PercentRelativeLayout mboundView0;

    static {
        // Id to slot table for mapBindings; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        // Ids are taken from two R classes; each must be present in the inflated layout, or
        // mapBindings leaves its slot, and so the field, null.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.rv_content, 2);
    }

    public DubcompetitionMatchVideoFirstItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit set so the binding is pending from the start; invalidateAll below sets it to
        // 1.
        this.mDirtyFlags = -1L;
        // Three slots: root at 0, title at 1, nested list at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        // The layout must declare this project list class at rv_content, otherwise the cast throws
        // ClassCastException.
        this.rvContent = (DubcompetitionRecycleView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        // Attaches this binding to the root view so it can be fetched from the view later.
        setRootTag(root);
        // Requests the first rebind; hasPendingBindings returns true until it has run.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observed fields exist, so nothing ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing; any variable id and value yield true.
        return true;
    }

    /**
     * Resets the dirty flags under the lock and updates no view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DubcompetitionMatchVideoFirstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchVideoFirstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach flag; the result is cast to
        // this binding type.
        return (DubcompetitionMatchVideoFirstItemBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_match_video_first_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionMatchVideoFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchVideoFirstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then bind checks the root tag before
        // constructing.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_match_video_first_item, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionMatchVideoFirstItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchVideoFirstItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact marker tag, e.g. a view from another layout or an untagged
        // one, is rejected with a RuntimeException that reports the tag found.
        if ("layout/dubcompetition_match_video_first_item_0".equals(view.getTag())) {
            return new DubcompetitionMatchVideoFirstItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
