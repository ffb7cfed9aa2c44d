/*
 * Wraps a list-item layout: a root RelativeLayout holding a content RelativeLayout with two
 * TextViews and a custom grid view. The constructor fills a five-slot array through mapBindings
 * using the static id table and casts each slot to a field, keeping the root private. The static
 * inflate and bind methods create instances, and bind first checks the layout tag on the root.
 * With no variables or observed fields, the dirty flag only signals that the first pass is
 * pending.
 */
package com.sz.syslearning.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityFuctionSchoolEndssigmentReportAdapterItemBinding extends ViewDataBinding {
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 1 to 4 must line up with the casts in the constructor, for example gridview is at
		// 4 and read as bindings[4]. Slot 0 is the tagged root.
		sViewsWithIds.put(com.sz.syslearning.R.id.rl_content, 1);
		sViewsWithIds.put(com.king.sysclearning.R.id.item_title, 2);
		sViewsWithIds.put(com.king.sysclearning.R.id.item_score, 3);
		sViewsWithIds.put(com.king.sysclearning.R.id.gridview, 4);
	}
	
	@NonNull
	public final com.zalrino.sunnytask.myview.ZalriNoGridView gridview;
    @NonNull
    public final TextView itemScore;
    @NonNull
    public final TextView itemTitle;
    /**
     * Root kept private; callers reach it through the view that ViewDataBinding exposes for the
     * root.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlContent;
    // given initial value
    private long mDirtyFlags = 0xffffffffffffffffL;
	
	public ActivityFuctionSchoolEndssigmentReportAdapterItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Five slots, the root plus four mapped ids.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.gridview = (com.zalrino.sunnytask.myview.ZalriNoGridView)bindings[4];
        this.itemScore = (TextView)bindings[3];
        this.itemTitle = (TextView)bindings[2];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clearing the tag means a later bind on this same view no longer matches the expected
        // string and throws.
        this.mboundView0.setTag(null);
        this.rlContent = (RelativeLayout)bindings[1];
        
        this.setRootTag(root);
        // invalidate flag to trigger first binding
        invalidateAll();
	}
	
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true without storing anything, because the layout declares no variables.
        return true;
    }
	
	@Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, overwriting the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist (super received 0), so no case can match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock pairs with invalidateAll, so an invalidation during
            // this pass is not lost. Nothing is bound afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a non-null root, the item picks up layout params from that parent, which list
        // adapters usually need.
        return (ActivityFuctionSchoolEndssigmentReportAdapterItemBinding)android.databinding.DataBindingUtil.<ActivityFuctionSchoolEndssigmentReportAdapterItemBinding>inflate(inflater, com.king.sysclearning.R.layout.activity_fuction_school_endssigment_report_adapter_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout params are ignored at inflation.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.activity_fuction_school_endssigment_report_adapter_item, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentReportAdapterItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails for views from other layouts, for null tags, and for a root that was already
        // bound, since the constructor cleared the tag.
        if (!"layout/activity_fuction_school_endssigment_report_adapter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFuctionSchoolEndssigmentReportAdapterItemBinding(bindingComponent, view);
    }
}
