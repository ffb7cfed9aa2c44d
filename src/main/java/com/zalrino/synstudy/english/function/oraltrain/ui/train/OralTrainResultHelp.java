/*
 * Parses an exercise list and a student's graded result from JSON, merges the scores and
 * recordings into the exercise beans, and drives the play state of recorded audio on those beans.
 * initData flattens the result into a map keyed by question type and ids, then
 * setAnswerToQuerstion walks each exercise by its type and copies the matching entry's score,
 * sound URL and evaluated answer onto it. setViewStateBack must be called before playItem, which
 * resets the previously clicked item, starts playback and runs a one-second timer that feeds
 * playItemAction. The last click is kept in instance fields, so the shared instance carries
 * playback state between calls. showEvalText and getWordResultList colour an evaluated passage
 * from a JSON list of word results.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainAnswerBean;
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
import com.zalrino.synstudy.english.function.oraltrain.entity.result.AnswerList;
import com.zalrino.synstudy.english.function.oraltrain.entity.result.OralTrainReaultBean;
import com.zalrino.synstudy.english.function.oraltrain.entity.result.StuAnswers;
import com.zalrino.synstudy.english.function.oraltrain.entity.result.TitleList;
import com.cylafen.zalrino.media.evalvoice.EvaluateUtils;
import com.cylafen.zalrino.media.evalvoice.WordResult;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.core.util.TimerUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OralTrainResultHelp {

    /**
     * Created lazily by getInstance; the constructor is public, so other instances can still
     * exist, each with its own answer map and click state.
     */
    private static OralTrainResultHelp oralTrainResultHelp;
    private Gson gson = null;
    /**
     * Filled by initData and cleared at the start of each call, so only the most recently merged
     * result is held; keys are built by string concatenation of type and ids.
     */
    private HashMap<String, OralTrainAnswerBean> oralTrainAnswerMap;
    private String TAG = "OralTrainResultHelp";
    /**
     * Both callbacks are set only through setViewStateBack and are used without null checks during
     * playback.
     */
    private OralTrainViewHelp viewHelp;
    private PlayActionBack playActionBack;
    /**
     * Last clicked item, stored by playItemAction so the next playItem can reset it; int fields
     * start at 0, so clickModeType 0 means nothing has been played on this instance yet.
     */
    private int clickModeType,clickPosition,clickAdapterKey,clickRecodTime;
    /**
     * The view passed with the last click, reused when that click is reset; for types 3, 6, 8 and
     * 10 it must be a TextView, and for type 13 at position -2 an ImageView.
     */
    private View clickTextView;
    private String clickSoundUrl;
    /**
     * The bean whose child list clickPosition indexes: the whole question bean for types 1, 2, 4
     * and 5, or a Parent for types 7, 9, 11, 12 and 13.
     */
    private Object clickDataObj;

    /**
     * The class-level lock makes concurrent first calls agree on one instance instead of each
     * creating its own.
     */
    public static OralTrainResultHelp getInstance() {
        synchronized (OralTrainResultHelp.class) {
            if (oralTrainResultHelp == null) {
                oralTrainResultHelp = new OralTrainResultHelp();
            }
            return oralTrainResultHelp;
        }
    }

    /**
     * Sets up the parser and the empty map that initData refills.
     */
    public OralTrainResultHelp() {
        gson = new Gson();
        oralTrainAnswerMap = new HashMap<>();
    }

    /**
     * Returns the parsed exercise list, or null when bodyStr yields nothing; every exception,
     * including a ClassCastException from setAnswerToQuerstion, is caught and printed, so the
     * caller always gets whatever list was parsed before the failure.
     */
    public ArrayList<OralTrainExercisesBean> initData(String bodyStr, String resultDataStr) {
        ArrayList<OralTrainExercisesBean> bodyBeanArrayList = null;
        try {
            if (gson == null) {
                gson = new Gson();
            }
            // Clearing first stops keys from an earlier result from matching exercises in this
            // one.
            if (oralTrainAnswerMap != null) {oralTrainAnswerMap.clear();}
            bodyBeanArrayList = gson.fromJson(bodyStr, new TypeToken<ArrayList<OralTrainExercisesBean>>() {}.getType());
            OralTrainReaultBean reatData = gson.fromJson(resultDataStr, new TypeToken<OralTrainReaultBean>() {}.getType());
            // Answers are merged only when both JSON strings parse and the list is non-empty;
            // otherwise the list is returned as parsed, without scores.
            if (bodyBeanArrayList != null && reatData != null && bodyBeanArrayList.size() >0) {
                List<TitleList> titleList = reatData.getTitleList();
                reatData.getTypeScoreList();
                // If titleList or a title's stuAnswers list is null, the loop throws, the catch
                // prints it, and the list comes back with nothing merged, because
                // setAnswerToQuerstion runs only after the loops finish.
                for (TitleList mTitle: titleList) {
                    List<StuAnswers> stuAnswersList = mTitle.getStuAnswers();
                    String TitleID = mTitle.getTitleID();
                    int questionType = mTitle.getQuestionType();
                    for (StuAnswers mStuAnswers: stuAnswersList) {
                        int questionID = mStuAnswers.getQuestionID();
                        double allStuScore = mStuAnswers.getStuScore();
                        List<AnswerList> answerList1 = mStuAnswers.getAnswerList();
                        // A student answer carries either its own answer list or a list of child
                        // answers; the else branch handles the child form.
                        if (answerList1!= null) {
                            for (AnswerList mAnswerList: answerList1) {
                                // An int plus a String concatenates, so type 1, TitleID "T5" and
                                // questionID 12 give the key "1T512"; every entry in the answer
                                // list builds the same key, so the last entry in the list is the
                                // one kept.
                                String mapKey = questionType + TitleID + questionID;
                                OralTrainAnswerBean oralTrainAnswerBean = new OralTrainAnswerBean();
                                oralTrainAnswerBean.strAnswer = mAnswerList.getStrAnswer();
                                oralTrainAnswerBean.Answer = mAnswerList.getAnswer();
                                // In this branch allSorce and stuScore both take the student
                                // answer's own score.
                                oralTrainAnswerBean.allSorce = (float) allStuScore;
                                oralTrainAnswerBean.stuScore = (float) mStuAnswers.getStuScore();
                                oralTrainAnswerMap.put(mapKey,oralTrainAnswerBean);
                            }
                        } else {
                            // Child answers get the child's questionID appended, so questionID 12
                            // with child 7 gives "1T5127"; this is the four-part key that
                            // setAnswerToQuerstion builds for the nested types.
                            List<StuAnswers> childrenlist = mStuAnswers.getChildren();
                            if (childrenlist != null) {
                                for (StuAnswers mStuAnswers2: childrenlist) {
                                    int questionID1 = mStuAnswers2.getQuestionID();
                                    // Children without any answers are left out of the map, so
                                    // their exercise items keep their parsed values.
                                    if (mStuAnswers2!= null && mStuAnswers2.getAnswerList()!=null && mStuAnswers2.getAnswerList().size()>0) {
                                        String mapKey = questionType + TitleID + questionID + questionID1;
                                        OralTrainAnswerBean oralTrainAnswerBean = new OralTrainAnswerBean();
                                        // Only the first answer of a child is used; allSorce keeps
                                        // the enclosing answer's score while stuScore takes the
                                        // child's own.
                                        oralTrainAnswerBean.strAnswer = mStuAnswers2.getAnswerList().get(0).getStrAnswer();
                                        oralTrainAnswerBean.Answer = mStuAnswers2.getAnswerList().get(0).getAnswer();
                                        oralTrainAnswerBean.allSorce = (float) allStuScore;
                                        oralTrainAnswerBean.stuScore = (float) mStuAnswers2.getStuScore();
                                        oralTrainAnswerMap.put(mapKey,oralTrainAnswerBean);
                                    }
                                }
                            }
                        }
                    }
                }
                // Writes into the beans of bodyBeanArrayList in place, so the returned list is the
                // one that carries the scores.
                setAnswerToQuerstion(bodyBeanArrayList,oralTrainAnswerMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyBeanArrayList;
    }

    //赋值数据
    private void setAnswerToQuerstion(List<OralTrainExercisesBean> bodyBeanArrayList, HashMap<String, OralTrainAnswerBean> oralTrainAnswerMap) {
        // Each exercise's question object is cast to the bean class for its type; a mismatch
        // throws a ClassCastException, which initData's catch absorbs, and a type outside 1 to 13
        // is skipped.
        for (OralTrainExercisesBean oralTrainExercisesBean : bodyBeanArrayList) {
            int modeType = oralTrainExercisesBean.getType();
            Object questionObj = oralTrainExercisesBean.getQuestion();
            String mapKey;
            switch (modeType) {
                case 1:
                    OralTrainQuestion1Bean oralTrainQuestion1Bean = (OralTrainQuestion1Bean)questionObj;
                    for (OralTrainQuestion1Bean.Childlist childlist: oralTrainQuestion1Bean.getChildlist()) {
                        // Rebuilds the initData key as type + parent id + child id, so type 1 with
                        // parent "T5" and child 12 looks up "1T512"; a match needs the parent id
                        // to equal the result's TitleID and the child id to equal its questionID.
                        mapKey = modeType+"" + oralTrainQuestion1Bean.getParent().getId() + childlist.getId();
                        if (oralTrainAnswerMap.containsKey(mapKey)) {
                            OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                            childlist.setScore_evaluate(mTrainAnswerBean.stuScore);
                            // The parsed sound URL is replaced only when the answer has one, so an
                            // empty answer leaves the original recording link in place.
                            if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                                childlist.setSound_url(mTrainAnswerBean.strAnswer);
                            }
                            // Only types 1, 3, 7 and 13 always copy the evaluated answer, and type
                            // 8 copies it when non-empty; the other types take only score and
                            // sound.
                            childlist.setEvaluate_answer(mTrainAnswerBean.Answer);
                        }
                    }
                    break;
                case 2:
                    OralTrainQuestion2Bean oralTrainQuestion2Bean = (OralTrainQuestion2Bean)questionObj;
                    // Types 2, 4 and 5 follow the same key shape as type 1 but copy only the score
                    // and sound URL.
                    for (OralTrainQuestion2Bean.Childlist childlist: oralTrainQuestion2Bean.getChildlist()) {
                        mapKey = modeType+"" + oralTrainQuestion2Bean.getParent().getId() + childlist.getId();
                        if (oralTrainAnswerMap.containsKey(mapKey)) {
                            OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                            childlist.setScore_evaluate(mTrainAnswerBean.stuScore);
                            if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                                childlist.setSound_url(mTrainAnswerBean.strAnswer);
                            }
                        }
                    }
                    break;
                case 3:
                    OralTrainQuestion3Bean oralTrainQuestion3Bean = (OralTrainQuestion3Bean)questionObj;
                    // Single-item types 3 and 6 repeat the parent id as the last part, so parent
                    // id "5" gives "355"; this matches a result entry whose TitleID and questionID
                    // are both "5".
                    mapKey = modeType + "" + oralTrainQuestion3Bean.getParent().getId() + oralTrainQuestion3Bean.getParent().getId();
                    if (oralTrainAnswerMap.containsKey(mapKey)) {
                        OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                        oralTrainQuestion3Bean.getParent().setScore_evaluate(mTrainAnswerBean.stuScore);
                        if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                            oralTrainQuestion3Bean.getParent().setSound_url(mTrainAnswerBean.strAnswer);
                        }
                        oralTrainQuestion3Bean.getParent().setEvaluate_answer(mTrainAnswerBean.Answer);
                    }
                    break;
                case 4:
                    OralTrainQuestion4Bean oralTrainQuestion4Bean = (OralTrainQuestion4Bean)questionObj;
                    for (OralTrainQuestion4Bean.Childlist childlist: oralTrainQuestion4Bean.getChildlist()) {
                        mapKey = modeType + "" + oralTrainQuestion4Bean.getParent().getId() + childlist.getId();
                        if (oralTrainAnswerMap.containsKey(mapKey)) {
                            OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                            childlist.setScore_evaluate(mTrainAnswerBean.stuScore);
                            if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                                childlist.setSound_url(mTrainAnswerBean.strAnswer);
                            }
                        }
                    }
                    break;
                case 5:
                    OralTrainQuestion5Bean oralTrainQuestion5Bean = (OralTrainQuestion5Bean)questionObj;
                    for (OralTrainQuestion5Bean.Childlist childlist: oralTrainQuestion5Bean.getChildlist()) {
                        mapKey = modeType + "" + oralTrainQuestion5Bean.getParent().getId() + childlist.getId();
                        if (oralTrainAnswerMap.containsKey(mapKey)) {
                            OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                            childlist.setScore_evaluate(mTrainAnswerBean.stuScore);
                            if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                                childlist.setSound_url(mTrainAnswerBean.strAnswer);
                            }
                        }
                    }
                    break;
                case 6:
                    OralTrainQuestion6Bean oralTrainQuestion6Bean = (OralTrainQuestion6Bean)questionObj;
                    // Same lookup as type 3, but without the evaluated answer.
                    mapKey = modeType +"" + oralTrainQuestion6Bean.getParent().getId() + oralTrainQuestion6Bean.getParent().getId();
                    if (oralTrainAnswerMap.containsKey(mapKey)) {
                        OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                        oralTrainQuestion6Bean.getParent().setScore_evaluate(mTrainAnswerBean.stuScore);
                        if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                            oralTrainQuestion6Bean.getParent().setSound_url(mTrainAnswerBean.strAnswer);
                        }
                    }
                    break;
                case 7:
                    OralTrainQuestion7Bean oralTrainQuestion7Bean = (OralTrainQuestion7Bean)questionObj;
                    // Nested types 7, 9, 11, 12 and 13 go details, then parent, then child; the
                    // key is type + question id + parent id + child id, which lines up with the
                    // child branch of initData (TitleID, questionID, child questionID).
                    for (OralTrainQuestion7Bean.Details details: oralTrainQuestion7Bean.getDetails()) {
                        OralTrainQuestion7Bean.Parent parent2 = details.getParent();
                        for (OralTrainQuestion7Bean.Childlist childlist: parent2.getChildlist()) {
                            mapKey = modeType + "" + oralTrainQuestion7Bean.getId() + parent2.getId() + childlist.getId();
                            if (oralTrainAnswerMap.containsKey(mapKey)) {
                                OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                                childlist.setScore_evaluate(mTrainAnswerBean.stuScore);
                                if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                                    childlist.setSound_url(mTrainAnswerBean.strAnswer);
                                }
                                childlist.setEvaluate_answer(mTrainAnswerBean.Answer);
                            }
                        }
                    }
                    break;
                case 8:
                    OralTrainQuestion8Bean oralTrainQuestion8Bean = (OralTrainQuestion8Bean)questionObj;
                    for (OralTrainQuestion8Bean.Details details: oralTrainQuestion8Bean.getDetails()) {
                        OralTrainQuestion8Bean.Parent parent = details.getParent();
                        // Types 8 and 10 stop at the parent, so the key is type + question id +
                        // parent id, matching an entry from the answer-list branch of initData.
                        mapKey = modeType + "" + oralTrainQuestion8Bean.getId() + parent.getId();
                        if (oralTrainAnswerMap.containsKey(mapKey)) {
                            OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                            parent.setScore_evaluate(mTrainAnswerBean.stuScore);
                            if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                                parent.setSound_url(mTrainAnswerBean.strAnswer);
                            }
                            // Unlike the other types, an empty evaluated answer here leaves the
                            // parsed value untouched.
                            if (!StringUtils.isEmpty(mTrainAnswerBean.Answer)) {
                                parent.setEvaluate_answer(mTrainAnswerBean.Answer);
                            }
                        }
                    }
                    break;
                case 9:
                    OralTrainQuestion9Bean oralTrainQuestion9Bean = (OralTrainQuestion9Bean)questionObj;
                    for (OralTrainQuestion9Bean.Details details: oralTrainQuestion9Bean.getDetails()) {
                        OralTrainQuestion9Bean.Parent parent3 = details.getParent();
                        for (OralTrainQuestion9Bean.Childlist childlist: parent3.getChildlist()) {
                            mapKey = modeType + "" + oralTrainQuestion9Bean.getId() + parent3.getId() + childlist.getId();
                            if (oralTrainAnswerMap.containsKey(mapKey)) {
                                OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                                childlist.setScore_evaluate(mTrainAnswerBean.stuScore);
                                if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                                    childlist.setSound_url(mTrainAnswerBean.strAnswer);
                                }
                            }
                        }
                    }
                    break;
                case 10: //缺少child
                    OralTrainQuestion10Bean oralTrainQuestion10Bean = (OralTrainQuestion10Bean)questionObj;
                    for (OralTrainQuestion10Bean.Details details: oralTrainQuestion10Bean.getDetails()) {
                        OralTrainQuestion10Bean.Parent parent = details.getParent();
                        // Same three-part key as type 8, but only the score and sound URL are
                        // copied.
                        mapKey = modeType + "" + oralTrainQuestion10Bean.getId() + parent.getId();
                        if (oralTrainAnswerMap.containsKey(mapKey)) {
                            OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                            parent.setScore_evaluate(mTrainAnswerBean.stuScore);
                            if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                                parent.setSound_url(mTrainAnswerBean.strAnswer);
                            }
                        }
                    }
                    break;
                case 11:
                    OralTrainQuestion11Bean oralTrainQuestion11Bean = (OralTrainQuestion11Bean)questionObj;
                    for (OralTrainQuestion11Bean.Details details: oralTrainQuestion11Bean.getDetails()) {
                        OralTrainQuestion11Bean.Parent parent11 = details.getParent();
                        for (OralTrainQuestion11Bean.Childlist childlist: parent11.getChildlist()) {
                            mapKey = modeType + "" + oralTrainQuestion11Bean.getId() + parent11.getId() + childlist.getId();
                            if (oralTrainAnswerMap.containsKey(mapKey)) {
                                OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                                childlist.setScore_evaluate(mTrainAnswerBean.stuScore);
                                if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                                    childlist.setSound_url(mTrainAnswerBean.strAnswer);
                                }
                            }
                        }
                    }
                    break;
                case 12:
                    OralTrainQuestion12Bean oralTrainQuestion12Bean = (OralTrainQuestion12Bean)questionObj;
                    for (OralTrainQuestion12Bean.Details details: oralTrainQuestion12Bean.getDetails()) {
                        OralTrainQuestion12Bean.Parent parent12 = details.getParent();
                        for (OralTrainQuestion12Bean.Childlist childlist: parent12.getChildlist()) {
                            mapKey = modeType + "" + oralTrainQuestion12Bean.getId() + parent12.getId() +  childlist.getId();
                            if (oralTrainAnswerMap.containsKey(mapKey)) {
                                OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                                childlist.setScore_evaluate(mTrainAnswerBean.stuScore);
                                if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                                    childlist.setSound_url(mTrainAnswerBean.strAnswer);
                                }
                            }
                        }
                    }
                    break;
                case 13:
                    OralTrainQuestion13Bean oralTrainQuestion13Bean = (OralTrainQuestion13Bean)questionObj;
                    for (OralTrainQuestion13Bean.Details details: oralTrainQuestion13Bean.getDetails()) {
                        OralTrainQuestion13Bean.Parent parent13 = details.getParent();
                        for (OralTrainQuestion13Bean.Childlist childlist: parent13.getChildlist()) {
                            mapKey = modeType + "" + oralTrainQuestion13Bean.getId() + parent13.getId() + childlist.getId();
                            if (oralTrainAnswerMap.containsKey(mapKey)) {
                                OralTrainAnswerBean mTrainAnswerBean = oralTrainAnswerMap.get(mapKey);
                                childlist.setScore_evaluate(mTrainAnswerBean.stuScore);
                                if (!StringUtils.isEmpty(mTrainAnswerBean.strAnswer)) {
                                    childlist.setSound_url(mTrainAnswerBean.strAnswer);
                                }
                                childlist.setEvaluate_answer(mTrainAnswerBean.Answer);
                                // allSorce holds the enclosing student answer's score, so every
                                // matched child of one parent writes the same value to the parent,
                                // and the parent ends up with the last match's value.
                                parent13.setScore_evaluate(mTrainAnswerBean.allSorce);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Must run before playItem, since playback uses viewHelp to start audio and animations and
     * playActionBack to refresh adapter rows.
     */
    public void setViewStateBack(OralTrainViewHelp viewHelp, PlayActionBack playActionBack) {
        this.viewHelp = viewHelp;
        this.playActionBack = playActionBack;
    }


    //先复位上一次点击的播放状态，再播放并按秒刷新进度
    public void playItem(final int modelType,final int position,final String soundUrl, final int recodTime, final int adapterKey, final Object dataObj, final View playView,final int playType) {
        // Resets the last clicked item with isFinish true and playType 0, which for list types
        // clears both the play and content flags, before the new item starts; nothing is reset on
        // the first click.
        if (clickModeType != 0) {
            playItemAction(clickModeType,clickPosition,clickSoundUrl, clickRecodTime, true, 0, clickAdapterKey,clickDataObj,clickTextView,0);
        }
        // Cancels the previous progress timer under the shared tag so its ticks stop updating the
        // item that was just reset.
        TimerUtils.getInstance().cancel(TAG);
        // The callback registered next receives the start result; progress updates begin only in
        // startSuc, so a failed start leaves the new item untouched.
        viewHelp.startPlay(soundUrl, modelType, "playItem");
        viewHelp.setPlayStateBack(new OralTrainViewHelp.OralTrainPlayStartCallBack() {
            @Override
            public void startSuc(int type, String url) {
                // Ticks every 1000 ms for recodTime * 1000 ms, so a 5-second recording runs about
                // five ticks before finish.
                TimerUtils.getInstance().intervalFinish(TAG, 1000L, recodTime * 1000, new TimerUtils.TimerNextToFinish() {
                    @Override
                    public void doNext(Long aLong) {
                        // Derives the displayed time from the tick value; if recodTime is 5 and
                        // aLong is 1000, playTime is 5000 - 1000 = 4000.
                        final int playTime = (int) (recodTime * 1000 - aLong);
                        playItemAction(modelType,position,soundUrl, recodTime, false, playTime, adapterKey,dataObj,playView,playType);
                    }
                    @Override
                    public void finish() {playItemAction(modelType,position,soundUrl, recodTime, true, 0, adapterKey,dataObj,playView,playType);}
                });
            }
            @Override
            public void startMedia() { }
            @Override
            public void fail(String type,int state, String url) {ToastUtil.toastShow("播放音频失败，请重试");}

        });
    }

    //记录本次点击并更新播放状态；isFinish 为 true 时复位
    private void playItemAction(int clickModeType,int clickPosition, String clickSoundUrl, int clickRecodTime, boolean isFinish, int playTime,int clickAdapterKey,Object dataObj,View playtextview,int playType) {
        // Every call, reset calls included, overwrites the stored click with its arguments, so the
        // fields always describe the last item updated.
        this.clickModeType = clickModeType;
        this.clickPosition = clickPosition;
        this.clickSoundUrl = clickSoundUrl;
        this.clickRecodTime = clickRecodTime;
        this.clickAdapterKey = clickAdapterKey;
        this.clickDataObj = dataObj;
        this.clickTextView = playtextview;
        // For list types, playType 2 drives the play flag and recording time, and 1 drives the
        // content flag; on finish any other value clears both, and during progress any other value
        // changes nothing.
        switch (clickModeType) {
            case 1:
                // clickPosition indexes the question's child list, so a position outside that list
                // throws IndexOutOfBoundsException, which nothing here catches.
                OralTrainQuestion1Bean.Childlist oralTrainChildBean1 = ((OralTrainQuestion1Bean)dataObj).getChildlist().get(clickPosition);
                if (isFinish) {
                    if (playType == 2) {
                        oralTrainChildBean1.setPlay(false);
                    } else if (playType == 1){
                        oralTrainChildBean1.setPlayContent(false);
                    } else {
                        oralTrainChildBean1.setPlay(false);
                        oralTrainChildBean1.setPlayContent(false);
                    }
                } else {
                    if (playType == 2) {
                        oralTrainChildBean1.setPlay(true);
                        oralTrainChildBean1.setPlayRecordingTime(playTime);
                    } else if (playType == 1){
                        oralTrainChildBean1.setPlayContent(true);
                    }

                }
                // Only the clicked row is refreshed, and the key tells the host which adapter it
                // belongs to.
                playActionBack.adapterNotifyItem(clickAdapterKey, clickPosition);
                break;
            case 2:
                OralTrainQuestion2Bean.Childlist oralTrainChildBean2 = ((OralTrainQuestion2Bean) dataObj).getChildlist().get(clickPosition);
                if (isFinish) {
                    if (playType == 2) {
                        oralTrainChildBean2.setPlay(false);
                    } else if (playType == 1){
                        oralTrainChildBean2.setPlayContent(false);
                    } else {
                        oralTrainChildBean2.setPlay(false);
                        oralTrainChildBean2.setPlayContent(false);
                    }
                } else {
                    if (playType == 2) {
                        oralTrainChildBean2.setPlay(true);
                        oralTrainChildBean2.setPlayRecordingTime(playTime);
                    } else if (playType == 1){
                        oralTrainChildBean2.setPlayContent(true);
                    }
                }
                playActionBack.adapterNotifyItem(clickAdapterKey, clickPosition);
                break;
            case 3:
            case 6:
            case 8:
            case 10:
                // Types 3, 6, 8 and 10 update the passed view directly with no adapter refresh;
                // playType is ignored, and the view must be a TextView or the cast throws.
                TextView textView1 = (TextView)playtextview;
                if (isFinish) {
                    // On finish the label shows the full length in milliseconds, e.g. recodTime 5
                    // gives 5000 passed to timeParse.
                    int endTime = clickRecodTime * 1000;
                    setPlayAniamState(playTime, endTime, textView1, "stop");
                    textView1.setText(OralTrainDataHelp.getInstance().timeParse(endTime));
                } else {
                    int endTime = clickRecodTime * 1000;
                    setPlayAniamState(playTime, endTime, textView1, "start");
                    // During progress the label shows playTime, which falls from the full length
                    // as the ticks advance.
                    textView1.setText(OralTrainDataHelp.getInstance().timeParse(playTime));
                }
                break;
            case 4:
                OralTrainQuestion4Bean.Childlist oralTrainChildBean4 = ((OralTrainQuestion4Bean) dataObj).getChildlist().get(clickPosition);
                if (isFinish) {
                    if (playType == 2) {
                        oralTrainChildBean4.setPlay(false);
                    } else if (playType == 1){
                        oralTrainChildBean4.setPlayContent(false);
                    } else {
                        oralTrainChildBean4.setPlay(false);
                        oralTrainChildBean4.setPlayContent(false);
                    }
                } else {
                    if (playType == 2) {
                        oralTrainChildBean4.setPlay(true);
                        oralTrainChildBean4.setPlayRecordingTime(playTime);
                    } else if (playType == 1){
                        oralTrainChildBean4.setPlayContent(true);
                    }

                }
                playActionBack.adapterNotifyItem(clickAdapterKey, clickPosition);
                break;
            case 5:
                OralTrainQuestion5Bean.Childlist oralTrainChildBean5 = ((OralTrainQuestion5Bean) dataObj).getChildlist().get(clickPosition);
                if (isFinish) {
                    if (playType == 2) {
                        oralTrainChildBean5.setPlay(false);
                    } else if (playType == 1){
                        oralTrainChildBean5.setPlayContent(false);
                    } else {
                        oralTrainChildBean5.setPlay(false);
                        oralTrainChildBean5.setPlayContent(false);
                    }
                } else {
                    if (playType == 2) {
                        oralTrainChildBean5.setPlay(true);
                        oralTrainChildBean5.setPlayRecordingTime(playTime);
                    } else if (playType == 1){
                        oralTrainChildBean5.setPlayContent(true);
                    }

                }
                playActionBack.adapterNotifyItem(clickAdapterKey, clickPosition);
                break;
            case 7:
                // From type 7 on, dataObj is the Parent whose child list holds the clicked item,
                // not the whole question bean.
                OralTrainQuestion7Bean.Childlist oralTrainChildBean7 = ((OralTrainQuestion7Bean.Parent) dataObj).getChildlist().get(clickPosition);
                if (isFinish) {
                    if (playType == 2) {
                        oralTrainChildBean7.setPlay(false);
                    } else if (playType == 1){
                        oralTrainChildBean7.setPlayContent(false);
                    } else {
                        oralTrainChildBean7.setPlay(false);
                        oralTrainChildBean7.setPlayContent(false);
                    }
                } else {
                    if (playType == 2) {
                        oralTrainChildBean7.setPlay(true);
                        oralTrainChildBean7.setPlayRecordingTime(playTime);
                    } else if (playType == 1){
                        oralTrainChildBean7.setPlayContent(true);
                    }

                }
                playActionBack.adapterNotifyItem(clickAdapterKey, clickPosition);
                break;
            case 9:
                OralTrainQuestion9Bean.Childlist oralTrainChildBean9 = ((OralTrainQuestion9Bean.Parent) dataObj).getChildlist().get(clickPosition);
                if (isFinish) {
                    if (playType == 2) {
                        oralTrainChildBean9.setPlay(false);
                    } else if (playType == 1){
                        oralTrainChildBean9.setPlayContent(false);
                    } else {
                        oralTrainChildBean9.setPlay(false);
                        oralTrainChildBean9.setPlayContent(false);
                    }
                } else {
                    if (playType == 2) {
                        oralTrainChildBean9.setPlay(true);
                        oralTrainChildBean9.setPlayRecordingTime(playTime);
                    } else if (playType == 1){
                        oralTrainChildBean9.setPlayContent(true);
                    }
                }
                playActionBack.adapterNotifyItem(clickAdapterKey, clickPosition);
                break;
            case 11:
                OralTrainQuestion11Bean.Childlist oralTrainChildBean11 = ((OralTrainQuestion11Bean.Parent) dataObj).getChildlist().get(clickPosition);
                if (isFinish) {
                    if (playType == 2) {
                        oralTrainChildBean11.setPlay(false);
                    } else if (playType == 1){
                        oralTrainChildBean11.setPlayContent(false);
                    } else {
                        oralTrainChildBean11.setPlay(false);
                        oralTrainChildBean11.setPlayContent(false);
                    }
                } else {
                    if (playType == 2) {
                        oralTrainChildBean11.setPlay(true);
                        oralTrainChildBean11.setPlayRecordingTime(playTime);
                    } else if (playType == 1){
                        oralTrainChildBean11.setPlayContent(true);
                    }
                }
                playActionBack.adapterNotifyItem(clickAdapterKey,clickPosition);
                break;
            case 12:
                OralTrainQuestion12Bean.Childlist oralTrainChildBean12 = ((OralTrainQuestion12Bean.Parent) dataObj).getChildlist().get(clickPosition);
                if (isFinish) {
                    if (playType == 2) {
                        oralTrainChildBean12.setPlay(false);
                    } else if (playType == 1){
                        oralTrainChildBean12.setPlayContent(false);
                    } else {
                        oralTrainChildBean12.setPlay(false);
                        oralTrainChildBean12.setPlayContent(false);
                    }
                } else {
                    if (playType == 2) {
                        oralTrainChildBean12.setPlay(true);
                        oralTrainChildBean12.setPlayRecordingTime(playTime);
                    } else if (playType == 1){
                        oralTrainChildBean12.setPlayContent(true);
                    }
                }
                playActionBack.adapterNotifyItem(clickAdapterKey,clickPosition);
                break;
            case 13:
                // Position -2 means the passed view is an ImageView for audio that belongs to the
                // whole question, so its frame animation is switched directly; any other position
                // indexes the parent's child list.
                if (clickPosition == -2) {
                    ImageView backImageView = (ImageView)playtextview;
                    if (isFinish) {
                        // The stop pairing here matches setPlayAniamState: the frame animation
                        // call with true, then a fixed background image.
                        viewHelp.setStateFrameAnim(true, backImageView, 2);
                        backImageView.setBackgroundResource(R.drawable.oraltrain_play_yy3);
                    } else {
                        viewHelp.setStateFrameAnim(false, backImageView, 2);
                    }
                } else {
                    // Child items of type 13 ignore playType and toggle only the play flag and
                    // recording time.
                    OralTrainQuestion13Bean.Childlist oralTrainChildBean13 = ((OralTrainQuestion13Bean.Parent) dataObj).getChildlist().get(clickPosition);
                    if (isFinish) {
                        oralTrainChildBean13.setPlay(false);
                    } else {
                        oralTrainChildBean13.setPlay(true);
                        oralTrainChildBean13.setPlayRecordingTime(playTime);
                    }
                    playActionBack.adapterNotifyItem(clickAdapterKey, clickPosition);
                }
                break;
        }

    }

    /**
     * Implemented by the host screen to refresh one row; key selects the adapter and clickPosition
     * the row.
     */
    public interface PlayActionBack {
        void adapterNotifyItem(int key, int clickPosition);
    }

    /**
     * A null view is ignored; on "start" the animation call is made only when playTime equals
     * endTime, so ticks with any other time leave the view alone, and any other state stops it and
     * sets a fixed background.
     */
    private void setPlayAniamState(int playTime, int endTime, TextView textView, String playState) {
        if (textView == null) {return;}
        if ("start".equals(playState)) {
            if (playTime != endTime) {
                return;
            } else {
                viewHelp.setStateFrameAnim(false, textView, 1);
            }
        } else {
            viewHelp.setStateFrameAnim(true, textView, 1);
            textView.setBackgroundResource(R.drawable.oraltrain_play_ly4);
        }
    }

    /**
     * 显示评测结果文章
     * @param textView 显示对应textview
     * @param answerStr 评测结果
     * @param originStr 评测原文
     */
    public void showEvalText( TextView textView, String answerStr, String originStr) {
        // The original text is set first, so the view shows it even when the answer is empty or
        // fails to parse.
        textView.setText(originStr);
        // The colouring is done by EvaluateUtils and is applied only when a non-empty answer
        // parses into a list.
        if (!StringUtils.isEmpty(answerStr)) {
            List<WordResult> wordResultList = getWordResultList(answerStr);
            if (wordResultList != null) {
                EvaluateUtils.setViewTextColor(textView,wordResultList);
            }
        }
    }

    /**
     * 获取评测结果转换后的Bean
     * @param answerStr 评测结果
     */
    public List<WordResult> getWordResultList(String answerStr) {
        // Uses a local Gson, so it works without initData having run; malformed JSON is caught and
        // printed, and the method then returns null.
        List<WordResult> wordResultList = null;
        try {
            Gson gson = new Gson();
            wordResultList = gson.fromJson(answerStr, new TypeToken<ArrayList<WordResult>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wordResultList;
    }
}
