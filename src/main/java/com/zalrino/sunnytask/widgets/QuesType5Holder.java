/*
 * Builds and drives the page for a question made of several sub-questions, each shown as a list
 * row with its own grid of options. The constructor stores the page data and the mode string, then
 * inflates and binds the layout through initialize and Logic. The ListAdapter binds each row and
 * handles option taps according to the mode: Exercise and reDone grade the whole set locally,
 * StuDoWork records and stores each answer, and StuDetails and TeaDetail mark saved answers and
 * show a summary. The rows, the select flags on each option, and the base-class upload and local
 * record lists are shared by Logic and the tap handler, all in sub-question order.
 */
package com.zalrino.sunnytask.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.sunnytask.adapter.QuesType5Adapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.myview.MyGridView;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.ImageLoaderUtils;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice sub-question page; as its own result listener it supplies onBack and onResult to
 * the base holder.
 */
public class QuesType5Holder extends QuesBaseHolder {
    int defaultDescripLine=1,maxDescripLine=12;
    float tiny=0.245f;
    int OnItemClickPosition;
    /**
     * Row of the most recent option tap, which sets where the list scrolls next.
     */
    private int mListPosition;
    private Question pages;
    private TextView title,description_content;
    private ListView listview;
    private List<String> playerList;
    private String type;
    /**
     * Only the grid adapter created most recently by getView; every row binding builds a new one.
     */
    private QuesType5Adapter type7Or8Or9Or16Adapter;
    private ListAdapter listAdapter;
    int position,maxPagesSize;
    private SimpleDraweeView picture;
    /**
     * Fields are set before initialize and Logic because Logic reads pages and type;
     * DateDiff.setStartTime runs last and is called again after each recorded StuDoWork answer.
     */
    public QuesType5Holder(Context context, Question pages, int position,
                           int maxPagesSize, String type,Activity activity) {
        super( context,  pages,  position,activity);

        this.pages = pages;
        this.type=type;
        this.position=position;
        this.maxPagesSize=maxPagesSize;

        initialize();
        Logic();
        DateDiff.setStartTime();
    }
    /**
     * Inflates the layout and gives the base holder the shared voice, background, result, evaluate
     * and score widgets. ResultGone sets the result area's starting state; Logic and the tap
     * handler later make getResult() visible.
     */
    private void initialize() {
        try {
            setContainer(inflater.inflate(R.layout.item_homework_type5, null,false));
        } catch (Exception e) {
            setContainer(inflater.inflate(R.layout.item_homework_type5, null,false));

        }
        title = (TextView) getContainer().findViewById(R.id.description_view);
        description_content = (TextView) getContainer().findViewById(R.id.description_content);
        // Made visible here; Logic hides it again when there is no parent name.
        description_content.setVisibility(View.VISIBLE);
        listview = (ListView) getContainer().findViewById(R.id.item_homework_type5_listview);
        setPlayVoice((ImageView) getContainer().findViewById(R.id.imageButton_voice));
        setBackImg((ImageView) getContainer().findViewById(R.id.item_homework_public_backimg));
        setResult((RelativeLayout) getContainer().findViewById(R.id.relativeLayout_result));
        setEvaluate((ImageView) getContainer().findViewById(R.id.item_homework_score_type4_succeed));
        setScore((TextView) getContainer().findViewById(R.id.item_homework_score_type4_score_text));
        ResultGone() ;

    }
    /**
     * Binds the title, description, optional image and row list, then prepares mode-specific
     * state: saved answers and upload records for StuDoWork, or per-option wrong rates for
     * hightWrongLook.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void Logic() {
        picture = (SimpleDraweeView) getContainer().findViewById(R.id.imageView_pic);
        picture.setVisibility(View.VISIBLE);
        // A null or empty parent name hides the description line rather than showing a blank one.
        if (pages.getParentName() == null || "".equals(pages.getParentName())) {
            description_content.setVisibility(View.GONE);
        } else {
            description_content.setText(pages.getParentName());
        }
        // With no image, the image block is hidden and the list is re-anchored under the mp3 play
        // bar. removeRule exists only from API 17, hence the SDK check; on older versions addRule
        // with the same verb replaces the earlier anchor anyway.
        if (StringUtils.isEmpty(pages.getImgUrl())) {
            ((RelativeLayout) getContainer().findViewById(R.id.include1)).setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listview
                    .getLayoutParams();
            if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                lp.removeRule(RelativeLayout.BELOW);
            }
            lp.addRule(RelativeLayout.BELOW, R.id.relativeLayout_play_mp3);
            listview.setLayoutParams(lp);

        } else {
            ImageLoaderUtils.loadImg(picture, mQuestion.getUnitID(), pages.getImgUrl());
            setQuestionImg(picture);
        }
        // Rows come straight from the page's sub-question list, so row index and sub-question
        // index always match.
        listAdapter = new ListAdapter(getContext(), pages.getSmallQuestions());
        listview.setAdapter(listAdapter);
        // Registers this holder so the base class calls onBack and onResult below.
        setmOnPublicBackResultListioner(this);
        title.setText(pages.getQuestionTitle());
        playerList = new ArrayList<>(pages.getSmallQuestions().size());
        for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
            playerList.add(pages.getSmallQuestions().get(i).getMp3Url());
        }
        // StuDoWork seeds exactly one upload bean and one local entity per sub-question, in order,
        // so the tap handler can fetch them by row position. The page starts as done and becomes
        // not done if any sub-question has no saved answer.
        if (type.equals("StuDoWork")) {
            pages.setDone(true);
            for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
                Question smlBigQue = pages.getSmallQuestions().get(i);
                if (smlBigQue.getStuAnswer() != null && !StringUtils.isEmpty(smlBigQue.getStuAnswer().getAnswer())) {
                    // The saved answer is a 1-based option index: "2" selects
                    // getSelectList().get(1). A value that is not a number or is out of range
                    // throws here.
                    smlBigQue.getSelectList().get(Integer.parseInt(smlBigQue.getStuAnswer().getAnswer()) - 1).setSelect(true);
                    smlBigQue.setDone(true);
                    //将ListView的ListBean中每个answer的数据转换成上传的数据并存储在bigQueuploadHomeworkBeans中
                    UploadHomeworkBean bean = UploadHomeworkBean.getNoNullUploadHomeworkBean(smlBigQue);
                    bigQueuploadHomeworkBeans.add(bean);
                    HomeworkEntity QB = new HomeworkEntity(smlBigQue.getQuestionID(), smlBigQue.getParentID(), smlBigQue.getStuAnswer().getAnswer(), smlBigQue.getStuAnswer().getStuScore(), smlBigQue.getStuAnswer().getSpendTime(), smlBigQue.getStuAnswer().getIsRight(), smlBigQue.getStuAnswer().getAnswerDate(), "0");
                    localHomeworkBeanList.add(QB);
                } else {
                    //生成一个空的UploadHomeworkBean，空的HomeworkBean
                    UploadHomeworkBean bean = UploadHomeworkBean.getNullUploadHomeworkBean(smlBigQue);
                    bigQueuploadHomeworkBeans.add(bean);
                    // Unanswered placeholder: null answer, zero score and time, stamped with the
                    // current time.
                    HomeworkEntity QB = new HomeworkEntity(smlBigQue.getQuestionID(), smlBigQue.getParentID(), null, 0, 0, 0, DateDiff.getCurrentTime(), "0");
                    localHomeworkBeanList.add(QB);
                    pages.setDone(false);
                }
            }
        }
        // Shows the result panel with a label followed, for each sub-question, by
        // QuestionUtil.getABCDEFG of its sort and its wrong rate; a rate of 30 adds "30% " after
        // the letter.
        if (type.equals("hightWrongLook")) {
            getResult().setVisibility(View.VISIBLE);
            getEvaluate().setBackgroundResource(R.drawable.exercise_result_cry);
            StringBuffer sb = new StringBuffer();
            sb.append("错误率：");
            for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
                sb.append(QuestionUtil.getABCDEFG(pages.getSmallQuestions().get(i).getSort()) + pages.getSmallQuestions().get(i).getWrongRate() + "% ");
            }
            getScore().setText(sb);
        }
    }

    /**
     * Cached views of one list row, kept in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder_List {
        TextView tv_sotr;
        MyGridView selects;
    }

    /**
     * Row adapter over the sub-questions. Rows are never enabled, so the ListView does not handle
     * row taps itself, and answering happens only through each row's option grid.
     */
    class ListAdapter extends BaseAdapter {
        private List<Question> selections;
        private Context context;

