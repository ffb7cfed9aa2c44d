/*
 * Lists the exercise catalogues of one module and opens an exercise when one is tapped. The
 * catalogue JSON comes from the Data53Child extra, or in homework mode (isDoWork) from
 * Exercise53ActionDo.GetHomeWorkExercise. It is parsed into an Exercise53DataEntity array and
 * scanned for incomplete items. The result then goes to a new Exercise53MainPresenter, which fills
 * the expandable list. Models "23" and "74" get one radio tab per entity, and switching tabs
 * rebuilds the presenter for that entity. The static flag Exercise53Constant.EXERCISE_DOWORK_END
 * is shared with other screens: when onResume finds it set, the activity returns a refresh result
 * and closes.
 */
package com.zalrino.synstudy.english.function.exercise53;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.exercise53.entity.Exercise53DataEntity;
import com.zalrino.synstudy.english.function.exercise53.entity.Exercise53Entity;
import com.zalrino.synstudy.english.function.exercise53.logic.Exercise53ModuleService;
import com.zalrino.synstudy.english.function.exercise53.net.Exercise53ActionDo;
import com.zalrino.synstudy.english.function.exercise53.net.Exercise53Constant;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.DensityUtil;
import com.cylafen.kinsun.ui.core.util.Statistics;

@Route(path = "/learn/Exercise53Main")
public class Exercise53MainActivity extends FunctionBaseBarActivity implements RadioGroup.OnCheckedChangeListener {

    private String TAG = "SunoperationMainActivity";

    private Context mContext = null;

    /**
     * Filled from the intent extras of the same names by the generated ARouter injector before
     * onViewCreated reads them.
     */
    @Autowired
    boolean isDoWork = false;
    @Autowired
    String SetHomeworkID;
    @Autowired
    String SetHomeworkItemID;
    @Autowired
    String BookID;
    @Autowired
    String Data53Child;
    @Autowired
    String ModuleID;
    @Autowired
    String ModelID;
    @Autowired
    String ModuleName;
    @Autowired
    String SelfLearnStarState;
    @Autowired
    String MarketBookCatalogID;
    @Autowired
    String exerciseId;
    @Autowired
    String parentModuleID;
    @Autowired
    String parentSelfLearnStarState;

    /**
     * Index of the selected tab. showDataView uses it to show the same tab again after homework
     * data is reloaded.
     */
    private int indexGroup = 0;
    /**
     * Becomes true only after the first successful homework fetch. It then makes onResume reload
     * data and makes showDataView reuse the existing tabs instead of building them again.
     */
    private boolean isHaveGetedData = false;

    private RadioGroup exercise_radiogroup;
    private Exercise53DataEntity[] dataEntities;
    private int dataLength;

    /**
     * Counts incomplete items found by dealWithData, and noCompleteId keeps the id of the last one
     * counted. Counting inside one entity stops once the count passes 1, so any value above 1 is
     * not a full total.
     */
    public int noCompleteNumber = 0;
    public String noCompleteId;
    /**
     * Set to true when a previous scan had left a non-zero count before the next scan starts.
     */
    private boolean isHaveDoWork = false;
    private ExpandableListView expandablelistview;
    private Exercise53MainPresenter presenter;

    @Override
    public int getUserLayoutId() {
        return R.layout.exercise53_main_activity;
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("exercise53_main_icon_back");
    }


    @Override
    public int getColorThemeId() {
        return iResource().getColorId("exercise53_bg_color_blue");
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle(ModuleName);
        CylafenCoreStatusBarColor.StatusBarLightMode(rootActivity, iResource().getColorById(getColorThemeId()));
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setBackgroundColor(iResource().getColor("exercise53_bg_color_blue"));
        exercise_radiogroup.setOnCheckedChangeListener(this);
        mContext = this;
        showLoading();
        initNetView();
    }

    private void initNetView() {
        // Homework mode clears the shared end flag before fetching, so a true value left from an
        // earlier session cannot make onResume close this screen at once.
        if (isDoWork) {
            Exercise53Constant.EXERCISE_DOWORK_END = false;
            getWorkData();
        } else {
            showDataView();
        }
    }

