/*
 * Collects a teacher's name, region, school and subject, and submits them as a teacher profile.
 * The subject list is fetched when the view is created. Region and school are picked in a chained
 * pair of activities: request 1 gives the address, which starts request 2 for the school. Request
 * 5 picks the subject. Each result updates shared fields that checkSaveInfo reads to set the
 * submit button's selected state. A successful submit then reloads the user record, stores the
 * chosen subject as the course default, routes to a main screen and finishes the host activity.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.person.entity.PersonCourseVersionEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBackBean;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleSchoolEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleTeacherEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.entity.PersonUserNetEntity;
import com.king.sysclearning.platform.person.logic.PersonMethodService;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.king.sysclearning.platform.support.PlatformBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

/**
 *      老师个人信息
 *
 */
public class PersonInfoRoleTeacherFragment extends PlatformBaseFragment implements View.OnClickListener {

    /**
     * Its selected state mirrors checkSaveInfo. A tap still goes through the full checkTeacherData
     * validation.
     */
    @Onclick
    private Button btn_teacher_info_submit;
    /**
     * Shown only while the name field has text. Tapping it refocuses the name field.
     */
    @Onclick
    private TextView tvtemp;
    private EditText tv_teacher_name;
    /**
     * Cleared by the first delayed keyboard task, so later calls to openInputKeyboard post
     * nothing.
     */
    boolean isFirstOpen = true;
    /** 学校 */
    @Onclick
    private TextView tv_school_name;
    /** 地址信息 */
    private PersonInfoRoleAddressBackBean addressBackBean;
    /**
     * Declared but not referenced in this class.
     */
    PercentRelativeLayout addressLayout;
    /** 学校信息 */
    private PersonInfoRoleSchoolEntity schoolBean;
    /** 科目 */
    @Onclick
    private ImageView ic_subject_choose;
    @Onclick
    private ImageView ic_school_choose;
    @Onclick
    private TextView tv_subject;
    /**
     * Null until the subject fetch returns at least one entry or the picker returns one. A non-OK
     * subject result that carries data resets it to null.
     */
    PersonCourseVersionEntity subjectentity;


    @Override public int getUserLayoutId() {
        return R.layout.person_fragment_personal_teacher_info;
    }

