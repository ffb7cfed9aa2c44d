/*
 * Exposes the views of the xyfunnydub_fragment_dub_result layout, including a photo view, text
 * rows and a save button, as typed fields. mapBindings uses sViewsWithIds to fill nine slots, and
 * the constructor casts each one into a field while keeping the root private in mboundView0. The
 * unqualified R here is the imported one, so ids from the app package are written out in full.
 * There are no variables, so the dirty flag only records pending state, and construction goes
 * through inflate or bind.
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

import com.rj.cloudslearning.R;

public class XyfunnydubFragmentDubResultBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Unqualified, so this id is read from the imported R class.
    sViewsWithIds.put(R.id.img_photo, 1);
    // These ids come from a third R class and are qualified in full.
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_name, 2);
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_time, 3);
    sViewsWithIds.put(com.king.sysclearning.R.id.iv_resut, 4);
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_resut, 5);
    sViewsWithIds.put(com.king.sysclearning.R.id.tv_tips, 6);
    sViewsWithIds.put(com.king.sysclearning.R.id.v_bottom_line, 7);
    // btn_save is qualified with com.zalrino.english.R because the imported R belongs to another
    // package. Dropping the prefix would point at a different class.
    sViewsWithIds.put(com.zalrino.english.R.id.btn_save, 8);
  }

  /**
   * Non-zero from the start, so a pass is pending even before invalidateAll.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  public final android.widget.Button btnSave;
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imgPhoto;
  @NonNull
  public final android.widget.ImageView ivResut;
  /**
   * The root is kept private, so callers reach it only through the base class.
   */
  @NonNull
  private final com.king.percent.support.PercentRelativeLayout mboundView0;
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

  /**
   * Each field is final and set once from the mapped array. A layout whose view classes differ
   * from these casts fails here.
   */
  public XyfunnydubFragmentDubResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Nine slots: root at 0 and ids at 1 to 8. btn_save at 8 sets the minimum count.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.btnSave = (android.widget.Button) bindings[8];
    this.imgPhoto = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
    this.ivResut = (android.widget.ImageView) bindings[4];
    this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
    // The root's plain tag is reset once it is held in mboundView0.
    this.mboundView0.setTag(null);
    this.tvName = (android.widget.TextView) bindings[2];
    this.tvResut = (android.widget.TextView) bindings[5];
    this.tvTime = (android.widget.TextView) bindings[3];
    this.tvTips = (android.widget.TextView) bindings[6];
    this.vBottomLine = (android.view.View) bindings[7];
    // Attaches this binding to the root before the first pass is requested.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks one dirty bit under the lock and then asks for a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports true between invalidateAll and the next executeBindings.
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
   * Every id yields true, and no state changes.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * No case exists, so false is returned for any localFieldId.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }


  /**
   * Clears the dirty flag under the lock. No view property is set.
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
  public static XyfunnydubFragmentDubResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static XyfunnydubFragmentDubResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (XyfunnydubFragmentDubResultBinding)DataBindingUtil.<XyfunnydubFragmentDubResultBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_fragment_dub_result, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static XyfunnydubFragmentDubResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent and checks the result through bind.
   */
  @NonNull
  public static XyfunnydubFragmentDubResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_fragment_dub_result, null, false), bindingComponent);
  }
  @NonNull
  public static XyfunnydubFragmentDubResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static XyfunnydubFragmentDubResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Null or mismatched tags throw a RuntimeException that includes the tag that was found.
    if (!"layout/xyfunnydub_fragment_dub_result_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new XyfunnydubFragmentDubResultBinding(bindingComponent, view);
  }
}
