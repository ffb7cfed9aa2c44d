/*
 * Holds one question page of an assignment pager. The owning screen hands in the result views, the
 * voice button and the question image through setters, and this object handles taps, plays the
 * question's audio and returns its stored answers for submission. The constructor registers the
 * holder with the activity for its page position and resets the page timer. Audio takes two steps:
 * playVoice asks MediaPlayerUtil to fetch the clip, the success callback posts a message to
 * myHandler, and handleMessage calls playAudio, which attaches prepare, error and completion
 * listeners to the shared player. The isStop and isStay flags are shared by these callbacks and
 * decide whether playback may start.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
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
import com.zalrino.sunnytask.widgets.FrameView;
import com.zalrino.sunnytask.widgets.MyHandler;
import com.sz.syslearning.R;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class Assign53KeKeLianQuesBaseHolder implements View.OnClickListener, OnViewPagerListioner, MyHandlerCallBack, OnPublicBackResultListioner {
    /**
     * 上下文对象
     */
    protected Context context;

    private String mImgUrl;
    private String mVoiceUrl;
    private ImageView backImg;

    /**
     * True while no audio is playing for this page. The voice button toggles on it, and the
     * load-failure, error and completion callbacks set it back to true.
     */
    public boolean isStop = true;
    /**
     * Gets the message posted after the audio loads, so playback is set up through handleMessage
     * and not inside the download callback.
     */
    MyHandler myHandler = new MyHandler(this);
    /**
     * 题对象
     */
    public Question mQuestion;
    /**
     * Page index in the pager. It is passed to the activity at construction and returned by
     * onPosition.
     */
    public int mPostion;


    private RelativeLayout result;
    private TextView score;
    private ImageView rightJudge;
    private ImageView evaluate;

    private ImageView mQuestionImg;
    private ImageView playVoice;

    public List<HomeworkEntity> localHomeworkBeanList = new ArrayList<HomeworkEntity>();
    public List<ReadRecord> readRecordList = new ArrayList<ReadRecord>();
    /**
     * Holds this page's single answer. onSubmmit puts it first in the submitted list when it is
     * not null.
     */
    public HomeworkEntity localHomeworkBean;
    public UploadHomeworkBean uploadHomeworkBean;
    /**
     * Reused output list. onSubmmit clears and refills it on each call, so a list returned earlier
     * changes as well.
     */
    public List<UploadHomeworkBean> uploadHomeworkBeans = new ArrayList<UploadHomeworkBean>();
    /**
     * Answers for a big question. onSubmmit appends them after the single answer.
     */
    public List<UploadHomeworkBean> bigQueuploadHomeworkBeans = new ArrayList<UploadHomeworkBean>();
    private String type;
    private View container;
    /**
     * Set through onState. playAudio only sets up playback while it is false, and onState(false)
     * also stops the shared player.
     */
    private boolean isStay = false;
    private OnPublicBackResultListioner mOnPublicBackResultListioner;

    Activity mActivity;

    LayoutInflater inflater;
    /**
     * The activity builds the inflater and is cast to MainActionListioner here. On image taps it
     * is cast to Assign53TaskDetailActivity, so it must be of both types for those paths.
     */
    public Assign53KeKeLianQuesBaseHolder(Context context, Question tempQuestion, int nuber,
                                          Activity mActivity) {
        setContext(context);
        this.mQuestion = tempQuestion;
        this.mPostion = nuber;
        this.mActivity = mActivity;

        setType(tempQuestion.getQuestionModel());
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContext(context);
        ((MainActionListioner) mActivity).setmViewPagerListioner(this, this.mPostion);
        //设置当前页的额起始时间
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

    /**
     * 图片
     *
     * @param mQuestionImg
     */
    public void setQuestionImg(ImageView mQuestionImg) {
        // Also makes this holder the image's click listener, so taps reach onClick. A null view
        // throws NullPointerException.
        this.mQuestionImg = mQuestionImg;
        this.mQuestionImg.setOnClickListener(this);
    }

    /**
     * 图片
     */
    public ImageView setQuestionImg() {
        // Returns the image stored by the one-argument overload.
        return mQuestionImg;
    }


    /**
     * 播放语音
     */
    public ImageView getPlayVoice() {
        return playVoice;
    }

    public void setPlayVoice(ImageView playVoice) {
        // Registers this holder as the click listener. The same view is bound to FrameView for
        // animation, and its background goes back to the idle icon when playback ends or fails.
        this.playVoice = playVoice;
        this.playVoice.setOnClickListener(this);
    }

    public void setVoiceUrl(String mVoiceUrl) {
        this.mVoiceUrl = mVoiceUrl;
    }

    public String getVoiceUrl() {
        return mVoiceUrl;
    }

    public void setImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void ResultVisible() {
        // Needs setResult to have been called first, or this throws NullPointerException.
        result.setVisibility(View.VISIBLE);
    }

    public void ResultGone() {
        // INVISIBLE keeps the result area's space in the layout, where GONE would release it.
        result.setVisibility(View.INVISIBLE);
    }

    public OnPublicBackResultListioner getmOnPublicBackResultListioner() {
        return mOnPublicBackResultListioner;
    }

    public void setmOnPublicBackResultListioner(OnPublicBackResultListioner mOnPublicBackResultListioner) {
        this.mOnPublicBackResultListioner = mOnPublicBackResultListioner;
    }

    /**
     * 设置解析
     *
     * @param scoreStr 解析
     * @param bool     对错
     */
    public void setScoreTextivewContent(String scoreStr, boolean bool) {
        // Needs score and evaluate set first. When bool is true the smile background is used,
        // otherwise the cry background.
        score.setText(scoreStr);
        if (bool) {
            evaluate.setBackgroundResource(R.drawable.exercise_result_smile);
        } else {
            evaluate.setBackgroundResource(R.drawable.exercise_result_cry);
        }
    }

    /**
     * 进行对应的逻辑操作
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The voice button toggles. When stopped, playback starts. Otherwise both the player and
        // the frame animation stop and the flag is reset.
        if (id == R.id.imageButton_voice) {
            if (isStop) {
                playVoice();
            } else if (!isStop) {
                MediaPlayerUtil.stop();
                FrameView.stop();
                isStop = true;
            }
        } else if (id == R.id.imageView_pic) {
            // The URL set on the holder is used first. When it is empty, the question's own image
            // URL is shown instead. Both paths need a non-null activity.
            if (!StringUtils.isEmpty(getImgUrl()) && mActivity != null) {
                StringUtils.addImageFragment(mQuestion.getUnitID(), getImgUrl(),
                        (Assign53TaskDetailActivity) mActivity);
            } else {
                if (mActivity != null) {
                    StringUtils.addImageFragment(mQuestion.getUnitID(), mQuestion.getImgUrl(),
                            (Assign53TaskDetailActivity) mActivity);
                }
            }
        }
    }

    /**
     * 播放音频
     */
    private void playVoice() {
        // Marked as playing before the download starts, so a second tap while loading takes the
        // stop branch.
        isStop = false;
        FrameView.getInstance2(getPlayVoice());
        MediaPlayerUtil.doalAudioFormIntenet2(getContext(), mQuestion.getUnitID(), mQuestion.getMp3Url(),
                new LoadCallBack<Boolean>() {
                    @Override
                    public void onSuccess(int msgType) {
                        // Hands off to handleMessage, which calls playAudio once the clip is
                        // available.
                        myHandler.sendEmptyMessage(17895720);
                    }

                    @Override
                    public void onFailure(int msgType) {
                        // Resets the flag so the next tap tries to load again.
                        isStop = true;
                    }

                    @Override
                    public void onLoading(long count, long current, boolean success, int msgType) {

                    }
                });

    }

    /***
     * @describe:将图片还原成gif图片
     */
    protected void reduction() {
        FrameView.stop();
    }

    //获取内容的HTML
    protected String getHtmlData(String bodyHTML) {
        // Only bodies that contain a <py> tag get the viewport, the image-scaling style and the
        // pinyin font. Each <py>…</py> pair becomes a font element using that font. For example,
        // 'a<py>b</py>' becomes head + 'a<font style="font-family:MyFont">b</font>' +
        // '</body></html>'. A null body throws NullPointerException.
        if (bodyHTML.indexOf("<py>") != -1) {
            //自动适应手机屏幕大小
            String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"> <style type=\"text/css\">img{max-width: 100%; width:auto; height:auto;}@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/guojipinying.TTF\")}</style></head><body style=\"word-wrap:break-word; font-family:Arial\">";//使用自定义字体覆盖网页的字体
            bodyHTML = bodyHTML.replaceAll("<py>", "<font style=\"font-family:MyFont\">").replaceAll("</py>", "</font>");//拼音装换
            //拼接html
            return head + bodyHTML + "</body></html>";
        }
        // Without pinyin the body is wrapped with only the word-wrap and Arial styles.
        return "<html><body style=\"word-wrap:break-word; font-family:Arial\">" + bodyHTML + "</body></html>";
    }

    /**
     * 描述：触屏切换时的回调
     */
    @Override
    public void onPageChange() {
        //设置当前页的额起始时间
        DateDiff.setStartTime();
    }

    /**
     * Resets the page timer and records the flag. When the flag is false it also stops the shared
     * player.
     */
    @Override
    public void onState(boolean isStay) {
        //设置当前页的额起始时间
        DateDiff.setStartTime();
        setStay(isStay);
        if (!isStay) {
            MediaPlayerUtil.stop();
        }
    }


    /**
     * onBack, onControl, onDestrory, onPlayBack and onRecord have empty bodies in this holder.
     */
    @Override
    public void onBack() {


    }


    @Override
    public void onControl(ImageView imageButton_listen_record, ImageView imageView_luyin, GifImageView imageView_luyin_gif) {
    }

    @Override
    public void onDestrory() {

    }

    @Override
    public boolean onResult() {
        // Always reports false.
        return false;
    }

    @Override
    public int onPosition() {
        return mPostion;
    }

    @Override
    public void onPlayBack(ImageView imagebutton) {

    }

    @Override
    public void onRecord(ImageView imageButton_luyin) {


    }

    /**
     * 描述：返回待提交的作答结果
     */
    @Override
    public List<UploadHomeworkBean> onSubmmit() {
        // Rebuilds the list on each call: the single answer first if present, then every
        // big-question answer. With neither, the list is empty. For example, one single answer
        // plus two big-question entries gives a list of three.
        uploadHomeworkBeans.clear();
        if (uploadHomeworkBean != null)
            uploadHomeworkBeans.add(uploadHomeworkBean);
        if (bigQueuploadHomeworkBeans.size() != 0)
            uploadHomeworkBeans.addAll(bigQueuploadHomeworkBeans);
        return uploadHomeworkBeans;
    }

    @Override
    public void handleMessage(android.os.Message message) {
        // Only the code sent from the load-success callback triggers playback. Other messages are
        // ignored.
        if (message.what == 17895720) {
            // 播放音频文件
            playAudio();
        }
    }

    /**
     * 描述：播放音频文件
     */
    private void playAudio() {
        // Checked again after the download, because the user may have stopped playback, or the
        // page state may have changed, while loading.
        if (!isStop && !isStay()) {
            Log.e("test", "isStop:" + isStop);
            Log.e("test", "isStay:" + isStay());
            QuestionUtil.selectMediaSource(getContext(), mQuestion.getUnitID(),
                    mQuestion.getMp3Url());
            // The clip starts only from this prepared listener, which starts the button animation
            // and the player together.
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
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // If a cached file exists at the derived path, it is deleted, its
                            // download record's tag is set to 0 and saved, and the source is
                            // selected again. Otherwise playback stops, a toast is shown, this
                            // error listener is removed and the idle icon is restored.
                            isStop = true;
                            String loadPath = QuestionUtil.cutUrlString(mQuestion.getUnitID(), mQuestion.getMp3Url());
                            File file = new File(loadPath);
                            if (file.exists()) {
                                // 删除损坏的本地缓存，重新加载音频
                                file.delete();
                                DeloadInfo deloadInfo = DataBaseUtil.findFiristDeloaInfo(getContext(), loadPath);
                                deloadInfo.setTag(0);
                                DataBaseUtil.updateDeloadInfo(getContext(), deloadInfo);
                                QuestionUtil.selectMediaSource(getContext(), mQuestion.getUnitID(),
                                        mQuestion.getMp3Url());
                            } else {
                                mp.stop();
                                FrameView.stop();
                                ToastUtil.ToastString(getContext(), "播放音频URL出错");
                                MediaPlayerUtil.getInstance().setOnErrorListener(null);
                                getPlayVoice().setBackgroundResource(R.drawable.voice_img3);
                            }
                            // Returning false makes MediaPlayer call the completion listener
                            // below, which resets the icon and the flag.
                            return false;
                        }
                    });
            MediaPlayerUtil.getInstance().setOnCompletionListener(
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Stops the animation, restores the idle icon and marks the page
                            // stopped, so the next tap plays again.
                            FrameView.stop();
                            getPlayVoice().setBackgroundResource(R.drawable.voice_img3);
                            isStop = true;
                        }
                    });
        }
    }


    /**
     * Pairs an isAnswer value with a selectAnswer value. As a non-static inner class, each
     * instance keeps a reference to its enclosing holder.
     */
    public class selectAnswer {

        int isAnswer;
        int selectAnswer;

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
            return "selectAnswer [isAnswer=" + isAnswer + ", selectAnswer=" + selectAnswer + "]";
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
}
