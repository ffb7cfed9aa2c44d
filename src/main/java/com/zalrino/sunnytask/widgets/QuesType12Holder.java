/*
 * Shows one choice question with its options in a grid and records the learner's pick; the only
 * option layouts it inflates are for models M12, S12, Y12, M14, S14 and Y14. The constructor
 * inflates and binds views in initialize, then logic fills the text, the image and the adapter.
 * SelectAdapter draws each option and marks the picked one from its isDoWorks flags. On a click it
 * shows right or wrong and, in homework mode, writes the answer to uploadHomeworkBean and the
 * local database. It then marks the question finished, which onResult reports, and GridHolder
 * evens the heights of the two options in a row.
 */
package com.zalrino.sunnytask.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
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

/**
 * 12 14 13 选择内容做样式统一
 * <p/>
 */
public class QuesType12Holder extends QuesBaseHolder implements OnViewPagerListioner {
    private Question question;
    private ArrayList<Question.SelectList> selectLists;
    private TextView title;//题干
    private TextView question_content;//新加的题目
    private GridView selectGridView;
    private RelativeLayout diliver;
    private SelectAdapter selectAdapter;
    private SimpleDraweeView picture;
    /**
     * Total count of questions shown, passed in by the caller; only stored here.
     */
    private int questionCout;//题目显示的总数
    private Context context;
    private TextView tv_result;
    private ImageView img_result;
    private RelativeLayout resultRelativeLayout;
    private String type;
    /**
     * Stored one-based: the constructor adds 1 to the zero-based index it receives, so index 0 is
     * kept as 1.
     */
    private int position;
    /**
     * Set in logic to the same object as question, so finish flags and answers set through it are
     * seen through question too.
     */
    private Question smallQuestion;
    /**
     * When true and the mode is "StuDoWork", logic makes the submit button visible.
     */
    private boolean isSubmitWork;
    private Button submit;

    /**
     * The mode string mWorkType decides both the result panel's starting visibility and what a
     * click on an option does.
     */
    public QuesType12Holder(Context context, Question question, int position, int questionCout, String mWorkType, boolean isSubmitWork, Activity activity) {
        super(context, question, position, activity);
        // The inflater must be set before initialize, which inflates the layout with it.
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        // question and type must be assigned before initialize, because initialize reads the
        // question model and the mode.
        this.question = question;
        this.position = position + 1;
        this.questionCout = questionCout;
        this.type = mWorkType;
        this.isSubmitWork = isSubmitWork;
        // initialize binds the views that logic then fills, so the two calls must stay in this
        // order.
        initialize();
        logic();

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void logic() {
        // Starts the answer timer; a click in "StuDoWork" adds the minutes since this point to the
        // stored spend time.
        DateDiff.setStartTime();
        if (isSubmitWork && type.equals("StuDoWork")) {
            submit.setVisibility(View.VISIBLE);
        }
        smallQuestion = question;
        //初始化数据库对应的数据
        if (smallQuestion.getStuAnswer() != null) {
            uploadHomeworkBean = UploadHomeworkBean.getNoNullUploadHomeworkBean(smallQuestion);
        } else {
            uploadHomeworkBean = UploadHomeworkBean.getNullUploadHomeworkBean(smallQuestion);
        }

        // With no image, the picture is hidden and the option grid is moved to the parent's
        // centre.
        if (StringUtils.isEmpty(smallQuestion.getImgUrl())) {
            picture.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lpSelect = (RelativeLayout.LayoutParams) selectGridView.getLayoutParams();
            // removeRule only exists from API 17, so on older versions the BELOW rule stays next
            // to CENTER_IN_PARENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                lpSelect.removeRule(RelativeLayout.BELOW);
            }
            lpSelect.addRule(RelativeLayout.CENTER_IN_PARENT);
            selectGridView.setLayoutParams(lpSelect);
            RelativeLayout.LayoutParams lpLine = (RelativeLayout.LayoutParams) diliver.getLayoutParams();
            // The divider is set to half the screen width tall, and only when an activity was
            // passed in; for example, a 1080 pixel wide screen gives 540.
            if (mActivity != null) {
                lpLine.height = mActivity.getWindowManager().getDefaultDisplay().getWidth() / 2;
                diliver.setLayoutParams(lpLine);
            }
        } else {
            // The image is loaded with the question's unit ID and its URL, and tapping it is
            // handled by this holder's click listener.
            ImageLoaderUtils.loadImg(picture, question.getUnitID(), smallQuestion.getImgUrl());
            picture.setOnClickListener(this);
        }
        title.setText(question.getQuestionTitle());
        Log.e("question", "questionID:======" + question.getQuestionID());
        Log.e("question", "questionContent:======" + question.getQuestionContent());
        StringUtils.setTextSHPYFace(question_content, question.getQuestionContent(), question.getQuestionModel(), context);
        // The cast needs getSelectList to return an ArrayList at runtime; the adapter built next
        // reads this field in its constructor, so it must be set first.
        selectLists = (ArrayList<Question.SelectList>) smallQuestion.getSelectList();
        selectAdapter = new SelectAdapter();
        selectGridView.setAdapter(selectAdapter);
    }

