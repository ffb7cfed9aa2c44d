/*
 * Data binding for exercise_activity_main: a root LinearLayout that includes the
 * pmfunction_layout_toolbar2 layout, plus a ViewPager. It has no variables and watches no
 * observable fields, so its only work is passing invalidation, pending checks, the lifecycle owner
 * and rebinding on to the included toolbar binding held in mboundView0. One dirty bit, 0x1, is set
 * by invalidateAll. The inflate and bind factories check the root view's layout tag before
 * constructing.
 */
package com.zalrino.synstudy.primary.math.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ExerciseActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots; the root at index 0 includes the toolbar2 layout into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"pmfunction_layout_toolbar2"},
            new int[] {1},
            new int[] {com.zalrino.synstudy.primary.math.R.layout.pmfunction_layout_toolbar2});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ViewPager is found by its view ID and placed in slot 2.
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.exercise_main_viewpager, 2);
    }
    // views
    @NonNull
    public final android.support.v4.view.ViewPager exerciseMainViewpager;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbar2Binding mboundView0;

    public ExerciseActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local field IDs: this binding tracks no observable fields, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Slots: 0 root LinearLayout, 1 included toolbar binding, 2 ViewPager.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.exerciseMainViewpager = (android.support.v4.view.ViewPager) bindings[2];
        this.mboundView0 = (com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbar2Binding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The root was found by its tag; clearing it leaves the tag free for other use.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks the binding and its include dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and this assignment sets exactly that bit.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flag first, then the include; either one pending makes this binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; every ID is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the toolbar observes the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, because no field IDs exist; every notification returns false
        // and nothing is marked dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change that arrives during the rebind is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included toolbar is the only thing that gets rebound.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ExerciseActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates exercise_activity_main and returns the binding made for its
        // root, cast to this class.
        return (ExerciseActivityMainBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.exercise_activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExerciseActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind keeps the tag check in the path.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.exercise_activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ExerciseActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/exercise_activity_main_0" is accepted; any other tag, or no
        // tag, throws.
        if (!"layout/exercise_activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseActivityMainBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
