/*
 * Shows one question as a picture card with a title, a label that swaps the picture between the
 * question image and the answer image, and an audio row that appears only when the question has an
 * mp3 url. The constructor builds and wires the views in initialize and then fills them in Logic;
 * this order is needed because Logic uses the title, picture and mp3Layout fields that initialize
 * assigns. Tapping the picture records a homework entry and opens the image that is currently
 * showing. Changing page stops audio and resets the voice icon.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.ImageLoaderUtils;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

public class QuesType20Holder extends QuesBaseHolder {

    Fragment imageFragment;

    private SimpleDraweeView picture;
    private Question pages;
    private TextView title;
    private int maxPagesSize;
    private int position;
    private RelativeLayout mp3Layout;

    private TextView iv;

    public QuesType20Holder(Context mcontext, Question homeworkQuestion, int position, int pagesSize,
                            String taskInfoRecordID, Activity activity) {
        super(mcontext, homeworkQuestion, position, activity);
        this.pages = homeworkQuestion;
        this.position = position;
        this.maxPagesSize = pagesSize;
        this.initialize();
        Logic();
    }

    private void initialize() {
        this.setContainer(inflater.inflate(R.layout.item_homework_type20, null, false));

        picture = (SimpleDraweeView) this.getContainer().findViewById(R.id.imageView_pic);
        picture.setVisibility(View.VISIBLE);
        picture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first tap creates the entry and later taps update it. The score is an
                // integer division, so a minimum count of 3 gives 33, and a count of 0 would throw
                // ArithmeticException.
                if (localHomeworkBean == null) {

                    localHomeworkBean = new HomeworkEntity(pages.getQuestionID(), pages.getParentID(), "",
                            (100 / (pages.getMinQueCount())), DateDiff.getMinutes(), 1, DateDiff.getCurrentTime(), "0");

                } else {

                    localHomeworkBean.setHomeworkBean("", 100 / (pages.getMinQueCount()),
                            (localHomeworkBean.getSpendTime()), 1, "0");

                }

                // The label's tag tells which image the picture shows, so the fragment opens the
                // same url. Nothing opens when mActivity is null, and the activity is cast to
                // FragmentActivity.
                if (((Integer) iv.getTag()) == 0) {
                    if (mActivity != null) {
                        StringUtils.addImageFragment(mQuestion.getUnitID(), pages.getImgUrl(),
                                (FragmentActivity) mActivity);
                    }

                } else if (((Integer) iv.getTag()) == 1) {
                    if (mActivity != null) {
                        StringUtils.addImageFragment(mQuestion.getUnitID(), pages.getQuestionAnswer(),
                                (FragmentActivity) mActivity);
                    }
                }

            }

        });

        this.title = (TextView) this.getContainer().findViewById(R.id.description_view);

        this.setPlayVoice((ImageView) this.getContainer().findViewById(R.id.imageButton_voice));
        mp3Layout = (RelativeLayout) this.getContainer().findViewById(R.id.relativeLayout_play_mp3);
        // INVISIBLE keeps the row's space in the layout until Logic reveals it.
        mp3Layout.setVisibility(View.INVISIBLE);

        iv = (TextView) this.getContainer().findViewById(R.id.type_20_answer);
        // tag 0: question image shown, tag 1: answer image shown
        iv.setTag(0);
        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Each tap loads the other image and flips both tag and text together, so the
                // picture's click handler always opens the image on screen.
                if (((Integer) view.getTag()) == 0) {
                    ImageLoaderUtils.loadImg(picture, mQuestion.getUnitID(), pages.getQuestionAnswer());
                    iv.setText("题目");
                    iv.setTag(1);
                } else if (((Integer) view.getTag()) == 1) {
                    ImageLoaderUtils.loadImg(picture, mQuestion.getUnitID(), pages.getImgUrl());
                    iv.setText("答案");
                    iv.setTag(0);
                }
            }
        });
    }

    public void Logic() {
        // Registers this holder for the base class's back and result callbacks.
        this.setmOnPublicBackResultListioner(this);
        title.setText(pages.getQuestionTitle());
        ImageLoaderUtils.loadImg(picture, mQuestion.getUnitID(), pages.getImgUrl());

        // A null or empty url leaves the audio row hidden.
        if (pages.getMp3Url() != null && !"".equals(pages.getMp3Url())) {
            mp3Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public boolean onResult() {
        // Returns true without checking any state.
        return true;
    }

    @Override
    public void onPageChange() {
        super.onPageChange();
        // Stops shared playback before the page leaves view and puts the voice icon back to its
        // idle image.
        FrameView.stop();
        getPlayVoice().setBackgroundResource(R.drawable.voice_img3);
    }

}
