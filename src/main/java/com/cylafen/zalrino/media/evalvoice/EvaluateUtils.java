/*
 * Colors each word of a TextView's text by its evaluation score, using a lowercase copy of the
 * text to find where each scored word occurs. Found words are masked with '#' of equal length, so
 * the copy keeps the displayed text's offsets and a repeated word maps to its next occurrence.
 */
package com.cylafen.zalrino.media.evalvoice;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Pattern;

public class EvaluateUtils {

    public static void setViewTextColor(TextView view, List<WordResult> results) {
        if (results == null) {
            return;
        }
        int greener = Color.parseColor("#00c78c");
        int yellow = Color.parseColor("#574e4e");
        int red = Color.parseColor("#ff3600");
        // The view ends up showing this trimmed text, since the spanned copy replaces the
        // original.
        String text = view.getText().toString().trim();
        SpannableString ss = new SpannableString(text);

        String str = new String(text).toLowerCase();

        for (int i = 0; i < results.size(); i++) {
            // Words of type 7 are left uncolored.
            if(results.get(i).getType()== 7){
                continue;
            }
            String rWord = results.get(i).getText().toLowerCase();
            // A word that is not found, or whose occurrences are all masked already, gets no span.
            // Example: in "go go" the first go spans 0 to 2 and masks the copy to "## go", so the
            // second spans 3 to 5.
            int start = str.indexOf(rWord);
            if (start != -1) {
                int end = start + rWord.length();
                // mask the matched word so repeated words map to later occurrences
                String hide = createLengthString(end - start);
                try {
                    // rWord is matched as a literal, so the masked span is the one indexOf found.
                    // The mask holds only '#', so the replacement is always literal.
                    str = str.replaceFirst(Pattern.quote(rWord), hide);
                } catch (Exception e) {
                    str = str.replaceFirst(Pattern.quote(rWord), hide);
                }

                // Scores above 9 get the first color, scores above 6 the second, and 6 or less
                // red; for example, a score of 7 gets the second color.
                if (results.get(i).getScore() > 9) {
                    ss.setSpan(new ForegroundColorSpan(greener), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (results.get(i).getScore() > 6) {
                    ss.setSpan(new ForegroundColorSpan(yellow), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    ss.setSpan(new ForegroundColorSpan(red), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        view.setText(ss);
    }

    public static String createLengthString(int length) {
        // Returns length '#' characters; zero or a negative length gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append("#");
        }
        return sb.toString();
    }
}
