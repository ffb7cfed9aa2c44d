/*
 * Shows a dub competition poster screen from the match info held by the host
 * DubcompetitionMainActivity: it loads the poster image, formats the sign-up and event periods
 * into a two-line label, and sets the confirm button's image, text colour, text and enabled flag
 * from the match state. showWidget runs once the view is created and again on each refresh, so the
 * screen follows the activity's current match info. Taps on the confirm button go back to the
 * activity, which opens sign-up for state 2 and calls goMatch for states 5 to 8.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DubcompetitionPosterFragment extends FunctionBaseFragment implements View.OnClickListener {
    /**
     * Host activity, cast from rootActivity in onViewCreated; every read of match info goes
     * through it, so the fragment must be attached to a DubcompetitionMainActivity or the cast
     * throws ClassCastException.
     */
    private DubcompetitionMainActivity activity;
    private SimpleDraweeView sdv_img;
    private TextView tv_apply_time;
    @Onclick
    private TextView tv_confirm;
    private SimpleDraweeView sdv_confirm;

    public static DubcompetitionPosterFragment newInstance() {
        DubcompetitionPosterFragment newFragment = new DubcompetitionPosterFragment();
        return newFragment;
    }
    @Override
    public int getUserLayoutId() {
        return R.layout.dubcompetition_poster_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        activity = (DubcompetitionMainActivity) rootActivity;
        showContentView();
        showWidget();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        showWidget();
    }
    private void showWidget() {
        // With no match info nothing is drawn and the views keep their current content; a later
        // refresh tries again.
        if(activity.getMatchInfo() == null)return;
        // A null or empty poster URL keeps whatever image the view already shows.
        if(!TextUtils.isEmpty(activity.getMatchInfo().getPosterUrl())){
            sdv_img.setImageURI(Uri.parse(activity.getMatchInfo().getPosterUrl()));
        }
        // All four timestamps must match yyyy-MM-dd HH:mm:ss; if any one fails to parse,
        // ParseException skips the rest, so the label is set only when all four parse.
        try{
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The output pattern keeps an unpadded month, the day, hour and minute, and drops the
            // year and seconds.
            SimpleDateFormat format2 = new SimpleDateFormat("M月dd日 HH:mm");
            calendar.setTime(format.parse(activity.getMatchInfo().getSignUpStartTime()));
            String applyStartTime = format2.format(calendar.getTime());
            calendar.setTime(format.parse(activity.getMatchInfo().getSignUpEndTime()));
            String applyEndTime = format2.format(calendar.getTime());
            calendar.setTime(format.parse(activity.getMatchInfo().getStartTime()));
            String startTime = format2.format(calendar.getTime());
            calendar.setTime(format.parse(activity.getMatchInfo().getEndTime()));
            String endTime = format2.format(calendar.getTime());
            String applyTimeText = "报名时间：" + applyStartTime + "-" + applyEndTime
                    + "\n活动时间：" + startTime + "-" + endTime;
            tv_apply_time.setText(applyTimeText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Enabled before the switch so a clickable state undoes a disable left by an earlier
        // refresh; states 1, 3, 4 and 9 use the expire image and colour and disable it again,
        // while a state outside 1 to 9 leaves image, colour and text unchanged.
        tv_confirm.setEnabled(true);
        switch (activity.getMatchInfo().getState()){
            case 1:
                sdv_confirm.setImageURI(activity.getMatchInfo().getExpireBtnImg());
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // read, and only ParseException is caught above.
                tv_confirm.setTextColor(Color.parseColor(activity.getMatchInfo().getExpireBtnTextColor()));
                tv_confirm.setText("报名未开始");
                tv_confirm.setEnabled(false);
                break;
            case 2:
                sdv_confirm.setImageURI(activity.getMatchInfo().getBtnImg());
                tv_confirm.setTextColor(Color.parseColor(activity.getMatchInfo().getBtnTextColor()));
                tv_confirm.setText("立即报名");
                break;
            case 3:
                sdv_confirm.setImageURI(activity.getMatchInfo().getExpireBtnImg());
                tv_confirm.setTextColor(Color.parseColor(activity.getMatchInfo().getExpireBtnTextColor()));
                tv_confirm.setText("活动未开始");
                tv_confirm.setEnabled(false);
                break;
            case 4:
                sdv_confirm.setImageURI(activity.getMatchInfo().getExpireBtnImg());
                tv_confirm.setTextColor(Color.parseColor(activity.getMatchInfo().getExpireBtnTextColor()));
                tv_confirm.setText("报名截止");
                tv_confirm.setEnabled(false);
                break;
            case 5:
                sdv_confirm.setImageURI(activity.getMatchInfo().getBtnImg());
                tv_confirm.setTextColor(Color.parseColor(activity.getMatchInfo().getBtnTextColor()));
                tv_confirm.setText("参与活动");
                break;
            case 6:
                sdv_confirm.setImageURI(activity.getMatchInfo().getBtnImg());
                tv_confirm.setTextColor(Color.parseColor(activity.getMatchInfo().getBtnTextColor()));
                tv_confirm.setText("查看报告");
                break;
            case 7:
                sdv_confirm.setImageURI(activity.getMatchInfo().getBtnImg());
                tv_confirm.setTextColor(Color.parseColor(activity.getMatchInfo().getBtnTextColor()));
                tv_confirm.setText("参与活动");
                break;
            case 8:
                sdv_confirm.setImageURI(activity.getMatchInfo().getBtnImg());
                tv_confirm.setTextColor(Color.parseColor(activity.getMatchInfo().getBtnTextColor()));
                tv_confirm.setText("查看报告");
                break;
            case 9:
                sdv_confirm.setImageURI(activity.getMatchInfo().getExpireBtnImg());
                tv_confirm.setTextColor(Color.parseColor(activity.getMatchInfo().getExpireBtnTextColor()));
                tv_confirm.setText("活动已结束");
                tv_confirm.setEnabled(false);
                break;


        }


    }

    @Override
    public String getModuleName() {
        return "dubcompetition";
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled, and states with no case here, including the disabled
        // ones, do nothing on tap.
        if(v == tv_confirm){
            int state = activity.getMatchInfo().getState();
            switch (state){
                case 2:
                    activity.showApply();
                    break;
                case 5:
                case 7:
                    activity.goMatch();
                    break;
                case 6:
                case 8:
                    activity.goMatch();
                    break;
            }
        }
    }
}
