/*
 * Holds the root of the join-class layout and exposes its inner container, icon, copy-tips text
 * and the Weinxin row with its two texts as final fields. The static methods either delegate to
 * DataBindingUtil or inflate detached and pass the view to bind. bind rejects views with the wrong
 * layout tag before construction. The constructor resolves the six children from an id-to-slot
 * table, drops the root's tag and flags a rebind. The flag long, guarded by the object's lock, is
 * the only mutable state.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rj.cloudslearning.R;

public class PersonGradeActivityJoinClassBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are array slots. The six ids take slots 1 to 6, so the
   * constructor requests 7 slots and keeps slot 0 for the root view.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.prl_join_class_fragment, 1);
    sViewsWithIds.put(com.king.sysclearning.R.id.iv_join_class_icon, 2);
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_join_class_copy_tips, 3);
    sViewsWithIds.put(com.king.sysclearning.R.id.prl_join_class_weinxin, 4);
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_join_class_weinxinhao, 5);
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_join_class_add_weixin_tips, 6);
  }
  // views
  @NonNull
  public final android.widget.ImageView ivJoinClassIcon;
  @NonNull
  private final com.king.percent.support.PercentRelativeLayout mboundView0;
  @NonNull
  public final com.king.percent.support.PercentRelativeLayout prlJoinClassFragment;
  @NonNull
  public final com.king.percent.support.PercentRelativeLayout prlJoinClassWeinxin;
  @NonNull
  public final android.widget.TextView tvJoinClassAddWeixinTips;
  @NonNull
  public final android.widget.TextView tvJoinClassCopyTips;
  @NonNull
  public final android.widget.TextView tvJoinClassWeinxinhao;

  /**
   * Starting at -1 sets all bits, so a rebind is pending from construction onwards.
   */
  private long mDirtyFlags = -1;
  public PersonGradeActivityJoinClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Example: tv_join_class_weinxinhao is put in slot 5 and cast to TextView as
    // tvJoinClassWeinxinhao. Both percent layouts at slots 1 and 4 must really be
    // PercentRelativeLayout, or construction throws.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.ivJoinClassIcon = (android.widget.ImageView) bindings[2];
    this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
    // Removing the layout tag from the root stops the same view from being bound twice through
    // bind.
    this.mboundView0.setTag(null);
    this.prlJoinClassFragment = (com.king.percent.support.PercentRelativeLayout) bindings[1];
    this.prlJoinClassWeinxin = (com.king.percent.support.PercentRelativeLayout) bindings[4];
    this.tvJoinClassAddWeixinTips = (android.widget.TextView) bindings[6];
    this.tvJoinClassCopyTips = (android.widget.TextView) bindings[3];
    this.tvJoinClassWeinxinhao = (android.widget.TextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single flag bit under the lock; requestRebind then schedules executeBindings to
      // run later.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a pass is still due, including the initial value of -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id and stores nothing.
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
    synchronized(this) {
      // The copy and the reset happen atomically, so hasPendingBindings returns false after this
      // pass unless invalidateAll runs again. The views are left unchanged.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static PersonGradeActivityJoinClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonGradeActivityJoinClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and applies its own tag check, honouring the given
    // parent and attachToRoot.
    return DataBindingUtil.<PersonGradeActivityJoinClassBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_grade_activity_join_class, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PersonGradeActivityJoinClassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonGradeActivityJoinClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated without a parent, so no container layout params are applied, and bind
    // then validates its tag.
    return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_grade_activity_join_class, null, false), bindingComponent);
  }
  @NonNull
  public static PersonGradeActivityJoinClassBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonGradeActivityJoinClassBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from another layout, or one already bound, fails this comparison and causes a
    // RuntimeException naming the tag found.
    if (!"layout/person_grade_activity_join_class_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PersonGradeActivityJoinClassBinding(bindingComponent, view);
  }
}
