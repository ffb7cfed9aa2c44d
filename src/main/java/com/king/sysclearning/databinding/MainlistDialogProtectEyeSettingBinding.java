/*
 * Wraps an inflated dialog layout and exposes its top container, four text views, a button and a
 * close image as typed fields. The static table sViewsWithIds places seven ids at slots 1 to 7,
 * and mapBindings returns an eight-slot array with the root at 0. The constructor casts each slot,
 * clears the root's tag, stores the binding on the root and schedules a first pass. The static
 * inflate overloads and bind methods lead to the constructor, and bind rejects views without the
 * expected string tag. executeBindings only clears the dirty flags.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.R;

public class MainlistDialogProtectEyeSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The order of ids here is the slot order. tv_left gets slot 2 and tv_hyms gets slot 3, so
        // the constructor reads bindings[3] for tvHyms and bindings[2] for tvLeft, even though the
        // fields are listed alphabetically.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prl_top, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.tv_hyms, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_middle, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_no_more, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.btn_set, 6);
        sViewsWithIds.put(com.sz.syslearning.R.id.iv_close, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btnSet;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlTop;
    @NonNull
    public final android.widget.TextView tvHyms;
    @NonNull
    public final android.widget.TextView tvLeft;
    @NonNull
    public final android.widget.TextView tvMiddle;
    @NonNull
    public final android.widget.TextView tvNoMore;
    /**
     * All bits are set at the start; hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;

    public MainlistDialogProtectEyeSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed on means the base class tracks no observable fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Eight slots: the root and seven ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSet = (android.widget.Button) bindings[6];
        this.ivClose = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prlTop = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.tvHyms = (android.widget.TextView) bindings[3];
        this.tvLeft = (android.widget.TextView) bindings[2];
        this.tvMiddle = (android.widget.TextView) bindings[4];
        this.tvNoMore = (android.widget.TextView) bindings[5];
        // Ties this binding to the root view through the library's tag, so it can be looked up
        // from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use, so it sees a
        // settled value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Takes and zeroes the flags in one step under the lock; the views keep whatever the layout
     * gave them.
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
    public static MainlistDialogProtectEyeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistDialogProtectEyeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MainlistDialogProtectEyeSettingBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_dialog_protect_eye_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainlistDialogProtectEyeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistDialogProtectEyeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Bypasses DataBindingUtil.inflate and relies on bind for the tag check and for
        // construction.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_dialog_protect_eye_setting, null, false), bindingComponent);
    }
    @NonNull
    public static MainlistDialogProtectEyeSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistDialogProtectEyeSettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag for any view that is not this layout's
        // still-tagged root.
        if (!"layout/mainlist_dialog_protect_eye_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistDialogProtectEyeSettingBinding(bindingComponent, view);
    }
}
