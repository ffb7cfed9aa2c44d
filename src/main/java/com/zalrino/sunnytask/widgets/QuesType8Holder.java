/*
 * Builds a matching question: a grid of numbered images, one per sub-question, and a row of input
 * slots that the student fills by tapping images. The constructor inflates the layout, creates one
 * slot per sub-question and prefills it from saved answers. Tapping an image writes its 1-based
 * number into the selected slot, scores it against that slot's answer and moves the selection on.
 * Tapping a slot selects it instead. In the StuDoWork type each fill also updates that slot's
 * upload bean and local homework entity and saves them to the database; the detail types only show
 * stored answers and a result banner.
 */
package com.zalrino.sunnytask.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.sunnytask.adapter.S_ListItemAdapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.M8_InputBean;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.ImageLoaderUtils;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

import java.util.ArrayList;
import java.util.List;

public class QuesType8Holder extends QuesBaseHolder implements View.OnClickListener {
    private PercentLinearLayout description_layout_img;
    private TextView title;
    private ImageView voiceBtn;
    private String type;
    private Activity mActivity;
    private Question question;
    private TextView description_content;
    private boolean canDo = true;
    /**
     * Sub-questions behind the image grid. Each one's type is "1" when its image is the
     * highlighted one and "0" otherwise.
     */
    private List<Question> myList = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private InputAdapter inputAdapter;
    private int position;
    private int questionCout;
    private GridView gvImage;
    private GridView   gvInput;
    /**
     * The selection state lives in each bean's type string, where "1" marks the slot that the next
     * image tap fills. Every answering type starts with slot 0 selected.
     */
    private String StuAnswer = "";
    private int IsRight;
    private String[] realAnswer;
    private List<M8_InputBean> inputList = null;

    private PercentRelativeLayout relativeLayout_result;
    private ImageView item_homework_score_type4_succeed;
    private TextView item_homework_score_type4_score_text;


    /**
     * Stores the display position 1-based, so index 0 becomes 1. The timer starts only after the
     * view is built, so the first answer's time counts from the moment the question is on screen.
     */
    public QuesType8Holder(Context mContext, Question question, int position, int questionCout, String type, List<Question> list, Activity activity) {
        super(mContext, question, position, activity);
        this.question = question;
        this.position = (position + 1);
        this.questionCout = questionCout;
        this.type = type;
        this.myList = list;
        this.mActivity = activity;
        initView();
        DateDiff.setStartTime();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initView() {
        setContainer(inflater.inflate(R.layout.s_item_holder8, null,false));
        title = (TextView) getContainer().findViewById(R.id.description_view);
        voiceBtn = (ImageView) getContainer().findViewById(R.id.imageButton_voice);
        // With no audio the voice button is hidden, and the description block loses its right-of
        // rule and stretches to full width. removeRule only exists from API 17, so older devices
        // keep the rule and get only the width change.
        if (StringUtils.isEmpty(question.getMp3Url())) {
            voiceBtn.setVisibility(View.GONE);
            description_layout_img = (PercentLinearLayout) getContainer().findViewById(R.id.description_layout_img);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) description_layout_img.getLayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            description_layout_img.setLayoutParams(layoutParams);
        } else
            voiceBtn.setVisibility(View.VISIBLE);
        description_content = (TextView)  getContainer().findViewById(R.id.description_content);
        description_content.setVisibility(View.VISIBLE);
        StringUtils.setTextSHPYFace(description_content, question.getQuestionContent(), question.getQuestionModel(), context);
        description_content.setMovementMethod(ScrollingMovementMethod.getInstance());// 滑动
        relativeLayout_result = (PercentRelativeLayout) getContainer().findViewById(R.id.relativeLayout_result);
        item_homework_score_type4_succeed = (ImageView) getContainer().findViewById(R.id.item_homework_score_type4_succeed);
        item_homework_score_type4_score_text = (TextView) getContainer().findViewById(R.id.item_homework_score_type4_score_text);

        gvImage = (GridView) getContainer().findViewById(R.id.m8_gv_image);
        gvInput = (GridView) getContainer().findViewById(R.id.m8_gv_input);
        gvImage.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gvInput.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //里面文本框
        imageAdapter = new ImageAdapter(context);
        gvImage.setAdapter(imageAdapter);
        inputAdapter = new InputAdapter(context);
        gvInput.setAdapter(inputAdapter);
        // Clears any image highlight left in the shared list, so the question always opens with no
        // image selected.
        for (int i = 0; i < myList.size(); i++) {
            myList.get(i).setType("0");//重置选中状态
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)gvInput.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Each slot is one eighth of the screen width, with at most six columns. For example, at
        // 1080 px with 4 sub-questions the grid is 135 × 4 = 540 px wide; with 8 sub-questions it
        // is capped at 135 × 6 = 810 px.
        params.width = width / 8 *((myList.size()>6)?6:myList.size());//每个item占width/8，最多6列
        gvInput.setLayoutParams(params);
        gvInput.setNumColumns((myList.size()>6)?6:myList.size());
        // Must run after both adapters exist and before the image list is set, because it fills
        // inputAdapter and reads the result views found above.
        createGridview();
        title.setText(question.getQuestionTitle());
        imageAdapter.setList(myList);
        setPlayVoice(voiceBtn);
    }

