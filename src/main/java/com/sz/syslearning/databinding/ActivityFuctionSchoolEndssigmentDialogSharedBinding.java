/*
 * Binds a sharing dialog layout to typed view fields. A static id table gives each named view a
 * slot. The constructor fills the fields from the slots that mapBindings returns, and the static
 * inflate and bind factories both lead to that constructor. The class holds no variables, so a
 * single dirty flag is its only shared state: invalidateAll sets it and executeBindings clears it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.sz.syslearning.R;

public class ActivityFuctionSchoolEndssigmentDialogSharedBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so mapBindings gets null here.
    sIncludes = null;
    // Keys are view ids and values are array slots. The slots run from 1 to 12 because slot 0
    // always holds the root, which makes the 13 slots the constructor asks for.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.prl_main_content, 1);
    sViewsWithIds.put(R.id.prl_shared_world, 2);
    sViewsWithIds.put(R.id.shared_world, 3);
    sViewsWithIds.put(R.id.prl_shared_img, 4);
    sViewsWithIds.put(R.id.prl_shared_weixin_friend, 5);
    sViewsWithIds.put(R.id.img_wechat, 6);
    sViewsWithIds.put(R.id.tv_wechat, 7);
    sViewsWithIds.put(R.id.prl_shared_weixin_zone, 8);
    sViewsWithIds.put(R.id.img_wechat_zone, 9);
    sViewsWithIds.put(R.id.tv_wechat_zone, 10);
    sViewsWithIds.put(R.id.prl_close, 11);
    sViewsWithIds.put(R.id.text_close, 12);
  }
  // views
  @NonNull
  public final ImageView imgWechat;
  @NonNull
  public final ImageView imgWechatZone;
  @NonNull
  public final PercentRelativeLayout prlClose;
  @NonNull
  public final PercentRelativeLayout prlMainContent;
  @NonNull
  public final PercentRelativeLayout prlSharedImg;
  @NonNull
  public final PercentRelativeLayout prlSharedWeixinFriend;
  @NonNull
  public final PercentRelativeLayout prlSharedWeixinZone;
  @NonNull
  public final PercentRelativeLayout prlSharedWorld;
  @NonNull
  public final PercentRelativeLayout rootView;
  @NonNull
  public final TextView sharedWorld;
  @NonNull
  public final TextView textClose;
  @NonNull
  public final TextView tvWechat;
  @NonNull
  public final TextView tvWechatZone;
  /**
   * This starts as -1L, with all bits set, so the binding counts as pending from the moment it
   * exists.
   */
  private long mDirtyFlags = -1L;

  public ActivityFuctionSchoolEndssigmentDialogSharedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // This walks the view tree once and fills 13 slots. Each cast below needs the layout to hold a
    // view of that type under that id, or a ClassCastException is thrown here.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.imgWechat = (ImageView) bindings[6];
    this.imgWechatZone = (ImageView) bindings[9];
    this.prlClose = (PercentRelativeLayout) bindings[11];
    this.prlMainContent = (PercentRelativeLayout) bindings[1];
    this.prlSharedImg = (PercentRelativeLayout) bindings[4];
    this.prlSharedWeixinFriend = (PercentRelativeLayout) bindings[5];
    this.prlSharedWeixinZone = (PercentRelativeLayout) bindings[8];
    this.prlSharedWorld = (PercentRelativeLayout) bindings[2];
    this.rootView = (PercentRelativeLayout) bindings[0];
    // The layout tag that bind matched is cleared once this binding owns the root.
    this.rootView.setTag(null);
    this.sharedWorld = (TextView) bindings[3];
    this.textClose = (TextView) bindings[12];
    this.tvWechat = (TextView) bindings[7];
    this.tvWechatZone = (TextView) bindings[10];
    // Stores this binding on the root view, so DataBindingUtil.getBinding can later return it for
    // that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is set before the rebind request, so the scheduled executeBindings finds work
    // pending. The flag goes from 1 here to 0 after that run.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value counts as pending, so -1L or 1 gives true, and the value 0 left by
        // executeBindings gives false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This class has no variable fields, so the id and value are ignored and true comes back for
    // any input.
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
        // The flags are read and cleared under the same lock that invalidateAll uses. No view is
        // updated because there are no bound expressions.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogSharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogSharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFuctionSchoolEndssigmentDialogSharedBinding>inflate(inflater, R.layout.activity_fuction_school_endssigment_dialog_shared, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogSharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // This inflates with no parent and then goes through bind, so the tag check there still guards
    // the result.
    return bind(inflater.inflate(R.layout.activity_fuction_school_endssigment_dialog_shared, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogSharedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFuctionSchoolEndssigmentDialogSharedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry exactly this tag. A null or different tag fails equals and throws, and
    // the message carries the actual tag.
    if (!"layout/activity_fuction_school_endssigment_dialog_shared_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFuctionSchoolEndssigmentDialogSharedBinding(bindingComponent, view);
  }
}
