/*
 * Screen for choosing a class, whose list is loaded by OraltrainMasterChooseClassPresenter. When
 * the intent's fromType is 2, it also shows a guide button and fetches guide-page data from the
 * unit reports service. That data is cached as raw JSON in shared preferences under
 * "GetAppGuidePage_data". The cache is compared with the server's answer by guide type and version
 * string to decide whether to show the guide automatically. guideListUrl and the lazily created
 * dialog are shared between the fetch path and the button click, and the dialog is dismissed when
 * the screen is destroyed.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsGuideBean;
import com.zalrino.synstudy.english.function.unitreports.net.UnitreportsActionDo;
import com.zalrino.synstudy.english.function.unitreports.teacher.UnitreportsGuideDailog;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class OraltrainMasterChooseClassActivity extends FunctionBaseBarActivity {

    private ListView listView;

    /**
     * Shown only when fromType is 2; a tap opens the guide dialog.
     */
    ImageView oraltrain_guide_studyreport; // 引导页

    /**
     * Read from the "fromType" intent extra, defaulting to 0; only the value 2 turns on the guide
     * button and the guide fetch.
     */
    public int fromType;

    OraltrainMasterChooseClassPresenter presenter;

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_master_chooseclass_activity;
    }

    @Override
    public int getColorThemeId() {
        return R.color.oraltrain_48A4FF;
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.oraltrain_icon_back;
    }

    /**
     * @return Service
     */
    @Override
    public OraltrainModuleService getSourceService() {
        return OraltrainModuleService.getInstance();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("选择班级");
        showLoading();
        fromType = getIntent().getIntExtra("fromType", 0);
        // The presenter receives this activity's listView field and calls back into this activity.
        presenter = new OraltrainMasterChooseClassPresenter(listView, this);
        presenter.initData();

        if(fromType == 2){
            oraltrain_guide_studyreport.setVisibility(View.VISIBLE);
        }

        initClick();
        // This runs after the click listener is attached, so a cached guide can be opened by tap
        // before the network answer arrives.
        getAppGuidePage();
    }

    private void initClick() {
        oraltrain_guide_studyreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Shows the loading view before the presenter reloads, as on first creation.
        showLoading();
        presenter.initData();
    }

    /**
     * Created on first display and reused afterwards; cleared in onDestroy.
     */
    private UnitreportsGuideDailog unitreportsGuideDailog = null;
    /**
     * Image URL string handed to the dialog; while it is empty, showGuideDialog does nothing.
     */
    private String guideListUrl = null;
    /**
     * Guide parsed from the cached JSON; null when nothing is cached.
     */
    private UnitreportsGuideBean saveGuide = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped after the base class's destruction.
        if(unitreportsGuideDailog != null){
            unitreportsGuideDailog.dismiss();
            unitreportsGuideDailog = null;
        }
    }

    // -------------------------------------------------------------------------------- 引导页代码 start
    // 引导页网络请求 -------------------- start
    // 引导页数据获取
    private void getAppGuidePage() {
        if(fromType == 2){
            String soreGuide = iStorage().sharePreGet("GetAppGuidePage_data");
            // When a cache exists, it seeds guideListUrl so the guide button works offline.
            if (!StringUtils.isEmpty(soreGuide)) {
                Gson gson = new Gson();
                saveGuide = gson.fromJson(soreGuide, UnitreportsGuideBean.class);
                if(saveGuide!=null){
                    guideListUrl = saveGuide.getImgUrls();
                }
            }
            NetSuccessFailedListener listener = new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier handler, String action, String data) {
                    UnitreportsGuideBean unitreportsGuideBean = handler.fromType(data);
                    if(unitreportsGuideBean!=null){
                        // The network guide is shown and cached only when no cached guide exists
                        // or the types differ, and only if its type is 1. The raw response string
                        // is what gets saved.
                        if(saveGuide == null|| saveGuide.getGuidePageType()!=unitreportsGuideBean.getGuidePageType()){
                            // 本地无同类型引导页,直接显示网络返回的引导页
                            if(unitreportsGuideBean.getGuidePageType()==1){
                                guideListUrl = unitreportsGuideBean.getImgUrls();
                                iStorage().sharePreSave("GetAppGuidePage_data",data);
                                showGuideDialog();
                            }
                        }else{
                            // 本地引导页和网络返回的引导页不一致，取返回的网络引导页，去显示
                            try {
                                // For the same type, a differing version string replaces the cache
                                // and shows the dialog. If the server version is null, equals
                                // throws, and the catch shows a "data error" toast instead.
                                String guidePageVersionNumber = unitreportsGuideBean.getGuidePageVersionNumber();
                                String localGuidePageVerNum = saveGuide.getGuidePageVersionNumber();
                                if(!guidePageVersionNumber.equals(localGuidePageVerNum)){
                                    guideListUrl = unitreportsGuideBean.getImgUrls();
                                    iStorage().sharePreSave("GetAppGuidePage_data",data);
                                    showGuideDialog();
                                }
                            } catch (Exception e) {
                                ToastUtil.toastShow("数据异常");
                            }
                        }
                    }else{
                        ToastUtil.toastShow("数据异常");
                    }
                }
                // A failed request is ignored, so any cached guide stays in use.
                @Override
                public void onFailed(AbstractNetRecevier handler, String action, String exception) {

                }
            };
            UnitreportsActionDo actionDo = new UnitreportsActionDo(listener);
            actionDo.getAppGuidePage();
        }
    }
    // 显示引导页
    private void showGuideDialog() {
        if(StringUtils.isEmpty(guideListUrl)){
            return;
        }
        // An existing dialog is hidden, refilled with the current URL and shown again; otherwise
        // one is created against rootActivity.
        if(unitreportsGuideDailog != null){
            unitreportsGuideDailog.hide();
        }else{
            unitreportsGuideDailog = new UnitreportsGuideDailog(this.rootActivity);
        }
        unitreportsGuideDailog.setData(guideListUrl);
        unitreportsGuideDailog.show();
    }
    // -------------------------------------------------------------------------------- 引导页代码 end


    /**
     * @return 更改对应的module
     * @Descroption 请写入你的module模块
     * @Note需要在子类覆盖
     */
    @Override
    public String getModuleName() {
        return "oraltrain";
    }
}
