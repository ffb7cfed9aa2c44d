/*
 * Hosts the mainlist screen: its layout is mainlist_main_activity, and prl_content is given as the
 * fragment content id. On each resume renderUI either loads the current book and shows the module
 * list fragment, or clears the stored catalogue position when the app's current book differs from
 * the one cached in bookId. bookId and bookName live as long as the activity, so each later resume
 * compares against the book seen last.
 */
package com.king.sysclearning.platform.mainlist;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.ui.MainlistCatalogueListFragment;
import com.king.sysclearning.platform.mainlist.ui.MainlistMainView;
import com.king.sysclearning.platform.mainlist.ui.MainlistModuleListFragment;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class MainlistMainActivity extends FunctionBaseBarNoFragmentActivity implements View.OnClickListener, MainlistMainView {
    private MainlistCatalogueListFragment catalogueListFragment;
    private MainlistModuleListFragment moduleListFragment;
    private List<MainlistCatalogueMODInfor> mCatalogueMODInfors = new ArrayList<>();
    public String bookId;
    public String bookName;
    /**
     * Marked for ARouter field injection.
     */
    @Autowired
    String subjectID;

    @Override
    public int getFragmentContentId() {
        return R.id.prl_content;
    }


    @Override
    public String getModuleName() {
        return "mainlist";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.mainlist_main_activity;
    }

    @Override
    public void initFragment() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        renderUI();
    }

    private void renderUI() {
        // An empty bookId means no book has been read yet. The work is posted to the main looper,
        // so it runs after onResume returns. If iDigitalBooks() is null the ID stays empty and the
        // next resume takes this branch again; the module list fragment is created once and
        // reused.
        if (TextUtils.isEmpty(bookId)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showContentView();
                    if (iDigitalBooks() != null) {
                        bookId = iDigitalBooks().getBookID();
                        bookName = iDigitalBooks().getDigitalBookName();
                    }
                    if (moduleListFragment == null) {
                        moduleListFragment = new MainlistModuleListFragment();
                    }
                    switchFragment(moduleListFragment);
                }
            });
        } else if (iDigitalBooks() != null && !bookId.equals(iDigitalBooks().getBookID())) {
            // 教材已切换，清除保存的目录位置
            iStorage().sharePreRemo("CurrBookID");
            iStorage().sharePreRemo("CurrStairID");
            iStorage().sharePreRemo("currStairIndex");
            iStorage().sharePreRemo("CurrStairTitle");
            iStorage().sharePreRemo("CurrSecondaryID");
            iStorage().sharePreRemo("currSecondaryIndex");
            iStorage().sharePreRemo("CurrSecondaryTitle");
            // Only stored keys change in this branch; the fragment already shown stays, and the
            // new ID becomes the baseline for the next comparison.
            bookId = iDigitalBooks().getBookID();
            bookName = iDigitalBooks().getDigitalBookName();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }
}
