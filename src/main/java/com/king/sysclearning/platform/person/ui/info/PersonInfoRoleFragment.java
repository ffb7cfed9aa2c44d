/*
 * A role picker: tapping the teacher or student view opens a confirmation dialog. The "重选" button
 * has no listener, so it only closes the dialog. Confirming teacher sends
 * doUpdateIsLogState(false) and, on success, swaps in the teacher fragment. Confirming student
 * sends doUpdateIsLogState(true), then fetches user info, copies it into the cached user, routes
 * to the main activity and finishes. Every failed request shows a toast and stays on this screen.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.entity.PersonUserNetEntity;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.king.sysclearning.platform.support.PlatformBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class PersonInfoRoleFragment extends PlatformBaseFragment implements View.OnClickListener {
    @Onclick
    View teacher;

    @Onclick
    View student;

    @Override
    public int getUserLayoutId() {
        return R.layout.person_fragment_personal_role;
    }

    @Override
    public void onViewCreated(View view) {
        // Nothing is loaded here, so the content is shown straight away.
        showContentView();
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Assumes the host is PersonInfoActivity. The reference is captured at click time and
        // reused in the later network callback.
        PersonInfoActivity activity = (PersonInfoActivity) getActivity();


        if (id == R.id.teacher) {


            PersonInfoRoleDialog inforoleDialog = new PersonInfoRoleDialog("请确认教师身份!","请谨慎选择,身份确认后无法更改!","重选","我是老师");
            // The confirm handler closes the dialog first, because a supplied listener replaces
            // the default dismiss.
            inforoleDialog.setListener(null, v1 -> {
                inforoleDialog.dismissDialog();
                //弹框后确认改变
                PersonActionDo actionDo = new PersonActionDo();
                actionDo.setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier netrecevier, String url, String json) {
                        if (activity != null) {
                            // The activity is null-checked here because the callback can arrive
                            // after the fragment has lost its host.
                            activity.switchFragment(new PersonInfoRoleTeacherFragment());
                        }
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier netrecevier, String url, String type) {
                        ToastUtil.ToastString(rootActivity, "修改身份异常，请重试");
                    }
                });
                // The teacher path sends false here, while doSureStudent sends true.
                actionDo.doUpdateIsLogState(false);
            });
            inforoleDialog.showDialog(activity, "");

        } else if (id == R.id.student) {


            PersonInfoRoleDialog inforoleDialog = new PersonInfoRoleDialog("请确认学生身份!","身份选错了需要客服审核才能修改，请谨慎选择。","重选","我是学生");
            // Same dialog pattern as the teacher branch, but confirming runs the two-step student
            // flow.
            inforoleDialog.setListener(null, v12 -> {
                inforoleDialog.dismissDialog();
                doSureStudent();
            });
            inforoleDialog.showDialog(activity, "");


        }
    }

    @Override
    public PersonUserEntity iUser() {
        return (PersonUserEntity) super.iUser();
    }

    /**
     * Chains two requests. User info is fetched only after the state update succeeds. Either
     * failure shows the same toast and leaves the user on this screen.
     */
    private void doSureStudent() {

        // 网络请求
        new PersonActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netrecevier, String url, String json) {
                PersonActionDo actionDo = new PersonActionDo();
                actionDo.setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier netrecevier, String url, String json) {
                        // An empty response skips copying user data, but the code still navigates
                        // and finishes below.
                        if ("".equals(json)) {
                            // 跳转
                        } else {

                            PersonUserNetEntity bean = (PersonUserNetEntity) netrecevier.fromType(json);
                            PersonUserEntity user = iUser();

                            // A null parse result returns before navigation, so the screen stays
                            // open with no message.
                            if (bean == null) return;

                            PersonUserNetEntity.VIP VIP = bean.VIP;
                            if (VIP != null) {
                                // The VIP fields are updated only when the response has a VIP
                                // block, otherwise the cached values stay.
                                user.setVipState("" + VIP.State);
                                user.setVipEndTime(VIP.EndTime);
                            }

                            PersonUserNetEntity.IBSUserInfoBean netIBS_UserInfo = bean.iBS_UserInfo;

                            if (netIBS_UserInfo != null) {


                                List<PersonUserNetEntity.ClassSchDetailListBean> ClassSchDetailList = bean.ClassSchDetailList;

                                // The first class entry supplies class and school, and the count
                                // is the list size, so 3 entries store "3". An empty list clears
                                // the class name, takes the school from the user info and stores
                                // "0".
                                if (!ClassSchDetailList.isEmpty()) {

                                    PersonUserNetEntity.ClassSchDetailListBean ClassSchDetail = ClassSchDetailList.get(0);

                                    user.setClassName(ClassSchDetail.ClassName);
                                    user.setClassId(ClassSchDetail.ClassID);
                                    user.setSchoolID("" + ClassSchDetail.SchID);
                                    user.setSchoolName(ClassSchDetail.SchName);
                                    user.setClassListNum("" + ClassSchDetailList.size());
                                } else {
                                    user.setClassName("");
                                    user.setSchoolName(netIBS_UserInfo.SchoolName);
                                    user.setSchoolID("" + netIBS_UserInfo.SchoolID);
                                    user.setClassListNum("0");
                                }

                                // 班级数目缓存
                                String ClassNum = user.getClassListNum();
                                // Saved under the global key "ClassNum", using the count just set
                                // on the user.
                                iStorage().shareGlobalPreSave("ClassNum", ClassNum);

                                user.setUserImage(netIBS_UserInfo.UserImage);
                                user.setUserNum(netIBS_UserInfo.UserNum);
                                user.setUserType("" + netIBS_UserInfo.UserType);
                                user.setTrueName(netIBS_UserInfo.TrueName);
                                user.setSubjectID(netIBS_UserInfo.SubjectID);
                                user.setSubjectName(netIBS_UserInfo.SubjectName);
                            }
                        }

                        // Routing runs before finish, so the main activity opens and this screen
                        // is removed from the back stack.
                        aRouter(() -> ARouter.getInstance().build("/app/AppMainActivity"));

                        rootActivity.finish();
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier netrecevier, String url, String type) {
                        ToastUtil.ToastString(rootActivity, "选择角色失败，请重试");
                    }
                });
                actionDo.doGetUserInfoByUserID(true);

            }

            @Override
            public void onFailed(AbstractNetRecevier netrecevier, String url, String type) {
                ToastUtil.ToastString(rootActivity, "选择角色失败，请重试");
            }
        }).doUpdateIsLogState(true);
    }

    @Override
    public String getModuleName() {
        return "person";
    }

}
