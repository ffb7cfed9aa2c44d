/*
 * Supplies the subject-selection screen's toolbar. Its layout is inflated from getLayoutResource,
 * init injects the title view from it, and setTitle then writes the title text.
 */
package com.king.sysclearning.platform.course;

import android.view.ViewGroup;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreBarActivity;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

/**
 * 描述：这是学科选择中的toolbar的设置
 */
public class CourseSubjectToolbarImpl implements CylafenCoreUiToolbarSupport {

    CylafenCoreBarActivity activity;

    public CourseSubjectToolbarImpl(CylafenCoreBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.course_subject_toolbar;
    }

    @Override
    public void init(ViewGroup toolbar) {
        // Must run before setTitle, which writes into the injected toolTitle.
        activity.iThirdParty().injectView(this, toolbar, R.id.class);
    }

    @Override
    public void setTitle(CharSequence title) {
        // String concatenation turns a null title into the text "null".
        HelperUtil.initSetText(toolTitle, "" + title);
    }


    TextView toolTitle;
}
