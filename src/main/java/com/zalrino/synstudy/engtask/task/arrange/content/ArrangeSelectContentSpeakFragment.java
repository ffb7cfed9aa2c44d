/*
 * Lists the speak sub-modules of the current catalogue and opens the chosen one through an ARouter
 * route to "/repeat/RepeatMain". getSubModuleDatas is the load entry point, called on creation and
 * on refresh, and initView binds speakSubModuleInfos to the adapter. A click serializes the full
 * sub-module list and the clicked entry with Gson. It also adds the book ID and a first/second
 * title pair taken from the catalogue tree, then navigates.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeSpaceItemDecoration;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeCatalogueInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeSpeakInfo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

/**
 * 积极表达Fragment
 */

public class ArrangeSelectContentSpeakFragment extends TaskBaseFragment implements ArrangeSelectContentModuleView {

    /**
     * The list shown by the adapter and indexed by onContentClicked.
     */
    private List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo> speakSubModuleInfos;
    private RecyclerView rv_content;
    private ArrangeSelectContentActivity activity;
    private ArrangeSpeakAdapter adapter;

    public ArrangeSelectContentSpeakFragment() {
    }

    public static ArrangeSelectContentSpeakFragment newInstance() {
        ArrangeSelectContentSpeakFragment fragment = new ArrangeSelectContentSpeakFragment();
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_select_content_module_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        activity = (ArrangeSelectContentActivity) rootActivity;
        getSubModuleDatas();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getSubModuleDatas();
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    @Override
    public void onContentSelected() {
        activity.showBottomMenu("");
    }

    /**
     * The position must be a valid index into speakSubModuleInfos. achieveData wraps the whole
     * list in an ArrangeSpeakInfo, while subModules holds only the clicked entry.
     */
    public void onContentClicked(int position) {
        ArrangeSpeakInfo info = new ArrangeSpeakInfo();
        info.setSubModules(speakSubModuleInfos);
        Gson gson = new Gson();
        // Both strings are final because the anonymous router callback below captures them.
        final String achieveData = gson.toJson(info);
        final String subModules = gson.toJson(speakSubModuleInfos.get(position));

        aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                Postcard postcard = ARouter.getInstance()
                        .build("/repeat/RepeatMain")
                        .withString("achieveData", achieveData)
                        .withString("subModules", subModules)
                        .withInt("operateMode", 1);
                // bookID is added only when book info exists, and the titles only when a catalogue
                // exists. The target page must handle their absence.
                if (activity.getBookInfo() != null) {
                    postcard.withString("bookID", activity.getBookInfo().getBookID());
                }
                ArrangeCatalogueInfo currCatalog = activity.getCurrentCatalogue();
                if (currCatalog != null) {
                    //如果存在父目录，则将当前目录的父目录作为第一标题，把当前目录作为第二标题
                    if (!TextUtils.isEmpty(currCatalog.getParentCatalogID()) && !"0".equals(currCatalog.getParentCatalogID())) {
                        // The title key is spelled fisrtTitle, and the receiving page has to read
                        // that exact key.
                        postcard.withString("firstTitleID", currCatalog.getParentCatalogID())
                                .withString("secondTitleID", currCatalog.getMarketBookCatalogID())
                                .withString("fisrtTitle", currCatalog.getParentCatalogName())
                                .withString("secondTitle", currCatalog.getMarketBookCatalogName());
                    } else {
                        postcard.withString("firstTitleID", currCatalog.getMarketBookCatalogID())
                                .withString("secondTitleID", "")
                                .withString("fisrtTitle", currCatalog.getMarketBookCatalogName())
                                .withString("secondTitle", "");
                    }
                }
                return postcard;
            }
        }, new SimpleNavigationCallback() {
            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                ToastUtil.ToastString(rootActivity, "没有该模块信息");
            }
        });

    }

    private void initView() {
        showContentView();
        // The item decoration is added only when the adapter is first created. Decorations added
        // to a RecyclerView stack, so adding one on every refresh would multiply the 30 spacing.
        if (adapter == null) {
            adapter = new ArrangeSpeakAdapter(this, speakSubModuleInfos);
            rv_content.setAdapter(adapter);
            rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
            rv_content.addItemDecoration(new ArrangeSpaceItemDecoration(30));
        } else {
            adapter.setModuleInfos(speakSubModuleInfos);
        }
        rv_content.setVisibility(View.VISIBLE);
    }

    /**
     * 存储积极表达数据
     */
    private void storeSpeakInfos() {

    }

    /**
     * 获得缓存中的积极表达数据
     */
    private List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo> getSpeakSubModuleInfosFromCache() {
        return null;
    }

    /**
     * 获得积极表达的章节子模块数据
     */
    private void getSubModuleDatas() {

    }
}
