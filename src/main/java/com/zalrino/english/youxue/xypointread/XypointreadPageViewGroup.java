/*
 * A ViewGroup that stretches a page of tappable audio areas from a 747x1046 reference size to its
 * measured size. It plays the decrypted clip for a tapped area, or plays clips in a chain when
 * asked. Each config in setConfigs becomes one invisible SimpleDraweeView child, and measure,
 * layout and drawing find a child's config by its position. playSound plays a clip and zooms its
 * area, and the clip's completion callback schedules the next step through handler and
 * runnablePlay, which stop() cancels. The play mode and the pinned repeat range come from the
 * shared XypointreadManager config, and page-level events go out through PageOperateListener.
 */
package com.zalrino.english.youxue.xypointread;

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
import com.zalrino.english.youxue.xypointread.logic.XypointreadAnimationUtil;
import com.zalrino.english.youxue.xypointread.logic.XypointreadAppCipher;
import com.zalrino.english.youxue.xypointread.logic.XypointreadImageUtils;
import com.zalrino.english.youxue.xypointread.logic.XypointreadManager;
import com.zalrino.english.youxue.xypointread.logic.XypointreadModuleService;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容显示区域，存放音频按钮
 */
@SuppressLint("DrawAllocation")
public class XypointreadPageViewGroup extends ViewGroup{
	private final String TAG="PageViewGroup";
	
	//页面原大小
	private final float stanardWidth=747;
	/**
	 * Reference page size, in the same units as the config coordinates; onMeasure divides the
	 * measured size by these, so a width of 1494 px gives widthScale 2.0.
	 */
	private final float stanardHeight=1046;

	//配置数组
	private List<XypointreadDialogButtonConfig> configs = new ArrayList<XypointreadDialogButtonConfig>();
	//按钮控件数组
    private SimpleDraweeView[] buttons;
    //缩放比例
    private float widthScale = 1.0f;
    /**
     * Both scales stay 1.0 until the first onMeasure, so anything computed before then uses
     * unscaled config coordinates.
     */
    private float heightScale = 1.0f;
    
  	//层的实际宽高
  	private float layoutWidth=0;
  	private float layoutHeight=0;
  	private String sourcePath;
  	private String imgPath;

  	/**
  	 * Index into configs of the clip being played or to be played next; it persists between calls,
  	 * so playModes resumes from it and the chaining runnables advance it.
  	 */
  	private int playIndex=0;
  	/**
  	 * Page position relative to startPage; position+startPage is the absolute page number compared
  	 * with the page numbers in the repeat range.
  	 */
  	private int position;
  	private int startPage;
  	private int freeEndPage;
  	private Handler handler=new Handler();
  	private Context context;
  	
  	/**
  	 * setFuDuLocation fills locations and rectFs together, so the same index pairs a marker icon
  	 * with its red outline in onDraw.
  	 */
  	private List<XypointreadShapeHolder> locations = new ArrayList<XypointreadShapeHolder>();
  	private List<RectF> rectFs = new ArrayList<RectF>();
  	
    public XypointreadPageViewGroup(Context c) {
        super(c);
        this.context=c;
        setWillNotDraw(false);
    }

    public XypointreadPageViewGroup(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.context=c;
        setWillNotDraw(false);
    }
    
