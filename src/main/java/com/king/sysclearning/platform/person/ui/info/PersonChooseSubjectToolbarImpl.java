/*
 * Supplies the subject picker's toolbar layout, binds its views from the inflated group, and
 * writes titles into the toolbar's text view.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

/*
 * 文件作用： 选择科目的toolbar
 * */
public class PersonChooseSubjectToolbarImpl implements CylafenCoreUiToolbarSupport{

    /**
     * 需要持有的activity对象
     */
    private PersonChooseSubjectActivity activity;

    private Toolbar tool_bar; //toolbar
    private TextView toolTitle; //toolbar的title

    public PersonChooseSubjectToolbarImpl(PersonChooseSubjectActivity activity) {
        this.activity = activity;
    }

    public int getLayoutResource() {
        return R.layout.person_choose_subject_activity_toolbar;
    }

    public void init(ViewGroup toolbar) {
        // injectView fills this object's view fields from views inside the given group, looked up
        // through R.id. setTitle relies on toolTitle having been bound here first.
        activity.iThirdParty().injectView(this, toolbar, R.id.class);
    }

    public void setTitle(CharSequence title) {
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // passing null on.
        HelperUtil.initSetText(toolTitle, "" + title);
    }

}
