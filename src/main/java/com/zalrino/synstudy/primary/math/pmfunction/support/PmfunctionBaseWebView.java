/*
 * Renders text written in a bracketed tag markup as styled HTML in a text view that takes no
 * touches, with images embedded as base64. setText(String) runs through removeUnDoTag and
 * replaceTagNomal, which turn [x] into <x>, drop py, e, tc and tr tags, and turn s and ss openings
 * into underscores. splitTxt then rewrites img and tt tags and passes the result to Html.fromHtml
 * with this view as image getter. Each image starts as a placeholder; a LoadImage task decodes it
 * and then re-sets the text so layout picks up its new size.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;

import com.zalrino.synstudy.primary.math.R;
import com.cylafen.kinsun.core.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义textview 可显示base64图片
 */
public class PmfunctionBaseWebView extends AppCompatTextView implements Html.ImageGetter{

    /**
     * Default also used when the pmTextColor attribute is missing or empty.
     */
    String textColor = "#3d3838";
    String TAG_IMG = "img";
    String TAG_I = "i";
    String TAG_B = "b";
    String TAG_U = "u";

    String TAG_TT = "tt";
    String TAG_S = "s";
    String TAG_SS = "ss";

    String TAG_TC = "<tc>";
    String TAG_TC_END = "</tc>";
    String TAG_TR = "<tr>";
    String TAG_TR_END = "</tr>";

    String TAG_PY = "<py>";
    String TAG_PY_END = "</py>";

    String TAG_E = "<e>";
    String TAG_E_END = "</e>";


    //构造函数
    public PmfunctionBaseWebView(Context context) {
        this(context, null);
    }

    public PmfunctionBaseWebView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public PmfunctionBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //属性生成
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.PmHtmlView);
        try {
            textColor = obtainStyledAttributes.getString(R.styleable.PmHtmlView_pmTextColor);
            if (StringUtils.isEmpty(textColor)) {
                textColor = "#3d3838";
            }
        } finally {
            // Recycled in finally, so the TypedArray is given back even if reading the attribute
            // throws.
            obtainStyledAttributes.recycle();
        }
        // 0xffffff has alpha 0, so the background is fully transparent rather than white.
        setBackgroundColor(0xffffff);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(false);
    }

    /**
     * Catches String arguments only. Html.fromHtml returns a Spanned, and getText returns a
     * CharSequence, so the calls in splitTxt and LoadImage reach TextView's own setText and do not
     * loop back here.
     */
    public void setText(String txt) {
        setHtmlTxt(txt);
    }

    public void setHtmlTxt(String html) {
        splitTxt(html);
    }

    public void setMTextColor(int color) {
        setTextColor(color);
    }

    private String getTAG(String tag) {
        return "<" + tag + ">";
    }

    private String getEndTAG(String tag) {
        return "</" + tag + ">";
    }

    /**
     * 去除无用标签以便于样式替换
     */
    private String removeUnDoTag(String html) {
        // Brackets become angle brackets first; "[py]a[/py]" turns into "<py>a</py>" and then just
        // "a", because only the tags are removed and their contents stay.
        String result = html.replaceAll("\\[", "<").replaceAll("]", ">");
        String[] tags = {TAG_PY, TAG_E, TAG_TC, TAG_TR};
        String[] tagEnd = {TAG_PY_END, TAG_E_END, TAG_TC_END, TAG_TR_END};
        for(int i = 0; i< tags.length; i++){
            result = result.replaceAll(tags[i] , "" ).replaceAll(tagEnd[i], "");
        }
        return result;
    }


    /**
     * html标签替换
     */
    private String replaceTagNomal(String html) {
        // s and ss openings become a blank "___" and their closings vanish, so "3+<s>5</s>" reads
        // "3+___5".
        return removeUnDoTag(html).replaceAll(getTAG(TAG_S), "___").replaceAll(getEndTAG(TAG_S), "").replaceAll(getTAG(TAG_SS), "___").replaceAll(getEndTAG(TAG_SS), "");
    }

    private String changeTextToHtml(String html) {
        return replaceTagNomal(html);
    }

    /**
     * 设置文字并加载图片
     */
    private void splitTxt(String txt) {
        String html = changeTextToHtml(txt);
        Pattern p;
        Matcher m;
        p = Pattern.compile("<img>.+?</img>");
        m = p.matcher(html);
        // Each "<img>DATA</img>" becomes "<img src='DATA' />", and Html.fromHtml later hands DATA
        // to getDrawable. replace rewrites every identical copy at once.
        while (m.find()) {
            String group = m.group();
            html = html.replace(group, "<img src='" + group.replaceAll("<img>", "").replaceAll("</img>", "") + "' />");
        }
        p = Pattern.compile("<tt>.+?</tt>");
        m = p.matcher(html);
        // "<tt>a|b</tt>" becomes "<ruby>a<rt>b</rt></ruby>". The body must contain a "|" because
        // split[1] is read, and any text after a second "|" is dropped.
        while (m.find()) {
            String group = m.group();
            String replaceAll = group.replaceAll("<tt>", "").replaceAll("</tt>", "");
            String[] split = replaceAll.split("\\|");
            html = html.replace(group, "<ruby>" + split[0] + "<rt>" + split[1] + "</rt></ruby>");
        }
        setText(Html.fromHtml(html,this,null));
        // Consumes every long press so it does nothing further.
        setOnLongClickListener(v->{
            return true;
        });
    }

    boolean isAling=false;

    public void setAling(boolean aling) {
        isAling = aling;
    }

    public void destroy() {
        // Unlike a WebView, this text view has no engine to release.
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable lld = new LevelListDrawable();
        // The error drawable stands in at level 0 with its own size until a decoded image replaces
        // it; if decoding fails, it stays.
        Drawable empty = getResources().getDrawable(R.drawable.core_base_ui_load_err);
        lld.addLevel(0, 0, empty);
        lld.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
        // Decoding runs off the UI thread, and the drawable returned here is the same object the
        // task later updates.
        new LoadImage().execute(source, lld);
        return lld;
    }


    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            // The parameters are the base64 string and then the target drawable, in the order
            // getDrawable passes them.
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            try {
                return base64ToBitmap(source);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // The image is shown at twice the bitmap's size: a 40×30 bitmap gets the bounds
                // 0,0,80,60.
                mDrawable.setBounds(0, 0, bitmap.getWidth()*2, bitmap.getHeight()*2);
                mDrawable.setLevel(1);
                CharSequence t = getText();
                // Setting the same text again makes the view measure and draw the drawable with
                // its new bounds.
                setText(t);
            }
        }
    }

    public static  Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not in an image format it recognises.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch to the parent, in line with setClickable(false).
        return false;
    }


}
