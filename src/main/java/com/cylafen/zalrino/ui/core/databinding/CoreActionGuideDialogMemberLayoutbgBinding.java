/*
 * Caches the views of one dialog layout in public fields so callers can reach them without looking
 * each one up. The static inflate and bind methods either inflate the layout or take a root that
 * was already inflated. They check the root's layout tag, then construct the binding. The
 * constructor resolves ten id-tagged views plus the root through the shared id table. Nothing is
 * bound to data, so the dirty flag only records whether a rebind is pending: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reads it.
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

public class CoreActionGuideDialogMemberLayoutbgBinding extends ViewDataBinding {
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
     * Starts with every bit set. The constructor soon replaces it with 1 through invalidateAll,
     * and executeBindings resets it to 0. Every read and write holds the binding's own monitor.
     */
    private long mDirtyFlags = -1;

    static {
        // Each index here must match a cast in the constructor. For example, btnSure's id maps to
        // 8 and the constructor reads bindings[8] as a Button. Changing one side alone gives a
        // ClassCastException or the wrong view.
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

    public CoreActionGuideDialogMemberLayoutbgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields tracked, which fits onFieldChange never reacting
        // to one.
        super(bindingComponent, root, 0);
        // Size 11 holds the root at index 0 plus the ten mapped ids at 1 to 10. A smaller count
        // would put the higher indices out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSure = (Button) bindings[8];
        this.imgTop = (android.widget.ImageView) bindings[3];
        this.imgTop1 = (android.widget.ImageView) bindings[5];
        this.ivClose = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so passing this same root to bind a second time
        // throws.
        this.mboundView0.setTag(null);
        this.prlTop = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.topLayout = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.tvBody = (TextView) bindings[7];
        this.tvBottom = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[6];
        this.tvTop = (TextView) bindings[4];
        // Stores this binding on the root so the data binding library can find it from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 1 is the only flag bit, and hasPendingBindings treats any non-zero value as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so a change
            // made on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any id and any value, including null, give true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and no rebind is
        // ever requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and sets them to 0 under the lock. With no expressions to apply,
        // clearing them is the whole effect, and hasPendingBindings then returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static CoreActionGuideDialogMemberLayoutbgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionGuideDialogMemberLayoutbgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root. The cast relies on
        // DataBindingUtil returning a binding of this class for this layout.
        return (CoreActionGuideDialogMemberLayoutbgBinding)DataBindingUtil.<CoreActionGuideDialogMemberLayoutbgBinding>inflate(inflater, com.sz.syslearning.R.layout.core_action_guide_dialog_member_layoutbg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CoreActionGuideDialogMemberLayoutbgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionGuideDialogMemberLayoutbgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. The XML layout parameters are therefore
        // not resolved against a parent, and the caller must add getRoot() to a view tree itself.
        // bind then checks the tag.
        return bind(inflater.inflate(com.sz.syslearning.R.layout.core_action_guide_dialog_member_layoutbg, null, false), bindingComponent);
    }
    @NonNull
    public static CoreActionGuideDialogMemberLayoutbgBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoreActionGuideDialogMemberLayoutbgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. A null tag, another layout's tag, or a root bound
        // once already (tag now null) all reach the exception.
        if (!"layout/core_action_guide_dialog_member_layoutbg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoreActionGuideDialogMemberLayoutbgBinding(bindingComponent, view);
    }
}
