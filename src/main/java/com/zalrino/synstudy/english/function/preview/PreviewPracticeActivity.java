/*
 * Hosts the practice step of the preview flow and passes its work to a PreviewPracticePresenter.
 * onViewCreated builds the presenter with the list, text and button views, renders the first
 * question, then sets the bottom menu. Clicks on the next arrow advance to the following question,
 * and the next-module button ends the page. Pausing records a statistics pause in
 * PreviewModuleService, and destroying clears the presenter's view references before the base
 * class tears down.
 */
package com.zalrino.synstudy.english.function.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.preview.logic.PreviewModuleService;
import com.zalrino.synstudy.english.function.preview.weight.PreviewLinearListView;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.core.holder.Onclick;

/**
 * 预习练一练模块
 */
public class PreviewPracticeActivity extends FunctionBaseBarActivity implements View.OnClickListener {

    PreviewPracticePresenter presenter;
    @Onclick
    private ImageView preview_practice_btn_next;
    @Onclick
    private Button preview_practice_btn_next_module;
    private PreviewLinearListView preview_practice_listview;
    private TextView preview_practice_txt_index;
    private TextView preview_practice_txt_question;
    private TextView preview_practice_txt_watchvideo;
    private TextView preview_practice_txt_studysentences;
    private ImageView preview_practice_next_left;
    private ImageView preview_practice_next_right;
    private TextView preview_practice_txt_studywords;

    @Override
    public int getUserLayoutId() {
        return R.layout.preview_practice_activity;
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("preview_color_Ocean_blue");
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("preview_main_icon_back");
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("练一练");
        showContentView();
        // The right arrow of the bottom menu is shown selected on this page.
        preview_practice_next_right.setSelected(true);
        presenter = new PreviewPracticePresenter(this, preview_practice_listview,
                preview_practice_txt_index, preview_practice_txt_question,
                preview_practice_btn_next, preview_practice_btn_next_module);
        // The first question can only be drawn after the presenter exists, because it reads the
        // exercise list taken in the constructor.
        presenter.initDataWithCurrentPosition();
        //设置底部菜单
        presenter.setBottomControl(preview_practice_txt_watchvideo, preview_practice_next_left, preview_practice_txt_studysentences, preview_practice_next_right, preview_practice_txt_studywords);
    }
    @Override
    public void onClick(View v) {
        // The next arrow and the next-module button are the two @Onclick fields this handler
        // distinguishes.
        if (v == preview_practice_btn_next) {
            presenter.initNextPosition();
        } else if (v == preview_practice_btn_next_module) {
            presenter.nextModule();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter drops its view references before the super call, so later spring updates
        // on the buttons skip their work.
        presenter.destory();
        super.onDestroy();
    }

    @Override
    public String getModuleName() {
        return "preview";
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreviewModuleService.getInstance().setOwnStatisticsPause();
    }
}
