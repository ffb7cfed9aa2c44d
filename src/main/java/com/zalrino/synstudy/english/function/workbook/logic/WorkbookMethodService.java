/*
 * Static helpers that split a title after its first all-digit word and join two such leading parts
 * into one display title.
 */
package com.zalrino.synstudy.english.function.workbook.logic;

/**
 * WorkbookMethodService
 *
 */
public class WorkbookMethodService {


    /**
     * 在第一个纯数字词之后把Title分成两部分；没有数字时整个Title放在第一部分。
     */
    public static String[] clipTitleString(String title) {
        // Both parts start empty, so null or empty input returns two empty strings.
        String[] arStr = {"", ""};
        String numStr = "";
        if (title == null || title.equals("")) {
            return arStr;
        }
        // Splits on runs of one or more spaces; a leading space yields an empty first token, which
        // fails the digit test.
        String temStr[] = title.split(" +");
        for (int i = 0; i < temStr.length; i++) {
            if (temStr[i].matches("[0-9]+")) {
                numStr = temStr[i];
                break;
            }
        }
        if ("".equals(numStr)) {
            arStr[0] = title;
            arStr[1] = "";
        } else {
            // Padding with spaces matches the number only as a whole word, and the index found in
            // the padded string equals the number's start in the original. Example: "Unit 3 Hello"
            // gives index 5, so part one is "Unit 3" and part two is " Hello", keeping its leading
            // space.
            int titleLength = (" " + title + " ").indexOf(" " + numStr + " ");
            arStr[0] = title.substring(0, titleLength + numStr.length());
            arStr[1] = title.substring(titleLength + numStr.length(), title.length());
        }
        return arStr;
    }


    /**
     * Keeps only the part of each title up to its number and joins the two with a slash when a
     * second title is given. Example: ("Unit 3 Hello", "Lesson 2 Go") gives "Unit 3/Lesson 2"; a
     * null or empty second title gives just "Unit 3".
     */
    public static String organizeTitle(String strtitle, String strmtitle) {
        String title = "";
        String mtitle = "";
        String[] sarraytitle = clipTitleString(strtitle);
        title = sarraytitle[0];
        if (null == strmtitle || "".equals(strmtitle)) {
            mtitle = title;
        } else {
            String[] sarraymtitle = clipTitleString(strmtitle);
            mtitle = title + "/" + sarraymtitle[0];
        }
        return mtitle;
    }

}
