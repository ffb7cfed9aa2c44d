/*
 * Collects the root LinearLayout of an inflated person_invite_student tree and the eight views
 * registered below it: a Button, an ImageView, four PercentLinearLayouts and two TextViews.
 * Construction always goes through the same steps: map the ids to slots in one pass, cast each
 * slot to its field's type, clear the root tag, attach the binding to the root and mark a bind
 * pending. The static inflate and bind methods reach the constructor only after the layout is
 * inflated, directly or through DataBindingUtil. The only state shared between methods is
 * mDirtyFlags, which is guarded by the instance lock.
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
 * Binding for person_invite_student. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class PersonInviteStudentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rj.cloudslearning.R.id.btn_top_skip, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.imageback, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.person_invite_firendscircle, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.person_invite_wechat, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.person_invite_qq, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.person_invite_qzone, 6);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.txt_top_title, 7);
        // Eight ids fill slots 1 to 8. A new id needs the next free slot, a matching increase in
        // the count passed to mapBindings and a cast in the constructor.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.txt_teacher_type_name, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnTopSkip;
    @NonNull
    public final android.widget.ImageView imageback;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout personInviteFirendscircle;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout personInviteQq;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout personInviteQzone;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout personInviteWechat;
    @NonNull
    public final android.widget.TextView txtTeacherTypeName;
    @NonNull
    public final android.widget.TextView txtTopTitle;

    public PersonInviteStudentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 9 is the root plus the eight ids. If it were smaller, slots such as 8 for
        // txt_teacher_type_name would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnTopSkip = (android.widget.Button) bindings[1];
        this.imageback = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after the mapping, so a later static bind on this same view
        // fails its tag check.
        this.mboundView0.setTag(null);
        this.personInviteFirendscircle = (com.king.percent.support.PercentLinearLayout) bindings[3];
        this.personInviteQq = (com.king.percent.support.PercentLinearLayout) bindings[5];
        this.personInviteQzone = (com.king.percent.support.PercentLinearLayout) bindings[6];
        // The fields are assigned in declaration order but read by slot number. For example,
        // person_invite_wechat was registered as 4, so personInviteWechat comes from bindings[4]
        // while personInviteQq comes from bindings[5].
        this.personInviteWechat = (com.king.percent.support.PercentLinearLayout) bindings[4];
        this.txtTeacherTypeName = (android.widget.TextView) bindings[8];
        this.txtTopTitle = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks a bind as outstanding. The lock keeps this write ordered
                // against the swap in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run, because both the field
            // initializer and invalidateAll leave the flags nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every call returns true, and nothing is kept from variableId or variable.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear form one atomic step under the lock. After it, hasPendingBindings
            // reports false until the next invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PersonInviteStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonInviteStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonInviteStudentBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_invite_student, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonInviteStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonInviteStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attach, and then relies on bind to confirm
        // the marker tag before the constructor runs.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_invite_student, null, false), bindingComponent);
    }

    @NonNull
    public static PersonInviteStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonInviteStudentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a missing tag or a different one ends here with a RuntimeException. The
        // equals call on the constant tolerates a null tag.
        if (!"layout/person_invite_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonInviteStudentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
