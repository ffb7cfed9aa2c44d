package com.zalrino.synstudy.english.function.pointread.ui;

import com.zalrino.synstudy.english.function.pointread.PointreadPageWidget;

/**
 * Operations the point-read screen exposes: page widget access, playback mode, the translation
 * toggle, the back key, and catalogue clicks given as list positions.
 */
public interface PointreadView {
  PointreadPageWidget pageWidght();

  // 播放按钮
  void playModes(boolean iPlayMode);

  void translateOnCheckedChanged(boolean isChecked);

  void onKeyBack();

  /**
   * 目录点击
   */
  void catalogueImgOnItemClick(int position);

  /**
   * 目录选中
   */
  void catalogueImgOnItemSelected(int position);

  /**
   * 目录一级点击
   *
   * @param groupPosition 一级菜单位置
   */
  boolean clickCatalogueGroup(int groupPosition);

  /**
   * 目录二级点击
   *
   * @param groupPosition 一级菜单位置
   * @param childPosition 二级菜单位置
   */
  boolean clickCatalogueChild(int groupPosition, int childPosition);

  /** 重置页面 */
  void resetPage();

  /** 停止当前播放的音频 */
  void stopCurrent();
}
