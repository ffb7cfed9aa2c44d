/*
 * Builds and sends POST requests for unit reports: each public method packs its arguments into a
 * JSON body, names the API, sets the Gson type for the reply and runs a TestNetRecevier tied to
 * the activity captured at construction. Every call goes to /dc/active under
 * getDefaultModuleAddress and differs only in API name and body. Replies come back through
 * onSuccess and onFailed on this object, which pass them to the listener if one is set, so set it
 * before calling. The varargs methods index their arguments without checks, while the others
 * return silently when no activity was captured.
 */
package com.zalrino.synstudy.english.function.unitreports.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitBean;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitCardsBean;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitModuleItem;
import com.zalrino.synstudy.english.function.unitreports.entity.UniteReportInfoBean;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsGuideBean;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsNumberBean;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsStudentCatalogEntity;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsStudentReportEntity;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsStudentReportRepeatTypeEntity;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsStudentVideoListEntity;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.util.ArrayList;
import java.util.List;

public class UnitreportsActionDo extends FunctionBaseActionDo {
    /**
     * Captured once in the constructor and used both as the request context and as the null guard
     * in the methods with named parameters; a later change of current activity is not picked up.
     */
    protected Activity currentActivity;


    public UnitreportsActionDo() {
        // Read at construction time only, so create a new instance if requests must run against a
        // different activity.
        currentActivity=moduleService().currentActivity();
    }

    /**
     * Stores into the listener field inherited from the base class, with the same effect as the
     * no-arg constructor followed by setListener.
     */
    public UnitreportsActionDo( NetSuccessFailedListener listener) {
        this.listener = listener;
        currentActivity=moduleService().currentActivity();
    }

    @Override
    public String getDefaultModuleAddress() {
        if (UnitreportsConstant.MODULE_IP_ADRESS.startsWith("http://")) {
            return UnitreportsConstant.MODULE_IP_ADRESS;
        }
        return ModuleIPAddress;
    }

    @Override
    public  UnitreportsActionDo setListener(NetSuccessFailedListener listener){
        this.listener=listener;
        return this;
    }


