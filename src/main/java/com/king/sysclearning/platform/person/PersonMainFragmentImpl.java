/*
 * Builds and refreshes the personal-centre menu shown by a PersonMainFragment. initUserStatus goes
 * straight to initUser when no user ID is stored. Otherwise it first fetches the user's details,
 * copies them into the shared PersonUserEntity that PersonModuleService returns, and then calls
 * initUser on both success and failure. initUser turns the current user role into a number from 0
 * to 3, sends the name and invite number to the fragment, and gives the fragment the list that
 * getPersonList builds for that number. getPushNum fetches a message count on its own and passes
 * it to the fragment.
 */
package com.king.sysclearning.platform.person;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonBase;
import com.king.sysclearning.platform.person.entity.PersonExtraSettingEntity;
import com.king.sysclearning.platform.person.entity.PersonExtraSettingFooterEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.entity.PersonUserNetEntity;
import com.king.sysclearning.platform.person.logic.PersonMethodService;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class PersonMainFragmentImpl {


    /**
     * getPersonList reads the icon and title arrays of a role in parallel by index, so each ICON
     * array must keep the same length and order as its STR array; these two serve role 0.
     */
    public static final Integer[] PERSONAL_UNLOGIN_ICON = new Integer[]{
            R.mipmap.person_person_icon_personal_change_book,
            R.mipmap.person_icon_personal_help_center,
            R.mipmap.person_icon_personal_protect_eye,
            R.mipmap.person_icon_personal_seeting,
    };

    public static final Integer[] PERSONAL_UNLOGIN_STR = new Integer[]{
            R.string.person_change_book,
            R.string.person_help_center,
            R.string.person_protect_eye,
            R.string.person_seeting,
    };

    public static final Integer[] PERSONAL_UNLOGIN_TOP = new Integer[]{
            0,
    };


    /**
     * Same entries as the role 0 arrays; used for role 3, which initUser also uses as its default.
     */
    public static final Integer[] PERSONAL_UnKnow_ICON = new Integer[]{
            R.mipmap.person_person_icon_personal_change_book,
            R.mipmap.person_icon_personal_help_center,
            R.mipmap.person_icon_personal_protect_eye,
            R.mipmap.person_icon_personal_seeting,
    };

    public static final Integer[] PERSONAL_UnKnow_STR = new Integer[]{
            R.string.person_change_book,
            R.string.person_help_center,
            R.string.person_protect_eye,
            R.string.person_seeting,
    };

    public static final Integer[] PERSONAL_UnKnow_TOP = new Integer[]{
            0,3,4
    };


    /**
     * Role 1 entries; getPersonList drops the first two, class management and learning reports,
     * for Chinese or maths teachers.
     */
    public static final Integer[] PERSONAL_TEACHER_ICON = new Integer[]{
            R.mipmap.person_icon_personal_class_mana,
            R.mipmap.person_icon_personal_learn_reports,
            R.mipmap.person_person_icon_personal_change_book,
            R.mipmap.person_icon_personal_help_center,
            R.mipmap.person_icon_personal_protect_eye,
            R.mipmap.person_icon_personal_seeting,
    };

    public static final Integer[] PERSONAL_TEACHER_STR = new Integer[]{
            R.string.person_class_mana,
            R.string.person_learn_reports,
            R.string.person_change_book,
            R.string.person_help_center,
            R.string.person_protect_eye,
            R.string.person_seeting,
    };

    public static final Integer[] PERSONAL_TEACHER_TOP = new Integer[]{
            1,
    };

    /**
     * Role 2 entries; the first icon is the class-management one but is paired with the my-class
     * title, and PersonMainFunctionHolder fills that row with the class name.
     */
    public static final Integer[] PERSONAL_STUDENT_ICON = new Integer[]{
            R.mipmap.person_icon_personal_class_mana,
            R.mipmap.person_person_icon_personal_change_book,
            R.mipmap.person_icon_personal_help_center,
            R.mipmap.person_icon_personal_protect_eye,
            R.mipmap.person_icon_personal_seeting,
    };

    public static final Integer[] PERSONAL_STUDENT_STR = new Integer[]{
            R.string.person_my_class,
            R.string.person_change_book,
            R.string.person_help_center,
            R.string.person_protect_eye,
            R.string.person_seeting,
    };


    public static final Integer[] PERSONAL_STUDENT_TOP = new Integer[]{
            0,
            2
    };


    /**
     * Fragment that receives every display update; the network success callback returns early when
     * it is null.
     */
    PersonMainFragment mMainFragment;

    /**
     * Singleton taken once in the constructor; the user entity it hands out is changed in place
     * and read again by initUser.
     */
    PersonModuleService mModuleService;


    public PersonMainFragmentImpl(PersonMainFragment mainFragment) {
        this.mMainFragment = mainFragment;
        mModuleService = PersonModuleService.getInstance();
    }

    public void initUserStatus() {
        PersonUserEntity user = mModuleService.iUser();

        // With no stored user or no user ID there is nothing to fetch, so the menu is built at
        // once from the role the stored user reports.
        if (mModuleService.moduleService().isEmpty(user) ||
                mModuleService.moduleService().isEmpty(user.getUserID())) {
            initUser();
        } else {
            new PersonActionDo()
                    .setListener(new NetSuccessFailedListener() {
                        @Override
                        public void onSuccess(AbstractNetRecevier netRecevier,
                                              String netUrl, String responseJsonData) {

                            // The fragment is gone, so return without building the menu.
                            if (mMainFragment == null) {
                                return;
                            }
                            // An empty body skips the merge, but the menu is still rebuilt below
                            // from the stored values.
                            if (!"".equals(responseJsonData)) {

                                PersonUserNetEntity personUserNetEntity = (PersonUserNetEntity)
                                        netRecevier.fromType(responseJsonData);


                                PersonUserEntity mUser = mModuleService.iUser();

                                // A response that does not parse returns here, so initUser is not
                                // called on this path.
                                if (personUserNetEntity == null) {
                                    return;
                                }

                                PersonUserNetEntity.IBSUserInfoBean iBsUserInfoBean = personUserNetEntity.iBS_UserInfo;

                                PersonUserNetEntity.VIP VIP = personUserNetEntity.VIP;

                                if (VIP != null) {
                                    // The state is stored as text, so a numeric 1 becomes "1", the
                                    // form PersonMainFunctionHolder compares against.
                                    mUser.setVipState(VIP.State + "");
                                    mUser.setVipEndTime(VIP.EndTime);
                                }

                                if (iBsUserInfoBean != null) {


                                    // Only the first class is copied, and the list size is kept as
                                    // the count; for example, three classes give a class list
                                    // number of "3".
                                    List<PersonUserNetEntity.ClassSchDetailListBean> mList =
                                            personUserNetEntity.ClassSchDetailList;

                                    if (!mList.isEmpty()) {
                                        PersonUserNetEntity.ClassSchDetailListBean mData = mList.get(0);
                                        mUser.setClassName(mData.ClassName);
                                        mUser.setClassId(mData.ClassID);
                                        mUser.setSchoolID(mData.SchID + "");
                                        mUser.setSchoolName(mData.SchName);
                                        mUser.setClassListNum(mList.size() + "");
                                    } else {
                                        // 没有班级
                                        mUser.setClassName("");
                                        // With no class, the school comes from the user-info block
                                        // and the count becomes "0", which makes the row holder
                                        // label the class row as create-class.
                                        mUser.setSchoolName(iBsUserInfoBean.SchoolName);
                                        mUser.setSchoolID(iBsUserInfoBean.SchoolID + "");
                                        mUser.setClassListNum("0");
                                    }
                                    String classNum = mUser.getClassListNum();
                                    // The count is also written to global preferences under
                                    // "ClassNum", so it can be read without this user entity.
                                    mModuleService.iStorage().shareGlobalPreSave("ClassNum", classNum);
                                    mUser.setUserImage(iBsUserInfoBean.UserImage);
                                    mUser.setUserNum(iBsUserInfoBean.UserNum);
                                    mUser.setUserType(iBsUserInfoBean.UserType+"");
                                    mUser.setTrueName(iBsUserInfoBean.TrueName);
                                    mUser.setSubjectID(iBsUserInfoBean.SubjectID);
                                    mUser.setSubjectName(iBsUserInfoBean.SubjectName);
                                }
                            }
                            // Runs after a successful merge or an empty body, so the menu shows
                            // the merged data.
                            initUser();
                        }

                        @Override
                        public void onFailed(AbstractNetRecevier netRecevier,
                                             String netUrl, String responseJsonData) {

                            // On failure the menu is still built from the stored user.
                            initUser();
                        }

                    })
                    .doGetUserInfoByUserID(false);
        }
    }


    /**
     * 获取消息中心数据条数
     */
    public void getPushNum() {
        new PersonActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String netUrl, String responseJsonData) {
                try {
                    // Reads "Num" as an Integer. A non-JSON body, a missing key or a non-integer
                    // value throws and is only printed, which leaves the push state unchanged; the
                    // failure callback does nothing.
                    JSONObject object = new JSONObject(responseJsonData);
                    int num = (Integer) object.get("Num");
                    mMainFragment.setPushState(num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String netUrl, String responseJsonData) {

            }
        }).doGetPushNum();
    }

    public void initUser() {
        // Runs before the role switch: for an English teacher the fragment is asked to open the
        // teacher activity, and the menu is still built afterwards.
        goToTeacher();
        // Guide maps to 0, Teacher to 1, Student to 2 and UnKnow to 3, with 3 kept when no case
        // matches. Only Teacher sets the invite number, and Guide sets no name.
        int role = 3;
        switch (mModuleService.iUser().getCurrentUserRole()) {
            case Guide:
                role = 0;
                break;
            case Student:
                role = 2;
                String userName2 = mModuleService.iUser().getTrueName();
                mMainFragment.setUserName(userName2);
                break;
            case Teacher:
                role = 1;
                String userName = mModuleService.iUser().getTrueName();
                mMainFragment.setUserName(userName);
                String inviteNum =  mModuleService.iUser().getUserNum();
                mMainFragment.setInviteNum(inviteNum);
                break;
            case UnKnow:
                role = 3;
                String userName3 = mModuleService.iUser().getTrueName();
                mMainFragment.setUserName(userName3);
                break;
        }

        // showView and setDataList receive the same number, so the layout and the list agree.
        mMainFragment.showView(role);
        mMainFragment.setDataList(getPersonList(role));
    }

    public void goToTeacher() {
        if (!PersonModuleService.getInstance().isEnglishTeacher()) {
            return;
        }

        mMainFragment.goToTeacherACT();
    }


    /**
     * A role outside 0 to 3 leaves the lists empty, so the result then holds only the footer.
     */
    public List<PersonBase> getPersonList(int role) {
        List<PersonBase> mList = new ArrayList<>();
        List<Integer> mIcon = new ArrayList<>();
        List<Integer> mStr = new ArrayList<>();
        List<Integer> mTop_int = new ArrayList<>();

        switch (role) {
            case 0:
                mIcon = Arrays.asList(PERSONAL_UNLOGIN_ICON);
                mStr = Arrays.asList(PERSONAL_UNLOGIN_STR);
                mTop_int = Arrays.asList(PERSONAL_UNLOGIN_TOP);
                break;

            case 1:
                mIcon = Arrays.asList(PERSONAL_TEACHER_ICON);
                mStr = Arrays.asList(PERSONAL_TEACHER_STR);
                mTop_int = Arrays.asList(PERSONAL_TEACHER_TOP);
                break;

            case 2:
                mIcon = Arrays.asList(PERSONAL_STUDENT_ICON);
                mStr = Arrays.asList(PERSONAL_STUDENT_STR);
                mTop_int = Arrays.asList(PERSONAL_STUDENT_TOP);
                break;
            case 3:
                mIcon = Arrays.asList(PERSONAL_UnKnow_ICON);
                mStr = Arrays.asList(PERSONAL_UnKnow_STR);
                mTop_int = Arrays.asList(PERSONAL_UnKnow_TOP);
                break;

        }


        boolean isChinenseTeacher = PersonModuleService.getInstance().isChineshOrMathTeacher();

        // Walks the title indexes and takes the icon at the same index.
        for (int i = 0; i < mStr.size(); i++) {


            // In a free app the change-book entry, the first role-3 title and present in every
            // role, is left out.
            if (PersonMethodService.isBelongToFreeApp(PersonModuleService.getInstance().moduleService().getAppId())
                    && mStr.get(i).equals(PERSONAL_UnKnow_STR[0])) {
                continue;
            }

            // Compares the unboxed title id with the resource ids. For example, role 1 for a
            // Chinese or maths teacher drops two of six titles, leaving four rows; in a free app
            // change-book also goes, leaving three rows, each followed by the footer.
            if (isChinenseTeacher && (
                    mStr.get(i) == R.string.person_class_mana || mStr.get(i) == R.string.person_learn_reports
            )) {
                continue;
            }

            PersonExtraSettingEntity mBase = new PersonExtraSettingEntity();
            mBase.setIcon(mIcon.get(i));
            mBase.setTitle(mStr.get(i));
            // Help center is marked as top, so the row holder makes its viewTop visible.
            if (mStr.get(i) == R.string.person_help_center) {
                mBase.setIs_top(true);
            }
            mList.add(mBase);
        }
        // The footer entity is always appended last, so even a list with no rows has one item.
        mList.add(new PersonExtraSettingFooterEntity());

        return mList;
    }
}
