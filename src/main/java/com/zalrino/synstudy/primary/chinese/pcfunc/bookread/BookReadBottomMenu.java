/*
 * A book-reading bottom bar that lets the user pick one of four play modes from a slide-up menu,
 * then start or pause audio through the BookReadPieceControl singleton. The constructor inflates
 * the bar and wires the mode indicator, the type and play buttons and the start/end sentence
 * callback, then starts a looping bob on both buttons. Shared state decides which play icon shows
 * and whether a tap does anything: currPostion (-1 until a mode is picked, 0 to 3 after),
 * isPlaying, isUp and the singleton's playEndIndex. The first onLayout pushes the bar down by the
 * menu height, and toogleSubMenu animates the top margin to open or close it. BootomMenuChange
 * listeners hear of menu toggles and play-state changes.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookReadPieceControl;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookreadModuleService;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookReadBottomMenu extends FrameLayout {
    /**
     * The four arrays are parallel and indexed by mode position 0 to 3: titles, normal and checked
     * indicator icons, and the icon the type button shows for the chosen mode. Position 2 is the
     * repeat mode.
     */
    String[] mMenuTitles = {"单句", "本课", "复读", "整册"};
    String[] mMenuImgs = {"bookread_img_dan", "bookread_img_danyuan", "bookread_img_again", "bookread_img_lx"};
    String[] mMenuCheckImgs = {"bookread_img_dan_press", "bookread_img_danyuan_press", "bookread_img_again_press",
            "bookread_img_lx_press"};
    String[] mMenuLeftImgs = {"bookread_menu_danju","bookread_menu_danyuan","bookread_menu_ab","bookread_menu_zj"};
    View rootView;
    int displayWidth=0, displayHeight=0;
    /**
     * Height of the menu area, read in the first onLayout. It is both the closed top margin and
     * the base of the 0.7 factor in createUpDownAnimal.
     */
    int subViewHeight=0;
    /**
     * -1 means no mode has been chosen yet; the play button then only toggles the menu.
     */
    int currPostion = -1;
    BookReadMenuIndicator bookReadMenuIndicator;
    RelativeLayout bookReadMenuLay,bookReadTopLay;
    Button toastBtn;
    ImageButton typeBtn,playBtn;
    /**
     * isUp is true while the menu is open, isFirst limits the onLayout offset to the first pass,
     * and isAniming says whether upDownAnimal is still running.
     */
    boolean isPlaying = false,isFirst=true,isAniming = false,isUp=false;
    BootomMenuChange bootomMenuChange;
    public interface BootomMenuChange{
        void menuToogle(boolean isShow);
        void stateChange(boolean isPlay);
    }
    public BookReadBottomMenu(@NonNull Context context) {
        this(context, null);
    }
    public BookReadBottomMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.bookread_layout_menu_bottom, this, true);
        rootView.setBackgroundResource(R.drawable.bookread_shap_trans);
        bookReadMenuIndicator = findViewById(R.id.bookread_bottommenu_menus);
        toastBtn = findViewById(R.id.bookread_bottommenu_toast);
        bookReadMenuLay = findViewById(R.id.bookread_bottommenu_menuslay);
        bookReadTopLay = findViewById(R.id.bookread_bottommenu_top);

        bookReadMenuIndicator.setItems(Arrays.asList(mMenuTitles), Arrays.asList(mMenuImgs), Arrays.asList(mMenuCheckImgs));
        // The lambda's currPostion shadows the field, hence the this. qualifier when storing it. A
        // page with no sentence data shows a toast and leaves the mode and icons unchanged.
        bookReadMenuIndicator.setMenuIndicatorItemClick((currPostion,view) -> {
            boolean isPlayAudio = BookReadPieceControl.getInstance().mBookReadInfoList != null
                    &&!BookReadPieceControl.getInstance().mBookReadInfoList.isEmpty();
            if (!isPlayAudio) {
                ToastUtil.toastShow("此页没有可以播放的音频");
                return;
            }
            Drawable drawable = BookreadModuleService.getInstance().iResource()
                    .getDrawable((currPostion == -1) ? "bookread_menu_down" : mMenuLeftImgs[currPostion]);
            typeBtn.setImageDrawable(drawable);
            this.currPostion = currPostion;
            // Playback stops before the singleton switches mode, and toogleSubMenu then flips the
            // menu.
            pauseAudio();
            BookReadPieceControl.getInstance().changePlayType(currPostion);
            toogleSubMenu();
            // Repeat mode cannot play until a start and end sentence are chosen, so it shows the
            // plain icon and the start-sentence prompt.
            if (this.currPostion == 2) {
                playBtn.setImageResource(R.drawable.bookread_img_px);
                toastBtn.setVisibility(VISIBLE);
                toastBtn.setText("请选择开始句");
            }else {
                toastBtn.setVisibility(GONE);
            }
        });
        typeBtn = findViewById(R.id.bookread_bottommenu_typeBtn);
        playBtn = findViewById(R.id.bookread_bottommenu_playBtn);

        getDisplaypixe();
        typeBtn.setOnClickListener(v -> {
            toogleSubMenu();
        });
        playBtn.setOnClickListener(v -> {
            // Tap order: with no mode chosen the tap toggles the menu, and an open menu ignores
            // the tap. A page without data shows a toast, except in repeat mode, where the range
            // check below decides. Otherwise the tap pauses or plays.
            if (currPostion == -1) {
                toogleSubMenu();
                return;
            }
            if (isUp) {
                return;
            }
            if ((BookReadPieceControl.getInstance().mBookReadInfoList==null
                    ||BookReadPieceControl.getInstance().mBookReadInfoList.isEmpty())
            && currPostion!= 2) {
                ToastUtil.toastShow("此页没有可以播放的音频");
                return;
            }
            // in repeat mode nothing plays until an end sentence is chosen
            if (currPostion == 2 && BookReadPieceControl.getInstance().playEndIndex == -1) {
                return;
            }
            if (isPlaying) {
                // setPauseData runs before pauseAudio, as in toogleSubMenu, which also calls it
                // only while something is playing.
                BookReadPieceControl.getInstance().setPauseData();
                pauseAudio();
            } else {
                playAudio();
            }
        });
        showAnimUpAndDown(typeBtn);
        showAnimUpAndDown(playBtn);
        // Only repeat mode reacts. A -1 start or end shows the matching prompt; once both are set,
        // playback is placed at the start sentence.
        BookReadPieceControl.getInstance().setmChangeStartEnd((startIndex, endIndex) -> {
            if (currPostion != 2) {
                return;
            }
            if (startIndex == -1) {
                toastBtn.setVisibility(VISIBLE);
                playBtn.setImageResource(R.drawable.bookread_img_px);
                toastBtn.setText("请选择开始句");
            }else if (endIndex == -1) {
                toastBtn.setVisibility(VISIBLE);
                playBtn.setImageResource(R.drawable.bookread_img_px);
                toastBtn.setText("请选择结束句");
            }else if (startIndex != -1 && endIndex != -1) {
                BookReadPieceControl instance = BookReadPieceControl.getInstance();
                toastBtn.setVisibility(INVISIBLE);
                instance.currPlayIndex = instance.playStartIndex;
                // On a single page the start page is used directly. Across pages the index is set
                // one page before pageStart, for example pageStart 3 and pageEnd 5 give 2. Unless
                // playType is 2, skipToNextPage is then called instead of playAudio, with canPlay
                // set and the icon switched to playing.
                instance.currPageIndex = instance.pageStart == instance.pageEnd ? instance.pageStart : instance.pageStart - 1;
                if (instance.pageStart == instance.pageEnd || instance.playType == 2) {
                    playAudio();
                }else {
                    BookReadPieceControl.getInstance().canPlay = true;
                    BookReadPieceControl.getInstance().skipToNextPage();
                    changeImageState(true);
                }
            }
        });
    }
    /**
     * Reports the stopped state to the singleton and the listener, then pauses. The icon is plain
     * with no mode, or in repeat mode without an end sentence. Otherwise it is the start icon,
     * unless the menu is open, where toogleSubMenu already set the plain icon.
     */
    public void pauseAudio() {
        isPlaying = false;
        BookReadPieceControl.getInstance().setMenuIsPlay(isPlaying);
        if (bootomMenuChange != null) {
            bootomMenuChange.stateChange(isPlaying);
        }
        BookReadPieceControl.getInstance().pause();
        if (currPostion==-1||(currPostion==2
                &&BookReadPieceControl.getInstance().playEndIndex==-1)) {
            playBtn.setImageResource(R.drawable.bookread_img_px);
        }else {
            if (!isUp) {playBtn.setImageResource(R.drawable.bookread_img_px_start);}
        }

    }
    /**
     * Lets outside code sync the bar with playback it started or stopped. The flag and listener
     * are always updated, but the icon is left alone with no mode chosen, or in repeat mode
     * without an end sentence.
     */
    public void changeImageState(boolean isPlaying){
        this.isPlaying = isPlaying;
        BookReadPieceControl.getInstance().menuIsPlay = this.isPlaying;
        if (bootomMenuChange != null) {
            bootomMenuChange.stateChange(this.isPlaying);
        }
        if (currPostion == 2&&BookReadPieceControl.getInstance().playEndIndex==-1) {
            return;
        }
        if (currPostion != -1) {
            playBtn.setImageResource(isPlaying?R.drawable.bookread_img_px_stop : R.drawable.bookread_img_px_start);
        }
    }
    /**
     * Restarts playback on the singleton with this view's context; the stop icon shows only once a
     * mode has been chosen.
     */
    public void playAudio() {
        isPlaying = true;
        BookReadPieceControl.getInstance().menuIsPlay = isPlaying;
        if (bootomMenuChange != null) {
            bootomMenuChange.stateChange(isPlaying);
        }
        BookReadPieceControl.getInstance().reStart(getContext());
        if (currPostion==-1) {
            playBtn.setImageResource(R.drawable.bookread_img_px);
        }else {
            playBtn.setImageResource(R.drawable.bookread_img_px_stop);
        }
    }

    /**
     * Reads the full display size in pixels through the application context's WindowManager.
     */
    private void getDisplaypixe(){
        //通过WindowManager获取
        WindowManager wm = (WindowManager) getContext().getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        displayWidth= outMetrics.widthPixels;
        displayHeight= outMetrics.heightPixels;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs once, after the menu area has been measured. The view is shifted down by that
        // height at once, and the root's top margin is set to it so later layout passes keep the
        // same offset.
        if (isFirst) {
            subViewHeight = bookReadMenuLay.getHeight();
            offsetTopAndBottom(subViewHeight);
            LayoutParams params = (LayoutParams) rootView.getLayoutParams();
            params.topMargin = subViewHeight;
            rootView.setLayoutParams(params);
            isFirst = false;
        }
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bobbing cancelled by a detach starts again; on the first attach it is already running.
        for (ObjectAnimator animator : upAndDownAnimals) {
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the bobbing when the screen closes, so the animators no longer hold the buttons.
        for (ObjectAnimator animator : upAndDownAnimals) {
            animator.cancel();
        }
    }

    ValueAnimator upDownAnimal;
    /**
     * Flips isUp, swaps the background, tells the listener, then animates the top margin. Opening
     * pauses playback. Closing restores the play icon for the current mode. With no mode chosen,
     * the type button icon swaps between down and up.
     */
    public void toogleSubMenu(){
        // A slide still running is ended first, so only one animator moves the top margin.
        if (isAniming) {
            upDownAnimal.end();
        }
        isUp = !isUp;
        rootView.setBackgroundResource(isUp ? R.drawable.bookread_img_yun
                : R.drawable.bookread_shap_trans);
        if (bootomMenuChange != null) {
            bootomMenuChange.menuToogle(isUp);
        }
        upDownAnimal = createUpDownAnimal();
        // Set before the animation starts, and cleared again by the animator's end listener.
        isAniming = true;
        upDownAnimal.start();
        if (isUp) {
            // Opening the menu pauses as the play button does, keeping where to go on from.
            if (isPlaying) {
                BookReadPieceControl.getInstance().setPauseData();
            }
            BookReadPieceControl.getInstance().pause();
            playBtn.setImageResource(R.drawable.bookread_img_px);
            if (currPostion==-1)
            typeBtn.setImageResource(R.drawable.bookread_menu_down);
        } else {
            playBtn.setImageResource(
                    (currPostion == -1||(currPostion == 2&&BookReadPieceControl.getInstance().playEndIndex==-1))
                            ? R.drawable.bookread_img_px : R.drawable.bookread_img_px_start);
            if (currPostion==-1)
            typeBtn.setImageResource(R.drawable.bookread_menu_up);
        }
    }
    /**
     * Holds both bob animators so that onAttachedToWindow and onDetachedFromWindow can restart and
     * cancel them.
     */
    List<ObjectAnimator> upAndDownAnimals = new ArrayList<>();
    private  void showAnimUpAndDown(View view){
        // Bobs the button from -10 to 8 px over 2 s, reversing, with a repeat count of -1 so it
        // runs until the view is detached.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", -10, 1, 8);
        objectAnimator.setDuration(2000);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.start();
        upAndDownAnimals.add(objectAnimator);
    }
    private ValueAnimator createUpDownAnimal(){
        // isUp was already flipped by toogleSubMenu, so opening runs from subViewHeight to 70% of
        // it, and closing runs back. Example: with subViewHeight 200, opening animates the margin
        // from 200 to 140, raising the content 60 px, and closing goes from 140 to 200.
        int startV = isUp ? subViewHeight : (int) (subViewHeight * 0.7);
        int endV = isUp ? (int)(subViewHeight * 0.7) : subViewHeight;
        ValueAnimator animator = ValueAnimator.ofInt(startV, endV);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.setDuration(800);
        // Each frame writes the animated value into the root's top margin and sets the params
        // again so the new margin is laid out.
        animator.addUpdateListener(valueAnimator -> {
            int animatedValue = (int) valueAnimator.getAnimatedValue();
            LayoutParams params = (LayoutParams) rootView.getLayoutParams();
            params.topMargin = animatedValue;
            rootView.setLayoutParams(params);
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared on end, which also fires when toogleSubMenu calls end() on a slide that
                // is still running.
                isAniming = false;
            }
        });
        return animator;
    }

    public void setBootomMenuChange(BootomMenuChange bootomMenuChange) {
        this.bootomMenuChange = bootomMenuChange;
    }
}
