/*
 * Image span that centres its drawable vertically in the line box instead of resting it on the
 * baseline, and rewrites the line's font metrics so the line height fits the image.
 */
package com.zalrino.sunnytask.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan{

	public MyImageSpan(Drawable b) {
		super(b);
	}
	
	public MyImageSpan(Context context, int resourceId) {  
        super(context, resourceId);  
    }  
	  
    @Override  
    public void draw(Canvas canvas, CharSequence text, int start, int end,  
            float x, int top, int y, int bottom, Paint paint) { 
        
        Drawable b = getDrawable();  
        
        canvas.save(); 
        int transY = 0;  
        // Centres the drawable inside the line: for top 0, bottom 60 and a drawable 40 tall,
        // transY = (60 - 40) / 2 + 0 = 10.
        transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;   
          
        canvas.translate(x, transY);  
         
        b.draw(canvas);  
        canvas.restore(); 
          
    }
    
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
    		Paint.FontMetricsInt fm) {
    	Drawable d = getDrawable();
    	Rect rect = d.getBounds();
    	if (fm != null) {
    		Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
    		int fontHeight = fmPaint.bottom - fmPaint.top;
    		int drHeight = rect.bottom - rect.top;

    		// Puts a quarter of the font height on each side of the drawable's midpoint. For a
    		// drawable 40 tall and a font 20 tall, top = 15 and bottom = 25, so ascent is -25 and
    		// descent is 15.
    		int top = drHeight/2 - fontHeight/4;
    		int bottom = drHeight/2 + fontHeight/4;

    		fm.ascent = -bottom;
    		fm.top = -bottom;
    		fm.bottom = top;
    		fm.descent = top;
    	}
    	return rect.right;
    }
}
