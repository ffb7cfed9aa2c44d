/*
 * Hosts the oral test flow as fragments switched inside one container: information, join class,
 * submit info, test list, countdown and finish. initFragment chooses the starting screen. Students
 * without a class code get join class; everyone else gets information. Each navigation method sets
 * the title, gives the fragment its activity back-reference, switches to it and updates
 * isShowFirstFragment, which onBackPressed uses to decide whether to go back to information or
 * leave. openCountdown stores the chosen test in selectTestEntity, openOraltrainDetails reads it
 * to launch the details activity, and an OK result from that launch shows the finish fragment.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainTestListEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainTestUserEntity;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainModuleService;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralTrainDetailsActivity;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarFragmentActivity;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

@Route(path = "/oraltrain/OraltrainTestMain")

public class OraltrainTestMainActivity extends FunctionBaseBarFragmentActivity {
    private LinearLayout layout_content;


    /**
     * These fragments are created once with the activity and reused on every switch.
     * joinClassFragment is created only when needed.
     */
    OraltrainTestInformationFragment informationFragment = new OraltrainTestInformationFragment();
    OraltrainTestSubmitInfoFragment submitInfoFragment = new OraltrainTestSubmitInfoFragment();
    OraltrainTestListFragment testListFragment = new OraltrainTestListFragment();
    OraltrainTestCountdownFragment countdownFragment = new OraltrainTestCountdownFragment();
    OraltrainTestShowFinishFragment showFinishFragment = new OraltrainTestShowFinishFragment();
    OraltrainTestJoinClassFragment joinClassFragment;

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_test_main_activity;
    }

    @Override
    public int getColorThemeId() {
        return R.color.white;
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.oraltrain_practice_iv_back;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public int getFragmentContentId() {
        return R.id.layout_content;
    }


    @Override
    public void initFragment() {
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        showContentView();
        ((TextView) findViewById(R.id.toolTitle)).setTextColor(Color.BLACK);

        // Cached here because openConfirmUserInfo and onBackPressed branch on it.
        isEnglishTeacher = OraltrainModuleService.getInstance().isEnglishTeacher();
        if (OraltrainModuleService.getInstance().isStudent()) {
            String classCode = OraltrainModuleService.getInstance().iUser().getClassCode();
            // A class code of "0" is treated the same as an empty one, meaning the student has not
            // joined a class.
            if (!TextUtils.isEmpty(classCode) && !"0".equals(classCode)) {
                showNormal();
            } else {
                showJoinClass();
            }
        } else {
            showNormal();
        }
    }

    private void showJoinClass() {
        setTitle("加入班级");
        if (joinClassFragment == null) {
            joinClassFragment = new OraltrainTestJoinClassFragment();
        }
        switchFragment(joinClassFragment);
        isShowFirstFragment = false;
    }

    private void showNormal() {
        setTitle("听说口语测试");
        informationFragment.activity = this;
        switchFragment(informationFragment);
        isShowFirstFragment = true;
    }

    void openInformation() {
        setTitle("听说口语测试");
        informationFragment.activity = this;
        switchFragment(informationFragment);
        isShowFirstFragment = true;
    }

    /**
     * userEntity is handed over before switching because the list fragment reads it when it
     * resumes to build its requests.
     */
    void openTestList() {
        setTitle("听说口语测试");
        testListFragment.userEntity = userEntity;
        testListFragment.activity = this;
        switchFragment(testListFragment);
        isShowFirstFragment = false;
    }
    /**
     * Filled by openConfirmUserInfo for English teachers and by openCountdown; openTestList passes
     * it to the list fragment.
     */
    public OraltrainTestUserEntity userEntity;
    /**
     * Set only in openCountdown; openOraltrainDetails reads it, so it must run after a test has
     * been chosen.
     */
    OraltrainTestListEntity selectTestEntity;

    void openCountdown(OraltrainTestUserEntity userEntity, OraltrainTestListEntity selectTestEntity) {
        this.selectTestEntity = selectTestEntity;
        this.userEntity = userEntity;
        setTitle("听说口语测试");
        countdownFragment.activity = this;
        countdownFragment.score = "" + selectTestEntity.Score;
        switchFragment(countdownFragment);
        isShowFirstFragment = false;
    }

    boolean isEnglishTeacher = false;

    /**
     * English teachers skip the submit-info form: their details are fetched and the test list
     * opens on success. Everyone else sees the form.
     */
    void openConfirmUserInfo() {
        if (isEnglishTeacher) {
            NetSuccessFailedListener netSuccessFailedListener = new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier PObject, String msg, String PMessage) {
                    userEntity = new Gson().fromJson(PMessage, OraltrainTestUserEntity.class);
                    // The list opens only when the response parsed to an object.
                    if (userEntity != null) {
                        openTestList();
                    }
                }

                @Override
                public void onFailed(AbstractNetRecevier PObject, String msg, String PMessage) {
                    showError();
                }
            };
            OraltrainActionDo oraltrainActionDo = new OraltrainActionDo(netSuccessFailedListener);
            oraltrainActionDo.doGetStudentDetailsByUserID(true);
        } else {
            setTitle("测试信息");
            submitInfoFragment.activity = this;
            switchFragment(submitInfoFragment);
            isShowFirstFragment = false;
        }
    }

    /**
     * Request code 1 here must match the check in onActivityResult that shows the finish screen.
     */
    void openOraltrainDetails(String score) {
        String url = selectTestEntity.JsonUrl;
        int categoryID = selectTestEntity.CatagoryID;
        Intent intent = new Intent(OraltrainTestMainActivity.this, OralTrainDetailsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("categoryID", categoryID);
        intent.putExtra("modelId", "71");
        intent.putExtra("isFromOraltrainTest", true);
        intent.putExtra("Score", score);
        startActivityForResult(intent, 1);
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as cancelling the details screen, leaves the current fragment in
        // place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setTitle("交卷结果");
            showFinishFragment.activity = this;
            switchFragment(showFinishFragment);
            isShowFirstFragment = false;
        }
    }

    /**
     * True while the information fragment is the current screen; a back press then leaves the
     * activity instead of switching.
     */
    boolean isShowFirstFragment = false;

    /**
     * Back navigation goes in steps. Join class leaves the activity, countdown returns to the test
     * list, and the test list returns to the submit form except for English teachers, who never
     * see it. Any other screen goes to information, and information itself exits.
     */
    @Override
    public void onBackPressed() {
        if (joinClassFragment != null && joinClassFragment.isAdded() && !joinClassFragment.isHidden()) {
            super.onBackPressed();
        } else if (countdownFragment.isAdded() && !countdownFragment.isHidden()) {
            setTitle("听说口语测试");
            switchFragment(testListFragment);
            isShowFirstFragment = false;
        } else if (testListFragment.isAdded() && !testListFragment.isHidden() && !isEnglishTeacher) {
            setTitle("测试信息");
            switchFragment(submitInfoFragment);
            isShowFirstFragment = false;
        } else {
            if (!isShowFirstFragment) {
                setTitle("听说口语测试");
                switchFragment(informationFragment);
                isShowFirstFragment = true;
            }else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }
}
