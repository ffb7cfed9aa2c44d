// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves at that API (only 2.x, on AndroidX).
// The ViewPager that holds the banner's pages.
package com.youth.banner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
