/*
 * Uses the shared BookVideoLoadingCover unchanged as the micro-lesson player's loading view.
 */
package com.zalrino.synstudy.primary.math.pmfunction.microclass.tip;

import android.content.Context;

import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.tip.BookVideoLoadingCover;

/**
 * 微课播放器的加载中界面，与课本动画的 BookVideoLoadingCover 是同一个类
 */
public class LoadingCover extends BookVideoLoadingCover {

    public LoadingCover(Context context) {
        super(context);
    }
}
