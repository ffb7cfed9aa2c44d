/*
 * Static UI helpers for the dub screens. They format a score to one decimal rounded toward zero,
 * and fill a Fresco SimpleDraweeView with the user's head image or a bundled placeholder. They
 * also build share text whose rating phrase depends on the score band.
 */
package com.zalrino.english.youxue.xyfunnydub.logic;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.english.R;
import com.cylafen.kinsun.core.CylafenCoreUser;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 工具类
 */

public class XyFunnydubUtils {

    /**
     * 保留一位小数（向下舍入）
     */

    public static String doubleDecimal(double oldDouble, int digit) {
        // DecimalFormat with pattern ###.# and RoundingMode.DOWN cuts everything past one decimal:
        // 87.56 gives "87.5" and 90.0 gives "90".
        String result = "0";
        try {
            DecimalFormat df = new DecimalFormat("###.#");
            df.setRoundingMode(RoundingMode.DOWN);
            result = df.format(oldDouble);
        } catch (Exception e) {
            result = "0";
        }
        return result;
    }

    public static void setUserImage(Activity mContext, SimpleDraweeView ivUserHead) {
        CylafenCoreUser user = XyFunnydubModuleService.getInstance().iUser();
        // An empty user ID gets the not-logged-in placeholder, even when a head image URL exists.
        if (TextUtils.isEmpty(user.getUserID())) {
            XyFunnydubUtils.setEmptyImage(mContext, ivUserHead);
            return;
        }

        if (ivUserHead != null) {
            String userHeadURL = user.getUserImage();

            if (TextUtils.isEmpty(userHeadURL)) {
                XyFunnydubUtils.setDefaultImage(mContext, ivUserHead);
                return;
            }
            String oldUrl = null;
            if (ivUserHead.getTag() != null) {
                oldUrl = (String) ivUserHead.getTag();
            }
            if (userHeadURL != null && !userHeadURL.equals("") && !userHeadURL.equals(oldUrl)) {
                XyFunnydubImageUtils.load(Uri.parse(userHeadURL), ivUserHead, 200, 200);
                ivUserHead.setTag(userHeadURL);
            }
        }
    }

    public static void setEmptyImage(Activity mContext, SimpleDraweeView ivUserHead) {
        if (ivUserHead != null) {
            String userHeadURI = "res:///" + R.drawable.xyfunnydub_icon_personal_no_login;
            ivUserHead.setImageURI(Uri.parse(userHeadURI));
            ivUserHead.setTag(userHeadURI);
        }
    }

    public static void setDefaultImage(Activity mContext, SimpleDraweeView ivUserHead) {
        if (ivUserHead != null) {
            String userHeadURI = "res:///" + R.drawable.xyfunnydub_icon_head;
            ivUserHead.setImageURI(Uri.parse(userHeadURI));
            ivUserHead.setTag(userHeadURI);
        }
    }

    public static String getDubShareText(String bookName, String dubName, String stuName, double totalScore) {

        // A null or empty name becomes empty so the formatted text does not contain null.
        if (TextUtils.isEmpty(stuName)) stuName = "";

            String levelStr = "默默一星，累觉不爱";
            // Bands are checked from the top down: a score of 85 fails the 90 test and matches the
            // 80 test, while anything below 60 keeps the lowest phrase.
            if (totalScore >= 90) {
                levelStr = "无敌四星，所向披靡";
            } else if (totalScore >= 80) {
                levelStr = "超群三星，更进一步";
            } else if (totalScore >= 60) {
                levelStr = "萌萌二星，再接再厉";
            }

        return String.format("【%s】%s在%s获得%s", bookName, stuName, dubName, levelStr);
    }

}
