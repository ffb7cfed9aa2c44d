/*
 * Logs a user in through one of five credential flows, picked by the constructor and kept in
 * loginType: username and password, phone and SMS code, Huawei openId with phone, QQ/WeChat
 * openId, or QQ/WeChat bound to a phone. doAutoLogin checks the fields for that type and shows a
 * loading dialog when the context is an Activity. It then builds a JSON body with device details,
 * waits for MachineManager's IP lookup, and hands the body to doLoginRequest. On a successful
 * response the user data is copied into the shared PersonUserEntity, and the user's role decides
 * between the person-info page and reporting success to the listener, which must be set before
 * doAutoLogin since it is only read when results arrive. Static helpers finish activities from the
 * application's exit list and choose the screen shown after login.
 */
package com.king.sysclearning.platform.app.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.king.sysclearning.platform.app.AppPlatformApplication;
import com.king.sysclearning.platform.app.entity.AppThirdPartyEntity;
import com.king.sysclearning.platform.app.entity.AppUserFirtEntity;
import com.king.sysclearning.platform.app.entity.AppUserNetEntity;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.king.sysclearning.platform.app.ui.AppLoginPhoneActivity;
import com.king.sysclearning.platform.app.ui.AppLoginUserNameActivity;
import com.king.sysclearning.platform.app.ui.main.AppMainActivity;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.ui.info.PersonInfoActivity;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.CylafenCoreActivity;
import com.cylafen.kinsun.ui.core.util.MachineManager;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 自动登录服务类：发起登录请求，保存用户信息，登录成功后跳转
 */
public class AppLoginAutoService {
    private static final String TAG = "AppLoginAutoService";

    public static final int REQUEST_POST_SUCCESS = 1048577;

    /**
     * Singleton fetched in every constructor; gives access to the user entity, global storage,
     * routing and app id.
     */
    AppModuleService mModuleService;

    Handler handler;
    NetSuccessFailedListener listener;
    /**
     * User entity shared through the module service; doLoginRequest writes the server's user data
     * into it, so other code reading iUser() sees the new login.
     */
    PersonUserEntity mCoreUser;
    /**
     * Holds the account name for type 0 and the third-party nickname passed to the type-4
     * constructor, which is sent as "nickname".
     */
    String et_username;
    String et_psw;
    int loginType;//自动登录 - 0, 手机快捷登录 - 1, 华为快捷登录 - 2,腾讯微信快捷登录 - 3,腾讯微信绑定账号登录 -4
    /**
     * Phone and MessageCode serve types 1, 2 and 4, and openId serves types 2, 3 and 4.
     * qqWechatChoose is "4" for WeChat and "5" for QQ when set by doThirdPartyLogin.
     */
    String Phone,MessageCode,openId,qqWechatChoose,displayName,photoUrl,unionid;
    String iconURL;//qq微信登录头像
    String nickName;//qq微信登录昵称
    Context context;
    /**
     * Set only by the constructors for types 0, 1 and 2, so it stays null for types 3 and 4; it is
     * passed to doAppLogin and to the listener in doError.
     */
    String url;
    /**
     * Recomputed at the start of doAutoLogin and read by hideShowDialog, so the dialog is only
     * dismissed if it was shown.
     */
    boolean shouldShowDialog = false;
    LoadingInterface dialogLoading = new DefaultDialogLoading();

    /**
     * Builds a type-3 QQ/WeChat login with no credentials and no url; openId and qqWechatChoose
     * are filled later by initThirdPartyLoginParameters, normally through doThirdPartyLogin.
     */
    public AppLoginAutoService(Context context) {
        this.context = context;
        loginType = 3;
        mModuleService = AppModuleService.getInstance();
        mCoreUser = mModuleService.iUser();
    }

    public AppLoginAutoService(Context context, String phone, String messageCode){
        this.context = context;
        Phone=phone;
        MessageCode=messageCode;
        url = "/api/ClassInfo/MobilePhone";
        loginType = 1;
        mModuleService = AppModuleService.getInstance();
        mCoreUser = mModuleService.iUser();
    }


