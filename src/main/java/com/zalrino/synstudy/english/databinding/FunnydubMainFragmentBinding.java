/*
 * Binds the funnydub_main_fragment layout, whose FrameLayout root is the only bound view.
 * Construction maps a single slot from a null id table, then the root tag is cleared and a rebind
 * is scheduled that only resets the dirty flag. Instances come from the inflate factories or from
 * bind, which rejects a view whose tag does not name this layout.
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
import android.widget.FrameLayout;

import com.zalrino.synstudy.english.R;

public class FunnydubMainFragmentBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Read and reset under the lock on this. Zero means no rebind is pending.
	 */
	private long mDirtyFlags;
	@NonNull
	private final FrameLayout mboundView0;

	public FunnydubMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero observable fields, so the base class registers no listeners for this binding.
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// Slot count 1 and no id table: only bindings[0], the root, is set.
		Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		this.mboundView0 = (FrameLayout) bindings[0];
		// After this, view.getTag() on the root returns null, so a later call to bind on it
		// throws.
		this.mboundView0.setTag(null);
		// Lets the library map the root view back to this binding instance.
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets the single dirty bit. Only nonzero versus zero matters here.
			this.mDirtyFlags = 1L;
		}
		// Queues executeBindings to run later rather than calling it inline.
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reports a pending rebind until executeBindings has cleared the flag.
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
			// The layout has no bound expressions, so this reset is the whole rebind.
			this.mDirtyFlags = 0L;
		}
	}

	@NonNull
	public static FunnydubMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Inflation and binding happen together in the library. attachToRoot decides whether the
		// view joins root.
		return (FunnydubMainFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.funnydub_main_fragment, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FunnydubMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// With no parent, the root's layout params are not resolved against a container. bind then
		// checks the tag.
		return bind(inflater.inflate(R.layout.funnydub_main_fragment, null, false), bindingComponent);
	}

	@NonNull
	public static FunnydubMainFragmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root carrying this layout's tag is accepted. Anything else throws a
		// RuntimeException.
		if (!"layout/funnydub_main_fragment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new FunnydubMainFragmentBinding(bindingComponent, view);
		}
	}

	static {
		// No views besides the root are bound, so no id table is built.
		sViewsWithIds = null;
	}
}
