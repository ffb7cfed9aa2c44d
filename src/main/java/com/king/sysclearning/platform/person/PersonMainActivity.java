/*
 * Routed activity that hosts the person main fragment, applies the person theme and page color,
 * and sends back presses to the fragment's back button.
 */
package com.king.sysclearning.platform.person;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylafen.kinsun.ui.core.support.CylafenCoreDataBindingSupport;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.support.PlatformBaseBarNoFragmentActivity;

@Route(path = "/person/PersonMainActivity")
public class PersonMainActivity extends PlatformBaseBarNoFragmentActivity implements View.OnClickListener {

    /**
     * Created with the activity; initFragment shows it and onBackPressed clicks its back button.
     */
    PersonMainFragment personalFragment = new PersonMainFragment();

    @Override
    public int getUserLayoutId() {
        return R.layout.person_main_activity;
    }

    @Override
    public void initFragment() {
        showContentView();
        switchFragment(personalFragment);
    }

    @Override
    protected CylafenCoreDataBindingSupport onCreateBindingController(int layoutId) {
        // The theme is set before the content view is inflated, so that its views take it.
        setTheme(R.style.App_AppThemePerson);
        return super.onCreateBindingController(layoutId);
    }

    @Override
    public int getFragmentContentId() {
        return R.id.contentId;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        // Back is handled by clicking the fragment's back button instead of calling the default
        // handler, so leaving the screen depends on that button's click handler.
        personalFragment.ibPersonalCenterBack.performClick();
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("person_page_gray");
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish to replace the default exit animation with the person slide
        // animations.
        overridePendingTransition(R.anim.person_fromapp_left_out, R.anim.person_fromapp_left_in);
    }


    @Override
    public String getModuleName() {
        return "person";
    }
}
