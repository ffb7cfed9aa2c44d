/*
 * Binds the title (group) row of the student catalog list. It exposes a state image, a title text,
 * a second image and a no-report text under a percent relative layout root. Construction maps
 * views by id into a five-slot array, casts each to its field type and requests a rebind.
 * executeBindings only clears the dirty flag, so after the first pass hasPendingBindings returns
 * false until invalidateAll is called again.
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

public class UnitreportsStudentCatalogItemTitleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This layout uses item_state and item_title, where the child row uses item_state_head and
        // item_catalog_title. It shares the temp1 and item_no_report ids with the child row.
        sViewsWithIds.put(R.id.item_state, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.temp1, 3);
        sViewsWithIds.put(R.id.item_no_report, 4);
    }
    @NonNull
    public final TextView itemNoReport;
    @NonNull
    public final ImageView itemState;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final ImageView temp1;

    public UnitreportsStudentCatalogItemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemNoReport = (TextView) bindings[4];
        // Each cast fixes the widget class the layout must use for that id. For example, if
        // item_state were a TextView in the layout, this line would throw ClassCastException
        // during construction.
        this.itemState = (ImageView) bindings[1];
        this.itemTitle = (TextView) bindings[2];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.temp1 = (ImageView) bindings[3];
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag and reading or clearing it in executeBindings all lock the same
            // monitor, so a rebind started on another thread sees a consistent value.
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
            // The flag is read and zeroed in one locked step. No view property is written
            // afterwards, so a pass only resets the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static UnitreportsStudentCatalogItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentCatalogItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This is the only overload that can attach the inflated row to the given parent. The
        // others inflate with no parent and go through bind directly.
        return (UnitreportsStudentCatalogItemTitleBinding)DataBindingUtil.<UnitreportsStudentCatalogItemTitleBinding>inflate(inflater, com.king.sysclearning.R.layout.unitreports_student_catalog_item_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UnitreportsStudentCatalogItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentCatalogItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_student_catalog_item_title, null, false), bindingComponent);
    }
    @NonNull
    public static UnitreportsStudentCatalogItemTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentCatalogItemTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The string tag is cleared once the constructor runs, so passing a view that has already
        // been bound ends up here and throws.
        if (!"layout/unitreports_student_catalog_item_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnitreportsStudentCatalogItemTitleBinding(bindingComponent, view);
    }
}
