package com.zalrino.english.tempay.pay.ui.collect;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the pay screen (the native package list and the web page), one per tab.
 */
public class PayFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public PayFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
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
