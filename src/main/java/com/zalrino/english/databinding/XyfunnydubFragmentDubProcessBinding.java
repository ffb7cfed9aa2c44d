/*
 * Wraps the xyfunnydub_fragment_dub_process layout, exposing the back button, a nested container
 * and a nullable view as fields. The constructor has mapBindings fill four slots, using
 * sViewsWithIds for slots 1 to 3, and keeps the root in the private mboundView0. No variables
 * exist, so the dirty flag only records whether the scheduled pass has run. Callers enter through
 * inflate or bind.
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

public class XyfunnydubFragmentDubProcessBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 3 are listed here. Slot 0, the root, is found without this table.
    sViewsWithIds.put(R.id.prl_video, 1);
    sViewsWithIds.put(R.id.ib_back, 2);
    // This id is read from another package's R class, while the first two use the imported R.
    sViewsWithIds.put(com.king.sysclearning.R.id.prl_fragment, 3);
  }

  /**
   * Initialised to -1 so it is non-zero from the start.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  public final android.widget.ImageButton ibBack;
  @NonNull
  private final com.king.percent.support.PercentRelativeLayout mboundView0;
  @NonNull
  public final com.king.percent.support.PercentRelativeLayout prlFragment;
  /**
   * Nullable and typed as a plain View, unlike the other fields, so it needs a null check before
   * use.
   */
  @Nullable
  public final android.view.View prlVideo;

  public XyfunnydubFragmentDubProcessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots: root at 0 plus the three ids above. The count must stay above the largest slot,
    // here 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.ibBack = (android.widget.ImageButton) bindings[2];
    this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
    // Clears the root's plain tag once it has been captured.
    this.mboundView0.setTag(null);
    this.prlFragment = (com.king.percent.support.PercentRelativeLayout) bindings[3];
    this.prlVideo = (android.view.View) bindings[1];
    setRootTag(root);
    // Follows setRootTag so the first pass is requested only after the binding is fully built.
    invalidateAll();
  }

  /**
   * Sets the flag to 0x1 under the lock, then requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True while mDirtyFlags is not zero.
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
   * Returns true for any id and keeps nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }


  /**
   * Zeroes the flag under the lock and updates no view.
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
  public static XyfunnydubFragmentDubProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static XyfunnydubFragmentDubProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (XyfunnydubFragmentDubProcessBinding)DataBindingUtil.<XyfunnydubFragmentDubProcessBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_fragment_dub_process, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static XyfunnydubFragmentDubProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates detached (null parent, attachToRoot false) and validates the result through bind.
   */
  @NonNull
  public static XyfunnydubFragmentDubProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_fragment_dub_process, null, false), bindingComponent);
  }
  @NonNull
  public static XyfunnydubFragmentDubProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static XyfunnydubFragmentDubProcessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws when the root's tag is null or differs from this layout's tag.
    if (!"layout/xyfunnydub_fragment_dub_process_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new XyfunnydubFragmentDubProcessBinding(bindingComponent, view);
  }
}