        public ListAdapter(Context context, List<Question> selections) {
            this.context = context;
            this.selections = selections;
        }

        @Override
        public int getCount() {
            return selections.size();
        }

        @Override
        public Object getItem(int i) {
            return selections.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {

            return false;
        }

        @Override
        public View getView(final int listPosition, View convertView, ViewGroup parent) {
            final ViewHolder_List holder;
            View view;
            // A null convertView means a fresh row is inflated and its holder stored as the tag;
            // otherwise the recycled row's holder is reused.
            if (convertView == null) {
                holder = new ViewHolder_List();
                view = inflater.inflate(R.layout.item_homework_type5_listview, parent, false);
                holder.tv_sotr = (TextView) view.findViewById(R.id.item_homework_type5_listview_sort);
                holder.selects = (MyGridView) view.findViewById(R.id.item_homework_type5_listview_gridView_selects);
                // ColorDrawable(0) is fully transparent, so the grid draws no tap highlight of its
                // own.
                holder.selects.setSelector(new ColorDrawable(0));
                System.out.println("listview当前是" + listPosition);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder_List) view.getTag();
            }

            // Numbers rows from 1 and turns each literal "/n" into a line break: content "a/nb" in
            // row 0 shows as "(1)  a", then "b" on the next line.
            holder.tv_sotr.setText("(" + (listPosition + 1) + ")  " + pages.getSmallQuestions().get(listPosition).getQuestionContent().replaceAll("/n", "\n"));

            // A sub-question with a null option list shows only its text, with no grid and no tap
            // handling.
            if (pages.getSmallQuestions().get(listPosition).getSelectList() != null) {
                type7Or8Or9Or16Adapter = new QuesType5Adapter(getContext(), pages.getUnitID(), pages.getSmallQuestions().get(listPosition).getSelectList(), type, holder.selects);
                holder.selects.setAdapter(type7Or8Or9Or16Adapter);
                // Only the answering modes get a tap listener; the detail modes are handled
                // further down.
                if (type.equals("Exercise") || type.equals("StuDoWork")||type.equals("reDone")) {
                    holder.selects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View qview, int dourscode, long id) {
                            System.out.println("listview当前选中的是" + listPosition);
                            System.out.println("GridView当前选中的是" + dourscode);
                            // Set before the mode split because both branches use it to pick the
                            // scroll target.
                            mListPosition = listPosition;
                            if (type.equals("Exercise")||type.equals("reDone")) {
                                // isLayoutClickable false means the set is still open. Once every
                                // sub-question is answered, all are set clickable true below, and
                                // later taps in these modes do nothing.
                                if (!pages.getSmallQuestions().get(listPosition).isLayoutClickable()) {
                                    // Single choice: clears every option in this row, then selects
                                    // only the tapped one.
                                    for (int i1 = 0; i1 < pages.getSmallQuestions().get(listPosition).getSelectList().size(); i1++) {//让holder中的大题的第i个中的select全为false
                                        pages.getSmallQuestions().get(listPosition).getSelectList().get(i1).setSelect(false);
                                    }
                                    pages.getSmallQuestions().get(listPosition).getSelectList().get(dourscode).setSelect(true);
                                    notifyDataSetChanged();
                                    // After the last row the list scrolls back to the top;
                                    // otherwise it scrolls to the next row over 500 ms.
                                    if (mListPosition >= pages.getSmallQuestions().size() - 1 ) {//点击的条目是最后一个
                                        listview.smoothScrollToPosition(0);
                                    }else {
                                        listview.smoothScrollToPositionFromTop(mListPosition + 1, 0, 500);
                                    }
                                    selectAnswer _selectAnswer;
                                    // Collects, for every sub-question, the sort of the chosen
                                    // option and the sort of the option marked correct. If several
                                    // options are marked correct, the last one wins.
                                    List<selectAnswer> selectAnserList = new ArrayList<>(pages.getSmallQuestions().size());
                                    for (int j = 0; j < pages.getSmallQuestions().size(); j++) {//listview的条目数量
                                        _selectAnswer = new selectAnswer();
                                        for (int k = 0; k < pages.getSmallQuestions().get(j).getSelectList().size(); k++) {//gridview的item数量
                                            if (pages.getSmallQuestions().get(j).getSelectList().get(k).isSelect() == true) {
                                                _selectAnswer.setSelectAnswer(pages.getSmallQuestions().get(j).getSelectList().get(k).getSort());
                                            }
                                            if (1 == pages.getSmallQuestions().get(j).getSelectList().get(k).getIsAnswer()) {
                                                _selectAnswer.setIsAnswer(pages.getSmallQuestions().get(j).getSelectList().get(k).getSort());
                                            }
                                        }
                                        selectAnserList.add(_selectAnswer);
                                    }
                                    StringBuffer sb = new StringBuffer();
                                    sb.append("<font color=red>正确答案:</font>");
                                    boolean flag = false;
                                    int flagRight=0;
                                    // A chosen sort of 0 counts as unanswered. flagRight counts
                                    // rows whose choice matches the correct sort, and each row
                                    // adds its number and correct letter in green when right and
                                    // red when wrong; with three rows where rows 1 and 3 are
                                    // right, flagRight is 2.
                                    for (int k = 0; k < selectAnserList.size(); k++) {
                                        if (selectAnserList.get(k).getSelectAnswer() == 0) {
                                            System.out.println("第" + k + "道题未完成");
                                            flag = true;
                                        }
                                        if (selectAnserList.get(k).getIsAnswer() == selectAnserList.get(k).getSelectAnswer()) {
                                            flagRight++;
                                            sb.append("<font color=" + "#64A935" + ">" + (k + 1) + "." + QuestionUtil.getABCDEFG(selectAnserList.get(k).getIsAnswer()) + " </font>");
                                        }else{
                                            sb.append("<font color=red>" + (k + 1) + "." + QuestionUtil.getABCDEFG(selectAnserList.get(k).getIsAnswer()) + " </font>");
                                        }
                                    }
                                    pages.getSmallQuestions().get(listPosition).setDone(true);
                                    System.out.println(sb.toString());
                                    // Grading shows only when nothing is unanswered: the set is
                                    // locked, marked complete, saved as 1 (all right) or 0 in
                                    // reDone mode, and the smile or cry result is shown.
                                    if (!flag) {
                                        for (int m = 0; m < pages.getSmallQuestions().size(); m++) {
                                            pages.getSmallQuestions().get(m).setLayoutClickable(true);
                                        }
                                        pages.setQuestionWorkOK(true);
                                        if(type.equals("reDone")){
                                            if(flagRight==pages.getSmallQuestions().size()){
                                                QuestionUtil.SavaReDoAnswer(getContext(),pages.getQuestionID(),1);
                                            }else{
                                                QuestionUtil.SavaReDoAnswer(getContext(),pages.getQuestionID(),0);
                                            }
                                        }
                                        getResult().setVisibility(View.VISIBLE);
                                        if(flagRight==pages.getSmallQuestions().size()){
                                            getScore().setText(context.getResources().getString(R.string.tis_answer_true));
                                            getEvaluate().setBackgroundResource(R.drawable.exercise_result_smile);
                                        }else{
                                            getScore().setText(Html.fromHtml(sb.toString()));
                                            getEvaluate().setBackgroundResource(R.drawable.exercise_result_cry);
                                        }
                                    }
                                }
                            } else if (type.equals("StuDoWork")) {
                                // Records the tapped answer for this row into the upload bean and
                                // local entity that Logic created at the same index. The answer
                                // stored is the tapped option's sort as text, not its grid
                                // position.
                                Question smlOrSingleQue = pages.getSmallQuestions().get(listPosition);
                                smlOrSingleQue.setDone(true);
                                UploadHomeworkBean bigQueuploadHomeworkBean = bigQueuploadHomeworkBeans.get(listPosition);
                                HomeworkEntity LocalSmlOrSingleQue = localHomeworkBeanList.get(listPosition);
                                String selectAnswer = String.valueOf(smlOrSingleQue.getSelectList().get(dourscode).getSort());//当前用户选中的答案
                                int isRight = 0;//当前用户选择的答案是否是正确的
                                // Clears every select flag. For the correct option, a matching
                                // sort gives a score of 100 divided by the min question count
                                // (integer division, so 3 gives 33) and right flag 1; otherwise
                                // the score is 0. The count must be nonzero or the division
                                // throws.
                                for (int j = 0; j < smlOrSingleQue.getSelectList().size(); j++) {
                                    smlOrSingleQue.getSelectList().get(j).setSelect(false);
                                    if (1 == smlOrSingleQue.getSelectList().get(j).getIsAnswer()) {
                                        if (smlOrSingleQue.getSelectList().get(j).getSort() == smlOrSingleQue.getSelectList().get(dourscode).getSort()) {
                                            bigQueuploadHomeworkBean.setUploadHomeworkBean(selectAnswer, (100 / pages.getMinQueCount()), DateDiff.getMinutes(), 1);
                                            // The local entity adds the elapsed minutes to its
                                            // stored spend time, parsed as a float, while the
                                            // upload bean gets only the elapsed minutes.
                                            LocalSmlOrSingleQue.setHomeworkBean(selectAnswer, (100 / smlOrSingleQue.getMinQueCount()), (Float.parseFloat(LocalSmlOrSingleQue.getSpendTime()) + DateDiff.getMinutes()), 1, "0");
                                            isRight = 1;
                                        } else {
                                            bigQueuploadHomeworkBean.setUploadHomeworkBean(selectAnswer, 0, DateDiff.getMinutes(), isRight);
                                            LocalSmlOrSingleQue.setHomeworkBean(selectAnswer, 0, (Float.parseFloat(LocalSmlOrSingleQue.getSpendTime()) + DateDiff.getMinutes()), isRight, "0");
                                        }

                                    }
                                }
                                // Restarts the timer so the next answer is timed from here, then
                                // writes the whole local list to the database on every tap.
                                DateDiff.setStartTime();
                                DataBaseUtil.insertQuestionBeanList(context, localHomeworkBeanList);
                                // Re-selects the tapped option after the loop above cleared all
                                // flags.
                                pages.getSmallQuestions().get(listPosition).getSelectList().get(dourscode).setSelect(true);
                                // The page counts as done only if every sub-question is done.
                                pages.setDone(true);
                                for (int j = 0; j < pages.getSmallQuestions().size(); j++) {
                                    if (!pages.getSmallQuestions().get(j).isDone()) {
                                        pages.setDone(false);
                                        break;
                                    }
                                }
                                // While some sub-question is still open, jumps to the next row, or
                                // wraps to row 0 after the last one.
                                if (!pages.isDone()) {
                                    if(listPosition+1<pages.getSmallQuestions().size()){
                                        listview.setSelection(listPosition + 1);
                                    }else{
                                        listview.setSelection(0);
                                    }
                                }
                                notifyDataSetChanged();

                                if (mListPosition >= pages.getSmallQuestions().size() - 1) {//点击的条目是最后一个
                                    listview.smoothScrollToPosition(0);

                                } else {//点击的条目不是最后一个
                                    listview.smoothScrollToPositionFromTop(mListPosition + 1, 0, 500);
                                }
                            }
                        }
                    });
                }
                // Detail modes: for every sub-question with a saved answer, selects the saved
                // option (1-based). notifyDataSetChanged makes the list rebind its rows, and the
                // selectChanged guard stops this from repeating once the flags are already set.
                if (type.equals("StuDetails") || type.equals("TeaDetail")) {
                    // 将stuAnswer在列表中设置为true
                    boolean selectChanged = false;
                    for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
                        for (int i1 = 0; i1 < pages.getSmallQuestions().get(i).getSelectList().size(); i1++) {
                            if (1 == pages.getSmallQuestions().get(i).getSelectList().get(i1).getIsAnswer() && pages.getSmallQuestions().get(i).getStuAnswer() != null && !StringUtils.isEmpty(pages.getSmallQuestions().get(i).getStuAnswer().getAnswer())) {//正确答案
                                if (!pages.getSmallQuestions().get(i).getSelectList().get(Integer.parseInt(pages.getSmallQuestions().get(i).getStuAnswer().getAnswer()) - 1).isSelect()) {
                                    pages.getSmallQuestions().get(i).getSelectList().get(Integer.parseInt(pages.getSmallQuestions().get(i).getStuAnswer().getAnswer()) - 1).setSelect(true);
                                    selectChanged = true;
                                }
                            }
                        }
                    }
                    // Builds the correct-answer summary: each correct option's letter is green
                    // when the saved isRight equals 1 (the isAnswer value) and red otherwise. A
                    // missing saved answer counts as wrong. IsNoWrong becomes true as soon as any
                    // row is wrong or unanswered.
                    StringBuffer sb = new StringBuffer();
                    sb.append("<font color=red>正确答案:</font>");
                    boolean IsNoWrong = false;
                    for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
                        if (pages.getSmallQuestions().get(i).getStuAnswer() != null) {
                            for (int i1 = 0; i1 < pages.getSmallQuestions().get(i).getSelectList().size(); i1++) {
                                if (1 == pages.getSmallQuestions().get(i).getSelectList().get(i1).getIsAnswer()) {
                                    if (pages.getSmallQuestions().get(i).getStuAnswer().getIsRight() == pages.getSmallQuestions().get(i).getSelectList().get(i1).getIsAnswer()) {
                                        sb.append("<font color=" + "#64A935" + ">" + (i + 1) + "." + QuestionUtil.getABCDEFG(pages.getSmallQuestions().get(i).getSelectList().get(i1).getSort()) + " </font>");
                                    } else {
                                        IsNoWrong = true;
                                        sb.append("<font color=red>" + (i + 1) + "." + QuestionUtil.getABCDEFG(pages.getSmallQuestions().get(i).getSelectList().get(i1).getSort()) + " </font>");
                                    }
                                }
                            }
                        } else {
                            IsNoWrong = true;
                            for (int i1 = 0; i1 < pages.getSmallQuestions().get(i).getSelectList().size(); i1++) {
                                if (1 == pages.getSmallQuestions().get(i).getSelectList().get(i1).getIsAnswer()) {
                                    sb.append("<font color=red>" + (i + 1) + "." + QuestionUtil.getABCDEFG(pages.getSmallQuestions().get(i).getSelectList().get(i1).getSort()) + " </font>");
                                }
                            }
                        }
                    }
                    // All right: TeaDetail shows a check mark and StuDetails shows the string
                    // resource, both with the smile image.
                    if(IsNoWrong==false){
                        if(type.equals("TeaDetail")){
                            getScore().setText("√");
                        }else{
                            getScore().setText(context.getResources().getString(R.string.tis_answer_true));
                        }
                        getEvaluate().setBackgroundResource(R.drawable.exercise_result_smile);
                    }else{
                        getScore().setText(Html.fromHtml(sb.toString()));
                        getEvaluate().setBackgroundResource(R.drawable.exercise_result_cry);
                    }
                    if (selectChanged) {
                        notifyDataSetChanged();
                    }
                    getResult().setVisibility(View.VISIBLE);
                    // Turns off click handling on the row view itself in the detail modes.
                    view.setClickable(false);
                }
            }
            return view;
        }
    }
    /**
     * No back handling for this question type.
     */
    @Override
    public void onBack() {

    }

    /**
     * Returns pages.isDone(). Only the StuDoWork paths in Logic and the tap handler change that
     * flag; it is true once every sub-question is done.
     */
    @Override
    public boolean onResult() {
        return pages.isDone();
    }
}
