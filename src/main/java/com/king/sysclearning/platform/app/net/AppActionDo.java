/*
 * Wraps each call to the app module's "/dc/active" service as one POST request, covering login,
 * verification codes, version checks, usage and click tracking, textbook selection and module
 * permissions. Every request method follows the same path: return early when no activity was
 * captured, build a TestNetEntity naming the action, attach a JsonObject or a serialisable
 * argument object, set the response type, and run a TestNetRecevier with this object as its
 * listener. Results come back through onSuccess and onFailed, which forward them to whatever
 * listener was last given to setListener. That listener should be set before a request is started,
 * because calls that finish while it is null are dropped.
 */
package com.king.sysclearning.platform.app.net;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.platform.app.entity.AppMainCheckPerArgument;
import com.king.sysclearning.platform.app.entity.AppModuleUseTimeEntity;
import com.king.sysclearning.platform.app.entity.AppUserFirtEntity;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.net.core.LogInfo;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.net.core.StatisticalDataEntity;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Network facade for the "app" module; one instance can issue many requests, and they all report
 * to the same single listener.
 */
public class AppActionDo extends CylafenCoreActionDo {

    /**
     * Captured once in the constructor and never refreshed, so each request from this instance
     * uses that activity, or its application context, even if another activity is in front by
     * then.
     */
    protected Activity currentActivity;

    /**
     * If the module service has no current activity at construction time, every request method on
     * this instance returns without sending anything and without calling the listener.
     */
    public AppActionDo() {
        currentActivity = moduleService().currentActivity();
    }

    /**
     * Module key reported to the inherited core action class.
     */
    @Override
    public String getModuleName() {
        return "app";
    }

    /**
     * Base URL for every request below; each method appends "/dc/active" to it and passes the
     * action name as a separate argument.
     */
    @Override
    public String getDefaultModuleAddress() {
        String s = "...";
        if (s.startsWith("http://")) {
            return s;
        }
        return ModuleIPAddress;
    }

