/*
 * Stands in for the vendor's API server: the actions the primary Chinese and maths modules post to dc/active and
 * uc/active (com.zalrino.synstudy.primary: animated book videos, character and pinyin cards, word dictation, the
 * e-book, read aloud / follow-read / recite with the works gallery, maths micro-classes, exercises and the mistakes
 * book). Each method is named after its FunName; see StandInServer. Seed data: data/primary.json (per BookID and
 * catalogue ID of books.json), users.json (classes), modules.json (ModelID of a moduleID).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static standin.server.Call.find;
import static standin.server.Call.str;
import static standin.server.Call.without;

public class PrimaryActions {

    /** The micro-class list's ModelID; the maths exercise overview posts the same action with its own module. */
    static final String MODEL_EXERCISE = "39";

    // ---- Chinese: animated book videos, character and pinyin cards, dictation ----

    /** UserID, BookID, catalogueId, pageCount (from 1), pageSize, moduleID → {list, hasMore} (BookVideoData). */
    public static Object GetPrimaryChineseBookAnimation(Call c) {
        return videoPage(c, "Animations");
    }

    /** UserID, catalogueId, BookID, moduleID → {characters: [NewWordInfo]}, the cards of the unit or lesson. */
    public static Object GetPrimaryChineseCharacters(Call c) {
        return characters(c, "Characters");
    }

    /** UserID, catalogueId, BookID, moduleID → {characters: [NewWordInfo]}, the pinyin cards of the unit or lesson. */
    public static Object GetPrimaryChinesePinyin(Call c) {
        return characters(c, "Pinyin");
    }

    /**
     * UserID, catalogueId, BookID, moduleID, secondmoduleID → WordDictateData: the characters to recognise (CanRead)
     * and to write (CanWrite), their words (Word) and the pinyin (Spell) of the unit or lesson; empty when it has none.
     */
    public static Object GetPrimaryWordDictation(Call c) {
        String bookId = c.need("BookID");
        String catalogueId = c.need("catalogueId");
        JsonArray canRead = new JsonArray(), canWrite = new JsonArray(), words = new JsonArray(), spell = new JsonArray();
        for (JsonObject card : inCatalogue(c, "Characters", bookId, catalogueId)) {
            (card.get("type").getAsInt() == 1 ? canRead : canWrite).add(dictation(str(card, "characterId"),
                    str(card, "character"), card, "dictationAudioOriginUrl", "dictationAudioPlayTime"));
            spell.add(dictation(str(card, "characterId"), str(card, "pinyin"), card, "pronunciationAudioOriginUrl",
                    "pronunciationAudioPlayTime"));
            for (JsonElement w : card.getAsJsonArray("m_words")) {
                JsonObject word = w.getAsJsonObject();
                words.add(dictation(str(word, "wordId"), str(word, "word"), word, "audioOriginUrl", "audioPlayTime"));
            }
        }
        if (canRead.size() + canWrite.size() + words.size() == 0) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.add("CanRead", dictationGroup(1, canRead));
        answer.add("CanWrite", dictationGroup(2, canWrite));
        answer.add("Word", dictationGroup(3, words));
        answer.add("Spell", dictationGroup(4, spell));
        return answer;
    }

    // ---- Chinese: e-book ----

    /** UserID, catalogueId, BookID, moduleID → the time (seconds) the book's pages last changed; empty for no e-book. */
    public static Object GetEbookUpdateTime(Call c) {
        JsonObject book = find(seed(c).getAsJsonArray("EBooks"), "BookID", c.need("BookID"));
        return book == null ? null : str(book, "UpdateTime");
    }

    /** UserID, catalogueId, BookID, moduleID → all pages of the book (BookReadPageInfo) with their pieces; empty for none. */
    public static Object GetPrimaryChineseEBook(Call c) {
        JsonObject book = find(seed(c).getAsJsonArray("EBooks"), "BookID", c.need("BookID"));
        return book == null ? null : book.getAsJsonArray("Pages");
    }

    // ---- Chinese: read aloud, follow-read, recite ----

    /** bookID, appID → the book's units and lessons (ReadreciteCatalogueInfo) with the lessons each offers to read. */
    public static Object GetBookCatalogResources(Call c) {
        String bookId = c.need("bookID");
        JsonObject book = find(c.data("books"), "MarketBookID", bookId);
        JsonArray list = new JsonArray();
        if (book != null) {
            for (JsonElement unit : book.getAsJsonArray("Catalogs")) {
                list.add(readCatalogue(c, unit.getAsJsonObject(), bookId, "0"));
            }
        }
        return list;
    }

    /**
     * UserID, catalogueId, bookId → {retcode, data: {readBookChineseList}}: the lessons of the unit or lesson, each
     * with PlayTimes, how often this user has handed in reading it aloud.
     */
    public static Object GetChineseReadBook(Call c) {
        String bookId = c.need("bookId");
        String userId = c.userId();
        JsonArray lessons = new JsonArray();
        for (JsonObject lesson : inCatalogue(c, "ReadBooks", bookId, c.need("catalogueId"))) {
            JsonObject copy = lesson.deepCopy();
            int playTimes = 0;
            for (JsonElement w : works(c)) {
                JsonObject work = w.getAsJsonObject();
                if (userId != null && userId.equals(str(work, "UserID")) && "2".equals(str(work, "VideoType"))
                        && str(lesson, "chineseReadId").equals(str(work, "VideoNumber"))) {
                    playTimes++;
                }
            }
            copy.addProperty("PlayTimes", playTimes);
            lessons.add(copy);
        }
        JsonObject data = new JsonObject();
        data.add("readBookChineseList", lessons);
        JsonObject answer = new JsonObject();
        answer.addProperty("retcode", 0);
        answer.add("data", data);
        return answer;
    }

    /**
     * UserID, VideoFilePath, TotalScore, BookID, VideoNumber (the lesson), VideoType (1 follow-read, 2 read aloud,
     * 3 recite), Evaluationtext, VideoTime, catalogueId, VideoTitle → keeps the work and answers {ID}.
     */
    public static Object SubmitChineseReadUserData(Call c) {
        String userId = c.userId();
        if (userId == null) {
            throw c.refuse(StandInServer.CODE_PARAM, "缺少参数 UserID");
        }
        JsonObject user = find(c.data("users"), "UserID", userId);
        JsonObject work = new JsonObject();
        JsonArray works = works(c);
        work.addProperty("ID", "W" + (works.size() + 1));
        work.addProperty("UserID", userId);
        work.addProperty("StuName", user == null ? "" : str(user, "TrueName"));
        work.addProperty("UserImage", user == null ? "" : str(user, "UserImage"));
        JsonArray classes = user == null ? null : user.getAsJsonArray("Classes");
        work.addProperty("ClassID", classes == null || classes.size() == 0 ? "" : classes.get(0).getAsString());
        for (String key : new String[]{"VideoFilePath", "TotalScore", "BookID", "VideoNumber", "VideoType",
                "Evaluationtext", "VideoTime", "catalogueId", "VideoTitle"}) {
            work.add(key, c.get(key));
        }
        work.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        works.add(work);
        JsonObject answer = new JsonObject();
        answer.addProperty("ID", str(work, "ID"));
        return answer;
    }

    /** pageCount (from 0), pageSize, UserID, BookID → the user's works in the book (ReadreciteProductionInfo), newest first. */
    public static Object GetMyChineseWorks(Call c) {
        String userId = c.userId();
        String bookId = c.need("BookID");
        JsonArray mine = new JsonArray();
        JsonArray works = works(c);
        for (int i = works.size() - 1; i >= 0; i--) {
            JsonObject work = works.get(i).getAsJsonObject();
            if (userId != null && userId.equals(str(work, "UserID")) && bookId.equals(str(work, "BookID"))) {
                JsonObject info = without(work, "StuName", "UserImage", "ClassID", "catalogueId");
                info.addProperty("CatalogID", str(work, "catalogueId"));
                info.addProperty("PlayTimes", countPlays(works, userId, str(work, "VideoNumber")));
                mine.add(info);
            }
        }
        return page(mine, c.integer("pageCount", 0), c.integer("pageSize", 10));
    }

    /**
     * PageIndex (from 0), PageSize, UserID, VideoType, BookID, VideoNumber → the works of that type and lesson made in the
     * user's classes (ReadreciteClassProductionInfo), best score first.
     */
    public static Object GetChineseWorksListByClass(Call c) {
        JsonObject user = find(c.data("users"), "UserID", c.userId());
        JsonArray classes = user == null || !user.has("Classes") ? new JsonArray() : user.getAsJsonArray("Classes");
        JsonArray list = new JsonArray();
        for (JsonElement w : works(c)) {
            JsonObject work = w.getAsJsonObject();
            if (classes.contains(work.get("ClassID")) && same(work, "BookID", c.str("BookID"))
                    && same(work, "VideoType", c.str("VideoType")) && same(work, "VideoNumber", c.str("VideoNumber"))) {
                JsonObject info = new JsonObject();
                info.addProperty("StuID", str(work, "UserID"));
                info.addProperty("StuName", str(work, "StuName"));
                info.addProperty("UserImage", str(work, "UserImage"));
                info.addProperty("CreateTime", str(work, "CreateTime"));
                info.addProperty("VideoFilePath", str(work, "VideoFilePath"));
                info.addProperty("TotalScore", work.get("TotalScore").getAsDouble());
                int at = 0;
                while (at < list.size() && list.get(at).getAsJsonObject().get("TotalScore").getAsDouble()
                        >= work.get("TotalScore").getAsDouble()) {
                    at++;
                }
                insert(list, at, info);
            }
        }
        return page(list, c.integer("PageIndex", 0), c.integer("PageSize", 10));
    }

    // ---- maths: micro-classes, exercises, mistakes ----

    /**
     * UserID, BookID, catalogueId, moduleID (, pageCount, pageSize) → for the micro-class module the videos of the unit
     * or lesson, a page at a time ({list, hasMore}, MicroclassVideoData); for the exercise module (ModelID 39 in
     * modules.json) the catalogue's exercise groups with the user's score (ExerciseMainData).
     */
    public static Object GetMathKnowledgeMicroCourse(Call c) {
        JsonObject module = find(c.data("modules"), "ModuleID", c.str("moduleID"));
        if (module != null && MODEL_EXERCISE.equals(str(module, "ModelID"))) {
            return exerciseGroups(c);
        }
        return videoPage(c, "MicroCourses");
    }

    /** UserID, BookID, catalogueId, secondmoduleID (an ExerciseType), moduleID → the questions of that group. */
    public static Object GetSyncExerciseDetail(Call c) {
        JsonObject exercise = exercise(c);
        String type = c.need("secondmoduleID");
        JsonArray questions = new JsonArray();
        if (exercise != null) {
            for (String group : new String[]{"standard", "intensify", "challenge"}) {
                JsonObject g = exercise.getAsJsonObject(group);
                if (type.equals(str(g, "ExerciseType"))) {
                    questions = questions(g);
                }
            }
        }
        return questions.size() == 0 ? null : questions;
    }

    /**
     * UserID, BookID, Score, catalogueId, secondmoduleID, moduleID, QuestionIds [{QuestionID, QuestionState 1 right
     * 0 wrong, secondmoduleID}] → keeps the group's score (secondmoduleID "0" is a mistakes retry: no score) and the
     * user's wrong questions: a wrong answer adds one, a right one takes it off. Answers the kept state.
     */
    public static Object UploadExerciseErrorRecord(Call c) {
        String key = c.userId() + "|" + c.need("BookID") + "|" + c.need("catalogueId");
        JsonObject record = c.state("primaryExercise").has(key) ? c.state("primaryExercise").getAsJsonObject(key) : new JsonObject();
        c.state("primaryExercise").add(key, record);
        if (!record.has("Scores")) {
            record.add("Scores", new JsonObject());
            record.add("Wrong", new JsonArray());
        }
        String group = c.str("secondmoduleID");
        if (group != null && !"0".equals(group)) {
            record.getAsJsonObject("Scores").addProperty(group, c.integer("Score", 0));
        }
        JsonArray wrong = record.getAsJsonArray("Wrong");
        JsonElement ids = c.get("QuestionIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                JsonElement id = new com.google.gson.JsonPrimitive(String.valueOf(q.get("QuestionID").getAsInt()));
                wrong.remove(id);
                if (q.get("QuestionState").getAsInt() == 0) {
                    wrong.add(id);
                }
            }
        }
        return record;
    }

    /** UserID, BookID, catalogueId, moduleID → {questions}: the questions the user last answered wrong in the catalogue. */
    public static Object GetSyncExerciseErrorRecord(Call c) {
        String key = c.userId() + "|" + c.need("BookID") + "|" + c.need("catalogueId");
        JsonObject record = c.state("primaryExercise").getAsJsonObject(key);
        JsonObject exercise = exercise(c);
        JsonArray questions = new JsonArray();
        if (record != null && exercise != null) {
            for (String group : new String[]{"standard", "intensify", "challenge"}) {
                for (JsonElement q : questions(exercise.getAsJsonObject(group))) {
                    if (record.getAsJsonArray("Wrong").contains(new com.google.gson.JsonPrimitive(str(q.getAsJsonObject(), "id")))) {
                        questions.add(q);
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("questions", questions);
        return answer;
    }

    // ---- helpers ----

    private static JsonObject seed(Call c) {
        return c.dataObject("primary");
    }

    /** The seed entries of this book whose catalogueId is the given catalogue or one of its lessons (books.json). */
    private static java.util.List<JsonObject> inCatalogue(Call c, String list, String bookId, String catalogueId) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        ids.add(catalogueId);
        JsonObject book = find(c.data("books"), "MarketBookID", bookId);
        if (book != null) {
            for (JsonElement unit : book.getAsJsonArray("Catalogs")) {
                JsonObject u = unit.getAsJsonObject();
                if (catalogueId.equals(str(u, "MarketBookCatalogID")) && u.has("V_MarketBookCatalogs")) {
                    for (JsonElement lesson : u.getAsJsonArray("V_MarketBookCatalogs")) {
                        ids.add(str(lesson.getAsJsonObject(), "MarketBookCatalogID"));
                    }
                }
            }
        }
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : seed(c).getAsJsonArray(list)) {
            JsonObject entry = e.getAsJsonObject();
            String entryBook = entry.has("BookID") ? str(entry, "BookID") : str(entry, "bookId");
            if (bookId.equals(entryBook) && ids.contains(str(entry, "catalogueId"))) {
                found.add(entry);
            }
        }
        return found;
    }

    private static Object videoPage(Call c, String list) {
        JsonArray videos = new JsonArray();
        for (JsonObject v : inCatalogue(c, list, c.need("BookID"), c.need("catalogueId"))) {
            videos.add(without(v, "BookID", "catalogueId"));
        }
        int pageSize = Math.max(1, c.integer("pageSize", 10));
        int from = (Math.max(1, c.integer("pageCount", 1)) - 1) * pageSize;
        JsonObject answer = new JsonObject();
        answer.add("list", page(videos, from / pageSize, pageSize));
        answer.addProperty("hasMore", from + pageSize < videos.size() ? 1 : 0);
        return answer;
    }

    private static Object characters(Call c, String list) {
        JsonArray cards = new JsonArray();
        for (JsonObject card : inCatalogue(c, list, c.need("BookID"), c.need("catalogueId"))) {
            cards.add(without(card, "BookID"));
        }
        if (cards.size() == 0) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.add("characters", cards);
        return answer;
    }

    private static JsonObject dictation(String id, String content, JsonObject from, String audio, String playTime) {
        JsonObject info = new JsonObject();
        info.addProperty("ID", Integer.parseInt(id));
        info.addProperty("Content", content);
        info.addProperty("audioEncryptUrl", "");
        info.addProperty("audioOriginUrl", str(from, audio));
        info.addProperty("audioPlayTime", (int) Double.parseDouble(str(from, playTime)));
        return info;
    }

    private static JsonObject dictationGroup(int type, JsonArray content) {
        JsonObject group = new JsonObject();
        group.addProperty("Type", type);
        group.addProperty("Status", content.size() > 0 ? 1 : 0);
        group.add("Content", content);
        return group;
    }

    private static JsonObject readCatalogue(Call c, JsonObject node, String bookId, String parentId) {
        String id = str(node, "MarketBookCatalogID");
        JsonObject info = new JsonObject();
        info.addProperty("CatalogID", Integer.parseInt(id));
        info.addProperty("CatalogName", str(node, "MarketBookCatalogName"));
        info.addProperty("ParentID", Integer.parseInt(parentId));
        info.addProperty("BookID", Integer.parseInt(bookId));
        JsonArray lessons = new JsonArray();
        for (JsonElement e : seed(c).getAsJsonArray("ReadBooks")) {
            JsonObject lesson = e.getAsJsonObject();
            if (bookId.equals(str(lesson, "bookId")) && id.equals(str(lesson, "catalogueId"))) {
                JsonObject l = new JsonObject();
                l.addProperty("LessonID", lesson.get("chineseReadId").getAsInt());
                l.addProperty("LessonName", str(lesson, "title"));
                lessons.add(l);
            }
        }
        JsonArray children = new JsonArray();
        boolean resources = lessons.size() > 0;
        if (node.has("V_MarketBookCatalogs")) {
            for (JsonElement child : node.getAsJsonArray("V_MarketBookCatalogs")) {
                JsonObject childInfo = readCatalogue(c, child.getAsJsonObject(), bookId, id);
                resources |= childInfo.get("IsExistResources").getAsInt() == 1;
                children.add(childInfo);
            }
        }
        info.addProperty("IsExistResources", resources ? 1 : 0);
        info.add("ChildList", children);
        info.add("LessonList", lessons);
        return info;
    }

    /** The kept works: the seed's and those handed in since the server started. */
    private static JsonArray works(Call c) {
        return seed(c).getAsJsonArray("Works");
    }

    private static int countPlays(JsonArray works, String userId, String lesson) {
        int n = 0;
        for (JsonElement w : works) {
            JsonObject work = w.getAsJsonObject();
            if (userId.equals(str(work, "UserID")) && "2".equals(str(work, "VideoType")) && lesson.equals(str(work, "VideoNumber"))) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject exercise(Call c) {
        for (JsonObject e : inCatalogue(c, "Exercises", c.need("BookID"), c.need("catalogueId"))) {
            return e;
        }
        return null;
    }

    /** A group's questions, each marked with its group's ExerciseType as secondmoduleID. */
    private static JsonArray questions(JsonObject group) {
        JsonArray questions = new JsonArray();
        for (JsonElement q : group.getAsJsonArray("questions")) {
            JsonObject copy = q.getAsJsonObject().deepCopy();
            copy.addProperty("secondmoduleID", str(group, "ExerciseType"));
            questions.add(copy);
        }
        return questions;
    }

    private static Object exerciseGroups(Call c) {
        JsonObject exercise = exercise(c);
        if (exercise == null) {
            return null;
        }
        JsonObject record = c.state("primaryExercise").getAsJsonObject(c.userId() + "|" + c.need("BookID") + "|"
                + c.need("catalogueId"));
        JsonObject answer = new JsonObject();
        for (String name : new String[]{"standard", "intensify", "challenge"}) {
            JsonObject group = exercise.getAsJsonObject(name);
            JsonObject info = new JsonObject();
            int count = group.getAsJsonArray("questions").size();
            info.addProperty("Count", count);
            info.add("Diffcult", group.get("Diffcult"));
            info.add("ExerciseType", group.get("ExerciseType"));
            JsonElement score = record == null ? null : record.getAsJsonObject("Scores").get(str(group, "ExerciseType"));
            info.addProperty("Score", score == null ? 0 : score.getAsInt());
            info.addProperty("IsShow", count > 0);
            answer.add(name, info);
        }
        return answer;
    }

    private static boolean same(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    private static JsonArray page(JsonArray all, int index, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, index) * size; i < all.size() && i < (Math.max(0, index) + 1) * size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static void insert(JsonArray array, int at, JsonElement e) {
        array.add(e);
        for (int i = array.size() - 1; i > at; i--) {
            array.set(i, array.get(i - 1));
        }
        array.set(at, e);
    }
}
