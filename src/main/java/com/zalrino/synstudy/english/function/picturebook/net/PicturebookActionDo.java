/*
 * Sends the picture-book module's network requests and hands their results to one listener. Most
 * request methods build a TestNetEntity naming an action on the module's /dc/active endpoint, fill
 * a JSON body with request values such as user and app ids, register the type the reply should be
 * read as, and run a TestNetRecevier with this object as its listener. onSuccess and onFailed only
 * forward to the listener set through setListener, so that call must come before any request or
 * results are dropped. The constructor needs a current activity to take its application context
 * from.
 */
package com.zalrino.synstudy.english.function.picturebook.net;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.picturebook.entity.CourseEntity;
import com.zalrino.synstudy.english.function.picturebook.entity.PicturebookData;
import com.zalrino.synstudy.english.function.picturebook.entity.PicturebookVideoInfo;
import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.util.ArrayList;
import java.util.List;

public class PicturebookActionDo extends FunctionBaseActionDo {

    @Override
    public String getDefaultModuleAddress() {
        if (PicturebookConstant.MODULE_IP_ADRESS.startsWith("http://")){
            return PicturebookConstant.MODULE_IP_ADRESS;
        }
        return ModuleIPAddress;
    }
    /**
     * Returns this so a caller can chain it with a request, e.g. new
     * PicturebookActionDo().setListener(l).getBookCatalog().
     */
    @Override
    public PicturebookActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }
    protected Context context;

    public PicturebookActionDo() {
        // Taking the application context rather than the activity keeps the reference valid after
        // that activity closes; this line throws NullPointerException if moduleService() has no
        // current activity.
        context = moduleService().currentActivity().getApplicationContext();
    }

    @Override
    public void onSuccess(AbstractNetRecevier recevier, String actionName, String result) {
        // With no listener set, results are silently discarded.
        if (listener != null) {
            listener.onSuccess(recevier, actionName, result);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String actionName, String result) {
        if (listener != null) {
            listener.onFailed(recevier, actionName, result);
        }
    }

    @Override
    public String getModuleName() {
        return PicturebookConstant.MODULE_NAME;
    }

    /**
     * 获取绘本列表
     */
    public void getBookReaderList(String bookID) {
        // Every request except getCyTime returns without sending anything when no context was
        // captured, and no callback fires in that case.
        if (context == null) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity(
                " 获取教材对应绘本信息",
                getDefaultModuleAddress() + PicturebookConstant.DC_ACTIVE,
                "GetBookReaderList", "post");
        JsonObject object = new JsonObject();
        object.addProperty("BookID", bookID);
        object.addProperty("UserID",iUser().getUserID());
        object.addProperty("AppID",moduleService().getAppId());
        // AppType is always 1 here and in getHolidayReaderList.
        object.addProperty("AppType",1);
        netEntity.setData(object);
        netEntity.setType(new TypeToken<PicturebookData>() {
        }.getType());
        TestNetRecevier netRecevier = new TestNetRecevier(context, netEntity) {
            // When the receiver reports no data, listeners get onSuccess with an empty JSON array
            // and the receiver's URL in place of the action name, so code matching on actionName
            // must allow for that.
            @Override
            protected void getDataNothing(String url) {
                PicturebookActionDo.this.onSuccess(this, this.getUrl(), "[]");
            }
        };
        netRecevier.setDataWrap(false);
        netRecevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    /**
     * 跟据绘本Id获取图书信息,视频信息
     */
    public void getBookReaderInfo(String bookId, String readerId, String unitId, int isFree) {
        if (context == null) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity(
                "获取绘本信息以及视频信息",
                getDefaultModuleAddress() + PicturebookConstant.DC_ACTIVE,
                "GetBookReaderInfo", "post");
        JsonObject object = new JsonObject();
        object.addProperty("UserID",iUser().getUserID());
        object.addProperty("AppID",moduleService().getAppId());
        object.addProperty("BookID",bookId);
        // ReaderId and UnitId are sent as JSON strings, e.g. "12", while IsFree goes as a number.
        object.addProperty("ReaderId",readerId);
        object.addProperty("UnitId",unitId);
        object.addProperty("IsFree",isFree);
        netEntity.setData(object);
        netEntity.setType(new TypeToken<PicturebookVideoInfo>() {
        }.getType());
        // No getDataNothing override here, so an empty reply is handled by TestNetRecevier's own
        // behaviour rather than turned into [].
        TestNetRecevier netRecevier = new TestNetRecevier(context, netEntity);
        netRecevier.setDataWrap(false);
        netRecevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }


    /**
     * 获取书本列表
     */
    public void getBookCatalog() {
        if (context == null) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity(
                "获取书本列表",
                getDefaultModuleAddress() + PicturebookConstant.DC_ACTIVE,
                "GetBooks", "post");
        JsonObject object = new JsonObject();
        // This request uses lowercase classifyID and appID keys, unlike the capitalised keys of
        // the others, and takes the classify id from iDigitalBooks.
        object.addProperty("classifyID",iDigitalBooks().getDigitalClassifyID());
        object.addProperty("appID",moduleService().getAppId());
        netEntity.setType(new TypeToken<ArrayList<CourseEntity>>() {
        }.getType());
        netEntity.setData(object);
        TestNetRecevier netRecevier = new TestNetRecevier(context, netEntity) {
            @Override
            protected void getDataNothing(String url) {
                PicturebookActionDo.this.onSuccess(this, this.getUrl(), "[]");
            }
        };
        netRecevier.setShowDialog(false).setDataWrap(false).setListener(this).run();
    }
    /**
     * 获取 服务器cy时间
     */
    public void getCyTime() {
        // Unlike the others this is a GET to a full URL from PicturebookConstant, not the module
        // address, with no body and no result type.
        TestNetEntity netEntity = new TestNetEntity("获取读物相关视频信息", PicturebookConstant.MODULE_IP_CY_DATE, "get");
        TestNetRecevier netRecevier = new TestNetRecevier(context, netEntity) {
            @Override
            protected void getDataNothing(String url) {
                PicturebookActionDo.this.onSuccess(this, this.getUrl(), "[]");
            }
        };
        // It is the only request here that turns wrapping and origin data on; the rest call
        // setDataWrap(false).
        netRecevier.setDataWrap(true);
        netRecevier.setDataOrigin(true);
        netRecevier.setShowDialog( false).setListener(this).run();
    }
    /**
     * 获取暑期作业获取对应绘本
     */
    public void getHolidayReaderList(String bookID, String holidayId, String itemId) {
        if (context == null) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity(
                " 暑假作业获取对应绘本信息",
                getDefaultModuleAddress() + PicturebookConstant.DC_ACTIVE,
                "GetHolidayReaderList", "post");
        JsonObject object = new JsonObject();
        object.addProperty("BookID", bookID);
        object.addProperty("UserID",iUser().getUserID());
        object.addProperty("AppID",moduleService().getAppId());
        object.addProperty("AppType",1);
        object.addProperty("SetHomeworkID",holidayId);
        object.addProperty("SetHomeworkItemID",itemId);
        netEntity.setData(object);
        // The reply is read as a list of PicturebookVideoInfo, one per picture book.
        netEntity.setType(new TypeToken<List<PicturebookVideoInfo>>() {
        }.getType());
        TestNetRecevier netRecevier = new TestNetRecevier(context, netEntity) {
            @Override
            protected void getDataNothing(String url) {
                PicturebookActionDo.this.onSuccess(this, this.getUrl(), "[]");
            }
        };
        netRecevier.setDataWrap(false);
        netRecevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    /**
     * 暑假作业配套绘本提交
     */
    public void doInsertHolidayInfo(String holidayId, String itemId, String seconds,
                                        String doTimes, int isCompleteByModule) {
        if (context == null) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity("暑假作业 配套绘本提交",
                getDefaultModuleAddress() + PicturebookConstant.DC_ACTIVE,
                "InsertBookReaderInfo", "post");
        JsonObject object = new JsonObject();
        object.addProperty("SetHomeworkID", holidayId);
        object.addProperty("SetHomeworkItemID", itemId);
        object.addProperty("Seconds", seconds);
        object.addProperty("DoTimes", doTimes);
        // Score and AvgScore are always sent as 100.00, and AvgSeconds repeats Seconds, so only
        // time, count and completion vary per call.
        object.addProperty("Score", "100.00");
        object.addProperty("AvgScore", "100.00");
        // Concatenation turns the int into text, e.g. 1 becomes "1".
        object.addProperty("IsCompleteByModule", isCompleteByModule+"");
        object.addProperty("AvgSeconds", seconds);
        object.addProperty("UserID",iUser().getUserID());
        netEntity.setData(object);
        TestNetRecevier netRecevier = new TestNetRecevier(context, netEntity) {
            @Override
            protected void getDataNothing(String url) {
                PicturebookActionDo.this.onSuccess(this, this.getUrl(), "[]");
            }
        };
        // No result type is registered for this submission, unlike the fetch requests.
        netRecevier.setShowDialog( false)
                .setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(this)
                .run();
    }

}
