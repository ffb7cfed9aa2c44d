/*
 * Lets the student pick one of a teacher's classes and join it. The teacher entity arrives in the
 * "Bean" intent extra. initData must run before initView, because initView hands the class list
 * read by initData to the adapter in class mode. Tapping a class opens a dialog whose callback
 * returns a real name, and addClass then calls doStudentAddClass. On success it sets both screens'
 * change flags, updates the cached user's class and school, and finishes.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonGradeTeacherEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonMethodService;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class PersonGradeStudentJoinClassSelectActivity extends PlatformBaseBarActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

    private TextView tv_name;
    private SimpleDraweeView img_photo;
    private GridView my_grid;
    /**
     * Stays null when the extra is missing or has no ClassList, and the grid then stays empty.
     */
    private List<PersonGradeTeacherEntity.ClassListBean> infos;
    private PersonGradeTeacherEntity infoBean;
    private PersonGradeTeacherEntity.UserBean teach;
    private PersonGradeStudentJoinClassSelectAdapter joinAdp;


    @Override
    public int getUserLayoutId() {
        return R.layout.person_grade_activity_join_classed;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("选择班级");
        showContentView();
        initData();
        initView();
    }

    private void initData() {
        // If the extra is missing, nothing is filled in, and the screen shows neither name nor
        // classes.
        infoBean = (PersonGradeTeacherEntity) getIntent().getSerializableExtra("Bean");
        if (infoBean != null) {
            teach = infoBean.User;
            infos = infoBean.ClassList;
            if (teach != null) {
                String userName = "";
                // Same fallback as the class screen: true name, then nickname, then account name,
                // otherwise "".
                if (!moduleService().isEmpty(teach.TrueName)) {
                    userName = teach.TrueName;
                } else if (!moduleService().isEmpty(teach.NickName)) {
                    userName = teach.NickName.toString();
                } else if (!moduleService().isEmpty(teach.UserName)) {
                    userName = teach.UserName;
                }
                tv_name.setText(userName);
                PersonMethodService.setUserImage(rootActivity, teach.HeadImage, img_photo);
            }
        }
    }

    private void initView() {

        // Type 0 makes the adapter read ClassListBean items, which matches the cast in
        // onItemClick.
        joinAdp = new PersonGradeStudentJoinClassSelectAdapter(this, 0);
        my_grid.setAdapter(joinAdp);
        my_grid.setOnItemClickListener(this);
        if (infos != null) {
            joinAdp.setDate(infos);
        }
    }

    @Override
    public void onClick(View v) {
    }
    @Override
    public void onItemClick(AdapterView<?> adp, View view, int position, long id) {
        // In type 0 the adapter's getItem returns ClassListBean entries, so this cast holds for
        // the grid set up in initView.
        PersonGradeTeacherEntity.ClassListBean bean = (PersonGradeTeacherEntity.ClassListBean) adp.getAdapter().getItem(position);
        if (bean != null) {
            // The lambda captures the tapped bean and passes the name typed in the dialog on to
            // addClass.
            PersonGradeStudentJoinClassSelectDialog dialog = new PersonGradeStudentJoinClassSelectDialog(trueName -> addClass(bean, trueName));
            dialog.showDialog(rootActivity, bean.ClassName);
        }
    }

    @Override
    public PersonUserEntity iUser() {
        return (PersonUserEntity) super.iUser();
    }

    //学生添加班级
    private void addClass(PersonGradeTeacherEntity.ClassListBean bean, final String trueName) {
        String classId = bean.Id;
        final String classname = bean.ClassName;
        final String schoolId = bean.SchoolId + "";
        new PersonActionDo()
                .setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier recevier, String action, String json) {
                        // Sets both flags. The class info screen then reloads on resume, and the
                        // join screen closes itself on resume.
                        iStorage().sharePreSave(PersonGradeStudentClassActivity.POSSIABLE_CHANGE_GRADE, "true");
                        iStorage().sharePreSave(PersonGradeStudentJoinClassActivity.POSSIABLE_CHANGE_GRADE, "true");
                        // A null or empty name from the dialog leaves the stored true name
                        // unchanged.
                        if (trueName != null && !"".equals(trueName)) {
                            iUser().setTrueName(trueName);
                        }

                        iUser().setClassCode(classId);
                        iUser().setClassName(classname);
                        iUser().setSchoolID(schoolId);

                        // Finishing returns to the join screen, whose onResume sees its flag and
                        // closes too.
                        finish();
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String action, String json) {
                        // json + "" shows "null" rather than failing when the failure body is
                        // null.
                        ToastUtil.ToastString(rootActivity, json + "");
                    }
                }).doStudentAddClass(classId, trueName);
    }

    @Override
    public String getModuleName() {
        return "person";
    }
}
