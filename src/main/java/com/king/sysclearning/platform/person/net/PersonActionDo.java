/*
 * Builds and sends the person-centre network requests: logout, account unbinding, class binding
 * and listing, user info, schools and regions, orders, push counts and avatar upload. Most do
 * methods return early when there is no Activity or no user. They then fill a TestNetEntity with a
 * label, the "/dc/active" address, an action name and "post", attach a Gson JsonObject body, set
 * the type the reply is parsed into, and run a TestNetRecevier. Most receivers report back through
 * this object's onSuccess and onFailed, which forward to the one listener stored by setListener,
 * so that listener should be set before a do method is called. Every request uses the Activity
 * captured when the instance was built.
 */
package com.king.sysclearning.platform.person.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.platform.person.entity.PersonCourseVersionEntity;
import com.king.sysclearning.platform.person.entity.PersonGradeClassDetailEntity;
import com.king.sysclearning.platform.person.entity.PersonGradeListEntity;
import com.king.sysclearning.platform.person.entity.PersonGradeStudentEntity;
import com.king.sysclearning.platform.person.entity.PersonGradeTeacherEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoAddressHotCityEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBean;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleSchoolEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleTeacherEntity;
import com.king.sysclearning.platform.person.entity.PersonOrderEntity;
import com.king.sysclearning.platform.person.entity.PersonUpdateUserEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.entity.PersonUserNetEntity;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.network.wrap.OssResultEntity;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心模块
 */
public class PersonActionDo extends CylafenCoreActionDo {

    /**
     * Set once in the constructor and passed to every receiver, so later Activity changes are not
     * seen. When it is null, the guarded methods return without sending anything.
     */
    private Activity currentActivity;

    /**
     * Reads the Activity from the module service once. Every request this instance makes is tied
     * to that Activity, so a screen that needs its own Activity should build its own instance.
     */
    public PersonActionDo() {
        this.currentActivity = moduleService().currentActivity();
    }


    @Override
    public String getModuleName() {
        return "person";
    }

    @Override
    public String getDefaultModuleAddress() {
        if ("...".startsWith("http://")) return "...";
        else return ModuleIPAddress;
    }

    /**
     * Holds a single result receiver; setListener replaces it rather than adding another. It may
     * stay null, and then onSuccess and onFailed drop results without telling anyone.
     */
    protected NetSuccessFailedListener listener;// 网络请求结果监听

