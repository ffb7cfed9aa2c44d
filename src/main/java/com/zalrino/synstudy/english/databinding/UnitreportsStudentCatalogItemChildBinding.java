/*
 * Wraps one child row of the student catalog list: a state image, a catalog title, a second image
 * and a no-report text, all held in a percent relative layout root. Callers get an instance from
 * inflate or bind, and the views are reached through the public fields. The binding tracks only a
 * dirty flag that moves from 1 to 0 on the first executeBindings, and it observes no data.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class UnitreportsStudentCatalogItemChildBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids resolve through com.king.sysclearning.R, the same class that names the inflated
        // layout, so the ids and the layout come from one resource set.
        sViewsWithIds.put(R.id.item_state_head, 1);
        sViewsWithIds.put(R.id.item_catalog_title, 2);
        sViewsWithIds.put(R.id.temp1, 3);
        sViewsWithIds.put(R.id.item_no_report, 4);
    }
    @NonNull
    public final TextView itemCatalogTitle;
    @NonNull
    public final TextView itemNoReport;
    @NonNull
    public final ImageView itemStateHead;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final ImageView temp1;

    public UnitreportsStudentCatalogItemChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once. It puts the root, tagged with the layout name
        // ending in _0, at index 0 and each id in sViewsWithIds at its mapped index from 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemCatalogTitle = (TextView) bindings[2];
        this.itemNoReport = (TextView) bindings[4];
        this.itemStateHead = (ImageView) bindings[1];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // rootLayout is the same view as root, held at bindings[0]. Its string tag is removed so
        // bind() cannot wrap it again.
        this.rootLayout.setTag(null);
        this.temp1 = (ImageView) bindings[3];
        setRootTag(root);
        // Field initializers run after super(...) and before this line, so mDirtyFlags goes from
        // all ones to 1 here.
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
            // Any nonzero value counts as pending, which is true from invalidateAll until
            // executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and reported as handled, but the value is never stored or
        // used.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every change means no observed field ever triggers a rebind.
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
    public static UnitreportsStudentCatalogItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentCatalogItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UnitreportsStudentCatalogItemChildBinding)DataBindingUtil.<UnitreportsStudentCatalogItemChildBinding>inflate(inflater, com.king.sysclearning.R.layout.unitreports_student_catalog_item_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UnitreportsStudentCatalogItemChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentCatalogItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the row view is returned detached, and layout
        // params that need a parent are not resolved.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_student_catalog_item_child, null, false), bindingComponent);
    }
    @NonNull
    public static UnitreportsStudentCatalogItemChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentCatalogItemChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly the item child layout name with the _0 suffix. A view from any
        // other layout fails here rather than failing later on a cast.
        if (!"layout/unitreports_student_catalog_item_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnitreportsStudentCatalogItemChildBinding(bindingComponent, view);
    }
}
