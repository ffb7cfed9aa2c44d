/*
 * Binds the funnydub_item_owndub_list layout to typed view fields. The constructor has the data
 * binding library walk the inflated tree once and fill a 15-slot array: slot 0 is the root and
 * slots 1 to 14 come from the id table in the static block. Each slot is then cast into a view
 * field. Instances come from the inflate or bind factories, and every path ends in the library's
 * inflate or in the tag check in bind. No variables or observed fields exist, so a rebind does
 * nothing except clear the dirty flags.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class FunnydubItemOwndubListBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Nonzero means a rebind is pending. Reads and writes happen under the lock on this, so the
	 * set in invalidateAll and the reset in executeBindings cannot interleave.
	 */
	private long mDirtyFlags;
	@NonNull
	public final ImageButton ibCheck;
	@NonNull
	public final ImageView ivScore;
	@NonNull
	public final ImageView ivTriangle;
	@NonNull
	public final View lineLeft;
	@NonNull
	public final View lineRight;
	@NonNull
	private final PercentRelativeLayout mboundView0;
	@NonNull
	public final PercentRelativeLayout prlDown;
	@NonNull
	public final PercentRelativeLayout prlTime;
	@NonNull
	public final PercentRelativeLayout prlUp;
	@NonNull
	public final SimpleDraweeView sdvVideoImg;
	@NonNull
	public final View space;
	@NonNull
	public final TextView tvDay;
	@NonNull
	public final TextView tvMonth;
	@NonNull
	public final TextView tvShare;
	@NonNull
	public final TextView tvTitle;

	public FunnydubItemOwndubListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 0 tells the base class that this layout observes no fields, which is why
		// onFieldChange has no cases.
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// The view whose id maps to 9 in sViewsWithIds lands in bindings[9] and becomes tvTitle.
		// The count 15 must exceed the largest slot, 14, or the walk would index past the array.
		Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
		this.ibCheck = (ImageButton) bindings[13];
		this.ivScore = (ImageView) bindings[14];
		this.ivTriangle = (ImageView) bindings[5];
		this.lineLeft = (View) bindings[10];
		this.lineRight = (View) bindings[12];
		this.mboundView0 = (PercentRelativeLayout) bindings[0];
		// Clears the layout tag on the root after bind has checked it, so a second bind on the
		// same view fails the tag test rather than building another binding.
		this.mboundView0.setTag(null);
		this.prlDown = (PercentRelativeLayout) bindings[8];
		this.prlTime = (PercentRelativeLayout) bindings[2];
		this.prlUp = (PercentRelativeLayout) bindings[6];
		this.sdvVideoImg = (SimpleDraweeView) bindings[7];
		this.space = (View) bindings[1];
		this.tvDay = (TextView) bindings[3];
		this.tvMonth = (TextView) bindings[4];
		this.tvShare = (TextView) bindings[11];
		this.tvTitle = (TextView) bindings[9];
		// Records this binding on the root so the library can return the same instance for that
		// view later.
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value means pending, and 1 is the only flag this layout uses.
			this.mDirtyFlags = 1L;
		}
		// Schedules executeBindings instead of running it now, so several invalidations before the
		// next frame collapse into one pass.
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true from construction until the first executeBindings resets the flags.
			if (this.mDirtyFlags == 0L) {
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
			// With no bound expressions, resetting the flags is the entire rebind.
			this.mDirtyFlags = 0L;
		}
	}

	@NonNull
	public static FunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the app-wide default component, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The library inflates and binds in one step. With attachToRoot true, the row is also
		// added to root.
		return (FunnydubItemOwndubListBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.funnydub_item_owndub_list, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubItemOwndubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the row's root layout params are not resolved against a
		// container, then goes through bind for the tag check.
		return bind(inflater.inflate(com.king.sysclearning.R.layout.funnydub_item_owndub_list, null, false), bindingComponent);
	}

	@NonNull
	public static FunnydubItemOwndubListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubItemOwndubListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view from any other layout, or a root whose tag was already cleared by an earlier
		// binding, fails here with a RuntimeException.
		if (!"layout/funnydub_item_owndub_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new FunnydubItemOwndubListBinding(bindingComponent, view);
		}
	}

	static {
		// Maps each view id to its slot in the bindings array. The root is always slot 0 and needs
		// no entry.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.space, 1);
		sViewsWithIds.put(R.id.prl_time, 2);
		sViewsWithIds.put(R.id.tv_day, 3);
		sViewsWithIds.put(R.id.tv_month, 4);
		sViewsWithIds.put(R.id.iv_triangle, 5);
		sViewsWithIds.put(R.id.prl_up, 6);
		sViewsWithIds.put(com.king.sysclearning.R.id.sdv_video_img, 7);
		sViewsWithIds.put(R.id.prl_down, 8);
		sViewsWithIds.put(com.sz.syslearning.R.id.tv_title, 9);
		sViewsWithIds.put(R.id.line_left, 10);
		sViewsWithIds.put(R.id.tv_share, 11);
		sViewsWithIds.put(R.id.line_right, 12);
		sViewsWithIds.put(R.id.ib_check, 13);
		sViewsWithIds.put(R.id.iv_score, 14);
	}
}
