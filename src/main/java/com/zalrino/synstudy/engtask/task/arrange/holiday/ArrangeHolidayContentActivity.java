/*
 * Hosts the steps for choosing holiday homework content in one container: class selection, a main
 * list, a week view and three detail views for normal, read and dub content. Each step's fragment
 * is built on first visit and then reused, and a reused fragment is told to refresh so it reloads
 * from the current selection. Later steps pull their input from earlier fragments: the main
 * fragment supplies the chosen task item and the week fragment the clicked detail, read through
 * getTaskItem and getTaskDetail. currentFragTag records the visible step and drives onBackPressed.
 */
package com.zalrino.synstudy.engtask.task.arrange.holiday;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeDoJumpPageDefiner;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeSelectClassFragment;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayTaskEntity;
import com.zalrino.synstudy.engtask.task.support.TaskBaseBarFragmentActivity;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class ArrangeHolidayContentActivity extends TaskBaseBarFragmentActivity implements ArrangeDoJumpPageDefiner {

    final String classTitle = "选择班级";
    final String mainTitle = "选择内容";

    private final String selectClassFragTag = ArrangeSelectClassFragment.class.getSimpleName();
    private final String mainFragTag = ArrangeHolidayContentMainFragment.class.getSimpleName();
    private final String weekFragTag = ArrangeHolidayContentWeekFragment.class.getSimpleName();
    private final String normalFragTag = ArrangeHolidayContentNormalFragment.class.getSimpleName();
    private final String dubFragTag = ArrangeHolidayContentDubFragment.class.getSimpleName();
    private final String readFragTag = ArrangeHolidayContentReadFragment.class.getSimpleName();

    final String TIPS_FOR_DATA_NONE = "没有更多数据";

    /**
     * Each field stays null until its step is first shown, then keeps the same instance for the
     * life of the activity.
     */
    ArrangeSelectClassFragment classFragment;
    ArrangeHolidayContentMainFragment mainFragment;
    ArrangeHolidayContentWeekFragment weekFragment;
    ArrangeHolidayContentNormalFragment normalFragment;
    ArrangeHolidayContentDubFragment dubFragment;
    ArrangeHolidayContentReadFragment readFragment;

    private String currentFragTag;

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("arrange_color_bg_theme");
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("arrange_icon_back");
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("arrange_color_bg_theme");
    }

    @Override
    public void setTitle(final CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public void initFragment() {
        showContentView();
        goToSelectClass();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAudio();
    }

    @Override
    public int getFragmentContentId() {
        return R.id.rl_content;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_holiday_content_activity;
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    /**
     * Only the normal detail fragment is asked to stop sound; the read and dub fragments are not
     * touched here.
     */
    private void stopAudio() {
        if (normalFragment != null) {
            normalFragment.stopSound();
        }
    }

    public void goToSelectClass() {
        setTitle(classTitle);
        if (classFragment == null) {
            classFragment = ArrangeSelectClassFragment.newInstance(1);
            switchFragment(classFragment);
        } else {
            switchFragment(classFragment);
        }
        currentFragTag = selectClassFragTag;
    }

    @Override
    public void goToMain() {
        setTitle(mainTitle);

        // A new main fragment is only switched in; on a revisit the existing one is switched back
        // and refreshed so it reloads.
        if (mainFragment == null) {
            mainFragment = ArrangeHolidayContentMainFragment.newInstance();
            switchFragment(mainFragment);
        } else {
            switchFragment(mainFragment);
            mainFragment.onRefresh();
        }

        currentFragTag = mainFragTag;
    }

    public void goToWeekDetail() {

        ArrangeHolidayTaskEntity.Item item = getTaskItem();

        // Requires a selected item with at least one detail entry; otherwise it shows a toast and
        // returns without switching or changing currentFragTag, so the previous step stays
        // current. For example, before the main fragment exists getTaskItem gives null and nothing
        // changes.
        if (item == null || item.getHolidayHomeworkItemDetail() == null || item.getHolidayHomeworkItemDetail().size() <= 0) {
            ToastUtil.ToastString(rootActivity, "没有更多数据");
            return;
        }

        setTitle(item.getSingleHomeworkName());

        if (weekFragment == null) {
            weekFragment = ArrangeHolidayContentWeekFragment.newInstance();
            switchFragment(weekFragment);
        } else {
            switchFragment(weekFragment);
            weekFragment.onRefresh();
        }

        currentFragTag = weekFragTag;
    }

    public void goToNormalModelDetail() {

        ArrangeHolidayTaskEntity.Detail detail = getTaskDetail();
        // Needs a clicked module from the week fragment; without one it shows a toast and leaves
        // the current step unchanged. The read and dub methods below follow the same steps with
        // their own fragments and tags.
        if (detail == null) {
            ToastUtil.ToastString(rootActivity, "没有更多数据");
            return;
        }

        setTitle(detail.getItemName());

        if (normalFragment == null) {
            normalFragment = ArrangeHolidayContentNormalFragment.newInstance();
            switchFragment(normalFragment);
        } else {
            switchFragment(normalFragment);
            normalFragment.onRefresh();
        }

        currentFragTag = normalFragTag;
    }

    public void goToReadModuleDetail() {
        ArrangeHolidayTaskEntity.Detail detail = getTaskDetail();
        if (detail == null) {
            ToastUtil.ToastString(rootActivity, "没有更多数据");
            return;
        }

        setTitle(detail.getItemName());

        if (readFragment == null) {
            readFragment = ArrangeHolidayContentReadFragment.newInstance();
            switchFragment(readFragment);
        } else {
            switchFragment(readFragment);
            readFragment.onRefresh();
        }

        currentFragTag = readFragTag;
    }

    public void goToDubModuleDetail() {
        ArrangeHolidayTaskEntity.Detail detail = getTaskDetail();
        if (detail == null) {
            ToastUtil.ToastString(rootActivity, "没有更多数据");
            return;
        }

        setTitle(detail.getItemName());

        if (dubFragment == null) {
            dubFragment = ArrangeHolidayContentDubFragment.newInstance();
            switchFragment(dubFragment);
        } else {
            switchFragment(dubFragment);
            dubFragment.onRefresh();
        }

        currentFragTag = dubFragTag;
    }

    @Override
    public void onBackPressed() {

        // Back moves one step up: main returns to class selection, class selection closes the
        // activity, the week view returns to main, and any other step (a normal, read or dub
        // detail) stops audio and returns to the week view.
        if (mainFragTag.equals(currentFragTag)) {
            goToSelectClass();
        } else if (selectClassFragTag.equals(currentFragTag)) {
            finish();
        } else if (weekFragTag.equals(currentFragTag)) {
            goToMain();
        } else {
            stopAudio();
            goToWeekDetail();
        }
    }

    /**
     * Returns null until the main fragment exists, which makes goToWeekDetail refuse to advance.
     */
    public ArrangeHolidayTaskEntity.Item getTaskItem() {

        if (mainFragment != null) {
            return mainFragment.getTaskItem();
        }

        return null;
    }

    /**
     * Likewise null until the week fragment exists; the three detail methods and the fragments
     * they open depend on it.
     */
    public ArrangeHolidayTaskEntity.Detail getTaskDetail() {
        if (weekFragment != null) {
            return weekFragment.getClickModule();
        }

        return null;
    }

}
