/*
 * Result fragment that reads the video info from its host XyFunnydubDubProcessActivity and shows
 * the user's avatar and real name, the compose time, and a score image and score text. On creation
 * it also makes the host's fullscreen button visible.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.process;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubUtils;

public class XyFunnydubDubResultFragment extends YouxueBaseFragment implements View.OnClickListener {

    private SimpleDraweeView img_photo;
    private TextView tv_name, tv_time, tv_resut;

    private ImageView iv_resut;
    private Button btn_save;

    private XyFunnydubDubProcessView xyFunnydubDubProcessView;

    public static XyFunnydubDubResultFragment newInstance() {
        return new XyFunnydubDubResultFragment();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.xyfunnydub_fragment_dub_result;
    }

    @Override
    public void onViewCreated(View view) {
        // getActivity is cast straight to XyFunnydubDubProcessActivity, so this fragment has to be
        // hosted by that activity.
        xyFunnydubDubProcessView = (XyFunnydubDubProcessActivity) getActivity();
        showContentView();

        if(xyFunnydubDubProcessView != null){
            xyFunnydubDubProcessView.setFullScreenBtnVisiable(true);
        }

        XyFunnydubUtils.setUserImage(getActivity(), img_photo);

        String trueName = XyFunnydubModuleService.getInstance().iUser().getTrueName();
        // The name label is filled only when a real name is set.
        if (!TextUtils.isEmpty(trueName)) {
            tv_name.setText(trueName);
        }

        XyFunnydubVideoInfo data = xyFunnydubDubProcessView.getData();
        if(data != null){
            setDataToWidget(data);
        }
    }

    private void setDataToWidget(XyFunnydubVideoInfo data) {
        // Picks the result image by descending thresholds, e.g. a score of 85 fails the 90 check
        // and gets result_three; any score below 60 keeps result_one.
        int resId_result = R.drawable.xyfunnydub_dub_result_one;
        tv_time.setText(data.getComposeTime());
        if(data.getScore() >= 90){
            resId_result = R.drawable.xyfunnydub_dub_result_four;
        }else if(data.getScore() >= 80){
            resId_result = R.drawable.xyfunnydub_dub_result_three;
        }else if(data.getScore() >= 60){
            resId_result = R.drawable.xyfunnydub_dub_result_two;
        }
        iv_resut.setBackgroundResource(resId_result);
        // The score text is produced by XyFunnydubUtils.doubleDecimal with 1 as its second
        // argument.
        tv_resut.setText(XyFunnydubUtils.doubleDecimal(data.getScore(), 1));
    }

    @Override
    public String getModuleName() {
        return "xyfunnydub";
    }

    @Override
    public void onClick(View view) {
        if (view == this.btn_save) {

        }
    }


}
