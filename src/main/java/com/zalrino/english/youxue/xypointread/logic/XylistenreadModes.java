/*
 * Runs the point-read control panel: a play button, a speed seek bar that snaps to three speeds,
 * three mode images, a translation toggle, and a panel that slides over a dimmed background. Saved
 * settings live in the XypointreadManager config. Every handler writes the mode or speed there,
 * and the views are set from it at start. Widget setup waits for the first layout pass because the
 * closed panel's offset is hideLayout's measured height. Until then the getters return null. Mode
 * values used here are MODE_NONE, 1, 2 and 4 from the images, plus 3, which hides the play button
 * and shows sentence-range tips.
 */
package com.zalrino.english.youxue.xypointread.logic;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.xypointread.XypointreadView;
import com.zalrino.english.youxue.xypointread.entity.XypointreadModeConfig;

public class XylistenreadModes {

    private PercentLinearLayout body_layout;
    /**
     * 播放
     */
    private ImageView play;
    /**
     * 播放速度拖动条
     */
    private SeekBar seekBar;
    /**
     * 播放速度标志
     */
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    /**
     * 点读、跟读、整册图片
     */
    private ImageView img_dj;
    private ImageView img_dy;
    private ImageView img_zc;
    /**
     * 翻译开关
     */
    private ToggleButton toggleButton;

    /**
     * 翻译
     */
    private TextView fanyi;
    private View view_bg;
    /**
     * 播放波形
     */
    private ImageView img_pz;

    private PercentRelativeLayout layout_sudu;
    private PercentRelativeLayout layout_fanyi;
    private PercentRelativeLayout layout_h;
    PercentRelativeLayout topLayout;
    PercentRelativeLayout topLayout2;
    PercentRelativeLayout hideLayout;
    /**
     * 跟读模式转换提示
     */
    private PercentRelativeLayout fd_notic_layout;
    /**
     * 文字小提示
     */
    private TextView tv_notic;

    private TextView pageNum; //页码
    private Button btn_notic;


    private Activity context;
    private View rootView;
    private View view_layout;
    private TextView tv_close;
    private int width = 0;
    private int height = 0;
    private Button view_list, view_list1;

    /**
     * Image set on img_pz each time the mode changes.
     */
    private int img_pz_addr = R.drawable.xypointread_defalt_up;

    private int img_dangye_addr = R.drawable.xypointread_img_dan_press;
    private int img_benke_addr = R.drawable.xypointread_img_danyuan_prass;
    private int img_zhengce_addr = R.drawable.xypointread_img_lx_prass;
    private XypointreadView pointreadView;
    /**
     * Index of the mode image tapped last (1, 2 or 4). AnimatImgYD reads it before the click
     * handler updates it.
     */
    private int lastIndex = 0;
    private int AnimationIndex = 0;

