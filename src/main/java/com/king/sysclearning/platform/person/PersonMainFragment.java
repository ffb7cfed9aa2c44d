/*
 * Runs the personal-center screen: it shows the user's avatar, name and invite code according to
 * login status and role, fills a RecyclerView with setting entries, and turns taps into navigation
 * to login, profile, class management, reports, sharing or the message center. onViewCreated
 * creates a PersonMainFragmentImpl and asks it to load the user status and push count. Public
 * setters such as showView, setDataList, setUserName, setInviteNum and setPushState update the
 * views. The isNeedRefresh flag links some list actions to onResume, which then does a full status
 * reload instead of the lighter initUser. The invite label's text also acts as state, because
 * onClick reads it back to choose between inviting students and confirming identity.
 */
package com.king.sysclearning.platform.person;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.person.entity.PersonBase;
import com.king.sysclearning.platform.person.entity.PersonExtraSettingEntity;
import com.king.sysclearning.platform.person.entity.PersonExtraSettingFooterEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonActionService;
import com.king.sysclearning.platform.person.logic.PersonMethodService;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeListActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeStudentClassActivity;
import com.king.sysclearning.platform.support.PlatformBaseFragment;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainMasterChooseClassActivity;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own click, list-item and long-click listener, so onClick and onItemClick
 * tell sources apart by view identity and by entity type.
 */
public class PersonMainFragment extends PlatformBaseFragment implements View.OnClickListener, PersonOnItemListener, View.OnLongClickListener {
    @Onclick
    TextView tvPersonalCenterName;
    @Onclick
    SimpleDraweeView ivPersonalCenterHead;
    @Onclick
    ImageView ivPersonalEdit;
    @Onclick
    ImageButton ibPersonalCenterBack;
    RecyclerView lvPersonalCenterContent;
    ImageView iv_point;
    @Onclick
    TextView guide_btn;
    @Onclick
    RelativeLayout rl_message;
    PercentRelativeLayout guideLayout;
    PercentRelativeLayout contentPanel;

    /**
     * Created in onViewCreated, and used later by onResume and the login result callback, so those
     * paths assume onViewCreated has already run.
     */
    PersonMainFragmentImpl mPersonMainFragmentImpl;
    private PersonBaseViewAdapter adapter;
    @Onclick
    View layout_personal_invite;
    TextView tvPersonalInviteNum;
    @Onclick
    View personal_nickname_layout;
    PercentLinearLayout layoutPersonalInvite;
    TextView personal_invite_word;
    ImageView personal_invite_word_add;
    PercentLinearLayout pll_english_invite;
    /**
     * Set before opening screens that can change class or account data, and consumed once by
     * onResume.
     */
    boolean isNeedRefresh = false;

    @Override
    public int getUserLayoutId() {
        return R.layout.person_fragment_personal;
    }

