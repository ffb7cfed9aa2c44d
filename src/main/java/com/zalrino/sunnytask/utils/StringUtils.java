package com.zalrino.sunnytask.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.widget.TextView;

import com.zalrino.sunnytask.fragment.ImageFragment;

/**
 * Text helpers of the question pages: empty checks, times, Chinese numbers, the pinyin face of the Chinese
 * ("S") models, and the zoomed picture.
 */
public class StringUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static Typeface pinyinFace;

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0 || "null".equals(text);
    }

    /** True when the text is one or more Latin letters only. */
    public static boolean isLetter(String text) {
        return text != null && text.matches("[a-zA-Z]+");
    }

    /** 1 is "一", 10 is "十", 12 is "十二", 21 is "二十一". */
    public static String transMath(int number) {
        if (number < 0 || number >= 100) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return DIGITS[number];
        }
        int tens = number / 10, ones = number % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }

    /** Milliseconds as "mm:ss". */
    public static String getShowTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Points the resource root at the folder of this book's 5·3 practice files. */
    public static void updateResRootString(String bookName) {
        SharedPreferencesUtil.savaResRoot(SharedPreferencesUtil.getAppCahceDir().getAbsolutePath() + "/天天练/" + bookName);
    }

    /** Gives a Chinese ("S") model's text view the pinyin face; text, when not null, is shown too. */
    public static void setTextSHFace(TextView view, String text, String questionModel) {
        if (isChineseModel(questionModel)) {
            Typeface face = pinyinFace(view.getContext());
            if (face != null) {
                view.setTypeface(face);
            }
        }
        if (text != null) {
            setText(view, text);
        }
    }

    /** Shows text (which may hold HTML marks), in the pinyin face for a Chinese ("S") model. */
    public static void setTextSHPYFace(TextView view, String text, String questionModel, Context context) {
        if (isChineseModel(questionModel)) {
            Typeface face = pinyinFace(context);
            if (face != null) {
                view.setTypeface(face);
            }
        }
        setText(view, text == null ? "" : text);
    }

    /** Shows a question's picture zoomed over the screen (tagged "imageFragment", which a tap removes). */
    public static void addImageFragment(String unitId, String imageUrl, FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ImageFragment.newInstance(unitId, imageUrl), "imageFragment")
                .commitAllowingStateLoss();
    }

    private static void setText(TextView view, String text) {
        if (text.contains("<")) {
            view.setText(Html.fromHtml(text.replace("<fs>", "").replace("</fs>", "")));
        } else {
            view.setText(text);
        }
    }

    private static boolean isChineseModel(String questionModel) {
        return questionModel != null && questionModel.startsWith("S");
    }

    private static synchronized Typeface pinyinFace(Context context) {
        if (pinyinFace == null) {
            try {
                pinyinFace = Typeface.createFromAsset(context.getAssets(), "font/guojipinying.TTF");
            } catch (RuntimeException e) {
                return null;
            }
        }
        return pinyinFace;
    }
}