    @Override public void onViewCreated(View view) {
        showContentView();
        btn_teacher_info_submit.setSelected(false);

        String trueName = iUser().getTrueName();
        if(!TextUtils.isEmpty(trueName)) {
            tv_teacher_name.setText(trueName);
        }
        tv_teacher_name.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override public void afterTextChanged(Editable editable) {
                tvtemp.setVisibility(editable.length()>0?View.VISIBLE:View.GONE);
                // Re-evaluated on every edit, so the button reflects name validity as the user
                // types.
                btn_teacher_info_submit.setSelected(checkSaveInfo());
            }
        });

        // Both subject controls stay disabled while the list loads, so the picker cannot open
        // before a default is known.
        tv_subject.setEnabled(false);
        ic_subject_choose.setEnabled(false);
        tv_subject.setText("读取科目中...");
        PersonActionDo pad = new PersonActionDo();
        pad.setListener(new NetSuccessFailedListener() {
            @Override public void onSuccess(AbstractNetRecevier paramAbstractNetRecevier, String paramString1, String paramString2) {
                List<PersonCourseVersionEntity> mMarketClassifyies = (List<PersonCourseVersionEntity>) paramAbstractNetRecevier.fromType(paramString2);
                if (mMarketClassifyies.size()>=1) {
                    subjectentity = mMarketClassifyies.get(0);
                    tv_subject.setText(subjectentity.MarketClassifyName);
                    // The list's first entry becomes the default. Picking is enabled only when
                    // there is a real choice: with 1 subject both controls stay disabled, with 3
                    // they are enabled.
                    tv_subject.setEnabled(mMarketClassifyies.size() > 1);
                    ic_subject_choose.setEnabled(mMarketClassifyies.size() > 1);
                }
            }

            @Override public void onFailed(AbstractNetRecevier paramAbstractNetRecevier, String paramString1, String paramString2) {
                tv_subject.setText("科目读取失败");
                // After a failed load the controls are re-enabled, so the subject can still be
                // chosen by hand.
                tv_subject.setEnabled(true);
                ic_subject_choose.setEnabled(true);
            }
        });
        pad.doGetMarketClassifies(false);
        //延时打开键盘
        tv_teacher_name.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        openInputKeyboard();
    }

    private void openInputKeyboard() {
        if (isFirstOpen) {
            // The 500 ms delay runs after resume. The context check skips the keyboard if the
            // fragment has detached by then. Each call made before the first task runs posts
            // another task.
            getHandler().postDelayed(() -> {
                Context context = getContext();
                if (context != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(tv_teacher_name, 0);
                    }
                }
                isFirstOpen = false;
            }, 500);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Request codes used here and matched in onActivityResult: 1 is the address picker, 2 is
        // the school picker and 5 is the subject picker.
        if (v == tv_subject||v==ic_subject_choose) {
            intent = new Intent(getActivity(), PersonChooseSubjectActivity.class);
            startActivityForResult(intent, 5);
        } else if (v == tv_school_name||v==ic_school_choose) {
            startActivityForResult(new Intent(getActivity(), PersonInfoAddressActivity.class), 1);
        } else if (v == btn_teacher_info_submit) {
            btnSaveInfo();
        } else if (v == tvtemp) {
            //延时打开键盘
            tv_teacher_name.requestFocus();
            openInputKeyboard();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // A new address invalidates any earlier school, so schoolBean is cleared and the
                // school picker is launched straight away.
                if (data != null && data.getSerializableExtra("address") != null && data.getSerializableExtra("address") instanceof PersonInfoRoleAddressBackBean) {
                    addressBackBean = (PersonInfoRoleAddressBackBean) data.getSerializableExtra("address");
                    schoolBean = null;
                    Intent intent = new Intent(getActivity(), PersonInfoRoleSchoolActivity.class);
                    if (addressBackBean != null) {
                        // An area id of "0" is sent as the area name (AreaString) instead of an
                        // id.
                        if (!"0".equals(addressBackBean.aId)) {
                            intent.putExtra("AreaId", addressBackBean.aId);
                        } else {
                            intent.putExtra("AreaString", addressBackBean.aName);
                        }
                    }
                    startActivityForResult(intent, 2);
                }
                // Runs even when no address came back, so the button state is refreshed after a
                // cancel too.
                btn_teacher_info_submit.setSelected(checkSaveInfo());
                break;
            case 2:
                if (data != null && data.getSerializableExtra("schoolinfo") != null && data.getSerializableExtra("schoolinfo") instanceof PersonInfoRoleSchoolEntity) {
                    schoolBean = (PersonInfoRoleSchoolEntity) data.getSerializableExtra("schoolinfo");
                    if (schoolBean.AreaID != null) {
                        // In this fragment the school picker is only started from case 1, after
                        // addressBackBean is assigned. The school's own AreaID replaces the picked
                        // area id when present.
                        addressBackBean.aId = schoolBean.AreaID;
                    }
                    tv_school_name.setText(schoolBean.SchName);
                }
                btn_teacher_info_submit.setSelected(checkSaveInfo());
                break;
            case 5:
                // With no data the current subject is kept. With data but a non-OK result, the
                // subject is cleared and the user is prompted to choose one.
                if (null != data) {
                    if (resultCode == Activity.RESULT_OK) {
                        subjectentity = data.getParcelableExtra("SelectSubject");
                        tv_subject.setText(subjectentity.MarketClassifyName);
                    } else {
                        subjectentity = null;
                        ToastUtil.ToastString(rootActivity,"请选择科目");
                    }

                }
                btn_teacher_info_submit.setSelected(checkSaveInfo());
                break;
        }
    }

    /**
     * Each check can only turn the result false. The name must be 2 to 20 characters and pass
     * isRegNickname, the address must have a non-empty area id, and the school id must be
     * non-zero. For example, a one-character name gives false. Subject and user are not checked
     * here.
     */
    public boolean checkSaveInfo() {
        boolean isok = true;
        isok = !TextUtils.isEmpty(tv_teacher_name.getText().toString());
        isok = tv_teacher_name.getText().toString().length() < 2 || tv_teacher_name.getText().toString().length() > 20 ? false : isok;
        isok = PersonMethodService.isRegNickname(tv_teacher_name.getText().toString()) ? isok : false;

        isok = addressBackBean == null || TextUtils.isEmpty(addressBackBean.aId) ? false : isok;
        isok = schoolBean == null || schoolBean.SchD == 0 ? false : isok;

        return isok;
    }

    public void btnSaveInfo() {

        // checkTeacherData returns true on error, so the profile is only built and sent when it
        // returns false.
        if (!checkTeacherData()) {


            PersonInfoRoleTeacherEntity teacherEntity = new PersonInfoRoleTeacherEntity();
            teacherEntity.setUserID(iUser().getUserID());
            teacherEntity.setUserName(tv_teacher_name.getText().toString());

            teacherEntity.setProvinceID(addressBackBean.pId);
            String pname = addressBackBean.pName;
            // A blank province or city name is sent as "0".
            teacherEntity.setProvince(pname.trim().length() > 0 ? pname : "0");
            pname = addressBackBean.cName;
            teacherEntity.setCity(pname.trim().length() > 0 ? pname : "0");
            teacherEntity.setCityID(addressBackBean.cId);
            teacherEntity.setArea(addressBackBean.aName);
            teacherEntity.setAreaID(addressBackBean.aId);

            teacherEntity.setSubject(subjectentity.MarketClassifyName);
            teacherEntity.setSubjectID(subjectentity.OldMODClassifyID);

            // The numeric school id is sent as a string.
            teacherEntity.setSchoolID(schoolBean.SchD + "");
            teacherEntity.setSchoolName(schoolBean.SchName);
            new PersonActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier abstractNetRecevier, String tag, String data) {
                    // On success the cached user gets the typed name and user type "12" before the
                    // full record is reloaded.
                    PersonUserEntity userEntity = PersonModuleService.getInstance().iUser();
                    userEntity.setTrueName(tv_teacher_name.getText().toString());
                    userEntity.setUserType("12");
                    refreshUserInfo();
                }

                @Override
                public void onFailed(AbstractNetRecevier abstractNetRecevier, String tag, String message) {
                    // The server message is shown when present, otherwise a generic retry message.
                    if (message != null && !"".equals(message)) {
                        ToastUtil.ToastString(rootActivity, message);
                    } else {
                        ToastUtil.ToastString(rootActivity, "添加教师信息失败，请重试");
                    }
                }
            }).doAddTeacherInfo(teacherEntity);
        }


    }

    /**
     * Returns true and shows one toast for the first failing check. The order is name, area,
     * school, subject, then registered user id.
     */
    private boolean checkTeacherData() {
        boolean isError = true;
        if (TextUtils.isEmpty(tv_teacher_name.getText().toString())) {
            ToastUtil.ToastString(rootActivity, "请输入正确的姓名");
            return true;
        } else if (tv_teacher_name.getText().toString().length() < 2 || tv_teacher_name.getText().toString().length() > 20) {
            ToastUtil.ToastString(rootActivity, "请输入正确的姓名");
            return true;
        } else if (!PersonMethodService.isRegNickname(tv_teacher_name.getText().toString())) {
            ToastUtil.ToastString(rootActivity, "请输入正确的姓名,仅允许汉语英文和数字");
            return true;
        }
        if (addressBackBean == null || TextUtils.isEmpty(addressBackBean.aId)) {
            ToastUtil.ToastString(getActivity(), "请先选择省/市/区~");
            return true;
        }

        if (schoolBean == null || schoolBean.SchD == 0) {
            ToastUtil.ToastString(getActivity(), "请先选择学校~");
            return true;
        }
        if (subjectentity ==null) {
            ToastUtil.ToastString(getActivity(), "请选择科目~");
            return true;
        }
        if (iUser() == null || moduleService().isEmpty(iUser().getUserID())) {
            ToastUtil.ToastString(getActivity(), "未注册用户信息");
            return true;
        } else {
            isError = false;
        }

        return isError;
    }


    private void refreshUserInfo() {
        new PersonActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String tag, String data) {

                PersonUserEntity userEntity = PersonModuleService.getInstance().iUser();
                // An empty response skips the profile update but still sets the course default and
                // navigates. A response that parses to null returns early, leaving the activity
                // open.
                if (!"".equals(data)) {
                    PersonUserNetEntity personUserNetEntity = (PersonUserNetEntity) abstractNetRecevier.fromType(data);
                    if (personUserNetEntity == null) return;

                    PersonUserNetEntity.VIP vipBean = personUserNetEntity.VIP;
                    if (vipBean != null) {
                        userEntity.setVipState(vipBean.State + "");
                        userEntity.setVipEndTime(vipBean.EndTime);
                    }

                    PersonUserNetEntity.IBSUserInfoBean iBSUserInfo = personUserNetEntity.iBS_UserInfo;
                    if (iBSUserInfo != null) {
                        List<PersonUserNetEntity.IBSUserInfoBean.ClassSchListBean> ClassSchList = iBSUserInfo.ClassSchList;
                        // The class code comes from the first ClassSchList entry only.
                        if (ClassSchList != null && ClassSchList.size() != 0) {
                            PersonUserNetEntity.IBSUserInfoBean.ClassSchListBean classSchListBean = ClassSchList.get(0);
                            userEntity.setClassCode(classSchListBean.ClassID);
                        }

                        // The class name, id and count come from ClassSchDetailList. When it is
                        // empty, the name becomes "" and the count "0", and the class id keeps its
                        // old value.
                        if (!personUserNetEntity.ClassSchDetailList.isEmpty()) {
                            PersonUserNetEntity.ClassSchDetailListBean classSchDetailListBean = personUserNetEntity.ClassSchDetailList.get(0);
                            userEntity.setClassName(classSchDetailListBean.ClassName);
                            userEntity.setClassId(classSchDetailListBean.ClassID);
                            userEntity.setClassListNum(personUserNetEntity.ClassSchDetailList.size() + "");
                        } else {
                            userEntity.setClassName("");
                            userEntity.setClassListNum("0");
                        }
                        String classListNum = userEntity.getClassListNum();
                        // The class count is also saved to global preferences under "ClassNum".
                        iStorage().shareGlobalPreSave("ClassNum", classListNum);
                        userEntity.setSchoolID(iBSUserInfo.SchoolID + "");
                        userEntity.setSchoolName(iBSUserInfo.SchoolName);
                        userEntity.setUserImage(iBSUserInfo.UserImage);
                        userEntity.setUserNum(iBSUserInfo.UserNum);
                        userEntity.setUserType(iBSUserInfo.UserType + "");
                        userEntity.setTrueName(iBSUserInfo.TrueName);
                        // Subject fields come from the local selection, not from the server
                        // response.
                        userEntity.setSubjectID(subjectentity.OldMODClassifyID);
                        userEntity.setSubjectName(subjectentity.MarketClassifyName);
                    }
                }
                //初始化默认版本
                CourseVersionEntity iEntity = new CourseVersionEntity();
                iEntity.setOldMODClassifyID(subjectentity.OldMODClassifyID);
                iEntity.setMarketClassifyName(subjectentity.MarketClassifyName);
                CourseModuleService.getInstance().updateUserSubjectInfo(iEntity);
                // Subjects whose name contains 英语 route to the English teacher main list. All
                // others go to the app main activity.
                if (!subjectentity.MarketClassifyName.contains("英语")) {
                    aRouter(() -> ARouter.getInstance().build("/app/AppMainActivity"));
                } else {
                    aRouter(() -> ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain"));
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String tag, String message) {
                // On failure the host activity is finished without setting the course default or
                // navigating.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }).doGetUserInfoByUserID(true);

    }



    @Override
    public String getModuleName() {
        return "person";
    }
}
