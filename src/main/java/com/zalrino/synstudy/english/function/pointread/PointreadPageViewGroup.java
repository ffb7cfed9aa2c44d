/*
 * Lays a page of invisible tap areas over a page image and plays the sentence audio behind each
 * area. setConfigs must come first: it builds one SimpleDraweeView per config, and
 * onMeasure/onLayout size and place child i from config i as fractions of the measured size. A tap
 * either plays that area or, in mode 3, sets the start and end points of a repeat range held by
 * PointreadManager; onDraw then outlines those points in red with start/end icons. Playback is
 * chained: each player's completion listener posts runnablePlay on the handler, which calls
 * playSound again, sharing playIndex and mediaPlayer across calls.
 */
package com.zalrino.synstudy.english.function.pointread;

import android.annotation.SuppressLint;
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
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadButtonConfig;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadModeConfig;
import com.zalrino.synstudy.english.function.pointread.logic.PointreadManager;
import com.zalrino.synstudy.english.function.pointread.logic.PointreadModuleService;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.storage.CylafenCoreSourceOnNext;
import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lint is silenced because onDraw builds a new Paint on every pass and onMeasure rebuilds the
 * repeat marks.
 */
@SuppressLint("DrawAllocation")
public class PointreadPageViewGroup extends ViewGroup {
    private Context context;
    /**
     * Entry i drives child view i and buttons[i]; its x, y, width and height are fractions that
     * are multiplied by layoutWidth and layoutHeight.
     */
    private List<PointreadButtonConfig> configs = new ArrayList<>();
    /**
     * Stay 0 until the first onMeasure, so marks built before that have zero size and sit at the
     * origin until onMeasure rebuilds them.
     */
    private double layoutWidth = 0, layoutHeight = 0;
    private SimpleDraweeView[] buttons;
    /**
     * Index into configs of the sentence being played; playModes starts from it, so it carries
     * over between calls.
     */
    private int playIndex = 0;
    private Handler handler = new Handler();
    private String imgPath;
    /**
     * Only the most recently posted runnable is kept, which is the one stop() removes.
     */
    private Runnable runnablePlay;
    /**
     * Filled in the same loop as rectFs; onDraw pairs the two lists by index.
     */
    private List<PointreadShapeHolder> locations = new ArrayList<>();
    private List<RectF> rectFs = new ArrayList<>();
    /**
     * position + startPage gives this view's page number, which is compared with the pages stored
     * in the repeat range.
     */
    private int startPage;
    private int position;
    CylafenCoreResource resource;
    String secretKey;
    private String sourcePath;
    private MediaPlayer mediaPlayer;
    private final String TAG = "PageViewGroup";

