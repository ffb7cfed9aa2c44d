/*
 * Builds one page of a true/false question for the 7 and 13 question models: a title, an optional
 * picture, question text (or, for the 7 models, a scrolling text area with an optional audio
 * button) and a one-column grid of TRUE/FALSE options. The constructor calls initialize() to
 * inflate and lay out the views, then logic() to fill them and attach SelectAdapter. The type
 * string picks the mode: Exercise, StuDoWork and reDone accept taps, while TeaDetail, StuDetails
 * and hightWrongLook only show a result panel. question and smallQuestion hold the same object,
 * and its finish flag, read by onResult(), records whether the page has been answered. In
 * StuDoWork mode each tap also fills uploadHomeworkBean and localHomeworkBean and saves the local
 * record through DataBaseUtil.
 */
package com.zalrino.sunnytask.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.callback.OnViewPagerListioner;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.ImageLoaderUtils;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

import java.util.ArrayList;

public class QuesType13or7Holder extends QuesBaseHolder implements View.OnClickListener, OnViewPagerListioner {
    private Question question;
    private Question smallQuestion;
    private int position;
    private int questionCout;
    private String type;
    private SelectAdapter selectAdapter;
    private GridView selectGridView;
    private ImageView voiceBtn;
    private TextView QuestionContent;
    private ArrayList<Question.SelectList> selectLists;
    RelativeLayout questionContentRl;
    private SimpleDraweeView picture;
    private ImageView img_result;
    private TextView tv_result;
    private RelativeLayout resultRelativeLayout;
    private TextView title;
    private TextView mp3Content;

