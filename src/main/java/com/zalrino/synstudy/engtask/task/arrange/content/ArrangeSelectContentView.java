/*
 * Contract for a content-selection host: it supplies the chosen book, the homework list, the
 * catalogue tree, the current exercise module and the selected first, second and module indices,
 * and it shows the bottom menu for a named fragment.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeBookInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeCatalogueInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHomeWorkInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;

import java.util.List;

public interface ArrangeSelectContentView {

    ArrangeBookInfo getBookInfo();

    List<ArrangeHomeWorkInfo> getHomeWorkInfos();

    //获取习题数据
    ArrangeModuleInfo getCurrentExerciseModuleInfo();

    //获取一级二级标题
    ArrangeCatalogueInfo getCurrentCatalogue();

    void showBottomMenu(String fragmentName);

    List<ArrangeCatalogueInfo> getCatalogueInfos();

    //获取一级目录
    int getStairIndex();

    //获取二级目录
    int getSecondaryIndex();

    //获取模块目录
    int getModuleIndex();
}
