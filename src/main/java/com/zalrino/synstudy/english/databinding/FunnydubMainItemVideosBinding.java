/*
 * Binds the funnydub_main_item_videos layout to its video image, background image, score text and
 * red dot image. The constructor fills five slots: the root in slot 0, plus four views found
 * through the id table in the static block. Each slot is cast to its field, and a rebind is
 * scheduled that only clears the dirty flag. The factories either inflate through the library or
 * inflate without a parent and go through bind, which checks the root's layout tag before
 * constructing.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class FunnydubMainItemVideosBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Nonzero while a rebind is pending. It is guarded by the lock on this because the set in
	 * invalidateAll and the reset in executeBindings may come from different calls.
	 */
	private long mDirtyFlags;
	@NonNull
	public final ImageView funnydubItemVideosRedPoint;
	@NonNull
	private final PercentRelativeLayout mboundView0;
	@NonNull
	public final ImageView sdvBg;
	@NonNull
	public final SimpleDraweeView sdvVideoImg;
	@NonNull
	public final TextView tvScore;

	public FunnydubMainItemVideosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 0 means no observable fields, which matches the empty switch in onFieldChange.
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// For example, sdv_video_img maps to 1, so bindings[1] becomes sdvVideoImg. The count 5
		// covers slots 0 through 4.
		Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.funnydubItemVideosRedPoint = (ImageView) bindings[4];
		this.mboundView0 = (PercentRelativeLayout) bindings[0];
		// Drops the layout tag once the check in bind has passed, so binding this root a second
		// time fails that check.
		this.mboundView0.setTag(null);
		this.sdvBg = (ImageView) bindings[2];
		this.sdvVideoImg = (SimpleDraweeView) bindings[1];
		this.tvScore = (TextView) bindings[3];
		// Saves this binding on the root so the library can look it up from the view.
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// One nonzero flag is enough to mark the whole layout dirty.
			this.mDirtyFlags = 1L;
		}
		// Schedules the rebind for later, so repeated invalidations result in a single pass.
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true until executeBindings has reset the flags.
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
			// Nothing else is bound, so clearing the flags finishes the rebind.
			this.mDirtyFlags = 0L;
		}
	}

	@NonNull
	public static FunnydubMainItemVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Defaults to the app-wide component, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainItemVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The library inflates and binds in one step. With attachToRoot false, root only supplies
		// layout params.
		return (FunnydubMainItemVideosBinding) DataBindingUtil.inflate(inflater, R.layout.funnydub_main_item_videos, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FunnydubMainItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainItemVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// The view is inflated without a parent, then checked and bound through bind.
		return bind(inflater.inflate(R.layout.funnydub_main_item_videos, null, false), bindingComponent);
	}

	@NonNull
	public static FunnydubMainItemVideosBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainItemVideosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The tag identifies this layout's root. Any other view, or one already bound and
		// untagged, throws here.
		if (!"layout/funnydub_main_item_videos_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new FunnydubMainItemVideosBinding(bindingComponent, view);
		}
	}

	static {
		// Sends each listed view id to its slot. The root takes slot 0 without an entry.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.sdv_video_img, 1);
		sViewsWithIds.put(R.id.sdv_bg, 2);
		sViewsWithIds.put(R.id.tv_score, 3);
		sViewsWithIds.put(R.id.funnydub_item_videos_red_point, 4);
	}
}
