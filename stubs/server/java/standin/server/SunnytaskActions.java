/*
 * Stands in for the vendor's unit-test host (/ExamPaperApi/Question/*, /api/Ticket/*) and 5·3 practice host
 * (/NewAPI/Question/*): the papers of a book, each paper's questions, the student's handed-in answers (marked here
 * against the seed's right options; the total adds up the small questions and the questions that have none), the
 * report of a paper and the coupon a report offers. Both hosts post plain JSON or form fields to a path whose last
 * segment is the action; where both use one name the path tells them apart. Seed data: data/sunnytask.json.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static standin.server.Call.str;
import static standin.server.StandInServer.CODE_PARAM;

public class SunnytaskActions {

    /** OtherBookID, UserId → the book's units and papers (EndAssignmentListEntity), or on /NewAPI a list of it. */
    public static Object GetBookAndCatalogList(Call c) {
        String bookId = c.need("OtherBookID");
        String userId = c.need("UserID");
        boolean practice = practice(c);
        JsonArray books = seed(c).getAsJsonArray(practice ? "PracticeBooks" : "ExamBooks");
        JsonObject book = Call.find(books, "BookID", bookId);
        JsonObject answer = book == null ? emptyBook(bookId) : book.deepCopy();
        for (JsonElement unit : answer.getAsJsonArray("CatalogList")) {
            JsonArray papers = unit.getAsJsonObject().getAsJsonArray("SecondCatalogList");
            if (papers != null) {
                for (JsonElement paper : papers) {
                    markDone(c, paper.getAsJsonObject(), userId);
                }
            }
        }
        if (practice) {
            // The practice screen shows one tab per part of the book (daily practice, unit tests, lessons).
            JsonArray list = new JsonArray();
            for (JsonElement e : books) {
                if (bookId.equals(str(e.getAsJsonObject(), "BookID"))) {
                    JsonObject part = e.getAsJsonObject().deepCopy();
                    for (JsonElement unit : part.getAsJsonArray("CatalogList")) {
                        JsonArray papers = unit.getAsJsonObject().getAsJsonArray("SecondCatalogList");
                        if (papers != null) {
                            for (JsonElement paper : papers) {
                                markDone(c, paper.getAsJsonObject(), userId);
                            }
                        }
                    }
                    list.add(part);
                }
            }
            return list;
        }
        return answer;
    }

    /** CatalogID, UserID, IsDo → the paper's questions; with IsDo 0 (looking back) each carries the kept answer. */
    public static Object GetQuestionList(Call c) {
        String catalogId = c.need("CatalogID");
        String userId = c.need("UserID");
        JsonArray questions = questions(c, catalogId);
        JsonArray answer = questions.deepCopy();
        if ("0".equals(c.str("IsDo"))) {
            JsonObject kept = kept(c, userId, catalogId);
            if (kept != null) {
                addAnswers(answer, kept.getAsJsonObject("Answers"), userId, catalogId);
            }
        }
        return answer;
    }

    /** UserID, CatalogID, AnswerList [{QuestionID, ParentID, Answer, Score, IsRight}] → the marked total. */
    public static Object UploadStuAnswerList(Call c) {
        return keep(c, c.data);
    }

    /** The practice's hand-in: FormData, the same JSON as UploadStuAnswerList. */
    public static Object AndroidUploadStuAnswerList(Call c) {
        String form = c.need("FormData");
        return keep(c, JsonParser.parseString(form).getAsJsonObject());
    }

    /** UserID, CatalogID → the report of the paper (EndAssignmentReportsEntity / Assign53ReportInfo). */
    public static Object GetStuCatalog(Call c) {
        String userId = c.need("UserID");
        String catalogId = c.need("CatalogID");
        JsonArray questions = questions(c, catalogId);
        JsonObject kept = kept(c, userId, catalogId);
        JsonObject report = new JsonObject();
        report.addProperty("TotalScore", kept == null ? "0" : str(kept, "TotalScore"));
        report.addProperty("BestTotalScore", kept == null ? "0" : str(kept, "BestTotalScore"));
        JsonArray list = new JsonArray();
        JsonObject answers = kept == null ? new JsonObject() : kept.getAsJsonObject("Answers");
        for (JsonElement e : questions) {
            JsonObject big = e.getAsJsonObject();
            list.add(reportLine(big, answers));
            JsonArray smalls = big.getAsJsonArray("SmallQuestions");
            if (smalls != null) {
                for (JsonElement small : smalls) {
                    list.add(reportLine(small.getAsJsonObject(), answers));
                }
            }
        }
        report.add("QuestionList", list);
        return report;
    }

    /**
     * UserID, CourseID, TotalScore → the coupon the course's report offers (AssignmentYHMessageEntity), else empty.
     * TickStatus: 0 the score is below the ticket's MinScore (the pop-up invites another try), 2 the score earns it now
     * (kept for the user from then on, valid Days), 1 earned before and still valid, 3 earned before and out of date.
     * Status "1" once the user is among the ticket's UsedBy; IsCoupon is the ticket's own. Dates are "/Date(ms)/".
     */
    public static Object IsUserTicketByUserIdAndTotalscore(Call c) {
        String userId = c.need("UserID");
        double score = number(c.str("TotalScore"));
        for (JsonElement e : seed(c).getAsJsonArray("Tickets")) {
            JsonObject ticket = e.getAsJsonObject();
            String course = str(ticket, "CourseID");
            if (course != null && !course.equals(c.str("CourseID"))) {
                continue;
            }
            long now = System.currentTimeMillis();
            JsonObject earned = c.state("sunnytaskTickets");
            String key = userId + "|" + str(ticket, "TicketID");
            String status;
            if (earned.has(key)) {
                status = now > earned.get(key).getAsLong() + days(ticket) ? "3" : "1";
            } else if (score >= number(str(ticket, "MinScore"))) {
                earned.addProperty(key, now);
                status = "2";
            } else {
                status = "0";
            }
            long from = earned.has(key) ? earned.get(key).getAsLong() : now;
            JsonArray usedBy = ticket.getAsJsonArray("UsedBy");
            JsonObject answer = new JsonObject();
            answer.addProperty("ID", userId + "-" + str(ticket, "TicketID"));
            answer.addProperty("UserID", userId);
            answer.addProperty("TicketID", str(ticket, "TicketID"));
            answer.addProperty("TicketName", str(ticket, "TicketName"));
            answer.addProperty("Price", str(ticket, "Price"));
            answer.addProperty("Type", str(ticket, "Type"));
            answer.addProperty("CourseID", course);
            answer.addProperty("ModularID", str(ticket, "ModularID"));
            answer.addProperty("ImgUrl", str(ticket, "ImgUrl"));
            answer.addProperty("AppID", c.str("AppId"));
            answer.addProperty("Status", usedBy != null && usedBy.contains(new com.google.gson.JsonPrimitive(userId)) ? "1" : "0");
            answer.addProperty("TickStatus", status);
            answer.addProperty("IsCoupon", str(ticket, "IsCoupon"));
            answer.addProperty("StartDate", "/Date(" + from + ")/");
            answer.addProperty("EndDate", "/Date(" + (from + days(ticket)) + ")/");
            answer.addProperty("CreateTime", "/Date(" + from + ")/");
            answer.addProperty("sysTime", "/Date(" + now + ")/");
            return answer;
        }
        return null;
    }

    private static long days(JsonObject ticket) {
        return (long) number(str(ticket, "Days")) * 24 * 3600 * 1000;
    }

    // ---- marking ----

    /** Marks the hand-in against the seed, keeps it (and the best total) for the user, answers the total. */
    private static Object keep(Call c, JsonObject form) {
        String userId = str(form, "UserID");
        String catalogId = str(form, "CatalogID");
        if (userId == null || userId.isEmpty() || catalogId == null || catalogId.isEmpty()) {
            throw c.refuse(CODE_PARAM, "缺少参数 UserID/CatalogID");
        }
        JsonArray questions = questions(c, catalogId);
        JsonElement list = Call.get(form, "AnswerList");
        if (list != null && list.isJsonPrimitive()) {
            list = JsonParser.parseString(list.getAsString());
        }
        JsonObject answers = new JsonObject();
        double total = 0;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject question = findQuestion(questions, str(sent, "QuestionID"));
                if (question == null) {
                    continue;
                }
                JsonObject marked = mark(question, sent);
                answers.add(str(question, "QuestionID"), marked);
                String parent = str(question, "ParentID");
                JsonArray smalls = question.getAsJsonArray("SmallQuestions");
                if (parent != null && !parent.isEmpty() || smalls == null || smalls.size() == 0) {
                    total += number(str(marked, "Score"));
                }
            }
        }
        JsonObject store = c.state("sunnytaskAnswers");
        String key = userId + "|" + catalogId;
        JsonObject before = store.has(key) ? store.getAsJsonObject(key) : null;
        double best = before == null ? total : Math.max(total, number(str(before, "BestTotalScore")));
        JsonObject kept = new JsonObject();
        kept.addProperty("TotalScore", format(total));
        kept.addProperty("BestTotalScore", format(best));
        kept.addProperty("Count", before == null ? 1 : before.get("Count").getAsInt() + 1);
        kept.addProperty("DoDate", new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date()));
        kept.add("Answers", answers);
        store.add(key, kept);
        JsonObject answer = new JsonObject();
        answer.addProperty("TotalScore", format(total));
        answer.addProperty("BestTotalScore", format(best));
        return answer;
    }

    /**
     * A choice question is right when the answer names its right option (by number, letter or text) and then
     * scores its full mark; any other question keeps the score sent, within 0 and its full mark.
     */
    private static JsonObject mark(JsonObject question, JsonObject sent) {
        double full = number(str(question, "Score"));
        String given = str(sent, "Answer") == null ? "" : str(sent, "Answer").trim();
        JsonObject marked = new JsonObject();
        marked.addProperty("ParentID", str(question, "ParentID"));
        marked.addProperty("Answer", given);
        JsonArray options = question.getAsJsonArray("SelectList");
        if (options != null && options.size() > 0) {
            boolean right = false;
            for (JsonElement o : options) {
                JsonObject option = o.getAsJsonObject();
                if ("1".equals(str(option, "IsAnswer"))) {
                    String sort = str(option, "Sort");
                    String letter = String.valueOf((char) ('A' + (int) number(sort) - 1));
                    right = given.equals(sort) || given.equalsIgnoreCase(letter)
                            || given.equalsIgnoreCase(String.valueOf(str(option, "SelectItem")).trim());
                }
            }
            marked.addProperty("IsRight", right ? 1 : 0);
            marked.addProperty("Score", format(right ? full : 0));
        } else {
            double score = Math.max(0, Math.min(full > 0 ? full : 100, number(str(sent, "Score"))));
            marked.addProperty("IsRight", "1".equals(str(sent, "IsRight")) ? 1 : 0);
            marked.addProperty("Score", format(score));
        }
        return marked;
    }

    private static JsonObject reportLine(JsonObject question, JsonObject answers) {
        JsonObject line = new JsonObject();
        line.addProperty("ParentID", str(question, "ParentID") == null ? "" : str(question, "ParentID"));
        line.addProperty("Sort", (int) number(str(question, "Sort")));
        line.addProperty("QuestionID", str(question, "QuestionID"));
        line.addProperty("QuestionModel", str(question, "QuestionModel"));
        line.addProperty("QuestionScore", str(question, "Score"));
        line.addProperty("QuestionTitle", str(question, "QuestionTitle"));
        JsonObject answer = answers == null ? null : answers.getAsJsonObject(str(question, "QuestionID"));
        line.addProperty("BestIsRight", answer == null ? 0 : answer.get("IsRight").getAsInt());
        line.addProperty("BestScore", answer == null ? "0" : str(answer, "Score"));
        line.addProperty("BestAnswer", answer == null ? "" : str(answer, "Answer"));
        line.addProperty("Score", answer == null ? "0" : str(answer, "Score"));
        return line;
    }

    private static void addAnswers(JsonArray questions, JsonObject answers, String userId, String catalogId) {
        for (JsonElement e : questions) {
            JsonObject question = e.getAsJsonObject();
            JsonObject answer = answers.getAsJsonObject(str(question, "QuestionID"));
            if (answer != null) {
                JsonObject stu = new JsonObject();
                stu.addProperty("StudentID", userId);
                stu.addProperty("StuTaskID", catalogId);
                stu.addProperty("ParentID", str(answer, "ParentID"));
                stu.addProperty("QuestionID", str(question, "QuestionID"));
                stu.addProperty("SpendTime", "0");
                stu.addProperty("Answer", str(answer, "Answer"));
                stu.addProperty("IsRight", answer.get("IsRight").getAsInt());
                stu.addProperty("StuScore", str(answer, "Score"));
                stu.addProperty("IsDone", "1");
                question.add("StuAnswer", stu);
            }
            JsonArray smalls = question.getAsJsonArray("SmallQuestions");
            if (smalls != null) {
                addAnswers(smalls, answers, userId, catalogId);
            }
        }
    }

    // ---- seed and state ----

    private static boolean practice(Call c) {
        return c.path.contains("/NewAPI/");
    }

    private static JsonObject seed(Call c) {
        return c.dataObject("sunnytask");
    }

    private static JsonArray questions(Call c, String catalogId) {
        JsonElement list = seed(c).getAsJsonObject("Questions").get(catalogId);
        if (list == null) {
            throw c.refuse(CODE_PARAM, "没有该试卷 " + catalogId);
        }
        return list.getAsJsonArray();
    }

    private static JsonObject kept(Call c, String userId, String catalogId) {
        JsonElement kept = c.state("sunnytaskAnswers").get(userId + "|" + catalogId);
        return kept == null ? null : kept.getAsJsonObject();
    }

    private static void markDone(Call c, JsonObject paper, String userId) {
        JsonObject kept = kept(c, userId, str(paper, "CatalogID"));
        paper.addProperty("AnswerNum", kept == null ? "0" : kept.get("Count").getAsString());
        paper.addProperty("IsSubmit", kept == null ? "0" : "1");
    }

    private static JsonObject findQuestion(JsonArray questions, String id) {
        if (id == null || questions == null) {
            return null;
        }
        for (JsonElement e : questions) {
            JsonObject question = e.getAsJsonObject();
            if (id.equals(str(question, "QuestionID"))) {
                return question;
            }
            JsonObject small = findQuestion(question.getAsJsonArray("SmallQuestions"), id);
            if (small != null) {
                return small;
            }
        }
        return null;
    }

    private static JsonObject emptyBook(String bookId) {
        JsonObject book = new JsonObject();
        book.addProperty("BookID", bookId);
        book.add("CatalogList", new JsonArray());
        return book;
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
