/*
 * Module service for the point-reading module. It stores the current catalogue as a global
 * parameter and, when sound plays, starts or restarts module statistics. getInstance lazily
 * creates one shared instance, and the catalogue is stored under the module name followed by a
 * fixed suffix.
 */
package com.zalrino.english.youxue.xypointread.logic;

import com.zalrino.english.youxue.support.YouxueBaseExtraService;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

public class XypointreadModuleService extends YouxueBaseExtraService {
    static XypointreadModuleService mPointreadModuleService;
    private final static String CURRENT_CATALOGUE = "Current_Catalogue";

    public XypointreadModuleService() {
        super("xypointread");
    }

    public static XypointreadModuleService getInstance() {
        if(mPointreadModuleService == null) {
            mPointreadModuleService = new XypointreadModuleService();
        }
        return mPointreadModuleService;
    }

    @Override
    public void destroyModuleService() {

    }

    @Override
    public void initModuleService() {

    }

    public String getSelfLearnCurrentCatalogue() {
        return (String) iStorage().getGlobalParam(getModuleName()+CURRENT_CATALOGUE);
    }

    public void setSelfLearnCurrentCatalogue(String currentCatalogue) {
        iStorage().setGlobalParam(getModuleName()+CURRENT_CATALOGUE, currentCatalogue);
    }

    public void startStatisticsOnSoundPlay() {
        // If statistics are running, a restart happens only when a stored current catalogue exists
        // and differs from the one the statistics use. Then the running session is paused, its
        // catalogue is replaced and a new session starts. If statistics are not running, the
        // current catalogue is applied even when it is null, and a session starts.
        if(OwnStatistics.isStatisicRun()) {
            if(getSelfLearnCurrentCatalogue()!=null && !getSelfLearnCurrentCatalogue().equals(getSelfLearnCatalogue())) {
                //当前模块统计还在，但目录变了
                //暂停当前的模块统计
                setOwnStatisticsPause();
                //1.设置一个模块的新目录
                setSelfLearnCatalogue(getSelfLearnCurrentCatalogue());
                // 开始一个新的模块统计,正常的统计
                OwnStatistics.startOnceModuleStatistics(moduleService().currentActivity(), 1);
            }
            //目录没变,不做处理
        } else {
            //统计未运行，设置当前目录并启动统计
            setSelfLearnCatalogue(getSelfLearnCurrentCatalogue());
            OwnStatistics.startOnceModuleStatistics(moduleService().currentActivity(), 1);
        }
    }
}
