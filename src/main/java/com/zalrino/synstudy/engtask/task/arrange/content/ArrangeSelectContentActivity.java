/*
 * Hosts a flow of screens (class selection, main content, exercise and preview) and swaps them
 * with switchFragment, recording the current one in currentFragTag. onClick and onBackPressed read
 * that tag to pick the next screen. One shared bottom menu is reconfigured for each screen, and
 * its count is the total of selected children across the homework list that the main fragment
 * owns. Most data getters delegate to mainFragment and return defaults before it exists.
 * Confirming from the preview saves the homework list as JSON and routes to a confirmation page,
 * whose result either restarts this activity or finishes it.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeCommonToolbarImpl;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeDoJumpPageDefiner;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeSelectClassFragment;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeBookInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeCatalogueInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHomeWorkInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseBarFragmentActivity;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArrangeSelectContentActivity extends TaskBaseBarFragmentActivity implements View.OnClickListener, ArrangeSelectContentView, ArrangeDoJumpPageDefiner {

    /**
     * Each screen fragment is created on its first visit and reused afterwards; the main fragment
     * also supplies the data the getters below expose.
     */
    ArrangeSelectContentMainFragment mainFragment;
    ArrangeSelectClassFragment classFragment;
    ArrangeExerciseFragment exerciseFragment;
    ArrangeSelectContentPreviewFragment previewFragment;

    final String classTitle = "选择班级";
    final String mainTitle = "选择内容";
    final String previewTitle = "任务预览";
    final String strBtnConfirm = "确定";
    final String strBtnContinue = "继续添加";

    /**
     * Simple class names serve as screen identifiers and are compared against currentFragTag.
     */
    private final String selectClassFragTag = ArrangeSelectClassFragment.class.getSimpleName();
    private final String mainFragTag = ArrangeSelectContentMainFragment.class.getSimpleName();
    private final String exerciseFragTag = ArrangeExerciseFragment.class.getSimpleName();
    private final String previewFragTag = ArrangeSelectContentPreviewFragment.class.getSimpleName();

    /**
     * Assigned last in each goTo method. It stays null until initFragment opens the class screen.
     */
    private String currentFragTag;

    ArrangeCommonToolbarImpl toolbar;

    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner defaultUiToolbarSupport) {
        if (toolbar == null) {
            toolbar = new ArrangeCommonToolbarImpl(this);
        }
        return toolbar;
    }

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
    public void setTitle(CharSequence s) {
        super.setTitle(s);
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_select_content_activity;
    }

    /**
     * The flow always starts at class selection.
     */
    @Override
    public void initFragment() {
        showContentView();
        goToSelectClass();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio playing in the main fragment is stopped whenever the activity leaves the
        // foreground.
        stopAudio();
    }

    private void stopAudio(){
        if(mainFragment != null){
            mainFragment.stopAudio();
        }
    }

    public void goToSelectClass() {
        stopAudio();
        setTitle(classTitle);
        // The class screen never shows the bottom menu.
        rl_bottom_menu.setVisibility(View.GONE);

        if (classFragment == null) {
            classFragment = ArrangeSelectClassFragment.newInstance(0);
            switchFragment(classFragment);
        } else {
        switchFragment(classFragment);
        }

        currentFragTag = selectClassFragTag;
    }

    /**
     * A null module is ignored. Module IDs in the listed set open the exercise screen, titled with
     * the module name. Any other ID keeps the main title, refreshes the main bottom menu and shows
     * the common dialog.
     */
    public void goToModule(ArrangeModuleInfo moduleInfo) {
        if (moduleInfo == null) {
            return;
        }

        switch (moduleInfo.getModelID()) {
            case "21":
            case "68":
            case "23":
            case "72":
            case "73":
            case "74":
                goToExercise(moduleInfo.getModuleName());
                break;
            default:
                setTitle(mainTitle);
                showBottomViewMain();
                MaterialDialog.showCommonExpectDialog();
                break;

        }
    }


    /**
     * A cached total written by getSelectContents. onBackPressed reads it as it stood at the last
     * bottom-menu refresh.
     */
    private int selectContentNum = 0;

    PercentRelativeLayout rl_bottom_menu;

    @Onclick
    Button btn_continue;

    /**
     * On the main screen the menu appears only when something is selected, and only the confirm
     * button is shown.
     */
    private void showBottomViewMain() {
        getSelectContents();
        if (selectContentNum > 0) {
            rl_bottom_menu.setVisibility(View.VISIBLE);
        } else {
            rl_bottom_menu.setVisibility(View.GONE);
        }

        btn_confirm.setText("确定");
        btn_confirm.setVisibility(View.VISIBLE);

        btn_continue.setVisibility(View.INVISIBLE);
        ib_select_all.setVisibility(View.INVISIBLE);
        tv_select_all.setVisibility(View.INVISIBLE);
    }


    @Onclick
    Button btn_confirm;

    @Onclick
    ImageButton ib_select_all;

    @Onclick
    TextView tv_select_all;

    /**
     * On the exercise screen the menu is always visible, confirm reads "继续添加" and the select-all
     * controls are shown.
     */
    private void showBottomViewInExercise() {
        getSelectContents();
        rl_bottom_menu.setVisibility(View.VISIBLE);

        btn_confirm.setText("继续添加");
        btn_confirm.setVisibility(View.VISIBLE);

        btn_continue.setVisibility(View.INVISIBLE);

        ib_select_all.setVisibility(View.VISIBLE);
        tv_select_all.setVisibility(View.VISIBLE);
    }

    TextView tv_already_select_num;

    /**
     * On the preview screen the menu follows the selection count, and both confirm and continue
     * are visible.
     */
    private void showBottomViewInPreview() {
        getSelectContents();
        if (selectContentNum > 0) {
            rl_bottom_menu.setVisibility(View.VISIBLE);
        } else {
            rl_bottom_menu.setVisibility(View.GONE);
        }

        btn_confirm.setText("确定");
        btn_confirm.setVisibility(View.VISIBLE);

        btn_continue.setVisibility(View.VISIBLE);
        ib_select_all.setVisibility(View.INVISIBLE);
        tv_select_all.setVisibility(View.INVISIBLE);
    }

    /**
     * On a revisit, onRefresh runs after the switch so the reused fragment reloads its data.
     */
    private void goToExercise(String moduleName) {
        showBottomViewInExercise();
        setTitle(moduleName);

        if (exerciseFragment == null) {
            exerciseFragment = ArrangeExerciseFragment.newInstance();
            switchFragment(exerciseFragment);
        } else {
            switchFragment(exerciseFragment);
            exerciseFragment.onRefresh();
        }

        currentFragTag = exerciseFragTag;
    }

    private void goToPreview() {
        stopAudio();
        showBottomViewInPreview();
        setTitle(previewTitle);

        if (previewFragment == null) {
            previewFragment = ArrangeSelectContentPreviewFragment.newInstance();
            switchFragment(previewFragment);
        } else {
            switchFragment(previewFragment);
            previewFragment.onRefresh();
        }

        currentFragTag = previewFragTag;
    }

    @Override
    public void goToMain() {
        showBottomMenu(mainFragTag);
        setTitle(mainTitle);

        if (mainFragment == null) {
            mainFragment = ArrangeSelectContentMainFragment.newInstance();
            switchFragment(mainFragment);
        } else {
            switchFragment(mainFragment);
            mainFragment.onRefresh();
            mainFragment.refreshSelectNumShow();
        }
        currentFragTag = mainFragTag;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.rl_content;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Continue returns to main from any other screen once main exists. Confirm goes from main to
     * preview, saves and routes from preview, and returns to main from anywhere else, such as the
     * exercise screen. Select-all flips the button's selected state, passes it to the exercise
     * fragment only when that screen is current, then recounts the exercise menu.
     */
    @Override
    public void onClick(View v) {
        if (v == btn_continue) {
            if (mainFragment != null && !mainFragTag.equals(currentFragTag)) {
                goToMain();
            }
        } else if (v == btn_confirm) {
            if (mainFragment != null && mainFragTag.equals(currentFragTag)) {
                goToPreview();
            } else if (previewFragment != null && previewFragTag.equals(currentFragTag)) {
                // The homework list is written to storage before routing to the confirmation page.
                saveHomeworkInfosInLocal();
                aRouter(new CylafenCoreOnRouter() {
                    @Override
                    public Postcard onRouter() {
                        return ARouter.getInstance().build("/arrange/ArrangeConfirmContentActivity");
                    }
                }, new CylafenCoreOnResult() {
                    @Override
                    public void onResult(String data) {
                        // A result of "IsContinueArrange" relaunches this activity with its
                        // original intent so arranging starts over. Any other result, including
                        // null, just finishes.
                        if ("IsContinueArrange".equals(data)) {
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
                            return;
                        }
                        finish();
                    }
                });
            } else {
                goToMain();
            }
        } else if (v == ib_select_all || v == tv_select_all) {
            boolean isSelect = !ib_select_all.isSelected();
            ib_select_all.setSelected(isSelect);
            if (exerciseFragment != null && exerciseFragTag.equals(currentFragTag)) {
                exerciseFragment.refreshOneKeySelectState(isSelect);
            }
            showBottomMenu(exerciseFragTag);
        }
    }

    /**
     * On the class screen the exit dialog is shown only if something is selected; otherwise the
     * activity finishes. From main, back returns to class selection. From any other screen it
     * returns to main.
     */
    @Override
    public void onBackPressed() {
        if(classFragment != null && selectClassFragTag.equals(currentFragTag)){
            if(selectContentNum > 0){
                createExitDialog();
            }else{
                finish();
            }
        }else if (mainFragment != null && mainFragTag.equals(currentFragTag)) {
            goToSelectClass();
        } else {
            goToMain();
        }
    }

    /**
     * Getters return 0, null or an empty list until the main fragment exists.
     */
    @Override
    public int getStairIndex() {
        if (mainFragment != null) {
            return mainFragment.getStairIndex();
        }
        return 0;
    }

    @Override
    public int getSecondaryIndex() {
        if (mainFragment != null) {
            return mainFragment.getSecondaryIndex();
        }
        return 0;
    }

    @Override
    public int getModuleIndex() {
        if (mainFragment != null) {
            return mainFragment.getModuleIndex();
        }
        return 0;
    }

    @Override
    public ArrangeBookInfo getBookInfo() {
        if (mainFragment != null) {
            return mainFragment.getBookInfo();
        }
        return null;
    }

    @Override
    public List<ArrangeCatalogueInfo> getCatalogueInfos() {
        if (mainFragment != null) {
            return mainFragment.getCatalogueInfos();
        }
        return new ArrayList<>();
    }

    @Override
    public ArrangeCatalogueInfo getCurrentCatalogue() {
        if (mainFragment != null) {
            return mainFragment.getCurrentCatalogue();
        }
        return null;
    }

    @Override
    public ArrangeModuleInfo getCurrentExerciseModuleInfo() {
        if (mainFragment != null) {
            return mainFragment.getCurrentExerciseModuleInfo();
        }
        return null;
    }

    /**
     * For the three content screens this recounts the selection and writes the total into
     * tv_already_select_num. The class screen only hides the menu, and an unknown tag changes
     * nothing.
     */
    @Override
    public void showBottomMenu(String currentFragTag) {
        if (mainFragTag.equals(currentFragTag)) {
            showBottomViewMain();
            tv_already_select_num.setText(selectContentNum + "");
        } else if (exerciseFragTag.equals(currentFragTag)) {
            showBottomViewInExercise();
            tv_already_select_num.setText(selectContentNum + "");
        } else if (previewFragTag.equals(currentFragTag)) {
            showBottomViewInPreview();
            tv_already_select_num.setText(selectContentNum + "");
        } else if (selectClassFragTag.equals(currentFragTag)) {
            rl_bottom_menu.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the select-all button's selected state in step with the exercise fragment's one-key
     * selection.
     */
    public void refreshExerciseOneKeySelectSate() {
        if (exerciseFragment != null) {
            if (exerciseFragment.isOneKeySelect()) {
                ib_select_all.setSelected(true);
            } else {
                ib_select_all.setSelected(false);
            }
        }
    }

    @Override
    public List<ArrangeHomeWorkInfo> getHomeWorkInfos() {
        if (mainFragment != null) {
            return mainFragment.getHomeWorkInfos();
        }

        return null;
    }

    /**
     * Resets the total, then adds getSeletedChildNum() for every module of every homework.
     * Example: one homework with modules reporting 2 and 0 and another reporting 3 gives 5. A null
     * list leaves the total at 0.
     */
    private void getSelectContents() {
        selectContentNum = 0;
        List<ArrangeHomeWorkInfo> homeWorkInfos = getHomeWorkInfos();
        if (homeWorkInfos != null) {
            for (ArrangeHomeWorkInfo homeWorkInfo : homeWorkInfos) {
                for (ArrangeModuleInfo moduleInfo : homeWorkInfo.getModuleInfos()) {
                    selectContentNum += moduleInfo.getSeletedChildNum();
                }
            }
        }
    }

    private AlertDialog exitDialog;

    /**
     * The dialog is built once and can't be closed by back or an outside touch. Its layout is
     * inflated again on every call, so fresh cancel and ok listeners are attached each time.
     * Cancel dismisses the dialog, and ok finishes the activity.
     */
    private void createExitDialog() {
        if (exitDialog == null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(rootActivity,R.style.CustomDialog);
            exitDialog = dialogBuilder.create();
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setCancelable(false);
        }

        exitDialog.show();
        View view = LayoutInflater.from(rootActivity).inflate(R.layout.arrange_exit_content_dialog, null, false);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);

        btn_cancel.setOnClickListener(view1 -> {
            exitDialog.dismiss();
        });

        btn_ok.setOnClickListener(view1 -> {
            finish();
        });

        exitDialog.setContentView(view);
    }

    /**
     * Any exception while serialising or writing is printed and swallowed, so the routing that
     * follows still runs.
     */
    private void saveHomeworkInfosInLocal() {
            try {
                iStorage().saveStringtoPath(new Gson().toJson(mainFragment.getHomeWorkInfos()),
                        File.separator + "homeworkInfosFile.txt");
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }
}
