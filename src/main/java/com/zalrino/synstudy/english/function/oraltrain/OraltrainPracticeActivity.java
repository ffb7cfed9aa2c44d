/*
 * Shows the user's practice screen: a list whose contents switch with a radio group, a back button
 * and a rule icon. All loading and dialogs are handed to a practice presenter, which is built in
 * onViewCreated from the id passed in the Intent. Every onResume shows the rule dialog with its
 * note, resets the presenter's refresh tag and reloads the category data, so the list reloads each
 * time the screen comes back. Refresh requests reload the category data only.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

/**
 * 我的练习
 */
public class OraltrainPracticeActivity extends FunctionBaseBarNoActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    @Onclick
    private ImageView oraltrain_practice_iv_rule;   //练习全部规则
    @Onclick
    private ImageView oraltrain_practice_iv_back;   //返回

    private RadioGroup oraltrain_practice_radiogroup; //切换radiogroup
    private ListView oraltrain_practice_listView;     //切换listview
    private PercentRelativeLayout nothing_layout;
    OraltrainPracticePresenter presenter;

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_practice_activity;
    }

    @Override
    public int getColorThemeId() {
        return R.color.oraltrain_ffffff;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Turns on a light status bar, using the colour given by getColorThemeId as the bar
        // colour.
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));

        // The Intent extra "ExerciseID" is read here and passed to the presenter as the class id.
        String ClassID = getIntent().getStringExtra("ExerciseID");
        oraltrain_practice_radiogroup.setOnCheckedChangeListener(this);
        presenter = new OraltrainPracticePresenter(this, oraltrain_practice_listView, ClassID,nothing_layout);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The refresh tag is reset before initCategoryData is called, on each resume.
        presenter.showRuleDialogWithNote();
        presenter.resetRefreshTAG();
        presenter.initCategoryData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.initCategoryData();
    }


    @Override
    public void onClick(View v) {
        if (v == oraltrain_practice_iv_back) {
            onBackPressed();
        } else if (v == oraltrain_practice_iv_rule) {
            presenter.showRuleDialog();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the checked id from the group rather than from checkedId. True means the left
        // practice button is selected.
        boolean isListChecked = group.getCheckedRadioButtonId() == R.id.radio_left_practice;
        presenter.checkRadioButton(isListChecked);
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }
}
