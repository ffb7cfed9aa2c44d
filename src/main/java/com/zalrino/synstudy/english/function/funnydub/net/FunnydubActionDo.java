/*
 * Sends the funnydub module's server requests. Each do* method returns at once if no activity was
 * captured at construction. Otherwise it builds a POST TestNetEntity for the module address plus
 * DC_ACTIVE, with an action name and a body, usually sets the reply type, and runs a
 * TestNetRecevier on that activity. Receivers report to this object, whose onSuccess and onFailed
 * pass results to the one listener from setListener. Some requests read static FunnydubConstant
 * fields, which must be set first. A receiver that gets no data reports success with "[]" or "",
 * except the achievement request, which reports a failure.
 */
package com.zalrino.synstudy.english.function.funnydub.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubPublishedVideo;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubPublishedVideoDetail;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubPublishedVideoEntity;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubRankBean;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubUploadEntity;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubUtils;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 说明：内部逻辑处理
 */

public class FunnydubActionDo extends CylafenCoreActionDo {

    /**
     * Holds the caller's receiver for every request result. It stays null until setListener is
     * called, and while it is null all results are dropped.
     */
    protected NetSuccessFailedListener listener;
    /**
     * Gives the activity that receivers run on, and it is the null guard of every request. It is
     * captured once in the constructor, so a later change of the current activity is not picked up
     * by this object.
     */
    protected Activity currentActivity;

    public FunnydubActionDo() {
        currentActivity = moduleService().currentActivity();
    }

    @Override
    public String getDefaultModuleAddress() {
        String ip = "...";
        if (ip.startsWith("http://")) {
            return ip;
        } else {
            return ModuleIPAddress;
        }

    }

