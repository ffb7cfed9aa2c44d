/*
 * Shows a two-column grid of course modules for the catalogue entry chosen in the parent fragment,
 * which must implement XymainlistMainView and supplies the catalogue, book ID and navigation. Once
 * the parent has catalogue data, initDataOnView rebuilds the selection from stored indices, or
 * switchCatalogue takes it from a chosen catalogue. Either path then loads modules from the
 * per-selection cache or the network. Fetched lists are filtered and merged into the cache in
 * addModularList, then rendered on the main thread. Tapping the title slides it out and opens the
 * catalogue, and a later switch slides it back in.
 */
package com.zalrino.english.youxue.xymainlist;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.xymainlist.entity.XymainChooseCatalogue;
import com.zalrino.english.youxue.xymainlist.entity.XymainCourseModules;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistCatalogueInfor;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistModuleInfo;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistSecondCatalogueInfor;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistDownloadManager;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistMethodService;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleInfoProcessor;
import com.zalrino.english.youxue.xymainlist.net.XymainlistActionDo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cylafen.kinsun.core.application.SimpleAnimatorListener;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;
import java.util.List;

public class XymainlistModuleListFragment extends YouxueBaseFragment implements View.OnClickListener, XymainlistModuleListView {

    /**
     * Compared by reference in onClick, where a tap starts the slide-out animation.
     */
    @Onclick
    private TextView tv_title;
    private RecyclerView rv_content;
    private SmartRefreshLayout refresh_layout;

    /**
     * Current chapter and section titles and IDs; they feed the title text, the request parameters
     * and the cache key.
     */
    private String currStairTitle;
    private String currStairId;
    private String currSecondaryTitle;
    private String currSecondaryId;

    /**
     * Positions in catalogueInfors and in the chosen chapter's second-level list, stored as
     * strings in shared preferences.
     */
    private int currStairIndex = 0;
    private int currSecondaryIndex = 0;

    private List<XymainlistCatalogueInfor> catalogueInfors = new ArrayList<>();

    /**
     * Modules currently shown, and the source of reused objects when addModularList merges a new
     * result.
     */
    private List<XymainlistModuleInfo> moduleInfos = new ArrayList<>();
    /**
     * Cache of module lists, one per book, chapter and section; lookups use indexOf/contains, so
     * matching follows XymainCourseModules.equals.
     */
    private List<XymainCourseModules> courseModules = new ArrayList<>();

    private XymainlistMainView mainView;

    /**
     * Created on the first successful render and registered with the download manager; onDestroy
     * unregisters it.
     */
    private XymainlistModuleAdapter adapter;

    private Typeface normal;

    public static XymainlistModuleListFragment newInstance() {
        XymainlistModuleListFragment fragment = new XymainlistModuleListFragment();
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.xymainlist_module_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        // Must run before anything that uses mainView; a parent that is not a XymainlistMainView
        // throws ClassCastException here.
        mainView = (XymainlistMainView) getParentFragment();
        initView();
        showContentView();
        mainView.reloadCatalogue(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XymainlistDownloadManager.getInstance(this).unRegisterObserver(adapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initView() {
        refresh_layout.setDragRate(0.5f);
        //刷新加载头部
        ClassicsHeader headerView = new ClassicsHeader(getActivity());
        refresh_layout.setRefreshHeader(headerView);
        // Pull-to-refresh passes false, while the first load, catalogue switches and onRefresh
        // pass true.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getModuleListFromNet(false);
            }
        });
    }

