/*
 * Wraps the person_grade_activity_teacher_class_manager layout, exposing its root and the one view
 * mapped by id, weblayout, as fields found in a single pass over the hierarchy. The inflate
 * overloads reach the constructor through DataBindingUtil.inflate or through bind, which first
 * checks the layout tag on the root. Nothing is bound from variables, so the dirty flags only
 * record whether a rebind is pending, and executeBindings sets no view values.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.percent.support.PercentRelativeLayout;
import com.rj.cloudslearning.R;

public class PersonGradeActivityTeacherClassManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout weblayout;
    private long mDirtyFlags;

    static {
        // The id of weblayout gets slot 1 because slot 0 holds the root, which is why mapBindings
        // is asked for 2 entries.
        sViewsWithIds = new SparseIntArray();
        PersonGradeActivityTeacherClassManagerBinding.sViewsWithIds.put(R.id.weblayout, 1);
    }

    public PersonGradeActivityTeacherClassManagerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts fully dirty; invalidateAll below narrows the flags to 1 once the fields are set.
        this.mDirtyFlags = -1L;
        // Finds the root and weblayout in one walk. The casts below throw ClassCastException if
        // either is not a PercentRelativeLayout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, PersonGradeActivityTeacherClassManagerBinding.sIncludes, PersonGradeActivityTeacherClassManagerBinding.sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // After this the root no longer carries the layout tag, so calling bind again on this view
        // throws.
        this.mboundView0.setTag((Object) null);
        this.weblayout = (PercentRelativeLayout) bindings[1];
        // Attaches this binding to the root view so it can be found from that view.
        this.setRootTag(root);
        // Runs after all fields are assigned, so a pending rebind never sees null fields.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written only under the instance lock; the rebind is requested outside
        // it.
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
        synchronized (this) {
            // Clears the flags so hasPendingBindings turns false; no view property is written.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed (0 was passed to super), so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @NonNull
    public static PersonGradeActivityTeacherClassManagerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeActivityTeacherClassManagerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Root, when given, supplies layout params, and the view is added to it only when
        // attachToRoot is true.
        return (PersonGradeActivityTeacherClassManagerBinding) DataBindingUtil.<PersonGradeActivityTeacherClassManagerBinding>inflate(inflater, R.layout.person_grade_activity_teacher_class_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonGradeActivityTeacherClassManagerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeActivityTeacherClassManagerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflating without a parent drops parent layout params; the result still passes the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.person_grade_activity_teacher_class_manager, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PersonGradeActivityTeacherClassManagerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeActivityTeacherClassManagerBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from another layout, an untagged view, or a root already bound throws here.
        if (!"layout/person_grade_activity_teacher_class_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonGradeActivityTeacherClassManagerBinding(bindingComponent, view);
    }
}
