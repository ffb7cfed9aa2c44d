/*
 * Invite-student share dialog built on ShareAbstractDialog. Its overrides supply the layout, the
 * recycler view id, the dialog style and a span count of 3, and onViewCreated makes both
 * dialog_layout and the cancel button close the dialog through dismissShare.
 */
package com.king.sysclearning.platform.person;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.third.ShareAbstractDialog;
import cn.sharesdk.onekeyshare.third.method.ShareMethodService;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.cylafen.kinsun.core.CylafenCoreShare;

import java.util.List;

public class PersonMainShareStudentDialog extends ShareAbstractDialog {

    /**
     * Hands the building of share entries to ShareMethodService; being static, it can be called
     * without a dialog instance.
     */
    public static List<CylafenCoreShare> getListShareEntity(Context context) {
        return ShareMethodService.initListShareEntity(context);
    }

    public PersonMainShareStudentDialog(Context context) {
        super(context);
    }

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
        // The style id is looked up by the name "Person_DialogStyle" through the module's resource
        // service instead of a compiled style constant.
        return PersonModuleService.getInstance().iResource()
                .getStyleId("Person_DialogStyle");
    }

    @Override
    public int getSpanCount() {
        return 3;
    }


    @Override
    public void onViewCreated(ViewGroup v) {

        // A tap on dialog_layout closes the share dialog, just as the cancel button below does.
        v.findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShare();
            }
        });

        TextView tv_share_cancel = (TextView) v.findViewById(R.id.share_cancel);
        tv_share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShare();
            }
        });
    }
}
