/*
 * Sends the dubbing competition's network requests: match info, user details, registration,
 * resources, dubbing submission, likes and single video detail. Each request method checks that an
 * activity was captured at construction, then builds a JSON body. It wraps the body in a
 * TestNetEntity posted to the module address plus DC_ACTIVE under a method name, and runs a
 * TestNetRecevier. Results come back through this object's onSuccess and onFailed to the listener
 * given to setListener, so the listener must be set before a request is started. A no-data
 * response is reported as a success carrying an empty JSON array or object.
 */
package com.zalrino.synstudy.english.function.dubcompetition.net;

import static com.zalrino.synstudy.english.function.dubcompetition.net.DubcompetitionConstant.DC_ACTIVE;
import static com.zalrino.synstudy.english.function.dubcompetition.net.DubcompetitionConstant.MODULE_IP_ADRESS;
import static com.zalrino.synstudy.english.function.dubcompetition.net.DubcompetitionConstant.MODULE_NAME;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionDubDetailInfo;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionMatchInfo;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionResourceInfo;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionUserInfo;
import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

public class DubcompetitionActionDo extends FunctionBaseActionDo {
    /**
     * Captured once in the constructor; if no activity is current then, every request method on
     * this instance returns without sending anything or calling the listener.
     */
    protected Activity currentActivity;

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public String getDefaultModuleAddress() {
        if(MODULE_IP_ADRESS.startsWith("http://"))
            return MODULE_IP_ADRESS;
        else
            return ModuleIPAddress;

    }

    public DubcompetitionActionDo() {
        currentActivity = moduleService().currentActivity();
    }

