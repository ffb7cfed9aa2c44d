/*
 * Shows the teacher's class list, with buttons to create a class or invite students. The presenter
 * loads the data and fills the list. This activity switches the empty-state views, opens detail,
 * creation and invite screens, and shows toasts for the presenter. onViewCreated creates the
 * presenter and its adapter. onResume queries the list again every time the screen is shown, so
 * the list is refreshed on return from the creation screen.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.util.Statistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class PersonGradeListActivity extends PlatformBaseBarActivity implements View.OnClickListener {

    private ListView person_gradelist_listview;
    @Onclick
    private Button person_gradelist_invite_student;
    @Onclick
    private Button person_gradelist_createclass;
    PersonGradeListPresenter presenter;
    private PercentRelativeLayout person_gradelist_layout_noclass;
    /**
     * The toolbar's right button. onClick treats it like the create-class button.
     */
    View btnright;

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("person_color_49A4FF");
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("person_icon_left_back");
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.initDataQueryClassList();
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("person_text_color_white");
    }

    @Override
    public String getModuleName() {
        return "person";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.person_activity_gradelist;
    }

    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner definer) {
        return new PersonGradeListToolbarImpl(this);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("班级列表");
        // The loading state stays until the presenter's query succeeds and calls showContentView,
        // or fails and calls showError.
        showLoading();
        presenter = new PersonGradeListPresenter(this, person_gradelist_listview, person_gradelist_invite_student, person_gradelist_createclass, person_gradelist_layout_noclass);
        presenter.initData();
        btnright=toolBar.findViewById(R.id.toolBtnRight);

    }

    @Override
    public void onClick(View v) {
        if (v == person_gradelist_invite_student) {//邀请学生
            startActivity(new Intent(this, PersonInviteStudentActivity.class));
        } else if (v == person_gradelist_createclass||v==btnright) {//创建班级
            Statistics.onEvent(rootActivity,"tch_class_createClass");
            startActivity(new Intent(this, PersonGradeCreateActivity.class).putExtra("isFromGradeList", true));
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of calling the default back handling.
        finish();
    }

    public void showToast(String msg) {
        ToastUtil.ToastString(rootActivity, msg);
    }

    /**
     * The invite button is hidden in both branches. Only the empty-state layout and the list swap
     * visibility.
     */
    public void showCreateClass(boolean isNoClass) {
        if (isNoClass) {
            person_gradelist_layout_noclass.setVisibility(View.VISIBLE);
            person_gradelist_invite_student.setVisibility(View.GONE);
            person_gradelist_listview.setVisibility(View.GONE);
        } else {
            person_gradelist_layout_noclass.setVisibility(View.GONE);
            person_gradelist_invite_student.setVisibility(View.GONE);
            person_gradelist_listview.setVisibility(View.VISIBLE);

        }
    }

    public void openClassDetail(String classId, int studentNum) {
        Intent intent = new Intent(this, PersonGradeClassDetailActivity.class);
        intent.putExtra("SelectClassId", classId);
        // The student count is sent as a String extra, not an int.
        intent.putExtra("StudentNum",""+ studentNum);
        startActivity(intent);
    }
}
