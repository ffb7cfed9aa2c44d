/*
 * Runs a speaking-practice screen on top of the shared task activity: it binds the record,
 * playback and progress views and forwards their taps to the current page listener. initViews must
 * run before initJazzyPager, because initJazzyPager hands the views bound there to every page
 * listener and then chooses the active one. Recording is only enabled when type is "StuDoWork";
 * under "StuDetails" the record button shows a disabled image and gets no click listener.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sz.syslearning.R;

import pl.droidsonroids.gif.GifImageView;

public class Assign53KeKeLianActivity extends Assign53TaskCommonActivity {

    TextView tv_questionTitle;
    TextView tv_tijiao;
    ImageView btn_record_m1;
    ImageView btn_play_m1;
    GifImageView m28_progress_record;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kekelian);
        // The navigation-bar workaround is applied to the content root only on devices that report
        // a navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            if (content != null)
                AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }

        backImageView = (RelativeLayout) findViewById(R.id.item_homework_public_layout_backimg);
        viewPager = (ViewPager) findViewById(R.id.pager);
        submitBtn = (RelativeLayout) findViewById(R.id.item_homework_public_resultbtn);
        tv_questionTitle = (TextView) findViewById(R.id.question_title);
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);
        btn_record_m1 = (ImageView) findViewById(R.id.btn_record_m1);
        btn_play_m1 = (ImageView) findViewById(R.id.btn_play_m1);
        m28_progress_record = (GifImageView) findViewById(R.id.m28_progress_record);

        backImageView.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        // type must be non-null here; any value other than these two leaves the record button with
        // its layout image and no listener.
        if (type.equals("StuDoWork")) {
            btn_record_m1.setImageResource(R.drawable.tt_fuction_speak_action_audio_bg);
            btn_record_m1.setOnClickListener(this);

        } else if (type.equals("StuDetails")) {
            btn_record_m1.setImageResource(R.drawable.m28_record_unable);
        }

        // Playback stays clickable in both modes.
        btn_play_m1.setOnClickListener(this);
    }

    @Override
    public void initJazzyPager(String resroot) {


        // The base class runs first, so the listener list is in place before the loop below uses
        // it.
        super.initJazzyPager(resroot);

        tv_questionTitle.setText(getIntent().getStringExtra("catalogName"));

        // Null entries are skipped; every other listener receives the same three shared views.
        for (int i = 0; i < viewPagerListionerList.size(); i++) {
            if (viewPagerListionerList.get(i) != null)
                viewPagerListionerList.get(i).onControl(btn_record_m1, btn_play_m1, m28_progress_record);
        }

        if (viewPagerListionerList.size() > 0) {
            // A valid firstUnFinishPosition selects the listener for the pager's current item, not
            // for that position itself; otherwise the first page's listener is used, e.g. with
            // three listeners and firstUnFinishPosition of -1, listener 0 becomes active.
            if (firstUnFinishPosition >= 0 && firstUnFinishPosition < viewPagerListionerList.size()) {
                mViewPagerListioner = viewPagerListionerList.get(viewPager.getCurrentItem());
            } else {
                mViewPagerListioner = viewPagerListionerList.get(0);
            }
        }

        // onPageChange lets the active listener set up the controls for the page shown; it is
        // skipped if no listener was ever chosen.
        if (mViewPagerListioner != null) {
            mViewPagerListioner.onPageChange();
        }


    }

    @Override
    public void onClick(View v) {

        // The base class gets every click first, including those from the back and submit views
        // registered in initViews.
        super.onClick(v);
        int id = v.getId();
        // Record and play taps go to the active page listener and are ignored when there is none.
        if (id == R.id.btn_record_m1) {
            if (mViewPagerListioner != null)
                mViewPagerListioner.onRecord(btn_record_m1);
        } else if (id == R.id.btn_play_m1) {
            if (mViewPagerListioner != null)
                mViewPagerListioner.onPlayBack(btn_play_m1);
        }

    }


}
