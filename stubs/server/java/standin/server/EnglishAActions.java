/*
 * Stands in for the vendor's API server: the actions of the English features oral training and oral test (oraltrain),
 * read after me (repeat), movie dubbing (funnydub), the dubbing contest (dubcompetition), the e-book (pointread) and
 * the walkman. Each method is named after its FunName; see StandInServer. Seed data: data/oraltrain.json,
 * repeat.json, funnydub.json, dubcompetition.json, ebook.json, with users.json, schools.json, areas.json and
 * books.json; media under data/files/englisha. What the app writes (answers, recordings, dubs, likes, sign-ups) is
 * kept in memory.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.server.Call.find;
import static standin.server.Call.str;
import static standin.server.StandInServer.CODE_PARAM;
import static standin.server.StandInServer.CODE_REFUSED;

public class EnglishAActions {

    static final String ORAL_PRACTICE_MODEL = "69", ORAL_TEST_MODEL = "71";
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    // ---- oral training and oral test (oraltrain) ----

    /** UserID, BookID, PageIndex (from 1), PageSize → the book's oral workbooks (OraltrainMasterChooseTestPaperEntity). */
    public static Object GetOralExerciseList(Call c) {
        String bookId = c.need("BookID");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.dataObject("oraltrain").getAsJsonArray("Exercises")) {
            if (bookId.equals(str(e.getAsJsonObject(), "MarketBookID"))) {
                list.add(e.deepCopy());
            }
        }
        return page(list, c.integer("PageIndex", 1), c.integer("PageSize", 10));
    }

    /**
     * ModelID, ExerciseID, PageIndex, PageSize, UserID, Type → a workbook's papers (OraltrainMasterChooseTestCategoryEntity)
     * with this user's tries and best score: Type 1 every paper, Type 2 only the papers the user has handed in.
     */
    public static Object GetOralCategoryList(Call c) {
        String exerciseId = c.need("ExerciseID");
        String model = c.str("ModelID") == null ? ORAL_PRACTICE_MODEL : c.str("ModelID");
        boolean history = "2".equals(c.str("Type"));
        JsonObject exercise = find(c.dataObject("oraltrain").getAsJsonArray("Exercises"), "ExerciseID", exerciseId);
        JsonArray list = new JsonArray();
        for (JsonElement e : c.dataObject("oraltrain").getAsJsonArray("Categories")) {
            JsonObject category = e.getAsJsonObject();
            if (!exerciseId.equals(str(category, "ExerciseID"))) {
                continue;
            }
            JsonObject record = oralRecord(c, model, str(category, "CategoryID"), c.userId());
            if (history && record == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("CategoryID", category.get("CategoryID").getAsInt());
            item.addProperty("CatagoryID", category.get("CategoryID").getAsInt());
            item.addProperty("CategoryName", str(category, "CategoryName"));
            item.addProperty("CatagoryName", str(category, "CategoryName"));
            item.addProperty("ExerciseID", category.get("ExerciseID").getAsInt());
            item.addProperty("Seq", category.get("Seq").getAsInt());
            item.addProperty("Status", category.get("Status").getAsInt());
            item.addProperty("Remark", str(category, "Remark"));
            item.addProperty("JsonUrl", paperUrl(c, str(category, "Paper")));
            item.addProperty("Score", fullScore(paper(c, str(category, "Paper"))));
            item.addProperty("DoTimes", record == null ? 0 : record.get("DoTimes").getAsInt());
            item.addProperty("BestScore", record == null ? "" : number(record.get("BestScore").getAsDouble()));
            item.addProperty("CreateTime", record == null ? "" : str(record, "CreateTime"));
            item.addProperty("SubmitUserCount", submitCount(c, model, str(category, "CategoryID")));
            if (exercise != null) {
                item.addProperty("ExerciseName", str(exercise, "ExerciseName"));
                item.addProperty("Starttime", str(exercise, "Starttime"));
                item.addProperty("Endtime", str(exercise, "Endtime"));
                item.addProperty("MarketBookID", exercise.get("MarketBookID").getAsInt());
                item.addProperty("GradeID", exercise.get("GradeID").getAsInt());
            }
            list.add(item);
        }
        return page(list, c.integer("PageIndex", 1), c.integer("PageSize", 10));
    }

    /**
     * ModelID, SetHomeworkItemID, StuAnswers[], StuCategory{UserID, CategoryID, TitleList[], LastScore} → keeps the
     * paper's answers for the user (tries, best and last score); answers the record as GetStuCategory does.
     */
    public static Object SubmitExerciseRecords(Call c) {
        String model = c.need("ModelID");
        JsonElement category = c.get("StuCategory");
        if (category == null || !category.isJsonObject()) {
            throw c.refuse(CODE_PARAM, "缺少参数 StuCategory");
        }
        JsonObject stuCategory = category.getAsJsonObject();
        String userId = str(stuCategory, "UserID");
        String categoryId = str(stuCategory, "CategoryID");
        if (userId == null || categoryId == null) {
            throw c.refuse(CODE_PARAM, "缺少参数 UserID/CategoryID");
        }
        JsonArray answers = c.get("StuAnswers") != null && c.get("StuAnswers").isJsonArray()
                ? c.get("StuAnswers").getAsJsonArray() : new JsonArray();
        double lastScore = stuCategory.has("LastScore") ? stuCategory.get("LastScore").getAsDouble() : 0;
        JsonArray titles = new JsonArray();
        JsonObject typeScores = new JsonObject();
        if (stuCategory.has("TitleList")) {
            for (JsonElement t : stuCategory.getAsJsonArray("TitleList")) {
                JsonObject title = t.getAsJsonObject().deepCopy();
                JsonArray own = new JsonArray();
                for (JsonElement a : answers) {
                    if (str(title, "TitleID") != null && str(title, "TitleID").equals(str(a.getAsJsonObject(), "TitleID"))) {
                        own.add(a.deepCopy());
                    }
                }
                title.add("StuAnswers", own);
                titles.add(title);
                String type = str(title, "QuestionType");
                double score = title.has("StuScore") ? title.get("StuScore").getAsDouble() : 0;
                typeScores.addProperty(type, (typeScores.has(type) ? typeScores.get(type).getAsDouble() : 0) + score);
            }
        }
        JsonObject old = oralRecord(c, model, categoryId, userId);
        JsonObject record = new JsonObject();
        record.addProperty("UserID", userId);
        record.addProperty("CategoryID", categoryId);
        record.addProperty("CategoryName", categoryName(c, categoryId));
        record.addProperty("BestScore", Math.max(lastScore, old == null ? 0 : old.get("BestScore").getAsDouble()));
        record.addProperty("LastScore", lastScore);
        record.addProperty("DoTimes", (old == null ? 0 : old.get("DoTimes").getAsInt()) + 1);
        record.addProperty("CreateTime", now());
        record.addProperty("SetHomeworkItemID", c.str("SetHomeworkItemID"));
        record.addProperty("StuAnswers", answers.toString());
        record.add("TitleList", titles);
        JsonArray typeScoreList = new JsonArray();
        for (Map.Entry<String, JsonElement> e : typeScores.entrySet()) {
            JsonObject typeScore = new JsonObject();
            typeScore.addProperty("QuestionType", Integer.parseInt(e.getKey()));
            typeScore.addProperty("Score", e.getValue().getAsDouble());
            typeScoreList.add(typeScore);
        }
        record.add("TypeScoreList", typeScoreList);
        c.state("oralRecords").add(model + "|" + categoryId + "|" + userId, record);
        return record.deepCopy();
    }

    /**
     * ModelID, UserID, CategoryID → for oral training (ModelID 69, 71) the user's last answers to the paper
     * (OralTrainReaultBean), refused when none; other models' papers are the exercise book's (EnglishBActions).
     */
    public static Object GetStuCategory(Call c) {
        String model = c.str("ModelID");
        if (!ORAL_PRACTICE_MODEL.equals(model) && !ORAL_TEST_MODEL.equals(model)) {
            return EnglishBActions.GetStuCategory(c);
        }
        JsonObject record = oralRecord(c, c.need("ModelID"), c.need("CategoryID"), c.need("UserID"));
        if (record == null) {
            throw c.refuse(CODE_PARAM, "没有做题记录");
        }
        return record.deepCopy();
    }

    /**
     * ModelID, ClassID, CategoryID → each pupil of the class with the best score on the paper
     * (OraltrainMasterReportDataEntity), ranked: the best score first (the app numbers the rows as they come).
     */
    public static Object GetOralExerciseClassRankReport(Call c) {
        String model = c.need("ModelID");
        String classId = c.need("ClassID");
        String categoryId = c.need("CategoryID");
        JsonObject category = find(c.dataObject("oraltrain").getAsJsonArray("Categories"), "CategoryID", categoryId);
        if (category == null) {
            throw c.refuse(CODE_PARAM, "试卷不存在");
        }
        int fullScore = fullScore(paper(c, str(category, "Paper")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.data("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!"26".equals(str(user, "UserType")) || !contains(user.getAsJsonArray("Classes"), classId)) {
                continue;
            }
            JsonObject record = oralRecord(c, model, categoryId, str(user, "UserID"));
            JsonObject row = new JsonObject();
            row.addProperty("StuID", str(user, "UserID"));
            row.addProperty("StuName", str(user, "TrueName"));
            row.addProperty("UserImage", str(user, "UserImage"));
            row.addProperty("BestScore", record == null ? 0 : record.get("BestScore").getAsDouble());
            row.addProperty("DoTimes", record == null ? 0 : record.get("DoTimes").getAsInt());
            row.addProperty("CreateTime", record == null ? "" : str(record, "CreateTime"));
            row.addProperty("CategoryScore", fullScore);
            row.addProperty("JsonUrl", paperUrl(c, str(category, "Paper")));
            row.addProperty("CatagoryName", str(category, "CategoryName"));
            row.addProperty("CatagoryID", category.get("CategoryID").getAsInt());
            row.add("TypeScoreList", record == null ? new JsonArray() : record.getAsJsonArray("TypeScoreList").deepCopy());
            list.add(row);
        }
        list.sort((a, b) -> Double.compare(b.get("BestScore").getAsDouble(), a.get("BestScore").getAsDouble()));
        return list;
    }

    /**
     * UserID → the user's classes with their pupil counts (OraltrainQueryClassListEntity; the person centre's
     * PersonGradeListEntity has the same fields).
     */
    public static Object GEMQueryClassList(Call c) {
        JsonObject user = user(c, c.need("UserID"));
        JsonObject school = find(c.data("schools"), "SchID", str(user, "SchoolID"));
        JsonArray list = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("Classes")) {
            JsonObject cls = school == null ? null : find(school.getAsJsonArray("Classes"), "ClassID", id.getAsString());
            if (cls == null) {
                continue;
            }
            int pupils = 0;
            for (JsonElement e : c.data("users")) {
                JsonObject u = e.getAsJsonObject();
                if ("26".equals(str(u, "UserType")) && contains(u.getAsJsonArray("Classes"), str(cls, "ClassID"))) {
                    pupils++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("Id", str(cls, "ClassID"));
            row.addProperty("SchoolId", school.get("SchID").getAsInt());
            row.addProperty("GradeId", cls.get("GradeID").getAsInt());
            row.addProperty("ClassName", str(cls, "ClassName"));
            row.addProperty("ClassNum", str(cls, "ClassNum"));
            row.addProperty("StudentNum", pupils);
            list.add(row);
        }
        return list;
    }

    /**
     * UserID (or userID) → the pupil's details, school and classes: OraltrainTestUserEntity and DubcompetitionUserInfo
     * read the same answer.
     */
    public static Object GetStudentDetailsByUserID(Call c) {
        JsonObject user = user(c, c.need("UserID"));
        JsonObject school = find(c.data("schools"), "SchID", str(user, "SchoolID"));
        int areaId = school == null ? 0 : school.get("AreaID").getAsInt();
        JsonArray classes = new JsonArray();
        JsonArray classList = new JsonArray();
        JsonObject firstClass = null;
        for (JsonElement id : user.getAsJsonArray("Classes")) {
            JsonObject cls = school == null ? null : find(school.getAsJsonArray("Classes"), "ClassID", id.getAsString());
            if (cls == null) {
                continue;
            }
            firstClass = firstClass == null ? cls : firstClass;
            JsonObject detail = new JsonObject();
            detail.addProperty("ClassID", str(cls, "ClassID"));
            detail.addProperty("GradeID", cls.get("GradeID").getAsInt());
            detail.addProperty("SchID", school.get("SchID").getAsInt());
            detail.addProperty("SubjectID", cls.get("SubjectID").getAsInt());
            detail.addProperty("AreaID", areaId);
            classList.add(detail.deepCopy());
            detail.addProperty("ClassName", str(cls, "ClassName"));
            detail.addProperty("GradeName", str(cls, "GradeName"));
            detail.addProperty("ClassNum", str(cls, "ClassNum"));
            detail.addProperty("SchName", str(school, "SchoolName"));
            detail.addProperty("AreaName", str(school, "AreaName"));
            detail.addProperty("SubjectName", "英语");
            classes.add(detail);
        }
        JsonObject info = new JsonObject();
        info.addProperty("UserID", integer(str(user, "UserID")));
        info.addProperty("UserNum", str(user, "UserNum"));
        info.addProperty("UserName", str(user, "UserName"));
        info.addProperty("UserImage", str(user, "UserImage"));
        info.addProperty("SchoolID", integer(str(user, "SchoolID")));
        info.addProperty("SchoolName", str(user, "SchoolName"));
        info.addProperty("SubjectID", integer(str(user, "SubjectID")));
        info.addProperty("SubjectName", str(user, "SubjectName"));
        info.addProperty("UserRoles", integer(str(user, "UserRoles")));
        info.addProperty("UserType", integer(str(user, "UserType")));
        info.addProperty("IsUser", integer(str(user, "IsUser")));
        info.addProperty("TrueName", str(user, "TrueName"));
        info.addProperty("TelePhone", str(user, "TelePhone"));
        info.add("ClassSchList", classList);
        JsonObject answer = new JsonObject();
        answer.add("iBS_UserInfo", info);
        answer.add("ClassSchDetailList", classes);
        answer.addProperty("TrueName", str(user, "TrueName"));
        answer.addProperty("UserName", str(user, "UserName"));
        answer.addProperty("TelePhone", str(user, "TelePhone"));
        // The user's area is the school's district; its city and province follow ParentID in areas.json.
        JsonObject district = find(c.data("areas"), "ID", String.valueOf(areaId));
        JsonObject city = district == null ? null : find(c.data("areas"), "ID", str(district, "ParentID"));
        JsonObject province = city == null ? null : find(c.data("areas"), "ID", str(city, "ParentID"));
        answer.addProperty("ProvinceID", province == null ? 0 : integer(str(province, "ID")));
        answer.addProperty("Province", province == null ? "" : str(province, "CodeName"));
        answer.addProperty("CityID", city == null ? 0 : integer(str(city, "ID")));
        answer.addProperty("City", city == null ? "" : str(city, "CodeName"));
        answer.addProperty("AreaID", areaId);
        answer.addProperty("AreaName", school == null ? "" : str(school, "AreaName"));
        answer.addProperty("SchID", school == null ? 0 : school.get("SchID").getAsInt());
        answer.addProperty("SchName", school == null ? "" : str(school, "SchoolName"));
        if (firstClass != null) {
            answer.addProperty("GradeID", firstClass.get("GradeID").getAsInt());
            answer.addProperty("GradeName", str(firstClass, "GradeName"));
            answer.addProperty("ClassName", str(firstClass, "ClassName"));
            JsonObject teacher = find(c.data("users"), "UserID", str(firstClass, "TeacherID"));
            answer.addProperty("TchID", integer(str(firstClass, "TeacherID")));
            answer.addProperty("TchName", teacher == null ? "" : str(teacher, "TrueName"));
        }
        return answer;
    }

    /** UserID, TrueName → saves the pupil's real name for the oral test sign-up. */
    public static Object SaveAppUserInfo(Call c) {
        JsonObject user = user(c, c.need("UserID"));
        String name = c.need("TrueName").trim();
        if (name.isEmpty()) {
            throw c.refuse(CODE_PARAM, "姓名不能为空");
        }
        user.addProperty("TrueName", name);
        JsonObject answer = new JsonObject();
        answer.addProperty("UserID", str(user, "UserID"));
        answer.addProperty("TrueName", name);
        return answer;
    }

    /**
     * UserID, ProvinceId, CityId, AreaId, SchoolID, GradeID, PageIndex (from 1), PageSize → the timed oral tests of
     * the school's grade (OraltrainTestListEntity), with the user's tries and the paper's full marks (Score).
     */
    public static Object GetAppOralCategoryList(Call c) {
        String schoolId = c.need("SchoolID");
        String gradeId = c.need("GradeID");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.dataObject("oraltrain").getAsJsonArray("TestPapers")) {
            JsonObject test = e.getAsJsonObject();
            if (!schoolId.equals(str(test, "SchoolID")) || !gradeId.equals(str(test, "GradeID"))) {
                continue;
            }
            JsonObject record = oralRecord(c, ORAL_TEST_MODEL, str(test, "CatagoryID"), c.userId());
            JsonObject exercise = new JsonObject();
            exercise.addProperty("ExerciseID", test.get("ExerciseID").getAsInt());
            exercise.addProperty("ExerciseName", str(test, "ExerciseName"));
            exercise.addProperty("Starttime", str(test, "Starttime"));
            exercise.addProperty("Endtime", str(test, "Endtime"));
            JsonObject item = new JsonObject();
            item.add("excercise", exercise);
            item.addProperty("CatagoryID", test.get("CatagoryID").getAsInt());
            item.addProperty("CatagoryName", str(test, "CatagoryName"));
            item.addProperty("ExerciseID", test.get("ExerciseID").getAsInt());
            item.addProperty("ExerciseName", str(test, "ExerciseName"));
            item.addProperty("Starttime", str(test, "Starttime"));
            item.addProperty("Endtime", str(test, "Endtime"));
            item.addProperty("Status", testStatus(test));
            item.addProperty("JsonUrl", paperUrl(c, str(test, "Paper")));
            item.addProperty("DoTimes", record == null ? 0 : record.get("DoTimes").getAsInt());
            item.addProperty("Score", fullScore(paper(c, str(test, "Paper"))));
            list.add(item);
        }
        return page(list, Math.max(1, c.integer("PageIndex", 1)), c.integer("PageSize", 15));
    }

    // ---- read after me (repeat) ----

    /**
     * UserID, BookID, FirstTitleID, SecondTitleID, FirstModularID → the parts (words, sentences, text, sounds) the
     * unit offers, with the user's finished times, last average score and history (RepeatModuleConfigEntity).
     */
    public static Object GetListenSpeakAchievement(Call c) {
        String bookId = c.need("BookID");
        String catalog = repeatCatalog(c);
        JsonArray parts = new JsonArray();
        for (JsonElement e : c.dataObject("repeat").getAsJsonArray("Parts")) {
            JsonObject part = e.getAsJsonObject();
            if (repeatItems(c, catalog, str(part, "SecondModuleID")) != null) {
                parts.add(repeatPart(c, part, bookId, catalog, c.userId()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("SubModules", parts);
        return parts.size() == 0 ? new JsonObject() : answer;
    }

    /**
     * BookID, FirstTitleID, SecondTitleID, FirstModularID, SecondModularID (the part), UserID → what the part has read
     * (RepeatItemDetailDataEntity) with the user's finished times.
     */
    public static Object GetListenSpeakList(Call c) {
        String catalog = repeatCatalog(c);
        String partId = c.need("SecondModularID");
        JsonObject items = repeatItems(c, catalog, partId);
        if (items == null) {
            throw c.refuse(CODE_PARAM, "该单元没有此项内容");
        }
        JsonObject part = find(c.dataObject("repeat").getAsJsonArray("Parts"), "SecondModuleID", partId);
        JsonArray list = new JsonArray();
        for (JsonElement e : items.getAsJsonArray("List")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("MarketbookCatalogID", catalog);
            list.add(item);
        }
        JsonArray done = repeatRecords(c, c.str("BookID"), catalog, partId, c.userId());
        JsonObject answer = new JsonObject();
        answer.addProperty("RequiredTimes", part.get("RequiredTimes").getAsInt());
        answer.addProperty("FinishedTimes", done.size());
        answer.addProperty("isDone", done.size() >= part.get("RequiredTimes").getAsInt());
        answer.addProperty("score", done.size() == 0 ? 0
                : done.get(done.size() - 1).getAsJsonObject().get("AvgScore").getAsDouble());
        answer.add("List", list);
        return answer;
    }

    /** The same fields and VirtualCatalogID (holiday homework) → as GetListenSpeakList. */
    public static Object GetHolidayListenSpeakList(Call c) {
        return GetListenSpeakList(c);
    }

    /**
     * UserID, SetHomeworkID, ParentModuleID, MarketBookCatalogID → the unit's parts as homework items
     * (RepeatModuleItemDataEntity), each with the user's finished times.
     */
    public static Object GetHomeWorkHearResource(Call c) {
        String homeworkId = c.need("SetHomeworkID");
        String catalog = c.need("MarketBookCatalogID");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.dataObject("repeat").getAsJsonArray("Parts")) {
            JsonObject part = e.getAsJsonObject();
            if (repeatItems(c, catalog, str(part, "SecondModuleID")) == null) {
                continue;
            }
            JsonObject item = repeatPart(c, part, null, catalog, c.userId());
            item.addProperty("SetHomeworkID", homeworkId);
            item.addProperty("SetHomeworkItemID", homeworkId + "-" + str(part, "SecondModuleID"));
            list.add(item);
        }
        return list;
    }

    /** A recording (multipart upload) → where it is kept (OssResultEntity). */
    public static Object doUploadAudioFile(Call c) {
        if (c.uploaded.size() == 0) {
            throw c.refuse(CODE_PARAM, "没有上传文件");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("resultUrl", c.uploaded.get(0).getAsString());
        answer.addProperty("RequestId", UUID.randomUUID().toString());
        answer.addProperty("ETag", Integer.toHexString(c.uploaded.get(0).getAsString().hashCode()));
        return answer;
    }

    /**
     * RepeatItemSendDataEntity (UserID, BookID, FirstTitleID, SecondTitleID, ModuleID, Achievement[]) → keeps the reading
     * with its part (found from the items read) and its average, the mean of the items' scores; answers its ID.
     */
    public static Object SummitOralMarks(Call c) {
        String userId = c.userId();
        if (userId == null) {
            throw c.refuse(CODE_PARAM, "缺少参数 UserID");
        }
        JsonElement achievement = c.get("Achievement");
        if (achievement == null || !achievement.isJsonArray() || achievement.getAsJsonArray().size() == 0) {
            throw c.refuse(CODE_PARAM, "没有跟读成绩");
        }
        String catalog = repeatCatalog(c);
        String partId = null;
        JsonObject first = achievement.getAsJsonArray().get(0).getAsJsonObject();
        for (JsonElement e : c.dataObject("repeat").getAsJsonArray("Items")) {
            JsonObject items = e.getAsJsonObject();
            if (catalog.equals(str(items, "MarketBookCatalogID"))
                    && find(items.getAsJsonArray("List"), "SerialNumber", str(first, "SerialNumber")) != null) {
                partId = str(items, "SecondModuleID");
            }
        }
        JsonObject user = find(c.data("users"), "UserID", userId);
        JsonObject record = new JsonObject();
        record.addProperty("ID", UUID.randomUUID().toString());
        record.addProperty("UserID", userId);
        record.addProperty("UserName", user == null ? "" : str(user, "TrueName"));
        record.addProperty("UserImage", user == null ? "" : str(user, "UserImage"));
        record.addProperty("BookID", c.str("BookID"));
        record.addProperty("Catalog", catalog);
        record.addProperty("Part", partId);
        double total = 0;
        for (JsonElement read : achievement.getAsJsonArray()) {
            JsonElement score = read.getAsJsonObject().get("Score");
            total += score == null || score.isJsonNull() ? 0 : score.getAsDouble();
        }
        record.addProperty("AvgScore", total / achievement.getAsJsonArray().size());
        record.addProperty("SetHomeworkID", c.str("SetHomeworkID"));
        record.addProperty("CreateTime", now());
        record.add("Achievement", achievement.deepCopy());
        list(c, "repeatRecords").add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("ID", str(record, "ID"));
        return answer;
    }

    /** UserID, BookID, GID (a reading's ID) → one report row per item read (RepeatHomeworkReportEntity). */
    public static Object GetHearResourceInfo(Call c) {
        String gid = c.need("GID");
        JsonObject record = find(list(c, "repeatRecords"), "ID", gid);
        if (record == null) {
            throw c.refuse(CODE_PARAM, "没有该跟读记录");
        }
        JsonObject items = repeatItems(c, str(record, "Catalog"), str(record, "Part"));
        JsonArray rows = new JsonArray();
        int i = 0;
        for (JsonElement e : record.getAsJsonArray("Achievement")) {
            JsonObject read = e.getAsJsonObject();
            JsonObject item = items == null ? null : find(items.getAsJsonArray("List"), "SerialNumber", str(read, "SerialNumber"));
            JsonObject row = new JsonObject();
            row.addProperty("ID", gid + "-" + (++i));
            row.addProperty("GID", gid);
            row.addProperty("CreateTime", str(record, "CreateTime"));
            row.addProperty("AvgScore", number(record.get("AvgScore").getAsDouble()));
            row.addProperty("UserID", str(record, "UserID"));
            row.addProperty("UserName", str(record, "UserName"));
            row.addProperty("NickName", str(record, "UserName"));
            row.addProperty("UserImage", str(record, "UserImage"));
            row.addProperty("TotalScore", read.has("Score") && !read.get("Score").isJsonNull() ? read.get("Score").getAsDouble() : 0);
            row.addProperty("TextDesc", item == null ? "" : str(item, "Content"));
            row.addProperty("VideoTitle", item == null ? "" : str(item, "Content"));
            row.addProperty("VideoFileId", str(read, "AudioFileID"));
            rows.add(row);
        }
        return rows;
    }

    /** As GetHearResourceInfo (holiday homework). */
    public static Object GetHolidayHearResourceInfo(Call c) {
        return GetHearResourceInfo(c);
    }

    // ---- movie dubbing (funnydub) ----

    /**
     * BookID, FirstTitleID, SecondTitleID, FirstModularID, UserID → the unit's videos (FunnydubVideoInfo) with the
     * user's best score on each.
     */
    public static Object GetDubbingByCataId(Call c) {
        String bookId = c.need("BookID");
        String unit = c.need("FirstTitleID");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.dataObject("funnydub").getAsJsonArray("Videos")) {
            JsonObject video = e.getAsJsonObject();
            if (bookId.equals(str(video, "BookID")) && unit.equals(str(video, "FirstTitleID"))) {
                list.add(dubVideo(c, video, c.userId()));
            }
        }
        return list;
    }

    /**
     * UserID, SetHomeworkID, ParentModuleID, MarketBookCatalogID (a unit or lesson) → the videos of its unit as homework
     * items: those the teacher was offered for it (EngtaskActions, model 13), each with the Score and UserVideoID of the
     * user's dub handed in for that item (0 and empty when none).
     */
    public static Object GetHomeWorkDubbing(Call c) {
        String homeworkId = c.need("SetHomeworkID");
        String catalogId = c.need("MarketBookCatalogID");
        JsonArray list = new JsonArray();
        for (JsonElement b : c.data("books")) {
            JsonObject[] catalog = EngtaskActions.catalog(b.getAsJsonObject().getAsJsonArray("Catalogs"), catalogId, null);
            JsonElement videos = catalog == null ? null : EngtaskActions.content(c, "13", str(b.getAsJsonObject(), "MarketBookID"), catalog);
            for (JsonElement e : videos == null ? new JsonArray() : videos.getAsJsonArray()) {
                JsonObject video = e.getAsJsonObject();
                JsonObject item = dubVideo(c, video, c.userId());
                String itemId = homeworkId + "-" + str(video, "ID");
                JsonObject mine = null;
                for (JsonElement d : list(c, "dubs")) {
                    JsonObject dub = d.getAsJsonObject();
                    if (itemId.equals(str(dub, "SetHomeworkItemID")) && str(dub, "UserID").equals(c.userId())) {
                        mine = dub;
                    }
                }
                item.addProperty("Score", mine == null ? "0" : number(mine.get("TotalScore").getAsDouble()));
                item.addProperty("UserVideoID", mine == null ? "" : str(mine, "ID"));
                item.addProperty("SetHomeworkItemID", itemId);
                item.addProperty("ModelID", "13");
                list.add(item);
            }
        }
        return list;
    }

    /** PageCount, PageIndex, BookId, VideoNumber, UserID → the video's published dubs, newest first (FunnydubRankBean). */
    public static Object NewRankInfo(Call c) {
        return rank(c, null, "new");
    }

    /** As NewRankInfo for the dubs of the school's pupils, best first, with the user's own row (rankList). */
    public static Object SchoolRankInfo(Call c) {
        return rankList(c, rank(c, "school", "score"));
    }

    /** As SchoolRankInfo for the dubs of the class's pupils. */
    public static Object ClassRankInfo(Call c) {
        return rankList(c, rank(c, "class", "score"));
    }

    /** As SchoolRankInfo for the dubs of 80 points or more. */
    public static Object ExcellentRankInfo(Call c) {
        return rankList(c, rank(c, "excellent", "score"));
    }

    /** FunnydubUploadEntity (a composed dub uploaded to VideoFileId) → keeps the dub and answers its ID. */
    public static Object InsertVideoInfo(Call c) {
        String userId = c.str("UserId") != null ? c.str("UserId") : c.userId();
        if (userId == null || c.str("VideoFileId") == null || c.str("VideoFileId").isEmpty()) {
            throw c.refuse(CODE_PARAM, "缺少参数 UserId/VideoFileId");
        }
        JsonObject dub = Call.without(c.data, "type");
        dub.addProperty("ID", UUID.randomUUID().toString());
        dub.addProperty("UserID", userId);
        dub.addProperty("CreateTime", now());
        dub.addProperty("NumberOfOraise", 0);
        if (!dub.has("State")) {
            dub.addProperty("State", 1);
        }
        list(c, "dubs").add(dub);
        JsonObject answer = new JsonObject();
        answer.addProperty("ID", str(dub, "ID"));
        return answer;
    }

    /** AppID, UserID, BookID, State, PageIndex (from 1) → the user's dubs in that state, newest first (FunnydubPublishedVideo). */
    public static Object GetVideoList(Call c) {
        String userId = c.need("UserID");
        String bookId = c.str("BookID");
        String state = c.str("State") == null ? "1" : c.str("State");
        JsonArray list = new JsonArray();
        JsonArray dubs = list(c, "dubs");
        for (int i = dubs.size() - 1; i >= 0; i--) {
            JsonObject dub = dubs.get(i).getAsJsonObject();
            if (!userId.equals(str(dub, "UserID")) || !state.equals(str(dub, "State"))
                    || (bookId != null && !bookId.isEmpty() && !bookId.equals(str(dub, "BookID")))) {
                continue;
            }
            JsonObject video = dubSource(c, dub);
            JsonObject item = new JsonObject();
            item.addProperty("ID", str(dub, "ID"));
            item.addProperty("UserID", str(dub, "UserID"));
            item.addProperty("BookID", str(dub, "BookID"));
            item.addProperty("VideoID", str(dub, "VideoID"));
            item.addProperty("VideoTitle", video == null ? "" : str(video, "VideoTitle"));
            item.addProperty("VideoImageAddress", str(dub, "VideoImageAddress"));
            item.addProperty("VideoReleaseAddress", str(dub, "VideoFileId"));
            item.addProperty("Month", str(dub, "CreateTime").substring(5, 7));
            item.addProperty("Day", str(dub, "CreateTime").substring(8, 10));
            item.addProperty("State", dub.get("State").getAsInt());
            item.addProperty("VideoType", dub.has("VideoType") ? dub.get("VideoType").getAsInt() : 0);
            item.addProperty("TotalScore", dub.has("TotalScore") ? dub.get("TotalScore").getAsDouble() : 0);
            list.add(item);
        }
        return page(list, c.integer("PageIndex", 1), 10);
    }

    /** IDStr (ids joined with ","), State (1 publish, 0 withdraw), UserID, BookID → sets the user's dubs to that state. */
    public static Object UpdateVedioInfo(Call c) {
        String userId = c.need("UserID");
        int state = c.integer("State", 0);
        int changed = 0;
        for (String id : c.need("IDStr").split(",")) {
            JsonObject dub = find(list(c, "dubs"), "ID", id.trim());
            if (dub != null && userId.equals(str(dub, "UserID"))) {
                dub.addProperty("State", state);
                changed++;
            }
        }
        if (changed == 0) {
            throw c.refuse(CODE_PARAM, "没有可修改的配音");
        }
        return null;
    }

    /** ID, UserID (the dub's owner), LoginUserID, BookID → the dub with its sentence scores and likes (FunnydubPublishedVideoEntity). */
    public static Object VideoAchievementInfo(Call c) {
        JsonObject dub = find(list(c, "dubs"), "ID", c.need("ID"));
        if (dub == null) {
            throw c.refuse(CODE_PARAM, "配音不存在");
        }
        JsonObject owner = find(c.data("users"), "UserID", str(dub, "UserID"));
        JsonObject video = dubSource(c, dub);
        JsonObject answer = new JsonObject();
        answer.addProperty("ID", str(dub, "ID"));
        answer.addProperty("UserID", str(dub, "UserID"));
        answer.addProperty("UserName", owner == null ? "" : str(owner, "TrueName"));
        answer.addProperty("NickName", owner == null ? "" : str(owner, "TrueName"));
        answer.addProperty("UserImage", owner == null ? "" : str(owner, "UserImage"));
        answer.addProperty("VideoTitle", video == null ? "" : str(video, "VideoTitle"));
        answer.addProperty("CreateTime", str(dub, "CreateTime"));
        answer.addProperty("VideoFileId", str(dub, "VideoFileId"));
        answer.addProperty("VideoType", str(dub, "VideoType"));
        answer.addProperty("State", dub.get("State").getAsInt());
        answer.addProperty("TotalScore", dub.has("TotalScore") ? dub.get("TotalScore").getAsDouble() : 0);
        answer.addProperty("NumberOfOraise", dub.get("NumberOfOraise").getAsInt());
        String viewer = c.str("LoginUserID");
        answer.addProperty("IsBool", viewer != null && c.state("dubLikes").has(str(dub, "ID") + "|" + viewer) ? 1 : 0);
        JsonArray children = new JsonArray();
        if (dub.has("children") && dub.get("children").isJsonArray()) {
            for (JsonElement e : dub.getAsJsonArray("children")) {
                JsonObject child = new JsonObject();
                child.add("DialogueNumber", e.getAsJsonObject().get("DialogueNumber"));
                child.add("DialogueScore", e.getAsJsonObject().get("DialogueScore"));
                children.add(child);
            }
        }
        answer.add("children", children);
        return answer;
    }

    /** ID, UserID (who likes), BookID, State (1 like, 0 take back) → counts the user's like on the dub once. */
    public static Object UpdateNumberOfOraise(Call c) {
        JsonObject dub = find(list(c, "dubs"), "ID", c.need("ID"));
        String userId = c.need("UserID");
        if (dub == null) {
            throw c.refuse(CODE_PARAM, "配音不存在");
        }
        String key = str(dub, "ID") + "|" + userId;
        JsonObject likes = c.state("dubLikes");
        if (c.integer("State", 0) == 1 && !likes.has(key)) {
            likes.addProperty(key, true);
            dub.addProperty("NumberOfOraise", dub.get("NumberOfOraise").getAsInt() + 1);
        } else if (c.integer("State", 0) == 0 && likes.has(key)) {
            likes.remove(key);
            dub.addProperty("NumberOfOraise", dub.get("NumberOfOraise").getAsInt() - 1);
        }
        return null;
    }

    // ---- the dubbing contest (dubcompetition) ----

    /** UserID → the contest of the user's school with its times and the user's state 1..9 (DubcompetitionMatchInfo). */
    public static Object GetDubbingGameInfo(Call c) {
        String userId = c.need("UserID");
        JsonObject user = user(c, userId);
        JsonObject game = find(c.dataObject("dubcompetition").getAsJsonArray("Games"), "SchoolID", str(user, "SchoolID"));
        if (game == null) {
            throw c.refuse(CODE_REFUSED, "该地区无活动");
        }
        long now = System.currentTimeMillis();
        JsonObject answer = Call.without(game, "SchoolID", "SignUpStartDay", "SignUpEndDay", "StartDay", "EndDay");
        answer.addProperty("SignUpStartTime", time(gameTime(game, "SignUpStartDay", now)));
        answer.addProperty("SignUpEndTime", time(gameTime(game, "SignUpEndDay", now)));
        answer.addProperty("StartTime", time(gameTime(game, "StartDay", now)));
        answer.addProperty("EndTime", time(gameTime(game, "EndDay", now)));
        answer.addProperty("CreateDate", time(gameTime(game, "SignUpStartDay", now)));
        answer.addProperty("State", gameState(c, game, userId, now));
        return answer;
    }

    /** UserID, DubbingGameID, ClassID → signs the pupil up while sign-up is open; refused before or after. */
    public static Object RegisterDubbingGame(Call c) {
        String userId = c.need("UserID");
        JsonObject game = find(c.dataObject("dubcompetition").getAsJsonArray("Games"), "DubbingGameID", c.need("DubbingGameID"));
        if (game == null) {
            throw c.refuse(CODE_PARAM, "比赛不存在");
        }
        if (!contains(user(c, userId).getAsJsonArray("Classes"), c.need("ClassID"))) {
            throw c.refuse(CODE_PARAM, "不在该班级");
        }
        long now = System.currentTimeMillis();
        if (now < gameTime(game, "SignUpStartDay", now) || now > gameTime(game, "SignUpEndDay", now)) {
            throw c.refuse(CODE_REFUSED, "不在报名时间内");
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("ClassID", c.str("ClassID"));
        sign.addProperty("CreateTime", now());
        c.state("dubGameSignUps").add(str(game, "DubbingGameID") + "|" + userId, sign);
        JsonObject answer = new JsonObject();
        answer.addProperty("DubbingGameID", game.get("DubbingGameID").getAsInt());
        answer.addProperty("UserID", userId);
        return answer;
    }

    /** UserID, BookID, GameID, isVisitor → the contest's videos with the user's scores and ranks (DubcompetitionResourceInfo). */
    public static Object GetDubbingGameResource(Call c) {
        String userId = c.need("UserID");
        String gameId = c.need("GameID");
        JsonObject user = user(c, userId);
        JsonArray videos = new JsonArray();
        JsonArray resourceIds = new JsonArray();
        double total = 0;
        int done = 0;
        for (JsonElement e : c.dataObject("dubcompetition").getAsJsonArray("Resources")) {
            JsonObject resource = e.getAsJsonObject();
            if (!gameId.equals(str(resource, "DubbingGameID"))) {
                continue;
            }
            JsonObject video = Call.without(resource, "DubbingGameID");
            JsonObject best = bestEntry(c, gameId, str(resource, "ResourceID"), userId);
            video.addProperty("Score", best == null ? "" : number(best.get("DubbingScore").getAsDouble()));
            videos.add(video);
            if (best != null) {
                resourceIds.add(str(resource, "ResourceID"));
                total += best.get("DubbingScore").getAsDouble();
                done++;
            }
        }
        JsonArray group = new JsonArray();
        group.add(videos);
        JsonObject score = new JsonObject();
        score.addProperty("UserID", integer(userId));
        score.add("ResourceIDs", resourceIds);
        score.addProperty("DubbingScore", done == 0 ? 0 : total / done);
        score.addProperty("TotalScore", total);
        JsonObject answer = new JsonObject();
        JsonObject details = (JsonObject) GetStudentDetailsByUserID(c);
        answer.add("iBS_UserInfo", details.get("iBS_UserInfo"));
        answer.addProperty("GradeName", str(details, "GradeName"));
        answer.addProperty("paticipateNum", c.state("dubGameSignUps").keySet().stream().filter(k -> k.startsWith(gameId + "|")).count());
        answer.addProperty("schoolRank", gameRank(c, gameId, userId, str(user, "SchoolID")));
        answer.addProperty("areaRank", gameRank(c, gameId, userId, null));
        answer.addProperty("cityRank", gameRank(c, gameId, userId, null));
        answer.addProperty("progress", done + "/" + videos.size());
        answer.add("score", score);
        answer.add("userVideos", group);
        return answer;
    }

    /**
     * UserID, ResourceID, UserVideoUrl, DubbingGameID, DubbingScore, DialogueList[{Num, Text, Score, Words}] → keeps
     * the contest dub while the contest runs, at most DubbingTimes per video; answers the dub.
     */
    public static Object SubmitDubbingRecord(Call c) {
        String userId = c.need("UserID");
        String gameId = c.need("DubbingGameID");
        String resourceId = c.need("ResourceID");
        JsonObject game = find(c.dataObject("dubcompetition").getAsJsonArray("Games"), "DubbingGameID", gameId);
        if (game == null || find(c.dataObject("dubcompetition").getAsJsonArray("Resources"), "ResourceID", resourceId) == null) {
            throw c.refuse(CODE_PARAM, "比赛或视频不存在");
        }
        long now = System.currentTimeMillis();
        if (!c.state("dubGameSignUps").has(gameId + "|" + userId)) {
            throw c.refuse(CODE_REFUSED, "未报名该比赛");
        }
        if (now < gameTime(game, "StartDay", now) || now > gameTime(game, "EndDay", now)) {
            throw c.refuse(CODE_REFUSED, "不在比赛时间内");
        }
        int times = 0;
        for (JsonElement e : list(c, "gameDubs")) {
            JsonObject d = e.getAsJsonObject();
            if (gameId.equals(str(d, "DubbingGameID")) && resourceId.equals(str(d, "ResourceID")) && userId.equals(str(d, "UserID"))) {
                times++;
            }
        }
        if (times >= game.get("DubbingTimes").getAsInt()) {
            throw c.refuse(CODE_REFUSED, "配音次数已用完");
        }
        String url = c.need("UserVideoUrl");
        JsonObject dub = new JsonObject();
        dub.addProperty("UserID", integer(userId));
        dub.addProperty("ResourceID", integer(resourceId));
        dub.addProperty("DubbingGameID", integer(gameId));
        dub.addProperty("UserVideoUrl", url);
        double score = 0;
        try {
            score = Double.parseDouble(c.str("DubbingScore"));
        } catch (NumberFormatException | NullPointerException e) {
            score = 0;
        }
        dub.addProperty("DubbingScore", score);
        dub.addProperty("Score", score);
        dub.addProperty("VoteNum", 0);
        dub.addProperty("Times", times + 1);
        dub.addProperty("CreateTime", now());
        JsonArray dialogues = new JsonArray();
        if (c.get("DialogueList") != null && c.get("DialogueList").isJsonArray()) {
            dialogues = c.get("DialogueList").getAsJsonArray().deepCopy();
        }
        dub.add("DialogueList", dialogues);
        list(c, "gameDubs").add(dub);
        return dub.deepCopy();
    }

    /** UserID, gameID, resourceId → the pupil's best dub of the video, with the pupil (DubcompetitionDubDetailInfo). */
    public static Object GetStuVideoDetail(Call c) {
        String userId = c.need("UserID");
        JsonObject best = bestEntry(c, c.need("gameID"), c.need("resourceId"), userId);
        if (best == null) {
            throw c.refuse(CODE_PARAM, "没有配音记录");
        }
        JsonObject record = best.deepCopy();
        record.addProperty("VoteNum", votes(c, str(best, "DubbingGameID"), str(best, "ResourceID"), userId));
        JsonObject answer = new JsonObject();
        answer.add("record", record);
        answer.add("user", ((JsonObject) GetStudentDetailsByUserID(c)).get("iBS_UserInfo"));
        return answer;
    }

    /** UserID (who votes), gameID, resourceId → one vote per voter for the video's dubs; answers as GetDubbingGameResource. */
    public static Object DubbingGameVote(Call c) {
        String userId = c.need("UserID");
        String key = c.need("gameID") + "|" + c.need("resourceId") + "|" + userId;
        JsonObject game = find(c.dataObject("dubcompetition").getAsJsonArray("Games"), "DubbingGameID", c.str("gameID"));
        if (game == null || game.get("ShowVote").getAsInt() != 1) {
            throw c.refuse(CODE_REFUSED, "该比赛不能投票");
        }
        if (c.state("dubGameVotes").has(key)) {
            throw c.refuse(CODE_REFUSED, "已经投过票了");
        }
        c.state("dubGameVotes").addProperty(key, now());
        c.data.addProperty("GameID", c.str("gameID"));
        return GetDubbingGameResource(c);
    }

    // ---- e-book (pointread) and walkman ----

    /**
     * bookId, moduleID, type → the book's pages with their sentences (PointreadPage); with type "4" the walkman's
     * recording of each page (WalkmanMP3ItemDataEntity).
     */
    public static Object GetPrimaryEnglishResource(Call c) {
        String bookId = c.need("bookId");
        JsonObject book = find(c.dataObject("ebook").getAsJsonArray("Books"), "BookID", bookId);
        if (book == null) {
            throw c.refuse(CODE_PARAM, "该课本没有资源");
        }
        return "4".equals(c.str("type")) ? book.getAsJsonArray("PageSounds").deepCopy() : book.getAsJsonArray("Pages").deepCopy();
    }

    /**
     * SetHomeworkItemID, SetHomeworkID, UserId, bookId, moduleID, type → the lessons of the homework item's catalogue
     * to listen to (WalkmanHolidayEntity: MarketBookCatalogID, SetHomeworkID, SetHomeworkItemID, IsDo); IsDo is 1 once
     * the user handed the item in (InsertBookReaderInfo).
     */
    public static Object GetHolidayListeningResource(Call c) {
        String homeworkId = c.need("SetHomeworkID");
        String itemId = c.need("SetHomeworkItemID");
        String user = AppActions.knownUser(c, c.need("UserId"));
        JsonObject item = homeworkItem(c, homeworkId, itemId);
        if (item == null) {
            throw c.refuse(CODE_PARAM, "作业不存在");
        }
        String catalog = str(item, "CatalogID");
        JsonArray answer = new JsonArray();
        for (JsonElement u : AppActions.book(c, c.need("bookId")).getAsJsonArray("Catalogs")) {
            JsonObject unit = u.getAsJsonObject();
            JsonArray lessons = unit.has("V_MarketBookCatalogs") ? unit.getAsJsonArray("V_MarketBookCatalogs") : new JsonArray();
            for (JsonElement node : lessons.size() == 0 ? singleton(unit) : lessons) {
                String id = str(node.getAsJsonObject(), "MarketBookCatalogID");
                if (catalog.equals(id) || catalog.equals(str(unit, "MarketBookCatalogID"))) {
                    JsonObject listen = new JsonObject();
                    listen.addProperty("MarketBookCatalogID", Integer.parseInt(id));
                    listen.addProperty("SetHomeworkID", homeworkId);
                    listen.addProperty("SetHomeworkItemID", itemId);
                    listen.addProperty("IsDo", c.state("holidayDone").has(user + "|" + itemId) ? 1 : 0);
                    answer.add(listen);
                }
            }
        }
        return answer;
    }

    /** The item of a homework the teachers set (engtask.json's Homeworks, or one set since), or null. */
    static JsonObject homeworkItem(Call c, String homeworkId, String itemId) {
        JsonObject homework = c.state("engtaskHomeworks").has(homeworkId) ? c.state("engtaskHomeworks").getAsJsonObject(homeworkId)
                : find(c.dataObject("engtask").getAsJsonArray("Homeworks"), "SetHomeworkID", homeworkId);
        return homework == null ? null : find(homework.getAsJsonArray("Items"), "SetHomeworkItemID", itemId);
    }

    private static JsonArray singleton(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /**
     * SetHomeworkID, SetHomeworkItemID, Seconds, DoTimes, Score, AvgScore, IsCompleteByModule, AvgSeconds, UserID →
     * adds the listening time to the homework item; answers the item's totals.
     */
    public static Object InsertWalkmanInfo(Call c) {
        return homeworkTime(c, "walkmanHomework");
    }

    // ---- helpers ----

    private static JsonObject homeworkTime(Call c, String store) {
        String userId = c.need("UserID");
        String key = c.need("SetHomeworkID") + "|" + c.need("SetHomeworkItemID") + "|" + userId;
        int seconds = c.integer("Seconds", -1);
        if (seconds < 0) {
            throw c.refuse(CODE_PARAM, "参数 Seconds 不正确");
        }
        JsonObject item = c.state(store).has(key) ? c.state(store).getAsJsonObject(key) : new JsonObject();
        item.addProperty("Seconds", (item.has("Seconds") ? item.get("Seconds").getAsInt() : 0) + seconds);
        item.addProperty("DoTimes", c.integer("DoTimes", 0));
        item.addProperty("Score", c.str("Score"));
        item.addProperty("IsCompleteByModule", c.integer("IsCompleteByModule", 0));
        item.addProperty("UpdateTime", now());
        c.state(store).add(key, item);
        return item.deepCopy();
    }

    private static JsonObject user(Call c, String userId) {
        JsonObject user = find(c.data("users"), "UserID", userId);
        if (user == null) {
            throw c.refuse(CODE_PARAM, "用户不存在");
        }
        return user;
    }

    private static JsonArray list(Call c, String store) {
        JsonObject state = c.state(store);
        if (!state.has("list")) {
            state.add("list", new JsonArray());
        }
        return state.getAsJsonArray("list");
    }

    private static JsonArray page(JsonArray all, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        int from = (Math.max(1, pageIndex) - 1) * Math.max(1, pageSize);
        for (int i = from; i < all.size() && i < from + Math.max(1, pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && value != null && array.contains(new JsonPrimitive(value));
    }

    private static int integer(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 10) / 10.0);
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    // oraltrain

    private static JsonObject oralRecord(Call c, String model, String categoryId, String userId) {
        JsonElement e = c.state("oralRecords").get(model + "|" + categoryId + "|" + userId);
        return e == null ? null : e.getAsJsonObject();
    }

    private static int submitCount(Call c, String model, String categoryId) {
        int n = 0;
        for (String key : c.state("oralRecords").keySet()) {
            if (key.startsWith(model + "|" + categoryId + "|")) {
                n++;
            }
        }
        return n;
    }

    private static String categoryName(Call c, String categoryId) {
        JsonObject category = find(c.dataObject("oraltrain").getAsJsonArray("Categories"), "CategoryID", categoryId);
        if (category != null) {
            return str(category, "CategoryName");
        }
        JsonObject test = find(c.dataObject("oraltrain").getAsJsonArray("TestPapers"), "CatagoryID", categoryId);
        return test == null ? "" : str(test, "CatagoryName");
    }

    /** A timed test's state from its times: 1 not begun, 2 open, 3 over. */
    private static int testStatus(JsonObject test) {
        String now = now();
        return now.compareTo(str(test, "Starttime")) < 0 ? 1 : now.compareTo(str(test, "Endtime")) > 0 ? 3 : 2;
    }

    private static JsonArray paper(Call c, String paperId) {
        JsonElement paper = c.dataObject("oraltrain").getAsJsonObject("Papers").get(paperId);
        if (paper == null) {
            throw c.refuse(CODE_PARAM, "试卷内容不存在");
        }
        return paper.getAsJsonArray();
    }

    /**
     * A paper's full marks: the scores of its items, or of the question where it has no items; a question in parts
     * (details, types 7-13) adds up each part's items, or the part's own score where it has none.
     */
    static int fullScore(JsonArray paper) {
        int total = 0;
        for (JsonElement e : paper) {
            JsonObject question = e.getAsJsonObject().getAsJsonObject("question");
            if (question.has("details")) {
                for (JsonElement detail : question.getAsJsonArray("details")) {
                    JsonObject part = detail.getAsJsonObject().getAsJsonObject("parent");
                    total += partScore(part.get("childlist"), part);
                }
            } else {
                total += partScore(question.get("childlist"), question.getAsJsonObject("parent"));
            }
        }
        return total;
    }

    /** The items' scores, or the part's own score where it has no items. */
    private static int partScore(JsonElement items, JsonObject part) {
        int total = 0;
        if (items != null) {
            for (JsonElement item : items.getAsJsonArray()) {
                total += item.getAsJsonObject().get("score").getAsInt();
            }
        } else if (part != null && part.has("score")) {
            total += part.get("score").getAsInt();
        }
        return total;
    }

    /**
     * The address the app downloads the paper from: the seed's paper with its /files paths made addresses on this
     * server, kept (PUT) among the server's uploads under englisha/oraltrain/paper-<id>.json.
     */
    private static String paperUrl(Call c, String paperId) {
        String text = paper(c, paperId).toString().replace("\"/files/", "\"" + c.base + "/files/");
        String url = c.base + "/englisha/oraltrain/paper-" + paperId + ".json";
        try {
            HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            try (OutputStream out = put.getOutputStream()) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            if (put.getResponseCode() != 200) {
                throw new IOException("PUT " + url + ": " + put.getResponseCode());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return url;
    }

    // repeat

    /** The lesson when one is chosen (SecondTitleID not empty or "0"), else the unit. */
    private static String repeatCatalog(Call c) {
        String second = c.str("SecondTitleID");
        String first = c.str("FirstTitleID");
        String catalog = second != null && !second.isEmpty() && !"0".equals(second) && hasRepeatItems(c, second) ? second : first;
        if (catalog == null || catalog.isEmpty()) {
            throw c.refuse(CODE_PARAM, "缺少参数 FirstTitleID");
        }
        return catalog;
    }

    private static boolean hasRepeatItems(Call c, String catalog) {
        return find(c.dataObject("repeat").getAsJsonArray("Items"), "MarketBookCatalogID", catalog) != null;
    }

    private static JsonObject repeatItems(Call c, String catalog, String partId) {
        for (JsonElement e : c.dataObject("repeat").getAsJsonArray("Items")) {
            JsonObject items = e.getAsJsonObject();
            if (catalog.equals(str(items, "MarketBookCatalogID")) && partId.equals(str(items, "SecondModuleID"))) {
                return items;
            }
        }
        return null;
    }

    private static JsonArray repeatRecords(Call c, String bookId, String catalog, String partId, String userId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list(c, "repeatRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (catalog.equals(str(r, "Catalog")) && partId.equals(str(r, "Part")) && userId != null
                    && userId.equals(str(r, "UserID")) && (bookId == null || bookId.equals(str(r, "BookID")))) {
                found.add(r);
            }
        }
        return found;
    }

    private static JsonObject repeatPart(Call c, JsonObject part, String bookId, String catalog, String userId) {
        JsonArray done = repeatRecords(c, bookId, catalog, str(part, "SecondModuleID"), userId);
        JsonObject item = part.deepCopy();
        item.addProperty("FinishedTimes", done.size());
        JsonArray history = new JsonArray();
        for (JsonElement e : done) {
            JsonObject h = new JsonObject();
            h.addProperty("RoleName", str(e.getAsJsonObject(), "UserName"));
            h.addProperty("Date", str(e.getAsJsonObject(), "CreateTime"));
            h.addProperty("AverageScore", e.getAsJsonObject().get("AvgScore").getAsDouble());
            history.add(h);
        }
        item.add("History", history);
        if (done.size() > 0) {
            JsonObject last = done.get(done.size() - 1).getAsJsonObject();
            item.addProperty("AverageScore", number(last.get("AvgScore").getAsDouble()));
            item.addProperty("UserVideoID", str(last, "ID"));
        } else {
            item.addProperty("AverageScore", "");
            item.addProperty("UserVideoID", "");
        }
        return item;
    }

    // funnydub

    private static JsonObject dubVideo(Call c, JsonObject video, String userId) {
        JsonObject item = video.deepCopy();
        double best = -1;
        for (JsonElement e : list(c, "dubs")) {
            JsonObject dub = e.getAsJsonObject();
            if (userId != null && userId.equals(str(dub, "UserID")) && str(video, "ID").equals(str(dub, "VideoID"))
                    && dub.has("TotalScore")) {
                best = Math.max(best, dub.get("TotalScore").getAsDouble());
            }
        }
        item.addProperty("BestScore", best < 0 ? "0" : number(best));
        return item;
    }

    private static JsonObject dubSource(Call c, JsonObject dub) {
        JsonObject video = find(c.dataObject("funnydub").getAsJsonArray("Videos"), "ID", str(dub, "VideoID"));
        if (video == null) {
            for (JsonElement e : c.dataObject("funnydub").getAsJsonArray("Videos")) {
                if (str(e.getAsJsonObject(), "VideoNumber").equals(str(dub, "VideoNumber"))
                        && str(e.getAsJsonObject(), "BookID").equals(str(dub, "BookID"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return video;
    }

    private static JsonArray rank(Call c, String scope, String order) {
        String bookId = c.str("BookId");
        String videoNumber = c.need("VideoNumber");
        JsonArray rows = new JsonArray();
        for (JsonElement e : list(c, "dubs")) {
            JsonObject dub = e.getAsJsonObject();
            if (dub.get("State").getAsInt() != 1 || !videoNumber.equals(str(dub, "VideoNumber"))
                    || (bookId != null && !bookId.isEmpty() && !bookId.equals(str(dub, "BookID")))) {
                continue;
            }
            JsonObject owner = find(c.data("users"), "UserID", str(dub, "UserID"));
            double score = dub.has("TotalScore") ? dub.get("TotalScore").getAsDouble() : 0;
            if ("school".equals(scope) && (owner == null || !str(owner, "SchoolID").equals(c.str("SchoolId")))
                    || "class".equals(scope) && (owner == null || !contains(owner.getAsJsonArray("Classes"), c.str("ClassId")))
                    || "excellent".equals(scope) && score < 80) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserId", str(dub, "UserID"));
            row.addProperty("VideoId", str(dub, "ID"));
            row.addProperty("TrueName", owner == null ? "" : str(owner, "TrueName"));
            row.addProperty("UserImage", owner == null ? "" : str(owner, "UserImage"));
            row.addProperty("TotalScore", number(score));
            row.addProperty("CreateTime", str(dub, "CreateTime"));
            row.addProperty("NumberOfOraise", dub.get("NumberOfOraise").getAsInt());
            rows.add(row);
        }
        java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
        rows.forEach(sorted::add);
        if ("score".equals(order)) {
            sorted.sort((a, b) -> Double.compare(b.getAsJsonObject().get("TotalScore").getAsDouble(),
                    a.getAsJsonObject().get("TotalScore").getAsDouble()));
        } else {
            sorted.sort((a, b) -> str(b.getAsJsonObject(), "CreateTime").compareTo(str(a.getAsJsonObject(), "CreateTime")));
        }
        JsonArray ranked = new JsonArray();
        for (int i = 0; i < sorted.size(); i++) {
            sorted.get(i).getAsJsonObject().addProperty("Sort", i + 1);
            ranked.add(sorted.get(i));
        }
        return page(ranked, c.integer("PageIndex", 1), c.integer("PageCount", 10));
    }

    /** {CurrentUserRank: the user's best row as JSON text, "" without one; RankList; IsHideScore 0}. */
    private static JsonObject rankList(Call c, JsonArray rows) {
        String userId = c.userId();
        String own = "";
        for (JsonElement e : rows) {
            if (userId != null && userId.equals(str(e.getAsJsonObject(), "UserId"))) {
                own = e.toString();
                break;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("CurrentUserRank", own);
        answer.add("RankList", rows);
        answer.addProperty("IsHideScore", 0);
        return answer;
    }

    // dubcompetition

    private static long gameTime(JsonObject game, String dayKey, long now) {
        long day = now / DAY_MS * DAY_MS;
        long offset = game.get(dayKey).getAsLong();
        // An end day ends at its last second; a start day starts at midnight.
        return dayKey.endsWith("EndDay") ? day + (offset + 1) * DAY_MS - 1000 : day + offset * DAY_MS;
    }

    /**
     * 1 sign-up not open, 2 sign-up open, 3 signed up and the contest not begun, 4 sign-up closed, 5 contest on,
     * 6 contest on and every video dubbed, 8 over with a dub to see, 9 over.
     */
    private static int gameState(Call c, JsonObject game, String userId, long now) {
        String gameId = str(game, "DubbingGameID");
        boolean signedUp = c.state("dubGameSignUps").has(gameId + "|" + userId);
        if (now > gameTime(game, "EndDay", now)) {
            return signedUp && hasGameDub(c, gameId, userId) ? 8 : 9;
        }
        if (!signedUp) {
            if (now < gameTime(game, "SignUpStartDay", now)) {
                return 1;
            }
            return now <= gameTime(game, "SignUpEndDay", now) ? 2 : 4;
        }
        if (now < gameTime(game, "StartDay", now)) {
            return 3;
        }
        for (JsonElement e : c.dataObject("dubcompetition").getAsJsonArray("Resources")) {
            JsonObject r = e.getAsJsonObject();
            if (gameId.equals(str(r, "DubbingGameID")) && bestEntry(c, gameId, str(r, "ResourceID"), userId) == null) {
                return 5;
            }
        }
        return 6;
    }

    private static boolean hasGameDub(Call c, String gameId, String userId) {
        for (JsonElement e : list(c, "gameDubs")) {
            if (gameId.equals(str(e.getAsJsonObject(), "DubbingGameID")) && userId.equals(str(e.getAsJsonObject(), "UserID"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject bestEntry(Call c, String gameId, String resourceId, String userId) {
        JsonObject best = null;
        for (JsonElement e : list(c, "gameDubs")) {
            JsonObject d = e.getAsJsonObject();
            if (gameId.equals(str(d, "DubbingGameID")) && resourceId.equals(str(d, "ResourceID")) && userId.equals(str(d, "UserID"))
                    && (best == null || d.get("DubbingScore").getAsDouble() > best.get("DubbingScore").getAsDouble())) {
                best = d;
            }
        }
        return best;
    }

    private static int votes(Call c, String gameId, String resourceId, String userId) {
        int n = 0;
        for (String key : c.state("dubGameVotes").keySet()) {
            if (key.startsWith(gameId + "|" + resourceId + "|")) {
                n++;
            }
        }
        return n;
    }

    /** The user's place among the pupils with a contest dub (of the school, or all), by total best score; 0 without a dub. */
    private static int gameRank(Call c, String gameId, String userId, String schoolId) {
        JsonObject totals = new JsonObject();
        for (JsonElement e : list(c, "gameDubs")) {
            JsonObject d = e.getAsJsonObject();
            if (!gameId.equals(str(d, "DubbingGameID"))) {
                continue;
            }
            JsonObject owner = find(c.data("users"), "UserID", str(d, "UserID"));
            if (schoolId != null && (owner == null || !schoolId.equals(str(owner, "SchoolID")))) {
                continue;
            }
            JsonObject best = bestEntry(c, gameId, str(d, "ResourceID"), str(d, "UserID"));
            JsonObject perUser = totals.has(str(d, "UserID")) ? totals.getAsJsonObject(str(d, "UserID")) : new JsonObject();
            perUser.addProperty(str(d, "ResourceID"), best.get("DubbingScore").getAsDouble());
            totals.add(str(d, "UserID"), perUser);
        }
        if (!totals.has(userId)) {
            return 0;
        }
        double mine = sum(totals.getAsJsonObject(userId));
        int place = 1;
        for (Map.Entry<String, JsonElement> e : totals.entrySet()) {
            if (sum(e.getValue().getAsJsonObject()) > mine) {
                place++;
            }
        }
        return place;
    }

    private static double sum(JsonObject scores) {
        double total = 0;
        for (Map.Entry<String, JsonElement> e : scores.entrySet()) {
            total += e.getValue().getAsDouble();
        }
        return total;
    }
}
