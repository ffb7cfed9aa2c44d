/*
 * Sends the arrange module's server requests and hands every response back to one caller-supplied
 * listener. Each request method builds a TestNetEntity from a base address, a path constant and a
 * server method name. It then fills a JSON, map or serialized body, declares the Gson type to
 * parse, and runs a TestNetRecevier bound to the activity captured at construction. Each receiver
 * reports to this object, whose onSuccess and onFailed forward to the listener given to
 * setListener, so that listener must be set before a response arrives. Where a request overrides
 * getDataNothing, an empty reply is reported as a success carrying "[]".
 */
package com.zalrino.synstudy.engtask.task.arrange.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeAssignSuccessInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeCatalogueInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeContentProperty;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeDubVideoInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeExerciseEntity;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeGradeInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayListenInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayReaderEntity;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayTaskEntity;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeListenPageConfig;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeSpeakInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeSubmitInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeWalkManPageInfo;
import com.zalrino.synstudy.engtask.task.arrange.oraltrain.bean.OralExerciseResource;
import com.zalrino.synstudy.engtask.task.support.TaskBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrangeActionDo extends TaskBaseActionDo {
    /**
     * Captured once in the constructor from moduleService(), and every receiver is bound to it. An
     * instance therefore keeps using the activity that was current when it was created, and
     * methods that check this field return silently when it was null.
     */
    protected Activity currentActivity;

    public ArrangeActionDo() {
        currentActivity = moduleService().currentActivity();
    }

    @Override
    public String getModuleName() {
        return ArrangeConstant.MODULE_NAME;
    }

    // The module's own address is used only when it is a full http URL
    @Override
    public String getDefaultModuleAddress() {
        return ArrangeConstant.MODULE_IP_ADRESS.startsWith("http://") ? ArrangeConstant.MODULE_IP_ADRESS : ModuleIPAddress;
    }

    @Override
    public ArrangeActionDo setListener(NetSuccessFailedListener listener) {
        // Stores the listener that onSuccess and onFailed forward to. Returning this lets calls
        // chain, as in setListener(l).doGetBookInfo(id, true).
        this.listener = listener;
        return this;
    }

    /**
     * Posts the user ID and the module's app ID to the DC path, and the reply is parsed as a list
     * of ArrangeGradeInfo. With no activity or no user ID it returns before any request, so the
     * listener gets no callback at all.
     */
    public void doGetUserClassesByUserID(boolean isShowDialog) {
        if (currentActivity == null)
            return;
        if (iUser() == null || iUser().getUserID() == null)
            return;
        TestNetEntity entity = new TestNetEntity(
                "获取用户班级信息",
                getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                ArrangeConstant.GetClassByUserID,"post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userID", iUser().getUserID());
        jsonObject.addProperty("AppID", moduleService().getAppId());
        entity.setData(jsonObject);
        entity.setType(new TypeToken<List<ArrangeGradeInfo>>(){}.getType());
        // setListener(this) routes the receiver's result to this object's onSuccess or onFailed,
        // which pass it on to the outer listener.
        new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String source) {
                // An empty reply is turned into a success with an empty JSON array, so the
                // listener sees the same list shape either way.
                ArrangeActionDo.this.onSuccess(this,getUrl(),"[]");
            }
        }.setShowDialog(isShowDialog)
                .setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }


    /**
     * Uses the same activity and user guards as the class request, but sends only the book ID. The
     * reply is a list of ArrangeContentProperty.
     */
    public void doGetBookInfo(String bookID,boolean isShowDialog){
        if (currentActivity == null)
            return;
        if (iUser() == null || iUser().getUserID() == null)
            return;
        TestNetEntity entity = new TestNetEntity(
                "获取书本内容属性",
                getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                ArrangeConstant.GetBookInfo,"post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bookID", bookID);
        entity.setData(jsonObject);
            entity.setType(new TypeToken<List<ArrangeContentProperty>>(){}.getType());
            new TestNetRecevier(currentActivity, entity) {
                @Override
                protected void getDataNothing(String source) {
                    ArrangeActionDo.this.onSuccess(this,getUrl(),"[]");
                }
            }.setShowDialog(isShowDialog)
                    .setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }
    /**
     * Differs from doGetBookInfo only in the server method name; the body, guards and reply type
     * are the same.
     */
    public void doGetBookInfoHomework(String bookID,boolean isShowDialog){
        if (currentActivity == null)
            return;
        if (iUser() == null || iUser().getUserID() == null)
            return;
        TestNetEntity entity = new TestNetEntity(
                "获取书本内容属性",
                getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                ArrangeConstant.GetBookInfoHomework,"post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bookID", bookID);
        entity.setData(jsonObject);
        entity.setType(new TypeToken<List<ArrangeContentProperty>>(){}.getType());
        new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String source) {
                ArrangeActionDo.this.onSuccess(this,getUrl(),"[]");
            }
        }.setShowDialog(isShowDialog)
                .setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    /**
     * Sends the app ID and model type passed in by the caller rather than the module's own app ID.
     * The reply is parsed as a list of ArrangeModuleInfo.
     */
    public void doGetBookCatalogModule(String AppID,String ModelType,String MarketBookCatalogID,boolean isShowDialog){
        if (currentActivity == null)
            return;
        if (iUser() == null || iUser().getUserID() == null)
            return;
        TestNetEntity entity = new TestNetEntity(
                "获取模块信息",
                getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                ArrangeConstant.GetBookCatalogModule,"post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MarketBookCatalogID", MarketBookCatalogID);
        jsonObject.addProperty("AppID", AppID);
        jsonObject.addProperty("ModelType", ModelType);
        entity.setData(jsonObject);
        entity.setType(new TypeToken<List<ArrangeModuleInfo>>(){}.getType());
        new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String source) {
                ArrangeActionDo.this.onSuccess(this,getUrl(),"[]");
            }
        }.setShowDialog(isShowDialog)
                .setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }
    /**
     * Works like doGetBookCatalogModule but also sends MarketBookID and calls the Detail method.
     */
    public void doGetBookCatalogModuleDetail(String AppID,String MarketBookID,String ModelType,String MarketBookCatalogID,boolean isShowDialog){
        if (currentActivity == null)
            return;
        if (iUser() == null || iUser().getUserID() == null)
            return;
        TestNetEntity entity = new TestNetEntity(
                "获取模块信息",
                getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                ArrangeConstant.GetBookCatalogModuleDetail,"post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MarketBookID", MarketBookID);
        jsonObject.addProperty("MarketBookCatalogID", MarketBookCatalogID);
        jsonObject.addProperty("AppID", AppID);
        jsonObject.addProperty("ModelType", ModelType);
        entity.setData(jsonObject);
        entity.setType(new TypeToken<List<ArrangeModuleInfo>>(){}.getType());
        new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String source) {
                ArrangeActionDo.this.onSuccess(this,getUrl(),"[]");
            }
        }.setShowDialog(isShowDialog)
                .setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    /**
     * Checks only the activity, not the user. With no getDataNothing override, an empty reply is
     * not turned into "[]" here. The reply type is an ArrayList of ArrangeCatalogueInfo.
     */
    public void getBookCatalog(String bookId,boolean isShowDialog){
        if (currentActivity == null) {
            return;
        }else {
            TestNetEntity entity = new TestNetEntity(
                    "获取课本目录",
                    getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                    ArrangeConstant.GetBookCatalog,"post");

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("bookID",bookId);
            entity.setData(jsonObject);
            entity.setType(new TypeToken<ArrayList<ArrangeCatalogueInfo>>(){}.getType());
            new TestNetRecevier(currentActivity,entity)
                    .setShowDialog(isShowDialog)
                    .setLoadingDialog(new DefaultDialogLoading())
                    .setDataWrap(false).setListener(this).run();



        }
    }
    public void doGetPageConfigsJson(String url){
        TestNetEntity entity = new TestNetEntity(
                "获取相关的json资源",
                url + File.separator + ArrangeConstant.pageConfigsJson,"get");
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String source) {
                ArrangeActionDo.this.onSuccess(this,getUrl(),"[]");
            }
        };
        entity.setType(new TypeToken<List<ArrangeListenPageConfig>>(){}.getType());
        recevier.setMonitor(false,"platform/course/pageConfigsJson.json")
                .setShowDialog(true)
                .setLoadingDialog(new DefaultDialogLoading())
                .setDataOrigin(true).setListener(this).run();
    }

    /**
     * Returns with no callback for a null or empty book ID. The entity gets no reply type and no
     * empty-reply override, and the dialog is always shown.
     */
    public void doGetListenResourceUrl(String currentBookID, String moduleID) {
        if (currentBookID==null||"".equals(currentBookID)){
            return;
        }else {
            TestNetEntity entity = new TestNetEntity(
                    "获取随身听的目录",
                    getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                    ArrangeConstant.GetLocalListenAndEBookResource,"post");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("bookId", currentBookID);
            jsonObject.addProperty("moduleID", moduleID);
            entity.setData(jsonObject);

            new TestNetRecevier(currentActivity,entity).setShowDialog(true)
                    .setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
        }
    }

    /**
     * Sends a map body instead of a JsonObject: the studentId argument goes out as "bookId" and
     * pageCode as "moduleID". The server method name is a literal, not an ArrangeConstant. There
     * is no activity or user check.
     */
    public void doGetEnglishResource(String studentId, String pageCode, String type,boolean isShowDialog) {
        TestNetEntity entity = new TestNetEntity(
                "资源接口",
                getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                "GetPrimaryEnglishResource","post");

        Map<String, String> map = new HashMap<>();
        map.put("bookId",studentId);
        map.put("moduleID",pageCode);
        map.put("type",type);
        entity.setMapData(map);
        entity.setType(new TypeToken<ArrayList<ArrangeWalkManPageInfo>>(){}.getType());
        // Replies are cached for 5 * 1000 * 60 = 300000 ms, which is five minutes.
        new TestNetRecevier(currentActivity,entity) {
            @Override
            protected void getDataNothing(String source) {
                ArrangeActionDo.this.onSuccess(this,getUrl(),"[]");
            }
        }.setMonitor(false,"")
                .setShowDialog(isShowDialog)
                .setDataWrap(false)
                .setCacheExpire(5 * 1000 * 60L,true)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(this).run();
    }

    /**
     * Also skips the request when the activity is finishing. It posts to the UC path rather than
     * DC, never shows the dialog, and parses a list of ArrangeDubVideoInfo.
     */
    public void doGetDubbingByCataId(String BookID, String FirstTitleID, String SecondTitleID, String FirstModularID){
        if (currentActivity == null || currentActivity.isFinishing())
            return;
        TestNetEntity entity = new TestNetEntity(
                "获取趣配音模块视频信息列表",
                getDefaultModuleAddress() + ArrangeConstant.UC_ACTIVE,
                ArrangeConstant.GetDubbingByCataId,"post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("BookID", BookID);
        jsonObject.addProperty("FirstTitleID", FirstTitleID);
        jsonObject.addProperty("SecondTitleID", SecondTitleID);
        jsonObject.addProperty("FirstModularID", FirstModularID);
        entity.setData(jsonObject);
        entity.setType(new TypeToken<List<ArrangeDubVideoInfo>>() {
        }.getType());
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String source) {
                ArrangeActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        recevier.setShowDialog(false);
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setDataWrap(false);
        // Caches for 60 * 60 * 1000 = 3600000 ms, one hour.
        recevier.setCacheExpire(60 * 60 * 1000L,false);
        recevier.setListener(this);
        recevier.run();
    }

    /**
     * Posts the user's ID with the book, title and module IDs to the UC path, and SecondModularID
     * is always sent as an empty string. The reply is a single ArrangeSpeakInfo, not a list, and
     * has no empty-reply override.
     */
    public void doGetListenSpeakAchievement(String BookID,String FirstTitleID,String SecondTitleID,String FirstModularID){
        TestNetEntity entity = new TestNetEntity(
                "用户在二级模块的得分情况/历史记录",
                getDefaultModuleAddress() + ArrangeConstant.UC_ACTIVE,
                ArrangeConstant.GetListenSpeakAchievement,"post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserID", iUser().getUserID());
        jsonObject.addProperty("BookID", BookID);
        jsonObject.addProperty("FirstTitleID", FirstTitleID);
        jsonObject.addProperty("SecondTitleID", SecondTitleID);
        jsonObject.addProperty("FirstModularID", FirstModularID);
        jsonObject.addProperty("SecondModularID", "");
        entity.setData(jsonObject);
        entity.setType(ArrangeSpeakInfo.class);
        TestNetRecevier testNetRecevier = new TestNetRecevier(currentActivity, entity);
        // Caches for 3600 * 1000 = 3600000 ms, one hour, with the dialog hidden.
        testNetRecevier.setMonitor(false,"").setShowDialog(false)
                .setCacheExpire(3600 * 1000L, false)
                .setDataWrap(false)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(this);
        testNetRecevier.run();
    }


    /**
     * Returns with no callback when the submit info is null.
     */
    public void doAssignHomework(ArrangeSubmitInfo arrangeSubmitInfo, int mode){
        if (arrangeSubmitInfo == null)
            return;
        // The mode chooses the server method. Mode_Holiday (1) gives AssignHolidayHomework and
        // Mode_OralTral (2) gives the literal AssignOralExercise. Any other value, such as
        // Mode_Normal (0) or 7, keeps AssignHomework.
        String AssignHomeworkMethod = ArrangeConstant.AssignHomework;
        if (mode == ArrangeConstant.Mode_Holiday)
            AssignHomeworkMethod = ArrangeConstant.AssignHolidayHomework;
        else if (mode == ArrangeConstant.Mode_OralTral)
            AssignHomeworkMethod = "AssignOralExercise";
        TestNetEntity entity = new TestNetEntity(
                "布置任务",
                getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                AssignHomeworkMethod,"post");
        entity.setType(ArrangeAssignSuccessInfo.class);
        // The body comes from the submit object through setSerilData rather than a JsonObject. The
        // reply is a single ArrangeAssignSuccessInfo, and the dialog is always shown.
        entity.setSerilData(arrangeSubmitInfo);
        new TestNetRecevier(currentActivity,entity).setShowDialog(true).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    /**
     * Has no activity or user check, always shows the dialog, and parses one
     * ArrangeExerciseEntity.
     */
    public void doGetExerciseBookById(String ModelID,String exerciseId){
        TestNetEntity entity = new TestNetEntity(
                "根据ID获取练习册目录",
                getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                "GetExerciseBookById","post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ModelID",ModelID);
        jsonObject.addProperty("exerciseId",exerciseId);
        entity.setData(jsonObject);
        entity.setType(ArrangeExerciseEntity.class);
        new TestNetRecevier(currentActivity,entity).setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    /**
     * Sends the user's school ID with the market book ID and the module's app ID. The reply type
     * is one ArrangeHolidayTaskEntity, yet an empty reply still becomes "[]".
     */
    public void doGetHolidayHomeworkList(String marketBookID, boolean isShowDialog){
        if (currentActivity == null)
            return;
        if (iUser() == null || iUser().getUserID() == null)
            return;
        TestNetEntity entity = new TestNetEntity(
                "获取暑假作业列表",
                getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                ArrangeConstant.GetHolidayHomeworkList,"post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("SchoolID", iUser().getSchoolID());
        jsonObject.addProperty("MarketBookID", marketBookID);
        jsonObject.addProperty("AppID", moduleService().getAppId());
        entity.setData(jsonObject);
        entity.setType(new TypeToken<ArrangeHolidayTaskEntity>(){}.getType());
        new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String source) {
                ArrangeActionDo.this.onSuccess(this,getUrl(),"[]");
            }
        }.setShowDialog(isShowDialog)
                .setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }
    /**
     * Both IDs are ints, and ModelID decides the reply type set below.
     */
    public void doGetHolidayHomeworkItemDetail(int SingleHomeworkID,int ModelID,boolean isShowDialog){
        if (currentActivity == null)
            return;
        if (iUser() == null || iUser().getUserID() == null)
            return;
        TestNetEntity entity = new TestNetEntity(
                "获取暑假作业模块具体详情",
                getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                ArrangeConstant.GetHolidayHomeworkItemDetail,"post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("SingleHomeworkID", SingleHomeworkID);
        jsonObject.addProperty("ModelID", ModelID);
        entity.setData(jsonObject);
        // The response type depends on the module
        switch (ModelID+"") {
            // The int is turned into text so it can match String constants as case labels. ModelID
            // 19 becomes "19" and selects a list of ArrangeHolidayListenInfo. Likewise 13 gives
            // dub videos, 51 reader entries, 20 speak sub-modules and 24 exercise catalogues. Any
            // other ID, e.g. 12, sets no type.
            case ArrangeConstant.Model_Qupeiyin_Id:
                entity.setType(new TypeToken<List<ArrangeDubVideoInfo>>(){}.getType());
                break;
            case ArrangeConstant.Model_Reader_Id:
                entity.setType(new TypeToken<List<ArrangeHolidayReaderEntity>>(){}.getType());
                break;
            case ArrangeConstant.Model_Suishenting_Id:
                entity.setType(new TypeToken<List<ArrangeHolidayListenInfo>>(){}.getType());
                break;
            case ArrangeConstant.Model_Shuoshuokan_Id:
                entity.setType(new TypeToken<List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo>>(){}.getType());
                break;
            case ArrangeConstant.Model_Exercise_Id:
                entity.setType(new TypeToken<List<ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity>>(){}.getType());

        }
        if (ArrangeConstant.Model_Suishenting_Id.equals(ModelID + "")) {
            entity.setType(new TypeToken<List<ArrangeHolidayListenInfo>>(){}.getType());
        }else if (ArrangeConstant.Model_Exercise_Id.equals(ModelID + "")) {
            entity.setType(new TypeToken<List<ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity>>(){}.getType());
        }else if (ArrangeConstant.Model_Shuoshuokan_Id.equals(ModelID + "")) {
            entity.setType(new TypeToken<List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo>>(){}.getType());
        }
        new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String source) {
                ArrangeActionDo.this.onSuccess(this,getUrl(),"[]");
            }
        }.setShowDialog(isShowDialog)
                .setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }


    /**
     * Sends BookId and UserId with these capitalizations and parses a list of
     * OralExerciseResource. There is no activity or user guard, and the dialog is always shown.
     */
    public void doGetOralExerciseResource(String marketBookID){
        TestNetEntity entity = new TestNetEntity(
                "布置听说测试获取目录",
                getDefaultModuleAddress() + ArrangeConstant.DC_ACTIVE,
                "GetOralExerciseResource","post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("BookId", marketBookID);
        jsonObject.addProperty("UserId", iUser().getUserID());
        entity.setData(jsonObject);
        entity.setType(new TypeToken<List<OralExerciseResource>>(){}.getType());
        new TestNetRecevier(currentActivity,entity).setShowDialog(true).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false).setListener(this).run();


    }

    @Override
    public void onSuccess(AbstractNetRecevier recevier,String url, String data) {
        if (listener !=null)
            listener.onSuccess(recevier,url,data);
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier,String url, String data) {
        if (listener!=null)
            listener.onFailed(recevier,url,data);
    }
}
