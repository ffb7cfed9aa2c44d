/*
 * Uses the shared BookVideoErrorCover unchanged as the micro-lesson player's error view.
 */
package com.zalrino.synstudy.primary.math.pmfunction.microclass.tip;

import android.content.Context;

import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.tip.BookVideoErrorCover;

/**
 * 微课播放器的出错界面（播放出错、断网、移动网络提示），与课本动画的 BookVideoErrorCover 是同一个类
 */
public class ErrorCover extends BookVideoErrorCover {

    public ErrorCover(Context context) {
        super(context);
    }
}
