/*
 * Binds the newwordcard_activity_main layout: a RelativeLayout root holding a toolbar, top and
 * bottom images, a bottom LinearLayout and a FrameLayout content area with a RecyclerView. Each of
 * these views is exposed as a public final field, and no values are bound into them. Callers go
 * through inflate or bind, and bind rejects views without this layout's root tag. The constructor
 * maps the tree, fills the fields from fixed slots and marks the binding dirty; later rebinds only
 * clear the dirty flags.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrino.synstudy.primary.chinese.R;

public class NewwordcardActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot must agree with the index the constructor reads, or the cast lands on the
        // wrong view.
        sViewsWithIds.put(R.id.newwordcard_main_toolbar, 1);
        sViewsWithIds.put(R.id.newwordcard_main_bottom, 2);
        sViewsWithIds.put(R.id.newwordcard_main_content, 3);
        sViewsWithIds.put(R.id.newwordcard_main_contentRecycler, 4);
        sViewsWithIds.put(R.id.newwordcard_main_topImg, 5);
        sViewsWithIds.put(R.id.newwordcard_main_bottomLay, 6);
        sViewsWithIds.put(R.id.newwordcard_main_bottomImg, 7);
    }

    public final ImageView newwordcardMainBottom;

    public final ImageView newwordcardMainBottomImg;

    public final LinearLayout newwordcardMainBottomLay;

    public final FrameLayout newwordcardMainContent;

    public final RecyclerView newwordcardMainContentRecycler;

    /**
     * May be null and is typed only as View, so callers must check and cast it themselves.
     */
    @Nullable
    public final View newwordcardMainToolbar;

    public final ImageView newwordcardMainTopImg;

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Every bit stays set until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public NewwordcardActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array length of 8 is the root plus seven IDs; newwordcard_main_contentRecycler holds
        // slot 4, so bindings[4] becomes the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.mboundView0 = ((RelativeLayout)bindings[0]);
        // Drops the layout tag that bind checked, now that the root is captured.
        this.mboundView0.setTag(null);
        this.newwordcardMainBottom = ((ImageView)bindings[2]);
        this.newwordcardMainBottomImg = ((ImageView)bindings[7]);
        this.newwordcardMainBottomLay = ((LinearLayout)bindings[6]);
        this.newwordcardMainContent = ((FrameLayout)bindings[3]);
        this.newwordcardMainContentRecycler = ((RecyclerView)bindings[4]);
        this.newwordcardMainToolbar = (View) bindings[1];
        this.newwordcardMainTopImg = ((ImageView)bindings[5]);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the single bit 0x1 before asking for a rebind outside the
            // lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings clears the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // With no variables declared, any id falls through and true is returned.
        switch(variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock keeps an overlapping invalidateAll from being
            // lost; nothing is applied afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Inflate entry points

    @NonNull
    public static NewwordcardActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewwordcardActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // builds the binding.
        return (NewwordcardActivityMainBinding)DataBindingUtil.<NewwordcardActivityMainBinding>inflate(inflater, com.king.sysclearning.R.layout.newwordcard_activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewwordcardActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewwordcardActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, then checked by bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.newwordcard_activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static NewwordcardActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewwordcardActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view is not this layout's root.
        if (!"layout/newwordcard_activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewwordcardActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
