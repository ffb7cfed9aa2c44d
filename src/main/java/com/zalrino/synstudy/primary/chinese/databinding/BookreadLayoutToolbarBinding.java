/*
 * Binding for the bookread_layout_toolbar layout, exposing the back and menu buttons, the title
 * view and the root RelativeLayout. It declares no variables and observes no fields, so its dirty
 * flag only records that a rebind was requested. executeBindings clears that flag and sets nothing
 * on the views. BookreadActivityMainBinding holds one of these as its included toolbar and
 * invalidates it, forwards its lifecycle owner and executes it.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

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
import android.widget.RelativeLayout;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncTextView;

public class BookreadLayoutToolbarBinding extends ViewDataBinding {
    /**
     * There are no includes, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton bookreadToolbarBackbtn;
    public final ImageButton bookreadToolbarMenubtn;
    public final PcfuncTextView bookreadToolbarTitle;
    public final RelativeLayout bookvideoLayoutToolbar;
    private long mDirtyFlags;

    /**
     * Four slots: slot 0 is the root RelativeLayout, which has no id and whose tag is cleared
     * after mapping. Slots 1 to 3 come from the ids registered in the static block.
     */
    public BookreadLayoutToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bookreadToolbarBackbtn = (ImageButton) bindings[1];
        this.bookreadToolbarMenubtn = (ImageButton) bindings[2];
        this.bookreadToolbarTitle = (PcfuncTextView) bindings[3];
        this.bookvideoLayoutToolbar = (RelativeLayout) bindings[0];
        this.bookvideoLayoutToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit to 1 and schedules a rebind. The parent binding's invalidateAll
     * also calls this.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flag counts, since it holds no child bindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns true for every id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock; there are no expressions to evaluate.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BookreadLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent and an attach flag, inflation goes through DataBindingUtil.
     */
    @NonNull
    public static BookreadLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((BookreadLayoutToolbarBinding) (DataBindingUtil.<BookreadLayoutToolbarBinding>inflate(inflater,
                R.layout.bookread_layout_toolbar, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static BookreadLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then binds, so the tag check in bind applies.
     */
    @NonNull
    public static BookreadLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bookread_layout_toolbar, null, false), bindingComponent);
    }

    @NonNull
    public static BookreadLayoutToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag it found unless the root view carries the layout
     * marker string.
     */
    @NonNull
    public static BookreadLayoutToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/bookread_layout_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookreadLayoutToolbarBinding(bindingComponent, view);
    }

    static {
        // Maps each view id to its slot: back button 1, menu button 2, title 3.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bookread_toolbar_backbtn, 1);
        sViewsWithIds.put(R.id.bookread_toolbar_menubtn, 2);
        sViewsWithIds.put(R.id.bookread_toolbar_title, 3);
    }
}
