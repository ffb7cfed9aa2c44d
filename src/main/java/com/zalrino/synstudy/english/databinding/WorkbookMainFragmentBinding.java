/*
 * Binds the workbook_main_fragment layout, whose root is a FrameLayout, to a data-binding object
 * that holds no variables. The static inflate overloads either go through DataBindingUtil or
 * inflate the layout directly and pass the view to bind, which checks the root's tag before
 * calling the constructor. The constructor maps the single root view, clears its tag and calls
 * invalidateAll, which sets the dirty flag and requests a rebind. executeBindings later clears the
 * flag without touching any view, and the flag is only read and written inside blocks synchronized
 * on this object.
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

public class WorkbookMainFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending from the start; invalidateAll
     * then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public WorkbookMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks the base class to map one view (the count 1); with no includes and no id table,
        // slot 0 is the root FrameLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id, although the layout declares no variables and nothing is
        // stored.
        return true;
    }

    // 生命周期——组装view
    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock so that an invalidateAll arriving
        // afterwards is kept for the next pass; there are no expressions to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static WorkbookMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WorkbookMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WorkbookMainFragmentBinding)DataBindingUtil.<WorkbookMainFragmentBinding>inflate(inflater, R.layout.workbook_main_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WorkbookMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WorkbookMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, without going through DataBindingUtil.
        return bind(inflater.inflate(R.layout.workbook_main_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static WorkbookMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WorkbookMainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag marks the root of this layout; any other view, including one with no
        // tag, throws.
        if (!"layout/workbook_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorkbookMainFragmentBinding(bindingComponent, view);
    }
}
