/*
 * Exposes the views of a share dialog layout as typed fields. There is a header image, a
 * container, four option rows, and a cancel text. The static inflate methods inflate the layout,
 * and bind accepts an existing root only if its tag names this layout. The constructor then pulls
 * eight id-tagged views and the root out of the id table. It clears the root tag, attaches the
 * binding to the root, and marks it dirty. Because nothing is bound to data, executeBindings only
 * resets the flag that invalidateAll sets and hasPendingBindings checks.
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
import android.widget.TextView;

import com.cylafen.zalrino.ui.core.R;

public class CoreActionShareDialogLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final com.king.percent.support.PercentLinearLayout QQZoneLayout;
    @NonNull
    public final android.widget.ImageView headImg;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout prlTop;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout pyqLayout;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout qqLayout;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout shareLayout;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout wxLayout;
    /**
     * Every bit is set until invalidateAll sets it to 1, and executeBindings later sets it to 0.
     * It is always accessed under the binding's lock.
     */
    private long mDirtyFlags = -1;

    static {
        // Table slots and constructor casts must agree. For example, tvCancle's id maps to 8 and
        // bindings[8] is cast to TextView; if the two drift apart, a ClassCastException or a wrong
        // view results.
        sViewsWithIds.put(R.id.prl_top, 1);
        sViewsWithIds.put(R.id.headImg, 2);
        sViewsWithIds.put(R.id.shareLayout, 3);
        sViewsWithIds.put(com.sz.syslearning.R.id.wxLayout, 4);
        sViewsWithIds.put(com.sz.syslearning.R.id.pyqLayout, 5);
        sViewsWithIds.put(com.sz.syslearning.R.id.qqLayout, 6);
        sViewsWithIds.put(com.sz.syslearning.R.id.QQZoneLayout, 7);
        sViewsWithIds.put(com.sz.syslearning.R.id.tvCancle, 8);
    }

    public CoreActionShareDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says no observable fields are tracked, which matches onFieldChange.
        super(bindingComponent, root, 0);
        // 9 covers the root at 0 plus the eight ids at 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.QQZoneLayout = (com.king.percent.support.PercentLinearLayout) bindings[7];
        this.headImg = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Once the layout tag is cleared, bind on this same root throws.
        this.mboundView0.setTag(null);
        this.prlTop = (com.king.percent.support.PercentLinearLayout) bindings[1];
        this.pyqLayout = (com.king.percent.support.PercentLinearLayout) bindings[5];
        this.qqLayout = (com.king.percent.support.PercentLinearLayout) bindings[6];
        this.shareLayout = (com.king.percent.support.PercentLinearLayout) bindings[3];
        this.tvCancle = (TextView) bindings[8];
        this.wxLayout = (com.king.percent.support.PercentLinearLayout) bindings[4];
        // Stores the binding on the root so the library can retrieve it from the view.
        setRootTag(root);
        // The binding starts dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 1 is the sole flag bit; any non-zero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        // Invoked outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Same monitor as invalidateAll and executeBindings, so the check sees their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; every id and value, null included, returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags for 0 atomically under the lock. After that, hasPendingBindings answers
        // false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static CoreActionShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the new root is added to root. The cast relies on
        // DataBindingUtil returning this binding class for this layout.
        return (CoreActionShareDialogLayoutBinding)DataBindingUtil.<CoreActionShareDialogLayoutBinding>inflate(inflater, com.sz.syslearning.R.layout.core_action_share_dialog_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CoreActionShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, so the caller must add getRoot() to a view
        // tree. bind then checks the tag.
        return bind(inflater.inflate(com.sz.syslearning.R.layout.core_action_share_dialog_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CoreActionShareDialogLayoutBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionShareDialogLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact string passes. A missing tag, another layout's tag, or an already bound
        // root whose tag was cleared all cause the exception.
        if (!"layout/core_action_share_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoreActionShareDialogLayoutBinding(bindingComponent, view);
    }
}
