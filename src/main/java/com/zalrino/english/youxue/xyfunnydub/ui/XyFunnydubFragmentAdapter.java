package com.zalrino.english.youxue.xyfunnydub.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubFragmentAdapter;

import java.util.List;

/**
 * One page per fragment: the ranking tabs of a video and the tabs of my works.
 */
public class XyFunnydubFragmentAdapter extends FunnydubFragmentAdapter {

    public XyFunnydubFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
