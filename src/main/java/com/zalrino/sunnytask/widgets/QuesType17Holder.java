/*
 * Shows a fill-in-the-blanks question: a title, HTML content in a WebView, a grid of blank cells
 * and an on-screen keyboard grid. The type string picks the mode: "StuDoWork", "reDone" and
 * "Exercise" show the keyboard, while "StuDetails" and "TeaDetail" hide it and show the correct
 * answers, each coloured by whether the typed text matched. Each entry of myList is one blank, and
 * inputList holds the typed text and the selected flag for each cell. Both are kept parallel by
 * index with the inherited bigQueuploadHomeworkBeans and localHomeworkBeanList. Each keyboard
 * callback edits the selected cell, rescores that blank and, in "StuDoWork", writes the local list
 * through DataBaseUtil.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.sunnytask.adapter.EnglishKeyBoardAdapter;
import com.zalrino.sunnytask.adapter.S_ListItemAdapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.KeyBoardBean;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for one question whose blanks are typed one cell at a time. Cell i is checked against
 * character i of all blank answers joined together.
 */
public class QuesType17Holder extends QuesBaseHolder {

    private PercentRelativeLayout  relativeLayout_result;
    private ImageView item_homework_score_type4_succeed;
    private TextView item_homework_score_type4_score_text;
    private WebView m17_tv_content;
    private GridView gv_keyboard;
    private GridView gv_input;
    private InputAdapter inputAdapter;
    private TextView title;
    /**
     * One cell per blank, in myList order. It stays null until initInput runs, so anything that
     * reads it must run after initView.
     */
    private List<KeyBoardBean> inputList=null;
    private KeyBoardBean bean;
    private Context context;
    private Question question;
    private String type;
    private List<Question> myList;
    private int questionCout;
    /**
     * One-based position of the question, taken from quesPosition + 1.
     */
    private int position;
    /**
     * Shared cursor-blink animation. It is created in the InputAdapter constructor, so it exists
     * before any cell view is bound.
     */
    private Animation animation;

    // 根据资源 id 字符串加载图片
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            // The source string is read as an integer resource id, so a non-numeric source throws
            // NumberFormatException.
            int resId = Integer.parseInt(source);
            Drawable drawable = context.getResources().getDrawable(resId);
            // Bounds are set to the drawable's intrinsic size; a drawable with no bounds would be
            // drawn at zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };

    /**
     * Builds the whole view in initView and then starts the DateDiff timer. DateDiff.getMinutes()
     * is later recorded as spend time on each keystroke.
     */
    public QuesType17Holder(Context context, Question question, int quesPosition,int questionCout, String type, List<Question> myList, Activity activity) {
        super(context, question, quesPosition,activity);
        this.context = context;
        this.question = question;
        this.position=quesPosition+1;
        this.questionCout=questionCout;
        this.type = type;
        this.myList = myList;
        initView();
        DateDiff.setStartTime();
    }

