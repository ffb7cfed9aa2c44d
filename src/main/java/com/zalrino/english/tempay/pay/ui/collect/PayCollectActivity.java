/*
 * Loads the payment modes offered for the current module and book from the network, and shows one
 * pager page and tab for each supported mode. initFragment styles the status bar, copies intent
 * extras into inherited fields and starts getNetData. On a reply, the JSON is parsed into
 * payShowViewEntities, initView looks up the views, and initData rebuilds the fragments, titles
 * and tabs. onRefresh repeats the fetch, so initData can run several times on the same views.
 * Subclasses supply the native page, the web page and the web back step, which the back button
 * uses while the web page is showing.
 */
package com.zalrino.english.tempay.pay.ui.collect;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.tempay.pay.PayCommonActivity;
import com.zalrino.english.tempay.pay.PayMainFragment;
import com.zalrino.english.tempay.pay.PaySelectClassFragment;
import com.zalrino.english.tempay.pay.entity.PayShowViewEntity;
import com.zalrino.english.tempay.pay.net.PayActionDo;
import com.zalrino.english.tempay.pay.ui.collect.tab.TabLayout;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.web.CylafenCoreWebFragment;
import com.cylafen.temppay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付主页面
 *
 */

public abstract class PayCollectActivity extends PayCommonActivity implements View.OnClickListener {


   private String TAG= "PayCollectActivity";
    public ImageButton ib_feedback_back;
    private ViewPager pay_collet_vpage;
    private TabLayout pay_collet_tab;

    private PayFragmentAdapter adapter;
    /**
     * Tab titles, kept index-aligned with fragments; each tab's tag is its index in this list.
     */
    private List<String> titleItems;
    private List<TabLayout.Tab> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private Fragment payMainFragent;
    /**
     * Kept so onClick can tell, by identity, whether the page being shown is the web one.
     */
    private Fragment webPayFragment;


    /**
     * Parsed reply; stays null until a parse succeeds, and onClick ignores the back button while
     * it is null.
     */
    private List<PayShowViewEntity> payShowViewEntities = null;

    /**
     * Keeps a second listener from being added when initData runs again after onRefresh.
     */
    private boolean tabListenerAdded = false;

    @Override
    public int getUserLayoutId() {
        return R.layout.pay_collect_info_main_activity;
    }
    @Override
    public int getColorThemeId() {
        return iResource().getColorId("pay_white");
    }

    @Override
    public void initFragment() {
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        // Intent data must be read first, because getNetData sends commonModuleId, bookID and
        // commonModelID.
        initIntentData();
        getNetData();

    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            commonModuleId = intent.getStringExtra("ModuleId");
            commonOtherModuleIds = intent.getStringArrayExtra("OtherModuleIds");
            commonPayModuleName = intent.getStringExtra("PayModuleName");
            commonModelID = intent.getStringExtra("ModelID");
            commonAllowActivation = intent.getBooleanExtra("allowActivation", false);
            bookID = intent.getStringExtra("BookId");
        }

