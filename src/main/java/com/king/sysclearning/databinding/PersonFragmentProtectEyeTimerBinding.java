/*
 * Holds the root of the eye-protection timer layout and exposes a title text and a radio group
 * with four radio buttons as final fields. Inflation paths converge on the constructor. The
 * constructor looks up the six child views by id, clears the root's layout tag and marks a rebind
 * pending. Its flag methods only record and clear that pending state.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sz.syslearning.R;

public class PersonFragmentProtectEyeTimerBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The table is keyed by view id and gives each child a slot in the mapBindings result. Entries
   * take slots 1 to 6 and the root takes slot 0, giving the array size of 7 used below.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(com.king.sysclearning.R.id.rg_time_selects, 2);
    sViewsWithIds.put(com.king.sysclearning.R.id.rb1, 3);
    sViewsWithIds.put(com.king.sysclearning.R.id.rb2, 4);
    sViewsWithIds.put(com.king.sysclearning.R.id.rb3, 5);
    sViewsWithIds.put(com.king.sysclearning.R.id.rb4, 6);
  }
  // views
  @NonNull
  private final com.king.percent.support.PercentRelativeLayout mboundView0;
  @NonNull
  public final android.widget.RadioButton rb1;
  @NonNull
  public final android.widget.RadioButton rb2;
  @NonNull
  public final android.widget.RadioButton rb3;
  @NonNull
  public final android.widget.RadioButton rb4;
  @NonNull
  public final android.widget.RadioGroup rgTimeSelects;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * A value of -1 has all bits set; the binding stays pending until executeBindings zeroes it.
   */
  private long mDirtyFlags = -1;
  public PersonFragmentProtectEyeTimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Example: rg_time_selects goes to slot 2 and becomes rgTimeSelects, and rb1 to rb4 follow in
    // slots 3 to 6. A mismatched view class in the layout would throw ClassCastException in these
    // casts.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
    // After this line the root has no layout tag, so a second call to bind with this view throws.
    this.mboundView0.setTag(null);
    this.rb1 = (android.widget.RadioButton) bindings[3];
    this.rb2 = (android.widget.RadioButton) bindings[4];
    this.rb3 = (android.widget.RadioButton) bindings[5];
    this.rb4 = (android.widget.RadioButton) bindings[6];
    this.rgTimeSelects = (android.widget.RadioGroup) bindings[2];
    this.tvTitle = (android.widget.TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks the binding dirty; requestRebind then queues the pass that clears
      // it.
      mDirtyFlags = 0x1L;
    }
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
    // Every id is reported as set, and no value is kept.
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
    // The flags are copied and zeroed inside one synchronized block, so a concurrent invalidateAll
    // either is seen now or sets the flag again afterwards. No views are updated.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static PersonFragmentProtectEyeTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonFragmentProtectEyeTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PersonFragmentProtectEyeTimerBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_fragment_protect_eye_timer, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PersonFragmentProtectEyeTimerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonFragmentProtectEyeTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent and false means the inflated root is not attached to anything, and
    // bind must still find the layout tag on it.
    return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_fragment_protect_eye_timer, null, false), bindingComponent);
  }
  @NonNull
  public static PersonFragmentProtectEyeTimerBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonFragmentProtectEyeTimerBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view whose tag names this layout is accepted; a null or foreign tag ends in a
    // RuntimeException.
    if (!"layout/person_fragment_protect_eye_timer_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PersonFragmentProtectEyeTimerBinding(bindingComponent, view);
  }
}
