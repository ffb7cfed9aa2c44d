/*
 * Ties the arrange_workbook_first_item views (an icon, a button, a title and the
 * PercentLinearLayout root) to typed fields, with no bound variables. The inflate overloads either
 * hand off to DataBindingUtil or inflate the layout and call bind, which checks the root tag and
 * then constructs the binding. The constructor resolves every view in one mapBindings pass, using
 * the id-to-slot table filled in the static block. The dirty flags are the only mutable state.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.rj.cloudslearning.R;

public class ArrangeWorkbookFirstItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child's id to its slot in the bindings array; the root is matched by its layout
     * tag instead and takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnRemoveAndAdd;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;

    /**
     * Starts with every bit set, so the binding reports pending work from construction; each
     * access shown holds this object's lock.
     */
    private long mDirtyFlags = -1;

    static {
        // Example: the view with id iv_icon lands in bindings[1] and becomes ivIcon; an id that
        // matches no view leaves that field null.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(com.zalrino.synstudy.engtask.R.id.btn_remove_and_add, 2);
        sViewsWithIds.put(com.sz.syslearning.R.id.tv_title, 3);
    }

    public ArrangeWorkbookFirstItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Size 4 is the root plus three mapped children; a mapped view of another type makes its
        // cast below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnRemoveAndAdd = ((Button) bindings[2]);
        this.ivIcon = ((ImageView) bindings[1]);
        this.mboundView0 = ((PercentLinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.tvTitle = ((TextView) bindings[3]);
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // run a pending bindings
        invalidateAll();
    }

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so hasPendingBindings turns false afterwards;
     * no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ArrangeWorkbookFirstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArrangeWorkbookFirstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArrangeWorkbookFirstItemBinding)DataBindingUtil.<ArrangeWorkbookFirstItemBinding>inflate(inflater, com.king.sysclearning.R.layout.arrange_workbook_first_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArrangeWorkbookFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArrangeWorkbookFirstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.arrange_workbook_first_item, null, false), bindingComponent);
    }
    @NonNull
    public static ArrangeWorkbookFirstItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArrangeWorkbookFirstItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, raises a RuntimeException that prints the tag it found.
        if (!"layout/arrange_workbook_first_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeWorkbookFirstItemBinding(bindingComponent, view);
    }
}
