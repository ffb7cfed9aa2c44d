/*
 * Shows the current book's catalogue as an expanded two-level list and saves the entry the user
 * picks. The list comes from JSON handed over by MainlistCatalogueActivity, or from the network
 * when that string is empty and on pull-to-refresh; both paths end in the success or failure
 * render methods, which post their UI work to the main thread. Picking a child, or a group with no
 * children, writes IDs, titles, indices and end page to shared preferences, updates the adapter,
 * caches the indices per book and reports a result. setCatalogueDatas builds the adapter once and
 * afterwards only swaps its data.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.entity.MainlistChooseCatalogue;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistUtils;
import com.king.sysclearning.platform.mainlist.net.MainlistActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * des:目录
 */
@SuppressLint("ValidFragment")
public class MainlistCatalogueFragment extends FunctionBaseFragment implements View.OnClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    MainlistCatalogueActivity activity;

    public static MainlistCatalogueFragment newInstance() {
        return new MainlistCatalogueFragment();
    }

    private SmartRefreshLayout refresh_layout;
    private TextView tv_title;
    private ExpandableListView pelv_content;//课程列表
    @Onclick
    private View ib_back;//返回

    private List<MainlistCatalogueMODInfor> catalogueInfors = new ArrayList<>();//课程列表
    private MainlistCatalogueAdapter adapter;

    @Onclick
    private ImageButton ib_course;//课程

    String CatalogueInfosStr;
    String SubjectID;

    public String bookId, bookName;

    @Override
    public int getUserLayoutId() {
        return R.layout.mainlist_catalogue_fragment;
    }

    @Override
    public String getModuleName() {
        return "mainlist";
    }

    @Override
    public void onViewCreated(View view) {

        // rootActivity must be a MainlistCatalogueActivity; its routed fields are read once here,
        // so later changes to them are not seen.
        activity = (MainlistCatalogueActivity) rootActivity;

        bookId = iDigitalBooks().getBookID();
        bookName = iDigitalBooks().getDigitalBookName();
        SubjectID = activity.SubjectID;
        CatalogueInfosStr = activity.CatalogueInfosStr;

        initView();

        showCatalogueList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view redraws from the list already held; it does not fetch again.
        if (!hidden) {
            setCatalogueDatas();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else if (v == ib_course) {
            //去课程首页（course模块）
            MainlistModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    // Opens the course home with the routed SubjectID as mClassifyID and the
                    // current subject's classify name.
                    return ARouter.getInstance().build("/course/CourseMainActivity")
                            .withString("mClassifyID", SubjectID)
                            .withString("mClassifyName", iDigitalSubject().getDigitalClassifyName());
                }
            });
        }
    }

    private void initView() {
        // With 0.5, a 200 px finger drag moves the header 100 px.
        refresh_layout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        ClassicsHeader header = new ClassicsHeader(getActivity());
        refresh_layout.setRefreshHeader(header);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always asks the network with isNeedCache true, the same as the
                // first load when no JSON was handed over.
                getCatalogueListFromNet(true);
            }
        });
    }

    /**
     * 二级
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // Positions index the fragment's own list, which holds the same entries the adapter copied
        // in setCatalogueDatas.
        String CurrStairID = catalogueInfors.get(groupPosition).getMarketBookCatalogID();
        String CurrStairTitle = catalogueInfors.get(groupPosition).getMarketBookCatalogName();
        String CurrSecondaryID = catalogueInfors.get(groupPosition).getV_MarketBookCatalogs().get(childPosition).getMarketBookCatalogID();
        String CurrSecondaryTitle = catalogueInfors.get(groupPosition).getV_MarketBookCatalogs().get(childPosition).getMarketBookCatalogName();
        String currEndPage = String.valueOf(catalogueInfors.get(groupPosition).getV_MarketBookCatalogs().get(childPosition).getEndPage());

        new MainlistChooseCatalogue(CurrStairID,
                groupPosition, CurrStairTitle, CurrSecondaryID, childPosition, CurrSecondaryTitle);


        //一级
        iStorage().sharePreSave("CurrStairID", CurrStairID);
        // Indices are stored as strings, for example group 2 child 0 is saved as "2" and "0".
        iStorage().sharePreSave("currStairIndex", groupPosition + "");
        iStorage().sharePreSave("CurrStairTitle", CurrStairTitle);
        //二级
        iStorage().sharePreSave("CurrSecondaryID", CurrSecondaryID);
        iStorage().sharePreSave("currSecondaryIndex", childPosition + "");
        iStorage().sharePreSave("CurrSecondaryTitle", CurrSecondaryTitle);
        //页码
        iStorage().sharePreSave("currEndPage", currEndPage);
        //更新选中
        adapter.refreshSelectItem(groupPosition, childPosition);
        //====================本地缓存=========================
        MainlistUtils.saveCatalogueIndex(bookId, groupPosition, childPosition);

        // refreshSelectItem has already called finish on the activity, but finish only schedules
        // the close, so the per-book cache write and this result call still run.
        aRouterResultOk();

        // Returning false leaves the click to the list's default handling.
        return false;
    }

    /**
     * 一级
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        //有二级目录的一级不能点
        if (catalogueInfors.get(groupPosition).getV_MarketBookCatalogs() != null && catalogueInfors.get(groupPosition).getV_MarketBookCatalogs().size() != 0) {
            // Groups with children act as headers only: returning true consumes the click, which
            // also stops the list from collapsing them.
            return true;
        }

        String CurrStairID = catalogueInfors.get(groupPosition).getMarketBookCatalogID();
        String CurrStairTitle = catalogueInfors.get(groupPosition).getMarketBookCatalogName();

        String currEndPage = String.valueOf(catalogueInfors.get(groupPosition).getEndPage());

        new MainlistChooseCatalogue(CurrStairID,
                groupPosition, CurrStairTitle, null, 0, null);

        //一级
        iStorage().sharePreSave("CurrStairID", CurrStairID);
        iStorage().sharePreSave("currStairIndex", groupPosition + "");
        iStorage().sharePreSave("CurrStairTitle", CurrStairTitle);
        //二级
        iStorage().sharePreSave("CurrSecondaryID", null);
        // A group-only pick clears the secondary ID and title and stores child index "0", matching
        // the (group, 0) pair given to the adapter and the cache.
        iStorage().sharePreSave("currSecondaryIndex", 0 + "");
        iStorage().sharePreSave("CurrSecondaryTitle", null);
        //页码
        iStorage().sharePreSave("currEndPage", currEndPage);
        //更新选中
        adapter.refreshSelectItem(groupPosition, 0);
        //====================本地缓存=========================
        MainlistUtils.saveCatalogueIndex(bookId, groupPosition, 0);

        // As with a child pick, the cache write and this result call still run after the activity
        // was asked to finish.
        aRouterResultOk();

        return false;
    }

    private void showCatalogueList() {

        // A null or empty handed-over string triggers a network load; otherwise the JSON is parsed
        // as a list of catalogue entries.
        if (TextUtils.isEmpty(CatalogueInfosStr)) {
            getCatalogueListFromNet(true);
        } else {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<MainlistCatalogueMODInfor>>() {
                }.getType();
                catalogueInfors = gson.fromJson(CatalogueInfosStr, type);
                getCatalogueListSuccessRenderUI();
            } catch (Exception e) {
                // Any parse exception shows the error page instead of the list.
                e.printStackTrace();
                getCatalogueListFailedRenderUI();
            }
        }
    }

    /**
     * 从网络获取目录
     */
    private void getCatalogueListFromNet(boolean isNeedCache) {

        MainlistActionDo actionDo = new MainlistActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier receiver, String jsonCode, String jsonBody) {

                try {
                    // Conversion errors go to the failure render, the same as a failed request.
                    catalogueInfors = receiver.fromType(jsonBody);
                    getCatalogueListSuccessRenderUI();
                } catch (Exception e) {
                    e.printStackTrace();
                    getCatalogueListFailedRenderUI();
                }

            }

            @Override
            public void onFailed(AbstractNetRecevier receiver, String errorCode, String errorMsg) {

                getCatalogueListFailedRenderUI();
            }
        }).getBookCatalog(isNeedCache,getContext());
    }

    /**
     * 获取目录列表成功
     */
    public void getCatalogueListSuccessRenderUI() {

        // Posting to the main looper lets this be called from the network callback as well as from
        // the UI thread; the refresh is closed only if one is running.
        Handler handler = new Handler(Looper.getMainLooper());//获得Handler类对象的方法
        handler.post(() -> {
            if (refresh_layout.isRefreshing()) {
                refresh_layout.finishRefresh();
            }
            //展示目录
            setCatalogueDatas();
        });
    }

    /**
     * 获取目录列表失败，展示缺省页
     */
    public void getCatalogueListFailedRenderUI() {
        // The error page is shown on the calling thread; only ending the refresh is posted.
        showError();

        Handler handler = new Handler(Looper.getMainLooper());//获得Handler类对象的方法
        handler.post(() -> {
            if (refresh_layout.isRefreshing()) {
                // Passing false marks the pull-to-refresh as failed.
                refresh_layout.finishRefresh(false);
            }
        });
    }

    /**
     * 填充目录数据
     */
    public void setCatalogueDatas() {

        showContentView();

        tv_title.setText(bookName);

        // The first call creates the adapter, expands every group and installs both click
        // listeners; later calls replace the adapter's data, which also re-reads the cached
        // selection, and expand all groups again so any new groups are open too.
        if (adapter == null) {

            adapter = new MainlistCatalogueAdapter(getActivity(), catalogueInfors);
            pelv_content.setAdapter(adapter);
            int groupCount = adapter.getGroupCount();
            //列表默认展开子列表
            for (int i = 0; i < groupCount; i++)
                pelv_content.expandGroup(i);

            pelv_content.setOnGroupClickListener(this);//设置一级点击

            pelv_content.setOnChildClickListener(this);//设置二级点击

        } else {
            adapter.setCatalogueInfors(catalogueInfors);

            int groupCount = adapter.getGroupCount();
            //列表默认展开子列表
            for (int i = 0; i < groupCount; i++)
                pelv_content.expandGroup(i);
        }
    }
}
