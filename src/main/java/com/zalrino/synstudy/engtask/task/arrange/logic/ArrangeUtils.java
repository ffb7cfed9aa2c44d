/*
 * Static helpers for the arrange screens. They split catalogue titles at their first all-digit
 * word and join parent and child heads with "/". They also name the weekday of a time in Chinese
 * and convert between dp and px. Two methods resize TabLayout tabs by reflection so each tab's
 * width fits a given indicator length.
 */
package com.zalrino.synstudy.engtask.task.arrange.logic;

import android.content.Context;
import android.net.ParseException;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeCatalogueInfo;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

public class ArrangeUtils {

    /**
     * 处理标题字符串【拼接规则： 一级 +"/"+ 二级】
     */
    public static String organizeTitle(String fatherTitle, String sonTitle){
        // Both titles are cut, but only their heads are used. With no child title the parent is
        // returned whole, not cut. Example: "Unit 3 Hello" and "Lesson 2 Read" give "Unit 3/Lesson
        // 2".
        String[] titles = clipTitleString(fatherTitle);
        if (null != sonTitle && !"".equals(sonTitle)) {
            String[] subTitles = clipTitleString(sonTitle);
            fatherTitle = titles[0] + "/" + subTitles[0];
        }
        return fatherTitle;
    }


    /**
     * 截取标题字符串
     */
    public static String[] clipTitleString(String title) {
        // Returns {head, rest}: the head runs through the first word made only of digits, and the
        // rest is everything after it, leading space included. Null or empty input gives two empty
        // strings.
        String[] arrStr = {"", ""};

        if (null == title || title.equals("")) {
            return arrStr;
        }

        String[] titles = title.split(" +");
        String strDate = "";

        for (String str : titles) {
            if (str.matches("[0-9]+")) {
                strDate = str;
                break;
            }
        }

        if ("".equals(strDate)) {
            //并且没有连续数字在里头
            if (null != titles && titles.length > 1) {
                arrStr[0] = titles[0] + " " + titles[1];
                arrStr[1] = "";
            }
            return arrStr;
        } else {
            // The cut is made right after that token, not inside an earlier token with the same
            // digits.
            int datePosition = (" " + title + " ").indexOf(" " + strDate + " ");
            // Padding with spaces makes the match land on a whole word. Because the padded string
            // is shifted by one, the index found equals the token's start in the original.
            // Example: "Unit 3 Hello" gives index 5, head "Unit 3" and rest " Hello".
            arrStr[0] = title.substring(0, datePosition + strDate.length());
            arrStr[1] = title.substring(datePosition + strDate.length(), title.length());
            return arrStr;
        }
    }


    public static String getWeek(long time) {
        // Calendar.getInstance uses the device's default time zone, so the weekday is the local
        // one for the epoch milliseconds given.
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new Date(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getStringWeek(cal);
    }

    public static String getStringWeek(Calendar cal) {
        String week = "";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one branch matches and
        // the result is a single name.
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            week += "星期日";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            week += "星期一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            week += "星期二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            week += "星期三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            week += "星期四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            week += "星期五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            week += "星期六";
        }
        return week;
    }


    //获取组合标题
    public static String getCombinateTitle(ArrangeCatalogueInfo entity){
        String keyName = "";
        // An empty parent ID or "0" marks a top-level entry, whose name is returned uncut.
        // Otherwise the result is the parent head and the entry head joined by "/".
        if(TextUtils.isEmpty(entity.getParentCatalogID()) || "0".equals(entity.getParentCatalogID())){
            keyName = ArrangeUtils.organizeTitle(entity.getMarketBookCatalogName(), "");
        }else {
            keyName = ArrangeUtils.organizeTitle(entity.getParentCatalogName(), entity.getMarketBookCatalogName());
        }
        return keyName;
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context,float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. Example:
        // density 3 and 10.2 dp give 30.6 + 0.5, so 31.
        return (int)(dpValue*scale+0.5f);
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context,float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 31 px at density 3 gives 10.33 + 0.5, so 10.
        return (int)(pxValue / scale + 0.5f);
    }


