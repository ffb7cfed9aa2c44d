/*
 * Holds typed references to the views of the unit reports student catalog activity layout: a title
 * text, a back image and an expandable list inside a percent-based content layout. The static
 * inflate and bind methods lead to the constructor, which finds those views by id, stores them in
 * public fields and marks the binding dirty. The only mutable state is a dirty flag guarded by the
 * object's monitor; no data is ever written to the views.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class UnitreportsStudentCatalogActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills; slot 0 is not
        // listed because it is taken by the root view.
        sViewsWithIds.put(R.id.contentlayout, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        // The ids come from two different R classes, and the layout resource comes from the second
        // one. Each id must match the id used in the inflated layout, otherwise its slot stays
        // null and the @NonNull field is null.
        sViewsWithIds.put(com.king.sysclearning.R.id.expandablelistview, 4);
    }
    @NonNull
    public final PercentRelativeLayout contentlayout;
    @NonNull
    public final ExpandableListView expandablelistview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final PercentFrameLayout rootLayout;
    @NonNull
    public final TextView txtTitle;

    public UnitreportsStudentCatalogActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 5 slots, the root plus the four mapped ids. For example, R.id.iv_back maps
        // to 3, so bindings[3] is cast to ImageView for ivBack.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentlayout = (PercentRelativeLayout) bindings[1];
        this.expandablelistview = (ExpandableListView) bindings[4];
        this.ivBack = (ImageView) bindings[3];
        this.rootLayout = (PercentFrameLayout) bindings[0];
        // Clearing the root's plain tag means a later bind() on the same view finds a null tag and
        // throws, so each root view is wrapped only once.
        this.rootLayout.setTag(null);
        this.txtTitle = (TextView) bindings[2];
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags is set right after super(...) returns, and
        // this call replaces it with 1, then schedules a rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static UnitreportsStudentCatalogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentCatalogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UnitreportsStudentCatalogActivityBinding)DataBindingUtil.<UnitreportsStudentCatalogActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.unitreports_student_catalog_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UnitreportsStudentCatalogActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentCatalogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_student_catalog_activity, null, false), bindingComponent);
    }
    @NonNull
    public static UnitreportsStudentCatalogActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentCatalogActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check accepts only the exact layout tag string. A null tag makes equals return
        // false, so bind throws with the message ending in "null".
        if (!"layout/unitreports_student_catalog_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnitreportsStudentCatalogActivityBinding(bindingComponent, view);
    }
}
