/*
 * Builds a matching question in which each sub-question in myList becomes a left item in
 * questionBeans and a right item in answerBeans, both shown in one grid with lines drawn over it
 * by drawView. The constructor calls initView to inflate and size the views, then initData, which
 * builds the beans from saved answers (setStuLine), installs the adapter and click handlers, and
 * waits for the first layout to compute line anchors and redraw saved lines. In "StuDoWork" mode,
 * tapping one item on each side links them, draws a line and saves the result through
 * DataBaseUtil, and the button undoes steps using mLastHandlerEntrys. In "StuDetails" mode the
 * button switches between the student's lines and the correct lines. Item state ints (0 idle, 1
 * selected, 2 linked, 3 wrong, 4 right) drive both the pairing logic and the item backgrounds.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentLinearLayout;
import com.zalrino.sunnytask.adapter.S_ListItemAdapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.LineInfo;
import com.zalrino.sunnytask.bean.M26QueBean;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.callback.OnViewPagerListioner;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.myview.MyDrawView;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.ImageLoaderUtils;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 连线题：左侧题干与右侧答案连线。
 * 正确答案存在 M26QueBean.realAnswer，学生的连线结果存在 M26QueBean.stuAnswer（未连线为 null）。
 * 查看答案时，正确的结果和错误的结果用不同颜色的线条连接。
 */
public class QuesType26Holder extends QuesBaseHolder implements View.OnClickListener, OnViewPagerListioner {
    /**
     * Sub-questions; index i here matches index i in questionBeans, answerBeans and, in StuDoWork
     * mode, localHomeworkBeanList.
     */
    private List<Question> myList;
    private String type;
    private TextView title;
    private Question question;
    private int IsRight;
    private int position;
    private String StuAnswer = "";
    private int questionCout;
    private int Score;
    MyDrawView drawView;
    Button mBtnReset;
    /**
     * Right-column items, one per sub-question, in myList order; an answer string "k" always
     * refers to answerBeans.get(k - 1).
     */
    ArrayList<M26QueBean> answerBeans = new ArrayList<>();//答案
    /**
     * Correct-answer lines, filled only in StuDetails mode after the first layout has set anchor
     * coordinates.
     */
    ArrayList<LineInfo> anwserLineInfos = new ArrayList<>();
    /**
     * Left-column items; realAnswer and stuAnswer hold 1-based indices into answerBeans, and
     * stuAnswer is null or empty while unlinked.
     */
    ArrayList<M26QueBean> questionBeans = new ArrayList<>();
    /**
     * Undo stack: a tapped item is pushed whether it only became selected or completed a link, so
     * a finished link normally occupies the top two entries.
     */
    ArrayList<M26QueBean> mLastHandlerEntrys = new ArrayList<>();//需要撤销的内容
    private GridView m26_gv_image;
    private boolean reDone = true;
    DisplayMetrics metrics;
    /**
     * The list drawView renders; setLine appends to it and undo removes its last entry.
     */
    ArrayList<LineInfo> stuLineInfos = new ArrayList<>();//我画的线
    private ImageView voiceBtn;

    public QuesType26Holder(Context context, Question question, int position, int questionCout, String type, List<Question> myList, Activity activity) {
        super(context, question, position, activity);
        this.question = question;
        // Stored 1-based.
        this.position = position + 1;
        this.questionCout = questionCout;
        this.type = type;
        this.myList = myList;
        // initView must run first because initData uses mBtnReset, m26_gv_image and metrics, which
        // initView assigns.
        initView();
        initData();
        // insertDB adds DateDiff.getMinutes() to the saved spend time, so the timer starts once
        // the holder is built.
        DateDiff.setStartTime();
    }

    /**
     * 获取答案
     */
    private void getRealAnswerLine() {
        // Draws one line per left item to the right item named by its realAnswer, e.g. realAnswer
        // "3" ends at answerBeans.get(2); it relies on anchor coordinates, so it is only called
        // from the layout listener after setXY.
        for (int i = 0; i < questionBeans.size(); i++) {

            M26QueBean bean = answerBeans.get(Integer.parseInt(questionBeans.get(i).getRealAnswer()) - 1);
            LineInfo lineInfo = LineInfo.getLineInfo(178956913, questionBeans.get(i).getLineXPostion() , questionBeans.get(i).getLineYPostion() , bean.getLineXPostion() , bean.getLineYPostion() );
            anwserLineInfos.add(lineInfo);
        }

    }

