/*
 * Wraps one lesson row of the catalogue, giving typed fields for its text label, its ExtDraweeView
 * and its divider view. The static table puts those three ids in slots 1 to 3, and the constructor
 * casts bindings[0] to the root PercentLinearLayout. Callers get instances through inflate, which
 * inflates and then binds, or through bind on a view they already have. No data variables exist,
 * so executeBindings only clears the pending flag.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;

public class ReadreciteMainCatalogueLessonItemBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final ExtDraweeView edvPlay;
	@NonNull
	private final PercentLinearLayout mboundView0;
	@NonNull
	public final TextView tvText;
	@NonNull
	public final View vLine;
	/**
	 * All bits set means pending until executeBindings runs; invalidateAll sets it to 1, and any
	 * nonzero value counts as pending.
	 */
	private long mDirtyFlags = -1L;

	static {
		// The numbers are array slots, not view ids: tv_text is read from bindings[1], edv_play
		// from bindings[2] and v_line from bindings[3].
		SparseIntArray viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.tv_text, 1);
		viewsWithIds.put(R.id.edv_play, 2);
		viewsWithIds.put(R.id.v_line, 3);
		sViewsWithIds = viewsWithIds;
	}

	public ReadreciteMainCatalogueLessonItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 4 is the slot count: the root plus three mapped views.
		Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.edvPlay = (ExtDraweeView)bindings[2];
		this.mboundView0 = (PercentLinearLayout)bindings[0];
		// Removing the root's tag means this view cannot pass bind's tag check a second time.
		this.mboundView0.setTag(null);
		this.tvText = (TextView)bindings[1];
		this.vLine = (View)bindings[3];
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		// Copying the flags and zeroing them under the lock keeps a concurrent invalidateAll from
		// being lost between the read and the reset.
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static ReadreciteMainCatalogueLessonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ReadreciteMainCatalogueLessonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ReadreciteMainCatalogueLessonItemBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.readrecite_main_catalogue_lesson_item, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ReadreciteMainCatalogueLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ReadreciteMainCatalogueLessonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// The row is inflated without a parent and left detached; bind then validates its tag
		// before the constructor runs.
		return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_main_catalogue_lesson_item, null, false), bindingComponent);
	}

	@NonNull
	public static ReadreciteMainCatalogueLessonItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ReadreciteMainCatalogueLessonItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Any view whose tag is not this layout's marker string, including a null tag, raises a
		// RuntimeException naming that tag.
		if(!"layout/readrecite_main_catalogue_lesson_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		} else {
			return new ReadreciteMainCatalogueLessonItemBinding(bindingComponent, view);
		}
	}
}
