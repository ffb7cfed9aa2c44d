/*
 * Holds typed references to the views of the dohomework_main_activity layout: a CoordinatorLayout
 * root with an app bar, a collapsing toolbar, a top image, a toolbar, a nested scroll view, a list
 * view, two PercentRelativeLayout panels, a hint text and a button. A static table gives each view
 * id a slot, and the constructor has the data binding library walk the inflated tree once and
 * fills the final fields from those slots. The layout declares no variables, so a binding pass
 * only clears the dirty flag. Instances come from the static inflate and bind factories, which
 * check the root's layout tag first.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.dohomework.weight.DohomeworkLinearListView;

public class DohomeworkMainActivityBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to indices in the array mapBindings returns; index 0 is kept for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout dohomeworkMainAppbarlayout;
    @NonNull
    public final CollapsingToolbarLayout dohomeworkMainCollapsingtoolbarlayout;
    @NonNull
    public final Button dohomeworkMainGojoinclass;
    @NonNull
    public final ImageView dohomeworkMainImgTop;
    @NonNull
    public final PercentRelativeLayout dohomeworkMainLayoutNoclass;
    @NonNull
    public final DohomeworkLinearListView dohomeworkMainListview;
    @NonNull
    public final NestedScrollView dohomeworkMainNestedscrollview;
    @NonNull
    public final PercentRelativeLayout empty;
    @NonNull
    public final TextView hint;
    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 1; any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root sits at slot 0 and is found as the tree's root, not through sViewsWithIds.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees
     * their latest write.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dohomework_main_appbarlayout, 1);
        sViewsWithIds.put(R.id.dohomework_main_collapsingtoolbarlayout, 2);
        sViewsWithIds.put(R.id.dohomework_main_img_top, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.dohomework_main_nestedscrollview, 5);
        sViewsWithIds.put(R.id.dohomework_main_listview, 6);
        // Uses the platform id android.R.id.empty rather than an app id, so slot 7 is the view
        // that carries the framework id.
        sViewsWithIds.put(android.R.id.empty, 7);
        sViewsWithIds.put(R.id.dohomework_main_layout_noclass, 8);
        sViewsWithIds.put(R.id.hint, 9);
        sViewsWithIds.put(R.id.dohomework_main_gojoinclass, 10);
    }

    public DohomeworkMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots are the root at 0 plus the ten ids at 1 to 10; each cast below must match the
        // view type in the layout, or a ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.dohomeworkMainAppbarlayout = (AppBarLayout) bindings[1];
        this.dohomeworkMainCollapsingtoolbarlayout = (CollapsingToolbarLayout) bindings[2];
        this.dohomeworkMainGojoinclass = (Button) bindings[10];
        this.dohomeworkMainImgTop = (ImageView) bindings[3];
        this.dohomeworkMainLayoutNoclass = (PercentRelativeLayout) bindings[8];
        this.dohomeworkMainListview = (DohomeworkLinearListView) bindings[6];
        this.dohomeworkMainNestedscrollview = (NestedScrollView) bindings[5];
        this.empty = (PercentRelativeLayout) bindings[7];
        this.hint = (TextView) bindings[9];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout tag string that bind checked, once the root has been matched.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules a first binding pass.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then requestRebind asks the library to run
     * executeBindings later; a second call before that pass only writes the same value.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * With no variables there is nothing to push into views, so the pass only resets the flag to 0
     * and hasPendingBindings turns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public static DohomeworkMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource comes from com.king.sysclearning.R, while the view ids above come
        // from the imported engtask R.
        return (DohomeworkMainActivityBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.dohomework_main_activity, root, attachToRoot, bindingComponent);
    }

    public static DohomeworkMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dohomework_main_activity, null, false), bindingComponent);
    }

    public static DohomeworkMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails equals and reaches the exception,
        // whose message shows the tag it found.
        if ("layout/dohomework_main_activity_0".equals(view.getTag())) {
            return new DohomeworkMainActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
