/*
 * Static helpers that cut report titles at their first all-digit word, join the cut halves of two
 * titles with a separator, and parse integers with a zero fallback.
 */
package com.zalrino.synstudy.english.function.unitreports.logic;

import android.text.TextUtils;

public class UnitreportsStringUtil {

    /**
     * Returns a two-element array, never null: the title up to and including the first
     * space-separated all-digit word, then the remainder with its leading space kept, e.g. "Unit 3
     * My school" gives {"Unit 3", " My school"}.
     */
    public static String[] clipTitleString(String rawTitle) {
        String[]  arrs = {"",""};
        String numeric = "";
        if (rawTitle == null || rawTitle.equals("")) {
            return arrs;
        }

        String []arrss=rawTitle.split(" +");
        for (int i = 0; i < arrss.length; i++) {
            if (arrss[i].matches("[0-9]+")) {
                numeric = arrss[i];
                break;
            } else {
                numeric = "";
            }
        }
        // With no numeric word, the first two words form part one, e.g. "Hello world again" gives
        // {"Hello world", ""}, while a single-word title gives {"", ""}.
        if ("".equals(numeric)) {
            if(arrss!=null&&arrss.length>1) {
                arrs[0] = arrss[0] + " " + arrss[1];
                arrs[1]="";
            }
            return arrs;
        }

        // Padding with spaces makes the match whole-word, so "3" is not found inside "13", and the
        // padded index equals the word's start in rawTitle.
        int index = (" " + rawTitle + " ").indexOf(" " + numeric + " ");

        String part1 = rawTitle.substring(0, index + numeric.length());
        String part2 = rawTitle.substring(index + numeric.length(), rawTitle.length());
        arrs[0] = part1;
        arrs[1] = part2;
        return arrs;
    }


    /**
     * 取英文/汉语标题前半部分进行拼接
     *
     * @param title_abstract
     * @param title_comprehension
     * @return
     */
    public static String organizeTitle(String title_abstract, String title_comprehension) {
        String english = title_abstract;
        String comprehension="";
        String[] arrs = clipTitleString(english);
        // Without a second title the first is returned unclipped, e.g. ("Unit 3 Hi", null) gives
        // "Unit 3 Hi"; otherwise ("Unit 3 Hi", "Lesson 3 Go") gives "Unit 3/Lesson 3".
        if(title_comprehension!=null&&!"".equals(title_comprehension)) {
            String arrs1[] = clipTitleString(title_comprehension);
            comprehension=arrs1[0];
            english=arrs[0]+"/"+comprehension;
        }
        return english;
    }

    /**
     * 拼接英文首单词及数字和汉语首单词及数字（英文和汉语用@拼接）
     * @param title_abstract
     * @param title_comprehension
     * @return
     */
    public static String organizeShareTitle(String title_abstract, String title_comprehension) {
        String english = title_abstract;
        String comprehension="";
        String[] arrs = clipTitleString(english);
        if(title_comprehension!=null&&!"".equals(title_comprehension)) {
            String arrs1[] = clipTitleString(title_comprehension);
            comprehension=arrs1[0];
            english=arrs[0]+"@"+comprehension;
        }
        return english;
    
    }


    /**
     * Returns 0 for null, empty, "null" in any case, or unparsable text, e.g. "12" gives 12 but
     * "1.5" gives 0.
     */
    public static int convertStringToInt(String stringValue) {
        int ret=0;
        if(!TextUtils.isEmpty(stringValue)&&!"null".equalsIgnoreCase(stringValue)){
            try{
                ret=Integer.parseInt(stringValue);
            }catch (Exception ex){
                // not a number: fall back to 0
            }
        }
        return ret;
    }
}
