/*
 * Shows one question group, a parent question holding several small multiple-choice questions, as
 * a list in which each row has its own option grid. What the holder does depends on the type
 * string passed in. "StuDoWork" marks earlier answers, keeps one upload record and one local
 * record per small question, and writes them to the database on each click. "Exercise" and
 * "reDone" grade the whole group in place once every small question has an answer. "StuDetails"
 * and "TeaDetail" show stored answers with the correct letters, and "hightWrongLook" shows each
 * option's wrong rate. The parent question's done flag, which onResult reports, is shared between
 * the setup code and the click handlers.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.sunnytask.adapter.QuesType10Adapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.myview.MyGridView;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

import java.util.ArrayList;
import java.util.List;

public class QuesType10Holder extends QuesBaseHolder {

    private TextView title;
    private TextView description_content;
    private ListView listview;
    private Question pages;
    private String type;
    int defaultDescripLine = 1;
    int maxDescripLine = 12;
    int position;
    int maxPagesSize;
    float tiny = 0.245f;
    private ListAdapter listAdapter;
    /**
     * Each row bind creates a new option adapter and stores it here, so this field always points
     * at the adapter of the row bound last.
     */
    private QuesType10Adapter type7Or8Or9Or16Adapter;
    int OnItemClickPosition;

    /**
     * Stores the arguments before initialize and Logic run, because Logic reads type and pages.
     * The timer starts last, so the time spent on the first answer counts from when the holder was
     * built.
     */
    public QuesType10Holder(Context context, Question pages, int position,
                            int maxPagesSize, String type, Activity activity) {
        super(context, pages, position, activity);
        this.pages = pages;
        this.type = type;
        this.position = position;
        this.maxPagesSize = maxPagesSize;
        initialize();
        Logic();
        DateDiff.setStartTime();
    }

    /**
     * Inflates the layout, finds the views, and hands the shared result, score and evaluation
     * views to the base class. The result panel is hidden at first and only shown once there is a
     * grade or statistic to display.
     */
    private void initialize() {
        try {
            setContainer(inflater.inflate(R.layout.item_homework_type10, null,
                    false));
        } catch (Exception ex) {
            setContainer(inflater.inflate(R.layout.item_homework_type10, null,
                    false));
        }
        title = (TextView) getContainer().findViewById(R.id.description_view);
        description_content = (TextView) getContainer().findViewById(
                R.id.description_content);
        description_content.setVisibility(View.GONE);
        listview = (ListView) getContainer().findViewById(
                R.id.item_homework_type10_listview);
        setPlayVoice((ImageView) getContainer().findViewById(
                R.id.imageButton_voice));
        setBackImg((ImageView) getContainer().findViewById(
                R.id.item_homework_public_backimg));
        setResult((RelativeLayout) getContainer().findViewById(
                R.id.relativeLayout_result));
        setEvaluate((ImageView) getContainer().findViewById(
                R.id.item_homework_score_type4_succeed));
        setScore((TextView) getContainer().findViewById(
                R.id.item_homework_score_type4_score_text));
        ResultGone();
    }

    /**
     * Binds the small-question list, then runs the setup for the current mode. "StuDoWork" and
     * "hightWrongLook" get setup here, while the other modes are handled per row in the adapter.
     */
    public void Logic() {

        listAdapter = new ListAdapter(getContext(), pages.getSmallQuestions());
        listview.setAdapter(listAdapter);
        setmOnPublicBackResultListioner(this);
        title.setText(pages.getQuestionTitle());
        // The group starts as done, and any small question without a stored answer sets it back to
        // false. As a result, onResult is true only when every small question already has an
        // answer.
        if (type.equals("StuDoWork")) {
            pages.setDone(true);
            for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
                Question smallQueation = pages.getSmallQuestions().get(i);
                if (smallQueation.getStuAnswer() != null) {
                    // A stored answer is a 1-based option number kept as text. For example, "2" is
                    // parsed to 2 and selects the option at index 1.
                    pages.getSmallQuestions()
                            .get(i)
                            .getSelectList()
                            .get(Integer.parseInt(pages.getSmallQuestions()
                                    .get(i).getStuAnswer().getAnswer()) - 1)
                            .setSelect(true);// 已完成提交过作业的试题;
                    smallQueation.setDone(true);
                    UploadHomeworkBean uploadHomeworkBean = UploadHomeworkBean.getNoNullUploadHomeworkBean(smallQueation);

                    // One upload record and one local record are added for each small question, in
                    // small-question order. The click handler later reads them back by the same
                    // row index.
                    bigQueuploadHomeworkBeans.add(uploadHomeworkBean);
                    HomeworkEntity homeworkEntity = new HomeworkEntity(smallQueation.getQuestionID(),
                            smallQueation.getParentID(),
                            smallQueation.getStuAnswer().getAnswer(),
                            smallQueation.getStuAnswer().getStuScore(),
                            smallQueation.getStuAnswer().getSpendTime(),
                            smallQueation.getStuAnswer().getIsRight(),
                            smallQueation.getStuAnswer().getAnswerDate(), "0");
                    localHomeworkBeanList.add(homeworkEntity);
                } else {
                    UploadHomeworkBean uploadHomeworkBean = UploadHomeworkBean.getNullUploadHomeworkBean(smallQueation);
                    bigQueuploadHomeworkBeans.add(uploadHomeworkBean);
                    // An unanswered small question gets a placeholder record: no answer, score
                    // "0", time "0", not right, and dated now.
                    HomeworkEntity homeworkEntity = new HomeworkEntity(smallQueation.getQuestionID(), smallQueation.getParentID()
                            , null, "0", "0", 0, DateDiff.getCurrentTime(), "0");
                    localHomeworkBeanList.add(homeworkEntity);
                    pages.setDone(false);
                }
            }

        }
        // Review mode shows the result panel straight away, with a line built from each small
        // question's option letter and wrong rate. For example, sorts 1 and 2 with rates 30 and 10
        // produce entries like the letter for 1 followed by "30% ", then the letter for 2 followed
        // by "10% ".
        if (type.equals("hightWrongLook")) {
            getResult().setVisibility(View.VISIBLE);
            getEvaluate().setBackgroundResource(R.drawable.exercise_result_cry);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("错误率：");
            for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
                stringBuffer.append(QuestionUtil.getABCDEFG(pages.getSmallQuestions().get(i).getSort()) + pages.getSmallQuestions().get(i).getWrongRate() + "% ");

            }
            getScore().setText(stringBuffer);
        }
    }

    /**
     * Tells the base class whether the group counts as done. In "StuDoWork" this is recomputed
     * after every click.
     */
    @Override
    public boolean onResult() {

        return pages.isDone();
    }

    @Override
    public void onState(boolean isRead) {
        super.onState(isRead);
    }

    @Override
    public void onBack() {

    }

    /**
     * Row adapter for the small questions, one row per entry in the list passed in. Rows are
     * disabled, so clicks only reach the option grid inside each row.
     */
    class ListAdapter extends BaseAdapter {

        private Context context;
        private List<Question> selections;

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        public ListAdapter(Context context, List<Question> selections) {
            this.context = context;
            this.selections = selections;
        }

        @Override
        public int getCount() {
            return selections.size();
        }

        @Override
        public Object getItem(int position) {
            return selections.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled row views through the holder tag. For each row it sets the number and
         * the question text, then builds a fresh option grid from that small question's select
         * flags. The selection highlight therefore comes from the data, so any change must be made
         * to the flags and followed by a notify.
         */
        @Override
        public View getView(final int listPosition, View convertView,
                            ViewGroup parent) {
            ViewHolder_List viewHolder = null;
            View view = convertView;
            if (convertView == null) {
                viewHolder = new ViewHolder_List();
                view = inflater.inflate(R.layout.item_homework_type10_listview,
                        parent, false);
                viewHolder.tv_abcfefg = (TextView) view
                        .findViewById(R.id.item_homework_type10_listview_sort_abcdefg);
                viewHolder.tv_sotr = (TextView) view
                        .findViewById(R.id.item_homework_type10_listview_sort_title);
                viewHolder.selects = (MyGridView) view
                        .findViewById(R.id.item_homework_type10_listview_gridView_selects);

                viewHolder.selects.setSelector(new ColorDrawable(0));
                System.out.println("listview当前是" + listPosition);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder_List) convertView.getTag();
                view = convertView;
            }
            // The row number is 1-based: row 0 shows "(1) ".
            viewHolder.tv_abcfefg.setText("(" + (listPosition + 1) + ") ");
            // Literal "/n" sequences in the content are turned into real newlines before the HTML
            // is parsed.
            viewHolder.tv_sotr.setText(Html
                    .fromHtml(pages.getSmallQuestions().get(listPosition)
                            .getQuestionContent().replaceAll("/n", "\n")));

            // A small question with no option list gets no grid, no click handling and no detail
            // summary.
            if (pages.getSmallQuestions().get(listPosition).getSelectList() != null) {
                type7Or8Or9Or16Adapter = new QuesType10Adapter(
                        getContext(),
                        pages.getUnitID(),
                        pages.getSmallQuestions().get(listPosition)
                                .getSelectList(), type);
                viewHolder.selects.setAdapter(type7Or8Or9Or16Adapter);
                // Only the three answering modes attach a click listener. Review and detail modes
                // leave the grid without one.
                if (type.equals("Exercise") || type.equals("StuDoWork") || type.equals("reDone")) {

                        viewHolder.selects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                System.out.println("listview当前选中的是"+listPosition);
                                System.out.println("GridView当前选中的是"+position);
                                if (type.equals("Exercise") || type.equals("reDone")) {
                                    // When this flag is true the group has already been graded,
                                    // and the click is ignored.
                                    if (pages.getSmallQuestions().get(listPosition).isLayoutClickable()) {
                                        //作业失效
                                    } else {
                                        // Single choice: every option is cleared before the
                                        // clicked one is set. Notifying the list adapter then
                                        // rebinds the rows so the grid shows the new choice.
                                        for (int i = 0; i < pages.getSmallQuestions().get(listPosition).getSelectList().size(); i++) {
                                            pages.getSmallQuestions().get(listPosition).getSelectList().get(i).setSelect(false);
                                        }
                                        pages.getSmallQuestions().get(listPosition).getSelectList().get(position).setSelect(true);
                                        listAdapter.notifyDataSetChanged();


                                        // Rebuilds, for every small question, the chosen option's
                                        // sort and the correct option's sort. A chosen value of 0
                                        // is then treated as unanswered.
                                        selectAnswer answer = null;
                                        List<selectAnswer> selectAnswers = new ArrayList<selectAnswer>(pages.getSmallQuestions().size());
                                        for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
                                            answer = new selectAnswer();
                                            for (int j = 0; j < pages.getSmallQuestions().get(i).getSelectList().size(); j++) {
                                                if (pages.getSmallQuestions().get(i).getSelectList().get(j).isSelect()) {
                                                    answer.setSelectAnswer(pages.getSmallQuestions().get(i).getSelectList().get(j).getSort());
                                                }
                                                if (1 == pages.getSmallQuestions().get(i).getSelectList().get(j).getIsAnswer()) {
                                                    answer.setIsAnswer(pages.getSmallQuestions().get(i).getSelectList().get(j).getSort());
                                                }

                                            }
                                            selectAnswers.add(answer);
                                        }


                                        // isCan becomes true if any small question is still
                                        // unanswered. rightCount counts small questions whose
                                        // chosen sort equals the correct sort, and the buffer
                                        // collects each correct letter, green when it was matched
                                        // and red otherwise.
                                        boolean isCan = false;
                                        int rightCount=0;
                                        StringBuffer stringBuffer = new StringBuffer();
                                        stringBuffer.append("<font color=red>正确答案:</font>");
                                        for (int m = 0; m < selectAnswers.size(); m++) {
                                            if (selectAnswers.get(m).getSelectAnswer() == 0) {
                                                System.out.println("第" + m + "道题未完成");
                                                isCan = true;
                                            }
                                            if (selectAnswers.get(m).getIsAnswer() == selectAnswers.get(m).getSelectAnswer()) {
                                                rightCount++;
                                                stringBuffer.append("<font color=#64A935>"+(m+1)+"."+QuestionUtil.getABCDEFG(selectAnswers.get(m).getIsAnswer())+" </font>");

                                            }else {
                                                stringBuffer.append("<font color=red>"+(m+1)+"."+QuestionUtil.getABCDEFG(selectAnswers.get(m).getIsAnswer())+" </font>");
                                            }
                                        }
                                        // Only the clicked small question is marked done here.
                                        // Grading waits until none of the small questions is
                                        // unanswered.
                                        pages.getSmallQuestions().get(listPosition).setDone(true);
                                        System.out.println(stringBuffer.toString());
                                        // Once every small question has an answer, all of them are
                                        // locked so later clicks are ignored. For example, with 3
                                        // small questions and 2 right, rightCount is 2, which is
                                        // not 3, so "reDone" saves 0 and the coloured answer list
                                        // appears with the sad image.
                                        if (!isCan) {//做完了全部小题
                                            //设置不可点击
                                            for (int m = 0; m < pages.getSmallQuestions().size(); m++) {
                                                pages.getSmallQuestions().get(m).setLayoutClickable(true);
                                            }
                                            pages.setQuestionWorkOK(true);
                                            if (type.equals("reDone")){
                                                if (rightCount==pages.getSmallQuestions().size()){
                                                    QuestionUtil.SavaReDoAnswer(getContext(), pages.getQuestionID(), 1);
                                                }else {
                                                    QuestionUtil.SavaReDoAnswer(getContext(), pages.getQuestionID(), 0);
                                                }
                                            }

                                            getResult().setVisibility(View.VISIBLE);
                                            //计算结果并显示
                                            if (rightCount==pages.getSmallQuestions().size()){
                                                getScore().setText(context.getResources().getString(R.string.tis_answer_true));
                                                getEvaluate().setBackgroundResource(R.drawable.exercise_result_smile);
                                            }else {
                                                getScore().setText(Html.fromHtml(stringBuffer.toString()));
                                                getEvaluate().setBackgroundResource(R.drawable.exercise_result_cry);
                                            }
                                        }

                                    }
                                } else if (type.equals("StuDoWork")) {
                                    // Finds this row's records by row index, which relies on Logic
                                    // having added exactly one record per small question in order.
                                    Question smallQueation = pages.getSmallQuestions().get(listPosition);
                                    UploadHomeworkBean uploadHomeworkBean = bigQueuploadHomeworkBeans.get(listPosition);
                                    HomeworkEntity homeworkEntity = localHomeworkBeanList.get(listPosition);
                                    boolean RightOrFalse = false;
                                    String connecteAnswer = String.valueOf(smallQueation.getSelectList().get(position).getSort());
                                    for (int j = 0; j < pages.getSmallQuestions().get(listPosition).getSelectList()
                                            .size(); j++) {
                                        pages.getSmallQuestions().get(listPosition).getSelectList().get(j)
                                                .setSelect(false);
                                        // Only the option marked as correct updates the records.
                                        // If the clicked option has the same sort, the record gets
                                        // 100 divided by the minimum question count as an integer,
                                        // so a count of 3 gives 33, and is marked right. Otherwise
                                        // it gets 0 and is marked wrong.
                                        if (1 == pages.getSmallQuestions().get(listPosition).getSelectList().get(j)
                                                .getIsAnswer()) {
                                            if (smallQueation.getSelectList().get(j)
                                                    .getSort() == smallQueation.getSelectList().get(position).getSort()) {
                                                uploadHomeworkBean.setUploadHomeworkBean(connecteAnswer, 100 / pages.getMinQueCount(), DateDiff.getMinutes(), 1);
                                                // Spend time adds up across clicks: the stored
                                                // minutes, parsed as a float, plus the minutes since
                                                // the timer was last reset. It is not overwritten.
                                                homeworkEntity.setHomeworkBean(connecteAnswer, 100 / pages.getMinQueCount(), Float.parseFloat(homeworkEntity.getSpendTime()) + DateDiff.getMinutes(), 1, "0");
                                                RightOrFalse = true;
                                            } else {
                                                uploadHomeworkBean.setUploadHomeworkBean(connecteAnswer, 0, DateDiff.getMinutes(), RightOrFalse == true ? 1 : 0);
                                                homeworkEntity.setHomeworkBean(connecteAnswer, 0, Float.parseFloat(homeworkEntity.getSpendTime()) + DateDiff.getMinutes(), 0, "0");
                                            }
                                        }

                                    }
                                    // The whole local record list is written to the database on
                                    // each click, not just the changed entry.
                                    DataBaseUtil.insertQuestionBeanList(context, localHomeworkBeanList);
                                    pages.getSmallQuestions().get(listPosition).setDone(true);
                                    pages.setDone(true);
                                    // The group becomes done again only if no small question is
                                    // still unfinished.
                                    for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
                                        if (pages.getSmallQuestions().get(i).isDone() == false) {
                                            pages.setDone(false);
                                            break;
                                        }
                                    }

                                    // The timer is reset after saving, so the next answer's time
                                    // is measured from this click.
                                    DateDiff.setStartTime();
                                    // The clicked option is selected after the loop above cleared
                                    // every option. The notify then shows it.
                                    pages.getSmallQuestions().get(listPosition).getSelectList().get(position).setSelect(true);
                                    listAdapter.notifyDataSetChanged();
                                }

                            }

                        });
                }
                // Detail modes rebuild the whole group's summary each time any row is bound,
                // marking every stored answer and recomputing the overall result.
                if (type.equals("StuDetails") || type.equals("TeaDetail")) {
                    for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
                        for (int j = 0; j < pages.getSmallQuestions().get(i)
                                .getSelectList().size(); j++) {
                            // The stored answer is only marked when the answer text is not empty.
                            // It is converted from a 1-based number to an index in the same way as
                            // in Logic.
                            if (1 == pages.getSmallQuestions().get(i)
                                    .getSelectList().get(j).getIsAnswer()
                                    && pages.getSmallQuestions().get(i)
                                    .getStuAnswer() != null
                                    && !StringUtils.isEmpty(pages.getSmallQuestions().get(i)
                                    .getStuAnswer().getAnswer())) {
                                pages.getSmallQuestions()
                                        .get(i)
                                        .getSelectList()
                                        .get(Integer.parseInt(pages
                                                .getSmallQuestions().get(i)
                                                .getStuAnswer().getAnswer()) - 1)
                                        .setSelect(true);
                            }
                        }
                    }
                    // Starts as right and becomes false if any answered small question does not
                    // have isRight equal to 1, or if any small question has no stored answer at
                    // all.
                    boolean RightOrFalse = true;

                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("<font color=red>正确答案:</font>");
                    for (int i = 0; i < pages.getSmallQuestions().size(); i++) {

                        if (pages.getSmallQuestions().get(i)
                                .getStuAnswer() != null) {
                            for (int j = 0; j < pages.getSmallQuestions().get(i)
                                    .getSelectList().size(); j++) {
                                if (1 == pages.getSmallQuestions().get(i)
                                        .getSelectList().get(j).getIsAnswer()) {
                                    if (pages.getSmallQuestions().get(i)
                                            .getStuAnswer().getIsRight() == pages
                                            .getSmallQuestions().get(i)
                                            .getSelectList().get(j).getIsAnswer()) {
                                        stringBuffer.append("<font color=#64A935>"+(i+1)+"."+QuestionUtil.getABCDEFG(pages.getSmallQuestions().get(i)
                                                .getSelectList().get(j).getSort())+" </font>");
                                    }else {
                                        stringBuffer.append("<font color=red>"+(i+1)+"."+QuestionUtil.getABCDEFG(pages.getSmallQuestions().get(i)
                                                .getSelectList().get(j).getSort())+" </font>");
                                        RightOrFalse=false;
                                    }
                                }
                            }
                        } else {
                            // An unanswered small question still lists its correct letter in red,
                            // and it makes the whole group count as not right.
                            for (int j = 0; j < pages.getSmallQuestions().get(i)
                                    .getSelectList().size(); j++) {
                                if (1 == pages.getSmallQuestions().get(i)
                                        .getSelectList().get(j).getIsAnswer()) {
                                    stringBuffer.append("<font color=red>"+(i+1)+"."+QuestionUtil.getABCDEFG(pages.getSmallQuestions().get(i)
                                            .getSelectList().get(j).getSort())+" </font>");
                                }
                            }
                            RightOrFalse = false;
                        }
                    }
                    // When everything is right, "TeaDetail" shows a plain check mark while
                    // "StuDetails" shows the localized correct message. Otherwise both show the
                    // coloured list of correct letters.
                    if (RightOrFalse) {
                        if (type.equals("TeaDetail")){
                            getScore().setText("√");
                        }else {
                            getScore().setText(context.getResources().getString(R.string.tis_answer_true));
                        }
                        getEvaluate().setBackgroundResource(
                                R.drawable.exercise_result_smile);
                    } else {
                        getScore().setText(Html.fromHtml(stringBuffer.toString()));
                        getEvaluate().setBackgroundResource(
                                R.drawable.exercise_result_cry);
                    }
                    // Refreshes the option adapter created for this row, so the select flags set
                    // above appear in its grid.
                    type7Or8Or9Or16Adapter.notifyDataSetChanged();
                    getResult().setVisibility(View.VISIBLE);
                    view.setClickable(false);
                }

            }

            return view;
        }

    }

    /**
     * Caches a row's views when the row is first inflated, so recycled rows skip the view lookups.
     */
    class ViewHolder_List {
        TextView tv_abcfefg;
        TextView tv_sotr;
        MyGridView selects;
    }
}
