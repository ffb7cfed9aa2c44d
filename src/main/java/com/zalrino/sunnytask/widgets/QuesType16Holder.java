/*
 * Shows a question whose pictures are tapped, in turn, to write each picture's 1-based number into
 * the highlighted text option, then saves, grades or displays the answers depending on the mode
 * string passed in. The constructor builds the views, fills inputList with one M16_InputBean per
 * sub-question and starts the DateDiff timer. Picture taps go through updateAdapter, which writes
 * the number into the highlighted option and moves the highlight to the next one, wrapping to the
 * first. Option taps only move the highlight. In StuDoWork the upload and local homework lists
 * hold one entry per option, indexed like inputList: they are filled in option order during setup
 * and updated by that index on every tap. In StuDetails and TeaDetail taps are ignored and the
 * correct answers are shown in colour.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.sunnytask.adapter.S_ListItemAdapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.M16_InputBean;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.ImageLoaderUtils;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 第16类题型：点击图片为各文字选项依次填入序号
 */
public class QuesType16Holder extends QuesBaseHolder implements View.OnClickListener {
    private TextView    title;
    /**
     * Parent question: its done flag is what onResult reports, and its StuAnswer decides which
     * result text the detail modes show.
     */
    private Question question;
    /**
     * Mode string compared against StuDoWork, reDone, Exercise, StuDetails and TeaDetail. It picks
     * the setup branch in createGridview and the grading branch in updateAdapter, and the two
     * detail modes block all taps.
     */
    private String type;

    /**
     * Sub-questions, one per picture and per text option, in display order; index i here matches
     * index i of inputList.
     */
    private List<Question> myList;
    /**
     * The input grid's column count also decides which item layout InputAdapter inflates and where
     * updateAdapter scrolls.
     */
    private GridView m16_gv_image, m16_gv_input;
    private InputAdapter inputAdapter;
    private ImageAdapter imageAdapter;

    private PercentRelativeLayout relativeLayout_result;
    private ImageView item_homework_score_type4_succeed;
    private TextView item_homework_score_type4_score_text;
    /**
     * Gate for picture taps: it starts true and is cleared once a reDone or Exercise attempt is
     * graded, so a graded answer can no longer be changed by tapping pictures.
     */
    private  boolean reDone = true;
    /**
     * Result of the latest StuDoWork tap: 1 for correct and 0 for wrong, stored together with the
     * answer text and score that are saved with it.
     */
    private int IsRight;
    private String StuAnswer = "";
    private int Score;
    /**
     * Per-option state built in createGridview. sort is the number entered (empty when unanswered)
     * and realAnswer the expected number. type is "1" for the single option the next picture tap
     * fills and "0" otherwise.
     */
    private List<M16_InputBean> inputList = null;

    public QuesType16Holder(Context context, Question mQuestion, int position, int pPosition, String type,
                            List<Question> typeList, Activity activity) {
        super(context, mQuestion, position, activity);
        this.question = mQuestion;
        this.type = type;
        this.myList = typeList;
        // initView runs before the timer starts. DateDiff is started again after each saved answer
        // in updateAdapter, and its getMinutes() value is both recorded as spend time and checked
        // before a picture tap is accepted.
        initView();
        //开始计时
        DateDiff.setStartTime();
    }