    public PointreadPageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // ViewGroups skip onDraw by default; this enables it so the repeat marks are painted.
        setWillNotDraw(false);
    }

    public PointreadPageViewGroup(Context context) {
        super(context);
        this.context = context;
        setWillNotDraw(false);
    }

    public void setConfigs(List<PointreadButtonConfig> configs, int startPage, int position, CylafenCoreResource resource, String secretKey) {
        // Copied so later changes to the caller's list do not shift child indices.
        this.configs = new ArrayList<>(configs);
        this.secretKey = secretKey;
        this.resource = resource;
        this.startPage = startPage;
        this.position = position;
        // Sized before initialize, which fills every slot.
        buttons = new SimpleDraweeView[configs.size()];
        initialize();
        // Triggers onMeasure and onLayout so the new children get sizes and positions.
        requestLayout();
    }

    private void initialize() {
        // Drops the previous page's areas before new ones are added.
        removeAllViews();
        setFuDuLocation();
        // Requires a non-empty list, since get(0) throws on an empty one.
        imgPath = configs.get(0).getOriginImgUrl();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new SimpleDraweeView(context);
            final int tempIndex = i;
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageOperateListener != null) {
                        // Any running playback is interrupted before the tap is handled.
                        pageOperateListener.onInterrupt();
                    }
                    PointreadModeConfig config = PointreadManager.getInstance(context).getConfig();
                    if (config.getMode() == 3) {//复读模式
                        if (config.getFuDuRange() != null) {
                            // A range already holding two points is discarded, and this tap
                            // becomes the new start point.
                            if (config.getFuDuRange().size() >= 2) {
                                config.getFuDuRange().clear();
                                PointreadManager.getInstance(context).setFuDuPositon(position + startPage, tempIndex);
                                setFuDuLocation();
                                invalidate();
                                if (pageOperateListener != null) {
                                    pageOperateListener.setFuduTips("请选择结束句", 0);
                                }
                            } else if (config.getFuDuRange().size() == 1) {
                                // The size is read again after setFuDuPositon: with two entries
                                // the tip goes hidden with 4 (View.INVISIBLE), otherwise the
                                // end-sentence prompt stays at 0 (View.VISIBLE).
                                PointreadManager.getInstance(context).setFuDuPositon(position + startPage, tempIndex);
                                setFuDuLocation();
                                invalidate();
                                if (pageOperateListener != null) {
                                    if (config.getFuDuRange().size() >= 2) {
                                        pageOperateListener.setFuduTips("", 4);
                                    } else {
                                        pageOperateListener.setFuduTips("请选择结束句", 0);
                                    }
                                }
                            } else if (config.getFuDuRange().size() == 0) {
                                PointreadManager.getInstance(context).setFuDuPositon(position + startPage, tempIndex);
                                setFuDuLocation();
                                invalidate();
                                if (pageOperateListener != null) {
                                    pageOperateListener.setFuduTips("请选择结束句", 0);
                                }
                            }
                        }
                    } else if (config.getMode() != 5) {
                        playSound(tempIndex);
                    }
                }
            });
            // Areas stay transparent hit targets until zoomInArea makes one visible.
            buttons[i].setAlpha(0);
            addView(buttons[i]);
        }
    }

    /**
     * @param index 点读位置坐标
     */
    private void playSound(final int index) {
        // Set first; in mode 3 it may be moved forward to the range start below.
        playIndex = index;
        //获取点读模式配置信息
        final PointreadModeConfig modeConfig = PointreadManager.getInstance(context).getConfig();
        if (modeConfig.getMode() == 3) {//复读模式
            // With the repeat flag off, this page is not played and the page is turned instead.
            if (!modeConfig.isFuduFlag()) {
                if (pageOperateListener != null) {
                    pageOperateListener.TurnPage();
                }
                return;
            }
            //当前页在开始句所在页之前时直接翻页
            if (position + startPage < modeConfig.getFuDuRange().get(0).getPage()) {
                modeConfig.setFuduFlag(false);
                if (pageOperateListener != null) {
                    pageOperateListener.TurnPage();
                }
                return;
            }
            //当前页在结束句所在页之后时直接翻页
            if (position + startPage > modeConfig.getFuDuRange().get(1).getPage()) {
                modeConfig.setFuduFlag(false);
                if (pageOperateListener != null) {
                    pageOperateListener.TurnPage();
                }
                return;
            }
            // On the start page, sentences before the start index are skipped. Example: start
            // index 3, tapped index 0, so playIndex becomes 3.
            if (position + startPage == modeConfig.getFuDuRange().get(0).getPage()) {
                int currentEndIndex = modeConfig.getFuDuRange().get(0).getIndex();
                if (index < currentEndIndex) {
                    playIndex = currentEndIndex;
                }
            }
            if (pageOperateListener != null) {
                // Page touches stay off during repeat playback until stop() turns them back on.
                pageOperateListener.setPageTouchable(false);
            }
        } else {
            if (pageOperateListener != null) {
                pageOperateListener.changePlayBtnState(true);
            }
        }

        final PointreadButtonConfig config = configs.get(playIndex);
        // Only one player plays at a time; the old one is stopped before the new sound is looked
        // up.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        String localPath = config.getLocalSoundUrl() + File.separator + config.getPieceId() + ".mp3";
        Uri localSoundUrl = Uri.parse("file://" + config.getLocalSoundUrl() + File.separator + config.getPieceId() + ".mp3");
        // A downloaded file at <localSoundUrl>/<pieceId>.mp3 wins over the encrypted URL. The
        // chosen string is also the key read back from the callback's map.
        String soundUrl = (FileDirUtils.isFileExists(localPath) ? localSoundUrl : Uri.parse(config.getEncryptSoundUrl())).toString();

        // The lookup is asynchronous: mediaPlayer is assigned only in onNext, so translation and
        // zoom below start before the audio does.
        resource.getSecretResourceUri(soundUrl, secretKey, new CylafenCoreSourceOnNext() {
            @Override
            public void onNext(Map<String, Uri> map) {
                mediaPlayer = MediaUtil.createAndStart(context, modeConfig.getSpeed(), map.get(soundUrl));

                // The completion listener can only be attached once the new player exists.
                setCompletionListener(modeConfig);

                //点读开始-用户点读个数
                PointreadSelfStudyUtils.getInstance().goUpStudyNote();
                //点读开始-播放音频个数
                PointreadModuleService.getInstance().startStatisticsOnSoundPlay();
            }
        });
        //显示对应翻译界面
        if (pageOperateListener != null) {
            pageOperateListener.displayTranslate(config.getPieceId());
        }
        // Uses playIndex rather than index, so a start index raised in mode 3 is the area that is
        // zoomed.
        zoomInArea(playIndex);
    }

    /**
     * Each completion schedules the next step: mode 1 replays the same sentence after 300 ms,
     * modes 2 and 4 move to the next sentence after 1000 ms, mode 3 moves on until the range end,
     * and other modes only zoom out.
     */
    void setCompletionListener(final PointreadModeConfig config) {
        mediaPlayer.setOnCompletionListener(mp -> {
            // Cleared first so this player's completion is handled once.
            mediaPlayer.setOnCompletionListener(null);
            if (config.getMode() == 1) {
                runnablePlay = new Runnable() {
                    @Override
                    public void run() {
                        playSound(playIndex);
                    }
                };
                handler.postDelayed(runnablePlay, 300);
            } else if (config.getMode() == 2
                    || config.getMode() == 4) {
                resetArea();
                runnablePlay = new Runnable() {
                    @Override
                    public void run() {
                        // Example: with 5 configs, playIndex 4 is the last sentence, so it resets
                        // to 0 and the page turns.
                        if (playIndex < configs.size() - 1) {
                            playIndex++;
                            playSound(playIndex);
                        } else {
                            playIndex = 0;
                            //通知翻页
                            if (pageOperateListener != null) {
                                pageOperateListener.TurnPage();
                            }
                        }
                    }
                };
                handler.postDelayed(runnablePlay, 1000);
            } else if (config.getMode() == 3) {//复读模式
                resetArea();
                runnablePlay = new Runnable() {
                    @Override
                    public void run() {
                        // Before the end page the whole rest of the page plays; on the end page
                        // playback stops after the end index. Example: end index 2 on this page,
                        // so after sentence 2 the page turns.
                        if (position + startPage < config.getFuDuRange().get(1).getPage()) {
                            if (playIndex < configs.size() - 1) {
                                playIndex++;
                                playSound(playIndex);
                            } else {
                                playIndex = 0;
                                //通知翻页
                                if (pageOperateListener != null) {
                                    pageOperateListener.TurnPage();
                                }
                            }
                        } else {
                            if (playIndex < config.getFuDuRange().get(1).getIndex()) {
                                playIndex++;
                                playSound(playIndex);
                            } else {
                                playIndex = 0;
                                //通知翻页
                                if (pageOperateListener != null) {
                                    pageOperateListener.TurnPage();
                                }
                            }
                        }
                    }
                };
                handler.postDelayed(runnablePlay, 1000);
            } else {
                resetArea();
            }
        });
    }

    //放大的时候，要把当前点读区域的图片显示出来, 并且设置图片中心点
    private void zoomInArea(int index) {
        // Zooms out whatever area was enlarged before enlarging this one.
        resetArea();
        PointreadButtonConfig config = configs.get(index);
        buttons[index].setAlpha(1.0f);
        // Fills the area with its crop of the page image so it shows that region while enlarged.
        PointreadImageUtils.setCropImg(buttons[index], imgPath, config, layoutWidth, layoutHeight);
        Log.e(TAG, "getCropImgConfig: config--->" + index + ": " + config.toString());
        PointreadAnimationUtil.setDianduAreaZoomIn(buttons[index], config);
    }

    private void resetArea() {
        for (int i = 0; i < buttons.length; i++) {
            // Only buttons marked selected are zoomed back out.
            if (buttons[i].isSelected()) {//当前区域处于放大状态
                PointreadAnimationUtil.setDianduAreaZoomOut(buttons[i], configs.get(i));
            }
        }
    }

    public void playModes(boolean fromBeginning) {
        // With nothing to play, automatic playback (fromBeginning) just turns the page, while a
        // manual start shows a toast and interrupts.
        if (configs == null || configs.size() == 0 || isNoSound()) {
            if (fromBeginning) {
                //通知翻页
                if (pageOperateListener != null) {
                    pageOperateListener.TurnPage();
                }
            } else {
                ToastUtil.ToastString(context, "此页没有可以播放的音频~");
                if (pageOperateListener != null) {
                    pageOperateListener.onInterrupt();
                }
            }
            return;
        }
        // Waits 500 ms before the first sentence of an automatically started page.
        if (fromBeginning) {//延迟后播放
            runnablePlay = new Runnable() {
                @Override
                public void run() {
                    playSound(playIndex);
                }
            };
            handler.postDelayed(runnablePlay, 500);
        } else {
            playSound(playIndex);
        }
    }

    public boolean isNoSound() {
        // A single config whose height is 0 marks a page without sound.
        return configs.size() == 1 && configs.get(0).getHeight() == 0;
    }

    public void stop() {
        resetArea();
        if (null != mediaPlayer) {
            // The listener is removed before stopping so this player schedules no next sentence.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
        }
        handler.removeCallbacks(runnablePlay);
        PointreadModeConfig config = PointreadManager.getInstance(context).getConfig();
        // Undoes the page lock that playSound sets in mode 3.
        if (config.getMode() == 3) {
            if (pageOperateListener != null) {
                pageOperateListener.setPageTouchable(true);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i(TAG, "***** onMeasure funnydub_start *****");
        int count = getChildCount();
        Log.i(TAG, "the size of this ViewGroup is ----> " + count);
        // The size is taken straight from the specs, whatever their mode.
        layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        layoutHeight = MeasureSpec.getSize(heightMeasureSpec);
        Log.i(TAG, "**** specSize_Widht " + layoutWidth + " * specSize_Heigth   *****" + layoutHeight);
        // The repeat marks are placed again with the measured size.
        setFuDuLocation();
        setMeasuredDimension((int) layoutWidth, (int) layoutHeight);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Child i takes its size from config i. Example: width 0.5 with layoutWidth 1000 gives
            // 500 px. This relies on initialize having added one child per config.
            int widthMeasureSpec2 = (int) (configs.get(i).getWidth() * layoutWidth);
            int heightMeasureSpec2 = (int) (configs.get(i).getHeight() * layoutHeight);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthMeasureSpec2, heightMeasureSpec2);
            child.setLayoutParams(params);
            // measureChild turns the fixed LayoutParams sizes into exact child specs.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.i(TAG, "**** onLayout funnydub_start ****");
        final int childCount = getChildCount();
        int left = 0;
        int top = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // Example: x 0.2 with layoutWidth 1000 places the left edge at 200 px.
            left = (int) (configs.get(i).getX() * layoutWidth);
            top = (int) (configs.get(i).getY() * layoutHeight);
            Log.i(TAG, "**** MeasuredWidth ****" + child.getMeasuredWidth());
            Log.i(TAG, "**** MeasuredHeight ****" + child.getMeasuredHeight());
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PointreadModeConfig config = PointreadManager.getInstance(context).getConfig();
        // Marks are drawn only in mode 3 once a range exists.
        if (config.getMode() == 3 && config.getFuDuRange() != null) {
            Paint paint = new Paint();
            //设置画笔颜色
            paint.setColor(Color.RED);
            //设置笔触宽度
            paint.setStrokeWidth(3f);
            //设置边框
            paint.setStyle(Paint.Style.STROKE);
            //画笔类型
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setAntiAlias(true);
            paint.setDither(true);

            for (int i = 0; i < locations.size(); i++) {
                PointreadShapeHolder drawable = locations.get(i);

                canvas.save();
                // The icon shape is drawn at its holder's offset, and the canvas is restored
                // before the outline is drawn.
                canvas.translate(drawable.getX(), drawable.getY());
                drawable.getShape().draw(canvas);
                canvas.restore();
                // Outlines the marked sentence with 15 px rounded corners, using the rectangle at
                // the same index as the icon.
                canvas.drawRoundRect(rectFs.get(i), 15f, 15f, paint);

            }

        }
    }

    /**
     * Rebuilds the marks for range entries on this page. Entries whose index falls outside configs
     * are skipped.
     */
    private void setFuDuLocation() {
        clearFuDuLocation();
        PointreadModeConfig config = PointreadManager.getInstance(context).getConfig();
        if (config.getMode() == 3) {
            if (config.getFuDuRange() != null) {
                int page, posion;
                for (int i = 0; i < config.getFuDuRange().size(); i++) {
                    page = config.getFuDuRange().get(i).getPage();
                    posion = config.getFuDuRange().get(i).getIndex();
                    if (page == position + startPage) {
                        if (posion < configs.size() && posion >= 0) {
                            PointreadButtonConfig config1 = configs.get(posion);
                            RectF rectF = new RectF((float) (config1.getX() * layoutWidth),
                                    (float) (config1.getY() * layoutHeight),
                                    (float) ((config1.getX() + config1.getWidth()) * layoutWidth),
                                    (float) ((config1.getY() + config1.getHeight()) * layoutHeight));
                            rectFs.add(rectF);
                            // Entry 0 gets the start icon and entry 1 the end icon.
                            if (i == 0) {
                                PointreadShapeHolder holder = addLocationIcon(config1, config.getStartIcon());
                                locations.add(holder);
                            } else if (i == 1) {
                                PointreadShapeHolder holder = addLocationIcon(config1, config.getEndIcon());
                                locations.add(holder);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Public so callers can remove the marks from outside.
     */
    public void clearFuDuLocation() {
        if (rectFs != null) {
            rectFs.clear();
        }
        if (locations != null) {
            locations.clear();
        }
    }

    private PointreadShapeHolder addLocationIcon(PointreadButtonConfig config, Bitmap bitmap) {
        //设置icon大小
        RectShape rect = new RectShape();
        rect.resize(bitmap.getWidth(), bitmap.getHeight());
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        ShapeDrawable drawable = new ShapeDrawable(rect);
        PointreadShapeHolder newBall = new PointreadShapeHolder(drawable);
        // Centres the icon over the area. Example: x 0.1, width 0.4, layoutWidth 1000 and a 40 px
        // icon give 100 + 200 - 20 = 280.
        newBall.setX((float) (config.getX() *
                layoutWidth + config.getWidth() / 2.0 * layoutWidth - bitmap.getWidth() / 2.0f));
        // Raises the icon 1.2 icon heights above the area's top. Example: y 0.3, layoutHeight 1000
        // and a 40 px icon give 300 - 48 = 252.
        newBall.setY((float) (config.getY() * layoutHeight - bitmap.getHeight() * 1.2f));
        newBall.setWidth(bitmap.getWidth());
        newBall.setHeight(bitmap.getHeight());
        Paint paint = drawable.getPaint();
        // The bitmap shader, clamped at the edges, makes the rectangle shape paint the icon image.
        paint.setShader(bitmapShader);
        newBall.setPaint(paint);
        return newBall;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    /**
     * Sets where the next playModes call starts.
     */
    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public void setPageOperateListener(PageOperateListener pageOperateListener) {
        this.pageOperateListener = pageOperateListener;
    }

    private PageOperateListener pageOperateListener;

    /**
     * Callbacks this view uses to turn pages, show tips and translations, lock touches and update
     * the play button.
     */
    public interface PageOperateListener {
        void TurnPage();

        void setFuduTips(String str, int visibility);

        void displayTranslate(int pieceId);

        void setPageTouchable(boolean isTouchable);

        void changePlayBtnState(boolean isEdit);

        void changePlayBtnVisiable(int visiable);

        void setPurchaseTips();

        void onInterrupt();
    }

}
