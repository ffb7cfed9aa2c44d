/*
 * Shows one spelling question as a grid of character cells filled from an on-screen keyboard, and
 * grades or records what the student types. initView takes the answer from the question's blank
 * answers, sizes the cell grid and picks the panels for the mode string in type. initInput then
 * builds inputList, one M3_KeyBoardBean per answer character, with letter cells editable and other
 * characters fixed. The keyboard listener's add, delete and sure methods edit inputList around a
 * single cursor cell, whose bean type is "1" while the others are "0", and hand the list back to
 * InputAdapter to redraw. After add or delete, saveAnwer rebuilds the answer from the editable
 * cells and either grades it at once or stores a scored record locally and sets the question's
 * done flag, which onResult reports.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.sunnytask.adapter.EnglishKeyBoardAdapter;
import com.zalrino.sunnytask.adapter.S_ListItemAdapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.M3_KeyBoardBean;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

import java.util.ArrayList;
import java.util.List;

public class QuesType3Holder extends QuesBaseHolder {

    /**
     * Question number shown to the user, one more than the zero-based position passed to the
     * constructor.
     */
    private int position;
    private TextView title;
    private ImageView voiceBtn;
    private PercentRelativeLayout relativeLayout_result;
    private TextView item_homework_score_type4_score_text;
    private ImageView item_homework_score_type4_succeed;
    private GridView gv_keyboard;
    private Question question;
    private int questionCout;
    /**
     * Mode string compared throughout: "StuDoWork", "reDone" and "Exercise" show the keyboard;
     * "StuDetails" and "TeaDetail" show the result panel and lock the cells; "hightWrongLook" only
     * blocks cell taps.
     */
    private String type;
    /**
     * Letters of the answer only, in order; typed answers are compared against it.
     */
    private String realContent = "";

    /**
     * Full answer text; initInput turns each "..." into one "%" so that it takes a single cell,
     * and the detail modes turn it back for display.
     */
    private String content;
    /**
     * Number of letters in realContent, which is the number of cells the user must fill.
     */
    private int contentLength = 0;
    private GridView gv_input;
    private InputAdapter inputAdapter;
    /**
     * One bean per character of content; it stays null until initInput runs, and the keyboard
     * listener relies on it being built.
     */
    private List<M3_KeyBoardBean> inputList = null;

    public QuesType3Holder(Context context, Question question, int position,
                           int questionCout, String type, Activity activity, ViewGroup rootView) {
        super(context, question, position, activity);
        this.question = question;
        this.position = position + 1;
        this.questionCout = questionCout;
        this.type = type;
        initView(rootView);
        // saveAnwer reads DateDiff.getMinutes() for the spend time and calls setStartTime again
        // after each save.
        DateDiff.setStartTime();
    }


    private void initView(ViewGroup rootView) {
        // A failed inflation is tried once more; if that also throws, the exception leaves the
        // constructor.
        try {
            setContainer(inflater.inflate(R.layout.s_item_holder3, rootView,
                    false));
        } catch (Exception e) {
            setContainer(inflater.inflate(R.layout.s_item_holder3, rootView,
                    false));
        }
        title = (TextView) getContainer().findViewById(R.id.description_view);
        voiceBtn = (ImageView) getContainer().findViewById(
                R.id.imageButton_voice);
        voiceBtn.setVisibility(View.VISIBLE);
        relativeLayout_result = (PercentRelativeLayout) getContainer().findViewById(R.id.relativeLayout_result);
        item_homework_score_type4_succeed = (ImageView) getContainer().findViewById(R.id.item_homework_score_type4_succeed);
        item_homework_score_type4_score_text = (TextView) getContainer().findViewById(R.id.item_homework_score_type4_score_text);
        gv_keyboard = (GridView) getContainer().findViewById(R.id.gv_keyboard);
        gv_input = (GridView) getContainer().findViewById(R.id.gv_input);
        inputAdapter = new InputAdapter(context);
        gv_input.setAdapter(inputAdapter);
        gv_keyboard.setAdapter(new EnglishKeyBoardAdapter(context, type, m3KeyBoardOnclikLister));
        // For position 3 of 10 the title reads "3、<title>(3/10)".
        title.setText(this.position + "、" + question.getQuestionTitle()
                + "(" + this.position + "/" + questionCout + ")");
        // Each pass overwrites content, so only the last blank answer is kept, trimmed.
        for (int i = 0; i < question.getBlankAnswer().size(); i++) {
            this.content = question.getBlankAnswer().get(i).getAnswer().trim();
        }
        // Characters that StringUtils.isLetter rejects are dropped; if it rejects '-', "ice-cream"
        // gives realContent "icecream" and contentLength 8.
        for (int i = 0; i < content.length(); i++) {
            String s = content.charAt(i) + "";
            if (StringUtils.isLetter(s)) {
                realContent += content.charAt(i);
            }
        }
        contentLength = realContent.length();
        LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) gv_input.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // 输入框列数，较长的答案限制为6列
        int columns = contentLength;
        // Five letters give 5 columns and seven stay 7, while eight or more give 6. Columns count
        // letters only, yet the grid has a cell for every character, so fixed characters and
        // capped answers wrap onto more rows.
        if (contentLength >= 8) {
            columns = 6;
        }
        // Each column is an eighth of the screen width, divided first: a 1080-pixel screen with 5
        // columns gives 135 * 5 = 675 pixels.
        layoutParams.width = width / 8 * columns;
        gv_input.setLayoutParams(layoutParams);
        gv_input.setNumColumns(columns);
        // Must run before the detail branch below, because it rewrites "..." in content to "%",
        // which that branch turns back.
        initInput();
        if ("StuDoWork".equals(type)) {
            gv_keyboard.setVisibility(View.VISIBLE);
            relativeLayout_result.setVisibility(View.GONE);
        }
        if ("reDone".equals(type) || "Exercise".equals(type)) {
            relativeLayout_result.setVisibility(View.GONE);
            gv_keyboard.setVisibility(View.VISIBLE);
        }
        if ("StuDetails".equals(type) || "TeaDetail".equals(type)) {
            // Puts back the "..." that initInput collapsed, so the correct answer is shown as the
            // question writes it.
            if (content.contains("%")) {
                this.content = content.replace("%", "...");
            }
            if (question.getStuAnswer() != null) {
                // isRight 0 counts as wrong and any other value shows the success message; with no
                // saved answer the correct answer is shown as for a wrong one.
                if (question.getStuAnswer().getIsRight() == 0) {
                    item_homework_score_type4_score_text.setText("正确答案  : " + content);
                    item_homework_score_type4_score_text.setTextColor(context.getResources().getColor(R.color.s_red_DD6147));
                    item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
                } else {
                    item_homework_score_type4_score_text.setText("恭喜你,答对了~");
                    item_homework_score_type4_score_text.setTextColor(context.getResources().getColor(R.color.s_green_64a935));
                    item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_smile);
                }
            } else {
                item_homework_score_type4_score_text.setText("正确答案  : " + content);
                item_homework_score_type4_score_text.setTextColor(context.getResources().getColor(R.color.s_red_DD6147));
                item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);

            }
            gv_keyboard.setVisibility(View.GONE);
            relativeLayout_result.setVisibility(View.VISIBLE);
        }
        setPlayVoice(voiceBtn);
    }


    /**
     * Draws one cell per inputList bean from the mode and each bean's type flag, so it must be
     * given the list again after every cursor change.
     */
    class InputAdapter extends S_ListItemAdapter<M3_KeyBoardBean> {

        public InputAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(context, R.layout.s_m3_input_item, null);

                holder.input_tv = (TextView) convertView.findViewById(R.id.input_tv);
                holder.m3_tv_position = (TextView) convertView.findViewById(R.id.m3_tv_position);
                holder.input_ll = (PercentLinearLayout) convertView.findViewById(R.id.input_ll);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // The position marker fades in over one second and repeats, giving a blinking cursor;
            // its visibility alone decides whether it shows.
            final Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(1000);
            animation.setRepeatCount(1000000);
            holder.m3_tv_position.setAnimation(animation);
            M3_KeyBoardBean bean = myList.get(position);
            // Letter cells show what the user typed, held in the bean's name; fixed cells show
            // their own character, and a "%" cell shows "...".
            if (StringUtils.isLetter(bean.getRealAnswer())) {
                holder.input_tv.setText(bean.getName());
                // Detail modes never show the cursor, whatever the bean's flag.
                if ("StuDetails".equals(type) || "TeaDetail".equals(type)) {
                    holder.input_ll.setBackgroundResource(R.drawable.s_m3_blue_stoke);
                    holder.m3_tv_position.setVisibility(View.GONE);
                } else {
                    if ("1".equals(bean.getType())) {
                        holder.input_ll.setBackgroundResource(R.drawable.s_m3_orange_stoke);
                        holder.m3_tv_position.setVisibility(View.VISIBLE);
                    } else {
                        holder.input_ll.setBackgroundResource(R.drawable.s_m3_blue_stoke);
                        holder.m3_tv_position.setVisibility(View.GONE);
                    }
                }
            } else if ("%".equals(bean.getRealAnswer())) {
                holder.input_tv.setText("...");
                showCursor(holder, "1".equals(bean.getType()) && !"StuDetails".equals(type) && !"TeaDetail".equals(type));
            } else {
                holder.input_tv.setText(bean.getRealAnswer());
                showCursor(holder, "1".equals(bean.getType()) && !"StuDetails".equals(type) && !"TeaDetail".equals(type));
            }
            // Here position is this method's cell index, not the holder's question number; a tap
            // moves the cursor there unless the mode is a detail or hightWrongLook mode.
            holder.input_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("StuDetails".equals(type) || "TeaDetail".equals(type)) {
                    } else {
                        if ("hightWrongLook".equals(type)) {
                        } else {
                            updateAdapter(position);
                        }

                    }
                }
            });
            return convertView;
        }

        /**
         * The cursor cell gets an orange border with the marker; other cells get a blue border
         * without it.
         */
        private void showCursor(Holder holder, boolean cursor) {
            holder.input_ll.setBackgroundResource(cursor ? R.drawable.s_m3_orange_stoke : R.drawable.s_m3_blue_stoke);
            holder.m3_tv_position.setVisibility(cursor ? View.VISIBLE : View.GONE);
        }

        class Holder {
            private TextView input_tv, m3_tv_position;
            private PercentLinearLayout input_ll;
        }
    }


    /**
     * Keyboard callbacks; each edits inputList in place, and add and delete redraw it and save the
     * answer right away.
     */
    private EnglishKeyBoardAdapter.KeyBordOnClikListener m3KeyBoardOnclikLister = new EnglishKeyBoardAdapter.KeyBordOnClikListener() {
        @Override
        public void add(String s, View v) {
            // Only the first cell flagged "1" is acted on; if no cell is flagged, no letter is
            // written but the answer is still redrawn and saved.
            for (int i = 0; i < inputList.size(); i++) {
                if ("1".equals(inputList.get(i).getType())) {
                    // The cursor can sit on a fixed cell, because tapping any cell moves it there.
                    // In that case the letter goes into the first editable cell at or after the
                    // cursor, wrapping to cell 0 if none follows. The cursor then moves to the
                    // next cell, or back to cell 0 after the
                    // last one.
                    if (!inputList.get(i).isCanInput()) {
                        for (int j = 0; j < inputList.size(); j++) {
                            inputList.get(j).setType("0");
                        }
                        for (int k = 0; k < inputList.size(); k++) {
                            int j = (i + k) % inputList.size();
                            if (inputList.get(j).isCanInput()) {
                                inputList.get(j).setName(s);
                                if (j == inputList.size() - 1) {
                                    inputList.get(0).setType("1");
                                } else {
                                    inputList.get(j + 1).setType("1");
                                }
                                break;
                            }
                        }

                        // Stop after one cursor is handled. The cursor may have just moved to a
                        // later index, so scanning on would write the same letter a second time.
                        break;
                    } else {
                        // Writing the last cell wraps the cursor to cell 0, which may be fixed;
                        // the fixed-cell branch above handles that on the next key.
                        if (i == inputList.size() - 1) {
                            inputList.get(i).setType("0");
                            inputList.get(i).setName(s);
                            inputList.get(0).setType("1");

                        } else {
                            // When two fixed cells follow, the cell at i + 2 is itself fixed and
                            // becomes the cursor, so the next key goes through the fixed-cell
                            // branch.
                            if (inputList.get(i + 1).isCanInput()) {
                                inputList.get(i).setName(s);
                                inputList.get(i).setType("0");
                                inputList.get(i + 1).setType("1");
                            } else {
                                inputList.get(i).setName(s);
                                inputList.get(i).setType("0");
                                // This skips one fixed cell. If i + 2 is beyond the last index,
                                // the cursor goes back to cell 0. With 5 cells and i = 2, i + 2 =
                                // 4 is the last index, so the cursor goes to cell 4.
                                if (i + 2 < inputList.size()) {
                                    inputList.get(i + 2).setType("1");
                                } else {
                                    inputList.get(0).setType("1");

                                }

                            }
                        }

                        break;
                    }
                }
            }
            inputAdapter.setList(inputList);
            saveAnwer();
        }

        // Unfilled editable cells hold " " and are included, so the answer has one character per
        // editable cell; spaces are removed only when counting progress.
        private void saveAnwer() {
            String curAnswer = "";
            for (int i = 0; i < inputList.size(); i++) {
                if (inputList.get(i).isCanInput()) {
                    curAnswer += inputList.get(i).getName();
                }
            }
            // reDone and Exercise grade as soon as every letter cell is filled: with realContent
            // "cat", typing c, a, t gives "cat", hides the keyboard, clears the cursor and submits
            // "1".
            if ("reDone".equals(type) || "Exercise".equals(type)) {
                if (curAnswer.replaceAll(" ", "").length() == contentLength) {
                    gv_keyboard.setVisibility(View.GONE);
                    for (int i = 0; i < inputList.size(); i++) {
                        inputList.get(i).setType("0");
                    }
                    inputAdapter.setList(inputList);
                    if (curAnswer.equals(realContent)) {
                        submitReDone("1");
                    } else {
                        submitReDone("0");
                    }
                }

            }
            // StuDoWork saves on every key, right or wrong, so the stored record follows the cells
            // as they change.
            if ("StuDoWork".equals(type)) {
                if (curAnswer.equals(realContent)) {
                    // A right answer scores 100 / getMinQueCount() in integer division, so 3 gives
                    // 33; the spend time adds DateDiff minutes to the stored value, which must
                    // parse as an integer.
                    uploadHomeworkBean.setUploadHomeworkBean(curAnswer, (100 / question.getMinQueCount()), Integer.parseInt(uploadHomeworkBean.getSpendTime()) + DateDiff.getMinutes(), 1);
                    // The local record is created on the first save and updated on later ones,
                    // then written to the database below.
                    if (localHomeworkBean == null) {
                        localHomeworkBean = new HomeworkEntity(question.getQuestionID(), question.getParentID(), curAnswer, (100 / question.getMinQueCount()), uploadHomeworkBean.getSpendTime(), 1, uploadHomeworkBean.getAnswerDate(),"0");
                    } else {
                        localHomeworkBean.setHomeworkBean(curAnswer, 100 / question.getMinQueCount(), uploadHomeworkBean.getSpendTime(), 1,"0");
                    }
                } else {
                    // A wrong or part-filled answer stores a score of 0 and a right flag of 0.
                    uploadHomeworkBean.setUploadHomeworkBean(curAnswer, 0, Integer.parseInt(uploadHomeworkBean.getSpendTime()) + DateDiff.getMinutes(), 0);
                    if (localHomeworkBean == null) {
                        localHomeworkBean = new HomeworkEntity(question.getQuestionID(), question.getParentID(), curAnswer, 0, uploadHomeworkBean.getSpendTime(), 0, uploadHomeworkBean.getAnswerDate(),"0");
                    } else {
                        localHomeworkBean.setHomeworkBean(curAnswer, 0, uploadHomeworkBean.getSpendTime(), 0,"0");
                    }
                }
                //数据保存在本地
                DataBaseUtil.insertQuestionBean(context, localHomeworkBean);

                // Done only when every letter cell holds a non-space character, even if the
                // letters are wrong.
                if (curAnswer.replaceAll(" ", "").length() == realContent.length()) {
                    question.setDone(true);
                } else {
                    question.setDone(false);
                }

            }

            DateDiff.setStartTime();
        }

        @Override
        public void delete() {
            question.setDone(false);
            for (int i = 0; i < inputList.size(); i++) {
                // Only a cursor on an editable cell is handled. A filled cursor cell is blanked
                // and keeps the cursor; an empty one sends the cursor back and blanks the previous
                // editable cell. The cursor only moves to lower indices, so the forward loop never
                // meets it again.
                if ("1".equals(inputList.get(i).getType()) && inputList.get(i).isCanInput()) {
                    if (StringUtils.isEmpty(inputList.get(i).getName())) {
                        // Cell 0 has nothing before it, so an empty first cell is left unchanged.
                        if (i - 1 >= 0) {
                            // A fixed cell before the cursor is skipped by walking back to the
                            // nearest editable cell, which is blanked and gets the cursor; with
                            // cells a, -, b and the cursor on an empty b, cell a is blanked and
                            // takes the cursor.
                            if (!inputList.get(i - 1).isCanInput()) {
                                for (int j = 0; j < inputList.size(); j++) {
                                    inputList.get(j).setType("0");
                                }
                                for (int j = i - 1; j >= 0; j--) {
                                    if (inputList.get(j).isCanInput()) {
                                        inputList.get(j).setName(" ");
                                        if (j == 0) {
                                            inputList.get(0).setType("1");
                                            break;
                                        } else {
                                            inputList.get(j).setType("1");
                                            break;
                                        }

                                    }
                                }
                            } else {
                                inputList.get(i).setType("0");
                                inputList.get(i - 1).setName(" ");
                                inputList.get(i - 1).setType("1");
                            }

                        }

                    } else {
                        inputList.get(i).setName(" ");
                    }

                }
            }
            inputAdapter.setList(inputList);
            saveAnwer();
        }

        @Override
        public void sure() {
            if ("reDone".equals(type) || "Exercise".equals(type)) {
                String curAnswer = "";
                for (int i = 0; i < inputList.size(); i++) {
                    if (inputList.get(i).isCanInput()) {
                        curAnswer += inputList.get(i).getName();
                    }
                }
                gv_keyboard.setVisibility(View.GONE);
                if (curAnswer.equals(realContent)) {
                    submitReDone("1");
                } else {
                    submitReDone("0");
                }
            }
        }
    };


    /**
     * Builds inputList from content and sets the matching upload bean; a saved answer is restored
     * except in reDone, which always starts empty.
     */
    private void initInput() {
        inputList = new ArrayList<>();
        if (question.getStuAnswer() != null
                && !"reDone".equals(type)) {
            M3_KeyBoardBean bean;
            String preAnswer = question.getStuAnswer().getAnswer();
            uploadHomeworkBean = UploadHomeworkBean.getNoNullUploadHomeworkBean(question);
            // Each "..." becomes one "%" cell; after that both branches build the same blank
            // cells.
            if (content.contains("...")) {
                content = content.replace("...", "%");
                for (int i = 0; i < content.length(); i++) {
                    bean = new M3_KeyBoardBean();
                    bean.setName(" ");
                    bean.setType("0");
                    bean.setRealAnswer(content.charAt(i) + "");
                    inputList.add(bean);
                }
            }

            //初始化
            else {
                for (int i = 0; i < content.length(); i++) {
                    bean = new M3_KeyBoardBean();
                    bean.setName(" ");
                    bean.setType("0");
                    bean.setRealAnswer(content.charAt(i) + "");
                    inputList.add(bean);
                }
            }
            // The cursor starts at cell 0, even when that cell is fixed.
            inputList.get(0).setType("1");
            //判断真实答案里面是不是有不可以编辑的至，如果真实答案不可编辑的位置，则用户答案插入一个%，标记。
            for (int i = 0; i < content.length(); i++) {
                String s = content.charAt(i) + "";
                if (!StringUtils.isLetter(s)) {
                    inputList.get(i).setCanInput(false);
                    // The saved answer holds editable cells only, so a "%" is inserted at each
                    // fixed index to line it up with the cells: content "a-b" with saved "ab"
                    // gives "a%b", and the cells get a, %, b.
                    if (i < preAnswer.length()) {
                        preAnswer = preAnswer.substring(0, i) + "%" + preAnswer.substring(i, preAnswer.length());

                    } else {

                        // A fixed cell past the end of the saved text is appended instead.
                        preAnswer = preAnswer.substring(0, preAnswer.length()) + "%";
                    }

                } else {
                    inputList.get(i).setCanInput(true);
                }
            }
            int i = 0;
            for (; i < inputList.size(); i++) {
                // Cells past the end of the saved text keep their blank name.
                if (i <= preAnswer.length() - 1) {
                    inputList.get(i).setName(preAnswer.charAt(i) + "");
                }
            }
            // A restored answer counts as done, whatever it holds.
            question.setDone(true);
        } else {
            // No saved answer, or reDone: a fresh upload bean and blank cells, with only letter
            // cells set editable.
            uploadHomeworkBean = UploadHomeworkBean.getNullUploadHomeworkBean(question);
            //初始化
            if (content.contains("...")) {
                content = content.replace("...", "%");
                for (int i = 0; i < content.length(); i++) {
                    M3_KeyBoardBean bean = new M3_KeyBoardBean();
                    bean.setName(" ");
                    bean.setType("0");
                    bean.setRealAnswer(content.charAt(i) + "");
                    if (StringUtils.isLetter(content.charAt(i) + "")) {
                        bean.setCanInput(true);
                    }
                    inputList.add(bean);
                }
            } else {
                for (int i = 0; i < content.length(); i++) {
                    M3_KeyBoardBean bean = new M3_KeyBoardBean();
                    bean.setName(" ");
                    bean.setType("0");
                    if (StringUtils.isLetter(content.charAt(i) + "")) {
                        bean.setCanInput(true);
                    }
                    bean.setRealAnswer(content.charAt(i) + "");
                    inputList.add(bean);
                }
            }
            // An empty answer gives no cells, so there is no cursor to place.
            if (inputList != null && inputList.size() > 0) {
                inputList.get(0).setType("1");
            }
        }
        inputAdapter.setList(inputList);
    }

    /**
     * Moves the single cursor to the tapped cell, fixed or not.
     */
    private void updateAdapter(int position) {
        for (int i = 0; i < inputList.size(); i++) {
            inputList.get(i).setType("0");
        }
        inputList.get(position).setType("1");
        inputAdapter.setList(inputList);
    }

    @Override
    public boolean onResult() {
        return question.isDone();
    }

    /**
     * Receives "1" when the entered letters equal realContent and "0" otherwise.
     */
    private void submitReDone(String result) {
    }


}
