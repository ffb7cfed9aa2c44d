/*
 * Stands in for the vendor's API server: the actions the app's start, login, home screen, book choice and main
 * list and the person centre post (platform app, course, mainlist and person). Each method is named after its FunName; see StandInServer.
 * Seed data: data/app.json, users.json, schools.json, classifies.json, books.json, modules.json, pushes.json,
 * areas.json, orders.json (and pay.json's packages).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static standin.server.Call.find;
import static standin.server.Call.str;
import static standin.server.Call.without;
import static standin.server.StandInServer.CODE_ACCOUNT;
import static standin.server.StandInServer.CODE_CODE;
import static standin.server.StandInServer.CODE_PARAM;
import static standin.server.StandInServer.CODE_REFUSED;

public class AppActions {

    static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    // ---- start ----

    /** appID, versionNumber, appType → the newest version (AppUpdateEntity) when it is newer than versionNumber. */
    public static Object GetNewVersions(Call c) {
        String current = c.need("versionNumber");
        JsonObject newest = null;
        for (JsonElement e : c.dataObject("app").getAsJsonArray("Versions")) {
            JsonObject v = e.getAsJsonObject();
            if (same(v, "AppID", c.str("appID")) && same(v, "AppType", c.str("appType")) && "1".equals(str(v, "Status"))
                    && (newest == null || compareVersions(str(v, "AppVersionNumber"), str(newest, "AppVersionNumber")) > 0)) {
                newest = v;
            }
        }
        return newest != null && compareVersions(str(newest, "AppVersionNumber"), current) > 0 ? newest.deepCopy() : null;
    }

    /** AppID, EQType → the speech engine per module type: [{ModelID, EngineType, difficuty}]. */
    public static Object GetPCEgine(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.dataObject("app").getAsJsonArray("EvalConfigs")) {
            JsonObject config = e.getAsJsonObject();
            if (same(config, "AppID", c.str("AppID")) && same(config, "EQType", c.str("EQType"))) {
                list.add(without(config, "AppID", "EQType"));
            }
        }
        return list;
    }

    // ---- login ----

    /** telephone → makes a six-digit code, kept for ten minutes and printed on the console. */
    public static Object SendCodeMessage(Call c) {
        String phone = phone(c);
        c.server().putCode(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return null;
    }

    /** UserName (account, number or phone), PassWord → {userInfo: AppUserNetEntity}. */
    public static Object GEMLogin(Call c) {
        String account = c.need("UserName");
        String password = c.need("PassWord");
        JsonObject user = findUser(c, account);
        if (user == null) {
            throw c.refuse(CODE_ACCOUNT, "账号不存在");
        }
        if (!password.equals(str(user, "Password"))) {
            throw c.refuse(CODE_ACCOUNT, "密码错误");
        }
        return login(c, user);
    }

    /** telephone, code → {userInfo}; the code must be the last one sent to that phone. */
    public static Object LoginByPhone(Call c) {
        String phone = phone(c);
        checkCode(c, phone, c.need("code"));
        JsonObject user = find(c.data("users"), "TelePhone", phone);
        if (user == null) {
            throw c.refuse(CODE_ACCOUNT, "该手机号未注册");
        }
        c.server().dropCode(phone);
        return login(c, user);
    }

    /** OpenId, LoginType (4 WeChat, 5 QQ) → {userInfo} of the user bound to that account, else refused (the app then binds). */
    public static Object CheckQQWeChatHasLogin(Call c) {
        JsonElement userId = c.state("openIds").get(c.need("LoginType") + "|" + c.need("OpenId"));
        if (userId == null) {
            throw c.refuse(CODE_ACCOUNT, "该账号未绑定手机号");
        }
        return login(c, find(c.data("users"), "UserID", userId.getAsString()));
    }

    /** openid, LoginType, telephone, code → binds the WeChat/QQ account to the phone's user and answers {userInfo}. */
    public static Object QQWeChatLogin(Call c) {
        String phone = phone(c);
        checkCode(c, phone, c.need("code"));
        JsonObject user = find(c.data("users"), "TelePhone", phone);
        if (user == null) {
            throw c.refuse(CODE_ACCOUNT, "该手机号未注册");
        }
        c.server().dropCode(phone);
        c.state("openIds").addProperty(c.need("LoginType") + "|" + c.need("openid"), str(user, "UserID"));
        return login(c, user);
    }

    /** telephone, code → checks the code for a password reset; ModifyPassWord then accepts that phone. */
    public static Object DecidePhoneCode(Call c) {
        String phone = phone(c);
        checkCode(c, phone, c.need("code"));
        if (find(c.data("users"), "TelePhone", phone) == null) {
            throw c.refuse(CODE_ACCOUNT, "该手机号未注册");
        }
        c.server().dropCode(phone);
        c.state("verifiedPhones").addProperty(phone, System.currentTimeMillis());
        return "true";
    }

    /** telephone, password → sets the password of the user whose phone passed DecidePhoneCode. */
    public static Object ModifyPassWord(Call c) {
        String phone = phone(c);
        String password = c.need("password");
        JsonObject user = find(c.data("users"), "TelePhone", phone);
        JsonElement verified = c.state("verifiedPhones").remove(phone);
        if (user == null || verified == null || System.currentTimeMillis() - verified.getAsLong() > CODE_LIFETIME_MS) {
            throw c.refuse(CODE_CODE, "请先验证手机号");
        }
        user.addProperty("Password", password);
        return "true";
    }

    // ---- subjects and books ----

    /** appId, parentID → the classifies under parentID, each with its ChildClassifies (a leaf has []). */
    public static Object GetMarketClassifies(Call c) {
        return classifies(c.data("classifies"), c.str("appId"), c.str("parentID") == null ? "0" : c.str("parentID"));
    }

    /** classifyID, appID → the books (CourseEntity) of that version classify. */
    public static Object GetBooks(Call c) {
        String classifyId = c.need("classifyID");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.data("books")) {
            JsonObject book = e.getAsJsonObject();
            if (classifyId.equals(str(book, "MarketClassifyId")) && same(book, "AppID", c.str("appID"))) {
                list.add(course(book));
            }
        }
        return list;
    }

    /** userId, bookId, appId → keeps the user's book and answers it (CourseEntity). */
    public static Object SetUserDefaultBook(Call c) {
        String userId = knownUser(c, c.need("userId"));
        JsonObject book = book(c, c.need("bookId"));
        c.state("defaultBooks").addProperty(userId + "|" + c.str("appId"), str(book, "MarketBookID"));
        return course(book);
    }

    /** userid, appId → the book SetUserDefaultBook kept for the user, or empty. */
    public static Object GetUserDefaultBook(Call c) {
        JsonElement bookId = c.state("defaultBooks").get(knownUser(c, c.need("userid")) + "|" + c.str("appId"));
        return bookId == null ? null : course(book(c, bookId.getAsString()));
    }

    /** bookId → {secretKey} only when the user bought the book; otherwise refused. */
    public static Object GetBookSecretKey(Call c) {
        JsonObject book = book(c, c.need("bookId"));
        if (!c.paid(c.userId(), str(book, "MarketBookID"))) {
            throw c.refuse(CODE_REFUSED, "未购买该课本");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("secretKey", str(book, "SecretKey"));
        return answer;
    }

    /** bookID, appid → the book's units with their lessons in V_MarketBookCatalogs (MainlistCatalogueMODInfor). */
    public static Object GetBookCatalog(Call c) {
        JsonObject book = book(c, c.need("bookID"));
        JsonArray units = new JsonArray();
        for (JsonElement unit : book.getAsJsonArray("Catalogs")) {
            units.add(catalog(unit.getAsJsonObject(), str(book, "MarketBookID"), "0"));
        }
        return units;
    }

    /** bookId, moduleID → the resource zip of a module the book offers: {ModuleAddress, ModuleVersion, MD5}. */
    public static Object GetLocalListenAndEBookResource(Call c) {
        JsonObject book = book(c, c.need("bookId"));
        String moduleId = c.need("moduleID");
        JsonObject module = find(c.data("modules"), "ModuleID", moduleId);
        if (module == null || !offers(book.getAsJsonArray("Catalogs"), moduleId)
                || str(module, "ModuleAddress") == null || str(module, "ModuleAddress").isEmpty()) {
            throw c.refuse(CODE_PARAM, "该模块没有资源");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ModuleAddress", str(module, "ModuleAddress"));
        answer.addProperty("ModuleVersion", str(module, "ModuleVersion"));
        answer.addProperty("MD5", str(module, "MD5"));
        return answer;
    }

    /** bookId → {zipUrl}: the resource zip of the book's e-book point-read module (ModelID 12). */
    public static Object GetPrimaryEnglishEbookZip(Call c) {
        JsonObject book = book(c, c.need("bookId"));
        for (JsonElement e : c.data("modules")) {
            JsonObject module = e.getAsJsonObject();
            String address = str(module, "ModuleAddress");
            if ("12".equals(str(module, "ModelID")) && address != null && !address.isEmpty()
                    && offers(book.getAsJsonArray("Catalogs"), str(module, "ModuleID"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("zipUrl", address);
                return answer;
            }
        }
        throw c.refuse(CODE_PARAM, "该课本没有点读资源");
    }

    /**
     * marketBookCatalogID, userID, bookID, appId → the modules the unit or lesson offers (MainlistModuleMODInfo),
     * a lesson without its own list offering its unit's. HasBuy: 0 free, 1 bought, 2 not bought.
     */
    public static Object GetCatalogModule(Call c) {
        JsonObject book = book(c, c.need("bookID"));
        String catalogId = c.need("marketBookCatalogID");
        JsonArray moduleIds = moduleIds(book.getAsJsonArray("Catalogs"), catalogId, null);
        if (moduleIds == null) {
            throw c.refuse(CODE_PARAM, "目录不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : moduleIds) {
            JsonObject module = find(c.data("modules"), "ModuleID", id.getAsString());
            if (module != null) {
                list.add(module(c, module.deepCopy(), catalogId, str(book, "MarketBookID")));
            }
        }
        return list;
    }

    /** UserID, ModuleIds → [{ModuleID, IsCharge, HasBuy}] for the known modules; 1 only where a test set it paid. */
    public static Object CheckModulePermission(Call c) {
        JsonElement ids = null;
        for (String key : c.data.keySet()) {
            if (key.toLowerCase().startsWith("moduleid")) {
                ids = c.data.get(key);
            }
        }
        if (ids == null || !ids.isJsonArray()) {
            throw c.refuse(CODE_PARAM, "缺少参数 ModuleIds");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject module = find(c.data("modules"), "ModuleID", id.getAsString());
            if (module != null) {
                JsonObject permission = new JsonObject();
                permission.addProperty("ModuleID", Integer.parseInt(str(module, "ModuleID")));
                permission.addProperty("IsCharge", module.get("IsCharge").getAsInt());
                permission.addProperty("HasBuy", hasBuy(c, module, c.userId(), str(c.flag, "MarketBookID")));
                list.add(permission);
            }
        }
        return list;
    }

    // ---- in-app pushes ----

    /** UserID, LocationID, AppID → {Num: pushes the user has not read, PushSet: the first the user has not seen}. */
    public static Object GetInnerPushNum(Call c) {
        String user = c.need("UserID");
        JsonObject answer = new JsonObject();
        int unread = 0;
        for (JsonObject push : pushes(c)) {
            String key = user + "|" + str(push, "InnerPushSetID");
            if (!c.state("pushRead").has(key)) {
                unread++;
                if (!answer.has("PushSet") && !c.state("pushSeen").has(key)) {
                    answer.add("PushSet", without(push, "LocationID"));
                }
            }
        }
        answer.addProperty("Num", unread);
        return answer;
    }

    /** UserID, LocationID, AppID, PageIndex (from 1), PageSize → that page of the location's pushes. */
    public static Object GetInnerPushList(Call c) {
        List<JsonObject> all = pushes(c);
        int size = Math.max(1, c.integer("PageSize", 10));
        int from = (Math.max(1, c.integer("PageIndex", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(without(all.get(i), "LocationID"));
        }
        return page;
    }

    /** UserID, InnerPushSetID, Type ("0" read, "1" shown) → counts the click or the exposure for the user. */
    public static Object UpdateInnerPushState(Call c) {
        String user = c.need("UserID");
        JsonObject push = find(c.data("pushes"), "InnerPushSetID", c.need("InnerPushSetID"));
        if (push == null) {
            throw c.refuse(CODE_PARAM, "活动不存在");
        }
        boolean read = "0".equals(c.need("Type"));
        String counter = read ? "ClickNum" : "ExposeNum";
        push.addProperty(counter, String.valueOf(Integer.parseInt(str(push, counter) == null ? "0" : str(push, counter)) + 1));
        c.state(read ? "pushRead" : "pushSeen").addProperty(user + "|" + str(push, "InnerPushSetID"), true);
        return "true";
    }

    // ---- home screen ----

    /** UserID → {Num: the homework of the user's classes still to do (State 0 in GetMyHomeworkList)}. */
    public static Object GetMyhomeworkNum(Call c) {
        c.data.addProperty("PageIndex", 0);
        c.data.addProperty("PageSize", 10000);
        int todo = 0;
        for (JsonElement row : (JsonArray) EngtaskActions.GetMyHomeworkList(c)) {
            if (row.getAsJsonObject().get("State").getAsInt() == 0) {
                todo++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Num", todo);
        return answer;
    }

    // ---- records the app sends ----

    /** AppID, Cid, UserID → keeps the user's push client id. */
    public static Object UPloadUserAppCid(Call c) {
        c.state("appCids").addProperty(knownUser(c, c.need("UserID")), c.need("Cid"));
        return "true";
    }

    /** LogInfo (UserID, Telephone, AppVersion, Content, AppID, LogType) → kept. */
    public static Object AddLog(Call c) {
        c.need("Content");
        return keep(c, "logs", c.data);
    }

    /** usemoduletimes: [{userid, moduleid, ..., timerecords: [{starttime, endtime, seconds}]}] → kept. */
    public static Object SetUseModuleTime(Call c) {
        JsonElement times = c.get("usemoduletimes");
        if (times == null || !times.isJsonArray()) {
            throw c.refuse(CODE_PARAM, "缺少参数 usemoduletimes");
        }
        for (JsonElement e : times.getAsJsonArray()) {
            keep(c, "moduleTimes", e.getAsJsonObject());
        }
        return "true";
    }

    /** UserID, VersionNumber, AppID, ModuleFunction, Operation → kept. */
    public static Object AppBehaviorRecord(Call c) {
        c.need("ModuleFunction");
        return keep(c, "behaviors", c.data);
    }

    // ---- person centre: profile, role, teacher profile, orders, classes, logout ----

    /** userID → PersonUserNetEntity: iBS_UserInfo (the user without password), ClassSchDetailList of the user's classes. */
    public static Object GetUserInfoByUserID(Call c) {
        JsonObject user = userById(c, c.need("userID"));
        JsonArray details = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("Classes")) {
            JsonObject[] found = classById(c, id.getAsString());
            if (found != null) {
                JsonObject detail = new JsonObject();
                detail.add("SubjectID", found[1].get("SubjectID"));
                detail.addProperty("SubjectName", str(user, "SubjectName"));
                detail.add("GradeID", found[1].get("GradeID"));
                detail.addProperty("GradeName", str(found[1], "GradeName"));
                detail.addProperty("ClassID", str(found[1], "ClassID"));
                detail.addProperty("ClassName", str(found[1], "ClassName"));
                detail.addProperty("ClassNum", str(found[1], "ClassNum"));
                detail.add("SchID", found[0].get("SchID"));
                detail.addProperty("SchName", str(found[0], "SchoolName"));
                detail.add("AreaID", found[0].get("AreaID"));
                details.add(detail);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("iBS_UserInfo", without(user, "Password", "Classes", "Children"));
        answer.add("ClassSchDetailList", details);
        return answer;
    }

    /** userID, userImage, nickName → keeps the new image and name (TrueName) and answers the user (PersonUpdateUserEntity). */
    public static Object UpdateUsers(Call c) {
        JsonObject user = userById(c, c.need("userID"));
        String name = c.str("nickName");
        if (name != null) {
            if (name.trim().isEmpty()) {
                throw c.refuse(CODE_PARAM, "姓名不能为空");
            }
            user.addProperty("TrueName", name.trim());
        }
        if (c.str("userImage") != null && !c.str("userImage").isEmpty()) {
            user.addProperty("UserImage", c.str("userImage"));
        }
        return without(user, "Password", "Classes", "Children");
    }

    /** UserID, UserType (26 student, 12 teacher) → the user's role is set; a user whose role is set keeps it. */
    public static Object UpdateIsLogState(Call c) {
        JsonObject user = userById(c, c.need("UserID"));
        String type = c.need("UserType");
        if (!"26".equals(type) && !"12".equals(type)) {
            throw c.refuse(CODE_PARAM, "身份不正确");
        }
        String current = str(user, "UserType");
        if (("26".equals(current) || "12".equals(current)) && !type.equals(current)) {
            throw c.refuse(CODE_REFUSED, "身份已确认，无法更改");
        }
        user.addProperty("UserType", type);
        user.addProperty("UserRoles", type);
        return null;
    }

    /** userID, userName, areaID, schoolID, schoolName, subjectID, subject → the teacher's profile is kept. */
    public static Object AddTeacherInfo(Call c) {
        JsonObject user = userById(c, c.need("userID"));
        String name = c.need("userName");
        JsonObject school = find(c.data("schools"), "SchID", c.need("schoolID"));
        if (school == null) {
            throw c.refuse(CODE_PARAM, "学校不存在");
        }
        String subjectId = c.need("subjectID");
        user.addProperty("TrueName", name);
        user.addProperty("UserType", "12");
        user.addProperty("UserRoles", "12");
        user.addProperty("SubjectID", subjectId);
        user.addProperty("SubjectName", c.str("subject"));
        user.addProperty("SchoolID", str(school, "SchID"));
        user.addProperty("SchoolName", str(school, "SchoolName"));
        return "true";
    }

    /** ID → the areas under that area ("0" the provinces): [{ID, CodeName, ParentID}]. */
    public static Object GetAreaInfo(Call c) {
        String parent = c.str("ID") == null || c.str("ID").isEmpty() ? "0" : c.str("ID");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.data("areas")) {
            if (parent.equals(str(e.getAsJsonObject(), "ParentID"))) {
                list.add(without(e.getAsJsonObject(), "HotSort"));
            }
        }
        return list;
    }

    /** (nothing) → {Success, Data: the hot cities (areas with a HotSort) in that order, each with its province}. */
    public static Object GetHotCityInfo(Call c) {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonElement e : c.data("areas")) {
            if (e.getAsJsonObject().has("HotSort")) {
                hot.add(e.getAsJsonObject());
            }
        }
        hot.sort((a, b) -> Integer.compare(a.get("HotSort").getAsInt(), b.get("HotSort").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject city : hot) {
            JsonObject province = find(c.data("areas"), "ID", str(city, "ParentID"));
            JsonObject row = new JsonObject();
            row.addProperty("CityID", Integer.parseInt(str(city, "ID")));
            row.addProperty("CityName", str(city, "CodeName"));
            row.addProperty("ProvinceID", province == null ? 0 : Integer.parseInt(str(province, "ID")));
            row.addProperty("ProvinceName", province == null ? "" : str(province, "CodeName"));
            row.add("Sort", city.get("HotSort"));
            row.addProperty("Status", 1);
            list.add(row);
        }
        // The app reads this answer's Data as a whole result of its own (PersonInfoAddressHotCityEntity).
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", true);
        answer.add("Data", list);
        return answer;
    }

    /** areaID → the schools of that area: [{AreaID, SchName, SchD}]. */
    public static Object GetSchoolInfo(Call c) {
        String area = c.need("areaID");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.data("schools")) {
            if (area.equals(str(e.getAsJsonObject(), "AreaID"))) {
                list.add(schoolRow(e.getAsJsonObject()));
            }
        }
        return list;
    }

    /** AreaID (an area's name, from location) → the schools whose area name holds it. */
    public static Object GetSchoolInfoByAreaName(Call c) {
        String name = c.need("AreaID");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.data("schools")) {
            String areaName = str(e.getAsJsonObject(), "AreaName");
            if (areaName != null && (areaName.contains(name) || name.contains(areaName))) {
                list.add(schoolRow(e.getAsJsonObject()));
            }
        }
        return list;
    }

    /** UserID → the user's orders (PersonOrderEntity): seeded ones and those CreateOrderInfo kept; Status 1 only when paid. */
    public static Object GetOrderListByUserId(Call c) {
        String userId = knownUser(c, c.need("UserID"));
        JsonArray list = new JsonArray();
        for (JsonElement e : c.data("orders")) {
            if (userId.equals(str(e.getAsJsonObject(), "UserID"))) {
                list.add(without(e.getAsJsonObject(), "UserID"));
            }
        }
        for (java.util.Map.Entry<String, JsonElement> e : c.state("payOrders").entrySet()) {
            JsonObject kept = e.getValue().getAsJsonObject();
            if (userId.equals(str(kept, "UserID"))) {
                JsonObject order = new JsonObject();
                order.addProperty("OrderID", e.getKey());
                JsonObject good = find(c.dataObject("pay").getAsJsonArray("Goods"), "GoodID", str(kept, "GoodID"));
                order.addProperty("GoodName", good == null ? "" : str(good, "GoodName"));
                order.add("TotalMoney", kept.get("TotalMoney"));
                order.add("PayMoney", kept.get("TotalMoney"));
                order.addProperty("CreateDate", str(kept, "CreateDate"));
                order.addProperty("StartDate", "");
                order.addProperty("EndDate", "");
                order.addProperty("Status", c.paid(userId, str(kept, "GoodID")) ? 1 : 0);
                list.add(order);
            }
        }
        return list;
    }

    /** ClassStr ("三年级3班,三年级4班"), SchoolID, UserID → the teacher teaches those classes (made when new); {Count}. */
    public static Object TeaBindClass(Call c) {
        JsonObject teacher = userById(c, c.need("UserID"));
        JsonObject school = find(c.data("schools"), "SchID", c.need("SchoolID"));
        if (school == null) {
            throw c.refuse(CODE_PARAM, "学校不存在");
        }
        String grades = "一二三四五六";
        JsonArray classes = school.getAsJsonArray("Classes");
        for (String name : c.need("ClassStr").split(",")) {
            name = name.trim();
            int grade = grades.indexOf(name.isEmpty() ? ' ' : name.charAt(0)) + 1;
            if (grade == 0 || !name.contains("年级") || !name.endsWith("班")) {
                throw c.refuse(CODE_PARAM, "班级名称不正确：" + name);
            }
            JsonObject cls = find(classes, "ClassName", name);
            if (cls == null) {
                int max = 50000;
                for (JsonElement s : c.data("schools")) {
                    for (JsonElement k : s.getAsJsonObject().getAsJsonArray("Classes")) {
                        max = Math.max(max, Integer.parseInt(str(k.getAsJsonObject(), "ClassID")));
                    }
                }
                cls = new JsonObject();
                cls.addProperty("ClassID", String.valueOf(max + 1));
                cls.addProperty("ClassName", name);
                cls.addProperty("ClassNum", grade + name.substring(name.indexOf("年级") + 2, name.length() - 1));
                cls.addProperty("GradeID", grade);
                cls.addProperty("GradeName", name.substring(0, name.indexOf("年级") + 2));
                cls.addProperty("SubjectID", number(str(teacher, "SubjectID")));
                cls.addProperty("TeacherID", str(teacher, "UserID"));
                classes.add(cls);
            }
            addOnce(teacher.getAsJsonArray("Classes"), str(cls, "ClassID"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Count", teacher.getAsJsonArray("Classes").size());
        return answer;
    }

    /** ClassID → the pupils in the class (PersonGradeClassDetailEntity). */
    public static Object GetStuListByClassID(Call c) {
        String classId = c.need("ClassID");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.data("users")) {
            JsonObject u = e.getAsJsonObject();
            if ("26".equals(str(u, "UserType")) && has(u.getAsJsonArray("Classes"), classId)) {
                JsonObject row = new JsonObject();
                row.addProperty("UserId", str(u, "UserID"));
                row.addProperty("UserName", str(u, "UserName"));
                row.addProperty("TrueName", str(u, "TrueName"));
                row.addProperty("HeadImage", str(u, "UserImage"));
                row.addProperty("AvatarUrl", str(u, "UserImage"));
                row.addProperty("TelePhone", str(u, "TelePhone"));
                list.add(row);
            }
        }
        return list;
    }

    /** ClassID, IDStr (pupil ids, comma separated) → those pupils leave the class. */
    public static Object DeleteStudentList(Call c) {
        String classId = c.need("ClassID");
        for (String id : c.need("IDStr").split(",")) {
            JsonObject pupil = find(c.data("users"), "UserID", id.trim());
            if (pupil != null) {
                remove(pupil.getAsJsonArray("Classes"), classId);
            }
        }
        return "true";
    }

    /** UserID, ClassID → the teacher no longer teaches the class. */
    public static Object UnBindClassByTeaID(Call c) {
        JsonObject teacher = userById(c, c.need("UserID"));
        if (!remove(teacher.getAsJsonArray("Classes"), c.need("ClassID"))) {
            throw c.refuse(CODE_PARAM, "未绑定该班级");
        }
        return "true";
    }

    /** UserID (a teacher's invite number UserNum or phone, or a class number) → {User, ClassList} to join; empty if none. */
    public static Object GetUserInfo(Call c) {
        String code = c.need("UserID").trim();
        for (JsonElement e : c.data("users")) {
            JsonObject u = e.getAsJsonObject();
            if ("12".equals(str(u, "UserType")) && (code.equalsIgnoreCase(str(u, "UserNum")) || code.equals(str(u, "TelePhone")))) {
                return teacherClasses(c, u, null);
            }
        }
        for (JsonElement s : c.data("schools")) {
            JsonObject cls = find(s.getAsJsonObject().getAsJsonArray("Classes"), "ClassNum", code);
            if (cls != null && find(c.data("users"), "UserID", str(cls, "TeacherID")) != null) {
                return teacherClasses(c, find(c.data("users"), "UserID", str(cls, "TeacherID")), str(cls, "ClassID"));
            }
        }
        return null;
    }

    /** StudentID, ClassID, TrueName → the pupil is in that class (and takes that name); answers the class's teacher. */
    public static Object StudentAddClass(Call c) {
        JsonObject pupil = userById(c, c.need("StudentID"));
        String classId = c.need("ClassID");
        JsonObject[] found = classById(c, classId);
        if (found == null) {
            throw c.refuse(CODE_PARAM, "班级不存在");
        }
        if (has(pupil.getAsJsonArray("Classes"), classId)) {
            throw c.refuse(CODE_REFUSED, "已在该班级中");
        }
        addOnce(pupil.getAsJsonArray("Classes"), classId);
        pupil.addProperty("SchoolID", str(found[0], "SchID"));
        pupil.addProperty("SchoolName", str(found[0], "SchoolName"));
        if (c.str("TrueName") != null && !c.str("TrueName").trim().isEmpty()) {
            pupil.addProperty("TrueName", c.str("TrueName").trim());
        }
        JsonObject teacher = find(c.data("users"), "UserID", str(found[1], "TeacherID"));
        return teacher == null ? null : teacherClasses(c, teacher, classId);
    }

    /** StudentID → the pupil's class: its name, teacher and pupils (PersonGradeStudentEntity); empty without a class. */
    public static Object GetStuList(Call c) {
        JsonObject pupil = userById(c, c.need("StudentID"));
        JsonArray classes = pupil.getAsJsonArray("Classes");
        JsonObject[] found = classes.size() == 0 ? null : classById(c, classes.get(classes.size() - 1).getAsString());
        if (found == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ClassName", str(found[1], "ClassName"));
        JsonObject teacher = find(c.data("users"), "UserID", str(found[1], "TeacherID"));
        if (teacher != null) {
            answer.addProperty("TeaID", str(teacher, "UserID"));
            answer.addProperty("TeaName", str(teacher, "UserName"));
            answer.addProperty("TeaTrueName", str(teacher, "TrueName"));
            answer.addProperty("TeaHeadImage", str(teacher, "UserImage"));
        }
        JsonArray pupils = new JsonArray();
        for (JsonElement e : c.data("users")) {
            JsonObject u = e.getAsJsonObject();
            if ("26".equals(str(u, "UserType")) && has(u.getAsJsonArray("Classes"), str(found[1], "ClassID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("UserID", str(u, "UserID"));
                row.addProperty("UserName", str(u, "UserName"));
                row.addProperty("TrueName", str(u, "TrueName"));
                row.addProperty("HeadImage", str(u, "UserImage"));
                pupils.add(row);
            }
        }
        answer.add("StuList", pupils);
        return answer;
    }

    /** userID → the user's login tokens end. */
    public static Object AppLoginOut(Call c) {
        String userId = knownUser(c, c.need("userID"));
        JsonObject tokens = c.state("tokens");
        for (String token : new ArrayList<>(tokens.keySet())) {
            if (userId.equals(tokens.get(token).getAsString())) {
                tokens.remove(token);
            }
        }
        c.state("logouts").addProperty(userId, System.currentTimeMillis());
        return "true";
    }

    // ---- helpers ----

    static JsonObject userById(Call c, String userId) {
        JsonObject user = find(c.data("users"), "UserID", userId);
        if (user == null) {
            throw c.refuse(CODE_ACCOUNT, "用户不存在");
        }
        return user;
    }

    /** {school, class} of the class with this id, or null. */
    static JsonObject[] classById(Call c, String classId) {
        for (JsonElement s : c.data("schools")) {
            JsonObject cls = find(s.getAsJsonObject().getAsJsonArray("Classes"), "ClassID", classId);
            if (cls != null) {
                return new JsonObject[]{s.getAsJsonObject(), cls};
            }
        }
        return null;
    }

    private static JsonObject schoolRow(JsonObject school) {
        JsonObject row = new JsonObject();
        row.addProperty("AreaID", str(school, "AreaID"));
        row.addProperty("SchName", str(school, "SchoolName"));
        row.add("SchD", school.get("SchID"));
        return row;
    }

    /** PersonGradeTeacherEntity: the teacher and the classes a pupil may join (only onlyClass when given). */
    private static JsonObject teacherClasses(Call c, JsonObject teacher, String onlyClass) {
        JsonObject user = new JsonObject();
        user.addProperty("UserId", str(teacher, "UserID"));
        user.addProperty("UserName", str(teacher, "UserName"));
        user.addProperty("TrueName", str(teacher, "TrueName"));
        user.addProperty("HeadImage", str(teacher, "UserImage"));
        JsonArray list = new JsonArray();
        for (JsonElement id : teacher.getAsJsonArray("Classes")) {
            JsonObject[] found = classById(c, id.getAsString());
            if (found != null && (onlyClass == null || onlyClass.equals(id.getAsString()))) {
                int pupils = 0;
                for (JsonElement e : c.data("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if ("26".equals(str(u, "UserType")) && has(u.getAsJsonArray("Classes"), id.getAsString())) {
                        pupils++;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("Id", str(found[1], "ClassID"));
                row.add("SchoolId", found[0].get("SchID"));
                row.add("GradeId", found[1].get("GradeID"));
                row.addProperty("ClassName", str(found[1], "ClassName"));
                row.addProperty("ClassNum", str(found[1], "ClassNum"));
                row.addProperty("StudentNum", pupils);
                list.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("User", user);
        answer.add("ClassList", list);
        return answer;
    }

    private static boolean has(JsonArray ids, String id) {
        for (JsonElement e : ids) {
            if (id.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static void addOnce(JsonArray ids, String id) {
        if (!has(ids, id)) {
            ids.add(id);
        }
    }

    private static boolean remove(JsonArray ids, String id) {
        for (int i = 0; i < ids.size(); i++) {
            if (id.equals(ids.get(i).getAsString())) {
                ids.remove(i);
                return true;
            }
        }
        return false;
    }

    static JsonObject findUser(Call c, String account) {
        for (JsonElement e : c.data("users")) {
            JsonObject u = e.getAsJsonObject();
            if (account.equalsIgnoreCase(str(u, "UserName")) || account.equals(str(u, "TelePhone"))
                    || account.equals(str(u, "UserNum"))) {
                return u;
            }
        }
        return null;
    }

    static String knownUser(Call c, String userId) {
        if (find(c.data("users"), "UserID", userId) == null) {
            throw c.refuse(CODE_ACCOUNT, "用户不存在");
        }
        return userId;
    }

    /** The login answer: {userInfo: the user without Password, with a new Token and its ClassSchList}. */
    private static JsonObject login(Call c, JsonObject user) {
        JsonObject info = without(user, "Password", "Classes", "Children");
        String token = UUID.randomUUID().toString().replace("-", "");
        info.addProperty("Token", token);
        info.addProperty("AppID", c.str("appID"));
        JsonArray classList = new JsonArray();
        JsonArray classes = user.getAsJsonArray("Classes");
        for (int i = 0; classes != null && i < classes.size(); i++) {
            for (JsonElement s : c.data("schools")) {
                JsonObject school = s.getAsJsonObject();
                JsonObject cls = find(school.getAsJsonArray("Classes"), "ClassID", classes.get(i).getAsString());
                if (cls != null) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("ClassID", str(cls, "ClassID"));
                    bean.add("GradeID", cls.get("GradeID"));
                    bean.add("SchID", school.get("SchID"));
                    bean.add("SubjectID", cls.get("SubjectID"));
                    bean.add("AreaID", school.get("AreaID"));
                    classList.add(bean);
                }
            }
        }
        info.add("ClassSchList", classList);
        c.state("tokens").addProperty(token, str(user, "UserID"));
        JsonObject answer = new JsonObject();
        answer.add("userInfo", info);
        return answer;
    }

    private static String phone(Call c) {
        String phone = c.need("telephone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw c.refuse(CODE_PARAM, "手机号格式不正确");
        }
        return phone;
    }

    private static void checkCode(Call c, String phone, String code) {
        String[] sent = c.server().code(phone);
        if (sent == null || !sent[0].equals(code.trim())
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFETIME_MS) {
            throw c.refuse(CODE_CODE, "验证码错误或已过期");
        }
    }

    private static JsonArray classifies(JsonArray all, String appId, String parentId) {
        JsonArray level = new JsonArray();
        for (JsonElement e : all) {
            JsonObject classify = e.getAsJsonObject();
            if (parentId.equals(str(classify, "ParentId")) && same(classify, "AppID", appId)) {
                JsonObject copy = classify.deepCopy();
                copy.add("ChildClassifies", classifies(all, appId, str(classify, "MarketClassifyID")));
                level.add(copy);
            }
        }
        return level;
    }

    static JsonObject book(Call c, String bookId) {
        JsonObject book = find(c.data("books"), "MarketBookID", bookId);
        if (book == null) {
            throw c.refuse(CODE_PARAM, "课本不存在");
        }
        return book;
    }

    /** A book as CourseEntity: without its key and catalogue. */
    static JsonObject course(JsonObject book) {
        return without(book, "SecretKey", "Catalogs");
    }

    private static JsonObject catalog(JsonObject node, String bookId, String parentId) {
        JsonObject copy = without(node, "Modules", "V_MarketBookCatalogs");
        copy.addProperty("MarketBookID", bookId);
        copy.addProperty("ParentCatalogID", parentId);
        JsonArray children = new JsonArray();
        if (node.has("V_MarketBookCatalogs")) {
            for (JsonElement child : node.getAsJsonArray("V_MarketBookCatalogs")) {
                children.add(catalog(child.getAsJsonObject(), bookId, str(node, "MarketBookCatalogID")));
            }
        }
        copy.add("V_MarketBookCatalogs", children);
        return copy;
    }

    /** True when a catalogue node (or one of its lessons) lists the module. */
    private static boolean offers(JsonArray nodes, String moduleId) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.has("Modules") && node.getAsJsonArray("Modules").contains(new JsonPrimitive(moduleId))) {
                return true;
            }
            if (node.has("V_MarketBookCatalogs") && offers(node.getAsJsonArray("V_MarketBookCatalogs"), moduleId)) {
                return true;
            }
        }
        return false;
    }

    /** The module ids of the catalogue node with this id (its own, else the nearest parent's), or null if none. */
    private static JsonArray moduleIds(JsonArray nodes, String catalogId, JsonArray inherited) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            JsonArray own = node.has("Modules") ? node.getAsJsonArray("Modules") : inherited;
            if (catalogId.equals(str(node, "MarketBookCatalogID"))) {
                return own == null ? new JsonArray() : own;
            }
            if (node.has("V_MarketBookCatalogs")) {
                JsonArray found = moduleIds(node.getAsJsonArray("V_MarketBookCatalogs"), catalogId, own);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject module(Call c, JsonObject module, String catalogId, String bookId) {
        module.addProperty("MarketBookCatalogID", catalogId);
        module.addProperty("BookID", bookId);
        module.addProperty("AppID", c.str("appId"));
        module.addProperty("HasBuy", hasBuy(c, module, c.userId(), bookId));
        JsonArray children = new JsonArray();
        if (module.has("Children")) {
            for (JsonElement child : module.getAsJsonArray("Children")) {
                children.add(module(c, child.getAsJsonObject(), catalogId, bookId));
            }
        }
        module.add("Children", children);
        return module;
    }

    /** 0 when the module is free, 1 when a test set the module or the book paid for the user, else 2. */
    static int hasBuy(Call c, JsonObject module, String userId, String bookId) {
        if (module.get("IsCharge").getAsInt() == 0) {
            return 0;
        }
        return c.paid(userId, str(module, "ModuleID")) || c.paid(userId, bookId) ? 1 : 2;
    }

    /** The pushes shown at the request's LocationID for its AppID, not expired. */
    private static List<JsonObject> pushes(Call c) {
        String location = c.need("LocationID");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.data("pushes")) {
            JsonObject push = e.getAsJsonObject();
            String appIds = str(push, "AppIDs");
            String expiry = str(push, "ExpiryDate");
            if (location.equals(str(push, "LocationID")) && (appIds == null || appIds.isEmpty()
                    || ("," + appIds + ",").contains("," + c.str("AppID") + ","))
                    && (expiry == null || expiry.compareTo(now) > 0) && "1".equals(str(push, "Status"))) {
                list.add(push);
            }
        }
        return list;
    }

    private static String keep(Call c, String store, JsonObject record) {
        JsonObject all = c.state(store);
        if (!all.has("records")) {
            all.add("records", new JsonArray());
        }
        all.getAsJsonArray("records").add(record.deepCopy());
        return "true";
    }

    /** True when the seed entry has no value for key, or the request's value is that value. */
    private static boolean same(JsonObject entry, String key, String requested) {
        String value = str(entry, key);
        return value == null || value.isEmpty() || value.equals(requested);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
