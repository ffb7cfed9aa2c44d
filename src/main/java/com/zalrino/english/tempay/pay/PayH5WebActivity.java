/*
 * Hosts a payment web page in a PayH5Fragment that each subclass supplies. initFragment reads the
 * intent extras and finishes the activity when no URL is given. Otherwise it wires the toolbar
 * buttons and hands the extras plus a result callback to the fragment before showing it. On a
 * payment result, the result is passed back through aRouterResultOk, and then the page is either
 * told of success or reloaded, depending on moduleName. onResume sends a user without an ID to
 * login.
 */
package com.zalrino.english.tempay.pay;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalrino.english.tempay.support.TempayBaseBarNoFragmentActivity;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.web.CylafenCoreWebFragmentHoster;
import com.cylafen.temppay.R;

public  abstract class PayH5WebActivity extends TempayBaseBarNoFragmentActivity implements CylafenCoreWebFragmentHoster {

    /**
     * These fields are filled by ARouter injection and then overwritten with the raw extras in
     * initFragment.
     */
    @Autowired
    String  Source, urlpath, title, moduleID, ModelID, PromotionActivityID;
    @Autowired
    String[] OtherModuleIds;

    private String  moduleName = null;
    private PayH5Fragment  fragement = null;
    private ImageView payWebBack = null;
    private TextView payWebToolTitle = null;
    private ImageView payWebShare = null;


    @Override
    public int getUserLayoutId() {
        return R.layout.pay_web_activity;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.pay_web_act_fragment;
    }



    @Override
    public int getColorThemeId() {
        return iResource().getColorId("pay_web_title_bg");
    }

    @Override
    public void initFragment() {
        CylafenCoreStatusBarColor.StatusBarLightMode(rootActivity, iResource().getColorById(getColorThemeId()));
        showContentView();

        // These are read straight from the intent, so they replace any injected values.
        // OtherModuleIds is taken here as a string-array extra, not as a parsed string.
        urlpath = getIntent().getStringExtra("urlpath");
        title = getIntent().getStringExtra("title");
        moduleID = getIntent().getStringExtra( "moduleID");
        OtherModuleIds = getIntent().getStringArrayExtra("OtherModuleIds");
        ModelID = getIntent().getStringExtra( "ModelID");
        PromotionActivityID = getIntent().getStringExtra("PromotionActivityID");
        moduleName = getIntent().getStringExtra("moduleName");
        Source = getIntent().getStringExtra("Source");
        // Without a URL there is nothing to load, so the activity closes before any views are
        // looked up or the fragment is created.
        if(TextUtils.isEmpty(urlpath)){
            rootActivity.finish();
            return;
        }

        payWebBack      =   (ImageView)findViewById(R.id.pay_web_back);
        payWebToolTitle =   (TextView)findViewById(R.id.pay_web_toolTitle);
        payWebShare     =   (ImageView)findViewById(R.id.pay_web_share);

        fragement   =   getPayH5Fragment();
        // The callback branches on moduleName. For "vip_person" the page is reloaded. For null,
        // empty, or any other name (for example "course"), notifyWebPaySuccess is called instead.
        fragement.setMsg(this, urlpath, Source,title, moduleID,OtherModuleIds, ModelID, PromotionActivityID, new PayH5Fragment.PayResultCallBack() {
            @Override
            public void result(String resultValue) {
                aRouterResultOk(resultValue);
                // 如果是vip 订购或者续费 完成后直接 reload 页面
                if(StringUtils.isEmpty(moduleName) || !"vip_person".equals(moduleName) ){
                    fragement.notifyWebPaySuccess();
                }else{
                    fragement.reloadUrl();
                }

            }
        });
        // initClik must run after the findViewById calls above, because it uses the looked-up
        // views.
        switchFragment(fragement);
        initClik();

        // The share button is hidden only for the vip_person module.
        if(!StringUtils.isEmpty(moduleName) && "vip_person".equals(moduleName)){
            if(payWebShare != null){
                payWebShare.setVisibility(View.GONE);
            }
        }

    }

    protected void setShareBtnVisiable(int visiable){
    }


    /**
     * Back is delegated to the fragment, so the web page handles navigation itself. The null check
     * covers a fragment that is not set.
     */
    private void initClik() {
        payWebBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragement != null) {
                    fragement.back();
                }
            }
        });

        payWebShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragement.clickShare();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the login screen without logging in
        // triggers login again.
        if(iUser() == null || TextUtils.isEmpty(iUser().getUserID())){
            aRouteLogin();
        }
    }

    @Override
    public String getModuleName() {
        return "pay";
    }

    /**
     * This is called once per initFragment, and the result is kept in fragement.
     */
    protected abstract PayH5Fragment getPayH5Fragment();

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    /**
     * Title updates are ignored until initFragment has looked up the title view, which never
     * happens when the activity finished early.
     */
    @Override
    public void setTitle(String title) {
        if(payWebToolTitle != null){
            payWebToolTitle.setText(title);
        }
    }

    /**
     * Returning null means the host offers no full-screen video container.
     */
    @Override
    public FrameLayout getVideoFullView() {
        return null;
    }

}
