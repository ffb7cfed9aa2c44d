/*
 * Binds the walkman_main_top_bar layout to typed view fields: a title TextView, back and right
 * ImageButtons, and the PercentRelativeLayout root. The inflate overloads either inflate through
 * DataBindingUtil or inflate the layout directly and hand the view to bind. bind checks the root's
 * layout tag before it constructs the binding. The constructor finds the child views through the
 * static id-to-slot table and marks the binding dirty. executeBindings only clears that flag,
 * because the layout feeds no variables or expressions into the views.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class WalkmanMainTopBarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1. Zero means no rebind
     * is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageButton barImgbtnBack;
    @NonNull
    public final ImageButton barImgbtnRight;
    @NonNull
    public final TextView barTvTitle;
    @NonNull
    public final PercentRelativeLayout walkmanTopbar;

    /**
     * Passing a parent with attachToRoot false lets the root take LayoutParams from that parent
     * without being added to it.
     */
    public static WalkmanMainTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WalkmanMainTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WalkmanMainTopBarBinding) DataBindingUtil.inflate(inflater, com.zalrino.synstudy.english.R.layout.walkman_main_top_bar, root, attachToRoot, bindingComponent);
    }

    public static WalkmanMainTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so the root's layout_ attributes get no parent LayoutParams.
     * The plain view is then checked and wrapped by bind.
     */
    public static WalkmanMainTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalrino.synstudy.english.R.layout.walkman_main_top_bar, null, false), bindingComponent);
    }

    public static WalkmanMainTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WalkmanMainTopBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/walkman_main_top_bar_0" gets a binding. A view with no tag
        // throws with a message ending in "view:null".
        if ("layout/walkman_main_top_bar_0".equals(view.getTag())) {
            return new WalkmanMainTopBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The super call registers 0 observable fields, so no change notification ever asks for a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ignores both arguments and stores nothing, because the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public WalkmanMainTopBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and slots 1 to 3 come from sViewsWithIds. The array size 4 must stay
        // one more than the highest slot there, or a cast below reads past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.barImgbtnBack = (ImageButton) bindings[1];
        this.barImgbtnRight = (ImageButton) bindings[3];
        this.barTvTitle = (TextView) bindings[2];
        this.walkmanTopbar = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag that bind checked. setRootTag then keeps this binding reachable
        // from the root view.
        this.walkmanTopbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then schedules executeBindings through
     * requestRebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports pending work from the time of construction or invalidateAll until executeBindings
     * runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent invalidate
     * is not lost halfway. There is nothing to write to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Maps each child view id to its slot in the mapBindings array. The constructor casts
        // those slots by this numbering, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_imgbtn_back, 1);
        sViewsWithIds.put(R.id.bar_tv_title, 2);
        sViewsWithIds.put(R.id.bar_imgbtn_right, 3);
    }
}
