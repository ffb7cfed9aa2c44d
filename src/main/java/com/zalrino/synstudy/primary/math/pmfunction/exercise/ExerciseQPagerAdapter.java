/*
 * Pages a fixed list of pre-built question views in a ViewPager. Each page's key object is its
 * view, so isViewFromObject is an identity check. Destroying a page only detaches its view, which
 * stays in the list and is added again when that page returns.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ExerciseQPagerAdapter  extends PagerAdapter {

    List<ExerciseQItemLay> optionLays = new ArrayList<>();
    public ExerciseQPagerAdapter(List<ExerciseQItemLay> optionLays){
        this.optionLays = optionLays;
    }

    @Override
    public int getCount() {
        return optionLays.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(optionLays.get(position));
        return optionLays.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(optionLays.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
