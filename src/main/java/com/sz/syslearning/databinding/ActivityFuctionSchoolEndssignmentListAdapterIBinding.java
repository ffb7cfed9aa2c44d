/*
 * Wraps a list-item layout: a FrameLayout root holding a clickable FrameLayout, an ImageView and
 * two TextViews. mapBindings fills a five-slot array from the static id table, and the constructor
 * casts each slot into a field, keeping the root private. Instances come from the static inflate
 * and bind methods, and bind rejects views without this layout's tag. No variables are bound, so
 * the dirty flag only tracks the first pending pass.
 */
package com.sz.syslearning.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.sysclearning.R;

public class ActivityFuctionSchoolEndssignmentListAdapterIBinding extends ViewDataBinding {
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// The slot numbers here must equal the indexes read in the constructor: clickLayout at 1
		// through nums at 4. Slot 0 is the root.
		sViewsWithIds.put(R.id.clickLayout, 1);
		sViewsWithIds.put(com.sz.syslearning.R.id.graddc, 2);
		sViewsWithIds.put(R.id.name, 3);
		sViewsWithIds.put(R.id.nums, 4);
	}
	
	@NonNull
    public final android.widget.FrameLayout clickLayout;
    @NonNull
    public final ImageView graddc;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView nums;
    // given initial value
    private long mDirtyFlags = 0xffffffffffffffffL;
	
	public ActivityFuctionSchoolEndssignmentListAdapterIBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Five slots cover the root plus four ids. A smaller count would lose the higher-numbered
		// views.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.clickLayout = (android.widget.FrameLayout)bindings[1];
        this.graddc = (ImageView)bindings[2];
        this.mboundView0 = (android.widget.FrameLayout)bindings[0];
        // After this, the root's tag no longer equals the string bind checks, so binding the same
        // view again throws.
        this.mboundView0.setTag(null);
        this.name = (TextView)bindings[3];
        this.nums = (TextView)bindings[4];
        
        this.setRootTag(root);
        // invalidate flag to trigger first binding
        invalidateAll();
	}
	
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted as set and ignored.
        return true;
    }
	
	@Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It overwrites the all-ones initial value before the
                // rebind request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no id can match and the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means an invalidateAll that arrives mid-pass
            // sets the flag again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFuctionSchoolEndssignmentListAdapterIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssignmentListAdapterIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Supplying a parent applies the root's XML layout params, as list adapters usually need.
        // With a null parent, attachToRoot has no effect.
        return (ActivityFuctionSchoolEndssignmentListAdapterIBinding)android.databinding.DataBindingUtil.<ActivityFuctionSchoolEndssignmentListAdapterIBinding>inflate(inflater, R.layout.activity_fuction_school_endssignment_list_adapter_i, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFuctionSchoolEndssignmentListAdapterIBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssignmentListAdapterIBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout params are dropped at inflation.
        return bind(inflater.inflate(R.layout.activity_fuction_school_endssignment_list_adapter_i, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFuctionSchoolEndssignmentListAdapterIBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssignmentListAdapterIBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A foreign view, a null tag, or a root already bound (tag cleared in the constructor)
        // fails here and throws.
        if (!"layout/activity_fuction_school_endssignment_list_adapter_i_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFuctionSchoolEndssignmentListAdapterIBinding(bindingComponent, view);
    }
}
