/*
 * Exposes the cover image and the two text views of an inflated
 * arrange_holiday_content_reader_item row as typed fields. Both kinds of entry point, inflate and
 * bind, converge on the constructor. The constructor maps the tree with mapBindings, fills the
 * three public fields and the private root, and flags a pending rebind. The flag word is the only
 * shared mutable state; it is guarded by the instance lock and is cleared, not acted on, by
 * executeBindings.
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
 * Binding for arrange_holiday_content_reader_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ArrangeHolidayContentReaderItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // sdv_cover, tv_title and tv_describe take slots 1 to 3, after the root in slot 0.
        sViewsWithIds.put(com.king.sysclearning.R.id.sdv_cover, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_title, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_describe, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvCover;
    @NonNull
    public final android.widget.TextView tvDescribe;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ArrangeHolidayContentReaderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots in all; index 3, read for tvDescribe, is the highest.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's tag no longer needs the layout marker and is nulled.
        this.mboundView0.setTag(null);
        // The cover is a Fresco SimpleDraweeView rather than a plain ImageView, so callers load
        // images through its own API.
        this.sdvCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.tvDescribe = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Stores the binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x1 under the lock and then calls requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set. It becomes false only after executeBindings has run.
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
     * No variables exist, so the call stores nothing and returns true regardless of its arguments.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false, because no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock; no view is updated.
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
    public static ArrangeHolidayContentReaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the tree, attaching it to root only when attachToRoot is true.
     */
    @NonNull
    public static ArrangeHolidayContentReaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ArrangeHolidayContentReaderItemBinding>inflate(inflater, com.king.sysclearning.R.layout.arrange_holiday_content_reader_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArrangeHolidayContentReaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation routed through bind, so the tag check runs.
     */
    @NonNull
    public static ArrangeHolidayContentReaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.arrange_holiday_content_reader_item, null, false), bindingComponent);
    }

    @NonNull
    public static ArrangeHolidayContentReaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag must equal this layout's marker string. A null or different tag raises
     * RuntimeException.
     */
    @NonNull
    public static ArrangeHolidayContentReaderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/arrange_holiday_content_reader_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeHolidayContentReaderItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
