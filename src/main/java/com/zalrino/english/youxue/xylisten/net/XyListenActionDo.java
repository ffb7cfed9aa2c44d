/*
 * Builds and sends this module's network requests for one book and relays each result to a single
 * listener. Two POST calls send the book ID as a JSON body to endpoints under the module address.
 * A GET fetches pageConfigs.json from a given directory. Every receiver is registered with this
 * object as its listener, so responses arrive in onSuccess or onFailed and are passed to the
 * listener set through setListener. Set that listener before running a request, because results
 * arriving while it is null are dropped.
 */
package com.zalrino.english.youxue.xylisten.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zalrino.english.youxue.support.YouxueBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.io.File;

public class XyListenActionDo extends YouxueBaseActionDo {

    public XyListenActionDo(String bookId, Activity activity) {
        this.bookId = bookId;
        this.mActivity = activity;
    }

    Activity mActivity;
    String bookId;

    @Override
    public String getDefaultModuleAddress() {
        String netAddress = "...";
        if (netAddress.startsWith("http://")) {
            return netAddress;
        } else {
            return ModuleIPAddress;
        }
    }

    public void GetSuishentingResources(){

        // With a null or empty book ID no request is made and no callback ever fires.
        if (bookId != null && !bookId.equals("")) {
            TestNetEntity testNetEntity = new TestNetEntity("获取说说看的目录",
                    getDefaultModuleAddress() + "/api/YxHearResources/GetBookResources",
                    "post");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("BookID", bookId);
            testNetEntity.setData(jsonObject);
            TestNetRecevier testNetRecevier = (TestNetRecevier) new TestNetRecevier(
                    mActivity, testNetEntity).setShowDialog(false)
                    .setLoadingDialog(new DefaultDialogLoading())
                    .setListener(this);
            testNetRecevier.run();
        }

    }

    /**
     * Sends without checking the book ID, which goes into the body as given.
     */
    public void GetBookResources() {
        TestNetEntity testNetEntity = new TestNetEntity("获取课本目录",
                getDefaultModuleAddress() + "/Api/YxDataHand/GetCatalogueLists",
                "post");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("BookID", bookId);
        testNetEntity.setData(jsonObject);
        TestNetRecevier testNetRecevier = (TestNetRecevier) new TestNetRecevier(
                mActivity, testNetEntity).setShowDialog(false)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(this);
        testNetRecevier.run();
    }
    
    public void GetPageConfigsJson(String pageConfigsPathAndFileName) {

        // The argument is a directory; the fixed file name is appended using the platform
        // separator.
        TestNetEntity testNetEntityCatalogueInfo = new TestNetEntity("获取相关的json资源",
                pageConfigsPathAndFileName + File.separator + "pageConfigs.json",
                "get");

        TestNetRecevier testNetRecevierCatalogueInfo = new TestNetRecevier(
                mActivity, testNetEntityCatalogueInfo) {
            // When the receiver reports no data, an empty JSON array is delivered through the
            // normal success path, so the listener sees an empty list rather than a failure.
            @Override
            protected void getDataNothing(String modelCode) {
                XyListenActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        testNetRecevierCatalogueInfo.setMonitor(false,
                "platform/course/pageConfigsJson.json");
        testNetRecevierCatalogueInfo.setShowDialog(false)
                .setLoadingDialog(
                        new DefaultDialogLoading())
                .setDataOrigin(true)
                .setListener(this);
        testNetRecevierCatalogueInfo.run();
    }
    
    NetSuccessFailedListener listener;

    @Override
    public void onSuccess(AbstractNetRecevier netReceiver, String url,
                          String data) {
        if (listener != null) {
            listener.onSuccess(netReceiver, url, data);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier netReceiver, String url,
                         String data) {
        if (listener != null) {
            listener.onFailed(netReceiver, url, data);
        }
    }

    @Override
    public XyListenActionDo setListener(
            NetSuccessFailedListener listener) {
        this.listener = listener;

        return this;
    }

    @Override
    public String getModuleName() {
        return "xylisten";
    }

}
