/*
 * Records how long a user spends in app modules, keeps the records in a local ObjectBox store, and
 * uploads them together with error logs. startOnceModuleStatistics opens a session under a random
 * index ID. Each onPause carrying a module ID stores a time segment from the last onResume (or
 * session start) up to now under that index, merging it into the previous segment when the gap is
 * at most five seconds. onResume uploads every finished index with its segments and retries one
 * stored log. The session flag, start time and index ID are shared between these calls, and
 * resetStatisticsState ends the session.
 */
package com.king.sysclearning.platform.app.logic;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.king.sysclearning.platform.app.entity.AppModuleUseInfo;
import com.king.sysclearning.platform.app.entity.AppModuleUsePeriodInfo;
import com.king.sysclearning.platform.app.entity.AppModuleUseTimeEntity;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.net.core.LogInfo;
import com.cylafen.kinsun.net.core.ModuleUseInfoEntity;
import com.cylafen.kinsun.net.core.ModuleUseInfoEntity_;
import com.cylafen.kinsun.net.core.ModuleUseInfoIndexEntity;
import com.cylafen.kinsun.net.core.ModuleUseInfoIndexEntity_;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;
import com.cylafen.kinsun.ui.core.support.CylafenCoreOwnStatisticsSupport;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;

import io.objectbox.Box;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@Route(path = "/core/own/statistics", name = "OwnStatistics服务")
public class AppOwnStatisticsService implements CylafenCoreOwnStatisticsSupport {
    /**
     * Start of the segment being timed, set by startOnceModuleStatistics and onResume and read by
     * addModuleUseRecord.
     */
    private long onResumeTime;
    /**
     * Milliseconds. For example, a stored segment ending at 10:00:00.000 and a new one starting at
     * 10:00:04.500 give a gap of 4500, which is at most 5000, so the two are merged.
     */
    private static final long minInterval = 5000;//5秒钟以内认为时续接
    /**
     * True from startOnceModuleStatistics until resetStatisticsState; segments are stored only
     * while it is set, and the upload then holds back the newest index.
     */
    private boolean state;
    private int statisticsType;
    /**
     * Index ID of the running session; null after reset, which makes markOnceModuleStatistics
     * return early.
     */
    private String onceModuleStatisticsID;

    /**
     * Set just before a usage upload is sent and cleared in both callbacks; while it is set,
     * onResume skips both uploads.
     */
    private boolean isUploading = false;
    private boolean isUploadingLog = false;

    @Override
    public void moduleFunctionOperation(Context context,int ModuleFunctionID,int State) {
         // Neither callback does anything, so a failed call is dropped and nothing is stored for
         // retry.
         new AppActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier receiver, String responseCode, String responseMsg) {
            }

