/*
 * Sends the dohomework module's POST requests and passes their results to one
 * NetSuccessFailedListener. Each public do method first checks for an Activity. It then builds a
 * TestNetEntity whose URL is the module address plus DC_ACTIVE, with a method name that selects
 * the call. It fills a JSON body, sets the type the response is parsed into, and runs a
 * TestNetRecevier. The receiver reports back to this object, and its onSuccess and onFailed pass
 * the result on to the listener, so setListener must be called before a request.
 */
package com.zalrino.synstudy.engtask.task.dohomework.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkClassRankEntity;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkMainEntity;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkWorkClassEntity;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkWorkOralEntity;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkWorksheetsEntity;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkWorksheetsReportEntity;
import com.zalrino.synstudy.engtask.task.support.TaskBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.util.ArrayList;

/**
 * 做作业模块接口
 */
public class DohomeworkActionDo extends TaskBaseActionDo {
    /**
     * The request method string, given as the last TestNetEntity argument in every call.
     */
    private static final String POST = "post";

    @Override
    public String getModuleName() {
        // This name and the one DohomeworkModuleService passes to its base class both come from
        // MODULE_NAME, so they stay equal.
        return DohomeworkConstant.MODULE_NAME;
    }

    /**
     * Returns ModuleIPAddress, the base address each request method joins with DC_ACTIVE to form
     * its URL.
     */
    @Override
    public String getDefaultModuleAddress() {
        if (!"".startsWith("http://")) {
            return ModuleIPAddress;
        } else {
            return "";
        }
    }

    /**
     * Only the constructor assigns this field; while it is null, every request method returns at
     * once and calls neither listener method.
     */
    private Activity currentActivity;

    public DohomeworkActionDo() {
        // The activity is read once, so an instance built while no activity is current stays
        // unable to send requests.
        currentActivity = moduleService().currentActivity();
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * DohomeworkActionDo().setListener(l).doGetClassRank(id); a later call replaces the earlier
     * listener.
     */
    @Override
    public DohomeworkActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier service, String url, String data) {
        // With no listener set, the result is dropped without notice; onFailed below behaves the
        // same.
        if (listener != null)
            listener.onSuccess(service, url, data);
    }

    @Override
    public void onFailed(AbstractNetRecevier service, String url, String message) {
        if (listener != null)
            listener.onFailed(service, url, message);
    }


