/*
 * Binds the worksheets-completed layout to an ImageView, a countdown TextView and its private root
 * view. A static id table assigns the two views slots 1 and 2, and the constructor has mapBindings
 * fill a three-slot array, with slot 0 as the root, then casts each slot into its field. The bind
 * methods reject any view whose root tag differs from this layout's before constructing. With no
 * variables or observable fields, binding only tracks whether a rebind is pending.
 */
package com.zalrino.synstudy.engtask.databinding;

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
import com.zalrino.synstudy.engtask.R;

public class DohomeworkWorksheetsCompletedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 uses an id from com.zalrino.synstudy.engtask.R and slot 2 one from
        // com.king.sysclearning.R; both must match ids in the inflated layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.temp1, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.dohomework_worksheets_completed_countdown_text, 2);
    }

    @NonNull
    public final TextView dohomeworkWorksheetsCompletedCountdownText;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final ImageView temp1;
    /**
     * All bits start set, so the binding is pending from construction until invalidateAll narrows
     * it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DohomeworkWorksheetsCompletedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 plus the two ids at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dohomeworkWorksheetsCompletedCountdownText = (TextView) bindings[2];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Removes the layout tag from the root once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.temp1 = (ImageView) bindings[1];
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, which leaves hasPendingBindings true until
        // executeBindings clears it.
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
    protected void executeBindings() {
        // Clears the flags under the same lock used by invalidateAll and hasPendingBindings; no
        // view is written afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DohomeworkWorksheetsCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DohomeworkWorksheetsCompletedBinding)DataBindingUtil.<DohomeworkWorksheetsCompletedBinding>inflate(inflater, com.king.sysclearning.R.layout.dohomework_worksheets_completed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DohomeworkWorksheetsCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent means the root gets no parent layout params before bind
        // checks its tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dohomework_worksheets_completed, null, false), bindingComponent);
    }
    @NonNull
    public static DohomeworkWorksheetsCompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsCompletedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws a RuntimeException that includes the tag
        // it found.
        if (!"layout/dohomework_worksheets_completed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DohomeworkWorksheetsCompletedBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (the constructor passes 0), so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id with true without keeping the value.
        return true;
    }

}
