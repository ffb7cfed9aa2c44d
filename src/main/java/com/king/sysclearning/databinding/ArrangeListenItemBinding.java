/*
 * Wraps an inflated arrange_listen_item row and exposes its two text views, three image buttons
 * and one button as fields, so callers need no findViewById lookups. The static inflate overloads
 * and bind create an instance. The constructor fills the fields through mapBindings using the
 * id-to-slot table, then marks the binding dirty and schedules a rebind. The layout declares no
 * variables or expressions, so executeBindings only clears the dirty flag and the views keep
 * whatever state callers set.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for arrange_listen_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ArrangeListenItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the six ids fill slots 1 to 6; for example tv_text goes to slot 1, which
        // the constructor reads back as tvText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_text, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_times, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_trumpet, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_cut, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_add, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_remove_and_add, 6);
    }
    // views
    @NonNull
    public final android.widget.Button btnRemoveAndAdd;
    @NonNull
    public final android.widget.ImageButton ibAdd;
    @NonNull
    public final android.widget.ImageButton ibCut;
    @NonNull
    public final android.widget.ImageButton ibTrumpet;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final android.widget.TextView tvTimes;

    public ArrangeListenItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 7 is the root plus the six ids in the table. An id added to the table without
        // raising this count would get a slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast must match the widget class in the layout XML. If btn_remove_and_add became
        // another widget type, this line would throw ClassCastException while the binding is
        // built.
        this.btnRemoveAndAdd = (android.widget.Button) bindings[6];
        this.ibAdd = (android.widget.ImageButton) bindings[5];
        this.ibCut = (android.widget.ImageButton) bindings[4];
        this.ibTrumpet = (android.widget.ImageButton) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once this tag is cleared, the root no longer carries the layout tag, so a second bind
        // call on the same view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.tvText = (android.widget.TextView) bindings[1];
        this.tvTimes = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the flags are only read and zeroed under the
        // lock, which ends the pending state that invalidateAll set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ArrangeListenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeListenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ArrangeListenItemBinding>inflate(inflater, com.king.sysclearning.R.layout.arrange_listen_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArrangeListenItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeListenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and its layout parameters are not
        // resolved against a container; the three-argument overload accepts a parent for that.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.arrange_listen_item, null, false), bindingComponent);
    }

    @NonNull
    public static ArrangeListenItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeListenItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check fails for a null tag or a tag from any other layout, and the exception message
        // includes the tag it found.
        if (!"layout/arrange_listen_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeListenItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
