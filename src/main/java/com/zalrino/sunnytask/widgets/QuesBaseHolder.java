/*
 * Base holder for one question page in a pager. It keeps the page's views, its question and its
 * answer-upload data, registers itself with the hosting activity as that page's pager listener,
 * and handles taps on the voice button and the question picture. Voice playback runs in two
 * stages: playVoice binds the button to FrameView's shared animation and asks MediaPlayerUtil to
 * fetch the audio, and the success callback posts a message through MyHandler to handleMessage,
 * which sets up the shared player. The isStop and isStay flags decide whether playback may begin,
 * and the pager callbacks reset them.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.sunnytask.bean.DeloadInfo;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.ReadRecord;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.callback.LoadCallBack;
import com.zalrino.sunnytask.callback.MainActionListioner;
import com.zalrino.sunnytask.callback.MyHandlerCallBack;
import com.zalrino.sunnytask.callback.OnPublicBackResultListioner;
import com.zalrino.sunnytask.callback.OnViewPagerListioner;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.MediaPlayerUtil;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class QuesBaseHolder implements View.OnClickListener, OnViewPagerListioner,
		MyHandlerCallBack, OnPublicBackResultListioner {

	/**
	 * Pairs an answer flag with the chosen answer; as a non-static inner class, each instance
	 * holds a reference to its enclosing holder.
	 */
	public class selectAnswer {
		int isAnswer;
		int selectAnswer;// 选择的答案

		public int getIsAnswer() {
			return isAnswer;
		}

		public void setIsAnswer(int isAnswer) {
			this.isAnswer = isAnswer;
		}

		public int getSelectAnswer() {
			return selectAnswer;
		}

		public void setSelectAnswer(int selectAnswer) {
			this.selectAnswer = selectAnswer;
		}

		@Override
		public String toString() {
			return "selectAnswer [isAnswer=" + isAnswer + ", selectAnswer="
					+ selectAnswer + "]";
		}

		public selectAnswer() {
			super();
		}

		public selectAnswer(int isAnswer, int selectAnswer) {
			super();
			this.isAnswer = isAnswer;
			this.selectAnswer = selectAnswer;
		}

	}

	/**
	 * Set only through onState or setStay; while it is true, playAudio will not start playback
	 * even after the audio has loaded.
	 */
	private boolean isStay = false;
	private View container;
	private String type;
	private RelativeLayout result;
	private TextView score;// 平时做题的分数
	private ImageView rightJudge;
	private ImageView evaluate;// 评价图标
	protected Context context;
	private ImageView backImg;

	private ImageView questionImg;// 题目图片
	private String ImgUrl;// 题目图片地址

	private ImageView playVoice;// 音频播放控件
	private String VoiceUrl;// 音频地址

	// 答题卡数据
	public HomeworkEntity localHomeworkBean;
	/**
	 * The page's own answer record; onSubmmit places it ahead of bigQueuploadHomeworkBeans in the
	 * list it returns.
	 */
	public UploadHomeworkBean uploadHomeworkBean;
	public List<HomeworkEntity> localHomeworkBeanList = new ArrayList<HomeworkEntity>();
	public List<ReadRecord> readRecordList = new ArrayList<ReadRecord>();
	public List<UploadHomeworkBean> uploadHomeworkBeans = new ArrayList<UploadHomeworkBean>();
	public List<UploadHomeworkBean> bigQueuploadHomeworkBeans = new ArrayList<UploadHomeworkBean>();

	private OnPublicBackResultListioner mOnPublicBackResultListioner;

	/**
	 * True while no playback is running or pending. onClick uses it to choose between starting and
	 * stopping, and onPageChange, onControl and onState set it back to true.
	 */
	public boolean isStop = true;// 音频是否已停止

	/**
	 * Takes this holder as its callback and binds to the looper of the thread that constructs the
	 * holder; it carries the load-success message from playVoice to handleMessage.
	 */
	MyHandler myHandler = new MyHandler(this);

	public Question mQuestion;
	public int mPostion;
	Activity mActivity;
	LayoutInflater inflater;

	/**
	 * activity is cast to MainActionListioner without a check, and picture taps also cast it to
	 * FragmentActivity. The constructor registers this holder under its position and restarts the
	 * DateDiff timer.
	 */
	public QuesBaseHolder(final Context con, final Question question,
			final int postion, Activity activity) {

		setContext(con);
		this.mQuestion = question;
		this.mPostion = postion;
		this.mActivity = activity;
		setType(question.getQuestionModel());
		inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setContext(con);
		((MainActionListioner) activity).setmViewPagerListioner(this, mPostion);

		DateDiff.setStartTime();

	}

	public boolean isStay() {
		return isStay;
	}

	public void setStay(boolean isStay) {
		this.isStay = isStay;
	}

	public View getContainer() {
		return container;
	}

	public void setContainer(View container) {
		this.container = container;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public RelativeLayout getResult() {
		return result;
	}

	public void setResult(RelativeLayout result) {
		this.result = result;
	}

	public TextView getScore() {
		return score;
	}

	public void setScore(TextView score) {
		this.score = score;
	}

	public ImageView getRightJudge() {
		return rightJudge;
	}

	public void setRightJudge(ImageView rightJudge) {
		this.rightJudge = rightJudge;
	}

	public ImageView getEvaluate() {
		return evaluate;
	}

	public void setEvaluate(ImageView evaluate) {
		this.evaluate = evaluate;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public ImageView getBackImg() {
		return backImg;
	}

	public void setBackImg(ImageView backImg) {
		this.backImg = backImg;
	}

	public void setQuestionImg(ImageView imgView) {
		this.questionImg = imgView;
		// Taps on this view reach onClick, but they only act when the view's id is imageView_pic.
		questionImg.setOnClickListener(this);
	}

	public ImageView setQuestionImg() {
		return questionImg;
	}

	public ImageView getPlayVoice() {
		return playVoice;
	}

	public void setPlayVoice(ImageView img) {
		this.playVoice = img;
		// Taps act only when the view's id is imageView_voice's counterpart, imageButton_voice,
		// matched in onClick.
		playVoice.setOnClickListener(this);
	}

	public void setVoiceUrl(String Url) {
		this.VoiceUrl = Url;
	}

	public String getVoiceUrl() {
		return VoiceUrl;
	}

	public void setImgUrl(String Url) {
		this.ImgUrl = Url;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	// 显示评价
	public void ResultVisible() {
		result.setVisibility(View.VISIBLE);
	}

	// 隐藏评价
	public void ResultGone() {
		// INVISIBLE keeps the layout's space, so the page does not shift when the evaluation is
		// hidden.
		result.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onResult() {
		return false;
	}

	public OnPublicBackResultListioner getmOnPublicBackResultListioner() {
		return mOnPublicBackResultListioner;
	}

	public void setmOnPublicBackResultListioner(
			OnPublicBackResultListioner mOnPublicBackResultListioner) {
		this.mOnPublicBackResultListioner = mOnPublicBackResultListioner;
	}

	@Override
	public void onRecord(ImageView mImageView) {

	}

	@Override
	public void onPlayBack(ImageView mImageView) {
	}

	/*
	 * 设置评价
	 */
	public void setScoreTextivewContent(String Score, boolean flag) {
		// score and evaluate must have been set through their setters first, or this throws
		// NullPointerException.
		score.setText(Score);
		// flag 为true 显示正确表情 flag为false 显示错误表情
		if (flag) {
			evaluate.setBackgroundResource(R.drawable.exercise_result_smile);
		} else {
			evaluate.setBackgroundResource(R.drawable.exercise_result_cry);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// 音频播放
		if (id == R.id.imageButton_voice) {
			// A tap while stopped starts loading. A tap while loading or playing stops the shared
			// player, marks the audio stopped and restores the still image through FrameView.stop.
			if (isStop) {
				playVoice();
			} else {
				if (!isStop) {
					MediaPlayerUtil.stop();
					isStop = true;
					FrameView.stop();
				}
			}
		} else if (id == R.id.imageView_pic) {
			// Prefers the URL given to setImgUrl and falls back to the question's own image URL
			// when that is empty; with no activity, nothing happens.
			if (!StringUtils.isEmpty(getImgUrl()) && mActivity!=null) {
				StringUtils.addImageFragment(mQuestion.getUnitID(), getImgUrl(),
						((FragmentActivity) mActivity));
			}else{
				if(mActivity!=null){
					StringUtils.addImageFragment(mQuestion.getUnitID(),
						mQuestion.getImgUrl(), ((FragmentActivity) mActivity));
				}
			}
		}

	}

	private void playVoice() {
		// Cleared before the load starts, so a second tap during the download takes the stop
		// branch, and playAudio still sees playback as wanted once loading succeeds.
		isStop = false;
		// Binds the button as FrameView's shared view now; the animation itself only starts in
		// onPrepared.
		FrameView.getInstance(getPlayVoice());
		MediaPlayerUtil.doalAudioFormIntenet2(getContext(),
				mQuestion.getUnitID(), mQuestion.getMp3Url(), new LoadCallBack<Boolean>(){

					@Override
					public void onSuccess(int arg0) {
						// Posts to the handler instead of calling playAudio directly, so the
						// player setup runs on the handler's looper thread whatever thread reports
						// success; handleMessage matches this same code.
						myHandler.sendEmptyMessage(17895720);
					}

					@Override
					public void onFailure(int arg0) {
						// Resets the flag so that the next tap tries loading again.
						isStop = true;
						
					}

					@Override
					public void onLoading(long arg0, long arg1, boolean arg2,
							int arg3) {
						
					}
					
				});
	}

	protected void reduction() {
		// FrameView is static, so this resets whichever view was bound last, which may belong to
		// another page.
		FrameView.stop();
	}

	protected String getHtmlData(String bodyHTML) {
		String head = "<head><meta name=\"viewport\" content=\"width=device-width,"
				+ " initial-scale=1.0\"> <style type=\"text/css\">img{max-width: 100%; width:auto; height:auto;}@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/guojipinying.TTF\")}</style></head>";
		// Only a body containing <py> gets the head with the viewport, the image-width rule and
		// the MyFont face. For example, <py>a</py> becomes a font tag with font-family MyFont
		// wrapping a.
		if (bodyHTML.indexOf("<py>") != -1) {
			bodyHTML = bodyHTML.replaceAll("<py>",
					"<font style=\"font-family:MyFont\">");
			bodyHTML = bodyHTML.replaceAll("</py>", "</font>");
			return "<html>" + head
					+ "<body style=\"word-wrap:break-word; font-family:Arial\">"
					+ bodyHTML + "</body></html>";
		} else {
			return "<html><body style=\"word-wrap:break-word; "
					+ "font-family:Arial\">" + bodyHTML + "</body></html>";
		}
	}

	/**
	 * 页码发生改变
	 */
	@Override
	public void onPageChange() {
		// Restarts the timer for the newly shown page and marks the audio as stopped.
		DateDiff.setStartTime();
		isStop = true;
	}

	@Override
	public void onControl(ImageView recordView, ImageView backUpView,
			GifImageView gifImageView) {
		isStop = true;
	}

	@Override
	public void onState(boolean isStay) {
		// Each call restarts the timer, marks the audio stopped and resets the shared animation.
		// The shared player is stopped only when isStay is false; when it is true, isStay keeps a
		// pending load from starting playback.
		DateDiff.setStartTime();
		isStop = true;
		Log.e("test", "当前页:" + mPostion);
		reduction();
		setStay(isStay);
		if (!isStay) {
			MediaPlayerUtil.stop();
		}

	}

	@Override
	public int onPosition() {
		return mPostion;
	}

	@Override
	public List<UploadHomeworkBean> onSubmmit() {
		// The same list object is cleared, refilled and returned on every call, so a caller that
		// keeps an earlier result will see it change.
		this.uploadHomeworkBeans.clear();
		if (uploadHomeworkBean != null) {
			this.uploadHomeworkBeans.add(uploadHomeworkBean);
		}
		if (bigQueuploadHomeworkBeans.size() != 0) {
			this.uploadHomeworkBeans.addAll(bigQueuploadHomeworkBeans);
		}
		return uploadHomeworkBeans;
	}

	@Override
	public void onDestrory() {
		
	}

	@Override
	public void onBack() {
		
	}

	@Override
	public void handleMessage(Message msg) {
		// Only the load-success code from playVoice is acted on; any other message is ignored.
		if (msg.what == 17895720) {
			playAudio();
		}
	}

	private void playAudio() {

		// Both checks are needed because the load completes later: a stop tap or a page change in
		// between leaves isStop true, or isStay set, and the audio is not played.
		if (!isStop&&!isStay()) {
			Log.e("test","isStop:"+isStop);
			Log.e("test","isStay:"+isStay());
			QuestionUtil.selectMediaSource(getContext(), mQuestion.getUnitID(),
					mQuestion.getMp3Url());
			// These listeners are set on the shared player instance and replace any set by another
			// holder; onPrepared starts the animation and the audio together.
			MediaPlayerUtil.getInstance().setOnPreparedListener(
					new MediaPlayer.OnPreparedListener() {

						@Override
						public void onPrepared(MediaPlayer mp) {
							isStop = false;
							FrameView.start();
							mp.start();
						}
					});

			MediaPlayerUtil.getInstance().setOnErrorListener(
					new MediaPlayer.OnErrorListener() {

						@Override
						public boolean onError(MediaPlayer mp, int what,
								int extra) {

							// If a local copy exists at the path built from the unit and URL, it
							// is deleted, its download record's tag is set to 0, and the source is
							// selected again for a retry. Otherwise playback stops, a toast is
							// shown, and the error listener is cleared so a later error is not
							// retried.
							isStop = true;
							String path = QuestionUtil.cutUrlString(
									mQuestion.getUnitID(), mQuestion.getMp3Url());
							File file = new File(path);

							if (file.exists()) {
								file.delete();

								DeloadInfo deloadInfo = DataBaseUtil
										.findFiristDeloaInfo(getContext(), path);
								deloadInfo.setTag(0);
								DataBaseUtil.updateDeloadInfo(getContext(),
										deloadInfo);
								QuestionUtil.selectMediaSource(getContext(),
										mQuestion.getUnitID(),
										mQuestion.getMp3Url());
							} else {
								mp.stop();
								FrameView.stop();
								ToastUtil.ToastString(getContext(), "播放音频URL出错");
								MediaPlayerUtil.getInstance().setOnErrorListener(
										null);
								getPlayVoice().setBackgroundResource(
										R.drawable.voice_img3);
							}
							// Returning false makes MediaPlayer call the completion listener as
							// well.
							return false;

						}
					});

			MediaPlayerUtil.getInstance().setOnCompletionListener(
					new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							// Resets the bound animation view, restores the button's still image
							// and marks the audio stopped, so the next tap plays again.
							FrameView.stop();
							getPlayVoice().setBackgroundResource(
									R.drawable.voice_img3);
							isStop = true;
						}
					});
		}
	}

}
