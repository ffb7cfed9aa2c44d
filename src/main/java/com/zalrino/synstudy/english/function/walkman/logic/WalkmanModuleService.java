/*
 * Runs a single shared service for the walkman module. It decides free-trial access to a catalogue
 * position and keeps self-study statistics in step with the catalogue being played. The playing
 * catalogue is kept in global storage under a module-scoped key. startStatisticsOnSoundPlay
 * compares that stored value with the catalogue already being counted, so
 * setSelfLearnCurrentCatalogue should be called first.
 */
package com.zalrino.synstudy.english.function.walkman.logic;

import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanCatalogEntity;
import com.zalrino.synstudy.english.function.walkman.net.WalkmanConstant;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

import java.util.ArrayList;
import java.util.List;

public class WalkmanModuleService extends FunctionBaseExtraService {
    static WalkmanModuleService walkmanModuleService;
    private static final String CURRENT_CATALOGUE="Current_Catalogue";


    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {
    }

    /**
     * The constructor is private, so instances come only from getInstance; it also records itself
     * in the static field.
     */
    private WalkmanModuleService() {
        super(WalkmanConstant.MODULE_NAME);
        walkmanModuleService = this;

    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static WalkmanModuleService getInstance() {
        if (walkmanModuleService == null) {
            walkmanModuleService = new WalkmanModuleService();
        }
        return walkmanModuleService;
    }



    /**
     * Counts the units before the selected position and allows access only while that count is
     * below freenum. Each earlier top-level group adds its child count, or 1 if it has none, and a
     * non-negative secondary index adds the children before it. Example: groups with 3 children
     * and with none, stair index 2 and secondary index 1 give 3+1+1=5, which is allowed when
     * freenum is 6 but not when it is 5.
     */
    public boolean isModuleAccess(ArrayList<WalkmanCatalogEntity> mMarketBookCatalogs,
                                  boolean access, int freetype,int freenum,
                                  int mCurrStairIndex,int mCurrSecondaryIndex, boolean isFromMain) {
        if (access) return  true; //有访问权限 ——始终返回true

        if(!isFromMain) return  true; //不是我的学习页进入 保存返回true
        boolean isDetectionUnit=false;
        int totalNumber = 0;
        for (int i = 0; i < mCurrStairIndex; i++) {
            List<WalkmanCatalogEntity> mMarketBookCatalogs1 = mMarketBookCatalogs.get(i).V_MarketBookCatalogs;
            if (mMarketBookCatalogs1 == null  || mMarketBookCatalogs1.size() ==0) {
                totalNumber += 1;
            } else {
                totalNumber += mMarketBookCatalogs1.size();
            }
        }
        if (mCurrSecondaryIndex >= 0) {
            totalNumber += mCurrSecondaryIndex;
        }
        if (totalNumber < freenum) {
            isDetectionUnit = true;
        }


        return isDetectionUnit;
    }



    /********************
     *
     *以下数据 存储 普通自学统计
     * */



    /**
     * 获取当前播放的目录资源
     * @return
     */

    public String getSelfLearnCurrentCatalogue() {
        // The key is prefixed with the module name, so each module keeps its own current
        // catalogue. A stored value that is not a String would throw ClassCastException.
        return  (String) iStorage().getGlobalParam(getModuleName() + CURRENT_CATALOGUE);
    }


    /**
     *设置当前播放的目录资源
     * @param moduleName
     */
    public void  setSelfLearnCurrentCatalogue(String moduleName){
        iStorage().setGlobalParam(getModuleName() + CURRENT_CATALOGUE,moduleName);
    }



    /**
     * If statistics are running and the playing catalogue is non-null and differs from the counted
     * one, it pauses the old count, records the new catalogue and restarts. If statistics are not
     * running, it records the catalogue and starts counting.
     */
    public void startStatisticsOnSoundPlay() {
        boolean statisticRun = OwnStatistics.isStatisicRun();

        if (statisticRun) {  //自学模式非测试统计中 不进行对测试的处理
            //如果当前统计的章节ID和之前的章节ID不一样说明内容已经切换 需要存储统计 再进行新统计 否则不需要

            if (getSelfLearnCurrentCatalogue() != null && !getSelfLearnCurrentCatalogue().equals(getSelfLearnCatalogue())) {
                this.setOwnStatisticsPause();

                setSelfLearnCatalogue(getSelfLearnCurrentCatalogue());

                OwnStatistics.startOnceModuleStatistics(moduleService().currentActivity(), 1);

            }
        } else {
            //之前没有统计：需要设置当前统计模块的章节ID
            setSelfLearnCatalogue(getSelfLearnCurrentCatalogue());
            OwnStatistics.startOnceModuleStatistics(moduleService().currentActivity(), 1);
        }
    }


}