    /**
     * 获取我的任务列表
     *
     * @param pageSize
     * @param pageIndex
     * @param UserID
     */
    public void doGetMyHomeworkList(String pageSize, String pageIndex, String UserID) {
        // Without an activity, no request is sent and neither callback fires.
        if (currentActivity == null) {
            return;
        }
        // The first argument is descriptive text; the URL is the module address plus DC_ACTIVE,
        // and the third argument names the server method.
        TestNetEntity testNetEntity = new TestNetEntity(
                "小学英语-获取我的任务-学生端",
                getDefaultModuleAddress() + DohomeworkConstant.DC_ACTIVE,
                DohomeworkConstant.GetMyHomeworkList,
                POST);
        JsonObject obj = new JsonObject();
        // Page size, page index and user ID are sent exactly as passed, as strings, with no range
        // or null check here.
        obj.addProperty("PageSize", pageSize);
        obj.addProperty("PageIndex", pageIndex);
        obj.addProperty("UserID", UserID);
        // Adds the app version read through AppUtils; this is the only request in the class that
        // sends it.
        obj.addProperty("VersionNumber", AppUtils.getVersion(currentActivity));
        testNetEntity.setData(obj);
        // A TypeToken subclass keeps the ArrayList element type at runtime, which a plain class
        // literal would lose, so the response can be built as ArrayList<DohomeworkMainEntity>.
        testNetEntity.setType(new TypeToken<ArrayList<DohomeworkMainEntity>>(){}.getType());
        // The chain turns the loading dialog off, calls setDataWrap(false), and sets this object
        // as the listener before run() starts the request.
        new TestNetRecevier(currentActivity, testNetEntity) {

            // A response with no data is still reported as success, with an empty string, so the
            // listener must accept "" as well as parsed data.
            @Override
            protected void getDataNothing(String data) {
                DohomeworkActionDo.this.onSuccess(this, getUrl(), "");
            }

        }.setShowDialog(false).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false).setListener(this).run();
    }

    /**
     * 获取我的任务清单
     *
     * @param UserID
     * @param SetHomeworkID
     */
    public void doGetMyhomeworkListing(String UserID, String SetHomeworkID) {
        if (currentActivity == null) {
            return;
        }
        TestNetEntity testNetEntity = new TestNetEntity(
                "小学英语-获取我的任务清单-学生端",
                getDefaultModuleAddress() + DohomeworkConstant.DC_ACTIVE,
                DohomeworkConstant.GetMyhomeworkListing,
                POST);
        JsonObject obj = new JsonObject();
        // The user ID comes from the caller here. The report, rank and oral requests instead read
        // it from iUser().
        obj.addProperty("UserID", UserID);
        obj.addProperty("SetHomeworkID", SetHomeworkID);
        testNetEntity.setData(obj);
        // The response is a single object, not a list, so a plain class literal is enough.
        testNetEntity.setType(DohomeworkWorksheetsEntity.class);
        new TestNetRecevier(currentActivity, testNetEntity) {

            @Override
            protected void getDataNothing(String data) {
                DohomeworkActionDo.this.onSuccess(this, getUrl(), "");
            }

        }.setShowDialog(false).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false).setListener(this).run();
    }

    /**
     * 任务报告（已完成）
     */
    public void doStudyHomeWorkReport(String SetHomeworkID, boolean isShowDialog) {
        // Same flow as the other requests. The only difference is that the caller decides whether
        // the loading dialog is shown.
        if (currentActivity == null) {
            return;
        }
        TestNetEntity testNetEntity = new TestNetEntity(
                "任务报告-已完成",
                getDefaultModuleAddress() + DohomeworkConstant.DC_ACTIVE,
                DohomeworkConstant.StudyHomeWorkReport,
                POST);
        JsonObject obj = new JsonObject();
        // The user ID is taken from iUser() rather than from a parameter.
        obj.addProperty("UserID", iUser().getUserID());
        obj.addProperty("SetHomeworkID", SetHomeworkID);
        testNetEntity.setData(obj);
        testNetEntity.setType(DohomeworkWorksheetsReportEntity.class);
        // isShowDialog is passed to setShowDialog; every other request in this class passes false.
        new TestNetRecevier(currentActivity, testNetEntity) {

            @Override
            protected void getDataNothing(String data) {
                DohomeworkActionDo.this.onSuccess(this, getUrl(), "");
            }

        }.setShowDialog(isShowDialog).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false).setListener(this).run();
    }

    /**
     * 报告页面班级完成情况
     *
     * @param SetHomeworkID
     */
    public void doGetStudyLists(String SetHomeworkID) {
        if (currentActivity == null) {
            return;
        }
        TestNetEntity testNetEntity = new TestNetEntity(
                "班级完成情况--右上角弹窗",
                getDefaultModuleAddress() + DohomeworkConstant.DC_ACTIVE,
                DohomeworkConstant.GetStudyLists,
                POST);
        JsonObject obj = new JsonObject();
        // Only SetHomeworkID is sent; no user ID goes with this request.
        obj.addProperty("SetHomeworkID", SetHomeworkID);
        testNetEntity.setData(obj);
        testNetEntity.setType(new TypeToken<ArrayList<DohomeworkWorkClassEntity>>(){}.getType());
        new TestNetRecevier(currentActivity, testNetEntity) {

            @Override
            protected void getDataNothing(String data) {
                DohomeworkActionDo.this.onSuccess(this, getUrl(), "");
            }

        }.setShowDialog(false).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false).setListener(this).run();
    }

    /**
     * 获取任务路完成报告班级排名
     *
     * @param SetHomeworkID
     */
    public void doGetClassRank(String SetHomeworkID) {
        if (currentActivity == null) {
            return;
        }
        TestNetEntity testNetEntity = new TestNetEntity(
                "获取任务路完成报告班级排名",
                getDefaultModuleAddress() + DohomeworkConstant.DC_ACTIVE,
                DohomeworkConstant.GetClassRank,
                POST);
        JsonObject obj = new JsonObject();
        // Like the report request, this takes the user ID from iUser().
        obj.addProperty("UserID", iUser().getUserID());
        obj.addProperty("SetHomeworkID", SetHomeworkID);
        testNetEntity.setData(obj);
        // Parsed as ArrayList<DohomeworkClassRankEntity>, with one entry per row of the ranking.
        testNetEntity.setType(new TypeToken<ArrayList<DohomeworkClassRankEntity>>(){}.getType());
        new TestNetRecevier(currentActivity, testNetEntity) {

            @Override
            protected void getDataNothing(String data) {
                DohomeworkActionDo.this.onSuccess(this, getUrl(), "");
            }

        }.setShowDialog(false).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false).setListener(this).run();
    }

    /**
     * 获取听说训练任务单个试卷信息
     *
     * @param SetHomeworkItemID
     * @param CategoryID
     */
    public void doGetOneOralCategory(String SetHomeworkItemID, String CategoryID) {
        if (currentActivity == null) {
            return;
        }
        // The method name is the literal "GetOneOralCategory" rather than a DohomeworkConstant
        // field, so renaming it means editing this call.
        TestNetEntity testNetEntity = new TestNetEntity(
                "获取听说训练任务单个试卷信息",
                getDefaultModuleAddress() + DohomeworkConstant.DC_ACTIVE,
                "GetOneOralCategory",
                POST);
        JsonObject obj = new JsonObject();
        obj.addProperty("UserID", iUser().getUserID());
        obj.addProperty("CategoryID", CategoryID);
        obj.addProperty("SetHomeworkItemID", SetHomeworkItemID);
        testNetEntity.setData(obj);
        // For a non-generic type, the TypeToken gives the same Type as
        // DohomeworkWorkOralEntity.class.
        testNetEntity.setType(new TypeToken<DohomeworkWorkOralEntity>(){}.getType());
        new TestNetRecevier(currentActivity, testNetEntity) {

            @Override
            protected void getDataNothing(String data) {
                DohomeworkActionDo.this.onSuccess(this, getUrl(), "");
            }

        }.setShowDialog(false).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false).setListener(this).run();
    }

}
