/*
 * Gives typed access to the views of the xyfunnydub_activity_dub_video_info layout. The
 * constructor passes the root to mapBindings, which fills a 13-slot array using the id-to-slot
 * table sViewsWithIds. Each slot is then cast into a public final field. The parentless inflate
 * and both bind methods build the object through the tag-checked bind, while the root-aware
 * inflate delegates to DataBindingUtil.inflate with this layout. The layout declares no variables,
 * so the single dirty flag only records whether a binding pass is still pending.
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

public class XyfunnydubActivityDubVideoInfoBinding extends ViewDataBinding {
  /**
   * Null because this layout includes no other binding layouts; it is handed unchanged to
   * mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots 0 (root) and 1 (prlTop) have no
   * entry because they are not found through this table.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.prl_video, 2);
    sViewsWithIds.put(R.id.abl_video, 3);
    sViewsWithIds.put(R.id.ib_back, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.rb_difficulty, 6);
    sViewsWithIds.put(R.id.tv_desc, 7);
    sViewsWithIds.put(R.id.btn_start, 8);
    // This id comes from another package's R class rather than the imported one. Its slot, 9, is
    // the one the constructor casts to vBottomLine.
    sViewsWithIds.put(com.king.sysclearning.R.id.v_bottom_line, 9);
    sViewsWithIds.put(R.id.tl_rank_title, 10);
    sViewsWithIds.put(R.id.v_line, 11);
    sViewsWithIds.put(R.id.vp_page, 12);
  }

  /**
   * Starts at -1 (all bits set) so a binding counts as pending even before the constructor's
   * invalidateAll narrows it to 0x1. Only zero versus non-zero is ever tested.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  public final com.zalrino.english.youxue.xyfunnydub.XyFunnydubAppBarLayout ablVideo;
  @NonNull
  public final android.widget.Button btnStart;
  @NonNull
  public final android.support.design.widget.CoordinatorLayout cdlRefresh;
  @NonNull
  public final android.widget.ImageButton ibBack;
  @NonNull
  public final com.king.percent.support.PercentRelativeLayout prlTop;
  @Nullable
  public final android.view.View prlVideo;
  @NonNull
  public final android.widget.RatingBar rbDifficulty;
  @NonNull
  public final android.support.design.widget.TabLayout tlRankTitle;
  @NonNull
  public final android.widget.TextView tvDesc;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.view.View vBottomLine;
  @NonNull
  public final android.view.View vLine;
  @NonNull
  public final android.support.v4.view.ViewPager vpPage;

  /**
   * Each final field is assigned exactly once below from the array mapBindings returns. A cast
   * fails if a slot holds a view of another type.
   */
  public XyfunnydubActivityDubVideoInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 13 is one more than the highest slot in sViewsWithIds (12, for vp_page). Adding a view at
    // slot 13 without raising this count would index past the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.ablVideo = (com.zalrino.english.youxue.xyfunnydub.XyFunnydubAppBarLayout) bindings[3];
    this.btnStart = (android.widget.Button) bindings[8];
    this.cdlRefresh = (android.support.design.widget.CoordinatorLayout) bindings[0];
    // The root (slot 0) and prlTop (slot 1) were located without sViewsWithIds, and their plain
    // View tag is reset to null once they are captured.
    this.cdlRefresh.setTag(null);
    this.ibBack = (android.widget.ImageButton) bindings[4];
    this.prlTop = (com.king.percent.support.PercentRelativeLayout) bindings[1];
    this.prlTop.setTag(null);
    this.prlVideo = (android.view.View) bindings[2];
    this.rbDifficulty = (android.widget.RatingBar) bindings[6];
    this.tlRankTitle = (android.support.design.widget.TabLayout) bindings[10];
    this.tvDesc = (android.widget.TextView) bindings[7];
    this.tvTitle = (android.widget.TextView) bindings[5];
    this.vBottomLine = (android.view.View) bindings[9];
    this.vLine = (android.view.View) bindings[11];
    this.vpPage = (android.support.v4.view.ViewPager) bindings[12];
    // Runs after every field is set and attaches this binding to root, so it can later be
    // recovered from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
    // until executeBindings runs.
    invalidateAll();
  }

  /**
   * Writes the one dirty bit under the instance lock, so it cannot interleave with
   * executeBindings' read-and-clear, then asks the base class for a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True while mDirtyFlags is non-zero, for example 0x1 right after construction. False once
   * executeBindings has zeroed it.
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
   * Accepts any variableId and returns true without storing anything, since no variable exists to
   * assign.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * The switch has no cases, so every field change falls through and is reported as unhandled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }


  /**
   * Copies and zeroes mDirtyFlags under the lock. No view is written, so a pass only clears the
   * pending state.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static XyfunnydubActivityDubVideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static XyfunnydubActivityDubVideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (XyfunnydubActivityDubVideoInfoBinding)DataBindingUtil.<XyfunnydubActivityDubVideoInfoBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_activity_dub_video_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static XyfunnydubActivityDubVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and attachToRoot false, then routes the view through bind so the tag
   * check still applies.
   */
  @NonNull
  public static XyfunnydubActivityDubVideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_activity_dub_video_info, null, false), bindingComponent);
  }
  @NonNull
  public static XyfunnydubActivityDubVideoInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static XyfunnydubActivityDubVideoInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag, or a tag from another layout, fails equals and throws with the actual tag in the
    // message. For example, a root inflated from xyfunnydub_fragment_dub_result is rejected here.
    if (!"layout/xyfunnydub_activity_dub_video_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new XyfunnydubActivityDubVideoInfoBinding(bindingComponent, view);
  }
}
