/*
 * Holds the root of the eye-protection settings layout and exposes its switch rows,
 * colour-temperature seek bar with its cold and warm labels, and timer rows as final fields. Each
 * inflate overload reaches the constructor, either through DataBindingUtil or by inflating
 * detached and calling bind. bind checks the root's layout tag first. The constructor fills the
 * fields from a table of twelve ids, clears that tag and marks the binding dirty. The only state
 * is a long of dirty flags, read and written under the object's lock.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.king.sysclearning.R;

public class PersonFragmentProtectEyeSettingBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each entry sends a child view id to an array slot. The ids use slots 1 to 12, which is why
   * mapBindings is asked for 13 slots, with slot 0 left for the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.prl_protect_eye, 1);
    sViewsWithIds.put(R.id.ssv_protect_eye_on_off, 2);
    sViewsWithIds.put(R.id.tv_color_temperature, 3);
    sViewsWithIds.put(R.id.prl_color_temperature, 4);
    sViewsWithIds.put(R.id.tv_cold, 5);
    sViewsWithIds.put(R.id.tv_warm, 6);
    sViewsWithIds.put(R.id.sb_color_temperature, 7);
    sViewsWithIds.put(R.id.prl_timer, 8);
    sViewsWithIds.put(R.id.ssv_timer_on_off, 9);
    sViewsWithIds.put(R.id.prl_timer_setting, 10);
    sViewsWithIds.put(R.id.iv_arrow_right, 11);
    sViewsWithIds.put(R.id.tv_timer_interval, 12);
  }
  // views
  @NonNull
  public final android.widget.ImageView ivArrowRight;
  @NonNull
  private final com.king.percent.support.PercentRelativeLayout mboundView0;
  @NonNull
  public final com.king.percent.support.PercentRelativeLayout prlColorTemperature;
  @NonNull
  public final com.king.percent.support.PercentRelativeLayout prlProtectEye;
  @NonNull
  public final com.king.percent.support.PercentRelativeLayout prlTimer;
  @NonNull
  public final com.king.percent.support.PercentRelativeLayout prlTimerSetting;
  @NonNull
  public final android.widget.SeekBar sbColorTemperature;
  @NonNull
  public final com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView ssvProtectEyeOnOff;
  @NonNull
  public final com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView ssvTimerOnOff;
  @NonNull
  public final android.widget.TextView tvCold;
  @NonNull
  public final android.widget.TextView tvColorTemperature;
  @NonNull
  public final android.widget.TextView tvTimerInterval;
  @NonNull
  public final android.widget.TextView tvWarm;

  /**
   * An initial value of -1 sets all bits, so hasPendingBindings reports true from the moment the
   * object exists.
   */
  private long mDirtyFlags = -1;
  public PersonFragmentProtectEyeSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Example: sb_color_temperature goes to slot 7 and becomes sbColorTemperature as a SeekBar,
    // while the two switch views in slots 2 and 9 are cast to PersonExtraSettingSwitchView. A
    // layout change that alters a view's class must be matched by these casts.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.ivArrowRight = (android.widget.ImageView) bindings[11];
    this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
    // Clearing the root tag after the lookup means the same view cannot pass bind's tag check
    // again.
    this.mboundView0.setTag(null);
    this.prlColorTemperature = (com.king.percent.support.PercentRelativeLayout) bindings[4];
    this.prlProtectEye = (com.king.percent.support.PercentRelativeLayout) bindings[1];
    this.prlTimer = (com.king.percent.support.PercentRelativeLayout) bindings[8];
    this.prlTimerSetting = (com.king.percent.support.PercentRelativeLayout) bindings[10];
    this.sbColorTemperature = (android.widget.SeekBar) bindings[7];
    this.ssvProtectEyeOnOff = (com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView) bindings[2];
    this.ssvTimerOnOff = (com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView) bindings[9];
    this.tvCold = (android.widget.TextView) bindings[5];
    this.tvColorTemperature = (android.widget.TextView) bindings[3];
    this.tvTimerInterval = (android.widget.TextView) bindings[12];
    this.tvWarm = (android.widget.TextView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because no variables are tracked separately. The constructor and any
      // caller forcing a refresh both land here.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The check is done under the lock so that a flag set on another thread is seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and keeps nothing, so callers cannot detect an unknown variable.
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
    // Takes a snapshot and resets the flags atomically; after this, hasPendingBindings returns
    // false until invalidateAll is called again. No view is changed here.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static PersonFragmentProtectEyeSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonFragmentProtectEyeSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil performs the inflation and the tag check itself, and it honours root and
    // attachToRoot.
    return DataBindingUtil.<PersonFragmentProtectEyeSettingBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_fragment_protect_eye_setting, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PersonFragmentProtectEyeSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonFragmentProtectEyeSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and without attaching, so layout params declared on the root are
    // not applied by a container.
    return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_fragment_protect_eye_setting, null, false), bindingComponent);
  }
  @NonNull
  public static PersonFragmentProtectEyeSettingBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PersonFragmentProtectEyeSettingBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws when the tag is missing or names another layout; the message includes the tag found,
    // which may be null.
    if (!"layout/person_fragment_protect_eye_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PersonFragmentProtectEyeSettingBinding(bindingComponent, view);
  }
}
