/*
 * Binds the funnydub_main_first layout, whose only bound view is its RelativeLayout root. The id
 * table is null and the slot count is 1, so construction fills only slot 0. Everything else
 * follows the same pattern as the other bindings: tag check in bind, a dirty flag set at
 * construction, and a scheduled rebind that just clears the flag.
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
import android.widget.RelativeLayout;

import com.king.sysclearning.R;

public class FunnydubMainFirstBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Guarded by the lock on this. It is nonzero until executeBindings runs.
	 */
	private long mDirtyFlags;
	@NonNull
	private final RelativeLayout mboundView0;

	public FunnydubMainFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// No observable fields are passed, so onFieldChange never triggers a rebind.
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// A count of 1 with a null id table means the walk records only the root in slot 0.
		Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		this.mboundView0 = (RelativeLayout) bindings[0];
		// Clears the layout tag after the check in bind, so binding the same root again fails that
		// check.
		this.mboundView0.setTag(null);
		// Attaches this binding to the root view for later lookup by the library.
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero flag marks a pending rebind.
			this.mDirtyFlags = 1L;
		}
		// Defers the rebind to the library's scheduler instead of running it now.
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction until the first rebind has run.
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
			// With no expressions to apply, resetting the flags is all the rebind does.
			this.mDirtyFlags = 0L;
		}
	}

	@NonNull
	public static FunnydubMainFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Passes the default component, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The library does the inflate and the binding, and adds the view to root only when
		// attachToRoot is true.
		return (FunnydubMainFirstBinding) DataBindingUtil.inflate(inflater, R.layout.funnydub_main_first, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FunnydubMainFirstBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and then runs bind, which enforces the tag check.
		return bind(inflater.inflate(R.layout.funnydub_main_first, null, false), bindingComponent);
	}

	@NonNull
	public static FunnydubMainFirstBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FunnydubMainFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view not inflated from this layout, or whose tag was already cleared, throws here.
		if (!"layout/funnydub_main_first_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		} else {
			return new FunnydubMainFirstBinding(bindingComponent, view);
		}
	}

	static {
		// Null because only the root is bound and no other view needs a slot.
		sViewsWithIds = null;
	}
}
