/*
 * Launches the live room player. joinRt passes the display name, domain, room number and password,
 * in that order, to HelperUtil.gotoInvoke along with a class name and a method name. gotoRtPalyer
 * then calls the result callback with an empty string on the same thread, right after the launch
 * call returns.
 */
package com.zalrino.synstudy.english.function.studyfilm.logic;

import android.content.Context;

import com.zalrino.synstudy.english.function.studyfilm.StudyfilmResultInterface;
import com.cylafen.kinsun.core.holder.HelperUtil;

public class StudyfilmMethodService {
    public static void gotoRtPalyer(Context context,String userName,String domain,String number,String password,StudyfilmResultInterface me){
        joinRt(context,userName,domain,number,password);
        me.onResult("");
    }

    private static void joinRt(Context context,String userName,String domain,String number,String password){
        HelperUtil.gotoInvoke("com.gensee.invoke.GenseeInvoke","goToGenseeStartLive",context,
                userName,
                domain,
                number,
                password
        );
    }
}
