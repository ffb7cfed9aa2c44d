/*
 * Keeps no state of its own. Each listed player event code in onPlayerEvent either shows or hides
 * the spinner view, and codes not listed leave it unchanged. The last matching event decides what
 * is visible.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 加载中界面：设置播放源或拖动进度后显示转圈，画面出来（或暂停、停止、播完、出错）后隐藏
 */
public class BookVideoLoadingCover extends BaseCover {

    public BookVideoLoadingCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);
        root.addView(new ProgressBar(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden until a source is set or a seek starts.
        root.setVisibility(View.GONE);
        return root;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99001://设置了播放源
            case -99013://开始拖动进度
                setCoverVisibility(View.VISIBLE);
                break;
            case -99015://画面开始渲染
            case -99014://拖动完成
            case -99006://继续播放
            case -99005://暂停
            case -99007://停止
            case -99016://播放完成
            case -99009://销毁
                setCoverVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Every error code hides it, whatever the bundle holds.
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public int getCoverLevel() {
        // A medium cover level. Covers at a higher level, such as an error cover, sit above it.
        return levelMedium(1);
    }
}
