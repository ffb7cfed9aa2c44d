/*
 * Renders a fraction, made of the two given texts and a divider from the inflated layout, into a
 * BitmapDrawable that matches a given TextView. The text and divider colors come from that view,
 * and the text size comes from its size, rescaled through AdapterPageUtil. convertViewToBitmap
 * lays the view out and reads its drawing cache. A null context or a null bitmap yields a null
 * drawable.
 */
package com.zalrino.sunnytask.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sz.syslearning.R;

import java.lang.ref.WeakReference;

/**
 * 利用layout生成drawable方法的utils类
 */
public class LayoutToDrawable {

	
	/**
	 * 分数题型，通过layout生成分数的drawable
	 * @return
	 */
    public static Drawable setFenshuLayoutToDrawable(TextView inputPutEdi,Context context,String fuMoziEdi,
                                                     String zhenMoziEdi) {
        if (context == null) {
            return null;
        }
        Drawable drawable = null;
        LinearLayout layout = new LinearLayout(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_shufen, layout, false);


        final float dp = inputPutEdi.getTextSize();
        TextView textView = v.findViewById(R.id.text_son);
        AdapterPageUtil adapterPageUtil=new AdapterPageUtil();
        // getTextSize is in pixels, so 20 px becomes round(50) = 50. SetTextSize then scales that
        // by screen height over 1280, giving 75 px on a 1920-pixel-high screen.
        adapterPageUtil.SetTextSize(textView, Math.round(dp*2.50f));
        textView.setTextColor(inputPutEdi.getTextColors());
		textView.setText(fuMoziEdi);
        TextView monTextView = v.findViewById(R.id.text_mon);
        adapterPageUtil.SetTextSize(monTextView, Math.round(dp*2.50f));
        monTextView.setTextColor(inputPutEdi.getTextColors());
		monTextView.setText(zhenMoziEdi);
        View diliver=v.findViewById(R.id.diliver_fenshu);
        diliver.setBackgroundColor(inputPutEdi.getTextColors().getDefaultColor());
        Bitmap bitmap = convertViewToBitmap(v, Math.max(textView.getText().length(), monTextView.getText().length()));
        WeakReference<Bitmap> reference = new WeakReference<Bitmap>(bitmap);
        if (reference != null && reference.get() != null) {
            drawable = new BitmapDrawable(null, reference.get());
        }
        return drawable;
    }

    private static Bitmap convertViewToBitmap(View v, int length) {
        // 宽度按字符数乘以固定宽度计算
        int heightSp = 150;
        // Height is measured without constraints, but the width is 150 px per character of the
        // longer text: 3 characters give 450 px, and two empty texts give width 0.
        int width = length*heightSp;
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                  View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, width,
                v.getMeasuredHeight());
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

}
