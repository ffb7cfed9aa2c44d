/*
 * Builds and sends the read-recite module's network requests. Each request method first gives up
 * silently when no activity was captured. Otherwise it posts a JSON body naming one action to the
 * module address plus a UC or DC path, and sets the type the response is parsed into. It registers
 * this object as the receiver's listener, and onSuccess and onFailed then pass each result on to
 * the listener given through setListener. That listener must be set before a request is run, or
 * results are dropped.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net;

import static com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net.ReadreciteConstant.DC_ACTIVE;
import static com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net.ReadreciteConstant.MODULE_IP_ADRESS;
import static com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net.ReadreciteConstant.MODULE_NAME;
import static com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net.ReadreciteConstant.UC_ACTIVE;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteCatalogueInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteClassProductionInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteProductionInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteResourceInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.util.List;

/**
 * 与网络对接
 */

public class ReadreciteActionDo extends PcfuncBaseActionDo {
    /**
     * Captured once in the constructor, so every request from this object uses that activity. If
     * it was null, no request is ever sent.
     */
    protected Activity currentActivity;

    public ReadreciteActionDo() {
        currentActivity = moduleService().currentActivity();
    }

    @Override
    public String getDefaultModuleAddress() {
        if (MODULE_IP_ADRESS.startsWith("http://")) {
            return MODULE_IP_ADRESS;
        }
        return ModuleIPAddress;
    }

    @Override
    public ReadreciteActionDo setListener(NetSuccessFailedListener listener) {
        // Returning this allows chaining, as in new
        // ReadreciteActionDo().setListener(l).GetChineseReadBook(id, true).
        this.listener = listener;
        return this;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }


    /**
     * 获取课文资源数据
     */
    public void GetChineseReadBook(String catalogueId, boolean isDialog) {
        // No request is made and the listener gets no callback either way.
        if (currentActivity == null) {
            return;
        }
        // The URL is the module address followed directly by "uc/active", and the third argument
        // names the server action.
        TestNetEntity netEntity = new TestNetEntity(
                "获取课文资源数据",
                getDefaultModuleAddress() + UC_ACTIVE,
                "GetChineseReadBook", "post");
        final JsonObject jsonData = new JsonObject();
        jsonData.addProperty("UserID", iUser().getUserID());
        jsonData.addProperty("catalogueId", catalogueId);
        // The book id is read from iDigitalBooks() at call time, so it follows whichever book is
        // current.
        jsonData.addProperty("bookId", iDigitalBooks().getBookID());

        netEntity.setData(jsonData);
        // The response is parsed as a single ReadreciteResourceInfo rather than a list.
        netEntity.setType(ReadreciteResourceInfo.class);

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {

            @Override
            protected void getDataNothing(String url) {
                // An empty reply is still reported as a success, with an empty JSON object as the
                // body, so the listener always hears back. The list requests pass "[]" instead.
                ReadreciteActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        };
        recevier.setShowDialog(isDialog);
        recevier.setDataWrap(false);
        // The receiver reports to this object, and the overrides below forward to the external
        // listener.
        recevier.setListener(this);
        // run comes after all the setters, so the dialog, wrapping and listener settings are in
        // place before sending.
        recevier.run();
    }

    /**
     * 提交课文诵读用户数据
     */

    public void SubmitChineseReadUserData(String catalogueId, float videoTime, String path, double score
            , int recitePlay, int videoType, String evalResult, String videoTitle
            , boolean isDialog) {
        if (currentActivity == null) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity(
                "提交用户记录",
                getDefaultModuleAddress() + UC_ACTIVE,
                "SubmitChineseReadUserData", "post");
        final JsonObject jsonData = new JsonObject();
        jsonData.addProperty("UserID", iUser().getUserID());
        jsonData.addProperty("VideoFilePath", path);
        jsonData.addProperty("TotalScore", score);
        jsonData.addProperty("BookID", iDigitalBooks().getBookID());
        jsonData.addProperty("VideoNumber", recitePlay);
        jsonData.addProperty("VideoType", videoType);
        jsonData.addProperty("Evaluationtext", evalResult);
        jsonData.addProperty("VideoTime", videoTime);
        jsonData.addProperty("catalogueId", catalogueId);
        jsonData.addProperty("VideoTitle", videoTitle);
        // No response type is set for this submit, unlike the fetch requests.
        netEntity.setData(jsonData);

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {

            @Override
            protected void getDataNothing(String url) {
                ReadreciteActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        };
        recevier.setShowDialog(isDialog);
        recevier.setDataWrap(false);
        recevier.setListener(this);
        recevier.run();
    }

    /**
     * 获取课本内容列表数据
     */
    public void GetBookCatalogResources(boolean isDialog) {
        if (currentActivity == null) {
            return;
        }
        // This is the only request sent to the "dc/active" path; the others use "uc/active".
        TestNetEntity netEntity = new TestNetEntity(
                "获取课文列表数据",
                getDefaultModuleAddress() + DC_ACTIVE,
                "GetBookCatalogResources", "post");
        final JsonObject jsonData = new JsonObject();
        jsonData.addProperty("bookID", iDigitalBooks().getBookID());
        jsonData.addProperty("appID", moduleService().getAppId());

        netEntity.setData(jsonData);
        // An anonymous TypeToken subclass keeps the generic List<ReadreciteCatalogueInfo> type,
        // which a plain class literal cannot express.
        netEntity.setType(new TypeToken<List<ReadreciteCatalogueInfo>>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String url) {
                ReadreciteActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        };
        recevier.setShowDialog(isDialog);
        recevier.setDataWrap(false);
        recevier.setListener(this);
        recevier.run();
    }

    /**
     * 获取个人作品集
     */
    public void getMyChineseWorks(int pageCount, int pageSize, boolean isDialog) {
        if (currentActivity == null) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity(
                "获取个人作品集",
                getDefaultModuleAddress() + UC_ACTIVE,
                "GetMyChineseWorks", "post");
        final JsonObject jsonData = new JsonObject();
        // Both paging values go to the server exactly as the caller passes them, with no checks.
        jsonData.addProperty("pageCount", pageCount);
        jsonData.addProperty("pageSize", pageSize);
        jsonData.addProperty("UserID", iUser().getUserID());
        jsonData.addProperty("BookID", iDigitalBooks().getBookID());

        netEntity.setData(jsonData);
        netEntity.setType(new TypeToken<List<ReadreciteProductionInfo>>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String url) {
                ReadreciteActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        recevier.setShowDialog(isDialog);
        recevier.setDataWrap(false);
        recevier.setListener(this);
        recevier.run();
    }

    /**
     * 获取班级作品集
     */
    public void getChineseWorksListByClass(int pageIndex, int videoNumberOrdinal, int videoType, boolean isDialog) {
        if (currentActivity == null) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity(
                "获取班级作品",
                getDefaultModuleAddress() + UC_ACTIVE,
                "GetChineseWorksListByClass", "post");
        final JsonObject jsonData = new JsonObject();
        jsonData.addProperty("PageIndex", pageIndex);
        // The page size is fixed at 10, and callers choose only the page index.
        jsonData.addProperty("PageSize", 10);
        jsonData.addProperty("UserID", iUser().getUserID());
        jsonData.addProperty("VideoType", videoType);
        jsonData.addProperty("BookID", iDigitalBooks().getBookID());
        jsonData.addProperty("VideoNumber", videoNumberOrdinal);

        netEntity.setData(jsonData);
        netEntity.setType(new TypeToken<List<ReadreciteClassProductionInfo>>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String url) {
                ReadreciteActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        recevier.setShowDialog(isDialog);
        recevier.setDataWrap(false);
        recevier.setListener(this);
        recevier.run();
    }

    @Override
    public void onSuccess(AbstractNetRecevier netRecevier, String url, String response) {
        // With no listener set, the result is discarded.
        if (listener != null) {
            listener.onSuccess(netRecevier, url, response);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier netRecevier, String url, String errmsg) {
        if (listener != null) {
            // Failures are forwarded the same way, with the receiver's error message.
            listener.onFailed(netRecevier, url, errmsg);
        }
    }

}
