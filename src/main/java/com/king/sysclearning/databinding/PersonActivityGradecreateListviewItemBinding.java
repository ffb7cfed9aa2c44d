/*
 * Holds direct references to the views of a list-row layout: a LinearLayout root with two
 * TextViews. The static inflate and bind methods check the root's layout tag. The constructor then
 * walks the view tree once through mapBindings, placing each id from sViewsWithIds in a fixed slot
 * of the returned array. A dirty-flag word guarded by the instance lock tracks pending rebinds:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.cloudslearning.R;

public class PersonActivityGradecreateListviewItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * item_text lands in 1 and item_num in 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_text, 1);
        sViewsWithIds.put(R.id.item_num, 2);
    }

    @NonNull
    public final TextView itemNum;
    @NonNull
    public final TextView itemText;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1L, with all 64 bits set, so hasPendingBindings is true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public PersonActivityGradecreateListviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 covers the root plus the two mapped ids; any id added to sViewsWithIds needs
        // a slot below this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemNum = (android.widget.TextView) bindings[2];
        this.itemText = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checked, so a second bind on
        // the same view throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the same lock as invalidateAll means hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PersonActivityGradecreateListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradecreateListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonActivityGradecreateListviewItemBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_activity_gradecreate_listview_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonActivityGradecreateListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradecreateListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout parameters are not
        // resolved against a container; the result still passes through bind's tag check.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_activity_gradecreate_listview_item, null, false), bindingComponent);
    }
    @NonNull
    public static PersonActivityGradecreateListviewItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradecreateListviewItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the constant rejects a null tag as well as a wrong one, with a
        // RuntimeException naming the tag found.
        if (!"layout/person_activity_gradecreate_listview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonActivityGradecreateListviewItemBinding(bindingComponent, view);
    }
}
