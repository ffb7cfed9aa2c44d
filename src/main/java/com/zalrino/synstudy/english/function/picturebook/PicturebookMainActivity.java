/*
 * Entry screen of the picture-book module, opened by route path, which passes its autowired
 * catalog, module and access values on to the list screen. On the first visit, when no stored flag
 * exists, it saves the flag and shows its own content with an enter button. On later visits it
 * clicks that button at once, so the user goes straight to the list and this screen finishes.
 * Destroying it tears down the shared module service.
 */
package com.zalrino.synstudy.english.function.picturebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.picturebook.logic.PicturebookModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.kinsun.core.util.StringUtils;

/**
 * 绘本模块首页
 */
@Route(path = "/model/PicturebookMainActivity")
public class PicturebookMainActivity extends FunctionBaseBarNoActivity implements View.OnClickListener{

    private String TAG = PicturebookMainActivity.class.getSimpleName();

    /**
     * These fields are filled from the launch extras under the same names and forwarded unchanged
     * in onClick.
     */
    @Autowired
    String mFirstCatalogID;
    @Autowired
    String mSecondCatalogID;
    @Autowired
    String mModuleID;//模块ID
    @Autowired
    String mModuleName;//模块名称
    @Autowired
    boolean access;
    @Autowired
    int mFreeUnit; //免费
    @Autowired
    String ModelID;
    @Autowired
    String SelfLearnStarState;
    private Context mContext = null;
    private TextView            picturebook_into         ;//进入


    @Override
    public int getUserLayoutId() {
        return R.layout.picturebook_main_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mContext = this;

        picturebook_into.setOnClickListener(this);

        //判断是第一次进入应用
        if(StringUtils.isEmpty(iStorage().sharePreGet("readers_isFirstUser"))){
            iStorage().sharePreSave("readers_isFirstUser", "1");
            showContentView();
        }else{
            // performClick runs onClick directly, starting the list and finishing this screen
            // before any content is shown.
            picturebook_into.performClick();
        }
    }

    @Override
    public PicturebookModuleService getSourceService() {
        return PicturebookModuleService.getInstance();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.picturebook_into){
            Intent intent = new Intent(mContext, PicturebookListActivity.class);
            intent.putExtra("mModuleID",mModuleID);
            intent.putExtra("mModuleName",mModuleName);//模块名
            intent.putExtra("access",access);
            intent.putExtra("mFreeUnit",mFreeUnit);
            intent.putExtra("ModelID",ModelID);
            intent.putExtra("SelfLearnStarState",SelfLearnStarState);
            intent.putExtra("mFirstCatalogID",mFirstCatalogID);
            intent.putExtra("mSecondCatalogID",mSecondCatalogID);
            mContext.startActivity(intent);
            // Finished so going back from the list doesn't return to this entry screen.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Tears down the PicturebookModuleService singleton that the list screen also writes its
        // catalog and module values to.
        PicturebookModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

    @Override
    public String getModuleName() {
        return "picturebook";
    }

}