    @Override
    public void onViewCreated(View parentView) {
        showContentView();
        CylafenCoreStatusBarUtil.setTranslucentForImageView(rootActivity, 0, contentPanel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is attached here, before setDataList installs an adapter on the same
        // RecyclerView.
        lvPersonalCenterContent.setLayoutManager(linearLayoutManager);
        mPersonMainFragmentImpl = new PersonMainFragmentImpl(this);
        mPersonMainFragmentImpl.initUserStatus();
        mPersonMainFragmentImpl.getPushNum();
        // A long press on the invite number copies the user number, as handled in onLongClick.
        tvPersonalInviteNum.setOnLongClickListener(this);
        pll_english_invite.setVisibility(View.INVISIBLE);
    }

    public void showView(int userStatus) {
        // Everything optional is hidden first, so each case only turns on what it needs. A status
        // outside 0 to 3 leaves just the avatar and name as they were.
        ivPersonalEdit.setVisibility(View.INVISIBLE);
        layoutPersonalInvite.setVisibility(View.INVISIBLE);
        tvPersonalInviteNum.setVisibility(View.INVISIBLE);
        PersonMethodService.setUserImage(rootActivity, ivPersonalCenterHead);
        switch (userStatus) {
            case 0:
                //未登录
                Uri uri = Uri.parse("res:///" + R.drawable.person_icon_personal_no_login);
                ivPersonalCenterHead.setImageURI(uri);
                tvPersonalCenterName.setText("登录");
                break;
            case 1:
                //老师
                personal_invite_word.setText("邀请学生");
                personal_invite_word_add.setVisibility(View.VISIBLE);
                ivPersonalEdit.setVisibility(View.VISIBLE);
                layoutPersonalInvite.setVisibility(View.VISIBLE);
                tvPersonalInviteNum.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivPersonalEdit.setVisibility(View.VISIBLE);
                //学生
                break;
            case 3:
                //老师还未认证
                personal_invite_word.setText("确认身份");
                // Unlike case 1, this case sets the label visible explicitly and hides the plus
                // icon. The invite number stays hidden.
                personal_invite_word.setVisibility(View.VISIBLE);
                personal_invite_word_add.setVisibility(View.GONE);
                layoutPersonalInvite.setVisibility(View.VISIBLE);
                ivPersonalEdit.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Maps each entity class to its view-holder class. The adapter is rebuilt on every call and
     * replaces any earlier one.
     */
    public void setDataList(List<PersonBase> dataList) {
        Map mapping = new HashMap();
        mapping.put(PersonExtraSettingEntity.class, PersonMainFunctionHolder.class);
        mapping.put(PersonExtraSettingFooterEntity.class, PersonMainLineHolder.class);
        adapter = new PersonBaseViewAdapter(getActivity(), dataList, mapping);
        adapter.setItemClickListener(this);
        lvPersonalCenterContent.setAdapter(adapter);
    }

    @Override
    public void onClick(View mView) {
        mView.getId();
        //关闭按钮
        if (mView == ibPersonalCenterBack) {
            // The current activity is finished only once the main activity has arrived, so a
            // failed navigation leaves this screen open.
            aRouter(() -> ARouter.getInstance().build("/app/AppMainActivity"),
                    new SimpleNavigationCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            super.onArrival(postcard);
                            rootActivity.finish();
                        }
                    });
            //昵称
        } else if (mView == personal_nickname_layout) {
            personalInfo();
            //头像地址
        } else if (mView == ivPersonalCenterHead) {
            personalInfo();
            //编辑
        } else if (mView == ivPersonalEdit) {
            personalInfo();
        } else if (mView == layout_personal_invite) {
            // The branch depends on the text showView wrote. contentEquals accepts the
            // CharSequence returned by getText directly.
            if ("邀请学生".contentEquals(personal_invite_word.getText())) {
                // A teacher with no classes sees the guide overlay instead of the invite share.
                if (!shouldShowGuid()) {
                    goShareStudent();
                }
            } else if ("确认身份".contentEquals(personal_invite_word.getText())) {
                //未选择角色
                if (iUser().getCurrentUserRole() == PersonUserEntity.UserRole.UnKnow) {
                    PersonActionService.gotoPersonRole();
                }
            }
        } else if (mView == guide_btn) {
            showGuide(false);
        } else if (mView == rl_message) {
            //个人消息提醒
            aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    Postcard postcard = ARouter.getInstance().build("/Activitymessage/ActivitymessageMainActivity").withString("type", "2");
                    return postcard;
                }
            });
            // The red dot is cleared as soon as navigation is requested, without waiting for the
            // message screen to report back.
            setPushState(0);
        }
    }

    //游客进入登录页，其他进入个人信息
    private void personalInfo() {
        // The Guide role is handled as a visitor and sent to login instead of the profile page.
        if (iUser().getCurrentUserRole() == PersonUserEntity.UserRole.Guide) {
            goToLoginPage();
        } else {
            PersonActionService.gotoPersonalInfo();
        }
    }

    private void goShareStudent() {
        String userID = iUser().getUserID();
        // For example, user ID 42 gives the H5 host plus
        // "/Class/InviteStudent.html?UserID=42&from=singlemessage&isappinstalled=1&AppID="
        // followed by the module's app ID.
        String shareurl = PersonModuleService.getInstance().getH5IpAddress() + "/Class/InviteStudent.html?UserID=" + userID + "&from=singlemessage&isappinstalled=1&AppID=" + moduleService().getAppId();

        String body = "我是英语老师" + iUser().getTrueName() + "，邀请你加入班级一起学习";
        String title = "同步学一款与课本配套的APP";
        aShare(new PersonMainShareStudentDialog(rootActivity), PersonMainShareStudentDialog.getListShareEntity(rootActivity), body, title, shareurl, "asset://platform/person/share.png");
    }

    @Override
    public void onItemClick(Object entity, int position) {

    }

    @Override
    public void onItemClick(Object mEntity) {
        // Null items, and any item other than PersonExtraSettingEntity (such as footer lines), are
        // ignored. Setting items are told apart by their title string resource ID.
        if (mEntity != null) {
            if (mEntity instanceof PersonExtraSettingEntity) {
                //点击了列表项
                PersonExtraSettingEntity entity = (PersonExtraSettingEntity) mEntity;
                if (entity.getTitle() == R.string.person_recommend) {
                    //推荐：不处理
                } else if (entity.getTitle() == R.string.person_class_mana || entity.getTitle() == R.string.person_class_create) {
                    // The flag makes the next onResume reload the full user status, since managing
                    // or creating classes can change it. The plain "my class" entry does not set
                    // it.
                    isNeedRefresh = true;
                    goToClassManagement();
                } else if (entity.getTitle() == R.string.person_my_class) {
                    goToClassManagement();
                } else if (entity.getTitle() == R.string.person_learn_reports) {
                    // A teacher with zero classes gets the guide overlay, and the report screen is
                    // not opened.
                    if (shouldShowGuid()) {
                        return;
                    }
                    goToLearnReportNew();
                } else if (entity.getTitle() == R.string.person_change_book) {
                    goToChangeSubject();
                } else if (entity.getTitle() == R.string.person_action_record) {
                    PersonActionService.gotoPersonExtraAction();
                } else if (entity.getTitle() == R.string.person_order_record) {
                    PersonActionService.gotoPersonOrder();
                } else if (entity.getTitle() == R.string.person_help_center) {
                    PersonActionService.gotoPersonExtraHelp();
                } else if (entity.getTitle() == R.string.person_protect_eye) {
                    PersonActionService.gotoProtectEyeSetting();
                } else if (entity.getTitle() == R.string.person_home_user) {
                    // With no user ID, this routes to a fixed "/SyscLearning/AppLoginPhone" path
                    // rather than the app-name path built in goToLoginPage.
                    if (TextUtils.isEmpty(iUser().getUserID())) {
                        PersonModuleService.getInstance().aRouter(() ->
                                ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
                        return;
                    }
                    PersonActionService.gotoPersonExtraUserWx("4");
                    // Setting the flag after the navigation call still takes effect, because
                    // onResume only runs when the user comes back.
                    isNeedRefresh = true;
                } else if (entity.getTitle() == R.string.person_seeting) {
                    // Opens the settings screen with a result callback that does nothing.
                    aRouter(new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            Postcard postcard = ARouter.getInstance().build("/person/PersonExtraSetting");
                            return postcard;
                        }
                    }, new CylafenCoreOnResult() {
                        @Override
                        public void onResult(String result) {

                        }
                    });
                }
            }
        }
    }

    public void goToTeacherACT() {
        aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                // The mainlist module service is initialized inside onRouter, just before its
                // route is built.
                MainlistModuleService.getInstance().initModuleService();
                Postcard postcard = ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain");
                return postcard;
            }
        });
        // The host activity is finished right after navigation is requested, without waiting for
        // arrival as the back button does.
        rootActivity.finish();
    }

    //修改教材
    private void goToChangeSubject() {

        aRouter(() -> ARouter.getInstance().build("/course/CourseSubjectSelectActivity"));
    }

    //学情报告
    private void goToLearnReportNew() {
        Intent intent = new Intent(rootActivity, OraltrainMasterChooseClassActivity.class);
        // fromType 2 is passed to the class chooser as the caller marker for the learning-report
        // entry.
        intent.putExtra("fromType", 2);
        startActivity(intent);
    }

    //跳转to登录页面
    private void goToLoginPage() {
        // For an app name of "SyscLearning", the path is "/SyscLearning/AppLoginPhone". The result
        // callback reloads the user status after login returns.
        String path = "/" + moduleService().getAppName() + "/AppLoginPhone";
        aRouter(() -> ARouter.getInstance().build(path), result -> mPersonMainFragmentImpl.initUserStatus());
    }

    //进入班级管理
    private void goToClassManagement() {
        PersonUserEntity.UserRole role = iUser().getCurrentUserRole();
        switch (role) {
            case Teacher://老师
                // A teacher needs a class count that is non-empty and not the exact string "0".
                // For example, "3" opens the class list, while "" or "0" shows the toast. This is
                // a string check, unlike the numeric parse in shouldShowGuid.
                String isCenter = iUser().getClassListNum();
                /*0则提示联系管理员创建班级*/
                if (!TextUtils.isEmpty(isCenter) && !"0".equals(isCenter)) {
                    Intent intent = new Intent(rootActivity, PersonGradeListActivity.class);
                    rootActivity.startActivity(intent);
                } else {
                    ToastUtil.showToast(rootActivity, "暂无班级，请联系管理员创建班级");
                }
                break;
            case Student://学生
                String code = iUser().getClassCode();
                // A student with a null or empty class code gets a toast instead of the class
                // screen.
                if (code == null || "".equals(code)) {
                    ToastUtil.showToast(rootActivity, "还未加入班级，联系老师或者系统管理员");
                } else {
                    Intent intent = new Intent(rootActivity, PersonGradeStudentClassActivity.class);
                    rootActivity.startActivity(intent);
                }
                break;
            case UnKnow:
                PersonActionService.gotoPersonRole();
                break;
            // Any other role, including Guide, goes to login.
            default://登录入口
                goToLoginPage();
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Always returns true, which consumes the long press even when there is no number to copy
        // or no clipboard service.
        String num = iUser().getUserNum();
        if (num != null && !"".equals(num)) {
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) rootActivity.getSystemService(Context.CLIPBOARD_SERVICE);

            if (null != myClipboard) {
                //设置一个纯文本的ClipData的用法是 public static ClipData newPlainText (CharSequence label, CharSequence text)
                //设置简单的纯文本剪切板
                ClipData myClip = ClipData.newPlainText(null, num);
                //将改变后的ClipData放在剪切板中
                myClipboard.setPrimaryClip(myClip);
                ToastUtil.ToastStringLong(rootActivity, "“" + "邀请码" + num + "”" + "已复制到粘贴板");
            }
        }
        return true;
    }

    //老师未创建班级 弹窗
    public boolean shouldShowGuid() {
        // Only teachers can get the guide. It has a side effect: when the check passes, the
        // overlay is shown before true is returned.
        if (iUser().getCurrentUserRole() != PersonUserEntity.UserRole.Teacher) {
            return false;
        }
        try {
            String code = iUser().getClassListNum();
            // Parsing the count numerically means "0" and "00" both count as no classes. A
            // non-numeric value throws, the exception is swallowed, and the method returns false.
            if (!TextUtils.isEmpty(code) && Integer.parseInt(code) == 0) {
                showGuide(true);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before the reload, so one refresh is done per request. Otherwise only
        // initUser runs.
        if (isNeedRefresh) {
            isNeedRefresh = false;
            mPersonMainFragmentImpl.initUserStatus();
            return;
        }
        mPersonMainFragmentImpl.initUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the guide on pause keeps the overlay from still showing when the user returns.
        showGuide(false);
    }

    public void setUserName(String name) {
        // An empty or null name shows a placeholder instead of a blank label.
        String lastName = TextUtils.isEmpty(name) ? "暂未填写" : name;
        tvPersonalCenterName.setText(lastName);
    }

    public void setInviteNum(String inviteNum) {
        // The number is formatted into the person_invite_num string, followed by a small "long
        // press to copy" hint rendered through Html.fromHtml. An empty value hides the view again.
        tvPersonalInviteNum.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(inviteNum)) {
            String beginTag = "<small>";
            String endTag = "<small/>";
            String addHint = "(长按复制)";
            tvPersonalInviteNum.setText(Html.fromHtml(String.format(getString(R.string.person_invite_num), inviteNum) + beginTag + addHint + endTag));
        } else {
            tvPersonalInviteNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 消息提醒红点状态
     */
    public void setPushState(int num) {
        // Only zero hides the red dot. Any other count, even a negative one, shows it.
        if (num == 0) {
            iv_point.setVisibility(View.INVISIBLE);
        } else {
            iv_point.setVisibility(View.VISIBLE);
        }
    }

    public void showGuide(boolean isShow) {
        if (isShow) {
            // The list is scrolled back to the top before the overlay appears. The preference
            // "guide_show2" is saved as "true" on every show, and hiding the guide never clears
            // it.
            lvPersonalCenterContent.smoothScrollToPosition(0);//将recyclerview移到顶部
            iStorage().sharePreSave("guide_show2", "true");
            guideLayout.setVisibility(View.VISIBLE);
        } else {
            guideLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemLongClick(Object mEntity) {

    }

    @Override
    public PersonUserEntity iUser() {
        // Narrows the base user type to PersonUserEntity, so role, class and invite fields are
        // reachable. A different runtime type would throw ClassCastException.
        return (PersonUserEntity) super.iUser();
    }

    @Override
    public String getModuleName() {
        // Returns the fixed module name "person" for this fragment.
        return "person";
    }
}
