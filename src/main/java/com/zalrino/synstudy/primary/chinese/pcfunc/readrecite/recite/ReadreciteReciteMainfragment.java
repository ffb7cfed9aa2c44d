/*
 * Shows the full text to recite, lets the user choose one of three hint modes, and opens either a
 * recitation attempt or the class works screen. onViewCreated casts the host activity and calls
 * initView. initView enables the class works controls only for students, aligns and fills the
 * text, then simulates a tap on the no-tips button so mode 3 is the default. onClick writes the
 * chosen mode into the shared activity.mode, which ReadreciteReciteProcessFragment reads to pick
 * its hint text. Starting a recitation hands control back to the activity through switchToProcess.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.recite;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseFragment;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;

public class ReadreciteReciteMainfragment extends PcfuncBaseFragment implements View.OnClickListener {
    @Onclick
    private Button btn_geju, btn_shouzi, btn_notips;
    @Onclick
    private ImageButton ib_start_recite, ib_class_production;
    private TextView tv_class_production;
    @Onclick
    private PercentRelativeLayout prl_start_recite, prl_class_production;
    private TextView tv_content;
    private ReadreciteReciteActivity activity;

    public static ReadreciteReciteMainfragment newInstance() {
        return new ReadreciteReciteMainfragment();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_recite_main_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        // The host activity must be a ReadreciteReciteActivity, or this cast throws; its
        // chineseListBean and mode are read and written below.
        activity = (ReadreciteReciteActivity) rootActivity;
        showContentView();
        initView();
    }

    private void initView() {
        boolean isStudent = ReadreciteModuleService.getInstance().isStudent();
        // For non-students the three class works views are disabled, but only the image button is
        // dimmed to 0.3 alpha; the layout and label keep full opacity.
        prl_class_production.setEnabled(isStudent);
        ib_class_production.setEnabled(isStudent);
        tv_class_production.setEnabled(isStudent);
        float alpha = isStudent ? 1.0f : 0.3f;
        ib_class_production.setAlpha(alpha);
        // Titles containing "[古诗]" are centred horizontally and all other titles are left aligned;
        // the same rule is repeated in the process and result fragments.
        if (activity.chineseListBean.getTitle().contains("[古诗]")) {
            tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            tv_content.setGravity(Gravity.LEFT);
        }
        tv_content.setText(activity.getReciteText());
        // ScrollingMovementMethod lets a long text scroll inside the TextView instead of being cut
        // off.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // performClick runs onClick for btn_notips, so each time the view is created activity.mode
        // is reset to 3 and only that button is selected.
        btn_notips.performClick();
    }

    @Override
    public void onClick(View v) {
        // Each mode branch selects exactly one of the three buttons, so they behave as a radio
        // group whose selection always matches activity.mode.
        if (v == btn_geju) {//个句模式
            activity.mode = 1;
            btn_geju.setSelected(true);
            btn_shouzi.setSelected(false);
            btn_notips.setSelected(false);
        } else if (v == btn_shouzi) {//首字模式
            activity.mode = 2;
            btn_geju.setSelected(false);
            btn_shouzi.setSelected(true);
            btn_notips.setSelected(false);
        } else if (v == btn_notips) {//无提示模式
            activity.mode = 3;
            btn_geju.setSelected(false);
            btn_shouzi.setSelected(false);
            btn_notips.setSelected(true);
        } else if (v == ib_class_production || v == prl_class_production) {
            //班级作品
            String classCode = ReadreciteModuleService.getInstance().iUser().getClassCode();
            // An empty class code and the value "0" both mean the user has no class, so they are
            // sent to the join-class screen instead.
            if (TextUtils.isEmpty(classCode) || "0".equals(classCode)) {
                aRouter(new CylafenCoreOnRouter() {
                    @Override
                    public Postcard onRouter() {
                        return ARouter.getInstance().build("/person/PersonGradeStudentJoinClassActivity");
                    }
                });
            } else {
                aRouter(new CylafenCoreOnRouter() {
                    @Override
                    public Postcard onRouter() {
                        // The class production screen receives the current text's chineseReadId
                        // and a fixed type of 3 as extras.
                        return ARouter.getInstance().build("/readrecite/ReadreciteClassProduction")
                                .withInt("chineseReadId", activity.chineseListBean.getChineseReadId())
                                .withInt("type", 3);
                    }
                });
            }
        } else if (v == ib_start_recite || v == prl_start_recite) {//进行背诵
            // The activity swaps this fragment for the recitation process screen; the mode chosen
            // here is already stored on it.
            activity.switchToProcess();
        }
    }

    @Override
    public String getModuleName() {
        return "readrecite";
    }

}
