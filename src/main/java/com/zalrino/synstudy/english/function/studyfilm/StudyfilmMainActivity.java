/*
 * Hosts the studyfilm web page. It shows the content view and puts one StudyfilmMainFragment into
 * the fragment container. It sends the hardware back key to that fragment instead of closing the
 * screen, and calls the module service's destroy step when it is destroyed. The fragment reference
 * kept here is what the back handling relies on.
 */
package com.zalrino.synstudy.english.function.studyfilm;

import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.studyfilm.logic.StudyfilmModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoFragmentActivity;

@Route(path = "/studyfilm/StudyfilmMainActivity")
public class StudyfilmMainActivity extends FunctionBaseBarNoFragmentActivity implements View.OnClickListener{

    StudyfilmMainFragment mStudyfilmMainFragment;

    @Override
    public int getUserLayoutId()
    {
        return R.layout.studyfilm_main_activity;
    }

    @Override
    public int getFragmentContentId()
    {
        return R.id.prl_account_manager_fragment;
    }

    @Override
    public void initFragment() {
        showContentView();
        // The fragment is stored before the switch so onKeyDown can reach it.
        mStudyfilmMainFragment = new StudyfilmMainFragment();
        switchFragment(mStudyfilmMainFragment);
    }

    /**
     * 返回键交给网页处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A back press is consumed even when the fragment is null, so it does not fall through
            // to the default close. Only the page, through its finish handler, ends this screen.
            if(mStudyfilmMainFragment!=null){
                mStudyfilmMainFragment.clickReturn();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy()
    {
        StudyfilmModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }  
    
    @Override
    public void onClick(View v)
    {
    }

    @Override
    public StudyfilmModuleService getSourceService()
    {
        return StudyfilmModuleService.getInstance();
    }

    @Override
    public String getModuleName()
    {
        return "studyfilm";
    }
}
