/*
 * Gives typed access to the views of the core_base_dialog_protect_eye_tips_horizontal layout: a
 * close image, a minutes text and a button. The static inflate and bind methods all end in the
 * constructor. The constructor walks the root's view tree once through mapBindings and stores each
 * found view in a final field. A dirty-flag word, guarded by the object's own lock, drives the
 * binding cycle: invalidateAll marks the binding dirty and asks for a rebind, and executeBindings
 * clears the mark. The layout binds no variables or expressions, so clearing the mark is all a
 * rebind does.
 */
package com.sz.syslearning.databinding;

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
 * Binding for core_base_dialog_protect_eye_tips_horizontal. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class CoreBaseDialogProtectEyeTipsHorizontalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is kept for the
        // layout's root, so these three ids take slots 1 to 3 and the array needs 4 slots.
        sViewsWithIds.put(com.sz.syslearning.R.id.iv_close, 1);
        sViewsWithIds.put(com.sz.syslearning.R.id.tv_minutes, 2);
        sViewsWithIds.put(com.sz.syslearning.R.id.btn_know, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnKnow;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvMinutes;

    public CoreBaseDialogProtectEyeTipsHorizontalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnKnow = (android.widget.Button) bindings[3];
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the tree has been mapped into the
        // fields.
        this.mboundView0.setTag(null);
        this.tvMinutes = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all 64 bits set. This narrows it to the single bit 0x1,
                // which still makes hasPendingBindings report true until executeBindings runs.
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
        // Accepts every id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock is the whole rebind here. Afterwards
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CoreBaseDialogProtectEyeTipsHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreBaseDialogProtectEyeTipsHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CoreBaseDialogProtectEyeTipsHorizontalBinding>inflate(inflater, com.sz.syslearning.R.layout.core_base_dialog_protect_eye_tips_horizontal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CoreBaseDialogProtectEyeTipsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreBaseDialogProtectEyeTipsHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the view through bind so its root
        // tag gets the same check as any caller's view.
        return bind(inflater.inflate(com.sz.syslearning.R.layout.core_base_dialog_protect_eye_tips_horizontal, null, false), bindingComponent);
    }

    @NonNull
    public static CoreBaseDialogProtectEyeTipsHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreBaseDialogProtectEyeTipsHorizontalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries exactly this tag. A view from another layout, for
        // example one tagged layout/core_base_dialog_style2_0, fails here, and its real tag
        // appears in the message.
        if (!"layout/core_base_dialog_protect_eye_tips_horizontal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoreBaseDialogProtectEyeTipsHorizontalBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