    class InputAdapter extends S_ListItemAdapter<M8_InputBean> {
        public InputAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(context, R.layout.s_m8_input_item, null);
                holder.m8_input_tv = (TextView) convertView.findViewById(R.id.m8_input_tv);
                holder.m8_input_ll = (PercentLinearLayout) convertView.findViewById(R.id.m8_input_ll);
                holder.m8_ll = (PercentLinearLayout) convertView.findViewById(R.id.m8_ll);
                convertView.setTag(holder);
            }else{
                holder = (Holder) convertView.getTag();
            }
            // The element type is M8_InputBean, so this myList resolves to the adapter's own list
            // of slot beans, not the outer list of sub-questions.
            M8_InputBean m8_input = myList.get(position);
            holder.m8_input_tv.setText(m8_input.getName());
            // Both branches are needed because convertView is recycled. Without resetting to blue,
            // a reused row would keep the orange border of the slot it last showed.
            if("1".equals(m8_input.getType())){
                holder.m8_input_ll.setBackgroundResource(R.drawable.s_orange_stoke);
            }
            if(m8_input.getType().equals("0"))
                holder.m8_input_ll.setBackgroundResource(R.drawable.s_blue_stoke);
            holder.m8_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In the read-only detail types a tap does nothing; otherwise it makes this
                    // slot the one the next image tap fills.
                    if(("StuDetails".equals(type))||("TeaDetail".equals(type))||("hightWrongLook".endsWith(type))){
                    }else {
                        updateInputAdapter(position);
                    }
                }
            });
            return convertView;
        }
        class Holder {
            private TextView m8_input_tv;
            private PercentLinearLayout m8_input_ll;
            private PercentLinearLayout m8_ll;
        }
    }

    class ImageAdapter extends S_ListItemAdapter<Question> {
        public ImageAdapter(Context mContext) {
            super(mContext);
        }
        boolean[] booleans;
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(context, R.layout.s_m8_gv_image_item, null);
                holder.m8_tv = (TextView) convertView.findViewById(R.id.m8_tv_sort);
                holder.m8_image = (SimpleDraweeView) convertView.findViewById(R.id.m8_image);
                holder.m8_l1 = (PercentLinearLayout) convertView.findViewById(R.id.m8_l1);
                holder.m8_alpha = (LinearLayout) convertView.findViewById(R.id.m8_alpha);
                // Drawable alpha runs from 0 to 255, so 100 makes the overlay roughly 40% opaque.
                holder.m8_alpha.getBackground().setAlpha(100);
                convertView.setTag(holder);
            }else{
                holder = (Holder) convertView.getTag();
            }
            Question question = myList.get(position);
            // Images are loaded with the parent question's unit ID and each sub-question's own
            // image URL.
            ImageLoaderUtils.loadImg(holder.m8_image,mQuestion.getUnitID(), question.getImgUrl());
            holder.m8_tv.setText((position+1)+"");
            holder.m8_l1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Image taps are ignored only in StuDetails and TeaDetail. Otherwise the grid
                    // scrolls two items past the tapped one, so the next images come into view,
                    // and the tap is passed on as an answer.
                    if(("StuDetails".equals(type))||("TeaDetail".equals(type))){
                    }else {
                        gvImage.smoothScrollToPosition(position+2);
                        if(canDo){
                            updateAdapter(position);
                        }
                    }
                }
            });
            return convertView;
        }
        class Holder {
            private SimpleDraweeView m8_image;
            private TextView m8_tv;
            private PercentLinearLayout m8_l1;
            private LinearLayout m8_alpha;
        }
    }

    /**
     * Creates one slot per sub-question, so slot i, realAnswer[i], myList[i] and (in StuDoWork)
     * the i-th small question all refer to the same position.
     */
    private void createGridview() {
        inputList = new ArrayList<>();
        realAnswer = new String[myList.size()];
        for (int i = 0; i < myList.size(); i++) {
            M8_InputBean m8_inputBean = new M8_InputBean();
            m8_inputBean.setName("");
            //设置问题的真实答案
            m8_inputBean.setRealAnswer("");
            m8_inputBean.setSort(myList.get(i).getSort());
            m8_inputBean.setId(myList.get(i).getQuestionID());
            m8_inputBean.setIsRight(0);
            // Detail types start with no slot selected; answering types select slot 0 so the first
            // image tap fills it.
            if(("StuDetails".equals(type))||("TeaDetail".equals(type))||("hightWrongLook".endsWith(type))){
                m8_inputBean.setType("0");
            }else {
                if(i==0){
                    m8_inputBean.setType("1");
                }else{
                    m8_inputBean.setType("0");
                }
            }
            inputList.add(m8_inputBean);
        }
        for (int i = 0; i < myList.size(); i++) {
            // Only the first blank answer of each sub-question is used as its correct value, so
            // every sub-question needs at least one blank answer.
            realAnswer[i] = myList.get(i).getBlankAnswer().get(0).getAnswer();
        }

        for (int i = 0; i < inputList.size(); i++) {
            if (i < realAnswer.length) {
                inputList.get(i).setRealAnswer(""+realAnswer[i]);
                inputList.get(i).setId(myList.get(i).getQuestionID());
            }
        }

        // For StuDoWork, one upload bean and one homework entity are appended per slot in slot
        // order. updateAdapter later reads them by slot index, so the order here must match the
        // slot order.
        if ("StuDoWork".equals(type)) {
            relativeLayout_result.setVisibility(View.GONE);
            // The question starts as done and is cleared below as soon as any sub-question has no
            // saved answer.
            question.setDone(true);

            for (int i = 0; i < inputList.size(); i++) {
                // Assumes getSmallQuestions() holds at least as many entries as there are slots.
                Question bigQuestion = question.getSmallQuestions().get(i);
                if (myList.get(i).getStuAnswer() != null) {
                    // A saved answer becomes the slot's text and is copied into the small
                    // question's answer before the beans are built, so both beans start from it.
                    inputList.get(i).setName(myList.get(i).getStuAnswer().getAnswer());
                    String answer = myList.get(i).getStuAnswer().getAnswer();
                    bigQuestion.getStuAnswer().setAnswer(answer);
                    UploadHomeworkBean uploadHomeworkBean = UploadHomeworkBean.getNoNullUploadHomeworkBean(bigQuestion);
                    bigQueuploadHomeworkBeans.add(uploadHomeworkBean);
                    HomeworkEntity homeworkEntity = new HomeworkEntity(bigQuestion.getQuestionID(),bigQuestion.getParentID(),answer,bigQuestion.getStuAnswer().getStuScore(),
                            bigQuestion.getStuAnswer().getSpendTime(),bigQuestion.getStuAnswer().getIsRight(),bigQuestion.getStuAnswer().getAnswerDate(),"0");
                    localHomeworkBeanList.add(homeworkEntity);
                    } else {
                    UploadHomeworkBean uploadHomeworkBean = UploadHomeworkBean.getNullUploadHomeworkBean(bigQuestion);
                    bigQueuploadHomeworkBeans.add(uploadHomeworkBean);
                    // An unanswered sub-question gets an entity with no answer, zero score, zero
                    // time and the current time as its answer date.
                    HomeworkEntity homeworkEntity = new HomeworkEntity(bigQuestion.getQuestionID(),bigQuestion.getParentID(),null,0,0,0,DateDiff.getCurrentTime(),"0");
                    localHomeworkBeanList.add(homeworkEntity);
                    question.setDone(false);//存在未作的小题大题就没有完成
                }
            }
            inputAdapter.setList(inputList);
        }
        if("reDone".equals(type)||("Exercise".equals(type))){
            relativeLayout_result.setVisibility(View.GONE);
            inputAdapter.setList(inputList);
        }

        if(("StuDetails".equals(type))||("TeaDetail".equals(type))){
            for(int i = 0;i<inputList.size();i++){
                if(myList.get(i).getStuAnswer()!=null)
                    inputList.get(i).setName(myList.get(i).getStuAnswer().getAnswer());
            }
            // A stored wrong result (IsRight 0), or no stored result at all, shows the full
            // correct sequence. Each answer is green where the slot text matches it and red where
            // it does not. For example, answers 2,1,3 with slots "2","3","" render 2 in green and
            // 1 and 3 in red.
            if(question.getStuAnswer()!=null){
                if (question.getStuAnswer().getIsRight() == 0) {
                    StringBuffer enterMsg = new StringBuffer();
                    enterMsg.append("<font color=#DD6147>正确答案: </font>");
                    for(int i =0;i<inputList.size();i++){
                        if(!inputList.get(i).getName().equals(""+realAnswer[i])){
                            enterMsg.append("<font color=#DD6147>"+realAnswer[i]+" </font>");
                        }else{
                            enterMsg.append("<font color=#64A935>"+realAnswer[i]+" </font>");
                        }
                    }
                    item_homework_score_type4_score_text.setText(Html.fromHtml(enterMsg.toString()));
                    item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
                } else {
                    item_homework_score_type4_score_text.setText("恭喜你,答对了~");
                    item_homework_score_type4_score_text.setTextColor(context.getResources().getColor(R.color.s_green_64a935));
                    item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_smile);
                }
            }else{
                StringBuffer enterMsg = new StringBuffer();
                enterMsg.append("<font color=#DD6147>正确答案: </font>");
                for(int i =0;i<inputList.size();i++){
                    if(!inputList.get(i).getName().equals(""+realAnswer[i])){
                        enterMsg.append("<font color=#DD6147>"+realAnswer[i]+" </font>");
                    }else{
                        enterMsg.append("<font color=#64A935>"+realAnswer[i]+" </font>");
                    }
                }
                item_homework_score_type4_score_text.setText(Html.fromHtml(enterMsg.toString()));
                item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
            }
            relativeLayout_result.setVisibility(View.VISIBLE);
            inputAdapter.setList(inputList);
        }

        // Gives the same column count as initView, at most six.
        gvInput.setNumColumns((myList.size()<7)?myList.size():6);
    }

    /**
     * Handles a tap on image number position. It highlights that image, fills the selected slot
     * with position+1, scores it, and moves the selection to the next slot, wrapping from the last
     * slot back to the first. For example, with 3 slots and slot 2 selected, tapping the first
     * image writes "1" into slot 2 and selects slot 0.
     */
    private void updateAdapter(int position) {
        for (int i = 0; i < myList.size(); i++) {
            if (i == position){
                myList.get(i).setType("1");
            }else{
                myList.get(i).setType("0");
            }
        }
        // If no slot is selected, nothing is filled and index stays 0. StuDoWork then writes slot
        // 0's current state again.
        int index = 0;//本次填入的位置，没有选中的空时为0
        for(int j = 0;j<inputList.size();j++){
            if("1".equals(inputList.get(j).getType())){
                inputList.get(j).setType("0");
                inputList.get(j).setName(""+(position+1));
                inputList.get(j).setStuAnswer(""+(position+1));
                inputList.get(j).getRealAnswer();
                // The slot is right only when the tapped number, as text, equals that slot's
                // stored answer string.
                if((""+(position+1)).equals(inputList.get(j).getRealAnswer())){
                    inputList.get(j).setIsRight(1);
                }else{
                    inputList.get(j).setIsRight(0);
                }
                index = j;
                //选中下一个空，最后一个之后回到第一个
                if(j+1==inputList.size()){
                    inputList.get(0).setType("1");
                }else{
                    inputList.get(j+1).setType("1");
                }
                break;
            }
        }

        // The slot list is refreshed only in the answering types, so in any other type the changed
        // beans are not redrawn here.
        if("reDone".equals(type)||("Exercise".equals(type))){
            inputAdapter.setList(inputList);
        }

        if ("StuDoWork".equals(type)) {
            // Only the filled slot's beans are updated. The upload bean gets the minutes since the
            // last timer start, while the entity adds those minutes to the time it already had.
            // The timer is then restarted so the next fill is timed separately.
            UploadHomeworkBean uploadHomeworkBean = bigQueuploadHomeworkBeans.get(index);
            HomeworkEntity homeworkEntity = localHomeworkBeanList.get(index);
            M8_InputBean m8_input = inputList.get(index);
            uploadHomeworkBean.setUploadHomeworkBean(m8_input.getStuAnswer(), 0, DateDiff.getMinutes(), m8_input.getIsRight());
            homeworkEntity.setHomeworkBean(m8_input.getStuAnswer(), 0, Float.parseFloat(homeworkEntity.getSpendTime())+DateDiff.getMinutes(), m8_input.getIsRight(),"0");
            DateDiff.setStartTime();
            // Writes the whole local list after each fill, so every slot's current state is saved.
            DataBaseUtil.insertQuestionBeanList(context, localHomeworkBeanList);
            inputAdapter.setList(inputList);
            // The flag becomes true when any slot is still empty. The question is marked done only
            // once every slot has text, and it is never reset to not done here.
            boolean isDone = false;
            for(int i = 0;i<inputList.size();i++){
                if(StringUtils.isEmpty(inputList.get(i).getName())){
                    isDone = true;
                }
            }
            if(!isDone){
                question.setDone(true);
            }
        }
    }
    /**
     * Moves the selection to the tapped slot; the next image tap fills that slot.
     */
    private void updateInputAdapter(int position) {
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
}
