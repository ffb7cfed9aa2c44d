/*
 * Hosts the word-study step of the preview flow and passes the work to a
 * PreviewStudyWordPresenter. onViewCreated sets a white bar with a light-mode status bar and a
 * black title. It then hands the presenter the word views, four animation views and the five
 * bottom-menu views. Word data loads only on the first onResume. Clicks route to sound playback,
 * hiding the four animation views, the next word or the next module. onPause records a statistics
 * pause, and onStop releases the audio player.
 */
package com.zalrino.synstudy.english.function.preview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.preview.logic.PreviewModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

public class PreviewStudyWordActivity extends FunctionBaseBarActivity implements View.OnClickListener {

    PreviewStudyWordPresenter presenter;
    @Onclick
    Button preview_btn_next_module;
    @Onclick
    ImageView preview_studyword_btn_next;
    @Onclick
    ImageView preview_studyword_imgview_playsound;
    SimpleDraweeView preview_studyword_image;
    TextView preview_studyword_txt_index;
    TextView preview_studyword_txt_word;
    ImageView preview_studyword_image_example;
    ImageView preview_main_next_right;
    @Onclick
    ImageView preview_studyword_view_top
            , preview_studyword_view_left
            , preview_studyword_view_bottom
            , preview_studyword_view_right;

    private ImageView preview_main_next_left;
    private TextView preview_studyword_view_word_text;
    private TextView preview_txt_watchvideo;
    private TextView preview_txt_studysentences;
    private TextView preview_txt_studywords;

    /**
     * Makes initData run only on the first onResume; later resumes, such as a return from the
     * background, do not call it again.
     */
    boolean isFirstOpen = true;

    @Override
    public int getUserLayoutId() {
        return R.layout.preview_studyword_activity;
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("preview_color_white");
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("preview_icon_black_back");
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("学单词");
        // The theme color here is white, so the status bar uses light mode and the toolbar title
        // is set to black to stay readable.
        CylafenCoreStatusBarColor.StatusBarLightMode(rootActivity, iResource().getColorById(getColorThemeId()));
        TextView toolTitle = (TextView) findViewById(R.id.toolTitle);
        toolTitle.setTextColor(Color.BLACK);
        showContentView();

        preview_main_next_right.setSelected(true);

        presenter = new PreviewStudyWordPresenter(this);
        presenter.setDataView(preview_studyword_txt_index
                , preview_studyword_txt_word
                , preview_studyword_btn_next
                , preview_btn_next_module
                , preview_studyword_image_example
                , preview_studyword_image
                , preview_studyword_imgview_playsound);
        // The presenter receives these views in the order top, bottom, left, right, which differs
        // from their declaration order.
        presenter.setAnimViews(preview_studyword_view_top
                , preview_studyword_view_bottom
                , preview_studyword_view_left
                , preview_studyword_view_right);

        // Five views passed by position: watch video, left arrow, sentences, right arrow, words.
        presenter.setBottomControl(preview_txt_watchvideo, preview_main_next_left, preview_txt_studysentences, preview_main_next_right, preview_txt_studywords);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstOpen) {
            isFirstOpen = false;
            presenter.initData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreviewModuleService.getInstance().setOwnStatisticsPause();
    }

    @Override
    public void onClick(View v) {
        if (v == preview_studyword_imgview_playsound) {
            presenter.playAudioWithCurrentPosition();
        } else if (v == preview_studyword_view_right
                || v == preview_studyword_view_top
                || v == preview_studyword_view_bottom
                || v == preview_studyword_view_left) {
            // Any of the four animation views triggers the same hide call.
            presenter.hideLeafs();
        } else if (v == preview_studyword_btn_next) {
            presenter.initDataWithNextPostion();
        } else if (v == preview_btn_next_module) {
            presenter.nextModule();
        }
    }

    @Override
    protected void onStop() {
        // The audio player is released every time the page stops, before the base class's onStop
        // runs.
        presenter.destoryAudioPlayer();
        super.onStop();
    }

    @Override
    public String getModuleName() {
        return "preview";
    }
}