    // 有效用户统计
    public void doAddAppUseRecord(boolean showDialog) {
        // Same early return in every request method: nothing is sent and neither onSuccess nor
        // onFailed fires, so a caller waiting on the listener gets no callback.
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("有效用户统计", getDefaultModuleAddress() + "/dc/active", "AddAppUseRecord", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("AppID", moduleService().getAppId());
        argument.addProperty("AppVersionNumber", AppModuleUtils.getVersion(currentActivity));
        argument.addProperty("AppChannelID", "3");
        // Signed-out or empty user IDs are sent as "0" rather than leaving the field out, so the
        // server always gets a UserID key.
        if (iUser() != null && !TextUtils.isEmpty(iUser().getUserID())) {
            argument.addProperty("UserID", iUser().getUserID());
        } else {
            argument.addProperty("UserID", "0");
        }
        netEntity.setData(argument);
        netEntity.setType(String.class);
        // The anonymous subclass turns getDataNothing into a normal success carrying "{}", so the
        // listener parses an empty object instead of getting no callback.
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setShowDialog(showDialog).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    // 获取新版本判断是否要更新
    public void doGetNewVersions(boolean showDialog) {
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("获取版本更新", getDefaultModuleAddress() + "/dc/active", "GetNewVersions", "post");
        JsonObject argument = new JsonObject();
        // Field names here are lower camel case (appID, versionNumber, userID), unlike the
        // upper-case keys in doAddAppUseRecord, and must match what this action expects.
        argument.addProperty("appID", moduleService().getAppId());
        argument.addProperty("versionNumber", AppModuleUtils.getVersion(currentActivity));
        argument.addProperty("appType", "1");
        if (iUser() != null && !TextUtils.isEmpty(iUser().getUserID())) {
            argument.addProperty("userID", iUser().getUserID());
        } else {
            argument.addProperty("userID", "0");
        }
        netEntity.setData(argument);
        netEntity.setType(String.class);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setMonitor(false, "app/GetNewVersions.json").setShowDialog(showDialog).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    // 登录(账号、验证码、微信QQ、华为)
    public void doAppLogin(String code, JsonObject jsonObject, boolean showDialog, int type) {

        // The caller builds the whole request body, and the same jsonObject is sent whatever the
        // type. The response is parsed as AppUserFirtEntity for every login variant.
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = null;
        // type picks the action: 0 is "GEMLogin", 1 is "LoginByPhone", 3 is
        // "CheckQQWeChatHasLogin" and 4 is "QQWeChatLogin". Any other value, including 2 or a
        // negative number, falls through to "HMSLogin".
        if (type == 0) {
            netEntity = new TestNetEntity("账号登录", getDefaultModuleAddress() + "/dc/active", "GEMLogin", "post");
        } else if (type == 1) {
            netEntity = new TestNetEntity("验证码登录", getDefaultModuleAddress() + "/dc/active", "LoginByPhone", "post");
        } else if (type == 3) {
            netEntity = new TestNetEntity("检测微信QQ是否绑定", getDefaultModuleAddress() + "/dc/active", "CheckQQWeChatHasLogin", "post");
        } else if (type == 4) {
            netEntity = new TestNetEntity("微信QQ手机号绑定", getDefaultModuleAddress() + "/dc/active", "QQWeChatLogin", "post");
        } else {
            netEntity = new TestNetEntity("华为登录", getDefaultModuleAddress() + "/dc/active", "HMSLogin", "post");
        }

        netEntity.setData(jsonObject);
        netEntity.setType(AppUserFirtEntity.class);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setMonitor(false, "app/AppLogin.json").setShowDialog(showDialog).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    //发送短信验证码
    public void doSendShortMessages(String phone) {
        // The loading dialog is always shown for this request; there is no showDialog parameter.
        // The phone number is sent as given, with no format check here.
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("发送短信验证码", getDefaultModuleAddress() + "/dc/active", "SendCodeMessage", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("telephone", phone);
        netEntity.setData(argument);
        netEntity.setType(String.class);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setMonitor(false, "app/SendShortMessages.json").setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    //注销用户
    public void doLoginOut(String phone, String code) {
        // Both guards return silently. A signed-out user gets no request and no callback.
        if (currentActivity == null) {
            return;
        }
        // Needs a non-empty user ID because the server call is keyed on it; a null iUser() is
        // checked first so getUserID() is never called on null.
        if (iUser() == null || TextUtils.isEmpty(iUser().getUserID())) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity("注销账户", getDefaultModuleAddress() + "/dc/active", "UserLogout", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("userId", iUser().getUserID());
        argument.addProperty("telephone", phone);
        argument.addProperty("code", code);
        netEntity.setData(argument);
        netEntity.setType(String.class);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();

    }

    //修改密码
    public void doAppResetPassWord(String phone, String passWord) {
        // Sends the phone number and new password as plain JSON properties, with a blocking dialog
        // always shown.
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("重置用户密码", getDefaultModuleAddress() + "/dc/active", "ModifyPassWord", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("telephone", phone);
        argument.addProperty("password", passWord);
        netEntity.setData(argument);
        netEntity.setType(String.class);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setMonitor(false, "app/AppResetPassWord.json").setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    //验证验证码是否正确
    public void doDecidePhoneCode(String phone, String code) {
        // Checks a phone/code pair on the server. Success or failure reaches the listener through
        // the shared onSuccess and onFailed.
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("验证验证码", getDefaultModuleAddress() + "/dc/active", "DecidePhoneCode", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("telephone", phone);
        argument.addProperty("code", code);
        netEntity.setData(argument);
        netEntity.setType(String.class);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setMonitor(false, "app/DecidePhoneCode.json").setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    //GetGetMarketClassifies获取科目版本接口
    public void doGetGetMarketClassifies(boolean showDialog) {
        // Fetches the subject and version list for this app. Its result is a JSON array, so the
        // empty fallback further down is "[]" rather than "{}".
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("获取科目版本接口", getDefaultModuleAddress() + "/dc/active", "GetMarketClassifies", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("appId", moduleService().getAppId());
        // A parentID of "0" requests the top level of the list rather than the children of some
        // entry.
        argument.addProperty("parentID", "0");
        netEntity.setData(argument);
        // A TypeToken is needed because List<CourseVersionEntity> loses its element type at run
        // time; a plain List.class would not let Gson build CourseVersionEntity items.
        Type type = new TypeToken<List<CourseVersionEntity>>() {
        }.getType();
        netEntity.setType(type);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        }.setShowDialog(showDialog).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    // 获取最近bookid
    public void doGetRecentUserBookInfo(boolean showDialog) {
        // Unlike most methods here, the user is not checked before getUserID() is read, so callers
        // should only use this while a user is signed in.
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("获取最近的用户书籍信息", getDefaultModuleAddress() + "/dc/active", "GetUserDefaultBook", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("userid", iUser().getUserID());
        argument.addProperty("appId", moduleService().getAppId());
        netEntity.setData(argument);
        netEntity.setType(CourseEntity.class);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setMonitor(false, "app/GetRecentUserBookInfo.json").setShowDialog(showDialog).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    //获取任务数量
    public void GetMyhomeworkNum() {
        // Needs a signed-in user; otherwise it returns with no request and no callback. No
        // response type is set, so the result is left to the receiver's default handling.
        if (currentActivity == null)
            return;
        if (iUser() == null || TextUtils.isEmpty(iUser().getUserID())) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity("获取任务数量", getDefaultModuleAddress() + "/dc/active", "GetMyhomeworkNum", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("UserID", iUser().getUserID());
        netEntity.setData(argument);
        // Runs with no dialog, so the count can be fetched in the background.
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setShowDialog(false).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }


    //埋点——点击回传
    public void UpdatePushState(StatisticalDataEntity statisticalDataEntity) {
        // Sends the click-tracking entity as serialised data rather than as a hand-built
        // JsonObject. No getDataNothing override is given, so an empty reply is left to the
        // receiver's default handling instead of being mapped to "{}".
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("提交埋点数据", getDefaultModuleAddress() + "/dc/active", "AddButtonClickRecord", "post");
        netEntity.setSerilData(statisticalDataEntity);
        new TestNetRecevier(currentActivity, netEntity).setShowDialog(false).setDataWrap(false).setListener(this).run();

    }
//立即领取

    public void GetGuide(String ReceiveType) {
        // ReceiveType is sent unchanged; a valid value is not checked here. Signed-out users are
        // skipped.
        if (currentActivity == null)
            return;
        if (iUser() == null || TextUtils.isEmpty(iUser().getUserID())) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity("立即领取3天会员", getDefaultModuleAddress() + "/dc/active", "UserReceiveMember", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("UserID", iUser().getUserID());
        argument.addProperty("ReceiveType", ReceiveType);
        netEntity.setData(argument);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setShowDialog(false).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();

    }

    //埋点,跳过引导

    public void censusAction(String Step) {
        // Records a guide step for the signed-in user; Step is sent as the caller's string and
        // nothing is sent without a user ID.
        if (currentActivity == null)
            return;
        if (iUser() == null || TextUtils.isEmpty(iUser().getUserID())) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity("首页跳过埋点", getDefaultModuleAddress() + "/dc/active", "AddUserGuideRecord", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("UserID", iUser().getUserID());
        argument.addProperty("Step", Step);
        netEntity.setData(argument);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setShowDialog(false).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();

    }

    /**
     * Asks for reminder information for the signed-in user's home screen. No dialog, and nothing
     * is sent when there is no user ID.
     */
    public void GetShowDialogType() {

        if (currentActivity == null)
            return;
        if (iUser() == null || TextUtils.isEmpty(iUser().getUserID())) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity("获取学生端首页弹框", getDefaultModuleAddress() + "/dc/active", "GetUserRemindInfo", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("UserID", iUser().getUserID());
        netEntity.setData(argument);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");

            }
        }.setShowDialog(false).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();

    }

    /**
     * Works without a signed-in user, unlike the nearby methods, by sending a fallback user ID
     * instead of returning.
     */
    public void GetActivityNum(int locationId) {
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("获取活动数量", getDefaultModuleAddress() + "/dc/active", "GetInnerPushNum", "post");
        JsonObject argument = new JsonObject();
        // A null user, an empty ID or the ID "0" are all replaced by "10000". For example,
        // getUserID() returning "0" sends "10000", while "8123" is sent as is.
        String userID = iUser() == null || TextUtils.isEmpty(iUser().getUserID()) || "0".equals(iUser().getUserID()) ? "10000" : iUser().getUserID();
        argument.addProperty("UserID", userID);
        argument.addProperty("AppVersionNumber", AppUtils.getVersion(currentActivity));
        argument.addProperty("DeviceType", "1");
        argument.addProperty("LocationID", locationId);
        argument.addProperty("AppID", moduleService().getAppId());
        netEntity.setData(argument);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setShowDialog(false).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();

    }

    //更新活动状态
    public void UpdateActivityState(String InnerPushSetID, String Type, int locationId) {

        // Sends nothing for a missing user, a null ID or the ID "0"; an empty string is not caught
        // by this guard.
        if (currentActivity == null)
            return;
        if (iUser() == null || iUser().getUserID() == null || "0".equals(iUser().getUserID())) {
            return;
        }
        TestNetEntity entity = new TestNetEntity("更新活动状态", getDefaultModuleAddress() + "/dc/active", "UpdateInnerPushState", "post");
        JsonObject argument = new JsonObject();
        String userID = iUser() == null || iUser().getUserID() == null || "0".equals(iUser().getUserID()) ? "10000" : iUser().getUserID();
        argument.addProperty("UserID", userID);
        argument.addProperty("InnerPushSetID", InnerPushSetID);
        argument.addProperty("AppID", moduleService().getAppId());
        argument.addProperty("LocationID", locationId);
        argument.addProperty("Type", Type);

        entity.setData(argument);
        // Uses the application context rather than the activity, so the receiver does not hold the
        // activity instance. No listener override maps empty data here.
        new TestNetRecevier(currentActivity.getApplicationContext(), entity).setShowDialog(false).setDataWrap(false).setListener(this).run();
    }

    /**
     * 上传之前选中的课本
     */
    public void doUploadUserSelectCourse(String bookId, boolean isDebug, boolean showDialog) {
        // userId is read without a null check on iUser(), so this expects a signed-in user.
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("上传之前选中的书籍信息", getDefaultModuleAddress() + "/dc/active", "SetUserDefaultBook", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("userId", iUser().getUserID());
        argument.addProperty("bookId", bookId);
        argument.addProperty("appId", moduleService().getAppId());
        netEntity.setData(argument);
        netEntity.setType(String.class);
        // Only this method passes the caller's flag into setMonitor; the others pass false.
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }

        }.setMonitor(isDebug, "platform/course/UploadUserSelectCourse.json")
                .setShowDialog(showDialog).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    /**
     * 获取课本秘钥
     */
    public void getBookSecretKey(CourseEntity entity, boolean showDialog) {
        // entity must be non-null, since its market book ID is read before anything is sent.
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("获取课本解密秘钥", getDefaultModuleAddress() + "/dc/active", "GetBookSecretKey", "post");
        JsonObject argument = new JsonObject();
        // The reply is cached per request. 3600L * 1000 is 3,600,000, one hour if read as
        // milliseconds, and the long literal keeps the product in long arithmetic.
        argument.addProperty("bookId", entity.getMarketBookID());
        netEntity.setData(argument);
        new TestNetRecevier(currentActivity, netEntity).setShowDialog(showDialog).setLoadingDialog(new DefaultDialogLoading()).setCacheExpire(3600L * 1000, true).setDataWrap(false).setListener(this).run();

    }

    //注册个推用户cid
    public void doUPloadUserAppCid(String Cid) {
        // Registers the push client ID for this app and user. Cid is sent as given, and the user
        // comes from moduleService().iUser() rather than iUser().
        if (currentActivity == null)
            return;
        TestNetEntity entity = new TestNetEntity("注册个推", getDefaultModuleAddress() + "/dc/active", "UPloadUserAppCid", "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AppID", moduleService().getAppId());
        jsonObject.addProperty("Cid", Cid);
        // getUserID() is read directly, so a null user from the module service would throw before
        // the request is built.
        jsonObject.addProperty("UserID", moduleService().iUser().getUserID());

        entity.setData(jsonObject);
        new TestNetRecevier(currentActivity, entity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();

    }

    //通知点击情况回传
    public void doUpdateNoticeClickNum(String PushSetID) {

        // Reports a click on a notification, keyed by PushSetID and the app ID.
        if (currentActivity == null)
            return;
        TestNetEntity entity = new TestNetEntity("通知点击回传", getDefaultModuleAddress() + "/dc/active", "UpdateNoticeClickNum", "post");
        String userID = moduleService().iUser().getUserID();
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("AppID", moduleService().getAppId());
        jsonObject2.addProperty("PushSetID", PushSetID);
        // A null user ID is sent as "0"; an empty string is passed through unchanged.
        jsonObject2.addProperty("UserID", userID == null ? "0" : userID);
        entity.setData(jsonObject2);
        new TestNetRecevier(currentActivity, entity).setShowDialog(false).setDataWrap(false).setListener(this).run();
    }


    // 检查当前用户有没有浏览此模块的权限
    public void checkModulePermission(boolean showDialog, String... moduleIds) {
        // The module IDs are varargs, so a call with none sends an empty list.
        if (currentActivity == null)
            return;
        TestNetEntity entity = new TestNetEntity("检查该用户有没有权限", getDefaultModuleAddress() + "/dc/active", "CheckModulePermission", "post");
        // Uses a typed argument object sent through setSerilData, not a JsonObject, because the
        // server expects a list field.
        AppMainCheckPerArgument argument = new AppMainCheckPerArgument();

        argument.setUserID(iUser().getUserID());
        argument.setAppID(moduleService().getAppId());
        argument.setAppType("1");
        // Collections.addAll copies the varargs array into an ArrayList, the type the argument's
        // setter takes; the order of the IDs is kept.
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, moduleIds);// 转成ArrayList<>
        argument.setModuleIds(list);
        entity.setSerilData(argument);
        new TestNetRecevier(currentActivity, entity).setShowDialog(showDialog).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    /*
    * 这个接口是上传Module的使用时间
    * **/
    public void doAddModuleUseRecord(AppModuleUseTimeEntity entity, boolean showDialog) {
        // The caller fills in the whole usage entity; this method only sends it and sets a String
        // response type.
        if (currentActivity == null) {
            return;
        }
        TestNetEntity netEntity = new TestNetEntity("上传Module使用记录", getDefaultModuleAddress() + "/dc/active", "SetUseModuleTime", "post");
        netEntity.setSerilData(entity);
        netEntity.setType(String.class);
        // The receiver gets the application context, so it does not keep a reference to the
        // activity while the upload is in flight.
        new TestNetRecevier(currentActivity.getApplicationContext(), netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setShowDialog(showDialog).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    // 上传模块功能操作记录
    public void doAddModuleFunctionOperation(int module, int functionOperator) {
        // module and functionOperator are sent as JSON numbers under "ModuleFunction" and
        // "Operation"; their meanings are fixed by the caller, not checked here.
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("上传模块功能操作记录", getDefaultModuleAddress() + "/dc/active", "AppBehaviorRecord", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("UserID", iUser().getUserID());
        // The version is read through the application context, but the user ID above is read
        // without a null check, so this expects a signed-in user.
        argument.addProperty("VersionNumber", AppUtils.getVersion(currentActivity.getApplicationContext()));
        argument.addProperty("AppID", moduleService().getAppId());
        argument.addProperty("ModuleFunction", module);
        argument.addProperty("Operation", functionOperator);
        netEntity.setData(argument);
        netEntity.setType(String.class);
        new TestNetRecevier(currentActivity.getApplicationContext(), netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "{}");
            }
        }.setShowDialog(false).setDataWrap(false).setLoadingDialog(new DefaultDialogLoading()).setListener(this).run();
    }

    /**
     * 获取课本精品课的信息
     */
    public void doGetClassicalCourseInfo(boolean showDialog) {
        // Result is parsed as a list of OwnPushInfoEntity, so the empty-data fallback is "[]".
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("获取精品课信息", getDefaultModuleAddress() + "/dc/active", "GetInnerPushList", "post");
        JsonObject argument = new JsonObject();
        argument.addProperty("UserID", iUser().getUserID());
        argument.addProperty("AppVersionNumber", AppUtils.getVersion(currentActivity));
        argument.addProperty("DeviceType", "1");
        argument.addProperty("LocationID", 4);// 课本精品课传4
        argument.addProperty("AppID", moduleService().getAppId());
        // Page 1 with a page size of 1 asks for just the first matching entry.
        argument.addProperty("PageIndex", 1);
        argument.addProperty("PageSize", 1);
        netEntity.setData(argument);
        Type type = new TypeToken<List<OwnPushInfoEntity>>() {
        }.getType();
        netEntity.setType(type);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        }.setShowDialog(showDialog).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    // 上传异常日志
    public void doAddLog(LogInfo info) {
        // Uploads the log entity by serialising it directly. No response type is set, and empty
        // data is still reported as success, here with "[]".
        if (currentActivity == null)
            return;
        TestNetEntity netEntity = new TestNetEntity("上传异常日志", getDefaultModuleAddress() + "/dc/active", "AddLog", "post");
        netEntity.setSerilData(info);
        new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String result) {
                AppActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        }.setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    // 获取配音引擎配置内容
    public void doGetEvalConfig() {
        // Requests the app's engine configuration with a fixed EQType. No dialog is shown, and the
        // reply is parsed as a String.
        if (currentActivity == null)
            return;
        TestNetEntity entity = new TestNetEntity("获取配音引擎配置内容", getDefaultModuleAddress() + "/dc/active", "GetPCEgine", "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AppID", moduleService().getAppId());
        jsonObject.addProperty("EQType", 2);
        entity.setData(jsonObject);
        // TypeToken<String> gives the same Type as String.class; it is used here only to pass a
        // java.lang.reflect.Type.
        Type type = new TypeToken<String>() {
        }.getType();
        entity.setType(type);
        new TestNetRecevier(currentActivity, entity).setShowDialog(false)
                .setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }


    /**
     * Returns AppActionDo rather than the parent type, so callers can chain straight into a
     * request, for example setListener(l).doGetNewVersions(false). Each call replaces the previous
     * listener.
     */
    @Override
    public AppActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Every receiver above is given this object as its listener, so each success comes through
     * here. With no listener set, the result is dropped without error.
     */
    @Override
    public void onSuccess(AbstractNetRecevier recevier, String url, String json) {
        if (listener != null)
            listener.onSuccess(recevier, url, json);
    }

    /**
     * Failure twin of onSuccess: forwarded only when a listener is set, and the receiver and URL
     * are passed along so one listener can tell concurrent requests apart.
     */
    @Override
    public void onFailed(AbstractNetRecevier recevier, String url, String error) {
        if (listener != null)
            listener.onFailed(recevier, url, error);
    }
}
