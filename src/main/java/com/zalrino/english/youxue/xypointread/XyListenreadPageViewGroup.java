/*
 * Overlays one invisible, tappable region on a page image for each sentence config, and plays that
 * sentence's audio when it is tapped. Config coordinates are given in a 700×964 reference space
 * and scaled to the measured size. Playback advances through a chain: playSound starts the audio,
 * its completion listener posts runnablePlay on the handler, and that runnable calls playSound
 * again or asks the listener to turn the page. In mode 3, taps pick the start and end sentences of
 * the repeat range instead of playing. setFuDuLocation turns that range into the parallel lists
 * locations and rectFs, which onDraw paints as icons and red frames. setConfigs must run before
 * measure and layout, because both index configs by child index.
 */
package com.zalrino.english.youxue.xypointread;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.zalrino.english.youxue.xypointread.entity.XypointreadDialogButtonConfig;
import com.zalrino.english.youxue.xypointread.entity.XypointreadModeConfig;
import com.zalrino.english.youxue.xypointread.entity.XypointreadRepeatPoint;
import com.zalrino.english.youxue.xypointread.logic.XypointreadAnimationUtil;
import com.zalrino.english.youxue.xypointread.logic.XypointreadAppCipher;
import com.zalrino.english.youxue.xypointread.logic.XypointreadImageUtils;
import com.zalrino.english.youxue.xypointread.logic.XypointreadManager;
import com.zalrino.english.youxue.xypointread.logic.XypointreadModuleService;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class XyListenreadPageViewGroup extends ViewGroup {
    private final String TAG = "ViewGroup";
    /**
     * Reference size that config coordinates are expressed in; a measured width of 1400 gives
     * widthScale 2.0, so a cX of 100 lands at 200 px.
     */
    private final float stanardWidth = 700;
    private final float stanardHeight = 964;

    private Context context;
    private SimpleDraweeView[] buttons;
    private List<XypointreadDialogButtonConfig> configs = new ArrayList<>();

    /**
     * Both scales stay at 1 until the first onMeasure recomputes them, so anything computed before
     * that uses unscaled reference values.
     */
    private float widthScale = 1, heightScale = 1;
    private float layoutWidth = 0, layoutHeight = 0;
    private String sourcePath; // 源路径
    private String imgPath; // 切割的图片路径
    private String newImgPath;

    private int position; // 当前页相对于所有页的下标
    private int pageIndex; // 当前页码
    private int playIndex = 0; // 当前播放的音频下标
    private int freeEndPage; // 可播放的结束页码

    private XypointreadPageViewGroup.PageOperateListener pageOperateListener; // 用来回调一些 Activity/Fragment/View 的点读学习中的操作
    private Handler handler = new Handler();
    /**
     * Holds only the most recently posted runnable, which is the one stop() can cancel; each new
     * post replaces the reference.
     */
    private Runnable runnablePlay;

    /**
     * Filled together by setFuDuLocation and read with the same index in onDraw, so their order
     * must stay aligned.
     */
    private List<XypointreadShapeHolder> locations = new ArrayList<>();
    private List<RectF> rectFs = new ArrayList<>();

    public interface PageOperateListener {
        void onInterrupt(); // 停止或中断当前模式
        void TurnPage(); // 翻页
        void displayTranslate(int position); // 展示译文
        void setPageTouchable(boolean touchable); // 设置页面可点击触摸
        void changePlayBtnState(boolean visiable); // 用来改变我的收藏页面里有一个模式转换按钮
        void changePlayBtnVisiable(int visibility); // 显示或者隐藏我的收藏页面里的模式按钮
        void setFuduTips(String message, int flag); // 设置复读提示
        void setPurchaseTips(); // 设置购买提示
    }

    public XyListenreadPageViewGroup(Context context) {
        super(context);
        this.context = context;
        setWillNotDraw(false); // viewGroup是不会调用onDraw方法，所以需要调用，不设置，就不会调用onDraw方法
    }

    public XyListenreadPageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setWillNotDraw(false);
    }

    // 将所有的点都读按钮放到对应的位置上
    public void setConfigs(List<XypointreadDialogButtonConfig> configs, String sourcePath,
                           String imgPath, int pageIndex, int freeEndPage, int position) {
        // Shallow copy, so later changes to the caller's list cannot shift the indices that
        // buttons and children rely on.
        this.configs = new ArrayList<>(configs);
        this.sourcePath = sourcePath;
        this.imgPath = imgPath;
        this.pageIndex = pageIndex;
        this.freeEndPage = freeEndPage;
        this.position = position;

        // One button per config; button i, child i and configs.get(i) must stay the same sentence
        // for onMeasure, onLayout and playSound.
        buttons = new SimpleDraweeView[configs.size()];
        initialize();
        // Forces onMeasure to recompute the scales, the child sizes and the repeat frames for the
        // new page.
        requestLayout();
    }

    private void initialize() {
        // Drops the previous page's children so that child indices start again at 0 and match the
        // new configs.
        removeAllViews();

        // Runs with whatever scales are current, which may still be 1 before the first measure;
        // onMeasure repeats it once real scales exist.
        setFuDuLocation(); // 设置复读位置的小图标
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new SimpleDraweeView(context);
            final int tempIndex = i;
            buttons[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any playback in progress is interrupted before the tap is handled, in every
                    // mode.
                    if (pageOperateListener != null) {
                        pageOperateListener.onInterrupt();
                    }
                    XypointreadModeConfig config = XypointreadManager.getInstance(context).getConfig();

                    // In mode 3 a tap edits the repeat range rather than playing: with two or more
                    // entries the range is cleared and this tap starts a new one; with one or zero
                    // entries this sentence's page and index are passed to setFuDuPositon.
                    if (config.getMode() == 3) {
                        if (config.getFuDuRange() != null) {
                            if (config.getFuDuRange().size() >= 2) {

                                // Clearing first makes this tap the first entry of a fresh range
                                // instead of a third entry.
                                config.getFuDuRange().clear();
                                XypointreadManager.getInstance(context).setFuDuPositon(position, tempIndex);
                                setFuDuLocation();
                                invalidate();
                                if (pageOperateListener != null) {
                                    pageOperateListener.setFuduTips("请选择结束句", 0);
                                }

                            } else if (config.getFuDuRange().size() == 1) {
                                XypointreadManager.getInstance(context).setFuDuPositon(position, tempIndex);
                                setFuDuLocation();
                                invalidate();
                                if (pageOperateListener != null) {
                                    // The size is read again after setFuDuPositon so the tip
                                    // reflects the range as it now stands: two entries give flag
                                    // 4, otherwise the prompt is shown again.
                                    if (config.getFuDuRange().size() >= 2) {
                                        pageOperateListener.setFuduTips("", 4);
                                    } else {
                                        pageOperateListener.setFuduTips("请选择结束句", 0);
                                    }
                                }
                            } else if (config.getFuDuRange().size() == 0) {
                                XypointreadManager.getInstance(context).setFuDuPositon(position, tempIndex);
                                setFuDuLocation();
                                invalidate();
                                if (pageOperateListener != null) {
                                    pageOperateListener.setFuduTips("请选择结束句", 0);
                                }
                            }
                        }
                    } else {
                        // Outside mode 3 a tap plays exactly the tapped sentence, and the
                        // completion chain may continue from it.
                        playSound(tempIndex);
                    }
                }
            });
            // Regions start fully transparent; zoomInArea sets alpha to 1 only on the sentence
            // being played.
            buttons[i].setAlpha(0);
            addView(buttons[i]);
        }
    }

    // 播放目标音频
    private void playSound(final int playIndex) {
        // The parameter shadows the field; the field may be moved forward below, so later steps
        // read this.playIndex.
        this.playIndex = playIndex;
        final XypointreadModeConfig modeConfig = XypointreadManager.getInstance(context).getConfig();
        if (modeConfig.getMode() == 3) { // 复读
            // With the repeat flag off nothing plays here; the host is asked to turn the page
            // instead.
            if (!modeConfig.isFuduFlag()) {
                if (pageOperateListener != null) {
                    pageOperateListener.TurnPage();
                }
                return;
            }
            // Entry 0 of the range is the start and entry 1 the end, compared against position
            // rather than pageIndex. When the flag is on, the range needs two entries, or get(1)
            // throws.
            if (position < modeConfig.getFuDuRange().get(0).getPage()) { // 当前页小于开始句所在页
                modeConfig.setFuduFlag(false);
                if (pageOperateListener != null) {
                    pageOperateListener.TurnPage();
                }
                return;
            }
            if (position > modeConfig.getFuDuRange().get(1).getPage()) { // 当前页大于结束句所在页
                modeConfig.setFuduFlag(false);
                if (pageOperateListener != null) {
                    pageOperateListener.TurnPage();
                }
                return;
            }
            // On the start page, playback skips forward to the start sentence: with a start index
            // of 3 and a requested index of 0, sentence 3 plays.
            if (position == modeConfig.getFuDuRange().get(0).getPage()) {
                if (playIndex < modeConfig.getFuDuRange().get(0).getIndex()) { // 还未到开始句，直接将当前索引设置成第一句的索引
                    this.playIndex = modeConfig.getFuDuRange().get(0).getIndex();
                }
            }

            if (pageOperateListener != null) {
                // Page touches stay disabled during repeat playback; stop() turns them back on.
                pageOperateListener.setPageTouchable(false);
            }
        } else {
            if (pageOperateListener != null) {
                pageOperateListener.changePlayBtnState(true);
            }
        }
        // Throws if this.playIndex is outside configs, for example on an empty page; playModes
        // returns early for that case.
        final XypointreadDialogButtonConfig currentConfig = configs.get(this.playIndex);
        final String secretKey = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
        // The sound file's location is the page's sourcePath joined to the config's relative path;
        // the returned path is what gets played.
        String fullPath = XypointreadAppCipher.getDecryptedPath(
                context,
                "xypointread",
                sourcePath + currentConfig.getSoundFilePath(),
                secretKey);
        MediaPlayerUtil.stop(); // 为了弥补点读播放的不足，下面的播放必须调用一下stop方法
        MediaPlayerUtil.playFromSdCard(context, fullPath); 
        
        if (pageOperateListener != null) {
            // The host shows the translation for the index actually played, which can differ from
            // the one requested after the start-sentence adjustment.
            pageOperateListener.displayTranslate(this.playIndex); // 展示译文
        }
        
        zoomInArea(this.playIndex);
        // Set on the shared player after playback starts; onCompletion clears it at once so each
        // sentence triggers at most one chained step.
        MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 播放完毕后的操作
                XypointreadSelfStudyUtils.getInstance().goUpStudyNote();
                XypointreadModuleService.getInstance().startStatisticsOnSoundPlay();
                MediaPlayerUtil.getInstance().setOnCompletionListener(null);
                // Mode 1 loops the page: after 300 ms it plays the next sentence, wrapping from
                // the last back to 0. With 4 sentences, index 3 is followed by 0, and this
                // continues until stop().
                if (modeConfig.getMode() == 1) {
                    runnablePlay = new Runnable() {
                        @Override
                        public void run() {
                            if (XyListenreadPageViewGroup.this.playIndex < configs.size()-1) {
                                XyListenreadPageViewGroup.this.playIndex++;
                            } else {
                                XyListenreadPageViewGroup.this.playIndex = 0;
                            }
                            XyListenreadPageViewGroup.this.playSound(XyListenreadPageViewGroup.this.playIndex);
                        }
                    };
                    handler.postDelayed(runnablePlay, 300);
                } else if (modeConfig.getMode() == 2 || modeConfig.getMode() == 4) {
                    // 播放结束后返回初始状态，延时后播放下一句
                    resetArea();
                    // Modes 2 and 4 play each sentence once, a second apart; after the last one
                    // the index resets to 0 and the host is asked to turn the page.
                    runnablePlay = new Runnable() {
                        @Override
                        public void run() {
                            if (XyListenreadPageViewGroup.this.playIndex < configs.size()-1) {
                                XyListenreadPageViewGroup.this.playIndex++;
                                XyListenreadPageViewGroup.this.playSound(XyListenreadPageViewGroup.this.playIndex);
                            } else {
                                XyListenreadPageViewGroup.this.playIndex = 0;
                                if (pageOperateListener != null ) {
                                    pageOperateListener.TurnPage();
                                }
                            }
                        }
                    };
                    handler.postDelayed(runnablePlay, 1000);
                } else if (modeConfig.getMode() == 3) {
                    // 复读模式里面延时一秒钟，不然立马就进行
                    resetArea();
                    // Mode 3 plays to the end of each page before the end page; on the end page it
                    // stops after the end sentence. With an end of page 5, index 2, at position 5
                    // and index 2, the index resets to 0 and the page turns.
                    runnablePlay = new Runnable() {
                        @Override
                        public void run() {
                            if (position < modeConfig.getFuDuRange().get(1).getPage()) {
                                if (XyListenreadPageViewGroup.this.playIndex < configs.size()-1) {
                                    XyListenreadPageViewGroup.this.playIndex++;
                                    XyListenreadPageViewGroup.this.playSound(XyListenreadPageViewGroup.this.playIndex);
                                } else {
                                    XyListenreadPageViewGroup.this.playIndex = 0;
                                    if (pageOperateListener != null) {
                                        pageOperateListener.TurnPage();
                                    }
                                }
                            } else {
                                if (XyListenreadPageViewGroup.this.playIndex < modeConfig.getFuDuRange().get(1).getIndex()) {
                                    XyListenreadPageViewGroup.this.playIndex++;
                                    XyListenreadPageViewGroup.this.playSound(XyListenreadPageViewGroup.this.playIndex);
                                } else {
                                    XyListenreadPageViewGroup.this.playIndex = 0;
                                    if (pageOperateListener != null) {
                                        pageOperateListener.TurnPage();
                                    }
                                }
                            }
                        }
                    };
                    handler.postDelayed(runnablePlay, 1000);
                } else {
                    // 播放结束后返回初始状态
                    resetArea();
                }
            }
        });
    }

    // 点击时，对当前区域进行缩放
    private void zoomInArea(int index) {
        // Any region still zoomed from an earlier sentence is shrunk first, so only the current
        // one is enlarged.
        resetArea();
        XypointreadDialogButtonConfig config = configs.get(index);
        buttons[index].setAlpha(1);
        // Loads the part of the page image covered by this config into the button, so the zoomed
        // region shows that slice of the page.
        XypointreadImageUtils.setCropImg(buttons[index], imgPath, config);
        Log.e("ViewGroup", "getCropImgConfig: config" + "--->" + index + ": " + config.toString());
        XypointreadAnimationUtil.setDianduAreaZoomIn(buttons[index], config, widthScale, heightScale);
    }

    // 还原当前区域
    private void resetArea() {
        // Only buttons whose isSelected() is true are animated back to their scaled place and
        // size.
        for (int i = 0; i < buttons.length ; i++) {
            if (buttons[i].isSelected()) {
                XypointreadAnimationUtil.setDianduAreaZoomOut(buttons[i], configs.get(i), widthScale, heightScale);
            }
        }
    }

    // 播放此页面所有的音频
    public void playModes(boolean needDelay) {
        // On a page with no sentences: without a delay, a toast is shown and the mode is
        // interrupted; with a delay, the host turns the page so a continuous run moves past it.
        if (configs == null || configs.size() == 0) {
            if (!needDelay) {
                ToastUtil.ToastString(context, "此页没有需要播放的音频");
                if (pageOperateListener != null) {
                    pageOperateListener.onInterrupt();
                }
            } else {
                if (pageOperateListener != null) {
                   pageOperateListener.TurnPage();
                }
            }
            return;
        }

        // The delayed runnable reads playIndex when it runs, so a setPlayIndex call during the
        // one-second wait still takes effect.
        if (needDelay) {
            runnablePlay = new Runnable() {
                @Override
                public void run() {
                    playSound(XyListenreadPageViewGroup.this.playIndex);
                }
            };
            handler.postDelayed(runnablePlay, 1000);
        } else {
            playSound(playIndex);
        }
    }

    /**
     * Visuals are reset and the completion listener is detached before stopping, so no completion
     * arriving afterwards can chain to another sentence. The pending runnable is then removed,
     * which cancels only the latest one posted.
     */
    public void stop() {
        resetArea();
        MediaPlayerUtil.getInstance().setOnCompletionListener(null);
        MediaPlayerUtil.stop();
        handler.removeCallbacks(runnablePlay);

        XypointreadModeConfig config = XypointreadManager.getInstance(context).getConfig();
        // Only mode 3 disabled page touches during playback, so only that mode turns them back on
        // here.
        if (config.getMode() == 3) {
            if (pageOperateListener != null) {
                pageOperateListener.setPageTouchable(true);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i(TAG, "***** onMeasure xyfunnydub_start *****");
        final int childCount = getChildCount(); // 所有的点读区域
        Log.i(TAG, "the size of this ViewGroup is ----> " + childCount);
        // The spec sizes are used as they are, whatever the measure mode, so the view takes
        // exactly the size it is offered.
        layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        layoutHeight = MeasureSpec.getSize(heightMeasureSpec);
        Log.i(TAG, "**** specSize_Widht " + layoutWidth + " * specSize_Heigth   *****" + layoutHeight);
        // A spec width of 1050 gives 1050 / 700 = 1.5.
        widthScale = layoutWidth / stanardWidth; // 获得高度和宽度的比例
        heightScale = layoutHeight / stanardHeight;
        // Frames and icons depend on the scales, so they are rebuilt each time the scales may have
        // changed.
        setFuDuLocation(); // 按新的比例重新计算复读框和图标
        setMeasuredDimension((int)layoutWidth, (int)layoutHeight); // 设置由该ViewGroup隐含的子View的视图大小
        // Measure 每个viewChild 的需求大小
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // These locals shadow the fields. A config 200 wide at scale 1.5 gives a child 300 px
            // wide.
            int layoutWidth = (int) (configs.get(i).getWidth() * widthScale);
            int layoutHeight = (int) (configs.get(i).getHeight() * heightScale);
            // New LayoutParams are set on every pass, and measureChild then turns them into the
            // child's measured size.
            child.setLayoutParams(new LayoutParams(layoutWidth, layoutHeight)); // 按比例设置每个按钮的长和宽
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.i(TAG, "**** onLayout xyfunnydub_start ****");
        final int childCount   = getChildCount();
        int mMarginLeft;
        int mMarginTop;
        // Assign each view the right position
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            // 按照当前屏幕宽度和扫描的图片宽度的比例，来调整控件的左边距，依次调整每个子控件
            mMarginLeft = (int) (configs.get(i).getcX() * widthScale);
            mMarginTop = (int) (configs.get(i).getcY() * heightScale);
            Log.i(TAG, "**** MeasuredWidth ****" + childView.getMeasuredWidth());
            Log.i(TAG, "**** MeasuredHeight ****" + childView.getMeasuredHeight());
            // Each child is placed at its scaled cX and cY with its measured size; cX 100 at scale
            // 1.5 with width 300 spans 150 to 450.
            childView.layout(mMarginLeft, // x1
                    mMarginTop,// y1
                    mMarginLeft + childView.getMeasuredWidth(), // x2
                    mMarginTop + childView.getMeasuredHeight());// y2
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        XypointreadModeConfig config = XypointreadManager.getInstance(context).getConfig();
        // Frames and icons are drawn only in mode 3, and only when a range exists.
        if (config.getMode() == 3) {
            if (config.getFuDuRange() == null) {
                return;
            }
            Paint mPaint = new Paint();// 创建画笔
            mPaint.setColor(Color.RED);// 框颜色
            // The stroke width and the corner radius below are given in reference units and scaled
            // with width.
            mPaint.setStrokeWidth(3 * widthScale);// 贴条宽度
            mPaint.setStyle(Paint.Style.STROKE); //空心矩形
            mPaint.setStrokeCap(Paint.Cap.SQUARE); //通过设置StrokeCap属性，来实现线帽样式
            mPaint.setStrokeJoin(Paint.Join.ROUND); // 交汇处设置成圆角
            mPaint.setAntiAlias(true); //消除锯齿
            mPaint.setDither(true); //防抖动
            // rectFs.get(i) relies on both lists having been built in the same pass of
            // setFuDuLocation.
            for (int i = 0; i < locations.size(); i++) {
                XypointreadShapeHolder position = locations.get(i);
                canvas.save();
                // The icon shape draws at the origin, so the canvas is moved to the icon's
                // position; restore undoes this before the frame is drawn in view coordinates.
                canvas.translate(position.getX(), position.getY());
                position.getShape().draw(canvas);
                canvas.restore();
                //贴条效果
                RectF rectF = rectFs.get(i);
                canvas.drawRoundRect(rectF, 15 * widthScale, 15 * widthScale, mPaint);
            }
        }
    }

    // 设置复读位置的小图标
    private void setFuDuLocation() {
        // Clearing first keeps repeated calls, from measure and from taps, from piling up old
        // frames and icons.
        clearFuDuLocation();
        XypointreadModeConfig config = XypointreadManager.getInstance(context).getConfig();
        if (config.getMode() == 3) {
            if (config.getFuDuRange() == null) {
                return;
            }
            for (int i = 0; i < config.getFuDuRange().size(); i++) {
                int page = config.getFuDuRange().get(i).getPage();
                int index = config.getFuDuRange().get(i).getIndex();
                // Only range entries that fall on this page and name a valid sentence index are
                // drawn; entry 0 gets the start icon and entry 1 the end icon.
                if (page == position && index < configs.size() && index >= 0) {
                    XypointreadDialogButtonConfig dialogButtonConfig = configs.get(index);
                    // Frame in view pixels: cX 100, width 200 at scale 1.5 gives left 150 and
                    // right 450.
                    RectF rectF = new RectF(
                            dialogButtonConfig.getcX() * widthScale,
                            dialogButtonConfig.getcY() * heightScale,
                            (dialogButtonConfig.getcX() + dialogButtonConfig.getWidth()) * widthScale,
                            (dialogButtonConfig.getcY() + dialogButtonConfig.getHeight()) * heightScale);
                    rectFs.add(rectF);
                    if (i == 0) {
                        XypointreadShapeHolder shapeHolder = addLocationIcon(dialogButtonConfig, config.getStartIcon());
                        locations.add(shapeHolder);
                    } else if (i == 1) {
                        XypointreadShapeHolder shapeHolder = addLocationIcon(dialogButtonConfig, config.getEndIcon());
                        locations.add(shapeHolder);
                    }
                }
            }
        }
    }

    // 清除全部的复读 矩形区域、icon、位置数据
    public void clearFuDuLocation() {
        if (rectFs != null) {
            rectFs.clear();
        }

        if (locations != null) {
            locations.clear();
        }
    }

    // 将icon放到对应的位置，icon高度的1.2倍
    private XypointreadShapeHolder addLocationIcon(XypointreadDialogButtonConfig config, Bitmap bitmap) {
        RectShape mRectShape = new RectShape();
        // The icon keeps its bitmap's pixel size and is not scaled.
        mRectShape.resize(bitmap.getWidth(), bitmap.getHeight());
        BitmapShader mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        ShapeDrawable mShapeDrawable = new ShapeDrawable(mRectShape);
        XypointreadShapeHolder shapeHolder = new XypointreadShapeHolder(mShapeDrawable);
        // Centres the icon over the region: cX 100, width 200, scale 1.5 and a 40 px bitmap give
        // 150 + 150 - 20 = 280. Y puts the icon's bottom 0.2 of its height above the region's top:
        // cY 100 and a 40 px bitmap give 150 - 48 = 102.
        shapeHolder.setX(config.getcX() * widthScale + (config.getWidth() / 2.0f) * widthScale - (bitmap.getWidth() / 2.0f));
        shapeHolder.setY(config.getcY() * heightScale - bitmap.getHeight() * 1.2f);
        shapeHolder.setWidth(bitmap.getWidth());
        shapeHolder.setHeight(bitmap.getHeight());

        Paint mShapePaint = mShapeDrawable.getPaint();
        // The bitmap shader fills the rectangle with the icon; CLAMP repeats edge pixels if the
        // shape is larger than the bitmap.
        mShapePaint.setShader(mBitmapShader);
        shapeHolder.setPaint(mShapePaint);
        return shapeHolder;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public void setPageOperateListener(XypointreadPageViewGroup.PageOperateListener pageOperateListener) {
        this.pageOperateListener = pageOperateListener;
    }
}
