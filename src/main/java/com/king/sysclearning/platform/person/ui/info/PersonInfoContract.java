/*
 * The presenter's getInfo loads the profile and passes its five texts to View.showView;
 * getPresenter links the pair.
 */
package com.king.sysclearning.platform.person.ui.info;

/**
 * 个人资料页：显示头像、姓名、电话、学校、科目
 */
public interface PersonInfoContract {

    interface View {
        void showView(String img_uri, String nickName, String phone, String shcool, String course);

        void showTeacher();

        Presenter getPresenter();
    }

    interface Presenter {
        void getInfo();
    }
}
