/*
 * Wraps a small toolbar layout whose root is a Toolbar and exposes it with its title text and a
 * right-hand button; no variables are bound. The static table puts the title at slot 1 and the
 * button at slot 2, mapBindings fills a three-slot array, and the constructor casts each slot into
 * its field. All inflate and bind overloads end in the constructor, and the dirty flags only
 * record whether a requested rebind has run.
 */
package com.zalrino.synstudy.english.databinding;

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
import android.widget.Button;
import android.widget.TextView;

import com.sz.syslearning.R;

public class DubcompetitionMatchToolbarBinding extends ViewDataBinding {
    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView toolTitle;
    /**
     * Set to 1 by invalidateAll, reset to 0 by executeBindings; nonzero means a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        // Slot 0 is the root Toolbar, so the mapped ids start at 1.
        sViewsWithIds = new SparseIntArray();
        // The title id comes from the imported R class and the button id from the fully qualified
        // one; both must name views in this layout, otherwise the field is left null.
        sViewsWithIds.put(R.id.toolTitle, 1);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.btn_right, 2);
    }

    public DubcompetitionMatchToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit set so the binding counts as pending until invalidateAll below sets it to 1.
        this.mDirtyFlags = -1L;
        // Three slots: root at 0, title at 1, button at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnRight = (Button) bindings[2];
        this.toolBar = (Toolbar) bindings[0];
        // Drops the layout marker tag from the root now that mapping is done.
        this.toolBar.setTag(null);
        this.toolTitle = (TextView) bindings[1];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Requests the first rebind; hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Nothing is observed, so this always returns false and never causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: any id and value are answered with true and ignored.
        return true;
    }

    /**
     * Only resets the dirty flags under the lock, since no expression is bound.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DubcompetitionMatchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate with the given parent and attach flag and cast the
        // resulting binding.
        return (DubcompetitionMatchToolbarBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_match_toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionMatchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without parent or attaching, then bind checks the root tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_match_toolbar, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionMatchToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMatchToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact marker passes; a view of another layout, or an
        // untagged one, reaches the exception, which prints the tag found.
        if ("layout/dubcompetition_match_toolbar_0".equals(view.getTag())) {
            return new DubcompetitionMatchToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
