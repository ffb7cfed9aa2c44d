/*
 * Teacher home screen with home, module-list and personal tabs plus a message entry; the tabs are
 * swapped into rl_fragment_content through switchFragment. initFragment hides the rule icon, opens
 * the home tab and shows the eye-protection dialog. Every onResume fetches the unread-message
 * count for the red dot and the pop-up activity data, which may add a MainlistACTDialogFragment.
 * showCurrentFragment numbers the tabs 1 to 3; for tab 2 it first sends the user to the course
 * picker when no book is chosen. Back has to be pressed twice within two seconds to close the
 * screen.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.entity.MainlistNumActivEntity;
import com.king.sysclearning.platform.mainlist.logic.MainlistUtils;
import com.king.sysclearning.platform.mainlist.net.MainlistActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoFragmentActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.storage.CylafenCoreSourceOnNext;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.Map;

import org.json.JSONObject;

@Route(path = "/mainlist/MainlistEnglishTeacherMain")
public class MainlistEnglishTeacherMainActivity extends FunctionBaseBarNoFragmentActivity implements View.OnClickListener {

    @Autowired
    String subjectID;

    @Override
    public String getModuleName() {
        return "mainlist";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.mainlist_main_teacher_activity;
    }

    TextView tv_title;
    ImageView iv_point;
    public String bookName;
    public String bookId;
    /**
     * The three tab fragments are created once with the activity, and the same instances are
     * passed to switchFragment on every tab change.
     */
    MainlistHomePageFragment mHomePageFragment = new MainlistHomePageFragment();
    MainlistModuleListFragment mModuleListFragment = new MainlistModuleListFragment();
    MainlistPersonCenterFragment mPersonCenterFragment = new MainlistPersonCenterFragment();

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long mExitTime;
    MainlistToolbarImpl mMainlistToolbar;
    private MainlistNumActivEntity appMainActivEntity;
    @Onclick
    private ImageView mainlist_main_teacher_rule;

    @Override
    public void initFragment() {
        showContentView();
        setTitle("同步学");
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        // The rule icon starts hidden; only the book-selected branch of tab 2 makes it visible.
        mainlist_main_teacher_rule.setVisibility(View.GONE);
        initView();
        MainlistUtils.showProtectEyeSetDialog();
    }


    /**
     * 获取消息数 （小红点）
     */
    int pushNum;

    @Override
    protected void onResume() {
        super.onResume();
        OwnStatistics.resetStatisticsState();
        // Called from onResume, so the red dot and the pop-up are checked again each time the
        // screen returns to the front.
        initData();
    }

    private void initData() {
        //消息红点
        new MainlistActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String url, String jsonObject) {
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonObject);
                    // "Num" is cast to Integer. A missing or non-integer value throws, the
                    // exception is caught, pushNum keeps its previous value, and setPushState
                    // still runs.
                    pushNum = (Integer) jsonObject1.get("Num");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setPushState();
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String url, String status) {
            }
        }).GetPushNum();

        //弹窗
        new MainlistActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String url, String jsonObject) {
                Log.e("", jsonObject + "");
                try {
                    // The parsed entity is kept for getAppMainActivEntity. A parse failure or a
                    // null result is caught and no dialog appears.
                    appMainActivEntity = new Gson().fromJson(jsonObject, MainlistNumActivEntity.class);
                    if (appMainActivEntity.getPushSet() != null) {
                        showDialogFragment(appMainActivEntity.getPushSet());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String url, String status) {
                Log.e("", status + "");
            }
        }).GetActivityNum(0);

    }


    public void showDialogFragment(OwnPushInfoEntity pushSet) {

        if (pushSet == null) {
            return;
        }
        // Push type 5 opens the dialog at once. Other types open it only after getResourceUri
        // resolves the location image. The commit allows state loss because these callbacks may
        // arrive after the activity has saved its state.
        if (pushSet.getPushType() == 5) {
            MainlistACTDialogFragment fragment = MainlistACTDialogFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(fragment, "dialogFragment").commitAllowingStateLoss();
        } else {
            String locationImg = pushSet.getLocationImg();
            iResource().getResourceUri(locationImg, new CylafenCoreSourceOnNext() {
                @Override
                public void onNext(Map<String, Uri> map) {
                    // With no URI for the image key, no dialog is shown.
                    if (map.get(locationImg) == null) {
                        return;
                    }
                    String uupichu = String.valueOf(map.get(locationImg));
                    String substring = String.valueOf(map.get(locationImg).getPath());
                    // For example, with external storage at /storage/emulated/0, a path of
                    // /storage/emulated/0/pic.png passes the check below and any path outside that
                    // root is rejected.
                    String uPath = Environment.getExternalStorageDirectory().getPath();
                    // only show the dialog once the image is available on external storage
                    if (!substring.startsWith(uPath)) {
                        return;
                    }
                    MainlistACTDialogFragment fragment = MainlistACTDialogFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().add(fragment, "dialogFragment").commitAllowingStateLoss();
                }
            });
        }
    }

    private void setPushState() {
        // INVISIBLE rather than GONE, so the dot keeps its layout space and the tab bar does not
        // shift.
        iv_point.setVisibility(pushNum == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void initView() {
        showCurrentFragment(1);

    }

    @Override
    public void onBackPressed() {

        // Traced: the first press sees a gap of more than 2000 ms from 0, shows the toast and
        // records the time. A second press 1500 ms later finishes the activity; a press 2500 ms
        // later shows the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.ToastString(rootActivity, "再按一次退出同步学");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("mainlist_bg_color_blue");
    }

    @Override
    public int getFragmentContentId() {
        return R.id.rl_fragment_content;
    }

    @Onclick
    PercentRelativeLayout rl_homePage;
    @Onclick
    PercentRelativeLayout rl_moduleList;
    @Onclick
    PercentRelativeLayout rl_person;
    @Onclick
    PercentRelativeLayout rl_message;

    @Override
    public void onClick(View v) {
        // Opens the message screen with type "2" and clears the red dot at once, without waiting
        // for the server count.
        if (v == rl_message) {
            aRouter(() -> ARouter.getInstance().build("/Activitymessage/ActivitymessageMainActivity").withString("type", "2"));
            pushNum = 0;
            setPushState();
        } else if (v == rl_homePage) {
            showCurrentFragment(1);
        } else if (v == rl_moduleList) {
            showCurrentFragment(2);
        } else if (v == rl_person) {
            showCurrentFragment(3);
        } else if (v == mainlist_main_teacher_rule) {
            startActivity(new Intent(this, MainlistStarRuleH5Activity.class));
        }
    }

    /**
     * 展示Fragment
     */
    public void showCurrentFragment(int num) {

        // Each tab switch hides the rule icon first. Only the book-selected branch below shows it
        // again, so it appears only on the module-list tab.
        mainlist_main_teacher_rule.setVisibility(View.GONE);

        if (1 == num) {
            tv_title.setText("首页");
            rl_person.setSelected(false);
            rl_moduleList.setSelected(false);
            rl_homePage.setSelected(true);
            switchFragment(mHomePageFragment);
        } else if (2 == num) {
            // Tab 2 needs a book object with both a book ID and a classify ID. Without them, the
            // course picker is opened with the subject's classify ID and name, and the tab switch
            // happens in the callback passed to aRouter instead of right away. That branch does
            // not show the rule icon.
            if (iDigitalBooks() == null || TextUtils.isEmpty(iDigitalBooks().getDigitalBookID()) || TextUtils.isEmpty(iDigitalBooks().getDigitalClassifyID())) {
                aRouter(() -> ARouter.getInstance().build("/course/CourseMainActivity")
                                .withString("mClassifyID", iDigitalSubject().getDigitalClassifyID())
                                .withString("mClassifyName", iDigitalSubject().getDigitalClassifyName())
                        , data -> {
                            tv_title.setText("同步学");
                            rl_person.setSelected(false);
                            rl_moduleList.setSelected(true);
                            rl_homePage.setSelected(false);
                            switchFragment(mModuleListFragment);
                        });
            } else {
                tv_title.setText("同步学");
                rl_person.setSelected(false);
                rl_moduleList.setSelected(true);
                rl_homePage.setSelected(false);
                mainlist_main_teacher_rule.setVisibility(View.VISIBLE);
                switchFragment(mModuleListFragment);

            }
        } else if (3 == num) {
            rl_person.setSelected(true);
            rl_moduleList.setSelected(false);
            rl_homePage.setSelected(false);
            tv_title.setText("我的");
            switchFragment(mPersonCenterFragment);
        }
    }

    /**
     * 刷新ModuleList
     */
    public void refreshModulelist() {

        // Refreshes the module list only when a book object is present.
        if (mModuleListFragment != null && iDigitalBooks() != null) {
            mModuleListFragment.refreshModuleListDisplay();
        }
    }

    /**
     * Last pop-up entity parsed from GetActivityNum; it is null until that call first succeeds.
     */
    public MainlistNumActivEntity getAppMainActivEntity() {
        return appMainActivEntity;
    }

}
