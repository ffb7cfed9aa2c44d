/*
 * Binds typed references to the 3 views of the repeat_item_showtimes_dialog layout: a root percent
 * layout and two text views. Unlike the other bindings in this package, every id and the layout
 * resource come from one R class, imported at the top. The inflate overloads and bind() converge
 * on the constructor, which maps the tree, casts the slots and tags the root. No expressions are
 * bound, and the dirty flags only record whether a rebind is pending.
 */
package com.zalrino.synstudy.english.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.king.sysclearning.R;

public class RepeatItemShowtimesDialogBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two text views take slots 1 and 2; slot 0 is the root, giving the size 3 used in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_showtimedialog_alltime, 1);
        sViewsWithIds.put(R.id.txt_showtimedialog_nowtime, 2);
    }
    // views
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView txtShowtimedialogAlltime;
    @NonNull
    public final android.widget.TextView txtShowtimedialogNowtime;

    /**
     * Set to -1 initially and to 1 by invalidateAll; any non-zero value keeps hasPendingBindings
     * true.
     */
    private long mDirtyFlags = -1L;

    public RepeatItemShowtimesDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 3 slots from the tree by id. A mismatched view type makes the casts below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Removing the layout tag makes a second bind() on this root fail with RuntimeException.
        this.mboundView0.setTag(null);
        this.txtShowtimedialogAlltime = (android.widget.TextView) bindings[1];
        this.txtShowtimedialogNowtime = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Placed after the fields and root tag are set, so the scheduled rebind sees a finished
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its lock with executeBindings, so the flag write and the later clear cannot
        // interleave.
        synchronized(this) {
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

    /**
     * Returns true for every id while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observed fields, no change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        // Clears the flags in the same locked step that reads them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static @NonNull RepeatItemShowtimesDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull RepeatItemShowtimesDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RepeatItemShowtimesDialogBinding>inflate(inflater, R.layout.repeat_item_showtimes_dialog, root, attachToRoot, bindingComponent);
    }
    public static @NonNull RepeatItemShowtimesDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull RepeatItemShowtimesDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and then checked and bound.
        return bind(inflater.inflate(R.layout.repeat_item_showtimes_dialog, null, false), bindingComponent);
    }
    public static @NonNull RepeatItemShowtimesDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull RepeatItemShowtimesDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the tag "layout/repeat_item_showtimes_dialog_0" passes. Null or any other value
        // throws.
        if (!"layout/repeat_item_showtimes_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepeatItemShowtimesDialogBinding(bindingComponent, view);
    }
}
