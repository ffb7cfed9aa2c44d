/*
 * Gives direct field access to the views of one dialog layout. The views are resolved once, when
 * the binding is built. The static entry points either inflate the layout or wrap an inflated
 * root, and they reject a root whose layout tag differs. The constructor fills the fields from the
 * id table, clears the root tag, attaches the binding to the root, and marks it dirty. With no
 * variables or observable fields, executeBindings only clears the dirty flag that invalidateAll
 * set and hasPendingBindings reports.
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

public class CoreActionGuideDialogbgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSure;
    @NonNull
    public final android.widget.ImageView imgTop;
    @NonNull
    public final android.widget.ImageView imgTop1;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlTop;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout topLayout;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvBottom;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTop;
    /**
     * -1 sets all bits before construction ends. invalidateAll then sets it to 1, and
     * executeBindings sets it to 0. Access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        // The slot numbers here and the bindings[...] casts in the constructor must agree. For
        // example, tvTop's id maps to 4, and bindings[4] is cast to TextView.
        sViewsWithIds.put(R.id.prl_top, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(com.sz.syslearning.R.id.imgTop, 3);
        sViewsWithIds.put(com.sz.syslearning.R.id.tvTop, 4);
        sViewsWithIds.put(com.sz.syslearning.R.id.imgTop1, 5);
        sViewsWithIds.put(com.sz.syslearning.R.id.tvTitle, 6);
        sViewsWithIds.put(com.sz.syslearning.R.id.tvBody, 7);
        sViewsWithIds.put(com.sz.syslearning.R.id.btnSure, 8);
        sViewsWithIds.put(com.sz.syslearning.R.id.tvBottom, 9);
        sViewsWithIds.put(com.sz.syslearning.R.id.iv_close, 10);
    }

    public CoreActionGuideDialogbgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are tracked, in line with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The count 11 is the root plus the ten ids in the table. It must exceed the largest slot,
        // which is 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSure = (Button) bindings[8];
        this.imgTop = (android.widget.ImageView) bindings[3];
        this.imgTop1 = (android.widget.ImageView) bindings[5];
        this.ivClose = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // After this, the root no longer carries the layout tag, so calling bind again on it
        // throws the tag exception.
        this.mboundView0.setTag(null);
        this.prlTop = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.topLayout = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.tvBody = (TextView) bindings[7];
        this.tvBottom = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[6];
        this.tvTop = (TextView) bindings[4];
        // Attaches this binding to the root so the library can look it up from the view.
        setRootTag(root);
        // Leaves a rebind pending from the start; hasPendingBindings stays true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any non-zero value counts as pending, and 1 is the single bit used.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Uses the same monitor as the writers, so it sees the latest flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything and always reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them happen together under the lock. After this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static CoreActionGuideDialogbgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionGuideDialogbgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout by id. attachToRoot controls whether the new root joins the given
        // parent, and the cast assumes DataBindingUtil returns this binding type.
        return (CoreActionGuideDialogbgBinding)DataBindingUtil.<CoreActionGuideDialogbgBinding>inflate(inflater, com.sz.syslearning.R.layout.core_action_guide_dialogbg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CoreActionGuideDialogbgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionGuideDialogbgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, so it is left detached and its layout parameters
        // are not checked against any parent. The caller adds it to a view tree.
        return bind(inflater.inflate(com.sz.syslearning.R.layout.core_action_guide_dialogbg, null, false), bindingComponent);
    }
    @NonNull
    public static CoreActionGuideDialogbgBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionGuideDialogbgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes. null, a tag from a different layout, or a root whose tag the
        // constructor already cleared all throw.
        if (!"layout/core_action_guide_dialogbg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoreActionGuideDialogbgBinding(bindingComponent, view);
    }
}
