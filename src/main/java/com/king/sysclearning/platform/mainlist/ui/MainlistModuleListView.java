/*
 * Contract for the module list screen: it supplies the current modules and catalogues, a context,
 * a typeface and a book id, redraws the module list, saves one module's info, and takes a module
 * click by class id.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.graphics.Typeface;

import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;

import java.util.List;

public interface MainlistModuleListView {

    /** 获取当前模块列表 **/
    List<MainlistModuleMODInfo> getCurrentModuleInfos();

    /** 获取当前目录对象 **/
    List<MainlistCatalogueMODInfor> getCurrentCatalogues();

    /** 模块刷新 **/
    void refreshModuleListDisplay();

    /** 保存数据 **/
    void saveModuleInfoInFile(MainlistModuleMODInfo moduleInfo);

    /** 获取上下文 **/
    Context getContext();

    Typeface getNormalTypeface();

    String getBookId();

    void clickModule(String classId);


}
