/*
 * Shows the current exercise module's sub-modules as tabs over a ViewPager, with one
 * ArrangeSubExerciseFragment per sub-module index. It reads the module from the host
 * ArrangeSelectContentActivity when the view is created and on each refresh. Each read rebuilds
 * the pages, tab labels, name lengths and selection listener, then decides after a post whether
 * the tab strip is shown. One-key select queries go to the sub-fragment at the selected tab
 * position. Tab changes report back to the activity so it can update its bottom menu and one-key
 * select state.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeFragmentAdapter;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeBookInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.zalrino.synstudy.engtask.task.arrange.logic.ArrangeUtils;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：分配作业内容选择---训练题目页面
 */
public class ArrangeExerciseFragment extends TaskBaseFragment {

    private TabLayout tl_title;
    private ViewPager vp_content;

    // 选择内容activity
    private ArrangeSelectContentActivity activity;

    private ArrangeFragmentAdapter adapter;

    /**
     * Character count of each sub-module name, indexed by tab position, used to size the tab
     * indicator; an empty or null name leaves 0.
     */
    private int tabTextNum[];       // tab文案数量

    /**
     * Kept between rebuilds so the old listener can be removed before a new one is added;
     * otherwise each refresh would add another listener and fire onContentSelected repeatedly.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    public static ArrangeExerciseFragment newInstance() {
        return new ArrangeExerciseFragment();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_exercise_fragment;
    }

    @Override
    public void onViewCreated(View v) {
        // The host must be ArrangeSelectContentActivity; any other host throws ClassCastException
        // here.
        activity = (ArrangeSelectContentActivity) rootActivity;
        initWidght();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initWidght();
    }

    private void initWidght() {
        // Content is shown before the null check, so a missing module gives a toast and leaves the
        // tabs from any earlier build as they were.
        showContentView();
        ArrangeModuleInfo module = activity.getCurrentExerciseModuleInfo();
        if (module == null) {
            ToastUtil.ToastString(activity, "模块数据异常");
            return;
        }
        initTabFragment(module);
    }

    private void initTabFragment(final ArrangeModuleInfo moduleInfo) {
        // Each page receives only its index; three sub-modules give pages 0, 1 and 2, each reading
        // its data through this fragment.
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < moduleInfo.getSubModule().size(); i++) {
            fragments.add(ArrangeSubExerciseFragment.newInstance(i));
        }

        // Hidden until the posted runnable below decides; INVISIBLE still keeps the strip's space
        // in the layout.
        tl_title.setVisibility(View.INVISIBLE);
        // The first build creates the adapter and links the tabs to the pager; later builds swap
        // fragments into the same adapter and rely on that link to regenerate the tabs.
        if (adapter == null) {
            adapter = new ArrangeFragmentAdapter(getChildFragmentManager(), fragments);
            vp_content.setAdapter(adapter);
            tl_title.setupWithViewPager(vp_content);
        } else {
            adapter.setFragments(fragments);
        }
        // The array is sized from the sub-module list, while the loop below is bounded by the
        // adapter count, so both must hold the same number of entries.
        tabTextNum = new int[moduleInfo.getSubModule().size()];
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tl_title.getTabAt(i);
            tab.setText(moduleInfo.getSubModule().get(i).getModuleName());
            // Example: a name of "Unit 1" stores 6 for that tab.
            if(!TextUtils.isEmpty(moduleInfo.getSubModule().get(i).getModuleName())) {
                tabTextNum[i] = moduleInfo.getSubModule().get(i).getModuleName().length();
            }
        }

        if (tabSelectedListener != null) {
            tl_title.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onContentSelected();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tl_title.addOnTabSelectedListener(tabSelectedListener);

        // The first child of a TabLayout is the strip that holds the tab views; dividers are drawn
        // between tabs with 12dp padding converted to pixels.
        LinearLayout tabStrip = (LinearLayout) tl_title.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.arrange_exercise_tab_divider_vertical));
        tabStrip.setDividerPadding(ArrangeUtils.dip2px(getContext(), 12));

        // Deferred to the view's message queue, so visibility and indicator widths are applied
        // after the tab changes above.
        tl_title.post(new Runnable() {
            @Override
            public void run() {
                // IDs 21, 68, 73 and 72 remove the strip with GONE; 23 and 74 show it and size the
                // indicator from tabTextNum; any other ID leaves it INVISIBLE.
                switch (moduleInfo.getModelID()) {
                    case "21":
                    case "68":
                    case "73":
                    case "72":      // 自然拼读
                        tl_title.setVisibility(View.GONE);
                        break;
                    case "23":
                    case "74":      // 阳光学业
                        tl_title.setVisibility(View.VISIBLE);
                        ArrangeUtils.setCommonTablayoutIndicator(tl_title, tabTextNum);
                        break;
                }
            }
        });
    }

    /**
     * 获取当前模块信息
     */
    public ArrangeModuleInfo getModuleInfo() {
        // Returns null before onViewCreated has stored the activity.
        if(activity != null) {
            return activity.getCurrentExerciseModuleInfo();
        }
        return null;
    }

    /**
     * 获取对应书籍信息
     */
    public ArrangeBookInfo getCurrentBookInfo() {
        if(activity != null) {
            return activity.getBookInfo();
        }
        return null;
    }

    /**
     * 刷新一键选择状态
     */
    public void refreshOneKeySelectState(boolean isOneKeySelect) {
        if(adapter != null && adapter.getFragments() != null) {
            // Assumes the selected tab position matches the fragment's index in the adapter's
            // list.
            ArrangeSubExerciseFragment fragment = (ArrangeSubExerciseFragment) adapter.getFragments().get(tl_title.getSelectedTabPosition());
            fragment.refreshOneKeySelectState(isOneKeySelect);
        }
    }

    /**
     * 勾选题目时执行的操作
     */
    public void onContentSelected() {
        if(activity != null) {
            // The simple class name tells the activity which page asked for the bottom menu.
            activity.showBottomMenu(ArrangeExerciseFragment.class.getSimpleName());
            activity.refreshExerciseOneKeySelectSate();
        }
    }

    /**
     * 当前是否处于一键选择状态
     */
    public boolean isOneKeySelect() {
        if(adapter != null && adapter.getFragments() != null) {
            ArrangeSubExerciseFragment fragment = (ArrangeSubExerciseFragment) adapter.getFragments().get(tl_title.getSelectedTabPosition());
            return fragment.isOneKeySelect();
        }
        return false;
    }

    /**
     * 获取当前被选中的TAB位置
     */
    public int getCurrentSelectPosotion() {
        // Returns 0, the first tab, when the tab layout is not available.
        if(tl_title != null) {
            return  tl_title.getSelectedTabPosition();
        }
        return 0;
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }
}
