/*
 * Groups per-question answer records into "big question" summaries, saves each summary to the
 * local database, builds and conditionally posts a submission report, and derives an average score
 * and a total time for report screens. handleHomeWorkBean collects the group IDs, stores them in
 * the shared Session under "bigQuestionIDList" and "bigQuestionNum", and calls handleParentBean
 * once for each group that has answered sub-questions; that call appends a summary bean to the
 * output list. getSumSore and getSumSpendTimes read that Session list and skip those groups in the
 * question loop, so their results depend on whether handleHomeWorkBean ran earlier.
 * AndroidUploadStuAnswerList turns the beans whose isDone is "0" into report entries and either
 * posts them or signals the activity with message 1991, depending on a best total kept in storage.
 */
package com.king.sysclearning.english.sunnytask.assignment.logic;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.king.sysclearning.english.sunnytask.assignment.EndTaskCommonActivity;
import com.king.sysclearning.english.sunnytask.assignment.EndTaskDetailActivity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsEntity;
import com.king.sysclearning.english.sunnytask.assignment.net.AssignmentConstant;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.ReadRecord;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.Session;
import com.zalrino.sunnytask.utils.StringUtils;
import com.zalrino.sunnytask.utils.TTHttpPostRequest;
import com.zalrino.sunnytask.widgets.MyHandler;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作业动作
 */
