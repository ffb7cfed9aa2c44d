/*
 * Static helpers for the point-reading screens: a one-second click debounce, reading page numbers
 * from the names of "page" subfolders of a material folder, splitting titles at their first
 * number, resolving a page's decrypted background image, and mapping between page numbers and
 * their indexes in a sorted page array.
 */
package com.zalrino.english.youxue.xypointread.logic;

import android.content.Context;

import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XypointreadUtils {
    private static long lastClickTime = 0;
    /**
     * 判断是否是快速点击
     */
    public synchronized static boolean isFastClick() {
        // Returns true for a click less than 1000 ms after the last accepted click. Only accepted
        // clicks move lastClickTime, so fast repeats are all rejected until a full second has
        // passed since the last accepted one.
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < 1000) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }


    public static int[] getListenReadPageRange(String readmatehialPath) {
        List<Integer> integers = new ArrayList<>();
        File file = new File(readmatehialPath);
        if (file.exists()) {
            for (File dir : file.listFiles()) {//遍历所有目录
                if (dir.exists() && dir.isDirectory() && dir.getName().contains("page")) {
                    // The first four characters of the folder name are dropped and the rest is
                    // parsed as the page number, so "page12" gives 12.
                    String coursePath = dir.getName().substring(4, dir.getName().length());
                    integers.add(Integer.parseInt(coursePath));
                }
            }
        }
        // The numbers are gathered in listing order and then sorted ascending. A missing folder
        // yields an empty array.
        int[] pageIndex = new int[integers.size()];
        for (int i = 0; i < integers.size(); i++) {
            pageIndex[i] = integers.get(i);
        }
        bubbleSort(pageIndex);
        return pageIndex;
    }


    // 冒泡排序实现
    public static void bubbleSort(int a[]) {
        int n = a.length;
        int i,j;

        // 设置一个标识，表示每次遍历是否发生交换，如果没有，退出
        boolean flag;

        for(i=0; i<n-1; i++){

            flag = false;

            // Each pass sweeps the whole array. The flag stops the sort early once a pass makes no
            // swap, so an already sorted array costs a single pass.
            for(j=0; j<n-1; j++){

                if(a[j]>a[j+1]){
                    int t = a[j];
                    a[j] = a[j+1];
                    a[j+1] = t;
                    flag = true;
                }
            }
            if(!flag) return;
        }
    }

    public static int[] getReadingPageRange(String readmatehialPath){
        int[] ints = new int[2];
        int length = 0;
        File file = new File(readmatehialPath);
        if (file.exists()) {
            for (File dir : file.listFiles()) {//遍历所有目录
                if (dir.exists() && dir.isDirectory()&& dir.getName().contains("page")) {
                    String coursePath = dir.getName().substring(4, dir.getName().length());
                    // A length of 0 here means no page has been seen yet.
                    if(length==0){
                        ints[0] =Integer.parseInt(coursePath);
                    }else{
                        if(ints[0]>Integer.parseInt(coursePath)){
                            ints[0] =Integer.parseInt(coursePath);
                        }
                    }
                    length++;
                }
            }
        }

        // Assumes the pages are consecutive: the range runs from the smallest number to that
        // number plus the count minus one. For example, page3, page4 and page5 give {3, 5}, and no
        // matching folders give {0, -1}.
        ints[1] = ints[0]+length-1;
        return ints;
    }


    /**
     * 标题规范
     */
    public static String organizeTitle2(String title1, String title2) {
        // With a second title, the result joins each title's part up to its first number with a
        // slash, so "Unit 3 Hello" and "Part 2 Talk" give "Unit 3/Part 2". Without one, the first
        // title is returned unchanged.
        String newTitle;
        //处理第一个文本，（可以是DT1/DT2/PartTitle）
        String[] titleNum1 = clipTitleString(title1);
        //标题2(有可能没有)
        if (title2 == null || "".equals(title2)) {
            //只有一个标题的时候
            newTitle = title1;
        } else {
            String[] titleNum2 = clipTitleString(title2);
            newTitle = titleNum1[0]+"/"+titleNum2[0];
        }
        return newTitle;
    }


    /**
     * 获取标题前缀中的数字
     */
    public static String[] clipTitleString(String title) {
        String[] titleResult = {"", ""};
        String returnTitle = "";
        if (title == null || title.equals("")) {//如果标题为空
            return titleResult;
        } else {
            String split = " +";
            String[] titleStrings = title.split(split);

            for (int i = 0; i < titleStrings.length; i++) {
                // The number must be a whole space-separated token of digits only, so "3" matches
                // but "3a" does not.
                if (titleStrings[i].matches("[0-9]+")) {
                    returnTitle = titleStrings[i];
                    break;
                }
            }
            if ("".equals(returnTitle)) {
                titleResult[0] = title;
                titleResult[1] = "";
            } else {
                // Padding with spaces lets a token at either end be found as a whole word. The
                // index in the padded string equals the token's start in the original. For
                // example, "Unit 3 Hello" gives subIndex 5, so the result is "Unit 3" and "
                // Hello".
                int subIndex = (" " + title + " ").indexOf(" " + returnTitle + " ");
                titleResult[0] = title.substring(0, subIndex + returnTitle.length());//pos 是  "1 " 中空格pos
                titleResult[1] = title.substring(subIndex + returnTitle.length(), title.length());
            }
        }
        return titleResult;
    }

    public static String getDianDuPageImgPath(Context appContext, String coursePath){
        String imagePath;
        String filePath = coursePath + "/bg.png";
        String secretKey = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
        String newImgPath = XypointreadAppCipher.getDecryptedPath(appContext, "xypointread", filePath, secretKey);
        File newFile = new File(newImgPath);
        // The decrypted bg.png is used if it exists. Otherwise the path for bg.jpg is returned
        // without checking whether that file exists.
        if (!newFile.exists()) {
            String filePath1 = coursePath + "/bg.jpg";
            imagePath = XypointreadAppCipher.getDecryptedPath(appContext, "xypointread", filePath1, secretKey);
        }else{
            imagePath = newImgPath;
        }
        return imagePath;
    }

    public static int getNumWithPosition(int position, int[] pageIndex) {
        if (pageIndex != null && pageIndex.length > 0) {
            // Positions past the end are clamped to the last page, so position 7 in {2, 3, 5}
            // gives 5. A null or empty array gives 0.
            return pageIndex[position >= pageIndex.length ? pageIndex.length - 1 : position];
        }
        return 0;
    }


    public static int getPositionWithNum(int find, int[] pageIndex) {
        int position = 0;
        // Returns the index of the first matching page number. A number that is not found also
        // gives 0, the same as a match at index 0.
        if (pageIndex != null && pageIndex.length > 0) {
            for (int i = 0; i < pageIndex.length; i++) {
                if (pageIndex[i] == find) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }
}
