/*
 * Static helpers for a click throttle and for cutting a title down to the part that ends with its
 * first all-digit word.
 */
package com.zalrino.synstudy.english.function.pointread;

public class PointreadUtils {
    /**
     * Shared by all callers and guarded by the synchronized method.
     */
    private static long lastClickTime;
    // PATTERN:标题中数字部分的正则表达式
    private static final String PATTERN = "[0-9]+";

    /**
     * Returns true when called within 1000 ms of the last call that returned false. Only calls
     * that return false update the stored time, so calls at 0, 500 and 1200 ms give false, true
     * and false.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 依正则表达式拆分字串组后，再跟据正则表达式规则进行组合
     */
    public static String organizeTitle2(String strtitle1, String strtitle2) {
        String[] arrtitle1 = clipTitleString(strtitle1);

        // 判断是否有第二字串
        if (strtitle2 != null && !"".equals(strtitle2)) {
            // With a second title, the two prefixes are joined: "Unit 1 Hello" and "Lesson 2 Bye"
            // give "Unit 1/Lesson 2".
            String[] arrtitle2 = clipTitleString(strtitle2);

            strtitle1 = arrtitle1[0] + "/" + arrtitle2[0];

        }
        return strtitle1;
    }

    /**
     * 依正则表达式拆分字串组
     */
    public static String[] clipTitleString(String title) {
        // 定义拆分后配串数组
        String[] rs = {"", ""};

        String c = "";
        if (title == null || title.equals("")) {
            return rs;
        } else {
            String[] subtitle = title.split(" +");

            for (int i = 0; i < subtitle.length; i++) {
                if (subtitle[i].matches(PATTERN)) {
                    c = subtitle[i];
                    break;
                }
            }

            if ("".equals(c)) {
                // With no all-digit word, the first two words are joined by a single space, for
                // example "Starter Unit Greetings" gives "Starter Unit".
                if (subtitle != null && subtitle.length > 1) {
                    rs[0] = subtitle[0] + " " + subtitle[1];
                    rs[1] = "";
                } else if (subtitle != null && subtitle.length == 1) {
                    rs[0] = subtitle[0];
                    rs[1] = "";
                }
            } else {
                // For "Unit 1 Hello" the token found is "1", so rs becomes "Unit 1" and " Hello",
                // and the rest keeps its leading space.
                int idx = title.indexOf(c);
                rs[0] = title.substring(0, idx + c.length());
                rs[1] = title.substring(idx + c.length(), title.length());
            }
        }
        return rs;
    }
}
