/*
 * Sends the point-reading module's network requests: the free-trial range, the chapter catalogue
 * of a book, and a star-state record. Each request builds a TestNetEntity from a label, a URL, a
 * method and a JSON body, wraps it in a TestNetRecevier bound to the current activity, registers
 * this object as that receiver's listener and runs it. onSuccess and onFailed then pass the result
 * on to the one listener set through setListener. Set that listener before starting a request,
 * because results that arrive while it is null are dropped.
 */
package com.zalrino.english.youxue.xypointread.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleService;
import com.zalrino.english.youxue.xypointread.entity.XypointreadCatalogueInfor;
import com.zalrino.english.youxue.xypointread.entity.XypointreadFreeRange;
import com.zalrino.english.youxue.xypointread.logic.XypointreadModuleService;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

import java.util.List;

public class XypointreadActionDo extends CylafenCoreActionDo {
    /**
     * Captured once when the object is built; the free-range and catalogue requests return
     * silently when it is null.
     */
    protected Activity currentActivity = moduleService().currentActivity();
    protected NetSuccessFailedListener listener;

    @Override
    public String getDefaultModuleAddress() {
        if (XypointreadConstant.MODULE_IP_ADRESS.startsWith("http://")) {
            return XypointreadConstant.MODULE_IP_ADRESS;
        } else {
            return ModuleIPAddress;
        }
    }

    @Override
    public String getModuleName() {
        return XypointreadConstant.MODULE_NAME;
    }

    @Override
    public XypointreadActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;

        return this;
    }

    /**
     * 获取点读免费试用范围
     */
    public void getPointReadFreeRange(boolean showLoadingDialog) {
        if (currentActivity == null) {
            return;
        }
        // Posts the digital book's AppID to SetEbookConfig and has the response parsed as one
        // XypointreadFreeRange.
        TestNetEntity entity = new TestNetEntity("获取免费试用范围", getDefaultModuleAddress()
                + XypointreadConstant.SetEbookConfig, "post");
        JsonObject obj = new JsonObject();
        obj.addProperty("AppID", XypointreadModuleService.getInstance().iDigitalBooks().getDigitalBookAppId());
        entity.setData(obj);
        entity.setType(new TypeToken<XypointreadFreeRange>() {
        }.getType());
        TestNetRecevier netReceiver = new TestNetRecevier(currentActivity, entity);
        netReceiver.setShowDialog(showLoadingDialog);
        netReceiver.setLoadingDialog(new DefaultDialogLoading());
        netReceiver.setDataWrap(true);
        netReceiver.setListener(this);
        netReceiver.run();
    }

    /**
     * 获取章节目录
     */
    public void getCatalogueListByBookId(String bookId, boolean showLoadingDialog) {
        if (currentActivity == null) {
            return;
        }
        TestNetEntity entity = new TestNetEntity("用书本id获取目录列表", getDefaultModuleAddress()
                + XypointreadConstant.GetCatalogueLists, "post");
        JsonObject obj = new JsonObject();
        obj.addProperty("BookID", bookId);
        entity.setData(obj);
        entity.setType(new TypeToken<List<XypointreadCatalogueInfor>>() {
        }.getType());
        // When the receiver reports that no data came back, this override reports a success whose
        // body is "[]", so the listener gets an empty catalogue list through onSuccess and not the
        // receiver's default handling.
        TestNetRecevier netReceiver = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String errorMessage) {
                XypointreadActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        netReceiver.setShowDialog(showLoadingDialog);
        netReceiver.setLoadingDialog(new DefaultDialogLoading());
        netReceiver.setDataWrap(true);
        netReceiver.setListener(this);
        netReceiver.run();
    }

    @Override
    public void onSuccess(AbstractNetRecevier netRecevier, String url, String object) {
        // With no listener set, the result is discarded.
        if (listener != null) {
            listener.onSuccess(netRecevier, url, object);
        }

    }

    @Override
    public void onFailed(AbstractNetRecevier netRecevier, String url, String object) {
        if (listener != null) {
            listener.onFailed(netRecevier, url, object);
        }
    }

    /**
     * 提交模块星钻状态
     */
    public void upSelfStudyMsg(String moduleId, String userID, String bookId, String sta, String chapter) {
        // The base URL comes from the main-list module's self-study address, not from
        // getDefaultModuleAddress. Unlike the other two requests, this one does not check
        // currentActivity for null.
        String url = XymainlistModuleService.getInstance().getSelfStudyIpInfo();
        TestNetEntity entity = new TestNetEntity("提交模块星钻状态接口", url + XypointreadConstant.DC_ACTIVE,
                "InsertSelfLearnStarRecords", "post");
        JsonObject obj = new JsonObject();
        obj.addProperty("UserID", userID);
        obj.addProperty("MarketBookID", bookId);
        obj.addProperty("MarketBookCatalogID", chapter);
        obj.addProperty("ModuleID", moduleId);
        obj.addProperty("SelfLearnStarState", sta);
        entity.setData(obj);
        TestNetRecevier netReceiver = new TestNetRecevier(currentActivity, entity);
        // Runs without a loading dialog and with data wrapping off.
        netReceiver.setShowDialog(false);
        netReceiver.setDataWrap(false);
        netReceiver.setListener(this);
        netReceiver.run();
    }
}
