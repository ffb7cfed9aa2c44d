/*
 * Sends this module's network requests and passes the results to one listener chosen by the
 * caller. Each request method builds a TestNetEntity for the default module address plus
 * "/dc/active", names an action, posts a JsonObject body and sets the response type. It then runs
 * a TestNetRecevier with a loading dialog and this object as its listener. onSuccess and onFailed
 * pass results on only when a listener is set, so call setListener before sending a request.
 */
package com.zalrino.synstudy.english.function.exercise53.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zalrino.synstudy.english.function.exercise53.entity.Exercise53Entity;
import com.zalrino.synstudy.english.function.exercise53.entity.Exercise53UserDataEntity;
import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

public class Exercise53ActionDo extends FunctionBaseActionDo {
    /**
     * Taken once when the object is built and used as the activity for every receiver this object
     * creates.
     */
    protected Activity currentActivity = moduleService().currentActivity();

    @Override
    public Exercise53ActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public String getDefaultModuleAddress() {
        String dddd = "...";
        if (dddd.startsWith("http://")) {
            return dddd;
        }
        return ModuleIPAddress;
    }

    @Override
    public String getModuleName() {
        return Exercise53Constant.MODULE_NAME;
    }

    @Override
    public void onSuccess(AbstractNetRecevier recevier, String netName, String data) {
        // With no listener set, the result is dropped silently.
        if (listener != null) {
            listener.onSuccess(recevier, netName, data);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String netName, String data) {
        if (listener != null) {
            listener.onFailed(recevier, netName, data);
        }
    }

    /**
     * 获取53天天练的试卷数据
     */
    public void doGet53ExerciseBookById(String id) {
        // Action Get53ExerciseBookById; the body holds only exerciseId, and the response is typed
        // as Exercise53Entity.
        TestNetEntity testNetEntity = new TestNetEntity(
                "获取53天天练数据", this.getDefaultModuleAddress() + "/dc/active", "Get53ExerciseBookById", "post");
        JsonObject json = new JsonObject();
        json.addProperty("exerciseId", id);
        testNetEntity.setData(json);
        testNetEntity.setType(Exercise53Entity.class);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, testNetEntity);
        // Passing this as the listener sends results to onSuccess and onFailed above, which pass
        // them on to the caller's listener.
        recevier.setShowDialog(true).
                        setLoadingDialog(new DefaultDialogLoading()).
                        setDataWrap(false).
                        setListener(this).run();
    }

    /**
     * 根据ID 获取活动手册目录
     */
    public void doGetExerciseBookById(String id, String source) {
        // Action GetExerciseBookById; id is sent as ModelID and source as exerciseId.
        TestNetEntity testNetEntity = new TestNetEntity(
                "根据ID获取活动手册目录", this.getDefaultModuleAddress() + "/dc/active", "GetExerciseBookById", "post");
        JsonObject json = new JsonObject();
        json.addProperty("ModelID", id);
        json.addProperty("exerciseId", source);
        testNetEntity.setData(json);
        testNetEntity.setType(Exercise53Entity.class);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, testNetEntity);
        recevier.setShowDialog(true).
                        setLoadingDialog(new DefaultDialogLoading()).
                        setDataWrap(false).
                        setListener(this).run();
    }

    /**
     * 获取53天天练的成绩
     */
    public void doGet53StuCategory(String categoryId) {
        // Action Get53StuCategory; the current user's ID from iUser is added to the body, and the
        // response is typed as Exercise53UserDataEntity.
        TestNetEntity testNetEntity = new TestNetEntity(
                "获取53天天练成绩", this.getDefaultModuleAddress() + "/dc/active", "Get53StuCategory", "post");
        JsonObject json = new JsonObject();
        json.addProperty("CategoryID", categoryId);
        json.addProperty("UserID", this.iUser().getUserID());
        testNetEntity.setData(json);
        testNetEntity.setType(Exercise53UserDataEntity.class);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, testNetEntity);
        recevier.setShowDialog(true).
                        setLoadingDialog(new DefaultDialogLoading()).
                        setDataWrap(false).
                        setListener(this).run();
    }

    public void doGetStuCategory(String modelId, String categoryId) {
        // Action GetStuCategory sends ModelID, UserID and CategoryID, but unlike Get53StuCategory
        // it types the response as Exercise53Entity.
        TestNetEntity testNetEntity = new TestNetEntity(
                "获取试卷成绩", this.getDefaultModuleAddress() + "/dc/active", "GetStuCategory", "post");
        JsonObject json = new JsonObject();
        json.addProperty("ModelID", modelId);
        json.addProperty("UserID", this.iUser().getUserID());
        json.addProperty("CategoryID", categoryId);
        testNetEntity.setData(json);
        testNetEntity.setType(Exercise53Entity.class);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, testNetEntity);
        recevier.setShowDialog(true).
                        setLoadingDialog(new DefaultDialogLoading()).
                        setDataWrap(false).
                        setListener(this).run();
    }

    /**
     * 获取53天天练的任务数据
     */
    public void GetHomeWorkExercise(String MarketBookID, String ModuleName, String ModelID,
                                    String ParentModuleID, String SetHomeworkID, String SetHomeworkItemID) {
        // Action GetHomeWorkExercise; all six arguments go into the body under their own names,
        // along with the current user's ID.
        TestNetEntity testNetEntity = new TestNetEntity(
                "获取53天天练任务数据", this.getDefaultModuleAddress() + "/dc/active", "GetHomeWorkExercise", "post");
        JsonObject json = new JsonObject();
        json.addProperty("MarketBookID", MarketBookID);
        json.addProperty("ModuleName", ModuleName);
        json.addProperty("ModelID", ModelID);
        json.addProperty("ParentModuleID", ParentModuleID);
        json.addProperty("SetHomeworkID", SetHomeworkID);
        json.addProperty("SetHomeworkItemID", SetHomeworkItemID);
        json.addProperty("UserID", this.iUser().getUserID());
        testNetEntity.setData(json);
        testNetEntity.setType(Exercise53Entity.class);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, testNetEntity);
        recevier.setShowDialog(true)
                .setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(this)
                .run();
    }
}
