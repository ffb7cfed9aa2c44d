package com.zalrino.english.youxue.xymainlist;

import android.graphics.Typeface;

import com.zalrino.english.youxue.xymainlist.entity.XymainlistModuleInfo;

/**
 * 模块列表View: implemented by XymainlistModuleListFragment, used by its adapter, view holders and downloads.
 */
public interface XymainlistModuleListView {

    /** 保存数据 **/
    void saveModuleInfoInFile(XymainlistModuleInfo moduleInfo);

    /** 当前目录的json **/
    String getCatalogueJson();

    String getBookId();

    Typeface getNormalTypeface();
}
