/*
 * Drives the bottom control panel of the point-reading screen: four mode buttons, a play button, a
 * speed slider, a translation switch and a bottle button that slides the panel up or down. Clicks
 * are turned into calls on PointreadManager's shared config (mode, speed, read-again range) and on
 * the PointreadView. The constructor also casts that view to PointreadMainActivity, so the view
 * passed in must be that activity. Construction finds every view, hides the panel below the
 * screen, applies the stored config and starts a self-repeating five-second bob animation on the
 * play and bottle buttons. openWaveView and closeWaveView show and hide the panel as a pair. Every
 * path through a mode-button click ends in closeWaveView, which may show the read-again prompt
 * once its slide finishes.
 */
package com.zalrino.synstudy.english.function.pointread.logic;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadModeConfig;
import com.zalrino.synstudy.english.function.pointread.ui.PointreadMainActivity;
import com.zalrino.synstudy.english.function.pointread.ui.PointreadView;
import com.cylafen.kinsun.ui.core.util.Statistics;

import xl.kings.gif.ExtGifImageView;

public class PointreadModes {

    private int width = 0;
    private int height = 0;

    // 伴读动画
    private ImageView img_pz;
    /**
     * Bottle icons indexed by mode number. Index 0 is the icon for no mode, and indices 1 to 4
     * match the modes set by the four buttons, so a click on the third button ends by showing
     * img_PZ[3].
     */
    private Integer[] img_PZ = {R.drawable.pointread_defalt_pingzi,
            R.drawable.pointread_danju_pz,
            R.drawable.pointread_danyuan_pz,
            R.drawable.pointread_fd_pz,
            R.drawable.pointread_zc_pz};
    /**
     * Images for the sliding indicator, indexed by mode minus one, so mode 2 shows cont_img[1].
     */
    private Integer[] cont_img = {R.drawable.pointread_img_dan_press,
            R.drawable.pointread_img_danyuan_prass,
            R.drawable.pointread_img_again_prass,
            R.drawable.pointread_img_lx_prass};
    private ImageView img_dj;
    private ImageView img_dy;
    private ImageView img_fd;
    private ImageView img_zc;
    private ImageView img_yun;

    private ImageView img_yd;
    private ImageView play;
    private ToggleButton toggleButton;
    private View view_bg;
    private TextView fanyi;
    private SeekBar seekBar;

    // 各个控件布局
    private PercentRelativeLayout body_layout;
    private PercentRelativeLayout layout_sudu;
    private PercentRelativeLayout layout_fanyi;
    private PercentRelativeLayout layout_h;

    private Activity context;

    private PercentRelativeLayout fd_notic_layout;
    private TextView tv_notic;
    private Button btn_notic;
    private View view_layout;
    private Button view_list;
    private Button view_list1;

    private PointreadView pointreadView;
    private View rootView;

    public PointreadModes(PointreadView pointreadView, View rootView) {
        this.pointreadView = pointreadView;
        this.context = (PointreadMainActivity) pointreadView;
        this.rootView = rootView;
        // initWidget reads context and rootView, so it must run after both fields are assigned.
        initWidget();
    }

    public ImageView getPlay() {
        return play;
    }

    public TextView getTv_notic() {
        return tv_notic;
    }

    public void setVisiable(int v) {
        rootView.setVisibility(v);
    }

    /**
     * The four mode buttons in mode order. Slot i holds the button for mode i + 1, and both
     * initControler and upDateImgBG rely on this order.
     */
    private ImageView[] imgViewContor = new ImageView[4];
    /**
     * Mode number of the previously clicked mode button, 0 before any click. The click handlers
     * set it only after AnimatImgYD returns, so inside that method it still holds the earlier
     * click.
     */
    private int lastIndex = 0;

    // 这个动画的作用是改Y轴气泡和播放按钮的动画,进入该界面时执行一次，之后交替执行两个动画
    private int AnimationIndex = 0;

    public ToggleButton getToggleButton() {
        return toggleButton;
    }

