/*
 * Shows a transparent WebView whose page and title depend on the int extra "COME". A value of 0
 * (also the default) loads the help center, 100 loads the invite-teacher join-class page, and any
 * other value uses the "URL" and "Title" extras.
 */
package com.king.sysclearning.platform.person.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.net.PersonConstant;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 帮助中心
 */
public class PersonExtraHelpActivity extends PlatformBaseBarActivity implements View.OnClickListener {

    /**
     * Replaced in onViewCreated in every branch.
     */
    private String loadUrl = "";
    private int comeType = 0;
    private WebView content;

    @Override
    public int getUserLayoutId() {
        return R.layout.person_activity_personal_help;
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.person_icon_back;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        Intent putData = getIntent();
        // When the extra is missing the value is 0, so the help center opens.
        comeType = putData.getIntExtra("COME", 0);
        content = (WebView) findViewById(R.id.wv_help);
        content.getSettings().setJavaScriptEnabled(true);
        content.setWebChromeClient(new WebChromeClient());
        content.setBackgroundColor(0);    //透明
        // setBackgroundColor gives the view a background drawable, and its alpha (0 to 255) is
        // then set to 0.
        content.getBackground().setAlpha(0);//0~255透明度值

        String h5_ip = PersonModuleService.getInstance().getH5IpAddress();
        String title = "";
        if (comeType == 0) {
            loadUrl = h5_ip + PersonConstant.HELPER_HELPCENTER_HTML;
            title = getResources().getString(R.string.person_str_product_help);
        } else if (comeType == 100) {
            loadUrl = h5_ip + PersonConstant.CLASS_INVITETEACHERADDCLASS_HTML;
            title = "加入班级";
        } else {
            // For example, COME = 5 takes both the URL and the title from the extras, so such
            // callers must supply both.
            loadUrl = putData.getStringExtra("URL");
            title = putData.getStringExtra("Title");
        }
        setTitle(title);
        content.loadUrl(loadUrl);
    }

    @Override
    public void onClick(View v) {
        // Only the back button's id closes the screen; other clicks do nothing.
        if (v.getId() == R.id.ib_personal_center_back) {
            this.finish();
        }
    }

    @Override
    public String getModuleName() {
        return PersonConstant.MODULE_NAME;
    }
}
