/*
 * Shows an English fill-in-the-blank question: a title, HTML content, one input box per
 * sub-question and an on-screen letter keyboard. The type string passed to the constructor sets
 * the mode. "StuDoWork", "reDone" and "Exercise" let the student type; "StuDetails" and
 * "TeaDetail" show a read-only result panel. Keyboard callbacks append or remove characters in the
 * selected entry of inputList and re-check whether every blank is filled. In "StuDoWork" they also
 * rewrite the matching UploadHomeworkBean and HomeworkEntity and save the local list to the
 * database. initInput builds those records in the same order as myList, so index i means
 * sub-question i in all four lists.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.sunnytask.adapter.EnglishKeyBoardAdapter;
import com.zalrino.sunnytask.adapter.S_ListItemAdapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.KeyBoardBean;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.QuestionTypes;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.callback.OnViewPagerListioner;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.MediaPlayerUtil;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;
import com.tencent.smtt.sdk.WebView;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：英语键盘
 */

public class QuesType11Holder extends QuesBaseHolder implements View.OnClickListener,OnViewPagerListioner {

    private TextView title;
    private ImageView voiceBtn;
    private GridView gv_keyboard, gv_input;
    private ScrollView m17_scrollview, m11_scrollview_result;
    private WebView m11_tv_content;
    private Question question;
    private LinearLayout m11_ll_submit;
    private InputAdapter inputAdapter;
    private EnglishKeyBoardAdapter keyBoardAdapter;
    private Animation animation;
    /**
     * myPosition is the index of the blank that was last found selected; keystrokes use it to pick
     * the sub-question, its answers and its records.
     */
    private int questionCout, position, myPosition = 0;
    /**
     * Mode string compared against "StuDoWork", "reDone", "Exercise", "StuDetails" and "TeaDetail"
     * throughout; any other value leaves the keyboard and result panel as the layout defines them.
     */
    private String type;
    private Context context;
    /**
     * One Question per blank; its size sets how many input boxes initInput creates.
     */
    private List<Question> myList;
    private KeyBoardBean bean;
    /**
     * Null until initInput runs from initView, so the keyboard callbacks and InputAdapter must not
     * be used before construction finishes.
     */
    private List<KeyBoardBean> inputList = null;
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            // The source string must be a decimal resource id; anything else makes
            // Integer.parseInt throw NumberFormatException.
            int id = Integer.parseInt(source);
            //根据id从资源文件中获取图片对象
            drawable = context.getResources().getDrawable(id);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };
    //接收点击键盘回调接口的点击事件
    private EnglishKeyBoardAdapter.KeyBordOnClikListener m11KeyBoardOnclikLister = new EnglishKeyBoardAdapter.KeyBordOnClikListener() {
        // Keyboard callback used by EnglishKeyBoardAdapter: add appends a typed string, delete
        // removes one character, sure checks the answer in "reDone" mode. add appends the typed
        // text to every entry whose isSelector is "1". updateAdapter keeps that to one entry, so
        // myPosition and stuAnswer end up on it.
        @Override

        public void add(String s, View v) {
            for (int j = 0; j < inputList.size(); j++) {
                if ("1".equals(inputList.get(j).getIsSelector())) {
                    myPosition = j;
                    inputList.get(j).setName(inputList.get(j).getName() + s);
                    stuAnswer = inputList.get(j).getName();
                }
            }

            // Push the edited list back so the grid redraws the new text.
            inputAdapter.setList(inputList);

            //英语键盘表示的  根据小题目的答案来做的
            for (int i = 0; i < myList.get(myPosition).getBlankAnswer().size(); i++) {
                // Each pass overwrites rightAnswer, so the comparison below uses one blank answer
                // per pass; the records end up holding the result of the last pass.
                rightAnswer = myList.get(myPosition).getBlankAnswer().get(i).getAnswer();

                if (QuesType11Holder.this.type.equals("StuDoWork")) {
                    UploadHomeworkBean uploadHomeworkBean = bigQueuploadHomeworkBeans.get(myPosition);
                    HomeworkEntity homeworkBean    = localHomeworkBeanList.get(myPosition);

                    // The typed text is compared exactly, case included; a match scores 100 /
                    // getMinQueCount() as an int, so with 3 sub-questions a correct blank scores
                    // 33.
                    if (rightAnswer.equals(inputList.get(myPosition).getName())) {
                        uploadHomeworkBean.setUploadHomeworkBean(inputList.get(myPosition).getName(), 100 / question.getMinQueCount(), DateDiff.getMinutes(), 1);

                        // The stored spend time is parsed from its string and increased by
                        // DateDiff.getMinutes(), so it grows over repeated edits rather than being
                        // replaced.
                        homeworkBean.setHomeworkBean(inputList.get(myPosition).getName(), 100 / question.getMinQueCount(), Float.parseFloat(homeworkBean.getSpendTime()) + DateDiff.getMinutes(), 1,"0");

                    } else {
                        uploadHomeworkBean.setUploadHomeworkBean(inputList.get(myPosition).getName(), 0, DateDiff.getMinutes(), 0);

                        homeworkBean.setHomeworkBean(inputList.get(myPosition).getName(), 0, Float.parseFloat(homeworkBean.getSpendTime()) + DateDiff.getMinutes(), 0,"0");
                    }

                }
            }
            // The start time is reset after every keystroke, whatever the mode.
            DateDiff.setStartTime();
            // Only StuDoWork writes the local list, so every keystroke there rewrites it.
            if ("StuDoWork".equals(type)) {
                DataBaseUtil.insertQuestionBeanList(context, localHomeworkBeanList);
            }

            // Assume done, then clear the flag on the first empty blank; for example, with blanks
            // "cat" and "" the flag ends false.
            question.setDone(true);

            for (int i = 0; i < inputList.size(); i++) {
                if (StringUtils.isEmpty(inputList.get(i).getName())) {
                    question.setDone(false);
                    break;
                }
            }
            // The submit bar appears only once all blanks are filled; "StuDoWork" never shows it
            // and relies on the saved records instead.
            if (("reDone".equals(type) || "Exercise".equals(type) || "StuDoWork".equals(type)) && question.isDone()) {
                question.setDone(true);
                if(!"StuDoWork".equals(type)) {
                    m11_ll_submit.setVisibility(View.VISIBLE);
                }
            }
        }

        // Removes the last character from the first selected blank, re-scores that sub-question in
        // "StuDoWork", then recomputes the done flag.
        @Override
        public void delete() {
            // rightAnswer is left holding the last blank answer of the sub-question at the current
            // myPosition.
            for (int i = 0; i < myList.get(myPosition).getBlankAnswer().size(); i++) {
                rightAnswer = myList.get(myPosition).getBlankAnswer().get(i).getAnswer();
            }
            for (int j = 0; j < inputList.size(); j++) {
                if ("1".equals(inputList.get(j).getIsSelector())) {
                    myPosition = j;
                    // A single remaining character will be deleted below and leave the box empty,
                    // so the submit bar is hidden first.
                    if (inputList.get(myPosition).getName().length() == 1) {
                        m11_ll_submit.setVisibility(View.GONE);
                    }
                    // An empty box is left as it is, so deleting on "" does nothing rather than
                    // calling substring(0, -1).
                    if (inputList.get(j).getName().length() > 0)
                        inputList.get(j).setName(inputList.get(j).getName().substring(0, inputList.get(j).getName().length() - 1));

                    // Same scoring as add: exact match earns 100 / getMinQueCount(), otherwise 0,
                    // and the local list is saved straight away.
                    if (QuesType11Holder.this.type.equals("StuDoWork")) {

                        UploadHomeworkBean uploadHomeworkBean = bigQueuploadHomeworkBeans.get(myPosition);
                        HomeworkEntity homeworkBean    = localHomeworkBeanList.get(myPosition);

                        if (rightAnswer.equals(inputList.get(myPosition).getName())) {
                            uploadHomeworkBean.setUploadHomeworkBean(inputList.get(myPosition).getName(), 100 / question.getMinQueCount(), DateDiff.getMinutes(), 1);

                            homeworkBean.setHomeworkBean(inputList.get(myPosition).getName(), 100 / question.getMinQueCount(), Float.parseFloat(homeworkBean.getSpendTime()) + DateDiff.getMinutes(), 1, "0");

                        } else {
                            uploadHomeworkBean.setUploadHomeworkBean(inputList.get(myPosition).getName(), 0, DateDiff.getMinutes(), 0);


                            homeworkBean.setHomeworkBean(inputList.get(myPosition).getName(), 0, Float.parseFloat(homeworkBean.getSpendTime()) + DateDiff.getMinutes(), 0, "0");
                        }

                        DateDiff.setStartTime();

                        DataBaseUtil.insertQuestionBeanList(context, localHomeworkBeanList);
                    }
                    // Only the first selected blank is edited; the loop stops there.
                    break;
                }

            }
            // The list is redrawn and the done flag recomputed even when nothing was deleted.
            inputAdapter.setList(inputList);
            question.setDone(true);
            for (int i = 0; i < inputList.size(); i++) {
                if (StringUtils.isEmpty(inputList.get(i).getName())) {
                    question.setDone(false);
                    break;
                }
            }

        }

        @Override
        public void sure() {//为气泡中的确定按钮设置监听事件,新做一道的时候使用
            // Only "reDone" reacts to the confirm key; other modes ignore it.
            if ("reDone".equals(type)) {
                // Picks the selected blank, makes it myPosition and copies its text into
                // stuAnswer; setName with its own value changes nothing.
                for (int i = 0; i < inputList.size(); i++) {
                    if ("1".equals(inputList.get(i).getIsSelector())) {
                        myPosition = i;
                        inputList.get(i).setName(inputList.get(i).getName());
                        stuAnswer = inputList.get(i).getName();
                    }
                }

                //英语键盘表示的  根据小题目的答案来做的
                for (int i = 0; i < myList.get(myPosition).getBlankAnswer().size(); i++) {
                    // As in add, rightAnswer ends as the last answer in the selected
                    // sub-question's blank list.
                    rightAnswer = myList.get(myPosition).getBlankAnswer().get(i).getAnswer();
                }
                // The keyboard is swapped for the result panel before the outcome is passed on.
                gv_keyboard.setVisibility(View.GONE);
                relativeLayout_result.setVisibility(View.VISIBLE);
                // stuAnswer is compared by equals, so it must already be set by a keystroke or
                // this selection loop; "1" is passed for an exact match, "0" otherwise.
                if (stuAnswer.equals(rightAnswer)) {
                    submitReDone("1");
                } else {
                    submitReDone("0");
                }
            }
        }
    };
    private PercentRelativeLayout relativeLayout_result;

    private ImageView item_homework_score_type4_succeed;
    private TextView item_homework_score_type4_score_text, item_homework_score_type4_true;

    /**
     * stuAnswer holds the text of the selected blank after the last keystroke; rightAnswer holds
     * the expected answer used for comparison.
     */
    private String stuAnswer, rightAnswer;

    /**
     * The position is stored 1-based. initView needs context, question, type and myList, so it
     * runs only after they are assigned.
     */
    public QuesType11Holder(Context context, Question question, int position, int questionCount, String type, List<Question> list, Activity mActivity) {
        super(context, question, position, mActivity);
        setType(QuestionTypes.M11.toString());
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.question = question;
        this.position = position + 1;
        this.questionCout = questionCount;
        this.type = type;
        this.myList = list;
        initView();
        // Set after the views are built, so the first keystroke's minutes are measured from the
        // moment the holder is constructed.
        DateDiff.setStartTime();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // Inflated without a parent; the base class exposes it through getContainer.
        setContainer(inflater.inflate(R.layout.s_holder11, null, false));
        title = (TextView) getContainer().findViewById(R.id.description_view);
        voiceBtn = (ImageView) getContainer().findViewById(R.id.imageButton_voice);
        voiceBtn.setVisibility(View.VISIBLE);
        //结果区域
        relativeLayout_result = (PercentRelativeLayout) getContainer().findViewById(R.id.relativeLayout_result);
        item_homework_score_type4_succeed = (ImageView) getContainer().findViewById(R.id.item_homework_score_type4_succeed);
        item_homework_score_type4_score_text = (TextView) getContainer().findViewById(R.id.item_homework_score_type4_score_text);
        item_homework_score_type4_true = (TextView) getContainer().findViewById(R.id.item_homework_score_type4_true);

        gv_keyboard = (GridView) getContainer().findViewById(R.id.gv_keyboard);
        gv_input = (GridView) getContainer().findViewById(R.id.gv_input);
        m17_scrollview = (ScrollView) getContainer().findViewById(R.id.m17_scrollview);//滚动控件下的内容
        m11_scrollview_result = (ScrollView) getContainer().findViewById(R.id.m11_scrollview_result);//滚动控件下的内容
        m11_ll_submit = (LinearLayout) getContainer().findViewById(R.id.m11_ll_submit);
        m11_tv_content = (WebView) getContainer().findViewById(R.id.m11_tv_content);
        // The input adapter must exist before initInput, which ends by calling
        // inputAdapter.setList.
        inputAdapter = new InputAdapter(context);
        gv_input.setAdapter(inputAdapter);
        m17_scrollview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        m11_scrollview_result.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //提交按钮
        m11_ll_submit.setOnClickListener(this);
        //英语键盘，
        keyBoardAdapter = new EnglishKeyBoardAdapter(context, this.type, m11KeyBoardOnclikLister);
        // The keyboard adapter receives the mode string and the callback above; key presses reach
        // add, delete and sure through it.
        gv_keyboard.setAdapter(keyBoardAdapter);
        title.setText(question.getQuestionTitle());
        // The content is wrapped by getHtmlData and loaded as UTF-8 HTML into the WebView.
        m11_tv_content.loadData(getHtmlData(question.getQuestionContent()), "text/html; charset=utf-8", "utf-8");
        // One input box per sub-question in myList.
        initInput(myList.size());


        // Editable modes show the keyboard and hide the result panel.
        if ("StuDoWork".equals(type)) {
            gv_keyboard.setVisibility(View.VISIBLE);
            relativeLayout_result.setVisibility(View.GONE);
        }
        //假如是安排练习或者是重做一道
        if ("reDone".equals(type) || "Exercise".equals(type)) {
            relativeLayout_result.setVisibility(View.GONE);
            gv_keyboard.setVisibility(View.VISIBLE);
        }
        // Detail modes never show the keyboard; they show the result panel with either a success
        // message or the list of correct answers.
        if ("StuDetails".equals(type) || "TeaDetail".equals(type)) {
            if (question.getStuAnswer() != null) {
                // An isRight of 0 means wrong, so every expected answer is listed. Each is
                // coloured green when it equals what the student wrote in that blank and red when
                // it does not.
                if (question.getStuAnswer().getIsRight() == 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("<font color=#DD6147>"+"正确答案: "+"</font>");
                    // Example: blanks answered "cat" and "dig" against answers "cat" and "dog"
                    // give "(1)cat " in green and "(2)dog " in red.
                    for (int i = 0; i < inputList.size(); i++) {
                        for (int j = 0; j < myList.get(i).getBlankAnswer().size(); j++) {
                            if (inputList.get(i).getName().equals(myList.get(i).getBlankAnswer().get(j).getAnswer())) {
                                stringBuffer.append("<font color=#64A935>"+"("+(i + 1) + ")" + myList.get(i).getBlankAnswer().get(j).getAnswer()+" "+"</font>");
                            } else {
                                stringBuffer.append("<font color=#DD6147>"+"("+(i + 1) + ")" + myList.get(i).getBlankAnswer().get(j).getAnswer()+" "+"</font>");
                            }
                        }
                    }
                    item_homework_score_type4_score_text.setText(Html.fromHtml(stringBuffer.toString()));

                    item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
                } else {
                    item_homework_score_type4_score_text.setVisibility(View.GONE);
                    item_homework_score_type4_true.setText("恭喜你,答对了~");
                    item_homework_score_type4_true.setTextColor(context.getResources().getColor(R.color.s_green_64a935));
                    item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_smile);
                }
            } else {
                // With no stored answer on the parent question, the panel always shows the crying
                // icon and the coloured answer list.
                for (int i = 0; i < myList.size(); i++) {
                    for (int j = 0; j < myList.get(i).getBlankAnswer().size(); j++) {
                        rightAnswer += "(" + (i + 1) + ")" + myList.get(i).getBlankAnswer().get(j).getAnswer();
                    }
                }
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("<font color=#DD6147>"+"正确答案: "+"</font>");
                for (int i = 0; i < inputList.size(); i++) {
                    for (int j = 0; j < myList.get(i).getBlankAnswer().size(); j++) {
                        if (inputList.get(i).getName().equals(myList.get(i).getBlankAnswer().get(j).getAnswer())) {
                            stringBuffer.append("<font color=#64A935>"+"("+(i + 1) + ")" + myList.get(i).getBlankAnswer().get(j).getAnswer()+" "+"</font>");
                        } else {
                            stringBuffer.append("<font color=#DD6147>"+"("+(i + 1) + ")" + myList.get(i).getBlankAnswer().get(j).getAnswer()+" "+"</font>");
                        }
                    }
                }
                item_homework_score_type4_score_text.setText(Html.fromHtml(stringBuffer.toString()));

                item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
            }

            // Applies to both branches above, so detail views never show the keyboard.
            gv_keyboard.setVisibility(View.GONE);
            relativeLayout_result.setVisibility(View.VISIBLE);
        }
        //音频播放
        voiceBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Playback starts only when the question has an mp3 URL; otherwise the tap does
                // nothing.
                if (!StringUtils.isEmpty(question.getMp3Url())) {
                    FrameView.getInstance(voiceBtn);
                    QuestionUtil.selectMediaSource(
                            getContext(), question.getUnitID(), question.getMp3Url()
                    );

                    // Listeners are set on the shared MediaPlayerUtil instance at each tap,
                    // replacing any set earlier.
                    MediaPlayerUtil.getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer player) {
                            // When isStay() is true the prepared player is stopped instead of
                            // started.
                            if (!isStay()) {
                                FrameView.start();
                                player.start();
                                MediaPlayerUtil.doalAudioFormIntenet(getContext(), question.getUnitID(), question.getMp3Url());
                            } else {
                                player.stop();
                            }
                        }
                    });

                    MediaPlayerUtil.getInstance().setOnErrorListener(new MediaPlayer.OnErrorListener() {


                        @Override
                        public boolean onError(MediaPlayer player, int arg1, int arg2) {
                            // The frame animation is stopped and the icon reset so the button does
                            // not stay in its playing state after a failure.
                            player.stop();
                            FrameView.stop();
                            voiceBtn.setBackgroundResource(R.drawable.voice_img3);
                            ToastUtil.ToastString(getContext(), "播放音频URL出错");
                            // The error listener is removed after its first use, so a later error
                            // in the same playback has no handler here.
                            MediaPlayerUtil.getInstance().setOnErrorListener(null);
                            // Returning false tells MediaPlayer the error was not handled, so it
                            // also calls the completion listener.
                            return false;
                        }
                    });

                    MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer player) {
                            FrameView.stop();
                            voiceBtn.setBackgroundResource(R.drawable.voice_img3);
                        }
                    });
                }
            }

        });
    }

    /**
     * 初始化按钮数
     *
     * @param questionCout
     */
    private void initInput(int questionCout) {
        // A new list replaces any earlier one; each box starts empty and unselected.
        inputList = new ArrayList<>();
        for (int i = 0; i < questionCout; i++) {
            bean = new KeyBoardBean();
            bean.setName("");
            bean.setIsSelector("0");
            inputList.add(bean);
        }
        // In editable modes the first box is selected, so the first keystroke goes to blank 1.
        if ("StuDoWork".equals(type) || "reDone".equals(type) || "Exercise".equals(type)) {
        inputList.get(0).setIsSelector("1");
        }
        // The question counts as done and saved only if every sub-question already has a stored
        // answer and the mode is not "reDone".
        question.setDone(true);
        question.setSave(true);
        // For each sub-question exactly one UploadHomeworkBean and one HomeworkEntity are
        // appended, so record i matches inputList i. These lists are appended to, not cleared.
        for (int i = 0; i < myList.size(); i++) {
            // "reDone" always starts blank, even where a stored answer exists.
            if (myList.get(i).getStuAnswer() == null || "reDone".equals(type)) {

                question.setDone(false);
                question.setSave(false);
                UploadHomeworkBean uploadHomeworkBean = com.zalrino.sunnytask.bean.UploadHomeworkBean.getNullUploadHomeworkBean(myList.get(i));

                HomeworkEntity homeworkBean = new HomeworkEntity(myList.get(i).getQuestionID(),myList.get(i).getParentID(),null,"0","0",0, DateDiff.getCurrentTime(),"0");
                localHomeworkBeanList.add(homeworkBean);

                bigQueuploadHomeworkBeans.add(uploadHomeworkBean);
            } else {

                // A stored answer is copied into the box, which the detail modes then compare with
                // the expected answers.
                inputList.get(i).setName(myList.get(i).getStuAnswer().getAnswer());

                UploadHomeworkBean uploadHomeworkBean = UploadHomeworkBean.getNoNullUploadHomeworkBean(myList.get(i));
                bigQueuploadHomeworkBeans.add(uploadHomeworkBean);

                HomeworkEntity homeworkBean = new HomeworkEntity(myList.get(i).getQuestionID(),myList.get(i).getParentID(),
                        myList.get(i).getStuAnswer().getAnswer(),
                        myList.get(i).getStuAnswer().getStuScore(),
                        myList.get(i).getStuAnswer().getSpendTime(),
                        myList.get(i).getStuAnswer().getIsRight(),
                        myList.get(i).getStuAnswer().getAnswerDate(),
                        "0");
                localHomeworkBeanList.add(homeworkBean);
            }
        }
        // The grid is refreshed once, after all boxes and records are in place.
        inputAdapter.setList(inputList);
    }

    /**
     * On a page change, any playing audio is stopped after the base handling.
     */
    @Override
    public void onPageChange() {
        super.onPageChange();
        setRecordButtonState();
    }

    @Override
    public boolean onResult() {
        // Done here means every blank is non-empty, as recomputed after each add or delete;
        // correctness is not checked.
        return question.isDone();
    }

    public void setRecordButtonState() {

        //当切换题目之后播放的音频退出
        MediaPlayerUtil.stop();
    }

    /**
     * 动态改版gridview中包含的所有数据中isSelect的状态让当前点击的条目为选中状态
     *
     * @param position
     */
    private void updateAdapter(int position) {
        // Exactly one box ends up selected, the one at position; this relies on inputList having
        // the same size as myList.
        for (int i = 0; i < myList.size(); i++) {

            if (i == position) {//判断当前在那一个条目上
                inputList.get(i).setIsSelector("1");

            } else {
                inputList.get(i).setIsSelector("0");
            }
        }
        inputAdapter.setList(inputList);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Submit re-checks that every blank is filled and does nothing if any is empty.
        if (v.getId() == R.id.m11_ll_submit) {
                if ("reDone".equals(type)) {
                    boolean isDone = true;

                    for (int i = 0; i < inputList.size(); i++) {
                        if (StringUtils.isEmpty(inputList.get(i).getName())) {
                            isDone = false;
                        }
                    }

                    if (isDone) {
                        gv_keyboard.setVisibility(View.GONE);
                        relativeLayout_result.setVisibility(View.VISIBLE);
                        // Only stuAnswer is compared, that is, the text of the last edited blank
                        // against the last expected answer read.
                        if (stuAnswer.equals(rightAnswer)) {
                            submitReDone("1");
                        } else {
                            submitReDone("0");
                        }
                    }
                }
                // "Exercise" shows the result on the spot instead of passing it on.
                if ("Exercise".equals(type)) {
                    boolean isDone = true;

                    for (int i = 0; i < inputList.size(); i++) {
                        if (StringUtils.isEmpty(inputList.get(i).getName())) {
                            isDone = false;
                        }
                    }

                    if (isDone) {
                        gv_keyboard.setVisibility(View.GONE);
                        relativeLayout_result.setVisibility(View.VISIBLE);

                        // On a match the success text and smiling icon are shown and the answer
                        // list is hidden.
                        if (stuAnswer.equals(rightAnswer)) {
                            item_homework_score_type4_score_text.setVisibility(View.GONE);
                            item_homework_score_type4_true.setText("恭喜你,答对了~");
                            item_homework_score_type4_true.setTextColor(context.getResources().getColor(R.color.s_green_64a935));
                            item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_smile);

                        } else {
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("<font color=#DD6147>"+"正确答案: "+"</font>");
                            for (int i = 0; i < inputList.size(); i++) {
                                for (int j = 0; j < myList.get(i).getBlankAnswer().size(); j++) {
                                }
                            }
                            // Builds the same green and red answer list as the detail views,
                            // comparing each blank with each of its expected answers.
                            for (int i = 0; i < inputList.size(); i++) {
                                for (int j = 0; j < myList.get(i).getBlankAnswer().size(); j++) {
                                    if (inputList.get(i).getName().equals(myList.get(i).getBlankAnswer().get(j).getAnswer())) {
                                        stringBuffer.append("<font color=#64A935>"+"("+(i + 1) + ")" + myList.get(i).getBlankAnswer().get(j).getAnswer()+" "+"</font>");
                                    } else {
                                        stringBuffer.append("<font color=#DD6147>"+"("+(i + 1) + ")" + myList.get(i).getBlankAnswer().get(j).getAnswer()+" "+"</font>");
                                    }
                                }
                            }
                            item_homework_score_type4_score_text.setText(Html.fromHtml(stringBuffer.toString()));

                            item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
                        }

                    }
                }
        }
    }

    private void submitReDone(String isTrue) {
    }

    @Override
    public void onState(boolean onState) {
        super.onState(onState);
    }

    /**
     * 输入框的适配器
     */
    class InputAdapter extends S_ListItemAdapter<KeyBoardBean> {

        public InputAdapter(Context context) {
            super(context);
            // The blinking cursor shares one animation: a 1-second fade-in repeated 1000000 times.
            QuesType11Holder.this.animation = new AlphaAnimation(0f, 1.0f);
            QuesType11Holder.this.animation.setDuration(1000);
            QuesType11Holder.this.animation.setRepeatCount(1000000);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are reused through a tag holder, so every branch below must reset the text,
            // colours and cursor it may have changed earlier.
            Holder holder = null;
            if (convertView == null) {

                holder = new Holder();
                convertView = View.inflate(context, R.layout.s_m11_input_item, null);
                holder.m11_input_position = (TextView) convertView.findViewById(R.id.m11_input_position);
                holder.m11_input_ll = (LinearLayout) convertView.findViewById(R.id.m11_input_ll);
                holder.m11_input_name = (TextView) convertView.findViewById(R.id.m11_input_name);
                holder.m11_input_cursor = (TextView) convertView.findViewById(R.id.m11_input_cursor);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // The entry read here is the KeyBoardBean at this position in the list given to
            // setList.
            KeyBoardBean bean = myList.get(position);

            holder.m11_input_position.setText("( " + (position + 1) + " )");
            //针对空对象的判断
            if (!StringUtils.isEmpty(bean.getName())) {
                // Empty names are set to "" below, so a reused row never shows another box's text.
                holder.m11_input_name.setText(bean.getName());
            }
            if (StringUtils.isEmpty(bean.getName())) {
                holder.m11_input_name.setText("");
            }
            //根据选中状态切换背景、文字颜色和光标
            if ("0".equals(bean.getIsSelector())) {

                holder.m11_input_ll.setBackgroundResource(R.drawable.s_m11_input_bg);
                holder.m11_input_position.setTextColor(context.getResources().getColor(R.color.s_gray_5c));
                holder.m11_input_name.setTextColor(context.getResources().getColor(R.color.s_gray_5c));
                holder.m11_input_cursor.setVisibility(View.GONE);
                holder.m11_input_cursor.setAnimation(null);
            }
            if ("1".equals(bean.getIsSelector())) {
                holder.m11_input_ll.setBackgroundResource(R.drawable.s_m11_input_isselector_bg);
                holder.m11_input_position.setTextColor(context.getResources().getColor(R.color.s_orange_ff9431));
                holder.m11_input_name.setTextColor(context.getResources().getColor(R.color.s_orange_ff9431));

                // The cursor blinks only in editable modes; detail modes show the selected colours
                // without it.
                if ("StuDoWork".equals(QuesType11Holder.this.type) || "reDone".equals(QuesType11Holder.this.type) || "Exercise".equals(QuesType11Holder.this.type)) {
                    holder.m11_input_cursor.setVisibility(View.VISIBLE);
                    holder.m11_input_cursor.setAnimation(QuesType11Holder.this.animation);
                    holder.m11_input_cursor.startAnimation(QuesType11Holder.this.animation);
                }
            }
            holder.m11_input_ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // In detail modes the box cannot be tapped to move the selection, so the
                    // answers shown stay fixed.
                    if (!"StuDetails".equals(QuesType11Holder.this.type) && !"TeaDetail".equals(QuesType11Holder.this.type)) {
                        updateAdapter(position);
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches the four views of a row so getView skips findViewById when a row is reused.
         */
        class Holder {
            private TextView m11_input_position;
            private LinearLayout m11_input_ll;
            private TextView m11_input_name;
            private TextView m11_input_cursor;
        }
    }

}
