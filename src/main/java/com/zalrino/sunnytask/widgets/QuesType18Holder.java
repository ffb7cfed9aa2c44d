/*
 * Shows one composite question: a stem rendered as HTML in a WebView, plus a list of sub-questions
 * whose options sit in a grid per row. The constructor inflates the layout and then calls Logic,
 * which loads the stem, attaches ListAdapter and prepares per-mode state. In StuDoWork mode, Logic
 * also fills the inherited upload and local-record lists with one entry per sub-question.
 * ListAdapter.getView wires each row's option grid and branches on the mode string, covering click
 * handling for answering modes and answer display for detail modes. The select and done flags on
 * pages are the shared state that the rows, the result bar and onResult all read.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalrino.sunnytask.adapter.QuesType18Adapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.myview.MyGridView;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * function:图文型题目界面，题干加小题选项列表
 */
public class QuesType18Holder extends QuesBaseHolder {

	int defaultDescripLine = 1;// 默认题干最大显示行数1行
	int maxDescripLine = 12;// 题干最大显示行数12行
	float tiny = (float) 0.245;// 题干行间距
	private ListView listview;// 小题列表
	private WebView webView;// 题干
	private TextView title;// 标题
	/**
	 * 当前点击的位置
	 */
	int OnItemClickPosition;

	/**
	 * Holds the option adapter from the most recent getView call; each bind overwrites it, so the
	 * notify in the detail branch reaches the adapter of the row just built.
	 */
	private QuesType18Adapter type7Or8Or9Or16Adapter;

	/**
	 * Also handed to every QuesType18Listener, so those listeners refer to this same list adapter.
	 */
	private ListAdapter listAdapter;

	private Question pages;

	private ScrollView scrollView;// 题干的父控件

	private int mListPosition;// 点击的gridview选项所在的位置，选填完之后listView要滚动到这个位置的下一个。

	/**
	 * Besides the values noted, the code also branches on reDone, StuDetails and TeaDetail; every
	 * check uses type.equals, so a null type throws in Logic.
	 */
	private String type;// StuDoWork做作业,Exercise练习,hightWrongLook高频错题

	/**
	 * The fields are assigned before initialize and Logic because Logic reads pages and type.
	 * DateDiff.setStartTime starts the timer that the StuDoWork click handler later reads through
	 * DateDiff.getMinutes.
	 */
	public QuesType18Holder(Context context, Question pages, int position,
			int maxPagesSize, String type, Activity activity) {
		super(context, pages, position, activity);
		this.pages = pages;
		this.type = type;
		this.position = position;
		this.maxPagesSize = maxPagesSize;
		this.type = type;
		initialize();
		Logic();
		DateDiff.setStartTime();

	}

	int position;

	int maxPagesSize;

	/**
	 * Must run before Logic, which uses the views found here; the result-bar views are passed to
	 * the base-class setters so getResult, getScore and getEvaluate return them later.
	 */
	private void initialize() {
		setContainer(inflater
				.inflate(R.layout.item_homework_type18, null, false));
		title = (TextView) getContainer().findViewById(R.id.description_view);
		listview = (ListView) getContainer().findViewById(
				R.id.item_homework_type18_listview);// 小题
		scrollView = (ScrollView) getContainer().findViewById(
				R.id.item_homework_type18_scrollview);
		webView = (WebView) getContainer().findViewById(
				R.id.item_homework_type18_scrollview_wv);// 题干

		setBackImg((ImageView) getContainer().findViewById(
				R.id.item_homework_public_backimg));
		setResult((RelativeLayout) getContainer().findViewById(
				R.id.relativeLayout_result));// 结果栏
		setEvaluate((ImageView) getContainer().findViewById(
				R.id.item_homework_score_type4_succeed));// 评价
		setScore((TextView) getContainer().findViewById(
				R.id.item_homework_score_type4_score_text));// 评语
		// Keeps the result bar hidden until a mode shows it: hightWrongLook, a fully answered
		// Exercise or reDone, or a detail view.
		ResultGone();

	}

