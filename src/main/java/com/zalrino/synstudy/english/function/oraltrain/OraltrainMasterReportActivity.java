/*
 * Shows a class's report for one oral-training category. The screen reads the category and class
 * records from the launching Intent and writes the book and category names into its header. It
 * then hands the list view, the empty-state layout and eight summary text views to a report
 * presenter, which loads the data and fills them. Refresh requests and taps on the rule icon go to
 * that same presenter, so it has to be built in onViewCreated before either of them can run.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterChooseTestCategoryEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterClassDataEntity;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;

/**
 * 口语训练的班级总报告界面
 */
public class OraltrainMasterReportActivity extends FunctionBaseBarNoActivity implements View.OnClickListener {

    @Onclick
    private ImageView report_iv_back;

    @Onclick
    private ImageView report_iv_rule;

    private TextView report_txt_book;
    private TextView report_txt_catalog;
    private TextView txt_class_allscore, txt_avgscore, txt_classsize, txt_classsubmitsize, txt_classlevel;
    private TextView txt_excellent_rate, txt_good_rate, txt_pass_rate;
    private ListView listView;
    private PercentRelativeLayout contentlayout;
    private PercentRelativeLayout nothing_layout;

    OraltrainMasterReportPresenter presenter;
    OraltrainMasterChooseTestCategoryEntity categoryEntity;//专题
    OraltrainMasterClassDataEntity classData; //班级

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_master_report_activity;
    }


    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        Intent intent = getIntent();
        // Only a missing category record ends the screen here. The return stops the rest of the
        // method from using a null category after finish() has been called.
        if (intent != null) {
            categoryEntity = intent.getParcelableExtra("CategoryData");
            classData = intent.getParcelableExtra("ClassData");
            if (null == categoryEntity) {
                finish();
                return;
            }
        }

        // Applies the library's translucent status-bar treatment to the screen, passing
        // contentlayout as the view it adjusts around.
        CylafenCoreStatusBarUtil.setTranslucentForImageView(this, 0, contentlayout);
        report_txt_book.setText(classData.BookName);
        report_txt_catalog.setText(categoryEntity.CatagoryName);
        // setDataViews has to be called before initData. A successful load calls initViewsData,
        // and that method writes straight into the header text views handed over here.
        presenter = new OraltrainMasterReportPresenter(this, classData, categoryEntity, listView, nothing_layout);
        presenter.setDataViews(txt_class_allscore, txt_avgscore, txt_classsize, txt_classsubmitsize, txt_classlevel, txt_excellent_rate, txt_good_rate, txt_pass_rate);
        presenter.initData();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads the report from the network with the same class and category ids that the
        // presenter kept from onViewCreated.
        presenter.initData();

    }


    @Override
    public void onClick(View v) {
        // Finds the tapped control by comparing the view's identity with the two image fields.
        if (v == report_iv_back) {
            onBackPressed();
        } else if (v == report_iv_rule) {
            presenter.showScoreRuleDialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }
}
