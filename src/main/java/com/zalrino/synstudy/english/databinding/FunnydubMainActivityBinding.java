/*
 * Binds the funnydub_main_activity layout to typed fields: a top bar with back button and titles,
 * a video list container holding a FunnydubViewPager, and two text views. Construction maps nine
 * slots: slot 0 is the root and slots 1 to 8 follow the id table in the static block. Each slot is
 * cast to its field, and a dirty flag is set so one empty rebind is scheduled. The factories
 * either let the library inflate and bind, or inflate without a parent and pass the view to bind,
 * which checks the root tag first.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubViewPager;

public class FunnydubMainActivityBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Guarded by the lock on this. It is nonzero from construction until executeBindings runs.
	 */
	private long mDirtyFlags;
	@NonNull
	public final TextView funnydubMainTvHomeworknumNeedComplete;
	@NonNull
	public final ImageButton ibBack;
	@NonNull
	private final PercentRelativeLayout mboundView0;
	@NonNull
	public final PercentRelativeLayout prlVideolist;
	@NonNull
	public final PercentRelativeLayout rlFunnydubTopBar;
	@NonNull
	public final TextView tvMyRecord;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final TextView tvVideoTitle;
	@NonNull
	public final FunnydubViewPager vpVideolist;

	public FunnydubMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero observable fields are declared here, matching the empty onFieldChange.
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// For example, vp_videolist maps to 6, so bindings[6] is cast to FunnydubViewPager. If the
		// layout held a different view type under that id, the cast would throw
		// ClassCastException.
		Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.funnydubMainTvHomeworknumNeedComplete = (TextView) bindings[8];
		this.ibBack = (ImageButton) bindings[2];
		this.mboundView0 = (PercentRelativeLayout) bindings[0];
		// Removes the layout tag once it has served the check in bind, so rebinding this root
		// through bind throws.
		this.mboundView0.setTag(null);
		this.prlVideolist = (PercentRelativeLayout) bindings[5];
		this.rlFunnydubTopBar = (PercentRelativeLayout) bindings[1];
		this.tvMyRecord = (TextView) bindings[7];
		this.tvTitle = (TextView) bindings[3];
		this.tvVideoTitle = (TextView) bindings[4];
		this.vpVideolist = (FunnydubViewPager) bindings[6];
		// Stores this instance on the root so the library can find the binding from the view.
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Marks the whole layout dirty. The value only needs to be nonzero.
			this.mDirtyFlags = 1L;
		}
		// Posts the rebind for later rather than running executeBindings inline.
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags == 0L) {
				// Returns true until a scheduled rebind has cleared the flags.
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default: {
				return false;
			}
		}
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			// Nothing is bound from expressions, so clearing the flags completes the pass.
			this.mDirtyFlags = 0L;
		}
	}

	@NonNull
	public static FunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Falls back to the default binding component, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With attachToRoot false, root only supplies layout params and the view is not added.
		return (FunnydubMainActivityBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.funnydub_main_activity, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// The parentless inflate feeds straight into bind, so the tag check still applies.
		return bind(inflater.inflate(com.king.sysclearning.R.layout.funnydub_main_activity, null, false), bindingComponent);
	}

	@NonNull
	public static FunnydubMainActivityBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root inflated from this layout carries this tag, and any other tag throws.
		if (!"layout/funnydub_main_activity_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new FunnydubMainActivityBinding(bindingComponent, view);
		}
	}

	static {
		// Each entry sends a view id to its slot. Slot 0 is reserved for the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rl_funnydub_topBar, 1);
		sViewsWithIds.put(R.id.ib_back, 2);
		sViewsWithIds.put(com.sz.syslearning.R.id.tv_title, 3);
		sViewsWithIds.put(R.id.tv_video_title, 4);
		sViewsWithIds.put(R.id.prl_videolist, 5);
		sViewsWithIds.put(R.id.vp_videolist, 6);
		sViewsWithIds.put(R.id.tv_my_record, 7);
		sViewsWithIds.put(R.id.funnydub_main_tv_homeworknum_need_complete, 8);
	}
}
