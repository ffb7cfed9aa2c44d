/*
 * Sets up a share sheet for class-join invitations on top of ShareAbstractDialog. It supplies the
 * layout, the id of the share grid, the dialog style and a three-column grid. onViewCreated fills
 * in the description text and makes both the root layout and the cancel button close the sheet
 * through dismissShare.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.third.ShareAbstractDialog;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.logic.PersonModuleService;

/**
 * <p>
 * 描述：加入班级分享弹窗
 */
public class PersonGradeStudentJoinClassShareDialog extends ShareAbstractDialog {

    @Override
    public int getUserLayoutId() {
        return R.layout.person_main_activity_invite_student;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.share_recyclerView;
    }

    @Override
    public int getDialogStyleId() {
        // The style is looked up by name at runtime through the module's resource service, not
        // through an R.style constant.
        return PersonModuleService.getInstance().iResource().getStyleId("Person_DialogStyle");
    }

    public PersonGradeStudentJoinClassShareDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public void onViewCreated(ViewGroup rootView) {
        TextView textdesc = (TextView) rootView.findViewById(R.id.textdesc);
        textdesc.setText("加入班级和小伙伴们一起学习");
        // A tap anywhere on the root layout closes the sheet, which acts as an outside tap.
        rootView.findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissShare();
            }
        });
        TextView btn_cance = (TextView) rootView.findViewById(R.id.share_cancel);
        btn_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissShare();
            }
        });
    }

    @Override
    public int getSpanCount() {
        // Share targets are laid out three per row.
        return 3;
    }
}