    public QuesType13or7Holder(Context context, Question question, int position, int questionCout, String type, Activity activity) {
        super(context, question, position, activity);
        this.question = question;
        this.smallQuestion = question;
        // Stored one-based, so a zero-based pager index of 0 is kept as 1.
        this.position = position + 1;
        this.questionCout = questionCout;
        this.type = type;

        // initialize() must run first because logic() uses the views it finds.
        initialize();
        logic();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void logic() {
        // Starts the clock that StuDoWork taps read through DateDiff.getMinutes() to add time to
        // the upload bean.
        DateDiff.setStartTime();
        smallQuestion = question;
        // A question that already has a stored answer starts from a bean built from that answer,
        // and otherwise from an empty one.
        if (smallQuestion.getStuAnswer() != null) {
            uploadHomeworkBean = UploadHomeworkBean.getNoNullUploadHomeworkBean(smallQuestion);
        } else {
            uploadHomeworkBean = UploadHomeworkBean.getNullUploadHomeworkBean(smallQuestion);
        }
        // With no image, the grid drops its rule to sit below the picture and is centred
        // vertically in the freed space. removeRule only exists from API 17, so older devices keep
        // the BELOW rule and only gain CENTER_VERTICAL.
        if (StringUtils.isEmpty(question.getImgUrl())) {
            picture.setVisibility(View.GONE);
            RelativeLayout.LayoutParams paramsGridView = (RelativeLayout.LayoutParams) selectGridView.getLayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                paramsGridView.removeRule(RelativeLayout.BELOW);
            }
            paramsGridView.addRule(RelativeLayout.CENTER_VERTICAL);
            selectGridView.setLayoutParams(paramsGridView);
        } else {
            ImageLoaderUtils.loadImg(picture,question.getUnitID(),smallQuestion.getImgUrl());
        }
        title.setText(question.getQuestionTitle());
        // Only M13, S13 and Y13 fill QuestionContent here. The 7 models put their text in mp3Content,
        // which scrolls.
        if (question.getQuestionModel().equals("M7")||question.getQuestionModel().equals("S7")||question.getQuestionModel().equals("Y7")) {
            StringUtils.setTextSHPYFace(mp3Content,smallQuestion.getQuestionContent(),question.getQuestionModel(),context);
            mp3Content.setMovementMethod(ScrollingMovementMethod.getInstance());
        }else if (question.getQuestionModel().equals("M13")||question.getQuestionModel().equals("S13")||question.getQuestionModel().equals("Y13")){
            /**
             * 此段属于另外一套内容就是type 为13的内容
             */
            StringUtils.setTextSHPYFace(QuestionContent,smallQuestion.getQuestionContent(),question.getQuestionModel(),context);
        }
        // The adapter reads selectLists while it is being built, so this assignment has to come
        // before new SelectAdapter().
        selectLists = (ArrayList<Question.SelectList>) smallQuestion.getSelectList();
        selectAdapter = new SelectAdapter();
        selectGridView.setAdapter(selectAdapter);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initialize() {
        // The layout is inflated with no parent, and setContainer passes it to the base holder as
        // the page view.
        setContainer(inflater.inflate(R.layout.item_homework_type13or12or7, null, false));
        picture = (SimpleDraweeView) getContainer().findViewById(R.id.imageView_pic);
        // Hands the picture view and its URL to the base holder.
        setQuestionImg(picture);
        setImgUrl(question.getImgUrl());
        picture.setVisibility(View.VISIBLE);
        title = (TextView)getContainer().findViewById(R.id.description_view);
        resultRelativeLayout = (RelativeLayout) getContainer().findViewById(R.id.relativeLayout_result);
        selectGridView = (GridView) getContainer().findViewById(R.id.type13_gridView_selects);
        // One column, so the TRUE and FALSE options are stacked vertically.
        selectGridView.setNumColumns(1);
        img_result = (ImageView) getContainer().findViewById(R.id.item_homework_score_type4_succeed);
        tv_result = (TextView) getContainer().findViewById(R.id.item_homework_score_type4_score_text);
        voiceBtn = (ImageView) getContainer().findViewById(R.id.imageButton_voice);
        RelativeLayout mp3Relativelayout = (RelativeLayout)getContainer().findViewById(R.id.relativeLayout_play_mp3);
        LinearLayout diliverLayout = (LinearLayout) getContainer().findViewById(R.id.description_layout_img);
        mp3Content = (TextView)getContainer().findViewById(R.id.description_content);
        QuestionContent = (TextView) getContainer().findViewById(R.id.tv_question_content);
        QuestionContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        voiceBtn.setOnClickListener(this);
        // The 13 models show the separate question-content block. The audio block is hidden with
        // INVISIBLE instead of GONE, so it still takes up its space.
        if (question.getQuestionModel().equals("M13")||question.getQuestionModel().equals("S13")||question.getQuestionModel().equals("Y13")) {
            mp3Relativelayout.setVisibility(View.INVISIBLE);
            questionContentRl = (RelativeLayout)getContainer().findViewById(R.id.diliver);
            questionContentRl.setVisibility(View.VISIBLE);
        } else if (question.getQuestionModel().equals("M7")||question.getQuestionModel().equals("S7")||question.getQuestionModel().equals("Y7")) {
            mp3Relativelayout.setVisibility(View.VISIBLE);
            // With no audio URL, the voice button is removed and the text block loses its RIGHT_OF
            // anchor, then fills the full width with its text centred.
            if (StringUtils.isEmpty(question.getMp3Url())) {
                voiceBtn.setVisibility(View.GONE);
                RelativeLayout.LayoutParams diliverLayoutparams = (RelativeLayout.LayoutParams) diliverLayout.getLayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    diliverLayoutparams.removeRule(RelativeLayout.RIGHT_OF);
                }
                diliverLayoutparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                diliverLayout.setGravity(Gravity.CENTER);
                // If there is no picture either, the audio block is moved below the title with
                // fixed margins, and the text block gets a fixed height of 600 pixels to fill the
                // page.
                if (StringUtils.isEmpty(question.getImgUrl())) {
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    titleParams.addRule(RelativeLayout.BELOW, R.id.relativeLayout_title);
                    titleParams.leftMargin = 40;
                    titleParams.rightMargin = 40;
                    titleParams.topMargin = 10;
                    titleParams.bottomMargin = 10;
                    mp3Relativelayout.setLayoutParams(titleParams);
                    diliverLayoutparams.height = 600;
                }
                diliverLayout.setLayoutParams(diliverLayoutparams);
            } else {
                voiceBtn.setVisibility(View.VISIBLE);
                // The base holder takes over playback for this button and URL.
                setPlayVoice(voiceBtn);
                setVoiceUrl(question.getMp3Url());
            }
            mp3Content.setVisibility(View.VISIBLE);
        }
        // In the three answering modes the result panel stays hidden until a tap grades the
        // answer. All other modes show it from the start.
        if(type.equals("Exercise")||type.equals("StuDoWork")||type.equals("reDone")){
            resultRelativeLayout.setVisibility(View.INVISIBLE);
        }else{
            resultRelativeLayout.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public boolean onResult() {
        // True once the student has answered, either from a stored answer found in
        // SelectAdapter.init() or from a tap.
        return smallQuestion.isFinish();
    }

    /**
     * View holder kept as each grid row's tag, so a recycled row reuses the views it already
     * found.
     */
    class GridHolder {
        RelativeLayout seletImg;
        ImageView seletlog;
        boolean isOnClik;
        boolean isSelect;
    }

    /**
     * Adapter for the option grid. It holds the selection state and handles grading and saving
     * when an option is tapped.
     */
    public class SelectAdapter extends BaseAdapter {
        /**
         * One flag per option, and getView highlights the options whose flag is set. A tap sets
         * its own option and clears the rest, so at most one is set.
         */
        private boolean[] isDoWorks;
        /**
         * Stays true except in StuDoWork mode, where the first tap sets it to false so that every
         * later tap is graded again.
         */
        private boolean isExcrise = true;
        private Question.SelectList trueSelect;
        /**
         * Set by the first graded tap. In Exercise and reDone modes it stops later taps from being
         * graded again.
         */
        private boolean isWork;
        private int isRight;

        public SelectAdapter() {
            // Sets the shared inflater field from the context before any row is inflated.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            init();
        }

        private void init() {
            isDoWorks = new boolean[selectLists.size()];
            // If more than one option is marked as the answer, the last of them becomes
            // trueSelect.
            for (int i = 0; i < selectLists.size(); i++) {
                if (selectLists.get(i).getIsAnswer() == 1) {
                    trueSelect = selectLists.get(i);
                }
            }
            // The stored answer is a one-based option number, so an answer of "2" marks
            // isDoWorks[1]. In reDone and hightWrongLook modes the old answer is not preselected
            // and the question does not start as finished.
            if (smallQuestion.getStuAnswer() != null && !isWork) {
                if (!type.equals("reDone") && !type.equals("hightWrongLook")) {
                    isDoWorks[Integer.valueOf(smallQuestion
                            .getStuAnswer().getAnswer()).intValue() - 1] = true;
                    smallQuestion.setFinish(true);
                }
            }
        }

        @Override
        public int getCount() {
            return selectLists.size();
        }

        @Override
        public Object getItem(int i) {
            return selectLists.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            GridHolder holder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.item_homework_type13or14_gridview_item, viewGroup, false);
                holder = new GridHolder();
                holder.seletImg = (RelativeLayout) view.findViewById(R.id.jude_item);
                holder.seletlog = (ImageView) view.findViewById(R.id.jude_log);
                view.setTag(holder);
            } else {
                holder = (GridHolder) view.getTag();
            }
            // Rebinding any row rewrites the whole page's result panel with the stored wrong rate.
            if (type.equals("hightWrongLook")) {
                resultRelativeLayout.setVisibility(View.VISIBLE);
                img_result.setBackgroundResource(R.drawable.exercise_result_cry);
                tv_result.setTextColor(Color.rgb(221, 97, 71));
                tv_result.setText("错误率：" + smallQuestion.getWrongRate() + "%");
            }
            // Only TRUE and FALSE options get a background. A row with any other value keeps
            // whatever its recycled view last showed.
            if (selectLists.get(i).getSelectItem().equals("TRUE")) {
                if (isDoWorks[i]) {
                    holder.seletImg.setBackgroundResource(R.drawable.bg_question_select);
                    holder.seletlog.setBackgroundResource(R.drawable.true_select);
                } else {
                    holder.seletImg.setBackgroundResource(R.drawable.quesion_unselect);
                    holder.seletlog.setBackgroundResource(R.drawable.true_unselect);
                }
            } else if (selectLists.get(i).getSelectItem().equals("FALSE")) {
                if (isDoWorks[i]) {
                    holder.seletImg.setBackgroundResource(R.drawable.bg_question_select);
                    holder.seletlog.setBackgroundResource(R.drawable.error_select);
                } else {
                    holder.seletImg.setBackgroundResource(R.drawable.quesion_unselect);
                    holder.seletlog.setBackgroundResource(R.drawable.error_unselect);
                }
            }
            // Detail modes grade the stored answer. A right answer shows the smile with a check
            // mark (TeaDetail) or the answer-true string (StuDetails). A wrong or missing answer
            // shows the correct choice taken from trueSelect.
            if (type.equals("TeaDetail") || type.equals("StuDetails")) {
                resultRelativeLayout.setVisibility(View.VISIBLE);
                if (smallQuestion.getStuAnswer() != null) {
                    if (smallQuestion.getStuAnswer().getIsRight() == 1) {
                        img_result.setBackgroundResource(R.drawable.exercise_result_smile);
                        tv_result.setTextColor(Color.rgb(100, 169, 53));
                        if (type.equals("TeaDetail")) {
                            tv_result.setText("√");
                        } else if (type.equals("StuDetails")) {
                            tv_result.setText(context.getResources().getString(R.string.tis_answer_true));
                        }
                    } else {
                        tv_result.setTextColor(Color.rgb(221, 97, 71));
                        if (trueSelect.getSelectItem().equals("TRUE")) {
                            tv_result.setText("正确答案：√");
                        } else if (trueSelect.getSelectItem().equals("FALSE")) {
                            tv_result.setText("正确答案：x");
                        }
                    }
                } else {
                    tv_result.setTextColor(Color.rgb(221, 97, 71));
                    if (trueSelect.getSelectItem().equals("TRUE")) {
                        tv_result.setText("正确答案：√");
                    } else if (trueSelect.getSelectItem().equals("FALSE")) {
                        tv_result.setText("正确答案：x");
                    }
                }
            }
            // Only the answering modes get a click listener. It is attached again each time the
            // row is bound and captures that row's index i.
            if (type.equals("Exercise") || type.equals("StuDoWork") || type.equals("reDone")) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type.equals("StuDoWork")) {
                            isExcrise = false;
                        }
                        // Runs on every tap in StuDoWork mode, but only on the first tap in
                        // Exercise and reDone modes, since isWork is set once the block runs.
                        if (!isExcrise || !isWork) {
                            if (selectLists.get(i).getIsAnswer() == 1) {
                                isRight = 1;
                                img_result.setBackgroundResource(R.drawable.exercise_result_smile);
                                tv_result.setTextColor(Color.rgb(100, 169, 53));
                                tv_result.setText(context.getResources().getString(R.string.tis_answer_true));
                                resultRelativeLayout.setVisibility(View.VISIBLE);
                            } else {
                                isRight = 0;
                                img_result.setBackgroundResource(R.drawable.exercise_result_cry);
                                tv_result.setTextColor(Color.rgb(221, 97, 71));
                                // There are only two options, so a wrong pick means the correct
                                // answer is the other one: choosing TRUE wrongly shows "x".
                                if (selectLists.get(i).getSelectItem().equals("TRUE")) {
                                    tv_result.setText("正确答案：x");
                                } else if (selectLists.get(i).getSelectItem().equals("FALSE")) {
                                    tv_result.setText("正确答案：√");
                                }
                                resultRelativeLayout.setVisibility(View.VISIBLE);
                            }
                            for (int j = 0; j < isDoWorks.length; j++) {
                                if (j == i) {
                                    isDoWorks[j] = true;
                                } else {
                                    isDoWorks[j] = false;
                                }
                            }
                            isWork = true;
                            // Exercise mode finishes the question right away. The other modes set
                            // the finish flag further down.
                            if (type.equals("Exercise")) {
                                smallQuestion.setFinish(true);
                                notifyDataSetChanged();
                            }
                        }

                        /**
                         * 作业状态下
                         */
                        if (type.equals("StuDoWork")) {
                            // In homework mode the grade is worked out but never shown, since the
                            // panel is hidden again.
                            resultRelativeLayout.setVisibility(View.INVISIBLE);
                            if (isRight == 1) {
                                // The score is split evenly by integer division: a MinQueCount of
                                // 3 gives 33, and 0 throws ArithmeticException. Either answer
                                // adds the new minutes to the time already stored.
                                uploadHomeworkBean.setUploadHomeworkBean(String.valueOf(selectLists.get(i).getSort()), 100 / smallQuestion.getMinQueCount(),
                                        Integer.parseInt(uploadHomeworkBean.getSpendTime()) + DateDiff.getMinutes(), isRight);
                                // The upload bean is updated first, so the spend time read for the
                                // local record is the value setUploadHomeworkBean has just stored.
                                // The answer is saved as the option's sort value, not its grid
                                // position.
                                if (localHomeworkBean == null) {
                                    localHomeworkBean = new HomeworkEntity(
                                            smallQuestion.getQuestionID(),
                                            smallQuestion.getParentID(),
                                            String.valueOf(selectLists.get(i).getSort()),
                                            100 / smallQuestion.getMinQueCount(),
                                            uploadHomeworkBean.getSpendTime(),
                                            isRight, uploadHomeworkBean.getAnswerDate(), "0");
                                } else {
                                    localHomeworkBean.setHomeworkBean(String.valueOf(selectLists.get(i).getSort()), 100 / smallQuestion.getMinQueCount(),
                                            uploadHomeworkBean.getSpendTime(), isRight, "0");
                                }
                            } else {
                                uploadHomeworkBean.setUploadHomeworkBean(String.valueOf(selectLists.get(i).getSort()), 0,
                                        Integer.parseInt(uploadHomeworkBean.getSpendTime()) + DateDiff.getMinutes(), isRight);
                                if (localHomeworkBean == null) {
                                    localHomeworkBean = new HomeworkEntity(
                                            smallQuestion.getQuestionID(),
                                            smallQuestion.getParentID(),
                                            String.valueOf(selectLists.get(i).getSort()),
                                            0, uploadHomeworkBean.getSpendTime(),
                                            isRight, uploadHomeworkBean.getAnswerDate(), "0");
                                } else {
                                    localHomeworkBean.setHomeworkBean(String.valueOf(selectLists.get(i).getSort()), 0,
                                            uploadHomeworkBean.getSpendTime(), isRight, "0");
                                }
                            }
                            // Restarts the clock, so the next tap adds only the time since this
                            // one.
                            DateDiff.setStartTime();
                            // Each tap in homework mode writes the local record again, so the
                            // database keeps the latest choice.
                            DataBaseUtil.insertQuestionBean(context, localHomeworkBean);
                            smallQuestion.setFinish(true);
                            notifyDataSetChanged();
                        }
                        /**
                         * 错题重做状态下
                         */
                        if (type.equals("reDone")) {
                            // Only the first tap in reDone mode saves a result. That tap is also
                            // the only one graded, so isRight always matches the answer saved
                            // here.
                            if (smallQuestion.isFinish()) {
                                return;
                            }
                            QuestionUtil.SavaReDoAnswer(context, smallQuestion.getQuestionID(), isRight);
                            smallQuestion.setFinish(true);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
            // The row is returned with its background and listener already updated for the current
            // mode and selection.
            return view;
        }
    }
}
