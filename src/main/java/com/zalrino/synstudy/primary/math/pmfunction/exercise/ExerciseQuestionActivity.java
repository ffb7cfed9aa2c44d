/*
 * Runs one exercise session. It loads either the regular question set for the exercise at
 * pageIndex of the "datas" list or, when fromError is set, the error-question set, and shows one
 * ExerciseQItemLay page per question in a ViewPager. Each page reports when it is answered through
 * a callback that updates the shared counters, finishStates and questionReqList. When the last
 * question is answered, submitQuestion uploads the results and a result dialog opens, whose
 * choices relaunch this activity or open ExerciseQuestionErrActivity. The keyboard callbacks reach
 * the right page through the Integer index stored in each EditText tag.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseMainInfo;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionInfo;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.logic.ExerciseKeyBoardUtil;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.net.ExerciseActionDo;
import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseBarNoActivity;
import com.zalrino.synstudy.primary.math.pmfunction.support.RxView;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/exercise/ExerciseQuestionActivity")
public class ExerciseQuestionActivity extends PmfunctionBaseBarNoActivity implements RxView.Action1 {


    /**
     * skipToOtherQuestion relaunches with extras under these same names: catalogId, catalogName,
     * fromError, pageIndex and modelId.
     */
    @Autowired
    String catalogId;
    @Autowired
    String catalogName;

    /**
     * Selects error-question mode, which changes the title, the request, how an empty response is
     * handled, the upload type ("0") and which result dialog opens.
     */
    @Autowired
    boolean fromError = false;
    /**
     * Index into hasShowInfos that picks the exercise to load; it is not used for loading in error
     * mode.
     */
    @Autowired
    int pageIndex = 0;
    @Autowired
    String modelId;

    /**
     * Elapsed-time text built after a successful upload, e.g. "2分5秒"; it stays "" when the upload
     * fails, when there is no network, or when the run took under one second.
     */
    String userTimes = "";
    //开始答题
    long startTims = 0;
    //结束答题
    long endTimes = 0;
    /**
     * Filled from the "datas" extra in normal mode only, so it stays empty in error mode.
     */
    List<ExerciseMainInfo> hasShowInfos = new ArrayList<>();

    /**
     * Stays null in error mode, which makes each result map fall back to the question's own
     * secondmoduleID.
     */
    ExerciseMainInfo exerciseMainInfo;
    DefaultDialogLoading defaultDialogLoading = new DefaultDialogLoading();
    List<ExerciseQuestionInfo> questionInfos = new ArrayList<>();
    List<ExerciseQItemLay> exerciseQItemLays = new ArrayList<>();
    ExerciseQPagerAdapter qPagerAdapter;
    ExerciseActionDo exerciseActionDo;
    ExerciseDialogFinish exerciseDialogFinish;
    ExerciseDialogError exerciseDialogError;

    ExerciseKeyBoardUtil exerciseKeyBoardUtil;
    /**
     * Becomes true only after a successful upload; while false, back opens the exit dialog.
     */
    boolean hasFinish = false;
    int rightCount = 0;
    /**
     * One map per answered question, sent by submitQuestion: only the wrong answers in normal
     * mode, every answer in error mode.
     */
    List<Map> questionReqList = new ArrayList<>();
    float defen;
    /**
     * Index of the page on screen; changeLeftRightState reads finishStates and questionInfos at
     * this index.
     */
    int currPostion = 0;
    TextView questionPageLeftBtn;
    TextView questionPageRightBtn;
    TextView questionPageIndex;
    ProgressBar questionPageProgress;
    TextView pmfunctionToolbarTag;
    ViewPager exerciseQuestionViewPager;
    View exerciseQuestionEmpty;
    /**
     * Count of unanswered questions; reaching 0 triggers submitQuestion.
     */
    int undoSize = 0;
    /**
     * Per-question answered flags, sized and cleared in createQuestionView.
     */
    boolean[] finishStates = null;
    ExerciseDialogExit exerciseDialogExit;

    @Override
    public int getUserLayoutId() {
        return R.layout.exercise_activity_question;
    }

    /**
     * With no network this shows the no-network state and stops; onRefresh later repeats the
     * remaining steps. startTims is taken before loading, so the measured time includes the load.
     */
    @Override
    public void onViewCreated(Bundle bundle) {
        super.onViewCreated(bundle);
        if (!CheckNetwork.isNetworkConnected(this)) {
            showNoNet();
            return;
        } else {
            showContentView();
        }
        startTims = System.currentTimeMillis();
        loadData();
        initKeyBoard();

        pmfunctionToolbarTag.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the keyboard helper's data before storing it and attaching callbacks. Each callback
     * casts the EditText tag to int, so every tag must be a boxed Integer that is a valid index
     * into exerciseQItemLays.
     */
    private void initKeyBoard() {
        ExerciseKeyBoardUtil.getInstance(this).resetData();
        exerciseKeyBoardUtil = ExerciseKeyBoardUtil.getInstance(this);
        exerciseKeyBoardUtil.setOnKeyBordClick(new ExerciseKeyBoardUtil.KeyBordClick() {
            @Override
            public void onSubmit(EditText navEditText) {
                int childIndex = (int) navEditText.getTag();
                exerciseQItemLays.get(childIndex).doComplationKeyDown(navEditText);
            }

            @Override
            public void doOtheState(EditText view, int orientation, int turn) {
                int childIndex = (int) view.getTag();
                exerciseQItemLays.get(childIndex).doOtherState(orientation, turn);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The dialog is dismissed in every branch of the listener below, or else in initView.
        defaultDialogLoading.showDialog(this, "请稍候...");
        exerciseActionDo = new ExerciseActionDo();
        if (fromError) {
            setMtitle("错题本");
            loadErrData();
        } else {
            // The "datas" extra must be a List of ExerciseMainInfo, and pageIndex must lie within
            // it.
            hasShowInfos = (List<ExerciseMainInfo>) getIntent().getSerializableExtra("datas");
            exerciseMainInfo = hasShowInfos.get(pageIndex);
            setMtitle(exerciseMainInfo.title);
            exerciseActionDo.getQuestions(iDigitalBooks().getBookID(), catalogId, exerciseMainInfo.ExerciseType + "", modelId);
        }


        // The listener is attached after the request starts, so the result only reaches it if
        // ExerciseActionDo delivers the result after this call.
        exerciseActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String tag, String response) {
                // The two modes expect different JSON: error mode expects an object whose
                // "questions" key holds the array, and normal mode expects a bare array.
                TypeToken<Map<String, List<ExerciseQuestionInfo>>> typeJson = new TypeToken<Map<String, List<ExerciseQuestionInfo>>>() {
                };
                TypeToken<List<ExerciseQuestionInfo>> typeJson1 = new TypeToken<List<ExerciseQuestionInfo>>() {
                };
                if (fromError) {
                    // A blank body or a body that is just the JSON empty string "" means no
                    // questions. Error mode then shows the empty view and stays open, while normal
                    // mode toasts and closes.
                    if (StringUtils.isEmpty(response) || "\"\"".equals(response)) {
                        exerciseQuestionEmpty.setVisibility(View.VISIBLE);
                        pmfunctionToolbarTag.setVisibility(View.INVISIBLE);
                        defaultDialogLoading.dismissDialog();
                        return;
                    }
                    Map<String, List<ExerciseQuestionInfo>> map = new Gson().fromJson(response, typeJson.getType());
                    questionInfos = map.get("questions");
                    if (questionInfos == null || questionInfos.isEmpty()) {
                        exerciseQuestionEmpty.setVisibility(View.VISIBLE);
                        pmfunctionToolbarTag.setVisibility(View.INVISIBLE);
                        defaultDialogLoading.dismissDialog();
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(response) || "\"\"".equals(response)) {
                        ToastUtil.ToastString(ExerciseQuestionActivity.this, "暂无内容");
                        finish();
                        defaultDialogLoading.dismissDialog();
                        return;
                    }
                    questionInfos = new Gson().fromJson(response, typeJson1.getType());
                    if (questionInfos == null || questionInfos.isEmpty()) {
                        ToastUtil.ToastString(ExerciseQuestionActivity.this, "暂无内容");
                        finish();
                        defaultDialogLoading.dismissDialog();
                        return;
                    }
                }
                initView();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String tag, String response) {
                // A failure in error mode looks the same as having no wrong questions; normal mode
                // uses the base class error view.
                if (fromError) {
                    pmfunctionToolbarTag.setVisibility(View.INVISIBLE);
                    exerciseQuestionEmpty.setVisibility(View.VISIBLE);
                } else {
                    showError();
                }
                defaultDialogLoading.dismissDialog();
            }
        });

    }

    private void loadErrData() {
        exerciseActionDo.getErrQuestions(iDigitalBooks().getBookID(), catalogId, modelId);
    }

    /**
     * Pages are built first because the index text "1/N" and the progress maximum N both depend on
     * questionInfos. Any finish dialog still held is dismissed, and both arrows are wired to
     * onClick through RxView.
     */
    private void initView() {
        createQuestionView();
        questionPageIndex.setText(1 + "/" + questionInfos.size());
        questionPageProgress.setMax(questionInfos.size());

        if (exerciseDialogFinish != null) {
            exerciseDialogFinish.dismiss();
        }
        defaultDialogLoading.dismissDialog();


        RxView.setOnClickListeners(this, questionPageRightBtn, questionPageLeftBtn);
    }


    /**
     * Unlike onViewCreated, a missing network here just returns and does not switch to the
     * no-network state.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        if (!CheckNetwork.isNetworkConnected(this)) {
            return;
        } else {
            showContentView();
        }
        this.startTims = System.currentTimeMillis();
        loadData();
        initKeyBoard();
        pmfunctionToolbarTag.setVisibility(View.VISIBLE);
    }

    /**
     * 创建习题View
     */
    private void createQuestionView() {
        // Resets all per-session state before rebuilding, so a reload starts with every question
        // unanswered.
        if (fromError) {
            setMtitle("错题本");
        }
        currPostion = 0;
        questionReqList.clear();
        rightCount = 0;
        hasFinish = false;
        finishStates = new boolean[questionInfos.size()];
        exerciseQItemLays.clear();
        undoSize = questionInfos.size();
        pmfunctionToolbarTag.setText("未完成:" + undoSize);
        Arrays.fill(finishStates, false);
        for (int i = 0; i < questionInfos.size(); i++) {
            ExerciseQuestionInfo questionInfo = questionInfos.get(i);
            ExerciseQItemLay exeItem = new ExerciseQItemLay(ExerciseQuestionActivity.this, i);
            exeItem.setCatalogName(catalogName);
            // Called with the page index and whether the answer was right. For example, with 5
            // questions, after 3 callbacks with 2 right, undoSize is 2 and rightCount is 2. Each
            // call decrements undoSize, so the upload starts once the number of callbacks equals
            // the question count.
            exeItem.setOnOptionItemFinish((index, complete) -> {

                if (complete) {
                    rightCount++;
                }
                undoSize--;
                finishStates[index] = true;
                pmfunctionToolbarTag.setText("未完成:" + undoSize);
                Map<String, Object> parmas = new HashMap<>();
                ExerciseQuestionInfo currInfo = questionInfos.get(index);
                parmas.put("QuestionID", currInfo.id);
                parmas.put("QuestionState", complete ? 1 : 0);//1正确0错误
                // Uses the exercise's type in normal mode and the question's own module id in
                // error mode.
                parmas.put("secondmoduleID", exerciseMainInfo != null ? Integer.valueOf(exerciseMainInfo.ExerciseType) : currInfo.secondmoduleID);
                if (!complete && !fromError) {
                    questionReqList.add(parmas);
                } else if (fromError) {
                    questionReqList.add(parmas);
                }
                // The current question may now be finished, which makes the arrows visible again
                // for basicType 3 or 6.
                changeLeftRightState();
                if (undoSize == 0) {
                    pmfunctionToolbarTag.setText("已完成");
                    submitQuestion();
                }
            });
            exeItem.setExerciseQuestionInfo(questionInfo);
            exerciseQItemLays.add(exeItem);
        }

        qPagerAdapter = new ExerciseQPagerAdapter(exerciseQItemLays);
        exerciseQuestionViewPager.setAdapter(qPagerAdapter);
        // Returning false lets the pager still handle the swipe after the keyboard is hidden.
        exerciseQuestionViewPager.setOnTouchListener((view, motionEvent) -> {
            if (exerciseKeyBoardUtil != null) {
                exerciseKeyBoardUtil.hideKeyBord();
            }
            return false;
        });
        exerciseQuestionViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currPostion = position;
                questionPageIndex.setText((position + 1) + "/" + questionInfos.size());
                questionPageProgress.setProgress(position + 1);
                changeLeftRightState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 1 is ViewPager's dragging state, so the arrows are disabled while the user
                // drags and re-enabled when the pager settles or goes idle.
                if (state == 1) {
                    if (exerciseKeyBoardUtil != null) {
                        exerciseKeyBoardUtil.hideKeyBord();
                    }
                    questionPageRightBtn.setEnabled(false);
                    questionPageLeftBtn.setEnabled(false);
                } else {
                    questionPageRightBtn.setEnabled(true);
                    questionPageLeftBtn.setEnabled(true);
                }
            }
        });
        // The first page appears without a page-selected event, so the progress and arrows are set
        // here.
        questionPageProgress.setProgress(1);
        changeLeftRightState();
    }


    /**
     * 改变切换题的状态
     */
    private void changeLeftRightState() {
        int basicType = this.questionInfos.get(currPostion).basicType;
        if (!finishStates[currPostion] && (basicType == 3 || basicType == 6)) {
            questionPageRightBtn.setVisibility(View.INVISIBLE);
            questionPageLeftBtn.setVisibility(View.INVISIBLE);
            return;
        } else {

            if (currPostion != 0) {
                questionPageLeftBtn.setVisibility(View.VISIBLE);
            } else {
                questionPageLeftBtn.setVisibility(View.INVISIBLE);
            }

            if (currPostion != exerciseQItemLays.size() - 1) {
                questionPageRightBtn.setVisibility(View.VISIBLE);
            } else {
                questionPageRightBtn.setVisibility(View.INVISIBLE);
            }
            if (currPostion == 0 && exerciseQItemLays.size() == 1) {
                questionPageLeftBtn.setVisibility(View.INVISIBLE);
                questionPageRightBtn.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The checks run in order. Back first hides an open keyboard. If the error dialog is showing,
     * the activity finishes. Before a successful upload, the exit dialog opens. The method returns
     * true when it handled back itself, and any exception yields false.
     */
    @Override
    public boolean onBackClcik() {
        if (exerciseKeyBoardUtil != null && exerciseKeyBoardUtil.keyBoadShow) {
            exerciseKeyBoardUtil.hideKeyBord();
            return true;
        }
        try {

            if (exerciseDialogError != null) {
                if (exerciseDialogError.isShowing()) {
                    finish();
                    return false;
                }
            }
            if (!hasFinish) {
                showBackDialog();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

    }

    private void showBackDialog() {
        exerciseDialogExit = new ExerciseDialogExit(this);
        exerciseDialogExit.show();
    }


    /**
     * Removes the pager's views and calls destroyView on each page, then dismisses and releases
     * every dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.exerciseQuestionViewPager != null) {
            exerciseQuestionViewPager.removeAllViews();
        }
        for (int i = 0; i < exerciseQItemLays.size(); i++) {
            exerciseQItemLays.get(i).destroyView();
        }
        if (exerciseDialogFinish != null) {
            exerciseDialogFinish.dismiss();
            exerciseDialogFinish = null;
        }
        if (exerciseDialogError != null) {
            exerciseDialogError.dismiss();
            exerciseDialogError = null;
        }
        if (exerciseDialogExit != null) {
            exerciseDialogExit.dismiss();
            exerciseDialogExit = null;
        }
        defaultDialogLoading = null;
    }

    /**
     * 提交习题
     */
    private void submitQuestion() {
        if (!CheckNetwork.isNetworkConnected(this)) {
            ToastUtil.ToastStringLong(this, "请检查网络是否保持连接！");
            if (fromError) {
                showErrDialog();
            } else {
                showFinishDailog();
            }
            return;
        }
        ExerciseActionDo exerciseActionDo1 = new ExerciseActionDo();
        // The rate is truncated to an int; for example, 7 right of 9 gives 77.7, which becomes 77.
        int rightRate = (int) (((float) rightCount / (float) questionInfos.size()) * 100);
        exerciseActionDo1.upLoadQuestion(iDigitalBooks().getBookID(), rightRate, catalogId, fromError ? "0" : exerciseMainInfo.ExerciseType + "", questionReqList, modelId);
        exerciseActionDo1.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String tag, String response) {
                // When the upload fails, a toast and the result dialog are shown and hasFinish stays false.
                hasFinish = true;
                endTimes = System.currentTimeMillis();
                // Converts the elapsed milliseconds to minutes and seconds; for example, 125000 ms
                // gives min 2 and sec 5, so userTimes is "2分5秒". A zero part is left out.
                long cha = endTimes - startTims;

                float miao = cha / 60000;
                int min = (int) (cha / 60000);
                int sec = ((int) ((cha % 60000)) / 1000);
                String f;
                if (miao > 1) {
                    f = "mm分ss秒";

                } else {
                    f = "ss秒";
                }
                SimpleDateFormat format = new SimpleDateFormat(f);
                String mins = "";
                String secs = "";
                if (min > 0) {
                    mins = min + "分";
                }
                if (sec > 0) {
                    secs = sec + "秒";
                }

                userTimes = mins + secs;
                if (fromError) {
                    showErrDialog();
                } else {
                    showFinishDailog();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String tag, String response) {
                Log.e(response, response);
                ToastUtil.toastShow(response);
                if (fromError) {
                    showErrDialog();
                } else {
                    showFinishDailog();
                }
            }
        });
    }

    /**
     * defen is the percentage right. The grade is 0 at exactly 0, 1 below 60, 2 below 80, 3 below
     * 90 and 4 otherwise; for example, 7 of 9 gives 77.8, which is grade 2. currIndex is 2 for the
     * last exercise in hasShowInfos and pageIndex otherwise.
     */
    private void showFinishDailog() {
        exerciseDialogFinish = new ExerciseDialogFinish(this);
        int totoal = questionInfos.size();
        defen = ((float) rightCount / (float) totoal) * 100;
        float defenText = defen;
        int grade = defen == 0 ? 0 : defen < 60 ? 1 : defen < 80 ? 2 : (defen < 90 ? 3 : 4);
        int currIndex = pageIndex == hasShowInfos.size() - 1 ? 2 : pageIndex;
        exerciseDialogFinish.setData(grade, rightCount, totoal - rightCount, currIndex, userTimes);
        exerciseDialogFinish.show();
        // Type 2 opens the error-question activity; any other type relaunches this activity with
        // pageIndex set to type + 1.
        exerciseDialogFinish.setOnFinishListener(type -> {
            if (type != 2) {
                skipToOtherQuestion(false, type);
            } else {
                skipToOtherQuestion(true, -1);
            }
        });
    }

    /**
     * 跳转到其他题目界面
     */
    private void skipToOtherQuestion(boolean errPage, int currtype) {
        if (exerciseKeyBoardUtil != null) {
            exerciseKeyBoardUtil.resetData();
        }
        exerciseKeyBoardUtil = null;
        finish();
        Intent intent = new Intent(ExerciseQuestionActivity.this, (errPage && currtype == -1) ? ExerciseQuestionErrActivity.class : ExerciseQuestionActivity.class);
        intent.putExtra("pageIndex", currtype + 1);
        if (!errPage) {
            intent.putExtra("datas", (Serializable) hasShowInfos);
        }
        intent.putExtra("catalogId", catalogId);
        intent.putExtra("modelId", modelId);
        intent.putExtra("catalogName", catalogName);
        intent.putExtra("fromError", errPage);
        startActivity(intent);
    }

    /**
     * The dialog's item click calls skipToOtherQuestion(true, 2), which relaunches this activity
     * in error mode with pageIndex 3.
     */
    private void showErrDialog() {
        exerciseDialogError = new ExerciseDialogError(this);
        exerciseDialogError.setData(rightCount, questionInfos.size() - rightCount, userTimes);
        exerciseDialogError.show();
        exerciseDialogError.setOnErrItemClicklistener(() -> {
            skipToOtherQuestion(true, 2);
        });
    }

    /**
     * Moves the pager one page; onPageSelected then updates currPostion, the index text, the
     * progress and the arrows.
     */
    @Override
    public void onClick(View view) {
        if (view == questionPageLeftBtn) {
            exerciseQuestionViewPager.setCurrentItem(currPostion - 1);
        } else if (view == questionPageRightBtn) {
            exerciseQuestionViewPager.setCurrentItem(currPostion + 1);
        }
    }

    @Override
    public String getModuleName() {
        return "exercise";
    }
}