        // Falls back to the current digital book only when the intent gave no book id, for example
        // when the extra is absent and this is null.
        if (StringUtils.isEmpty(bookID) && iDigitalBooks()  != null) {
            bookID =iDigitalBooks().getDigitalBookID();
        }
        // Keeps the resolved book id, whichever source it came from, in enter_bookID.
        enter_bookID = bookID;

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getNetData();
    }

    /**
     * Each call starts a new request, and both outcomes switch the screen to either content or the
     * error view.
     */
    public void getNetData() {

        boolean isPre = false;

        // The literal comes first, so a null commonPayModuleName gives false; only the exact value
        // "prereader" sets isPre.
        if ("prereader".equals(commonPayModuleName) ) {
            isPre = true;
        }else {
            isPre = false;
        }

        new PayActionDo(rootActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String msg, String data) {
                Log.e(TAG,"获取到支付方式："+data);

                try {
                    // If parsing throws, the assignment is skipped and the previous list stays
                    // (null on first load), so initData then falls through to showError.
                    payShowViewEntities = new Gson().fromJson(data,new TypeToken<ArrayList<PayShowViewEntity>>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                showContentView();
                // initView must run before initData, which uses the pager and tab views it finds.
                initView();
                initData();
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String msg, String data) {
                // Shows a fixed toast and the error view; payShowViewEntities is left as it was.
                ToastUtil.toastShow("获取支付失败");
                showError();
            }
        }).GetPayWay(commonModuleId, bookID, isPre, commonModelID);
    }

    private void initView() {
        ib_feedback_back = (ImageButton) findViewById(R.id.ib_feedback_back);
        ib_feedback_back.setOnClickListener(this);
        pay_collet_vpage = (ViewPager) findViewById(R.id.pay_collet_vpage);
        pay_collet_tab = (TabLayout) findViewById(R.id.pay_collet_tab);

    }

    private void initData() {
        // An empty or missing list shows the error view instead of pages.
        if (payShowViewEntities != null && payShowViewEntities.size() > 0) {
            titleItems = new ArrayList<>();
            fragments.clear();
            tabs.clear();
            for (PayShowViewEntity payShowViewEntity : payShowViewEntities) {

                // Modes 1 and 4 each add one page and one title, and any other mode is skipped, so
                // fragments and titleItems always grow together.
                if (payShowViewEntity.GoodSeeWay == 1) {//跳转原生支付主页面
                    payMainFragent = getPayMainFragment();
                    fragments.add(payMainFragent);
                    titleItems.add(payShowViewEntity.GoodSeeWayName);
                } else if (payShowViewEntity.GoodSeeWay == 4) {//跳转Web支付

                    webPayFragment = getPayFragment();
                    fragments.add(webPayFragment);
                    titleItems.add(payShowViewEntity.GoodSeeWayName);
                }
            }

            //设置vpage的Adapter
            adapter = new PayFragmentAdapter(getSupportFragmentManager(), fragments);
            pay_collet_vpage.setAdapter(adapter);

            // Keeps one page on each side of the current one alive in the pager.
            pay_collet_vpage.setOffscreenPageLimit(1);
            pay_collet_tab.setupWithViewPager(pay_collet_vpage,false);

            // Relies on setupWithViewPager having made one tab per adapter page; each tab gets its
            // title and its index as tag.
            for (int i = 0; i < titleItems.size(); i++) {
                TabLayout.Tab tab = pay_collet_tab.getTabAt(i);
                tab.setText(titleItems.get(i));
                tab.setTag(i);
                tabs.add(tab);
            }

            // With a single mode the indicator is hidden and both text colors match, so the lone
            // tab reads as a plain title.
            if (titleItems.size() == 1) {
                pay_collet_tab.setSelectedTabIndicatorHeight(0);
                pay_collet_tab.setTabTextColors(getResources().getColor(R.color.pay_text_title_black), getResources().getColor(R.color.pay_text_title_black));
            }
            pay_collet_tab.setPadding(50, 50);

            if (!tabListenerAdded) {
            tabListenerAdded = true;
            pay_collet_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    if (tab != null) {
                        int position = (int) tab.getTag();
                        if (payShowViewEntities != null && payShowViewEntities.size() > position) {
                            PayShowViewEntity payShowViewEntity = payShowViewEntities.get(position);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            }


        } else {
            showError();

        }
    }




    @Override
    public void onDestroy() {
        // Resets the static selection state of PaySelectClassFragment before teardown, so a later
        // screen starts with an empty course list and no selection (-1).
        PaySelectClassFragment.courseInfors = new ArrayList<>();
        PaySelectClassFragment.selectPosition = -1;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == ib_feedback_back) {
            // Before a successful parse the back button does nothing.
            if (payShowViewEntities != null) {
                int current = pay_collet_vpage.getCurrentItem();
                // The size check guards the list lookup; on the web page the back step goes to
                // setWebViewBack instead of closing the screen.
                if (current < fragments.size() && fragments.get(current) == webPayFragment) {
                    setWebViewBack();
                } else {
                    // Returns "true" or "false" as text through aRouterResultOk, depending on
                    // commonIsPayed, and then closes the screen.
                    if(commonIsPayed) {
                        aRouterResultOk("true");
                    }else {
                        aRouterResultOk("false");
                    }
                    finish();
                }
            }
        }
    }

    /**
     * 查看支付主页面
     */
    protected abstract PayMainFragment getPayMainFragment();

    /**
     *查看支付类型Fragment
     */
    protected abstract CylafenCoreWebFragment getPayFragment();

    /**
     *设置webView的回退
     */
    protected abstract void setWebViewBack();

    @Override
    public int getFragmentContentId() {
        return 0;
    }

    @Override
    public String getModuleName() {
        return "pay";
    }

}
