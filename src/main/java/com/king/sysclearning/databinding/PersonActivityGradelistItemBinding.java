/*
 * Exposes the views of one row in a class list: a PercentLinearLayout root containing an inner
 * PercentLinearLayout, two TextViews and a delete Button. Inflating or binding first confirms the
 * root carries this layout's tag. The constructor then resolves all five views with a single
 * mapBindings walk, indexed through sViewsWithIds. Pending-rebind state is one long flag word.
 * invalidateAll, hasPendingBindings and executeBindings each touch it only inside a synchronized
 * block on the binding.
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
import android.widget.Button;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.sysclearning.R;

public class PersonActivityGradelistItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot table for mapBindings: content 1, person_gradelist_item_text 2,
     * person_gradelist_item_num 3, btnDel 4; the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.person_gradelist_item_text, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.person_gradelist_item_num, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.btnDel, 4);
    }

    @NonNull
    public final Button btnDel;
    @NonNull
    public final PercentLinearLayout content;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final TextView personGradelistItemNum;
    @NonNull
    public final TextView personGradelistItemText;

    /**
     * Initial value -1L has every bit set, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public PersonActivityGradelistItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, one for the root and four for the ids; growing sViewsWithIds without raising
        // this count leaves the extra views without a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast reads the slot given in sViewsWithIds, e.g. btnDel maps to 4, so bindings[4]
        // must be a Button or the cast throws.
        this.btnDel = (android.widget.Button) bindings[4];
        this.content = (com.king.percent.support.PercentLinearLayout) bindings[1];
        this.mboundView0 = (com.king.percent.support.PercentLinearLayout) bindings[0];
        // With the marker tag cleared, a repeated bind on this row's root throws instead of
        // mapping the same views twice.
        this.mboundView0.setTag(null);
        this.personGradelistItemNum = (android.widget.TextView) bindings[3];
        this.personGradelistItemText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Leaves the flags at 0x1 and requests a rebind, so the first frame after construction
        // runs executeBindings.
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
            // Any nonzero bit counts as pending; the check runs under the same lock that
            // executeBindings uses to clear the flags.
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
            // Zeroing the flags inside the lock ends the pending state; nothing else changes,
            // because no variables are bound.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PersonActivityGradelistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradelistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates tag checking and construction to DataBindingUtil, passing the caller's parent
        // and attach choice through.
        return DataBindingUtil.<PersonActivityGradelistItemBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_activity_gradelist_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonActivityGradelistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradelistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the root through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_activity_gradelist_item, null, false), bindingComponent);
    }
    @NonNull
    public static PersonActivityGradelistItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradelistItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact marker string passes; a null or different tag raises a RuntimeException
        // that includes the tag found.
        if (!"layout/person_activity_gradelist_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonActivityGradelistItemBinding(bindingComponent, view);
    }
}
