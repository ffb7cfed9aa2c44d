/*
 * Small string helpers for the mainlist module: splitting a lesson title into its numbered part
 * and the rest, rebuilding a display title, parsing IDs leniently, and checking a module ID
 * against fixed lists.
 */
package com.king.sysclearning.platform.mainlist;

import android.text.TextUtils;

import com.king.sysclearning.platform.mainlist.net.MainlistConstant;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 格式化数据的工具方法
 */
public class MainlistStringUtil {
    /**
     * 将标题以空格隔开的，分为课次 题目
     */
    public static String[] clipTitleString(String title) {

        String[] mRecord = new String[]{"", ""};

        String mNumber = "";
        if (title != null && !"".equals(title)) {

            String mSplit = " +";   //正则匹配多个空格
            String[] mTitles = title.split(mSplit);

            // The first token made only of digits is taken as the lesson number.
            for (String mTitle : mTitles) {   //遍历查找课次数字
                if (mTitle.matches("[0-9]+")) {//1+ 数字
                    mNumber = mTitle;
                    break;
                }
            }
            // Without a number, the first two tokens form the first part, e.g. "Starter Unit
            // Hello" gives "Starter Unit"; a single token leaves it empty, so the whole title is
            // used below.
            if ("".equals(mNumber)) {
                if (mTitles.length > 1) {
                    mRecord[0] = mTitles[0] + " " + mTitles[1];
                    mRecord[1] = "";
                }
            } else {
                // The lookarounds require a space or a string end on both sides, so in "Unit13
                // Part 3" the cut falls after the final "3", giving "Unit13 Part 3" and "", not
                // inside "Unit13".
                Matcher mMatcher = Pattern.compile("(?<![^ ])" + mNumber + "(?![^ ])").matcher(title);
                int pos = mMatcher.find() ? mMatcher.start() : title.indexOf(mNumber);
                mRecord[0] = title.substring(0, pos + mNumber.length());
                mRecord[1] = title.substring(pos + mNumber.length(), title.length());
            }
        }
        if (TextUtils.isEmpty(mRecord[0])) {
            mRecord[0] = title;
        }
        return mRecord;
    }

    /**
     * 标题重新进行拼接显示
     */
    public static String organizeTitle(String oldTitle, String volName) {//课次：s1-1/题目
        String[] record = clipTitleString(oldTitle);//对课次进行分拣
        if (volName != null && !"".equals(volName)) {
            // e.g. "Lesson 3 My Family" with volume "Book A" gives "Lesson 3/Book A".
            return record[0] + "/" + volName;
        }
        return oldTitle;
    }

    /**
     * 将转换后的数字转变为整型
     */
    public static int convertStringToInt(String moduleID) {

        // null, empty, "null" in any case, and anything Integer.parseInt rejects, such as "12a",
        // all yield 0.
        if (TextUtils.isEmpty(moduleID) || "null".equalsIgnoreCase(moduleID))
            return 0;
        int index = 0;
        try {
            index = Integer.parseInt(moduleID);
        } catch (Exception e) {
            return 0;
        }

        return index;
    }

    /**
     * 判断是否需要检查所有模块绑定
     */
    public static boolean isModuleBinderOnCourse(String moduleID) {
        // The ID is trimmed before lookup, so surrounding spaces still match the listed form;
        // isModuleCoverAll does not trim.
        List<String> _list = Arrays.asList(MainlistConstant.LARGE_MODULAR_IDS);
        return _list.contains(moduleID.trim());
    }

    /**
     * 是否检查模块范围内的所有绑定
     */
    public static boolean isModuleCoverAll(String moduleID) {
        return "59".equals(moduleID);
    }

    public static boolean isYXModule(String moduleID) {
        List<String> _list = Arrays.asList(MainlistConstant.YOUXUE_MODULAR_IDS);
        return _list.contains(moduleID.trim());
    }
}
