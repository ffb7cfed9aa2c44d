/*
 * Failure panel for an upload that lets the user close it or upload again. onCreateView inflates
 * the panel, wires both buttons to this fragment's onClick and caches the host activity. onClick
 * uses that activity to remove the fragment tagged submmitFragment. The retry button also asks the
 * host, cast to MainActionListioner, to submit the homework again.
 */
package com.zalrino.sunnytask.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalrino.sunnytask.callback.MainActionListioner;
import com.zalrino.sunnytask.callback.MyHandlerCallBack;
import com.sz.syslearning.R;

import xl.kings.gif.ExtGifImageView;

public class SummitFailFragment extends BaseFragment implements MyHandlerCallBack {
    public boolean mIsUploading;

    private Button submmit_bt_left;//取消图标
    private Button submmit_bt_right;//重新上传
    private View layout_2;
    FragmentActivity s_TaskDetailActivity;
    SpannableStringBuilder spannableStringBuilder;

    ExtGifImageView gif_upload;

    @Override
    public void onClick(View view) {

        int i = view.getId();
        // Both branches need the panel to have been added under the tag submmitFragment.
        if (i == R.id.submmit_bt_left) {
            FragmentManager fm = s_TaskDetailActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Fragment fragmentByTag = fm.findFragmentByTag("submmitFragment");
            fragmentTransaction.remove(fragmentByTag);
            fragmentTransaction.commitAllowingStateLoss();

        } else if (i == R.id.submmit_bt_right) {
            FragmentManager fm = s_TaskDetailActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Fragment fragmentByTag = fm.findFragmentByTag("submmitFragment");
            fragmentTransaction.remove(fragmentByTag);
            fragmentTransaction.commitAllowingStateLoss();

            // 重新上传
            ((MainActionListioner) s_TaskDetailActivity).SummitHomeWork();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container the fragment has no UI, and the buttons and the cached activity
        // stay unset.
        if (container == null) {
            return null;
        }

        layout_2 = inflater.inflate(R.layout.fragment_submmit_fail, container, false);
        submmit_bt_left = (Button) layout_2.findViewById(R.id.submmit_bt_left);
        submmit_bt_left.setOnClickListener(this);
        submmit_bt_right = (Button) layout_2.findViewById(R.id.submmit_bt_right);
        submmit_bt_right.setOnClickListener(this);

        // Cached for onClick, which can only run after this view and its buttons exist.
        s_TaskDetailActivity = getActivity();

        return layout_2;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {

            default:
                break;
        }
    }

}
