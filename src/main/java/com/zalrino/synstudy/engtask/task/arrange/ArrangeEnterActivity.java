/*
 * Routed entry point for arranging homework. It first clears the saved grade selection and the
 * temp homework file, then uses the injected type to launch either the content-selection screen
 * (0) or the holiday content screen (1), and finishes itself in every case. With any other type
 * nothing is launched.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.content.ArrangeSelectContentActivity;
import com.zalrino.synstudy.engtask.task.arrange.holiday.ArrangeHolidayContentActivity;
import com.zalrino.synstudy.engtask.task.support.TaskBaseTransparentActivity;

import java.io.File;

@Route(path = "/arrange/ArrangeEnterActivity")
public class ArrangeEnterActivity extends TaskBaseTransparentActivity {

    @Autowired
    int type;

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_enter_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Clears the same preference key and temp file that ArrangeConfirmContentFragment later
        // reads, so a new arrangement starts without the previous selections.
        clearGradeInfosInLocal();
        clearHomeworkInfosInLocal();
        if (type == 0) {
            startActivity(new Intent(rootActivity, ArrangeSelectContentActivity.class));
        } else if (type == 1) {
            startActivity(new Intent(rootActivity, ArrangeHolidayContentActivity.class));
        }
        // Runs after startActivity, so the launched screen replaces this transparent one.
        finish();
    }

    private void clearGradeInfosInLocal() {
        try {
            iStorage().sharePreRemo("gradeInfosFile.txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearHomeworkInfosInLocal() {
        try {
            iStorage().deleteFileOrDir(new File(iStorage().getTempDir() + File.separator + "homeworkInfosFile.txt"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }
}
