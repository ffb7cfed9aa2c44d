/*
 * Plays short sound effects: one chosen by module ID, and one for star, diamond or combined
 * rewards. Both build an asset-style path and hand it with the given context to
 * MediaPlayerUtil.play.
 */
package com.king.sysclearning.platform.mainlist;

import android.content.Context;

import com.cylafen.zalrino.media.support.MediaPlayerUtil;

public class MainlistSoundEffectUtil {

    /**
     * 模块对应的音效
     */
    public static void setModularSound(Context mContext, String moduleID) {
        // IDs are compared by calling equals on the constant, so a null moduleID matches nothing
        // and gets the default word study sound, as any unlisted ID such as "99" does. Several IDs
        // share a file: "13", "44", "41", "42", "58" and "63" all give the interesting_dub sound,
        // and "19", "46", "22" give the same file as the default.
        String mdpath = "function/mainlist/";
        if ("12".equals(moduleID) || "45".equals(moduleID)) {//跟读	"	U	10	同步跟读	TS	"
            mdpath += "soundEffect/mainlist_point_reading.mp3";
        } else if ("13".equals(moduleID) || "44".equals(moduleID)
                || "41".equals(moduleID) || "42".equals(moduleID)) {// 趣配音	"	U	11	趣味配音	TS	"
            mdpath += "soundEffect/mainlist_interesting_dub.mp3";
        } else if ("20".equals(moduleID)) {// 拼读	"	U	8	三单词拼读	.	"
            mdpath += "soundEffect/mainlist_say_say_look.mp3";
        } else if ("19".equals(moduleID) || "46".equals(moduleID) || "22".equals(moduleID)) {
            mdpath += "soundEffect/mainlist_word_study.mp3";
        } else if ("23".equals(moduleID)) {//"	U64	53TTL词	TS	"
            mdpath += "soundEffect/mainlist_53ttl.mp3";
        } else if ("21".equals(moduleID)) {// 听音选词	"	U	42	听音选词	TS	"
            mdpath += "soundEffect/mainlist_testbooknum.mp3";
        } else if ("24".equals(moduleID) || "47".equals(moduleID) || "25".equals(moduleID)) {//"	U	15	单元测试	TS	"
            mdpath += "soundEffect/mainlist_unit_test.mp3";
        } else if ("26".equals(moduleID)) {// 口语直播	"	U	7	口语直播	N/A	"
            mdpath += "soundEffect/mainlist_kouyuzhibo.mp3";
        } else if ("51".equals(moduleID) || "59".equals(moduleID)) {// 阅读达人
            mdpath += "soundEffect/mainlist_readers.mp3";
        } else if ("58".equals(moduleID) || "63".equals(moduleID)) {// 趣配音	"	U	11	趣味配音	TS	"
            mdpath += "soundEffect/mainlist_interesting_dub.mp3";
        } else if ("69".equals(moduleID) || "67".equals(moduleID)) {// 语音驿站	" U 	33	语音指导
            mdpath += "soundEffect/mainlist_oraltrain.mp3";
        } else {// 单词学习	"	U	39	单词学习	TS	"
            mdpath += "soundEffect/mainlist_word_study.mp3";
        }

        // Unlike setStarDiamondSound, an exception from play is not caught here and reaches the
        // caller.
        MediaPlayerUtil.play(mContext, mdpath);
    }

    /**
     * 星星、钻石音效
     */
    public static void setStarDiamondSound(Context mContext, int type) {
        // Types 0, 1 and 2 choose the star, diamond and combined file under platform/mainlist, a
        // different prefix from the module sounds; any other type plays nothing. Errors from play
        // are printed and swallowed.
        switch (type) {
            case 0:
                try {
                    MediaPlayerUtil.play(mContext, "platform/mainlist/startAdd.mp3");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    MediaPlayerUtil.play(mContext, "platform/mainlist/diamondAdd.mp3");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    MediaPlayerUtil.play(mContext, "platform/mainlist/allstardiamond.mp3");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }
}
