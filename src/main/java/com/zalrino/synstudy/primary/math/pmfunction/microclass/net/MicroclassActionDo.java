/*
 * Sends the micro-lesson video request and passes its outcome to a listener set through
 * setListener. The constructor takes the module's current activity, which then serves as the
 * context for the request and its loading dialog. getVideo builds a POST body from the current
 * user ID and the caller's book, catalogue, page and module values, then runs it with this object
 * as the receiver's listener. The request therefore comes back through onSuccess or onFailed here,
 * so setListener must be called before getVideo or the result is dropped.
 */
package com.zalrino.synstudy.primary.math.pmfunction.microclass.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.entity.MicroclassVideoInfo;
import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.lang.reflect.Type;

/**
 * 数学微课网络请求逻辑
 */

public class MicroclassActionDo extends PmfunctionBaseActionDo {

    // 当前上下文
    protected Activity currentActivity;

    /**
     * 构造
     */
    public MicroclassActionDo() {
        // The activity is read once here, so every later request from this instance uses it even
        // if the module's current activity changes.
        currentActivity = moduleService().currentActivity();
    }

    /**
     * @return 模块服务器地址
     */
    @Override
    public String getDefaultModuleAddress() {
        if (MicroclassConstant.MODULE_IP_ADRESS.startsWith("http://")) {
            return MicroclassConstant.MODULE_IP_ADRESS;
        } else {
            return ModuleIPAddress;
        }
    }

    @Override
    public MicroclassActionDo setListener(NetSuccessFailedListener listener) {
        // Returns this so the call can be chained, e.g. new
        // MicroclassActionDo().setListener(l).getVideo(...).
        this.listener = listener;
        return this;
    }

    /***
     * 网络请求成功
     *
     * @param recevier
     * @param url      辨识
     * @param result   返回的json
     */
    @Override
    public void onSuccess(AbstractNetRecevier recevier, String url, String result) {
        // With no listener set, the result is discarded without any error.
        if (listener != null) {
            listener.onSuccess(recevier, url, result);
        }
    }


    /***
     * 网络请求失败
     *
     * @param recevier
     * @param url    辨识
     * @param result 返回的json
     */
    @Override
    public void onFailed(AbstractNetRecevier recevier, String url, String result) {
        if (listener != null) {
            listener.onFailed(recevier, url, result);
        }
    }

    /**
     * 获取视频
     *
     * @param BookId
     * @param catalogueId
     */
    public void getVideo(String BookId, String catalogueId, int pageCount, String moduleID) {
        // The request URL is the module address followed by "dc/active", and the server method
        // name is "GetMathKnowledgeMicroCourse".
        TestNetEntity testNetEntity = new TestNetEntity(
                "获取数学微课",
                getDefaultModuleAddress() + MicroclassConstant.MODULE_METHOD_PATH,
                "GetMathKnowledgeMicroCourse",
                "post");
        // 添加参数
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserID", moduleService().iUser().getUserID());
        jsonObject.addProperty("BookID", BookId);
        jsonObject.addProperty("catalogueId", catalogueId);
        jsonObject.addProperty("pageCount", pageCount);
        // The page size is fixed at 10 items, and pageCount is sent exactly as the caller passes
        // it.
        jsonObject.addProperty("pageSize", 10);
        jsonObject.addProperty("moduleID", moduleID);
        testNetEntity.setData(jsonObject);
        // The parse type is a single MicroclassVideoInfo.
        Type type = new TypeToken<MicroclassVideoInfo>() {
        }.getType();
        testNetEntity.setType(type);
        // setListener(this) routes the receiver's callbacks into onSuccess and onFailed above, and
        // a loading dialog is shown while the request runs.
        new TestNetRecevier(currentActivity, testNetEntity) {

            /**
             * 如果返回data = nothing ，不解析
             * 并回调onSuccess()  当解析处理
             *
             * @param state
             */
            @Override
            protected void getDataNothing(String state) {
                // A response whose data is empty is reported as a success with the body "[]", so
                // callers handle it on the same path as a normal list.
                MicroclassActionDo.this.onSuccess(this, this.getUrl(), "[]");
            }
        }.setShowDialog(true).setDataWrap(false)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(this)
                .run();
    }

    @Override
    public String getModuleName() {
        return MicroclassConstant.MODULE_NAME;
    }
}
