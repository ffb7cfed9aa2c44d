/*
 * Shows a parent question whose passage is rendered in a web view, with a list of sub-questions
 * below it; each sub-question is answered by tapping one option in its own grid, and what happens
 * depends on the type string passed in. The constructor inflates the views, then Logic() loads the
 * passage and binds the ListAdapter. In student homework mode, Logic() also restores saved answers
 * and builds one upload bean and one local HomeworkEntity per sub-question, in sub-question order.
 * The adapter's getView wires each row's grid: practice and redo modes grade the whole set once
 * every sub-question has a pick, homework mode scores and saves each tap, and detail modes show
 * saved picks with a correct-answer summary. Selections, done flags and layoutClickable flags live
 * on the shared Question objects, so every branch reads and writes the same state.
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

import com.zalrino.sunnytask.adapter.QuesType19Adapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.myview.MyGridView;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for one multi-part question; onResult reports completion from the done flags that Logic
 * and the grid click handler set on each sub-question.
 */
public class QuesType19Holder extends QuesBaseHolder {

	/**
	 * Mode string that picks the behaviour; the code compares it with StuDoWork, hightWrongLook,
	 * Exercise, reDone, StuDetails and TeaDetail, and any other value gets only the passage, title
	 * and option grids.
	 */
	private String type;
	int position;
	int maxPagesSize;
	private Question pages;
	private TextView title;
	private ListView listview;
	/**
	 * Grid adapter of the row bound most recently; every getView call for a row with options
	 * replaces it.
	 */
	private QuesType19Adapter type7Or8Or9Or16Adapter;
	private WebView webView;
	/**
	 * Row index of the last tapped grid, used to choose between scrolling to the next row or back
	 * to the top.
	 */
	private int mListPosition;
	private ListAdapter listAdapter;
	int defaultDescripLine = 1;// 题目默认行数
	int maxDescripLine = 12;// 题目最多行数
	float tiny = 0.245f;// 滑动到最大行数时根布局变化量
	int OnItemClickPosition;

	public QuesType19Holder(Context context, Question pages, int position,
			int maxPagesSize, String type, Activity activity) {
		super(context, pages, position, activity);
		this.pages = pages;
		this.type = type;
		this.position = position;
		this.maxPagesSize = maxPagesSize;
		// initialize must run before Logic, because Logic writes into the views that initialize
		// looks up.
		initialize();
		Logic();
		DateDiff.setStartTime();
	}

	private void initialize() {

		// The inflated root is handed to the base holder, and every later view lookup goes through
		// getContainer().
		setContainer(inflater.inflate(R.layout.item_homework_type19, null,
				false));
		title = (TextView) getContainer().findViewById(R.id.description_view);
		listview = (ListView) getContainer().findViewById(
				R.id.item_homework_type19_listview);
		webView = (WebView) getContainer().findViewById(
				R.id.item_homework_type19_scrollview_wv);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 适应屏幕，内容将自动缩放

		setBackImg((ImageView) getContainer().findViewById(
				R.id.item_homework_public_backimg));
		setResult((RelativeLayout) getContainer().findViewById(
				R.id.relativeLayout_result));
		setEvaluate((ImageView) getContainer().findViewById(
				R.id.item_homework_score_type4_succeed));
		setScore((TextView) getContainer().findViewById(
				R.id.item_homework_score_type4_score_text));
		// The result panel starts hidden; later branches make it visible only when there is a
		// verdict or summary to show.
		ResultGone();
	}

