/*
 * Shows a sequencing question: a list of numbered items and a row of answer cells, one cell per
 * small question. The student fills the highlighted cell by tapping an item, and the item's
 * 1-based number is written into that cell. Construction inflates the layout and sizes the grid,
 * then createGridview builds the M9_InputBean cells and the expected answers. In the homework and
 * detail modes named by type, createGridview also builds the upload and local records. Taps go
 * through updateAdapter, which advances the active cell and, for StuDoWork, saves the answer at
 * the same index, while updateInputAdapter only moves the active cell.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.sunnytask.adapter.S_ListItemAdapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.M9_InputBean;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

import java.util.ArrayList;
import java.util.List;

public class QuesType9Holder extends QuesBaseHolder implements View.OnClickListener {

	/**
	 * Expected answer for each cell, taken from the first blank answer of each small question; it
	 * has the same length and order as myList and inputList.
	 */
	private String[] realAnswer;
	private TextView title;
	private Question question;
	private ListView listView;
	private InputAdapter inputAdapter;
	private ContentAdapter contentAdapter;
	/**
	 * Mode string that decides which records are built, whether the result panel shows, and
	 * whether taps are ignored ("StuDetails", "TeaDetail", "hightWrongLook" are read-only).
	 */
	private String type;
	/**
	 * One cell per small question, in the same order as myList; for a non-empty list exactly one
	 * cell has type "1", the cell the next content tap fills.
	 */
	private List<M9_InputBean> inputList = null;
	private List<Question> myList = new ArrayList<Question>();
	private GridView m9_gv_input;
	private ImageView item_homework_score_type4_succeed;// 成功按钮
	private TextView item_homework_score_type4_score_text;
	private PercentRelativeLayout relativeLayout_result;
	private boolean canDo = true;// 判断是否能做题
	private ImageView voiceBtn;
	private Activity mActivity;

	public QuesType9Holder(Context context, Question pages, int position, int pagePosition, String type, List<Question> questionList,Activity mActivity) {
		super(context, pages, position,mActivity);
		this.question = pages;
		this.type = type;
		this.myList = questionList;
		this.mActivity = mActivity;
		initView();
		// Starts the timer whose elapsed value updateAdapter adds to the spend time of each saved
		// answer.
		DateDiff.setStartTime();
	}

	private void initView() {
		this.setContainer(this.inflater.inflate(R.layout.s_item_holder9, null,false));
		title = (TextView) this.getContainer().findViewById(R.id.description_view);
		voiceBtn = (ImageView) this.getContainer().findViewById(R.id.imageButton_voice);
		this.setPlayVoice(voiceBtn);
		if(StringUtils.isEmpty(question.getMp3Url())){
			voiceBtn.setVisibility(View.GONE);
		}else{
			voiceBtn.setVisibility(View.VISIBLE);
		}
		relativeLayout_result = (PercentRelativeLayout) this.getContainer().findViewById(R.id.relativeLayout_result);
		item_homework_score_type4_succeed = (ImageView) this.getContainer().findViewById(R.id.item_homework_score_type4_succeed);
		item_homework_score_type4_score_text = (TextView) this.getContainer().findViewById(R.id.item_homework_score_type4_score_text);
		// Clears the highlight on every content row; type "1" later marks the row last tapped.
		for(int i = 0 ; i < myList.size() ;i++){
			myList.get(i).setType("0");
		}
		
		title.setText(question.getQuestionTitle());
		listView = (ListView) this.getContainer().findViewById(R.id.m9_lv);

		m9_gv_input = (GridView) this.getContainer().findViewById(R.id.m9_gv_input);
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) m9_gv_input.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int num = 0;
		// Caps the grid at 7 columns, so at one eighth of the screen per column it never reaches
		// the full screen width.
		if(myList.size()> 7){
			num = 7;
		}else{
			num = myList.size();
		}
		// For example, a 1080 px wide screen with 5 items gives 135 * 5 = 675 px and 5 columns; 10
		// items give 7 columns and 945 px.
		params.width = (screenWidth/8)*num;// 每列占屏幕宽度的八分之一
		m9_gv_input.setLayoutParams(params);// 重置GridView布局参数
		m9_gv_input.setNumColumns(num);

		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		contentAdapter = new ContentAdapter(context);
		listView.setAdapter(contentAdapter);
		contentAdapter.setList(myList);
		inputAdapter =new InputAdapter(context);
		m9_gv_input.setAdapter(inputAdapter);
		
		// Runs after both adapters are set, because it hands inputList to inputAdapter.
		createGridview();

	}
	/**
	 * 设置答案并把数据添加到adapter
	 * */
	private void createGridview() {
		// Builds every cell blank and marks only the first one active; the later loops fill in
		// expected answers and, for the review modes, the student's earlier answers.
		inputList = new ArrayList<M9_InputBean>();
		realAnswer = new String[myList.size()];
		for (int i = 0; i < myList.size(); i++) {
			M9_InputBean bean = new M9_InputBean();
			bean.setName("");
			bean.setRealAnswer("");
			bean.setSort(myList.get(i).getSort());
			bean.setId(myList.get(i).getQuestionID());
			bean.setIsRight(0);
			if (i==0) {
				bean.setType("1");//显示要答的
			}else{
				bean.setType("0");
			}
			inputList.add(bean);
		}
		
		for (int i = 0; i < myList.size(); i++) {
			// Only the first blank answer of each small question counts as its expected number.
			realAnswer[i] = myList.get(i).getBlankAnswer().get(0).getAnswer();
		}
		
		for (int i = 0; i <realAnswer.length; i++) {
			inputList.get(i).setRealAnswer(realAnswer[i]  + "");
			inputList.get(i).setId(myList.get(i).getQuestionID());
		}
		// In homework and detail modes, one upload bean and one local entity are added per cell in
		// cell order, so updateAdapter can find a cell's records by the same index.
		if ("StuDoWork".equals(type) || "StuDetails".equals(type)
				|| "TeaDetail".equals(type)) {
				// Starts as done and is set back to false for any small question that has no
				// stored answer.
				question.setDone(true);
				for (int j = 0; j < inputList.size(); j++) {
					Question downQuestion = question
							.getSmallQuestions().get(j);
					if (myList.get(j).getStuAnswer()!=null) {
						inputList.get(j).setName(myList.get(j).getStuAnswer().getAnswer());
						String mAnswer = myList.get(j).getStuAnswer().getAnswer();
						downQuestion.getStuAnswer().setAnswer(mAnswer);
						UploadHomeworkBean mUploadHomeworkBean = UploadHomeworkBean
								.getNoNullUploadHomeworkBean(downQuestion);
						bigQueuploadHomeworkBeans.add(mUploadHomeworkBean);
						HomeworkEntity entity = new HomeworkEntity(downQuestion.getQuestionID(),
								downQuestion.getParentID(), mAnswer,
								downQuestion.getStuAnswer().getStuScore(),
								downQuestion.getStuAnswer().getSpendTime(),
								downQuestion.getStuAnswer().getIsRight(),
								downQuestion.getStuAnswer().getAnswerDate(), "0");
						localHomeworkBeanList.add(entity);
					} else {
						// A small question with no saved answer gets an empty upload bean and an
						// entity with a null answer, zero score, zero time and zero correctness,
						// dated now.
						UploadHomeworkBean bean = UploadHomeworkBean
								.getNullUploadHomeworkBean(downQuestion);
						bigQueuploadHomeworkBeans.add(bean);
						HomeworkEntity entity = new HomeworkEntity(downQuestion.getQuestionID(),
								downQuestion.getParentID(), null, 0, 0, 0,
								DateDiff.getCurrentTime(), "0");
						localHomeworkBeanList.add(entity);
						question.setDone(false);
					}
				}
				inputAdapter.setList(inputList);
			}
		
		// Practice modes hide the result panel and start with blank cells.
		if ("reDone".equals(type) || "Exercise".equals(type)) {
			relativeLayout_result.setVisibility(View.GONE);
			inputAdapter.setList(inputList);
		}
		// Shows only the wrong rate of the first small question, in red.
		if ("hightWrongLook".equals(type)) {
			inputAdapter.setList(inputList);
			item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
			item_homework_score_type4_score_text.setTextColor(Color.rgb(221, 97, 71));
			relativeLayout_result.setVisibility(View.VISIBLE);
			
			StringBuffer buffer = new StringBuffer()
					.append("<font color=red>错误率: </font>");
			buffer.append("<font color=red>" + question.getSmallQuestions().get(0).getWrongRate() + "% </font>");
			item_homework_score_type4_score_text.setText(Html.fromHtml(buffer.toString()));
		}
		if ("StuDetails".equals(type) || "TeaDetail".equals(type)) {
			// Correctness comes from the parent question's stored answer; a missing stored answer
			// counts as wrong.
			boolean isTrue = question.getStuAnswer() == null ? false:
				(question.getStuAnswer().getIsRight()==1?true : false);
			if(isTrue){
				item_homework_score_type4_score_text.setText("恭喜你,答对了~");
				item_homework_score_type4_score_text.setTextColor(context.getResources().getColor(R.color.s_green_64a935));
				item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_smile);
			}else{
				// Lists every expected number, green where the student's cell matches it and red
				// where it differs; for example, expected 2,1,3 with cells 2,3,1 gives a green 2
				// followed by a red 1 and a red 3.
				StringBuffer buffer = new StringBuffer();
				buffer.append("<font color=#DD6147>正确答案: </font>");
							for (int i = 0; i < realAnswer.length; i++) {
								if (!(inputList.get(i).getName()).equals(realAnswer[i]+"")) {
									buffer.append("<font color=#DD6147>" + realAnswer[i] + " </font>");
								}else{
									buffer.append("<font color=#64A935>" + realAnswer[i] + " </font>");
								}
							}
				item_homework_score_type4_score_text.setText(Html.fromHtml(buffer.toString()));
				item_homework_score_type4_succeed.setBackgroundResource(R.drawable.exercise_result_cry);
			}
			relativeLayout_result.setVisibility(View.VISIBLE);
			inputAdapter.setList(inputList);
		}
	}
	@Override
	public boolean onResult() {
		// Reflects the flag set in createGridview and recomputed on each StuDoWork tap.
		return question.isDone();
	}
	
	/**
	 * 
	 *内容的adapter
	 * */
	class ContentAdapter extends S_ListItemAdapter<Question> {
		public ContentAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			View view = convertView;
			Holder holer = null;
			if (view == null) {
				holer = new Holder();
				view = View.inflate(context, R.layout.s_m9_content_item, null);
				holer.m9_tv_sort = (TextView) view.findViewById(R.id.m9_tv_sort);
				holer.m9_tv_content = (TextView) view.findViewById(R.id.m9_tv_content);
				holer.m9_ll = (LinearLayout) view.findViewById(R.id.m9_ll);
				holer.m9_sort_ll = (LinearLayout) view.findViewById(R.id.m9_sort_ll);
				view.setTag(holer);
			}else{
				holer = (Holder) view.getTag();
			}
			
			Question question = myList.get(position);
			StringUtils.setTextSHPYFace(holer.m9_tv_content,question.getQuestionContent(),
					QuesType9Holder.this.question.getQuestionModel(), context);
			// The row number shown is position + 1, the same value a tap writes into the active
			// cell.
			holer.m9_tv_sort.setText((position+1)+"");
			// Type "1" is the row last tapped, drawn with the pressed background and orange text;
			// every other row is gray.
			if ("0".equals(question.getType())) {
				holer.m9_sort_ll.setBackgroundResource(R.drawable.s_m9_sort_bg);
				holer.m9_tv_sort.setTextColor(context.getResources().getColor(R.color.s_gray_5c));
				holer.m9_tv_content.setTextColor(context.getResources().getColor(R.color.s_gray_5c));
			}else{
				holer.m9_sort_ll.setBackgroundResource(R.drawable.s_m9_sort_press_bg);
				holer.m9_tv_sort.setTextColor(context.getResources().getColor(R.color.s_white));
				holer.m9_tv_content.setTextColor(context.getResources().getColor(R.color.s_orange_ff9431));
			}
			
			holer.m9_ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Detail and wrong-rate views ignore taps.
					if ("StuDetails".equals(type) ||
							"TeaDetail".equals(type) || 
							"hightWrongLook".equals(type)) {
						return;
					}
					if (canDo) {
						updateAdapter(position);
					}
				}
			});
			return view;
		}
		
		class Holder {
			private TextView m9_tv_sort;
			private TextView m9_tv_content;
			private LinearLayout m9_ll;
			private LinearLayout m9_sort_ll;
		}
	}
	
	/**
	 * 点击事件
	 * */
	private void updateAdapter(int position){
		// Highlights only the tapped row.
		for(int i = 0 ; i < myList.size() ; i++){
			if (i==position) {
				myList.get(i).setType("1");
			}else{
				myList.get(i).setType("0");
			}
		}
		contentAdapter.setList(myList);
		// The 1-based row number is the answer written into the active cell.
		int sort = position+1;//点击控件序号
		int index = 0;
		// Fills the active cell, marks it right when the number equals its expected answer, and
		// activates the next cell, wrapping from the last cell to the first; for example, with 3
		// cells and cell 2 active, a tap on row 1 writes "1" into cell 2 and activates cell 0.
		for(int i = 0 ; i < inputList.size(); i++){
			if ("1".equals(inputList.get(i).getType())) {
				index = i;//当前要点的下标
				inputList.get(i).setType("0");//把要答的状态改为答过的状态
				inputList.get(i).setName(sort+"");//把当前要答的值设为点击那个
				inputList.get(i).setStuAnswer(sort+"");
				if ((sort+"").equals(inputList.get(i).getRealAnswer())) {
					inputList.get(i).setIsRight(1);
				}else{
					inputList.get(i).setIsRight(0);
				}
				if ((i+1) == inputList.size()) {//把走下一步的答案状态设为要答的状态
					inputList.get(0).setType("1");
				}else{
					inputList.get(i+1).setType("1");
				}
				break;
			}
		}
		
		// Only homework mode saves; the records at index were created in createGridview in the
		// same order as the cells.
		if ("StuDoWork".equals(type)) {
			UploadHomeworkBean mUploadHomeworkBean = bigQueuploadHomeworkBeans.get(index);
			HomeworkEntity entity = localHomeworkBeanList.get(index);
			M9_InputBean mInputBean = inputList.get(index);
			mUploadHomeworkBean.setUploadHomeworkBean(mInputBean.getStuAnswer(), 0,
					DateDiff.getMinutes(),mInputBean.getIsRight());
			entity.setHomeworkBean(mInputBean.getStuAnswer(), 0,
					Float.parseFloat(entity.getSpendTime())+DateDiff.getMinutes(),
					mInputBean.getIsRight(),"0");
			DateDiff.setStartTime();
			// Writes the whole local list to the database on every tap.
			DataBaseUtil.insertQuestionBeanList(context, localHomeworkBeanList);
			inputAdapter.setList(inputList);
			question.setDone(true);
			// The question counts as done only once every cell holds a non-empty answer.
			for(int i = 0 ; i < myList.size(); i++){
				if (StringUtils.isEmpty(inputList.get(i).getName())) {
					question.setDone(false);
					break;
				}
			}
		}
	}
	
	/**
	 * 
	 * 输入框的adapter
	 * */
	class InputAdapter extends S_ListItemAdapter<M9_InputBean> {
		public InputAdapter(Context context) {
			super(context);
		}
		class Holder {
			private TextView m9_input_tv;
			private LinearLayout m9_input_ll;
			}
		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			View view = convertView;
			Holder holer = null;
			if (view == null) {
				holer = new Holder();
				view = View.inflate(context, R.layout.s_m9_input_item, null);
				holer.m9_input_tv = (TextView) view.findViewById(R.id.m9_input_tv);
				holer.m9_input_ll = (LinearLayout) view.findViewById(R.id.m9_input_ll);
				view.setTag(holer);
			}else{
				holer = (Holder) view.getTag();
			}
			
			// Type "1" marks the active cell with an orange stroke, and type "0" a blue one.
			M9_InputBean bean = myList.get(position);
			holer.m9_input_tv.setText(bean.getName());
			if ("1".equals(bean.getType())) {
				holer.m9_input_ll.setBackgroundResource(R.drawable.s_orange_stoke);
			}
			if (bean.getType().equals("0")) {
				holer.m9_input_ll.setBackgroundResource(R.drawable.s_blue_stoke);
			}
			
			holer.m9_input_ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if ("StuDetails".equals(type) ||
							"TeaDetail".equals(type) || 
							"hightWrongLook".equals(type)) {
						return;
					}
					// A tap on a cell only makes it the active one; its value stays until a
					// content row is tapped.
					updateInputAdapter(position);
				}
			});
			return view;
		}
	}
	
	/**
	 * 点击输入框更改状态
	 * */
	private void updateInputAdapter(int position){
		for(int i = 0 ; i < inputList.size() ; i++){
			if (i==position) {
				inputList.get(i).setType("1");
			}else{
				inputList.get(i).setType("0");
			}
		}
		inputAdapter.setList(inputList);
	}
}
