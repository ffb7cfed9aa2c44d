/*
 * Hosts three tabs of the user's own dubs, one sub-fragment per title in items, with the tab to
 * open read from the "CurrentPage" extra. The edit toggle puts the current page into delete mode,
 * shows the delete bar, and locks both swiping and tab taps so selection stays on one page. The
 * delete bar asks that page to delete its selected items. The page then calls setDeleteNum while
 * selecting and displayAfterDelete when done, which restores normal mode.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.box;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseBarNoActivity;
import com.zalrino.english.youxue.xyfunnydub.XyFunnydubMainActivity;
import com.zalrino.english.youxue.xyfunnydub.ui.XyFunnydubFragmentAdapter;
import com.zalrino.english.youxue.xyfunnydub.ui.XyFunnydubViewPager;
import com.cylafen.kinsun.core.holder.Onclick;

import java.util.ArrayList;
import java.util.List;

public class XyFunnydubOwnDubActivity extends YouxueBaseBarNoActivity implements View.OnClickListener, XyFunnydubOwnDubView {

    private TabLayout tl_dub_title;
    @Onclick
    private ImageButton ib_back;

    private XyFunnydubViewPager vp_content;

    @Onclick
    private TextView tv_edit;
    @Onclick
    private PercentRelativeLayout prl_delete;
    private TextView tv_delete_num;
    private TextView tv_title;

    private String sourcePath;

    private List<TabLayout.Tab> tabs = new ArrayList<>();
    /**
     * The titles fix the number of pages: the fragment at index i gets this title.
     */
    private String[] items = {"已发布", "未发布" , "草稿箱"};

    private List<Fragment> fragments = new ArrayList<>();
    private XyFunnydubFragmentAdapter adapter;

    private int currentPage = 0;

    @Override
    public int getUserLayoutId() {
        return R.layout.xyfunnydub_owndub_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        initData();
        initView();
    }

    private void initData(){
        Intent intent = getIntent();
        currentPage= intent.getIntExtra("CurrentPage", 0);
        sourcePath = intent.getStringExtra("SourcePath");
    }

    private void initView(){
        // The delete bar shows only while in edit mode.
        prl_delete.setVisibility(View.GONE);
        for (int i = 0; i < items.length; i++){
            fragments.add(XyFunnydubOwnDubSubFragment.newInstance(i));
        }
        adapter = new XyFunnydubFragmentAdapter(getSupportFragmentManager(), fragments);
        vp_content.setAdapter(adapter);
        vp_content.setOffscreenPageLimit(3);
        // The tabs follow the pager. Their text is then set from items by index, so the tab order
        // must match the fragment order.
        tl_dub_title.setupWithViewPager(vp_content, false);
        for (int i = 0; i < tl_dub_title.getTabCount(); i++) {
            tabs.add(tl_dub_title.getTabAt(i));
            tl_dub_title.getTabAt(i).setText(items[i]);
        }


        // The "CurrentPage" value is a zero-based index: 2 opens the third tab.
        vp_content.setCurrentItem(currentPage);
    }

    @Override
    public void onBackPressed() {
        // Back also runs the back button's click, which opens the main screen.
        super.onBackPressed();
        ib_back.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onClick(View v) {
        if (v == ib_back) {
            startActivity(new Intent(rootActivity, XyFunnydubMainActivity.class));
            finish();
        }else if (v == tv_edit){//编辑
            int position = vp_content.getCurrentItem();
            // Edit mode cannot start on a page with no items.
            if (!((XyFunnydubOwnDubSubFragment)fragments.get(position)).hasDatas()){
                return ;
            }
            // The edit view's selected state records whether edit mode is on.
            if (!v.isSelected()){
                ((XyFunnydubOwnDubSubFragment)fragments.get(position)).showDeleteState(true);
                v.setSelected(true);
                tv_edit.setText("取消");
                prl_delete.setVisibility(View.VISIBLE);
                // Swiping and tab taps are locked so the page in delete mode stays the current
                // item for the delete call.
                vp_content.setNoScroll(true);
                setTabLayoutClickable(false);
            }else {
                ((XyFunnydubOwnDubSubFragment)fragments.get(position)).showDeleteState(false);
                v.setSelected(false);
                tv_edit.setText("编辑");
                prl_delete.setVisibility(View.GONE);
                vp_content.setNoScroll(false);
                setTabLayoutClickable(true);
            }
        }else if (v == prl_delete){//点击删除
                // Acts on whichever page is current, which cannot change while edit mode locks the
                // pager.
                int position = vp_content.getCurrentItem();
                ((XyFunnydubOwnDubSubFragment)fragments.get(position)).deleteItems();
        }
    }

    @Override
    public String getResourcePath() {
        return sourcePath;
    }

    @Override
    public void setDeleteNum(int selectNum, int totalNum) {
        // Shows "selected/total", for example "2/5".
        if (tv_delete_num != null){
            tv_delete_num.setText(selectNum + "/" + totalNum);
        }
    }

    @Override
    public void displayAfterDelete() {
        // Resets the same state as cancelling edit, for the page that just deleted.
        int position = vp_content.getCurrentItem();
        ((XyFunnydubOwnDubSubFragment)fragments.get(position)).showDeleteState(false);
        tv_edit.setSelected(false);
        tv_edit.setText("编辑");
        prl_delete.setVisibility(View.GONE);
        vp_content.setNoScroll(false);
        setTabLayoutClickable(true);
    }

    private void setTabLayoutClickable(boolean isClickable){
        // Assumes the tab layout's first child is the strip that holds one view per tab.
        LinearLayout mTabStrip = (LinearLayout) tl_dub_title.getChildAt(0);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(isClickable);
            }
        }
    }
    
    public String getModuleName() {
        return "xyfunnydub";
    }
}
