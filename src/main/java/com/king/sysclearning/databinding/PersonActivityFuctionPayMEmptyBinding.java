/*
 * Binds person_activity_fuction_pay_m_empty, exposing one TextView, empty_layout_text, besides the
 * private root LinearLayout. Every factory path ends in the constructor, which has mapBindings
 * fill a two-slot array using the one-entry id table and casts each slot into its field. A
 * lock-guarded dirty flag marks a pending rebind from invalidateAll until executeBindings clears
 * it; no view is updated in between.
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

/**
 * Binding for person_activity_fuction_pay_m_empty. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class PersonActivityFuctionPayMEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The TextView takes slot 1 because slot 0 belongs to the root.
        sViewsWithIds.put(com.king.sysclearning.R.id.empty_layout_text, 1);
    }
    // views
    @NonNull
    public final android.widget.TextView emptyLayoutText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PersonActivityFuctionPayMEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 is the root plus one id; a new table entry needs this count raised, or its slot
        // falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The cast must match the TextView the layout declares for this id, or construction throws
        // ClassCastException.
        this.emptyLayoutText = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes bind's marker, so binding this root a second time throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 1 and schedules a rebind.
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
            // Pending means any bit is set: the flag is 1 after invalidateAll and 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share one lock; the reset is the only effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PersonActivityFuctionPayMEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonActivityFuctionPayMEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonActivityFuctionPayMEmptyBinding>inflate(inflater, com.king.sysclearning.R.layout.person_activity_fuction_pay_m_empty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonActivityFuctionPayMEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonActivityFuctionPayMEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root's layout_ attributes unapplied; bind then
        // checks the tag the fresh root still has.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.person_activity_fuction_pay_m_empty, null, false), bindingComponent);
    }

    @NonNull
    public static PersonActivityFuctionPayMEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonActivityFuctionPayMEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view of another layout or one whose tag is already cleared, naming the tag
        // found, for example null.
        if (!"layout/person_activity_fuction_pay_m_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonActivityFuctionPayMEmptyBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
