/*
 * Singleton that records and totals timed listening intervals in text files, keyed by user,
 * module, homework and homework item. The caller first passes the storage service and ids through
 * setSavePath and turns logging on with setIsStart. While logging is off, deleteFile and
 * saveTimeData do nothing and getTimeData returns "0". saveTimeData appends intervals, and
 * getTimeData reads them back and sums them.
 */
package com.zalrino.synstudy.english.function.walkman;

import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;

import java.io.File;

/**
* 计算&存储 作业开始以来到目前为止的时间差
* 单例模式
* 辅助记录本次作业做了多长时间
* 保存日志 ;获取日志
*/

public class WalkmanHistoryHelp {
    /*保存时间用的日志 本地存储的路径*/
    private              String       saveTimePath             = "";
    /**
     * Gate checked first by every file method; it is false by default.
     */
    private              boolean      isStart                  = false;
    /*单例模式*/
    private static       WalkmanHistoryHelp exerciseHistoryTimeHelp = null;
    private              CylafenCoreModuleService  moduleService              =null;


    /**
     * Creation is synchronized on the class, so concurrent first callers all get the same
     * instance.
     */
    public static WalkmanHistoryHelp getInstance(){
        synchronized (WalkmanHistoryHelp.class){
            if(exerciseHistoryTimeHelp == null){
                exerciseHistoryTimeHelp = new WalkmanHistoryHelp();
            }
        }
        return exerciseHistoryTimeHelp;
    }


    public void setSavePath(CylafenCoreModuleService moduleService,String userId,String moduleId,String homeworkId,String setHomeWorkItemId) {
        this.moduleService=moduleService;
        // The ids are joined with no separator between them and one leading separator; each file
        // method then appends key and the .txt suffix.
        this.saveTimePath = File.separator+userId+moduleId+homeworkId+setHomeWorkItemId;
    }
    public void  setIsStart(boolean isStart){
        this.isStart=isStart;
    }

    public void deleteFile(String key){
        if(!isStart)return;
        if (!StringUtils.isEmpty(saveTimePath+key)){
            FileDirUtils.deleteFile(moduleService.iStorage().getTempDir()+saveTimePath+key+".txt");
        }

    }
    /**保存日志到本地*/
    public void saveTimeData(String strTime,String key){
        if(!isStart)return;
        if (!StringUtils.isEmpty(saveTimePath+key))
        //处理保存时间到本地，最后一次数据在最后
       moduleService.iStorage().saveStringAfterFile(strTime,saveTimePath+key+".txt");
    }

    /**获取日志 返回秒数*/
    public String getTimeData(String key){
        // Reads the file as tab-separated "start,end" entries and adds up end minus start. Entries
        // with fewer than two parts or an empty part are skipped, and a part that is not a number
        // makes parseLong throw. The total is divided by 1000, so "1000,4000\t5000,7000" sums to
        // 5000 and returns "5".
        if(!isStart)return "0";
        long allTime=0;
        String strAllTime="0";
        String strAllTimes="";
        if (!StringUtils.isEmpty(saveTimePath+key)){
            strAllTimes = moduleService.iStorage().getStringFromPath(moduleService.iStorage().getTempDir()+saveTimePath+key+".txt");
            if (!StringUtils.isEmpty(strAllTimes)){
                //如果有多个时间数据循环取值
                if (strAllTimes.contains("\t")){
                    String[] sarrAllTime = strAllTimes.split("\t");
                    for(String timeString:sarrAllTime){
                        if (timeString.contains(",")){
                            String[] sarrTimes = timeString.split(",");
                            if(sarrTimes.length>1&&!StringUtils.isEmpty(sarrTimes[1])&&!StringUtils.isEmpty(sarrTimes[0])) {
                                long startTime = Long.parseLong(sarrTimes[0].trim());
                                long endTime = Long.parseLong(sarrTimes[1].trim());
                                allTime = allTime + (endTime - startTime);
                            }
                        }
                    }
                    // 一个数据
                }else {
                    if (strAllTimes.contains(",")){
                        String[] sarrTimes = strAllTimes.split(",");
                        if(sarrTimes.length>1&&!StringUtils.isEmpty(sarrTimes[1])&&!StringUtils.isEmpty(sarrTimes[0])) {
                            long startTime = Long.parseLong(sarrTimes[0].trim());
                            long endTime = Long.parseLong(sarrTimes[1].trim());
                            allTime = allTime + (endTime - startTime);
                        }
                    }
                }
            }
        }
        // A sum of zero or less is returned as it is, while positive sums are cut down to whole
        // units by the int cast.
        if (allTime>0)
            allTime  =  (int)(allTime /1000);
        strAllTime = allTime+"";
        return strAllTime;
    }
}
