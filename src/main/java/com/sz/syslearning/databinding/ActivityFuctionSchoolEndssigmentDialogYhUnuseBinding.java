/*
 * Keeps typed references to the views of one inflated layout, so callers can reach them without
 * repeated lookups. The constructor asks mapBindings to walk the view tree and fill an array: slot
 * 0 is the root, and the static id table gives every other slot. Each public field is then cast
 * from its slot. The static inflate and bind methods are the only ways in: inflate builds the tree
 * and then binds it, while bind checks the root's layout tag before constructing. The layout
 * declares no variables or observed fields, so the dirty flag only records whether the first
 * rebind pass has run.
 */
package com.sz.syslearning.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sz.syslearning.R;

public class ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding extends ViewDataBinding {
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	
	static {
		// Maps view id to array slot for mapBindings. Each number must match a cast in the
		// constructor: btn_use goes to slot 10 and is read back as bindings[10] into btnUse. Slot
		// 0 is absent because the root is found by its tag, not by id.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.sz.syslearning.R.id.prl_main_content, 1);
		sViewsWithIds.put(com.sz.syslearning.R.id.prl_shared_img, 2);
		sViewsWithIds.put(com.king.sysclearning.R.id.tv_yh_content, 3);
		sViewsWithIds.put(R.id.tv_yh_yuan, 4);
		sViewsWithIds.put(com.sz.syslearning.R.id.tips_yh, 5);
		sViewsWithIds.put(com.king.sysclearning.R.id.valid_date, 6);
		sViewsWithIds.put(com.king.sysclearning.R.id.statetips, 7);
		sViewsWithIds.put(com.sz.syslearning.R.id.unuse_world, 8);
		sViewsWithIds.put(com.sz.syslearning.R.id.tips, 9);
		sViewsWithIds.put(com.king.sysclearning.R.id.btn_use, 10);
		sViewsWithIds.put(com.sz.syslearning.R.id.prl_title, 11);
		sViewsWithIds.put(com.king.sysclearning.R.id.img_back, 12);
		sViewsWithIds.put(com.sz.syslearning.R.id.prl_title_world, 13);
	}
	
	@NonNull
	public final Button btnUse;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout imgBack;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlMainContent;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlSharedImg;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlTitle;
    @NonNull
    public final TextView prlTitleWorld;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rootView;
    @NonNull
    public final TextView statetips;
    @NonNull
    public final TextView tips;
    @NonNull
    public final TextView tipsYh;
    @NonNull
    public final TextView tvYhContent;
    @NonNull
    public final TextView tvYhYuan;
    @NonNull
    public final TextView unuseWorld;
    @NonNull
    public final TextView validDate;
    // given initial value
    private long mDirtyFlags = 0xffffffffffffffffL;
	
	/**
	 * The count 14 is the array size, one root slot plus the 13 ids in the table. Asking for a
	 * smaller size would drop views with higher slots.
	 */
	public ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero local fields are passed because nothing in this layout is observed, so
		// onFieldChange never receives a real id.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		this.btnUse = (Button)bindings[10];
        this.imgBack = (com.king.percent.support.PercentRelativeLayout)bindings[12];
        this.prlMainContent = (com.king.percent.support.PercentRelativeLayout)bindings[1];
        this.prlSharedImg = (com.king.percent.support.PercentRelativeLayout)bindings[2];
        this.prlTitle = (com.king.percent.support.PercentRelativeLayout)bindings[11];
        this.prlTitleWorld = (TextView)bindings[13];
        this.rootView = (com.king.percent.support.PercentRelativeLayout)bindings[0];
        // Clears the layout tag that bind just checked. Calling bind on the same root a second
        // time therefore fails the tag test and throws.
        this.rootView.setTag(null);
        this.statetips = (TextView)bindings[7];
        this.tips = (TextView)bindings[9];
        this.tipsYh = (TextView)bindings[5];
        this.tvYhContent = (TextView)bindings[3];
        this.tvYhYuan = (TextView)bindings[4];
        this.unuseWorld = (TextView)bindings[8];
        this.validDate = (TextView)bindings[6];
        
        // Stores this binding on the root view so the data binding library can find it again from
        // the view.
        this.setRootTag(root);
        // invalidate flag to trigger first binding
        invalidateAll();
	}
	
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports success while storing nothing, since the layout has no
        // variables to assign.
        return true;
    }
	
	@Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. This replaces the all-ones start value, so from construction
                // the pending state is exactly 0x1 until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under. It returns
        // true from construction until the first executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so every change
        // report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically, so an invalidateAll that races with this
        // pass sets them again and causes another pass. There are no bound expressions, so nothing
        // follows the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a parent lets the root's layout params from XML take effect. If root is null,
        // attachToRoot has no effect.
        return (ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding)android.databinding.DataBindingUtil.<ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding>inflate(inflater, com.king.sysclearning.R.layout.activity_fuction_school_endssigment_dialog_yh_unuse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied until the
        // caller adds the view to a parent.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.activity_fuction_school_endssigment_dialog_yh_unuse, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails this check and throws. So does a root already bound,
        // since the constructor cleared its tag. A null tag also fails, because equals returns
        // false for null.
        if (!"layout/activity_fuction_school_endssigment_dialog_yh_unuse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFuctionSchoolEndssigmentDialogYhUnuseBinding(bindingComponent, view);
    }
}
