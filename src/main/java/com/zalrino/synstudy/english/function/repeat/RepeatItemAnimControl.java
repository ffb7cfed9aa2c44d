/*
 * Drives the animated scene of the practice screen: four endlessly sliding wave images and a left,
 * centre and right drawee that show a crab and a fish. A float score is turned by
 * RepeatItemUtil.getFishStyleFromScore into a style from 1 to 5; styles 1 and 2 swap the side
 * images and play a sound at once, while 3 to 5 set fixed side images and, after a 400 ms timer,
 * play a sound and slide in a centre image chosen by score. The static variants show the same
 * outcomes with no sound or delay, and initStaticStateNormal puts the idle crab and fish back.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.util.RepeatItemUtil;
import com.zalrino.synstudy.english.function.repeat.util.TimerCompleteObserver;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Title： 跟读得分动画效果控制类<br/>
 */
public class RepeatItemAnimControl {
    /**
     * The application context is stored rather than the caller's and is used for every sound
     * effect played here.
     */
    private Context context;

    RepeatItemAnimControl(Context context) {
        this.context = context.getApplicationContext();
    }

    //控制水波纹的平移动画，只启动一次
    private boolean isFirst = true;

    /**
     * Expects at least four views, in the order top1, top2, bottom1, bottom2; any exception is
     * caught and printed. isFirst flips only after all four animators have started, so later calls
     * do nothing.
     */
    void initializeWaveAnimation(View... view) {
        try {
            if (isFirst) {
                waveAnimationSetTranslationX(view[0], true);
                waveAnimationSetTranslationX(view[1], false);
                waveAnimationSetTranslationX(view[2], false);
                waveAnimationSetTranslationX(view[3], true);
                isFirst = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置图片右移
    private void waveAnimationSetTranslationX(View view, boolean isFirstToLast) {
        // Width is read when the animator is created: with width 300, true slides 0 to 300 and
        // false slides -300 to 1, each taking 20 seconds at constant speed and repeating forever.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX",
                isFirstToLast ? 0 : -view.getWidth(),
                isFirstToLast ? view.getWidth() : 1);
        translationX.setDuration(20000);
        translationX.setInterpolator(new LinearInterpolator());
        translationX.setRepeatCount(ValueAnimator.INFINITE);
        translationX.start();
    }

    /**
     * 播放带得分的动画
     */
    public void playAnimationsWithScore(float temp, ExtDraweeView left, ExtDraweeView center, ExtDraweeView right) {
        // Styles outside 1 to 5 match neither branch, so the drawees and sound are left untouched.
        int score = RepeatItemUtil.getFishStyleFromScore(temp, true);
        if (score == 1 || score == 2) {
            playAnimationsWithScore12(score, left, right);
        } else if (score == 3 || score == 4 || score == 5) {
            playAnimationsWithScore345(score, left, center, right);
        }
    }

    //播放得分动画：1、2分
    private void playAnimationsWithScore12(int score, ExtDraweeView left, ExtDraweeView right) {
        // Zero means no drawable chosen; the check below keeps both views unchanged if neither
        // branch matched.
        int paoresLeftId = 0;
        int playresRightId = 0;
        if (1 == score) {
            paoresLeftId = R.drawable.repeat_item_result_1_crab;
            playresRightId = R.drawable.repeat_item_result_1_fish;
            //播放音效
            MediaPlayerUtil.play(context, "function/repeat/soundEffect/fuction_speak_action_sea_xie_1.mp3");
        } else if (2 == score) {
            paoresLeftId = R.drawable.repeat_item_result_2_crab;
            playresRightId = R.drawable.repeat_item_result_2_fish;
            //播放音效
            MediaPlayerUtil.play(context, "function/repeat/soundEffect/fuction_speak_action_sea_xie_2.mp3");
        }
        if (paoresLeftId != 0 && playresRightId != 0) {
            left.setImageRes(Uri.parse("res:///" + paoresLeftId));
            right.setImageRes(Uri.parse("res:///" + playresRightId));
        }
    }

    //播放得分动画：3、4、5分
    private void playAnimationsWithScore345(int temp, ExtDraweeView left, ExtDraweeView center, ExtDraweeView right) {
        //左右两侧图片统一，中间图片按得分切换
        int paoresLeftId, playresCenterId, playresRightId;
        // Left and right always get the same pair of images for styles 3 to 5; only the centre
        // crab and the sound depend on the score.
        String soundEffectFileName = "";

        paoresLeftId = R.drawable.repeat_item_result_morethan_2_carb;
        playresCenterId = 0;
        playresRightId = R.drawable.repeat_item_result_morethan_2_fish;

        //基于得分切换小蟹的动作和语音
        if (3 == temp) {
            playresCenterId = R.drawable.repeat_item_result_3_crab;
            soundEffectFileName = "function/repeat/soundEffect/fuction_speak_action_sea_xie_3.mp3";
        } else if (4 == temp) {
            playresCenterId = R.drawable.repeat_item_result_4_crab;
            soundEffectFileName = "function/repeat/soundEffect/fuction_speak_action_sea_xie_4.mp3";
        } else if (5 == temp) {
            playresCenterId = R.drawable.repeat_item_result_5_crab;
            soundEffectFileName = "function/repeat/soundEffect/fuction_speak_action_sea_xie_5.mp3";
        }


        left.setImageRes(Uri.parse("res:///" + paoresLeftId));
        right.setImageRes(Uri.parse("res:///" + playresRightId));

        //延迟指定毫秒后进行动画
        String finalSoundEffectFileName = soundEffectFileName;
        int finalPlayresCenterId = playresCenterId;
        // The timer runs on the io scheduler and the result is observed on the main thread, so the
        // sound, slide-in and centre image update all happen on the UI thread 400 ms after the
        // side images change.
        Observable.timer(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimerCompleteObserver<Long>() {
                    @Override
                    public void onComplete() {
                        MediaPlayerUtil.play(context, finalSoundEffectFileName);
                        RepeatItemUtil.objectAnimTranslationShow(center);
                        center.setImageRes(Uri.parse("res:///" + finalPlayresCenterId));
                    }
                });
    }

    /**
     * synchronized on this instance so two resets cannot interleave; the centre is hidden only
     * when isToGone is true, then the idle crab and fish slide back in on both sides.
     */
    public synchronized void initStaticStateNormal(boolean isToGone, ExtDraweeView left, ExtDraweeView center, ExtDraweeView right) {
        try {
            if (isToGone) {
                RepeatItemUtil.objectAnimTranslationHide(center);
            }

            left.setImageResource(R.drawable.repeat_item_crab_normal);
            right.setImageResource(R.drawable.repeat_item_fish_normal);
            RepeatItemUtil.objectAnimTranslationShow(left, right);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores an earlier result without sound or delay, using static drawables for the same
     * score-to-style mapping as playAnimationsWithScore.
     */
    public void showStaticExistResult(float temp, ExtDraweeView left, ExtDraweeView center, ExtDraweeView right) {
        //获取得分是哪种状态动画
        int score = RepeatItemUtil.getFishStyleFromScore(temp, true);
        //显示相应动画
        if (score == 1 || score == 2) {
            showStaticExistResult12(score, left, center, right);
        } else if (score == 3 || score == 4 || score == 5) {
            showStaticExistResult345(score, left, center, right);
        }
    }

    /**
     * Styles 1 and 2 hide the centre and show static crab and fish results on the two sides.
     */
    private void showStaticExistResult12(int score, ExtDraweeView left, ExtDraweeView center, ExtDraweeView right) {
        int resLeftId, resRightId;
        resLeftId = resRightId = 0;
        if (score == 1) {
            resLeftId = R.drawable.repeat_item_result_1_crab_static;
            resRightId = R.drawable.repeat_item_result_1_fish_static;
        } else if (score == 2) {
            resLeftId = R.drawable.repeat_item_result_2_crab_static;
            resRightId = R.drawable.repeat_item_result_2_fish_static;
        }
        //隐藏中间图片
        RepeatItemUtil.objectAnimTranslationHide(center);

        //显示左右两侧的静态结果
        left.setImageResource(resLeftId);
        right.setImageResource(resRightId);

        RepeatItemUtil.objectAnimTranslationShow(left, right);
    }

    /**
     * Styles 3 to 5 do the reverse: both sides are hidden and only the centre shows the static
     * crab for that score.
     */
    private void showStaticExistResult345(int score, ExtDraweeView left, ExtDraweeView center, ExtDraweeView right) {
        int  resCenterId = 0;
        if (score == 3) {
            resCenterId = R.drawable.repeat_item_result_3_crab_static;
        } else if (score == 4) {
            resCenterId = R.drawable.repeat_item_result_4_crab_static;
        } else if (score == 5) {
            resCenterId = R.drawable.repeat_item_result_5_crab_static;
        }
        //隐藏左右两侧图片
        RepeatItemUtil.objectAnimTranslationHide(left,right);

        //显示中间的静态结果
        center.setImageResource(resCenterId);

        RepeatItemUtil.objectAnimTranslationShow(center);
    }
}
