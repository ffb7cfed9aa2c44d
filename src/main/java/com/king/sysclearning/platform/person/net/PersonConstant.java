/*
 * String constants for the person module: the module name each screen returns from getModuleName,
 * request names and API paths, two flag keys, and relative H5 page paths. The screens here use
 * MODULE_NAME and three of the page paths, which they append to the H5 host address from
 * PersonModuleService.
 */
package com.king.sysclearning.platform.person.net;

public class PersonConstant {

    /**
     * Every screen here returns this value from getModuleName.
     */
    public static final String MODULE_NAME = "person";
    public static final String MODULE_IP_ADRESS = "...";

    /**
     * This value is a path with a leading slash, unlike the bare request names further down. The
     * field is not final, unlike most of the others here.
     */
    public static String GetBanJiQuanUserInfo = "/api/BanJiQuan/GetUserInfo";//获取用户信息

    // 普通网络请求
    public static final String PROTOV = "V1";

    public static final String DC_ACTIVE = "/dc/active";

    public static final String GetUserInfoByUserID = "GetUserInfoByUserID";//获取用户信息

    public static final String UploadUserHeadImage = "/nothing...";//上传用户头像


    public static final String UnBoundHwAccount = "/api/HMSAccount/UnBoundHwAccount";//华为账号解绑

    public static final String GetOrderListByUserId = "GetOrderListByUserId";//根据userId查询订单

    public static final String GetAreaInfo = "GetAreaInfo";//根据不同的首字母获取相应的地区
    public static final String GetHotCityInfo = "GetHotCityInfo";//获取热门城市信息
    public static final String GetSchoolInfo = "GetSchoolInfo";//获取学校信息
    public static final String GetSchoolInfoByAreaName = "GetSchoolInfoByAreaName";//根据地区名搜索所开通的学校名接口
    public static final String UpdateUsers = "UpdateUsers";//更新用户信息
    /**
     * The value carries a "GEM" prefix that the constant name lacks, so search by value when
     * tracing requests.
     */
    public static final String QueryClassList = "GEMQueryClassList";//查班级列表

    public static final String GetStuList = "GetStuList";//获取学生列表
    public static final String TeaBindClass = "TeaBindClass";//把老师和班级绑定
    public static final String UnBindClassByTeaID = "UnBindClassByTeaID";//老师与班级解绑
    public static final String StudentAddClass = "StudentAddClass";//学生加入班级
    public static final String GetStuListByClassID = "GetStuListByClassID";//查看班级里的学生
    public static final String DeleteStudentList = "DeleteStudentList";//删除学生接口
    public static final String AddTeacherInfo = "AddTeacherInfo";//添加老师信息
    public static final String UpdateIsLogState = "UpdateIsLogState";//改变退出登录标识
    public static final String AppLoginOut = "AppLoginOut";//设备注销接口
    /**
     * These two are keys, not request names. Guide_SHOW's value ("guide_show2") differs from its
     * field name, so stored data must be looked up by the value.
     */
    public static final String IS_BG_MUSIC = "isBgMusic";//是否播放背景音乐
    public static final String Guide_SHOW = "guide_show2";//是否播放引导界面

    /**
     * The value ends with "pkgname=", so a package name is expected to be appended directly.
     */
    public static final String RECOMMEND_FRIEND_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=";

    /**
     * Page paths start with a slash and are joined to getH5IpAddress() by plain string
     * concatenation. Callers add any query string themselves.
     */
    public static final String HELPER_HELPCENTER_HTML = "/FAQ/helpcenter.html";
    public static final String CLASS_INVITETEACHERADDCLASS_HTML = "/Class/inviteteacheraddclass.html";
    public static final String SHARE_INVITETEACHERADDCLASS_HTML = "/share/inviteteacheraddclass.html";
    public static final String CLASS_CLASS_LIST_HTML = "/Class/ClassList.html";
    public static final String CLASS_INVITE_STUDENT_HTML = "/Class/InviteStudent.html";
    /**
     * PersonCreateClassHtmlFragment appends "?UserID=...&AppID=..." to this path.
     */
    public static final String ACCOUNT_ADD_INFORMATION_HTML = "/Account/AddInformation.html";
}