    @Override
    public DubcompetitionActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        // Returns this so calls can be chained, e.g. new
        // DubcompetitionActionDo().setListener(l).GetDubbingGameInfo().
        return this;
    }

    public void GetDubbingGameInfo() {
        if (currentActivity == null) {
            return;
        }
        TestNetEntity module = new TestNetEntity("获取比赛信息(报名状态)",
                getDefaultModuleAddress() + DC_ACTIVE, "GetDubbingGameInfo", "post");
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("UserID", iUser().getUserID());
        module.setData(requestParams);
        module.setType(DubcompetitionMatchInfo.class);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, module) {
            @Override
            protected void getDataNothing(String json) {
                // When the receiver reports no data, the listener still gets a success with "[]"
                // instead of no callback.
                DubcompetitionActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        recevier.setShowDialog(true);// 显示LoadingDialog
        recevier.setLoadingDialog(new DefaultDialogLoading());//也可以自己定义loading框
        recevier.setDataWrap(false);//设置不使用框架中持定的数据包装类，解析时候不在执行数据包装。直接开放是否包装
        // Results go to this object's onSuccess and onFailed, which forward them to the external
        // listener.
        recevier.setListener(this);//设置监听
        recevier.run();
    }

    public void GetStudentDetailsByUserID() {
        if (currentActivity == null) {
            return;
        }
        TestNetEntity module = new TestNetEntity("获取用户详细信息",
                getDefaultModuleAddress() + DC_ACTIVE, "GetStudentDetailsByUserID", "post");
        JsonObject requestParams = new JsonObject();
        // This request sends the key as "userID", unlike the "UserID" used by the other requests.
        requestParams.addProperty("userID", iUser().getUserID());
        module.setData(requestParams);
        module.setType(DubcompetitionUserInfo.class);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, module) {
            @Override
            protected void getDataNothing(String json) {
                DubcompetitionActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        recevier.setShowDialog(true);// 显示LoadingDialog
        recevier.setLoadingDialog(new DefaultDialogLoading());//也可以自己定义loading框
        recevier.setDataWrap(false);//设置不使用框架中持定的数据包装类，解析时候不在执行数据包装。直接开放是否包装
        recevier.setListener(this);//设置监听
        recevier.run();
    }

    public void RegisterDubbingGame(int gameId, String classId){
        if (currentActivity == null){
            return;
        }
        TestNetEntity module = new TestNetEntity("报名信息确认",
                getDefaultModuleAddress() + DC_ACTIVE, "RegisterDubbingGame", "post");
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("UserID", iUser().getUserID());
        requestParams.addProperty("DubbingGameID", gameId);
        requestParams.addProperty("ClassID", classId);

        // No response type is set for registration, unlike the other requests.
        module.setData(requestParams);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, module) {
            @Override
            protected void getDataNothing(String json) {
                DubcompetitionActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        recevier.setShowDialog(true);// 显示LoadingDialog
        recevier.setLoadingDialog(new DefaultDialogLoading());//也可以自己定义loading框
        recevier.setDataWrap(false);//设置不使用框架中持定的数据包装类，解析时候不在执行数据包装。直接开放是否包装
        recevier.setListener(this);//设置监听
        recevier.run();
    }

    public void GetDubbingGameResource(int gameId){
        // Also needs a current digital book, whose ID is sent as BookID; without one nothing is
        // sent and the listener is never called.
        if (currentActivity == null || iDigitalBooks() == null){
            return;
        }
        TestNetEntity module = new TestNetEntity("获取比赛资源",
                getDefaultModuleAddress() + DC_ACTIVE, "GetDubbingGameResource", "post");
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("UserID", iUser().getUserID());
        requestParams.addProperty("BookID", iDigitalBooks().getBookID());
        requestParams.addProperty("GameID", gameId);
        requestParams.addProperty("isVisitor", 0);
        module.setData(requestParams);
        module.setType(DubcompetitionResourceInfo.class);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, module) {
            @Override
            protected void getDataNothing(String json) {
                DubcompetitionActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        recevier.setShowDialog(true);// 显示LoadingDialog
        recevier.setLoadingDialog(new DefaultDialogLoading());//也可以自己定义loading框
        recevier.setDataWrap(false);//设置不使用框架中持定的数据包装类，解析时候不在执行数据包装。直接开放是否包装
        recevier.setListener(this);//设置监听
        recevier.run();
    }

    public void SubmitDubbingRecord(int dubbingGameId
            , DubcompetitionResourceInfo.UserVideosBean userVideosBean, String filePath){
        // Without a resource bean nothing is sent, so the listener gets no callback.
        if (currentActivity == null || userVideosBean == null){
            return;
        }
        TestNetEntity module = new TestNetEntity("提交配音",
                getDefaultModuleAddress() + DC_ACTIVE, "SubmitDubbingRecord", "post");
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("UserID", iUser().getUserID());
        requestParams.addProperty("ResourceID", userVideosBean.getResourceID());
        requestParams.addProperty("UserVideoUrl", filePath);
        requestParams.addProperty("DubbingGameID", dubbingGameId);
        // Whole-video score, sent next to the per-dialogue scores built below.
        requestParams.addProperty("DubbingScore", userVideosBean.getScore());

        // DialogueList holds one object per child dialogue with Num, Text, Score and a Words array
        // of {type, text, score}. For example, two dialogues, the first with three words, give a
        // list of length 2 whose first Words has 3 entries. A null children list sends an empty
        // DialogueList, and a null word list sends an empty Words array.
        JsonArray dialogueList = new JsonArray();
        if (userVideosBean.getChildren() !=null)
        for (int i = 0;i<userVideosBean.getChildren().size();i++){
            JsonObject list = new JsonObject();
            JsonArray words = new JsonArray();
            list.addProperty("Num",userVideosBean.getChildren().get(i).getDialogueNumber());
            list.addProperty("Text",userVideosBean.getChildren().get(i).getDialogueText());
            list.addProperty("Score",userVideosBean.getChildren().get(i).getScore());
            if (userVideosBean.getChildren().get(i).getWords() !=null) {
                for (int j = 0; j < userVideosBean.getChildren().get(i).getWords().size(); j++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", userVideosBean.getChildren().get(i).getWords().get(j).getType());
                    item.addProperty("text", userVideosBean.getChildren().get(i).getWords().get(j).getText());
                    item.addProperty("score", userVideosBean.getChildren().get(i).getWords().get(j).getScore());
                    words.add(item);
                }
            }
            list.add("Words",words);
            dialogueList.add(list);
        }
        requestParams.add("DialogueList",dialogueList);
        module.setData(requestParams);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, module) {
            @Override
            protected void getDataNothing(String json) {
                // The fallback here is the object "{}", where the first four requests use "[]".
                DubcompetitionActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        };
        // The submission runs in the background without a loading dialog.
        recevier.setShowDialog(false);// 不显示LoadingDialog
        recevier.setLoadingDialog(new DefaultDialogLoading());//也可以自己定义loading框
        recevier.setDataWrap(false);//设置不使用框架中持定的数据包装类，解析时候不在执行数据包装。直接开放是否包装
        recevier.setListener(this);//设置监听
        recevier.run();
    }

    //点赞
    public void DubbingGameVote(String userId, int gameId, int resourceId){
        if (currentActivity == null){
            return;
        }
        TestNetEntity module = new TestNetEntity("点赞",
                getDefaultModuleAddress() + DC_ACTIVE, "DubbingGameVote", "post");
        JsonObject requestParams = new JsonObject();
        // The user ID comes from the caller, not from the current user, so a like can name another
        // user's video.
        requestParams.addProperty("UserID", userId);
        requestParams.addProperty("gameID", gameId);
        requestParams.addProperty("resourceId", resourceId);
        module.setData(requestParams);
        module.setType(DubcompetitionResourceInfo.class);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, module) {
            @Override
            protected void getDataNothing(String json) {
                DubcompetitionActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        };
        recevier.setShowDialog(false);// 不显示LoadingDialog
        recevier.setLoadingDialog(new DefaultDialogLoading());//也可以自己定义loading框
        recevier.setDataWrap(false);//设置不使用框架中持定的数据包装类，解析时候不在执行数据包装。直接开放是否包装
        recevier.setListener(this);//设置监听
        recevier.run();
    }

    public void GetStuVideoDetail(String userId, int gameId, int resourceId,boolean isShowDialog){
        if (currentActivity == null){
            return;
        }
        TestNetEntity module = new TestNetEntity("获取单个视频配音记录",
                getDefaultModuleAddress() + DC_ACTIVE, "GetStuVideoDetail", "post");
        JsonObject requestParams = new JsonObject();
        // As with the like request, the caller supplies whose video is fetched.
        requestParams.addProperty("UserID", userId);
        requestParams.addProperty("gameID", gameId);
        requestParams.addProperty("resourceId", resourceId);
        module.setData(requestParams);
        module.setType(DubcompetitionDubDetailInfo.class);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, module) {
            @Override
            protected void getDataNothing(String json) {
                DubcompetitionActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        };
        recevier.setShowDialog(isShowDialog);// 是否显示LoadingDialog
        recevier.setLoadingDialog(new DefaultDialogLoading());//也可以自己定义loading框
        recevier.setDataWrap(false);//设置不使用框架中持定的数据包装类，解析时候不在执行数据包装。直接开放是否包装
        recevier.setListener(this);//设置监听
        recevier.run();
    }

    @Override
    public void onSuccess(AbstractNetRecevier recevier, String url, String content) {
        // With no listener set, success results are silently discarded.
        if (listener != null) {
            listener.onSuccess(recevier, url, content);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String url, String content) {
        // Failures are forwarded unchanged. Every request is built with the same URL, so the URL
        // alone does not show which request failed.
        if (listener != null) {
            listener.onFailed(recevier, url, content);
        }
    }
}