    private void showDataView() {
        // Gson returns null for null or empty JSON, which gives dataLength 0 and closes the
        // activity.
        dataEntities = new Gson().fromJson(Data53Child, Exercise53DataEntity[].class);
        dataLength = dataEntities == null ? 0 : dataEntities.length;
        if (dataEntities != null && dataLength != 0) {
            dealWithData();

            // In tab mode the first load builds the tabs. On later homework reloads the tabs
            // already exist, so the presenter is rebuilt for the remembered tab instead.
            if (ModelID.equals("23") || ModelID.equals("74")) {
                if (isHaveGetedData) {
                    getDataAndShow(indexGroup, dataEntities[indexGroup].MODSourceType + "");
                } else {
                    initView();
                }
            } else {
                // Other models have no tabs. They show the first entity's list, keyed by the
                // exerciseId extra.
                if (exercise_radiogroup
                        != null) {
                    exercise_radiogroup.setVisibility(View.GONE);
                }
                getDataAndShow(0, exerciseId);
            }
            Exercise53ModuleService.getInstance().setSelfLearnSourceCatalogue(MarketBookCatalogID);
            Exercise53ModuleService.getInstance().setSelfLearnModule(ModuleID);
        } else {
            finish();
        }
    }

    /**
     * Each call replaces the presenter with a new one. setData must come before initData, and the
     * incomplete count from the latest dealWithData is passed on afterwards.
     */
    private void getDataAndShow(int indexGroup, String exerciseId) {
        presenter = new Exercise53MainPresenter(this, ModelID, ModuleID, ModuleName, exerciseId, SelfLearnStarState, MarketBookCatalogID, expandablelistview, parentModuleID, parentSelfLearnStarState);
        presenter.setData(dataEntities,SetHomeworkID,BookID,isDoWork);
        showLoading();
        presenter.initData(indexGroup);
        presenter.setNoCompleteData(noCompleteNumber, noCompleteId);
    }