    /**
     * Builds the views and sets the input grid's column count, then calls createGridview. The
     * column count must be set before the input adapter creates any item, because InputAdapter
     * picks its item layout from it when a view is first inflated.
     */
    private void initView() {
        //  1、加载布局
        setContainer(inflater.inflate(R.layout.s_holder16, null, false));
        //  2、初始化控件
        title = (TextView) getContainer().findViewById(R.id.description_view);
        relativeLayout_result = (PercentRelativeLayout) getContainer().findViewById(R.id.relativeLayout_result);
        item_homework_score_type4_succeed = (ImageView) getContainer().findViewById(R.id.item_homework_score_type4_succeed);
        item_homework_score_type4_score_text = (TextView)getContainer().findViewById(R.id.item_homework_score_type4_score_text);
        m16_gv_image = (GridView) getContainer().findViewById(R.id.m16_gv_image);
        m16_gv_input = (GridView) getContainer().findViewById(R.id.m16_gv_input);
        title.setText(question.getQuestionTitle());
        //  3、设置数据
        //给集合中的每个对象赋值
        for (int j = 0; j < myList.size(); j++) {
            // Clears every sub-question's type so that no picture starts marked; updateAdapter
            // later marks only the tapped one.
            myList.get(j).setType("0");
        }
        TextView tv_content = (TextView) getContainer().findViewById(R.id.question_content);
        StringUtils.setTextSHPYFace(tv_content,question.getQuestionContent(),question.getQuestionModel(),context);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        //设置GridView禁止边缘滑动
        m16_gv_image.setOverScrollMode(View.OVER_SCROLL_NEVER);
        m16_gv_input.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //图片选项的Adapter
        imageAdapter = new ImageAdapter(context);
        m16_gv_image.setAdapter(imageAdapter);
        imageAdapter.setList(myList);
        //当任意一个选项超过20个字符时，GridView显示为一列
        for (int j = 0; j < myList.size(); j++) {
            //去掉<py>、<fs>标签
            String questionContent = myList.get(j).getQuestionContent().replaceAll("<py>", "").replaceAll("</py>", "").replaceAll("<fs>", "").replaceAll("</fs>", "");
            // Length is counted after the <py> and <fs> tags are stripped, so markup alone cannot
            // push an option over the limit; for example, a 15-character option wrapped in
            // <py></py> counts as 15 and keeps the default columns.
            if (questionContent.length() > 20) {
                // One long option is enough to switch the whole grid to a single column, so the
                // scan stops at the first match.
                m16_gv_input.setNumColumns(1);
                break;
            }
        }
        //内容选项的Adapter
        inputAdapter = new InputAdapter(context);
        // The adapter is attached before createGridview hands it any data.
        m16_gv_input.setAdapter(inputAdapter);
        //设置数据
        createGridview();
    }

