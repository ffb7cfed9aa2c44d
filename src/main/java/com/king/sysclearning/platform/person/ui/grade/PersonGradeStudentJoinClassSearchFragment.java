/*
 * Lets the student enter a class invite code and look up the teacher who owns it. On confirm,
 * blank input is rejected with a toast; any other input is sent to doGetUserInfo. A non-empty
 * response is parsed into a PersonGradeTeacherEntity and passed, together with the code, to
 * PersonGradeStudentJoinClassSelectActivity. An empty response reveals the tips view, and a failed
 * request toasts the server text.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonGradeTeacherEntity;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.king.sysclearning.platform.support.PlatformBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class PersonGradeStudentJoinClassSearchFragment extends PlatformBaseFragment implements View.OnClickListener {

    private EditText et_search_class_input;
    /**
     * Package-private and not annotated. It stays hidden until a lookup returns an empty body.
     */
    TextView tv_search_class_tips;
    @Onclick
    private Button btn_search_class_confirm;

    @Override
    public int getUserLayoutId() {
        return R.layout.person_grade_fragment_search_class;
    }

    @Override
    public void onViewCreated(View view) {
        // INVISIBLE rather than GONE keeps the tip's space in the layout, so showing it later does
        // not shift the other views.
        tv_search_class_tips.setVisibility(View.INVISIBLE);
        showContentView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v == btn_search_class_confirm) {
            // Only the trimmed text is checked, so input made only of spaces is rejected. Accepted
            // input is sent untrimmed on the next line, so " 123 " keeps its spaces.
            if (et_search_class_input.getText() == null || et_search_class_input.getText().toString().trim().equals("")) {
                ToastUtil.ToastString(rootActivity, "邀请码不能为空");
                return;
            }
            doGetBanJiQuanUserInfo(et_search_class_input.getText().toString());
        }
    }

    private void doGetBanJiQuanUserInfo(String userCode) {
        new PersonActionDo()
                .setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier recevier, String action, String json){

                        if (!moduleService().isEmpty(json)) {
                            tv_search_class_tips.setVisibility(View.INVISIBLE);
                            // The field is cleared before the select screen opens, so returning
                            // here shows an empty input.
                            et_search_class_input.setText("");
                            PersonGradeTeacherEntity bean = (PersonGradeTeacherEntity) recevier.fromType(json);
                            if (bean != null) {
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(rootActivity, PersonGradeStudentJoinClassSelectActivity.class);
                                // The select activity reads the entity back from the "Bean" key in
                                // its initData.
                                bundle.putSerializable("Bean", bean);
                                bundle.putString("id", userCode);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else {
                            tv_search_class_tips.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String action, String json) {
                        // json + "" shows "null" rather than failing when the failure body is
                        // null.
                        ToastUtil.ToastString(rootActivity, json + "");
                    }
                }).doGetUserInfo(userCode);
    }

    @Override
    public String getModuleName() {
        return "person";
    }
}