    /**
     * 设置监听器
     */
    @Override
    public PersonActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;// 返回this，方便链式编程
    }

    /**
     * Narrows the base user to PersonUserEntity with a cast, so a stored user of another type
     * throws ClassCastException wherever this is called, while a null base user passes through as
     * null.
     */
    @Override
    public PersonUserEntity iUser() {
        return (PersonUserEntity) super.iUser();
    }

    /**
     * Receivers registered with setListener(PersonActionDo.this) report here, and the call is
     * forwarded unchanged. The receiver and URL arguments let one shared listener tell the
     * different requests apart.
     */
    @Override
    public void onSuccess(AbstractNetRecevier recevier, String requestURL, String data) {
        if (listener != null) listener.onSuccess(recevier, requestURL, data);
    }

    /**
     * Failure counterpart of onSuccess, and likewise does nothing when no listener is set.
     */
    @Override
    public void onFailed(AbstractNetRecevier recevier, String requestURL, String errorMsg) {
        if (listener != null) listener.onFailed(recevier, requestURL, errorMsg);
    }

    /**
     * app登出
     */
    public void doAppLoginOut() {
        // Without an Activity no receiver is built, so the listener gets neither a success nor a
        // failure for this call.
        if (currentActivity == null) return;
        // Reads the ID once and reuses it in the body; when there is no user or no ID, nothing is
        // sent.
        String userID = iUser() != null ? iUser().getUserID() : null;
        if (iUser() == null || userID == null) return;
        String url = getDefaultModuleAddress() + "/dc/active";// "http://ip:port/dc/active"
        String method = "AppLoginOut";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("注销", url, method, requestMethod);

        JsonObject json = new JsonObject();
        json.addProperty("userID", userID);
        // userNum comes from the same user object and is read after the null checks above have
        // passed.
        json.addProperty("userNum", iUser().getUserNum());

        netEntity.setData(json);
        // The reply is parsed as a plain String, so the listener receives text rather than an
        // entity.
        netEntity.setType(new TypeToken<String>() {
        }.getType());

        // This anonymous subclass turns getDataNothing into onSuccess with data "", so listeners
        // of this request must treat an empty string as a completed logout.
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        // The chain configures the receiver and ends with run(), so any new setter must be placed
        // before run(). Here the default loading dialog is always shown.
        recevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 解绑华为账号
     *
     * @param openId
     * @param telePhone
     */
    public void doUnBoundHwAccount(String openId, String telePhone) {
        // The user check only gates the call; the logged-in user's ID is not put in the body,
        // which carries only the OpenId and TelePhone arguments.
        if (currentActivity == null)
            return;

        if (iUser() == null || iUser().getUserID() == null)
            return;

        String url = getDefaultModuleAddress() + "/dc/active";
        String method = "UnBoundHwAccount";
        String requestMethod = "post";

        TestNetEntity netEntity = new TestNetEntity("解绑华为账号", url, method, requestMethod);
        JsonObject json = new JsonObject();
        json.addProperty("OpenId", openId);
        json.addProperty("TelePhone", telePhone);
        netEntity.setData(json);
        netEntity.setType(new TypeToken<String>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        recevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 班级解绑
     *
     * @param classId
     */
    public void doUnBindClassByTeaID(String classId) {// 老师解绑班级
        // No Activity or user check comes first: UserID is read straight from iUser(), so this
        // must only be called while a user is logged in.
        String classUrl = getDefaultModuleAddress() + "/dc/active";
        String method = "UnBindClassByTeaID";
        String requestMethod = "post";

        TestNetEntity netEntity = new TestNetEntity("班级解绑", classUrl, method, requestMethod);
        JsonObject json = new JsonObject();
        json.addProperty("UserID", iUser().getUserID());// 用户id
        json.addProperty("ClassID", classId);// 班级id

        netEntity.setData(json);
        netEntity.setType(new TypeToken<String>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        recevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 查询班级和班级人数
     *
     * @param showDialog 显示加载框
     */
    public void doQueryClassList(boolean showDialog) {
        // The body holds only the current user's ID, which is read without a preceding check. The
        // reply is parsed into an ArrayList of PersonGradeListEntity, but an empty reply arrives
        // as "" rather than "[]", so listeners must handle both.
        String url = getDefaultModuleAddress() + "/dc/active";
        String method = "GEMQueryClassList";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("查询班级和人数", url, method, requestMethod);
        JsonObject json = new JsonObject();
        json.addProperty("UserID", iUser().getUserID());

        netEntity.setData(json);
        netEntity.setType(new TypeToken<ArrayList<PersonGradeListEntity>>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        // showDialog controls whether the loading dialog appears, so background refreshes can run
        // without one.
        recevier.setShowDialog(showDialog).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 获取用户最新信息
     */
    public void doGetUserInfoByUserID(boolean showDialog) {
        if (currentActivity == null) return;

        // Both guards must pass before the user ID is put into the body.
        if (iUser() == null || iUser().getUserID() == null) return;

        String url = getDefaultModuleAddress() + "/dc/active";// "http://ip:port/dc/active"
        String method = "GetUserInfoByUserID";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("获取用户信息", url, method, requestMethod);
        JsonObject json = new JsonObject();
        json.addProperty("userID", iUser().getUserID());

        netEntity.setData(json);
        netEntity.setType(new TypeToken<PersonUserNetEntity>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        // Expiry is 5 * 1000 = 5000 with the flag true. This is the shortest expiry in this class,
        // shared with doGetPushNum and doGetStuListByClassID.
        recevier.setShowDialog(showDialog).setLoadingDialog(new DefaultDialogLoading())
                .setCacheExpire(5 * 1000,true)
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 更新用户数据
     */
    public void doUpdateUsers(String userImage, String nickName) {
        // Only the Activity is checked; the user ID is read from iUser() directly, so a logged-in
        // user is needed.
        if (currentActivity == null) return;

        String url = getDefaultModuleAddress() + "/dc/active";// "http://ip:port/dc/active"
        String method = "UpdateUsers";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("更新用户头像、昵称、密码", url, method, requestMethod);
        JsonObject json = new JsonObject();
        json.addProperty("userID", iUser().getUserID());
        // Null arguments are left out of the body rather than sent as JSON null, so one field can
        // be updated alone. For example, doUpdateUsers(null, "Tom") sends only userID, nickName
        // and isEnableOss.
        if (userImage != null) {
            json.addProperty("userImage", userImage);
        }
        if (nickName != null) {
            json.addProperty("nickName", nickName);
        }
        // isEnableOss is sent as the number 1, whereas doGetUserInfo sends IsEnableOss as the
        // string "1".
        json.addProperty("isEnableOss", 1);

        netEntity.setData(json);
        // The reply type is a plain Class rather than a TypeToken, because the reply is a single
        // non-generic object.
        netEntity.setType(PersonUpdateUserEntity.class);

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        recevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 存储到阿里云
     */
    public void doUploadUserHeadImage(File file) {
        // Takes a separate path from the /dc/active requests: a three-argument TestNetEntity with
        // no request method, a file attached through setFile, and an OssResultEntity reply.
        if (currentActivity == null) return;
        String url = getDefaultModuleAddress() + "/nothing...";
        String method = "ossUpload";

        TestNetEntity netEntity = new TestNetEntity("上传文件到阿里云服务器", url, method);
        netEntity.setFile(file);
        netEntity.setType(OssResultEntity.class);

        // This receiver has no getDataNothing override and no setDataWrap(false), and is
        // configured with separate statements instead of a chain.
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity);
        recevier.setMonitor(false, "");
        recevier.setShowDialog(false);
        recevier.setLoadingDialog(new DefaultDialogLoading());
        // The listener field is passed in directly, so results bypass onSuccess and onFailed. The
        // upload keeps the listener set at call time, and a later setListener does not redirect
        // it.
        recevier.setListener(listener);
        recevier.run();
    }

    /**
     * 获取科目版本接口
     */
    public void doGetMarketClassifies(boolean showDialog) {
        if (currentActivity == null) return;
        String url = getDefaultModuleAddress() + "/dc/active";
        String method = "GetMarketClassifies";// 动作
        String requestMethod = "post";// 请求方式
        TestNetEntity netEntity = new TestNetEntity("获取科目版本接口", url, method, requestMethod);
        JsonObject json = new JsonObject();
        // appId comes from the module service, so the result depends on the app; parentID is
        // always the string "0".
        json.addProperty("appId", moduleService().getAppId());
        json.addProperty("parentID", "0");// 父id

        netEntity.setData(json);
        netEntity.setType(new TypeToken<List<PersonCourseVersionEntity>>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                // An empty reply becomes "[]", so a listener parsing
                // List<PersonCourseVersionEntity> gets an empty list rather than a blank string.
                PersonActionDo.this.onSuccess(this, this.getUrl(), "[]");
            }
        };
        // Expiry is 1000 * 60 * 60 = 3,600,000 with the flag true, the same value
        // doGetSchoolInfoByAreaName uses.
        recevier.setShowDialog(showDialog).setLoadingDialog(new DefaultDialogLoading()).setCacheExpire(1000 * 60 * 60,true)
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 保存老师资料
     *
     * @param entity
     */
    public void doAddTeacherInfo(PersonInfoRoleTeacherEntity entity) {// 老师的角色
        if (currentActivity == null) return;

        String url = getDefaultModuleAddress() + "/dc/active";
        String method = "AddTeacherInfo";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("保存老师资料", url, method, requestMethod);

        JsonObject json = new JsonObject();
        // Every field, including userID, comes from the passed entity rather than iUser(), so the
        // caller chooses which user is saved. A null entity throws NullPointerException at the
        // first getter.
        json.addProperty("userID", entity.getUserID());

        json.addProperty("userName", entity.getUserName());
        json.addProperty("provinceID", entity.getProvinceID());
        json.addProperty("province", entity.getProvince());
        json.addProperty("cityID", entity.getCityID());
        json.addProperty("city", entity.getCity());
        json.addProperty("areaID", entity.getAreaID());
        json.addProperty("area", entity.getArea());
        json.addProperty("subjectID", entity.getSubjectID());
        json.addProperty("subject", entity.getSubject());
        json.addProperty("schoolID", entity.getSchoolID());
        json.addProperty("schoolName", entity.getSchoolName());

        // The reply is parsed as String.class. There is no getDataNothing override, so this method
        // never gets the empty-data conversion the other /dc/active requests have.
        netEntity.setType(String.class);
        netEntity.setData(json);

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity);
        recevier.setShowDialog(true);
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setDataWrap(false);
        recevier.setListener(PersonActionDo.this);
        recevier.run();
    }

    /**
     * 获取学校信息
     *
     * @param areaId
     */
    public void doGetSchoolInfo(String areaId) {// 获取学校
        if (currentActivity == null) return;

        String url = getDefaultModuleAddress() + "/dc/active";// "http://ip:port/dc/active"
        String method = "GetSchoolInfo";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("获取学校信息", url, method, requestMethod);
        JsonObject json = new JsonObject();
        // Only the area ID is sent; a null areaId is added as JSON null.
        json.addProperty("areaID", areaId);// 地区id

        netEntity.setData(json);
        netEntity.setType(new TypeToken<ArrayList<PersonInfoRoleSchoolEntity>>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        // Runs with no dialog and an expiry of 1000 * 60 * 5 = 300,000, so lookups triggered while
        // the user picks an area do not pop up loading dialogs.
        recevier.setShowDialog(false).setLoadingDialog(new DefaultDialogLoading())
                .setCacheExpire(1000 * 60 * 5,true)
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 获取订单列表
     */
    public void doGetOrderListByUserId() {
        if (currentActivity == null) return;

        // The user guard matters here because the ID is put into the body.
        if (iUser() == null || iUser().getUserID() == null) return;

        String url = getDefaultModuleAddress() + "/dc/active";// "http://ip:port/dc/active"
        String method = "GetOrderListByUserId";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("获取个人中心订单列表", url, method, requestMethod);
        JsonObject json = new JsonObject();
        json.addProperty("UserID", iUser().getUserID());
        json.addProperty("Version", "V1");// "V1"
        // Besides the user's ID, the body always sends Version "V1" and the appId from the module
        // service.
        json.addProperty("appId", moduleService().getAppId());

        netEntity.setData(json);
        netEntity.setType(new TypeToken<ArrayList<PersonOrderEntity>>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        // setMonitor is called on its own with false and a JSON path, before the chained setters
        // that follow.
        recevier.setMonitor(false, "fuction/personal/doGetOrderListByUserId.json");
        recevier.setShowDialog(false).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 通过学生id获取班级id
     *
     * @param showDialog 显示对话框
     */
    public void doGetStuList(boolean showDialog) {
        if (currentActivity == null) return;

        if (iUser() == null || iUser().getUserID() == null) return;

        String url = getDefaultModuleAddress() + "/dc/active";// "http://ip:port/dc/active"
        String method = "GetStuList";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("通过班级ID获取学生列表", url, method, requestMethod);
        JsonObject json = new JsonObject();
        // The logged-in user's own ID is sent as StudentID, so the query is always about the
        // current user. The reply is parsed into a single PersonGradeStudentEntity, not a list.
        json.addProperty("StudentID", iUser().getUserID());// ID

        netEntity.setData(json);
        netEntity.setType(new TypeToken<PersonGradeStudentEntity>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        recevier.setMonitor(false, "...");

        recevier.setShowDialog(showDialog).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 获取班级List（通过邀请码或者手机号或者班级编码）
     *
     * @param userId 用户id
     */
    public void doGetUserInfo(String userId) {
        if (currentActivity == null) return;

        // The guard requires a logged-in user, yet the body sends the userId argument. Another
        // user's ID can therefore be queried, and a null argument still passes the guard.
        if (iUser() == null || iUser().getUserID() == null) return;

        String url = getDefaultModuleAddress() + "/dc/active";// "http://ip:port/dc/active"
        String method = "GetUserInfo";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("获取班级List(通过邀请码或者手机号 或者班级编码)", url, method, requestMethod);
        JsonObject json = new JsonObject();
        json.addProperty("UserID", userId);// 用户id
        json.addProperty("IsEnableOss", "1");// 是否启用oss

        netEntity.setData(json);
        netEntity.setType(new TypeToken<PersonGradeTeacherEntity>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        recevier.setMonitor(false, "...");
        recevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 学生绑定班级
     *
     * @param classId 班级id
     */
    public void doStudentAddClass(String classId, String trueName) {
        if (currentActivity == null) return;

        // Reads the ID once, the same way as doAppLoginOut, and stops if there is no user or no
        // ID.
        String userID = iUser() != null ? iUser().getUserID() : null;
        if (iUser() == null || userID == null) return;

        String url = getDefaultModuleAddress() + "/dc/active";// "http://ip:port/dc/active"
        String method = "StudentAddClass";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("学生绑定班级", url, method, requestMethod);
        JsonObject json = new JsonObject();
        json.addProperty("StudentID", userID);
        json.addProperty("ClassID", classId);
        // TrueName is optional, and both null and "" leave the key out. For example, ("C1", "")
        // sends only StudentID and ClassID, while ("C1", "Li") adds TrueName.
        if (trueName != null && !"".equals(trueName)) {
            json.addProperty("TrueName", trueName);
        }

        netEntity.setData(json);
        // The reply is parsed into PersonGradeTeacherEntity, the same type doGetUserInfo uses.
        netEntity.setType(new TypeToken<PersonGradeTeacherEntity>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        recevier.setMonitor(false, "...");
        recevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 获取省市区信息
     *
     * @param id
     */
    public void doGetAreaInfo(String id) {
        if (currentActivity == null) return;

        String url = getDefaultModuleAddress() + "/dc/active";// "http://ip:port/dc/active"
        String method = "GetAreaInfo";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("获取省市区信息", url, method, requestMethod);
        JsonObject json = new JsonObject();
        // The id argument is the only body field, sent under the key "ID".
        json.addProperty("ID", id);

        netEntity.setData(json);
        netEntity.setType(new TypeToken<ArrayList<PersonInfoRoleAddressBean>>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        // Expiry is 1000 * 60 * 60 * 24 = 86,400,000, the longest in this class, shared with
        // doGetHotCityInfo.
        recevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading())
                .setCacheExpire(1000 * 60 * 60 * 24,true)
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 获取热门城市信息
     */
    public void doGetHotCityInfo() {
        if (currentActivity == null) return;

        String url = getDefaultModuleAddress() + "/dc/active";// "http://ip:port/dc/active"
        String method = "GetHotCityInfo";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("获取热门城市", url, method, requestMethod);
        // The body is an empty JSON object; the action name alone chooses what comes back.
        JsonObject json = new JsonObject();

        netEntity.setData(json);
        // The reply is a single PersonInfoAddressHotCityEntity rather than a list.
        netEntity.setType(new TypeToken<PersonInfoAddressHotCityEntity>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        recevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading())
                .setCacheExpire(1000 * 60 * 60 * 24,true)
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 通过地区获取学校信息
     *
     * @param areaName
     */
    public void doGetSchoolInfoByAreaName(String areaName) {
        if (currentActivity == null) return;

        String apiName = getDefaultModuleAddress() + "/dc/active";// "http://ip:port/dc/active"
        String method = "GetSchoolInfoByAreaName";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("获取定位返回数据", apiName, method, requestMethod);
        JsonObject json = new JsonObject();

        netEntity.setData(json);
        // The areaName argument is sent under the key "AreaID", the same key doGetSchoolInfo fills
        // with an area ID.
        json.addProperty("AreaID", areaName);
        netEntity.setType(new TypeToken<ArrayList<PersonInfoRoleSchoolEntity>>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        // Runs without a dialog, with an expiry of 1000 * 60 * 60 = 3,600,000.
        recevier.setShowDialog(false).setLoadingDialog(new DefaultDialogLoading())
                .setCacheExpire(1000 * 60 * 60,true)
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 创建班级
     *
     * @param className 班级名称
     * @param schoolId  学校id
     */
    public void doTeaBindClass(String className, String schoolId) {
        if (currentActivity == null) return;

        String apiName = getDefaultModuleAddress() + "/dc/active";
        String method = "TeaBindClass";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("创建班级", apiName, method, requestMethod);
        JsonObject json = new JsonObject();

        json.addProperty("ClassStr", className);// 班级名称
        json.addProperty("SchoolID", schoolId);// 学校id
        // UserID is read from iUser() without a null check, so a logged-in user is needed, and the
        // Activity check above is the only guard.
        json.addProperty("UserID", iUser().getUserID());

        netEntity.setData(json);
        netEntity.setType(new TypeToken<ArrayList<PersonInfoRoleAddressBean>>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "");
            }
        };
        recevier.setShowDialog(true).setLoadingDialog(new DefaultDialogLoading())
                .setDataWrap(false)
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 获取推送信息数量
     */
    public void doGetPushNum() {
        if (currentActivity == null) return;

        String apiName = getDefaultModuleAddress() + "/dc/active";
        String method = "GetPushNum";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("获取推送信息数量", apiName, method, requestMethod);
        JsonObject json = new JsonObject();

        // Falls back to "10000" when there is no user, no ID, or the ID is "0". For example, ID
        // "0" sends "10000" and ID "523" sends "523", so the request still goes out while logged
        // out.
        json.addProperty("UserID", iUser() == null || iUser().getUserID() == null || "0".equals(iUser().getUserID()) ? "10000" : iUser().getUserID());
        json.addProperty("AppID", moduleService().getAppId());
        // DeviceType is always the string "1", sent alongside the module's appId.
        json.addProperty("DeviceType", "1");

        // No response type is set, here or in doUpdateIsLogState, and an empty reply becomes "{}".
        netEntity.setData(json);

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "{}");
            }
        };
        // Runs silently with an expiry of 1000 * 5 = 5000, so frequent badge refreshes do not show
        // a dialog.
        recevier.setShowDialog(false).setDataWrap(false)
                .setCacheExpire(1000 * 5,true)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 老师修改身份为学生或者老师
     *
     * @param isStudent 是否修改为学生
     */
    public void doUpdateIsLogState(boolean isStudent) {// 修改身份
        // Neither the Activity nor the user is checked first. UserType becomes "26" when isStudent
        // is true and "12" otherwise, and UserID is read straight from iUser().
        String apiName = getDefaultModuleAddress() + "/dc/active";
        String method = "UpdateIsLogState";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("修改身份为学生或者老师", apiName, method, requestMethod);
        JsonObject json = new JsonObject();

        json.addProperty("UserID", iUser().getUserID());
        json.addProperty("UserType", isStudent ? "26" : "12");// 切换为 学生、切换为老师

        netEntity.setData(json);

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "{}");
            }
        };
        recevier.setShowDialog(true).setDataWrap(false)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 通过班级id获取学生列表
     */
    public void doGetStuListByClassID(String classId) {// 获取班级详情
        String apiName = getDefaultModuleAddress() + "/dc/active";
        String method = "GetStuListByClassID";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("通过班级ID获取学生列表", apiName, method, requestMethod);
        JsonObject json = new JsonObject();
        // Only the class ID is sent, with no Activity or user check beforehand.
        json.addProperty("ClassID", classId);
        netEntity.setData(json);
        netEntity.setType(new TypeToken<ArrayList<PersonGradeClassDetailEntity>>() {
        }.getType());

        TestNetRecevier recevier = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                // An empty result is reported as "[]", matching the declared list type.
                PersonActionDo.this.onSuccess(this, this.getUrl(), "[]");
            }
        };
        // Expiry is 1000 * 5 = 5000 with the second flag false; this is the only setCacheExpire
        // call in this class that passes false.
        recevier.setShowDialog(false).setDataWrap(false)
                .setCacheExpire(1000 * 5, false)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(PersonActionDo.this)
                .run();
    }

    /**
     * 批量删除学生
     *
     * @param classId
     * @param idStr
     */
    public void doDeleteStudentList(String classId, String idStr) {
        String apiName = getDefaultModuleAddress() + "/dc/active";
        String method = "DeleteStudentList";// 动作
        String requestMethod = "post";// 请求方式

        TestNetEntity netEntity = new TestNetEntity("从班级中移除学生", apiName, method, requestMethod);
        JsonObject json = new JsonObject();
        json.addProperty("ClassID", classId);
        // IDStr is a single string built by the caller to name several students at once, and it is
        // passed through untouched.
        json.addProperty("IDStr", idStr);

        netEntity.setData(json);
        netEntity.setType(new TypeToken<String>() {

        }.getType());

        // Configured like the other receivers despite its name; an empty reply is reported to the
        // listener as "{}".
        TestNetRecevier recevier2 = new TestNetRecevier(currentActivity, netEntity) {
            @Override
            protected void getDataNothing(String errorMsg) {
                PersonActionDo.this.onSuccess(this, this.getUrl(), "{}");
            }
        };
        recevier2.setShowDialog(true).setDataWrap(false)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(PersonActionDo.this)
                .run();
    }
}