    /**
     * 从缓存中获得目录后，进行当前章节，小节，的初始化和模块数据的获得
     */
    public void initDataOnView() {
        // With no catalogue data the method returns early, and the title and list keep their
        // previous contents.
        catalogueInfors = mainView.getCatalogueDatas();

        if (catalogueInfors == null || catalogueInfors.size() == 0) {
            return;
        }
        // The stored indices were written below as strings such as "0", so they are converted back
        // here.
        currStairIndex = XymainlistMethodService.convertStringToInt(iStorage().sharePreGet("currStairIndex"));
        currSecondaryIndex = XymainlistMethodService.convertStringToInt(iStorage().sharePreGet("currSecondaryIndex"));

        //记录当前课程ID
        String preBook = iStorage().sharePreGet("CurrBookID");
        // A missing stored book ID, or one that differs from the current book, resets both
        // positions to 0; for example, a stored "A" against a current "B" restarts at the first
        // chapter and section.
        if (TextUtils.isEmpty(preBook) || !preBook.equals(iDigitalBooks().getBookID())) {
            iStorage().sharePreSave("CurrBookID", iDigitalBooks().getBookID());
            currStairIndex = 0;
            currSecondaryIndex = 0;
        }
        // A stored index can exceed a smaller catalogue; then the chapter title and ID become null
        // instead of throwing.
        XymainlistCatalogueInfor firstTitleInfor = catalogueInfors.size() > currStairIndex ? catalogueInfors.get(currStairIndex) : null;
        if (catalogueInfors == null || catalogueInfors.size() <= currStairIndex || firstTitleInfor == null) {
            currStairTitle = null;
            currStairId = null;
        } else {
            currStairTitle = firstTitleInfor.getFirstTitle();
            currStairId = firstTitleInfor.getFirstTitileID();
        }
        if (firstTitleInfor != null) {
            List<XymainlistSecondCatalogueInfor> secondList = firstTitleInfor.getConfiglist();
            // An empty section list or an out-of-range section index leaves the section title and
            // ID null.
            if (secondList == null || secondList.size() <= 0 || currSecondaryIndex >= secondList.size()) {
                currSecondaryTitle = null;
                currSecondaryId = null;
            } else {
                XymainlistSecondCatalogueInfor secondTitleInfor = secondList.get(currSecondaryIndex);
                currSecondaryTitle = secondTitleInfor.getSecondTitle();
                currSecondaryId = secondTitleInfor.getSecondTitleID();
            }
        }

        // Persisted so the next call restores the same selection; indices are saved as strings.
        iStorage().sharePreSave("CurrStairID", currStairId);
        iStorage().sharePreSave("currStairIndex", "" + currStairIndex);
        iStorage().sharePreSave("CurrStairTitle", currStairTitle);

        iStorage().sharePreSave("CurrSecondaryID", currSecondaryId);
        iStorage().sharePreSave("currSecondaryIndex", "" + currSecondaryIndex);
        iStorage().sharePreSave("CurrSecondaryTitle", currSecondaryTitle);

        String organizeTitle = XymainlistMethodService.organizeTitle2(currStairTitle, currSecondaryTitle);
        tv_title.setText(organizeTitle);
        //获取模块数据列表
        getModuleListFromNet(true);
    }


    /**
     * 切换目录后获得模块列表数据
     */
    public void switchCatalogue(XymainChooseCatalogue catalogue) {
        // With no chosen catalogue this falls back to the stored selection; a chosen one is
        // applied here but not persisted.
        if (catalogue == null) {
            initDataOnView();
        } else {
            this.catalogueInfors = mainView.getCatalogueDatas();
            currStairId = catalogue.getCurrStairId();
            currStairIndex = catalogue.getCurrStairIndex();
            currSecondaryId = catalogue.getCurrSecondaryId();
            currSecondaryIndex = catalogue.getCurrSecondaryIndex();
            currStairTitle = catalogue.getCurrStairTitle();
            currSecondaryTitle = catalogue.getCurrSecondaryTitle();

            String organizeTitle = XymainlistMethodService.organizeTitle2(currStairTitle, currSecondaryTitle);
            tv_title.setText(organizeTitle);

            getModuleListOnSwitchCatalogue();

            // Ignored if the slide-out animator is still running; showCatalogueTitle lets the
            // caller retry.
            animShowMainTitle();
        }
    }

    /**
     * 切换目录后，如果Title的消失动画播放完毕，就进行再显示
     */
    public void showCatalogueTitle() {
        animShowMainTitle();
    }