public class AssignmentQuestionAction {
    /**
     * The first pass builds distinct group keys in order of first appearance: the parent ID when
     * it is set, otherwise the bean's own question ID. The second pass gathers the answered beans
     * of each group and then adds that group's summary. Example: beans A and B under parent P plus
     * C with no parent give keys [P, C], and the output is A, B, summary P, C. Beans with a null
     * student answer are left out, and an empty input returns an empty list after storing 0 and an
     * empty key list.
     */
    public static List<UploadHomeworkBean> handleHomeWorkBean(
            Context context,
            ArrayList<Question> SortquestionList,
            List<UploadHomeworkBean> uploadHomeworkList
    ) {
        List<UploadHomeworkBean> uploadHomeworkBeenList = new ArrayList<>();
        List<UploadHomeworkBean> homeworkList = new ArrayList<>();
        List<String> questionIds = new ArrayList<>();
        for (int i = 0; i < uploadHomeworkList.size(); i++) {
            if (!questionIds.contains(uploadHomeworkList.get(i).getParentID()) && !StringUtils.isEmpty(uploadHomeworkList.get(i).getParentID())) {
                questionIds.add(uploadHomeworkList.get(i).getParentID());
            } else if (StringUtils.isEmpty(uploadHomeworkList.get(i).getParentID()) && !questionIds.contains(uploadHomeworkList.get(i).getQuestionID())) {
                questionIds.add(uploadHomeworkList.get(i).getQuestionID());
            }
        }
        // These Session entries are what getSumSore and getSumSpendTimes use to skip groups
        // already counted from local history.
        Session.getSession().put("bigQuestionNum",questionIds.size());
        Session.getSession().put("bigQuestionIDList",questionIds);
        for (int i = 0; i < questionIds.size(); i++) {
            for (int j = 0; j < uploadHomeworkList.size(); j++) {
                if (questionIds.get(i).equals(uploadHomeworkList.get(j).getParentID()) && uploadHomeworkList.get(j).getStuAnswer() != null) {
                    uploadHomeworkBeenList.add(uploadHomeworkList.get(j));
                    homeworkList.add(uploadHomeworkList.get(j));
                } else if (StringUtils.isEmpty(uploadHomeworkList.get(j).getParentID()) && questionIds.get(i).equals(uploadHomeworkList.get(j).getQuestionID()) && uploadHomeworkList.get(j).getStuAnswer() != null) {
                    uploadHomeworkBeenList.add(uploadHomeworkList.get(j));
                }
                // The summary is built only once per group, after the inner loop has seen every
                // bean. handleParentBean clears homeworkList (the same list object), so the next
                // group starts empty.
                if (j == uploadHomeworkList.size() - 1) {
                    if (homeworkList.size() != 0) {
                        handleParentBean(context, SortquestionList, homeworkList, questionIds.get(i), uploadHomeworkBeenList);
                    }
                }
            }
        }
        return uploadHomeworkBeenList;
    }
    /**
     * Fills in answered siblings missing from homeworkList, then folds the whole group into one
     * UploadHomeworkBean. That bean is stored through DataBaseUtil and appended to
     * uploadHomeworkList, which is the caller's output list.
     */
    private static void handleParentBean(
            Context context,
            ArrayList<Question> SortquestionList,
            List<UploadHomeworkBean> homeworkList,
            String parentID,
            List<UploadHomeworkBean> uploadHomeworkList
    ) {
        //存储HomeWorkBean中的QuestionID
        List<String> questionIDs = new ArrayList<>();
        for (int i = 0; i < homeworkList.size(); i++) {
            questionIDs.add(homeworkList.get(i).getQuestionID());
        }
        //补充homeworkList中缺少的、已有作答记录的同一大题下的小题
        for (int i = 0; i < SortquestionList.size(); i++) {
            Question question = SortquestionList.get(i);
            // A sibling is added only if it is under the same parent, is not already present, and
            // has an answer. getNoNullUploadHomeworkBean converts it into an upload bean.
            if (parentID.equals(question.getParentID())) {
                if (!questionIDs.contains(question.getQuestionID()) && question.getStuAnswer() != null) {
                    homeworkList.add(UploadHomeworkBean.getNoNullUploadHomeworkBean(question));
                }
            }
        }
        //汇总生成大题记录
        UploadHomeworkBean homeworkBean = new UploadHomeworkBean(parentID, "", "", "0", "0", 0, "");
        // Marks the summary as unsaved. handleUploadList and AndroidUploadStuAnswerList treat
        // isDone "0" as pending.
        homeworkBean.setIsDone("0");
        float spendTime = 0;
        int trueCount = 0;
        for (int i = 0; i < homeworkList.size(); i++) {
            //用时为0的小题按1计
            if (Float.parseFloat(homeworkList.get(i).getSpendTime()) == 0) {
                spendTime = spendTime + Float.parseFloat(homeworkList.get(i).getSpendTime()) + 1;
            } else {
                spendTime += Float.parseFloat(homeworkList.get(i).getSpendTime());
            }
            //统计答对的小题数
            if (homeworkList.get(i).getIsRight() == 1) {
                trueCount++;
            }
            // Everything below needs the full totals, so it runs only on the last item of the
            // group.
            if (i == homeworkList.size() - 1) {
                homeworkBean.setSpendTime(spendTime + "");
                int totalMinQuestionCount = 1;
                // Takes MinQueCount from the first question in SortquestionList that is either the
                // top-level question with this ID or any child of it, so a child met first
                // supplies the value. If nothing matches, the count stays 1.
                for (int j = 0; j < SortquestionList.size(); j++) {
                    Question question = SortquestionList.get(j);
                    //这里找大题的用途是为了获取MinquestionCount,也就是大题的最少做题量
                    if ((StringUtils.isEmpty(question.getParentID()) && parentID.equals(question.getQuestionID()))
                            || parentID.equals(question.getParentID())) {
                        totalMinQuestionCount = question.getMinQueCount();
                        break;
                    } else {
                        totalMinQuestionCount = 1;
                    }
                }
                // The branch depends only on the first item's score and model. If that score is
                // -1, the summary score is "-1". For M1, M28 and M2, the sub-scores are summed and
                // integer-divided by the minimum count: 80 + 90 + 70 with a minimum of 3 gives 80.
                // Any other model scores the percentage correct: 2 right with a minimum of 3 gives
                // 100 * 2 / 3 = 66, and reaching or exceeding the minimum gives 100.
                if (Integer.parseInt(homeworkList.get(0).getStuScore()) != -1) {
                    if ("M1".equals(homeworkList.get(0).getQuestionModel()) || "M28".equals(homeworkList.get(0).getQuestionModel())) {
                        int score = 0;
                        for (int j = 0; j < homeworkList.size(); j++) {
                            score += Integer.parseInt(homeworkList.get(j).getStuScore());
                        }
                        homeworkBean.setStuScore(score / totalMinQuestionCount + "");
                    }
                    else if ("M2".equals(homeworkList.get(0).getQuestionModel())) {
                        //这里是获取平均分
                        int score = 0;
                        for (int j = 0; j < homeworkList.size(); j++) {
                            score += Integer.parseInt(homeworkList.get(j).getStuScore());
                        }
                        homeworkBean.setStuScore(score / totalMinQuestionCount + "");
                    } else {
                        //判断某个大题的正确个数是否大于他的最少做题量，表示全部做对
                        if (trueCount > totalMinQuestionCount) {
                            homeworkBean.setStuScore("100");
                        } else {
                            int score = 100 * trueCount / totalMinQuestionCount;
                            homeworkBean.setStuScore(score + "");
                        }
                    }
                } else {
                    homeworkBean.setStuScore("-1");
                }
                // M2 counts as right at a score of 60 or more. Otherwise, and also for M2 below 60
                // (including -1), the group is right when trueCount reaches the minimum. If
                // neither holds, isRight keeps the value the constructor set.
                if("M2".equals(homeworkList.get(0).getQuestionModel()) && Integer.parseInt(homeworkBean.getStuScore())>=60){
                    homeworkBean.setIsRight(1);
                }else if (trueCount >= totalMinQuestionCount) {
                    homeworkBean.setIsRight(1);
                }
                // Copies the summary into a database entity, adding the current user ID and the
                // "taskID" value read from module storage.
                HomeworkEntity bean = new HomeworkEntity();

                bean.setAnswerDate(homeworkBean.getAnswerDate());
                bean.setIsRight(homeworkBean.getIsRight());
                bean.setIsSave(homeworkBean.getIsDone());
                bean.setParentID(homeworkBean.getParentID());
                bean.setQuestionID(homeworkBean.getQuestionID());
                bean.setQuestionModel(homeworkBean.getQuestionModel());
                bean.setRound(homeworkBean.getRound() + "");
                bean.setSpendTime(homeworkBean.getSpendTime());
                bean.setStuAnswer(homeworkBean.getStuAnswer());
                bean.setStuScore(homeworkBean.getStuScore());
                bean.setStudentID(AssignmentModuleService.getInstance().iUser().getUserID());
                bean.setTaskID(AssignmentModuleService.getInstance().iStorage().sharePreGet("taskID"));

                DataBaseUtil.insertQuestionBean(context, bean);

                // Appending to the caller's list here is how the summary reaches
                // handleHomeWorkBean's return value.
                uploadHomeworkList.add(homeworkBean);
                homeworkList.clear();
            }
        }

    }
//这里是检查是否有未保存的作答记录或阅读记录
    public static Boolean handleUploadList(
            List<UploadHomeworkBean> homeWorkList,
            List<ReadRecord> readRecordsList
    ) {
        // Returns true as soon as any homework bean has isDone "0" or any read record has isSave
        // 0. Null or empty lists contribute nothing, so two null lists give false.
        Boolean isDone=false;
        if (homeWorkList!=null&&homeWorkList.size()!=0){
            for (int i=0;i<homeWorkList.size();i++){
                if ("0".equals(homeWorkList.get(i).getIsDone())){
                    isDone=true;
                    break;
                }
            }
        }
        if (readRecordsList!=null&&readRecordsList.size()!=0){
            for (int i=0;i<readRecordsList.size();i++){
                if (readRecordsList.get(i).getIsSave()==0){
                    isDone=true;
                    break;
                }
            }
        }
        return isDone;
    }