    /**
     * Huawei login: blank display name or photo URL are replaced with "" below, so the request
     * body carries empty strings instead of JSON nulls.
     */
    public AppLoginAutoService(Context context, String Phone,String MessageCode,String hwOpenId, String displayName, String photoUrl) {
        this.context = context;
        this.Phone=Phone;
        this.MessageCode=MessageCode;
        this.openId = hwOpenId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        url = "/api/HMSAccount/HwOpenIdLogin";
        loginType = 2;
        mModuleService = AppModuleService.getInstance();
        mCoreUser = mModuleService.iUser();

        if(AppModuleService.getInstance().moduleService().isEmpty(displayName)){
            this.displayName = "";
        }
        if(AppModuleService.getInstance().moduleService().isEmpty(photoUrl)){
            this.photoUrl = "";
        }
    }

    /**
     * Type-4 login that binds a QQ/WeChat account to a phone; the username argument is stored in
     * et_username and sent as the nickname, and no url is set.
     */
    public AppLoginAutoService (Context context,String phone,String messageCode,String openID,String qqWechatChoose,String iconURL,String username,String unionid) {
        this.context = context;
        loginType = 4;
        this.iconURL = iconURL;
        this.et_username = username;
        this.Phone = phone;
        this.MessageCode = messageCode;
        this.openId=openID;
        this.qqWechatChoose=qqWechatChoose;
        this.unionid=unionid;
        mModuleService = AppModuleService.getInstance();
        mCoreUser = mModuleService.iUser();
    }

    /**
     * Username/password login; the password is kept and later stored on the user entity when the
     * login succeeds.
     */
    public AppLoginAutoService(String userName, String password, Context context) {
        this.context = context;
        this.et_username = userName;
        this.et_psw = password;
        url = "/api/Account/AppLogin";
        loginType = 0;
        mModuleService = AppModuleService.getInstance();
        mCoreUser = mModuleService.iUser();
    }

