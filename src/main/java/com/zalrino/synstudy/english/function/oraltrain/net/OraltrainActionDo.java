/*
 * Builds and sends the oral-training module's network requests. Each public method fills a
 * JsonObject with request fields and wraps it in a TestNetEntity aimed at the module address. It
 * then runs the entity through a TestNetRecevier whose listener is this object. Results come back
 * through onSuccess and onFailed, which hand them to the NetSuccessFailedListener given at
 * construction or through setListener. Some methods use an Activity passed in; the rest use the
 * Activity captured once in the constructor and do nothing when it was null. The largest path,
 * submitExerciseRecords, turns answered exercises of thirteen question types into answer entries,
 * per-title scores and one overall score.
 */
package com.zalrino.synstudy.english.function.oraltrain.net;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainExercisesBean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion10Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion11Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion12Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion13Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion1Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion2Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion3Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion4Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion5Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion6Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion7Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion8Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion9Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterChooseTestCategoryEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterChooseTestPaperEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterReportDataEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainQueryClassListEntity;
import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Sits between screens and the network layer: it is the listener passed to every TestNetRecevier
 * it starts, and it relays each callback to the one inherited listener field. That field is read
 * only when a callback arrives, so replacing the listener also redirects the responses of requests
 * already in flight.
 */
public class OraltrainActionDo extends FunctionBaseActionDo {

    /**
     * Taken once from moduleService() in the constructor and never refreshed. An instance built
     * while no activity was current keeps null here, and every method that checks this field then
     * returns without sending anything.
     */
    protected Activity currentActivity;

    /**
     * Stores the listener before reading the current activity. The listener may be null, in which
     * case onSuccess and onFailed drop every response.
     */
    public OraltrainActionDo(NetSuccessFailedListener listener) {
        this.listener = listener;
        currentActivity = moduleService().currentActivity();
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }

    @Override
    public String getDefaultModuleAddress() {
        return "...".startsWith("http://") ? "..." : ModuleIPAddress;
    }



    @Override
    public OraltrainActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    //成功
    @Override
    public void onSuccess(AbstractNetRecevier recevier, String type, String json) {
        // The null check lets requests be fire-and-forget. Without it, a reply arriving after the
        // listener was cleared would throw a NullPointerException here.
        if (listener != null) {
            listener.onSuccess(recevier, type, json);
        }
    }

    //失败
    @Override
    public void onFailed(AbstractNetRecevier recevier, String type, String json) {
        // Same guard as onSuccess: with no listener set, a failure is silently dropped and no
        // caller is told.
        if (listener != null) {
            listener.onFailed(recevier, type, json);
        }
    }

