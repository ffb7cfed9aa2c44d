/*
 * Drives the bottom control panel of a point-reading view: a slide-up panel of four mode images, a
 * three-step speed bar, a translation toggle and a play button. The constructor only looks up the
 * top bars and defers initWidget to the first global layout, because the panel is hidden by
 * shifting it down by hideLayout's measured height. Opening and closing the panel both go through
 * openWaveView and closeWaveView, which animate body_layout and the backdrop view_bg and swap
 * topLayout with topLayout2. Mode and speed live in the XypointreadManager config, and the images,
 * play button and panel icon are kept in step with it, while playback is started or stopped
 * through XypointreadView.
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

public class XypointreadModes {

    private  View rootView;
    private View view_layout;
    private PercentLinearLayout body_layout;
    private PercentRelativeLayout fd_notic_layout;
    private PercentRelativeLayout layout_sudu;
    private PercentRelativeLayout layout_fanyi;
    private PercentRelativeLayout layout_h;
    private ToggleButton toggleButton;

    private Button view_list;
    private Button view_list1;
    private Button btn_notic;
    private TextView fanyi;
    private TextView tv_close;
    private TextView tv1, tv2, tv3, tv_notic;
    private ImageView play,img_dj, img_dy, img_fd, img_zc, img_pz;
    private View view_bg;
    private SeekBar seekBar;
    private XypointreadView pointreadView;
    /**
     * Activity taken from the point-read view; it supplies the display metrics and is the key
     * passed to XypointreadManager.getInstance.
     */
    private Activity context;
    private int width = 0, height = 0;
    PercentRelativeLayout hideLayout;//隐藏布局
    PercentRelativeLayout topLayout;//控制栏布局

    /**
     * Panel icon per mode, indexed directly by mode position 1 to 4, with index 0 used when no
     * mode is set.
     */
    private Integer img_PZ[] = {R.drawable.xypointread_defalt_up, R.drawable.xypointread_defalt_up, R.drawable.xypointread_defalt_up, R.drawable.xypointread_defalt_up, R.drawable.xypointread_defalt_up};
    private Integer cont_img[] = {R.drawable.xypointread_img_dan_press, R.drawable.xypointread_img_danyuan_prass, R.drawable.xypointread_img_again_prass, R.drawable.xypointread_img_lx_prass};
    /**
     * The four mode images in the order dj, dy, fd, zc, so the image for mode m sits at index m -
     * 1.
     */
    private ImageView[] imgViewContor = new ImageView[4];
    PercentRelativeLayout topLayout2;
    private TextView pageNum;//页数

    public XypointreadModes(XypointreadView pointreadView, View rootView) {
        this.pointreadView = pointreadView;
        this.context = pointreadView.getRootActivity();
        this.rootView = rootView;

        hideLayout = (PercentRelativeLayout) this.rootView.findViewById(R.id.hideLayout);
        topLayout = (PercentRelativeLayout) this.rootView.findViewById(R.id.topLayout);
        topLayout2 = this.rootView.findViewById(R.id.topLayout2);
        pageNum = this.rootView.findViewById(R.id.tv_page_num);

        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // onGlobalLayout fires on every layout pass, so the listener removes itself first
                // to make initWidget run exactly once, after the views have been measured.
                XypointreadModes.this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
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

    public void setVisiable(int visibility) {
        rootView.setVisibility(visibility);
    }


    public ToggleButton getToggleButton() {
        return toggleButton;
    }

    private int AnimationIndex = 0;
    /**
     * The mode image (1 to 4) tapped last; it is written after AnimatImgYD returns, so inside
     * AnimatImgYD it still holds the previous tap.
     */
    private int lastIndex = 0;

    private void initWidget() {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

        play = (ImageView) rootView.findViewById(R.id.img_px);
        play.setTag(false);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                AnimatImgYD(view, 1);
                lastIndex = 1;
            }
        });
        imgViewContor[0] = img_dj;
        img_dy = (ImageView) rootView.findViewById(R.id.imgview_dy);
        img_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimatImgYD(view, 2);
                lastIndex = 2;
            }
        });
        imgViewContor[1] = img_dy;

        img_fd = (ImageView) rootView.findViewById(R.id.imgview_fd);
        img_fd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimatImgYD(view, 3);
                lastIndex = 3;
            }
        });
        imgViewContor[2] = img_fd;

        img_zc = (ImageView) rootView.findViewById(R.id.imgview_zc);
        img_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimatImgYD(view, 4);
                lastIndex = 4;
            }
        });
        imgViewContor[3] = img_zc;

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                float speed = 1.2f;
                // Snaps the thumb to one of three stops and matching speeds: 0 to 8 becomes 0 at
                // 0.8, 9 to 18 becomes 15 at 1.0, and anything higher becomes 30 at 1.2. For
                // example, releasing at 12 moves the thumb to 15 and sets speed 1.0.
                if (progress <= 8) {
                    progress = 0;
                    speed = 0.8f;
                } else if (progress > 8 && progress <= 18) {
                    progress = 15;
                    speed = 1f;
                } else {
                    progress = 30;
                    speed = 1.2f;
                }
                seekBar.setProgress(progress);
                XypointreadManager.getInstance(context).setSpeed(speed);
            }
        });
        fanyi = (TextView) rootView.findViewById(R.id.tv_fanyi);
        toggleButton = (ToggleButton) rootView.findViewById(R.id.mTogBtn);
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                pointreadView.translateOnCheckedChanged(b);
            }
        });
        view_bg = rootView.findViewById(R.id.view_bg);
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the dimmed backdrop closes the panel. It also clears img_pz's selected
                // flag so that the next tap on img_pz opens the panel again instead of closing it.
                img_pz.setSelected(false);
                closeWaveView();
            }
        });
        body_layout = (PercentLinearLayout) rootView.findViewById(R.id.body_layout);
        layout_sudu = (PercentRelativeLayout) rootView.findViewById(R.id.layout_sudu);
        layout_fanyi = (PercentRelativeLayout) rootView.findViewById(R.id.layout_fanyi);
        layout_h = (PercentRelativeLayout) rootView.findViewById(R.id.layout_h);
        layout_fanyi.setVisibility(View.INVISIBLE);
        fd_notic_layout = (PercentRelativeLayout) rootView.findViewById(R.id.fd_notic_layout);

        tv_notic = (TextView) rootView.findViewById(R.id.tv_notic);
