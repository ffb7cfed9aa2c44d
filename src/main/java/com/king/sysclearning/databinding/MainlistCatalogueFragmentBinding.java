/*
 * Wraps the inflated catalogue layout and exposes typed references to its views: a top bar with
 * back and course buttons, a title, a refresh layout and an expandable list. The static
 * sViewsWithIds table gives each view id a slot, mapBindings fills an array by those slots, and
 * the constructor casts each slot into a field. The static inflate and bind methods all lead to
 * the constructor, with bind first checking a string tag on the root. A dirty-flag word, touched
 * under the object lock by invalidateAll, hasPendingBindings and executeBindings, records whether
 * a pass is pending.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.R;

public class MainlistCatalogueFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so these
     * slots run from 1 to 7 and must match the indexes the constructor reads. The ids come from
     * three different R classes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prl_top_bar, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(com.sz.syslearning.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ib_course, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_content, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.pelv_content, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView ibBack;
    @NonNull
    public final android.widget.ImageButton ibCourse;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final android.widget.ExpandableListView pelvContent;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlContent;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlTopBar;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Starts at -1 with every bit set, so a pass counts as pending from construction until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public MainlistCatalogueFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the root plus seven mapped views. For example, ib_back was put at slot 2, so
        // bindings[2] becomes ibBack, and a view of another type in that slot makes the cast throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ibBack = (android.widget.ImageView) bindings[2];
        this.ibCourse = (android.widget.ImageButton) bindings[4];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the root's string tag once the views are mapped, so a later bind on this same
        // view fails the tag check instead of building a second binding.
        this.mboundView0.setTag(null);
        this.pelvContent = (android.widget.ExpandableListView) bindings[7];
        this.prlContent = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        this.prlTopBar = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Copies and zeroes the flags under the lock, which makes hasPendingBindings return false
     * again; no view is written here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static MainlistCatalogueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistCatalogueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MainlistCatalogueFragmentBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_catalogue_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainlistCatalogueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistCatalogueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_catalogue_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static MainlistCatalogueFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistCatalogueFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted. A view from another layout, or one
        // whose tag was cleared by an earlier bind, throws here with the found tag in the message.
        if (!"layout/mainlist_catalogue_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistCatalogueFragmentBinding(bindingComponent, view);
    }
}
