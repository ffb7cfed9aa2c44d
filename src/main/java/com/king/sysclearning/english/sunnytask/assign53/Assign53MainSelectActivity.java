/*
 * Lets the user choose among the module's books. It loads the book and catalog list from the
 * server once, shows three book names on radio buttons, and pages between per-book fragments in a
 * ViewPager. The request reports to myHandler, and handleMessage passes the JSON reply to setData.
 * Two listeners keep the radio buttons and the pager in step, and a catalog name saved in shared
 * preferences picks the starting page. Leaving through the back icon or the back key clears that
 * saved name.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.english.sunnytask.assign53.entity.Assign53BookInfo;
import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.zalrino.sunnytask.utils.NetPostUtils;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Assign53MainSelectActivity extends Assign53TaskBaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private RadioGroup rg_nav_content;
    private RadioButton rb_tt;
    private RadioButton rb_ky;
    private RadioButton rb_cp;
    private ViewPager mViewPager;
    private ArrayList<Assign53BookInfo> mBookInfos;
    private Assign53MainSelectPagerAdapter mAdapter;
    private String mBookId;
    private String mUserId;

    @Override
    public void handleMessage(Message msg) {
        // For this code msg.obj carries the JSON reply that setData parses.
        if (msg.what == 1048577) {
            setData(msg.obj.toString());
        } else if (msg.what == 1048579) {
            MaterialDialog.showOneLineTipDialog("网络连接失败", 1000L);
        } else if (msg.what == 1048615) {
            // Asks for the list again. loadData returns early once books are loaded.
            loadData();
        } else {
            // Any other code shows msg.obj as a long toast, so obj must be non-null.
            ToastUtil.ToastStringLong(getApplicationContext(), msg.obj.toString());
        }
    }

    private void setData(String data) {
        // Parses a JSON array of books. Indexes 0, 1 and 2 are read directly, so the reply must
        // hold at least three books. rb_tt shows book 0, rb_cp book 1 and rb_ky book 2, matching
        // the pager order.
        mBookInfos = new Gson().fromJson(data, new TypeToken<List<Assign53BookInfo>>() {
        }.getType());
        rb_tt.setText(mBookInfos.get(0).getBookName());
        rb_cp.setText(mBookInfos.get(1).getBookName());
        rb_ky.setText(mBookInfos.get(2).getBookName());
        mAdapter = new Assign53MainSelectPagerAdapter(getSupportFragmentManager(), mBookInfos);
        mViewPager.setAdapter(mAdapter);

        // With a saved catalog name, the page whose book name equals it is selected. Index 0 needs
        // no selection because the pager already starts there. For example, a saved name equal to
        // book 2's name selects page 2.
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getCatalogModelName())) {
            String bookName = SharedPreferencesUtil.getCatalogModelName();
            for (int i = 0; i < mBookInfos.size(); i++) {
                if (i == 0) {

                } else {
                    if (bookName.equals(mBookInfos.get(i).getBookName())) {
                        mViewPager.setCurrentItem(i);
                    }
                }
            }
        }
    }

    @Override
    protected void initVariables(){
        // These ids become the OtherBookID and UserID parameters of the request in loadData.
        mBookId=Assign53ModuleService.getInstance().iDigitalBooks().getBookID();
        mUserId=Assign53ModuleService.getInstance().iUser().getUserID();
    }

    public int getColorThemeId() {
        return R.color.assign53_color_theme1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_execise);
        CylafenCoreStatusBarUtil.setColor(this, getColorThemeId());
        iv_back= (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        rg_nav_content= (RadioGroup) findViewById(R.id.rb_ex);
        rb_tt= (RadioButton) findViewById(R.id.rb_tt);
        rb_ky= (RadioButton) findViewById(R.id.rb_ky);
        rb_cp= (RadioButton) findViewById(R.id.rb_cp);
        mViewPager= (ViewPager) findViewById(R.id.viewpager);
        // Runs after every view is looked up, because both listeners use them.
        setListener();
    }

    private void setListener() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // 当该方法被调用的时候就根据position的位置
                // 来设定到底点中哪一个RadioButton，这样就保证了RadioButton和ViewPager的联动的问题了
                if (rg_nav_content != null && rg_nav_content.getChildCount() > position) {
                    // Clicking the radio child at the same index checks it, which fires the
                    // checked-change listener below. This relies on the group's child order
                    // matching the page order.
                    rg_nav_content.getChildAt(position).performClick();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button to its page: tt to 0, cp to 1, ky to 2.
                if (checkedId == R.id.rb_tt) {
                    mViewPager.setCurrentItem(0);
                }
                if (checkedId == R.id.rb_cp) {
                    mViewPager.setCurrentItem(1);
                }
                if (checkedId == R.id.rb_ky) {
                    mViewPager.setCurrentItem(2);
                }
            }
        });

    }
    @Override
    protected void loadData() {
        // Once books are loaded, later calls do nothing, so no second request is sent.
        if(mBookInfos!=null)return;
        HashMap<Object,Object> params=new HashMap<Object, Object>();
        params.put("OtherBookID",mBookId);
        params.put("UserID",mUserId);
        String url=Assign53ModuleService.getInstance().iResource().getModuleIpAddress()+"/NewAPI/Question/GetBookAndCatalogList";
        // The result is delivered to myHandler and handled in handleMessage.
        NetPostUtils post=new NetPostUtils(Assign53MainSelectActivity.this,url,params,myHandler);
        post.execute();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
            // Clears the saved catalog name so the next visit starts on the first page.
            SharedPreferencesUtil.saveCatalogModelName("");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key first closes the voice fragment tagged walkVoiceFrament, if present, with a
        // slide-down animation. commitAllowingStateLoss lets the removal go ahead even after the
        // state has been saved. Only when no such fragment exists does the screen finish and clear
        // the saved name.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            FragmentManager fmMgr = getSupportFragmentManager();
            Assign53CatalogVoiceFrament catalogVoiceFrament = (Assign53CatalogVoiceFrament) fmMgr.findFragmentByTag("walkVoiceFrament");
            if (catalogVoiceFrament != null) {
                FragmentTransaction transaction = fmMgr
                        .beginTransaction();
                transaction
                        .setCustomAnimations(
                                R.anim.assignment_down_in,
                                R.anim.assignment_down_out);
                transaction.remove(catalogVoiceFrament).commitAllowingStateLoss();
                return true;
            }
            finish();
            SharedPreferencesUtil.saveCatalogModelName("");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
