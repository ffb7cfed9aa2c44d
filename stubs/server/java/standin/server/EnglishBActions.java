/*
 * Stands in for the vendor's API server: the actions of the English features part B post (class preview, exercise
 * book, picture books, pre-reading word game, unit reports, message centre). Each method is named after its FunName;
 * see StandInServer. Seed data: data/preview.json, exercise53.json, picturebooks.json, prereader.json,
 * unitreports.json, messages.json (with users.json, schools.json, books.json and modules.json); the unit reports add
 * the module times and stars the app sends. cyDate() answers the picture books' time server (GET /date.php).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Call.find;
import static standin.server.Call.str;
import static standin.server.Call.without;
import static standin.server.StandInServer.CODE_PARAM;
import static standin.server.StandInServer.CODE_REFUSED;

public class EnglishBActions {

    // ---- class preview ----

    /**
     * UserID, catalogueId, BookID, moduleID → the lesson's steps (PreviewMainEntity) with the user's Unlock flags;
     * a lesson without resources answers the "未找到MOD资源" error the app turns into "敬请期待".
     */
    public static Object GetPreviewEnglishResource(Call c) {
        String catalogueId = c.need("catalogueId");
        JsonObject resource = find(c.dataObject("preview").getAsJsonArray("resources"), "catalogueId", catalogueId);
        if (resource == null) {
            throw c.refuse(CODE_PARAM, "未找到MOD资源");
        }
        JsonObject answer = without(resource, "catalogueId");
        String key = c.userId() + "|" + catalogueId + "|" + c.str("moduleID") + "|";
        JsonObject unlocks = c.state("previewUnlocks");
        if (answer.has("Dubbing")) {
            answer.getAsJsonObject("Dubbing").addProperty("Unlock", true);
        }
        if (answer.has("ExerciseCatalog")) {
            answer.getAsJsonObject("ExerciseCatalog").addProperty("Unlock", unlocks.has(key + "3"));
        }
        if (answer.has("ReadFollow")) {
            answer.getAsJsonObject("ReadFollow").addProperty("Unlock", unlocks.has(key + "2"));
        }
        return answer;
    }

    /** UserID, moduleID, catalogueId, type (3 practice, 2 words) → the step stays unlocked for the user. */
    public static Object UserPreviewCatalogUnlock(Call c) {
        String user = AppActions.knownUser(c, c.need("UserID"));
        String type = c.need("type");
        if (!"2".equals(type) && !"3".equals(type)) {
            throw c.refuse(CODE_PARAM, "type 错误");
        }
        String catalogueId = c.need("catalogueId");
        if (find(c.dataObject("preview").getAsJsonArray("resources"), "catalogueId", catalogueId) == null) {
            throw c.refuse(CODE_PARAM, "未找到MOD资源");
        }
        c.state("previewUnlocks").addProperty(user + "|" + catalogueId + "|" + c.str("moduleID") + "|" + type, true);
        return "true";
    }

    /** UserID, SetHomeworkID, SetHomeworkItemID, Seconds → the preview homework's time is kept (done). */
    public static Object InsertPreviewInfo(Call c) {
        String user = AppActions.knownUser(c, c.need("UserID"));
        int seconds = seconds(c, "Seconds");
        JsonObject record = new JsonObject();
        record.addProperty("UserID", user);
        record.addProperty("SetHomeworkID", c.need("SetHomeworkID"));
        record.addProperty("SetHomeworkItemID", c.need("SetHomeworkItemID"));
        record.addProperty("Seconds", seconds);
        records(c, "previewHomework").add(record);
        return "true";
    }

    /** UserID, MarketBookID, MarketBookCatalogID, ModuleID, SelfLearnStarState → the user's star for the module. */
    public static Object InsertSelfLearnStarRecords(Call c) {
        String user = AppActions.knownUser(c, c.need("UserID"));
        AppActions.book(c, c.need("MarketBookID"));
        String state = c.need("SelfLearnStarState");
        if (!state.matches("-?\\d+")) {
            throw c.refuse(CODE_PARAM, "SelfLearnStarState 错误");
        }
        c.state("selfLearnStars").addProperty(user + "|" + c.need("MarketBookCatalogID") + "|" + c.need("ModuleID"), state);
        return "true";
    }

    // ---- exercise book ----

    /** ModelID, exerciseId → {exerciseBook} for that model and id (the model's first book when no id is given). */
    public static Object GetExerciseBookById(Call c) {
        String modelId = c.need("ModelID");
        String exerciseId = c.str("exerciseId");
        for (JsonElement e : c.dataObject("exercise53").getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject();
            if (modelId.equals(str(book, "ModelID"))
                    && (exerciseId == null || exerciseId.isEmpty() || exerciseId.equals(str(book, "exerciseId")))) {
                JsonObject answer = new JsonObject();
                answer.add("exerciseBook", book.getAsJsonObject("exerciseBook").deepCopy());
                return answer;
            }
        }
        throw c.refuse(CODE_PARAM, "练习册不存在");
    }

    /**
     * ModelID, UserID, CategoryID → the exercise book holding the category, with the user's answers in it, when the
     * user handed the exercise in; empty when not (the app then opens the exercise, not the report).
     */
    public static Object GetStuCategory(Call c) {
        String user = c.userId();
        String categoryId = c.need("CategoryID");
        JsonObject report = null;
        for (JsonElement e : c.dataObject("exercise53").getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject();
            if (categoryId.equals(str(r, "CategoryID")) && user != null && user.equals(str(r, "UserID"))) {
                report = r;
            }
        }
        if (report == null) {
            return null;
        }
        for (JsonElement e : c.dataObject("exercise53").getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject().getAsJsonObject("exerciseBook").deepCopy();
            JsonObject category = category(book, categoryId);
            if (category != null) {
                category.addProperty("stuAnswers", str(report, "stuAnswers"));
                category.addProperty("IsComplete", 1);
                JsonObject answer = new JsonObject();
                answer.add("exerciseBook", book);
                return answer;
            }
        }
        return null;
    }

    /**
     * MarketBookID, ModuleName, ModelID, ParentModuleID, SetHomeworkID, SetHomeworkItemID, UserID → the homework's
     * modules (Exercise53DataEntity[]) with the book cut down to the categories asked for, each marked IsComplete
     * when the user handed it in, and SetHwkItemID.
     */
    public static Object GetHomeWorkExercise(Call c) {
        String user = AppActions.knownUser(c, c.need("UserID"));
        JsonObject homework = null;
        for (JsonElement e : c.dataObject("exercise53").getAsJsonArray("homework")) {
            JsonObject h = e.getAsJsonObject();
            if (c.need("SetHomeworkID").equals(str(h, "SetHomeworkID"))
                    && c.need("SetHomeworkItemID").equals(str(h, "SetHomeworkItemID"))) {
                homework = h;
            }
        }
        if (homework == null || !contains(homework.getAsJsonArray("Users"), user)) {
            throw c.refuse(CODE_PARAM, "作业不存在");
        }
        JsonArray answer = new JsonArray();
        for (JsonElement m : homework.getAsJsonArray("Modules")) {
            JsonObject module = m.getAsJsonObject();
            JsonObject book = null;
            for (JsonElement e : c.dataObject("exercise53").getAsJsonArray("books")) {
                if (str(module, "MODSourceType").equals(str(e.getAsJsonObject(), "exerciseId"))) {
                    book = e.getAsJsonObject().getAsJsonObject("exerciseBook").deepCopy();
                }
            }
            if (book == null) {
                continue;
            }
            JsonArray wanted = module.getAsJsonArray("Categories");
            JsonArray units = new JsonArray();
            for (JsonElement u : book.getAsJsonArray("categories")) {
                JsonObject unit = u.getAsJsonObject();
                JsonArray children = new JsonArray();
                for (JsonElement ch : unit.getAsJsonArray("children")) {
                    JsonObject child = ch.getAsJsonObject();
                    if (contains(wanted, str(child, "id"))) {
                        child.addProperty("SetHwkItemID", str(homework, "SetHomeworkItemID"));
                        child.addProperty("IsComplete", handedIn(c, user, str(child, "id")) ? 1 : 0);
                        children.add(child);
                    }
                }
                if (children.size() > 0) {
                    unit.add("children", children);
                    units.add(unit);
                }
            }
            book.add("categories", units);
            JsonObject entity = new JsonObject();
            entity.addProperty("ModuleID", str(module, "ModuleID"));
            entity.addProperty("ModuleName", str(module, "ModuleName"));
            entity.add("MODSourceType", module.get("MODSourceType"));
            JsonObject catalogs = new JsonObject();
            catalogs.add("exerciseBook", book);
            entity.add("SelfCatalogs", catalogs);
            answer.add(entity);
        }
        return answer;
    }

    // ---- picture books ----

    /** BookID, UserID, AppID, AppType → {FreeCount, ModuleId, IsCharge, HasBuy (1 bought, else 0), ReaderList with IsLearn}. */
    public static Object GetBookReaderList(Call c) {
        JsonObject book = readerBook(c, c.need("BookID"));
        String user = c.userId();
        JsonObject answer = new JsonObject();
        answer.add("FreeCount", book.get("FreeCount"));
        answer.add("ModuleId", book.get("ModuleId"));
        answer.add("IsCharge", book.get("IsCharge"));
        answer.addProperty("HasBuy", readersBought(c, book, user) ? 1 : 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("readers")) {
            JsonObject reader = without(e.getAsJsonObject(), "Describe", "VideoList");
            reader.addProperty("IsLearn", c.state("readerReads").has(user + "|" + str(reader, "ReaderId")) ? 1 : 0);
            list.add(reader);
        }
        answer.add("ReaderList", list);
        return answer;
    }

    /**
     * UserID, AppID, BookID, ReaderId, UnitId, IsFree → the book with its videos (PicturebookVideoInfo), counted as
     * one more reading by the user. IsFree 1 holds only for the first FreeCount books; any other book needs the
     * module or the textbook bought.
     */
    public static Object GetBookReaderInfo(Call c) {
        JsonObject book = readerBook(c, c.need("BookID"));
        String user = c.userId();
        JsonArray readers = book.getAsJsonArray("readers");
        int index = -1;
        for (int i = 0; i < readers.size(); i++) {
            if (c.need("ReaderId").equals(str(readers.get(i).getAsJsonObject(), "ReaderId"))) {
                index = i;
            }
        }
        if (index < 0) {
            throw c.refuse(CODE_PARAM, "绘本不存在");
        }
        boolean free = "1".equals(c.str("IsFree")) && index < book.get("FreeCount").getAsInt();
        if (!free && book.get("IsCharge").getAsInt() == 1 && !readersBought(c, book, user)) {
            throw c.refuse(CODE_REFUSED, "请先购买");
        }
        JsonObject reader = readers.get(index).getAsJsonObject();
        String key = user + "|" + str(reader, "ReaderId");
        JsonObject reads = c.state("readerReads");
        int count = reads.has(key) ? reads.get(key).getAsInt() + 1 : 1;
        if (user != null) {
            reads.addProperty(key, count);
        }
        JsonObject answer = info(reader);
        answer.addProperty("UserReadCount", count);
        answer.addProperty("UserUseTime", 0);
        return answer;
    }

    /**
     * BookID, UserID, AppID, AppType, SetHomeworkID, SetHomeworkItemID → the books set as this holiday homework
     * (PicturebookVideoInfo list), each with its own SetHomeworkItemID and IsDo 1 once the user handed it in.
     */
    public static Object GetHolidayReaderList(Call c) {
        String user = AppActions.knownUser(c, c.need("UserID"));
        JsonObject holiday = null;
        for (JsonElement e : c.dataObject("picturebooks").getAsJsonArray("holiday")) {
            JsonObject h = e.getAsJsonObject();
            if (c.need("SetHomeworkID").equals(str(h, "SetHomeworkID"))
                    && c.need("SetHomeworkItemID").equals(str(h, "SetHomeworkItemID"))) {
                holiday = h;
            }
        }
        if (holiday == null || !contains(holiday.getAsJsonArray("Users"), user)) {
            throw c.refuse(CODE_PARAM, "作业不存在");
        }
        JsonObject book = readerBook(c, str(holiday, "BookID"));
        JsonArray list = new JsonArray();
        for (JsonElement e : holiday.getAsJsonArray("Readers")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject reader = find(book.getAsJsonArray("readers"), "ReaderId", str(item, "ReaderId"));
            if (reader == null) {
                continue;
            }
            JsonObject info = info(reader);
            info.addProperty("SetHomeworkID", str(holiday, "SetHomeworkID"));
            info.addProperty("SetHomeworkItemID", str(item, "SetHomeworkItemID"));
            info.addProperty("IsDo", c.state("holidayDone").has(user + "|" + str(item, "SetHomeworkItemID")) ? 1 : 0);
            list.add(info);
        }
        return list;
    }

    /**
     * SetHomeworkID, SetHomeworkItemID, Seconds, DoTimes, Score, AvgScore, IsCompleteByModule, AvgSeconds, UserID →
     * the book of the holiday homework, or the walkman's homework item listened to, counts as done by the user (IsDo 1
     * from then on).
     */
    public static Object InsertBookReaderInfo(Call c) {
        String user = AppActions.knownUser(c, c.need("UserID"));
        String homeworkId = c.need("SetHomeworkID");
        String itemId = c.need("SetHomeworkItemID");
        boolean known = false;
        for (JsonElement e : c.dataObject("picturebooks").getAsJsonArray("holiday")) {
            JsonObject h = e.getAsJsonObject();
            known |= homeworkId.equals(str(h, "SetHomeworkID")) && find(h.getAsJsonArray("Readers"), "SetHomeworkItemID", itemId) != null;
        }
        known |= EnglishAActions.homeworkItem(c, homeworkId, itemId) != null;
        if (!known) {
            throw c.refuse(CODE_PARAM, "作业不存在");
        }
        JsonObject record = without(c.data);
        record.addProperty("Seconds", seconds(c, "Seconds"));
        c.state("holidayDone").add(user + "|" + itemId, record);
        return "true";
    }

    /**
     * The picture books' time server (GET /date.php): the server's time as "date:yyyy-MM-dd HH:mm:ss" then a tab,
     * the text the reader signs its video URLs with.
     */
    static String cyDate() {
        return "date:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\tAsia/Shanghai";
    }

    // ---- pre-reading word game ----

    /** moduleID → the module's levels with their words (WorldListEntity list). */
    public static Object GetWordList(Call c) {
        JsonObject words = find(c.data("prereader"), "moduleID", c.need("moduleID"));
        if (words == null) {
            throw c.refuse(CODE_PARAM, "暂无单词");
        }
        return words.getAsJsonArray("levels");
    }

    // ---- message centre ----

    /**
     * UserID, AppID, PageIndex, PageSize → the user's messages, newest first, PageSize to a page, grouped by day
     * (a list of lists); Status 1 once the user read it. An empty page ends the list.
     */
    public static Object GetPushList(Call c) {
        String user = c.userId();
        List<JsonObject> mine = messages(c, user);
        mine.sort((a, b) -> str(b, "PushClock").compareTo(str(a, "PushClock")));
        int size = Math.max(1, c.integer("PageSize", 10));
        int from = (Math.max(1, c.integer("PageIndex", 1)) - 1) * size;
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            JsonObject m = without(mine.get(i), "TargetValue");
            m.addProperty("Status", c.state("messageRead").has(user + "|" + str(m, "PushSetID")) ? 1 : 0);
            days.computeIfAbsent(str(m, "PushClock").substring(0, 10), k -> new JsonArray()).add(m);
        }
        JsonArray answer = new JsonArray();
        for (JsonArray day : days.values()) {
            answer.add(day);
        }
        return answer;
    }

    /** UserID ("10000" for a guest), AppID, DeviceType → {Num: the user's messages the user has not read}. */
    public static Object GetPushNum(Call c) {
        String user = c.userId();
        int unread = 0;
        for (JsonObject m : messages(c, user)) {
            unread += c.state("messageRead").has(user + "|" + str(m, "PushSetID")) ? 0 : 1;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Num", unread);
        return answer;
    }

    /** The messages sent to everyone or to this user, for the request's AppID. */
    private static List<JsonObject> messages(Call c, String user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : c.data("messages")) {
            JsonObject m = e.getAsJsonObject();
            boolean toUser = "0".equals(str(m, "TargetType"))
                    || user != null && ("," + str(m, "TargetValue") + ",").contains("," + user + ",");
            String appId = str(m, "AppID");
            if (toUser && (appId == null || appId.isEmpty() || appId.equals(c.str("AppID")))) {
                mine.add(m);
            }
        }
        return mine;
    }

    /** AppID, UserID, PushSetIDs → those messages count as read by the user. */
    public static Object UpdatePushState(Call c) {
        String user = AppActions.knownUser(c, c.need("UserID"));
        JsonElement ids = c.get("PushSetIDs");
        if (ids == null || !ids.isJsonArray()) {
            throw c.refuse(CODE_PARAM, "缺少参数 PushSetIDs");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            if (find(c.data("messages"), "PushSetID", id.getAsString()) != null) {
                c.state("messageRead").addProperty(user + "|" + id.getAsString(), true);
            }
        }
        return "true";
    }

    /** UserID, PushSetID → one more click on the message's link. */
    public static Object UpdatePushUrlClickNum(Call c) {
        JsonObject message = find(c.data("messages"), "PushSetID", c.need("PushSetID"));
        if (message == null) {
            throw c.refuse(CODE_PARAM, "消息不存在");
        }
        String clicks = str(message, "ClickNum");
        message.addProperty("ClickNum", String.valueOf((clicks == null ? 0 : Integer.parseInt(clicks)) + 1));
        return "true";
    }

    // ---- unit reports: pupil ----

    /** appid, userId, bookID → the book's units and lessons (V_MarketBookCatalogs) with HasReport 1 where the user has records. */
    public static Object GetSfLearnBookCatalog(Call c) {
        JsonObject book = AppActions.book(c, c.need("bookID"));
        String user = c.need("userId");
        JsonArray units = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("Catalogs")) {
            units.add(reportCatalog(c, e.getAsJsonObject(), str(book, "MarketBookID"), "0", user));
        }
        return units;
    }

    /** appid, userId, bookID, catalogId → {user: the pupil (iBS_UserInfo), modules: the user's record per module in the lesson or unit}. */
    public static Object GetStuLearnReportRecords(Call c) {
        String user = c.need("userId");
        JsonArray modules = new JsonArray();
        for (JsonObject r : records(c, c.need("bookID"), c.need("catalogId"))) {
            if (user.equals(str(r, "UserID"))) {
                JsonObject m = without(r, "Items", "BookID", "CatalogID", "Status", "Times");
                m.addProperty("MarketBookCatalogID", str(r, "CatalogID"));
                m.addProperty("ParentModuleID", 0);
                m.addProperty("VideoNumber", 0);
                m.addProperty("UserResourcesID", "");
                modules.add(m);
            }
        }
        JsonObject answer = new JsonObject();
        JsonObject pupil = find(c.data("users"), "UserID", user);
        if (pupil != null) {
            JsonObject info = new JsonObject();
            for (String key : new String[]{"UserID", "UserName", "TrueName", "UserImage", "SchoolID"}) {
                info.add(key, pupil.get(key));
            }
            JsonObject userBean = new JsonObject();
            userBean.add("iBS_UserInfo", info);
            answer.add("user", userBean);
        }
        answer.add("modules", modules);
        return answer;
    }

    /** appId, userId, bookId, catalogId, moduleId → the user's parts of a speak module (repeat-type entities). */
    public static Object GetStuSpeakReportRecords(Call c) {
        return userItems(c, c.need("bookId"), false);
    }

    /** appId, userId, bookID, catalogId, moduleId → the user's dubbing videos of the module. */
    public static Object GetStuDubbinReportRecords(Call c) {
        return userItems(c, c.need("bookID"), true);
    }

    /** GuidePageType, AppID, AppVersionNumber, AppTypes → the guide-image set for that page and user kind, or empty. */
    public static Object GetAppGuidePage(Call c) {
        for (JsonElement e : c.dataObject("unitreports").getAsJsonArray("guides")) {
            JsonObject g = e.getAsJsonObject();
            if (c.need("GuidePageType").equals(str(g, "GuidePageType")) && c.need("AppTypes").equals(str(g, "AppTypes"))
                    && (c.str("AppVersionNumber") == null
                    || AppActions.compareVersions(c.str("AppVersionNumber"), str(g, "GuidePageVersionNumber")) >= 0)) {
                JsonObject guide = without(g, "AppTypes");
                // The answer's "/files/" paths become URLs one by one (ImgUrls lists several).
                guide.addProperty("ImgUrls", str(g, "ImgUrls").replaceAll("(^|,)/files/", "$1" + c.base + "/files/"));
                return guide;
            }
        }
        return null;
    }

    // ---- unit reports: teacher ----

    /** ClassID, MarketBookID → the book's units (UnitBean) with their lessons; Status 1 where a pupil of the class has records. */
    public static Object GetTchBookCatalogInfo(Call c) {
        JsonObject book = AppActions.book(c, c.need("MarketBookID"));
        List<String> pupils = pupils(c, c.need("ClassID"));
        JsonArray units = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("Catalogs")) {
            JsonObject unit = e.getAsJsonObject();
            JsonObject bean = unitBean(c, book, unit, "0", pupils);
            JsonArray lessons = new JsonArray();
            if (unit.has("V_MarketBookCatalogs")) {
                for (JsonElement l : unit.getAsJsonArray("V_MarketBookCatalogs")) {
                    lessons.add(unitBean(c, book, l.getAsJsonObject(), str(unit, "MarketBookCatalogID"), pupils));
                }
            }
            bean.add("SecondCatalogList", lessons);
            units.add(bean);
        }
        return units;
    }

    /** ClassID, MarketBookID, AppID, MarketBookCatalogID → {ClassNum, JoinNum: pupils with records, FinishNum: pupils who finished them all}. */
    public static Object GetTchParticipantsNumInfo(Call c) {
        List<String> pupils = pupils(c, c.need("ClassID"));
        List<JsonObject> records = records(c, c.need("MarketBookID"), c.need("MarketBookCatalogID"));
        int join = 0, finish = 0;
        for (String pupil : pupils) {
            int status = pupilStatus(records, pupil);
            join += status != 3 ? 1 : 0;
            finish += status == 1 ? 1 : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ClassNum", pupils.size());
        answer.addProperty("JoinNum", join);
        answer.addProperty("FinishNum", finish);
        return answer;
    }

    /** ClassID, MarketBookID, AppID, MarketBookCatalogID → per module (UnitModuleItem): who joined, who finished, average score and time. */
    public static Object GetTchBasicsReportInfo(Call c) {
        List<String> pupils = pupils(c, c.need("ClassID"));
        Map<String, List<JsonObject>> byModule = new LinkedHashMap<>();
        for (JsonObject r : records(c, c.need("MarketBookID"), c.need("MarketBookCatalogID"))) {
            if (pupils.contains(str(r, "UserID"))) {
                byModule.computeIfAbsent(str(r, "ModuleID"), k -> new ArrayList<>()).add(r);
            }
        }
        JsonArray answer = new JsonArray();
        for (List<JsonObject> rs : byModule.values()) {
            JsonObject first = rs.get(0);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"ModuleID", "ModuleName", "UnitReportType", "ModelID", "ImgUrl"}) {
                item.add(key, first.get(key));
            }
            int finished = 0;
            long seconds = 0;
            for (JsonObject r : rs) {
                finished += "1".equals(str(r, "Status")) ? 1 : 0;
                seconds += r.get("Seconds").getAsLong();
            }
            item.addProperty("JoinNum", rs.size());
            item.addProperty("FinishNum", finished);
            item.addProperty("ClassNum", pupils.size());
            item.addProperty("AvgScore", average(rs));
            item.addProperty("AvgSeconds", seconds / rs.size());
            answer.add(item);
        }
        return answer;
    }

    /** ClassID, MarketBookCatalogID, MarketBookID, AppID → a card per pupil: total time, Status 1 finished / 2 not / 3 not started. */
    public static Object GetTchClassReportCardsInfo(Call c) {
        List<JsonObject> records = records(c, c.need("MarketBookID"), c.need("MarketBookCatalogID"));
        JsonArray answer = new JsonArray();
        for (String pupil : pupils(c, c.need("ClassID"))) {
            long seconds = 0;
            for (JsonObject r : records) {
                seconds += pupil.equals(str(r, "UserID")) ? r.get("Seconds").getAsLong() : 0;
            }
            JsonObject card = new JsonObject();
            card.addProperty("UserID", Long.parseLong(pupil));
            card.addProperty("UserName", userName(c, pupil));
            card.addProperty("Seconds", seconds);
            card.addProperty("Status", pupilStatus(records, pupil));
            answer.add(card);
        }
        return answer;
    }

    /** ClassID, MarketBookCatalogID, ModuleID, MarketBookID, AppID → per part of the speak module: finished pupils and average score. */
    public static Object GetHearResourceReport(Call c) {
        return classItems(c, false);
    }

    /** ClassID, MarketBookCatalogID, ModuleID, MarketBookID, AppID → per dubbing video of the module: finished pupils and average score. */
    public static Object GetInterestDubbingReport(Call c) {
        return classItems(c, true);
    }

    /**
     * ClassID, MarketBookCatalogID, ModuleID, VideoNumber, AppID → per pupil (UniteReportInfoBean): time, Status
     * (1 finished, 2 not, 3 not started), score and its Level (1 ≥90, 2 ≥75, 3 ≥60, 4 below, 5 none), listenings;
     * for a VideoNumber the part's own values.
     */
    public static Object GetReportModuleInfo(Call c) {
        String catalogId = c.need("MarketBookCatalogID");
        String moduleId = c.need("ModuleID");
        int videoNumber = c.integer("VideoNumber", 0);
        JsonArray answer = new JsonArray();
        for (String pupil : pupils(c, c.need("ClassID"))) {
            JsonObject row = new JsonObject();
            row.addProperty("UserID", Long.parseLong(pupil));
            row.addProperty("UserName", userName(c, pupil));
            JsonObject found = null;
            for (JsonObject r : records(c, null, catalogId)) {
                if (pupil.equals(str(r, "UserID")) && moduleId.equals(str(r, "ModuleID"))) {
                    found = r;
                }
            }
            JsonObject part = found == null || videoNumber == 0 ? found : find(items(found), "VideoNumber", String.valueOf(videoNumber));
            double score = part == null || str(part, "Score") == null || str(part, "Score").isEmpty()
                    ? -1 : part.get("Score").getAsDouble();
            row.addProperty("Seconds", part == null ? 0 : part.get("Seconds").getAsInt());
            row.addProperty("Status", found == null ? 3 : part == null ? 2 : videoNumber != 0 || "1".equals(str(found, "Status")) ? 1 : 2);
            row.addProperty("Score", Math.max(0, score));
            row.addProperty("Level", score < 0 ? 5 : score >= 90 ? 1 : score >= 75 ? 2 : score >= 60 ? 3 : 4);
            row.addProperty("Times", found == null ? 0 : found.get("Times").getAsInt());
            row.addProperty("UserVideoID", part == null ? "" : String.valueOf(str(part, "UserResourcesID")));
            row.addProperty("isTopTitle", false);
            answer.add(row);
        }
        return answer;
    }

    // ---- helpers ----

    private static JsonArray records(Call c, String store) {
        JsonObject all = c.state(store);
        if (!all.has("records")) {
            all.add("records", new JsonArray());
        }
        return all.getAsJsonArray("records");
    }

    private static int seconds(Call c, String key) {
        int value = c.integer(key, -1);
        if (value < 0) {
            throw c.refuse(CODE_PARAM, key + " 错误");
        }
        return value;
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && value != null && array.contains(new JsonPrimitive(value));
    }

    /** The category (a unit or a lesson) with this id in the exercise book, or null. */
    private static JsonObject category(JsonObject book, String id) {
        for (JsonElement u : book.getAsJsonArray("categories")) {
            JsonObject unit = u.getAsJsonObject();
            if (id.equals(str(unit, "id"))) {
                return unit;
            }
            JsonObject child = find(unit.getAsJsonArray("children"), "id", id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static boolean handedIn(Call c, String user, String categoryId) {
        for (JsonElement e : c.dataObject("exercise53").getAsJsonArray("reports")) {
            if (user.equals(str(e.getAsJsonObject(), "UserID")) && categoryId.equals(str(e.getAsJsonObject(), "CategoryID"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject readerBook(Call c, String bookId) {
        JsonObject book = find(c.dataObject("picturebooks").getAsJsonArray("books"), "BookID", bookId);
        if (book == null) {
            throw c.refuse(CODE_PARAM, "该教材暂无绘本");
        }
        return book;
    }

    private static boolean readersBought(Call c, JsonObject book, String user) {
        return c.paid(user, str(book, "ModuleId")) || c.paid(user, str(book, "BookID"));
    }

    /** A picture book as PicturebookVideoInfo: its videos with the files' paths. */
    private static JsonObject info(JsonObject reader) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"ReaderId", "ReaderName", "ReaderPicUrl", "UnitName", "Describe", "VideoList"}) {
            info.add(key, reader.get(key).deepCopy());
        }
        info.addProperty("IsDo", 0);
        return info;
    }

    /** The records of the lesson, or of every lesson of the unit, with this id (bookId null: any book). */
    private static List<JsonObject> records(Call c, String bookId, String catalogId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : pupilsRecords(c)) {
            if ((bookId == null || bookId.equals(str(r, "BookID")))
                    && (catalogId.equals(str(r, "CatalogID")) || catalogId.equals(unitOf(c, str(r, "BookID"), str(r, "CatalogID"))))) {
                list.add(r);
            }
        }
        return list;
    }

    /**
     * Every pupil's record per lesson (or unit) and module: the seeds (unitreports.json, earlier history) with what the
     * app has sent since added in. Each session the app timed in a module (SetUseModuleTime; the walkman and preview
     * time their listening and steps so, in homework too) adds its seconds and one more time; a session the app marked
     * done finishes the module. The star the app last sent for the module (InsertSelfLearnStarRecords) is its star.
     */
    private static List<JsonObject> pupilsRecords(Call c) {
        Map<String, JsonObject> byKey = new LinkedHashMap<>();
        for (JsonElement e : c.dataObject("unitreports").getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            byKey.put(str(r, "UserID") + "|" + str(r, "CatalogID") + "|" + str(r, "ModuleID"), r);
        }
        for (JsonElement e : records(c, "moduleTimes")) {
            JsonObject session = e.getAsJsonObject();
            JsonObject r = pupilsRecord(c, byKey, str(session, "userid"), str(session, "marketbookcatalogid"),
                    str(session, "moduleid"));
            if (r == null) {
                continue;
            }
            int seconds = 0;
            JsonElement periods = session.get("timerecords");
            for (JsonElement period : periods != null && periods.isJsonArray() ? periods.getAsJsonArray() : new JsonArray()) {
                seconds += Math.max(0, period.getAsJsonObject().get("seconds").getAsInt());
            }
            r.addProperty("Seconds", r.get("Seconds").getAsInt() + seconds);
            r.addProperty("Times", r.get("Times").getAsInt() + 1);
            if ("1".equals(str(session, "state"))) {
                r.addProperty("Status", 1);
            }
        }
        for (Map.Entry<String, JsonElement> star : c.state("selfLearnStars").entrySet()) {
            String[] key = star.getKey().split("\\|");
            JsonObject r = pupilsRecord(c, byKey, key[0], key[1], key[2]);
            if (r != null) {
                r.addProperty("SelfLearnStarState", star.getValue().getAsInt());
            }
        }
        return new ArrayList<>(byKey.values());
    }

    /**
     * The pupil's record of the module in that lesson or unit, a new one (no time, no star, not finished) the first
     * time; null when no book has that lesson or unit, or the module is unknown.
     */
    private static JsonObject pupilsRecord(Call c, Map<String, JsonObject> byKey, String user, String catalogId,
                                           String moduleId) {
        String key = user + "|" + catalogId + "|" + moduleId;
        if (byKey.containsKey(key)) {
            return byKey.get(key);
        }
        String bookId = bookOf(c, catalogId);
        JsonObject module = moduleId == null ? null : find(c.data("modules"), "ModuleID", moduleId);
        if (user == null || bookId == null || module == null) {
            return null;
        }
        String model = str(module, "ModelID");
        JsonObject r = new JsonObject();
        r.addProperty("UserID", user);
        r.addProperty("BookID", bookId);
        r.addProperty("CatalogID", catalogId);
        r.addProperty("ModuleID", Integer.parseInt(moduleId));
        r.addProperty("ModuleName", str(module, "ModuleName"));
        r.addProperty("ModelID", Integer.parseInt(model));
        // A star module is one whose parts are scored (dubbing 13, speaking 20), as in the seeds.
        r.addProperty("UnitReportType", "13".equals(model) || "20".equals(model) ? 1 : 2);
        r.addProperty("ImgUrl", str(module, "BeforeBuyingImg"));
        r.addProperty("Seconds", 0);
        r.addProperty("Score", "");
        r.addProperty("Status", 2);
        r.addProperty("Times", 0);
        r.addProperty("SelfLearnStarState", 0);
        byKey.put(key, r);
        return r;
    }

    /** The book that has a unit or lesson with this id, or null. */
    private static String bookOf(Call c, String catalogId) {
        for (JsonElement b : c.data("books")) {
            for (JsonElement u : b.getAsJsonObject().getAsJsonArray("Catalogs")) {
                JsonObject unit = u.getAsJsonObject();
                if (catalogId != null && (catalogId.equals(str(unit, "MarketBookCatalogID"))
                        || unit.has("V_MarketBookCatalogs")
                        && find(unit.getAsJsonArray("V_MarketBookCatalogs"), "MarketBookCatalogID", catalogId) != null)) {
                    return str(b.getAsJsonObject(), "MarketBookID");
                }
            }
        }
        return null;
    }

    /** The unit holding the lesson with this id in the book, or null. */
    private static String unitOf(Call c, String bookId, String lessonId) {
        JsonObject book = find(c.data("books"), "MarketBookID", bookId);
        if (book != null) {
            for (JsonElement u : book.getAsJsonArray("Catalogs")) {
                JsonObject unit = u.getAsJsonObject();
                if (unit.has("V_MarketBookCatalogs") && find(unit.getAsJsonArray("V_MarketBookCatalogs"), "MarketBookCatalogID", lessonId) != null) {
                    return str(unit, "MarketBookCatalogID");
                }
            }
        }
        return null;
    }

    private static JsonObject reportCatalog(Call c, JsonObject node, String bookId, String parentId, String user) {
        JsonObject copy = without(node, "Modules", "V_MarketBookCatalogs", "MarketBookCatalogCover", "MODBookCatalogID", "MODBookCatalogName");
        copy.addProperty("MarketBookID", bookId);
        copy.addProperty("ParentCatalogID", parentId);
        boolean has = false;
        for (JsonObject r : records(c, bookId, str(node, "MarketBookCatalogID"))) {
            has |= user.equals(str(r, "UserID"));
        }
        copy.addProperty("HasReport", has ? 1 : 0);
        JsonArray children = new JsonArray();
        if (node.has("V_MarketBookCatalogs")) {
            for (JsonElement child : node.getAsJsonArray("V_MarketBookCatalogs")) {
                children.add(reportCatalog(c, child.getAsJsonObject(), bookId, str(node, "MarketBookCatalogID"), user));
            }
        }
        copy.add("V_MarketBookCatalogs", children);
        return copy;
    }

    private static JsonObject unitBean(Call c, JsonObject book, JsonObject node, String parentId, List<String> pupils) {
        JsonObject bean = new JsonObject();
        bean.addProperty("MarketBookCatalogID", Long.parseLong(str(node, "MarketBookCatalogID")));
        bean.addProperty("MarketBookCatalogName", str(node, "MarketBookCatalogName"));
        bean.addProperty("ParentCatalogID", Integer.parseInt(parentId));
        boolean has = false;
        for (JsonObject r : records(c, str(book, "MarketBookID"), str(node, "MarketBookCatalogID"))) {
            has |= pupils.contains(str(r, "UserID"));
        }
        bean.addProperty("Status", has ? 1 : 0);
        bean.addProperty("IsNew", 0);
        return bean;
    }

    /** The pupils (UserType 26) of the class, from users.json. */
    private static List<String> pupils(Call c, String classId) {
        List<String> pupils = new ArrayList<>();
        for (JsonElement e : c.data("users")) {
            JsonObject u = e.getAsJsonObject();
            if ("26".equals(str(u, "UserType")) && contains(u.getAsJsonArray("Classes"), classId)) {
                pupils.add(str(u, "UserID"));
            }
        }
        if (pupils.isEmpty() && !classExists(c, classId)) {
            throw c.refuse(CODE_PARAM, "班级不存在");
        }
        return pupils;
    }

    private static boolean classExists(Call c, String classId) {
        for (JsonElement s : c.data("schools")) {
            if (find(s.getAsJsonObject().getAsJsonArray("Classes"), "ClassID", classId) != null) {
                return true;
            }
        }
        return false;
    }

    private static String userName(Call c, String userId) {
        JsonObject user = find(c.data("users"), "UserID", userId);
        return user == null ? userId : str(user, "TrueName");
    }

    /** 1 when the pupil finished every record, 2 when some are unfinished, 3 with none. */
    private static int pupilStatus(List<JsonObject> records, String pupil) {
        int status = 3;
        for (JsonObject r : records) {
            if (pupil.equals(str(r, "UserID"))) {
                status = status == 2 || !"1".equals(str(r, "Status")) ? 2 : 1;
            }
        }
        return status;
    }

    private static JsonArray items(JsonObject record) {
        return record.has("Items") ? record.getAsJsonArray("Items") : new JsonArray();
    }

    /** The average of the records' (or parts') scores that have one, to two places; 0 when none has. */
    private static double average(List<JsonObject> scored) {
        double sum = 0;
        int n = 0;
        for (JsonObject r : scored) {
            String score = str(r, "Score");
            if (score != null && !score.isEmpty()) {
                sum += Double.parseDouble(score);
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 100) / 100.0;
    }

    /** The user's parts of the speak (dubbing false) or dubbing module asked for. */
    private static JsonArray userItems(Call c, String bookId, boolean dubbing) {
        String user = c.need("userId");
        String moduleId = c.need("moduleId");
        JsonArray answer = new JsonArray();
        for (JsonObject r : records(c, bookId, c.need("catalogId"))) {
            if (user.equals(str(r, "UserID")) && moduleId.equals(str(r, "ModuleID")) && (r.get("ModelID").getAsInt() == 13) == dubbing) {
                for (JsonElement e : items(r)) {
                    answer.add(part(r, e.getAsJsonObject()));
                }
            }
        }
        return answer;
    }

    private static JsonObject part(JsonObject record, JsonObject item) {
        JsonObject part = item.deepCopy();
        part.addProperty("UserID", str(record, "UserID"));
        part.addProperty("ModuleName", str(record, "ModuleName"));
        part.add("ModuleID", record.get("ModuleID"));
        part.addProperty("MarketBookCatalogID", Integer.parseInt(str(record, "CatalogID")));
        return part;
    }

    /** Per part of the class's speak (dubbing false) or dubbing module: FinishNum (pupils who did it), ClassNum, AvgScore. */
    private static JsonArray classItems(Call c, boolean dubbing) {
        List<String> pupils = pupils(c, c.need("ClassID"));
        String moduleId = c.need("ModuleID");
        Map<String, List<JsonObject>> byPart = new LinkedHashMap<>();
        for (JsonObject r : records(c, c.need("MarketBookID"), c.need("MarketBookCatalogID"))) {
            if (pupils.contains(str(r, "UserID")) && moduleId.equals(str(r, "ModuleID"))
                    && (r.get("ModelID").getAsInt() == 13) == dubbing) {
                for (JsonElement e : items(r)) {
                    byPart.computeIfAbsent(str(e.getAsJsonObject(), "VideoNumber"), k -> new ArrayList<>())
                            .add(part(r, e.getAsJsonObject()));
                }
            }
        }
        JsonArray answer = new JsonArray();
        for (List<JsonObject> parts : byPart.values()) {
            JsonObject row = without(parts.get(0), "UserID", "UserResourcesID", "Seconds", "Score");
            row.addProperty("FinishNum", parts.size());
            row.addProperty("ClassNum", pupils.size());
            row.addProperty("AvgScore", average(parts));
            answer.add(row);
        }
        return answer;
    }
}