    private void initData() {
        // Button tag meaning: 0 undo, 1 show correct lines, 2 show the student's lines again; any
        // other type keeps the tag 0 set in initView and so acts as undo.
        if ("StuDoWork".equals(type)) {
            mBtnReset.setTag(0);
            mBtnReset.setText("撤销");

        } else if (type.equals("StuDetails")) {
            mBtnReset.setTag(1);
            mBtnReset.setText("答案");
        }
        //重置按钮
        mBtnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int index = (int) mBtnReset.getTag();
                if (index == 0) {

                    // Undo. A link pushes the tapped item on top of its partner, which was pushed
                    // when it was selected, so popping a link resets two entries.
                    if (mLastHandlerEntrys.size() != 0) {
                        drawView.clearCanvas();
                        M26QueBean lastEntry = mLastHandlerEntrys.get(mLastHandlerEntrys.size() - 1);
                        if (lastEntry.getType() == 2 && stuLineInfos.size() != 0) {
                            stuLineInfos.remove(stuLineInfos.size() - 1);
                            drawView.setLineInfos(stuLineInfos);
                            drawView.invalidate();
                            mLastHandlerEntrys.remove(mLastHandlerEntrys.size() - 1);
                            // The left item carries stuAnswer; if the right item was tapped last,
                            // the top entry has no answer, so the record is deleted for the entry
                            // just below it instead.
                            if (lastEntry.getStuAnswer() != null) {
                                DataBaseUtil.deleteQue(getContext(), SharedPreferencesUtil.getStorageSpace().sharePreGet("taskID"), lastEntry.getQuestionId());
                            } else if (mLastHandlerEntrys.size() != 0 && mLastHandlerEntrys.get(mLastHandlerEntrys.size() - 1) != null) {
                                DataBaseUtil.deleteQue(getContext(), SharedPreferencesUtil.getStorageSpace().sharePreGet("taskID"), mLastHandlerEntrys.get(mLastHandlerEntrys.size() - 1).getQuestionId());
                            }
                            lastEntry.setStuAnswer(null);
                            lastEntry.setType(0);
                            mLastHandlerEntrys.get(mLastHandlerEntrys.size() - 1).setType(0);
                            mLastHandlerEntrys.get(mLastHandlerEntrys.size() - 1).setStuAnswer(null);

                            mLastHandlerEntrys.remove(mLastHandlerEntrys.size() - 1);
                        } else if (lastEntry.getType() == 1) {
                            drawView.setLineInfos(stuLineInfos);
                            drawView.invalidate();
                            lastEntry.setType(0);
                            lastEntry.setStuAnswer(null);
                            mLastHandlerEntrys.remove(mLastHandlerEntrys.size() - 1);
                        }
                        // Any undo leaves at least one left item without an answer, so the
                        // question is marked unfinished.
                        question.setFinish(false);
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.ToastString(getContext(), "没有可撤销的内容了~");
                    }

                } else if ((int) mBtnReset.getTag() == 1) {
                    // Shows the correct lines; with tag 2 the adapter paints every item green.
                    drawView.clearCanvas();
                    drawView.setLineInfos(anwserLineInfos);
                    drawView.invalidate();
                    mBtnReset.setText("记录");
                    mBtnReset.setTag(2);
                    imageAdapter.notifyDataSetChanged();

                } else if ((int) mBtnReset.getTag() == 2) {
                    // Back to the student's lines and the per-item colors.
                    drawView.clearCanvas();
                    drawView.setLineInfos(stuLineInfos);
                    drawView.invalidate();
                    mBtnReset.setText("答案");
                    mBtnReset.setTag(1);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });

