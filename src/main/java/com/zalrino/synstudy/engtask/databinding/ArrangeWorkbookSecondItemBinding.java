/*
 * Binds the arrange_workbook_second_item layout: a title, a button and the PercentLinearLayout
 * root become typed fields, and no variables are bound. Both bind overloads check the root's
 * layout tag before constructing. The inflate overloads go through DataBindingUtil when a parent
 * is given; otherwise they inflate without a parent and call bind. Construction maps the views
 * once, clears the root's marker tag and queues a first binding pass through invalidateAll, whose
 * dirty bit executeBindings later clears.
 */
package com.zalrino.synstudy.engtask.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.sz.syslearning.R;

public class ArrangeWorkbookSecondItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Two ids are listed, tv_title to slot 1 and btn_remove_and_add to slot 2, while slot 0 is
     * reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnRemoveAndAdd;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;

    /**
     * -1 means all bits are dirty, so hasPendingBindings is true from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.zalrino.synstudy.engtask.R.id.btn_remove_and_add, 2);
    }

    public ArrangeWorkbookSecondItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Three slots hold the root and the two mapped views; for example bindings[1] holds the
        // view with id tv_title, cast to TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnRemoveAndAdd = ((Button) bindings[2]);
        this.mboundView0 = ((PercentLinearLayout) bindings[0]);
        // Drops the layout marker tag from the root once the slots are filled.
        this.mboundView0.setTag(null);
        this.tvTitle = ((TextView) bindings[1]);
        setRootTag(root);
        // run a pending bindings
        invalidateAll();
    }

    /**
     * Sets dirty bit 0x1 under the lock, then requests a rebind so that the base class calls
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observables were registered, so every change callback is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    /**
     * Returns true for every id, yet keeps no value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ArrangeWorkbookSecondItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArrangeWorkbookSecondItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArrangeWorkbookSecondItemBinding)DataBindingUtil.<ArrangeWorkbookSecondItemBinding>inflate(inflater, com.king.sysclearning.R.layout.arrange_workbook_second_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArrangeWorkbookSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent gives the root no layout params from a container.
     */
    @NonNull
    public static ArrangeWorkbookSecondItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.arrange_workbook_second_item, null, false), bindingComponent);
    }
    @NonNull
    public static ArrangeWorkbookSecondItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArrangeWorkbookSecondItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is this layout's name with the suffix _0; a mismatch or a null tag
        // throws.
        if (!"layout/arrange_workbook_second_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeWorkbookSecondItemBinding(bindingComponent, view);
    }
}