    /**
     * Each unsaved bean that matches a question in SortquestionList becomes a report entry in
     * entity.QuestionList and a JSON item. The total sums only entries whose ParentID is not
     * exactly the empty string. Any exception inside, JSON errors included, ends in a toast, and
     * entries added before the failure stay in the entity.
     */
    public static void AndroidUploadStuAnswerList(
            ArrayList<Question> SortquestionList,
            EndAssignmentReportsEntity entity,
            List<UploadHomeworkBean> uploadHomeworkList,
            List<UploadHomeworkBean> uploadHomeworkBeenList,
            List<ReadRecord> readRecordList,
            MyHandler handler,
            Context context,
            EndTaskCommonActivity mActivity
    ) throws JSONException {
        try {
            JSONArray questionListAry = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            // With a null or empty list nothing happens: no entity fields change, no request is
            // sent and no message is raised.
            if(uploadHomeworkBeenList!=null&&uploadHomeworkBeenList.size()!=0){
                double total =0;

                for(int i=0;i<uploadHomeworkBeenList.size();i++){
                    JSONObject job = new JSONObject();
                    UploadHomeworkBean homeworkBean = uploadHomeworkBeenList.get(i);
                    if ("0".equals(homeworkBean.getIsDone())){
                        if (homeworkBean.getQuestionID().equals("3f9f7bfb-e17c-4894-a5e5-70d45fd1b3e3")){
                            searchQuestionTitle(SortquestionList,homeworkBean.getQuestionID()).toString();
                        }
                        // Result layout is [title, model, sort, score]. Beans with no matching
                        // question are skipped entirely.
                        String[] result = searchQuestionTitle(SortquestionList,homeworkBean.getQuestionID());
                        if (result==null) continue;
                        EndAssignmentReportsEntity.EndAssignmentReportQuestionList questionList = new EndAssignmentReportsEntity.EndAssignmentReportQuestionList();
                        entity.QuestionList.add(questionList);

                        questionList.QuestionID=homeworkBean.getQuestionID();
                        questionList.BestScore=homeworkBean.getStuScore();
                        questionList.BestAnswer=homeworkBean.getStuAnswer();
                        questionList.BestIsRight=homeworkBean.getIsRight();
                        questionList.ParentID=homeworkBean.getParentID();
                        questionList.QuestionModel=result[1];
                        questionList.QuestionTitle=result[0];
                        questionList.Sort= Integer.valueOf(result[2]);
                        questionList.QuestionScore=result[3];
                        // The answered score is replaced by the full value of the question or by
                        // "0". Example: QuestionScore "5" gives "5" when right and "0" when wrong,
                        // and that is what goes into the total and the JSON.
                        if (questionList.BestIsRight==1){
                            questionList.BestScore=questionList.QuestionScore;
                        }else {
                            questionList.BestScore="0";
                        }
                        //有ParentID就是小题,累加其得分
                        if(!"".equals(questionList.ParentID)){
                            String bestScore=""+questionList.BestScore;
                            total=total+Double.parseDouble(bestScore);
                        }

                        job.put("QuestionID", homeworkBean.getQuestionID());
                        job.put("ParentID", homeworkBean.getParentID());
                        job.put("Answer", homeworkBean.getStuAnswer());
                        job.put("Score", ""+questionList.BestScore);
                        job.put("IsRight", homeworkBean.getIsRight());
                        questionListAry.put(job);
                    }

                }

                // The storage key combines the entity class name, user ID and task ID, so each
                // user and task pair keeps its own best total.
                String reportsKey = EndAssignmentReportsEntity.class.getCanonicalName();
                //　最后总分数算完之后
                String totalString=""+total;
                String userID = AssignmentModuleService.getInstance().iUser().getUserID();
                String taskID=AssignmentModuleService.getInstance().iStorage().sharePreGet("taskID");
                String bestKey=reportsKey+"_" + userID+"_"+taskID+"_"+"BestTotalScore";
                String bestScore = AssignmentModuleService.getInstance().iStorage().sharePreGet(bestKey);
                Double bestDouble = null;
                // An empty or unparseable stored value leaves bestDouble null, which is treated as
                // no history.
                if (bestScore != null && !"".equals(bestScore)) {
                    try {
                        bestDouble = Double.parseDouble(bestScore);

                    } catch (Exception e) {
                        //解析失败则视为没有历史分数
                    }
                }
                //当前分数
                Double currentDouble=Double.parseDouble(totalString);
                //得到本次提交的总分
                entity.TotalScore = totalString;
                //得到本次提交时间
                entity.DoDate = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date());
                //如果没有历史分数或当前分数 > 历史分数, 记录最高分数并上传本次作答
                if(null == bestDouble || (currentDouble > bestDouble)){
                    // Saving and posting happen only when there is no history or the new total is
                    // strictly higher. Example: stored 40.0 and current 40.0 take the else branch.
                    // totalString comes from a double, so it reads like "12.0".
                    entity.BestTotalScore =totalString;
                    AssignmentModuleService.getInstance().iStorage().sharePreSave(bestKey, totalString);
                    jsonObject.put("UserID", userID);
                    jsonObject.put("CatalogID", taskID);
                    jsonObject.put("TotalScore", totalString);
                    jsonObject.put("AnswerList", questionListAry);
                    // The endpoint is the module's IP address followed by the UploadStuAnswerList
                    // path constant.
                    String testURL=AssignmentModuleService.getInstance().iResource().getModuleIpAddress()+ AssignmentConstant.UploadStuAnswerList;
                    Log.e("JSON", "AndroidUploadStuAnswerList: "+jsonObject.toString());
                    new TTHttpPostRequest(
                            mActivity,
                            testURL,
                            jsonObject,
                            true,true,
                            2);
                }else {
                    entity.BestTotalScore=""+bestDouble;
                    // The message is handed straight to the activity's handleMessage on the
                    // calling thread, not posted through a Handler queue.
                    Message message= Message.obtain();
                    message.what=1991;
                    mActivity.handleMessage(message);
                }

            }

        }catch (Exception e){
            ToastUtil.ToastString(mActivity,"作业计算出错");
        }

    }
    //根据题目ID查找题目的标题、题型、排序和分值
    private static String[] searchQuestionTitle(ArrayList<Question> mQuestionList, String questionID) {
        // A linear scan that returns the first question with this ID, or null when none matches.
        for (int i=0;i<mQuestionList.size();i++){
            Question question = mQuestionList.get(i);
            if (questionID.equals(question.getQuestionID())){
                String[] questionTitle=new String[4];
                questionTitle[0]=question.getQuestionTitle();
                questionTitle[1]=question.getQuestionModel();
                questionTitle[2]=question.getSort()+"";
                questionTitle[3]=question.Score+"";
                return  questionTitle;
            }
        }
        return null;
    }
    /**
     * Returns the average score per group as a string: "-1" if any counted score is -1, or null
     * when no group was found. Group IDs taken from the Session count toward the divisor, but
     * their scores come only from the local-history loop below.
     */
    public static String getSumSore(EndTaskCommonActivity activity){
        int sumScore = 0;
        List<UploadHomeworkBean> homeWorks = activity.uploadHomeworkList;
        ArrayList<Question> mQuestionList = activity.SortquestionList;
        ArrayList<String> quesIDs=new ArrayList<>();
        ArrayList<String> bigQuesIDs = (ArrayList<String>) Session.getSession().get("bigQuestionIDList");
        if (bigQuesIDs!=null){
            quesIDs.addAll(bigQuesIDs);
        }
        for (int i = 0; i <mQuestionList.size(); i++) {
            // The inner loops only break out of themselves after setting -1, so this check stops
            // the outer loop on the next pass.
            if ((sumScore==-1)){
                break;
            }
            Question question = mQuestionList.get(i);
            if (StringUtils.isEmpty(question.getParentID())) {
                if (quesIDs.contains(question.getQuestionID())){
                    continue;
                }
                quesIDs.add(question.getQuestionID());
                // A top-level question with no answer of its own is scored from its small
                // questions. Only answers that are right and not -1 count. For M2 the result is
                // sum / number of small questions: 80 and 90 right out of 3 gives 56. Other models
                // give 100 * right / count, so 2 of 3 gives 66.
                if (question.getStuAnswer()==null){
                    //大题没有作答记录时按其小题计算
                    int countScore = 0;
                    int countIsRight=0;
                    for (int j=0;j<question.getSmallQuestions().size();j++){

                        Question smallQuestion=question.getSmallQuestions().get(j);
                        if (smallQuestion.getStuAnswer()==null){
                            //小题未作答,不计分
                        }
                        else if ((Integer.parseInt(smallQuestion.getStuAnswer().getStuScore()) != -1)&&(smallQuestion.getStuAnswer().getIsRight() == 1)){
                            countScore=countScore+Integer.parseInt(smallQuestion.getStuAnswer().getStuScore());
                            countIsRight++;
                        }
                        else if(Integer.parseInt(smallQuestion.getStuAnswer().getStuScore()) == -1){
                            sumScore=-1;
                            break;
                        }

                        // Adds to the total only when the loop reaches the last small question
                        // without breaking. A question with no small questions adds nothing.
                        if (j==question.getSmallQuestions().size()-1){
                            if (question.getQuestionModel().equals("M2") ){
                                sumScore=sumScore+countScore/(question.getSmallQuestions().size());
                            }else if (countIsRight!=0){
                                sumScore=sumScore+100*countIsRight/(question.getSmallQuestions().size());
                            }
                        }
                    }
                    continue;
                }
                //得分为-1时总分记为-1
                if ((Integer.parseInt(question.getStuAnswer().getStuScore()) == -1)) {
                    sumScore = -1;
                    break;
                } else {
                    sumScore = sumScore+Integer.parseInt(question.getStuAnswer().getStuScore());
                }
            } else {
                //有ParentID就是小题,相当于count加总数/小题数
                if (quesIDs.contains(question.getParentID())) {
                    continue;
                }
                quesIDs.add(question.getParentID());
                int countScore = 0;
                int countIsRight = 0;
                int ParentIDCount = 0;
                for (int index = 0; index < mQuestionList.size(); index++) {
                    Question question2 = mQuestionList.get(index);
                    if (question2.getParentID().equals(question.getParentID())) {
                        ParentIDCount++;
                        if (question2.getStuAnswer() == null) {
                            //题目未做,不计分
                        } else if (!"M1".equals(question.getQuestionModel())){
                            if ((Integer.parseInt(question2.getStuAnswer().getStuScore()) != -1)&&(question2.getStuAnswer().getIsRight() == 1)) {
                                countIsRight++;
                            }else if (Integer.parseInt(question2.getStuAnswer().getStuScore()) != -1){
                            }
                            else {
                                sumScore=-1;
                                break;
                            }
                        }else {
                            countScore=countScore+Integer.parseInt(question2.getStuAnswer().getStuScore());
                        }
                    }

                }

                // Skipped after a -1, so the marker is not overwritten by a partial sum.
                if (ParentIDCount != 0 && sumScore != -1) {
                    if ("M1".equals(question.getQuestionModel())){
                        sumScore = sumScore+countScore / ParentIDCount;
                    }else {
                        sumScore = sumScore+100 * countIsRight / ParentIDCount;
                    }
                }
            }

        }

        //计算本地历史记录总分
        if (sumScore!=-1&&homeWorks!=null&&homeWorks.size()!=0){
            // Adds scores from the activity's uploadHomeworkList for beans with an empty parent
            // ID. A -1 here also makes the result -1.
            for (int i=0;i<homeWorks.size();i++){
                UploadHomeworkBean homeworkBean=homeWorks.get(i);
                if (StringUtils.isEmpty(homeworkBean.getParentID())){
                    if (Integer.parseInt(homeworkBean.getStuScore()) !=-1){
                        sumScore=sumScore+Integer.parseInt(homeworkBean.getStuScore());
                    }else {
                        //得分为-1时总分记为-1
                        sumScore = -1;
                        break;
                    }
                }
            }
        }

        // Checked before the empty case, so -1 wins even when no group IDs were collected.
        if (sumScore == -1) {
            return "-1";
        }

        if (quesIDs.size() == 0) {
            return  null;
        }
        // Integer division by the number of groups: a sum of 250 over 3 groups returns "83".
        return String.valueOf(sumScore / quesIDs.size());
    }

    /**
     * Sums time using the same grouping as getSumSore, including the Session groups that are
     * skipped here and the local-history beans that supply them. Empty time strings on top-level
     * answers and history beans are skipped.
     */
    public static int getSumSpendTimes(EndTaskDetailActivity activity){
        float sumSpendTimes = 0;
        List<UploadHomeworkBean> homeWorks = activity.uploadHomeworkList;
        ArrayList<Question> mQuestionList = activity.SortquestionList;
        ArrayList<String> quesIDs = new ArrayList<>();
        ArrayList<String> bigQuesIDs = (ArrayList<String>) Session.getSession().get("bigQuestionIDList");
        if (bigQuesIDs!=null&&bigQuesIDs.size()!=0){
            quesIDs.addAll(bigQuesIDs);
        }
        for (int i = 0; i < mQuestionList.size(); i++) {
            Question question = mQuestionList.get(i);
            if (StringUtils.isEmpty(question.getParentID())) {
                if (quesIDs.contains(question.getQuestionID())){
                    continue;
                }
                quesIDs.add(question.getQuestionID());
                // A top-level question uses its own time if it has an answer. Otherwise it adds
                // the times of its answered small questions.
                if (question.getStuAnswer()!=null){
                    if (!StringUtils.isEmpty(question.getStuAnswer().getSpendTime())) {
                        sumSpendTimes = sumSpendTimes + Float.parseFloat(question.getStuAnswer().getSpendTime());
                    }
                }else {
                    for (int j=0;j<question.getSmallQuestions().size();j++){
                        Question smallQuestion =question.getSmallQuestions().get(j);
                        if (smallQuestion.getStuAnswer()!=null){
                            sumSpendTimes = sumSpendTimes + Float.parseFloat(smallQuestion.getStuAnswer().getSpendTime());
                        }
                    }
                }
            } else {
                //有ParentID就是小题,累加同一大题下小题的用时
                if (quesIDs.contains(question.getParentID())) {
                    continue;
                }
                quesIDs.add(question.getParentID());
                for (int index = 0; index < mQuestionList.size(); index++) {
                    Question question2 = mQuestionList.get(index);
                    // Every question sharing this parent adds its answered time once, because the
                    // parent ID was just recorded and later siblings are skipped.
                    if (question2.getParentID().equals(question.getParentID())) {
                        if (question2.getStuAnswer()!=null){
                            sumSpendTimes = sumSpendTimes + Float.parseFloat(question2.getStuAnswer().getSpendTime());
                        }
                    }

                }
            }

        }

        //计算本地历史记录总做题时间
        if (homeWorks!=null&&homeWorks.size()!=0){
            for (int i=0;i<homeWorks.size();i++){
                UploadHomeworkBean homeworkBean=homeWorks.get(i);
                if (StringUtils.isEmpty(homeworkBean.getParentID())){
                    if (!StringUtils.isEmpty(homeworkBean.getSpendTime())){
                        sumSpendTimes = sumSpendTimes + Float.parseFloat(homeworkBean.getSpendTime());
                    }
                }
            }
        }
        // Math.round on a float returns an int and rounds halves up, so 12.5 becomes 13.
        return Math.round(sumSpendTimes);
    }

}
