package com.zalrino.sunnytask.callback;

import android.widget.ImageView;

import com.zalrino.sunnytask.bean.UploadHomeworkBean;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * What the question screen asks of the page (holder) of each question: its state when shown or left, its
 * answers to hand in, and the record/play controls it may use.
 */
public interface OnViewPagerListioner {
    void onBack();

    void onDestrory();

    void onPageChange();

    int onPosition();

    boolean onResult();

    void onState(boolean isStay);

    List<UploadHomeworkBean> onSubmmit();

    void onControl(ImageView recordView, ImageView backUpView, GifImageView gifView);

    void onPlayBack(ImageView imageView);

    void onRecord(ImageView imageView);
}
