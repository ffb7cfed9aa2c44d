/*
 * Builds and sends the module's POST requests: the end-of-term paper list, one paper's learning
 * report, and the coupon lookup for that report. Each request method checks its user id, packs
 * fields into a JsonObject, pairs it with a path from AssignmentConstant and a response class in a
 * TestNetEntity, then runs a TestNetRecevier whose listener is this object. onSuccess and onFailed
 * relay results to the listener given through setListener, so set it before starting a request.
 */
package com.king.sysclearning.english.sunnytask.assignment.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.king.sysclearning.english.sunnytask.assignment.entity.AssignmentParamEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.AssignmentYHMessageEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentListEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportAskForPopUPEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportAskForQuestionList;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsEntity;
import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

/**
 * AssignmentActionDo
 * 用于向服务器提交请求的方法类
 */
public class AssignmentActionDo extends SunnytaskBaseActionDo {
    /**
     * Receives every relayed result; while null, onSuccess and onFailed drop results silently.
     */
    NetSuccessFailedListener listener;
    Activity activity;
    /**
     * The activity is handed to each TestNetRecevier built by the request methods.
     */
    public AssignmentActionDo(Activity activity){
        this.activity = activity;
    }


    @Override
    public String getDefaultModuleAddress() {
        return "...".startsWith("http://")?"...":ModuleIPAddress;
    }

    @Override
    public String getModuleName() {
        return AssignmentConstant.MODULE_NAME;
    }


    /**
     * Returns this so a request can be chained, e.g. new
     * AssignmentActionDo(a).setListener(l).doEndAssignmentReportAction(q, true).
     */
    @Override
    public AssignmentActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     *  获取期末学习报告问卷列表
     * @param endAssignmentListEntity
     *          参数实体类
     * @param dialog
     *          是否显示网络加载等待dialog
     */
    public void doEndAssignmentListEntity(AssignmentParamEntity endAssignmentListEntity,final boolean dialog){
        // A missing user id ends the call with no request and no callback to the listener.
        if(endAssignmentListEntity.UserId==null) return;
        TestNetEntity             netEntity = new TestNetEntity("获取试卷列表", getDefaultModuleAddress() + AssignmentConstant.doEndAssignmentListEntity, "post");
        JsonObject obj = new JsonObject();
        // BookID is sent under the key OtherBookID; AppID comes from the inherited iDigitalBooks()
        // helper, and Version is the fixed PROTOV.
        obj.addProperty("OtherBookID", endAssignmentListEntity.BookID);
        obj.addProperty("UserId", endAssignmentListEntity.UserId);
        obj.addProperty("AppID", iDigitalBooks().getDigitalBookAppId());
        obj.addProperty("Version", AssignmentConstant.PROTOV);
        netEntity.setType(EndAssignmentListEntity.class);
        netEntity.setData(obj);

            // If the receiver reaches getDataNothing, the override feeds an empty JSON object into
            // getDataSuccess, so that case takes the success path.
            TestNetRecevier recevier = new TestNetRecevier(activity, netEntity) {
                protected void getDataNothing(String path) {
                    getDataSuccess("{}");
                }};
            recevier.setMonitor(false, "school/EndAssignmentListEntity.json");
            // With dialog true a DefaultDialogLoading is shown while the request runs; otherwise
            // none is.
            if (dialog) {
                recevier.setShowDialog(true);
                recevier.setLoadingDialog(new DefaultDialogLoading());
            }
            recevier.setDataWrap(false);
            // Results come back to this object's onSuccess/onFailed; setObj attaches the parameter
            // entity to the receiver.
            recevier.setListener(this);
            recevier.setObj(endAssignmentListEntity);
            recevier.run();


    }
    /**
     *  某试卷的学习报告
     * @param object
     *          参数实体类
     * @param dialog
     *          是否显示网络加载等待dialog
     */
    public void doEndAssignmentReportAction(EndAssignmentReportAskForQuestionList object,final boolean dialog){
                // Same null-id guard; this request sends only UserID and CatalogID, with no AppID
                // or Version.
                if (object.UserID == null) return;
                TestNetEntity             netEntity = new TestNetEntity("获取该试卷的学习报告", getDefaultModuleAddress() + AssignmentConstant.doEndAssignmentReportEntity, "post");
                JsonObject obj = new JsonObject();
                obj.addProperty("UserID", object.UserID);
                obj.addProperty("CatalogID", object.CatalogID);
                netEntity.setType(EndAssignmentReportsEntity.class);
                netEntity.setData(obj);

                    TestNetRecevier recevier = new TestNetRecevier(activity, netEntity) {
                        protected void getDataNothing(String path) {
                            getDataSuccess("{}");
                        }};
                    recevier.setMonitor(false, "fuction/learn/EndAssignmentReport.json");
                    if (dialog) {
                        recevier.setShowDialog(true);
                        recevier.setLoadingDialog(new DefaultDialogLoading());
                    }
                    recevier.setDataWrap(false);
                    recevier.setListener(this);
                    recevier.setObj(object);
                    recevier.run();
         }

    /**
     *      获取优惠券信息(期末学习报告使用)
     * @param object  参数对象
     */
    public void doGetYHMessage(EndAssignmentReportAskForPopUPEntity object){

        String UserID = object.UserID;

        String CourseID = object.CourseID;

        String TotalScore = object.TotalScore;

        String Version = object.Version;

        String AppId = object.AppId;



        // Only UserID is checked; the other four values are passed to addProperty as read, null or
        // not.
        if (UserID == null) return;
        TestNetEntity             netEntity = new TestNetEntity("期末学习报告-优惠券弹框 ：获取该用户的优惠券信息", getDefaultModuleAddress() + AssignmentConstant.doEndAssignmentReportPopUPEntity, "post");
        JsonObject obj = new JsonObject();
        obj.addProperty("UserID", UserID);
        obj.addProperty("CourseID", CourseID);
        obj.addProperty("TotalScore", TotalScore);
        obj.addProperty("Version", Version);
        obj.addProperty("AppId", AppId);
        netEntity.setType(AssignmentYHMessageEntity.class);
        netEntity.setData(obj);

        // Unlike the two requests above, this one shows no loading dialog, calls no setObj, and
        // passes true to setDataWrap.
        TestNetRecevier recevier = new TestNetRecevier(activity, netEntity) {
            protected void getDataNothing(String path) {
                getDataSuccess("{}");
            }};
        recevier.setMonitor(false, "fuction/learn/EndAssignmentReport.json");
        recevier.setDataWrap(true);
        recevier.setListener(this);
        recevier.run();
    }




    @Override
    public void onSuccess(AbstractNetRecevier netRecevier, String data,String netType) {
        if(listener!=null){
            listener.onSuccess(netRecevier,data,netType);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier netRecevier, String data,String netType) {
        if(listener!=null){
            listener.onFailed(netRecevier,data,netType);
        }
    }
}
