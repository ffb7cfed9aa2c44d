/*
 * Binds the production-list screen layout to typed fields: a root PercentRelativeLayout, an
 * included bottom-background layout, a SmartRefreshLayout and a RecyclerView. The static inflate
 * and bind factories produce a root view carrying the layout marker tag and hand it to the
 * constructor. The constructor resolves views into slots using the static index tables, then marks
 * itself dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to the included binding, so the two refresh together. No variables are bound, so a
 * rebind only clears the dirty flag and runs the child's bindings.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReadreciteProductionActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ReadreciteBgBottomLayoutBinding bgBottomLayout;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvContent;
    /**
     * Nonzero means a rebind is pending; it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ReadreciteProductionActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's view tree and fills 4 slots: slot 0 is the root, slot 1 the
        // include described by sIncludes, and slots 2 and 3 the views whose ids sViewsWithIds maps
        // to them.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bgBottomLayout = (ReadreciteBgBottomLayoutBinding)bindings[1];
        this.setContainedBinding(this.bgBottomLayout);
        this.rootLayout = (PercentRelativeLayout)bindings[0];
        // The root's marker tag has already done its job in bind and mapBindings, so it is cleared
        // before setRootTag records this binding on the root under a keyed tag.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout)bindings[2];
        this.rvContent = (RecyclerView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            this.mDirtyFlags = 1L;
        }

        // The child is invalidated together with this binding so that one rebind pass refreshes
        // both.
        this.bgBottomLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Work is pending if this binding's own flag is set or if the included binding still has
        // work.
        if (this.bgBottomLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bgBottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and reset under the lock, so an invalidateAll arriving after the
        // reset sets them again and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The included binding's pending work runs as part of this pass.
        executeBindingsOn(this.bgBottomLayout);
    }

    @NonNull
    public static ReadreciteProductionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteProductionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return (ReadreciteProductionActivityBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.readrecite_production_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteProductionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteProductionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then sent through bind, so the marker-tag
        // check still applies.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_production_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteProductionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteProductionActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from readrecite_production_activity carries this tag; a view from
        // any other layout, or one with no tag, throws instead of being mapped.
        if (!"layout/readrecite_production_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ReadreciteProductionActivityBinding(bindingComponent, view);
        }
    }

    static {
        // The root (index 0) holds a single include, readrecite_bg_bottom_layout, which goes into
        // slot 1 of the 4-slot array.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"readrecite_bg_bottom_layout"}, new int[]{1}, new int[]{R.layout.readrecite_bg_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
    }
}
