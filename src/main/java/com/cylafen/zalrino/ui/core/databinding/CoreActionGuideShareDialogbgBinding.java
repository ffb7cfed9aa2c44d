/*
 * Wraps a smaller dialog layout in a binding that exposes its five id-tagged views as fields.
 * Callers get it from inflate, which inflates the layout by id, or from bind, which checks that an
 * existing root carries this layout's tag. The constructor resolves the views through the id
 * table, clears the root tag, and stores the binding on the root. It then calls invalidateAll. No
 * data is bound, so executeBindings just resets the dirty flag that hasPendingBindings inspects.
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
import android.widget.Button;
import android.widget.TextView;

import com.cylafen.zalrino.ui.core.R;

public class CoreActionGuideShareDialogbgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSure;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlTop;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvBottom;
    /**
     * All bits set at first, then 1 after invalidateAll, then 0 after executeBindings. Always
     * changed under the binding's lock.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots must match the casts below. btnSure is 3 and is read as a Button from bindings[3];
        // a mismatch throws ClassCastException or returns the wrong view.
        sViewsWithIds.put(R.id.prl_top, 1);
        sViewsWithIds.put(com.sz.syslearning.R.id.tvBody, 2);
        sViewsWithIds.put(com.sz.syslearning.R.id.btnSure, 3);
        sViewsWithIds.put(com.sz.syslearning.R.id.tvBottom, 4);
        sViewsWithIds.put(com.sz.syslearning.R.id.iv_close, 5);
    }

    public CoreActionGuideShareDialogbgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root plus the five mapped ids, so the largest slot, 5, is in range.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSure = (Button) bindings[3];
        this.ivClose = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Removes the layout tag, so bind on this root a second time throws.
        this.mboundView0.setTag(null);
        this.prlTop = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.tvBody = (TextView) bindings[2];
        this.tvBottom = (TextView) bindings[4];
        // Makes the binding reachable from its root view through the library.
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single bit; any non-zero value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Guarded by the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared to the superclass, so no change can arrive here that
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flag is the only effect, and it makes hasPendingBindings false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static CoreActionGuideShareDialogbgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionGuideShareDialogbgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root. The cast assumes a
        // binding of this class comes back for this layout.
        return (CoreActionGuideShareDialogbgBinding)DataBindingUtil.<CoreActionGuideShareDialogbgBinding>inflate(inflater, com.sz.syslearning.R.layout.core_action_guide_share_dialogbg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CoreActionGuideShareDialogbgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionGuideShareDialogbgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached with no parent; the caller must place getRoot() in a view tree. bind
        // then validates the tag.
        return bind(inflater.inflate(com.sz.syslearning.R.layout.core_action_guide_share_dialogbg, null, false), bindingComponent);
    }
    @NonNull
    public static CoreActionGuideShareDialogbgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionGuideShareDialogbgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, a foreign tag, or a root that was already bound (tag cleared) fails here.
        if (!"layout/core_action_guide_share_dialogbg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoreActionGuideShareDialogbgBinding(bindingComponent, view);
    }
}
