/*
 * Presenter for PersonInfoFragment. It reads the cached user, returns early when the user id is
 * empty, replaces an empty true name with a "not yet filled in" text, reveals the course row for
 * teachers, and passes the fields to showView.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.text.TextUtils;

import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonModuleService;

public class PersonInfoFragmentImpl implements PersonInfoContract.Presenter {
    private PersonInfoFragment contractView;
    public PersonInfoFragmentImpl(PersonInfoFragment contractView) {
        this.contractView=contractView;
    }

    @Override
    public void getInfo() {

        PersonUserEntity user = PersonModuleService.getInstance().iUser();
        if(PersonModuleService.getInstance().moduleService().isEmpty(user.getUserID())){
            return;
        }
        user.getUserID();
        String userImage = user.getUserImage();
        String nickName = user.getTrueName();
        String phone = user.getTelePhone();
        String school = user.getSchoolName();
        String subject = user.getSubjectName();
        // Only the Teacher role reveals the course row; other roles leave it as the layout
        // defines.
        boolean curRole= user.getCurrentUserRole() == PersonUserEntity.UserRole.Teacher;
        nickName = TextUtils.isEmpty(nickName)?"暂未填写":nickName;
        if(curRole){
            contractView.showTeacher();
        }
        if (contractView==null) return;
        contractView.showView(userImage,nickName,phone,school,subject);
    }

}
