/*
 * Hosts the assignment screens and chooses between the exam-paper list and the exam-paper report
 * using the "index" intent extra. It reads an optional AssignmentParamEntity and an optional
 * EndAssignmentReportsEntity from the intent, each keyed by its class's canonical name. Child
 * fragments get them back through the two getters. initFragment sets the theme colour, reads the
 * extras and binds the views before it chooses a fragment, because both branches touch the title
 * and top bar. Pausing the activity also pauses the module's own statistics.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.english.sunnytask.assignment.entity.AssignmentParamEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsEntity;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentModuleService;
import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseBarNoFragmentActivity;
import com.sz.syslearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

public class AssignmentMainActivity extends SunnytaskBaseBarNoFragmentActivity implements View.OnClickListener {
    /**
     * initParams overwrites this start value, and a missing "index" extra yields 2 (the report
     * screen), not 1.
     */
    public int indexId = 1;
    /**
     * Null when the caller passed no parameter entity. EndAssignmentListFragment gets this same
     * object back and writes the chosen catalogue into it.
     */
    AssignmentParamEntity schoolParamEntity;
    /**上一个activity传递过来的期末数据或免费数据*/
    EndAssignmentReportsEntity endAssignmentReportsEntity;
    TextView tv_manager;
    Button edebug;
    ImageButton ib_manager;
    PercentRelativeLayout prl_account_manager_top_bar;
    private ImageButton ib_account_manager_back;
    private TextView title;

    @Override
    public int getColorThemeId() {
        return R.color.assignment_color_theme1;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.activity_fuction_school;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_account_manager_fragment;
    }

    @Override
    public void initFragment() {
        showContentView();
//        切换到新的fragment需要加载自己的color
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        // Extras must be read before the branch on indexId, and views must be bound before title
        // or the top bar is touched; otherwise the branch sees the start value 1 or null views.
        initParams();
        initView();
        // Only 1 and 2 switch in a fragment, so any other index leaves the content area empty.
        if (indexId == 1) {
            switchFragment(new EndAssignmentListFragment());
            HelperUtil.initSetText(title,"评测卷");
            // The fixed title is a fallback that gets replaced by the module name whenever
            // parameters were passed.
            if(schoolParamEntity != null){
                HelperUtil.initSetText(title,schoolParamEntity.ModuleName);
            }
        } else if (indexId == 2) {
            //隐藏topbar和title
            prl_account_manager_top_bar.setVisibility(View.GONE );
            // The report title is still set below, but the view stays hidden, so it has no visible
            // effect.
            title.setVisibility(View.INVISIBLE);
            switchFragment(new EndAssignmentReportFragment());
            HelperUtil.initSetText(title,"评测卷报告");
        }
    }

    public void initParams() {
        // For example, an intent without "index" gives indexId 2 and opens
        // EndAssignmentReportFragment.
        indexId = getIntent().getIntExtra("index", 2);
        schoolParamEntity = (AssignmentParamEntity) getIntent().getSerializableExtra(AssignmentParamEntity.class.getCanonicalName());
        /** 免费或者期末里面带过来的试卷报告 */
        endAssignmentReportsEntity = (EndAssignmentReportsEntity) getIntent().getSerializableExtra(EndAssignmentReportsEntity.class.getCanonicalName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause tells the module service to pause its own statistics; onResume adds nothing
        // beyond the superclass.
        AssignmentModuleService.getInstance().setOwnStatisticsPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Every view looked up here is used by initFragment, so this must run before that method
     * branches.
     */
    protected void initView() {
        tv_manager = (TextView) findViewById(R.id.tv_manage);
        ib_manager = (ImageButton) findViewById(R.id.ib_manage);
        prl_account_manager_top_bar = (PercentRelativeLayout) findViewById(R.id.prl_account_manager_top_bar);
        title = (TextView) findViewById(R.id.tv_account_manager_title);
        ib_account_manager_back = (ImageButton) findViewById(R.id.ib_account_manager_back);
        edebug = (Button) findViewById(R.id.edebug);
        edebug.setOnClickListener(this);
        ib_account_manager_back.setOnClickListener(this);
        tv_manager.setOnClickListener(this);
        ib_manager.setOnClickListener(this);
        // The debug button keeps its click listener but starts out invisible.
        edebug.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back image goes through onBackPressed, so it behaves the same as the system Back
            // key.
            case R.id.ib_account_manager_back:
                onBackPressed();
                break;
            case R.id.tv_manage:
                //管理点击事件
                break;
            case R.id.ib_manage:
                //管理点击事件
                break;

        }
    }

    /**
     * Returns the same instance that was read from the intent, or null when none was passed;
     * callers that change it also change what this activity holds.
     */
    public AssignmentParamEntity getSchoolParamEntity() {
        return schoolParamEntity;
    }

    /**
     * Null unless the launching screen passed a report under EndAssignmentReportsEntity's
     * canonical name.
     */
    public EndAssignmentReportsEntity getEndAssignmentReportsEntity() {
        return endAssignmentReportsEntity;
    }
    @Override
    public String getModuleName() {
        return "assignment";
    }
}
