/*
 * Plays the audio for one catalog entry on top of the catalog list and offers a button that moves
 * on to the work screen or the report. Its arguments "catalogId", "catalogName", "path",
 * "bookName" and an optional "type" are set by the catalog fragment. Playback starts right away
 * through MusicControll, from the position DataBaseUtil has stored for this catalog id. onDestroy
 * writes the shared MediaPlayerUtil player's current position back under the same id before
 * stopping it, so the next visit to this entry starts from there. onPause pauses playback by
 * simulating a tap on the controller's play button.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.fragment.BaseFragment;
import com.zalrino.sunnytask.utils.MediaPlayerUtil;
import com.zalrino.sunnytask.utils.MusicControll;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class Assign53CatalogVoiceFrament extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    View view;
    RelativeLayout include_controll;
    TextView titleTextView;
    ImageButton backBtn;
    Button workBtn;
    String mCatalogId, mCatalogName;

    MusicControll musicControll;
    final int TYPE_PLAY = 1;
    final int TYPE_PAUSE = 2;

    String bookName = "";
    String mType;
    /**
     * This default path is replaced in onCreateView by the "path" argument.
     */
    String pathString = "soundEffect/fuction_speak_word_ratate.mp3";
    int lastPostion = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tt_fragment_voice, container, false);
        mCatalogId = getArguments().getString("catalogId");
        bookName = getArguments().getString("bookName");
        mType = getArguments().getString("type");
        mCatalogName = getArguments().getString("catalogName");
        pathString = getArguments().getString("path");
        lastPostion = DataBaseUtil.getLastPostion(getContext(), mCatalogId);
        titleTextView = view.findViewById(R.id.title);
        include_controll = view.findViewById(R.id.include_controll);
        titleTextView.setText(mCatalogName);
        backBtn = view.findViewById(R.id.iv_back_register);
        workBtn = view.findViewById(R.id.btn_work);
        // Both buttons use this fragment as their listener, and onClick below tells them apart by
        // view id.
        backBtn.setOnClickListener(this);
        workBtn.setOnClickListener(this);
        musicControll = new MusicControll(getActivity(), include_controll, pathString, lastPostion);
        musicControll.play();
        // A clickable root consumes touches, so taps on this overlay do not reach the catalog list
        // underneath it.
        view.setClickable(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back_register) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.assignment_down_in, R.anim.assignment_down_out);
            // Back removes only this fragment, which shows the catalog again. Removing it leads to
            // onDestroy, which saves the position and stops playback.
            transaction.remove(this).commitAllowingStateLoss();
        } else if (id == R.id.btn_work) {
            // A non-empty type is set only for entries whose isSubmit was "0", and it leads to the
            // task screen; without it the report opens instead. Both paths finish the host
            // activity.
            if (!StringUtils.isEmpty(mType)) {
                Intent intent;
                if (bookName.equals("口语课课练")) {
                    intent = new Intent(getContext(), Assign53KeKeLianActivity.class);
                } else {
                    intent = new Intent(getContext(), Assign53TaskDetailActivity.class);
                }

                intent.putExtra("catalogId", mCatalogId);
                intent.putExtra("catalogName", mCatalogName);
                intent.putExtra("type","StuDoWork");
                startActivity(intent);
                getActivity().finish();
            } else {
                Intent intent = new Intent(getActivity(), Assign53TTReportActivity.class);
                intent.putExtra("catalogId", mCatalogId);
                intent.putExtra("catalogName", mCatalogName);
                startActivity(intent);
                getActivity().finish();
            }
        }
        // The base class handler runs after either branch, including after the activity has been
        // asked to finish.
        super.onClick(v);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as the player reports it is prepared.
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {}

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastUtil.ToastString(getContext(), "播放出错！");
        mp.stop();
        // Returning false marks the error as unhandled, so the MediaPlayer also calls
        // onCompletion, which does nothing here.
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // The play control is tapped only while audio is playing, so a paused player is not
        // started by this click.
        if (MediaPlayerUtil.getInstance().isPlaying()) {
            musicControll.playImageView.performClick();
        }
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The position is read before MediaPlayerUtil.stop() runs, so the stored value is where
        // listening stopped.
        DataBaseUtil.insertMp3Postion(getContext(), MediaPlayerUtil.getInstance().getCurrentPosition(), mCatalogId);
        MediaPlayerUtil.stop();
        super.onDestroy();
    }

}