//        面板按钮
        img_pz = (ImageView) rootView.findViewById(R.id.img_pz);
        img_pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!view.isSelected()) {
                    view.setSelected(true);
                    openWaveView();
                } else {
                    view.setSelected(false);
                    closeWaveView();

                }

            }
        });
        // A 1 ms animation pushes body_layout down by hideLayout's height, so the panel starts out
        // hidden. This needs measured heights, which is why initWidget waits for the first layout.
        ObjectAnimator.ofFloat(body_layout, "TranslationY", 0, hideLayout.getMeasuredHeight()).setDuration(1).start();
        view_bg.setVisibility(View.GONE);
        initControler();

    }

    private void setPlayOnClickEvent() {
        XypointreadModeConfig config = XypointreadManager.getInstance(context).getConfig();
        // Four cases. With a mode set, a first tap starts playback and closes an open panel, and a
        // second tap stops it. With no mode set, either tap only toggles the panel so a mode can
        // be picked.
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

    private void openWaveView() {
        // Opening the panel always stops playback first and hides the repeat notice, so the panel
        // never overlays running audio or the notice.
        play.setSelected(false);
        pointreadView.stopCurrent();
        fd_notic_layout.setVisibility(View.INVISIBLE);
        // A single target value animates from the current translation to 0, which is the fully
        // shown position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(body_layout, "TranslationY", 0);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view_bg, "alpha", 1.0f).setDuration(500);
        animator1.start();
        // The backdrop is made visible at once so its 500 ms fade-in can be seen alongside the
        // slide.
        view_bg.setVisibility(View.VISIBLE);
        animator.setDuration(500).start();


        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animators) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The top bar swap waits for the slide to finish, so the bars do not change while
                // the panel is still moving.
                topLayout.setVisibility(View.GONE);
                topLayout2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    private void closeWaveView() {
        // Slides the panel back down by hideLayout's measured height, the same offset initWidget
        // used to hide it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(body_layout, "TranslationY", hideLayout.getMeasuredHeight());
        //隐藏面板动画
        animator.setDuration(500).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE, not just transparent, so the backdrop stops catching taps once the panel
                // is down.
                view_bg.setVisibility(View.GONE);
                img_pz.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                topLayout2.setVisibility(View.GONE);
                XypointreadModeConfig config = XypointreadManager.getInstance(context).getConfig();
                // In mode 3 the prompt follows how many repeat sentences are chosen: 0 asks for a
                // start sentence, 1 asks for an end sentence, and 2 or more hides the prompt.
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
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view_bg, "alpha", 0.0f).setDuration(500);
        animator1.start();
    }

    public void setFuduTips(String text, int visible) {
        // Only an exact empty string starts playback. The callers in this class pass either a
        // prompt or null, so they only change the notice.
        tv_notic.setText(text + "");
        setDFModeHiden(visible);
        if ("".equals(text)) {
            play.setSelected(true);
            pointreadView.playModes(true);
        }

    }

    public void setDFModeHiden(int flag) {
        // The play button and the notice share one spot. A VISIBLE notice hides the button, and
        // any other flag, INVISIBLE or GONE, shows the button and applies that flag to the notice.
        if (flag == View.VISIBLE) {
            play.setVisibility(View.INVISIBLE);
        } else {
            play.setVisibility(View.VISIBLE);
        }
        fd_notic_layout.setVisibility(flag);
    }


    //初始化面板
    private void initControler() {
        // Rebuilds the panel from the saved config. With no mode, index 5 lies past every image,
        // so all four are cleared. Otherwise mode m selects image m - 1.
        XypointreadModeConfig config = XypointreadManager.getInstance(context).getConfig();
        int mode = config.getMode();
        if(mode ==XypointreadManager.MODE_NONE){
            upDateImgBG(5);
        }else{
            imgViewContor[mode - 1].setSelected(true);
        }

        setPlayBtnState(mode);
        float speed = config.getSpeed();
        int progress = 0;
        // Maps a saved speed back to the same stops the seek bar uses: 0.8 to 0, 1 to 15, and 1.2
        // to 30. Any other speed leaves progress at 0.
        if (speed == 0.8f) {
            progress = 0;
        } else if (speed == 1) {
            progress = 15;
        } else if (speed == 1.2f) {
            progress = 30;
        }
        seekBar.setProgress(progress);
        if (config.isTranslate()) {
            toggleButton.setChecked(true);
        }

    }

    public void upDateImgBG(int i) {
        // Deselects every mode image except index i. An index outside 0 to 3, such as 5 or 6,
        // clears all four.
        for (int j = 0; j < imgViewContor.length; j++) {
            if (j != i) {
                imgViewContor[j].setSelected(false);
            }
        }
    }

    public void setPageNum(int pageNum) {
        this.pageNum.setText(pageNum + "");
    }

    //设置播放按钮状态
    private void setPlayBtnState(int mode) {
        // Visibility is reset before the mode test so that leaving mode 3, which hides the button,
        // shows it again.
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

    /*
     *动画
     * position 播放模式
     *
     * */
    private void AnimatImgYD(View view, int position) {
        // Every mode tap clears the panel selection, the chosen repeat sentences and the page
        // state before the mode is compared.
        img_pz.setSelected(false);
        XypointreadManager.getInstance(context).clearFuDuPosition();
        pointreadView.resetPage();
        int mode = XypointreadManager.getInstance(context).getConfig().getMode();
        //保存模式到config
        if (position == mode) {
            //二次点击自己停止
            updateMode(view, position);
            closeWaveView();
            return;
        } else {
            // With no mode set and the same image tapped as last time, it is reselected without
            // the clear-all step. updateMode already deselected every image when that mode was
            // turned off.
            if (mode == XypointreadManager.MODE_NONE && position == lastIndex) {
                view.setSelected(true);
                XypointreadManager.getInstance(context).setMode(position);
                setPlayBtnState(position);
                img_pz.setImageResource(img_PZ[position]);
                closeWaveView();
                return;
            }
            // Index 6 clears all four images before the new one is selected. For example, with
            // mode 2 active, tapping image 4 deselects image 2, selects image 4 and stores mode 4.
            upDateImgBG(6);
            view.setSelected(true);
            XypointreadManager.getInstance(context).setMode(position);
            setPlayBtnState(position);
            img_pz.setImageResource(img_PZ[position]);
            closeWaveView();
        }

    }

    private void updateMode(View view, int position) {
        // Stops playback, deselects every image and sets the mode to none. The play button and
        // panel icon then use their no-mode entries, state 0 and img_PZ[0].
        play.setSelected(false);
        pointreadView.stopCurrent();
        upDateImgBG(position - 1);
        view.setSelected(false);
        XypointreadManager.getInstance(context).setMode(XypointreadManager.MODE_NONE);
        setPlayBtnState(0);
        img_pz.setImageResource(img_PZ[0]);
    }

}