        // Anchor positions depend on the measured grid, so they are computed on the first global
        // layout; the listener removes itself at the end so this runs once.
        m26_gv_image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                for (int i = 0; i < questionBeans.size(); i++) {
                    //计算左右两侧连线锚点的坐标
                    M26QueBean.setXY(questionBeans.get(i), 5, m26_gv_image, i, metrics.widthPixels);
                    // Codes 5 and 6 are passed to setXY for the left and right columns
                    // respectively.
                    M26QueBean.setXY(answerBeans.get(i), 6, m26_gv_image, i, metrics.widthPixels);

                }
                for (int i = 0; i < questionBeans.size(); i++) {
                    M26QueBean quebean = questionBeans.get(i);
                    Question question = myList.get(i);
                    // Restores a saved answer, e.g. stuAnswer "2" draws a line to
                    // answerBeans.get(1).
                    if (!StringUtils.isEmpty(quebean.getStuAnswer())) {
                        //学生还原答案
                        M26QueBean bean = answerBeans.get(Integer.parseInt(quebean.getStuAnswer()) - 1);
                        if (type.equals("StuDetails")) {
                            // Plain string comparison, so "2" and "02" count as different.
                            if (quebean.getRealAnswer().equals(quebean.getStuAnswer())) {
                                //正确的时候连线
                                setLine(178956913, quebean.getLineXPostion(), quebean.getLineYPostion() , bean.getLineXPostion() , bean.getLineYPostion() );
                            } else {
                                //错误答案的时候连线
                                setLine(178956914, quebean.getLineXPostion(), quebean.getLineYPostion() , bean.getLineXPostion() , bean.getLineYPostion() );
                            }

                        } else if (type.equals("StuDoWork")) {
                            setLine(178956912, quebean.getLineXPostion(), quebean.getLineYPostion() , bean.getLineXPostion() , bean.getLineYPostion() );

                            // Right item pushed before left so that undo pops the left item, which
                            // holds stuAnswer, first.
                            mLastHandlerEntrys.add(bean);
                            mLastHandlerEntrys.add(quebean);
                        }
                        if(i==questionBeans.size()-1){
                            drawView.invalidate();
                        }


                    }
                }
                // Correct lines are built here, after the anchors exist, so the answer button has
                // coordinates to draw.
                if (type.equals("StuDetails")) {
                    getRealAnswerLine();
                }

                m26_gv_image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        //设置学生做题画线逻辑
        setStuLine();
        imageAdapter = new ImageAdapter(getContext());
        m26_gv_image.setAdapter(imageAdapter);