    /**
     * 通过反射设置 TabLayout 底部选中条的大小
     */
    public static void setSelectContentMainTablayoutIndicator(TabLayout tabLayout, int[] mIndicator) {
        if (mIndicator == null || mIndicator.length == 0) {
            return;
        }
        Class clazz = tabLayout.getClass();
        Field field = null;
        try {
            // Reads the strip of tab views through its field (slidingTabIndicator in design 28).
            field = clazz.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        LinearLayout tabStrip = null;
        try {
            tabStrip = (LinearLayout) field.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The widest requested indicator sets the margins of every tab. Because the search starts
        // at 0, negative entries are ignored.
        int desireWidth = 0;
        for (int i = 0; i < mIndicator.length; i++) {
            if (mIndicator[i] > desireWidth) {
                desireWidth = mIndicator[i];
            }
        }
        // mIndicator is read at each tab index, so it needs an entry for every tab.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            //把 height width 换成 int 装饰条对象的 高和宽
            int height = tabStrip.getHeight();
            int width = tabStrip.getWidth() / tabStrip.getChildCount();

            //这里 设置了decoration  part1 :width getWidth()还没绘制完成导致他的长度为0 不进行为0的判断会出现问题因为除数不能等于0 故采用如下方式
            if (width == 0) {
                // measure(0, 0) asks for the strip's natural size with no limit, which gives a
                // usable size before the first layout pass.
                tabStrip.measure(0, 0);
                width = tabStrip.getMeasuredWidth() / tabStrip.getChildCount();
            }
            if (height == 0) {
                tabStrip.measure(0, 0);
                height = tabStrip.getMeasuredHeight();
            }
            if (height == 0 || width == 0) {
                return;
            }

            // The margin shrinks each tab to fit the widest indicator, scaled by the strip height.
            // Example: tab width 200, height 40 and widest indicator 4 give (200 - 1.95 × 40) / 2
            // = 61 on each side, never below 0.
            int margin = (int)((width - (desireWidth * 0.35f + 0.55f) * height) / 2f);
            margin = margin > 0 ? margin : 0;

            //按指示条长度差设置左内边距
            tabView.setPadding((int) ((desireWidth - mIndicator[i]) * 0.35f * height / 2), 0, 0, 0);

            // Width 0 with weight 1 lets the tabs split the strip equally. Example: a tab with
            // indicator 2 against a widest of 4 at height 40 gets left padding (4 - 2) × 0.35 × 40
            // / 2 = 14.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            tabView.setLayoutParams(layoutParams);

            tabView.invalidate();
        }
    }

    /**
     * 通过反射设置公共 TabLayout 底部选中条的大小
     */
    public static void setCommonTablayoutIndicator(TabLayout tabLayout, int[] mIndicator) {
        if (mIndicator == null || mIndicator.length == 0) {
            return;
        }
        Class clazz = tabLayout.getClass();
        Field field = null;
        try {
            field = clazz.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        LinearLayout tabStrip = null;
        try {
            tabStrip = (LinearLayout) field.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int desireWidth = 0;
        for (int i = 0; i < mIndicator.length; i++) {
            if (mIndicator[i] > desireWidth) {
                desireWidth = mIndicator[i];
            }
        }
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            //把 height width 换成 int 装饰条对象的 高和宽
            int height = tabStrip.getHeight();
            int width = tabStrip.getWidth() / tabStrip.getChildCount();

            //这里 设置了decoration  part1 :width getWidth()还没绘制完成导致他的长度为0 不进行为0的判断会出现问题因为除数不能等于0 故采用如下方式
            if (width == 0) {
                tabStrip.measure(0, 0);
                width = tabStrip.getMeasuredWidth() / tabStrip.getChildCount();
            }
            if (height == 0) {
                tabStrip.measure(0, 0);
                height = tabStrip.getMeasuredHeight();
            }
            if (height == 0 || width == 0) {
                return;
            }

            // Uses a simpler scale than the method above. Example: width 200, height 40 and widest
            // indicator 4 give (200 - 4 × 40 × 0.8) / 2 = 36 on each side.
            int margin = (int)((width - desireWidth * height * 0.8f) / 2);
            margin = margin > 0 ? margin : 0;

            //清除内边距
            tabView.setPadding(0, 0, 0, 0);

            // Every tab gets the same margin and no padding, so here the entries of mIndicator
            // matter only through their maximum.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            tabView.setLayoutParams(layoutParams);

            tabView.invalidate();
        }
    }

}
