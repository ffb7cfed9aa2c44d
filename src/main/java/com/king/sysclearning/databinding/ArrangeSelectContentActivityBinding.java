/*
 * Wraps an inflated arrange_select_content_activity tree and exposes typed fields for its views:
 * the bottom menu, two buttons, a select-all ImageButton with its label, a count TextView and a
 * content FrameLayout. The constructor maps seven ids plus the root into an eight-slot array and
 * casts each slot to its field. It then replaces the root's layout tag with the binding and
 * schedules a first rebind. No data is bound: the rebind cycle only raises and clears one dirty
 * bit under the binding's lock, and every static factory ends in the constructor.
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
 * Binding for arrange_select_content_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ArrangeSelectContentActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order of these puts, and the constructor reads each back by the
        // same index; slot 0 is the root.
        sViewsWithIds.put(com.king.sysclearning.R.id.rl_bottom_menu, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_continue, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_confirm, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_select_all, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_select_all, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_already_select_num, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.rl_content, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnContinue;
    @NonNull
    public final android.widget.ImageButton ibSelectAll;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rlBottomMenu;
    @NonNull
    public final android.widget.FrameLayout rlContent;
    @NonNull
    public final android.widget.TextView tvAlreadySelectNum;
    @NonNull
    public final android.widget.TextView tvSelectAll;

    public ArrangeSelectContentActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the highest slot, 7, plus one; a new id at slot 8 needs this raised as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[3];
        this.btnContinue = (android.widget.Button) bindings[2];
        this.ibSelectAll = (android.widget.ImageButton) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rlBottomMenu is cast to PercentRelativeLayout, so the layout's rl_bottom_menu view must
        // be that class or a subclass.
        this.rlBottomMenu = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        // rl_content lands in slot 7 and is cast to FrameLayout, so the layout must use a
        // FrameLayout or a subclass for that id.
        this.rlContent = (android.widget.FrameLayout) bindings[7];
        this.tvAlreadySelectNum = (android.widget.TextView) bindings[6];
        this.tvSelectAll = (android.widget.TextView) bindings[5];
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable id is accepted and dropped, so values set from outside have no effect on these
     * views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag under the lock ends the pending state that the constructor's
            // invalidateAll began.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ArrangeSelectContentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeSelectContentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the view is added to root during inflation; otherwise root
        // only supplies layout params.
        return DataBindingUtil.<ArrangeSelectContentActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.arrange_select_content_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArrangeSelectContentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeSelectContentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root view's layout params from the XML are not applied until a
        // caller adds it to a parent.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.arrange_select_content_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ArrangeSelectContentActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeSelectContentActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reached both from the detached inflate and from callers binding an existing view; either
        // way the tag must be this layout's root marker.
        if (!"layout/arrange_select_content_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeSelectContentActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
