/*
 * Binds a dialog layout to typed view fields with the same slot layout as its tips counterpart.
 * Ids come from both com.sz.syslearning.R and com.king.sysclearning.R, and the layout comes from
 * the second. The constructor casts each mapped slot into a field, and the inflate and bind
 * factories all reach that constructor. A single dirty flag, guarded by the object's lock, tracks
 * whether a rebind is pending.
 */
package com.sz.syslearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.sz.syslearning.R;

public class ActivityFuctionSchoolEndssigmentDialogYhBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts, mapBindings gets null for this argument.
    sIncludes = null;
    // View id to slot index, from 1 through 12. Slot 0 is reserved for the root, which gives 13
    // slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.prl_main_content, 1);
    sViewsWithIds.put(R.id.prl_newcshared_bigbg, 2);
    sViewsWithIds.put(com.king.sysclearning.R.id.img_back, 3);
    sViewsWithIds.put(R.id.prl_title, 4);
    sViewsWithIds.put(R.id.tv_title_big, 5);
    sViewsWithIds.put(R.id.tv_title_small, 6);
    sViewsWithIds.put(R.id.prl_shared_img, 7);
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_yh_content, 8);
    sViewsWithIds.put(R.id.tv_yh_yuan, 9);
    sViewsWithIds.put(R.id.tips_yh, 10);
    sViewsWithIds.put(R.id.tips, 11);
    sViewsWithIds.put(com.king.sysclearning.R.id.btn_use, 12);
  }
  // views
  @NonNull
  public final Button btnUse;
  @NonNull
  public final PercentRelativeLayout imgBack;
  @NonNull
  public final PercentRelativeLayout prlMainContent;
  @NonNull
  public final PercentRelativeLayout prlNewcsharedBigbg;
  @NonNull
  public final PercentRelativeLayout prlSharedImg;
  @NonNull
  public final PercentRelativeLayout prlTitle;
  @NonNull
  public final PercentRelativeLayout rootView;
  @NonNull
  public final TextView tips;
  @NonNull
  public final TextView tipsYh;
  @NonNull
  public final TextView tvTitleBig;
  @NonNull
  public final TextView tvTitleSmall;
  @NonNull
  public final TextView tvYhContent;
  @NonNull
  public final TextView tvYhYuan;
  /**
   * Every bit is set at first, so the binding reads as pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityFuctionSchoolEndssigmentDialogYhBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // One pass over the tree returns 13 entries. Each field below casts its slot, and the view
    // under img_back must be a PercentRelativeLayout for the imgBack cast to succeed.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.btnUse = (Button) bindings[12];
    this.imgBack = (PercentRelativeLayout) bindings[3];
    this.prlMainContent = (PercentRelativeLayout) bindings[1];
    this.prlNewcsharedBigbg = (PercentRelativeLayout) bindings[2];
    this.prlSharedImg = (PercentRelativeLayout) bindings[7];
    this.prlTitle = (PercentRelativeLayout) bindings[4];
    this.rootView = (PercentRelativeLayout) bindings[0];
    // The root's tag is cleared once it has passed the check in bind.
    this.rootView.setTag(null);
    this.tips = (TextView) bindings[11];
    this.tipsYh = (TextView) bindings[10];
    this.tvTitleBig = (TextView) bindings[5];
    this.tvTitleSmall = (TextView) bindings[6];
    this.tvYhContent = (TextView) bindings[8];
    this.tvYhYuan = (TextView) bindings[9];
    // Keeps this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag becomes 1 before the request, so the queued executeBindings sees pending work.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true for any non-zero flag, such as -1L at creation or 1 after invalidateAll,
        // and false once executeBindings has set it to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables to hold, so any id and value are accepted and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There is nothing to observe, so the answer is always false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags under the lock keeps a concurrent invalidateAll from being
        // lost. No view is touched, as nothing is bound.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogYhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogYhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates into root through DataBindingUtil and attaches only when attachToRoot is true.
    return DataBindingUtil.<ActivityFuctionSchoolEndssigmentDialogYhBinding>inflate(inflater, com.king.sysclearning.R.layout.activity_fuction_school_endssigment_dialog_yh, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogYhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogYhBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // This inflates without a parent, and bind then enforces the layout tag check.
    return bind(inflater.inflate(com.king.sysclearning.R.layout.activity_fuction_school_endssigment_dialog_yh, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogYhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogYhBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this exact tag. A null or mismatched tag throws, and the message names
    // the tag found.
    if (!"layout/activity_fuction_school_endssigment_dialog_yh_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFuctionSchoolEndssigmentDialogYhBinding(bindingComponent, view);
  }
}