	public void Logic() {

		// A null or empty stem hides the whole scroll area instead of loading an empty page.
		if (pages.getQuestionContent() != null
				&& !"".equals(pages.getQuestionContent())) {
			// For a screen 1080 px wide, the stem area gets height 1080 / 3 = 360 px and margins
			// of (int) 32.4 = 32 px. The listener stays registered, so it reapplies the same
			// params on each layout pass.
			if (pages.getQuestionContent().length() < 60) {// 题干较短时按屏幕宽度设置题干区域的高度
				scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {

							@Override
							public void onGlobalLayout() {

								// mActivity comes from the base class; when it is null the stem
								// area keeps its layout height.
								if (mActivity != null) {

									DisplayMetrics dm = new DisplayMetrics();
									mActivity.getWindowManager()
											.getDefaultDisplay().getMetrics(dm);
									RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
											RelativeLayout.LayoutParams.MATCH_PARENT,
											dm.widthPixels / 3);
									// Rebuilding the params drops any rules from the layout file,
									// so BELOW is added again to keep the stem under the title
									// bar.
									layoutParams.addRule(
											RelativeLayout.BELOW,
											R.id.relativeLayout_title);
									layoutParams.topMargin = (int) (dm.widthPixels * 0.03);
									layoutParams.bottomMargin = (int) (dm.widthPixels * 0.03);
									layoutParams.leftMargin = (int) (dm.widthPixels * 0.03);
									layoutParams.rightMargin = (int) (dm.widthPixels * 0.03);
									scrollView.setLayoutParams(layoutParams);
								}
							}
						});
			}
			// getHtmlData from the base class prepares the content, which is loaded as UTF-8 HTML.
			webView.loadData(getHtmlData(pages.getQuestionContent()),
					"text/html; charset=utf-8", "utf-8");
		} else {
			scrollView.setVisibility(View.GONE);// 没有题干时隐藏题干区域
		}

		// The adapter holds the same list that getView reads through pages.getSmallQuestions(), so
		// row indexes match sub-question indexes.
		listAdapter = new ListAdapter(getContext(), pages.getSmallQuestions());
		listview.setAdapter(listAdapter);

		// Registers this holder as the base class's back/result listener; onResult and onBack
		// below are its implementations.
		setmOnPublicBackResultListioner(this);

		title.setText(pages.getQuestionTitle());//标题
		/* 做作业 */
		if (type.equals("StuDoWork")) {

			// Starts as done and is cleared below as soon as any sub-question has no saved answer.
			pages.setDone(true);

			for (int i = 0; i < pages.getSmallQuestions().size(); i++) {

				Question mQuestion = pages.getSmallQuestions().get(i);

				// The saved answer is a 1-based option number: "2" selects option index 1. A
				// non-numeric or out-of-range answer throws here.
				if (mQuestion.getStuAnswer() != null
						&& !StringUtils.isEmpty(pages.getSmallQuestions()
								.get(i).getStuAnswer().getAnswer())) {// 做过了

					mQuestion.getSelectList().get(
							Integer.parseInt(pages.getSmallQuestions().get(i)
									.getStuAnswer().getAnswer()) - 1)
							.setSelect(true);

					mQuestion.setDone(true);
					// 上传的
					UploadHomeworkBean mHomeworkBean = UploadHomeworkBean
							.getNoNullUploadHomeworkBean(mQuestion);
					// Entries are appended in sub-question order, so when these inherited lists
					// start empty, index i matches sub-question i. The StuDoWork click handler
					// looks them up by listPosition.
					bigQueuploadHomeworkBeans.add(mHomeworkBean);

					/*
					 * 保存到本地
					 */
					HomeworkEntity mEntity = new HomeworkEntity(
							mQuestion.getQuestionID(), mQuestion.getParentID(),
							mQuestion.getStuAnswer().getAnswer(), mQuestion
									.getStuAnswer().getStuScore(), mQuestion
									.getStuAnswer().getSpendTime(), mQuestion
									.getStuAnswer().getIsRight(),
							mQuestion.getStuAnswer().getAnswerDate(), "0");
					localHomeworkBeanList.add(mEntity);
				} else {

					// 没做的上传对象
					UploadHomeworkBean mHomeworkBean = UploadHomeworkBean
							.getNullUploadHomeworkBean(mQuestion);
					bigQueuploadHomeworkBeans.add(mHomeworkBean);
					/*
					 * 保存到本地
					 */
					HomeworkEntity mEntity = new HomeworkEntity(
							mQuestion.getQuestionID(), mQuestion.getParentID(),
							null, 0, 0, 0, DateDiff.getCurrentTime(), "0");
					// An unanswered sub-question gets a local entity with a null answer, zero
					// score, time and correctness, and the current time.
					localHomeworkBeanList.add(mEntity);

					pages.setDone(false);

				}
			}
		}

		// Builds one wrong-rate entry per sub-question. For sorts 1 and 2 with rates 12 and 30, it
		// appends getABCDEFG(1)+"12% " and then getABCDEFG(2)+"30% " after the label.
		if (type.equals("hightWrongLook")) {// 高频错题

			getResult().setVisibility(View.VISIBLE);

			getEvaluate().setBackgroundResource(R.drawable.exercise_result_cry);

			StringBuffer s = new StringBuffer();
			s.append("错误率：");
			for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
				s.append(QuestionUtil
						.getABCDEFG(pages.getSmallQuestions().get(i).getSort())
						+ pages.getSmallQuestions().get(i).getWrongRate()
						+ "% ");
			}

			getScore().setText(s);
		}

	}

	/**
	 * Caches the three views of a row through setTag, so recycled rows skip findViewById.
	 */
	class ViewHolder_List {
		TextView tv_sotr;// 小题题干
		TextView tv_abcfefg;// 小题序号
		MyGridView selects;// 选项 ABCDEFG
	}

	/**
	 * Produces one row per sub-question. The listeners map keeps one QuesType18Listener per row
	 * position, so rebinding a position reuses its listener rather than creating a new one.
	 */
	public class ListAdapter extends BaseAdapter {
		// 每个小题的选项监听器
		HashMap<Integer, QuesType18Adapter.QuesType18Listener> listeners = new HashMap<Integer, QuesType18Adapter.QuesType18Listener>();
		private Context context;
		private List<Question> selections;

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

		/* getView方法中传递过来的position就是对应listview中的点击位置 点击第几个就是第几个位置 */
		@Override
		public View getView(final int listPosition, View convertView, ViewGroup parent) {
			ViewHolder_List mHolder = null;
			// Inflation, the transparent selector and the typeface setup happen only for new rows;
			// the content below is set on every bind because recycled rows still carry old data.
			if (convertView == null) {
				mHolder = new ViewHolder_List();
				convertView = inflater.inflate(
						R.layout.item_homework_type18_listview, parent, false);
				mHolder.tv_abcfefg = (TextView) convertView
						.findViewById(R.id.item_homework_type18_listview_sort_abcdefg);
				mHolder.tv_sotr = (TextView) convertView
						.findViewById(R.id.item_homework_type18_listview_sort_title);
				mHolder.selects = (MyGridView) convertView
						.findViewById(R.id.item_homework_type18_listview_gridView_selects);// 选项
				mHolder.selects.setSelector(new ColorDrawable(
						android.graphics.Color.TRANSPARENT));
				StringUtils.setTextSHFace(mHolder.tv_abcfefg, null,
						pages.getQuestionModel());
				System.out.println("listview当前是" + listPosition);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder_List) convertView.getTag();
			}
			// 设置小题题干
			StringUtils.setTextSHPYFace(
					mHolder.tv_sotr,
					pages.getSmallQuestions().get(listPosition)
							.getQuestionContent(), pages.getQuestionModel(),
					context);
			// Position 0 shows "(1) ".
			mHolder.tv_abcfefg
					.setText("(" + (listPosition + 1) + ") ");// 小题序号
			// 设置小题的选项 字母
			List<Question.SelectList> array = pages.getSmallQuestions()
					.get(listPosition).getSelectList();
			// Rows without options skip the option grid, the click handling and the detail display
			// entirely.
			if (array != null && array.size() > 0) {
				QuesType18Adapter.QuesType18Listener listener = null;// 监听通知选择选项了
				if (listeners.containsKey(listPosition)) {
					listener = listeners.get(listPosition);
				} else {
					listener = new QuesType18Adapter.QuesType18Listener(listAdapter);
					listeners.put(listPosition, listener);
				}
				// A new option adapter is built on every bind over this row's SelectList, so
				// select flags changed elsewhere show up once it redraws.
				type7Or8Or9Or16Adapter = new QuesType18Adapter(listener,
						listPosition, pages.getQuestionModel(), getContext(),
						pages.getUnitID(), pages.getSmallQuestions()
								.get(listPosition).getSelectList(), type,
						mHolder.selects);// 选项适配器
				mHolder.selects.setAdapter(type7Or8Or9Or16Adapter);
				type7Or8Or9Or16Adapter.notifyDataSetChanged();

				// Only the answering modes get a click listener; the detail modes only display
				// results.
				if (type.equals("Exercise") || type.equals("StuDoWork")
						|| type.equals("reDone")) {// 做作业、练习和重做时监听选项点击
					mHolder.selects
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parentView,
										View itemView, int alist, long id) {
									System.out.println("listview当前选中的是"
											+ listPosition);
									System.out.println("GridView当前选中的是"
											+ alist);

									// Records the clicked row so the scroll below can move to the
									// next row.
									mListPosition = listPosition;

									if (type.equals("Exercise")
											|| type.equals("reDone")) {
										// Here isLayoutClickable set to true works as a lock: the
										// all-answered branch sets it on every sub-question, so
										// later clicks in Exercise or reDone are ignored.
										if (pages.getSmallQuestions()
												.get(listPosition)
												.isLayoutClickable()) {// 第一次做的时候小题能不能点

											return;
										}
										// Single choice: every option in the row is cleared before
										// the clicked one is marked.
										for (int i = 0; i < pages
												.getSmallQuestions()
												.get(listPosition)
												.getSelectList().size(); i++) {
											pages.getSmallQuestions()
													.get(listPosition)
													.getSelectList().get(i)
													.setSelect(false);// 所有项目都不
																		// 显示点击过了的
																		// 状态
										}
										pages.getSmallQuestions()
												.get(listPosition)
												.getSelectList().get(alist)
												.setSelect(true);// 选项
																	// 显示点击过了的
																	// 状态。
										ListAdapter.this.notifyDataSetChanged();
										// Clicking in the last row scrolls back to the top; any
										// other row scrolls the next row to the top over 500 ms.
										if (mListPosition >= pages
												.getSmallQuestions().size() - 1) {// 选最后一个
																					// 跳到第一个

											listview.smoothScrollToPosition(0);

										} else {// 选完后 跳到下一个小题
											listview.smoothScrollToPositionFromTop(
													mListPosition + 1, 0, 500);
										}
										/*
										 * 判断
										 */
										List<QuesType18Holder.selectAnswer> selectAnswerList = new ArrayList<QuesType18Holder.selectAnswer>(
												pages.getSmallQuestions()
														.size());

										// For each sub-question, this loop records the sort of the
										// selected option and the sort of the option whose
										// isAnswer is 1, so the two can be compared below.
										for (int i = 0; i < pages
												.getSmallQuestions().size(); i++) {
											selectAnswer allSelectAnswer = new selectAnswer();// 存储做的正确答案
											for (int j = 0; j < pages
													.getSmallQuestions().get(i)
													.getSelectList().size(); j++) {

												// 存储学生做的答案
												if (pages
														.getSmallQuestions()
														.get(i)
														.getSelectList()
														.get(j)
														.isSelect()) {
													allSelectAnswer
															.setSelectAnswer(pages
																	.getSmallQuestions()
																	.get(i)
																	.getSelectList()
																	.get(j)
																	.getSort());
												}

												// 存储正确答案
												if (1 == pages
														.getSmallQuestions()
														.get(i)
														.getSelectList()
														.get(j).getIsAnswer()) {

													allSelectAnswer
															.setIsAnswer(pages
																	.getSmallQuestions()
																	.get(i)
																	.getSelectList()
																	.get(j)
																	.getSort());
												}

											}
											selectAnswerList.add(allSelectAnswer);
										}

										StringBuffer answerSB = new StringBuffer();
										answerSB.append("<font color=red>"
												+ "正确答案:" + "</font>");
										int flag = 0;
										int isRight = 0;

										// A selected sort of 0 means nothing was picked, which
										// sets flag. A sub-question is right when the correct sort
										// equals the selected sort, for example correct 2 and
										// selected 2. The verdict sets its right flag and adds a
										// green or red entry with its number and correct letter.
										for (int i = 0; i < selectAnswerList
												.size(); i++) {
											/*
											 * 本道题是否完成
											 */
											if (selectAnswerList.get(i)
													.getSelectAnswer() == 0) {
												System.out.println("第" + i
														+ "道题未完成");
												flag = 1;
											}

											/*
											 * 正确答案的转化和判断
											 */
											if (selectAnswerList.get(i)
													.getIsAnswer() == selectAnswerList
													.get(i).getSelectAnswer()) {
												isRight++;
												pages.getSmallQuestions()
														.get(i).setRight(1);
												answerSB.append("<font color=#64A935>"
														+ (i + 1)
														+ "."
														+ QuestionUtil
																.getABCDEFG(selectAnswerList
																		.get(i)
																		.getIsAnswer())
														+ " </font>");

											} else {
												pages.getSmallQuestions()
														.get(i).setRight(0);
												answerSB.append("<font color=red>"
														+ (i + 1)
														+ "."
														+ QuestionUtil
																.getABCDEFG(selectAnswerList
																		.get(i)
																		.getIsAnswer())
														+ " </font>");

											}
										}
										// 做第几道题
										pages.getSmallQuestions()
												.get(listPosition)
												.setDone(true);
										System.out
												.println(answerSB.toString());

										// Only when every sub-question has a selection are they
										// all locked, questionWorkOK set and the result shown: a
										// smile with the all-correct text, or a cry with the red
										// and green answer list.
										if (flag == 0) {// 全部做完了,全部选项可以点击

											for (int i = 0; i < pages
													.getSmallQuestions().size(); i++) {
												pages.getSmallQuestions()
														.get(i)
														.setLayoutClickable(
																true);
											}

											pages.setQuestionWorkOK(true);// 所有作业已做（用于判断提交作业时是否全部作完）

											getResult().setVisibility(
													View.VISIBLE);

											if (isRight == pages
													.getSmallQuestions()
													.size()) {// 做全对了

												getScore().setText(
														context.getResources()
																.getString(
																		R.string.tis_answer_true));
												getEvaluate()
														.setBackgroundResource(
																R.drawable.exercise_result_smile);

											} else {// 做错了

												getScore().setText(
														Html.fromHtml(answerSB
																.toString()));

												getEvaluate()
														.setBackgroundResource(
																R.drawable.exercise_result_cry);

											}

										}

									} else if (type.equals("StuDoWork")) {
										// 做作业：保存用户数据

										Question mQuestion = pages
												.getSmallQuestions().get(
														listPosition);
										UploadHomeworkBean mHomeworkBean = bigQueuploadHomeworkBeans
												.get(listPosition);
										HomeworkEntity mEntity = localHomeworkBeanList
												.get(listPosition);
										// 改变本地数据源
										int isTrue = 0;
										String answer = String
												.valueOf(mQuestion
														.getSelectList()
														.get(alist).getSort());

										for (int i = 0; i < pages
												.getSmallQuestions()
												.get(listPosition)
												.getSelectList().size(); i++) {

											// 点击选项重新作答的初始化（设为未点击）
											pages.getSmallQuestions()
													.get(listPosition)
													.getSelectList().get(i)
													.setSelect(false);

											if (1 == pages
													.getSmallQuestions()
													.get(listPosition)
													.getSelectList().get(i)
													.getIsAnswer()) {// 正确答案
												if (mQuestion.getSelectList()
														.get(i).getSort() == mQuestion
														.getSelectList()
														.get(alist).getSort()) {
													// The score for a correct answer is 100 /
													// getMinQueCount() in integer division, so 3 gives
													// 33; a count of 0 throws. The upload bean gets this
													// interval's minutes, while the entity adds them to
													// its stored spend time, which must parse as a
													// float.
													mHomeworkBean
															.setUploadHomeworkBean(
																	answer,
																	100
																			/ pages.getMinQueCount(),
																	DateDiff.getMinutes(),
																	1);
													mEntity.setHomeworkBean(
															answer,
															100 / pages
																	.getMinQueCount(),
															Float.parseFloat(mEntity
																	.getSpendTime())
																	+ DateDiff
																			.getMinutes(),
															1, "0");
													isTrue = 1;

												} else {
													mHomeworkBean
															.setUploadHomeworkBean(
																	answer,
																	0,
																	DateDiff.getMinutes(),
																	isTrue);

													mEntity.setHomeworkBean(
															answer,
															0,
															Float.parseFloat(mEntity
																	.getSpendTime())
																	+ DateDiff
																			.getMinutes(),
															0, "0");
												}
											}
										}

										// The timer restarts after each recorded answer, so the
										// next answer's minutes count from this click. The full
										// local list is written to the database on every click.
										DateDiff.setStartTime();
										DataBaseUtil.insertQuestionBeanList(
												context, localHomeworkBeanList);

										pages.getSmallQuestions()
												.get(listPosition)
												.setDone(true);

										/*
										 * 所有小题都做完才算完成
										 */
										pages.setDone(true);
										for (int i = 0; i < pages
												.getSmallQuestions().size(); i++) {
											if (!pages.getSmallQuestions()
													.get(i).isDone()) {
												pages.setDone(false);
												break;
											}
										}
										// 开始计时
										DateDiff.setStartTime();

										// The select flag is set after the clearing loop above, so
										// exactly the clicked option shows as chosen after the
										// redraw.
										pages.getSmallQuestions()
												.get(listPosition)
												.getSelectList().get(alist)
												.setSelect(true);
										ListAdapter.this.notifyDataSetChanged();

										if (mListPosition >= pages
												.getSmallQuestions().size() - 1) {// 直接选择最后一个

											listview.smoothScrollToPosition(0);

										} else {

											listview.smoothScrollToPositionFromTop(
													mListPosition + 1, 0, 500);
										}

									}

								}

							});
				}

				// This marks the saved 1-based answer for every sub-question, not just this row,
				// and runs on each row bind. The outer check on isAnswer means a sub-question with
				// no correct option never gets its answer marked.
				if (type.equals("StuDetails")
						|| type.equals("TeaDetail")) {// 学生看答案解析 or
													// 老师看学生答案
					// 将学生的答案用被选中效果展示
					for (int i = 0; i < pages.getSmallQuestions().size(); i++) {
						for (int j = 0; j < pages.getSmallQuestions().get(i)
								.getSelectList().size(); j++) {
							if (1 == pages.getSmallQuestions().get(i)
									.getSelectList().get(j).getIsAnswer()) {
								if (pages.getSmallQuestions().get(i)
										.getStuAnswer() != null
										&& !StringUtils.isEmpty(pages.getSmallQuestions()
												.get(i).getStuAnswer().getAnswer())) {// 学生作答了才显示
									pages.getSmallQuestions()
											.get(i)
											.getSelectList()
											.get(Integer.parseInt(pages
													.getSmallQuestions().get(i)
													.getStuAnswer()
													.getAnswer()) - 1)
											.setSelect(true);
								}
							}
						}
					}

					StringBuffer stuAnswer = new StringBuffer();
					stuAnswer.append("<font color=red>" + "正确答案:" + "</font>");

					// Set to 1 by any wrong or unanswered sub-question.
					int isAllRight = 0;// 0全对
					for (int i = 0; i < pages.getSmallQuestions().size(); i++) {

						if (pages.getSmallQuestions().get(i).getStuAnswer() != null) {// 老师查看时学生可能还未作答

							for (int j = 0; j < pages.getSmallQuestions()
									.get(i).getSelectList().size(); j++) {
								if (1 == pages.getSmallQuestions().get(i)
										.getSelectList().get(j).getIsAnswer()) {
									// A sub-question counts as right when its stored isRight
									// equals the correct option's isAnswer, which is 1; right adds
									// a green entry and wrong a red one.
									if (pages.getSmallQuestions().get(i)
											.getStuAnswer().getIsRight() == pages
											.getSmallQuestions().get(i)
											.getSelectList().get(j)
											.getIsAnswer()) {
										stuAnswer
												.append("<font color=#64A935>"
														+ (i + 1)
														+ "."
														+ QuestionUtil
																.getABCDEFG(pages
																		.getSmallQuestions()
																		.get(i)
																		.getSelectList()
																		.get(j)
																		.getSort())
														+ " </font>");

									} else {
										isAllRight = 1;
										stuAnswer
												.append("<font color=red>"
														+ (i + 1)
														+ "."
														+ QuestionUtil
																.getABCDEFG(pages
																		.getSmallQuestions()
																		.get(i)
																		.getSelectList()
																		.get(j)
																		.getSort())
														+ " </font>");

									}
								}
							}
						} else {

							// When there is no student answer, the correct letters are listed in
							// red and the question counts as not all right.
							for (int j = 0; j < pages.getSmallQuestions()
									.get(i).getSelectList().size(); j++) {
								if (1 == pages.getSmallQuestions().get(i)
										.getSelectList().get(j).getIsAnswer()) {
									stuAnswer
											.append("<font color=red>"
													+ (i + 1)
													+ "."
													+ QuestionUtil
															.getABCDEFG(pages
																	.getSmallQuestions()
																	.get(i)
																	.getSelectList()
																	.get(j)
																	.getSort())
													+ " </font>");
								}
							}
							isAllRight = 1;
						}
					}

					// When all are right, the teacher view shows "√" and the student view shows
					// the all-correct text.
					if (isAllRight == 0) {// 全都做对了

						if (type.equals("TeaDetail")) {
							getScore().setText("√");
						} else {
							getScore().setText(
									context.getResources().getString(
											R.string.tis_answer_true));
						}
						getEvaluate().setBackgroundResource(
								R.drawable.exercise_result_smile);

					} else {// 做错了
						getScore().setText(Html.fromHtml(stuAnswer.toString()));
						getEvaluate().setBackgroundResource(
								R.drawable.exercise_result_cry);

					}

					// Redraws this row's options so the select flags set above show.
					type7Or8Or9Or16Adapter.notifyDataSetChanged();

					getResult().setVisibility(View.VISIBLE);
					convertView.setClickable(false);
				}

			}

			return convertView;
		}

		/**
		 * List rows are never enabled, so the ListView neither highlights nor reports row clicks;
		 * choices arrive only through each row's grid listener.
		 */
		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}
	}

	/**
	 * Returns the done flag that Logic and the StuDoWork click handler maintain.
	 */
	@Override
	public boolean onResult() {
		return pages.isDone();
	}

	@Override
	public void onBack() {
	}
}
