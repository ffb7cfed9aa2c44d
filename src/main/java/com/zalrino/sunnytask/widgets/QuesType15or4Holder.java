/*
 * Shows one multiple-choice question whose options are pictures in a grid, for model codes ending
 * in 4 (voice button plus voice text) or 15 (scrollable text content). The constructor stores the
 * question and mode string, then initialize inflates and finds the views, logic fills them and
 * attaches SelectAdapter, and the answer timer restarts; the order matters because each step reads
 * fields set by the one before. The mode string decides whether options are clickable (Exercise,
 * StuDoWork, reDone) or only show a verdict (TeaDetail, StuDetails, hightWrongLook). In StuDoWork
 * mode a tap scores the choice, updates the upload and local homework records and writes them to
 * the database, and onResult reports the finished flag.
 */
package com.zalrino.sunnytask.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.ImageLoaderUtils;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

import java.util.ArrayList;

public class QuesType15or4Holder extends QuesBaseHolder implements View.OnClickListener {
	private TextView title;
	/**
	 * Same object as question; logic copies it here, and the adapter reads and updates it.
	 */
	private Question smallQuestion;
	private GridView selectGridView;
	/**
	 * Option list that backs the grid; its size fixes the length of the adapter's selection array.
	 */
	private ArrayList<Question.SelectList> selectLists;
	private SelectAdapter selectAdapter;
	private Question question;
	/**
	 * Mode string compared against literals throughout; null would throw on the first equals call
	 * in initialize.
	 */
	private String type;
	private TextView questionContent;
	private RelativeLayout resultRelativeLayout;
	RelativeLayout rlMp3;
	/**
	 * Found only for the 4-style models, so it stays null for 15-style questions.
	 */
	private TextView voiceContent;
	private ImageView voiceBtn;
	private ImageView img_result;
	private TextView tv_result;

	public QuesType15or4Holder(Context context, Question question,
			int questionColumn, int questionIndex, String type, Activity activity) {
		super(context, question, questionColumn, activity);
		// question and type must be set before initialize, which reads the model code and the
		// mode.
		this.question = question;
		this.type = type;
		initialize();
		logic();
		// Starts the interval that a StuDoWork tap later adds, as minutes, to the spend time.
		DateDiff.setStartTime();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void logic() {
		// An existing student answer seeds the upload bean with that answer; otherwise a blank
		// bean is made.
		smallQuestion = question;
		if (smallQuestion.getStuAnswer() != null) {
			uploadHomeworkBean = UploadHomeworkBean
					.getNoNullUploadHomeworkBean(smallQuestion);
		} else {
			uploadHomeworkBean = UploadHomeworkBean
					.getNullUploadHomeworkBean(smallQuestion);
		}
		title.setText(question.getQuestionTitle());
		// The cast needs getSelectList to return an ArrayList at runtime, or this throws
		// ClassCastException.
		selectLists = (ArrayList<Question.SelectList>) smallQuestion.getSelectList();
		// 设置gridView位置
		if (selectLists.size() < 3) {
			// With one or two options the grid is centred in its parent. removeRule only exists
			// from API 17, so older devices keep the BELOW rule alongside the centring rule.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) selectGridView.getLayoutParams();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				lp.removeRule(RelativeLayout.BELOW);
			}
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			selectGridView.setLayoutParams(lp);
		}
		// 加载所有选项
		selectAdapter = new SelectAdapter();
		selectGridView.setAdapter(selectAdapter);
		// Question text goes to the voice text view for 4-style models and to the scrollable
		// content view for 15-style models; other model codes leave both empty.
		if (question.getQuestionModel().equals("M4")
				|| question.getQuestionModel().equals("S4")
				|| question.getQuestionModel().equals("Y4")) {
			StringUtils.setTextSHPYFace(voiceContent,
					smallQuestion.getQuestionContent(),
					question.getQuestionModel(), context);
		} else if (question.getQuestionModel().equals("M15")
				|| question.getQuestionModel().equals("S15")
				|| question.getQuestionModel().equals("Y15")) {
			StringUtils.setTextSHPYFace(questionContent,
					smallQuestion.getQuestionContent(),
					question.getQuestionModel(), context);
		}

	}

