/*
 * Sends the exercise module's requests: fetching the catalogue, the questions of a level, the
 * wrong answers, and uploading a result. Each method builds a POST TestNetEntity with a display
 * name, the module address plus the method path, and a remote method name. It then fills in
 * parameters and a result type, and runs a TestNetRecevier with this object as listener. Results
 * pass through onSuccess and onFailed to the listener given in setListener, so that must be set
 * before a request is sent. An empty response is reported as a success with the body "[]".
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseMainData;
import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExerciseActionDo extends PmfunctionBaseActionDo {
	/**
	 * Captured once, when the object is created. Requests show their dialogs on whichever activity
	 * was current at that time.
	 */
	protected Activity currentActivity= moduleService().currentActivity();


    @Override
    public String getDefaultModuleAddress() {

        return "...".startsWith("http://") ? "..." : ModuleIPAddress;

    }
    @Override
    public ExerciseActionDo setListener(NetSuccessFailedListener listener) {
        // Returns this so a request can be chained right after it, as in
        // setListener(l).getQuestions(...).
        this.listener = listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier recevier, String reqCode, String result) {
        // Without a listener the result is silently dropped.
        if (listener != null) {
            listener.onSuccess(recevier, reqCode, result);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String reqCode, String result) {
        if (listener != null) {
            listener.onFailed(recevier, reqCode, result);
        }
    }

    @Override
    public String getModuleName() {
        return ExerciseConstant.MODULE_NAME;
    }



    /**
     * 获取同步练习的题目列表资源
	 * @param bookId
	 */
	public void getDatas(String bookId,String type,String title) {
        // The type argument is sent as catalogueId and title as moduleID. The result type is
        // Object, so the listener parses the body itself.
        TestNetEntity entity = new TestNetEntity("获取同步练习资源",
                getDefaultModuleAddress() + ExerciseConstant.MODULE_METHOD_PATH,
                "GetMathKnowledgeMicroCourse", "post");
        JsonObject params=new JsonObject();
        params.addProperty("UserID",moduleService().iUser().getUserID());
        params.addProperty("BookID",bookId);
        params.addProperty("catalogueId",type);
        params.addProperty("moduleID",title);
        entity.setData(params);
        entity.setType(new TypeToken<Object>(){}.getType());
        new TestNetRecevier(currentActivity, entity){
            @Override
            protected void getDataNothing(String msg) {
                // No data is reported as success with "[]" and the receiver's URL as the request
                // code, so listeners must treat an empty array as a normal reply.
                ExerciseActionDo.this.onSuccess(this, getUrl(), "[]");
            }

        }.setShowDialog(true).setDataWrap(false).setListener(this).run();
	}
    /**
     * 获取同步练习的题目列表资源
     * */
    public void getQuestions(String bookId,String type,String levelId,String title) {
        // Same request as getDatas plus the level id as secondmoduleID. The reply is parsed as
        // ExerciseMainData.
        TestNetEntity entity = new TestNetEntity("获取同步练习资源",
                getDefaultModuleAddress() + ExerciseConstant.MODULE_METHOD_PATH,
                "GetSyncExerciseDetail", "post");
        JsonObject params=new JsonObject();
        params.addProperty("UserID",moduleService().iUser().getUserID());
        params.addProperty("BookID",bookId);
        params.addProperty("catalogueId",type);
        params.addProperty("secondmoduleID",levelId);
        params.addProperty("moduleID",title);
        entity.setData(params);
        entity.setType(new TypeToken<ExerciseMainData>(){}.getType());
        // Unlike the other requests, this one also turns off data encryption.
        new TestNetRecevier(currentActivity, entity){
            @Override
            protected void getDataNothing(String msg) {
                ExerciseActionDo.this.onSuccess(this, getUrl(), "[]");

            }

        }.setShowDialog(true).setDataWrap(false).setDataEncrypt(false).setListener(this).run();
    }


    /**
     * 获取做错的题目
     * @param bookId 书本id
     * @param catalogId	书本目录Id
	 * @param title 一级模块id
     */
    public void getErrQuestions(String bookId,String catalogId,String title){
        TestNetEntity entity = new TestNetEntity("获取错题",
                getDefaultModuleAddress() + ExerciseConstant.MODULE_METHOD_PATH,
                "GetSyncExerciseErrorRecord", "post");
        JsonObject params=new JsonObject();
        params.addProperty("UserID",moduleService().iUser().getUserID());
        params.addProperty("BookID",bookId);
        params.addProperty("catalogueId",catalogId);
        params.addProperty("moduleID",title);
        entity.setData(params);
        entity.setType(new TypeToken<ExerciseMainData>(){}.getType());
        // Uses DefaultDialogLoading as its loading dialog.
        new TestNetRecevier(currentActivity, entity){
            @Override
            protected void getDataNothing(String msg) {
                ExerciseActionDo.this.onSuccess(this, getUrl(), "[]");

            }

        }.setShowDialog(true).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }
    /**
     * 提交任务
     * @param bookId 书本id
     * @param score	分数
     * @param title 书本目录Id
     * @param list 提交信息
     */
    public void upLoadQuestion(String bookId,int score,String title,String secondId,List<Map> list,String moduleId){
        // The title argument is sent as catalogueId and moduleId as moduleID. The answered
        // questions go under QuestionIds as a list of maps.
        TestNetEntity entity = new TestNetEntity("上传任务",
                getDefaultModuleAddress() + ExerciseConstant.MODULE_METHOD_PATH,
                "UploadExerciseErrorRecord", "post");
        Map repMap=new HashMap();
        repMap.put("UserID",moduleService().iUser().getUserID());
        repMap.put("BookID",bookId);
        repMap.put("Score",score);
        repMap.put("catalogueId",title);
        repMap.put("secondmoduleID",secondId);
        repMap.put("moduleID",moduleId);
        repMap.put("QuestionIds",list);
        // The body is built as a HashMap rather than a JsonObject and is handed over as serialized
        // data.
        entity.setSerilData((Serializable) repMap);
        entity.setType(new TypeToken<ExerciseMainData>(){}.getType());
        new TestNetRecevier(currentActivity, entity){
            @Override
            protected void getDataNothing(String msg) {
                ExerciseActionDo.this.onSuccess(this, getUrl(), "[]");

            }

        }.setShowDialog(true).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }
}
