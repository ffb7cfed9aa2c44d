/*
 * Small shared helpers for the dubbing screens: score formatting, the user avatar, share text, a
 * null-text test and the homework-mode check. setUserImage and the two image setters store the
 * image URI in the view's tag, and setUserImage compares against that tag to avoid loading the
 * same avatar again. isHomeWork depends only on the InsertVideoInfo_TAG_Type constant.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubConstant;
import com.cylafen.kinsun.core.CylafenCoreUser;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FunnydubUtils {
    /**
     * Truncates toward zero to one decimal, so 87.69 gives "87.6" and 90.0 gives "90". The decimal
     * mark follows the default locale. If formatting throws, the result is "0".
     */
    public static String doubleDecimal(double score, int remainCount) {
        DecimalFormat format = null;
        try {
            format = new DecimalFormat("###.#");
            format.setRoundingMode(RoundingMode.DOWN);
                return format.format(score);

        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * With no logged-in user ID it shows the not-logged-in icon, and with an empty avatar URL it
     * shows the default head. Otherwise it loads the avatar at 200 by 200.
     */
    public static void setUserImage(Activity context, final SimpleDraweeView userHeadView) {
        CylafenCoreUser user = FunnydubModuleService.getInstance().iUser();
        if (TextUtils.isEmpty(user.getUserID())) {
            setEmptyImage(context, userHeadView);
            return;
        }
        if (userHeadView != null) {

            String userHeadUrl = user.getUserImage();
            if (TextUtils.isEmpty(userHeadUrl)) {
                setDefaultImage(context, userHeadView);
                return;
            }
            String oldHeadUrl = "";
            if (userHeadView.getTag() != null) {
                oldHeadUrl = (String) userHeadView.getTag();
            }


            // The avatar loads only when its URL differs from the tag, so repeated calls with the
            // same user do nothing.
            if (userHeadUrl != null
                    && !userHeadUrl.equals("")
                     && !userHeadUrl.equals(oldHeadUrl)) {
                FunnydubImageUtils.load(Uri.parse(userHeadUrl), userHeadView,200,200);
                userHeadView.setTag(userHeadUrl);
            }
        }
    }

    public static void setEmptyImage(Activity context, SimpleDraweeView head) {
        if (head != null) {
            String imageUrl = "res:///" + R.drawable.funnydub_icon_personal_no_login;
            head.setImageURI(Uri.parse(imageUrl));
            head.setTag(imageUrl);
        }
    }

    public static void setDefaultImage(Activity context, SimpleDraweeView head) {
        if (head != null) {
            String imageUrl = "res:///" + R.drawable.funnydub_icon_head;
            head.setImageURI(Uri.parse(imageUrl));
            head.setTag(imageUrl);
        }

    }

    /**
     * The score picks one of four phrases: 90 or above, 80 to under 90, 60 to under 80, or below
     * 60. For example, an average of 85 picks the three-star phrase. A null or empty class name
     * becomes "".
     */
    public static String getDubShareText(String bookName, String point, String className, double avgScore) {
        if(TextUtils.isEmpty(className)){
            className = "";
        }
        String rankContent = "默默一星，累觉不爱";
        if (avgScore >= 90) {
            rankContent = "无敌四星，所向披靡";
        } else if (avgScore >= 80) {
            rankContent = "超群三星，更进一步";
        } else if (avgScore >= 60) {
            rankContent = "萌萌二星，再接再厉";
        }
        return "【" + bookName + "】" +className + "在" + point + "获得" + rankContent;
    }

    public static boolean isEmptyText(String text){
        // Also treats the literal text "null" as empty, which matches how a null value reads once
        // turned into a string.
        if(TextUtils.isEmpty(text)|| "null".equals(text)){
            return true;
        }return false;
    }

    public static boolean isHomeWork(){
        // Any non-zero Type constant means homework mode, and upload and publish then use the
        // fixed homework IDs.
        return FunnydubConstant.InsertVideoInfo_TAG_Type != 0;
    }

    /**
     * 保留一位小数，并去掉多余的0
     * @param score
     * @return
     */
    public static String rightFormatScore(double score){

        try {
            // Rounds half-even to one decimal, then drops a trailing zero: 89.96 gives "90" and
            // 87.25 gives "87.2". The intermediate text always uses a dot, so Double.valueOf can
            // read it in any locale.
            String s = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US)).format(score);
            Double d=Double.valueOf(s);
            return new DecimalFormat("###################.###########").format(d);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached only if the rounded text cannot be parsed back, and then the caller gets an
        // empty string.
        return "";
    }
}
