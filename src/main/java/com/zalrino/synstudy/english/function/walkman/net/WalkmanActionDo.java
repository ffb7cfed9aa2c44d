/*
 * Sends the walkman module's server requests. Each method builds a POST to the "/dc/active" path
 * of the module address, names a server method, and runs it through a TestNetRecevier with this
 * object as its listener. onSuccess and onFailed only forward to the listener passed to
 * setListener, so a result is seen only if that listener is set before run. List requests send a
 * form map and a TypeToken for parsing, while submit requests send a JSON body.
 */
package com.zalrino.synstudy.english.function.walkman.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanCatalogEntity;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanMP3ItemDataEntity;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WalkmanActionDo extends FunctionBaseActionDo {

    protected Activity activity;

    /**
     * Captures the activity that is current at construction time. Methods that check it for null
     * return without sending, and no callback fires.
     */
    public WalkmanActionDo() {
        this.activity = moduleService().currentActivity();
    }

    @Override
    public String getDefaultModuleAddress() {
        String str = "...";
        if (str.startsWith("http://"))
            return str;
        else
            return ModuleIPAddress;
    }

    @Override
    public String getModuleName() {
        return WalkmanConstant.MODULE_NAME;
    }

    @Override
    public WalkmanActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier recevier, String tag, String beanName) {
        if (listener != null)
            listener.onSuccess(recevier, tag, beanName);
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String tag, String message) {
        if (listener != null)
            listener.onFailed(recevier, tag, message);
    }


    /***
     * 首页获取英语资源链接
     * @param
     * @param hideLoadingDialog 默认true 显示加载框 false 不显示
     */
    public void doGetEnglishResource(String dictionaryId, String userClass,String type,boolean hideLoadingDialog) {
        // The moduleID parameter is taken from the userClass argument. The hideLoadingDialog value
        // goes straight to setShowDialog, so true shows the dialog. Responses are cached for
        // 86400000 ms, which is one day.
        TestNetEntity netEntity = new TestNetEntity("资源接口", getDefaultModuleAddress()
                + "/dc/active", "GetPrimaryEnglishResource", "post");
        Map<String, String> params = new HashMap<String, String>(6);
        params.put("bookId", dictionaryId);
        params.put("moduleID", userClass);
        params.put("type", type);
        netEntity.setMapData(params);
        netEntity.setType(new TypeToken<ArrayList<WalkmanMP3ItemDataEntity>>() {
        }.getType());
        // An empty response is reported as a success, with the URL as the tag and "[]" as the bean
        // name, instead of going to onFailed.
        new TestNetRecevier(activity, netEntity) {
            @Override
            protected void getDataNothing(String s) {
                WalkmanActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        }.setMonitor(false, "")
                .setShowDialog(hideLoadingDialog)
                .setCacheExpire(86400000L, false)
                .setDataWrap(false)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(this).run();
    }




    /*****
     * 获取课本目录
     *
     * @param
     * @return
     */
    public void doGetBookCatalog(String bookID) {
        // Fetches a book's catalogue tree as a list of WalkmanCatalogEntity, with no loading
        // dialog, and caches it for 7200000 ms (two hours).
        Map<String, String> params = new HashMap<String, String>(3);
        params.put("bookID", bookID);
        TestNetEntity netEntity = new TestNetEntity("获取课本目录", getDefaultModuleAddress()
                + "/dc/active", "GetBookCatalog", "post");
        netEntity.setMapData(params);
        netEntity.setType(new TypeToken<ArrayList<WalkmanCatalogEntity>>() {
        }.getType());
        new TestNetRecevier(activity, netEntity) {
            @Override
            protected void getDataNothing(String s) {
                WalkmanActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        }.setMonitor(false, "").setShowDialog(false)
                .setDataWrap(false).setCacheExpire(7200000L, false).
                setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }


    /**
     * 获取课本解密秘钥
     */
    public void getBookSecretKey(String bookId, boolean hideLoadingDialog) {
        if (activity == null) return;
        TestNetEntity netEntity = new TestNetEntity("获取课本解密秘钥",
                getDefaultModuleAddress() + "/dc/active",
                "GetBookSecretKey", "post");
        JsonObject data = new JsonObject();
        data.addProperty("bookId", bookId);
        netEntity.setData(data);
        // Uses the application context instead of the activity and overrides no empty-data
        // handler. The key response is cached for 3600000 ms, which is one hour.
        new TestNetRecevier(activity.getApplicationContext(), netEntity)
                .setShowDialog(hideLoadingDialog)
                .setLoadingDialog(new DefaultDialogLoading())
                .setCacheExpire(3600000L, false)
                .setDataWrap(false).setListener(this).run();
    }

    /**
     * 插入用户听用户数据
     */
    public void doInsertWalkmanInfo(String setHomeworkId,
                                    String setHomeworkItemId,
                                    String seconds,
                                    String doTimes) {
        if (activity == null) return;
        TestNetEntity netEntity = new TestNetEntity("插入随身听用户数据",
                getDefaultModuleAddress() + "/dc/active",
                "InsertWalkmanInfo", "post");
        // Score, AvgScore and IsCompleteByModule are fixed values, and AvgSeconds repeats Seconds.
        JsonObject data = new JsonObject();
        data.addProperty("SetHomeworkID", setHomeworkId);//String
        data.addProperty("SetHomeworkItemID", setHomeworkItemId);//String
        data.addProperty("Seconds", seconds);
        data.addProperty("DoTimes", doTimes);
        data.addProperty("Score", "100.00");//暂时固定为100
        data.addProperty("AvgScore", "100.00");//暂时固定为100
        data.addProperty("IsCompleteByModule", "1");//String 暂时固定为1
        data.addProperty("AvgSeconds", seconds);//String
        data.addProperty("UserID", iUser().getUserID());//String
        netEntity.setData(data);
        // Unlike the other submit requests, this one shows a loading dialog while it runs.
        new TestNetRecevier(activity, netEntity) {
            @Override
            protected void getDataNothing(String s) {
                WalkmanActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        }.setShowDialog(true)
                .setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false).setListener(this).run();
    }

    /**
     * 上传学习状况  纯跟读  纯点读 专用
     */
    public void upSelfStudyMsg(String moduleID, String userID, String marketBookID, String selfLearnStarState, String marketBookCatalogID) {
        TestNetEntity netEntity = new TestNetEntity("提交模块星钻状态接口",
                getDefaultModuleAddress() + "/dc/active",
                "InsertSelfLearnStarRecords", "post");
        JsonObject data = new JsonObject();
        data.addProperty("UserID", userID);
        data.addProperty("MarketBookID", marketBookID);
        data.addProperty("MarketBookCatalogID", marketBookCatalogID);
        data.addProperty("ModuleID", moduleID);
        data.addProperty("SelfLearnStarState", selfLearnStarState);
        netEntity.setData(data);
        // The receiver is configured step by step, with no loading dialog and no empty-data
        // override, so an empty response goes through the receiver's default handling.
        TestNetRecevier recevier = new TestNetRecevier(activity, netEntity);
        recevier.setShowDialog(false);
        recevier.setDataWrap(false);
        recevier.setListener(this);
        recevier.run();

    }

    /**
     * 暑假作业随时听
     * 获取普通课本数据
     *
     * @param bookId
     * @param
     * @param
     */
    public void GetHolidayListeningResource(String bookId, String moduleID, String type, String setHomeworkItemId, String setHomeworkId) {
        // Adds the logged-in user's ID to the form parameters. The response is parsed as a list of
        // WalkmanHolidayEntity items.
        TestNetEntity netEntity = new TestNetEntity("暑假作业随时听资源", getDefaultModuleAddress()
                + "/dc/active", "GetHolidayListeningResource", "post");
        Map<String, String> params = new HashMap<String, String>(6);
        params.put("bookId", bookId);
        params.put("moduleID", moduleID);
        params.put("type", type);
        params.put("SetHomeworkItemID", setHomeworkItemId);
        params.put("SetHomeworkID", setHomeworkId);
        params.put("UserId", iUser().getUserID());
        netEntity.setMapData(params);
        netEntity.setType(new TypeToken<ArrayList<WalkmanCatalogEntity.WalkmanHolidayEntity>>() {
        }.getType());
        new TestNetRecevier(activity, netEntity) {
            @Override
            protected void getDataNothing(String s) {
                WalkmanActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        }.setMonitor(false, "")
                .setShowDialog(false)
                .setDataWrap(false)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(this).run();
    }


    /**
     * 暑假作业 配套绘本部分的配置
     *
     * @param setHomeworkId     作业ID
     * @param setHomeworkItemId 作业子ID
     * @param seconds           累计提交的时间
     */
    public void doInsertHolidayInfo(String setHomeworkId, String setHomeworkItemId, String seconds, String doTimes, int isCompleteByModule) {
        // Builds the same body as doInsertWalkmanInfo but sends it to InsertBookReaderInfo with no
        // dialog. IsCompleteByModule comes from the argument as a string; for example, 0 becomes
        // "0".
        if (activity == null) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity("暑假作业 配套绘本提交",
                getDefaultModuleAddress() + "/dc/active",
                "InsertBookReaderInfo", "post");
        JsonObject data = new JsonObject();
        data.addProperty("SetHomeworkID", setHomeworkId);//String
        data.addProperty("SetHomeworkItemID", setHomeworkItemId);//String
        data.addProperty("Seconds", seconds);
        data.addProperty("DoTimes", doTimes);
        data.addProperty("Score", "100.00");//暂时固定为100
        data.addProperty("AvgScore", "100.00");//暂时固定为100
        data.addProperty("IsCompleteByModule", isCompleteByModule + "");//String
        data.addProperty("AvgSeconds", seconds);//String
        data.addProperty("UserID", iUser().getUserID());//String
        netEntity.setData(data);
        new TestNetRecevier(activity, netEntity) {
            @Override
            protected void getDataNothing(String s) {
                WalkmanActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        }.setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

}
