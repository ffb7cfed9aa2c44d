package com.zalrino.synstudy.english.function.funnydub.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment: the ranking tabs of a video, and the published / unpublished tabs of my works.
 */
public class FunnydubFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FunnydubFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
