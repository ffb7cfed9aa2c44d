/*
 * Hosts three tabs (published, unpublished and drafts), each a `FunnydubOwnDubSubFragment` created
 * with its page index, in a pager. The intent chooses the starting page and a resource path that
 * is handed back through `getResourcePath`. The edit button puts the current fragment into delete
 * mode and locks both paging and tab clicks, so deletion stays on that page. The delete button
 * asks the same fragment to delete, and `displayAfterDelete` and a second edit tap both undo the
 * lock.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubFragmentAdapter;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubViewPager;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.kinsun.core.holder.Onclick;

import java.util.ArrayList;
import java.util.List;

/*
* 个人中心activity
* */
public class FunnydubOwnDubActivity extends FunctionBaseBarNoActivity implements View.OnClickListener, FunnydubOwnDubView {
    /**
     * These three views are the ones `onClick` tells apart by identity.
     */
    @Onclick
    private ImageButton ib_back;
    @Onclick
    private TextView tv_edit;
    @Onclick
    private PercentRelativeLayout prl_delete;

    private TabLayout tl_dub_title;
    private TextView tv_title;
    private TextView tv_delete_num;
    private List<TabLayout.Tab> tabs = new ArrayList<>();
    /**
     * The tab count and the fragment count both come from this array, and each index is the page
     * number that `currentPage` uses.
     */
    private String[] items = {"已发布", "未发布", "草稿箱"};
    private FunnydubViewPager vp_content;
    private FunnydubFragmentAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private int currentPage = 0;//0,已发布，1，未发布，2，草稿箱

    private String sourcePath;

    @Override
    public int getUserLayoutId() {
        return R.layout.funnydub_owndub_activity;
    }

    @Override
    public String getModuleName() {
        return "funnydub";
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        // `getArg` runs before `initView` because `initView` reads `currentPage` to choose the
        // first page.
        getArg();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void getArg() {
        Intent intent = getIntent();
        // Falls back to page 0, the published tab, when the extra is absent.
        currentPage = intent.getIntExtra("CurrentPage", 0);
        sourcePath = intent.getStringExtra("SourcePath");
    }

    private void initView() {
        tl_dub_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        prl_delete.setVisibility(View.GONE);
        for (int i = 0; i < items.length; i++) {
            fragments.add(FunnydubOwnDubSubFragment.newInstance(i));
        }
        adapter = new FunnydubFragmentAdapter(getSupportFragmentManager(), fragments);
        vp_content.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page's fragment attached rather than
        // destroyed, so the casts in `onClick` act on fragments still in use.
        vp_content.setOffscreenPageLimit(3);
        // Tabs are built from the adapter's pages, and the loop below then sets their titles from
        // `items`, so that array's order must match the fragment order.
        tl_dub_title.setupWithViewPager(vp_content, false);
        for (int i = 0; i < tl_dub_title.getTabCount(); i++) {
            tabs.add(tl_dub_title.getTabAt(i));
            tl_dub_title.getTabAt(i).setText(items[i]);
        }
        vp_content.setCurrentItem(currentPage);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ib_back.performClick();
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {
            finish();
        } else if (v == tv_edit) {
            int index = vp_content.getCurrentItem();
            // A page with no data cannot enter edit mode, so the tap does nothing.
            if (!((FunnydubOwnDubSubFragment) fragments.get(index)).hasDatas())
                return;
            // The selected state of the edit button records whether edit mode is on; a tap turns
            // it on and a second tap undoes every step.
            if (!v.isSelected()) {
                ((FunnydubOwnDubSubFragment) fragments.get(index)).showDeleteState(true);
                v.setSelected(true);
                tv_edit.setText("取消");
                prl_delete.setVisibility(View.VISIBLE);
                // Paging and tabs are locked together so that the user cannot leave the page whose
                // fragment is in delete mode.
                vp_content.setNoScroll(true);
                setTabLayoutClickable(false);
            } else {
                ((FunnydubOwnDubSubFragment) fragments.get(index)).showDeleteState(false);
                v.setSelected(false);
                tv_edit.setText("编辑");
                prl_delete.setVisibility(View.GONE);
                vp_content.setNoScroll(false);
                setTabLayoutClickable(true);
            }
        } else if (v == prl_delete) {
            int index = vp_content.getCurrentItem();
            ((FunnydubOwnDubSubFragment) fragments.get(index)).deleteItems();
        }
    }

    @Override
    public String getResourcePath() {
        return sourcePath;
    }

    @Override
    public void setDeleteNum(int num, int total) {
        // Shows selected over total, for example "2/5".
        if (tv_delete_num != null) {
            tv_delete_num.setText(String.format("%d/%d", num, total));
        }
    }

    @Override
    public void displayAfterDelete() {
        int index = vp_content.getCurrentItem();
        ((FunnydubOwnDubSubFragment) fragments.get(index)).showDeleteState(false);
        tv_edit.setSelected(false);
        tv_edit.setText("编辑");
        prl_delete.setVisibility(View.GONE);
        vp_content.setNoScroll(false);
        setTabLayoutClickable(true);
    }

    private void setTabLayoutClickable(boolean badSelect) {
        // Treats the first child of the `TabLayout` as a `LinearLayout` holding one view per tab,
        // and passing true makes the tabs clickable again.
        LinearLayout tabStrip = (LinearLayout) tl_dub_title.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);

            if (tabView != null) {
                tabView.setClickable(badSelect);
            }

        }
    }
}