    @Override
    public FunnydubActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier recevier, String route, String msg) {
        // Each request run creates a new receiver, which is passed through here, so a listener
        // serving several requests can tell their results apart by the receiver.
        if (listener != null) {
            listener.onSuccess(recevier, route, msg);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String route, String info) {
        if (listener != null) {
            listener.onFailed(recevier, route, info);
        }
    }

    @Override
    public String getModuleName() {
        return FunnydubConstant.MODULE_NAME;
    }

    /**
     * 统一的获取趣配音模块视频信息列表
     *
     * @param bookID
     * @param firstTitleID
     * @param secondTitleID
     * @param firstModularID
     */
    public void doGetDubbingByCataId(String bookID, String firstTitleID, String secondTitleID, String firstModularID) {
        // When no activity was captured, nothing is sent and the listener is never called back.
        if (currentActivity == null) return;
        ///请求网络
        TestNetEntity entity = new TestNetEntity("获取趣配音模块视频信息列表", getDefaultModuleAddress() + FunnydubConstant.DC_ACTIVE, "GetDubbingByCataId", "post");
        JsonObject json = new JsonObject();
        json.addProperty("BookID", bookID);
        json.addProperty("FirstTitleID", firstTitleID);
        json.addProperty("SecondTitleID", secondTitleID);
        json.addProperty("FirstModularID", firstModularID);
        // UserID comes from the logged-in user, while APPVersionNumber is a fixed literal.
        json.addProperty("UserID", iUser().getUserID());
        json.addProperty("APPVersionNumber", "4.0.0");
        entity.setData(json);

        // The anonymous TypeToken subclass keeps the generic List<FunnydubVideoInfo> type at
        // runtime, so the reply can be parsed as a list.
        Type dataType = new TypeToken<List<FunnydubVideoInfo>>() {
        }.getType();
        entity.setType(dataType);
        TestNetRecevier testNetRecevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String s) {
                // With no data the listener still gets a success whose message is "[]", an empty
                // JSON array, which parses as an empty list.
                FunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        testNetRecevier.setShowDialog(true);
        testNetRecevier.setLoadingDialog(new DefaultDialogLoading());
        testNetRecevier.setDataWrap(false);
        // 1000 * 60 * 60 = 3,600,000, one hour in milliseconds, for how long a cached reply is
        // kept.
        testNetRecevier.setCacheExpire(1000 * 60 * 60, false);
        // Results come back to this object's onSuccess and onFailed, which forward them to
        // listener.
        testNetRecevier.setListener(this);
        testNetRecevier.run();
    }


    /**
     * 获取趣配音模块作业完成情况
     *
     */
    public void doGetHomeWorkDubbing() {
        // The homework IDs come from FunnydubConstant rather than from parameters, so they must be
        // assigned before this call.
        if (currentActivity == null) return;
        ///请求网络
        TestNetEntity entity = new TestNetEntity("子模块完成情况", getDefaultModuleAddress() + FunnydubConstant.DC_ACTIVE, "GetHomeWorkDubbing", "post");
        JsonObject json = new JsonObject();
        json.addProperty("UserID", iUser().getUserID());
        // ParentModuleID and MarketBookCatalogID use the SetParent* fields, the same ones
        // doInsertVideoInfo copies into the upload entity in self-study mode.
        json.addProperty("SetHomeworkID", FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkID);
        json.addProperty("ParentModuleID", FunnydubConstant.InsertVideoInfo_TAG_SetParentModuleID);
        json.addProperty("MarketBookCatalogID", FunnydubConstant.InsertVideoInfo_TAG_SetParentCatalogID);
        json.addProperty("APPVersionNumber", "4.0.0");
        entity.setData(json);
        Type dataType = new TypeToken<List<FunnydubVideoInfo>>() {
        }.getType();
        entity.setType(dataType);
        TestNetRecevier testNetRecevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String s) {
                FunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        testNetRecevier.setShowDialog(false);
        testNetRecevier.setDataWrap(false);
        testNetRecevier.setListener(this);
        testNetRecevier.run();
    }


    /**
     * 获取最新排行榜数据
     *
     * @param BookID
     * @param videoNumber
     * @param PageCount
     * @param PageIndex
     */
    public void doNewRankInfo(String BookID, String videoNumber, int PageCount, int PageIndex) {
        if (currentActivity == null) return;
        ///请求网络
        TestNetEntity entity = new TestNetEntity("获取最新排行榜", getDefaultModuleAddress() + FunnydubConstant.DC_ACTIVE, "NewRankInfo", "post");
        JsonObject json = new JsonObject();
        // PageCount and PageIndex go out as JSON numbers, while the IDs go out as strings.
        json.addProperty("PageCount", PageCount);
        json.addProperty("PageIndex", PageIndex);
        json.addProperty("BookId", BookID);
        // Unlike the school, class and excellent lists, the user ID here is the logged-in user,
        // not a parameter.
        json.addProperty("UserID", iUser().getUserID());
        json.addProperty("VideoNumber", videoNumber);
        entity.setData(json);
        Type dataType = new TypeToken<List<FunnydubRankBean>>() {
        }.getType();
        entity.setType(dataType);
        TestNetRecevier testNetRecevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String s) {
                FunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        testNetRecevier.setShowDialog(false);
        testNetRecevier.setLoadingDialog(new DefaultDialogLoading());
        testNetRecevier.setDataWrap(false);
        testNetRecevier.setCacheExpire(1000 * 60 * 60, false);
        testNetRecevier.setListener(this);
        testNetRecevier.run();
    }

    /**
     * 获取学校排行榜
     *
     * @param schoolID     学校id
     * @param BookID
     * @param videoNumber
     * @param PageCount
     * @param userID
     * @param PageIndex
     * @param showDialog
     */
    public void doSchoolRankList(String schoolID, String BookID, String videoNumber, int PageCount, String userID, int PageIndex, boolean showDialog) {
        // The body matches the class list except that SchoolId replaces ClassId. userID is the
        // caller's value, and showDialog lets the caller decide whether the loading dialog
        // appears.
        if (currentActivity == null) return;
        ///请求网络
        TestNetEntity entity = new TestNetEntity("获取校园排行榜", getDefaultModuleAddress() + FunnydubConstant.DC_ACTIVE, "SchoolRankInfo", "post");
        JsonObject json = new JsonObject();
        json.addProperty("PageCount", PageCount);
        json.addProperty("PageIndex", PageIndex);
        json.addProperty("SchoolId", schoolID);
        json.addProperty("BookId", BookID);
        json.addProperty("VideoNumber", videoNumber);
        json.addProperty("UserID", userID);
        entity.setData(json);
        TestNetRecevier testNetRecevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String s) {
                FunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        testNetRecevier.setShowDialog(showDialog);
        testNetRecevier.setLoadingDialog(new DefaultDialogLoading());
        testNetRecevier.setCacheExpire(1000 * 60 * 60, false);
        testNetRecevier.setDataWrap(false);
        testNetRecevier.setListener(this);
        testNetRecevier.run();
    }

    /**
     * 获取班级排行榜
     *
     * @param ClassID      班级id
     * @param BookID       书id
     * @param videoNumber
     * @param userID
     * @param PageCount
     * @param PageIndex
     * @param showDialog
     */
    public void doClassRankList(String ClassID, String BookID, String videoNumber, String userID, int PageCount, int PageIndex, boolean showDialog) {
        // The body has the same fields as the school list, with ClassId in place of SchoolId.
        if (currentActivity == null) return;
        ///请求网络
        TestNetEntity entity = new TestNetEntity("获取班级排行榜", getDefaultModuleAddress() + FunnydubConstant.DC_ACTIVE, "ClassRankInfo", "post");
        JsonObject json = new JsonObject();
        json.addProperty("PageCount", PageCount);
        json.addProperty("PageIndex", PageIndex);
        json.addProperty("ClassId", ClassID);
        json.addProperty("BookId", BookID);
        json.addProperty("VideoNumber", videoNumber);
        json.addProperty("UserID", userID);
        entity.setData(json);
        TestNetRecevier testNetRecevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String s) {
                FunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        testNetRecevier.setShowDialog(showDialog);
        testNetRecevier.setLoadingDialog(new DefaultDialogLoading());
        testNetRecevier.setCacheExpire(1000 * 60 * 60, false);
        testNetRecevier.setDataWrap(false);
        testNetRecevier.setListener(this);
        testNetRecevier.run();
    }

    /**
     * 获取优秀排行榜
     *
     * @param schoolID     学校id
     * @param BookID       书id
     * @param videoNumber
     * @param PageCount
     * @param userID
     * @param PageIndex
     * @param showDialog
     */
    public void doExcellentRankInfoList(String schoolID, String BookID, String videoNumber, int PageCount, String userID, int PageIndex, boolean showDialog) {
        if (currentActivity == null) return;
        ///请求网络
        TestNetEntity entity = new TestNetEntity("获取优秀榜", getDefaultModuleAddress() + FunnydubConstant.DC_ACTIVE, "ExcellentRankInfo", "post");
        JsonObject json = new JsonObject();
        json.addProperty("PageCount", PageCount);
        json.addProperty("PageIndex", PageIndex);
        // This is the only rank request that also sends the app ID, which it takes from the module
        // service singleton.
        json.addProperty("AppID", FunnydubModuleService.getInstance().moduleService().getAppId());
        json.addProperty("SchoolId", schoolID);
        json.addProperty("BookId", BookID);
        json.addProperty("VideoNumber", videoNumber);
        json.addProperty("UserID", userID);
        entity.setData(json);
        TestNetRecevier testNetRecevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String s) {
                FunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        testNetRecevier.setShowDialog(showDialog);
        testNetRecevier.setLoadingDialog(new DefaultDialogLoading());
        testNetRecevier.setCacheExpire(1000 * 60 * 60, false);
        testNetRecevier.setDataWrap(false);
        testNetRecevier.setListener(this);
        testNetRecevier.run();
    }

    /**
     * 上传后插入视频信息
     *
     * @param entity
     * @param videoLength
     */
    public void doInsertVideoInfo(FunnydubUploadEntity entity, String videoLength) {
        // Mutates the passed entity in place before sending it, so the caller sees the IDs and
        // star state chosen here.
        if (currentActivity == null) return;
        /**
         * 自学测评
         */
        if (FunnydubConstant.InsertVideoInfo_TAG_Type == 1) {
            entity.setFirstTitleID(FunnydubConstant.InsertVideoInfo_TAG_SetParentCatalogID);
            entity.setFirstModularID(FunnydubConstant.InsertVideoInfo_TAG_SetParentModuleID);
            // Type is sent as text, e.g. 1 becomes "1".
            entity.setType(FunnydubConstant.InsertVideoInfo_TAG_Type + "");
            entity.setSetHomeworkID(FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkID);
            entity.setSetHomeworkItemID(FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkItemID);
            entity.SelfLearnStarState = "0";
        } else {
            // In normal publishing the star state depends on isAllVideoCompleted(entity). If it is
            // true, a stored state of "1" becomes "2", and any other value, null included, becomes
            // "1". If it is false, the state is "0".
            if (FunnydubModuleService.getInstance().isAllVideoCompleted(entity)) {
                entity.SelfLearnStarState = FunnydubConstant.SelfLearnStarState;
                if ("1".equals(entity.SelfLearnStarState)) {
                    entity.SelfLearnStarState = "2";
                } else {
                    entity.SelfLearnStarState = "1";
                }
            } else {
                entity.SelfLearnStarState = "0";
            }
        }

        String SecondTitleID = FunnydubConstant.InsertVideoInfo_TAG_SecondTitleID;
        String FirstTagID = FunnydubConstant.InsertVideoInfo_TAG_FirstTitleID;
        // Only null falls back to FirstTitleID. The field defaults to "", and an empty string is
        // kept, so the second-level ID is used unless something sets it to null.
        String tagID = SecondTitleID == null ? FirstTagID : SecondTitleID;
        // These fields are set after the branch above, so they apply in both modes. MarketBookID
        // just mirrors the entity's own book ID.
        entity.MarketBookID = entity.getBookID();
        entity.MarketBookCatalogID = tagID;
        entity.ModuleID = FunnydubConstant.InsertVideoInfo_TAG_FirstModularID;
        TestNetEntity testEntity = new TestNetEntity("上传后插入视频信息", getDefaultModuleAddress() + FunnydubConstant.DC_ACTIVE, "InsertVideoInfo", "post");
        // The entity object itself becomes the request data instead of a hand-built JsonObject, so
        // all changes to it must be made before this line.
        testEntity.setSerilData(entity);
        TestNetRecevier testNetRecevier = new TestNetRecevier(currentActivity, testEntity) {

            @Override
            protected void getDataNothing(String s) {
                // Empty data counts as success with an empty message rather than "[]", and no
                // reply type is set for this request.
                FunnydubActionDo.this.onSuccess(this, getUrl(), "");
            }
        };
        testNetRecevier.setShowDialog(false);
        testNetRecevier.setLoadingDialog(new DefaultDialogLoading());
        testNetRecevier.setDataWrap(false);
        testNetRecevier.setListener(this);
        testNetRecevier.run();
    }

    /**
     * 获取已发布的视频列表
     */
    public void doGetVideoList(int pageIndex) {
        if (currentActivity == null) return;
        // The app ID, the user and the book all come from the module service singleton rather than
        // from parameters. State 1 and IsEnableOss 1 are sent as numbers.
        FunnydubModuleService service = FunnydubModuleService.getInstance();
        TestNetEntity entity = new TestNetEntity("获取已发布视频列表", getDefaultModuleAddress() + FunnydubConstant.DC_ACTIVE, "GetVideoList", "post");
        JsonObject json = new JsonObject();
        json.addProperty("AppID", service.iDigitalBooks().getDigitalBookAppId());
        json.addProperty("UserID", service.iUser().getUserID());
        json.addProperty("BookID", service.iDigitalBooks().getBookID());
        json.addProperty("State", 1);
        json.addProperty("PageIndex", pageIndex);
        json.addProperty("IsEnableOss", 1);
        entity.setData(json);
        Type dataType = new TypeToken<List<FunnydubPublishedVideo>>() {
        }.getType();
        entity.setType(dataType);
        TestNetRecevier netRecevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String s) {
                FunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        netRecevier.setShowDialog(false);
        netRecevier.setLoadingDialog(new DefaultDialogLoading());
        netRecevier.setDataWrap(false);
        netRecevier.setListener(this);
        netRecevier.run();
    }

    /**
     * 修改已发布视频信息状态
     */
    public void doUpdateVedioInfo(String IDStr, boolean isPublic, String bookID) {
        if (currentActivity == null) return;
        TestNetEntity entity = new TestNetEntity("修改已发布、未发布视频信息状态", getDefaultModuleAddress() + FunnydubConstant.DC_ACTIVE, "UpdateVedioInfo", "post");
        JsonObject json = new JsonObject();
        FunnydubModuleService.getInstance();
        json.addProperty("IDStr", IDStr);
        // isPublic maps to State 1, or to 0 when false. IDStr is sent exactly as given.
        json.addProperty("State", isPublic ? 1 : 0);
        json.addProperty("UserID", iUser().getUserID());
        json.addProperty("BookID", bookID);
        entity.setData(json);
        Type dataType = new TypeToken<List<FunnydubPublishedVideoDetail>>() {
        }.getType();
        entity.setType(dataType);
        TestNetRecevier netRecevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String s) {
                FunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        netRecevier.setShowDialog(false);
        netRecevier.setLoadingDialog(new DefaultDialogLoading());
        netRecevier.setDataWrap(false);
        netRecevier.setListener(this);
        netRecevier.run();
    }

    /**
     * 获取视频详细成绩相关信息
     *
     * @param ID         视频id
     * @param LoginID    个人学生id
     * @param bookId     书id，作业模式下使用作业的书id
     */
    public void doVideoAchievementInfo(String ID, String LoginID, String bookId) {
        if (currentActivity == null) return;
        FunnydubModuleService service = FunnydubModuleService.getInstance();
        // In homework mode the stored InsertVideoInfo_TAG_BOOKID replaces bookId, e.g. when
        // isHomeWork() is true the argument is ignored.
        String bookID = FunnydubUtils.isHomeWork() ? FunnydubConstant.InsertVideoInfo_TAG_BOOKID : bookId;
        TestNetEntity entity = new TestNetEntity("获取视频详细成绩相关信息", getDefaultModuleAddress() + FunnydubConstant.DC_ACTIVE, "VideoAchievementInfo", "post");
        JsonObject json = new JsonObject();
        json.addProperty("ID", ID);
        // UserID is the video owner's LoginID, and LoginUserID is the viewer from iUser.
        // IsEnableOss goes as the string "1" here, not the number used by doGetVideoList.
        json.addProperty("UserID", LoginID);
        json.addProperty("LoginUserID", service.iUser().getUserID());
        json.addProperty("BookID", bookID);
        json.addProperty("IsEnableOss", "1");
        entity.setData(json);
        // The reply parses into a single FunnydubPublishedVideoEntity, not a list.
        Type dataType = new TypeToken<FunnydubPublishedVideoEntity>() {
        }.getType();
        entity.setType(dataType);
        TestNetRecevier netRecevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String s) {
                // Unlike the other requests, missing data reaches the listener through onFailed
                // with the receiver's message, so a missing detail must be handled as a failure.
                FunnydubActionDo.this.onFailed(this, getUrl(), s);
            }
        };
        netRecevier.setShowDialog(true);
        netRecevier.setLoadingDialog(new DefaultDialogLoading());
        netRecevier.setDataWrap(false);
        netRecevier.setListener(this);
        netRecevier.run();
    }

    /**
     * 根据视频ID修改点赞数
     *
     * @param ID
     * @param bookID
     * @param isPraised
     */
    public void doUpdateNumberOfOraise(String ID, String bookID, boolean isPraised) {
        if (currentActivity == null) return;
        TestNetEntity entity = new TestNetEntity("点赞", getDefaultModuleAddress() + FunnydubConstant.DC_ACTIVE, "UpdateNumberOfOraise", "post");
        JsonObject json = new JsonObject();
        json.addProperty("ID", ID);
        json.addProperty("UserID", iUser().getUserID());
        json.addProperty("BookID", bookID);
        // isPraised maps to State 1, or to 0 when false. No reply type is set, and empty data is
        // reported as success with an empty message.
        json.addProperty("State", isPraised ? 1 : 0);
        entity.setData(json);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String s) {
                FunnydubActionDo.this.onSuccess(this, getUrl(), "");
            }
        };
        recevier.setShowDialog(false);
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setDataWrap(false);
        recevier.setListener(this);
        recevier.run();
    }
}
