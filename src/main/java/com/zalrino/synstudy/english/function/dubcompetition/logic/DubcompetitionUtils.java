/*
 * Static helpers for the dubbing competition. Scores are truncated to one decimal and turned into
 * text, and share requests are mapped to a platform name and sent with a bundled image. Repeated
 * taps are throttled, and share title and body text are built from the current user. The score
 * helpers catch parse and format errors and fall back to zero.
 */
package com.zalrino.synstudy.english.function.dubcompetition.logic;

import android.content.Context;

import cn.sharesdk.onekeyshare.third.method.ShareMethodService;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DubcompetitionUtils {

    /**
     * Formats with pattern "#.#" under Locale.ROOT so the decimal mark is always a dot that
     * parseDouble accepts, then parses the text back. RoundingMode.DOWN truncates toward zero,
     * e.g. 87.96 gives 87.9 and -2.37 gives -2.3. Any exception yields 0.
     */
    public static double getFormatDouble(double scoreSource){
        double score = 0;
        try {
            //保留小数点后一位，向下取整
            DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
            df.setRoundingMode(RoundingMode.DOWN);
            score = Double.parseDouble(df.format(scoreSource));
        }catch (Exception e){
            e.printStackTrace();
        }

        return score;
    }

    /**
     * 总分格式化
     * @param scoreSource 原始总分
     * @return 返回取一位小数的结果
     */
    public static String getScoreText(double scoreSource){
        double score;
        try {
            score = getFormatDouble(scoreSource);
        }catch (Exception e){
            e.printStackTrace();
            score = 0;
        }

        // Whole scores come back with ".0": 87.0 formats to "87", parses to 87.0 and prints as
        // "87.0".
        return String.valueOf(score);
    }

    /**
     * 总分格式化
     * @param scoreSource 原始总分
     * @return 返回取一位小数的结果
     */
    public static String getScoreText(String scoreSource){
        double score;
        try {
            //保留小数点后一位，向下取整
            DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
            df.setRoundingMode(RoundingMode.DOWN);
            // A null or non-numeric string makes Double.valueOf throw, so the result is "0.0".
            score = Double.parseDouble(df.format(Double.valueOf(scoreSource)));
        }catch (Exception e){
            e.printStackTrace();
            score = 0;
        }

        return String.valueOf(score);
    }

    /**
     * 总分转为double数据类型
     */
    public static double getScoreValue(String scoreSource){
        double score;
        try {
            score = Double.parseDouble(scoreSource);
        }catch (Exception e){
            e.printStackTrace();
            score = 0;
        }
        return score;
    }

    /**
     * 社区用分享
     * @param titleView 上下文
     * @param platform 0微信 1朋友圈 2QQ 3QQ空间
     * @param msg
     * @param subMsg
     * @param title
     */
    public static void shareMethod(Context titleView,int platform, final String msg,
                                   final String subMsg, final String title) {
        // A platform value other than 0 to 3 leaves the name empty, and it is passed on as is.
        String type = "";
        switch (platform) {
            case 0:
                type = "Wechat";
                break;
            case 1:
                type = "WechatMoments";
                break;
            case 2:
                type = "QQ";
                break;
            case 3:
                type = "QZone";
                break;
        }
        final String finalPlatform = type;
        // The share image is resolved by URI first; sharing happens only inside the callback,
        // using the path looked up under that same URI key.
        DubcompetitionModuleService.getInstance().iResource().getResourceUri("asset://platform/person/share.png", (asset_platform_person_share) -> {
            File file = new File(asset_platform_person_share.get("asset://platform/person/share.png").getPath());
            ShareMethodService.showShare(titleView, finalPlatform, title, msg, subMsg, file, null);
        });
    }

    /**
     * Shared by all callers; holds only the time of the last accepted tap.
     */
    private static long lastClickTime;
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Rejected taps do not move the timestamp, so the window counts from the last accepted
        // tap: taps at 0, 600 and 1100 ms return false, true, false.
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static String getShareTitle(){
        // Teachers get an invitation worded from the teacher; otherwise a participant wording is
        // used, both prefixed with the user's real name.
        return DubcompetitionModuleService.getInstance().isTeacher() ?
                DubcompetitionModuleService.getInstance().iUser().getTrueName() + "老师@你，英语配音活动开始啦，快来参与吧" :
                DubcompetitionModuleService.getInstance().iUser().getTrueName() + "正在参加英语配音活动，邀你一起参与";
    }

    public static String getShareContent(String content){
        return content + "正在进行中，同学们都参加啦，你也一起来吧";
    }

}