        m26_gv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (type.equals("StuDoWork")) {
                    // Even grid positions are left items and odd positions right items, both at
                    // index position / 2; e.g. position 5 is answerBeans.get(2).
                    if (position % 2 == 0) {
                        M26QueBean bean = questionBeans.get(position / 2);
                        // Only idle items react; tapping a linked item just rechecks completion
                        // below.
                        if (bean.getType() == 0) {
                            // Scans the opposite column for a selected item: if one is found the
                            // two are linked; if none is found by the last index, any other
                            // selection in this column is cleared and this item becomes selected.
                            for (int i = 0; i < answerBeans.size(); i++) {
                                M26QueBean b = answerBeans.get(i);
                                if (b.getType() != 1) {
                                    if (i == answerBeans.size() - 1) {
                                        for (int j = 0; j < questionBeans.size(); j++) {
                                            if (questionBeans.get(j).getType() == 1) {
                                                questionBeans.get(j).setType(0);
                                                mLastHandlerEntrys.remove(questionBeans.get(j));
                                            }
                                        }
                                        bean.setType(1);
                                    }
                                } else {
                                    //左侧只能和一个右侧 连线
                                    drawView.clearCanvas();
                                    setLine(178956912, bean.getLineXPostion(), bean.getLineYPostion() , b.getLineXPostion() , b.getLineYPostion() );
                                    drawView.invalidate();
                                    b.setType(2);
                                    bean.setType(2);
                                    // Stored 1-based, e.g. the match at i = 2 is saved as "3".
                                    bean.setStuAnswer((i + 1) + "");
                                    insertDB(position / 2);
                                    break;
                                }
                            }

                            // Pushed in both outcomes, selection or link, which is what the undo
                            // handler expects.
                            mLastHandlerEntrys.add(bean);

                        }
                    } else {
                        M26QueBean bean = answerBeans.get(position / 2);
                        if (bean.getType() == 0) {
                            for (int i = 0; i < questionBeans.size(); i++) {
                                M26QueBean b = questionBeans.get(i);
                                if (b.getType() != 1) {
                                    if (i == questionBeans.size() - 1) {
                                        for (int j = 0; j < answerBeans.size(); j++) {
                                            if (answerBeans.get(j).getType() == 1) {
                                                answerBeans.get(j).setType(0);
                                                mLastHandlerEntrys.remove(answerBeans.get(j));
                                            }
                                        }
                                        bean.setType(1);
                                    }
                                } else {
                                    drawView.clearCanvas();
                                    //左侧只能和一个右侧 连线
                                    setLine(178956912, bean.getLineXPostion(), bean.getLineYPostion() , b.getLineXPostion() , b.getLineYPostion() );

                                    drawView.invalidate();
                                    // The answer is stored on the left item; e.g. tapping grid
                                    // position 3 saves "2".
                                    b.setStuAnswer((1 + (position / 2)) + "");
                                    b.setType(2);
                                    bean.setType(2);
                                    // insertDB takes the left item's index, not the tapped right
                                    // item's.
                                    insertDB(i);
                                    break;
                                }
                            }
                            mLastHandlerEntrys.add(bean);
                        }
                    }
                    // Finished only if every left item has a non-empty stuAnswer.
                    question.setFinish(true);
                    for (int i = 0; i < questionBeans.size(); i++) {
                        if (StringUtils.isEmpty(questionBeans.get(i).getStuAnswer())) {
                            question.setFinish(false);
                            break;
                        }
                    }
                    imageAdapter.notifyDataSetChanged();

                }
            }

            // Saves one left item's result: right answers score 100 / getMinQueCount() with
            // integer division, e.g. 3 gives 33, wrong answers score 0.
            private void insertDB(int position) {
                M26QueBean bean = questionBeans.get(position);
                HomeworkEntity mHomeworkEntity = localHomeworkBeanList.get(position);
                int score;
                int isRight;
                if (bean.getRealAnswer().equals(bean.getStuAnswer())) {
                    score = 100 / question.getMinQueCount();
                    isRight = 1;
                } else {
                    score = 0;
                    isRight = 0;
                }

                // Adds the minutes since DateDiff's start to the spend time parsed from the stored
                // entity.
                mHomeworkEntity.setHomeworkBean(bean.getStuAnswer(), score, Float.parseFloat(mHomeworkEntity.getSpendTime()) + DateDiff.getMinutes(), isRight, "0");
                DataBaseUtil.insertQuestionBean(getContext(), mHomeworkEntity);
            }
        });

    }

    /**
     * 设置学生做题画线逻辑
     */
    private void setStuLine() {
        //初始化答案
        for (int i = 0; i < myList.size(); i++) {
            // Right items are built first so the next loop can mark the partner of each saved
            // answer.
            M26QueBean answerBean = new M26QueBean();
            answerBean.setContent(myList.get(i).getSecondContent());
            answerBean.setQuestionId(myList.get(i).getQuestionID());
            answerBean.setType(0);
            answerBeans.add(answerBean);
        }

        // Assumed finished until an unanswered item is found below.
        this.question.setFinish(true);
        for (int i = 0; i < myList.size(); i++) {

            Question question = myList.get(i);
            M26QueBean questionBean = new M26QueBean();
            questionBean.setContent(question.getQuestionContent());
            questionBean.setQuestionId(question.getQuestionID());

            // The first blank answer is taken as the correct right-item index.
            questionBean.setRealAnswer(question.getBlankAnswer().get(0).getAnswer());
            if (question.getStuAnswer() != null && !StringUtils.isEmpty(question.getStuAnswer().getAnswer())) {
                //获取学生的答案

                questionBean.setStuAnswer(question.getStuAnswer().getAnswer());
                // In StuDetails mode the saved isRight flag sets both sides to state 4 (right,
                // green) or 3 (wrong, red).
                if (type.equals("StuDetails")) {
                    if (question.getStuAnswer().getIsRight() == 1) {
                        answerBeans.get(Integer.parseInt(question.getStuAnswer().getAnswer())-1).setType(4);
                        questionBean.setType(4);
                    } else {
                        answerBeans.get(Integer.parseInt(question.getStuAnswer().getAnswer())-1).setType(3);
                        questionBean.setType(3);
                    }
                }

                else if (type.equals("StuDoWork")) {
                    answerBeans.get(Integer.parseInt(question.getStuAnswer().getAnswer())-1).setType(2);
                    questionBean.setType(2);
                    // In StuDoWork mode each item gets one homework entry, from the saved answer
                    // here or an empty one below, so entries line up with questionBeans for
                    // insertDB.
                    HomeworkEntity mHomeworkEntity = HomeworkEntity.getHomeBean(question);
                    localHomeworkBeanList.add(mHomeworkEntity);
                }

            } else {
                questionBean.setType(0);
                HomeworkEntity mHomeworkEntity = HomeworkEntity.getNullHomeBean(question);
                localHomeworkBeanList.add(mHomeworkEntity);
                this.question.setFinish(false);
            }


            questionBeans.add(questionBean);

        }

    }


    private void initView() {
        // Inflates the holder layout and binds the title, content, voice button, reset button,
        // grid and drawing view.
        setContainer(inflater.inflate(R.layout.s_holder26, null, false));
        title = (TextView) getContainer().findViewById(R.id.description_view);
        drawView = (MyDrawView) getContainer().findViewById(R.id.lines);
        voiceBtn = (ImageView) getContainer().findViewById(R.id.imageButton_voice);
        voiceBtn.setOnClickListener(this);

        //问题播放声音
        setPlayVoice(voiceBtn);
        setVoiceUrl(question.getMp3Url());

        mBtnReset = (Button) getContainer().findViewById(R.id.btn_reset);
        mBtnReset.setTag(0);
        m26_gv_image = (GridView) getContainer().findViewById(R.id.gv_question);

        title.setText(question.getQuestionTitle());
        TextView content = (TextView) getContainer().findViewById(R.id.description_content);
        StringUtils.setTextSHPYFace(content, question.getQuestionContent(), question.getQuestionModel(), context);

        // Lets long question text scroll inside its TextView.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        //图片
        setImgUrl(question.getImgUrl());
        //计算宽高比为30%
        //左，右连线位置
        metrics = new DisplayMetrics();
        // Screen width is needed for the container height and for the anchor coordinates computed
        // later in setXY.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //设置展示的容器高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) m26_gv_image.getLayoutParams();
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) drawView.getLayoutParams();
        // Each row gets 30% of the screen width plus 10 px; e.g. width 1080 with 4 items gives
        // 1080 * 30 * 4 / 100 + 40 = 1336. Multiplying before dividing keeps integer precision.
        params.height = metrics.widthPixels * 30 * myList.size() / 100 + myList.size() * 10;
        m26_gv_image.setLayoutParams(params);
        // The drawing view gets the same height so its lines line up over the grid.
        params1.height = metrics.widthPixels * 30 * myList.size() / 100 + myList.size() * 10;
        drawView.setLayoutParams(params1);
    }

    /**
     * Appends a line and hands the list to drawView but does not redraw; callers call invalidate.
     */
    private void setLine(int color,float startX,float startY,float stopX,float stopY) {
        LineInfo lineInfo = LineInfo.getLineInfo(color , startX , startY,stopX , stopY);
        stuLineInfos.add(lineInfo);
        drawView.setLineInfos(stuLineInfos);
    }

    private ImageAdapter imageAdapter;

    /**
     * Grid adapter that shows left and right items interleaved and colors each by its state and
     * the button mode.
     */
    class ImageAdapter extends S_ListItemAdapter<Question> {

        boolean[] mImageBooleans = new boolean[questionBeans.size() + answerBeans.size()];

        public ImageAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            // Both columns in one grid, so n sub-questions give 2n cells.
            return questionBeans.size() + answerBeans.size();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {


            Holder holder;
            // Reuses recycled cells through the Holder stored in the view tag.
            if (view == null) {
                holder = new Holder();
                view = View.inflate(context, R.layout.item_m26, null);
                holder.m26_image = (SimpleDraweeView) view.findViewById(R.id.m26_image);
                holder.m26_input_item_ll = (PercentLinearLayout) view.findViewById(R.id.m26_input_item_ll);
                holder.ll_image = (PercentLinearLayout) view.findViewById(R.id.ll_image);

                view.setTag(holder);


            } else {
                holder = (Holder) view.getTag();
            }

            //偶数位为题干，奇数位为答案
            int type = i % 2;
            int poasition = i / 2;
            M26QueBean bean;
            if (type != 0) {
                bean = answerBeans.get(poasition);
            } else {
                bean = questionBeans.get(poasition);
            }
            ImageLoaderUtils.loadImg(holder.m26_image, mQuestion.getUnitID(), bean.getContent());

            // Tag 2 means the correct lines are showing, so every cell is painted green regardless
            // of its state.
            if ((int) mBtnReset.getTag() == 2) {
                holder.ll_image.setBackgroundResource(R.drawable.bg_btn_green_corner);
            } else {
                if (bean.getType() == 0) {
                    //答案
                    holder.ll_image.setBackgroundResource(R.drawable.bg_btn_yellow_corner);
                } else if (bean.getType() == 1) {
                    //点击的答案
                    holder.ll_image.setBackgroundResource(R.drawable.bg_btn_yellow_corner_click);
                } else if (bean.getType() == 2) {
                    //连线的答案
                    holder.ll_image.setBackgroundResource(R.drawable.bg_btn_yellow_corner);
                } else if (bean.getType() == 3) {
                    //错误的答案
                    holder.ll_image.setBackgroundResource(R.drawable.bg_btn_red_corner);
                } else if (bean.getType() == 4) {
                    //正确的答案
                    holder.ll_image.setBackgroundResource(R.drawable.bg_btn_green_corner);
                }
            }

            return view;
        }

        /**
         * Cached child views of one grid cell.
         */
        class Holder {
            private SimpleDraweeView m26_image;
            private LinearLayout m16_alpha;
            private TextView m26_input_sort;
            private PercentLinearLayout ll_image;
            private PercentLinearLayout m26_input_item_ll;
        }
    }


    @Override
    public boolean onResult() {

        // The finish flag is kept current by setStuLine, each grid tap and each undo.
        return question.isFinish();
    }
}
