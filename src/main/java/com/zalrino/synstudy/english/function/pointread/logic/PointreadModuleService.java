/*
 * Module service for the point-reading feature, reached through a lazily created shared instance.
 * It keeps the current catalogue in global storage. When a sound plays, it starts a new module
 * statistics session if statistics are not running or if the catalogue has changed.
 */
package com.zalrino.synstudy.english.function.pointread.logic;

import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

public class PointreadModuleService extends FunctionBaseExtraService {
    static PointreadModuleService mPointreadModuleService;

    private static final String CURRENT_CATALOGUE = "Current_Catalogue";

    public PointreadModuleService() {
        super("pointread");
    }

    public static PointreadModuleService getInstance() {
        if (mPointreadModuleService == null) {
            mPointreadModuleService = new PointreadModuleService();
        }
        return mPointreadModuleService;
    }

    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }

    public String getSelfLearnCurrentCatalogue() {
        // The storage key is the module name followed by Current_Catalogue, and the cast expects a
        // String value.
        return (String) iStorage().getGlobalParam(getModuleName() + CURRENT_CATALOGUE);
    }

    public void setSelfLearnCurrentCatalogue(String currentCatalogue) {
        iStorage().setGlobalParam(getModuleName() + CURRENT_CATALOGUE, currentCatalogue);

    }


    public void startStatisticsOnSoundPlay() {
        if (OwnStatistics.isStatisicRun()) {
            // While statistics run, a new session starts only when the current catalogue is
            // non-null and differs from the recorded one. When statistics are not running, the
            // catalogue is recorded and a session starts regardless.
            if (getSelfLearnCurrentCatalogue() != null && !getSelfLearnCurrentCatalogue().equals(getSelfLearnCatalogue())) {
                setOwnStatisticsPause();
                setSelfLearnCatalogue(getSelfLearnCurrentCatalogue());
                OwnStatistics.startOnceModuleStatistics(moduleService().currentActivity(), 1);
            }
        } else {
            setSelfLearnCatalogue(getSelfLearnCurrentCatalogue());
            OwnStatistics.startOnceModuleStatistics(moduleService().currentActivity(), 1);
        }
    }
}
