/*
 * Holds typed references to the views of the homepage fragment layout: a Banner slideshow, a
 * FrameLayout content area and seven further children typed only as View. mapBindings fills a
 * ten-slot array whose indices come from the static id map, and the constructor casts each slot
 * into its field. Instances come from the inflate overloads or from bind, which requires the
 * root's layout tag. The dirty flags are synchronized on the instance, and executeBindings only
 * clears them.
 */
package com.rj.cloudslearning.databinding;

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
 * Binding for mainlist_main_homepage_fragment. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class MainlistMainHomepageFragmentBinding extends ViewDataBinding {
    /**
     * Null: the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 9 in this order. Each one is the array index the constructor casts
        // for that id, so editing an entry means editing the matching cast.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_homework, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_manage, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_invite_student, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_oraltrain, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_study_report, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_holiday_task, 6);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_dubcompetition, 7);
        // The slideshow is slot 8; the constructor casts it to Banner.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.banner_slideshow, 8);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_content, 9);
    }
    // views
    @NonNull
    public final com.youth.banner.Banner bannerSlideshow;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout prlContent;
    @NonNull
    public final android.view.View prlDubcompetition;
    @NonNull
    public final android.view.View prlHolidayTask;
    @NonNull
    public final android.view.View prlHomework;
    @NonNull
    public final android.view.View prlInviteStudent;
    @NonNull
    public final android.view.View prlManage;
    @NonNull
    public final android.view.View prlOraltrain;
    @NonNull
    public final android.view.View prlStudyReport;

    public MainlistMainHomepageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 10 is slot 0 for the root plus nine id slots. Index 9, prl_content, is the highest.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bannerSlideshow = (com.youth.banner.Banner) bindings[8];
        // Slot 0 is the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind called again on this view throws.
        this.mboundView0.setTag(null);
        // Slot 9 is the content FrameLayout.
        this.prlContent = (android.widget.FrameLayout) bindings[9];
        // The seven prl fields from slots 1 to 7 are typed only as View, so callers must cast to
        // use anything beyond View methods.
        this.prlDubcompetition = (android.view.View) bindings[7];
        this.prlHolidayTask = (android.view.View) bindings[6];
        this.prlHomework = (android.view.View) bindings[1];
        this.prlInviteStudent = (android.view.View) bindings[3];
        this.prlManage = (android.view.View) bindings[2];
        this.prlOraltrain = (android.view.View) bindings[4];
        this.prlStudyReport = (android.view.View) bindings[5];
        // Registers this binding on its root view.
        setRootTag(root);
        // Leaves the binding pending a rebind from the moment it is constructed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Replacing the all-ones initial value with 1 still reads
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is used, and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock. There are no expressions, so no view is
        // updated here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MainlistMainHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistMainHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Honors the parent and attachToRoot; DataBindingUtil creates the binding from the
        // inflated root.
        return DataBindingUtil.<MainlistMainHomepageFragmentBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_main_homepage_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainlistMainHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component shortcut for the detached form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistMainHomepageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root has no parent layout params, then validates it in
        // bind.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_main_homepage_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static MainlistMainHomepageFragmentBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistMainHomepageFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout's root tag exactly. A null tag, another layout's tag, or
        // a view this class has already mapped all throw.
        if (!"layout/mainlist_main_homepage_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistMainHomepageFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