    /**
     * 传入点读配置
     * @param configs
     * @param sourcePath
     * @param imgPath
     * @param startPage
     * @param freeEndPage
     * @param position
     */
    public void setConfigs(List<XypointreadDialogButtonConfig> configs, String sourcePath,String imgPath, int startPage,int freeEndPage, int position) {
    	// The list is copied, so later changes to the caller's list don't shift the
    	// child-to-config mapping; buttons is sized to match before initialize runs.
    	this.configs = new ArrayList<XypointreadDialogButtonConfig>(configs);
    	this.sourcePath = sourcePath;
    	this.imgPath=imgPath;
    	this.startPage=startPage;
    	this.freeEndPage=freeEndPage;
    	this.position=position;
    	buttons = new SimpleDraweeView[configs.size()];
        initialize();
        requestLayout();
    }
    /**
     * 初始化
     */
    private void initialize(){
    	// Removing the old children lets setConfigs be called again for a new page without
    	// duplicating buttons.
    	removeAllViews();
    	setFuDuLocation();
    	for (int i = 0; i < buttons.length; i++) {
    		final int index=i;
    		buttons[i] = new SimpleDraweeView(context);
    		buttons[i].setOnClickListener(new OnClickListener() {
    			//按钮点击事件
    			@Override
    			public void onClick(View v) {
    				// Any tap first reports an interruption, so the listener can stop whatever
    				// playback was running before the tap is handled.
    				if (pageOperateListener!=null) {
    		    		pageOperateListener.onInterrupt();
    				}
    				XypointreadModeConfig modeConfig=XypointreadManager.getInstance(context).getConfig();
    				//复读模式，未固定任何一个范围时//固定一个时//固定二个时，继续触发复读固定范围事件
    		    	if (modeConfig.getMode() ==3){
		    			if (modeConfig.getFuDuRange()==null){
		    				return;
		    			}
    		    		// With two or more entries already pinned, the range is cleared and this
    		    		// tap becomes the start of a new range, so the tip always asks for the end
    		    		// sentence.
    		    		if (modeConfig.getFuDuRange().size()>=2) {
    		    			//已经固定了二个范围，重新开始第3个范围的固定，把前二个范围复读清空
							modeConfig.getFuDuRange().clear();
			    			XypointreadManager.getInstance(context).setFuDuPositon(position+startPage, index);
			    			setFuDuLocation();//重新设置定位图标
							invalidate();

							if (pageOperateListener!=null) {
								pageOperateListener.setFuduTips("请选择结束句",0);
							}
    					} else if (modeConfig.getFuDuRange().size() == 1) {
    						//已经固定了一个范围
							XypointreadManager.getInstance(context).setFuDuPositon(position + startPage, index);
							setFuDuLocation();//重新设置定位图标
							invalidate();
							if (pageOperateListener != null) {
								// The range size is read again after setFuDuPositon, so the tip
								// depends on whether this tap completed the pair (event 4) or
								// still needs an end sentence (event 0).
								if (modeConfig.getFuDuRange().size()>=2){
									pageOperateListener.setFuduTips("",4);
								}else{
									pageOperateListener.setFuduTips("请选择结束句", 0);
								}
							}
    					} else if (modeConfig.getFuDuRange().size() == 0) {
    						//还没开始固定范围
    						XypointreadManager.getInstance(context).setFuDuPositon(position + startPage, index);
							setFuDuLocation();//重新设置定位图标
							invalidate();
							if (pageOperateListener != null) {
								pageOperateListener.setFuduTips("请选择结束句", 0);
							}
    					}
    		    	}else if (modeConfig.getMode() !=5){
    		    		playSound(index);
    		    	}
    			}
    		});
    		
    		// Alpha 0 keeps the button an invisible hit area over the page image until zoomInArea
    		// sets alpha 1.
    		buttons[i].setAlpha(0);
    		addView(buttons[i]);
		}
    	
	}
    /**
     * 播放指定position
     * @param position
     */
    private void playSound(int position){
    	playIndex=position;
    	final XypointreadModeConfig modeConfig=XypointreadManager.getInstance(context).getConfig();
    	if (modeConfig.getMode()==3){
    		//复读模式,明确范围内复读，超过范围翻页，前提条件是明确了范围
    		if (modeConfig.isFuduFlag()){
    			// Entry 0 of the range holds the start page and index and entry 1 the end, both
    			// matched against the absolute page number; a page before the start clears
    			// fuduFlag and turns the page without playing.
    			if (this.position+startPage<modeConfig.getFuDuRange().get(0).getPage()){
    				//小于固定范围的起始页
    				modeConfig.setFuduFlag(false);
    				if (pageOperateListener!=null) {
    					pageOperateListener.TurnPage();
    				}
    				return;
    			}
    			// A page after the end page also clears fuduFlag and turns the page, so range
    			// playback stops once it leaves the range.
    			if (this.position+startPage>modeConfig.getFuDuRange().get(1).getPage()){
    				//超过固定范围的结束页
    				modeConfig.setFuduFlag(false);
    				if (pageOperateListener!=null) {
    					pageOperateListener.TurnPage();
    				}
    				return;
    			}
    			// On the start page, playback is moved up to the pinned start index: with a start
    			// of page 3 index 2, a request for index 0 on page 3 plays index 2.
    			if (this.position+startPage==modeConfig.getFuDuRange().get(0).getPage()){
    				//在起始页
    				if (position< modeConfig.getFuDuRange().get(0).getIndex()){
    					//小于复读的音频开始索引值
    					playIndex=modeConfig.getFuDuRange().get(0).getIndex();
    				}
    			}
    			if (pageOperateListener!=null) {
    				// Page touch stays off during range playback; stop() switches it back on in
    				// mode 3.
    				pageOperateListener.setPageTouchable(false);
    			}
    		}else{
    			//范围未明确，直接翻页
    			if (pageOperateListener!=null) {
    				pageOperateListener.TurnPage();
    			}
    			return;
    		}
    	}else {
            if(pageOperateListener!=null){
                pageOperateListener.changePlayBtnState(true);
            }
        }
    	// playIndex is read here, not the argument, because the repeat branch may have moved it to
    	// the range start.
    	XypointreadDialogButtonConfig conf = configs.get(playIndex);
		
		String secretKey=XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
		// The clip path is sourcePath joined with the config's sound path and decrypted with the
		// digital book key; the current clip is stopped first, so only one clip plays at a time.
		String urlPath=XypointreadAppCipher.getDecryptedPath(context,"xypointread",sourcePath+conf.getSoundFilePath(),secretKey);
		MediaPlayerUtil.stop();
		MediaPlayerUtil.playFromSdCard(context, urlPath);
		//显示翻译
		if (pageOperateListener!=null) {
			pageOperateListener.displayTranslate(playIndex);
		}
    	
    	// zoomInArea runs after the translation callback and first shrinks any previously enlarged
    	// area.
    	zoomInArea(playIndex);
    	// The completion listener is set after playback starts and clears itself on the first
    	// completion, so one clip never triggers two follow-up steps.
    	MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                XypointreadSelfStudyUtils.getInstance().goUpStudyNote();
                XypointreadModuleService.getInstance().startStatisticsOnSoundPlay();
                MediaPlayerUtil.getInstance().setOnCompletionListener(null);
            	//顺序播放模式
            	if (modeConfig.getMode()==1) {
            		//播放完成后，继续播放
            		runnablePlay=new Runnable() {
            			
            			@Override
            			public void run() {
            				playSound(playIndex);
            			}
            		}; 
            		handler.postDelayed(runnablePlay, 300);
            		//其他模式
            	} else if (modeConfig.getMode() != 2 && modeConfig.getMode() != 4 && modeConfig.getMode() != 3) {
            		//播放完成后，图片恢复
            		resetArea();
            	}else if (modeConfig.getMode() ==3){
            		//复读播放模式
            		//播放完成后，图片恢复
            		//下个音频
            		resetArea();
            		// Repeat mode waits 1 s and then advances: before the end page it moves
            		// through every clip on the page, and on the end page it stops at the pinned
            		// end index. For example, with an end of page 5 index 4, the clip at index 4
            		// on page 5 resets playIndex to 0 and turns the page.
            		runnablePlay =new Runnable() {
            			
            			@Override
            			public void run() {
            				//本页场景
            				if (XypointreadPageViewGroup.this.position+startPage<modeConfig.getFuDuRange().get(1).getPage()){
                				if (playIndex< configs.size() - 1) {//播放完，同一页中下一个
                					playIndex++;
                					playSound(playIndex);
                				}else{
                					//播放完所有已当前页
                					playIndex=0;
                					if (pageOperateListener!=null) {
                						pageOperateListener.TurnPage();
                					}
                				}
            				}else{
            					if (playIndex< modeConfig.getFuDuRange().get(1).getIndex()){
            						//结束页是本页，把定义的结束句播放完
            	    				playIndex++;
            						playSound(playIndex);
            					}else{
            						playIndex=0;
            						if (pageOperateListener!=null) {
            							pageOperateListener.TurnPage();
            						}
            					}
            				}
            			}
            		}; 
            		handler.postDelayed(runnablePlay, 1000);
            	}else{
            		//均是同一页播放
                    resetArea();
                    // Modes 2 and 4 play every clip on the page in order, 1 s apart, then reset
                    // playIndex to 0 and turn the page.
                    runnablePlay =new Runnable() {

                        @Override
                        public void run() {
                            if (playIndex< configs.size() - 1) {//播放完，同一页中下一个
                                playIndex++;
                                playSound(playIndex);
                            }else{
                                //播放完所有已当前页
                                playIndex=0;
                                if (pageOperateListener!=null) {
                                    pageOperateListener.TurnPage();
                                }
                            }
                        }
                    };
                    handler.postDelayed(runnablePlay, 1000);
            	}
            }
        });
    }
    
    /**
     * 点读区域放大
     */
    private void zoomInArea(int position){
		// The chosen button is shown with alpha 1 and given a crop of the page image for its
		// config area, then animated larger using the current scales.
		resetArea();
		XypointreadDialogButtonConfig config = configs.get(position);
		buttons[position].setAlpha(1);
		XypointreadImageUtils.setCropImg(buttons[position],imgPath,config);
		Log.e(TAG, "getCropImgConfig: config--->"+position+": "+config.toString());
        XypointreadAnimationUtil.setDianduAreaZoomIn(buttons[position],config,widthScale,heightScale);
    	
    }
    /**
     * 点读区域缩小
     */
    private void resetArea(){
    	// Only buttons in the selected state are zoomed back out; their alpha is not changed here.
    	for (int i = 0; i < buttons.length; i++) {
    		if (buttons[i].isSelected()){
    			XypointreadAnimationUtil.setDianduAreaZoomOut(buttons[i], configs.get(i),widthScale,heightScale);
    		}
    	}
    }
    
    /**
     * 播放总控制位置
     */
    public void playModes(boolean isdelay) {
    	// An empty page shows a toast and reports an interruption when started directly, but turns
    	// the page when started with a delay, so a delayed chained start moves past pages without
    	// audio.
    	if (configs==null||configs.size()==0){
    		if (!isdelay){
    			ToastUtil.ToastString(context, "此页没有需要播放的音频");
    			if (pageOperateListener!=null) {
    				pageOperateListener.onInterrupt();
    			}
    		}else{
    			if (pageOperateListener!=null) {
    				pageOperateListener.TurnPage();
    			}
    		}
    		return;
    	}
    	// The delayed start is kept in runnablePlay so stop() can cancel it within its 1 s wait.
    	if (isdelay) {//是否延时播放
    		runnablePlay=new Runnable() {
    			
    			@Override
    			public void run() {
    				playSound(playIndex);
    			}
    		}; 
    		handler.postDelayed(runnablePlay, 1000);
    	}else {
    		playSound(playIndex);
    	}
    }
    
    /**
     * 停止
     */
    public void stop() {
    	// The completion listener is cleared before the player stops, so no completion callback
    	// can schedule another clip, and removeCallbacks drops any step already queued.
    	resetArea();
    	MediaPlayerUtil.getInstance().setOnCompletionListener(null);
        MediaPlayerUtil.stop();
        handler.removeCallbacks(runnablePlay);
        XypointreadModeConfig modeConfig=XypointreadManager.getInstance(context).getConfig();
        // Mode 3 switches page touch back on, because playSound turned it off for range playback.
        if (modeConfig.getMode() ==3){
        	if (pageOperateListener!=null) {
        		pageOperateListener.setPageTouchable(true);
        	}
        }
    }
    
    
    
    /**
     * 重新设置按钮的大小,即按钮原始大小*缩放比例
     */
	@Override 
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Log.i(TAG, "***** onMeasure xyfunnydub_start *****");
		int childCount = getChildCount();
		Log.i(TAG, "the size of this ViewGroup is ----> " + childCount);
		
		//获取宽，高值
		layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
   		layoutHeight = MeasureSpec.getSize(heightMeasureSpec);
   		Log.i(TAG, "**** specSize_Widht "+ layoutWidth + " * specSize_Heigth   *****" + layoutHeight);

   		// Both scales are set from the spec sizes whatever the spec mode; a 747x1046 spec gives
   		// scales of 1.0.
   		widthScale = layoutWidth / stanardWidth;
   		heightScale = layoutHeight / stanardHeight;
   		// The repeat marks are placed again with the current scales.
   		setFuDuLocation();
   		
   		//重新设置大小
   		setMeasuredDimension((int) layoutWidth, (int) layoutHeight);
   		
   		
  		// Child i uses configs.get(i) because initialize adds children in config order; each
  		// measure replaces the layout params with the scaled config size, e.g. width 200 at
  		// widthScale 1.5 gives 300 px.
  		for(int i=0; i<childCount;i++){
   			View view = getChildAt(i);
   			//获取子组件的配置
   			int childWidth = (int)(configs.get(i).getWidth() * widthScale);
   			int childHeight = (int)(configs.get(i).getHeight() * heightScale);
   			view.setLayoutParams(new LayoutParams(childWidth, childHeight));
   			measureChild(view, widthMeasureSpec, heightMeasureSpec);
   		}
		
	}
	
	/**
	 * 设置组件的位置
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Log.i(TAG, "**** onLayout xyfunnydub_start ****");
		int childCount = getChildCount();
   		for(int i=0; i<childCount;i++){
   			View view = getChildAt(i);
   			
   			// Each child's top-left corner is its config origin times the scales, and its size is
   			// the measured size, e.g. cX 100 at widthScale 1.5 places the left edge at 150.
   			int childLeft = (int) (configs.get(i).getcX()*widthScale);
			int childTop = (int) (configs.get(i).getcY()*heightScale);
			
			Log.i(TAG, "**** MeasuredWidth ****" + view.getMeasuredWidth());
			Log.i(TAG, "**** MeasuredHeight ****" + view.getMeasuredHeight());
			view.layout(childLeft, childTop, childLeft + view.getMeasuredWidth(),childTop + view.getMeasuredHeight());
   		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
   		//复读绘画
		final XypointreadModeConfig modeConfig=XypointreadManager.getInstance(context).getConfig();
   		// Markers are drawn only in repeat mode with a range list; the stroke width and the corner
   		// radius below scale with widthScale.
   		if (modeConfig.getMode()==3){
   			if (modeConfig.getFuDuRange()==null){
   				return;
   			}
   			Paint paint = new Paint();
			paint.setColor(Color.RED);
			paint.setStrokeWidth(3*widthScale);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.SQUARE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setAntiAlias(true);
			paint.setDither(true);
   			//绘制图标
   			for (int i = 0; i < locations.size(); i++) {
   				XypointreadShapeHolder location = locations.get(i);
   				canvas.save();
				canvas.translate(location.getX(), location.getY());
				location.getShape().draw(canvas);
				canvas.restore();
				//绘制红色外边框
				canvas.drawRoundRect(rectFs.get(i), 15*widthScale, 15*widthScale, paint);
			}
   		}
	}
    
	/**
     * 复读模式下的显示的图标
     * @param config 音频按钮配置
     * @param bitmap 图标
     * @return
     */
    private XypointreadShapeHolder addLocationIcon(XypointreadDialogButtonConfig config,Bitmap bitmap) {
    	RectShape shape = new RectShape();
        shape.resize(bitmap.getWidth(), bitmap.getHeight());
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        ShapeDrawable drawable = new ShapeDrawable(shape);
        XypointreadShapeHolder holder = new XypointreadShapeHolder(drawable);
        // The icon is centred on the area and its bottom sits 0.2 icon heights above the area's
        // top; with cX 100, width 200, scale 1 and a 40x40 bitmap, x = 180 and y = cY − 48. The
        // icon itself is not scaled.
        holder.setX(config.getcX()*widthScale+config.getWidth()/2.0f*widthScale-bitmap.getWidth()/2.0f);//局中
        holder.setY(config.getcY()*heightScale-bitmap.getHeight()*1.2f);
        holder.setWidth(bitmap.getWidth());
        holder.setHeight(bitmap.getHeight());
        Paint drawablePaint = drawable.getPaint();
        // The bitmap shader makes the rectangle shape draw the bitmap, clamped at its edges; the
        // holder keeps this paint.
        drawablePaint.setShader(bitmapShader);
        holder.setPaint(drawablePaint);
        
        return holder;
    }
    
    /**
     * 设置复读标记位置
     */
    private void setFuDuLocation(){
    	// The old markers are cleared first, so each recalculation (from initialize, a tap or
    	// onMeasure) rebuilds them with the current scales instead of adding duplicates.
    	clearFuDuLocation();
    	XypointreadModeConfig modeConfig=XypointreadManager.getInstance(context).getConfig();
		if (modeConfig.getMode() == 3){
			if (modeConfig.getFuDuRange()==null){
				return;
			}
			for (int i = 0; i< modeConfig.getFuDuRange().size(); i++) {
				int pagenumber= modeConfig.getFuDuRange().get(i).getPage();
				int index= modeConfig.getFuDuRange().get(i).getIndex();
				//在当前页
				if (pagenumber==position+startPage&&index<configs.size()&&index>=0){
					XypointreadDialogButtonConfig config =configs.get(index);
					RectF rectF = new RectF(config.getcX()*widthScale,config.getcY()*heightScale, (config.getcX()+config.getWidth())*widthScale, (config.getcY()+config.getHeight())*heightScale);
					rectFs.add(rectF);
					if (i==0){
						//画开始
						XypointreadShapeHolder location = addLocationIcon(config, modeConfig.getStartIcon());
    					locations.add(location);
					}else if (i==1){
						//画结束
						XypointreadShapeHolder location = addLocationIcon(config, modeConfig.getEndIcon());
    					locations.add(location);
					}
				}
			}
    	}
    }
    /**
     * 清除数据，复读定位图标
     */
    public void clearFuDuLocation(){
    	if (rectFs!=null){
    		rectFs.clear();
    	}
    	if (locations!=null){
    		locations.clear();
    	}
    }

    public int getPlayIndex() {
		return playIndex;
	}
	
	public void setPlayIndex(int playIndex) {
		this.playIndex = playIndex;
	}
	
	private Runnable runnablePlay;
	
	public interface PageOperateListener{
        public void TurnPage();
        public void onInterrupt();
		public  void displayTranslate(int count);
		public  void changePlayBtnState(boolean pause);
		public  void changePlayBtnVisiable(int visiable);
		public void setPageTouchable(boolean touchable);
		public void setFuduTips(String text,int event);
		//设置购买提示
		public void setPurchaseTips();
	}
	private PageOperateListener pageOperateListener;
	
	public void setPageOperateListener(PageOperateListener pageOperateListener) {
		this.pageOperateListener = pageOperateListener;
	}
	
}
