/*
 * Stands in for the vendor's course-package (优学) servers: the module server the course home and its modules post
 * to (/Api/YxDataHand/*, /api/YxCourse/*, /api/YxAccount/*, /api/YxHearResources/*, /api/YxVedioInfo/*), and the
 * course-activation server (/CourseActivateAPI/API/CourseActivate/UseVerifyCourseActivateKey), which always refuses.
 * Seed data: data/youxue.json (modules and their packages, free ranges, listen folders, drama clips, published works)
 * and the catalogues of data/books.json; the packages and media are under data/files/youxue. Published works and
 * likes are kept in memory until the server stops.
 *
 * The drama paths end in the same names as the dubbing module's FunNames (NewRankInfo, GetVideoList, ...): a request
 * that does not come to /api/YxVedioInfo/ is handed to the other actions class answering that name, so this class
 * stays after that class (EnglishAActions) in ACTION_CLASSES.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.server.Call.find;
import static standin.server.Call.str;
import static standin.server.StandInServer.CODE_ACTION;
import static standin.server.StandInServer.CODE_PARAM;
import static standin.server.StandInServer.CODE_REFUSED;

public class YouxueActions {

    // ---- course home (xymainlist, xypointread, xylisten) ----

    /** BookID → the book's units (FirstTitileID, FirstTitle, pages) with their lessons in configlist. */
    public static Object GetCatalogueLists(Call c) {
        JsonObject book = book(c, c.need("BookID"));
        JsonArray units = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("Catalogs")) {
            JsonObject unit = e.getAsJsonObject();
            JsonObject u = new JsonObject();
            u.addProperty("FirstTitileID", str(unit, "MarketBookCatalogID"));
            u.addProperty("FirstTitle", str(unit, "MarketBookCatalogName"));
            u.addProperty("BookID", str(book, "MarketBookID"));
            u.addProperty("TeachingNaterialName", str(book, "MarketBookName"));
            u.add("StartingPage", unit.get("StartPage"));
            u.add("EndingPage", unit.get("EndPage"));
            JsonArray lessons = new JsonArray();
            JsonArray v = unit.getAsJsonArray("V_MarketBookCatalogs");
            for (JsonElement l : v == null ? new JsonArray() : v) {
                JsonObject lesson = l.getAsJsonObject();
                JsonObject s = new JsonObject();
                s.addProperty("SecondTitleID", str(lesson, "MarketBookCatalogID"));
                s.addProperty("SecondTitle", str(lesson, "MarketBookCatalogName"));
                s.add("StartingPage", lesson.get("StartPage"));
                s.add("EndingPage", lesson.get("EndPage"));
                lessons.add(s);
            }
            u.add("configlist", lessons);
            units.add(u);
        }
        return units;
    }

    /** BookID, FirstTitleID, SecondTitleID (empty for a unit), AppID → the course modules of that unit or lesson. */
    public static Object GetModuleConfigurationByFirstIDSecondID(Call c) {
        JsonObject book = book(c, c.need("BookID"));
        JsonObject unit = find(book.getAsJsonArray("Catalogs"), "MarketBookCatalogID", c.need("FirstTitleID"));
        if (unit == null) {
            throw c.refuse(CODE_PARAM, "目录不存在");
        }
        String secondId = given(c.str("SecondTitleID"));
        JsonObject lesson = null;
        if (secondId != null) {
            JsonArray v = unit.getAsJsonArray("V_MarketBookCatalogs");
            lesson = v == null ? null : find(v, "MarketBookCatalogID", secondId);
            if (lesson == null) {
                throw c.refuse(CODE_PARAM, "目录不存在");
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : seed(c).getAsJsonArray("Modules")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("ModuleID", str(m, "ModuleID"));
            info.addProperty("ModuleName", str(m, "ModuleName"));
            info.addProperty("ModuleSort", str(m, "ModuleSort"));
            info.addProperty("BookID", str(book, "MarketBookID"));
            info.addProperty("FirstTitleID", str(unit, "MarketBookCatalogID"));
            info.addProperty("FirstTitle", str(unit, "MarketBookCatalogName"));
            info.addProperty("SecondTitleID", lesson == null ? "" : str(lesson, "MarketBookCatalogID"));
            info.addProperty("SecondTitle", lesson == null ? "" : str(lesson, "MarketBookCatalogName"));
            info.addProperty("SuperiorID", "0");
            list.add(info);
        }
        return list;
    }

    /** ModuleID, BookID, FirstTitleID, SecondTitleID → the module package: ModuleAddress, ModuleVersion, MD5. */
    public static Object GetModularLatestVersion(Call c) {
        book(c, c.need("BookID"));
        return pack(module(c, c.need("ModuleID")));
    }

    /** ModuleID, CourseID (the book) → the package of a module bound to the whole book. */
    public static Object GetExerciseBookInfo(Call c) {
        book(c, c.need("CourseID"));
        return pack(module(c, c.need("ModuleID")));
    }

    /** As GetModularLatestVersion plus the app's ModuleVersion: the package when it is newer, else empty. */
    public static Object GetModularUpdate(Call c) {
        book(c, c.need("BookID"));
        return newer(module(c, c.need("ModuleID")), c.str("ModuleVersion"));
    }

    /** As GetExerciseBookInfo plus the app's Version: the package when it is newer, else empty. */
    public static Object GetExerciseBookUpdate(Call c) {
        book(c, c.need("CourseID"));
        return newer(module(c, c.need("ModuleID")), c.str("Version"));
    }

    /** Key, Info (the encrypted activation request of a book) → always refused: no key is made here. */
    public static Object UseVerifyCourseActivateKey(Call c) {
        c.need("Info");
        throw c.refuse(CODE_REFUSED, "该课程尚未开通，请购买后使用");
    }

    /** AppID → the reader's free preview range (FirstUnit, SecondUnit, PageNumber, Type). */
    public static Object SetEbookConfig(Call c) {
        JsonArray ranges = seed(c).getAsJsonArray("FreeRanges");
        JsonObject range = find(ranges, "AppID", c.str("AppID"));
        if (range == null) {
            range = find(ranges, "AppID", "*");
        }
        return Call.without(range, "AppID");
    }

    /** BookID → {ResourceUrl}: the folder holding the book's pageConfigs.json and sounds for the listen player. */
    public static Object GetBookResources(Call c) {
        String bookId = c.need("BookID");
        book(c, bookId);
        JsonElement url = seed(c).getAsJsonObject("ListenResources").get(bookId);
        if (url == null) {
            throw c.refuse(CODE_PARAM, "该课本暂无同步听资源");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ResourceUrl", url.getAsString());
        return answer;
    }

    // ---- textbook drama (xyfunnydub) ----

    /** BookID, FirstTitleID, SecondTitleID (optional), FirstModularID → the unit's or lesson's clips. */
    public static Object GetVideoInforList(Call c) {
        if (!drama(c)) {
            return other(c);
        }
        String bookId = c.need("BookID");
        String firstId = c.need("FirstTitleID");
        String secondId = given(c.str("SecondTitleID"));
        JsonArray list = new JsonArray();
        for (JsonElement e : seed(c).getAsJsonArray("Videos")) {
            JsonObject v = e.getAsJsonObject();
            if (bookId.equals(str(v, "BookID")) && firstId.equals(str(v, "FirstTitleID"))
                    && (secondId == null || secondId.equals(str(v, "SecondTitleID")))) {
                list.add(v);
            }
        }
        return list;
    }

    /** BookId, VideoNumber, PageCount, PageIndex (from 1) → the clip's published works, newest first. */
    public static Object NewRankInfo(Call c) {
        if (!drama(c)) {
            return other(c);
        }
        List<JsonObject> works = published(c, c.need("BookId"), c.need("VideoNumber"));
        works.sort(Comparator.comparing((JsonObject w) -> str(w, "CreateTime")).reversed());
        return rank(c, works);
    }

    /** SchoolId, BookId, VideoNumber, UserID, PageCount, PageIndex → the works of the school's pupils, best first. */
    public static Object SchoolRankInfo(Call c) {
        if (!drama(c)) {
            return other(c);
        }
        String schoolId = c.need("SchoolId");
        List<JsonObject> works = new ArrayList<>();
        for (JsonObject w : published(c, c.need("BookId"), c.need("VideoNumber"))) {
            JsonObject user = find(c.data("users"), "UserID", str(w, "UserId"));
            if (user != null && schoolId.equals(str(user, "SchoolID"))) {
                works.add(w);
            }
        }
        works.sort(BY_SCORE);
        return rank(c, works);
    }

    /** ClassId, BookId, VideoNumber, UserID, PageCount, PageIndex → the works of the class's members, best first. */
    public static Object ClassRankInfo(Call c) {
        if (!drama(c)) {
            return other(c);
        }
        String classId = c.need("ClassId");
        List<JsonObject> works = new ArrayList<>();
        for (JsonObject w : published(c, c.need("BookId"), c.need("VideoNumber"))) {
            JsonObject user = find(c.data("users"), "UserID", str(w, "UserId"));
            JsonArray classes = user == null ? null : user.getAsJsonArray("Classes");
            if (classes != null && classes.contains(new JsonPrimitive(classId))) {
                works.add(w);
            }
        }
        works.sort(BY_SCORE);
        return rank(c, works);
    }

    /** A dub after its upload (XyFunnydubUploadEntity: UserId, BookID, VideoID, VideoNumber, VideoFileId, ...) → kept; its ID. */
    public static Object InsertVideoInfo(Call c) {
        if (!drama(c)) {
            return other(c);
        }
        String userId = AppActions.knownUser(c, c.need("UserId"));
        String videoId = c.need("VideoID");
        if (find(seed(c).getAsJsonArray("Videos"), "ID", videoId) == null) {
            throw c.refuse(CODE_PARAM, "视频不存在");
        }
        c.need("VideoFileId");
        JsonArray works = seed(c).getAsJsonArray("Works");
        JsonObject work = c.data.deepCopy();
        String id = "yw" + (works.size() + 1);
        while (find(works, "ID", id) != null) {
            id = id + "x";
        }
        work.addProperty("ID", id);
        work.addProperty("UserId", userId);
        work.addProperty("NumberOfOraise", 0);
        work.add("Praised", new JsonArray());
        work.addProperty("CreateTime", now());
        works.add(work);
        return id;
    }

    /** UserID, State, PageIndex (items to skip), PageSize → the user's works in that state, newest first. */
    public static Object GetVideoList(Call c) {
        if (!drama(c)) {
            return other(c);
        }
        String userId = c.need("UserID");
        int state = c.integer("State", 1);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : seed(c).getAsJsonArray("Works")) {
            JsonObject w = e.getAsJsonObject();
            if (userId.equals(str(w, "UserId")) && state == w.get("State").getAsInt()) {
                mine.add(w);
            }
        }
        mine.sort(Comparator.comparing((JsonObject w) -> str(w, "CreateTime")).reversed());
        int skip = Math.max(0, c.integer("PageIndex", 0));
        int size = Math.max(1, c.integer("PageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = skip; i < mine.size() && i < skip + size; i++) {
            JsonObject w = mine.get(i);
            JsonObject video = find(seed(c).getAsJsonArray("Videos"), "ID", str(w, "VideoID"));
            JsonObject p = new JsonObject();
            p.addProperty("ID", str(w, "ID"));
            p.addProperty("VideoID", str(w, "VideoID"));
            p.addProperty("VideoTitle", video == null ? "" : str(video, "VideoTitle"));
            p.addProperty("VideoImageAddress", str(w, "VideoImageAddress"));
            p.add("TotalScore", w.get("TotalScore"));
            p.addProperty("VideoReleaseAddress", str(w, "VideoFileId"));
            String time = str(w, "CreateTime");
            p.addProperty("Month", time.substring(5, 7));
            p.addProperty("Day", time.substring(8, 10));
            p.add("State", w.get("State"));
            p.addProperty("VideoType", w.has("VideoType") ? w.get("VideoType").getAsInt() : 0);
            list.add(p);
        }
        return list;
    }

    /** UserID, ID → [the work with its sentence scores, its likes and whether this user liked it (IsBool)]. */
    public static Object VideoAchievementInfo(Call c) {
        if (!drama(c)) {
            return other(c);
        }
        String userId = c.need("UserID");
        JsonObject w = work(c, c.need("ID"));
        JsonObject video = find(seed(c).getAsJsonArray("Videos"), "ID", str(w, "VideoID"));
        JsonObject user = find(c.data("users"), "UserID", str(w, "UserId"));
        JsonObject d = new JsonObject();
        d.addProperty("ID", str(w, "ID"));
        d.addProperty("UserID", str(w, "UserId"));
        d.addProperty("VideoTitle", video == null ? "" : str(video, "VideoTitle"));
        d.addProperty("UserName", user == null ? "" : str(user, "TrueName"));
        d.addProperty("NickName", user == null ? "" : str(user, "TrueName"));
        d.addProperty("UserImage", user == null ? "" : str(user, "UserImage"));
        d.addProperty("CreateTime", str(w, "CreateTime"));
        d.addProperty("NumberOfOraise", w.getAsJsonArray("Praised").size());
        d.add("TotalScore", w.get("TotalScore"));
        d.add("State", w.get("State"));
        d.addProperty("IsBool", w.getAsJsonArray("Praised").contains(new JsonPrimitive(userId)) ? 1 : 0);
        d.addProperty("VideoType", w.has("VideoType") ? w.get("VideoType").getAsInt() : 0);
        d.addProperty("VideoFileId", str(w, "VideoFileId"));
        d.add("children", w.has("children") ? w.get("children") : new JsonArray());
        JsonArray list = new JsonArray();
        list.add(d);
        return list;
    }

    /** UserID, ID → the user likes the work once; its like count. */
    public static Object AddNumberOfOraise(Call c) {
        JsonObject w = work(c, c.need("ID"));
        String userId = AppActions.knownUser(c, c.need("UserID"));
        JsonArray praised = w.getAsJsonArray("Praised");
        if (!praised.contains(new JsonPrimitive(userId))) {
            praised.add(userId);
        }
        w.addProperty("NumberOfOraise", praised.size());
        return String.valueOf(praised.size());
    }

    /** UserID, ID → the user's like is taken back; its like count. */
    public static Object DeleteNumberOfOraise(Call c) {
        JsonObject w = work(c, c.need("ID"));
        JsonArray praised = w.getAsJsonArray("Praised");
        praised.remove(new JsonPrimitive(c.need("UserID")));
        w.addProperty("NumberOfOraise", praised.size());
        return String.valueOf(praised.size());
    }

    /** UserID, State, IDStr (work IDs, comma separated) → the user's own works get that State (0 deletes); how many. */
    public static Object UpdateVedioInfo(Call c) {
        if (!drama(c)) {
            return other(c);
        }
        String userId = c.need("UserID");
        int state = c.integer("State", 0);
        List<String> ids = Arrays.asList(c.need("IDStr").split(","));
        int changed = 0;
        for (JsonElement e : seed(c).getAsJsonArray("Works")) {
            JsonObject w = e.getAsJsonObject();
            if (userId.equals(str(w, "UserId")) && ids.contains(str(w, "ID"))) {
                w.addProperty("State", state);
                changed++;
            }
        }
        if (changed == 0) {
            throw c.refuse(CODE_PARAM, "没有可修改的视频");
        }
        return String.valueOf(changed);
    }

    // ---- helpers ----

    private static final Comparator<JsonObject> BY_SCORE =
            Comparator.comparingDouble((JsonObject w) -> w.get("TotalScore").getAsDouble()).reversed();

    private static JsonObject seed(Call c) {
        return c.dataObject("youxue");
    }

    private static JsonObject book(Call c, String bookId) {
        JsonObject book = find(c.data("books"), "MarketBookID", bookId);
        if (book == null) {
            throw c.refuse(CODE_PARAM, "课本不存在");
        }
        return book;
    }

    private static JsonObject module(Call c, String moduleId) {
        JsonObject m = find(seed(c).getAsJsonArray("Modules"), "ModuleID", moduleId);
        if (m == null) {
            throw c.refuse(CODE_PARAM, "模块不存在");
        }
        return m;
    }

    private static JsonObject pack(JsonObject module) {
        JsonObject p = new JsonObject();
        p.addProperty("ModuleID", str(module, "ModuleID"));
        p.addProperty("ModuleAddress", str(module, "ModuleAddress"));
        p.addProperty("ModuleVersion", str(module, "ModuleVersion"));
        p.addProperty("MD5", str(module, "MD5"));
        return p;
    }

    private static Object newer(JsonObject module, String version) {
        return number(str(module, "ModuleVersion")) > number(version) ? pack(module) : null;
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value, or null when the app sent none (it writes a missing ID as "" or "null"). */
    private static String given(String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value.trim()) ? null : value.trim();
    }

    private static boolean drama(Call c) {
        return c.path.contains("/YxVedioInfo/");
    }

    /** The published works of one clip of a book. */
    private static List<JsonObject> published(Call c, String bookId, String videoNumber) {
        List<JsonObject> works = new ArrayList<>();
        for (JsonElement e : seed(c).getAsJsonArray("Works")) {
            JsonObject w = e.getAsJsonObject();
            if (bookId.equals(str(w, "BookID")) && videoNumber.equals(str(w, "VideoNumber"))
                    && w.get("State").getAsInt() == 1) {
                works.add(w);
            }
        }
        return works;
    }

    private static JsonArray rank(Call c, List<JsonObject> works) {
        int size = Math.max(1, c.integer("PageCount", 10));
        int page = Math.max(1, c.integer("PageIndex", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < works.size() && i < page * size; i++) {
            JsonObject w = works.get(i);
            JsonObject user = find(c.data("users"), "UserID", str(w, "UserId"));
            JsonObject r = new JsonObject();
            r.addProperty("VideoId", str(w, "ID"));
            r.addProperty("UserId", str(w, "UserId"));
            r.addProperty("TrueName", user == null ? "" : str(user, "TrueName"));
            r.addProperty("UserImage", user == null ? "" : str(user, "UserImage"));
            r.addProperty("TotalScore", str(w, "TotalScore"));
            r.addProperty("NumberOfOraise", w.getAsJsonArray("Praised").size());
            r.addProperty("CreateTime", str(w, "CreateTime"));
            r.addProperty("Sort", i + 1);
            list.add(r);
        }
        return list;
    }

    private static JsonObject work(Call c, String id) {
        JsonObject w = find(seed(c).getAsJsonArray("Works"), "ID", id);
        if (w == null) {
            throw c.refuse(CODE_PARAM, "视频不存在");
        }
        return w;
    }

    /** Hands a request this class does not serve to the other actions class that answers its name. */
    private static Object other(Call c) {
        for (Class<?> type : StandInServer.ACTION_CLASSES) {
            if (type == YouxueActions.class) {
                continue;
            }
            Method m;
            try {
                m = type.getMethod(c.funName, Call.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            try {
                return m.invoke(null, c);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw c.refuse(CODE_ACTION, "未知接口 " + c.funName);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
