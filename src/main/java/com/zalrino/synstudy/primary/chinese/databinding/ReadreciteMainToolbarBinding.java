/*
 * Gives typed access to a toolbar layout whose root is itself a Toolbar, exposed publicly as
 * toolBar along with a share ImageButton and a title TextView. Two ids map to slots 1 and 2 of the
 * mapBindings array, and slot 0 is the root Toolbar. The constructor casts the three slots once
 * and keeps them in final fields. Factories end in DataBindingUtil.inflate or in the tag-checked
 * bind, and with no variables bound executeBindings only resets the pending flag.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteMainToolbarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton ibShare;
    /**
     * Unlike the other bindings here, the root view is public, so callers can work with the
     * Toolbar directly.
     */
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView toolTitle;
    /**
     * Set to -1 so hasPendingBindings is true until the first executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // ib_share goes to slot 1 and toolTitle to slot 2, matching the ImageButton and TextView
        // casts in the constructor.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ib_share, 1);
        viewsWithIds.put(com.sz.syslearning.R.id.toolTitle, 2);
        sViewsWithIds = viewsWithIds;
    }

    public ReadreciteMainToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root Toolbar plus the two mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ibShare = (ImageButton) bindings[1];
        this.toolBar = (Toolbar) bindings[0];
        // Clearing the Toolbar's tag drops the layout marker, so bind refuses this view if it is
        // passed in again.
        this.toolBar.setTag(null);
        this.toolTitle = (TextView) bindings[2];
        this.setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a pass through executeBindings follows
        // construction.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and zeroed under the same lock invalidateAll uses, so a request made
        // during the pass is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ReadreciteMainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteMainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReadreciteMainToolbarBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.readrecite_main_toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteMainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then passed through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_main_toolbar, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteMainToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteMainToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker string is accepted; anything else, a null
        // tag included, throws with the tag in the message.
        if (!"layout/readrecite_main_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ReadreciteMainToolbarBinding(bindingComponent, view);
        }
    }
}
