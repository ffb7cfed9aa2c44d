/*
 * Binds the guide dialog layout. It finds the root relative layout and five views by id (an
 * animation view, two text views, an image and a linear layout), and the layout has no bound
 * expressions. A static table gives each id a slot in the array that mapBindings fills, and the
 * constructor casts those slots into fields. Every inflate and bind overload ends in the
 * constructor after the root's layout tag is checked. Pending work is tracked in mDirtyFlags,
 * which invalidateAll, hasPendingBindings and executeBindings read and write under the object's
 * lock.
 */
package com.king.sysclearning.platform.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AppActivityMainGuideDialogBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.animation_view, 1);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.subject_name, 2);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.otherLayout, 3);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.imgDown, 4);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.tvToast3, 5);
    }

    // views
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.ImageView imgDown;
    /**
     * Slot 0, the inflated root, here a percent relative layout; the cast fails if the layout's
     * root is another type.
     */
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mRootLayout;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout otherLayout;
    @NonNull
    public final android.widget.TextView subjectName;
    @NonNull
    public final android.widget.TextView tvToast3;
    /**
     * Starts with all bits set and afterwards holds only 1 or 0, so any nonzero value tells
     * hasPendingBindings that a rebind is due.
     */
    private long mDirtyFlags = -1L;

    public AppActivityMainGuideDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The animation view sits in slot 1 because animation_view was given 1 in the static
        // table; each cast below reads the slot that table assigned.
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.imgDown = (android.widget.ImageView) bindings[4];
        this.mRootLayout = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clearing the layout tag after mapping means bind on this root again fails its tag check.
        this.mRootLayout.setTag(null);
        this.otherLayout = (com.king.percent.support.PercentLinearLayout) bindings[3];
        this.subjectName = (android.widget.TextView) bindings[2];
        this.tvToast3 = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so the binding reports pending
        // work right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check sits inside the lock so it sees the latest value written by invalidateAll
            // or executeBindings on any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and answers true whatever the id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flags under the lock is the whole rebind. No view takes a bound value,
            // so the copied flags are not used.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @NonNull
    public static AppActivityMainGuideDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainGuideDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag, then binds the
        // root to this class.
        return android.databinding.DataBindingUtil.<AppActivityMainGuideDialogBinding>inflate(inflater, com.king.sysclearning.platform.app.R.layout.app_activity_main_guide_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityMainGuideDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainGuideDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent leaves the root detached and without layout params built from its layout_
        // attributes.
        return bind(inflater.inflate(com.king.sysclearning.platform.app.R.layout.app_activity_main_guide_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityMainGuideDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainGuideDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from app_activity_main_guide_dialog and not yet bound carries this
        // tag; any other view throws RuntimeException.
        if (!"layout/app_activity_main_guide_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityMainGuideDialogBinding(bindingComponent, view);
    }
}