    /**
     * Order matters here. inputAdapter must exist before initInput calls setList on it, and
     * initInput must fill inputList before the details branch below reads it.
     */
    private void initView() {
        View v = inflater.inflate(R.layout.s_holder17,null,false);
        setContainer(v);
        title = (TextView) getContainer().findViewById(R.id.description_view);
        relativeLayout_result = (PercentRelativeLayout) getContainer().findViewById(R.id.relativeLayout_result);
        item_homework_score_type4_succeed = (ImageView) getContainer().findViewById(R.id.item_homework_score_type4_succeed);
        item_homework_score_type4_score_text = (TextView) getContainer().findViewById(R.id.item_homework_score_type4_score_text);
        gv_keyboard = (GridView) getContainer().findViewById(R.id.gv_keyboard);
        gv_input = (GridView) getContainer().findViewById(R.id.gv_input);
        m17_tv_content = (WebView) getContainer().findViewById(R.id.m17_tv_content);

        inputAdapter=new InputAdapter(context);
        gv_input.setAdapter(inputAdapter);

        // The keyboard reports presses to m17KeyBoardOnclikLister. That field initializer has
        // already run, because initView is called from the constructor body after super returns.
        EnglishKeyBoardAdapter englishKeyBoardAdapter=new EnglishKeyBoardAdapter(context,type,m17KeyBoardOnclikLister);
        // Sets up the keyboard with the "固定大写" mode string.
        englishKeyBoardAdapter.initKeyBoardListDate("固定大写",false);
        gv_keyboard.setAdapter(englishKeyBoardAdapter);

        //试题题目
        title.setText(question.getQuestionTitle());
        //题目内容，存在html文档
        m17_tv_content.loadData(getHtmlData(question.getQuestionContent()), "text/html; charset=utf-8", "utf-8");
        // One cell is created per blank, so the cell count equals myList.size().
        initInput(myList.size());
        // In answering modes the keyboard is shown and the result panel is hidden.
        if ("StuDoWork".equals(type)) {
            gv_keyboard.setVisibility(View.VISIBLE);
            relativeLayout_result.setVisibility(View.GONE);
        }
        if("reDone".equals(type)||"Exercise".equals(type)){
            relativeLayout_result.setVisibility(View.GONE);
            gv_keyboard.setVisibility(View.VISIBLE);
        }
            // Read-only modes show the result panel. A wrong or missing whole-question answer
            // lists every expected answer; a correct one shows only a success message.
            if("StuDetails".equals(type)||"TeaDetail".equals(type)){
                if (question.getStuAnswer()!=null){
                    // An IsRight of 0 means the stored answer is wrong, so the correct answers are
                    // built as HTML. For example, if blank 1 expects "a" but holds "b", "1.a" is
                    // added in red (#DD6147); a matching blank is added in green (#64A935).
                    if (question.getStuAnswer().getIsRight()==0) {
                        StringBuffer sb=new StringBuffer();
                        sb.append("<font color=#DD6147>正确答案: </font>");
                        for (int i = 0; i < inputList.size(); i++) {

                            for (int j = 0; j < myList.get(i).getBlankAnswer().size(); j++) {

                                // The expected answer is prefixed with "" so that the comparison
                                // is string against string. Each answer of blank i is compared
                                // with the whole text of cell i.
                                if(!inputList.get(i).getName().equals(""+myList.get(i).getBlankAnswer().get(j).getAnswer())){
                                    sb.append("<font color=#DD6147>"+(i+1)+"."+myList.get(i).getBlankAnswer().get(j).getAnswer()+"  </font>");
                                }else{
                                    sb.append("<font color=#64A935>"+(i+1)+"."+myList.get(i).getBlankAnswer().get(j).getAnswer()+"  </font>");

                                }

                            }
                        }
                        item_homework_score_type4_score_text.setText(Html.fromHtml(sb.toString()));
                        item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
                    }else{
                        item_homework_score_type4_score_text.setText("恭喜你,答对了~");
                        item_homework_score_type4_score_text.setTextColor(context.getResources().getColor(R.color.s_green_64a935));
                        item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_smile);
                    }
                }else {
                    StringBuffer sb=new StringBuffer();
                    sb.append("<font color=#DD6147>正确答案: </font>");
                    for (int i = 0; i < inputList.size(); i++) {
                        for (int j = 0; j < myList.get(i).getBlankAnswer().size(); j++) {
                            if(!inputList.get(i).getName().equals(""+myList.get(i).getBlankAnswer().get(j).getAnswer())){
                                sb.append("<font color=#DD6147>"+(i+1)+"."+ myList.get(i).getBlankAnswer().get(j).getAnswer()+"  </font>");
                            }else{
                                sb.append("<font color=#64A935>"+(i+1)+"."+ myList.get(i).getBlankAnswer().get(j).getAnswer()+"  </font>");
                            }
                        }
                    }
                    item_homework_score_type4_score_text.setText(Html.fromHtml(sb.toString()));
                    item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
                }
                gv_keyboard.setVisibility(View.GONE);
                relativeLayout_result.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Creates size empty cells with only the first one selected ("1"). Then it fills both
     * inherited lists with exactly one entry per blank, in order, because the keyboard callbacks
     * index them by cell.
     */
    private void initInput(int size){
        inputList=new ArrayList<KeyBoardBean>();
        for (int i = 0; i <size; i++) {
            bean=new KeyBoardBean();
            bean.setName("");
            if(i==0){
                bean.setIsSelector("1");
            }else{
                bean.setIsSelector("0");
            }
            inputList.add(bean);
        }
        boolean notAnswered=false;
        for (int i = 0; i <myList.size(); i++) {
            // A stored answer is shown and reused unless the mode is "reDone". In that mode every
            // blank starts empty and gets a null upload bean and a zeroed entity.
            if(myList.get(i).getStuAnswer()!=null && !"reDone".equals(type)){
                inputList.get(i).setName(myList.get(i).getStuAnswer().getAnswer());
                UploadHomeworkBean noNullUploadHomeworkBean = UploadHomeworkBean.getNoNullUploadHomeworkBean(myList.get(i));
                bigQueuploadHomeworkBeans.add(noNullUploadHomeworkBean);
                HomeworkEntity localHomeworkBean = new HomeworkEntity(myList.get(i).getQuestionID(),
                        myList.get(i).getParentID(),
                        myList.get(i).getStuAnswer().getAnswer(),
                        myList.get(i).getStuAnswer().getStuScore(),
                        myList.get(i).getStuAnswer().getSpendTime(),
                        myList.get(i).getStuAnswer().getIsRight(),
                        myList.get(i).getStuAnswer().getAnswerDate(),
                        "0");
                localHomeworkBeanList.add(localHomeworkBean);
            }else{
                UploadHomeworkBean nullUploadHomeworkBean = UploadHomeworkBean.getNullUploadHomeworkBean(myList.get(i));
                bigQueuploadHomeworkBeans.add(nullUploadHomeworkBean);
                HomeworkEntity localHomeworkBean = new HomeworkEntity(myList.get(i).getQuestionID(),
                        myList.get(i).getParentID(),null,0,0,0, "0","0");
                localHomeworkBeanList.add(localHomeworkBean);
                notAnswered = true;
            }
        }
        // If every blank already had a stored answer, the question counts as done and saved from
        // the start.
        if ( notAnswered == false ){
            question.setDone(true);
            question.setSave(true);
        }
        // Pushes the new cells to the grid.
        inputAdapter.setList(inputList);
    }

    @Override
    public boolean onResult() {
        return question.isDone();
    }

    /**
     * Keyboard callbacks. Each one acts on the single cell whose flag is "1".
     */
    private EnglishKeyBoardAdapter.KeyBordOnClikListener m17KeyBoardOnclikLister = new EnglishKeyBoardAdapter.KeyBordOnClikListener() {
        @Override
        public void add(String string,View v) {
            // Any keystroke marks the question as unsaved again.
            question.setSave(false);
            String string1 ="";
            String s="";
            // Joins every blank's answers into string1. For example, blanks answered "c", "a", "t"
            // give "cat", and cell 1 is then checked against 'a'.
            for (int i = 0; i < inputList.size(); i++) {
                for (int j = 0; j <myList.get(i).getBlankAnswer().size(); j++) {
                    string1=string1+myList.get(i).getBlankAnswer().get(j).getAnswer();
                }
            }
            for (int i = 0; i < inputList.size(); i++) {
                if("1".equals(inputList.get(i).getIsSelector())){
                    // A key press replaces the cell's text rather than appending to it.
                    inputList.get(i).setName(string);
                    // charAt(i) takes only one character per cell. It throws
                    // StringIndexOutOfBoundsException when string1 has fewer characters than there
                    // are cells.
                    String s3=""+string1.charAt(i);
                    if (type.equals("StuDoWork")) {
                        if (s3.equals(inputList.get(i).getName())) {
                            // A correct cell scores 100 / getMinQueCount() using integer division:
                            // with 3 sub-questions each one scores 33. A wrong cell scores 0 and
                            // is marked wrong (0).
                            bigQueuploadHomeworkBeans.get(i).setUploadHomeworkBean(inputList.get(i).getName(), 100 / question.getMinQueCount(), DateDiff.getMinutes(), 1);
                            localHomeworkBeanList.get(i).setHomeworkBean(inputList.get(i).getName(), 100 / question.getMinQueCount(), DateDiff.getMinutes(), 1,"0");
                        } else {
                            bigQueuploadHomeworkBeans.get(i).setUploadHomeworkBean(inputList.get(i).getName(), 0, DateDiff.getMinutes(), 0);
                            localHomeworkBeanList.get(i).setHomeworkBean(inputList.get(i).getName(), 0, DateDiff.getMinutes(), 0,"0");
                        }
                        // Restarts the timer so the next keystroke records only the minutes since
                        // this one. It then saves all local entries to the database.
                        DateDiff.setStartTime();
                        DataBaseUtil.insertQuestionBeanList(context, localHomeworkBeanList);
                    }

                    // Moves the selection forward. The last cell wraps around to cell 0, and the
                    // break stops the loop from handling the cell it just selected.
                    inputList.get(i).setIsSelector("0");
                    if(i+1==inputList.size()){
                        inputList.get(0).setIsSelector("1");
                        gv_input.smoothScrollToPosition(0);
                        break;
                    }else{
                        inputList.get(i+1).setIsSelector("1");
                        gv_input.smoothScrollToPosition(i+2);
                        break;
                    }
                }
            }
            // s is the full typed text, which the checks below compare with string1.
            for (int i = 0; i < inputList.size(); i++) {
                s=s+inputList.get(i).getName();
            }
            // The question is done after any key press, except in "StuDoWork". There, a single
            // empty cell clears the flag again.
            question.setDone(true);
            if ("StuDoWork".equals(type))
            for (int i = 0; i < inputList.size(); i++) {
                if (StringUtils.isEmpty(inputList.get(i).getName())){
                    question.setDone(false);
                    break;
                }
            }
            // Submits only once the total typed length equals the number of cells. With
            // one-character keys this means every cell is filled, for example 4 characters across
            // 4 cells.
            if("reDone".equals(type)){
                String username="";
                for (int i = 0; i < inputList.size(); i++) {
                    username=username+inputList.get(i).getName();
                }
                if(username.length()==inputList.size()){
                    if(s.equals(string1)){
                        submitReDone("1");
                    }else{
                        submitReDone("0");
                    }
                }
            }
            // In exercise mode a full answer is marked at once. The keyboard is hidden and a
            // success message or the coloured expected answers are shown.
            if("Exercise".equals(type)){
                String username="";
                for (int i = 0; i < inputList.size(); i++) {
                    username=username+inputList.get(i).getName();
                }
                if(username.length()==inputList.size())
                {
                    if (s.equals(string1))
                    {
                        item_homework_score_type4_score_text.setText("恭喜你,答对了~");
                        item_homework_score_type4_score_text.setTextColor(context.getResources().getColor(R.color.s_green_64a935));
                        item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_smile);
                    } else
                    {
                        StringBuffer sb=new StringBuffer();
                        sb.append("<font color=#DD6147>正确答案: </font>");
                        for (int i = 0; i < inputList.size(); i++) {
                            for (int j = 0; j <myList.get(i).getBlankAnswer().size(); j++) {
                                if(!inputList.get(i).getName().equals(""+myList.get(i).getBlankAnswer().get(j).getAnswer())){
                                    // These answers carry no "n." index prefix, unlike the ones in
                                    // the details view.
                                    sb.append("<font color=#DD6147>"+ myList.get(i).getBlankAnswer().get(j).getAnswer()+" </font>");
                                }else{
                                    sb.append("<font color=#64A935>"+ myList.get(i).getBlankAnswer().get(j).getAnswer()+" </font>");

                                }
                            }
                        }
                        item_homework_score_type4_score_text.setText(Html.fromHtml(sb.toString()));
                        item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
                    }
                    gv_keyboard.setVisibility(View.GONE);
                    relativeLayout_result.setVisibility(View.VISIBLE);
                }
            }
            // Redraws the grid so the new text and selection appear.
            inputAdapter.setList(inputList);

        }
        @Override
        public void delete() {
            // Deletes the last character of the selected cell. A cell that is already empty is
            // left alone.
            for (int i = 0; i <inputList.size(); i++) {
                if("1".equals(inputList.get(i).getIsSelector())&&inputList.get(i).getName().length()>0){
                    inputList.get(i).setName(inputList.get(i).getName().substring(0,inputList.get(i).getName().length()-1));
                    inputAdapter.setList(inputList);
                }
            }
            String string1 ="";
            for (int i = 0; i <inputList.size(); i++) {
                for (int j = 0; j <myList.get(i).getBlankAnswer().size(); j++) {
                    string1=string1+myList.get(i).getBlankAnswer().get(j).getAnswer();
                }
            }

            // Rescores the selected cell exactly as add does. The upload bean gets only the
            // minutes since the last keystroke, while the local entity adds them to its stored
            // spend time.
            if ("StuDoWork".equals(type)) {
                for (int i = 0; i <inputList.size(); i++) {
                    if("1".equals(inputList.get(i).getIsSelector())) {
                        String s3 = "" + string1.charAt(i);
                        UploadHomeworkBean uploadHomeworkBean = bigQueuploadHomeworkBeans.get(i);
                        HomeworkEntity localHomeworkBean = localHomeworkBeanList.get(i);
                        if (s3.equals(inputList.get(i).getName())) {
                            uploadHomeworkBean.setUploadHomeworkBean(inputList.get(i).getName(), 100 / question.getMinQueCount(), DateDiff.getMinutes(), 1);
                            // getSpendTime() is parsed as a float. For example, a stored "1.5"
                            // plus 0.5 new minutes records 2.0.
                            localHomeworkBean.setHomeworkBean(inputList.get(i).getName(), 100 / question.getMinQueCount(), Float.parseFloat(localHomeworkBean.getSpendTime()) + DateDiff.getMinutes(), 1,"0");
                        } else {
                            uploadHomeworkBean.setUploadHomeworkBean(inputList.get(i).getName(), 0, DateDiff.getMinutes(), 0);
                            localHomeworkBean.setHomeworkBean(inputList.get(i).getName(), 0, Float.parseFloat(localHomeworkBean.getSpendTime()) + DateDiff.getMinutes(), 0,"0");
                        }
                        break;
                    }
                }
                // Restarts the timer, saves the entities and recomputes done, which is false if
                // any cell is empty.
                DateDiff.setStartTime();
                DataBaseUtil.insertQuestionBeanList(context, localHomeworkBeanList);
                question.setDone(true);
                for (int i = 0; i < inputList.size(); i++) {
                    if (StringUtils.isEmpty(inputList.get(i).getName())) {
                        question.setDone(false);
                        break;
                    }
                }
            }

        }

        @Override
        public void sure() {
            if("reDone".equals(type)){
                String username="";
                String username1="";
                for (int i = 0; i < inputList.size(); i++) {
                    username=username+inputList.get(i).getName();
                }
                for (int i = 0; i <inputList.size(); i++) {
                    for (int j = 0; j <myList.get(i).getBlankAnswer().size(); j++) {
                        username1=username1+myList.get(i).getBlankAnswer().get(j).getAnswer();
                    }
                }
                if(username.equals(username1)){
                    submitReDone("1");
                }else{
                    submitReDone("0");
                }
            }

        }
    };

