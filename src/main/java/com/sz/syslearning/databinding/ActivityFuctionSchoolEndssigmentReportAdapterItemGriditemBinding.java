/*
 * Wraps a small layout with a LinearLayout root and one TextView. The constructor gets both views
 * from a two-slot array that mapBindings fills, then tags the root with this binding. Static
 * inflate and bind methods create instances after checking the root's layout tag. No variables are
 * bound, so executeBindings only clears the pending flag that invalidateAll sets.
 */
package com.sz.syslearning.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.R;

public class ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding extends ViewDataBinding {
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// The TextView goes to slot 1, matching bindings[1] in the constructor. The root takes
		// slot 0 through its tag.
		sViewsWithIds.put(R.id.griditem, 1);
	}
	
	@NonNull
    public final android.widget.TextView griditem;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // given initial value
    private long mDirtyFlags = 0xffffffffffffffffL;
	
	public ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Two slots: the root and the single mapped id.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.griditem = (android.widget.TextView)bindings[1];
        this.mboundView0 = (android.widget.LinearLayout)bindings[0];
        // Removing the layout tag makes a repeated bind on this root throw.
        this.mboundView0.setTag(null);
        
        this.setRootTag(root);
        // invalidate flag to trigger first binding
        invalidateAll();
	}
	
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as set even though none is kept, since the layout has none.
        return true;
    }
	
	@Override
    public void invalidateAll() {
        synchronized(this) {
                // The one-bit flag replaces the all-ones start value. requestRebind then queues a
                // pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked read that matches the writes in invalidateAll and executeBindings. It is true
            // until the first pass finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the switch is empty and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a concurrent invalidateAll leads to a
            // new pass rather than being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast takes what DataBindingUtil returns for this layout. A parent allows the root's
        // XML layout params to apply.
        return (ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding)android.databinding.DataBindingUtil.<ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding>inflate(inflater, R.layout.activity_fuction_school_endssigment_report_adapter_item_griditem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so root layout params from XML are not applied here.
        return bind(inflater.inflate(R.layout.activity_fuction_school_endssigment_report_adapter_item_griditem, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a foreign view, a null tag, or a root already bound, because the constructor
        // clears the tag.
        if (!"layout/activity_fuction_school_endssigment_report_adapter_item_griditem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFuctionSchoolEndssigmentReportAdapterItemGriditemBinding(bindingComponent, view);
    }
}
