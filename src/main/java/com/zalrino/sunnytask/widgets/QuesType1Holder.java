/*
 * Runs one follow-reading question page: it plays the model audio, then records and scores the
 * learner through voiceEvaluate, counts attempts against the question's required rounds, and shows
 * the score with a button to replay the learner's last recording. The record button's tag holds
 * the state: 0 is idle, 1 is playing the model audio, and 2 is recording with a countdown.
 * MediaPlayer listeners, the Timer task and the evaluator callbacks post what-codes to handler,
 * and handleMessage does the view and storage work. The type string picks the mode: "StuDoWork"
 * saves each scored attempt to the local database, "reDone" saves a redo result, "Exercise" only
 * updates the display, and the detail and wrong-answer modes are read-only. setRecordButtonState,
 * onResult, onState and onDestrory abort a play or recording that is in progress when the page
 * changes or closes.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.sunnytask.bean.DeloadInfo;
import com.cylafen.zalrino.media.evalvoice.EvaluateResult;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.QuestionTypes;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.callback.EvaluateCallBack;
import com.zalrino.sunnytask.callback.MyHandlerCallBack;
import com.zalrino.sunnytask.callback.OnViewPagerListioner;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.myview.HelpDialog;
import com.zalrino.sunnytask.myview.MyProgressDialog;
import com.zalrino.sunnytask.myview.ProgressButton;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.FileUtils;
import com.zalrino.sunnytask.utils.ImageLoaderUtils;
import com.zalrino.sunnytask.utils.MediaPlayerUtil;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;
import com.zalrino.sunnytask.utils.VoiceEvaluate;
import com.sz.syslearning.R;
import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class QuesType1Holder extends QuesBaseHolder implements View.OnClickListener, OnViewPagerListioner, MyHandlerCallBack
 {

	// 消息类型
	private static final int PLAY_VOICE = 17895696;
	/**
	 * handleMessage switches on these codes, so each must stay distinct. SetRecordState marks the
	 * switch from model-audio playback to recording.
	 */
	private static final int SetRecordState = 17895698;
	private static final int PLAY_RECORD = 17895699;
	private static final int SET_STATE = 17895700;
	private static final int SetCountDown = 17895734;
	private static final int PLAY_RECORD_STOP = 17895745;
	private static final int SET_DISPLAY = 17895746;
	private static final int SAVE_ERROR_HOMEWORK = 17895748;
	private static final int UPLOAD_WORK_ANSWER = 17895749;
	private static final int EVALUATE_ONERROR = 17895750;
	private static final int EVALUATE_ONSTOP_ERROR = 17895751;
	private static final int PLAY_VOICE_ERROR = 17895752;

	private final String TAG = "QuesType1Holder";
	/**
	 * 跟读题布局
	 */
	private TextView count, title;
	private ProgressButton record;
	private ImageView recordFinish;
	private ImageButton playback;
	private SimpleDraweeView picture;
	private TextView word;
	private TextView tips;
	private TextView tis_begin;
	/**
	 * Listeners, evaluator callbacks and the timer task post what-codes here instead of changing
	 * views themselves; handleMessage then acts on them.
	 */
	private MyHandler handler = new MyHandler(this);
	/**
	 * Countdown budget for one recording. setDuration derives it from the model audio length, each
	 * timer tick subtracts 3, and it is forced to 0 to end a recording early.
	 */
	private int duration;
	/**
	 * The question being shown; its doTimes, done flag, currScoreUrl and onceTimeScore are updated
	 * as attempts finish.
	 */
	private Question pages;
	private TextView recordTimes;
	private RelativeLayout layoutCountTips;
	private TextView tipsCount;
	private TextView tipsTitle1;
	private TextView tipsTitle2;
	private TextView tipsTitle3;
	private TextView currentScore;
	private ImageView expression;
	private TextView encourage;
	private TextView currentScoreUnit;
	private VoiceEvaluate voiceEvaluate;
	private EvaluateResult parseJsonResult;
	/**
	 * Shared timer that runs countDownTask; onDestrory cancels it and sets it to null, which
	 * SetRecordState checks before scheduling.
	 */
	private Timer timer;
	private int maxPagesSize;
	private ImageView help;
	private MyProgressDialog dialog;
	/**
	 * No code in this class assigns it, so it stays 0 and setScoreDisplay calls that pass it take
	 * the scored branch.
	 */
	private int isSubmit = 0;

	/**
	 * When true, onStop discards the evaluator result and posts EVALUATE_ONSTOP_ERROR instead of a
	 * score.
	 */
	private boolean evaluateCancel;
	int OnItemClickPosition;
	int correctSelect;
	TimerTask countDownTask;
	boolean stopBoolean;
	int loadTag = 0;
	/**
	 * Read by the evaluator's onStop callback before it posts to handler; onDestrory sets it first
	 * so that later results are dropped.
	 */
	volatile boolean isDestory = false;
	int position;
	/**
	 * Mode string compared against "StuDoWork", "StuDetails", "TeaDetail", "reDone", "Exercise"
	 * and "hightWrongLook".
	 */
	private String type;

	/**
	 * i is the zero-based page index, and maxPagesSize is the page count shown in the title.
	 */
	public QuesType1Holder(Context context, Question pages, int i, int maxPagesSize, String type, VoiceEvaluate voiceEvaluate, final Activity activity)
	{
		super(context, pages, i, activity);
		setType(QuestionTypes.M1.toString());
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.pages = pages;
		this.position = i;
		this.type = type;
		this.voiceEvaluate = voiceEvaluate;
		this.maxPagesSize = maxPagesSize;
		initialize();
		timer = new Timer();
		// Starts the time measurement that uploadWorkAnswer adds as minutes; SET_DISPLAY restarts
		// it after each scored attempt.
		DateDiff.setStartTime();
		// The help dialog opens by itself only on the first page, and only while the stored help
		// flag is still false.
		if (position == 0 && !SharedPreferencesUtil.getM1M2()) {
			help();
		}
	}

	/**
	 * Inflates the layout, binds all views, then restores the page state for the current mode and
	 * installs the button handlers that mode allows.
	 */
	private void initialize()
	{
		setContainer(inflater.inflate(R.layout.item_homework_type1, null, false));
		record = (ProgressButton) getContainer().findViewById(R.id.imageButton_record);
		recordFinish = (ImageView) getContainer().findViewById(R.id.imageView_record_times_finish);
		playback = (ImageButton) getContainer().findViewById(R.id.imageButton_playback);
		picture = (SimpleDraweeView) getContainer().findViewById(R.id.imageView_pic);
		picture.setVisibility(View.VISIBLE);
		setQuestionImg(picture);
		setImgUrl(pages.getImgUrl());
		word = (TextView) getContainer().findViewById(R.id.textView_word);
		tips = (TextView) getContainer().findViewById(R.id.textView_evaluate_tips);
		tips.setVisibility(View.INVISIBLE);
		title = (TextView) getContainer().findViewById(R.id.description_view);
		count = (TextView) getContainer().findViewById(R.id.textView_count_title);
		count.setVisibility(View.VISIBLE);
		help = (ImageView) getContainer().findViewById(R.id.imageview_help);
		help.setVisibility(View.VISIBLE);
		help.setOnClickListener(this);
		tis_begin = (TextView) getContainer().findViewById(R.id.tis_begin);
		layoutCountTips = (RelativeLayout) getContainer().findViewById(R.id.include_count_tips);
		tipsCount = (TextView) getContainer().findViewById(R.id.textView_tips_count);
		recordTimes = (TextView) getContainer().findViewById(R.id.textView_record_times);
		tipsTitle1 = (TextView) getContainer().findViewById(R.id.textView_tips_title1);
		tipsTitle2 = (TextView) getContainer().findViewById(R.id.textView_tips_title2);
		tipsTitle3 = (TextView) getContainer().findViewById(R.id.textView_tips_title3);
		setResult((RelativeLayout) getContainer().findViewById(R.id.relativeLayout_result));
		currentScore = (TextView) getContainer().findViewById(R.id.textView_current_score);
		expression = (ImageView) getContainer().findViewById(R.id.imageView_expression);
		encourage = (TextView) getContainer().findViewById(R.id.textView_encourage);
		currentScoreUnit = (TextView) getContainer().findViewById(R.id.textView_current_score_unit);
		getResult().setVisibility(View.GONE);
		setCountTipsVisibility(false);

		// With position 0 and maxPagesSize 5 the title reads "1、<title>(1/5)".
		title.setText(position + 1 + "、" + pages.getQuestionTitle() + "(" + (position + 1) + "/" + maxPagesSize + ")");
		count.setText("至少跟读" + pages.getRound() + "遍");
		word.setMovementMethod(ScrollingMovementMethod.getInstance());
		word.setText(pages.getQuestionContent().trim());

		ImageLoaderUtils.loadImg(picture, mQuestion.getUnitID(), pages.getImgUrl());

		// Student homework mode: the code restores either a finished answer or a half-done set of
		// readings, or it creates a fresh local row.
		if (type.equals("StuDoWork"))
		{
			if (pages.getStuAnswer() != null) //学生布置并已经做完的作业，显示分数
			{
				pages.setDone(true);
				setCountTipsVisibility(true);
				countFinished();
				pages.setDoTimes(pages.getRound());
				setDoTimesDisplay("√");
				// The stored score is parsed as a float for display and as an int two lines below,
				// so it must be an integer string; a value such as "85.5" would throw
				// NumberFormatException at parseInt.
				setScoreDisplay(Float.parseFloat(pages.getStuAnswer().getStuScore()), isSubmit, pages.getStuAnswer() != null);
				getResult().setVisibility(View.VISIBLE);
				setTis_begin("录音中...", false);
				pages.setCurrScoreUrl(pages.getStuAnswer().getAnswer());
				pages.setOnceTimeScore(Integer.parseInt(pages.getStuAnswer().getStuScore()));
				setPlaybackVisibility(true);
				uploadHomeworkBean = UploadHomeworkBean.getNoNullUploadHomeworkBean(pages);
				uploadHomeworkBean.setQuestionModel(pages.getQuestionModel());
			}
			else
			{
				if (pages.getReadRecordList() != null) //答一半的作业
				{
					// The page resumes from the last stored reading, taking its score and audio,
					// and counts the readings. For example, round 3 with one reading leaves 2 to
					// do and sets doTimes to 1. The list must not be empty, because index size()-1
					// is read.
					setScoreDisplay(Float.valueOf(pages.getReadRecordList().get(pages.getReadRecordList().size() - 1).getStuScore()), isSubmit, pages.getStuAnswer() != null);
					getResult().setVisibility(View.VISIBLE);
					setTis_begin("录音中...", false);
					setCountTipsVisibility(true);
					setCountTips(pages.getRound() - pages.getReadRecordList().size());
					setDoTimesDisplay(pages.getReadRecordList().size());
					setPlaybackVisibility(true);
					pages.setCurrScoreUrl(pages.getReadRecordList().get(pages.getReadRecordList().size() - 1).getStuAnswer());
					pages.setDoTimes(pages.getReadRecordList().size());
					pages.setOnceTimeScore(Float.parseFloat(pages.getReadRecordList().get(pages.getReadRecordList().size() - 1).getStuScore()));
					uploadHomeworkBean = UploadHomeworkBean.getNullUploadHomeworkBean(pages);
					uploadHomeworkBean.setQuestionModel(pages.getQuestionModel());
					// A local row with status "1" is stored before any new attempt.
					// uploadWorkAnswer later reuses this object and rewrites it with status "0".
					localHomeworkBean = new HomeworkEntity(pages.getQuestionID(), pages.getParentID(), null, 0, 0, 1, uploadHomeworkBean.getAnswerDate(), "1");
					localHomeworkBean.setQuestionModel(pages.getQuestionModel());
					DataBaseUtil.insertQuestionBean(getContext(), localHomeworkBean);
					// Each stored reading becomes an upload bean appended to
					// bigQueuploadHomeworkBeans.
					for (int j = 0; j < pages.getReadRecordList().size(); j++)
					{
						UploadHomeworkBean recordUploadHomeworkBean = UploadHomeworkBean.getRecordUploadHomeworkBean(pages.getReadRecordList().get(j));
						bigQueuploadHomeworkBeans.add(recordUploadHomeworkBean);
					}
				}
				else
				{
					// Untouched question: a new upload bean is made, and a status "1" local row is
					// inserted the same way as in the half-done case.
					uploadHomeworkBean = UploadHomeworkBean.getNullUploadHomeworkBean(pages);
					uploadHomeworkBean.setQuestionModel(pages.getQuestionModel());
					localHomeworkBean = new HomeworkEntity(pages.getQuestionID(), pages.getParentID(), null, 0, 0, 1, uploadHomeworkBean.getAnswerDate(), "1");
					localHomeworkBean.setQuestionModel(pages.getQuestionModel());
					DataBaseUtil.insertQuestionBean(getContext(), localHomeworkBean);
				}
			}
			// Handlers are wired only after the restored state is on screen, so the first click
			// sees the correct tags and counts.
			Logic();
			playback();
		}
		else if (type.equals("StuDetails") || type.equals("TeaDetail"))
		{
			// Read-only views: only playback is wired, and every branch below makes the record
			// button non-clickable.
			playback();
			if (pages.getStuAnswer() != null)
			{
				setCountTipsVisibility(true);
				setPlaybackVisibility(true);
				countFinished();
				pages.setDoTimes(pages.getRound());
				setDoTimesDisplay("√");
				setScoreDisplay(Float.parseFloat(pages.getStuAnswer().getStuScore()), isSubmit, pages.getStuAnswer() != null ? true : false);
				getResult().setVisibility(View.VISIBLE);
				setTis_begin("录音中...", false);
				getRecord().setClickable(false);
				pages.setCurrScoreUrl(pages.getStuAnswer().getAnswer());
			}
			else
			{
				if (pages.getReadRecordList() != null)
				{
					setScoreDisplay(Float.valueOf(pages.getReadRecordList().get(pages.getReadRecordList().size() - 1).getStuScore()), isSubmit, pages.getStuAnswer() != null);
					getResult().setVisibility(View.VISIBLE);
					setTis_begin("录音中...", false);
					setCountTipsVisibility(true);
					setPlaybackVisibility(true);
					setCountTipsVisibility(true);
					setCountTips(pages.getRound() - pages.getReadRecordList().size());
					setDoTimesDisplay(pages.getReadRecordList().size());
					setPlaybackVisibility(true);
					pages.setCurrScoreUrl(pages.getReadRecordList().get(pages.getReadRecordList().size() - 1).getStuAnswer());
					pages.setDoTimes(pages.getReadRecordList().size());
					getRecord().setClickable(false);
				}
				else
				{
					setTis_begin("录音中...", false);
					// No answer and no readings: isAb 1 hides the number, and because no answer
					// exists the "not reached" text is shown.
					setScoreDisplay(0, 1, pages.getStuAnswer() != null);
					getRecord().setClickable(false);
					setCountTipsVisibility(true);
					setCountTipsVisibility(true);
					setCountTips(pages.getRound());
					setDoTimesDisplay(0);
					setPlaybackVisibility(false);
				}
			}
		}
		else if (type.equals("reDone"))
		{
			// Redo mode restores nothing from earlier attempts; SET_DISPLAY marks the page done
			// after a single scored attempt.
			Logic();
			playback();
		}
		else if (type.equals("hightWrongLook"))
		{
			// Wrong-answer view: only the error rate is shown, and neither Logic() nor playback()
			// runs, so neither button gets a click handler.
			getResult().setVisibility(View.VISIBLE);
			currentScore.setVisibility(View.GONE);
			currentScoreUnit.setVisibility(View.GONE);
			setTis_begin("录音中...", false);
			expression.setBackgroundResource(R.drawable.exercise_result_cry);
			encourage.setText("错误率：" + pages.getWrongRate() + "%");
		}
	}

	/**
	 * Installs a new evaluator callback. SetRecordState calls this right before
	 * voiceEvaluate.evaluate, and setRecordButtonState and onDestrory clear it with
	 * setCallback(null).
	 */
	void setEvaluateCallback()
	{
		voiceEvaluate.setCallback(new EvaluateCallBack(getContext(), new EvaluateCallBack.MyCallBack()
		{
			@Override
			public void onAudioData(IOralEvalSDK sdk, byte[] data, int offset, int length)
			{
				//录音数据回调
				voiceEvaluate.startRecord(sdk, data, offset, length);
			}

			@Override
			public void onStop(IOralEvalSDK sdk, String result, boolean finishFlag, String audioUrl, IOralEvalSDK.EndReason reason)
			{
				//语音录制结束
				voiceEvaluate.closeFileOut();
				// A null result or a cancelled recording gives no score; the error code is posted
				// only if the page is still alive, and it resets the record button.
				if ((result == null || evaluateCancel))
				{
					if (!isDestory)
					{
						handler.sendEmptyMessage(EVALUATE_ONSTOP_ERROR);
					}
					return;
				}
				//进行结果解析和显示
				parseJsonResult = voiceEvaluate.parseJsonResult(result);
				Log.i(TAG, "parseJsonResult:" + parseJsonResult.toString());
				// The evaluator's first-line score is mapped by square root times 10, then
				// truncated: a raw 64 gives 80, a raw 36 gives 60 and a raw 100 gives 100.
				int iResult = new Double(Math.sqrt(parseJsonResult.getLines().get(0).getScore()) * 10).intValue();
				final Message message = new Message();
				message.arg1 = iResult;
				message.obj = audioUrl;
				pages.setOnceTimeScore(iResult);
				// The next step depends on the mode: homework goes through the database upload,
				// redo through the redo save, and exercise goes straight to the display update.
				if (type.equals("StuDoWork"))
				{
					Log.e("test", "评测停止");
					message.what = UPLOAD_WORK_ANSWER;
				}
				else if (type.equals("Exercise"))
				{
					// Exercise mode has no storage step, so the evaluator is stopped and the
					// recording URL is saved here before SET_DISPLAY.
					voiceEvaluate.stopIOralEvalSDK();
					pages.setCurrScoreUrl(audioUrl + "");
					message.what = SET_DISPLAY;
				}
				else if (type.equals("reDone"))
				{
					message.what = SAVE_ERROR_HOMEWORK;
				}
				// The message is not posted once onDestrory has run, so no view work happens for a
				// closed page.
				if (!isDestory)
				{
					handler.sendMessage(message);
				}
				stopBoolean = false;
			}

			@Override
			public void onError(IOralEvalSDK sdk, SDKError error, IOralEvalSDK.OfflineSDKError offlineError)
			{
				// The error is posted without a check; EVALUATE_ONERROR shows the network toast
				// only while isStay() holds, and then always resets the record button.
				Log.e(TAG, "onError--->err: " + error.toString());
				final Message message = new Message();
				message.obj = error;
				message.what = EVALUATE_ONERROR;
				handler.sendMessage(message);

			}
		}));

	}

	/**
	 * Wires the record button as a three-state toggle on its tag. This must run before any code
	 * reads getRecord().getTag() as an Integer.
	 */
	public void Logic()
	{
		getRecord().setTag(0);
		getRecord().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				// Idle: the tag moves to 1 and the model audio starts. When playback completes,
				// playMedia moves to recording only if the tag is still 1.
				if ((Integer) v.getTag() == 0) //未录音产生音频
				{
					getRecord().setTag(1);
					setTipsVisibility(false);
					stopBoolean = false;
					evaluateCancel = false;
					handler.sendEmptyMessage(PLAY_VOICE);
				}
				else if ((Integer) v.getTag() == 1) //正在播放音频
				{
					// Tapping during model playback stops the audio. Because the tag is back to 0,
					// the completion listener no longer starts a recording.
					v.setTag(0);
					stopBoolean = true;
					handler.sendEmptyMessage(PLAY_RECORD_STOP);
				}
				else if ((Integer) v.getTag() == 2) //正在录音
				{
					// Setting duration to 0 makes the next countdown tick go to or below zero,
					// cancel itself and post SET_STATE, which stops the evaluator. Because
					// evaluateCancel is true, onStop then discards the result.
					v.setTag(0);
					stopBoolean = true;
					evaluateCancel = true;
					duration = 0;
					setRecordPressedBg(false);
					setTipsVisibility(false);
					setTis_begin("点击开始", true);
				}
			}
		});
	}


	/**
	 * Toggles replay of the learner's last recording (currScoreUrl): tag 0 starts it through
	 * PLAY_RECORD, and tag 1 stops it.
	 */
	private void playback()
	{
		getPlayback().setTag(0);
		getPlayback().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				if ((Integer) v.getTag() == 0) //未在播放
				{
					handler.sendEmptyMessage(PLAY_RECORD);
					v.setTag(1);
				}
				else if ((Integer) v.getTag() == 1) //正在播放音频
				{
					MediaPlayerUtil.stop();
					getPlayback().setBackgroundResource(R.drawable.replay_default);
					v.setTag(0);
				}
			}
		});
	}

	/**
	 * When the page changes, replay is stopped in the UI, and any model playback or recording is
	 * aborted except in the read-only detail modes.
	 */
	@Override
	public void onPageChange()
	{
		super.onPageChange();
		getPlayback().setBackgroundResource(R.drawable.replay_default);
		getPlayback().setTag(0);
		if (!type.equals("StuDetails") && !type.equals("TeaDetail"))
			setRecordButtonState();
		if (!SharedPreferencesUtil.getM1M2())
			help();

	}

	/**
	 * Resets replay, and in the modes that can record it cancels any evaluation result while
	 * isStay() is false.
	 */
	@Override
	public void onState(boolean isStay)
	{
		super.onState(isStay);
		getPlayback().setBackgroundResource(R.drawable.replay_default);
		getPlayback().setTag(0);
		if (!type.equals("StuDetails") && !type.equals("TeaDetail"))
		{
			// When isStay() is false a pending onStop result is discarded, because onStop checks
			// this flag.
			evaluateCancel = !isStay();
			setRecordButtonState();
		}
	}

	/**
	 * Aborts a play or recording the same way the record button's own click does, then reports
	 * whether the page is done.
	 */
	@Override
	public boolean onResult()
	{
		if ((Integer) getRecord().getTag() == 1) //点击录音按钮被暂停
		{
			getRecord().setTag(0);
			handler.sendEmptyMessage(PLAY_RECORD_STOP);
		}
		else if ((Integer) getRecord().getTag() == 2) //点击评测按钮被暂停
		{
			getRecord().setTag(0);
			evaluateCancel = true;
			duration = 0;
			setRecordPressedBg(false);
			setTipsVisibility(false);
			setTis_begin("点击开始", true);
		}
		return pages.isDone();
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		switch (view.getId())
		{
		case R.id.imageview_help:
			help();
			break;
		}
	}

	/**
	 * Aborts any audio or recording first, then shows the help dialog, which cannot be cancelled.
	 */
	private void help()
	{
		setRecordButtonState();
		HelpDialog.DialogListener listener = new HelpDialog.DialogListener()
		{
			@Override
			public void getText(int m1m2, int m3m4)
			{

			}
		};
		try
		{
			final Dialog dialog = new HelpDialog(mActivity, listener, R.style.auth_dialog, "");
			// The flag is saved only after the dialog is shown, so a finishing activity or any
			// exception that is swallowed below leaves help to open automatically again.
			if (dialog != null && mActivity instanceof Activity && !mActivity.isFinishing())
			{
				dialog.setCancelable(false);
				dialog.show();
				SharedPreferencesUtil.saveM1M2(true);
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Runs the steps that callbacks and timers post; the flow is PLAY_VOICE, then SetRecordState,
	 * then countdown ticks, then SET_STATE, then the result code, then SET_DISPLAY.
	 */
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case PLAY_RECORD: //播放录音
			getPlayback().setBackgroundResource(R.drawable.replay_pressed);
			setTis_begin("", false);
			// A null or empty URL gives a toast and resets the replay button instead of calling
			// the player.
			if (pages.getCurrScoreUrl() != null && !"".equals(pages.getCurrScoreUrl()))
			{
				MediaPlayerUtil.playFromIntenet(getContext(), pages.getCurrScoreUrl());
				MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{
					@Override
					public void onCompletion(MediaPlayer mp)
					{
						MediaPlayerUtil.getInstance().setOnCompletionListener(null);
						getPlayback().setTag(0);
						getPlayback().setBackgroundResource(R.drawable.replay_default);
					}
				});
				MediaPlayerUtil.getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener()
				{

					@Override
					public void onPrepared(MediaPlayer mp)
					{
						// The prepared player starts only while isStay() is false; otherwise it is
						// stopped and the replay button is reset.
						if (!isStay())
						{
							mp.start();
							MediaPlayerUtil.doalAudioFormIntenet(getContext(), pages.getUnitID(), pages.getCurrScoreUrl());
						}
						else
						{
							getPlayback().setTag(0);
							getPlayback().setBackgroundResource(R.drawable.replay_default);
							mp.stop();
						}
					}
				});
			}
			else
			{
				ToastUtil.ToastString(getContext(), "音频URL不存在");
				getPlayback().setBackgroundResource(R.drawable.replay_default);
				getPlayback().setTag(0);
			}
			break;
		// Model audio has finished: the tag moves to 2, the progress maximum becomes duration, and
		// a fresh countdown task is scheduled.
		case SetRecordState: //录音动画
			getTips().setVisibility(View.VISIBLE);
			getTips().setText(getContext().getResources().getString(R.string.press_to_start_record));
			getRecord().setTag(2);
			getRecord().setMax(duration);
			createCountDownTask();
			if (timer != null)
			{
				// The task runs every 4 ms and subtracts 3 per run. For example, duration 3000
				// takes 1000 runs, which is nominally about 4 seconds.
				timer.schedule(countDownTask, 0, 4);
			}
			// The callback must be in place before evaluate starts, or its audio data and stop
			// events would reach the previous callback or none at all.
			setEvaluateCallback();
			voiceEvaluate.evaluate(pages.getQuestionContent(), pages.getMp3Url());
			break;
		case UPLOAD_WORK_ANSWER: //做作业完成评测
			uploadWorkAnswer((String) msg.obj, msg.arg1);
			break;
		case PLAY_RECORD_STOP: //停止播放
			setTis_begin("点击开始", true);
			MediaPlayerUtil.stop();
			setRecordPressedBg(false);

			break;
		case SAVE_ERROR_HOMEWORK: //重做评测完成
			// A redo counts as finished only above 60, so a mapped score of exactly 60 saves 0.
			int isFinished = 0;
			if (msg.arg1 > 60)
			{
				isFinished = 1;
			}
			// The second argument is this 0/1 flag, not the score.
			AndroidSaveStuWrongQue((String) msg.obj, isFinished);
			break;
		case SET_STATE: //录音停止后更新UI
			Log.e("test", "聪这里开始获取分数设置状态");
			// The countdown ran out. The scoring prompt appears only if the recording was not
			// cancelled (tag not 0), and stopping the evaluator leads to onStop.
			if ((Integer) getRecord().getTag() != 0)
			{
				setTis_begin("获取分数中...", true);
			}
			voiceEvaluate.stopIOralEvalSDK();
			break;
		case SET_DISPLAY: //更新完成情况

			Log.e("test", "设置界面开始");
			// One attempt is over: the record button goes back to idle and replay becomes
			// available before the counts are updated.
			getRecord().setBackgroundResource(R.drawable.s_record_exercise);
			getRecord().setTag(0);
			Log.e("录音的状态值", "录音的状态值" + getRecord().getTag());
			setPlaybackVisibility(true);
			setTipsVisibility(false);
			setTis_begin("录音中...", false);
			// A redo needs just one attempt, so it is marked done at once.
			if (type.equals("reDone"))
			{
				pages.setDoTimes(pages.getDoTimes() + 1);
				countFinished();
				setDoTimesDisplay("√");
				pages.setDone(true);
				Log.e("test", "设置界面完成了");
			}
			else if (pages.getDoTimes() + 1 < pages.getRound())
			{
				// Rounds remain. For example, round 3 and doTimes 0 become doTimes 1 with 2 left;
				// with doTimes 2, the sum 3 is not below 3, so the final branch runs.
				pages.setDoTimes(pages.getDoTimes() + 1);
				setDoTimesDisplay(pages.getDoTimes());
				setCountTips(pages.getRound() - pages.getDoTimes());
				Log.e("test", "设置界面还差几次");
			}
			else
			{
				pages.setDoTimes(pages.getDoTimes() + 1);
				countFinished();
				setDoTimesDisplay("√");
				pages.setDone(true);
				Log.e("test", "设置界面完成了");
			}
			setScoreDisplay(pages.getOnceTimeScore(), isSubmit, pages.getStuAnswer() != null);
			// Restarts the timing for the next attempt, and closes the saving dialog that
			// uploadWorkAnswer may have opened.
			DateDiff.setStartTime();
			disMissDialog();
			Log.e("test", "设置界面结束");
			break;
		case EVALUATE_ONERROR: //云之声评测异常处理
			try
			{
				// The toast and error report appear only while isStay() holds, but the button is
				// reset in both cases, and evaluateCancel is cleared so the next recording can
				// score.
				if (isStay())
				{
					ToastUtil.ToastString(getContext(), "网络异常，请重试！");
					VoiceEvaluate.onlineSDKError(getContext(), (SDKError) msg.obj);
				}
				Log.e(TAG, "M1小题测评出现异常 66666");
				setRecordButtonState();
				evaluateCancel = false;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				ToastUtil.ToastString(getContext(), "离线评测出错");
			}
			break;
		case EVALUATE_ONSTOP_ERROR: //云之声评测异常结束处理
			Log.e("test", "云之声异常");
			try
			{
				Log.e(TAG, "M1小题测评打分失败 555555");
				// Reached when onStop had no result or was cancelled; the page goes back to idle
				// so the learner can try again.
				setRecordButtonState();
				evaluateCancel = false;
			}
			catch (Exception e)
			{
				e.printStackTrace();

			}
			break;
		case PLAY_VOICE_ERROR: //播放音频异常处理
			try
			{
				ToastUtil.ToastString(getContext(), "网络不稳定，请稍后再试");
				Log.e(TAG, "M1加载音频超时  77777");
				setRecordButtonState();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			break;
		// arg1 is the remaining duration, which moves the progress bar down, and the recording
		// prompt is kept up while the tag is not 0.
		case SetCountDown: //设置进度条
			getRecord().setProgress(msg.arg1);
			if ((Integer) getRecord().getTag() != 0)
			{
				setTis_begin("录音中...", true);
			}
			break;
		case PLAY_VOICE: //播放原音
			playVoiceType1();
			break;

		}

	}

	/**
	 * Saves one homework attempt: it shows the saving dialog, stores the URL, updates the upload
	 * bean with the score and accumulated minutes, and writes the local row before SET_DISPLAY
	 * refreshes the page.
	 */
	private void uploadWorkAnswer(String audioUrl, int fen) {

		Loading();
		pages.setCurrScoreUrl(audioUrl);
		// Only a score above 60 counts as right, as for the stored readings.
		uploadHomeworkBean.setUploadHomeworkBean(audioUrl, fen, Integer.parseInt(uploadHomeworkBean.getSpendTime()) + DateDiff.getMinutes(), fen > 60 ? 1 : 0);
		// A row exists if initialize created one; otherwise a new one is built. Both ways end with
		// status "0" and the same score and right flag as the upload bean.
		if (localHomeworkBean == null)
		{
			localHomeworkBean = new HomeworkEntity(pages.getQuestionID(), pages.getParentID(), audioUrl, fen, uploadHomeworkBean.getSpendTime(), uploadHomeworkBean.getIsRight(), uploadHomeworkBean.getAnswerDate(), "0");
			localHomeworkBean.setQuestionModel(pages.getQuestionModel());
		}
		else
		{
			localHomeworkBean.setHomeworkBean(audioUrl, fen, uploadHomeworkBean.getSpendTime(), uploadHomeworkBean.getIsRight(), "0");
		}
		DataBaseUtil.insertQuestionBean(getContext(), localHomeworkBean);
		handler.sendEmptyMessage(SET_DISPLAY);
	}

	/**
	 * Redo save: stores the URL for replay, passes the 0/1 finished flag to QuestionUtil, then
	 * refreshes the display.
	 */
	private void AndroidSaveStuWrongQue(final String finalPath, final int fen) {
		pages.setCurrScoreUrl(finalPath);
		QuestionUtil.SavaReDoAnswer(getContext(), pages.getQuestionID(), fen);
		handler.sendEmptyMessage(SET_DISPLAY);
	}


	/**
	 * Cancels the previous task so that only one task lowers duration. A new TimerTask is built
	 * each time because java.util.Timer rejects a cancelled task.
	 */
	private void createCountDownTask()
	{

		if (countDownTask != null)
		{
			countDownTask.cancel();
		}
		countDownTask = new TimerTask()
		{
			@Override
			public void run()
			{
				// Each run sends the new value for the progress bar. When it reaches 0 or below,
				// the task cancels itself and posts SET_STATE once.
				duration = duration - 3;
				Message msg = new Message();
				msg.what = SetCountDown;
				msg.arg1 = duration;
				handler.sendMessage(msg);
				if (duration <= 0)
				{
					cancel();
					Log.e("test", "动画取消");
					handler.sendEmptyMessage(SET_STATE);
				}
			}
		};
	}

	/**
	 * mp.getDuration() is in milliseconds. Any audio of 3000 or less gets 3000; longer audio gets
	 * 1.5 times its length, so 4000 becomes 6000, which is nominally about 8 seconds of recording.
	 */
	public void setDuration(int duration)
	{
		if (duration <= 3 * 1000)
		{
			this.duration = 3 * 1000;
		}
		else
		{
			this.duration = new Double(duration * 1.5).intValue();
		}
	}

	/**
	 * Any replay that is running is stopped first, so the player can load the model audio. The
	 * result, counts and replay button are hidden only if the record button is still in state 1.
	 */
	private void playVoiceType1()
	{

		if ((Integer) getPlayback().getTag() == 1)
		{
			MediaPlayerUtil.stop();
			getPlayback().setBackgroundResource(R.drawable.replay_default);
			getPlayback().setTag(0);
		}
		if ((Integer) getRecord().getTag() == 1)
		{
			setPlaybackVisibility(false);
			getResult().setVisibility(View.INVISIBLE);
			setCountTipsVisibility(false);
			getRecordTimes().setVisibility(View.INVISIBLE);
			getRecordFinish().setVisibility(View.INVISIBLE);
			getRecord().setBackgroundResource(R.drawable.s_replay_pressed);
			playMedia();
		}
	}

	/**
	 * Loads the model audio and sets its listeners. Preparation sets the countdown length,
	 * completion starts the recording, and an error retries once from the network.
	 */
	private void playMedia()
	{
		QuestionUtil.selectMediaSource(this.getContext(), pages.getUnitID(), pages.getMp3Url());
		setTis_begin("准备播放", true);
		MediaPlayerUtil.getInstance().setOnPreparedListener(new MediaPlayer.OnPreparedListener()
		{
			@Override
			public void onPrepared(MediaPlayer mp)
			{

				if (!isStay())
				{
					Log.e(TAG, "M1加载音频 888888");
					setDuration(mp.getDuration());
					setTis_begin("播放录音", true);
					mp.start();
					// Playback comes from the network when no local file exists, and the file is
					// downloaded so that later plays can use it.
					if (!new File(FileUtils.getQuesAudioFilePath(pages.getUnitID(), pages.getMp3Url())).exists())
					{
						MediaPlayerUtil.doalAudioFormIntenet(getContext(), pages.getUnitID(), pages.getMp3Url());
					}

				}
				else
				{
					mp.stop();
				}
			}
		});
		//播放结束
		MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				// The recording starts only if no tap or reset has moved the tag off 1 during
				// playback. The listener then clears itself so that it fires once.
				if ((Integer) getRecord().getTag() == 1)
				{
					handler.sendEmptyMessage(SetRecordState);
					MediaPlayerUtil.getInstance().setOnCompletionListener(null);
				}
			}
		});
		//播放异常
		MediaPlayerUtil.getInstance().setOnErrorListener(new MediaPlayer.OnErrorListener()
		{
			@Override
			public boolean onError(final MediaPlayer mp, int what, int extra)
			{
				// A local file that fails to play is deleted, its download record is reset to tag
				// 0, and the source is chosen again; with no local file the page is reset to idle.
				String path = QuestionUtil.cutUrlString(pages.getUnitID(), pages.getMp3Url());
				File file = new File(path);
				if (file.exists())
				{
					file.delete();
					DeloadInfo deloadInfo = DataBaseUtil.findFiristDeloaInfo(getContext(), path);
					deloadInfo.setTag(0);
					DataBaseUtil.updateDeloadInfo(getContext(), deloadInfo);
					QuestionUtil.selectMediaSource(getContext(), pages.getUnitID(), pages.getMp3Url());
					return true;
				}
				else
				{
					MediaPlayerUtil.getInstance().setOnErrorListener(null);
					setRecordButtonState();

				}
				// Returning false here makes MediaPlayer also call the completion listener, which
				// acts only while the record tag is still 1.
				return false;
			}
		});
	}

	/**
	 * Stops all audio and aborts model playback (tag 1) or recording (tag 2). While isStay() is
	 * false it also restores the attempt count, score and replay button from pages.
	 */
	public void setRecordButtonState()
	{
		MediaPlayerUtil.stop();
		getPlayback().setBackgroundResource(R.drawable.replay_default);
		if (pages != null && pages.getQuestionModel() != null)
		{
			if (getRecord().getTag() != null)
			{
				// In redo mode the start prompt is hidden only once a scored attempt (done and
				// nonzero score) exists.
				if (type.equals("reDone"))
				{
					if (pages.isDone() && 0 != pages.getOnceTimeScore())
					{
						setTis_begin("点击开始", false);
					}
					else
					{
						setTis_begin("点击开始", true);
					}
				}
				//录音按钮被按下
				if ((Integer) getRecord().getTag() == 1)
				{
					// Tag 1 abort: no evaluator is running yet, so only the audio and the button
					// need resetting.
					setRecordPressedBg(false);
					setTipsVisibility(false);
					getRecord().setTag(0);
					setTis_begin("点击开始", true);
					stopBoolean = true;
					if (!isStay())
					{
						getRecord().setBackgroundResource(R.drawable.s_record_exercise);
						getRecord().setTag(0);
						setTipsVisibility(false);
						// An unfinished question with attempts already made shows its counts
						// again; with zero attempts nothing is restored. A stored answer or all
						// rounds used shows the finished state.
						if (pages.getStuAnswer() == null && pages.getDoTimes() < pages.getRound()) //未做完
						{
							// For example, round 3 with doTimes 1 shows 1 done and 2 left, along
							// with the last score.
							if (pages.getDoTimes() > 0 && pages.getDoTimes() < pages.getRound())
							{
								setDoTimesDisplay(pages.getDoTimes());
								setCountTips(pages.getRound() - pages.getDoTimes());
								setPlaybackVisibility(true);
								setScoreDisplay(pages.getOnceTimeScore(), 0, true);
								setTis_begin("录音中...", false);
							}
						}
						else
						{
							countFinished();
							setDoTimesDisplay("√");
							pages.setDone(true);
							setPlaybackVisibility(true);
							setTis_begin("录音中...", false);
							setScoreDisplay(pages.getOnceTimeScore(), 0, true);
						}
						DateDiff.setStartTime();
					}
				}
				//评测按钮被按下
				else if ((Integer) getRecord().getTag() == 2)
				{
					// Tag 2 abort: the evaluator is stopped and its callback detached, so a late
					// onStop cannot post a score for this attempt.
					setTis_begin("点击开始", true);
					setRecordPressedBg(false);
					getRecord().setTag(0);
					evaluateCancel = true;
					stopBoolean = true;
					voiceEvaluate.stopIOralEvalSDK();
					voiceEvaluate.setCallback(null);
					duration = 0;
					setTipsVisibility(false);
					if (!isStay())
					{
						getRecord().setBackgroundResource(R.drawable.s_record_exercise);
						getRecord().setTag(0);
						setTipsVisibility(false);
						if (pages.getStuAnswer() == null && pages.getDoTimes() < pages.getRound()) //未做完
						{
							if (pages.getDoTimes() > 0 && pages.getDoTimes() < pages.getRound())
							{
								setDoTimesDisplay(pages.getDoTimes());
								setCountTips(pages.getRound() - pages.getDoTimes());
								setPlaybackVisibility(true);
								setScoreDisplay(pages.getOnceTimeScore(), 0, true);
								setTis_begin("录音中...", false);
							}
						}
						else
						{
							countFinished();
							setDoTimesDisplay("√");
							pages.setDone(true);
							setPlaybackVisibility(true);
							setScoreDisplay(pages.getOnceTimeScore(), 0, true);
							setTis_begin("录音中...", false);
						}
						DateDiff.setStartTime();
					}

				}
			}
		}
	}

	/**
	 * Opens the saving dialog only if none is showing and the activity is not finishing;
	 * disMissDialog sets the field to null so the next save opens a new one.
	 */
	private void Loading()
	{
		if (dialog == null && mActivity instanceof Activity && !mActivity.isFinishing())
		{
			dialog = new MyProgressDialog(mActivity, "保存记录中...");
			dialog.show();
			dialog.setCancelable(false);
		}

	}

	/**
	 * Called at the end of SET_DISPLAY in every mode, so it does nothing when Loading was not
	 * called.
	 */
	private void disMissDialog()
	{
		try
		{
			if (dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
				dialog = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setWord(String word)
	{
		this.word.setText(word);
	}

	public void setTipsVisibility(boolean visible)
	{
		if (visible)
		{
			tips.setVisibility(View.VISIBLE);
		}
		else
		{
			tips.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * A done question shows the finished icon in place of the attempt count, and an undone one
	 * shows the count.
	 */
	public void setFinishState(boolean isDone)
	{
		if (isDone)
		{
			getRecordTimes().setVisibility(View.GONE);
			getRecordFinish().setVisibility(View.VISIBLE);
		}
		else
		{
			getRecordTimes().setVisibility(View.VISIBLE);
			getRecordFinish().setVisibility(View.GONE);
		}

	}

	/**
	 * Only hides; passing true leaves both views as they are.
	 */
	public void setTimesVisibility(boolean visible)
	{
		if (!visible)
		{
			getRecordTimes().setVisibility(View.GONE);
			getRecordFinish().setVisibility(View.GONE);
		}
	}

	public void setResultVisibility(boolean visible)
	{
		if (visible)
		{
			getResult().setVisibility(View.VISIBLE);
		}
		else
		{
			getResult().setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 跟读题   点击开始播放录音的提示
	 *
	 * @param value 提示文字，空串时不改变文字
	 * @param visible true 显示
	 */
	public void setTis_begin(String value, boolean visible)
	{
		try
		{
			if (!"".equals(value))
			{
				tis_begin.setText(value);
			}
			if (visible)
			{
				tis_begin.setVisibility(View.VISIBLE);
			}
			else
			{
				tis_begin.setVisibility(View.GONE);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public void setRecordPressedBg(boolean isPressed)
	{
		if (isPressed)
		{
			getRecord().setBackgroundResource(R.drawable.s_replay_pressed);
		}
		else
		{
			getRecord().setBackgroundResource(R.drawable.s_record_exercise);
		}
	}

	public void setPlaybackVisibility(boolean visible)
	{
		if (visible)
		{
			getPlayback().setVisibility(View.VISIBLE);
		}
		else
		{
			getPlayback().setVisibility(View.INVISIBLE);
		}
	}

	public void setCountTipsVisibility(boolean visible)
	{
		if (visible)
		{
			layoutCountTips.setVisibility(View.VISIBLE);
		}
		else
		{
			layoutCountTips.setVisibility(View.GONE);
		}
	}

	public void setCountTips(int countTips)
	{
		setCountTipsVisibility(true);
		tipsCount.setText(countTips + "");
	}

	public void countFinished()
	{
		setCountTipsVisibility(true);
		tipsTitle1.setVisibility(View.GONE);
		tipsCount.setVisibility(View.GONE);
		tipsTitle2.setVisibility(View.GONE);
		tipsTitle3.setText(getContext().getResources().getString(R.string.finished));
	}

	/**
	 * 设置分数显示
	 *
	 * @param score 当前分数
	 */
	public void setScoreDisplay(float score, int isAb, boolean isCut)
	{
		Log.e("test", "当前显示分数" + score);
		setResultVisibility(true);
		// isAb 1 hides the number. isCut true means an answer exists and the encouragement text is
		// hidden, while false shows the crying face with the "not reached" text.
		if (isAb == 1)
		{
			currentScore.setVisibility(View.GONE);
			currentScoreUnit.setVisibility(View.GONE);
			currentScore.setText(new Float(score).intValue() + "");
			expression.setVisibility(View.VISIBLE);
			if (!isCut)
			{
				expression.setBackgroundResource(R.drawable.exercise_result_cry);
				encourage.setVisibility(View.VISIBLE);
				encourage.setText(getContext().getResources().getString(R.string.not_reached_number));
			}
			else
			{
				encourage.setVisibility(View.GONE);
			}
		}
		else
		{
			// Score bands: 0 means no voice; above 0 and below 60 shows only the crying face; 60
			// to 80, 80 to 100 and exactly 100 each show the number with their own text.
			expression.setVisibility(View.VISIBLE);
			if (score == 0)
			{
				currentScore.setVisibility(View.GONE);
				currentScoreUnit.setVisibility(View.GONE);
				expression.setBackgroundResource(R.drawable.exercise_result_cry);
				encourage.setText(getContext().getResources().getString(R.string.no_voice));
			}
			else if (score > 0 && score < 60)
			{
				currentScore.setVisibility(View.GONE);
				currentScoreUnit.setVisibility(View.GONE);
				expression.setBackgroundResource(R.drawable.exercise_result_cry);
				encourage.setText(getContext().getResources().getString(R.string.below_sixty));
			}
			else if (score >= 60 && score < 80)
			{
				currentScore.setVisibility(View.VISIBLE);
				currentScoreUnit.setVisibility(View.VISIBLE);
				expression.setBackgroundResource(R.drawable.exercise_result_smile);
				currentScore.setText(new Float(score).intValue() + "");
				encourage.setText(getContext().getResources().getString(R.string.sixty_to_eighty));
			}
			else if (score >= 80 && score < 100)
			{
				currentScore.setVisibility(View.VISIBLE);
				currentScoreUnit.setVisibility(View.VISIBLE);
				expression.setBackgroundResource(R.drawable.exercise_result_smile);
				currentScore.setText(new Float(score).intValue() + "");
				encourage.setText(getContext().getResources().getString(R.string.more_than_eighty));
			}
			else if (score == 100)
			{
				currentScore.setVisibility(View.VISIBLE);
				currentScoreUnit.setVisibility(View.VISIBLE);
				expression.setBackgroundResource(R.drawable.exercise_result_smile);
				currentScore.setText(new Float(score).intValue() + "");
				encourage.setText(getContext().getResources().getString(R.string.full_marks));
			}
			else
			{
				// Any other value, such as one above 100 or a negative one, falls here and shows
				// the full-marks text.
				currentScore.setVisibility(View.VISIBLE);
				currentScoreUnit.setVisibility(View.VISIBLE);
				expression.setBackgroundResource(R.drawable.exercise_result_smile);
				currentScore.setText(new Float(score).intValue() + "");
				encourage.setText(getContext().getResources().getString(R.string.full_marks));
			}
		}
	}

	/**
	 * 设置答题次数显示
	 *
	 * @param times 答题次数
	 */
	public void setDoTimesDisplay(int times)
	{
		getRecordTimes().setVisibility(View.VISIBLE);
		getRecordFinish().setVisibility(View.GONE);
		getRecordTimes().setText(times + "");
	}

	/**
	 * String overload, used to show "√" in place of a number when all rounds are done.
	 */
	public void setDoTimesDisplay(String times)
	{
		getRecordTimes().setVisibility(View.VISIBLE);
		getRecordFinish().setVisibility(View.GONE);
		getRecordTimes().setText(times + "");
	}

	public TextView getCount()
	{
		return count;
	}

	public ProgressButton getRecord()
	{
		return record;
	}

	public void setRecord(ProgressButton record)
	{
		this.record = record;
	}

	public TextView getRecordTimes()
	{
		return recordTimes;
	}

	public void setRecordTimes(TextView recordTimes)
	{
		this.recordTimes = recordTimes;
	}

	public ImageView getRecordFinish()
	{
		return recordFinish;
	}

	public void setRecordFinish(ImageView recordFinish)
	{
		this.recordFinish = recordFinish;
	}

	public ImageButton getPlayback()
	{
		return playback;
	}

	public void setPlayback(ImageButton playback)
	{
		this.playback = playback;
	}

	public ImageView getPicture()
	{
		return picture;
	}

	public void setPicture(SimpleDraweeView picture)
	{
		this.picture = picture;
	}

	public TextView getWord()
	{
		return word;
	}

	public void setWord(TextView word)
	{
		this.word = word;
	}

	public TextView getTips()
	{
		return tips;
	}

	public void setTips(TextView tips)
	{
		this.tips = tips;
	}

	/**
	 * Tears down the page: isDestory is set before anything else so that in-flight onStop results
	 * are not posted, and the timer is cancelled and set to null.
	 */
	@Override
	public void onDestrory()
	{
		isDestory = true;
		super.onDestrory();
		timer.cancel();
		timer = null;
		// The evaluator is stopped and detached only when a countdown task was ever created, which
		// happens on the first recording.
		if (countDownTask != null)
		{
			countDownTask.cancel();
			voiceEvaluate.stopIOralEvalSDK();
			voiceEvaluate.setCallback(null);
		}
	}
}
