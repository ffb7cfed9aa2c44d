/*
 * Screen where a teacher picks a training paper for one class. It needs a Parcelable "ClassData"
 * extra, shows the class and book names, and leaves list loading, paging and book switching to a
 * presenter. The presenter calls back into startReportActivity when a category is finally chosen.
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
 * @Description 口语-教师选择训练卷Activity
 */
public class OraltrainMasterChooseTestPaperActivity extends FunctionBaseBarNoActivity implements View.OnClickListener {

    @Onclick
    private View paper_txt_catalog;
    private ListView listView;
    private TextView paper_txt_title;
    private TextView paper_txt_book;
    @Onclick
    private ImageView paper_iv_back;
    @Onclick
    private View paper_iv_catalog;
    private PercentRelativeLayout nothing_layout;
    OraltrainMasterChooseTestPaperPresenter presenter;
    private PercentRelativeLayout contentlayout;
    /**
     * Class and book pairing received from the launching screen; passed on unchanged to the report
     * screen.
     */
    OraltrainMasterClassDataEntity classData;

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_master_choosetestpaper_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null){
            // Without this extra the screen has nothing to load, so it closes before touching the
            // views or creating the presenter.
            classData = intent.getParcelableExtra("ClassData");
            if (classData == null){
                finish();
                return;
            }
            CylafenCoreStatusBarUtil.setTranslucentForImageView(this, 0,contentlayout);
            paper_txt_title.setText(classData.ClassName);
            paper_txt_book.setText(classData.BookName);
            presenter = new OraltrainMasterChooseTestPaperPresenter(this,listView,classData,nothing_layout);
            // Lets the presenter rewrite the book label after the teacher switches textbooks.
            presenter.setTxtBook(paper_txt_book);
            presenter.initExerciseData();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh goes back to the exercise level; the presenter's own flags decide whether a
        // request is actually sent.
        presenter.initExerciseData();
    }

    @Override
    public void onClick(View v) {
        if(v == paper_iv_back){//关闭
            onBackPressed();
        }else if (v == paper_iv_catalog || v == paper_txt_catalog){//切换教材
            presenter.updateBook();
        }
    }

    /**
     * 跳转到报告页面
     * @param chooseTestCategoryEntity
     */
    void startReportActivity(OraltrainMasterChooseTestCategoryEntity chooseTestCategoryEntity){
        // Passes both the tapped category and this screen's class data, so the report knows which
        // class and paper it covers.
        Intent intent = new Intent(this,OraltrainMasterReportActivity.class);
        intent.putExtra("CategoryData",chooseTestCategoryEntity);
        intent.putExtra("ClassData",classData);
        startActivity(intent);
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
