/*
 * Splits titles at their first whole-number word and builds a combined English/Chinese heading
 * from the leading parts; organizeTitle calls clipTitleString once for each language.
 */
package com.zalrino.english.youxue.xyworkbook.logic;

public class XyworkbookActionService {
    /**
     * 以第一个纯数字的单词为界，将长标题拆成两部分：
     * 第一部分到该数字为止，第二部分为其后的内容；没有纯数字单词时第二部分为空
     */
    public static String[] clipTitleString(String test) {
        String[] title = new String[]{"", ""};
        if (test == null || test.equals("")) {
            return title;
        } else {
            // Splitting on runs of spaces gives the words. Only a word made entirely of ASCII
            // digits counts, so "Part2" or "3." does not.
            String[] splitString = test.split(" +");
            String numberStr = "";
            for (int i = 0; i < splitString.length; i++) {
                if (splitString[i].matches("[0-9]+")) {
                    numberStr = splitString[i];
                    break;
                }
            }
            if ("".equals(numberStr)) {
                title[0] = test;
                title[1] = "";
            } else {
                // indexOf can match the digits inside another token. For "Unit 12a 12 Words", "12"
                // is first found at 5 but is followed by 'a', so the loop moves on to 9, where
                // spaces surround it. The parts are then "Unit 12a 12" and " Words".
                int startPos = test.indexOf(numberStr);
                while ((startPos > 0 && test.charAt(startPos - 1) != ' ')
                        || (startPos + numberStr.length() < test.length()
                        && test.charAt(startPos + numberStr.length()) != ' ')) {
                    startPos = test.indexOf(numberStr, startPos + 1);
                }
                title[0] = test.substring(0, startPos + numberStr.length());
                title[1] = test.substring(startPos + numberStr.length(), test.length());
            }
            return title;
        }
    }

    /**
     * 将测试点的中文名 和 英文名 各取一部分 整理成 第二部分：字母名称辨认/Letter Naming 形式
     */
    public static String organizeTitle(String test,String test_c){
        // Only the first part of each title is kept. When the Chinese name is null or empty, the
        // English part is returned alone, so "Part 2 Letter Naming" becomes "Part 2".
        String[] test_split = clipTitleString(test);
        if(test_c == null || "".equals(test_c)){
            return test_split[0];
        }else{
            String[] test_c_split = clipTitleString(test_c);
            return test_split[0]+"/"+test_c_split[0];
        }
    }
}
