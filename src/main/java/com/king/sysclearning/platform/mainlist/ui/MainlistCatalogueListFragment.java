/*
 * Shows a two-level catalogue in an expandable list with every group kept open, and saves the
 * user's choice. onViewCreated takes mainView from the "data" argument when the constructor gave
 * none, sets up the pull-to-refresh header, then binds the list through setCatalogueDatas.
 * setCatalogueDatas runs again whenever the fragment is shown and after a successful load.
 * Clicking a child, or a group with no children, saves the chosen first- and second-level ID,
 * index and title to shared preferences and tells the adapter which item to highlight. The two
 * render callbacks post to the main looper before they touch any view, so they can be called from
 * any thread.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.entity.MainlistChooseCatalogue;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cylafen.kinsun.core.holder.Onclick;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because the only constructor takes an argument; onViewCreated falls
 * back to the "data" argument when that argument is null.
 */
@SuppressLint("ValidFragment")
public class MainlistCatalogueListFragment extends FunctionBaseFragment implements  View.OnClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    @Override
    public String getModuleName() {
        return "mainlist";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.mainlist_catalogue_fragment;
    }

    @Onclick
    private ImageButton ib_back;
    @Onclick
    private ImageButton ib_course;
    private TextView tv_title;
    private SmartRefreshLayout refresh_layout;
    private ExpandableListView pelv_content;

    /**
     * Backing list for the adapter; the group and child positions from click callbacks index
     * straight into it. It is created in the constructor, so setCatalogueDatas never gets a null
     * list.
     */
    private List<MainlistCatalogueMODInfor> mCatalogueInfors;

    private MainlistCatalogueAdapter adapter;
    private MainlistMainView mainView;

    public MainlistCatalogueListFragment(MainlistMainView mainView) {
         this.mCatalogueInfors=new ArrayList<>();
        this.mainView = mainView;
    }
    @Override
    public void onViewCreated(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A mainView passed to the constructor wins, and the argument is read only when it is
            // null.
            if (mainView == null) {
                mainView = (MainlistMainView) bundle.getSerializable("data");
            }
        }
        showContentView();
        initView();
        setCatalogueDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, every group is expanded once more.
        if (!hidden) {
            setCatalogueDatas();

        }
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {
        } else if (v == ib_course) {

        }
    }

    private void initView() {
        // The header moves half as far as the finger drags.
        refresh_layout.setDragRate(0.5f);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        refresh_layout.setRefreshHeader(classicsHeader);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // The group entry gives the first-level ID and title, and its child list gives the
        // second-level ones. For example, group 2, child 0 stores currStairIndex "2" and
        // currSecondaryIndex "0", because indices are saved as strings.
        String StairID = mCatalogueInfors.get(groupPosition).getMarketBookCatalogID();
        String StairName = mCatalogueInfors.get(groupPosition).getMarketBookCatalogName();
        String SecondaryID = mCatalogueInfors.get(groupPosition).getV_MarketBookCatalogs().get(childPosition).getMarketBookCatalogID();
        String SecondaryName = mCatalogueInfors.get(groupPosition).getV_MarketBookCatalogs().get(childPosition).getMarketBookCatalogName();
        MainlistChooseCatalogue catalogue = new MainlistChooseCatalogue(StairID, groupPosition, StairName, SecondaryID, childPosition, SecondaryName);
        iStorage().sharePreSave("CurrStairID", StairID);
        iStorage().sharePreSave("currStairIndex", groupPosition + "");
        iStorage().sharePreSave("CurrStairTitle", StairName);
        iStorage().sharePreSave("CurrSecondaryID", SecondaryID);
        iStorage().sharePreSave("currSecondaryIndex", childPosition + "");
        iStorage().sharePreSave("CurrSecondaryTitle", SecondaryName);
        adapter.refreshSelectItem(groupPosition, childPosition);
        // Returning false leaves the list's default child-click handling in place.
        return false;
    }
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // A group whose child list is null or empty counts as a finished choice. The secondary ID
        // and title are saved as null, the index as "0", and the adapter highlights (group, 0).
        // Groups with children return true, which consumes the click so tapping them does not
        // collapse them.
        if(mCatalogueInfors.get(groupPosition).getV_MarketBookCatalogs()==null||mCatalogueInfors.get(groupPosition).getV_MarketBookCatalogs().size()==0){
            String StairID = mCatalogueInfors.get(groupPosition).getMarketBookCatalogID();
            String StairName = mCatalogueInfors.get(groupPosition).getMarketBookCatalogName();
            MainlistChooseCatalogue catalogue = new MainlistChooseCatalogue(StairID, groupPosition, StairName, null, 0, null);
            iStorage().sharePreSave("CurrStairID", StairID);
            iStorage().sharePreSave("currStairIndex", groupPosition + "");
            iStorage().sharePreSave("CurrStairTitle", StairName);
            iStorage().sharePreSave("CurrSecondaryID", null);
            iStorage().sharePreSave("currSecondaryIndex", 0 + "");
            iStorage().sharePreSave("CurrSecondaryTitle", null);
            adapter.refreshSelectItem(groupPosition, 0);
            return false;
        }  else {
            return true;
        }
    }

    /**
     * 目录列表获取成功，渲染UI
     */
    public void getCatalogueListSuccessRenderUI() {
        // Posted to the main looper because the load result may arrive on another thread. Any
        // running refresh is closed before the list is rebound.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (refresh_layout.isRefreshing()) {
                    refresh_layout.finishRefresh();
                }
                setCatalogueDatas();
            }
        });
    }

    /**
     * 目录列表获取失败，渲染UI
     */
    public void getCatalogueListFailedRenderUI() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (refresh_layout.isRefreshing()) {
                    // finishRefresh(false) ends the refresh as failed and leaves the current list
                    // data unchanged.
                    refresh_layout.finishRefresh(false);
                }
            }
        });
    }

    public void setCatalogueDatas() {
        // On the first call the adapter is built over mCatalogueInfors, attached, and every group
        // is expanded; the click listeners are registered only here, once. Later calls reuse the
        // same adapter and only expand every group again.
        if (adapter==null){
            adapter = new MainlistCatalogueAdapter(getActivity(), mCatalogueInfors);
            pelv_content.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            pelv_content.expandGroup(i);
        }
            pelv_content.setOnGroupClickListener(this);
            pelv_content.setOnChildClickListener(this);
        }else {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                pelv_content.expandGroup(i);
            }
        }
    }
}
