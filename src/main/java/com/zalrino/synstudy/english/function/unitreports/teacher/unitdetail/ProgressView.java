/*
 * Draws a rounded bar with two filled segments and, above each segment's end, a bitmap marker
 * labelled with a count. setProgress turns two counts into percentages of a total, keeps the
 * counts as label text and requests a redraw. onMeasure derives the corner radius, marker size and
 * label layout from the view height. onDraw passes the percentages as fractions to
 * drawProgressBar, which fills the lower half with the bar and the upper half with the markers.
 * Label layout depends on marker size, so it is recomputed after every measure and every
 * setProgress.
 */
package com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalrino.synstudy.english.R;

// 类名 ProgressView
public class ProgressView extends View {

	private Context mContext = null;
	private Paint mPaint = null;
	private int width = 0;// 进度条宽度
	private int rad = 6;// 图形半径
	private int bgColor = 0xFFE6F8FF;// 背景颜色
	private int progressColor1 = 0xFF48C9FF;// 进度颜色
	private int progressColor2 = 0xFF198AFA;// 进度颜色
	private int max = 100;//最大值
	private double progress1 = 0;//进度1
	private double progress2 = 0;//进度2
	private Bitmap mBitmap1 = null;//图片1
	private Bitmap mBitmap2 = null;//图片2
	private int allW = 0;// 总宽
	private int allH = 0;// 总高
	private int bitmapWidth = 0;
	private int bitmapHeight = 0;
	private String progressText1 = "0";
	private String progressText2 = "0";
	private float textSize1 = 0;
	private float textSize2 = 0;
	private float textOffsetW1 = 0;
	private float textOffsetH1 = 0;
	private float textOffsetW2 = 0;
	private float textOffsetH2 = 0;
	private boolean isShowBitmap1 = true;//是否显示进行块
	private boolean isShowBitmap2 = true;//是否显示完成块

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.FILL);
		mBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.unitreports_finish_number_icon);
		mBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.unitreports_into_number_icon);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		allH = this.getMeasuredHeight();
		allW = this.getMeasuredWidth();
		// A height of 40 gives rad 10, bitmapHeight 20 and bitmapWidth 32.
		rad = this.getMeasuredHeight() / 4;
		bitmapHeight = this.getMeasuredHeight() * 1 / 2;
		bitmapWidth = bitmapHeight * 8 / 5;
		// Labels set before the first measure were laid out with a zero marker size, so both are
		// recomputed here.
		setTextFontStyle(1);
		setTextFontStyle(2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawProgressBar(canvas, new Point(0, bitmapHeight), new Point(getWidth(), getHeight()), progress1 / max, progress2 / max);
	}

	/**
	 * 功能：设置数值
	 * 
	 * 参数 @param all
	 * 参数 @param progress1
	 * 参数 @param progress2    
	 *
	 */
	public void setProgress(int all, int progress1, int progress2) {
		// A zero total would divide by zero, so both segments collapse while the labels still show
		// the raw counts.
		if (all == 0) {
			this.progress1 = 0;
			this.progress2 = 0;
		} else {
			this.progress1 = progress1 / (double) all * 100.0;
			this.progress2 = progress2 / (double) all * 100.0;
		}
		progressText1 = progress1 + "";
		progressText2 = progress2 + "";
		setTextFontStyle(1);
		setTextFontStyle(2);
		invalidate();
	}

	private void drawProgressBar(Canvas canvas, Point begin, Point end, double progress1, double progress2) {
		mPaint.setColor(bgColor);
		mPaint.setStrokeWidth(width);
		canvas.drawRoundRect(new RectF(begin.x, begin.y, end.x, end.y), rad, rad, mPaint);
		// With the first marker hidden, only the background track is drawn.
		if (!isShowBitmap1) {
			return;
		}
		// 绘制进度, 进度终点坐标
		mPaint.setColor(progressColor1);
		int xBottom1 = (int) (end.x * progress1);
		canvas.drawRoundRect(new RectF(begin.x + width, begin.y + width, xBottom1 - width, end.y
				- width), rad, rad, mPaint);
		mPaint.setColor(progressColor2);
		int xBottom2 = (int) (end.x * progress2);
		canvas.drawRoundRect(new RectF(begin.x + width, begin.y + width, xBottom2 - width, end.y
				- width), rad, rad, mPaint);
		// The marker's right edge lines up with the segment end, clamped so it never starts left
		// of the view.
		int bitmapXBottom1 = xBottom1 - width - bitmapWidth;
		if (bitmapXBottom1 < 0) {
			bitmapXBottom1 = 0;
		}
		int bitmapXBottom2 = 0;
		if (progress2 > 0) {
			bitmapXBottom2 = xBottom2 - width - bitmapWidth;
			if (bitmapXBottom2 < 0) {
				bitmapXBottom2 = 0;
			}
			int oc = bitmapXBottom1 - bitmapXBottom2;

			// Markers closer than one marker width, or in reverse order, are moved apart. With
			// bitmapWidth 32, b1 88 and b2 73, oc is 15 and 41 >= 15, so the second marker moves
			// to 88 - 35 = 53.
			if (oc < bitmapWidth) {
				if (bitmapXBottom2 - bitmapWidth >= oc) {
					bitmapXBottom2 = bitmapXBottom1 - (bitmapWidth * 11 / 10);
				} else {
					// Otherwise both are packed at the left: with b1 10 and b2 0, the first marker
					// moves to 32 and the second stays at 0.
					bitmapXBottom1 = 0 + bitmapWidth;
					bitmapXBottom2 = 0;
				}
				// If the first marker would run past the right edge, it is pinned there and the
				// second is placed 1.1 widths to its left.
				if (bitmapXBottom1 > allW - bitmapWidth) {
					bitmapXBottom1 = allW - bitmapWidth;
					bitmapXBottom2 = bitmapXBottom1 - (bitmapWidth * 11 / 10);
				}
			}
		} else {
			// With no second segment, the second marker sits at 0, so the first is pushed to its
			// right when both are shown.
			if (bitmapXBottom1 < width + bitmapWidth && isShowBitmap2) {
				bitmapXBottom1 = 0 + width + bitmapWidth;
			}
		}

		Rect rectBitmap1 = new Rect(bitmapXBottom1, 0, bitmapXBottom1 + bitmapWidth, bitmapHeight);
		canvas.drawBitmap(mBitmap1, null, rectBitmap1, null);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(textSize1);
		canvas.drawText(progressText1, bitmapXBottom1 + textOffsetW1, textOffsetH1, mPaint);

		if (isShowBitmap2) {
			Rect rectBitmap2 = new Rect(bitmapXBottom2, 0, bitmapXBottom2 + bitmapWidth, bitmapHeight);
			canvas.drawBitmap(mBitmap2, null, rectBitmap2, null);
			mPaint.setTextSize(textSize2);
			canvas.drawText(progressText2, bitmapXBottom2 + textOffsetW2, textOffsetH2, mPaint);
		}
	}

	private void setTextFontStyle(int type) {
		if (type == 1) {
			if (progressText1.length() == 1) {
				// Label size is three quarters of the marker height, and one- or three-character
				// labels shift to stay centred. For bitmapHeight 20 and bitmapWidth 32 this gives
				// size 15, x offsets 12.25, 8.5 and 3.5, and y offset 13.75. Longer labels keep
				// their previous layout.
				textSize1 = bitmapHeight * 3 / 4;
				textOffsetW1 = ((bitmapWidth - textSize1) / 2) + (textSize1 / 4);
				textOffsetH1 = ((bitmapHeight) / 2) + (textSize1 / 4);
			} else if (progressText1.length() == 2) {
				textSize1 = bitmapHeight * 3 / 4;
				textOffsetW1 = ((bitmapWidth - textSize1) / 2);
				textOffsetH1 = ((bitmapHeight) / 2) + (textSize1 / 4);
			} else if (progressText1.length() == 3) {
				textSize1 = bitmapHeight * 3 / 4;
				textOffsetW1 = ((bitmapWidth - textSize1) / 2) - (textSize1 / 3);
				textOffsetH1 = ((bitmapHeight) / 2) + (textSize1 / 4);
			}
		} else if (type == 2) {
			if (progressText2.length() == 1) {
				textSize2 = bitmapHeight * 3 / 4;
				textOffsetW2 = ((bitmapWidth - textSize2) / 2) + (textSize2 / 4);
				textOffsetH2 = ((bitmapHeight) / 2) + (textSize2 / 4);
			} else if (progressText2.length() == 2) {
				textSize2 = bitmapHeight * 3 / 4;
				textOffsetW2 = ((bitmapWidth - textSize2) / 2);
				textOffsetH2 = ((bitmapHeight) / 2) + (textSize2 / 4);
			} else if (progressText2.length() == 3) {
				textSize2 = bitmapHeight * 3 / 4;
				textOffsetW2 = ((bitmapWidth - textSize2) / 2) - (textSize2 / 3);
				textOffsetH2 = ((bitmapHeight) / 2) + (textSize2 / 4);
			}
		}
	}

	public void setShowBitmap1(boolean isShowBitmap1) {
		this.isShowBitmap1 = isShowBitmap1;
	}

	public void setShowBitmap2(boolean isShowBitmap2) {
		this.isShowBitmap2 = isShowBitmap2;
	}

}
