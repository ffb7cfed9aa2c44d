/*
 * Shows a dialog with a carousel of guide images built from a comma-separated URL string, which
 * setData must supply before the dialog is first shown. onCreate splits that string into
 * imageUrls. It then sets up the Banner with a Fresco-backed image loader, reads the Banner's
 * private viewPager field by reflection, and wires the buttons. The page-change listener keeps
 * pagerPoint as the next page, and the right-arrow click hands that value to the reflected
 * ViewPager. Dismissing the dialog also releases the Banner.
 */
package com.zalrino.synstudy.english.function.unitreports.teacher;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 单元学习报告的引导弹窗
 */
public class UnitreportsGuideDailog extends Dialog {
    /**
     * tag
     */
    private String TAG = "UnitreportsGuideDailog";

    /**
     * context
     */
    private Context mContext = null;

    /**
     * 轮播图
     */
    private Banner unitreports_guide_banner = null;


    private ImageView reports_guide_right_img = null;
    private ImageView reports_guide_close_img = null;

    /**
     * 轮播图的viewpager
     */
    private BannerViewPager viewPager = null;

    /**
     * 轮播图片的数据
     */
    private List<String> imageUrls = null;

    /**
     * Number of parsed image URLs; onPageSelected compares pagerPoint against it to wrap back to
     * 1.
     */
    private int pagerCount;

    /**
     * Passed directly to the Banner's internal ViewPager as an item index by the right-arrow
     * click; before any page change it is 1.
     */
    private int pagerPoint=1;


    /**
     * 轮播图数据的字符串，多个地址以逗号分隔
     */
    private String urlsString;

    /**
     * The context is kept so createImageView can build the drawee hierarchy from its resources.
     */
    public UnitreportsGuideDailog(@NonNull Context context) {
        super(context, R.style.unitreports_guide);
        this.mContext = context;
    }

    /**
     * 设置数据
     *
     * @param urlsString
     */
    public void setData(String urlsString) {
        // The value is only stored here; initData parses it in onCreate, so a later call has no
        // effect on a dialog that is already created.
        this.urlsString = urlsString;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initData fills imageUrls before initView gives them to the banner,
        // getViewPager needs the banner found in initView, and initClick needs the views and
        // viewPager.
        setContentView(R.layout.unitreports_guide_lay);
        initData();
        initView();
        getViewPager();
        initClick();
    }

    /**
     * 初始化数据--初始化轮播图的数据
     */
    private void initData() {
        imageUrls = new ArrayList<String>();
        // A null or empty string leaves the list empty, so pagerCount is 0. For example,
        // "a.png,b.png" gives two entries. String.split drops trailing empty pieces, so "a.png,"
        // gives one.
        if (!StringUtils.isEmpty(urlsString)) {
            if (urlsString.contains(",")) {
                String[] urlArray = urlsString.split(",");

                for (int i = 0; i < urlArray.length; i++) {
                    imageUrls.add(urlArray[i]);
                }
            } else {
                imageUrls.add(urlsString);
            }
        }
        pagerCount=imageUrls.size();
    }

    private void initView()
    {
        reports_guide_right_img = (ImageView) findViewById(R.id.reports_guide_right_img);
        reports_guide_close_img = (ImageView) findViewById(R.id.reports_guide_close_img);

        /**
         * 轮播图
         */
        unitreports_guide_banner = (Banner) findViewById(R.id.unitreports_guide_banner);
        //设置图片加载器
        unitreports_guide_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is one of the imageUrls strings; setImageURI on the view from
                // createImageView loads it through Fresco.
                imageView.setImageURI(Uri.parse((String) path));
            }

            @Override
            public ImageView createImageView(Context context) {
                // A SimpleDraweeView is returned so that displayImage's setImageURI call loads the
                // image through Fresco's default hierarchy.
                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
                simpleDraweeView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(mContext.getResources())
                        .build());
                return simpleDraweeView;
            }
        });
        //设置是否自动播放
        unitreports_guide_banner.isAutoPlay(false);
        //记录当前页码，用于切换到下一页
        unitreports_guide_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is the zero-based real page, so the next one-based page is position+2.
                // With pagerCount 3, page 0 gives 2, page 1 gives 3, and page 2 gives 4, which is
                // then reset to 1.
                pagerPoint=position+2;
                if(pagerPoint>pagerCount)
                {
                    pagerPoint=1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The images are set after the loader and listener and before start(), which must come
        // last.
        unitreports_guide_banner.setImages(imageUrls);


        //设置指示器位置
        unitreports_guide_banner.setIndicatorGravity(6);
        /**
         * 设置样式
         */
        unitreports_guide_banner.setBannerStyle(1);


        //banner设置方法全部调用完毕时最后调用
        unitreports_guide_banner.start();
    }

    private void initClick()
    {
        reports_guide_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // viewPager stays null if the reflective lookup failed, and then the arrow does
                // nothing.
                if(viewPager!=null)
                {
                    // A wrap back to 1 jumps without smooth scrolling; every other move uses the
                    // ViewPager's default scroll.
                    if(pagerPoint==1)
                    {
                        viewPager.setCurrentItem(pagerPoint, false);
                    }else{
                        viewPager.setCurrentItem(pagerPoint);
                    }
                }
            }
        });

        reports_guide_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnitreportsGuideDailog.this.dismiss();
            }
        });
    }

    /**
     * The null check covers a dismiss that happens before onCreate has found the banner.
     */
    public void dismiss() {
        super.dismiss();
        if (unitreports_guide_banner != null) {
            unitreports_guide_banner.releaseBanner();
        }
    }



    private void getViewPager() {
        try {
            // Reflection reads the Banner's private "viewPager" field. Any of the three caught
            // exceptions is printed and leaves viewPager null.
            Class clz  = Class.forName("com.youth.banner.Banner");
            //获取Banner中viewPager字段的描述信息
            Field field_viewpager = clz.getDeclaredField("viewPager");
            //暴力打开
            field_viewpager.setAccessible(true);
            viewPager = (BannerViewPager)field_viewpager.get(unitreports_guide_banner);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
