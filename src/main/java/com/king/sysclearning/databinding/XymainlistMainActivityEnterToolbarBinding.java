/*
 * Wraps an inflated xymainlist_main_activity_enter_toolbar tree and exposes six views as typed
 * fields: four text views, a SimpleDraweeView and a support Toolbar. Each static inflate or bind
 * call ends in the constructor. The constructor resolves the views into array slots, transfers the
 * root's tag to the binding and marks it dirty. Dirty state is one long under the instance lock:
 * invalidateAll raises it, executeBindings lowers it, and hasPendingBindings reads it. No view
 * content is set.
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
 * Binding for xymainlist_main_activity_enter_toolbar. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class XymainlistMainActivityEnterToolbarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed on.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers here, not the field order below, fix each view's slot. For example,
        // iv_main_head goes to slot 3 and tool_bar to slot 6, with slot 0 left for the root.
        sViewsWithIds.put(com.king.sysclearning.R.id.title, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.other, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_main_head, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_main_copyright, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.toolTitle, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tool_bar, 6);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivMainHead;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView other;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolBar;
    @NonNull
    public final android.widget.TextView toolTitle;
    @NonNull
    public final android.widget.TextView tvMainCopyright;

    public XymainlistMainActivityEnterToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the root plus the six ids. A view whose class differs from its cast, such
        // as a non-Toolbar under tool_bar, throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivMainHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the plain tag erases the layout marker. bind then rejects this root with the
        // message ending in "null".
        this.mboundView0.setTag(null);
        this.other = (android.widget.TextView) bindings[2];
        this.title = (android.widget.TextView) bindings[1];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[6];
        this.toolTitle = (android.widget.TextView) bindings[5];
        this.tvMainCopyright = (android.widget.TextView) bindings[4];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Storing 1 before requestRebind makes hasPendingBindings true while the rebind
                // waits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is set. The bits start all set, invalidateAll sets them to 1,
     * and executeBindings zeroes them.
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
     * Always returns true and stores neither argument.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero observed fields, no field change can start a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the dirty bits under the lock. None of the six views is touched.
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
    public static XymainlistMainActivityEnterToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XymainlistMainActivityEnterToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<XymainlistMainActivityEnterToolbarBinding>inflate(inflater, com.king.sysclearning.R.layout.xymainlist_main_activity_enter_toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XymainlistMainActivityEnterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XymainlistMainActivityEnterToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then goes through bind for the marker check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.xymainlist_main_activity_enter_toolbar, null, false), bindingComponent);
    }

    @NonNull
    public static XymainlistMainActivityEnterToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XymainlistMainActivityEnterToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The marker must match exactly. The sdk variant uses the same ids but a different marker,
        // so a tree inflated from that layout is rejected here with a RuntimeException.
        if (!"layout/xymainlist_main_activity_enter_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XymainlistMainActivityEnterToolbarBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