    public XylistenreadModes(XypointreadView pXypointreadView, View targetView) {
        pointreadView = pXypointreadView;
        context = pXypointreadView.getRootActivity();
        rootView = targetView;

        topLayout = (PercentRelativeLayout) rootView.findViewById(R.id.topLayout);
        topLayout2 = (PercentRelativeLayout) rootView.findViewById(R.id.topLayout2);
        hideLayout = (PercentRelativeLayout) rootView.findViewById(R.id.hideLayout);
        pageNum = (TextView) rootView.findViewById(R.id.tv_page_num);
        // initWidget needs measured sizes, so it runs on the first global layout. The listener
        // then removes itself, so setup happens only once.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initWidget();
            }
        });


    }

    public ImageView getPlay() {
        return play;
    }

    public TextView getTv_notic() {
        return tv_notic;
    }

    public void setVisiable(int visiable) {
        rootView.setVisibility(visiable);
    }

    public ToggleButton getToggleButton() {
        return toggleButton;
    }

    private void initWidget() {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

		/* *********播放速度********* */
        play = (ImageView) rootView.findViewById(R.id.img_px);
        // The selected state, not this tag, tracks playback in the code here. Selected means
        // playing.
        play.setTag(false);
        play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setPlayOnClickEvent();
            }
        });

        seekBar = (SeekBar) rootView.findViewById(R.id.sb_detail_play_progress);
        /** 拖动条停止拖动时Speed1为0.8  Speed2 为1.0Speed3为1.2*/

        tv1 = (TextView) rootView.findViewById(R.id.tv_1);
        tv2 = (TextView) rootView.findViewById(R.id.tv_2);
        tv3 = (TextView) rootView.findViewById(R.id.tv_3);


        // 点读
        img_dj = (ImageView) rootView.findViewById(R.id.imgview_dj);
        // Each mode image passes its mode number to AnimatImgYD and is then recorded as the last
        // one tapped.
        img_dj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnimatImgYD(v, 1);
                lastIndex = 1;
            }
        });
        // 跟读
        img_dy = (ImageView) rootView.findViewById(R.id.imgview_dy);
        img_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimatImgYD(v, 2);
                lastIndex = 2;
            }
        });
        // 整册
        img_zc = (ImageView) rootView.findViewById(R.id.imgview_zc);
        img_zc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnimatImgYD(v, 4);
                lastIndex = 4;
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps the released thumb to one of three stops and saves the matching speed. A
                // progress of 8 or less gives 0.8 at 0. From 9 to 18 gives 1.0 at 15. Above 18
                // gives 1.2 at 30. For example, releasing at 12 snaps to 15 and saves 1.0.
                float speed = 0.8f;
                int progress = seekBar.getProgress();
                if (progress <= 8) {
                    speed = 0.8f;
                    progress = 0;
                } else if (progress > 8 && progress <= 18) {
                    speed = 1.0f;
                    progress = 15;
                } else {
                    speed = 1.2f;
                    progress = 30;
                }
                seekBar.setProgress(progress);

                XypointreadManager.getInstance(context).setSpeed(speed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });


        fanyi = (TextView) rootView.findViewById(R.id.tv_fanyi);
        toggleButton = (ToggleButton) rootView.findViewById(R.id.mTogBtn);

        // 对应onChanageListener当用户点击按钮，开关状态发生改变的事件
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Also fires when initControler checks the toggle from saved config, so a saved
                // translation setting is applied through this same path.
                pointreadView.translateOnCheckedChanged(isChecked);
            }
        });

        view_bg = rootView.findViewById(R.id.view_bg);
        // Tapping the dimmed background closes the slide panel and clears img_pz's selected state
        // to match.
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_pz.setSelected(false);
                closeWaveView();

            }
        });

		/* *********播放波形********* */
        body_layout = (PercentLinearLayout) rootView.findViewById(R.id.body_layout);
        layout_sudu = (PercentRelativeLayout) rootView.findViewById(R.id.layout_sudu);
        layout_fanyi = (PercentRelativeLayout) rootView.findViewById(R.id.layout_fanyi);
        layout_h = (PercentRelativeLayout) rootView.findViewById(R.id.layout_h);
        // INVISIBLE, not GONE, so the translation row still takes up its space in the layout.
        layout_fanyi.setVisibility(View.INVISIBLE);

        fd_notic_layout = (PercentRelativeLayout) rootView.findViewById(R.id.fd_notic_layout);
        tv_notic = (TextView) rootView.findViewById(R.id.tv_notic);
        img_pz = (ImageView) rootView.findViewById(R.id.img_pz);

        // 是否自定义播放波形
        img_pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean tag = v.isSelected();
                if (!tag) {
                    v.setSelected(true);
                    openWaveView();
                } else {
                    v.setSelected(false);
                    closeWaveView();
                }
            }
        });


        // A 1 ms animation pushes body_layout down by hideLayout's measured height, so the panel
        // starts closed. That height is only known after layout, which is why setup is deferred.
        ObjectAnimator o3 = ObjectAnimator
                .ofFloat(body_layout, "TranslationY", 0, hideLayout.getMeasuredHeight())
                .setDuration(1);
        o3.start();
        view_bg.setVisibility(View.GONE);

        initControler();
    }


    /**
     * With a mode set, play toggles playback. Starting calls playModes(false) and closes the slide
     * panel if it is open; stopping calls stopCurrent. With MODE_NONE, play toggles the slide
     * panel instead, whatever play's selected state is.
     */
    private void setPlayOnClickEvent() {
        XypointreadModeConfig config = XypointreadManager.getInstance(context).getConfig();
        if (!play.isSelected()) {
            if (config.getMode() != XypointreadManager.MODE_NONE) {
                play.setSelected(true);
                pointreadView.playModes(false);
                if (img_pz.isSelected()) {
                    img_pz.setSelected(false);
                    closeWaveView();
                }
            } else {
                if (img_pz.isSelected()) {
                    img_pz.setSelected(false);
                    closeWaveView();
                } else {
                    img_pz.setSelected(true);
                    openWaveView();
                }
            }
        } else {
            if (config.getMode() != XypointreadManager.MODE_NONE) {
                play.setSelected(false);
                pointreadView.stopCurrent();
            } else {
                if (img_pz.isSelected()) {
                    img_pz.setSelected(false);
                    closeWaveView();
                } else {
                    img_pz.setSelected(true);
                    openWaveView();
                }
            }
        }
    }


    /**
     * Stops playback and hides the range tip. It then slides body_layout back to 0 and fades the
     * background to full opacity over 500 ms. The top bars are swapped only when the slide ends.
     */
    private void openWaveView() {
        play.setSelected(false);
        pointreadView.stopCurrent();
        fd_notic_layout.setVisibility(View.INVISIBLE);
        ObjectAnimator o3 = ObjectAnimator.ofFloat(body_layout, "TranslationY", 0);
        ObjectAnimator o4 = ObjectAnimator.ofFloat(view_bg, "alpha", 1).setDuration(500);
        o4.start();
        view_bg.setVisibility(View.VISIBLE);
        o3.setDuration(500).start();
        o3.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                topLayout.setVisibility(View.GONE);
                topLayout2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }


    /**
     * Reverse of openWaveView: slides body_layout down by hideLayout's height and fades the
     * background out over 500 ms. The end handler restores the top bars.
     */
    private void closeWaveView() {
        ObjectAnimator o1 = ObjectAnimator.ofFloat(body_layout, "TranslationY", hideLayout.getMeasuredHeight());
        o1.setDuration(500).start();
        o1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view_bg.setVisibility(View.GONE);
                img_pz.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                topLayout2.setVisibility(View.GONE);
                XypointreadModeConfig config = XypointreadManager.getInstance(context).getConfig();
                // In mode 3, the tip follows how many range ends are chosen. With 0 it asks for
                // the start sentence, with 1 it asks for the end sentence, and with 2 or more it
                // is hidden. Without a range list nothing changes.
                if (config.getMode() == 3 && config.getFuDuRange() != null) {
                    if (config.getFuDuRange().size() == 0) {
                        setFuduTips("请选择开始句", View.VISIBLE);
                    } else if (config.getFuDuRange().size() == 1) {
                        setFuduTips("请选择结束句", View.VISIBLE);
                    } else if (config.getFuDuRange().size() >= 2) {
                        setFuduTips(null, View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        ObjectAnimator o2 = ObjectAnimator.ofFloat(view_bg, "alpha", 0).setDuration(500);
        o2.start();
    }


    /**
     * Sets the tip text and, through setDFModeHiden, swaps the tip and the play button. Only an
     * empty string, not null, also marks play as selected and starts playback with
     * playModes(true).
     */
    public void setFuduTips(String str, int visiable) {
        tv_notic.setText("" + str);
        setDFModeHiden(visiable);
        if ("".equals(str)) {
            play.setSelected(true);
            pointreadView.playModes(true);
        }
    }

    /**
     * The play button and the tip layout never show together: a visible tip hides play, and any
     * other value shows play.
     */
    public void setDFModeHiden(int visiable) {
        if (visiable == View.VISIBLE)
            play.setVisibility(View.INVISIBLE);
        else
            play.setVisibility(View.VISIBLE);

        fd_notic_layout.setVisibility(visiable);
    }


    /**
     * Sets the views from saved config. The speed goes back to a seek position by exact float
     * match (0.8 to 0, 1.0 to 15, 1.2 to 30). Any other speed leaves 0. The toggle is only ever
     * turned on here, never off.
     */
    private void initControler() {

        XypointreadModeConfig config = XypointreadManager.getInstance(context).getConfig();
        int mode = config.getMode();
        if (mode == XypointreadManager.MODE_NONE) {
            // 5 is not a mode image index, so upDateImgBG clears all three images.
            upDateImgBG(5);
        } else if (mode == 1) {
            img_dj.setSelected(true);
        } else if (mode == 2) {
            img_dy.setSelected(true);
        } else if (mode == 4) {
            img_zc.setSelected(true);
        }
        setPlayBtnState(mode);

        float speed = config.getSpeed();
        int seekBarProgress = 0;
        if (speed == 0.8f) {
            seekBarProgress = 0;
        } else if (speed == 1.0f) {
            seekBarProgress = 15;
        } else if (speed == 1.2f) {
            seekBarProgress = 30;
        }
        seekBar.setProgress(seekBarProgress);

        if (config.isTranslate())
            toggleButton.setChecked(true);

    }

    /**
     * Selects only the image for 1, 2 or 4 and clears the other two. Any other index clears all
     * three.
     */
    public void upDateImgBG(int currentIndex) {
        if (currentIndex == 1) {
            img_dj.setSelected(true);
            img_dy.setSelected(false);
            img_zc.setSelected(false);
        } else if (currentIndex == 2) {
            img_dy.setSelected(true);
            img_dj.setSelected(false);
            img_zc.setSelected(false);
        } else if (currentIndex == 4) {
            img_zc.setSelected(true);
            img_dj.setSelected(false);
            img_dy.setSelected(false);
        } else {
            img_zc.setSelected(false);
            img_dj.setSelected(false);
            img_dy.setSelected(false);
        }


    }

    public void setPageNum(int num) {
        pageNum.setText("" + num);
    }

    /**
     * MODE_NONE gets the start background. Mode 3 hides play, since the range tips take its place.
     * All other modes get the point-read background.
     */
    private void setPlayBtnState(int mode) {
        play.setVisibility(View.VISIBLE);
        if (mode == XypointreadManager.MODE_NONE) {
            play.setBackgroundResource(R.drawable.xypointread_img_px_start);
        } else if (3 == mode) {
            play.setBackgroundResource(R.drawable.xypointread_bg_btn_diandu_play);
            play.setVisibility(View.INVISIBLE);
        } else {
            play.setBackgroundResource(R.drawable.xypointread_bg_btn_diandu_play);
        }
    }

    /**
     * Each tap clears the saved range and resets the page first. Tapping the active mode turns
     * modes off. Otherwise the tapped mode becomes active. For example, with mode 1 active,
     * tapping img_dy clears all images, selects img_dy and saves mode 2. The MODE_NONE branch for
     * a repeat tap skips the clearing, since no image is selected then. Every path closes the
     * slide panel.
     */
    private void AnimatImgYD(View v, int index) {
        img_pz.setSelected(false);
        XypointreadManager.getInstance(context).clearFuDuPosition();
        pointreadView.resetPage();
        int mode = XypointreadManager.getInstance(context).getConfig().getMode();
        if (index == mode) {
            updateMode(v, index);
            closeWaveView();
        } else {
            if (mode == XypointreadManager.MODE_NONE && index == lastIndex) {
                v.setSelected(true);
                XypointreadManager.getInstance(context).setMode(index);
                setPlayBtnState(index);
                img_pz.setImageResource(img_pz_addr);
                closeWaveView();
            } else {
                upDateImgBG(6);
                v.setSelected(true);
                XypointreadManager.getInstance(context).setMode(index);
                setPlayBtnState(index);
                img_pz.setImageResource(img_pz_addr);
                closeWaveView();
            }
        }

    }

    private void updateMode(View v, int index) {
        play.setSelected(false);
        pointreadView.stopCurrent();
        // upDateImgBG selects the image for index, and v is that image. Clearing it right after
        // leaves all three cleared.
        upDateImgBG(index);
        v.setSelected(false);
        XypointreadManager.getInstance(context).setMode(XypointreadManager.MODE_NONE);
        setPlayBtnState(0);
        img_pz.setImageResource(img_pz_addr);
    }


}