    @Override
    public void onSuccess(AbstractNetRecevier callBack, String apiName, String apiAddress) {
        if(listener!=null){
            listener.onSuccess(callBack,apiName,apiAddress);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier callBack, String apiName, String apiAddress) {
        if(listener!=null){
            listener.onFailed(callBack,apiName,apiAddress);
        }
    }

    @Override
    public String getModuleName() {
        return UnitreportsConstant.MODULE_NAME;
    }

    /**
     * Each such constant is handed to the request entity as its API name, and since all methods
     * post to the same /dc/active path, this name is what tells the calls apart.
     */
    private final String GetSfLearnBookCatalog = "GetSfLearnBookCatalog";

    /**
     * 获取课本目录列表
     */
    public void doGetSfLearnBookCatalog(String... vars) {
        // vars must hold at least appid, userId and bookID in that order; fewer values throw
        // ArrayIndexOutOfBoundsException before anything is sent.
        TestNetEntity testNetEntity = new TestNetEntity("获取目录列表是否有报告", getDefaultModuleAddress() + "/dc/active", GetSfLearnBookCatalog, "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appid", vars[0]);
        jsonObject.addProperty("userId", vars[1]);
        jsonObject.addProperty("bookID", vars[2]);
        testNetEntity.setData(jsonObject);
        // The anonymous TypeToken subclass keeps the generic element type, so the JSON array is
        // parsed into a typed list rather than into raw maps.
        testNetEntity.setType(new TypeToken<ArrayList<UnitreportsStudentCatalogEntity>>() {}.getType());
        // Runs the request against the captured activity with this object as listener, so the
        // result reaches onSuccess or onFailed above.
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    private final String GetStuLearnReportRecords = "GetStuLearnReportRecords";

    /**
     * 获取个人报告数据
     */
    public void doGetStuLearnReportRecords(String... vars) {
        // Needs four positional values: appid, userId, bookID and catalogId.
        TestNetEntity testNetEntity = new TestNetEntity("获取个人报告数据", getDefaultModuleAddress() + "/dc/active", GetStuLearnReportRecords, "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appid", vars[0]);
        jsonObject.addProperty("userId", vars[1]);
        jsonObject.addProperty("bookID", vars[2]);
        jsonObject.addProperty("catalogId", vars[3]);
        testNetEntity.setData(jsonObject);
        // The reply is a single non-generic object, so a plain class literal is enough as the
        // parse type.
        testNetEntity.setType(UnitreportsStudentReportEntity.class);
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }


    private final String GetStuSpeakReportRecords = "GetStuSpeakReportRecords";

    /**
     * 获取个人报告说说看
     */
    public void doGetStuSpeakReportRecords(String... vars) {
        TestNetEntity testNetEntity = new TestNetEntity("获取个人报告说说看", getDefaultModuleAddress() + "/dc/active", GetStuSpeakReportRecords, "post");
        JsonObject jsonObject = new JsonObject();
        // JSON keys are case-sensitive and sent as written; this call uses appId and bookId,
        // unlike appid and bookID in the two calls above, so each must match what its own API
        // reads.
        jsonObject.addProperty("appId", vars[0]);
        jsonObject.addProperty("userId", vars[1]);
        jsonObject.addProperty("bookId", vars[2]);
        jsonObject.addProperty("catalogId", vars[3]);
        // Five positional values are needed here, and a missing moduleId fails with
        // ArrayIndexOutOfBoundsException.
        jsonObject.addProperty("moduleId", vars[4]);
        testNetEntity.setData(jsonObject);
        testNetEntity.setType(new TypeToken<ArrayList<UnitreportsStudentReportRepeatTypeEntity>>() {}.getType());
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }
    private final String GetStuDubbinReportRecords = "GetStuDubbinReportRecords";

    /**
     * 获取个人报告课本剧
     */
    public void doGetStuDubbinReportRecords(String... vars) {
        TestNetEntity testNetEntity = new TestNetEntity("获取个人报告课本剧", getDefaultModuleAddress() + "/dc/active", GetStuDubbinReportRecords, "post");
        JsonObject jsonObject = new JsonObject();
        // Mixes appId with bookID; the fifth positional value is moduleId.
        jsonObject.addProperty("appId", vars[0]);
        jsonObject.addProperty("userId", vars[1]);
        jsonObject.addProperty("bookID", vars[2]);
        jsonObject.addProperty("catalogId", vars[3]);
        jsonObject.addProperty("moduleId", vars[4]);
        testNetEntity.setData(jsonObject);
        testNetEntity.setType(new TypeToken<ArrayList<UnitreportsStudentVideoListEntity>>() {
        }.getType());
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }


    private final String GetAppGuidePage = "GetAppGuidePage";

    /**
     * 获取引导页
     */
    public void getAppGuidePage() {
        // With no captured activity the call returns without sending or notifying the listener, so
        // a caller waiting on a callback gets none.
        if(currentActivity==null){
            return;
        }
        TestNetEntity testNetEntity = new TestNetEntity("获取引导页", getDefaultModuleAddress() + "/dc/active", GetAppGuidePage, "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("GuidePageType", 1);
        jsonObject.addProperty("AppID", moduleService().getAppId());// 接口要求，appid
        jsonObject.addProperty("AppVersionNumber", AppUtils.getVersion(currentActivity));// 接口要求，apk版本号
        // AppTypes is 2 only when the user type string equals "26"; any other value, null
        // included, gives 1 because the literal is the receiver of equals.
        jsonObject.addProperty("AppTypes", "26".equals(iUser().getUserType()) ? 2 : 1); //学生1/老师2
        testNetEntity.setData(jsonObject);
        // Parsed as one guide object, not a list.
        testNetEntity.setType(new TypeToken<UnitreportsGuideBean>() {
        }.getType());
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    private final String GetTchBookCatalogInfo = "GetTchBookCatalogInfo";

    /**
     * 获取目录是否有报告
     * @param classId
     * @param marketBookId
     */
    public void getTchBookCatalogInfo(String classId, String marketBookId) {
        if(currentActivity==null){
            return;
        }
        TestNetEntity testNetEntity = new TestNetEntity("获取目录是否有报告", getDefaultModuleAddress() + "/dc/active", GetTchBookCatalogInfo, "post");
        JsonObject jsonObject = new JsonObject();
        // Sends only ClassID and MarketBookID, while the calls below also add AppID and a catalog
        // id.
        jsonObject.addProperty("ClassID", classId);
        jsonObject.addProperty("MarketBookID", marketBookId);
        testNetEntity.setData(jsonObject);
        // List<UnitBean> through TypeToken, so the reply is parsed as a JSON array.
        testNetEntity.setType(new TypeToken<List<UnitBean>>() {
        }.getType());
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    private final String GetTchParticipantsNumInfo = "GetTchParticipantsNumInfo";

    /**
     * 获取班级参与/完成人数
     * @param classId
     * @param marketBookId
     * @param marketBookCatalogId
     */
    public void getTchParticipantsNumInfo(String classId, String marketBookId,String marketBookCatalogId) {
        if(currentActivity==null){
            return;
        }
        TestNetEntity testNetEntity = new TestNetEntity("获取班级参与/完成人数", getDefaultModuleAddress() + "/dc/active", GetTchParticipantsNumInfo, "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ClassID", classId);
        jsonObject.addProperty("MarketBookID", marketBookId);
        jsonObject.addProperty("AppID", moduleService().getAppId());
        jsonObject.addProperty("MarketBookCatalogID", marketBookCatalogId);
        testNetEntity.setData(jsonObject);
        // Same body as getTchBasicsReportInfo, but parsed as one UnitreportsNumberBean object
        // instead of a list.
        testNetEntity.setType(new TypeToken<UnitreportsNumberBean>() {
        }.getType());
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }


    private final String GetTchBasicsReportInfo = "GetTchBasicsReportInfo";
    /**
     * 获取基础/扩展课完成情况
     * @param classId
     * @param marketBookId
     * @param marketBookCatalogId
     */
    public void getTchBasicsReportInfo(String classId, String marketBookId,String marketBookCatalogId) {
        if(currentActivity==null){
            return;
        }
        TestNetEntity testNetEntity = new TestNetEntity("获取基础/扩展课完成情况", getDefaultModuleAddress() + "/dc/active", GetTchBasicsReportInfo, "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ClassID", classId);
        jsonObject.addProperty("MarketBookID", marketBookId);
        jsonObject.addProperty("AppID", moduleService().getAppId());
        jsonObject.addProperty("MarketBookCatalogID", marketBookCatalogId);
        testNetEntity.setData(jsonObject);
        testNetEntity.setType(new TypeToken<List<UnitModuleItem>>() {
        }.getType());
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();

    }




    private final String GetTchClassReportCardsInfo = "GetTchClassReportCardsInfo";
    /**
     * 获取成绩单
     * @param classId
     * @param marketBookId
     * @param catalogId
     */
    public void getTchClassReportCardsInfo(String classId, String marketBookId,String catalogId) {
        if(currentActivity==null){
            return;
        }
        TestNetEntity testNetEntity = new TestNetEntity("获取成绩单", getDefaultModuleAddress() + "/dc/active", GetTchClassReportCardsInfo, "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ClassID", classId);
        // The catalogId parameter fills MarketBookCatalogID, the same key the methods above take
        // from marketBookCatalogId.
        jsonObject.addProperty("MarketBookCatalogID", catalogId);
        jsonObject.addProperty("MarketBookID", marketBookId);
        jsonObject.addProperty("AppID", moduleService().getAppId());
        testNetEntity.setData(jsonObject);
        testNetEntity.setType(new TypeToken<List<UnitCardsBean>>() {
        }.getType());
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();

    }

    private final String GetHearResourceReport = "GetHearResourceReport";
    /**
     * 获取说说看子模块成绩
     * @param classId
     * @param marketBookId
     * @param catalogId
     * @param moduleId
     */
    public void getHearResourceReport(String classId, String marketBookId,String catalogId,int moduleId) {
        if(currentActivity==null){
            return;
        }
        TestNetEntity testNetEntity = new TestNetEntity("获取说说看子模块成绩", getDefaultModuleAddress() + "/dc/active", GetHearResourceReport, "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ClassID", classId);
        jsonObject.addProperty("MarketBookCatalogID", catalogId);
        // moduleId goes out as a JSON string, e.g. 5 becomes "5", whereas GetReportModuleInfo
        // sends ModuleID as a number.
        jsonObject.addProperty("ModuleID", moduleId+"");
        jsonObject.addProperty("MarketBookID", marketBookId);
        jsonObject.addProperty("AppID", moduleService().getAppId());
        testNetEntity.setData(jsonObject);
        // Uses the same entity list type as doGetStuSpeakReportRecords.
        testNetEntity.setType(new TypeToken<ArrayList<UnitreportsStudentReportRepeatTypeEntity>>() {
        }.getType());
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();

    }

    private final String GetInterestDubbingReport = "GetInterestDubbingReport";

    /**
     * 获取趣配音子模块成绩
     * @param classId
     * @param marketBookId
     * @param catalogId
     * @param moduleId
     */
    public void getInterestDubbingReport(String classId, String marketBookId,String catalogId,int moduleId) {
        if(currentActivity==null){
            return;
        }

        TestNetEntity testNetEntity = new TestNetEntity("获取趣配音子模块成绩", getDefaultModuleAddress() + "/dc/active", GetInterestDubbingReport, "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ClassID", classId);
        jsonObject.addProperty("MarketBookCatalogID", catalogId);
        // Same string conversion of moduleId as getHearResourceReport; only the API name and the
        // video-list parse type differ.
        jsonObject.addProperty("ModuleID", moduleId+"");
        jsonObject.addProperty("MarketBookID", marketBookId);
        jsonObject.addProperty("AppID", moduleService().getAppId());
        testNetEntity.setData(jsonObject);
        testNetEntity.setType(new TypeToken<ArrayList<UnitreportsStudentVideoListEntity>>() {
        }.getType());
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();

    }


    private final String GetReportModuleInfo = "GetReportModuleInfo";

    /**
     * 获取模块报告详情
     * @param classId
     * @param marketBookCatalogId
     * @param moduleId
     * @param videoNumber
     */
    public void GetReportModuleInfo(String classId, String marketBookCatalogId, int moduleId,int videoNumber ) {
        if(currentActivity==null){
            return;
        }
        // GetReportModuleInfo here is the string field, not this method of the same name, because
        // Java keeps field and method names apart.
        TestNetEntity testNetEntity = new TestNetEntity("获取模块报告详情", getDefaultModuleAddress() + "/dc/active", GetReportModuleInfo, "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ClassID",classId);
        jsonObject.addProperty("MarketBookCatalogID", marketBookCatalogId);
        // ModuleID and VideoNumber go out as JSON numbers, and no MarketBookID is sent in this
        // call.
        jsonObject.addProperty("ModuleID", moduleId);
        jsonObject.addProperty("VideoNumber",videoNumber);
        jsonObject.addProperty("AppID",moduleService().getAppId());
        testNetEntity.setData(jsonObject);
        testNetEntity.setType(new TypeToken<List<UniteReportInfoBean>>() {
        }.getType());
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();

    }

}
