/*
 * Wraps the repeat_main_fragment layout, whose FrameLayout root is the one view this binding
 * keeps, in a private field. With no id table, mapBindings fills just slot 0 of a one-slot array.
 * As in the sibling bindings, a locked dirty flag marks a pending rebind and executeBindings
 * clears it without changing any view. Instances come from the inflate and bind factories, and
 * bind checks the root's marker tag first.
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

public class RepeatMainFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null, so no child view gets a slot and the array holds only the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;

    public RepeatMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 1 covers slot 0 alone; the root lands there.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the marker tag, so a later bind() on this view throws.
        this.rootLayout.setTag(null);
        // Links this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Set to 1 by the constructor's invalidateAll right after this initializer runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public static RepeatMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates into the optional parent and returns the binding for this layout.
     */
    @NonNull
    public static RepeatMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RepeatMainFragmentBinding)DataBindingUtil.<RepeatMainFragmentBinding>inflate(inflater, R.layout.repeat_main_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepeatMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Detached inflation followed by the tag check in bind.
     */
    @NonNull
    public static RepeatMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.repeat_main_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static RepeatMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is not "layout/repeat_main_fragment_0", null included, makes this throw a
     * RuntimeException.
     */
    @NonNull
    public static RepeatMainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/repeat_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepeatMainFragmentBinding(bindingComponent, view);
    }
}