    /**
     * Builds inputList from myList, then prepares it for the mode. StuDoWork restores saved
     * answers and fills the upload and local lists, reDone and Exercise start empty, and the
     * detail modes restore answers and render the correct-answer text.
     */
    private void createGridview() {
        inputList = new ArrayList<>();
        //封装每个输入框需要用到的信息
        for (int i = 0; i < myList.size(); i++) {
            M16_InputBean m16_inputBean = new M16_InputBean();
            m16_inputBean.setSort("");
            m16_inputBean.setRealAnswer("");
            m16_inputBean.setContent(myList.get(i).getQuestionContent());
            m16_inputBean.setQuestionId(myList.get(i).getQuestionID());
            // In the modes matched here no option is highlighted. Otherwise the first option
            // starts as the one the first picture tap fills.
            if ("StuDetails".equals(type) || "TeaDetail".equals(type) ||"hightWrongLook".endsWith(type)) { //  Stu、Tea提分详解
                //0表示未选中
                m16_inputBean.setType("0");
            } else {
                //1表示当前选中的输入项
                if (i == 0) {
                    m16_inputBean.setType("1");
                }else {
                    m16_inputBean.setType("0");
                }
            }
            inputList.add(m16_inputBean);
        }

        // Each option's expected number is the last entry of its blank answers, because later
        // entries overwrite earlier ones. An option with no blank answers keeps realAnswer "".
        for (int i = 0; i < myList.size(); i++) {
            for (int j = 0; j < myList.get(i).getBlankAnswer().size(); j++) {
                inputList.get(i).setRealAnswer(myList.get(i).getBlankAnswer().get(j).getAnswer());
            }
        }

        //封装保存做作业、上传做作业需要的信息
        if("StuDoWork".equals(type)){
            // In StuDoWork the result panel stays hidden: answers are stored, not shown.
            relativeLayout_result.setVisibility(View.GONE);
            boolean isDone = true;
            for (int j = 0; j < inputList.size(); j++) {
                // The small questions are read with the same index j as inputList, so the parent's
                // small questions must be in the same order as myList.
                Question saveBean = question.getSmallQuestions().get(j);
                if(myList.get(j).getStuAnswer() != null){
                    //做作业上传
                    UploadHomeworkBean uploadHomeworkBean = UploadHomeworkBean.getNoNullUploadHomeworkBean(saveBean);
                    // One entry is added per option, in order, whether the option is answered or
                    // not. This lets updateAdapter reach an option's upload and local entries
                    // through its input index.
                    bigQueuploadHomeworkBeans.add(uploadHomeworkBean);

                    //保存答案到列表
                    inputList.get(j).setSort(myList.get(j).getStuAnswer().getAnswer());

                    //保存已做作业数据
                    HomeworkEntity localHomeworkBean = new HomeworkEntity(saveBean.getQuestionID(), saveBean.getParentID(),
                            saveBean.getStuAnswer().getAnswer(), saveBean.getStuAnswer().getStuScore(), saveBean.getStuAnswer().getSpendTime(),
                            saveBean.getStuAnswer().getIsRight(), saveBean.getStuAnswer().getAnswerDate(), saveBean.getStuAnswer().getIsDone());
                    localHomeworkBeanList.add(localHomeworkBean);
                }else {
                    //做作业上传（答案为空）
                    UploadHomeworkBean uploadNullHomeworkBean = UploadHomeworkBean.getNullUploadHomeworkBean(saveBean);
                    // -- stu --保存到数据库（答案为空）
                    HomeworkEntity nullHomeworkBean = new HomeworkEntity(saveBean.getQuestionID(), saveBean.getParentID(),null,
                            0, 0, 0, DateDiff.getCurrentTime(), "1");
                    //封装数据到数据
                    localHomeworkBeanList.add(nullHomeworkBean);
                    bigQueuploadHomeworkBeans.add(uploadNullHomeworkBean);
                    // Any unanswered option leaves the question not done, so onResult stays false
                    // until updateAdapter sees every sort filled.
                    isDone = false;
                }
            }
            if(isDone){
                question.setDone(true);
            }
            inputAdapter.setList(inputList);
        }

        //重做、练习
        if ("reDone".equals(type) || "Exercise".equals(type)) {
            relativeLayout_result.setVisibility(View.GONE);
            inputAdapter.setList(inputList);
        }

        // Detail modes show the student's saved entries and the expected answers; taps are blocked
        // in these modes by both adapters.
        if ("StuDetails".equals(type) || "TeaDetail".equals(type)) {
            //解析
            for (int i = 0; i < inputList.size(); i++) {
                if(myList.get(i).getStuAnswer() != null){
                    inputList.get(i).setSort(myList.get(i).getStuAnswer().getAnswer());
                }
                relativeLayout_result.setVisibility(View.VISIBLE);

            }
            // A parent StuAnswer means the student has submitted. IsRight 0 selects the coloured
            // correct-answer list; any other value selects the congratulation text.
            if (question.getStuAnswer() != null) {  //有做过作业
                if (question.getStuAnswer().getIsRight() == 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("<font color=#DD6147>"+"正确答案: "+"</font>");
                    for (int a = 0; a < inputList.size(); a++) {
                        for (int b = 0; b < myList.get(a).getBlankAnswer().size(); b++) {
                            // Each expected answer is shown green when the student's entry for
                            // that option equals it, and red otherwise. For example, expected 3
                            // and 1 against entries 3 and 2 gives a green 3 followed by a red 1.
                            if (!inputList.get(a).getSort().equals(myList.get(a).getBlankAnswer().get(b).getAnswer() + "")) {
                                // For model S16 the stored number is shown as a letter through
                                // QuestionUtil.getABCDEFG, the same way InputAdapter shows
                                // entries. Empty answers skip the conversion because
                                // Integer.valueOf cannot parse them.
                                if(question.getQuestionModel().equals("S16")&&!StringUtils.isEmpty(myList.get(a).getBlankAnswer().get(b).getAnswer())){
                                    stringBuffer.append("<font color=#DD6147>" + QuestionUtil.getABCDEFG(Integer.valueOf(myList.get(a).getBlankAnswer().get(b).getAnswer()))+" </font>");
                                }else {
                                    stringBuffer.append("<font color=#DD6147>" + myList.get(a).getBlankAnswer().get(b).getAnswer()+" </font>");
                                }
                            }else {
                                if(question.getQuestionModel().equals("S16")&&!StringUtils.isEmpty(myList.get(a).getBlankAnswer().get(b).getAnswer())){
                                    stringBuffer.append("<font color=#64A935>" + QuestionUtil.getABCDEFG(Integer.valueOf(myList.get(a).getBlankAnswer().get(b).getAnswer()))+" </font>");
                                }else {
                                    stringBuffer.append("<font color=#64A935>" + myList.get(a).getBlankAnswer().get(b).getAnswer()+" </font>");
                                }
                            }
                        }
                    }
                    item_homework_score_type4_score_text.setText(Html.fromHtml(stringBuffer.toString()));
                    item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
                } else {
                    item_homework_score_type4_score_text.setText("恭喜你,答对了~");
                    item_homework_score_type4_score_text.setTextColor(context.getResources().getColor(R.color.s_green_64a935));
                    item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_smile);
                }
            } else {  //没有做作业
                // Without a submitted answer, every expected answer is shown in red, because both
                // branches below use the same colour.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("<font color=#DD6147>"+"正确答案: "+"</font>");
                for (int a = 0; a < inputList.size(); a++) {
                    for (int b = 0; b < myList.get(a).getBlankAnswer().size(); b++) {
                        if (!inputList.get(a).getSort().equals(myList.get(a).getBlankAnswer().get(b).getAnswer() + "")) {
                            if(question.getQuestionModel().equals("S16")&&!StringUtils.isEmpty(myList.get(a).getBlankAnswer().get(b).getAnswer())){
                                stringBuffer.append("<font color=#DD6147>" + QuestionUtil.getABCDEFG(Integer.valueOf(myList.get(a).getBlankAnswer().get(b).getAnswer()))+" </font>");
                            }else {
                                stringBuffer.append("<font color=#DD6147>" + myList.get(a).getBlankAnswer().get(b).getAnswer()+" </font>");
                            }
                        }else {
                            if(question.getQuestionModel().equals("S16")&&!StringUtils.isEmpty(myList.get(a).getBlankAnswer().get(b).getAnswer())){
                                stringBuffer.append("<font color=#DD6147>" + QuestionUtil.getABCDEFG(Integer.valueOf(myList.get(a).getBlankAnswer().get(b).getAnswer()))+" </font>");
                            }else {
                                stringBuffer.append("<font color=#DD6147>" + myList.get(a).getBlankAnswer().get(b).getAnswer()+" </font>");
                            }
                        }
                    }
                }
                item_homework_score_type4_score_text.setText(Html.fromHtml(stringBuffer.toString()));
                item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
            }
            relativeLayout_result.setVisibility(View.VISIBLE);
            inputAdapter.setList(inputList);

        }

    }

    /**
     * Reports the parent's done flag. This class sets that flag only in StuDoWork, once every
     * option has a sort.
     */
    @Override
    public boolean onResult() {
        //做了作业才传true
        return question.isDone();
    }

    /**
     * Draws one tappable picture per sub-question, labelled with its 1-based position; that
     * position is the number a tap writes into the highlighted option.
     */
    class ImageAdapter extends S_ListItemAdapter<Question> {
        boolean[] mImageBooleans = new boolean[mQuestion.getSmallQuestions().size()];

        public ImageAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(context, R.layout.s_m16_image_item, null);
                holder.m8_tv = (TextView) convertView.findViewById(R.id.m16_tv_sort);
                holder.m8_image = (SimpleDraweeView) convertView.findViewById(R.id.m16_image);
                holder.m16_ll = (PercentLinearLayout) convertView.findViewById(R.id.m16_ll);
                holder.m16_alpha = (LinearLayout) convertView.findViewById(R.id.m16_alpha);
                // Drawable alpha runs from 0 to 255, so 100 makes the overlay roughly 39% opaque.
                // It is set once, when the view is first inflated.
                holder.m16_alpha.getBackground().setAlpha(100);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            Question question = myList.get(position);
            ImageLoaderUtils.loadImg(holder.m8_image, mQuestion.getUnitID(), question.getImgUrl());
            holder.m8_tv.setText((position + 1) + "");
            holder.m16_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing in the detail modes, after a graded reDone or Exercise
                    // attempt has cleared reDone, or while DateDiff.getMinutes() is not above
                    // zero.
                    if (!"StuDetails".equals(type) && !"TeaDetail".equals(type)) {
                        if(reDone&& DateDiff.getMinutes() > 0){
                            // The picture at position p always writes p+1; for example, tapping
                            // the third picture writes 3.
                            updateAdapter(position, position + 1);
                        }
                    }
                }
            });
            return convertView;
        }

        class Holder {
            private TextView m8_tv;
            private SimpleDraweeView m8_image;
            private PercentLinearLayout m16_ll;
            private LinearLayout m16_alpha;
        }
    }

    /**
     * Handles a picture tap: it writes newSort into the highlighted option and moves the highlight
     * on. Then, by mode, it saves the answer (StuDoWork) or grades once every option is filled
     * (reDone, Exercise).
     */
    private void updateAdapter(int position, int newSort) {
        //当前输入项的正确答案
        String oldSort = "";

        // Marks only the tapped sub-question with type "1".
        for (int i = 0; i < myList.size(); i++) {
            if (i == position) {
                myList.get(i).setType("1");
            } else {
                myList.get(i).setType("0");
            }
        }

        int isLoactionSort = 0;
        // Only the first option with type "1" is filled. The loop relies on one option being
        // highlighted, which createGridview and updateInputAdapter arrange.
        for (int i = 0; i < inputList.size(); i++) {
            if ("1".equals(inputList.get(i).getType())) {
                //设置sort
                inputList.get(i).setSort(newSort + "");
                //下一个输入项的位置
                isLoactionSort = i + 1;
                // oldSort keeps the expected number of the option just filled; the StuDoWork
                // branch compares newSort against it.
                oldSort = inputList.get(i).getRealAnswer();
                //设置Type为0
                inputList.get(i).setType("0");
                //设置Type
                if(isLoactionSort == inputList.size()){
                    inputList.get(0).setType("1");
                    if(m16_gv_input.getNumColumns() == 1){
                        m16_gv_input.smoothScrollToPosition(0);
                    }else if(m16_gv_input.getNumColumns() == 2){
                        m16_gv_input.smoothScrollToPosition(0);
                    }
                }else {
                    inputList.get(isLoactionSort).setType("1");
                    if(m16_gv_input.getNumColumns() == 1){
                        // In one column the scroll target is one row beyond the newly highlighted
                        // option, so the option after it is brought into view too.
                        m16_gv_input.smoothScrollToPosition(i + 2);
                    }else if(m16_gv_input.getNumColumns() == 2){
                        // In two columns the grid scrolls only after the right-hand option (odd i)
                        // is filled, because the next option then starts a new row; for example,
                        // i=1 scrolls to 2.
                        if(i % 2 == 1){
                            m16_gv_input.smoothScrollToPosition(isLoactionSort);
                        }
                    }
                }
                break;
            }
        }


        //做作业时
        if ("StuDoWork".equals(type)) {
            //做作业上传
            UploadHomeworkBean uploadHomeworkBean = bigQueuploadHomeworkBeans.get(isLoactionSort - 1);
            // The entries used here sit at isLoactionSort-1, the option just filled. A correct
            // option scores 100 divided by getMinQueCount() in integer arithmetic, so 3 gives 33.
            // A wrong one still saves its answer, with score 0.
            if(oldSort.equals(newSort + "")){
                IsRight = 1;
                StuAnswer = newSort + "";
                Score = 100 /question.getMinQueCount();
            }else {
                IsRight = 0;
                StuAnswer = newSort + "";
                Score = 0;
            }
            uploadHomeworkBean.setUploadHomeworkBean(StuAnswer,Score,DateDiff.getMinutes(),IsRight);

            // -- stu --保存到数据库
            HomeworkEntity localHomeworkBean = localHomeworkBeanList.get(isLoactionSort - 1);
            // Spend time accumulates: the stored value is parsed as a float and this interval's
            // minutes are added, so repeated answers to one option add up.
            localHomeworkBean.setHomeworkBean(StuAnswer,Score,Float.parseFloat(localHomeworkBean.getSpendTime()) + DateDiff.getMinutes(),IsRight,"0");
            //开始重新计时
            DateDiff.setStartTime();
            // The timer restarts before the insert, so time for the next answer starts from this
            // one.
            DataBaseUtil.insertQuestionBean(context,localHomeworkBean);
            //设置是否全做完
            boolean isDone = false;
            // The flag becomes true when any sort is still empty, so here it means unfinished. The
            // question is marked done only when none are empty, for example sorts 1, 3 and 2 all
            // set.
            for (int i = 0; i < inputList.size(); i++) {
                if(StringUtils.isEmpty(inputList.get(i).getSort())){
                    isDone = true;
                }
            }
            if(!isDone){
                question.setDone(true);
            }
            inputAdapter.setList(inputList);
        }

        //重做作业
        if ("reDone".equals(type)) {
            inputAdapter.setList(inputList);
            //获取所有改变的空格答案
            List<String> sortList = new ArrayList<>();
            for (int i = 0; i < inputList.size(); i++) {
                if(!StringUtils.isEmpty(inputList.get(i).getSort())){
                    sortList.add(inputList.get(i).getSort());
                }
            }
            // Grading waits until every option has a non-empty sort.
            if (sortList.size() == inputList.size()) {
                relativeLayout_result.setVisibility(View.VISIBLE);
                String stuAnswers = "";
                for (int i = 0; i < inputList.size(); i++) {
                    String answer = inputList.get(i).getSort();
                    // Answers are compared as strings joined in option order. For example, sorts
                    // 2, 1 and 3 give "213", which must equal the joined expected numbers.
                    stuAnswers += answer;
                }
                String realAnswer = "";
                for (int i = 0; i < inputList.size(); i++) {
                    realAnswer += inputList.get(i).getRealAnswer();
                }

                // Clearing reDone stops further picture taps, so the graded answer stays as it is.
                reDone = false;
                if (realAnswer.equals(stuAnswers)){
                    // submitReDone receives "1" for a correct attempt and "0" for a wrong one.
                    submitReDone("1");
                } else {
                    submitReDone("0");
                }
            }
        }

        //练习
        if ("Exercise".equals(type)) {
            inputAdapter.setList(inputList);
            String stuAnswers = "";
            int filledCount = 0;
            for (int i = 0; i < inputList.size(); i++) {
                stuAnswers += inputList.get(i).getSort();
                if (!StringUtils.isEmpty(inputList.get(i).getSort())) {
                    filledCount++;
                }
            }
            // Grading runs only once every input holds a number.
            if (filledCount == inputList.size()) {
                // The result panel appears only once grading runs.
                relativeLayout_result.setVisibility(View.VISIBLE);
                String stuAnswer = "";
                for (int i = 0; i < inputList.size(); i++) {
                    stuAnswer += inputList.get(i).getSort();
                }
                String realAnswer = "";
                for (int i = 0; i < inputList.size(); i++) {
                    realAnswer += inputList.get(i).getRealAnswer();
                }

                reDone = false;
                // The same joined-string comparison as the reDone branch: a correct attempt shows
                // the congratulation text, a wrong one the coloured list.
                if (realAnswer.equals(stuAnswer)) {
                    item_homework_score_type4_score_text.setText("恭喜你,答对了~");
                    item_homework_score_type4_score_text.setTextColor(context.getResources().getColor(R.color.s_green_64a935));
                    item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_smile);
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("<font color=#DD6147>"+"正确答案: "+"</font>");
                    for (int a = 0; a < inputList.size(); a++) {
                        for (int b = 0; b < myList.get(a).getBlankAnswer().size(); b++) {
                            // Unlike the detail view, expected answers here are shown as plain
                            // numbers, even for model S16.
                            if (!inputList.get(a).getSort().equals(myList.get(a).getBlankAnswer().get(b).getAnswer() + "")) {
                                stringBuffer.append("<font color=#DD6147>" + myList.get(a).getBlankAnswer().get(b).getAnswer()+" </font>");
                            }else {
                                stringBuffer.append("<font color=#64A935>" + myList.get(a).getBlankAnswer().get(b).getAnswer()+" </font>");
                            }
                        }
                    }
                    item_homework_score_type4_score_text.setText(Html.fromHtml(stringBuffer.toString()));
                    item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
                }
            }
        }

        if ("StuDetails".equals(type) || "TeaDetail".equals(type)) {

        }

    }

    /**
     * Draws each option with its entered sort and its content. The highlighted option is drawn in
     * orange, and tapping an option moves the highlight to it.
     */
    class InputAdapter extends S_ListItemAdapter<M16_InputBean> {
        String mTemString;

        public InputAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Holder holder;
            if (convertView == null) {
                holder = new Holder();
                // The item layout is fixed when a view is first inflated, using the column count
                // initView set before the adapter was attached.
                if(m16_gv_input.getNumColumns() == 1){
                    convertView = View.inflate(context, R.layout.s_m16_input_item_2, null);
                }else {
                    convertView = View.inflate(context, R.layout.s_m16_input_item, null);
                }

                holder.m16_input_sort = (TextView) convertView.findViewById(R.id.m16_input_sort);
                holder.m16_input_content = (TextView) convertView.findViewById(R.id.m16_input_content);
                holder.m16_input_sort_ll = (LinearLayout) convertView.findViewById(R.id.m16_input_sort_ll);
                holder.m16_input_item_ll = (PercentLinearLayout) convertView.findViewById(R.id.m16_input_item_ll);
                // The text watcher below is attached only when a view is first inflated; reused
                // views keep the one they already have.
                convertView.setTag(holder);
                //监听字数逐渐变多
                holder.m16_input_content.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //当字数超过4行时，滑动显示
                        if(holder.m16_input_content.getLineCount() > 4){
                           holder.m16_input_content.setMovementMethod(ScrollingMovementMethod.getInstance());
                        }
                    }
                });
            } else {
                holder = (Holder) convertView.getTag();
            }
            // myList here is the adapter's own list of M16_InputBean, not the holder's
            // sub-questions, as the element type of the assignment shows.
            M16_InputBean m16_inputBean = myList.get(position);
            // For model S16 a non-empty sort is shown as a letter via QuestionUtil.getABCDEFG. An
            // empty sort is shown as blank text without being parsed.
            if(question.getQuestionModel().equals("S16")&&!StringUtils.isEmpty(m16_inputBean.getSort())){
                holder.m16_input_sort.setText(QuestionUtil.getABCDEFG(Integer.valueOf(m16_inputBean.getSort())) + "");
            }else {
                holder.m16_input_sort.setText(m16_inputBean.getSort() + "");
            }
            StringUtils.setTextSHPYFace(holder.m16_input_content,m16_inputBean.getContent(),question.getQuestionModel(),context);


            // Type "0" draws the normal blue frame and grey text; any other value marks the option
            // the next picture tap will fill.
            if ("0".equals(m16_inputBean.getType())) {
                holder.m16_input_sort_ll.setBackgroundResource(R.drawable.s_blue_stoke);
                holder.m16_input_content.setTextColor(Color.rgb(92, 92, 92));
            } else {
                holder.m16_input_sort_ll.setBackgroundResource(R.drawable.s_orange_stoke);
                holder.m16_input_content.setTextColor(context.getResources().getColor(R.color.s_orange_ff9431));
            }

            holder.m16_input_item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside the detail modes, tapping an option makes it the one the next
                    // picture tap fills.
                    if (!"StuDetails".equals(type) && !"TeaDetail".equals(type)) {
                        updateInputAdapter(position);
                    }
                }
            });

            return convertView;
        }

        class Holder {
            private TextView m16_input_sort, m16_input_content;
            private LinearLayout m16_input_sort_ll;
            private PercentLinearLayout m16_input_item_ll;
        }
    }

    /**
     * Moves the highlight to the tapped option, leaving exactly one option with type "1", so the
     * next picture tap fills it instead of the next option in order. Sorts are not changed.
     */
    private void updateInputAdapter(int position) {
        for (int i = 0; i < inputList.size(); i++) {
            if (i == position) {
                inputList.get(i).setType("1");
            } else {
                inputList.get(i).setType("0");
            }
        }
        inputAdapter.setList(inputList);
    }

    private void submitReDone(String isRight) {

    }

}
