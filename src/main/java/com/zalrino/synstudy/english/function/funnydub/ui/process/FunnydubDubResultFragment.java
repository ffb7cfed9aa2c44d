/*
 * Result screen shown after dubbing. It takes its host activity as the process view and makes the
 * full-screen button visible. It then fills in the current user's avatar and name, the compose
 * time, and the score graded into one of four images.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.process;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubUtils;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

/**
 * @description: 视频配音后结果类
 */
public class FunnydubDubResultFragment extends FunctionBaseFragment implements View.OnClickListener {
    /**
     * 创建实例化对象
     *
     * @return 返回实例
     */
    public static FunnydubDubResultFragment newInstance() {
        FunnydubDubResultFragment funnydubFragment = new FunnydubDubResultFragment();
        return funnydubFragment;
    }

    private FunnydubDubProcessView funnydubDubProcessView;

    @Override
    public int getUserLayoutId() {
        return R.layout.funnydub_fragment_dub_result;
    }

    /**
     * initComponent 初始化完毕
     *
     * @param view 根view
     */
    @Override
    public void onViewCreated(View view) {
        // This cast ties the fragment to FunnydubFunnydubDubProcessActivity as its host; the same
        // reference later supplies the video entry through getData.
        funnydubDubProcessView = (FunnydubFunnydubDubProcessActivity)getActivity();
        showContentView();

        if (funnydubDubProcessView != null) {
            funnydubDubProcessView.setFullScreenBtnVisiable(true);
        }

        FunnydubUtils.setUserImage(getActivity(), img_photo);
        String trueName =  FunnydubModuleService.getInstance().iUser().getTrueName();
        // The name view keeps its layout text when the user has no true name.
        if (!TextUtils.isEmpty(trueName)) {
            tv_name.setText(trueName);
        }

        FunnydubVideoInfo videoInfo = funnydubDubProcessView.getData();
        // A null entry leaves the time and score views unfilled.
        if (videoInfo != null) {
            setDataToWidget(videoInfo);
        }
    }

    private void setDataToWidget(FunnydubVideoInfo videoInfo) {
        int imgRes = R.drawable.funnydub_dub_result_one;
        tv_time.setText(videoInfo.getComposeTime());
        // Uses the same bands as the video detail page: 90 and up is result_four, 80 is
        // result_three, 60 is result_two, otherwise result_one. For example, a score of 72 gives
        // result_two.
        if (videoInfo.getScore() >= 90) {
            imgRes = R.drawable.funnydub_dub_result_four;
        } else if (videoInfo.getScore() >= 80) {
            imgRes = R.drawable.funnydub_dub_result_three;
        } else if (videoInfo.getScore() >= 60) {
            imgRes = R.drawable.funnydub_dub_result_two;
        }

        iv_resut.setBackgroundResource(imgRes);
        // The score is shown through FunnydubUtils.doubleDecimal with 1 as its second argument.
        tv_resut.setText(FunnydubUtils.doubleDecimal(videoInfo.getScore(), 1));
    }

    @Override
    public void onClick(View v) {
        if (v == btn_save) {
        }
    }

    private SimpleDraweeView img_photo;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_resut;
    private ImageView iv_resut;
    private Button btn_save;

    @Override
    public String getModuleName() {
        return "funnydub";
    }
}
