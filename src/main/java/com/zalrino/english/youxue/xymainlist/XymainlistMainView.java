package com.zalrino.english.youxue.xymainlist;

import com.zalrino.english.youxue.xymainlist.entity.XymainChooseCatalogue;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistCatalogueInfor;

import java.util.List;

/**
 * 课程首页View: implemented by XymainlistMainFragment, reached by its catalogue and module fragments.
 */
public interface XymainlistMainView {

    String getBookId();

    String getBookName();

    /** 当前课本目录 **/
    List<XymainlistCatalogueInfor> getCatalogueDatas();

    /** 重新加载目录 **/
    void reloadCatalogue(boolean isNoDB);

    /** 显示目录 **/
    void goToCatalogue();

    /** 隐藏目录, a null catalogue keeps the current choice **/
    void hideCatalogue(XymainChooseCatalogue chooseCatalogue);

    /** 显示模块列表 **/
    void goToModules();

    void finishPage();
}
