/*
 * Gives typed access to the two views of the activity_fuction_grade_m_empty layout, a LinearLayout
 * root and the TextView desc, with nothing bound to them. The factories inflate or accept a view,
 * bind verifies its layout tag, and the constructor takes both views from the array that
 * mapBindings builds. invalidateAll raises the one dirty bit, executeBindings drops it, and
 * hasPendingBindings reports it.
 */
package com.sz.syslearning.databinding;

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

import com.sz.syslearning.R;

public class ActivityFuctionGradeMEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only desc gets a slot, 1, because slot 0 is the root, which is why the array size below
        // is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.desc, 1);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView desc;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFuctionGradeMEmptyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.desc = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after bind has checked it; setRootTag then stores this
        // binding on the view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a rebind whose only effect is clearing the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value, since there is nowhere to store it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the base class that nothing observed has changed; no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock invalidateAll writes under, so a raise is
        // never half seen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Where no component is passed, these overloads supply DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ActivityFuctionGradeMEmptyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionGradeMEmptyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityFuctionGradeMEmptyBinding)DataBindingUtil.<ActivityFuctionGradeMEmptyBinding>inflate(inflater, R.layout.activity_fuction_grade_m_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFuctionGradeMEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the view through the tag check in
     * bind.
     */
    @NonNull
    public static ActivityFuctionGradeMEmptyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_fuction_grade_m_empty, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFuctionGradeMEmptyBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionGradeMEmptyBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout lacks the tag, and bind throws a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_fuction_grade_m_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFuctionGradeMEmptyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
