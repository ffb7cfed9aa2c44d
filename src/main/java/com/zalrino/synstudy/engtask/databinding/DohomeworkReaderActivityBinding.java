/*
 * Binds the dohomework_reader_activity layout: a PercentRelativeLayout root and one RecyclerView,
 * rv_content. The static table places rv_content at slot 1, and the constructor reads both views
 * from the two-slot array mapBindings returns. No variables or observed fields exist, so a binding
 * pass only clears the dirty flag. Instances come from the static inflate and bind factories,
 * which check the root's layout tag.
 */
package com.zalrino.synstudy.engtask.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;

public class DohomeworkReaderActivityBinding extends ViewDataBinding {
    /**
     * No included layouts, so null goes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 until construction; nonzero means a pass is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * The list view for the reader's content; the caller gives it its own adapter and layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvContent;

    /**
     * Reads the flag under the lock shared with invalidateAll and executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 matches bindings[1] in the constructor.
        sViewsWithIds.put(R.id.rv_content, 1);
    }

    public DohomeworkReaderActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 holds the root at 0 and rv_content at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag string that bind checked.
        this.mboundView0.setTag(null);
        this.rvContent = (RecyclerView) bindings[1];
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * A repeat call before the pass runs writes the same value and requests a rebind again.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No views are updated; the pass only resets the flag to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Nothing is observed, so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public static DohomeworkReaderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkReaderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Both the layout and the view id here come from the imported engtask R.
        return (DohomeworkReaderActivityBinding) DataBindingUtil.inflate(inflater, R.layout.dohomework_reader_activity, root, attachToRoot, bindingComponent);
    }

    public static DohomeworkReaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkReaderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.dohomework_reader_activity, null, false), bindingComponent);
    }

    public static DohomeworkReaderActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkReaderActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, fails equals and throws with the tag it
        // found.
        if ("layout/dohomework_reader_activity_0".equals(view.getTag())) {
            return new DohomeworkReaderActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