    /**
     * Selects only the cell at position and clears every other flag. It loops over myList.size(),
     * which equals inputList.size() because of initInput.
     */
    private void updateAdapter(int position) {
        for (int i = 0; i <myList.size(); i++) {
            if(i==position){
                inputList.get(i).setIsSelector("1");
            }else{
                inputList.get(i).setIsSelector("0");
            }
        }
        inputAdapter.setList(inputList);
    }

    @Override
    public void onState(boolean isSaveState) {
        super.onState(isSaveState);
    }
    /**
     * Binds each blank cell: its "( n )" label, its typed text and a highlight with a blinking
     * cursor when selected.
     */
    class InputAdapter extends S_ListItemAdapter<KeyBoardBean>{

        public InputAdapter(Context context) {
            super(context);
            // The cursor fades from alpha 0 to 1 over 1000 ms and repeats 1000000 times, so it
            // blinks for as long as the cell stays selected.
            animation = new AlphaAnimation(0,1);
            animation.setDuration(1000);
            animation.setRepeatCount(1000000);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Reuses the row's Holder so findViewById runs only once per inflated view.
            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(context, R.layout.s_m17_input_item, null);
                holder.m11_input_position = (TextView) convertView.findViewById(R.id.m11_input_position);
                holder.m11_input_ll = (LinearLayout) convertView.findViewById(R.id.m11_input_ll);
                holder.m11_input_name = (TextView) convertView.findViewById(R.id.m11_input_name);
                holder.m11_input_cursor = (TextView) convertView.findViewById(R.id.m11_input_cursor);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // The shown text and the selected flag are read from the myList entry at the same
            // position.
            KeyBoardBean bean1=myList.get(position);
            //设置空格位置
            holder.m11_input_position.setText("( " + (position + 1) + " )");
            if(!StringUtils.isEmpty(bean1.getName())) {
                holder.m11_input_name.setText(bean1.getName());
            }
            // Empty text is set to "" explicitly so that a reused view does not keep the previous
            // cell's text.
            if(StringUtils.isEmpty(bean1.getName())) {
                holder.m11_input_name.setText("");
            }
            // An unselected cell is drawn gray, and its cursor is hidden and detached from the
            // shared animation.
            if("0".equals(bean1.getIsSelector())){
                holder.m11_input_ll.setBackgroundResource(R.drawable.s_m11_input_bg);
                holder.m11_input_position.setTextColor(context.getResources().getColor(R.color.s_gray_5c));
                holder.m11_input_name.setTextColor(context.getResources().getColor(R.color.s_gray_5c));
                holder.m11_input_cursor.setVisibility(View.INVISIBLE);
                holder.m11_input_cursor.setAnimation(null);
            }
            if("1".equals(bean1.getIsSelector())){
                holder.m11_input_ll.setBackgroundResource(R.drawable.s_m11_input_isselector_bg);
                holder.m11_input_position.setTextColor(context.getResources().getColor(R.color.s_orange_ff9431));
                holder.m11_input_name.setTextColor(context.getResources().getColor(R.color.s_orange_ff9431));
                // The cursor blinks only in the editable modes. A selected cell in other modes is
                // only tinted orange.
                if("StuDoWork".equals(type)||"reDone".equals(type)||"Exercise".equals(type)){
                    holder.m11_input_cursor.setVisibility(View.VISIBLE);
                    holder.m11_input_cursor.setAnimation(animation);
                    holder.m11_input_cursor.startAnimation(animation);
                }
            }

            holder.m11_input_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a cell selects it, except in the read-only modes "StuDetails",
                    // "TeaDetail" and "hightWrongLook".
                    if (!"StuDetails".equals(type)&&!"TeaDetail".equals(type)) {
                        if(!"hightWrongLook".equals(type)){
                            updateAdapter(position);
                        }
                    }
                }
            });
            return convertView;
        }
        /**
         * View holder that caches the four views of one cell row.
         */
        class Holder{
            private TextView m11_input_position;
            private TextView m11_input_name;
            private LinearLayout m11_input_ll;
            private TextView m11_input_cursor;
        }

    }


    /**
     * Called with "1" when the typed text equals the joined answers and "0" otherwise, from add
     * and sure in "reDone" mode.
     */
    private void submitReDone(String  isRight){
    }
}