            @Override
            public void onFailed(AbstractNetRecevier receiver, String failedCode, String failedMsg) {
            }
        }).doAddModuleFunctionOperation(ModuleFunctionID,State);
    }

    @Override
    public void addLog(Context context, int status, String logInfo) {
        LogInfo logInfoData = new LogInfo();
        logInfoData.UserID = AppModuleService.getInstance().iUser().getUserID();
        logInfoData.Telephone = AppModuleService.getInstance().iUser().getTelePhone();
        logInfoData.AppVersion = AppUtils.getVersion(context);
        JsonObject logObject = new JsonObject();
        logObject.addProperty("systemVersion", AppUtils.getSystemVersion());
        logObject.addProperty("deviceVersion", AppUtils.getDeviceBrand() + "_" + AppUtils.getSystemModel());
        logObject.addProperty("error", logInfo);
        logObject.addProperty("platform", "Android");//安卓固定
        // Device and error details travel as one JSON string in Content.
        logInfoData.Content = logObject.toString();
        logInfoData.AppID = AppModuleService.getInstance().moduleService().getAppId();
        logInfoData.LogType = status;
        // false because this log is not stored yet: success needs no delete, and failure stores it
        // for uploadLocalLog to retry.
        doUploadLog(context, logInfoData, false);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onPause(Context context, String url) {

    }

    @Override
    public void startOnceModuleStatistics(Context context, int type) {
        state = true;
        // Resetting the start time here makes the first segment begin at session start.
        onResumeTime = System.currentTimeMillis();
        statisticsType = type;
        onceModuleStatisticsID = UUID.randomUUID().toString();
        ModuleUseInfoIndexEntity indexBean = new ModuleUseInfoIndexEntity();
        indexBean.IndexID =onceModuleStatisticsID;
        indexBean.Type =statisticsType;
        // 0 means not yet marked; markOnceModuleStatistics sets 1, and the value is uploaded as
        // the module's state.
        indexBean.State =0;
        //本地不存在该index时才保存
        Box indexBeanBox = DatabaseUtil.getDataBase(context.getApplicationContext()).boxFor(ModuleUseInfoIndexEntity.class);
        ModuleUseInfoIndexEntity indexEntity = (ModuleUseInfoIndexEntity) indexBeanBox.query().equal(ModuleUseInfoIndexEntity_.IndexID,indexBean.IndexID).build().findFirst();
        if (indexEntity == null){
            indexBeanBox.put(indexBean);
        }
    }

    @Override
    public void markOnceModuleStatistics(Context context) {
        // Without a running session there is no index row to mark.
        if(TextUtils.isEmpty(onceModuleStatisticsID)){
            return;
        }
        Box box = DatabaseUtil.getDataBase(context.getApplicationContext()).boxFor(ModuleUseInfoIndexEntity.class);
        ModuleUseInfoIndexEntity bean = (ModuleUseInfoIndexEntity) box.query().equal(ModuleUseInfoIndexEntity_.IndexID,onceModuleStatisticsID).build().findFirst();
        if(bean!=null){
            bean.State =1;
            box.put(bean);
        }
    }

    @Override
    public void resetStatisticsState() {
        state = false;
        statisticsType = 0;
        onceModuleStatisticsID = null;
    }

    @Override
    public boolean isStatisicRun() {
        return state;
    }

    @Override
    public void onResume(Context context) {
        // The start time is refreshed before the upload check, so timing stays correct even while
        // an upload is in flight.
        onResumeTime = System.currentTimeMillis();
        if(isUploading)
            return;
        // Passes the application context so the callbacks do not hold the caller's context.
        doPushWithInterval(context.getApplicationContext());
        uploadLocalLog(context.getApplicationContext());
    }

    @Override
    public void onPause(Context context,String fromMarketbookCatalogId, String marketbookCatalogId,
                        String moduleID,String contentId) {
        addModuleUseRecord(context.getApplicationContext(),fromMarketbookCatalogId,marketbookCatalogId,moduleID,contentId);
    }
    private void addModuleUseRecord(Context context,String fromMarketbookCatalogId, String marketbookCatalogId,
                                    String moduleID,String contentId){
        CylafenCoreExtraService coreExtraModuleService = AppModuleService.getInstance();
        // No segment is kept without an active session, a user with an ID, or a module ID.
        if(!state||coreExtraModuleService==null||coreExtraModuleService.iUser()==null||TextUtils.isEmpty(coreExtraModuleService.iUser().getUserID())||TextUtils.isEmpty(moduleID)){
            return;
        }
        ModuleUseInfoEntity bean = new ModuleUseInfoEntity();
        bean.IndexID =onceModuleStatisticsID;
        bean.UserID =coreExtraModuleService.iUser().getUserID();
        bean.FromMarketbookCatalogId = fromMarketbookCatalogId;
        bean.ModuleID =moduleID;
        bean.MarketbookCatalogId = marketbookCatalogId;
        bean.ContentId = contentId;
        bean.AppId = coreExtraModuleService.moduleService().getAppId();
        bean.AppVersionNumber = AppModuleUtils.getVersion(context.getApplicationContext());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        bean.StartTime = f.format(new Date(onResumeTime));
        long endTime = System.currentTimeMillis();
        bean.EndTime = f.format(endTime);
        bean.StartTimeMills = onResumeTime;
        bean.EndTimeMills = endTime;
        // Integer division truncates: 1999 ms gives 1 second, and anything under 1000 ms gives 0
        // and is dropped below.
        bean.Seconds = (int) ((endTime - onResumeTime)/1000);
        //不足1秒的使用时长不记录
        if(bean.Seconds <=0){
            return;
        }
        Box box = DatabaseUtil.getDataBase(context.getApplicationContext()).boxFor(ModuleUseInfoEntity.class);
        List<ModuleUseInfoEntity> storedList = box.query().build().find();
        // The last element the query returns is treated as the previous segment to merge with.
        ModuleUseInfoEntity lastModuleUseInfoEntity = storedList.isEmpty() ? null : storedList.get(storedList.size() - 1);
        if (lastModuleUseInfoEntity ==null){
            box.put(bean);
            return;
        }
        //同一index且时间接上了 就认为续接
        if (bean.StartTimeMills - lastModuleUseInfoEntity.EndTimeMills <=minInterval && bean.IndexID.equals(lastModuleUseInfoEntity.IndexID)){
            lastModuleUseInfoEntity.EndTimeMills = bean.EndTimeMills;
            lastModuleUseInfoEntity.EndTime = bean.EndTime;
            lastModuleUseInfoEntity.Seconds = (int) ((bean.EndTimeMills - lastModuleUseInfoEntity.StartTimeMills)/1000);
            box.put(lastModuleUseInfoEntity);
        }else {
            box.put(bean);
        }

    }
    /**
     * synchronized so two pushes on this instance cannot build and send batches at the same time.
     */
    private synchronized void doPushWithInterval(Context context){
        //上传
        Box moduleBeanBox = DatabaseUtil.getDataBase(context.getApplicationContext()).boxFor(ModuleUseInfoEntity.class);
        Box indexBeanBox = DatabaseUtil.getDataBase(context.getApplicationContext()).boxFor(ModuleUseInfoIndexEntity.class);

        final List<ModuleUseInfoIndexEntity> indexLocalList = indexBeanBox.query().build().find();
        if (indexLocalList != null && indexLocalList.size()>0) {
			AppModuleUseTimeEntity recordBean = new AppModuleUseTimeEntity();
            //去除最后一个
            if((state && indexLocalList.size()!=0))
                indexLocalList.remove(indexLocalList.size()-1);
			for (ModuleUseInfoIndexEntity entity:indexLocalList
				 ) {
                List<ModuleUseInfoEntity> moduleLocalList = moduleBeanBox.query().equal(ModuleUseInfoEntity_.IndexID,entity.IndexID).build().find();
                // An index with no segments has nothing to send, so it is deleted now.
                if(moduleLocalList == null||moduleLocalList.size()<=0){
                    //没有使用记录的index直接删除
                    indexBeanBox.remove(entity);
                    continue;
                }
                AppModuleUseInfo moduleInfo = new AppModuleUseInfo();
                // Catalog, module and content values come from the first segment; a null value is
                // sent as "0".
                ModuleUseInfoEntity timeData = moduleLocalList.get(0);
                moduleInfo.frommarketbookcatalogid = timeData.FromMarketbookCatalogId!=null?timeData.FromMarketbookCatalogId:"0";
                moduleInfo.userid = timeData.UserID;
                moduleInfo.moduleid = timeData.ModuleID!=null?timeData.ModuleID:"0";
                moduleInfo.marketbookcatalogid = timeData.MarketbookCatalogId!=null?timeData.MarketbookCatalogId:"0";
                moduleInfo.contentid = timeData.ContentId!=null?timeData.ContentId:"0";
                moduleInfo.state = entity.State;
                moduleInfo.appid = timeData.AppId;
                moduleInfo.appversionnumber = timeData.AppVersionNumber;
                moduleInfo.type = entity.Type;
				for (ModuleUseInfoEntity moduleUseInfoEntity:moduleLocalList
					 ) {
					AppModuleUsePeriodInfo localRecord = new AppModuleUsePeriodInfo();
                    localRecord.starttime = moduleUseInfoEntity.StartTime;
                    localRecord.endtime = moduleUseInfoEntity.EndTime;
                    localRecord.seconds = moduleUseInfoEntity.Seconds;
					//添加有效的进去
                    if (moduleInfo.timerecords ==null){
                        moduleInfo.timerecords = new ArrayList<>();
                    }
                    moduleInfo.timerecords.add(localRecord);
				}
				//已添加记录的model
                if (recordBean.usemoduletimes ==null){
                    recordBean.usemoduletimes = new ArrayList<>();
                }
                recordBean.usemoduletimes.add(moduleInfo);
			}
            // 如果此时数据中都没有有内容的 直接中断
            if(recordBean.usemoduletimes == null || recordBean.usemoduletimes.size() == 0){
                return;
            }
            isUploading = true;
            new AppActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier receiver, String responseCode, String responseMsg) {
                    //上传成功
                    if(indexLocalList != null){
                        // On success, every index in the snapshot and all segments stored under
                        // those IDs are deleted from the store.
                        indexBeanBox.remove(indexLocalList);
                        for (ModuleUseInfoIndexEntity indexEntity:indexLocalList
                                ) {
                            List<ModuleUseInfoEntity> timeList = moduleBeanBox.query().equal(ModuleUseInfoEntity_.IndexID,indexEntity.IndexID).build().find();
                            moduleBeanBox.remove(timeList);
                        }
                    }
                    isUploading = false;
                }

                @Override
                public void onFailed(AbstractNetRecevier receiver, String failedCode, String failedMsg) {
                    // On failure, the rows stay in the store and are retried on the next onResume.
                    isUploading = false;
                }
            }).doAddModuleUseRecord(recordBean,false);
		}

    }
    private void doUploadLog(final Context context,final LogInfo logInfo,final boolean isDelete ){
        // isDelete is true only when logInfo was read from the store, so success deletes that row.
        isUploadingLog = true;
        new AppActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier receiver, String responseCode, String responseMsg) {
                //上传成功
                isUploadingLog = false;
                if(isDelete){
                    Box logBox = DatabaseUtil.getDataBase(context.getApplicationContext()).boxFor(LogInfo.class);
                    if(logInfo!=null){
                        logBox.remove(logInfo);
                    }
                }

            }

            @Override
            public void onFailed(AbstractNetRecevier receiver, String failedCode, String failedMsg) {
                isUploadingLog = false;
                Box logBox = DatabaseUtil.getDataBase(context.getApplicationContext()).boxFor(LogInfo.class);
                if(logInfo!=null){
                    // Stores the failed log; for a log read from the store this updates its
                    // existing row.
                    logBox.put(logInfo);
                }
            }
        }).doAddLog(logInfo);
    }

    private void uploadLocalLog(final Context context){
        if(isUploadingLog){
            return;
        }
        Box logBox = DatabaseUtil.getDataBase(context.getApplicationContext()).boxFor(LogInfo.class);
        // Only the first stored log is sent on each onResume, and further logs wait for later
        // calls.
        LogInfo data = (LogInfo) logBox.query().build().findFirst();
        if(data!=null){
            doUploadLog(context,data,true);
        }

    }
}
