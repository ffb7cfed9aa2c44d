/*
 * Shows one holiday week as five module tiles, each with a name and an item count taken from the
 * item's detail list, and opens the matching module screen on tap. The week item comes from the
 * host activity in onViewCreated and again in onRefresh. initView first resets all tiles, then
 * fills those whose ModelID appears in the detail list. A click stores the detail with the tile's
 * ModelID in clickModule before asking the activity to navigate, and the same five IDs are used
 * both in the fill switch and in onClick.
 */
package com.zalrino.synstudy.engtask.task.arrange.holiday;

import android.view.View;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayTaskEntity;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;

/**
 * 假期作业单周 tab内容
 */
public class ArrangeHolidayContentWeekFragment extends TaskBaseFragment implements View.OnClickListener{

    public static ArrangeHolidayContentWeekFragment newInstance() {
        return new ArrangeHolidayContentWeekFragment();
    }

    private ArrangeHolidayContentActivity activity;

    private TextView tv_week_title;

    @Onclick
    private TextView tv_listen;//听力
    @Onclick
    private TextView tv_speak;//口语
    @Onclick
    private TextView tv_read;//朗读
    @Onclick
    private TextView tv_dub;//配音
    @Onclick
    private TextView tv_exercise;//训练

    private TextView tv_listen_num;
    private TextView tv_speak_num;
    private TextView tv_read_num;
    private TextView tv_dub_num;
    private TextView tv_exercise_num;

    private ArrangeHolidayTaskEntity.Item item;//获取item单条信息
    private ArrangeHolidayTaskEntity.Detail clickModule;//获取点击的detail 跳转的内容

    @Override
    public String getModuleName() {
        return "arrange";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_holiday_content_week_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        activity = (ArrangeHolidayContentActivity) rootActivity;
        item = activity.getTaskItem();

        initView();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        item = activity.getTaskItem();
        initView();
    }

    private void initView(){
        showContentView();
        // Resetting first means that a tile whose module is absent from the new detail list shows
        // no name and a hidden count, rather than values left over from the previous week.
        resetViewState();

        if(item == null || item.getHolidayHomeworkItemDetail() == null){
            return;
        }
        tv_week_title.setText(item.getSingleHomeworkName()+"内容");


        int dataCount = 0;
        int show = View.VISIBLE;
        int hide = View.GONE;

        for (ArrangeHolidayTaskEntity.Detail detail : item.getHolidayHomeworkItemDetail()) {
            // Example: a detail with ItemCount 3 sets the count text to "3" and shows it; with 0
            // the text is "0" and the count is set to GONE, while tiles the loop never touches
            // stay INVISIBLE from the reset and keep their space.
            dataCount = detail.getItemCount();
            show = dataCount > 0 ? View.VISIBLE : hide;

            // ModelID is turned into a string so it can be matched against string cases; IDs other
            // than the five listed are ignored, and a later detail with the same ID overwrites the
            // text set by an earlier one.
            switch (detail.getModelID() + ""){
                case "20"://口语 normal
                    tv_speak.setText(detail.getItemName());
                    tv_speak_num.setText(dataCount + "");
                    tv_speak_num.setVisibility(show);
                    break;
                case "19"://听力 normal
                    tv_listen.setText(detail.getItemName());
                    tv_listen_num.setText(dataCount + "");
                    tv_listen_num.setVisibility(show);
                    break;
                case "24"://训练 normal
                    tv_exercise.setText(detail.getItemName());
                    tv_exercise_num.setText(dataCount + "");
                    tv_exercise_num.setVisibility(show);
                    break;
                case "13"://配音 dub
                    tv_dub.setText(detail.getItemName());
                    tv_dub_num.setText(dataCount + "");
                    tv_dub_num.setVisibility(show);
                    break;
                case "51"://朗读 read
                    tv_read.setText(detail.getItemName());
                    tv_read_num.setText(dataCount + "");
                    tv_read_num.setVisibility(show);
                    break;
            }
        }


    }

    /**
     * 所有默认为 ""&&0&&hide
     */
    private void resetViewState(){
        tv_listen.setText("");
        tv_listen_num.setText("0");
        tv_listen_num.setVisibility(View.INVISIBLE);

        tv_speak.setText("");
        tv_speak_num.setText("0");
        tv_speak_num.setVisibility(View.INVISIBLE);

        tv_read.setText("");
        tv_read_num.setText("0");
        tv_read_num.setVisibility(View.INVISIBLE);

        tv_dub.setText("");
        tv_dub_num.setText("0");
        tv_dub_num.setVisibility(View.INVISIBLE);

        tv_exercise.setText("");
        tv_exercise_num.setText("0");
        tv_exercise_num.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        if(view == tv_listen){
            setClickModule("19");
            // clickModule is set before navigating so that it already points at this tile's detail
            // when the activity acts.
            activity.goToNormalModelDetail();
        }else if(view == tv_speak){
            setClickModule("20");
            activity.goToNormalModelDetail();
        }else if(view == tv_read){
            setClickModule("51");
            activity.goToReadModuleDetail();
        }else if(view == tv_dub){
            setClickModule("13");
            activity.goToDubModuleDetail();
        }else if(view == tv_exercise){
            setClickModule("24");
            activity.goToNormalModelDetail();
        }
    }

    /**
     * Returns the detail chosen by the most recent tile click, or null if no tile has been clicked
     * yet or the clicked ID had no matching detail.
     */
    public ArrangeHolidayTaskEntity.Detail getClickModule() {
        return clickModule;
    }

    /**
     * 设置点击module为当前对象
     * @param clickModuleID 点击的模块ID
     */
    private void setClickModule(String clickModuleID) {
        boolean isIn = false;
        // With no item or no detail list the field is cleared. The first detail with a matching ID
        // wins.
        if(item == null || item.getHolidayHomeworkItemDetail() == null){
            this.clickModule = null;
            return;
        }
        for (ArrangeHolidayTaskEntity.Detail entity : item.getHolidayHomeworkItemDetail()) {
            if(clickModuleID.equals(entity.getModelID()+"")){
                this.clickModule = entity;
                isIn = true;
                break;
            }
        }
        // An ID with no matching detail clears the field, so the detail from an earlier click is
        // not kept.
        if(!isIn){
            this.clickModule = null;
        }
    }
}
