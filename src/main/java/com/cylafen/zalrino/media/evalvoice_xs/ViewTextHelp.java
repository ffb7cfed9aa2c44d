/*
 * Colors each scored item inside the TextView's own text. It finds the item's text in a normalized
 * copy of that text and applies a color span at the same offsets on the original. Normalization
 * lowercases the text and maps full-width punctuation to ASCII, so items and text compare in one
 * form. Each match is then masked with '#', so a repeated word moves on to its next occurrence.
 * Items of type 7 are skipped throughout.
 */
package com.cylafen.zalrino.media.evalvoice_xs;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;

import java.util.List;

/**
 * 评分后，单词设置颜色
 */
public class ViewTextHelp {

    public static void setViewTextColor(TextView textView, List<EvalvoiceResultShowItem> list) {
        new Gson().toJson(list);
        if (list == null) {
            return;
        }
        int correctFontColor = Color.parseColor("#00c78c");
        int errorFontColor = Color.parseColor("#574e4e");
        int errorMustReadFontColor = Color.parseColor("#ff3600");
        String trim = textView.getText().toString().trim();
        SpannableString sp = new SpannableString(trim);
        String tempStr = changeSymbol(trim);
        StringBuffer tempBuffer = new StringBuffer(tempStr);
        // If any score other than a type 7 score exceeds 10, every score is treated as out of 100
        // and divided by 10. Example: scores 8.5 and 92 give the 100 scale, so 8.5 becomes 0.85.
        boolean isTenDetail = true;//true 十分制   false 百分制
        for (int j2 = 0; j2 < list.size(); j2++) {
            double d = list.get(j2).getScore();
            if (list.get(j2).getType() != 7) {
                if (d > 10) {
                    isTenDetail = false;
                    break;
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 7) {
                continue;
            }
            String strTemp = list.get(i).getText();

            strTemp = changeSymbol(strTemp);
            // The search always starts at index 0. Because earlier matches are masked, the second
            // "the" in "the the" lands on the second occurrence.
            int indexOf = tempBuffer.indexOf(strTemp);
            if (indexOf != -1) {
                // 已匹配的部分替换为占位符，避免重复单词匹配到同一位置
                tempBuffer = tempBuffer.replace(indexOf, indexOf + strTemp.length(), createLengthString(strTemp.length()));
                double d = list.get(i).getScore();
                if (!isTenDetail) {
                    d = d / 10.f;
                }
                // Scores outside 0–10 after scaling get no span. Above 9 takes the first color,
                // above 6 up to 9 the second, and 6 or less the third. Example: 9.5, 7 and 6 map
                // to the three colors in order.
                if (d >= 0 && d <= 10) {
                    if (d > 9) {
                        sp.setSpan(new ForegroundColorSpan(correctFontColor),  //正确颜色
                                indexOf, indexOf + strTemp.length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (d > 6) {
                        sp.setSpan(new ForegroundColorSpan(errorFontColor),  //错误颜色
                                indexOf, indexOf + strTemp.length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        sp.setSpan(new ForegroundColorSpan(errorMustReadFontColor),  //错误必读颜色
                                indexOf, indexOf + strTemp.length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }

            }
        }
        textView.setText(sp);
    }

    /**
     * Has the same length as the matched text, so offsets in the buffer stay aligned with the
     * SpannableString.
     */
    public static String createLengthString(int len) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            builder.append("#");
        }
        return builder.toString();
    }

    /**
     * Each full-width mark is replaced one character for one character, so positions stay aligned
     * with the original text. The "\\?" entry is a replaceAll replacement string and yields a
     * plain "?".
     */
    private static String changeSymbol(String strTemp) {
        strTemp = strTemp.toLowerCase();
        String[] strChange = new String[]{"“", "”", "‘", "’", "，", "。", "；", "？", "！", "："};
        String[] str = new String[]{"\"", "\"", "\'", "\'", ",", ".", ";", "\\?", "!", ":"};
        for (int j = 0; j < str.length; j++) {
            strTemp = strTemp.replaceAll(strChange[j], str[j]);
        }
        return strTemp;
    }
}
