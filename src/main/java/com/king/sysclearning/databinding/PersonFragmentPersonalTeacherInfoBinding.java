/*
 * Wraps the root view of the teacher-info layout and exposes its child views as final fields, so
 * callers can reach the name field, the subject and school rows and the submit button without
 * looking them up. Every static inflate and bind overload ends in the constructor. The constructor
 * resolves the views through a fixed id-to-slot table and then marks the binding dirty. The flag
 * methods track only whether a rebind is pending, because setVariable keeps no values.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.king.sysclearning.R;

public class PersonFragmentPersonalTeacherInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the array that mapBindings returns. Slot 0 holds the
   * root, so numbering starts at 1 and the constructor asks for 8 slots to cover seven ids.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_teacher_name, 1);
    sViewsWithIds.put(R.id.tvtemp, 2);
    sViewsWithIds.put(R.id.tv_subject, 3);
    sViewsWithIds.put(R.id.ic_subject_choose, 4);
    sViewsWithIds.put(R.id.tv_school_name, 5);
    sViewsWithIds.put(R.id.ic_school_choose, 6);
    sViewsWithIds.put(R.id.btn_teacher_info_submit, 7);
  }
  // views
  @NonNull
  public final android.widget.Button btnTeacherInfoSubmit;
  @NonNull
  public final android.widget.ImageView icSchoolChoose;
  @NonNull
  public final android.widget.ImageView icSubjectChoose;
  @NonNull
  private final com.king.percent.support.PercentLinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView tvSchoolName;
  @NonNull
  public final android.widget.TextView tvSubject;
  @NonNull
  public final android.widget.EditText tvTeacherName;
  @NonNull
  public final android.widget.TextView tvtemp;

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
   * Any nonzero value means a rebind is outstanding.
   */
  private long mDirtyFlags = -1;
  public PersonFragmentPersonalTeacherInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Example: the view with id btn_teacher_info_submit lands in slot 7 and is cast to Button
    // below. Each cast must match the view class in the layout, or construction fails with a
    // ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.btnTeacherInfoSubmit = (android.widget.Button) bindings[7];
    this.icSchoolChoose = (android.widget.ImageView) bindings[6];
    this.icSubjectChoose = (android.widget.ImageView) bindings[4];
    this.mboundView0 = (com.king.percent.support.PercentLinearLayout) bindings[0];
    // The root's layout tag is cleared here, so passing this same view to bind a second time finds
    // a null tag and throws.
    this.mboundView0.setTag(null);
    this.tvSchoolName = (android.widget.TextView) bindings[5];
    this.tvSubject = (android.widget.TextView) bindings[3];
    this.tvTeacherName = (android.widget.EditText) bindings[1];
    this.tvtemp = (android.widget.TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Only schedules executeBindings; the flag set under the lock keeps hasPendingBindings true
    // until that pass runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and reports success without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the same lock that invalidateAll uses, so a request from
    // another thread lands either before the clear or after it, and a later request sets the flag
    // again. Nothing is written to the views.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static PersonFragmentPersonalTeacherInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonFragmentPersonalTeacherInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PersonFragmentPersonalTeacherInfoBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_fragment_personal_teacher_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PersonFragmentPersonalTeacherInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonFragmentPersonalTeacherInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root gets no layout params from a container. It then goes
    // through bind, which performs the tag check.
    return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_fragment_personal_teacher_info, null, false), bindingComponent);
  }
  @NonNull
  public static PersonFragmentPersonalTeacherInfoBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonFragmentPersonalTeacherInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view not inflated from this layout, including a root already bound once, whose
    // tag was cleared.
    if (!"layout/person_fragment_personal_teacher_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PersonFragmentPersonalTeacherInfoBinding(bindingComponent, view);
  }
}
