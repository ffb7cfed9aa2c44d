/*
 * Wraps the dohomework_classrank_activity layout, whose CoordinatorLayout root contains an app
 * bar, a collapsing toolbar, a top image, a toolbar, a nested scroll view and a
 * DohomeworkLinearListView. Each of these is exposed as a typed field, and no variables are bound.
 * bind validates the root's layout tag and constructs the binding; inflate either delegates to
 * DataBindingUtil with a parent or inflates without one and calls bind. The constructor fills a
 * seven-slot array through mapBindings, casts each slot to its field, then registers on the root
 * and schedules a rebind. invalidateAll sets the dirty flags and executeBindings clears them
 * without writing to any view.
 */
package com.zalrino.synstudy.engtask.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.dohomework.weight.DohomeworkLinearListView;

public class DohomeworkClassrankActivityBinding extends ViewDataBinding {
    /**
     * With no included layouts, mapBindings receives null and resolves only the views listed by
     * id.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 1 to 6 in the order listed below; slot 0 is left for the root,
     * identified by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppBarLayout dohomeworkClassrankAppbarlayout;
    @NonNull
    public final CollapsingToolbarLayout dohomeworkClassrankCollapsingtoolbarlayout;
    @NonNull
    public final ImageView dohomeworkClassrankImgTop;
    @NonNull
    public final DohomeworkLinearListView dohomeworkClassrankListview;
    @NonNull
    public final NestedScrollView dohomeworkClassrankNestedscrollview;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;

    /**
     * All bits are set at creation, so pending bindings are reported until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.dohomework_classrank_appbarlayout, 1);
        sViewsWithIds.put(R.id.dohomework_classrank_collapsingtoolbarlayout, 2);
        sViewsWithIds.put(R.id.dohomework_classrank_img_top, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.dohomework_classrank_nestedscrollview, 5);
        sViewsWithIds.put(R.id.dohomework_classrank_listview, 6);
    }

    public DohomeworkClassrankActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Length 7 is the root plus six ids. The assignments below follow name order, not slot
        // order; only the index matters. For example, the list view comes from bindings[6] because
        // its id was put with value 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dohomeworkClassrankAppbarlayout = ((AppBarLayout) bindings[1]);
        this.dohomeworkClassrankCollapsingtoolbarlayout = ((CollapsingToolbarLayout) bindings[2]);
        this.dohomeworkClassrankImgTop = ((ImageView) bindings[3]);
        this.dohomeworkClassrankListview = ((DohomeworkLinearListView) bindings[6]);
        this.dohomeworkClassrankNestedscrollview = ((NestedScrollView) bindings[5]);
        this.mboundView0 = ((CoordinatorLayout) bindings[0]);
        // Clears the marker tag that let mapBindings place the root at slot 0.
        this.mboundView0.setTag(null);
        this.toolbar = ((Toolbar) bindings[4]);
        // Lets DataBindingUtil return this binding for the root view later.
        setRootTag(root);
        // run a pending bindings
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a rebind is still due; the check holds the lock, so it sees the latest
     * invalidateAll or executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock, so a later hasPendingBindings returns false; no view
     * is changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static DohomeworkClassrankActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Given a parent, DataBindingUtil inflates into it with the supplied component.
     */
    @NonNull
    public static DohomeworkClassrankActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DohomeworkClassrankActivityBinding)DataBindingUtil.<DohomeworkClassrankActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.dohomework_classrank_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DohomeworkClassrankActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkClassrankActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dohomework_classrank_activity, null, false), bindingComponent);
    }
    @NonNull
    public static DohomeworkClassrankActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkClassrankActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dohomework_classrank_activity_0 passes; otherwise a
        // RuntimeException reports the tag it saw.
        if (!"layout/dohomework_classrank_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DohomeworkClassrankActivityBinding(bindingComponent, view);
    }
}
