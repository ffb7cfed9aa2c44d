/*
 * Sends the request that lists a textbook unit's animations and passes the result to one
 * registered NetSuccessFailedListener. getVideoList posts a JSON body through a TestNetRecevier,
 * which parses the reply as BookVideoData, shows a loading dialog and reports back to this object.
 * This object's onSuccess and onFailed then forward the result to the listener. The listener must
 * be set with setListener before the request, because results that arrive with no listener are
 * dropped.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.entity.BookVideoData;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

/**
 * 动画--请求网络
 */
public class BookvideoActionDo extends PcfuncBaseActionDo {
    /**
     * Read once when the object is built, so the request's dialog uses whichever activity was
     * current at that moment.
     */
    protected Activity currentActivity = moduleService().currentActivity();
    @Override
    public String getModuleName() {
        return BookvideoConstant.MODULE_NAME;
    }

    @Override
    public String getDefaultModuleAddress() {
        String mAddress = BookvideoConstant.MODULE_IP_ADRESS;
        if (mAddress.startsWith("http://")) return mAddress;
        return ModuleIPAddress;
    }

    @Override
    public BookvideoActionDo setListener(NetSuccessFailedListener listener) {
        // Returns this so the calls can be chained, as in setListener(l).getVideoList(...).
        this.listener = listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier recevier, String msg, String json) {
        if (listener != null)
            listener.onSuccess(recevier, msg, json);
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String msg, String json) {
        if (listener != null)
            listener.onFailed(recevier, msg, json);
    }

    /**
     * 根据单元id获取该单元下的动画
     */
    public void getVideoList(String BookID,String CatalogueID,int PageCount,String moduleid) {
        String msg = "获取语文课本动画";
        String apiURL = getDefaultModuleAddress() + BookvideoConstant.MODULE_METHOD_VIDEO;
        TestNetEntity entity = new TestNetEntity(msg, apiURL, "GetPrimaryChineseBookAnimation", "post");
        JsonObject data = new JsonObject();
        data.addProperty("UserID", moduleService().iUser().getUserID());
        data.addProperty("BookID", BookID);
        data.addProperty("catalogueId",CatalogueID);
        data.addProperty("pageCount",PageCount);
        // Page size is fixed at 10; only pageCount comes from the caller.
        data.addProperty("pageSize",10);
        data.addProperty("moduleID",moduleid);
        entity.setData(data);

        entity.setType(new TypeToken<BookVideoData>() {
        }.getType());

        // A reply with no data is turned into a success, with the request URL as msg and "[]" as
        // json, so listeners get an empty list instead of a failure.
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String msg) {
                BookvideoActionDo.this.onSuccess(this, getUrl(), "[]");

            }
        };
        // setListener(this) sends the outcome through onSuccess and onFailed above, which forward
        // it to the registered listener; run() starts the request with a loading dialog shown.
        recevier.setShowDialog(true)
                .setDataWrap(false)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(this)
                .run();
    }
}