    //查询班级和人数
    public void doQueryClassList(Activity context) {
        // Uses the Activity the caller passes rather than currentActivity, so this request goes
        // out even when the constructor found no activity. Only the current user's ID from iUser()
        // is sent.
        TestNetEntity testNetEntity = new TestNetEntity("查询班级和人数", getDefaultModuleAddress() + "/dc/active", "GEMQueryClassList", "post");
        JsonObject object = new JsonObject();
        object.addProperty("UserID", iUser().getUserID());
        testNetEntity.setData(object);
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so the
        // response is described as a list of class-list entities rather than a raw ArrayList.
        testNetEntity.setType(new TypeToken<ArrayList<OraltrainQueryClassListEntity>>() {
        }.getType());
        // setShowDialog(false) keeps the loading dialog hidden, although a DefaultDialogLoading is
        // still supplied. The outcome arrives at this object's onSuccess or onFailed.
        new TestNetRecevier(context, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }


    //获取练习册列表
    public void doGetOralExerciseList(Activity context, String bookID, String pageIndex, String pageSize) {
        TestNetEntity testNetEntity = new TestNetEntity("获取练习册列表", getDefaultModuleAddress() + "/dc/active", "GetOralExerciseList", "post");
        JsonObject object = new JsonObject();
        object.addProperty("UserID", iUser().getUserID());
        object.addProperty("BookID", bookID);
        // Paging values are passed through unchecked as the strings the caller gives. For example,
        // pageIndex "1" and pageSize "20" are sent as JSON strings, not numbers.
        object.addProperty("PageIndex", pageIndex);
        object.addProperty("PageSize", pageSize);
        testNetEntity.setData(object);
        testNetEntity.setType(new TypeToken<ArrayList<OraltrainMasterChooseTestPaperEntity>>() {
        }.getType());
        new TestNetRecevier(context, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    //获取试卷列表
    public void doGetOralCategoryList(Activity context, String ModelID, String ExerciseID, String PageIndex, String PageSize, boolean isEvaluate) {
        // Reaches the same endpoint as doGetAppOralCategoryList under a different action name, and
        // uses the caller's Activity instead of currentActivity.
        TestNetEntity testNetEntity = new TestNetEntity("获取试卷列表", getDefaultModuleAddress() + "/dc/active", "GetOralCategoryList", "post");
        JsonObject object = new JsonObject();
        object.addProperty("ModelID", ModelID);
        object.addProperty("ExerciseID", ExerciseID);
        object.addProperty("PageIndex", PageIndex);
        object.addProperty("PageSize", PageSize);
        object.addProperty("UserID", iUser().getUserID());
        // isEvaluate true sends Type "1" and false sends "2", both as strings.
        object.addProperty("Type", isEvaluate ? "1" : "2");
        testNetEntity.setData(object);
        testNetEntity.setType(new TypeToken<ArrayList<OraltrainMasterChooseTestCategoryEntity>>() {
        }.getType());
        new TestNetRecevier(context, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }



    //老师获取学习报告
    public void doGetOralExerciseClassRankReport(Activity context, String ModelID, String ClassID, String CategoryID) {
        // Unlike the list requests above, this one sends no UserID, only the three identifiers
        // given by the caller.
        TestNetEntity testNetEntity = new TestNetEntity("老师获取学习报告", getDefaultModuleAddress() + "/dc/active", "GetOralExerciseClassRankReport", "post");
        JsonObject object = new JsonObject();
        object.addProperty("ModelID", ModelID);
        object.addProperty("ClassID", ClassID);
        object.addProperty("CategoryID", CategoryID);
        testNetEntity.setData(object);
        testNetEntity.setType(new TypeToken<ArrayList<OraltrainMasterReportDataEntity>>() {
        }.getType());
        // Shows the loading dialog, unlike the three list requests before it.
        new TestNetRecevier(context, testNetEntity).setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    public void getJSON(Activity context, String path) {
        // The path is used as the whole address, without getDefaultModuleAddress, and the request
        // is flagged "get" with no body.
        TestNetEntity testNetEntity = new TestNetEntity("读取JSON", path, "get");
        // The response type is org.json's JSONArray rather than a Gson TypeToken, so a listener
        // must expect that class and not a Gson list.
        testNetEntity.setType(JSONArray.class);
        // setDataOrigin(true) appears only on this request among those built here; every other
        // chain omits it.
        new TestNetRecevier(context, testNetEntity).setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataOrigin(true).setDataWrap(false).setListener(this).run();
    }


    //获取用户所有信息
    public void doGetStudentDetailsByUserID(boolean isShowDialog) {
        // Returns silently when the constructor found no activity. The listener then gets neither
        // onSuccess nor onFailed, so a caller must not wait on a reply.
        if (currentActivity == null)
            return;
        TestNetEntity testNetEntity = new TestNetEntity("获取用户所有信息", getDefaultModuleAddress() + "/dc/active", "GetStudentDetailsByUserID", "post");
        JsonObject object = new JsonObject();
        object.addProperty("UserID", iUser().getUserID());
        testNetEntity.setData(object);
        // Result type String, so the reply reaches the listener as JSON text for the caller to
        // parse itself.
        testNetEntity.setType(String.class);
        // Sets a cache expiry of 30 * 60 * 1000L = 1,800,000 milliseconds, which is thirty
        // minutes. The L suffix makes the product a long. Whether the dialog shows is left to the
        // isShowDialog argument.
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(isShowDialog).setCacheExpire(30 * 60 * 1000L, false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }


    //获取试卷列表
    public void doGetAppOralCategoryList(int ProvinceId, int CityId, int AreaId, int SchoolID, int GradeID, int PageIndex, int PageSize) {
        // Silently skipped, with no callback, when no activity was captured at construction.
        if (currentActivity == null)
            return;
        TestNetEntity testNetEntity = new TestNetEntity("获取试卷列表", getDefaultModuleAddress() + "/dc/active", "GetAppOralCategoryList", "post");
        JsonObject object = new JsonObject();
        object.addProperty("UserID", iUser().getUserID());
        // Location, school and grade IDs and the paging values go in as JSON numbers, unlike
        // doGetOralExerciseList, which sends paging as strings.
        object.addProperty("ProvinceId", ProvinceId);
        object.addProperty("CityId", CityId);
        object.addProperty("AreaId", AreaId);
        object.addProperty("SchoolID", SchoolID);
        object.addProperty("GradeID", GradeID);
        object.addProperty("PageIndex", PageIndex);
        object.addProperty("PageSize", PageSize);
        testNetEntity.setData(object);
        testNetEntity.setType(String.class);
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(false).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }


    //保存报名信息
    public void doSaveAppUserInfo(String TrueName) {
        // With no captured activity nothing is saved and no callback fires, so the caller cannot
        // tell a skipped save from one still in progress.
        if (currentActivity == null)
            return;
        TestNetEntity testNetEntity = new TestNetEntity("保存报名信息", getDefaultModuleAddress() + "/dc/active", "SaveAppUserInfo", "post");
        JsonObject object = new JsonObject();
        object.addProperty("UserID", iUser().getUserID());
        // TrueName is sent as given. Under Gson's addProperty, a null string becomes a JSON null
        // rather than a missing member.
        object.addProperty("TrueName", TrueName);
        testNetEntity.setData(object);
        testNetEntity.setType(String.class);
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }


    //获取口语训练做题答案
    public void getStuCategory(String ModelID, int CategoryID, String UserID) {
        // Skipped silently when currentActivity is null.
        if (currentActivity == null)
            return;
        TestNetEntity testNetEntity = new TestNetEntity("获取口语训练做题答案", getDefaultModuleAddress() + "/dc/active", "GetStuCategory", "post");
        JsonObject object = new JsonObject();
        object.addProperty("ModelID", ModelID);
        // UserID comes from the argument, not from iUser(), so the answers of a user other than
        // the signed-in one can be requested.
        object.addProperty("UserID", UserID);
        // CategoryID is sent as a string, so 57 becomes "57". submitExerciseRecords sends the same
        // ID as a number.
        object.addProperty("CategoryID", "" + CategoryID);
        testNetEntity.setData(object);
        testNetEntity.setType(String.class);
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    //提交做题
    public void submitExerciseRecords(ArrayList<OralTrainExercisesBean> exercisesBeans, String ModelID, int CategoryID, String setHomeWorkID) {
        // Builds one submission from the answered exercises. It makes answer entries for the
        // StuAnswers array and one title entry per exercise, then sends them with the overall
        // score. Nothing is sent when no activity was captured at construction.
        if (currentActivity == null)
            return;
        TestNetEntity testNetEntity = new TestNetEntity("提交做题", getDefaultModuleAddress() + "/dc/active", "SubmitExerciseRecords", "post");
        // subObject is the request body. It holds ModelID, SetHomeworkItemID, the StuAnswers array
        // and the StuCategory summary.
        JsonObject subObject = new JsonObject();
        subObject.addProperty("ModelID", ModelID);
        subObject.addProperty("SetHomeworkItemID", setHomeWorkID);
        // A flat array holding the answer entries of every title. The composite types instead put
        // one parent entry per detail here, with that detail's child entries nested under
        // Children.
        JsonArray jsonArrayStuAnswers = new JsonArray();
        // Per-paper summary: the current user, CategoryID, a TitleList with one entry per
        // exercise, and LastScore.
        JsonObject jsonObjectStuCategory = new JsonObject();
        jsonObjectStuCategory.addProperty("UserID", iUser().getUserID());
        jsonObjectStuCategory.addProperty("CategoryID", CategoryID);
        // Sum of every title's StuScore, kept as a float. For example, titles scoring 7.5 and 12
        // give 19.5.
        float lastScore = 0;//总成绩
        JsonArray titleListJsonArray = new JsonArray();
        // A null or empty list skips the loop. TitleList then goes out empty, LastScore is 0, and
        // StuAnswers is never added to the body, because that happens only inside the loop.
        if (exercisesBeans != null && exercisesBeans.size() > 0) {
            for (OralTrainExercisesBean exercisesBean : exercisesBeans) {
                // The type picks the case below and the bean class the question object is cast to.
                // If type and object class do not match, the cast throws ClassCastException. A
                // type outside 1 to 13 matches no case and leaves a title entry holding only
                // QuestionType.
                int questionType = exercisesBean.getType();

                JsonObject titleListJsonObject = new JsonObject();

                Object object = exercisesBean.getQuestion();
                switch (questionType) {
                    // Type 1 gives one answer entry per child of the parent title, each with the
                    // evaluated answer text and the audio path. The title score is the sum of the
                    // child scores; for example, children scoring 3.5 and 4.0 give StuScore 7.5.
                    case 1:
                        OralTrainQuestion1Bean oralTrainQuestion1Bean = (OralTrainQuestion1Bean) object;
                        // TitleID, TitleName and StuScore are declared in case 1 and only assigned
                        // in later cases, because all cases share the switch block's scope. Moving
                        // these declarations out of case 1 breaks the later cases.
                        int TitleID = oralTrainQuestion1Bean.getParent().getId();
                        String TitleName = oralTrainQuestion1Bean.getParent().getTitle();
                        titleListJsonObject.addProperty("TitleID", TitleID);
                        titleListJsonObject.addProperty("TitleName", TitleName);
                        float StuScore = 0;//总分
                        for (OralTrainQuestion1Bean.Childlist childlist : oralTrainQuestion1Bean.getChildlist()) {
                            // Each child gets its own one-element AnswerList, so every
                            // sub-question becomes a separate StuAnswers entry.
                            JsonArray answerListJsonArray = new JsonArray();
                            JsonObject answerListJsonObject = new JsonObject();
                            int QuestionID = childlist.getId();
                            float score_evaluate = childlist.getScore_evaluate();
                            String sound_url = childlist.getSound_url();
                            int Sort = childlist.getSeq();
                            // IsRight is set to 2 on every answer and entry built in this class;
                            // the code never works out correctness itself.
                            answerListJsonObject.addProperty("IsRight", 2);
                            answerListJsonObject.addProperty("Answer", childlist.getEvaluate_answer());
                            answerListJsonObject.addProperty("StrAnswer", sound_url);//音频路径
                            answerListJsonObject.addProperty("Sort", Sort);//同一試題序号
                            answerListJsonArray.add(answerListJsonObject);
                            // The child's ID is the QuestionID and the parent's ID is the TitleID.
                            // The entry's score is this child's score alone, while StuScore keeps
                            // the running title sum.
                            JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, QuestionID, TitleID, score_evaluate, CategoryID, questionType);
                            jsonArrayStuAnswers.add(stuAnswer);
                            StuScore += score_evaluate;
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                    // Type 2 has type 1's per-child shape but sends no Answer field, only the
                    // audio path and the sequence number.
                    case 2:
                        OralTrainQuestion2Bean oralTrainQuestion2Bean = (OralTrainQuestion2Bean) object;
                        TitleID = oralTrainQuestion2Bean.getParent().getId();
                        TitleName = oralTrainQuestion2Bean.getParent().getTitle();
                        titleListJsonObject.addProperty("TitleID", TitleID);
                        titleListJsonObject.addProperty("TitleName", TitleName);
                        StuScore = 0;//总分
                        for (OralTrainQuestion2Bean.Childlist childlist : oralTrainQuestion2Bean.getChildlist()) {
                            JsonArray answerListJsonArray = new JsonArray();
                            JsonObject answerListJsonObject = new JsonObject();
                            int QuestionID = childlist.getId();
                            float score_evaluate = childlist.getScore_evaluate();
                            String sound_url = childlist.getSound_url();
                            int Sort = childlist.getSeq();
                            answerListJsonObject.addProperty("IsRight", 2);
                            answerListJsonObject.addProperty("StrAnswer", sound_url);//音频路径
                            answerListJsonObject.addProperty("Sort", Sort);//同一試題序号
                            answerListJsonArray.add(answerListJsonObject);
                            JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, QuestionID, TitleID, score_evaluate, CategoryID, questionType);
                            jsonArrayStuAnswers.add(stuAnswer);
                            StuScore += score_evaluate;
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;

                    // Type 3 has no children, so the parent title is answered as a whole. Its own
                    // score becomes the title score, and one entry is sent with the title ID as
                    // both QuestionID and TitleID.
                    case 3:
                        OralTrainQuestion3Bean oralTrainQuestion3Bean = (OralTrainQuestion3Bean) object;
                        TitleID = oralTrainQuestion3Bean.getParent().getId();
                        TitleName = oralTrainQuestion3Bean.getParent().getTitle();
                        titleListJsonObject.addProperty("TitleID", TitleID);
                        titleListJsonObject.addProperty("TitleName", TitleName);
                        StuScore = oralTrainQuestion3Bean.getParent().getScore_evaluate();//总分
                        {
                            JsonArray answerListJsonArray = new JsonArray();
                            JsonObject answerListJsonObject = new JsonObject();
                            String sound_url = oralTrainQuestion3Bean.getParent().getSound_url();
                            int Sort = oralTrainQuestion3Bean.getParent().getSeq();
                            answerListJsonObject.addProperty("IsRight", 2);
                            answerListJsonObject.addProperty("Answer", oralTrainQuestion3Bean.getParent().getEvaluate_answer());
                            answerListJsonObject.addProperty("StrAnswer", sound_url);//音频路径
                            answerListJsonObject.addProperty("Sort", Sort);//同一試題序号
                            answerListJsonArray.add(answerListJsonObject);
                            JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, TitleID, TitleID, StuScore, CategoryID, questionType);
                            jsonArrayStuAnswers.add(stuAnswer);
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                    // Type 4 repeats type 2: one entry per child, without the Answer field, and a
                    // title score summed over the children.
                    case 4:
                        OralTrainQuestion4Bean oralTrainQuestion4Bean = (OralTrainQuestion4Bean) object;
                        TitleID = oralTrainQuestion4Bean.getParent().getId();
                        TitleName = oralTrainQuestion4Bean.getParent().getTitle();
                        titleListJsonObject.addProperty("TitleID", TitleID);
                        titleListJsonObject.addProperty("TitleName", TitleName);
                        StuScore = 0;//总分
                        for (OralTrainQuestion4Bean.Childlist childlist : oralTrainQuestion4Bean.getChildlist()) {
                            JsonArray answerListJsonArray = new JsonArray();
                            JsonObject answerListJsonObject = new JsonObject();
                            int QuestionID = childlist.getId();
                            float score_evaluate = childlist.getScore_evaluate();
                            String sound_url = childlist.getSound_url();
                            int Sort = childlist.getSeq();
                            answerListJsonObject.addProperty("IsRight", 2);
                            answerListJsonObject.addProperty("StrAnswer", sound_url);//音频路径
                            answerListJsonObject.addProperty("Sort", Sort);//同一試題序号
                            answerListJsonArray.add(answerListJsonObject);
                            JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, QuestionID, TitleID, score_evaluate, CategoryID, questionType);
                            jsonArrayStuAnswers.add(stuAnswer);
                            StuScore += score_evaluate;
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                    // Type 5 repeats type 2's per-child shape and its summed title score.
                    case 5:
                        OralTrainQuestion5Bean oralTrainQuestion5Bean = (OralTrainQuestion5Bean) object;
                        TitleID = oralTrainQuestion5Bean.getParent().getId();
                        TitleName = oralTrainQuestion5Bean.getParent().getTitle();
                        titleListJsonObject.addProperty("TitleID", TitleID);
                        titleListJsonObject.addProperty("TitleName", TitleName);
                        StuScore = 0;//总分
                        for (OralTrainQuestion5Bean.Childlist childlist : oralTrainQuestion5Bean.getChildlist()) {
                            JsonArray answerListJsonArray = new JsonArray();
                            JsonObject answerListJsonObject = new JsonObject();
                            int QuestionID = childlist.getId();
                            float score_evaluate = childlist.getScore_evaluate();
                            String sound_url = childlist.getSound_url();
                            int Sort = childlist.getSeq();
                            answerListJsonObject.addProperty("IsRight", 2);
                            answerListJsonObject.addProperty("StrAnswer", sound_url);//音频路径
                            answerListJsonObject.addProperty("Sort", Sort);//同一試題序号
                            answerListJsonArray.add(answerListJsonObject);
                            JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, QuestionID, TitleID, score_evaluate, CategoryID, questionType);
                            jsonArrayStuAnswers.add(stuAnswer);
                            StuScore += score_evaluate;
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                    // Type 6 is type 3 without the Answer field: a single whole-title entry scored
                    // with the parent's own score.
                    case 6:
                        OralTrainQuestion6Bean oralTrainQuestion6Bean = (OralTrainQuestion6Bean) object;
                        TitleID = oralTrainQuestion6Bean.getParent().getId();
                        TitleName = oralTrainQuestion6Bean.getParent().getTitle();
                        titleListJsonObject.addProperty("TitleID", TitleID);
                        titleListJsonObject.addProperty("TitleName", TitleName);
                        StuScore = oralTrainQuestion6Bean.getParent().getScore_evaluate();//总分
                        {
                            JsonArray answerListJsonArray = new JsonArray();
                            JsonObject answerListJsonObject = new JsonObject();
                            String sound_url = oralTrainQuestion6Bean.getParent().getSound_url();
                            int Sort = oralTrainQuestion6Bean.getParent().getSeq();
                            answerListJsonObject.addProperty("IsRight", 2);
                            answerListJsonObject.addProperty("StrAnswer", sound_url);//音频路径
                            answerListJsonObject.addProperty("Sort", Sort);//同一試題序号
                            answerListJsonArray.add(answerListJsonObject);
                            JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, TitleID, TitleID, StuScore, CategoryID, questionType);
                            jsonArrayStuAnswers.add(stuAnswer);
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                    // Type 7 is a composite. For each detail, the children become entries nested
                    // under one parent entry made by setNewStuAnswersObject, whose score is the
                    // sum of its children. The title score sums those parent scores.
                    case 7:
                        OralTrainQuestion7Bean oralTrainQuestion7Bean = (OralTrainQuestion7Bean) object;
                        StuScore = 0;//总分
                        {
                            for (OralTrainQuestion7Bean.Details details : oralTrainQuestion7Bean.getDetails()) {
                                JsonArray answerListParentJsonArray = new JsonArray();
                                float score_evaluateParent = 0;
                                // For example, a detail whose children score 2 and 3 gives
                                // score_evaluateParent 5, and two such details give a StuScore of
                                // 10.
                                for (OralTrainQuestion7Bean.Childlist childlist : details.getParent().getChildlist()) {
                                    float score_evaluate = childlist.getScore_evaluate();
                                    score_evaluateParent += score_evaluate;
                                    JsonArray answerListJsonArray = new JsonArray();
                                    JsonObject answerListJsonObject = new JsonObject();
                                    answerListJsonObject.addProperty("IsRight", 2);
                                    answerListJsonObject.addProperty("StrAnswer", childlist.getSound_url());//音频路径
                                    answerListJsonObject.addProperty("Answer", childlist.getEvaluate_answer());
                                    answerListJsonObject.addProperty("Sort", childlist.getSeq());//同一試題序号
                                    answerListJsonArray.add(answerListJsonObject);
                                    int QuestionID = childlist.getId();
                                    // Child entries use the detail parent's ID as TitleID, while
                                    // the parent entry uses the whole question's ID. That gives
                                    // three levels of IDs: question, detail and child.
                                    int TitleIDS = details.getParent().getId();
                                    JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, QuestionID, TitleIDS, score_evaluate, CategoryID, questionType);
                                    // Child entries go only into the nested array, not straight
                                    // into StuAnswers, so each appears once, under its parent.
                                    answerListParentJsonArray.add(stuAnswer);
                                }

                                int QuestionID = details.getParent().getId();
                                int TitleIDS = oralTrainQuestion7Bean.getId();
                                JsonObject stuAnswerParent = setNewStuAnswersObject(new JsonObject(), answerListParentJsonArray, QuestionID, TitleIDS, score_evaluateParent, CategoryID, questionType);
                                jsonArrayStuAnswers.add(stuAnswerParent);
                                StuScore += score_evaluateParent;
                            }

                            // For the composite types, the title ID and name come from the
                            // question bean itself rather than from a parent. They are set after
                            // the loop, which never reads them.
                            TitleID = oralTrainQuestion7Bean.getId();
                            TitleName = oralTrainQuestion7Bean.getTitle();
                            titleListJsonObject.addProperty("TitleID", TitleID);
                            titleListJsonObject.addProperty("TitleName", TitleName);
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                    // Type 8 treats each detail's parent as a single answerable item. It sends one
                    // flat entry per detail, including Answer, with the question's ID as TitleID,
                    // and the title score sums the detail scores.
                    case 8:
                        OralTrainQuestion8Bean oralTrainQuestion8Bean = (OralTrainQuestion8Bean) object;
                        StuScore = 0;//总分
                        {
                            for (OralTrainQuestion8Bean.Details details : oralTrainQuestion8Bean.getDetails()) {
                                JsonArray answerListJsonArray = new JsonArray();
                                JsonObject answerListJsonObject = new JsonObject();
                                answerListJsonObject.addProperty("IsRight", 2);
                                answerListJsonObject.addProperty("Answer", details.getParent().getEvaluate_answer());
                                answerListJsonObject.addProperty("StrAnswer", details.getParent().getSound_url());//音频路径
                                answerListJsonObject.addProperty("Sort", details.getParent().getSeq());//同一試題序号
                                answerListJsonArray.add(answerListJsonObject);
                                float score_evaluate = details.getParent().getScore_evaluate();
                                int QuestionID = details.getParent().getId();
                                int TitleIDS = oralTrainQuestion8Bean.getId();
                                JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, QuestionID, TitleIDS, score_evaluate, CategoryID, questionType);
                                jsonArrayStuAnswers.add(stuAnswer);
                                StuScore += score_evaluate;
                            }
                            TitleID = oralTrainQuestion8Bean.getId();
                            TitleName = oralTrainQuestion8Bean.getTitle();
                            titleListJsonObject.addProperty("TitleID", TitleID);
                            titleListJsonObject.addProperty("TitleName", TitleName);
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                    // Type 9 has type 7's nesting, but its child answers carry no Answer field.
                    case 9:
                        OralTrainQuestion9Bean oralTrainQuestion9Bean = (OralTrainQuestion9Bean) object;
                        StuScore = 0;//复合题总分
                        {
                            for (OralTrainQuestion9Bean.Details details : oralTrainQuestion9Bean.getDetails()) {
                                JsonArray answerListParentJsonArray = new JsonArray();
                                float score_evaluateParent = 0;
                                for (OralTrainQuestion9Bean.Childlist childlist : details.getParent().getChildlist()) {
                                    float score_evaluate = childlist.getScore_evaluate();
                                    score_evaluateParent += score_evaluate;
                                    JsonArray answerListJsonArray = new JsonArray();
                                    JsonObject answerListJsonObject = new JsonObject();
                                    answerListJsonObject.addProperty("IsRight", 2);
                                    answerListJsonObject.addProperty("StrAnswer", childlist.getSound_url());//音频路径
                                    answerListJsonObject.addProperty("Sort", childlist.getSeq());//同一試題序号
                                    answerListJsonArray.add(answerListJsonObject);
                                    int QuestionID = childlist.getId();
                                    int TitleIDS = details.getParent().getId();
                                    JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, QuestionID, TitleIDS, score_evaluate, CategoryID, questionType);
                                    answerListParentJsonArray.add(stuAnswer);
                                }

                                int QuestionID = details.getParent().getId();
                                int TitleIDS = oralTrainQuestion9Bean.getId();
                                JsonObject stuAnswerParent = setNewStuAnswersObject(new JsonObject(), answerListParentJsonArray, QuestionID, TitleIDS, score_evaluateParent, CategoryID, questionType);
                                jsonArrayStuAnswers.add(stuAnswerParent);
                                StuScore += score_evaluateParent;
                            }
                            TitleID = oralTrainQuestion9Bean.getId();
                            TitleName = oralTrainQuestion9Bean.getTitle();
                            titleListJsonObject.addProperty("TitleID", TitleID);
                            titleListJsonObject.addProperty("TitleName", TitleName);
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                    // Type 10 is type 8 without the Answer field: one flat entry per detail, with
                    // the detail scores summed into the title score.
                    case 10:
                        OralTrainQuestion10Bean oralTrainQuestion10Bean = (OralTrainQuestion10Bean) object;
                        StuScore = 0;//总分
                        {
                            for (OralTrainQuestion10Bean.Details details : oralTrainQuestion10Bean.getDetails()) {
                                float score_evaluate = details.getParent().getScore_evaluate();
                                JsonArray answerListJsonArray = new JsonArray();
                                JsonObject answerListJsonObject = new JsonObject();
                                answerListJsonObject.addProperty("IsRight", 2);
                                answerListJsonObject.addProperty("StrAnswer", details.getParent().getSound_url());//音频路径
                                answerListJsonObject.addProperty("Sort", details.getParent().getSeq());//同一試題序号
                                answerListJsonArray.add(answerListJsonObject);
                                int QuestionID = details.getParent().getId();
                                int TitleIDS = oralTrainQuestion10Bean.getId();
                                JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, QuestionID, TitleIDS, score_evaluate, CategoryID, questionType);
                                jsonArrayStuAnswers.add(stuAnswer);
                                StuScore += score_evaluate;
                            }
                            TitleID = oralTrainQuestion10Bean.getId();
                            TitleName = oralTrainQuestion10Bean.getTitle();
                            titleListJsonObject.addProperty("TitleID", TitleID);
                            titleListJsonObject.addProperty("TitleName", TitleName);
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                    // Type 11 repeats type 9's nesting and fields unchanged.
                    case 11:
                        OralTrainQuestion11Bean oralTrainQuestion11Bean = (OralTrainQuestion11Bean) object;
                        StuScore = 0;//复合题总分
                        {
                            for (OralTrainQuestion11Bean.Details details : oralTrainQuestion11Bean.getDetails()) {
                                JsonArray answerListParentJsonArray = new JsonArray();
                                float score_evaluateParent = 0;
                                for (OralTrainQuestion11Bean.Childlist childlist : details.getParent().getChildlist()) {
                                    float score_evaluate = childlist.getScore_evaluate();
                                    score_evaluateParent += score_evaluate;
                                    JsonArray answerListJsonArray = new JsonArray();
                                    JsonObject answerListJsonObject = new JsonObject();
                                    answerListJsonObject.addProperty("IsRight", 2);
                                    answerListJsonObject.addProperty("StrAnswer", childlist.getSound_url());//音频路径
                                    answerListJsonObject.addProperty("Sort", childlist.getSeq());//同一試題序号
                                    answerListJsonArray.add(answerListJsonObject);
                                    int QuestionID = childlist.getId();
                                    int TitleIDS = details.getParent().getId();
                                    JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, QuestionID, TitleIDS, score_evaluate, CategoryID, questionType);
                                    answerListParentJsonArray.add(stuAnswer);
                                }

                                int QuestionID = details.getParent().getId();
                                int TitleIDS = oralTrainQuestion11Bean.getId();
                                JsonObject stuAnswerParent = setNewStuAnswersObject(new JsonObject(), answerListParentJsonArray, QuestionID, TitleIDS, score_evaluateParent, CategoryID, questionType);
                                jsonArrayStuAnswers.add(stuAnswerParent);
                                StuScore += score_evaluateParent;
                            }
                            TitleID = oralTrainQuestion11Bean.getId();
                            TitleName = oralTrainQuestion11Bean.getTitle();
                            titleListJsonObject.addProperty("TitleID", TitleID);
                            titleListJsonObject.addProperty("TitleName", TitleName);
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                    // Type 12 also repeats type 9: nested child entries without Answer, and parent
                    // scores summed into the title score.
                    case 12:
                        OralTrainQuestion12Bean oralTrainQuestion12Bean = (OralTrainQuestion12Bean) object;
                        StuScore = 0;//复合题总分
                        {
                            for (OralTrainQuestion12Bean.Details details : oralTrainQuestion12Bean.getDetails()) {
                                JsonArray answerListParentJsonArray = new JsonArray();
                                float score_evaluateParent = 0;
                                for (OralTrainQuestion12Bean.Childlist childlist : details.getParent().getChildlist()) {
                                    float score_evaluate = childlist.getScore_evaluate();
                                    score_evaluateParent += score_evaluate;
                                    JsonArray answerListJsonArray = new JsonArray();
                                    JsonObject answerListJsonObject = new JsonObject();
                                    answerListJsonObject.addProperty("IsRight", 2);
                                    answerListJsonObject.addProperty("StrAnswer", childlist.getSound_url());//音频路径
                                    answerListJsonObject.addProperty("Sort", childlist.getSeq());//同一試題序号
                                    answerListJsonArray.add(answerListJsonObject);
                                    int QuestionID = childlist.getId();
                                    int TitleIDS = details.getParent().getId();
                                    JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, QuestionID, TitleIDS, score_evaluate, CategoryID, questionType);
                                    answerListParentJsonArray.add(stuAnswer);
                                }

                                int QuestionID = details.getParent().getId();
                                int TitleIDS = oralTrainQuestion12Bean.getId();
                                JsonObject stuAnswerParent = setNewStuAnswersObject(new JsonObject(), answerListParentJsonArray, QuestionID, TitleIDS, score_evaluateParent, CategoryID, questionType);
                                jsonArrayStuAnswers.add(stuAnswerParent);
                                StuScore += score_evaluateParent;
                            }
                            TitleID = oralTrainQuestion12Bean.getId();
                            TitleName = oralTrainQuestion12Bean.getTitle();
                            titleListJsonObject.addProperty("TitleID", TitleID);
                            titleListJsonObject.addProperty("TitleName", TitleName);
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                    // Type 13 nests like type 7 and includes Answer, but it builds an answer only
                    // for a child whose audio path is not empty.
                    case 13:
                        OralTrainQuestion13Bean oralTrainQuestion13Bean = (OralTrainQuestion13Bean) object;
                        StuScore = 0;//复合题总分
                        {
                            for (OralTrainQuestion13Bean.Details details : oralTrainQuestion13Bean.getDetails()) {
                                JsonArray answerListParentJsonArray = new JsonArray();
                                float score_evaluateParent = 0;
                                for (OralTrainQuestion13Bean.Childlist childlist : details.getParent().getChildlist()) {
                                    float score_evaluate = childlist.getScore_evaluate();
                                    score_evaluateParent += score_evaluate;
                                    JsonArray answerListJsonArray = new JsonArray();
                                    // A child without audio still gets an entry with an empty
                                    // AnswerList, and its score still counts toward the parent and
                                    // title totals. For example, children scoring 2 with audio and
                                    // 0 without give a parent score of 2 and two child entries,
                                    // one of them with no answer.
                                    if (!StringUtils.isEmpty(childlist.getSound_url())) {//有语音
                                        JsonObject answerListJsonObject = new JsonObject();
                                        answerListJsonObject.addProperty("IsRight", 2);
                                        answerListJsonObject.addProperty("Answer", childlist.getEvaluate_answer());
                                        answerListJsonObject.addProperty("StrAnswer", childlist.getSound_url());//音频路径
                                        answerListJsonObject.addProperty("Sort", childlist.getSeq());//同一試題序号
                                        answerListJsonArray.add(answerListJsonObject);
                                    }
                                    int QuestionID = childlist.getId();
                                    int TitleIDS = details.getParent().getId();
                                    JsonObject stuAnswer = setStuAnswersObject(new JsonObject(), answerListJsonArray, QuestionID, TitleIDS, score_evaluate, CategoryID, questionType);
                                    answerListParentJsonArray.add(stuAnswer);
                                }

                                int QuestionID = details.getParent().getId();
                                int TitleIDS = oralTrainQuestion13Bean.getId();
                                JsonObject stuAnswerParent = setNewStuAnswersObject(new JsonObject(), answerListParentJsonArray, QuestionID, TitleIDS, score_evaluateParent, CategoryID, questionType);
                                jsonArrayStuAnswers.add(stuAnswerParent);
                                StuScore += score_evaluateParent;
                            }
                            TitleID = oralTrainQuestion13Bean.getId();
                            TitleName = oralTrainQuestion13Bean.getTitle();
                            titleListJsonObject.addProperty("TitleID", TitleID);
                            titleListJsonObject.addProperty("TitleName", TitleName);
                        }
                        titleListJsonObject.addProperty("StuScore", StuScore);//总分
                        lastScore += StuScore;
                        break;
                }

                // Runs once per exercise and adds the same array under the same key each time. The
                // body holds the array object itself, so entries added by later exercises still
                // appear in the one StuAnswers member.
                subObject.add("StuAnswers", jsonArrayStuAnswers);
                // Added after the switch, so every title entry carries QuestionType, even when the
                // type matched no case.
                titleListJsonObject.addProperty("QuestionType", questionType);
                titleListJsonArray.add(titleListJsonObject);
            }
        }
        jsonObjectStuCategory.add("TitleList", titleListJsonArray);
        // Added after TitleList; it equals the sum of the StuScore values placed in TitleList.
        jsonObjectStuCategory.addProperty("LastScore", lastScore);
        subObject.add("StuCategory", jsonObjectStuCategory);
        // String result type, so the server's reply reaches the listener as raw text.
        testNetEntity.setType(new TypeToken<String>() {
        }.getType());
        testNetEntity.setData(subObject);
        // Shows the loading dialog while submitting, and reports the outcome through onSuccess or
        // onFailed.
        new TestNetRecevier(currentActivity, testNetEntity).setShowDialog(true).setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false).setListener(this).run();
    }

    //封装提交做题内层
    private JsonObject setStuAnswersObject(JsonObject jsonObject, JsonArray answerListJsonArray, int QuestionID, int TitleID, float StuScore, int CategoryID, int questionType) {
        // Fills the passed object in place and returns that same object, so callers pass a fresh
        // JsonObject each time. Reusing one would overwrite earlier values, because addProperty
        // replaces a member with the same name.
        jsonObject.add("AnswerList", answerListJsonArray);
        jsonObject.addProperty("QuestionID", QuestionID);//单个小题ID
        jsonObject.addProperty("TitleID", TitleID);//组合题ID 等于QuestionID 则说明是单题
        jsonObject.addProperty("StuScore", StuScore);//单个小题分数
        jsonObject.addProperty("CategoryID", CategoryID);//试卷Id
        jsonObject.addProperty("QuestionType", questionType);//类型int
        jsonObject.addProperty("IsRight", 2);
        // The UserID is whoever iUser() returns at the moment of the call, not the UserID argument
        // of any request method.
        jsonObject.addProperty("UserID", iUser().getUserID());
        return jsonObject;
    }

    //封装提交做题复合题内层
    private JsonObject setNewStuAnswersObject(JsonObject jsonObject, JsonArray answerListJsonArray, int QuestionID, int TitleID, float StuScore, int CategoryID, int questionType) {
        // Sets the same fields as setStuAnswersObject, except the answers go under Children
        // instead of AnswerList. Children holds the nested child entries, and the score passed in
        // is their summed score.
        jsonObject.add("Children", answerListJsonArray);
        jsonObject.addProperty("QuestionID", QuestionID);//复合题ID
        jsonObject.addProperty("TitleID", TitleID);
        jsonObject.addProperty("StuScore", StuScore);//复合题分数
        jsonObject.addProperty("CategoryID", CategoryID);//试卷Id
        jsonObject.addProperty("QuestionType", questionType);//类型int
        jsonObject.addProperty("IsRight", 2);
        jsonObject.addProperty("UserID", iUser().getUserID());
        return jsonObject;
    }

}