    private void initialize() {
        // Every view below is looked up in this one inflated container, which is handed to the
        // base holder.
        setContainer(inflater.inflate(R.layout.item_homework_type13or12or7, null, false));
        picture = (SimpleDraweeView) getContainer().findViewById(R.id.imageView_pic);
        setQuestionImg(picture);
        picture.setVisibility(View.VISIBLE);
        title = (TextView) getContainer().findViewById(R.id.description_view);
        question_content = (TextView) getContainer().findViewById(R.id.tv_question_content);
        question_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The listener is not removed, so it runs on every layout pass and centres the text
        // whenever it fits on exactly one line.
        question_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获得TextView的行数
                if (question_content.getLineCount() == 1) {
                    //判断是一行文本，居中处理
                    question_content.setGravity(Gravity.CENTER | Gravity.CENTER_VERTICAL);
                }
            }
        });
        resultRelativeLayout = (RelativeLayout) getContainer().findViewById(R.id.relativeLayout_result);
        selectGridView = (GridView) getContainer().findViewById(R.id.type13_gridView_selects);
        //内容
        if (question.getQuestionModel().equals("M12") || question.getQuestionModel().equals("S12") || question.getQuestionModel().equals("Y12")) {
            diliver = (RelativeLayout) getContainer().findViewById(R.id.diliver);
            diliver.setVisibility(View.VISIBLE);
            question_content.setVisibility(View.VISIBLE);
            selectGridView.setNumColumns(2);
            selectGridView.setHorizontalSpacing(40);
        }
        img_result = (ImageView) getContainer().findViewById(R.id.item_homework_score_type4_succeed);
        tv_result = (TextView) getContainer().findViewById(R.id.item_homework_score_type4_score_text);
        // In the answering modes the result panel starts hidden and a click shows it; every other
        // mode shows it at once.
        if (type.equals("Exercise") || type.equals("StuDoWork") || type.equals("reDone")) {
            resultRelativeLayout.setVisibility(View.INVISIBLE);
        } else {
            resultRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onResult() {
        // The finish flag is set by the adapter, either from a stored answer at start-up or by a
        // click.
        return smallQuestion.isFinish();
    }

    /**
     * Per-cell view cache kept as the convert view's tag.
     */
    class GridHolder {
        View seletImg;//选中的图片
        ImageView seletlog;//选择对错的图片
        TextView seletItem;//选择的文字
        TextView sort;//选择条目的排序
        /**
         * These two flags are not read or written anywhere else in the file.
         */
        boolean isSelect;
        boolean isOnClik;

        public GridHolder() {
        }

        // 两列布局中，让同一行的两个选项高度一致
        public void update() {
            // Registered once, when a cell is first inflated; the listener reads the cell's
            // current tag, so a recycled cell works with the position it shows now.
            seletItem.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    int i = (int) seletItem.getTag();
                    // Only odd positions act, and they are the right-hand cells of a two-column
                    // row; each is paired with the cell just before it, so 1 goes with 0 and 3
                    // goes with 2.
                    if (i > 0 && (i % 2 == 1)) {
                        // getChildAt counts from the first visible cell, so positions are shifted;
                        // with first at 2 and i at 5, children 3 and 2 are compared.
                        int first = selectGridView.getFirstVisiblePosition();
                        View bottomView = selectGridView.getChildAt(i - first);
                        View topView = selectGridView.getChildAt(i - 1 - first);
                        if (bottomView == null || topView == null) {
                            return;
                        }
                        int bottomHeight = bottomView.getHeight();
                        int topHeight = topView.getHeight();
                        // The shorter cell of the pair is given the taller one's height, and equal
                        // heights are left as they are.
                        if (bottomHeight > topHeight) {
                            AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, bottomHeight);
                            topView.setLayoutParams(param);
                        } else if (bottomHeight < topHeight) {
                            AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, topHeight);
                            bottomView.setLayoutParams(param);
                        }
                    }
                }
            });
        }

    }

    public class SelectAdapter extends BaseAdapter {
        /**
         * Holds 1 after a right pick and 0 after a wrong one; an option whose answer flag is
         * neither value leaves it unchanged.
         */
        private int isRight;
        /**
         * One flag per option, with the picked option's flag true; getView colours cells from it.
         */
        private boolean[] isDoWorks;
        private boolean isWork;//已经选择过选项
        /**
         * Starts true and is set false only in "StuDoWork", which lets that mode change its answer
         * again and again.
         */
        private boolean isExcrise = true;
        /**
         * Sort number of the option flagged as the answer; 0 if none is flagged, and the last one
         * if several are.
         */
        private int trueSort;

        public SelectAdapter() {
            inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // With no option list, init is skipped and isDoWorks stays null; getCount then returns
            // 0, so getView does not run.
            if (selectLists != null) {
                init();
            }
        }

        //初始化数据
        private void init() {
            isDoWorks = new boolean[selectLists.size()];
            for (int i = 0; i < selectLists.size(); i++) {
                if (selectLists.get(i).getIsAnswer() == 1) {
                    trueSort = selectLists.get(i).getSort();
                }
            }
            if ((smallQuestion.getStuAnswer() != null && !isWork) && !type.equals("reDone") && !type.equals("hightWrongLook")) {
                // The stored answer is read as a one-based option number, so "3" marks index 2;
                // text that is not a number throws NumberFormatException.
                isDoWorks[Integer.valueOf(smallQuestion.getStuAnswer().getAnswer()) - 1] = true;
                // In the "reDone" and "hightWrongLook" modes a stored answer is not pre-selected
                // and does not mark the question finished.
                smallQuestion.setFinish(true);
            }
        }

        @Override
        public int getCount() {
            return selectLists == null ? 0 : selectLists.size();
        }

        @Override
        public Object getItem(int position) {
            return selectLists == null ? null : selectLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridHolder mHolder = null;
            if (convertView == null) {
                if (question.getQuestionModel().equals("M14") || question.getQuestionModel().equals("S14") || question.getQuestionModel().equals("Y14")) {
                    convertView = inflater.inflate(R.layout.item_homework_type13or14_gridview_item, parent, false);
                } else if (question.getQuestionModel().equals("M12") || question.getQuestionModel().equals("S12") || question.getQuestionModel().equals("Y12")) {
                    convertView = inflater.inflate(R.layout.item_homework_type12_gridview_item, parent, false);
                }
                mHolder = new GridHolder();
                mHolder.seletImg = convertView.findViewById(R.id.jude_item);
                mHolder.seletlog = (ImageView) convertView.findViewById(R.id.jude_log);
                mHolder.seletlog.setVisibility(View.INVISIBLE);
                mHolder.seletItem = (TextView) convertView.findViewById(R.id.tv_selectitem);
                mHolder.sort = (TextView) convertView.findViewById(R.id.tv_select_sort);
                mHolder.sort.setVisibility(View.VISIBLE);
                convertView.setTag(mHolder);
                mHolder.update();
            } else {
                mHolder = (GridHolder) convertView.getTag();
            }
            // The position tag is read by GridHolder's layout listener to pair cells.
            mHolder.seletItem.setTag(position);
            // The wrong-rate panel is filled on every getView call, which gives the same result
            // each time.
            if (type.equals("hightWrongLook")) {
                resultRelativeLayout.setVisibility(View.VISIBLE);
                img_result.setBackgroundResource(R.drawable.exercise_result_cry);
                tv_result.setTextColor(Color.rgb(221, 97, 71));
                tv_result.setText("错误率：" + smallQuestion.getWrongRate() + "%");
            }
            // The picked option gets the selected background and orange text, and every other
            // option the plain background and grey text.
            if (isDoWorks[position] == true) {
                convertView.setBackgroundResource(R.drawable.item_gridview_select_2_select);
                mHolder.seletItem.setTextColor(Color.rgb(255, 148, 49));
                mHolder.sort.setTextColor(Color.rgb(255, 148, 49));
            } else {
                convertView.setBackgroundResource(R.drawable.item_gridview_select_2_no);
                mHolder.seletItem.setTextColor(Color.rgb(92, 92, 92));
                mHolder.sort.setTextColor(Color.rgb(92, 92, 92));
            }
            // For models starting with "S" whose option text contains "<fs>", the letter prefix
            // goes into the option text and the separate sort label is hidden.
            if ("S".equals(question.getQuestionModel().substring(0, 1)) && selectLists.get(position).getSelectItem().indexOf("<fs>") != -1) {
                mHolder.sort.setVisibility(View.GONE);
                // The sort number is cast to char and passed to QuestionUtil.getABCDEFG to get the
                // option's letter label.
                StringUtils.setTextSHPYFace(mHolder.seletItem, QuestionUtil.getABCDEFG((char) selectLists.get(position).getSort()) + "." + selectLists.get(position).getSelectItem(), question.getQuestionModel(),context);
            } else {
                mHolder.sort.setText(QuestionUtil.getABCDEFG((char) selectLists.get(position).getSort()) + ".");
                StringUtils.setTextSHPYFace(mHolder.seletItem, selectLists.get(position).getSelectItem(), question.getQuestionModel(), context);
            }
            // Detail modes show the verdict for the stored answer, and a question with no stored
            // answer is shown as wrong together with the correct option.
            if (type.equals("TeaDetail") || type.equals("StuDetails")) {
                resultRelativeLayout.setVisibility(View.VISIBLE);
                if (smallQuestion.getStuAnswer() != null) {
                    if (smallQuestion.getStuAnswer().getIsRight() == 1) {
                        tv_result.setTextColor(Color.rgb(100, 169, 53));
                        if (type.equals("TeaDetail")) {
                            tv_result.setText("√");
                        } else if (type.equals("StuDetails")) {
                            tv_result.setText(context.getResources().getString(R.string.tis_answer_true));
                        }
                        img_result.setBackgroundResource(R.drawable.exercise_result_smile);
                    } else {
                        tv_result.setTextColor(Color.rgb(221, 97, 71));
                        img_result.setBackgroundResource(R.drawable.exercise_result_cry);
                        tv_result.setText("正确答案：" + QuestionUtil.getABCDEFG((char) trueSort));
                    }
                } else {
                    tv_result.setTextColor(Color.rgb(221, 97, 71));
                    img_result.setBackgroundResource(R.drawable.exercise_result_cry);
                    tv_result.setText("正确答案：" + QuestionUtil.getABCDEFG((char) trueSort));
                }
            }
            // A click listener is set only in the three answering modes; in other modes the grid
            // just displays.
            if (type.equals("Exercise") || type.equals("StuDoWork") || type.equals("reDone")) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type.equals("StuDoWork")) {
                            isExcrise = false;
                        }
                        // In "Exercise" and "reDone" this passes only until the first pick sets
                        // isWork, while in "StuDoWork" it always passes.
                        if (!isExcrise || !isWork) {
                            if (selectLists.get(position).getIsAnswer() == 1) {
                                tv_result.setTextColor(Color.rgb(100, 169, 53));
                                img_result.setBackgroundResource(R.drawable.exercise_result_smile);
                                tv_result.setText(context.getResources().getString(R.string.tis_answer_true));
                                resultRelativeLayout.setVisibility(View.VISIBLE);
                                isRight = 1;
                            } else if (selectLists.get(position).getIsAnswer() == 0) {
                                tv_result.setTextColor(Color.rgb(221, 97, 71));
                                img_result.setBackgroundResource(R.drawable.exercise_result_cry);
                                tv_result.setText("正确答案：" + QuestionUtil.getABCDEFG((char) trueSort));
                                isRight = 0;
                                resultRelativeLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        if (!isExcrise || !isWork) {
                            // Clears every other flag so exactly one option stays picked.
                            for (int i = 0; i < isDoWorks.length; i++) {
                                isDoWorks[i] = i == position;
                            }
                            isWork = true;
                            // Only "Exercise" finishes and redraws here; the other two modes do it
                            // further down.
                            if (type.equals("Exercise")) {
                                smallQuestion.setFinish(true);
                                notifyDataSetChanged();
                            }
                        }
                        if (type.equals("StuDoWork")) {
                            // In homework mode the verdict is hidden again, so the student does
                            // not see whether the pick was right.
                            resultRelativeLayout.setVisibility(View.INVISIBLE);
                            if (isRight == 1) {
                                // The score is 100 divided by getMinQueCount in integer division,
                                // so 3 gives 33; the spend time is the stored minutes plus those
                                // since the last click, so "3" and 2 minutes give 5.
                                uploadHomeworkBean.setUploadHomeworkBean(String.valueOf(selectLists.get(position).getSort()), 100 / smallQuestion.getMinQueCount(), (Integer.parseInt(uploadHomeworkBean.getSpendTime()) + DateDiff.getMinutes()), isRight);
                                // The local record is created on the first pick and updated on
                                // later ones, so each question keeps one record.
                                if (localHomeworkBean == null) {
                                    localHomeworkBean = new HomeworkEntity(smallQuestion.getQuestionID(), smallQuestion.getParentID()
                                            , String.valueOf(selectLists.get(position).getSort()), 100 / smallQuestion.getMinQueCount(), uploadHomeworkBean.getSpendTime(), isRight,
                                            uploadHomeworkBean.getAnswerDate(), "0");
                                } else {
                                    localHomeworkBean.setHomeworkBean(String.valueOf(selectLists.get(position).getSort()), 100 / smallQuestion.getMinQueCount(), uploadHomeworkBean.getSpendTime(), isRight, "0");
                                }
                            } else {
                                // On a wrong answer the score is 0 and the new minutes are added
                                // to the stored spend time, as on a right answer.
                                uploadHomeworkBean.setUploadHomeworkBean(String.valueOf(selectLists.get(position).getSort()), 0, (Integer.parseInt(uploadHomeworkBean.getSpendTime()) + DateDiff.getMinutes()), isRight);
                                if (localHomeworkBean == null) {
                                    localHomeworkBean = new HomeworkEntity(smallQuestion.getQuestionID(), smallQuestion.getParentID()
                                            , String.valueOf(selectLists.get(position).getSort()), 0, DateDiff.getMinutes(), isRight,
                                            uploadHomeworkBean.getAnswerDate(), "0");
                                } else {
                                    localHomeworkBean.setHomeworkBean(String.valueOf(selectLists.get(position).getSort()), 0, uploadHomeworkBean.getSpendTime(), isRight, "0");
                                }
                            }
                            // Resets the timer, so the next pick counts only the minutes since
                            // this one.
                            DateDiff.setStartTime();
                            //插入数据
                            DataBaseUtil.insertQuestionBean(context, localHomeworkBean);
                            smallQuestion.setFinish(true);
                            notifyDataSetChanged();
                        }
                        // A redone answer is saved only on the first pick; once the question is
                        // finished, later clicks save nothing.
                        if (type.equals("reDone") && smallQuestion.isFinish() != true) {
                            QuestionUtil.SavaReDoAnswer(context, smallQuestion.getQuestionID(), isRight);
                            smallQuestion.setFinish(true);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
            return convertView;
        }

    }

}