    /**
     * 切换目录后获取模块列表，已缓存的直接使用，否则从网络获取
     */
    private void getModuleListOnSwitchCatalogue() {
        // Probe entry without modules, used only to find a cached list for the current book,
        // chapter and section.
        XymainCourseModules findCoureses = new XymainCourseModules(mainView.getBookId(), currStairId, currSecondaryId);
        int indexOf = courseModules.indexOf(findCoureses);
        if (indexOf >= 0) {
            // A cache hit renders without a request.
            moduleInfos = courseModules.get(indexOf).getModularInfors();
            getModuleListSuccessRenderUI();
        } else {
            getModuleListFromNet(true);
        }
    }

    /**
     * 从网络获得模块数据列表
     */
    private void getModuleListFromNet(boolean isNetDate) {
        new XymainlistActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier receiver, String name, String result) {
                try {
                    // Any exception while parsing or filtering, such as a null module ID reaching
                    // trim, goes to the failure path.
                    List<XymainlistModuleInfo> newlist = (List<XymainlistModuleInfo>) receiver.fromType(result);
                    List<XymainlistModuleInfo> addlist = new ArrayList<>();
                    //过滤掉模块18和51
                    for (int i = 0; i < newlist.size(); i++) {
                        XymainlistModuleInfo info = newlist.get(i);
                        // IDs are trimmed first, so " 18" is removed as well as "18".
                        if (!"18".equals(info.getModuleID().trim()) && !"51".equals(info.getModuleID().trim())) {
                            addlist.add(info);
                        }
                    }
                    addModularList(addlist);
                    getModuleListSuccessRenderUI();
                } catch (Exception e) {
                    e.printStackTrace();
                    getModuleListFailedRenderUI();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier receiver, String name, String result) {
                // On failure the current list stays on screen; only the refresh indicator is
                // stopped and the error shown.
                getModuleListFailedRenderUI();
                showError();
            }
        }).getModuleListByCatalogueId(mainView.getBookId(), currStairId, currSecondaryId, isNetDate);
    }

    private void addModularList(List<XymainlistModuleInfo> infors) {
        //把新获得的数据中需要保持绑定状态的模块做下过滤
        for (int i = 0; i < infors.size(); i++) {
            String moduleID = infors.get(i).getModuleID();
            if (XymainlistModuleInfoProcessor.isModuleBinderOnCourse(moduleID)) {
                //遍历之前的模块集合，查找到之前一样的模块数据
                for (int j = 0; j < moduleInfos.size(); j++) {
                    XymainlistModuleInfo moduleInfo = moduleInfos.get(j);
                    if (infors.get(i).getBookID().equals(moduleInfo.getBookID()) && infors.get(i).getModuleID().equals(moduleInfo.getModuleID())) {
                        infors.set(i, moduleInfo);
                        break;
                    }
                }
            }
        }

        // An existing cache entry is updated in place and its list shown; otherwise the new list
        // is cached and shown directly.
        XymainCourseModules findCoureses = new XymainCourseModules(mainView.getBookId(), currStairId, currSecondaryId, infors);
        if (courseModules.contains(findCoureses)) {
            XymainCourseModules finds = courseModules.get(courseModules.indexOf(findCoureses));
            finds.updateModularInfors(infors);
            moduleInfos = finds.getModularInfors();
        } else {
            courseModules.add(findCoureses);
            moduleInfos = infors;
        }
    }

    private void getModuleListSuccessRenderUI() {
        // Posted to the main looper so views are touched on the UI thread; the runnable reads
        // moduleInfos when it runs, not when posted.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refresh_layout.isRefreshing()) {
                    refresh_layout.finishRefresh();
                }
                setModuleDatas(moduleInfos);
            }
        });
    }

    private void getModuleListFailedRenderUI() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refresh_layout.isRefreshing()) {
                    // Passing false ends the refresh as failed.
                    refresh_layout.finishRefresh(false);
                }
            }
        });
    }

    private void setModuleDatas(final List<XymainlistModuleInfo> moduleInfos) {
        // Each module is processed before it reaches the adapter.
        assembleCourseEntityListProcessor(moduleInfos);
        // The adapter, grid and observer registration are set up once; later renders only swap the
        // data.
        if (adapter == null) {
            adapter = new XymainlistModuleAdapter(this, moduleInfos);
            rv_content.setAdapter(adapter);
            rv_content.setLayoutManager(new GridLayoutManager(rootActivity, 2));
            XymainlistDownloadManager.getInstance(this).registerObserver(adapter);
        } else {
            adapter.setDatas(moduleInfos);
        }
    }

    private void assembleCourseEntityListProcessor(List<XymainlistModuleInfo> moduleInfos) {
        // A null or empty list skips processing; setModuleDatas still passes it on to the adapter.
        if (moduleInfos != null && moduleInfos.size() != 0) {
            for (int i = 0; i < moduleInfos.size(); i++) {
                assembleCourseEntityProcessor(moduleInfos.get(i));
            }
        }
    }

    private void assembleCourseEntityProcessor(XymainlistModuleInfo moduleInfo) {
        XymainlistModuleInfoProcessor.processModuleDatas(moduleInfo);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getModuleListFromNet(true);//下载最新的数据
    }

    @Override
    public void onClick(View v) {
        // Only the title is handled; clicks on other views are ignored.
        if (v == tv_title) {
            animHideMainTitle();
        }
    }

    /**
     * One animator shared by slide-out and slide-in; while either runs, the other request is
     * dropped.
     */
    ObjectAnimator translationX;

    /**
     * 主标题动画 出场
     */
    public void animHideMainTitle() {
        if (translationX == null || !translationX.isRunning()) {
            // Slides right by the title's measured width, so an unmeasured title (width 0) does
            // not move visibly.
            translationX = ObjectAnimator.ofFloat(tv_title, "translationX", 0, tv_title.getMeasuredWidth());
            translationX.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The catalogue opens only after the 300 ms slide-out ends.
                    mainView.goToCatalogue();
                }
            });
            translationX.setDuration(300);
            translationX.start();
        }
    }

    /**
     * 主标题动画 进场
     */
    public void animShowMainTitle() {
        if (translationX == null || !translationX.isRunning()) {
            // Starts offset by the measured width and returns to 0.
            translationX = ObjectAnimator.ofFloat(tv_title, "translationX", tv_title.getMeasuredWidth(), 0);
            translationX.setDuration(300);
            translationX.start();
        }
    }

    @Override
    public void saveModuleInfoInFile(XymainlistModuleInfo moduleInfo) {
        try {
            // Key prefix: book + module ID for modules accepted by isModuleBinderOnCourse,
            // otherwise book + section ID + module ID, or book + chapter ID + module ID when the
            // section ID is empty; for example, book "B1", section "S2" and module "7" give
            // "B1S27".
            String keyName = moduleInfo.getBookID() + moduleInfo.getModuleID();
            if (!XymainlistModuleInfoProcessor.isModuleBinderOnCourse(moduleInfo.getModuleID())) {
                if (!TextUtils.isEmpty(moduleInfo.getSecondTitleID())) {
                    keyName = moduleInfo.getBookID() + moduleInfo.getSecondTitleID() + moduleInfo.getModuleID();
                } else {
                    keyName = moduleInfo.getBookID() + moduleInfo.getFirstTitleID() + moduleInfo.getModuleID();
                }
            }
            // Suffixes ds, up and vc keep state, unzip name and version under separate keys; any
            // exception is only logged.
            iStorage().sharePreSave(keyName + "ds", "" + moduleInfo.getDownloadingState());
            iStorage().sharePreSave(keyName + "up", moduleInfo.getUnzipFileName());
            iStorage().sharePreSave(keyName + "vc", moduleInfo.getModuleVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCatalogueJson() {
        // Serializes the parent's catalogue list with Gson and returns null if that throws.
        try {
            Gson gson = new Gson();
            String json = gson.toJson(mainView.getCatalogueDatas());
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getBookId() {
        return mainView.getBookId();
    }

    @Override
    public Typeface getNormalTypeface() {
        // Loaded from assets on first use and reused afterwards.
        if (normal == null) {
            normal = Typeface.createFromAsset(rootActivity.getAssets(), "youxue/xymainlist/fonts/module_name.TTF");
        }
        return normal;
    }

    @Override
    public String getModuleName() {
        return "xymainlist";
    }
}
