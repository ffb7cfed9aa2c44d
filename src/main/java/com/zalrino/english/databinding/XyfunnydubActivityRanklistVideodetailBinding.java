/*
 * Binds the views of the xyfunnydub_activity_ranklist_videodetail layout to typed fields. The
 * constructor feeds the root and the 15-entry table sViewsWithIds to mapBindings, which returns a
 * 16-slot array. Each slot is then cast into a field. The root stays in the private mboundView0,
 * so callers reach only the inner views. As in the other bindings here, there are no variables:
 * the dirty flag is set by invalidateAll and cleared by executeBindings, and the static inflate
 * and bind methods are the entry points.
 */
package com.zalrino.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.english.R;

public class XyfunnydubActivityRanklistVideodetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots run from 1 to 15 in layout order. Slot 0 is left out because the root is not found by
    // id.
    sViewsWithIds.put(R.id.prl_video, 1);
    sViewsWithIds.put(R.id.ib_back, 2);
    sViewsWithIds.put(R.id.prl_info, 3);
    // The ids in this table are taken from three different R classes. Each entry must use the
    // class whose id the layout actually carries, or the lookup leaves that slot empty.
    sViewsWithIds.put(com.rj.cloudslearning.R.id.img_photo, 4);
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_name, 5);
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_time, 6);
    sViewsWithIds.put(com.king.sysclearning.R.id.iv_resut, 7);
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_resut, 8);
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_tips, 9);
    sViewsWithIds.put(R.id.v_top_line, 10);
    sViewsWithIds.put(R.id.rv_detail, 11);
    sViewsWithIds.put(R.id.prl_public_and_share, 12);
    sViewsWithIds.put(com.king.sysclearning.R.id.v_bottom_line, 13);
    sViewsWithIds.put(R.id.btn_publish, 14);
    sViewsWithIds.put(R.id.ib_save, 15);
  }

  /**
   * All bits set at creation. Only whether the value is zero matters to hasPendingBindings.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  public final android.widget.Button btnPublish;
  @NonNull
  public final android.widget.ImageButton ibBack;
  @NonNull
  public final android.widget.ImageButton ibSave;
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imgPhoto;
  @NonNull
  public final android.widget.ImageView ivResut;
  /**
   * Private because the root is exposed through the base class's root view rather than a named
   * field.
   */
  @NonNull
  private final com.king.percent.support.PercentRelativeLayout mboundView0;
  @NonNull
  public final com.king.percent.support.PercentRelativeLayout prlInfo;
  @NonNull
  public final com.king.percent.support.PercentRelativeLayout prlPublicAndShare;
  @Nullable
  public final android.view.View prlVideo;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvDetail;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvResut;
  @NonNull
  public final android.widget.TextView tvTime;
  @NonNull
  public final android.widget.TextView tvTips;
  @NonNull
  public final android.view.View vBottomLine;
  @NonNull
  public final android.view.View vTopLine;

  /**
   * The fields below are final, so each must be assigned exactly once in this constructor, in any
   * order, before setRootTag runs.
   */
  public XyfunnydubActivityRanklistVideodetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 16 covers slots 0 through 15. ib_save sits at 15, so lowering the count would make
    // mapBindings write past the end.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.btnPublish = (android.widget.Button) bindings[14];
    this.ibBack = (android.widget.ImageButton) bindings[2];
    this.ibSave = (android.widget.ImageButton) bindings[15];
    // The cast must match the view class declared in the layout. A mismatch throws
    // ClassCastException during construction.
    this.imgPhoto = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
    this.ivResut = (android.widget.ImageView) bindings[7];
    this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
    // Only the root's plain tag is cleared. Views found through sViewsWithIds keep their tags.
    this.mboundView0.setTag(null);
    this.prlInfo = (com.king.percent.support.PercentRelativeLayout) bindings[3];
    this.prlPublicAndShare = (com.king.percent.support.PercentRelativeLayout) bindings[12];
    this.prlVideo = (android.view.View) bindings[1];
    this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[11];
    this.tvName = (android.widget.TextView) bindings[5];
    this.tvResut = (android.widget.TextView) bindings[8];
    this.tvTime = (android.widget.TextView) bindings[6];
    this.tvTips = (android.widget.TextView) bindings[9];
    this.vBottomLine = (android.view.View) bindings[13];
    this.vTopLine = (android.view.View) bindings[10];
    // Records this binding on the root view once all fields exist.
    setRootTag(root);
    // Sets the dirty bit and requests the first pass.
    invalidateAll();
  }

  /**
   * The lock guards mDirtyFlags against executeBindings, which reads and zeroes it under the same
   * monitor.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until the first executeBindings, and again after each
   * invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Any id is accepted and true is returned, with nothing stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * With an empty switch there are no observed fields, so false is returned for every call.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }


  /**
   * Reads the flags into a local and resets them to 0 while holding the lock. Nothing else
   * follows, so the views keep whatever the layout set.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static XyfunnydubActivityRanklistVideodetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Delegates to DataBindingUtil.inflate with this layout, so no tag check happens in this class.
   */
  @NonNull
  public static XyfunnydubActivityRanklistVideodetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (XyfunnydubActivityRanklistVideodetailBinding)DataBindingUtil.<XyfunnydubActivityRanklistVideodetailBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_activity_ranklist_videodetail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static XyfunnydubActivityRanklistVideodetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes null as parent and false for attach, then hands the view to bind for validation.
   */
  @NonNull
  public static XyfunnydubActivityRanklistVideodetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_activity_ranklist_videodetail, null, false), bindingComponent);
  }
  @NonNull
  public static XyfunnydubActivityRanklistVideodetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static XyfunnydubActivityRanklistVideodetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Compares against the literal tag for this layout. A view lacking it, or carrying another
    // layout's tag, throws before any field is read.
    if (!"layout/xyfunnydub_activity_ranklist_videodetail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new XyfunnydubActivityRanklistVideodetailBinding(bindingComponent, view);
  }
}
