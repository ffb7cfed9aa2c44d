/*
 * Builds the rows of the personal center list and keeps the user details behind them current.
 * initUserStatus renders at once from the cached user. When a user ID is present it also requests
 * the user's info, copies the reply onto that same cached entity and renders again; a failed
 * request re-renders from cache. Each render, through initUser, pushes the user number and the
 * list from getPersonList into the fragment given to the constructor. The rows shown depend on the
 * stored class count and on whether the app counts as a free app.
 */
package com.king.sysclearning.platform.mainlist;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.entity.MainlistPersonBase;
import com.king.sysclearning.platform.mainlist.entity.MainlistPersonExtraSettingEntity;
import com.king.sysclearning.platform.mainlist.entity.MainlistPersonExtraSettingFooterEntity;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.mainlist.ui.MainlistPersonCenterFragment;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.entity.PersonUserNetEntity;
import com.king.sysclearning.platform.person.logic.PersonMethodService;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainlistPersonMainFragmentImpl {

    MainlistPersonCenterFragment mMainFragment;
    MainlistModuleService mModuleService;

    public static final Integer[] PERSONAL_TEACHER_TOP = {0, 2};

    /**
     * ICON and STR arrays are parallel: entry i of one pairs with entry i of the other, so both
     * must keep the same length and order. These six-entry arrays begin with class management and
     * are used when the user has classes.
     */
    public Integer[] PERSONAL_TEACHER_ICON = {R.mipmap.person_icon_personal_class_mana, R.mipmap.person_icon_personal_learn_reports,
            R.mipmap.person_person_icon_personal_change_book, R.mipmap.person_icon_personal_help_center,
            R.mipmap.person_icon_personal_protect_eye, R.mipmap.person_icon_personal_seeting};

    public Integer[] PERSONAL_TEACHER_STR = {R.string.person_class_mana, R.string.person_learn_reports,
            R.string.person_change_book, R.string.person_help_center,
            R.string.person_protect_eye, R.string.person_seeting};

    //用户没有班级时使用
    public Integer[] PERSONAL_TEACHER_ICON1 = {R.mipmap.person_icon_personal_learn_reports,
            R.mipmap.person_person_icon_personal_change_book, R.mipmap.person_icon_personal_help_center,
            R.mipmap.person_icon_personal_protect_eye, R.mipmap.person_icon_personal_seeting};

    /**
     * The same rows without class management, parallel to the five-entry icon array above.
     */
    public Integer[] PERSONAL_TEACHER_STR1 = {R.string.person_learn_reports,
            R.string.person_change_book, R.string.person_help_center,
            R.string.person_protect_eye, R.string.person_seeting};

    public MainlistPersonMainFragmentImpl(MainlistPersonCenterFragment mFragment) {
        this.mMainFragment = mFragment;
        this.mModuleService = MainlistModuleService.getInstance();
    }

    public void initUserStatus() {
        PersonUserEntity mUserEntity = mModuleService.iUser();
        // With no user or no user ID the list is rendered from the cache and no request is made.
        if (mModuleService.moduleService().isEmpty(mUserEntity) ||
                mModuleService.moduleService().isEmpty(mUserEntity.getUserID())) {
            initUser();
        } else {
            // Rendering before the request shows cached data at once; the callback below renders
            // again with whatever it updated.
            initUser();
            PersonActionDo mActionDo = new PersonActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier recevier, String mTag, String response) {
                    // With no fragment the reply is dropped and nothing is re-rendered.
                    if (mMainFragment == null) return;
                    if (!"".equals(response)) {
                        PersonUserNetEntity mNetEntity = (PersonUserNetEntity) recevier.fromType(response);

                        // Reply fields are written into the entity returned by iUser(), so the
                        // later initUser and getPersonList read the updated values.
                        PersonUserEntity mUserEntity = mModuleService.iUser();
                        if (mNetEntity == null) return;
                        List<PersonUserNetEntity.ClassSchDetailListBean> mClassList = mNetEntity.ClassSchDetailList;

                        PersonUserNetEntity.VIP vipBean = mNetEntity.VIP;
                        if (vipBean != null) {
                            mUserEntity.setVipState("" + vipBean.State);
                            mUserEntity.setVipEndTime(vipBean.EndTime);
                        }

                        PersonUserNetEntity.IBSUserInfoBean bean = mNetEntity.iBS_UserInfo;
                        if(null!=bean) {
                            // With classes, the first class supplies class and school, and the
                            // list size becomes the count, e.g. two classes give "2". Without
                            // classes the school comes from the user info and the count is "0",
                            // which getPersonList reads as having no class.
                            if (!mClassList.isEmpty()) {
                                PersonUserNetEntity.ClassSchDetailListBean classBean = mClassList.get(0);
                                mUserEntity.setClassName(classBean.ClassName);
                                mUserEntity.setClassId(classBean.ClassID);
                                mUserEntity.setSchoolID("" + classBean.SchID);
                                mUserEntity.setSchoolName(classBean.SchName);
                                mUserEntity.setClassListNum("" + mClassList.size());
                            } else {
                                mUserEntity.setClassName("");
                                mUserEntity.setSchoolName(bean.SchoolName);
                                mUserEntity.setSchoolID(bean.SchoolID + "");
                                mUserEntity.setClassListNum("0");
                            }
                            String ClassNum = mUserEntity.getClassListNum();
                            // The count is also saved in global preferences under ClassNum.
                            mModuleService.iStorage().shareGlobalPreSave("ClassNum", ClassNum);
                            mUserEntity.setUserImage(bean.UserImage);
                            mUserEntity.setUserNum(bean.UserNum);
                            mUserEntity.setUserType("" + bean.UserType);
                            mUserEntity.setTrueName(bean.TrueName);

                            mUserEntity.setSubjectID(bean.SubjectID);
                            mUserEntity.setSubjectName(bean.SubjectName);
                        }

                    }

                    initUser();


                }

                @Override
                public void onFailed(AbstractNetRecevier recevier, String mTag, String response) {
                    initUser();
                }
            });
            mActionDo.doGetUserInfoByUserID(false);
        }

    }

    public void initUser() {
        String mName = mModuleService.iUser().getUserNum();
        mMainFragment.setInviteNum(mName);
        mMainFragment.setDataList(getPersonList());
    }

    public List<MainlistPersonBase> getPersonList() {

        List<MainlistPersonBase> mList = new ArrayList<>();
        List<Integer> mListIcon = new ArrayList<>();
        List<Integer> mListStr = new ArrayList<>();
        List<Integer> mListTop = new ArrayList<>();
        String ClassNum = mModuleService.iUser().getClassListNum();
        // null, the text "null", or "0" after trimming select the five-row set; any other value,
        // such as "3", selects the six-row set.
        if (ClassNum == null || "null".equals(ClassNum) || "0".equals(ClassNum.trim())) {
            mListIcon = Arrays.asList(PERSONAL_TEACHER_ICON1);
            mListStr = Arrays.asList(PERSONAL_TEACHER_STR1);
            mListTop = Arrays.asList(PERSONAL_TEACHER_TOP);
        } else {
            mListIcon = Arrays.asList(PERSONAL_TEACHER_ICON);
            mListStr = Arrays.asList(PERSONAL_TEACHER_STR);
            mListTop = Arrays.asList(PERSONAL_TEACHER_TOP);
        }
        for (int i = 0; i < mListStr.size(); i++) {
            // In a free app the class management row is skipped; only the six-row set contains it,
            // so the five-row set loses nothing here.
            if (PersonMethodService.isBelongToFreeApp(MainlistModuleService.getInstance().moduleService().getAppId()) && mListStr.get(i).equals(PERSONAL_TEACHER_STR[0])) {
                continue;
            }
            MainlistPersonExtraSettingEntity mPersonEntity = new MainlistPersonExtraSettingEntity();
            mPersonEntity.setIcon(mListIcon.get(i));
            mPersonEntity.setTitle(mListStr.get(i));
            // The help center row is flagged as top.
            if (mListStr.get(i)==R.string.person_help_center) {
                mPersonEntity.setIs_top(true);
            }
            mList.add(mPersonEntity);
        }

        // A footer entity always ends the list: class count "2" outside a free app gives six rows
        // plus footer, seven entries; in a free app, six.
        MainlistPersonExtraSettingFooterEntity mPersonFootEntity = new MainlistPersonExtraSettingFooterEntity();
        mList.add(mPersonFootEntity);
        return mList;
    }
}