    /**
     * Finishes every live activity in the application's exit list except the two login pages,
     * leaving those for exitLoginPage; any exception is printed and swallowed.
     */
    public static void exitAllPageExceptLogin() {
        try {
            List<Activity> list = AppPlatformApplication.getInstance().getExitList();
            for (Activity activity : list) {
                if (activity != null && !activity.isFinishing()) {
                    if (!activity.getClass().equals(AppLoginUserNameActivity.class) && !activity.getClass().equals(AppLoginPhoneActivity.class)) {
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reverse of exitAllPageExceptLogin: finishes only the live username and phone login
     * pages, so it runs once the next screen has been requested.
     */
    public static void exitLoginPage() {
        try {
            List<Activity> list = AppPlatformApplication.getInstance().getExitList();
            for (Activity activity : list) {
                if (activity != null && !activity.isFinishing()) {
                    if (activity.getClass().equals(AppLoginUserNameActivity.class) || activity.getClass().equals(AppLoginPhoneActivity.class)) {
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启自动登录的Dialog
     *
     * @param shouldShow boolean
     * @return AppLoginAutoService
     */
    public AppLoginAutoService setShouldShowDialog(boolean shouldShow) {
        // doAutoLogin reassigns this flag from whether the context is an Activity, so the value
        // set here is replaced on each login attempt.
        shouldShowDialog = shouldShow;
        return AppLoginAutoService.this;
    }

    /**
     * Validates the fields for the current loginType, builds the request body, and sends it only
     * after the asynchronous IP lookup finishes. Results reach the listener later through
     * doLoginRequest's callbacks or at once through doError.
     */
    public void doAutoLogin() {
        shouldShowDialog = context instanceof Activity;

        switch (loginType){
            case 0:
                // Types 0 and 1 reject the literal text "null" as well as null and empty values.
                if (et_username == null || et_psw == null
                        || "".equals(et_username) || "".equals(et_psw)
                        || "null".equals(et_username) || "null".equals(et_psw)) {
                    doError("账号和密码不正确");
                    return;
                }
                break;
            case 1:
                if (Phone == null || MessageCode == null
                        || "".equals(Phone) || "".equals(MessageCode)
                        || "null".equals(Phone) || "null".equals(MessageCode)) {
                    doError("手机号和验证码不正确");
                    return;
                }
                break;
            case 2:
                if (openId == null || "".equals(openId)  || Phone == null || MessageCode == null
                        || "".equals(Phone) || "".equals(MessageCode)) {
                    doError("华为OpenId，手机号和验证码不正确");
                    return;
                }
                break;
            case 3:
                if (openId == null || "".equals(openId) || qqWechatChoose == null || "".equals(qqWechatChoose)) {
                    doError("qq微信登录，不正确");
                    return;
                }
                break;
            case 4:
                if (openId == null || "".equals(openId) || qqWechatChoose == null || "".equals(qqWechatChoose)||  Phone == null || MessageCode == null
                        || "".equals(Phone) || "".equals(MessageCode)) {
                    doError("qq微信登录，不正确");
                    return;
                }
                break;
            default:
                doError("登录类型不正确");
                break;
        }

        // The dialog is shown before the IP lookup, so it covers the whole chain up to
        // gotoSuccessResponse, doError or the role redirects.
        if (shouldShowDialog) {
            dialogLoading.showDialog(context, "正在登陆，请稍后...");
        }

        // Captured by the IP callback below, which adds the address and sends this same object.
        JsonObject data = new JsonObject();

        // Key names differ per type and must match what the server expects, e.g.
        // "telephone"/"code" for types 1 and 4 but "Phone"/"MessageCode" for type 2, and "OpenId"
        // for types 2 and 3 but "openid" for type 4. Only Huawei sends appChannelID "3".
        switch (loginType){
            case 0:
                data.addProperty("UserName", et_username);
                data.addProperty("PassWord", et_psw);
                data.addProperty("appChannelID", "1");
                break;
            case 1:
                data.addProperty("telephone", Phone);
                data.addProperty("code", MessageCode);
                data.addProperty("appChannelID", "1");
                break;
            case 2:
                data.addProperty("Phone", Phone);
                data.addProperty("MessageCode", MessageCode);
                data.addProperty("OpenId", openId);
                data.addProperty("DisplayName", displayName);
                data.addProperty("PhotoUrl", photoUrl);
                data.addProperty("appChannelID", "3");
                break;
            case 3:
                data.addProperty("OpenId", openId);
                data.addProperty("LoginType", qqWechatChoose);
                // QQ logins pass a null unionid from doThirdPartyLogin, so it is sent as "" rather
                // than JSON null.
                data.addProperty("unionid",TextUtils.isEmpty(unionid)?"":unionid);
                data.addProperty("appChannelID", "1");
                break;
            case 4:
                data.addProperty("openid", openId);
                data.addProperty("LoginType", qqWechatChoose);
                data.addProperty("telephone", Phone);
                data.addProperty("code", MessageCode);
                data.addProperty("icon", iconURL);
                data.addProperty("nickname", et_username);//用户昵称
                data.addProperty("unionid", TextUtils.isEmpty(unionid)?"":unionid);//传递unionid
                data.addProperty("appChannelID", "1");
                break;
        }
        // Fields added from here on are common to every login type.
        data.addProperty("isEnableOss", 1);

        final MachineManager manager =  new MachineManager(context);
        data.addProperty("equipmentID", manager.getDeviceId());
        data.addProperty("deviceType", manager.getModel());
        data.addProperty("versionNumber", AppModuleUtils.getVersion(context));
        data.addProperty("machineModel", "Android");
        data.addProperty("appID", AppModuleService.getInstance().moduleService().getAppId());

        data.addProperty("machineCode", "1234455");
        // The login request is sent from both callback branches, so a failed IP lookup still logs
        // in with an empty "ipAddress". The callback is registered before getIp() so no result is
        // missed.
        manager.setGetIpCallback(new MachineManager.GetIpCallback() {
            @Override
            public void onSuccess(String ip) {
                data.addProperty("ipAddress", ip);
                doLoginRequest(data);
            }

            @Override
            public void onFailed() {
                data.addProperty("ipAddress", "");
                doLoginRequest(data);
            }
        }).getIp();
    }

    /**
     * 创建登录的网络请求
     *
     * @param data JsonObject
     */
    protected void doLoginRequest(JsonObject data) {
        // True only for type 3; type 4, which also uses QQ/WeChat, sends false.
        final boolean isQqWechatLogin = loginType == 3;
        AppActionDo actionDo = new AppActionDo();
        actionDo.setListener(
                new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier netRecevier, String url, String result) {
                        try {
                            // A failed cast, a null first-level entity or any other exception in
                            // this block is caught below and reported as a parse error through
                            // doError.
                            AppUserFirtEntity userFirtEntity = (AppUserFirtEntity) netRecevier.fromType(result);
                            AppUserNetEntity userNetEntity = userFirtEntity.getUserInfo();
                            if (null != userNetEntity) {
                                // Earlier personal data is cleared before the new user's fields
                                // are written.
                                PersonModuleService.getInstance().clearPersonInfo();
                                List<AppUserNetEntity.ClassSchListBean> list = userNetEntity.getClassSchList();
                                // With a class list, the first entry supplies class code and
                                // school, and "ClassNum" stores the list size as text, e.g. three
                                // classes store "3". Without one, the school comes from the user
                                // itself and "ClassNum" is "0".
                                if (list != null && userNetEntity.getClassSchList().size() > 0){
                                    AppUserNetEntity.ClassSchListBean classSchListBean = userNetEntity.getClassSchList().get(0);
                                    mCoreUser.setClassCode(classSchListBean.getClassID());

                                    int classIdNum = userNetEntity.getClassSchList().size();
                                    mModuleService.iStorage().shareGlobalPreSave("ClassNum",classIdNum + "");

                                    mCoreUser.setSchoolID(classSchListBean.getSchID() + "");
                                }else{
                                    mCoreUser.setSchoolID(userNetEntity.getSchoolID() + "");
                                    mModuleService.iStorage().shareGlobalPreSave("ClassNum","0");
                                }
                                // Same count as "ClassNum", recomputed so a null list gives "0".
                                int classListNum = 0;
                                if (userNetEntity.getClassSchList() != null){
                                    classListNum = userNetEntity.getClassSchList().size();
                                }
                                mCoreUser.setClassListNum(classListNum + "");
                                // The stored account depends on how the user logged in: the typed
                                // name for type 0, which also keeps the password; the phone for
                                // types 1 and 2; the server's user name for the QQ/WeChat types 3
                                // and 4.
                                switch (loginType){
                                    case 0:
                                        mCoreUser.setAccount(et_username);
                                        mCoreUser.setRecentLoginAcctount(et_username);
                                        mCoreUser.setPassword(et_psw);
                                        break;
                                    case 1:
                                        mCoreUser.setAccount(Phone);
                                        mCoreUser.setRecentLoginAcctount(Phone);
                                        break;
                                    case 2:
                                        mCoreUser.setAccount(Phone);
                                        mCoreUser.setHwOpenId(openId);
                                        mCoreUser.setHwBoundPhone(Phone);
                                        break;
                                    default:
                                        mCoreUser.setAccount(userNetEntity.getUserName());
                                        mCoreUser.setRecentLoginAcctount(userNetEntity.getUserName());
                                        break;
                                }
                                mCoreUser.setUserID(userNetEntity.getUserID());
                                mCoreUser.setTelePhone(userNetEntity.getTelePhone());
                                mCoreUser.setTrueName(userNetEntity.getTrueName());
                                mCoreUser.setUserImage(userNetEntity.getUserImage());
                                mCoreUser.setUserNum(userNetEntity.getUserNum());
                                mCoreUser.setUserType(userNetEntity.getUserType());
                                mCoreUser.setToken(userNetEntity.getToken());
                                mCoreUser.setSubjectID(userNetEntity.getSubjectID());
                                mCoreUser.setSubjectName(userNetEntity.getSubjectName());

                                // Role comes from the user entity, whose user type was just set
                                // above. Teachers with complete data and students continue to
                                // gotoSuccessResponse. Incomplete teachers and any other role are
                                // sent to the person-info page and the listener is never told of
                                // the login.
                                switch(mCoreUser.getCurrentUserRole()) {
                                    case Teacher:
                                        String subjectName = userNetEntity.getSubjectName();
                                        String subjectClassifyID = userNetEntity.getSubjectID();
                                        String schoolId = userNetEntity.getSchoolID();
                                        String trueName = userNetEntity.getTrueName();
                                        // A subject or school id of "0" counts as unset, the same
                                        // as an empty one.
                                        if(!TextUtils.isEmpty(subjectClassifyID) && !"0".equals(subjectClassifyID)
                                                && !TextUtils.isEmpty(schoolId) && !"0".equals(schoolId)
                                                && !TextUtils.isEmpty(trueName)) {
                                            CourseVersionEntity versionInfo = new CourseVersionEntity();
                                            versionInfo.setOldMODClassifyID(userNetEntity.getSubjectID());
                                            versionInfo.setMarketClassifyName(subjectName);
                                            CourseModuleService.getInstance().updateUserSubjectInfo(versionInfo);
                                            // Leaves the switch and reaches gotoSuccessResponse,
                                            // like a student.
                                            break;
                                        }
                                        // 教师资料不完整，跳转到个人信息页补全
                                        hideShowDialog();
                                        mModuleService.aRouter(() -> ARouter.getInstance()
                                                .build("/person/PersonInfo")
                                                .withInt("intType", PersonInfoActivity.PERSONAL_SAVEINFO));
                                        // Only this teacher branch closes the login pages; the
                                        // default branch below leaves them open behind the role
                                        // page.
                                        exitLoginPage();
                                        return;
                                    case Student:
                                        break;
                                    default:
                                        hideShowDialog();
                                        mModuleService.aRouter(() -> ARouter.getInstance()
                                                .build("/person/PersonInfo")
                                                .withInt("intType", PersonInfoActivity.PERSONAL_ROLE));
                                        return;
                                }
                                // The listener receives the original login response, not the
                                // parsed entity.
                                gotoSuccessResponse(netRecevier, url, result);
                            } else {
                                doError("用户信息数据解析异常");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            doError("用户信息数据解析异常");
                        }
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier netRecevier, String url, String result) {
                        // 提示请求失败
                        hideShowDialog();
                        // A type-3 failure does not reach the listener: it opens the binding page
                        // with the third-party profile as JSON. When that page returns,
                        // doOnLoginSuccess runs with the context cast to CylafenCoreActivity, so a
                        // type-3 login needs a context of that class.
                        if (loginType == 3){
                            final AppThirdPartyEntity third = new AppThirdPartyEntity();
                            third.setIconURL(iconURL);
                            // nickName is only set through initThirdPartyLoginParameters, so it is
                            // null unless that path was used.
                            third.setNickname(nickName);
                            third.setOpenId(openId);
                            third.setQqWechat(qqWechatChoose);
                            third.setUnionid(unionid);
                            AppModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                                @Override
                                public Postcard onRouter() {
                                    Postcard postcard = ARouter.getInstance().build("/main/AppBindingActivity").withString("appThirdPartyJson", new Gson().toJson(third));
                                    return postcard;
                                }
                            }, new CylafenCoreOnResult() {
                                @Override
                                public void onResult(String resultString) {
                                    doOnLoginSuccess((CylafenCoreActivity) context);
                                }
                            });
                        }else {
                            if (listener != null) {
                                listener.onFailed(netRecevier, url, result);
                            }
                        }

                    }
                });
        // The listener must be attached before this call; url is null for types 3 and 4 because
        // their constructors set none.
        actionDo.doAppLogin(url, data, isQqWechatLogin, loginType);
    }

    /**
     * 查询上次选定的书籍信息，更新到数据库中
     *
     * @param loginRecevier 网络接收者
     * @param loginUrl 请求路径信息
     * @param loginMsg 结果数据
     */
    private void initCurrentBookInfo(final AbstractNetRecevier loginRecevier, final String loginUrl, final String loginMsg) {
        // Uses the locally held digital book, when there is one, to decide between uploading it to
        // the server and fetching the server's recent book; both paths end in gotoSuccessResponse
        // with the login data.
        CylafenCoreDigitalBook book =  AppModuleService.getInstance().iDigitalBooks();
        if (book == null) {
            // 没有最近一次使用的书信息
            doGetRecentUserBookInfo(loginRecevier, url, loginMsg);
        } else {
            // 上传最近一次使用的书籍信息
            doUploadRecentUserBookInfo(loginRecevier, url, loginMsg);
        }
    }

    /**
     * 上传最近一次使用的书籍信息，到服务器上面
     *
     * @param loginRecevier 网络接收者
     * @param loginUrl 请求路径信息
     * @param loginMsg 结果数据
     */
    private void doUploadRecentUserBookInfo(final AbstractNetRecevier loginRecevier, final String loginUrl, final String loginMsg) {
        // The upload's outcome is ignored: success and failure both forward the original login
        // response.
        CylafenCoreDigitalBook book =  AppModuleService.getInstance().iDigitalBooks();
        AppActionDo actionDo = new AppActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String url, String result) {
                gotoSuccessResponse(loginRecevier, loginUrl, loginMsg);
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String url, String errorMsg) {
                gotoSuccessResponse(loginRecevier, loginUrl, loginMsg);
            }
        });
        // Sends only the book id; the two false flags are passed through to AppActionDo unchanged.
        actionDo.doUploadUserSelectCourse(book.getBookID(), false, false);
    }

    /**
     * 获取最近一次使用的书籍信息
     *
     * @param loginRecevier 网络接收者
     * @param loginUrl 请求路径信息
     * @param loginMsg 结果数据
     */
    private void doGetRecentUserBookInfo(final AbstractNetRecevier loginRecevier, final String loginUrl, final String loginMsg) {
        AppActionDo actionDo = new AppActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String url, String result) {
                // An empty body or "{}" means the server has no recent book, so login finishes
                // without updating course data.
                if ("".equals(result) || result == null || "{}".equals(result)) {
                    gotoSuccessResponse(loginRecevier, loginUrl, loginMsg);
                } else {
                    CourseEntity courseEntity = (CourseEntity) netRecevier.fromType(result);
                    if (courseEntity == null) {
                        gotoSuccessResponse(loginRecevier, loginUrl, loginMsg);
                    } else {
                        // Only a parsed course continues to the key request, which then finishes
                        // the login itself.
                        getBookSecretKey(courseEntity, loginRecevier, loginUrl, loginMsg);
                    }
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String url, String errorMsg) {
                gotoSuccessResponse(loginRecevier, loginUrl, loginMsg);
            }
        });
        actionDo.doGetRecentUserBookInfo(false);
    }

    /**
     * 获取书密钥
     *
     * @param courseEntity 上次登录选定的书籍信息
     */
    private void getBookSecretKey(CourseEntity courseEntity, final AbstractNetRecevier loginRecevier, final String loginUrl, final String loginMsg) {
        AppActionDo actionDo = new AppActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String url, String result) {
                // Stays null when the result is not JSON or has no "secretKey", since
                // JSONObject.get throws JSONException for a missing key.
                String secretKey = null;
                try {
                    JSONObject json = new JSONObject(result);
                    secretKey = (String) json.get("secretKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Course info is saved before the listener is told of success, so the next screen
                // can read it.
                CourseModuleService.getInstance().updateUserCourseInfo(courseEntity, secretKey);
                gotoSuccessResponse(loginRecevier, loginUrl, loginMsg);
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String url, String errorMsg) {
                // On failure the course is still saved, with a null key.
                CourseModuleService.getInstance().updateUserCourseInfo(courseEntity, null);
                gotoSuccessResponse(loginRecevier, loginUrl, loginMsg);
            }
        });
        actionDo.getBookSecretKey(courseEntity, false);
    }

    /**
     * 第三方登录
     * @param context 上下文内容
     * @param type 登录类型
     */
    public void doThirdPartyLogin(final Context context, final int type) {
        // Type 1 selects WeChat and any other value selects QQ. Authorization runs through
        // ShareSDK and its result comes back to the listener, which starts the actual login.
        Platform platform;
        if (1 == type) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            platform = ShareSDK.getPlatform(QQ.NAME);
        }

        // A platform ShareSDK cannot provide ends the call silently, with no toast or listener
        // call.
        if (platform == null) {
            return;
        }

        //清除之前的授权
        platform.removeAccount(true);

        platform.SSOSetting(false);
        /**
         * 授权回调
         */
        platform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform errorPlatform, int errorAction, Throwable throwable) {
                ToastUtil.ToastString(context, "授权失败");
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> userInfo) {
                // Only the user-info action starts a login; other completed actions are ignored.
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();//获取平台数据DB
                    // WeChat takes openId, icon and name from the platform DB and unionid from the
                    // profile map. QQ reads nickname and avatar from the map and sends no unionid,
                    // which doAutoLogin turns into "".
                    if (platform.getName().equals(Wechat.NAME)) {
                        String openId = platDB.getUserId();
                        String userImage = platDB.getUserIcon();
                        String nickname = platDB.getUserName();
                        String userUid = (String) userInfo.get("unionid");//获取用户微信信息
                        initThirdPartyLoginParameters("4",openId, userImage, nickname, userUid);//登录类型 微信4  QQ 5
                    }else if(platform.getName().equals(QQ.NAME)){
                        String openId = platDB.getUserId();
                        String nickname = userInfo.get("nickname").toString();
                        String userImage;
                        userImage = userInfo.get("figureurl_qq_2").toString();
                        initThirdPartyLoginParameters("5",openId, userImage, nickname, null);
                    }
                }
            }

            @Override
            public void onCancel(Platform cancelPlatform, int cancelAction) {
                ToastUtil.ToastString(context, "取消授权");
            }
        });

        // Requests the authorized user's profile, whose result arrives in onComplete above.
        platform.showUser(null);
    }

    /**
     * 设置第三方登录参数，并在主线程发起登录
     */
    public void initThirdPartyLoginParameters(String qqWechatChoose,String openId,String iconURL,String nickName, String unionid) {
        // These overwrite any constructor values but leave loginType unchanged; doAutoLogin checks
        // them under type 3, the type set by the Context-only constructor.
        this.openId = openId;
        this.qqWechatChoose = qqWechatChoose;
        this.iconURL = iconURL;
        this.nickName = nickName;
        this.unionid = unionid;

        // Posts to the main looper so doAutoLogin, which may show a dialog, runs on the UI thread
        // whichever thread the ShareSDK callback used.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                doAutoLogin();
            }
        });
    }

    /**
     * 返回成功
     */
    private void gotoSuccessResponse(AbstractNetRecevier loginRecevier, String loginUrl, String loginMsg) {
        // The dialog is dismissed before the listener runs, so the listener can open the next
        // screen straight away.
        hideShowDialog();
        if (listener != null) {
            listener.onSuccess(loginRecevier, loginUrl, loginMsg);
        }
    }

    /**
     * 返回错误提示
     * @param error 提示内容
     */
    protected void doError(String error) {
        // The listener gets a null receiver here, so its onFailed must handle a null first
        // argument; the message goes in the result slot.
        hideShowDialog();
        if (listener != null) {
            listener.onFailed(null, url, error);
        }
    }

    /**
     * 隐藏Dialog
     */
    protected void hideShowDialog() {
        // Dismissing is skipped when the dialog was never shown, because the context was not an
        // Activity.
        if (shouldShowDialog && dialogLoading != null) {
            dialogLoading.dismissDialog();
        }
    }

    /**
     * 设置监听
     * @param listener NetSuccessFailedListener
     * @return AppLoginAutoService
     */
    public AppLoginAutoService setListener(NetSuccessFailedListener listener) {
        // Returns this for chaining, e.g. new AppLoginAutoService(ctx, phone,
        // code).setListener(l).doAutoLogin().
        this.listener = listener;
        return AppLoginAutoService.this;
    }

    /**
     * 判断是否初次登录进来的用户
     */
    public static boolean isFirstInLogin() {
        // True when no live activity other than the two login pages is in the exit list. E.g. a
        // list holding only AppLoginPhoneActivity leaves num at 0 and returns true, while one with
        // a main screen behind the login page returns false. Any exception while reading the list
        // gives false.
        boolean flag = false;
        int num = 0;
        List<Activity> list = null;
        try {
            list = AppPlatformApplication.getInstance().getExitList();
            for (Activity activity : list) {
                if (activity != null && !activity.isFinishing()) {
                    if (!activity.getClass().equals(AppLoginUserNameActivity.class) && !activity.getClass().equals(AppLoginPhoneActivity.class)) {
                        num++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (num == 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 登录成功之后的操作
     */
    public static void doOnLoginSuccess(final CylafenCoreActivity context) {
        // A login with no screen behind the login pages, or any teacher login, loads course data
        // and opens the main screen. Otherwise guide info is added to the user and a result is
        // returned to the activity that opened login. The login pages are closed last in every
        // case.
        if (isFirstInLogin()) {
            //初始化从网络加载
            CourseModuleService.getInstance().initModuleService();
            goToMainActivity(context);
        } else {
            if(PersonUserEntity.UserRole.Teacher
                    == AppModuleService.getInstance().iUser().getCurrentUserRole()) {
                CourseModuleService.getInstance().initModuleService();
                goToMainActivity(context);
            } else {
                CourseModuleService.getInstance().addGuidInfoToUser();
                context.aRouterResultOk();
            }
        }
        exitLoginPage();
    }

    /**
     * 跳转到主界面
     */
    public static void goToMainActivity(final CylafenCoreActivity context) {
        // Clears every other screen first; the login pages are left for the caller, which closes
        // them with exitLoginPage.
        exitAllPageExceptLogin();
        // English teachers go to the mainlist route, and its module service is initialized inside
        // the router callback just before the postcard is built.
        if(AppModuleService.getInstance().isEnglishTeacher()) {
            AppModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    MainlistModuleService.getInstance().initModuleService();
                    return ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain");
                }
            });
        } else {
            // Other users open AppMainActivity directly from the passed activity.
            context.startActivity(new Intent(context, AppMainActivity.class));
        }
    }

}
