/*
 * Routed entry point for the workbook module. It checks the injected string parameters, stores the
 * module id as a global parameter, turns the chapter indices into ints and opens
 * XyworkbookMainActivity with them, then finishes itself. The fields are expected to be filled by
 * the generated ARouter injector before onViewCreated runs.
 */
package com.zalrino.english.youxue.xyworkbook;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zalrino.english.youxue.support.YouxueBaseTransparentActivity;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

@Route(path = "/xyworkbook/XyworkbookEnterActivity")
public class XyworkbookEnterActivity extends YouxueBaseTransparentActivity {

    @Autowired
    String FirstIitle;

    @Autowired
    String SecondIitle;

    @Autowired
    String ResPath;

    @Autowired
    String ModuleID;

    @Autowired
    String PchSecretKeyDesc;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

        // Only FirstIitle is required; any other missing value goes forward as null.
        if (FirstIitle == null) {
            ToastUtil.ToastString(rootActivity, "没有足够参数");
            finish();
            return;
        }
        iStorage().setGlobalParam("xyworkbookModuleId", ModuleID);

        try {
            Intent intent = new Intent();
            intent.setClass(rootActivity, XyworkbookMainActivity.class);
            Bundle bundle = new Bundle();
            // A FirstIitle or SecondIitle that is not numeric throws NumberFormatException. It is
            // caught below, so nothing is started and this activity is not finished.
            bundle.putInt("FirstIitle", Integer.valueOf(FirstIitle));
            // SecondIitle is optional; when it is empty, no SecondIitle key is put in the bundle.
            if (!moduleService().isEmpty(SecondIitle)) {
                bundle.putInt("SecondIitle", Integer.valueOf(SecondIitle));
            }
            bundle.putString("ResPath", ResPath);
            bundle.putString("PchSecretKeyDesc", PchSecretKeyDesc);
            intent.putExtras(bundle);
            rootActivity.startActivity(intent);
            rootActivity.finish();
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public String getModuleName() {
        return "xyworkbook";
    }

}