    private void initWidget() {

        // Screen size in pixels. The width sizes the cloud and the initial hidden offset of the
        // panel.
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

        // 控件初始化
        // 播放按钮初始化
        play = (ImageView) rootView.findViewById(R.id.img_px);
        play.setTag(false);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                setPlayOnClickEvent();
            }
        });
        seekBar = (SeekBar) rootView.findViewById(R.id.sb_detail_play_progress);
        tv1 = (TextView) rootView.findViewById(R.id.tv_1);
        tv2 = (TextView) rootView.findViewById(R.id.tv_2);
        tv3 = (TextView) rootView.findViewById(R.id.tv_3);
        img_dj = (ImageView) rootView.findViewById(R.id.imgview_dj);
        img_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Statistics.onEvent(context,"stu_ebook_sentence");
                AnimatImgYD(v, 1);
                lastIndex = 1;
            }
        });
        imgViewContor[0] = img_dj;
        img_dy = (ImageView) rootView.findViewById(R.id.imgview_dy);
        img_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Statistics.onEvent(context,"stu_ebook_unit");
                AnimatImgYD(v, 2);
                lastIndex = 2;
            }
        });
        imgViewContor[1] = img_dy;
        img_fd = (ImageView) rootView.findViewById(R.id.imgview_fd);
        img_fd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Statistics.onEvent(context,"stu_ebook_readAgain");
                AnimatImgYD(v, 3);
                lastIndex = 3;
            }
        });
        imgViewContor[2] = img_fd;
        img_zc = (ImageView) rootView.findViewById(R.id.imgview_zc);
        img_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Statistics.onEvent(context,"stu_ebook_volume");
                AnimatImgYD(v, 4);
                lastIndex = 4;
            }
        });

        imgViewContor[3] = img_zc;
        // S调速控件初始化-----------------------------------------
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            private float s;
            private int progress;

            // On release the slider snaps to one of three positions and sets the matching playback
            // speed. Progress 0 to 8 gives speed 0.8 at position 0, 9 to 18 gives 1.0 at 15, and
            // anything higher gives 1.2 at 30. Releasing at 12, for example, snaps to 15 and sets
            // speed 1.0. initControler applies the reverse mapping.
            public void onStopTrackingTouch(SeekBar seekBar) {
                progress = seekBar.getProgress();
                if (progress <= 8) {
                    s = 0.8f;
                    progress = 0;
                } else if (progress > 8 && progress <= 18) {
                    s = 1.0f;
                    progress = 15;
                } else {
                    s = 1.2f;
                    progress = 30;
                }
                seekBar.setProgress(progress);
                PointreadManager.getInstance(context).setSpeed(s);
                Statistics.onEvent(context,"stu_ebook_chooceSpeed");
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });
        // E调速控件初始化-----------------------------------------

        // S云朵控件初始化----------------------------------------
        img_yun = (ImageView) rootView.findViewById(R.id.img_yun);
        // Keeps the cloud at a 750:322 width-to-height ratio using integer division; a
        // 1080-pixel-wide screen gives 1080 * 322 / 750 = 463.
        int HeightYun = (width * 322) / 750;
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, HeightYun);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        img_yun.setLayoutParams(params1);
        // E云朵控件初始化----------------------------------------

        // T翻译控件初始化
        fanyi = (TextView) rootView.findViewById(R.id.tv_fanyi);
        // T翻译控件初始化

        // 调用系统方法设置开关的状态switch
        toggleButton = (ToggleButton) rootView.findViewById(R.id.mTogBtn);
        // Every change of the switch is forwarded to the PointreadView and logged, including the
        // setChecked(true) that initControler makes when translation is stored as on.
        toggleButton
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        pointreadView.translateOnCheckedChanged(isChecked);
                        Statistics.onEvent(context,"stu_ebook_translate");
                    }
                });
        view_bg = rootView.findViewById(R.id.view_bg);
        // Tapping the dimmed background acts like tapping a selected bottle: it clears the
        // bottle's selected state and hides the panel.
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_pz.setSelected(false);
                closeWaveView();
            }
        });
        // E半透明背景控件初始化-------------------------------------
        body_layout = (PercentRelativeLayout) rootView.findViewById(R.id.body_layout);
        layout_sudu = (PercentRelativeLayout) rootView.findViewById(R.id.layout_sudu);
        layout_fanyi = (PercentRelativeLayout) rootView.findViewById(R.id.layout_fanyi);
        layout_h = (PercentRelativeLayout) rootView.findViewById(R.id.layout_h);
        img_yd = (ImageView) rootView.findViewById(R.id.img_yd);

        // 提示翻度的文字
        fd_notic_layout = (PercentRelativeLayout) rootView.findViewById(R.id.fd_notic_layout);
        tv_notic = (TextView) rootView.findViewById(R.id.tv_notic);

        // 点击波浪线弹出波浪
        img_pz = (ImageView) rootView.findViewById(R.id.img_pz);
        img_pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottle's selected state records whether the panel is open, so each tap flips
                // that state and opens or closes the panel to match.
                if (!v.isSelected()) {
                    v.setSelected(true);
                    openWaveView();
                } else {
                    v.setSelected(false);
                    closeWaveView();
                }
            }
        });

        // 波浪动画初始化
        // S波浪动画
        gifView_after = (ExtGifImageView) rootView.findViewById(R.id.gif_after);
        gifView_after.setGif(R.drawable.pointread_boliang1_after);
        gifView_before = (ExtGifImageView) rootView.findViewById(R.id.gif_before);
        gifView_before.setGif(R.drawable.pointread_boliang1_before);

        // Pushes the panel down by 97.6% of the screen width and makes the cloud transparent,
        // using 1 ms animations so the panel starts hidden. On a 1080-pixel-wide screen the offset
        // is 1054.
        int Y_P = (int) (width * 0.976);
        ObjectAnimator.ofFloat(img_yun, "alpha", 0).setDuration(1).start();
        ObjectAnimator.ofFloat(body_layout, "TranslationY", 0, Y_P).setDuration(1).start();
        view_bg.setVisibility(View.GONE);
        // 读取配置文件修改控件样式
        initControler();
        // 控制播放按钮位移的动画，每五秒执行一次
        AnimationControal(play, 20, 0.8f);

    }

    /**
     * 点击播放按钮事件
     */
    private void setPlayOnClickEvent() {
        PointreadModeConfig config = PointreadManager.getInstance(context)
                .getConfig();
        // With a mode set, the play button's selected state means playing. Selecting it starts
        // playModes(false) and closes an open panel, and deselecting it stops playback. With no
        // mode, the button leaves its own state unchanged and toggles the panel the way the bottle
        // does.
        if (!play.isSelected()) {
            if (config.getMode() != PointreadManager.MODE_NONE) {
                play.setSelected(true);
                pointreadView.playModes(false);
                if (img_pz.isSelected()) {
                    img_pz.setSelected(false);
                    closeWaveView();
                }
            } else if (img_pz.isSelected()) {
                img_pz.setSelected(false);
                closeWaveView();
            } else {
                img_pz.setSelected(true);
                openWaveView();
            }
        } else {
            if (config.getMode() != PointreadManager.MODE_NONE) {
                play.setSelected(false);
                pointreadView.stopCurrent();
            } else if (img_pz.isSelected()) {
                img_pz.setSelected(false);
                closeWaveView();
            } else {
                img_pz.setSelected(true);
                openWaveView();
            }
        }
    }

    /**
     * Holds the slide-down animation from the latest closeWaveView call. openWaveView declares a
     * local variable with the same name, so only closeWaveView assigns this field.
     */
    private ObjectAnimator anim2;

    // S打开波浪
    private void openWaveView() {
        Statistics.onEvent(context,"stu_ebook_bottleOrCrab");
        // Opening the panel stops playback, clears the play button and hides the read-again prompt
        // that closeWaveView may have shown.
        play.setSelected(false);
        pointreadView.stopCurrent();
        fd_notic_layout.setVisibility(View.INVISIBLE);
        // Animating to translationY 0 brings the panel back from its hidden offset.
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(body_layout, "TranslationY", 0);

        ObjectAnimator.ofFloat(img_yun, "alpha", 1).setDuration(500).start();
        ObjectAnimator.ofFloat(view_bg, "alpha", 1).setDuration(500).start();
        // The background has to be made visible here because closeWaveView sets it GONE when its
        // slide ends.
        view_bg.setVisibility(View.VISIBLE);
        anim2.setDuration(500).start();

        // Shakes the speed row with offsets that shrink from 35 to 25 to 15 pixels, each returning
        // to 0. The translation row repeats the pattern over 800 ms instead of 1000, so the two
        // rows finish at different times.
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(layout_sudu, "translationY", -35, 0, 35, 0, -25, 0, 25, 0, -15, 0, 15, 0);
        anim3.setDuration(1000);
        anim3.start();
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(layout_fanyi, "translationY", -35, 0, 35, 0, -25, 0, 25, 0, -15, 0, 15, 0);
        anim4.setDuration(800);
        anim4.start();
    }// E打开波浪

    private void closeWaveView() {
        Statistics.onEvent(context,"stu_ebook_bottleOrCrab");
        // Hides the panel by three quarters of its own measured height, whereas initWidget uses an
        // offset based on screen width.
        int Y_P = (int) (body_layout.getHeight() * 0.75);
        anim2 = ObjectAnimator.ofFloat(body_layout, "TranslationY", Y_P);
        anim2.setDuration(500).start();
        anim2.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 隐藏波浪背景，显示波浪按钮
                view_bg.setVisibility(View.GONE);
                img_pz.setVisibility(View.VISIBLE);
                // 复读模式下提示选择开始句或结束句
                PointreadModeConfig config = PointreadManager.getInstance(
                        context).getConfig();
                // Only in mode 3 does the size of the read-again range choose the prompt. No
                // sentence chosen asks for a start sentence, one asks for an end sentence, and two
                // or more hides the prompt and makes the play button visible again.
                if (config.getMode() == 3
                        && config.getFuDuRange() != null) {
                    if (config.getFuDuRange().size() == 0) {
                        setFuduTips("请选择开始句", View.VISIBLE);
                    } else if (config.getFuDuRange().size() == 1) {
                        setFuduTips("请选择结束句", View.VISIBLE);
                    } else if (config.getFuDuRange().size() >= 2) {
                        setFuduTips(null, View.INVISIBLE);
                    }
                }
                // 波浪背景消失之后，播放和波浪按钮往下滚入
                int H_P = img_pz.getHeight();
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(img_pz, "TranslationY", H_P, 0);
                anim1.setDuration(300).start();
                int H_play = play.getHeight();
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(play, "TranslationY", H_play, 0);
                anim2.setDuration(300).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        // The cloud and background fade out at the same time as the panel slides.
        ObjectAnimator.ofFloat(img_yun, "alpha", 0).setDuration(500).start();
        ObjectAnimator.ofFloat(view_bg, "alpha", 0).setDuration(500).start();
    }// E关闭波浪

    // S工具方法------------------------------------------------------
    public void setFuduTips(String text, int visiableType) {
        // Because of the concatenation, a null text is displayed as the word null. Only an empty
        // string, not null, also selects the play button and starts playModes(true).
        tv_notic.setText("" + text);
        setDFModeHiden(visiableType);
        if ("".equals(text)) {
            play.setSelected(true);
            pointreadView.playModes(true);
        }
    }

    public void setDFModeHiden(int visiableType) {
        // A visible prompt hides the play button, and INVISIBLE or GONE for the prompt makes the
        // play button visible.
        if (visiableType == View.VISIBLE) {
            play.setVisibility(View.INVISIBLE);
        } else {
            play.setVisibility(View.VISIBLE);
        }
        fd_notic_layout.setVisibility(visiableType);
    }

    /**
     * 根据配置文件初始化控件的UI
     */
    private void initControler() {
        PointreadModeConfig config = PointreadManager.getInstance(context)
                .getConfig();
        // Mode must be MODE_NONE or 1 to 4, since any other value indexes imgViewContor[mode - 1]
        // out of range. For MODE_NONE the keep index 5 lies past the array, so all four buttons
        // are deselected.
        int mode = config.getMode();
        if (mode == PointreadManager.MODE_NONE) {
            upDateImgBG(5);
        } else {
            imgViewContor[mode - 1].setSelected(true);
        }
        setPlayBtnState(mode);
        // Speed is compared exactly against the three slider speeds; any other stored value leaves
        // the slider at position 0.
        float speed = config.getSpeed();
        int p = 0;
        if (speed == 0.8f) {
            p = 0;
        } else if (speed == 1.0f) {
            p = 15;
        } else if (speed == 1.2f) {
            p = 30;
        }
        seekBar.setProgress(p);
        // setChecked fires the switch listener only when the state changes, so a stored true also
        // calls translateOnCheckedChanged(true) and logs a translate event.
        if (config.isTranslate()) {
            toggleButton.setChecked(true);
        }
    }

    private void AnimationControal(View play, float PlayY, float PlayAlpha) {
        // 调用制定View动画
        ObjectAnimator objectAnimatorPlay = null;
        ObjectAnimator objectAnimatorPlayImgpz = null;
        ObjectAnimator objectAnimatorgGifView_before = null;
        ObjectAnimator objectAnimatorgGifView_after = null;
        // One leg of the loop: over 5 s the play and bottle buttons move to translationY PlayY
        // while the play button and gifView_before fade to PlayAlpha.
        objectAnimatorPlay = ObjectAnimator.ofFloat(play, "translationY", PlayY);
        objectAnimatorPlayImgpz = ObjectAnimator.ofFloat(img_pz, "translationY", PlayY);
        objectAnimatorgGifView_before = ObjectAnimator.ofFloat(gifView_before, "alpha", PlayAlpha);
        objectAnimatorgGifView_after = ObjectAnimator.ofFloat(play, "alpha", PlayAlpha);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(5000);
        animatorSet.setTarget(play);
        animatorSet.playTogether(objectAnimatorPlay, objectAnimatorPlayImgpz, objectAnimatorgGifView_before,
                objectAnimatorgGifView_after);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 这时候判断一下AnimationIndex值偶数和基数 交替输出
                if (context.isFinishing() || PointreadModes.this.play.getWindowToken() == null) {
                    return;
                }
                // Trace: the first leg, from initWidget, is (20, 0.8). When it ends AnimationIndex
                // is 0, so the next leg is (-20, 1.0). Then index 1 gives (20, 0.8) again, and the
                // pattern repeats.
                if (AnimationIndex % 2 == 0) {
                    AnimationControal(PointreadModes.this.play, -20, 1.0f);
                } else {
                    AnimationControal(PointreadModes.this.play, 20, 0.8f);
                }
                AnimationIndex++;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

    }

    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private ExtGifImageView gifView_after;
    private ExtGifImageView gifView_before;

    public void upDateImgBG(int keep) {
        // Deselects every mode button except the one at index keep. A keep outside 0 to 3, such as
        // the 5 and 6 the callers pass, deselects all four.
        for (int i = 0; i < imgViewContor.length; i++) {
            if (i == keep) {
                continue;
            }
            imgViewContor[i].setSelected(false);
        }
    }

    private void setPlayBtnState(int mode) {
        // Every mode first shows the play button. Mode 3 then hides it, and MODE_NONE gets a
        // different background.
        play.setVisibility(View.VISIBLE);
        if (mode == PointreadManager.MODE_NONE) {
            play.setBackgroundResource(R.drawable.pointread_img_px);
        } else if (3 == mode) {
            play.setBackgroundResource(R.drawable.pointread_bg_btn_diandu_play);
            play.setVisibility(View.INVISIBLE);
        } else {
            play.setBackgroundResource(R.drawable.pointread_bg_btn_diandu_play);
        }
    }

    private void AnimatImgYD(View view, int AnimatType) {
        // Handles a mode-button click by sliding the indicator img_yd onto the clicked button and
        // committing the mode when the slide ends. First it deselects the bottle, clears the
        // read-again range and resets the page, so even a click that cancels the mode drops a
        // pending range.
        img_pz.setSelected(false);
        PointreadManager.getInstance(context).clearFuDuPosition();
        pointreadView.resetPage();
        // Both screen positions are read so the slide can start beside the indicator and end at
        // the clicked button.
        int[] ll = new int[2];
        img_yd.getLocationOnScreen(ll);
        // 源
        int[] locationView = new int[2];
        view.getLocationOnScreen(locationView);
        // 初始化动画
        AnimatorSet objectAnimator = new AnimatorSet();
        ObjectAnimator objectAnimatorY = null;
        ObjectAnimator objectAnimatorX = null;
        img_yd.setImageResource(cont_img[AnimatType - 1]);
        img_yd.setVisibility(View.VISIBLE);
        int currentMode = PointreadManager.getInstance(context).getConfig().getMode();
        // Equal screen y means the clicked button shares the indicator's row, so only a horizontal
        // slide is needed.
        if (locationView[1] == ll[1]) {
            // 同一个坐标系
            if (AnimatType == currentMode) {
                // 再次点击当前模式则取消该模式
                img_yd.setVisibility(View.GONE);
                // Cancelling skips the slide entirely and closes the panel at once.
                updateMode(view, AnimatType);
                closeWaveView();
                return;
            }

            // With no mode set, clicking the same button as last time commits that mode at once
            // without sliding, using the same steps as the slide's end listener.
            if (currentMode == PointreadManager.MODE_NONE && AnimatType == lastIndex) {
                img_yd.setVisibility(View.GONE);
                view.setSelected(true);
                PointreadManager.getInstance(context).setMode(AnimatType);
                setPlayBtnState(AnimatType);
                img_pz.setImageResource(img_PZ[AnimatType]);
                closeWaveView();
                return;
            }

            // The indicator enters from one indicator width to the left when the clicked mode is
            // lower than the current mode, or lower than the last click when no mode is set. It
            // enters from the right when the clicked mode is higher. For example, with current
            // mode 3, a click on mode 1 slides in from the left.
            if ((currentMode == PointreadManager.MODE_NONE && AnimatType < lastIndex)
                    || (AnimatType < currentMode)) {
                objectAnimatorX = ObjectAnimator.ofFloat(img_yd, "translationX",
                        ll[0] - img_yd.getWidth(), locationView[0]);
            } else if ((currentMode == PointreadManager.MODE_NONE && AnimatType > lastIndex)
                    || (AnimatType > currentMode)) {
                objectAnimatorX = ObjectAnimator.ofFloat(img_yd, "translationX",
                        ll[0] + img_yd.getWidth(), locationView[0]);
            }

        } else {
            // In a different row the indicator also moves vertically by the difference between the
            // two y positions, and it always enters from the left.
            objectAnimatorY = ObjectAnimator.ofFloat(img_yd, "translationY",
                    locationView[1] - ll[1]);
            objectAnimatorX = ObjectAnimator.ofFloat(img_yd, "translationX",
                    ll[0] - img_yd.getWidth(), locationView[0]);
        }
        // Keep index 6 lies past the array, so all four buttons are deselected while the indicator
        // moves.
        upDateImgBG(6);
        objectAnimator.setDuration(500);
        objectAnimator.setTarget(img_yd);
        // objectAnimatorY is set only on the different-row path.
        if (objectAnimatorY == null) {
            objectAnimator.playTogether(objectAnimatorX);
        } else {
            objectAnimator.playTogether(objectAnimatorX, objectAnimatorY);
        }
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                view.setSelected(true);
                // The mode is saved only after the slide ends, so until then PointreadManager
                // still holds the previous mode.
                PointreadManager.getInstance(context).setMode(AnimatType);
                setPlayBtnState(AnimatType);
                img_pz.setImageResource(img_PZ[AnimatType]);
                closeWaveView();
                img_yd.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });
    }

    private void updateMode(View view, int AnimatType) {
        // Cancels the active mode. It stops playback and clears all four buttons: upDateImgBG
        // keeps the clicked one, then the next line deselects it too. It then stores MODE_NONE and
        // restores the default bottle icon img_PZ[0].
        play.setSelected(false);
        pointreadView.stopCurrent();
        upDateImgBG(AnimatType - 1);
        view.setSelected(false);
        PointreadManager.getInstance(context).setMode(PointreadManager.MODE_NONE);
        setPlayBtnState(0);
        img_pz.setImageResource(img_PZ[0]);
    }
}
