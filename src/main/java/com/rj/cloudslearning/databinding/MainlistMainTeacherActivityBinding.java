/*
 * Maps the teacher main activity layout into typed fields: a title TextView, two ImageViews, four
 * PercentRelativeLayouts and a FrameLayout for fragment content. mapBindings fills a nine-slot
 * array from the static id map, and the constructor casts each slot to its field before marking
 * the binding dirty. Instances come from the inflate overloads or from bind on a root tagged for
 * this layout. The dirty flags, guarded by the instance lock, are the only mutable state.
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
 * Binding for mainlist_main_teacher_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class MainlistMainTeacherActivityBinding extends ViewDataBinding {
    /**
     * No included layouts; null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fixes each id's array index, 1 to 8. The constructor reads the same indices, so the two
        // lists must change together.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_title, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.iv_point, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.mainlist_main_teacher_rule, 3);
        // The four PercentRelativeLayouts take slots 4 to 7: rl_homePage, rl_moduleList, rl_person
        // and rl_message.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rl_homePage, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rl_moduleList, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rl_person, 6);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rl_message, 7);
        // Slot 8, the fragment container, is the highest index used.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.rl_fragment_content, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivPoint;
    @NonNull
    public final android.widget.ImageView mainlistMainTeacherRule;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout rlFragmentContent;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rlHomePage;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rlMessage;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rlModuleList;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rlPerson;
    @NonNull
    public final android.widget.TextView tvTitle;

    public MainlistMainTeacherActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9 is the root at 0 plus eight id slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slot 2 is cast to ImageView. If the view with that id in the layout has another type,
        // this cast throws during construction.
        this.ivPoint = (android.widget.ImageView) bindings[2];
        this.mainlistMainTeacherRule = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, so bind rejects this view
        // afterwards.
        this.mboundView0.setTag(null);
        // Slot 8 is cast to FrameLayout.
        this.rlFragmentContent = (android.widget.FrameLayout) bindings[8];
        this.rlHomePage = (com.king.percent.support.PercentRelativeLayout) bindings[4];
        this.rlMessage = (com.king.percent.support.PercentRelativeLayout) bindings[7];
        this.rlModuleList = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        this.rlPerson = (com.king.percent.support.PercentRelativeLayout) bindings[6];
        // Slot 1, tv_title, is cast to TextView.
        this.tvTitle = (android.widget.TextView) bindings[1];
        // Makes the binding retrievable from its root view.
        setRootTag(root);
        // Marks the binding pending as the last step of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit this binding uses; the all-ones initial value also counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and answers true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero atomically. Nothing else happens because no view is bound to
        // data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MainlistMainTeacherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistMainTeacherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the parent and attaches only when attachToRoot is true.
        return DataBindingUtil.<MainlistMainTeacherActivityBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_main_teacher_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainlistMainTeacherActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistMainTeacherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A detached inflate whose result must pass bind's tag check.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_main_teacher_activity, null, false), bindingComponent);
    }

    @NonNull
    public static MainlistMainTeacherActivityBinding bind(@NonNull View view) {
        // Supplies the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainlistMainTeacherActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but this layout's root tag, a null tag included, raises a RuntimeException that
        // shows the tag found.
        if (!"layout/mainlist_main_teacher_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistMainTeacherActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
