/*
 * Binds the core_function_update_fragment layout and exposes its root FrameLayout as llRoot,
 * together with a ProgressBar and a description TextView inside it. Callers reach it through the
 * static inflate and bind methods, which build the binding after a tag check on the root. The
 * constructor maps the tree into three slots using the id table, attaches the binding to the root
 * and schedules a first rebind.
 */
package com.cylafen.zalrino.ui.core.databinding;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylafen.zalrino.ui.core.R;

public class CoreFunctionUpdateFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout llRoot;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressDesc;
    // runtime
    private long mDirtyFlags = -1L;

    public CoreFunctionUpdateFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the root FrameLayout, index 1 is the view with id progressBar
        // and index 2 is the one with id progressDesc.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llRoot = (FrameLayout)bindings[0];
        // The layout tag is removed once mapping has read it, so a second static bind on this root
        // fails the tag check.
        this.llRoot.setTag(null);
        this.progressBar = (ProgressBar)bindings[1];
        this.progressDesc = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only dirty bit; hasPendingBindings stays true from here until
            // executeBindings resets it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to zero under the lock ends the pending state; the pass assigns nothing to
            // the ProgressBar or the TextView.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given zero local fields, so there is nothing to
        // observe.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id and keeps no value.
        return true;
    }

    public static CoreFunctionUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CoreFunctionUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is named through com.sz.syslearning.R, while the imported R,
        // com.cylafen.zalrino.ui.core.R, supplies the view ids in the static block.
        return (CoreFunctionUpdateFragmentBinding)DataBindingUtil.inflate(inflater, com.sz.syslearning.R.layout.core_function_update_fragment, root, attachToRoot, bindingComponent);
    }

    public static CoreFunctionUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CoreFunctionUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then hands the new root to bind, which
        // still enforces the tag check.
        return bind(inflater.inflate(com.sz.syslearning.R.layout.core_function_update_fragment, null, false), bindingComponent);
    }

    public static CoreFunctionUpdateFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CoreFunctionUpdateFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Exact string match only; any other tag, null included, throws a RuntimeException that
        // quotes it.
        if(!"layout/core_function_update_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CoreFunctionUpdateFragmentBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indexes the constructor reads: progressBar at 1
        // and progressDesc at 2.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.progressDesc, 2);
    }
}
