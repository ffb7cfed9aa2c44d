/*
 * Keeps a time record file for one module and totals the elapsed time it describes. One shared
 * instance from getInstance is set up by setSavePath and turned on by setIsStart. Until both are
 * done, saveData and deleteFile do nothing and getData returns "0". saveData hands text to the
 * module service's storage. getData reads the file back from under the temp dir, adds up end minus
 * start for each comma pair, and returns the total as a string.
 */
package com.zalrino.synstudy.english.function.exercise53;

import com.google.gson.Gson;
import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;

import java.io.File;

public class ExerciseHistoryTimeHelp {
    /**
     * Shared instance, created lazily under the class lock in getInstance; the public constructor
     * still lets callers build separate instances that do not share this state.
     */
    private static ExerciseHistoryTimeHelp exerciseHistoryTimeHelp;
    /**
     * Stays empty until setSavePath runs; while it is empty, every operation returns early, so
     * moduleService is never used before it is set.
     */
    private String savePath  = "";
    private boolean isStart = false;
    private Gson gson = null;
    private CylafenCoreModuleService moduleService = null;

    public static ExerciseHistoryTimeHelp getInstance() {
        synchronized (ExerciseHistoryTimeHelp.class) {
            if (exerciseHistoryTimeHelp == null) {
                exerciseHistoryTimeHelp = new ExerciseHistoryTimeHelp();
            }
        }
        return exerciseHistoryTimeHelp;
    }
    public ExerciseHistoryTimeHelp() {
        gson = new Gson();
    }

    /**
     * 设置保存的路径
     *
     * @param modelId          模块ID
     * @param moduleName       模块名称
     * @param marketBookID     课本ID
     * @param parentModuleName 父模块
     * @param moduleIndex      模块索引
     */
    public void setSavePath(CylafenCoreModuleService moduleService, String modelId, String moduleName, String marketBookID,
                            String parentModuleName, String moduleIndex) {
        this.moduleService = moduleService;
        // The parts are joined with no separator, e.g. "12", "Read", "7", "Unit1", "3" give
        // File.separator + "12Read7Unit13.txt"; a null argument is appended as "null".
        savePath = File.separator + modelId + moduleName + marketBookID
                + parentModuleName + moduleIndex + ".txt";
    }

    /**
     * 设置是否启动
     *
     * @param isStart 是否启动，默认值false
     */
    public void setIsStart(boolean isStart) {
        this.isStart = isStart;
    }
    /**
     * 存储时间的格式为 开始,结束	开始,结束
     */
    /**
     * 保存数据
     *
     * @param nowTime 当前时间点
     */
    public void saveData(String nowTime) {
        if (!isStart) {
            return;
        }
        if (StringUtils.isEmpty(savePath)) {
            return;
        }
        moduleService.iStorage().saveStringAfterFile(nowTime, savePath);
    }

    /**
     * 获得数据
     *
     * @return 返回对应时间差值
     */
    public String getData() {
        if (!isStart) {
            return "0";
        }
        long nowTime = 0;
        if (StringUtils.isEmpty(savePath)) {
            return "" + nowTime;
        }
        // Reads from the temp dir plus savePath, while saveData passes savePath alone to
        // saveStringAfterFile.
        String history = moduleService.iStorage().getStringFromPath(moduleService.iStorage().getTempDir() + savePath);
        if (StringUtils.isEmpty(history)) {
            return "" + nowTime;
        }
        // Splits into tab-separated segments and ignores any segment without a comma; the -1 limit
        // keeps a trailing empty end, so "123," becomes ["123", ""] and is skipped rather than
        // throwing on time[1]. Text that is not a number makes parseLong throw
        // NumberFormatException, which is not caught.
        if (history.contains("\t")) {
            String[] strArrayFirst = history.split("\t");
            for (String start : strArrayFirst) {
                if (start.contains(",")) {
                    String[] time = start.split(",", -1);
                    if (StringUtils.isEmpty(time[1]) || StringUtils.isEmpty(time[0])) {
                        continue;
                    }
                    nowTime = nowTime + (Long.parseLong(time[1].trim()) - Long.parseLong(time[0].trim()));
                }
            }
        } else if (history.contains(",")) {
            // A single pair with no tab; an empty start or end returns "0" at once.
            String[] time = history.split(",", -1);
            if (StringUtils.isEmpty(time[1]) || StringUtils.isEmpty(time[0])) {
                return "0";
            }
            nowTime = nowTime + (Long.parseLong(time[1].trim()) - Long.parseLong(time[0].trim()));
        }
        // A positive total is divided by 1000 and cut to int, e.g. "1000,4500\t5000,7000" gives
        // 3500 + 2000 = 5500, returned as "5"; a zero or negative total is returned undivided, so
        // "5000,2000" gives "-3000".
        return "" + (nowTime > 0 ? (int) (nowTime / 1000) : nowTime);
    }

    /**
     * 删除当前的本地数据
     */
    public void deleteFile() {
        if (!isStart) {
            return;
        }
        if (StringUtils.isEmpty(savePath)) {
            return;

        }
        // Deletes the same temp-dir path that getData reads.
        FileDirUtils.deleteFile(moduleService.iStorage().getTempDir() + savePath);
    }
}
