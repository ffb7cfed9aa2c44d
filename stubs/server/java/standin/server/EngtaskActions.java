/*
 * Stands in for the vendor's API server: English homework (com.zalrino.synstudy.engtask). The teacher's side answers the
 * classes, the content a book offers to set (seed data/engtask.json with the content of ebook.json, funnydub.json,
 * repeat.json, exercise53.json, picturebooks.json and oraltrain.json) and keeps what is set (AssignHomework,
 * AssignHolidayHomework, AssignOralExercise) as homework of the chosen classes. The student's side lists that homework,
 * its items and reports, each worked out from the items the pupils finished: the seed's Results, what the study modules
 * kept (walkmanHomework, previewHomework, dubs, repeatRecords, holidayDone, oralRecords).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.server.Call.find;
import static standin.server.Call.str;
import static standin.server.StandInServer.CODE_PARAM;

public class EngtaskActions {

    /** The app reads homework times with '/' (DohomeworkWorksheetsPresenter parses "yyyy/MM/dd HH:mm:ss"). */
    static final String TIME = "yyyy/MM/dd HH:mm:ss";

    // ---- student: homework list, worksheet, report ----

    /**
     * UserID, PageSize, PageIndex (from 0) → the homework of the user's classes, newest first
     * (DohomeworkMainEntity): State 0 to do, 1 done, 2 done after the deadline, 3 past the deadline and not done.
     */
    public static Object GetMyHomeworkList(Call c) {
        String userId = AppActions.knownUser(c, c.need("UserID"));
        int size = Math.max(1, c.integer("PageSize", 10));
        int from = Math.max(0, c.integer("PageIndex", 0)) * size;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject homework : homeworks(c)) {
            if (forUser(c, homework, userId)) {
                mine.add(homework);
            }
        }
        mine.sort((a, b) -> Long.compare(millis(str(b, "CreateTime")), millis(str(a, "CreateTime"))));
        JsonArray list = new JsonArray();
        for (int i = from; i < mine.size() && i < from + size; i++) {
            JsonObject homework = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("SetHomeworkID", str(homework, "SetHomeworkID"));
            row.addProperty("CatagoryID", str(homework, "CatagoryID"));
            row.addProperty("SubjectName", "英语");
            row.addProperty("CreateTime", str(homework, "CreateTime"));
            row.addProperty("EndTime", str(homework, "EndTime"));
            row.addProperty("Type", homework.get("Type").getAsInt());
            row.addProperty("State", state(c, homework, userId));
            row.addProperty("StudyNum", String.valueOf(ranking(c, homework).size()));
            row.addProperty("SetHomeworkNameNew", str(homework, "SetHomeworkName"));
            JsonArray names = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : homework.getAsJsonArray("Items")) {
                JsonObject item = e.getAsJsonObject();
                if (!seen.contains(str(item, "BookName") + str(item, "CatalogName"))) {
                    seen.add(str(item, "BookName") + str(item, "CatalogName"));
                    JsonObject name = new JsonObject();
                    name.addProperty("BookName", str(item, "BookName"));
                    name.addProperty("CatalogName", str(item, "CatalogName"));
                    names.add(name);
                }
            }
            row.add("SetHomeworkName", names);
            list.add(row);
        }
        return list;
    }

    /** UserID, SetHomeworkID → the homework's items with the user's score and time (DohomeworkWorksheetsEntity). */
    public static Object GetMyhomeworkListing(Call c) {
        String userId = AppActions.knownUser(c, c.need("UserID"));
        JsonObject homework = homework(c, c.need("SetHomeworkID"));
        JsonObject answer = new JsonObject();
        answer.addProperty("CreateTime", str(homework, "CreateTime"));
        answer.addProperty("EndTime", str(homework, "EndTime"));
        answer.addProperty("LeaveWord", str(homework, "LeaveWord") == null ? "" : str(homework, "LeaveWord"));
        answer.addProperty("LeaveImg", str(homework, "LeaveImg"));
        answer.addProperty("LeaveVoice", str(homework, "LeaveVoice"));
        answer.addProperty("StudyNum", String.valueOf(ranking(c, homework).size()));
        answer.addProperty("ClassStudyNum", String.valueOf(pupils(c, homework).size()));
        JsonArray items = new JsonArray();
        for (JsonElement e : homework.getAsJsonArray("Items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject done = result(c, homework, item, userId);
            item.addProperty("TotalScore", done == null ? "0" : number(done.get("Score").getAsDouble()));
            item.addProperty("Seconds", done == null ? "0" : String.valueOf(done.get("Seconds").getAsInt()));
            items.add(item);
        }
        answer.add("bookCatalogLists", items);
        return answer;
    }

    /** UserID, SetHomeworkID → the user's report of a finished homework (DohomeworkWorksheetsReportEntity). */
    public static Object StudyHomeWorkReport(Call c) {
        String userId = AppActions.knownUser(c, c.need("UserID"));
        JsonObject homework = homework(c, c.need("SetHomeworkID"));
        List<JsonObject> ranking = ranking(c, homework);
        JsonObject mine = null;
        for (JsonObject row : ranking) {
            if (userId.equals(str(row, "StuID"))) {
                mine = row;
            }
        }
        if (mine == null) {
            throw c.refuse(CODE_PARAM, "任务还未完成");
        }
        JsonObject user = find(c.data("users"), "UserID", userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("StuID", Long.parseLong(userId));
        answer.addProperty("StuName", str(user, "TrueName"));
        answer.addProperty("StuImg", str(user, "UserImage"));
        answer.addProperty("ClassName", className(c, homework, userId));
        answer.addProperty("CreateTime", str(homework, "CreateTime"));
        answer.addProperty("EndTime", str(homework, "EndTime"));
        answer.addProperty("DoDate", str(mine, "DoDate"));
        answer.addProperty("TotalSeconds", str(mine, "TotalSeconds"));
        answer.addProperty("AvgScore", str(mine, "AvgScore"));
        answer.addProperty("Rank", mine.get("Rank").getAsInt());
        answer.addProperty("IsShowRank", "1".equals(str(homework, "IsShowRank")) ? 1 : 0);
        JsonArray items = new JsonArray();
        for (JsonElement e : homework.getAsJsonArray("Items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"ModuleID", "ModuleName", "BookID", "BookName", "CatalogID", "CatalogName",
                    "SetHomeworkItemID"}) {
                row.addProperty(key, str(item, key));
            }
            row.addProperty("HomeworkType", item.get("HomeworkType").getAsInt());
            row.addProperty("ModelID", str(item, "ModelID"));
            row.addProperty("Score", result(c, homework, item, userId).get("Score").getAsDouble());
            items.add(row);
        }
        answer.add("stuHomeWorkInfo", items);
        return answer;
    }

    /** SetHomeworkID → the classmates who finished the homework, first finished first (DohomeworkWorkClassEntity). */
    public static Object GetStudyLists(Call c) {
        JsonObject homework = homework(c, c.need("SetHomeworkID"));
        List<JsonObject> done = ranking(c, homework);
        done.sort((a, b) -> Long.compare(millis(str(a, "DoDate")), millis(str(b, "DoDate"))));
        JsonArray list = new JsonArray();
        for (JsonObject row : done) {
            JsonObject pupil = new JsonObject();
            pupil.addProperty("StuID", Long.parseLong(str(row, "StuID")));
            pupil.addProperty("StuName", str(row, "UserName"));
            pupil.addProperty("StuImg", str(row, "UserImg"));
            pupil.addProperty("DoDate", str(row, "DoDate"));
            list.add(pupil);
        }
        return list;
    }

    /**
     * UserID, SetHomeworkID → the user's own row first, then the class ranking by average score (ties: less time
     * first) (DohomeworkClassRankEntity).
     */
    public static Object GetClassRank(Call c) {
        String userId = AppActions.knownUser(c, c.need("UserID"));
        JsonObject homework = homework(c, c.need("SetHomeworkID"));
        List<JsonObject> ranking = ranking(c, homework);
        JsonArray list = new JsonArray();
        for (JsonObject row : ranking) {
            if (userId.equals(str(row, "StuID"))) {
                list.add(row.deepCopy());
            }
        }
        if (list.size() == 0) {
            throw c.refuse(CODE_PARAM, "任务还未完成");
        }
        for (JsonObject row : ranking) {
            list.add(row);
        }
        return list;
    }

    /**
     * UserID, CategoryID, SetHomeworkItemID → the oral paper set as homework (Paper) and, once the user handed it in
     * for this homework, the user's record (Score) (DohomeworkWorkOralEntity).
     */
    public static Object GetOneOralCategory(Call c) {
        String userId = AppActions.knownUser(c, c.need("UserID"));
        String categoryId = c.need("CategoryID");
        String itemId = c.need("SetHomeworkItemID");
        JsonObject category = find(c.dataObject("oraltrain").getAsJsonArray("Categories"), "CategoryID", categoryId);
        if (category == null) {
            throw c.refuse(CODE_PARAM, "试卷不存在");
        }
        JsonObject listed = oralCategory(c, str(category, "ExerciseID"), categoryId, userId);
        JsonObject paper = new JsonObject();
        paper.addProperty("CatagoryID", category.get("CategoryID").getAsInt());
        paper.addProperty("CatagoryName", str(category, "CategoryName"));
        paper.addProperty("ExerciseID", category.get("ExerciseID").getAsInt());
        paper.addProperty("Seq", category.get("Seq").getAsInt());
        paper.addProperty("Status", category.get("Status").getAsInt());
        paper.addProperty("Remark", str(category, "Remark"));
        paper.addProperty("JsonUrl", str(listed, "JsonUrl"));
        paper.addProperty("Score", listed.get("Score").getAsInt());
        paper.addProperty("DoTimes", listed.get("DoTimes").getAsInt());
        JsonObject answer = new JsonObject();
        answer.add("paper", paper);
        JsonElement record = c.state("oralRecords").get(EnglishAActions.ORAL_PRACTICE_MODEL + "|" + categoryId + "|" + userId);
        if (record != null && itemId.equals(str(record.getAsJsonObject(), "SetHomeworkItemID"))) {
            JsonObject r = record.getAsJsonObject();
            JsonObject score = new JsonObject();
            score.addProperty("CategoryID", categoryId);
            score.addProperty("CategoryName", str(category, "CategoryName"));
            score.addProperty("DoTimes", r.get("DoTimes").getAsInt());
            score.addProperty("BestScore", r.get("BestScore").getAsDouble());
            score.addProperty("Score", r.get("LastScore").getAsDouble());
            score.addProperty("CreateTime", str(r, "CreateTime"));
            score.addProperty("JsonUrl", str(listed, "JsonUrl"));
            answer.add("score", score);
        }
        return answer;
    }

    // ---- teacher: classes and content ----

    /** userID, AppID → the teacher's classes by grade (ArrangeGradeInfo). */
    public static Object TbxGetClassByUserID(Call c) {
        JsonObject user = find(c.data("users"), "UserID", AppActions.knownUser(c, c.need("userID")));
        Map<String, JsonObject> grades = new LinkedHashMap<>();
        int sort = 0;
        for (JsonElement s : c.data("schools")) {
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("Classes")) {
                JsonObject cls = e.getAsJsonObject();
                if (!contains(user.getAsJsonArray("Classes"), str(cls, "ClassID"))) {
                    continue;
                }
                JsonObject grade = grades.get(str(cls, "GradeID"));
                if (grade == null) {
                    grade = new JsonObject();
                    grade.addProperty("GradeID", cls.get("GradeID").getAsInt());
                    grade.addProperty("GradeName", str(cls, "GradeName"));
                    grade.add("Classes", new JsonArray());
                    grades.put(str(cls, "GradeID"), grade);
                }
                JsonObject row = new JsonObject();
                row.addProperty("ClassID", str(cls, "ClassID"));
                row.addProperty("ClassName", str(cls, "ClassName"));
                row.addProperty("Sort", ++sort);
                grade.getAsJsonArray("Classes").add(row);
            }
        }
        JsonArray list = new JsonArray();
        grades.values().forEach(list::add);
        return list;
    }

    /** bookID → the content types a teacher can set from the book (ArrangeContentProperty). */
    public static Object GetBookInfoHomework(Call c) {
        AppActions.book(c, c.need("bookID"));
        return c.dataObject("engtask").getAsJsonArray("Properties").deepCopy();
    }

    /**
     * MarketBookID, MarketBookCatalogID, AppID, ModelType → the modules of that type the unit or lesson offers, each
     * with its content (ArrangeModuleInfo): 19 the pages' sounds, 13 the unit's videos, 20 the repeat parts, 23 its
     * exercise book as subModule. A module with no content for the unit is left out.
     */
    public static Object GetBookCatalogModuleDetail(Call c) {
        JsonObject book = AppActions.book(c, c.need("MarketBookID"));
        String catalogId = c.need("MarketBookCatalogID");
        String modelType = c.need("ModelType");
        JsonObject[] found = catalog(book.getAsJsonArray("Catalogs"), catalogId, null);
        if (found == null) {
            throw c.refuse(CODE_PARAM, "目录不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : c.dataObject("engtask").getAsJsonArray("ArrangeModules")) {
            JsonObject module = e.getAsJsonObject();
            if (!modelType.equals(str(module, "ModelType"))) {
                continue;
            }
            JsonObject info = module.deepCopy();
            info.addProperty("ParentID", "0");
            info.addProperty("MarketBookID", str(book, "MarketBookID"));
            info.addProperty("MarketBookCatalogID", catalogId);
            info.addProperty("AppID", c.str("AppID"));
            JsonElement content = content(c, str(module, "ModelID"), str(book, "MarketBookID"), found);
            if (content != null) {
                info.add("content", content);
            } else if ("23".equals(str(module, "ModelID"))) {
                JsonArray sub = new JsonArray();
                sub.add(module.deepCopy());
                info.add("subModule", sub);
            } else if (!"58".equals(str(module, "ModelID"))) {
                continue;
            }
            list.add(info);
        }
        return list;
    }

    /** SchoolID, MarketBookID, AppID → the holiday homework of the book (ArrangeHolidayTaskEntity). */
    public static Object GetHolidayHomeworkList(Call c) {
        JsonObject holiday = holiday(c, c.need("MarketBookID"));
        JsonObject answer = new JsonObject();
        answer.addProperty("ExerciseID", holiday.get("ExerciseID").getAsInt());
        answer.addProperty("ExerciseName", str(holiday, "ExerciseName"));
        JsonArray weeks = new JsonArray();
        for (JsonElement e : holiday.getAsJsonArray("Weeks")) {
            JsonObject week = e.getAsJsonObject();
            JsonObject row = Call.without(week, "Details");
            JsonArray details = new JsonArray();
            for (JsonElement d : week.getAsJsonArray("Details")) {
                JsonObject detail = Call.without(d.getAsJsonObject(), "Catalogs", "Readers", "ExerciseBook");
                detail.addProperty("ItemCount", detail(c, d.getAsJsonObject()).size());
                details.add(detail);
            }
            row.add("holidayHomeworkItemDetail", details);
            weeks.add(row);
        }
        answer.add("holidayHomeworkItemList", weeks);
        return answer;
    }

    /** SingleHomeworkID, ModelID → the content of that week's item, its shape chosen by ModelID. */
    public static Object GetHolidayHomeworkItemDetail(Call c) {
        String weekId = c.need("SingleHomeworkID");
        String modelId = c.need("ModelID");
        for (JsonElement h : c.dataObject("engtask").getAsJsonArray("Holiday")) {
            JsonObject week = find(h.getAsJsonObject().getAsJsonArray("Weeks"), "SingleHomeworkID", weekId);
            if (week != null) {
                JsonObject detail = find(week.getAsJsonArray("Details"), "ModelID", modelId);
                if (detail == null) {
                    throw c.refuse(CODE_PARAM, "该周没有这项作业");
                }
                return detail(c, detail);
            }
        }
        throw c.refuse(CODE_PARAM, "假期作业不存在");
    }

    /** BookId, UserId → the book's oral workbooks with their papers (OralExerciseResource with oraltest). */
    public static Object GetOralExerciseResource(Call c) {
        String bookId = c.need("BookId");
        String userId = AppActions.knownUser(c, c.need("UserId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : c.dataObject("oraltrain").getAsJsonArray("Exercises")) {
            JsonObject exercise = e.getAsJsonObject();
            if (!bookId.equals(str(exercise, "MarketBookID"))) {
                continue;
            }
            JsonObject row = exercise.deepCopy();
            JsonArray tests = new JsonArray();
            for (JsonElement t : c.dataObject("oraltrain").getAsJsonArray("Categories")) {
                JsonObject category = t.getAsJsonObject();
                if (str(exercise, "ExerciseID").equals(str(category, "ExerciseID"))) {
                    JsonObject listed = oralCategory(c, str(exercise, "ExerciseID"), str(category, "CategoryID"), userId);
                    JsonObject test = new JsonObject();
                    test.addProperty("ExerciseID", category.get("ExerciseID").getAsInt());
                    test.addProperty("CatagoryID", category.get("CategoryID").getAsInt());
                    test.addProperty("CatagoryName", str(category, "CategoryName"));
                    test.addProperty("Seq", category.get("Seq").getAsInt());
                    test.addProperty("Status", category.get("Status").getAsInt());
                    test.addProperty("Remark", str(category, "Remark"));
                    test.addProperty("Score", listed.get("Score").getAsInt());
                    test.addProperty("DoTimes", listed.get("DoTimes").getAsInt());
                    test.addProperty("JsonUrl", str(listed, "JsonUrl"));
                    tests.add(test);
                }
            }
            row.add("oraltest", tests);
            list.add(row);
        }
        return list;
    }

    // ---- teacher: setting homework ----

    /**
     * ArrangeSubmitInfo (ClassIDs, BookHomeworks[ModuleHomeworks], EndDate, TchID, SetHomeworkName, LeaveWord,
     * IsShowRank) → keeps the homework for the classes, one item per module and unit (or exercise book), and answers
     * the link to tell parents (ArrangeAssignSuccessInfo).
     */
    public static Object AssignHomework(Call c) {
        JsonObject homework = newHomework(c, 0);
        JsonElement books = c.get("BookHomeworks");
        if (books == null || !books.isJsonArray() || books.getAsJsonArray().size() == 0) {
            throw c.refuse(CODE_PARAM, "请选择任务内容");
        }
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonElement b : books.getAsJsonArray()) {
            JsonObject book = b.getAsJsonObject();
            for (JsonElement m : book.getAsJsonArray("ModuleHomeworks")) {
                JsonObject part = m.getAsJsonObject();
                String moduleId = "0".equals(str(part, "ParentModuleID")) || str(part, "ParentModuleID") == null
                        ? str(part, "ModuleID") : str(part, "ParentModuleID");
                boolean exercise = !"0".equals(str(part, "SelfCatalogID")) && str(part, "SelfCatalogID") != null;
                String catalogId = exercise ? str(part, "ExerciseBookID") : str(part, "MarketBookCatalogID");
                String key = str(book, "MarketBookID") + "|" + moduleId + "|" + catalogId;
                JsonObject item = items.get(key);
                if (item == null) {
                    JsonObject module = find(c.dataObject("engtask").getAsJsonArray("ArrangeModules"), "ModuleID", moduleId);
                    item = new JsonObject();
                    item.addProperty("ModuleID", moduleId);
                    item.addProperty("ModuleName", module != null ? str(module, "ModuleName")
                            : "0".equals(str(part, "ParentModuleID")) ? str(part, "ModuleName") : str(part, "ParentModuleName"));
                    item.addProperty("ModelID", Integer.parseInt(module != null ? str(module, "ModelID") : str(part, "ModelID")));
                    item.addProperty("HomeworkType", exercise ? 2 : 1);
                    item.addProperty("BookID", str(book, "MarketBookID"));
                    item.addProperty("BookName", str(book, "MarketBookName"));
                    item.addProperty("CatalogID", exercise ? str(part, "SelfCatalogID") : catalogId);
                    item.addProperty("CatalogName", exercise ? str(part, "SelfCatalogName") : str(part, "MarketBookCatalogName"));
                    item.addProperty("DoTimes", Math.max(1, part.has("DoTimes") ? part.get("DoTimes").getAsInt() : 1));
                    items.put(key, item);
                }
            }
        }
        return keep(c, homework, new ArrayList<>(items.values()));
    }

    /** ExerciseID (the holiday homework of GetHolidayHomeworkList), ClassIDs, EndDate, … → one item per week's item. */
    public static Object AssignHolidayHomework(Call c) {
        String exerciseId = c.need("ExerciseID");
        JsonObject homework = newHomework(c, 0);
        JsonObject holiday = find(c.dataObject("engtask").getAsJsonArray("Holiday"), "ExerciseID", exerciseId);
        if (holiday == null) {
            throw c.refuse(CODE_PARAM, "假期作业不存在");
        }
        JsonObject book = AppActions.book(c, str(holiday, "MarketBookID"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement w : holiday.getAsJsonArray("Weeks")) {
            JsonObject week = w.getAsJsonObject();
            for (JsonElement d : week.getAsJsonArray("Details")) {
                JsonObject detail = d.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("ModuleID", str(detail, "ModuleID"));
                item.addProperty("ModuleName", str(detail, "ItemName"));
                item.addProperty("ModelID", detail.get("ModelID").getAsInt());
                item.addProperty("HomeworkType", 3);
                item.addProperty("BookID", str(book, "MarketBookID"));
                item.addProperty("BookName", str(book, "MarketBookName"));
                String catalog = detail.has("Catalogs") ? detail.getAsJsonArray("Catalogs").get(0).getAsString()
                        : detail.has("ExerciseBook") ? str(detail, "ExerciseBook") : str(week, "SingleHomeworkID");
                item.addProperty("CatalogID", catalog);
                item.addProperty("CatalogName", str(week, "SingleHomeworkName") + " " + str(detail, "ItemName"));
                item.addProperty("DoTimes", 1);
                items.add(item);
            }
        }
        homework.addProperty("ExerciseID", exerciseId);
        return keep(c, homework, items);
    }

    /** ExerciseID, CatagoryID (an oral paper of oraltrain.json), ClassIDs, EndDate, … → a Type 1 homework of that paper. */
    public static Object AssignOralExercise(Call c) {
        String categoryId = c.need("CatagoryID");
        JsonObject category = find(c.dataObject("oraltrain").getAsJsonArray("Categories"), "CategoryID", categoryId);
        if (category == null) {
            throw c.refuse(CODE_PARAM, "试卷不存在");
        }
        JsonObject exercise = find(c.dataObject("oraltrain").getAsJsonArray("Exercises"), "ExerciseID", str(category, "ExerciseID"));
        JsonObject book = AppActions.book(c, str(exercise, "MarketBookID"));
        JsonObject homework = newHomework(c, 1);
        homework.addProperty("CatagoryID", categoryId);
        homework.addProperty("ExerciseID", str(category, "ExerciseID"));
        JsonObject item = new JsonObject();
        item.addProperty("SetHomeworkItemID", str(homework, "SetHomeworkID"));
        item.addProperty("ModuleID", "0");
        item.addProperty("ModuleName", "听说训练");
        item.addProperty("ModelID", Integer.parseInt(EnglishAActions.ORAL_PRACTICE_MODEL));
        item.addProperty("HomeworkType", 4);
        item.addProperty("BookID", str(book, "MarketBookID"));
        item.addProperty("BookName", str(book, "MarketBookName"));
        item.addProperty("CatalogID", categoryId);
        item.addProperty("CatalogName", str(category, "CategoryName"));
        item.addProperty("DoTimes", 1);
        List<JsonObject> items = new ArrayList<>();
        items.add(item);
        return keep(c, homework, items);
    }

    // ---- helpers ----

    /** The seed's homework and what teachers set since the server started. */
    private static List<JsonObject> homeworks(Call c) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : c.dataObject("engtask").getAsJsonArray("Homeworks")) {
            all.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : c.state("engtaskHomeworks").entrySet()) {
            all.add(e.getValue().getAsJsonObject());
        }
        return all;
    }

    private static JsonObject homework(Call c, String id) {
        for (JsonObject homework : homeworks(c)) {
            if (id.equals(str(homework, "SetHomeworkID"))) {
                return homework;
            }
        }
        throw c.refuse(CODE_PARAM, "任务不存在");
    }

    private static boolean forUser(Call c, JsonObject homework, String userId) {
        JsonObject user = find(c.data("users"), "UserID", userId);
        for (JsonElement id : homework.getAsJsonArray("ClassIDs")) {
            if (contains(user.getAsJsonArray("Classes"), id.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The pupils of the homework's classes: the seeded pupils with an account and the classmates without. */
    private static List<JsonObject> pupils(Call c, JsonObject homework) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.data("users")) {
            JsonObject user = e.getAsJsonObject();
            if ("26".equals(str(user, "UserType")) && forUser(c, homework, str(user, "UserID"))) {
                JsonObject pupil = new JsonObject();
                pupil.addProperty("StuID", str(user, "UserID"));
                pupil.addProperty("StuName", str(user, "TrueName"));
                pupil.addProperty("StuImg", str(user, "UserImage"));
                pupil.addProperty("ClassID", classOf(c, homework, user));
                list.add(pupil);
            }
        }
        for (JsonElement e : c.dataObject("engtask").getAsJsonArray("Classmates")) {
            JsonObject pupil = e.getAsJsonObject();
            if (contains(homework.getAsJsonArray("ClassIDs"), str(pupil, "ClassID"))) {
                list.add(pupil);
            }
        }
        return list;
    }

    private static String classOf(Call c, JsonObject homework, JsonObject user) {
        for (JsonElement id : homework.getAsJsonArray("ClassIDs")) {
            if (contains(user.getAsJsonArray("Classes"), id.getAsString())) {
                return id.getAsString();
            }
        }
        return "";
    }

    private static String className(Call c, JsonObject homework, String userId) {
        String classId = classOf(c, homework, find(c.data("users"), "UserID", userId));
        for (JsonElement s : c.data("schools")) {
            JsonObject cls = find(s.getAsJsonObject().getAsJsonArray("Classes"), "ClassID", classId);
            if (cls != null) {
                return str(cls, "ClassName");
            }
        }
        return "";
    }

    /**
     * The user's finished item: {Score, Seconds, DoDate}, or null. Found in the seed's Results
     * and what the study modules kept for the item; a module that keeps no score counts a finished item full marks.
     */
    private static JsonObject result(Call c, JsonObject homework, JsonObject item, String userId) {
        String homeworkId = str(homework, "SetHomeworkID");
        String itemId = str(item, "SetHomeworkItemID");
        for (JsonElement e : c.dataObject("engtask").getAsJsonArray("Results")) {
            JsonObject r = e.getAsJsonObject();
            if (itemId.equals(str(r, "SetHomeworkItemID")) && userId.equals(str(r, "StuID"))) {
                return r;
            }
        }
        JsonElement walkman = c.state("walkmanHomework").get(homeworkId + "|" + itemId + "|" + userId);
        if (walkman != null) {
            JsonObject w = walkman.getAsJsonObject();
            return done(w.has("Score") && !w.get("Score").isJsonNull() ? str(w, "Score") : null,
                    (int) num(str(w, "Seconds")), str(w, "UpdateTime"));
        }
        JsonElement preview = c.state("previewHomework").get("records");
        if (preview != null) {
            for (JsonElement e : preview.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (userId.equals(str(p, "UserID")) && homeworkId.equals(str(p, "SetHomeworkID"))
                        && itemId.equals(str(p, "SetHomeworkItemID"))) {
                    return done(null, (int) num(str(p, "Seconds")), null);
                }
            }
        }
        String modelId = str(item, "ModelID");
        double total = 0;
        int seconds = 0;
        int count = 0;
        JsonElement handedIn = "13".equals(modelId) ? c.state("dubs").get("list") : "20".equals(modelId) ? c.state("repeatRecords").get("list") : null;
        if (handedIn != null) {
            // The dubs (and readings) the user handed in for this homework: the average score, the time added up.
            for (JsonElement e : handedIn.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                String user = str(d, "UserId") != null ? str(d, "UserId") : str(d, "UserID");
                if (userId.equals(user) && homeworkId.equals(str(d, "SetHomeworkID"))
                        && ("13".equals(modelId) || str(item, "CatalogID").equals(str(d, "Catalog")))) {
                    total += num(str(d, "13".equals(modelId) ? "TotalScore" : "AvgScore"));
                    seconds += (int) num(str(d, "Seconds"));
                    count++;
                }
            }
        }
        if (count > 0) {
            return done(String.valueOf(total / count), seconds, null);
        }
        JsonElement holiday = c.state("holidayDone").get(userId + "|" + itemId);
        if (holiday != null) {
            JsonObject h = holiday.getAsJsonObject();
            return done(str(h, "Score"), (int) num(str(h, "Seconds")), null);
        }
        if (homework.get("Type").getAsInt() == 1) {
            JsonElement oral = c.state("oralRecords").get(EnglishAActions.ORAL_PRACTICE_MODEL + "|"
                    + str(homework, "CatagoryID") + "|" + userId);
            if (oral != null && itemId.equals(str(oral.getAsJsonObject(), "SetHomeworkItemID"))) {
                return done(str(oral.getAsJsonObject(), "BestScore"), 0, str(oral.getAsJsonObject(), "CreateTime"));
            }
        }
        return null;
    }

    private static JsonObject done(String score, int seconds, String when) {
        JsonObject r = new JsonObject();
        double value = 100;
        try {
            if (score != null && !score.isEmpty()) {
                value = Double.parseDouble(score);
            }
        } catch (NumberFormatException e) {
            value = 100;
        }
        r.addProperty("Score", value);
        r.addProperty("Seconds", seconds);
        long at = when == null ? System.currentTimeMillis() : millis(when);
        r.addProperty("DoDate", new SimpleDateFormat(TIME).format(new Date(at)));
        return r;
    }

    /** The pupils who finished every item, ranked (DohomeworkClassRankEntity rows). */
    private static List<JsonObject> ranking(Call c, JsonObject homework) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pupil : pupils(c, homework)) {
            double total = 0;
            int seconds = 0;
            long last = 0;
            boolean all = true;
            JsonArray items = homework.getAsJsonArray("Items");
            for (JsonElement e : items) {
                JsonObject r = result(c, homework, e.getAsJsonObject(), str(pupil, "StuID"));
                if (r == null) {
                    all = false;
                    break;
                }
                total += r.get("Score").getAsDouble();
                seconds += r.get("Seconds").getAsInt();
                last = Math.max(last, millis(str(r, "DoDate")));
            }
            if (!all || items.size() == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("StuID", str(pupil, "StuID"));
            row.addProperty("UserName", str(pupil, "StuName"));
            row.addProperty("UserImg", str(pupil, "StuImg"));
            row.addProperty("AvgScore", String.format(Locale.ROOT, "%.1f", total / items.size()));
            row.addProperty("TotalSeconds", String.valueOf(seconds));
            row.addProperty("DoDate", new SimpleDateFormat(TIME).format(new Date(last)));
            rows.add(row);
        }
        rows.sort((a, b) -> {
            int byScore = Double.compare(Double.parseDouble(str(b, "AvgScore")), Double.parseDouble(str(a, "AvgScore")));
            return byScore != 0 ? byScore : Integer.compare(Integer.parseInt(str(a, "TotalSeconds")),
                    Integer.parseInt(str(b, "TotalSeconds")));
        });
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("Rank", i + 1);
        }
        return rows;
    }

    private static int state(Call c, JsonObject homework, String userId) {
        boolean late = System.currentTimeMillis() > millis(str(homework, "EndTime"));
        for (JsonObject row : ranking(c, homework)) {
            if (userId.equals(str(row, "StuID"))) {
                return millis(str(row, "DoDate")) > millis(str(homework, "EndTime")) ? 2 : 1;
            }
        }
        return late ? 3 : 0;
    }

    /** A new homework from the request's common fields (ClassIDs, EndDate "yyyy-MM-dd HH:mm:ss", TchID, …). */
    private static JsonObject newHomework(Call c, int type) {
        String teacher = AppActions.knownUser(c, c.need("TchID"));
        JsonElement classes = c.get("ClassIDs");
        if (classes == null || !classes.isJsonArray() || classes.getAsJsonArray().size() == 0) {
            throw c.refuse(CODE_PARAM, "请选择班级");
        }
        JsonObject user = find(c.data("users"), "UserID", teacher);
        for (JsonElement id : classes.getAsJsonArray()) {
            if (!contains(user.getAsJsonArray("Classes"), id.getAsString())) {
                throw c.refuse(CODE_PARAM, "不是你的班级");
            }
        }
        String name = c.str("SetHomeworkName");
        if (name == null || name.trim().isEmpty()) {
            throw c.refuse(CODE_PARAM, "标题不能为空");
        }
        long end;
        try {
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(c.need("EndDate")).getTime();
        } catch (ParseException e) {
            throw c.refuse(CODE_PARAM, "截止时间不正确");
        }
        if (end < System.currentTimeMillis()) {
            throw c.refuse(CODE_PARAM, "截止时间已过");
        }
        JsonObject homework = new JsonObject();
        homework.addProperty("SetHomeworkID", String.valueOf(90001 + c.state("engtaskHomeworks").size()));
        homework.addProperty("SetHomeworkName", name.trim());
        homework.addProperty("TchID", teacher);
        homework.add("ClassIDs", classes.deepCopy());
        homework.addProperty("Type", type);
        homework.addProperty("CatagoryID", "");
        homework.addProperty("CreateTime", new SimpleDateFormat(TIME).format(new Date()));
        homework.addProperty("EndTime", new SimpleDateFormat(TIME).format(new Date(end)));
        homework.addProperty("LeaveWord", c.str("LeaveWord") == null ? "" : c.str("LeaveWord"));
        homework.addProperty("LeaveImg", c.str("LeaveImg"));
        homework.addProperty("LeaveVoice", c.str("LeaveVoice"));
        homework.addProperty("IsShowRank", "1".equals(c.str("IsShowRank")) ? "1" : "0");
        return homework;
    }

    private static JsonObject keep(Call c, JsonObject homework, List<JsonObject> items) {
        String id = str(homework, "SetHomeworkID");
        JsonArray list = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i);
            if (!item.has("SetHomeworkItemID")) {
                item.addProperty("SetHomeworkItemID", id + String.format("%02d", i + 1));
            }
            list.add(item);
        }
        homework.add("Items", list);
        c.state("engtaskHomeworks").add(id, homework);
        JsonObject answer = new JsonObject();
        answer.addProperty("URL", c.base + "/homework/notice?SetHomeworkID=" + id);
        answer.addProperty("Title", str(homework, "SetHomeworkName"));
        answer.addProperty("Content", "老师布置了新任务，截止时间 " + str(homework, "EndTime") + "。" + str(homework, "LeaveWord"));
        return answer;
    }

    /** The catalogue node with this id and its unit (the node itself for a unit), or null. */
    static JsonObject[] catalog(JsonArray nodes, String catalogId, JsonObject unit) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            JsonObject top = unit == null ? node : unit;
            if (catalogId.equals(str(node, "MarketBookCatalogID"))) {
                return new JsonObject[]{node, top};
            }
            if (node.has("V_MarketBookCatalogs")) {
                JsonObject[] found = catalog(node.getAsJsonArray("V_MarketBookCatalogs"), catalogId, top);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A module's content for the catalogue (node, unit), or null when it has none. */
    static JsonElement content(Call c, String modelId, String bookId, JsonObject[] catalog) {
        JsonObject node = catalog[0];
        switch (modelId) {
            case "19": {
                JsonArray pages = pageSounds(c, bookId, node.get("StartPage").getAsInt(), node.get("EndPage").getAsInt());
                return pages.size() == 0 ? null : pages;
            }
            case "13": {
                JsonArray videos = new JsonArray();
                for (JsonElement e : c.dataObject("funnydub").getAsJsonArray("Videos")) {
                    JsonObject video = e.getAsJsonObject();
                    if (bookId.equals(str(video, "BookID")) && str(catalog[1], "MarketBookCatalogID").equals(str(video, "FirstTitleID"))) {
                        videos.add(video.deepCopy());
                    }
                }
                return videos.size() == 0 ? null : videos;
            }
            case "20": {
                JsonArray parts = new JsonArray();
                for (JsonElement e : c.dataObject("repeat").getAsJsonArray("Parts")) {
                    JsonObject part = e.getAsJsonObject();
                    JsonObject sub = new JsonObject();
                    sub.addProperty("SecondModuleID", str(part, "SecondModuleID"));
                    sub.addProperty("SecondModuleName", str(part, "SecondModuleName"));
                    sub.addProperty("EnglishName", str(part, "EnglishName"));
                    sub.addProperty("VirtualCatalogID", str(node, "MarketBookCatalogID"));
                    parts.add(sub);
                }
                if (parts.size() == 0) {
                    return null;
                }
                JsonObject content = new JsonObject();
                content.add("SubModules", parts);
                return content;
            }
            default:
                return null;
        }
    }

    private static JsonArray pageSounds(Call c, String bookId, int start, int end) {
        JsonArray pages = new JsonArray();
        JsonObject ebook = find(c.dataObject("ebook").getAsJsonArray("Books"), "BookID", bookId);
        if (ebook != null && ebook.has("PageSounds")) {
            for (JsonElement e : ebook.getAsJsonArray("PageSounds")) {
                int page = e.getAsJsonObject().get("pageNum").getAsInt();
                if (page >= start && page <= end) {
                    pages.add(e.deepCopy());
                }
            }
        }
        return pages;
    }

    private static JsonObject holiday(Call c, String bookId) {
        JsonObject holiday = find(c.dataObject("engtask").getAsJsonArray("Holiday"), "MarketBookID", bookId);
        if (holiday == null) {
            throw c.refuse(CODE_PARAM, "该课本没有假期作业");
        }
        return holiday;
    }

    /** A holiday item's content by ModelID: 13 videos, 51 readers, 19 listen units, 20 repeat parts, 24 exercise units. */
    private static JsonArray detail(Call c, JsonObject detail) {
        String bookId = str(detail, "MarketBookID");
        JsonArray list = new JsonArray();
        switch (str(detail, "ModelID")) {
            case "13":
            case "19":
            case "20": {
                JsonObject book = AppActions.book(c, bookId);
                for (JsonElement id : detail.getAsJsonArray("Catalogs")) {
                    JsonObject[] catalog = catalog(book.getAsJsonArray("Catalogs"), id.getAsString(), null);
                    if (catalog == null) {
                        continue;
                    }
                    if ("19".equals(str(detail, "ModelID"))) {
                        JsonObject listen = new JsonObject();
                        listen.addProperty("MarketCatalogID", str(catalog[0], "MarketBookCatalogID"));
                        listen.addProperty("MarketCatalogName", str(catalog[0], "MarketBookCatalogName"));
                        listen.addProperty("SecretKey", c.paid(c.userId(), bookId) ? str(book, "SecretKey") : "");
                        listen.add("listen", pageSounds(c, bookId, catalog[0].get("StartPage").getAsInt(),
                                catalog[0].get("EndPage").getAsInt()));
                        list.add(listen);
                    } else {
                        JsonElement content = content(c, str(detail, "ModelID"), bookId, catalog);
                        if (content != null) {
                            list.addAll(content.isJsonArray() ? content.getAsJsonArray()
                                    : content.getAsJsonObject().getAsJsonArray("SubModules"));
                        }
                    }
                }
                break;
            }
            case "51":
                for (JsonElement b : c.dataObject("picturebooks").getAsJsonArray("books")) {
                    if (!bookId.equals(str(b.getAsJsonObject(), "BookID"))) {
                        continue;
                    }
                    for (JsonElement r : b.getAsJsonObject().getAsJsonArray("readers")) {
                        if (contains(detail.getAsJsonArray("Readers"), str(r.getAsJsonObject(), "ReaderId"))) {
                            list.add(r.deepCopy());
                        }
                    }
                }
                break;
            case "24":
                for (JsonElement b : c.dataObject("exercise53").getAsJsonArray("books")) {
                    if (str(detail, "ExerciseBook").equals(str(b.getAsJsonObject(), "exerciseId"))) {
                        list.addAll(b.getAsJsonObject().getAsJsonObject("exerciseBook").getAsJsonArray("categories").deepCopy());
                    }
                }
                break;
            default:
                break;
        }
        return list;
    }

    /** The oral paper as the oral-training part lists it for the user (JsonUrl, Score, DoTimes). */
    private static JsonObject oralCategory(Call c, String exerciseId, String categoryId, String userId) {
        JsonObject data = new JsonObject();
        data.addProperty("ExerciseID", exerciseId);
        data.addProperty("ModelID", EnglishAActions.ORAL_PRACTICE_MODEL);
        data.addProperty("UserID", userId);
        data.addProperty("PageIndex", 1);
        data.addProperty("PageSize", 1000);
        data.addProperty("Type", "1");
        JsonArray listed = (JsonArray) EnglishAActions.GetOralCategoryList(
                new Call(c.server(), "GetOralCategoryList", c.path, c.base, data, c.flag, new JsonArray()));
        JsonObject row = find(listed, "CategoryID", categoryId);
        if (row == null) {
            throw c.refuse(CODE_PARAM, "试卷不存在");
        }
        return row;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null || value == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** "yyyy/MM/dd HH:mm:ss" or "yyyy-MM-dd HH:mm:ss" to ms; 0 when it is neither. */
    private static long millis(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(TIME).parse(time.replace('-', '/')).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static double num(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 95.0 → "95", 87.25 → "87.3": the app splits a score at its dot and keeps one digit. */
    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.1f", value);
    }
}
