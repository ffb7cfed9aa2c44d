/*
 * Binds the xylisten_main_fragment layout, keeping only its root FrameLayout, with no child views
 * by id and no variables. The constructor maps the single root slot and marks the binding dirty.
 * executeBindings clears that flag without touching any view. The inflate and bind overloads
 * follow the same path as the other bindings, with bind rejecting any view whose tag names another
 * layout.
 */
package com.zalrino.english.databinding;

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

import com.zalrino.english.R;

public class XylistenMainFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No child ids are mapped, so mapBindings records only the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root FrameLayout in slot 0; getRoot() returns the same view to callers.
     */
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    /**
     * The count of 1 passed to mapBindings covers just the root slot.
     */
    public XylistenMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag below attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A new instance reports pending bindings until executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock, so it sees the value last written by invalidateAll or
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and returns true, storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag to 0; no view is updated because nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static XylistenMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil performs the inflation and attaches to root when attachToRoot is true.
     */
    @NonNull
    public static XylistenMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (XylistenMainFragmentBinding)DataBindingUtil.<XylistenMainFragmentBinding>inflate(inflater, R.layout.xylisten_main_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XylistenMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parentless inflation goes through bind, so the root must still carry this layout's tag.
     */
    @NonNull
    public static XylistenMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.xylisten_main_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static XylistenMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException with the actual tag unless it equals
     * "layout/xylisten_main_fragment_0"; a view from the activity layout fails here.
     */
    @NonNull
    public static XylistenMainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/xylisten_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XylistenMainFragmentBinding(bindingComponent, view);
    }
}
