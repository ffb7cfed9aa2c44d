/*
 * Shows the student's own class: the teacher's name and avatar, the class name as the title, and a
 * classmate count and list. initView puts the adapter in student mode and then starts the first
 * load. Each load calls doGetStuList(false), and the success callback fills every view, while a
 * failure shows the error view. onResume reloads only when a shared-preference flag is present;
 * the join-class select screen stores that flag after a successful join.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonGradeStudentEntity;
import com.king.sysclearning.platform.person.logic.PersonMethodService;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;

/**
 * 我的班级
 */
public class PersonGradeStudentClassActivity extends PlatformBaseBarActivity implements  View.OnClickListener {

    private TextView tv_join, tv_name;
    private SimpleDraweeView img_photo;
    private ListView my_grid;
    @Onclick
    private PercentRelativeLayout tv_change_class;
    private PersonGradeStudentJoinClassSelectAdapter joinAdp;
    /**
     * Holds the classmates from the latest response. It is replaced on each load and can become
     * null when the server sends no list.
     */
    private ArrayList<PersonGradeStudentEntity.stuInfoBean> info = new ArrayList<>();

    /**
     * 是否有可能修改了班级
     */
    public static final String POSSIABLE_CHANGE_GRADE = "PersonGradeStudentClassActivity_hasPossiableChangeGrade";

    @Override
    public int getUserLayoutId() {
        return R.layout.person_grade_class_info;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.person_icon_back;
    }

    private void initView() {
        setTitle("我的班级");
        // Type 1 makes the adapter read the student list and inflate the row layout with an
        // avatar. Type 0 would expect class beans instead.
        joinAdp = new PersonGradeStudentJoinClassSelectAdapter(this, 1);
        my_grid.setAdapter(joinAdp);
        initData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //可能修改了班级信息
        if (!moduleService().isEmpty(iStorage().sharePreGet(POSSIABLE_CHANGE_GRADE))) {
            showLoading();
            initData(false);
            // Any non-empty stored value counts as the flag. Removing it here means later resumes
            // do not fetch again until another join stores it anew.
            iStorage().sharePreRemo(POSSIABLE_CHANGE_GRADE);
        }
    }

    //获取接口数据
    private void initData(boolean isAll) {
        new PersonActionDo()
                .setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier recevier, String action, String json) {
                        // The content view is shown first, so an empty or unparsable body leaves
                        // the previous rows and labels in place.
                        showContentView();
                        if (!moduleService().isEmpty(json)) {
                            PersonGradeStudentEntity bean = (PersonGradeStudentEntity) recevier.fromType(json);
                            if (bean != null) {
                                String userName = "";
                                // Picks the first non-empty of true name, nickname and account
                                // name. If all three are empty, userName stays "".
                                if (!moduleService().isEmpty(bean.getTeaTrueName())) {
                                    userName = bean.getTeaTrueName();
                                } else if (!moduleService().isEmpty(bean.getTeaNickName())) {
                                    userName = bean.getTeaNickName();
                                } else if (!moduleService().isEmpty(bean.getTeaName())) {
                                    userName = bean.getTeaName();
                                }

                                // A name already ending in 老师 is shown as it is, and any other
                                // name gets 老师 appended. An empty name therefore shows just "老师".
                                if (userName.endsWith("老师")) {
                                    tv_name.setText(userName);
                                } else {
                                    tv_name.setText(String.format("%s老师", userName));
                                }

                                String img = bean.getTeaHeadImage();
                                if (!TextUtils.isEmpty(img)){
                                    // String.replace swaps every "https" in the URL, not only the
                                    // scheme. img can still be null or empty when it reaches
                                    // setUserImage.
                                    img = img.replace("https","http");
                                }
                                PersonMethodService.setUserImage(rootActivity, img, img_photo);
                                setTitle(bean.getClassName());
                                info = bean.getStuList();
                                int num;
                                // A null or empty list clears the adapter's previous rows, and
                                // the count drops to 0.
                                if (info != null && info.size() > 0) {
                                    joinAdp.setStuDate(info);
                                    num = info.size();
                                }else {
                                    joinAdp.setStuDate(new ArrayList<PersonGradeStudentEntity.stuInfoBean>());
                                    num = 0;
                                }
                                // For example, three classmates show as "同学 ( 3 ) 人".
                                tv_join.setText(String.format("同学 ( %d ) 人", num));
                            }
                        }
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String action, String json) {
                        showError();
                    }
                }).doGetStuList(isAll);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull-to-refresh shows loading and repeats the same non-full fetch as the first load.
        showLoading();

        //暂不获取全部
        initData(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_class:
                break;
        }

    }

    @Override
    public String getModuleName() {
        return "person";
    }
}
