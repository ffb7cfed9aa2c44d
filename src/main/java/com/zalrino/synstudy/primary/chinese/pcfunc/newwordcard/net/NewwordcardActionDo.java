/*
 * Sends the new-word module's network requests and passes each result to one optional listener.
 * Each request method builds a "post" entity from the module address, the "dc/active" path and an
 * API method name. The JSON body carries the user ID and the three given ids. A receiver then
 * shows a loading dialog and reports back to this object's onSuccess and onFailed, which forward
 * to the listener from setListener. An empty response is reported as success with the content
 * "[]".
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity.NewWordInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

public class NewwordcardActionDo extends PcfuncBaseActionDo {
    /**
     * This is captured once at construction, so requests attach to the activity that was current
     * then, not at call time.
     */
    protected Activity currentActivity;

    public NewwordcardActionDo() {
        currentActivity = moduleService().currentActivity();
    }

    @Override
    public String getModuleName() {
        return NewwordcardConstant.MODULE_NAME;
    }

    @Override
    public String getDefaultModuleAddress() {
        if (NewwordcardConstant.MODULE_IP_ADRESS.startsWith("http://")) {
            return NewwordcardConstant.MODULE_IP_ADRESS;
        }
        return ModuleIPAddress;
    }

    @Override
    public NewwordcardActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void onSuccess(AbstractNetRecevier recevier, String tag, String content) {
        // With no listener set, the result is dropped.
        if (listener != null) {
            listener.onSuccess(recevier, tag, content);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String tag, String errorMsg) {
        if (listener != null) {
            listener.onFailed(recevier, tag, errorMsg);
        }
    }


    /**
     * 获取生词
     *
     * @param bookID 教材id
     */
    public void getNewWordList(String bookID, String catalogueId, String moduleID) {
        // Calls the MODULE_FUNCT method. The full URL is the module address followed directly by
        // "dc/active", with no separator added here.
        TestNetEntity entity = new TestNetEntity("获取生词",
                getDefaultModuleAddress() + NewwordcardConstant.MODULE_METHOD_VIDEO,
                NewwordcardConstant.MODULE_FUNCT, "post");
        JsonObject json = new JsonObject();
        json.addProperty("UserID", moduleService().iUser().getUserID());
        json.addProperty("catalogueId", catalogueId);
        json.addProperty("BookID", bookID);
        json.addProperty("moduleID", moduleID);
        entity.setData(json);
        // Declares NewWordInfo as the type the response is read into.
        entity.setType(new TypeToken<NewWordInfo>() {
        }.getType());
        TestNetRecevier reveiver = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String data) {
                NewwordcardActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        // Registers this object as the receiver's listener, so results come back through onSuccess
        // and onFailed above. run() starts the request.
        reveiver.setShowDialog(true).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    /**
     * 获取拼音
     *
     * @param bookID 教材id
     */
    public void getPinYinDatas(String bookID, String catalogueId, String moduleID) {
        // Same request as getNewWordList, except it calls the MODULE_FUNCT_PY method. The declared
        // response type is still NewWordInfo.
        TestNetEntity entity = new TestNetEntity("获取拼音",
                getDefaultModuleAddress() + NewwordcardConstant.MODULE_METHOD_VIDEO,
                NewwordcardConstant.MODULE_FUNCT_PY, "post");
        JsonObject json = new JsonObject();
        json.addProperty("UserID", moduleService().iUser().getUserID());
        json.addProperty("catalogueId", catalogueId);
        json.addProperty("BookID", bookID);
        json.addProperty("moduleID", moduleID);
        entity.setData(json);
        entity.setType(new TypeToken<NewWordInfo>() {
        }.getType());
        TestNetRecevier reveiver = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String data) {
                NewwordcardActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        reveiver.setShowDialog(true).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }
}