    /**
     * On success the response body replaces Data53Child and is shown. isHaveGetedData is set only
     * after showDataView, so the first network load takes the tab-building path.
     */
    private void getWorkData() {
        Exercise53ActionDo actionDo = new Exercise53ActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String cmdType, String msg) {
                Data53Child = msg;
                showDataView();
                isHaveGetedData = true;
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String cmdType, String caption) {
                showError();
            }
        });
        actionDo.GetHomeWorkExercise(BookID, ModuleName, ModelID, ModuleID, SetHomeworkID, SetHomeworkItemID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set elsewhere once homework is finished. This screen reports
        // "refresh_H5_work_result", clears the flag so later screens do not see it, and closes.
        if (Exercise53Constant.EXERCISE_DOWORK_END) {
            aRouterResultOk("refresh_H5_work_result");
            Exercise53Constant.EXERCISE_DOWORK_END = false;
            finish();
        } else {
            // After a homework fetch, coming back to this screen fetches again so that completion
            // states are current.
            if (isHaveGetedData) initNetView();
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        showLoading();
        // Homework mode fetches again from the network. Otherwise the current presenter reloads
        // group 0 from the data it already holds.
        if (isDoWork) {
            getWorkData();
        } else {
            presenter.initData(0);
        }
    }


    @Override
    public Exercise53ModuleService getSourceService() {
        return Exercise53ModuleService.getInstance();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Statistics are paused only when a self-learn catalogue has been set on the service,
        // which showDataView does.
        if (!TextUtils.isEmpty(Exercise53ModuleService.getInstance().getSelfLearnCatalogue())) {
            Exercise53ModuleService.getInstance().setOwnStatisticsPause();
        }
    }

    @Override
    public void onDestroy() {
        // The module service singleton is torn down before the superclass destroy runs.
        Exercise53ModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

    /**
     * Adds one equal-width button per entity, each with weight 1, width 0 and 2dp margins. Each
     * button's id is its array index, so the id that onCheckedChanged receives indexes
     * dataEntities directly. Only button 0 starts checked and highlighted.
     */
    private void initView() {
        for (int i = 0; i < dataLength; i++) {
            RadioButton rb = new RadioButton(mContext);
            rb.setId(i);
            rb.setButtonDrawable(null);
            rb.setChecked(false);
            rb.setGravity(Gravity.CENTER);
            rb.setText(dataEntities[i].ModuleName);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rb.setTextColor(iResource().getColor("exercise53_color_black"));
            if (i == 0) {
                rb.setChecked(true);
                rb.setTextColor(iResource().getColor("exercise53_color_white"));
                rb.setBackgroundResource(R.drawable.exercise_main_item_bg);
            }
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            int margin = DensityUtil.dip2px(2);
            layoutParams.setMargins(margin, margin, margin, margin);
            rb.setLayoutParams(layoutParams);
            exercise_radiogroup.addView(rb);
        }
        exercise_radiogroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int index) {
        // Restyles every tab: the selected one gets white text on the item drawable and logs an
        // event, the others get black text on white.
        for (int i = 0; i < dataLength; i++) {
            RadioButton rb = (RadioButton) exercise_radiogroup.getChildAt(i);
            if (rb != null) {
                if (index == i) {
                    rb.setChecked(true);
                    rb.setTextColor(iResource().getColor("exercise53_color_white"));
                    rb.setBackgroundResource(R.drawable.exercise_main_item_bg);
                    onEvent(dataEntities[i].ModuleName);
                } else {
                    rb.setChecked(false);
                    rb.setTextColor(iResource().getColor("exercise53_color_black"));
                    rb.setBackgroundColor(iResource().getColor("exercise53_color_white"));
                }
            }
        }
        indexGroup = index;
        // The tab's MODSourceType, turned into a string, is passed where non-tab models pass
        // exerciseId.
        getDataAndShow(index, dataEntities[index].MODSourceType + "");
    }

    /**
     * The checks run in order and the first match wins. A name that matches none of them sends no
     * event.
     */
    private void onEvent(String name) {
        if (name.contains("测")) {
            Statistics.onEvent(rootActivity, "stu_53ttl_testPager");
        } else if (name.contains("天天练")) {
            Statistics.onEvent(rootActivity, "stu_53ttl_dayPractice");
        } else if (name.contains("课课练")) {
            Statistics.onEvent(rootActivity, "stu_53ttl_classPractice");
        }
    }

    /**
     * Walks every entity's categories. A category with children counts each incomplete child, and
     * a category without children counts itself when incomplete. The previous count is checked
     * first to set isHaveDoWork, then reset. Example: children A (complete), B (incomplete) and C
     * (incomplete) give count 2 and noCompleteId C, and the scan then stops for that entity.
     */
    private void dealWithData() {
        if (noCompleteNumber != 0) {
            isHaveDoWork = true;
        }
        noCompleteNumber = 0;
        noCompleteId = "";
        if (dataEntities != null) {
            if (dataLength > 0) {

                for (int i = 0; i < dataLength; i++) {
                    Exercise53Entity exerciseBook = dataEntities[i].SelfCatalogs;
                    if (exerciseBook != null) {
                        for (Exercise53Entity.ExerciseBookBean.CategoriesBean category : exerciseBook.exerciseBook.categories) {
                            if (category.children != null && category.children.size() > 0) {
                                for (Exercise53Entity.ExerciseBookBean.CategoriesBean.ChildrenBean childBean : category.children) {
                                    if (childBean != null && childBean.IsComplete == 0) {
                                        noCompleteNumber++;
                                        noCompleteId = childBean.id + "";
                                        if (noCompleteNumber > 1) {
                                            break;
                                        }
                                    }
                                }
                            } else {
                                if (category != null && category.IsComplete == 0) {
                                    noCompleteNumber++;
                                    noCompleteId = category.id + "";
                                    if (noCompleteNumber > 1) {
                                        break;
                                    }
                                }
                            }
                            if (noCompleteNumber > 1) {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getModuleName() {
        return "exercise53";
    }
}