	private void initialize() {
		// The layout is inflated without a parent, so its root layout params are not applied here.
		setContainer(inflater
				.inflate(R.layout.item_homework_type4or15, null, false));
		title = (TextView) getContainer().findViewById(R.id.description_view);
		resultRelativeLayout = (RelativeLayout) getContainer().findViewById(
				R.id.relativeLayout_result);
		selectGridView = (GridView) getContainer().findViewById(
				R.id.gridView_selects);
		img_result = (ImageView) getContainer().findViewById(
				R.id.item_homework_score_type4_succeed);
		tv_result = (TextView) getContainer().findViewById(
				R.id.item_homework_score_type4_score_text);

		rlMp3 = (RelativeLayout) getContainer().findViewById(
				R.id.relativeLayout_play_mp3);
		questionContent = (TextView) getContainer().findViewById(
				R.id.question_content);

		questionContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		// The listener is never removed, so it runs on every layout pass; once the text wraps past
		// one line it switches to left-aligned, vertically centred text, and it never switches
		// back.
		questionContent.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (questionContent.getLineCount() > 1) {
							questionContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
						}
					}
				});

		// 4-style models show the voice row and hide the text content with INVISIBLE, so it still
		// takes its space; 15-style models hide the voice row instead.
		if (question.getQuestionModel().equals("M4")
				|| question.getQuestionModel().equals("S4")
				|| question.getQuestionModel().equals("Y4")) {
			rlMp3.setVisibility(View.VISIBLE);
			voiceContent = (TextView) getContainer().findViewById(
					R.id.description_content);
			voiceContent.setMovementMethod(ScrollingMovementMethod.getInstance());
			voiceContent.setVisibility(View.VISIBLE);
			voiceBtn = (ImageView) getContainer().findViewById(
					R.id.imageButton_voice);
			setPlayVoice(voiceBtn);
			voiceBtn.setVisibility(View.VISIBLE);
			questionContent.setVisibility(View.INVISIBLE);
		} else if (question.getQuestionModel().equals("M15")
				|| question.getQuestionModel().equals("S15")
				|| question.getQuestionModel().equals("Y15")) {
			rlMp3.setVisibility(View.INVISIBLE);
			questionContent.setVisibility(View.VISIBLE);
		}
		
		tv_result = (TextView) getContainer().findViewById(
				R.id.item_homework_score_type4_score_text);
		// Answering modes hide the verdict until a tap; every other mode shows it at once.
		if (type.equals("Exercise") || type.equals("StuDoWork")||type.equals("reDone")) {
			resultRelativeLayout.setVisibility(View.INVISIBLE);
		} else {
			resultRelativeLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * View holder cached on each grid cell through its tag, so recycled cells skip findViewById.
	 */
	class GridHolder {
		public SimpleDraweeView img;
		public ImageView selectLog;
		public ImageView alpha;
		public TextView index;
		boolean isOnClik;
		boolean isSelect;
	}

	/**
	 * Grid adapter that tracks the selected option and shows the verdict; its click handling
	 * depends on the mode.
	 */
	public class SelectAdapter extends BaseAdapter {

		/**
		 * One flag per option, true for the option shown as selected; at most one is set at a
		 * time.
		 */
		private boolean[] isDoWorks;

		/**
		 * Stays true except in StuDoWork, where a tap clears it so every later tap is handled
		 * again.
		 */
		private boolean isExcrise = true;
		private int trueSort;
		/**
		 * 1 for a correct last choice, 0 otherwise; it is passed on to the records and to the redo
		 * save.
		 */
		private int isRight;
		/**
		 * False until the first handled tap. It then blocks further taps outside StuDoWork and
		 * stops the adapter from reloading option images.
		 */
		private boolean isWork;

		public SelectAdapter() {
			// Replaces the inflater field; initialize has already used its earlier value.
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			init();
		}

		private void init() {
			// 设置正确答案
			isDoWorks = new boolean[selectLists.size()];
			// If several options are marked as answers, the last one's sort wins.
			for (int i = 0; i < selectLists.size(); i++) {
				if (selectLists.get(i).getIsAnswer() == 1) {
					trueSort = selectLists.get(i).getSort();
				}
			}
			// 如果该题做过
			if (smallQuestion.getStuAnswer() != null && !isWork&&!type.equals("reDone")&&!type.equals("hightWrongLook")) {
				// The stored answer is a 1-based option number, so answer "2" selects index 1. A
				// non-numeric answer throws NumberFormatException, and a number outside 1 to size
				// throws ArrayIndexOutOfBoundsException.
				isDoWorks[Integer.valueOf(smallQuestion.getStuAnswer()
						.getAnswer()) - 1] = true;
				smallQuestion.setFinish(true);
			}
		}

		@Override
		public int getCount() {
			return selectLists.size();
		}

		@Override
		public Object getItem(int position) {
			return selectLists.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View conView, ViewGroup arg2) {
			GridHolder holder = null;
			// A fresh cell is inflated from the layout that matches the model code and gets a new
			// holder; a recycled cell reuses its tagged holder.
			if (conView == null) {
				if (question.getQuestionModel().equals("M4")
						|| question.getQuestionModel().equals("S4")
						|| question.getQuestionModel().equals("Y4")) {
					conView = inflater.inflate(
							R.layout.item_gridview_select_4_public_1, arg2,
							false);
				} else if (question.getQuestionModel().equals("M15")
						|| question.getQuestionModel().equals("S15")
						|| question.getQuestionModel().equals("Y15")) {
					conView = inflater.inflate(R.layout.item_gridview_type15,
							arg2, false);
				}
				holder = new GridHolder();
				holder.img = (SimpleDraweeView) conView
						.findViewById(R.id.imageView_pic);
				holder.selectLog = (ImageView) conView
						.findViewById(R.id.type_4_select_bg);
				holder.alpha = (ImageView) conView
						.findViewById(R.id.imagebg_alpha_type_4);
				holder.index = (TextView) conView
						.findViewById(R.id.textView_select);
				conView.setTag(holder);
			} else {
				holder = (GridHolder) conView.getTag();
			}
			holder.img.setVisibility(View.VISIBLE);
			// After a choice, notifyDataSetChanged redraws the cells without loading the images
			// again.
			if (!isWork) {
				String picUrl = selectLists.get(position).getImgUrl();
				ImageLoaderUtils.loadImg(holder.img, question.getUnitID(),
						picUrl);
			}
			holder.index.setText(QuestionUtil.getABCDEFG((char) selectLists
					.get(position).getSort()));
			// 设置结果情况
			if (type.equals("TeaDetail") || type.equals("StuDetails")) {
				// Review modes derive the verdict from the stored answer. A missing answer counts
				// as wrong and shows the correct letter, from trueSort.
				resultRelativeLayout.setVisibility(View.VISIBLE);
				if (smallQuestion.getStuAnswer() != null) {
					if (smallQuestion.getStuAnswer().getIsRight() == 1) {
						tv_result.setTextColor(Color.rgb(100, 169, 53));
						if (type.equals("TeaDetail")) {
							tv_result.setText("√");
						} else if (type.equals("StuDetails")) {
							tv_result.setText(context.getResources().getString(
									R.string.tis_answer_true));
						}
						img_result
								.setBackgroundResource(R.drawable.exercise_result_smile);
					} else {
						img_result
								.setBackgroundResource(R.drawable.exercise_result_cry);
						tv_result.setTextColor(Color.rgb(221, 97, 71));
						tv_result.setText("正确答案："
								+ QuestionUtil.getABCDEFG((char) trueSort));
					}
				} else {
					img_result.setBackgroundResource(R.drawable.exercise_result_cry);
					tv_result.setTextColor(Color.rgb(221, 97, 71));
					tv_result.setText("正确答案是："
							+ QuestionUtil.getABCDEFG((char) trueSort));
				}
			}
			if(type.equals("hightWrongLook")){
				// Shows the question's wrong rate as a percentage instead of a verdict.
				resultRelativeLayout.setVisibility(View.VISIBLE);
				img_result.setBackgroundResource(R.drawable.exercise_result_cry);
				tv_result.setTextColor(Color.rgb(221, 97, 71));
				tv_result.setText("错误率："+smallQuestion.getWrongRate()+"%");
			}
			// Every bound cell sets both states, so a recycled cell never keeps the previous
			// position's highlight.
			if (isDoWorks[position]) {
				holder.selectLog
						.setBackgroundResource(R.drawable.item_gridview_select_4_gridview_select);
				holder.index.setTextColor(Color.rgb(0xff, 0xd2, 0x74));
				holder.alpha.setVisibility(View.VISIBLE);
			} else {
				holder.selectLog
						.setBackgroundResource(R.drawable.item_gridview_select_4_gridview);
				holder.index.setTextColor(Color.rgb(0x5c, 0x5c, 0x5c));
				holder.alpha.setVisibility(View.GONE);
			}
			// Only answering modes get a click listener; review modes are read-only.
			if (type.equals("Exercise")||type.equals("StuDoWork")||type.equals("reDone")) {
				conView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (type.equals("StuDoWork")) {
							isExcrise = false;
						}
						// For Exercise and reDone this block runs on the first tap only, because
						// isExcrise stays true and isWork becomes true. StuDoWork runs it on every
						// tap.
						if (!isExcrise || !isWork) {
							// 选择满足条件时
							if (selectLists.get(position).getIsAnswer()==1) {
								isRight = 1;
								img_result.setBackgroundResource(R.drawable.exercise_result_smile);
								tv_result.setTextColor(Color.rgb(100, 169, 53));
								tv_result.setText(context.getResources().getString(R.string.tis_answer_true));
								resultRelativeLayout.setVisibility(View.VISIBLE);
							} else {
								isRight = 0;
								img_result.setBackgroundResource(R.drawable.exercise_result_cry);
								tv_result.setTextColor(Color.rgb(221, 97, 71));
								tv_result.setText("正确答案："+ QuestionUtil.getABCDEFG((char) trueSort));
								resultRelativeLayout.setVisibility(View.VISIBLE);
							}
							for (int i = 0; i < isDoWorks.length; i++) {
								// Makes the tapped option the only selected one.
								isDoWorks[i] = i == position;
							}
							isWork = true;
							notifyDataSetChanged();
						}
						// 存入数据
						if (type.equals("StuDoWork")) {
							// StuDoWork hides the verdict that the block above just showed.
							resultRelativeLayout
									.setVisibility(View.INVISIBLE);
							// 对
							if (isRight == 1) {
								// Score is 100 divided by the minimum question count, rounded
								// down, so a count of 3 gives 33; a count of 0 throws
								// ArithmeticException. The spend time stored in the upload bean
								// must parse as an integer.
								uploadHomeworkBean
										.setUploadHomeworkBean(
												String.valueOf(selectLists.get(position).getSort()),
												100 / smallQuestion.getMinQueCount(),
												Integer.parseInt(uploadHomeworkBean.getSpendTime())+ DateDiff.getMinutes(), isRight);
								// The local record is created on the first save and updated on
								// later ones; it takes the spend time read back from the upload
								// bean after that bean is updated.
								if (localHomeworkBean == null) {
									localHomeworkBean = new HomeworkEntity(smallQuestion.getQuestionID(),
													smallQuestion.getParentID(),
													String.valueOf(selectLists.get(position).getSort()), 
													100/ smallQuestion.getMinQueCount(),
														uploadHomeworkBean.getSpendTime(),
														isRight,
														uploadHomeworkBean.getAnswerDate(),"0");
								} else {
									localHomeworkBean.setHomeworkBean(String
											.valueOf(selectLists.get(position).getSort()),
											100 / smallQuestion.getMinQueCount(),
											uploadHomeworkBean.getSpendTime(),
											isRight,"0");
								}
							} else {
								// A wrong answer scores 0 and adds the current interval's minutes
								// to the stored spend time.
								uploadHomeworkBean.setUploadHomeworkBean(String
										.valueOf(selectLists.get(position).getSort()), 0,
										Integer.parseInt(uploadHomeworkBean.getSpendTime()) + DateDiff.getMinutes(), isRight);
								if (localHomeworkBean == null) {
									localHomeworkBean = new HomeworkEntity(
											smallQuestion.getQuestionID(),
											smallQuestion.getParentID(),
											String.valueOf(selectLists.get(position).getSort()), 0,
											uploadHomeworkBean.getSpendTime(), isRight,
											uploadHomeworkBean.getAnswerDate(),"0");
								} else {
									localHomeworkBean.setHomeworkBean(String
											.valueOf(selectLists.get(position).getSort()),
											0, uploadHomeworkBean.getSpendTime(),
											isRight,"0");
								}
							}
							// Restarting the timer here stops the next tap from counting these
							// minutes again.
							DateDiff.setStartTime();
							DataBaseUtil.insertQuestionBean(context,
									localHomeworkBean);
							smallQuestion.setFinish(true);
							notifyDataSetChanged();
						}
						// On later reDone taps the scoring block is skipped, so isRight keeps the
						// value from the first choice.
						if(type.equals("reDone")){
							QuestionUtil.SavaReDoAnswer(context, smallQuestion.getQuestionID(), isRight);
							notifyDataSetChanged();
						}
					}
				});
			}
			return conView;
		}

	}

	/**
	 * The flag is true when the adapter found a prior answer or after a StuDoWork tap.
	 */
	@Override
	public boolean onResult() {
		return smallQuestion.isFinish();
	}
	
	@Override
	public void onState(boolean isOata) {
		super.onState(isOata);
	}

}
