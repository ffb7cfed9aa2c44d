/*
 * Hosts one of several personal-centre pages in a single fragment container, chosen by the intType
 * integer extra of the launching intent. initFragment maps each code to a fragment and a title.
 * For the role-choice and profile-completion pages it also tints the status bar and turns off
 * normal back navigation. There, pressing back instead asks the user to confirm logging out. On
 * confirmation a logout request is sent, and whatever its outcome the cached course and person
 * data are cleared, the phone login route is opened and this screen finishes.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.king.sysclearning.platform.person.ui.PersonCreateClassFragment;
import com.king.sysclearning.platform.person.ui.PersonCreateClassHtmlFragment;
import com.king.sysclearning.platform.support.PlatformBaseBarFragmentActivity;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

/**
 * 文件作用：个人信息页面
 */
@Route(path = "/person/PersonInfo")
public class PersonInfoActivity extends PlatformBaseBarFragmentActivity {

    /**
     * These constants are the intType values that initFragment switches on.
     */
    public static final int PERSONAL_ROLE = 10081;
    public static final int PERSONAL_INFO = 10082;
    public static final int PERSONAL_SAVEINFO = 10083;
    public static final int PERSONAL_ORDER = 10085;
    public static final int PERSONAL_CREATE_CLASS = 10086;
    public static final int PERSONAL_CREATE_CLASS_H5 = 10087;

    /**
     * 是否响应Android自带返回按钮
     */
    private boolean isSwtichBack = true;

    @Override
    public int getUserLayoutId() {
        return R.layout.person_activity_function_view;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_account_manager_fragment;
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.person_icon_back;
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("person_color_49A4FF");
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("person_text_color_white");
    }

    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner activityDefiner) {
        return new PersonInfoToolbarImpl(PersonInfoActivity.this);
    }

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        // A missing extra yields 0, which matches no case, so no fragment is added, though the
        // content view is still shown afterwards.
        int fragmentId = intent.getIntExtra("intType", 0);
        switch (fragmentId) {
            case PERSONAL_ROLE: {
                // Clearing this flag makes back open the logout dialog in onBackPressed instead of
                // leaving the page.
                isSwtichBack = false;
                CylafenCoreStatusBarColor.StatusBarLightMode(getCylafenCoreActivity(), iResource().getColorById(getColorThemeId()));
                setTitle("选择身份");
                switchFragment(new PersonInfoRoleFragment());
            }
            break;
            case PERSONAL_INFO: {
                switchFragment(new PersonInfoFragment());
                setTitle("个人资料");
            }
            break;
            case PERSONAL_SAVEINFO: {
                isSwtichBack = false;
                // Resolves the same colour that getColorThemeId returns, by looking the name up
                // directly.
                CylafenCoreStatusBarColor.StatusBarLightMode(getCylafenCoreActivity(), iResource().getColorById(iResource().getColorId("person_color_49A4FF")));
                setTitle("完善资料");
                switchFragment(new PersonInfoRoleTeacherFragment());
            }
            break;
            case PERSONAL_ORDER: {
                setTitle("订单记录");
                switchFragment(new PersonInfoOrderFragment());
            }
            break;
            case PERSONAL_CREATE_CLASS: {
                setTitle("班级管理");
                switchFragment(new PersonCreateClassFragment());
            }
            break;
            case PERSONAL_CREATE_CLASS_H5: {
                // This case sets no title and keeps normal back handling.
                switchFragment(new PersonCreateClassHtmlFragment());
            }
            break;

        }
        // Runs for every intType value, matched or not.
        showContentView();
    }

    @Override
    public void onBackPressed() {
        // isSwtichBack starts true and is cleared only in initFragment, for the role and
        // profile-completion pages.
        if (isSwtichBack) {
            super.onBackPressed();
        } else {
            //不直接返回，提示是否退出登录
            String title = "是否要退出登录!";
            String title1 = "";
            String content = "取消";
            String buttonContent = "确定";
            final PersonInfoRoleDialog personIfoRoleDialog = new PersonInfoRoleDialog(title, title1, content, buttonContent);
            // Only the confirm button gets a handler here; it dismisses the dialog before starting
            // the logout.
            personIfoRoleDialog.setListener(null, view -> {
                personIfoRoleDialog.dismissDialog();
                doSureOutLogin();//确认：退出登录
            });
            personIfoRoleDialog.showDialog(this, "");
        }
    }

    //退出登录
    private void doSureOutLogin() {
        // Success and failure run the same cleanup, so a failed logout request still clears the
        // local course and person data and returns to login.
        NetSuccessFailedListener successFailedListener = new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String code, String dataJson) {
                CourseModuleService.getInstance().clearCourseInfo();
                PersonModuleService.getInstance().clearPersonInfo();
                // Navigates to the phone login route and then finishes this screen.
                aRouter(() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
                finish();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String code, String message) {
                CourseModuleService.getInstance().clearCourseInfo();
                PersonModuleService.getInstance().clearPersonInfo();
                aRouter(() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
                finish();
            }
        };
        PersonActionDo action = new PersonActionDo();
        // setListener returns the action, so the request is started in the same chain after the
        // listener is registered.
        action.setListener(successFailedListener).doAppLoginOut();
    }

    @Override
    public String getModuleName() {
        return "person";
    }
}