	/**
	 * Fills the views from pages and, depending on type, prepares saved answers or the wrong-rate
	 * line; the click handler later reads the two lists filled here by row index, so entry i must
	 * belong to sub-question i.
	 */
	public void Logic() {
		webView.loadData(getHtmlData(pages.getQuestionContent()),
				"text/html; charset=utf-8", "utf-8");
		listAdapter = new ListAdapter(getContext(),pages.getSmallQuestions());
		listview.setAdapter(listAdapter);
		// Registers this holder with the base class as the listener whose onResult and onBack are
		// defined below.
		setmOnPublicBackResultListioner(this);

		title.setText(pages.getQuestionTitle());

		/**
		 * 作业界面处理，或者复习界面处理(阅读理解的正确答案)
		 */
		if (type.equals("StuDoWork")) { // 学生作业界面
			// Each branch appends exactly one upload bean and one HomeworkEntity per sub-question,
			// keeping both lists aligned with getSmallQuestions().
			for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
				Question smallQuestion = pages.getSmallQuestions().get(i);
				/**
				 * 按照子题的答案，选择其中一个
				 */
				boolean selectIsNull;
				// A missing StuAnswer and an empty answer string both count as unanswered.
				if (smallQuestion.getStuAnswer() != null) {
					/**
					 * 只要有一个子题没做，则大题不算做完了
					 */
					if (StringUtils.isEmpty(smallQuestion.getStuAnswer()
							.getAnswer())) {
						selectIsNull = true;
					} else {
						selectIsNull = false;
					}
				} else {
					selectIsNull = true;
				}
				if (!selectIsNull) {// 非空 加答案
					// The saved answer is a 1-based option number, so "2" selects the option at
					// index 1; a non-numeric value throws NumberFormatException.
					Question.SelectList list = smallQuestion.getSelectList().get( Integer.parseInt(pages.getSmallQuestions().get(i).getStuAnswer().getAnswer()) - 1);
					list.setSelect(true);
					// 从本地拿数据用的数据
					smallQuestion.setDone(true);
					// Answered rows copy the saved score, spend time, correctness and date into
					// the local record, with "0" as the last argument.
					UploadHomeworkBean uploadBean = UploadHomeworkBean
							.getNoNullUploadHomeworkBean(smallQuestion);
					bigQueuploadHomeworkBeans.add(uploadBean);
					HomeworkEntity homeworkEntity = new HomeworkEntity(
							smallQuestion.getQuestionID(),
							smallQuestion.getParentID(), smallQuestion
									.getStuAnswer().getAnswer(), smallQuestion
									.getStuAnswer().getStuScore(),
							smallQuestion.getStuAnswer().getSpendTime(),smallQuestion
							.getStuAnswer().getIsRight(), smallQuestion.getStuAnswer().getAnswerDate(),"0");
					localHomeworkBeanList.add(homeworkEntity);
				} else {// 空答案为0，题目没有做完
					UploadHomeworkBean uploadBean = UploadHomeworkBean
							.getNullUploadHomeworkBean(smallQuestion);
					bigQueuploadHomeworkBeans.add(uploadBean);
					// Unanswered rows get a null answer, zero score, time and correctness, and the
					// current time; a single such row marks the parent as not done.
					HomeworkEntity homeworkEntity = new HomeworkEntity(
							smallQuestion.getQuestionID(),
							smallQuestion.getParentID(), null, 0, 0, 0,
							DateDiff.getCurrentTime(),"0");
					localHomeworkBeanList.add(homeworkEntity);
					pages.setDone(false);
				}
			}
		}
		/**
		 * 错误率最高的题目
		 */
		if (type.equals("hightWrongLook")) {
			// 正确答案显示
			getResult().setVisibility(View.VISIBLE);
			getEvaluate().setBackgroundResource(R.drawable.exercise_result_cry);
			// Builds one line: the prefix, then for each sub-question its QuestionUtil.getABCDEFG
			// label from the sort, its wrong rate and "% ".
			StringBuffer myStringBuffer = new StringBuffer();
			myStringBuffer.append("错误率：");
			for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
				myStringBuffer.append(QuestionUtil
						.getABCDEFG(pages.getSmallQuestions().get(i).getSort())
						+ pages.getSmallQuestions().get(i).getWrongRate()
						+ "% ");
			}
			getScore().setText(myStringBuffer);
		}
	}

	@Override
	public boolean onResult() {
		// Returns false at the first sub-question not marked done; with no sub-questions it
		// returns true.
		for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
			if (!pages.getSmallQuestions().get(i).isDone()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onBack() {
	}

	/**
	 * One row per sub-question; each row hosts a grid of that sub-question's options, and the grid
	 * handles all taps because the rows themselves are disabled.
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
		public Object getItem(int position) {
			return selections.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int listPosition, View convertView,
				ViewGroup parent) {
			ViewHolder_List holder;
			// Views are looked up once per inflated row and cached in the tag; recycled rows reuse
			// them.
			if (convertView == null) {
				holder = new ViewHolder_List();
				convertView = inflater.inflate(
						R.layout.item_homework_type19_listview, parent, false);
				holder.tv_abcdefg = (TextView) convertView
						.findViewById(R.id.item_homework_type19_listview_sort_abcdefg);
				holder.tv_sotr = (TextView) convertView
						.findViewById(R.id.item_homework_type19_listview_sort_title);
				holder.selects = (MyGridView) convertView
						.findViewById(R.id.item_homework_type19_listview_gridView_selects);
				// A transparent drawable as selector removes the grid's default pressed highlight.
				holder.selects.setSelector(new ColorDrawable(0));
				System.out.println("listview当前是" + listPosition);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder_List) convertView.getTag();
			}
			// Rows are numbered from 1, so position 0 shows "(1) ".
			holder.tv_abcdefg.setText("(" + (listPosition + 1) + ") ");
			// Turns the literal two-character sequence /n in the content into real line breaks.
			holder.tv_sotr.setText(pages.getSmallQuestions()
					.get(listPosition).getQuestionContent().replaceAll("/n", "\n"));

			// Rows whose sub-question has no option list get no grid adapter, no tap handler and
			// no detail handling.
			if(pages.getSmallQuestions().get(listPosition).getSelectList()!=null){
				type7Or8Or9Or16Adapter = new QuesType19Adapter(
					getContext(), pages
					.getUnitID(), pages.getSmallQuestions()
					.get(listPosition).getSelectList(),type);
			holder.selects.setAdapter(type7Or8Or9Or16Adapter);
			/**
			 * 客户端显示那一行是正确答案
			 */
			if(type.equals("Exercise") || type.equals("StuDoWork") || type.equals("reDone")){
			holder.selects
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int selectPosition, long id) {
							int index = 0;
							System.out.println("listview当前选中的是"
									+ listPosition);
							System.out.println("GridView当前选中的是"
									+ selectPosition);
							mListPosition = listPosition;
							if (type.equals("Exercise") ||type.equals("reDone")) { //新概念练习界面
								// Once every sub-question has a pick, all of them are flagged
								// layoutClickable, and that flag blocks any further change here,
								// fixing the verdict.
								if (!pages
										.getSmallQuestions().get(listPosition).isLayoutClickable()) {
									// Clears every option of the tapped sub-question first, so
									// only one option stays selected.
									for (int j = 0; j < pages.getSmallQuestions()
											.get(listPosition)
											.getSelectList().size(); j++) {
										Question.SelectList list = pages.getSmallQuestions()
												.get(listPosition)
												.getSelectList().get(j);
										list.setSelect(false);
									}
									Question.SelectList list = pages.getSmallQuestions()
											.get(listPosition)
											.getSelectList().get(selectPosition);
									// Marks the tapped option; the list is then refreshed and
									// scrolled: from the last row it returns to the top, otherwise
									// the next row moves to the top over 500 ms.
									list.setSelect(true);
									//刷新适配器
									notifyDataSetChanged();
									
									/**
									 * 选择正确答案的逻辑
									 */
									//滑到下面一个
									if (mListPosition >= pages.getSmallQuestions().size() -1) {
										listview.smoothScrollToPosition(0);
									} else {
										listview.smoothScrollToPositionFromTop(
												mListPosition + 1, 0, 500);
									}
									
									//选择答案
									ArrayList<selectAnswer> arrayList = new ArrayList<selectAnswer>(pages.getSmallQuestions().size());
									// Records, for each sub-question, the sort of the selected
									// option and the sort of the correct one; a selected sort of 0
									// is read below as no pick.
									for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
										selectAnswer myAnswer = new selectAnswer();
										for (int j = 0; j < pages
												.getSmallQuestions()
												.get(i)
												.getSelectList().size(); j++) {
											if(pages
													.getSmallQuestions()
													.get(i).getSelectList().get(j).isSelect()){
												myAnswer.setSelectAnswer(pages
														.getSmallQuestions()
														.get(i).getSelectList().get(j).getSort());
											}
											if (1 == pages
													.getSmallQuestions()
													.get(i).getSelectList().get(j).getIsAnswer()) {
												myAnswer.setIsAnswer(pages
														.getSmallQuestions()
														.get(i).getSelectList().get(j).getSort());
											}
										}
										arrayList.add(myAnswer);
									}
									//判断是否选择答案
									StringBuffer buffer = new StringBuffer();
									buffer.append("<font color=red>正确答案:</font>");
									boolean right = true;
									for (int i = 0; i < arrayList.size(); i++) {
										// Any sub-question without a pick sets right to false, so
										// grading waits until all have one.
										if(arrayList.get(i).getSelectAnswer() == 0){
											System.out.println("第"+i+"道题未完成");
											right = false;
										}
									}
									// For each correct option, appends its row number with √ for a
									// TRUE item or x for a FALSE item, green when it was picked
									// and red otherwise; index counts those picks. Example: three
									// rows with the first and third picked correctly give green 1
									// and 3, red 2, and index 2.
									for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
										for (int j = 0; j < pages
												.getSmallQuestions()
												.get(i).getSelectList().size(); j++) {
											if (1 == pages
													.getSmallQuestions()
													.get(i).getSelectList().get(j).getIsAnswer()) {
												if (pages.getSmallQuestions().get(i).getSelectList().get(j).getSelectItem().equals("TRUE")) {
													if (pages.getSmallQuestions().get(i).getSelectList().get(j).isSelect()) {
														buffer.append("<font color=#64A935>"+(i+1)+".√  </font>");
														index++;
													}else{
														buffer.append("<font color=red>"+(i+1)+".√ </font>");
													}
												}else if(pages.getSmallQuestions().get(i).getSelectList().get(j).getSelectItem().equals("FALSE")){
													if (pages.getSmallQuestions().get(i).getSelectList().get(j).isSelect()) {
														buffer.append("<font color=#64A935>"+(i+1)+".x </font>");
														index++;
													}else{
														buffer.append("<font color=red>"+(i+1)+".x </font>");
													}
												}
											}
										}
									}
									// The tapped sub-question is marked done whether or not the
									// others have picks yet.
									pages.getSmallQuestions()
									.get(listPosition).setDone(true);
									System.out.println(buffer.toString());
									// Every sub-question has a pick: lock them all, mark the
									// parent as worked, and show the verdict.
									if (right) {
										// 正确答案显示
										for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
											pages.getSmallQuestions().get(i).setLayoutClickable(true);
										}
										pages.setQuestionWorkOK(true);
										if(type.equals("reDone")){
											// Redo mode saves 1 when index equals the number of
											// sub-questions, otherwise 0.
											if (index == pages.getSmallQuestions().size()) {
												QuestionUtil.SavaReDoAnswer(getContext(), pages.getQuestionID(), 1);
											}else{
												QuestionUtil.SavaReDoAnswer(getContext(), pages.getQuestionID(), 0);
											}
										}
										getResult().setVisibility(View.VISIBLE);
										// Full marks show the success string with the smile image;
										// otherwise the colour-coded HTML list with the cry image,
										// so index 2 of 3 shows the list.
										if (index == pages.getSmallQuestions().size()) {
											getScore().setText(context.getResources().getString(R.string.tis_answer_true));
											getEvaluate().setBackgroundResource(R.drawable.exercise_result_smile);
										}else{
											getScore().setText(Html.fromHtml(buffer.toString()));
											getEvaluate().setBackgroundResource(R.drawable.exercise_result_cry);
										}
									}
								}
							}else if(type.equals("StuDoWork")){
								// Homework mode scores and saves only the tapped sub-question,
								// using the upload bean and local record at the same index that
								// Logic built.
								Question question = pages.getSmallQuestions()
										.get(listPosition);
								/**
								 * 上传服务器的数据
								 */
								UploadHomeworkBean uploadBean = bigQueuploadHomeworkBeans.get(listPosition);
								/**
								 * 保存在本地的数据
								 */
								HomeworkEntity localHomeworkBean = localHomeworkBeanList
										.get(listPosition);
								// The answer stored is the tapped option's sort, as a string.
								String answer = String
										.valueOf(question.getSelectList()
												.get(selectPosition).getSort());
								int isRight = 0;// 是否正确
								// 包含所有判断
								for (int i = 0; i < pages
										.getSmallQuestions().get(listPosition)
										.getSelectList().size(); i++) {
									pages.getSmallQuestions()
											.get(listPosition).getSelectList()
											.get(i).setSelect(false);
									if (1 == pages
											.getSmallQuestions().get(listPosition)
											.getSelectList().get(i).getIsAnswer()) {
										// A correct pick scores 100 divided by getMinQueCount(),
										// so 4 gives 25; the local spend time adds the new minutes
										// to the stored value parsed from its string.
										if (question.getSelectList().get(i)
												.getSort() == question
												.getSelectList()
												.get(selectPosition).getSort()) {// 正确
											// 存储上传服务器所需的正确数据
											uploadBean.setUploadHomeworkBean(
													answer,
													100 / pages
															.getMinQueCount(),
													DateDiff.getMinutes(), 1);
											// 存储保存到本地数据库的正确数据
											localHomeworkBean
													.setHomeworkBean(
															answer,
															100 / pages
																	.getMinQueCount(),
															Float.parseFloat(localHomeworkBean.getSpendTime())
																	+ DateDiff
																			.getMinutes(),
															1,"0");
											isRight = 1;
										} else {// 不正确
											// A wrong pick stores score 0 and isRight, still 0
											// here, while spend time accumulates the same way.
											uploadBean.setUploadHomeworkBean(
													answer,
													0,
													DateDiff.getMinutes(),
													isRight);
											localHomeworkBean
											.setHomeworkBean(
													answer,
													0,
													Float.parseFloat(localHomeworkBean.getSpendTime())
															+ DateDiff
																	.getMinutes(),
															isRight,"0");
										}
									}
								}
								// The DateDiff start time is reset after this answer's minutes
								// have been read.
								DateDiff.setStartTime();
								// 将信息插入数据库，本地保存
								DataBaseUtil.insertQuestionBeanList(context,
										localHomeworkBeanList);
								pages.getSmallQuestions().get(listPosition)
										.setDone(true);
								// The parent counts as done only if every sub-question is done;
								// the loop clears the flag at the first unfinished one.
								pages.setDone(true);
								for (int i = 0; i < pages.getSmallQuestions()
										.size(); i++) {
									if (pages.getSmallQuestions().get(i)
											.isDone() == false) {
										pages.setDone(false);
										break;
									}
								}// 只要有一个没做完，则大题没做完
								DateDiff.setStartTime();
								Question.SelectList list = pages.getSmallQuestions()
										.get(listPosition).getSelectList()
										.get(selectPosition);
								// Selects the tapped option after the loop above cleared them all.
								list.setSelect(true);
								//刷新
								notifyDataSetChanged();
								//跳转
								if (mListPosition >= pages.getSmallQuestions().size() -1) {
									listview.smoothScrollToPosition(0);
								} else {
									listview.smoothScrollToPositionFromTop(
											mListPosition + 1, 0, 500);
								}
							}
						}
					});
			}
			//学生、老师结果查看
			if(type.equals("StuDetails") || type.equals("TeaDetail")){
				// Detail modes run this whole pass on every row bind: each sub-question with a
				// non-empty saved answer gets the option at that 1-based number selected, once per
				// correct option it has.
				for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
					for (int j = 0; j <pages.getSmallQuestions().get(i).getSelectList().size(); j++) {
						//选中学生做过的选项
						if (1 == pages.getSmallQuestions().get(i).getSelectList().get(j).getIsAnswer()) {
							if (pages.getSmallQuestions().get(i).getStuAnswer() != null && !StringUtils.isEmpty(pages.getSmallQuestions().get(i).getStuAnswer().getAnswer())) {
								pages.getSmallQuestions().get(i).getSelectList().get(Integer.parseInt(pages.getSmallQuestions().get(i).getStuAnswer().getAnswer())-1).setSelect(true);
							}
						}
					}
				}
				
				//判断是否选错
				StringBuffer buffer = new StringBuffer();
				buffer.append("<font color=red>正确答案:</font>");
				// right becomes true when any sub-question has no StuAnswer or is not marked
				// right, so the !right branch below is the all-correct case.
				boolean right = false;
				for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
					if(pages.getSmallQuestions().get(i).getStuAnswer()!= null){
						for (int j = 0; j < pages
								.getSmallQuestions()
								.get(i).getSelectList().size(); j++) {
							if (1 == pages
									.getSmallQuestions()
									.get(i).getSelectList().get(j).getIsAnswer()) {
								if (1 != pages.getSmallQuestions().get(i).getStuAnswer().getIsRight()) {
									right = true;
								}
								// Answered sub-questions show the correct item's √ or x in green
								// when isRight is 1, red otherwise.
								if (pages.getSmallQuestions().get(i).getSelectList().get(j).getSelectItem().equals("TRUE")) {
									if (1 == pages.getSmallQuestions().get(i).getStuAnswer().getIsRight()) {
										buffer.append("<font color=#64A935>"+(i+1)+".√  </font>");
									}else {
										buffer.append("<font color=red>"+(i+1)+".√ </font>");
									}
								}else if(pages.getSmallQuestions().get(i).getSelectList().get(j).getSelectItem().equals("FALSE")){
									if (1 == pages.getSmallQuestions().get(i).getStuAnswer().getIsRight()) {
										buffer.append("<font color=#64A935>"+(i+1)+".x </font>");
									}else {
										buffer.append("<font color=red>"+(i+1)+".x </font>");
									}
								}
							}
						}
					}else{
						//显示正确答案
						for (int j = 0; j < pages
								.getSmallQuestions()
								.get(i).getSelectList().size(); j++) {
							// Sub-questions with no saved answer list their correct item in red.
							if (1 == pages
									.getSmallQuestions()
									.get(i).getSelectList().get(j).getIsAnswer()) {
								if (pages.getSmallQuestions().get(i).getSelectList().get(j).getSelectItem().equals("TRUE")) {
									buffer.append("<font color=red>"+(i+1)+".√ </font>");
								}else if(pages.getSmallQuestions().get(i).getSelectList().get(j).getSelectItem().equals("FALSE")){
									buffer.append("<font color=red>"+(i+1)+".x </font>");
								}
							}
						}
						right = true;
					}
				}
				// For all-correct, TeaDetail shows a bare √ and other modes the success string;
				// both use the smile image.
				if(!right){
					// 全部答对
					if (type.equals("TeaDetail")) {
						getScore().setText("√");
					}else{
						getScore().setText(context.getResources().getString(R.string.tis_answer_true));
					}
					getEvaluate().setBackgroundResource(R.drawable.exercise_result_smile);
				}else{
					// 把正确答案显示
					getScore().setText(Html.fromHtml(buffer.toString()));
					getEvaluate().setBackgroundResource(R.drawable.exercise_result_cry);
				}
				// Refreshes this row's grid adapter so the selections set above appear.
				type7Or8Or9Or16Adapter.notifyDataSetChanged();
				getResult().setVisibility(View.VISIBLE);
				convertView.setClickable(false);
			}
			}
			return convertView;
		}

		/**
		 * 子项没有点击效果
		 */
		@Override
		public boolean areAllItemsEnabled() {
			// Returning false here and from isEnabled disables row clicks, so only the option
			// grids respond to taps.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}
	}

	/**
	 * Caches a row's number label, content text and option grid.
	 */
	class ViewHolder_List {
		TextView tv_sotr,tv_abcdefg;
		MyGridView selects;
	}

}
