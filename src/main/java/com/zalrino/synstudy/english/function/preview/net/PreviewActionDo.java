/*
 * Sends the preview module's four POST requests to the module address plus "/dc/active". Each
 * request builds a JSON body with the current user's ID, wraps it in a TestNetEntity and runs a
 * TestNetRecevier. That receiver gets this object as its listener, and onSuccess and onFailed pass
 * each result on to the listener set through setListener. The resource request expects a
 * PreviewMainEntity; the other three expect a String.
 */
package com.zalrino.synstudy.english.function.preview.net;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.zalrino.synstudy.english.function.preview.entity.PreviewMainEntity;
import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

public class PreviewActionDo extends FunctionBaseActionDo {
    /**
     * Captured once at construction, so the two requests that use it run against the activity that
     * was current then, not at call time.
     */
    protected Activity currentActivity = moduleService().currentActivity();

    @Override
    public String getModuleName() {
        return PreviewConstant.MODULE_NAME;
    }

    @Override
    public String getDefaultModuleAddress() {

        String address = "...";
        if (address.startsWith("http://")) {
            return address;
        } else {
            return ModuleIPAddress;
        }
    }

    @Override
    public PreviewActionDo setListener(NetSuccessFailedListener listener) {
        // Returns this so a caller can set the listener and fire a request in one chained
        // expression.
        this.listener = listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier abstractNetRecevier, String result, String url) {
        // With no listener set, results are dropped without notice.
        if (listener != null) {
            listener.onSuccess(abstractNetRecevier, result, url);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier abstractNetRecevier, String result, String url) {
        if (listener != null) {
            listener.onFailed(abstractNetRecevier, result, url);
        }
    }

    /**
     * 获取预习信息
     */
    public void doGetPreviewEnglishResource(String catalogId, String moduleID,String excBookID) {
        // Asks for a catalogue's preview resources; the response type is PreviewMainEntity.
        TestNetEntity entity = new TestNetEntity("获取预习信息", getDefaultModuleAddress() + "/dc/active", "GetPreviewEnglishResource", "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserID", iUser().getUserID());
        jsonObject.addProperty("catalogueId", catalogId);
         // A null excBookID falls back to the current digital book's ID, so callers pass null to
         // use the open book.
         jsonObject.addProperty("BookID",excBookID==null?iDigitalBooks().getBookID():excBookID);
        jsonObject.addProperty("moduleID", moduleID);
        entity.setData(jsonObject);
        entity.setType(PreviewMainEntity.class);
        // No loading dialog is shown. Results are cached for 1000 * 60 * 1 = 60000 ms, one minute,
        // and this is the only request here that sets a cache expiry.
        new TestNetRecevier(currentActivity, entity)
                .setShowDialog(false)//加载框
                .setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setCacheExpire(1000 * 60 * 1, false)
                .setListener(this)
                .run();
    }

    /**
     * 预习解锁
     */
    public void doUserPreviewCatalogUnlock(String type, String catalogueId, String moduleID) {

        // Sends the unlock request; type is passed through as a string and the reply is read as a
        // String.
        TestNetEntity entity = new TestNetEntity("改变预习状态", getDefaultModuleAddress() + "/dc/active", "UserPreviewCatalogUnlock", "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserID", iUser().getUserID());
        jsonObject.addProperty("moduleID", moduleID);
        jsonObject.addProperty("catalogueId", catalogueId);
        jsonObject.addProperty("type", type);
        entity.setData(jsonObject);
        entity.setType(String.class);
        new TestNetRecevier(currentActivity, entity)
                .setShowDialog(false)//加载框
                .setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(this)
                .run();
    }

    /**
     * 记录预习时间
     * @param param SetHomeworkID, SetHomeworkItemID, Seconds
     */
    public void doInsertPreviewInfo(Context context, String... param) {
        // param needs at least three entries in the order SetHomeworkID, SetHomeworkItemID,
        // Seconds; fewer throws ArrayIndexOutOfBoundsException before any request is made.
        TestNetEntity entity = new TestNetEntity("提交预习作业时间", getDefaultModuleAddress() + "/dc/active", "InsertPreviewInfo", "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserID", iUser().getUserID());
        jsonObject.addProperty("SetHomeworkID", param[0]);
        jsonObject.addProperty("SetHomeworkItemID", param[1]);
        jsonObject.addProperty("Seconds", param[2]);
        entity.setData(jsonObject);
        entity.setType(String.class);
        // Uses the caller's context rather than the captured activity, and shows a loading dialog.
        new TestNetRecevier(context, entity)
                .setShowDialog(true)//加载框
                .setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(this)
                .run();
    }

    /**
     * 提交模块星钻状态
     * @param selfLearnStarState SelfLearnStarState
     * @param values             MarketBookID, MarketBookCatalogID, ModuleID
     */
    public void doInsertSelfLearnStarRecords(Context context, String selfLearnStarState, String... values) {
        // values needs at least three entries in the order MarketBookID, MarketBookCatalogID,
        // ModuleID; a shorter array throws before the request is built.
        TestNetEntity entity = new TestNetEntity("提交模块星钻状态接口", getDefaultModuleAddress() + "/dc/active", "InsertSelfLearnStarRecords", "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserID", iUser().getUserID());
        jsonObject.addProperty("MarketBookID", values[0]);
        jsonObject.addProperty("MarketBookCatalogID", values[1]);
        jsonObject.addProperty("ModuleID", values[2]);
        jsonObject.addProperty("SelfLearnStarState", selfLearnStarState);
        entity.setData(jsonObject);
        entity.setType(String.class);
        new TestNetRecevier(context, entity)
                .setShowDialog(true)//加载框
                .setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(this)
                .run();
    }


}
