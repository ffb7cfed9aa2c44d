/*
 * Shows a point-reading book as a swipeable page widget, loads its page list and catalogue, and
 * blocks pages beyond a free range unless the course is unlocked, while driving audio playback as
 * pages turn. Startup runs onViewCreated, getPrimaryEnglishResource, doGetResource and
 * getCatalogueList (intent JSON or network), then initData before initView, because initView
 * relies on startPage, endPage and the free page limit that initData computes. Widget positions
 * are zero-based and map to book page numbers by adding startPage. stairIndex and secondaryIndex
 * track the catalogue unit and child of the shown page and feed the title, looping playback and
 * self-study statistics. The combo flag marks unlocked access and is set by the intent, by
 * permission checks or by the purchase flow.
 */
package com.zalrino.synstudy.english.function.pointread.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.pointread.PointreadPageViewGroup;
import com.zalrino.synstudy.english.function.pointread.PointreadPageWidget;
import com.zalrino.synstudy.english.function.pointread.PointreadResolutionUtil;
import com.zalrino.synstudy.english.function.pointread.PointreadSelfStudyUtils;
import com.zalrino.synstudy.english.function.pointread.PointreadUtils;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadFreeRange;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadMODCatalogueInfor;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadModeConfig;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadPage;
import com.zalrino.synstudy.english.function.pointread.logic.PointreadCatalogueImg;
import com.zalrino.synstudy.english.function.pointread.logic.PointreadCatalogueList;
import com.zalrino.synstudy.english.function.pointread.logic.PointreadManager;
import com.zalrino.synstudy.english.function.pointread.logic.PointreadModes;
import com.zalrino.synstudy.english.function.pointread.logic.PointreadModuleService;
import com.zalrino.synstudy.english.function.pointread.net.PointreadActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.AccessPermissionEntity;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.Statistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 点读主页面
 */
@Route(path = "/pointread/PointreadMainActivity")
public class PointreadMainActivity extends FunctionBaseBarNoActivity implements View.OnClickListener, PointreadView, PointreadPageViewGroup.PageOperateListener {
    private TextView tv_diandu_translate;
    private PercentRelativeLayout mode_layout, catalogue_list, catalogue_img;
    private TextView tv_title;
    @Onclick
    private ImageButton img_btn, ib_back;
    private PointreadPageWidget rvp_reading_page;

    /**
     * 点读模式系列操作
     */
    private PointreadModes pointreadMode;

    /**
     * 点读目录
     */
    private PointreadCatalogueList pointreadCatalogueList;

    /**
     * 快速翻页缩略图
     */
    private PointreadCatalogueImg pointreadCatalogueImg;

    /**
     * 页面数据适配器（滑动所用）
     */
    private PointreadPageAdapter adapter;
    /**
     * Unit index into catalogueInfors, followed by the child index inside that unit's
     * sub-catalogue list. Both are injected from the intent, rewritten by setCurrentIndexs on each
     * page turn, and reset to 0 in initView when access is not unlocked.
     */
    @Autowired(name = "select_start_index")
    int stairIndex = 0;
    @Autowired(name = "select_secondary_index")
    int secondaryIndex = 0;
    @Autowired(name = "module_resource_url")
    String resourceUrl;
    @Autowired(name = "freetype")
    int freeType;
    @Autowired(name = "freenum")
    int freeNum;
    @Autowired
    String ModuleName;
    @Autowired
    String ModuleID;
    @Autowired
    String ModelID;
    @Autowired(name = "CatalogueInfosStr")
    String catalogueInfosStr;
    /**
     * True when the course is unlocked; checkPositionPermission then allows every position.
     */
    @Autowired(name = "access")
    boolean combo = false;
    /**
     * When true and pages are already in memory, getPrimaryEnglishResource reuses them instead of
     * fetching again.
     */
    @Autowired(name = "neadload")
    boolean neadload = true;

    /**
     * 是都有权限状态改变
     */
    boolean isPermisionChange = false;
    /**
     * 自学模式从目录点击进入
     **/

    @Autowired(name = "SelfLearnStarState")
    String SelfLearnStarState;

    /**
     * Top-level catalogue units. A unit either lists children in getV_MarketBookCatalogs or
     * carries its own start and end page.
     */
    private List<PointreadMODCatalogueInfor> catalogueInfors = new ArrayList<>();
    /**
     * 所有书页数据
     */
    ArrayList<PointreadPage> pages;

    /**
     * 当前显示的页面的视图
     */
    private PointreadPageViewGroup currentPage;

    /**
     * 页面数据
     */
    private int startPage = 0;
    /**
     * Book page numbers of the first and last loaded page, set in initData. Widget position 0
     * corresponds to startPage.
     */
    private int endPage = 0;

    /**
     * Cleared in onPause and set again in onStart and onResume. It is passed as the last argument
     * whenever TurnPage moves the widget.
     */
    private boolean isActive = true;
    private PointreadFreeRange freeRange;
    /**
     * Last page number readable without unlocking. The 2 here is replaced by getFreeEndPage in
     * initData.
     */
    private int freePageRange = 2;
    /**
     * Catalogue ID where the session started and the one shown now. Both go to the self-study
     * statistics, and only catalogueId is changed later by setCurrentIndexs.
     */
    private String fromCatalogueId;
    private String catalogueId;


    @Override
    public int getUserLayoutId() {
        return R.layout.pointread_main_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Appends the suffix before any loader runs, so the thumbnail strip and the page adapter
        // both receive the suffixed URL. It is appended again each time this callback runs.
        resourceUrl += "main";
        getPrimaryEnglishResource();
    }


    private void getPrimaryEnglishResource() {
        // Gson needs the TypeToken subclass to keep the ArrayList<PointreadPage> element type at
        // runtime.
        final Type type = new TypeToken<ArrayList<PointreadPage>>() {
        }.getType();
        // Only when neadload is true and pages already hold data (for example on onRefresh) is the
        // network skipped. Otherwise the page list is fetched.
        if (neadload) {
            if (pages != null && pages.size() > 0) {
                getCatalogueList();
            } else {
                doGetResource(type);
            }
        } else {
            doGetResource(type);
        }
    }

    private void doGetResource(final Type type) {
        new PointreadActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String action, String obj) {
                try {
                    // A parse error or an exception from the catalogue setup ends in showError,
                    // the same as a network failure.
                    pages = new Gson().fromJson(obj, type);
                    getCatalogueList();
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String action, String obj) {
                showError();
            }
        }).GetPrimaryEnglishResource(true, ModuleID);
    }

    private void getCatalogueList() {
        // Prefers the catalogue JSON handed over in the intent, and goes to the network only when
        // it is null or empty.
        if (!TextUtils.isEmpty(catalogueInfosStr)) {
            try {
                catalogueInfors = new Gson().fromJson(catalogueInfosStr, new TypeToken<List<PointreadMODCatalogueInfor>>() {
                }.getType());
                // initData must run before initView, because it fills startPage, endPage and
                // freePageRange, which the adapter, the thumbnails and the start position read.
                showContentView();
                initData();
                initView();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                showError();
            }
        } else {
            getCatalogueListFromNet(false);
        }
    }

    private void getCatalogueListFromNet(boolean isRefrash) {
        new PointreadActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String action, String obj) {
                try {
                    // The receiver's fromType decides the list type. An exception from it or from
                    // the setup steps lands in showError.
                    catalogueInfors = (List<PointreadMODCatalogueInfor>) abstractNetRecevier.fromType(obj);
                    showContentView();
                    initData();
                    initView();
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String action, String obj) {
                showError();
            }
        }).getBookCatalog(isRefrash);
    }


    @Override
    public void onRefresh() {
        // Reruns the whole load. With neadload true and pages present, only the catalogue and the
        // views are rebuilt.
        super.onRefresh();
        getPrimaryEnglishResource();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the indices, catalogue JSON, resource URL, free range and access flag. The
        // catalogue and access keys differ from the intent extra names used for injection.
        super.onSaveInstanceState(outState);
        //如果页面杀死保存相关数据

        outState.putInt("select_start_index", stairIndex);

        outState.putInt("select_secondary_index", secondaryIndex);

        outState.putString("book_catalogue", new Gson().toJson(catalogueInfors));

        outState.putString("module_resource_url", resourceUrl);

        outState.putSerializable("free_range", freeRange);
        outState.putBoolean("combo", combo);
    }

    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    protected void onPause() {
        super.onPause();
        isActive = false;
        // Pauses the module's own usage statistics each time the screen leaves the foreground.
        PointreadModuleService.getInstance().setOwnStatisticsPause();
    }

    private void initData() {

        // An empty or null page list shows a toast and asks the screen to finish.
        if (pages == null || pages.size() == 0) {
            ToastUtil.ToastString(rootActivity, "书页数据异常！");
            finish();
        }

        // Clears the shared PointreadManager config before this book's state is set up.
        PointreadManager.getInstance(this).clearConfig();
        // getFreeRange needs only catalogueInfors. getFreeEndPage must come after the startPage
        // assignment, because type 2 ranges and the default both count from startPage.
        freeRange = getFreeRange(freeType, freeNum);
        // May set combo to true before any page permission is checked.
        isCurrentCourseHasPermissions();
        startPage = pages.get(0).getPageNumber();
        endPage = pages.get(pages.size() - 1).getPageNumber();
        freePageRange = getFreeEndPage();

    }


    private void initView() {
        img_btn.setVisibility(View.VISIBLE);
        PointreadResolutionUtil pointreadResolutionUtil = new PointreadResolutionUtil(this);
        // When ifWidthScaleMIn is false, the page widget gets a width computed from the height
        // scale. It is centred horizontally at the top, with a bottom margin from the same helper.
        if (!pointreadResolutionUtil.ifWidthScaleMIn()) {

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pointreadResolutionUtil.getPageWidthByHeightScale(), RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = pointreadResolutionUtil.getPageBottomMargin();
            rvp_reading_page.setLayoutParams(params);
        }
        //模式
        pointreadMode = new PointreadModes(this, mode_layout);
        //目录
        pointreadCatalogueList = new PointreadCatalogueList(this, catalogue_list, catalogueInfors);
        //缩略图
        pointreadCatalogueImg = new PointreadCatalogueImg(this, catalogue_img, startPage, endPage, resourceUrl, iResource(), iDigitalBooks().getDigitalBookSecretKey(), pages);
        //适配器
        adapter = new PointreadPageAdapter(this, rvp_reading_page, startPage, resourceUrl, iResource(), iDigitalBooks().getDigitalBookSecretKey(), pages);
        adapter.setPageOperateListener(this);
        // Unlocked users open at the selected catalogue entry. Other users go to the first unit's
        // start page, with both indices reset to 0 so the title and self-study state match.
        // Example: startPage 1 and a first unit starting at page 3 give position 2; a negative
        // difference becomes 0.
        rvp_reading_page.setAdapter(adapter);
        //设置初始化位置
        if (checkCurrentCoursePermisson()) {
            rvp_reading_page.setCurrentPosition(getStartPosition(startPage), false, false);
        } else {
            stairIndex = 0;
            secondaryIndex = 0;
            int start = catalogueInfors.get(0).getStartPage() - startPage >= 0 ? catalogueInfors.get(0).getStartPage() - startPage : 0;
            rvp_reading_page.setCurrentPosition(start, false, false);
        }
        refreshTitleDisplay();
        setPageTurnListener();
        //操作自学管理器标识
        if (null != catalogueInfors && catalogueInfors.size() > 0) {
            // Registers the self-study session with the catalogue ID of the selected child, or of
            // the unit when it has no children. With no user or book, the IDs keep their earlier
            // values, possibly null, when passed on for statistics.
            if (iUser() != null && iDigitalBooks() != null) {
                if (catalogueInfors.get(stairIndex).getV_MarketBookCatalogs() != null && catalogueInfors.get(stairIndex).getV_MarketBookCatalogs().size() > 0) {
                    PointreadSelfStudyUtils.getInstance().initSet(ModuleID, iUser().getUserID(), iDigitalBooks().getBookID(), SelfLearnStarState, catalogueInfors.get(stairIndex).getV_MarketBookCatalogs().get(secondaryIndex).getMarketBookCatalogID());
                    fromCatalogueId = catalogueInfors.get(stairIndex).getV_MarketBookCatalogs().get(secondaryIndex).getMarketBookCatalogID();
                    catalogueId = fromCatalogueId;
                } else {
                    PointreadSelfStudyUtils.getInstance().initSet(ModuleID, iUser().getUserID(), iDigitalBooks().getBookID(), SelfLearnStarState, catalogueInfors.get(stairIndex).getMarketBookCatalogID());
                    fromCatalogueId = catalogueInfors.get(stairIndex).getMarketBookCatalogID();
                    catalogueId = fromCatalogueId;
                }
            }
        }
        setSelfLearnStatisticsParams(fromCatalogueId, catalogueId, ModuleID);
    }

    private void setSelfLearnStatisticsParams(String fromCatalogueId, String catalogueId, String ModuleID) {
        // Sets the source catalogue, current catalogue and module for self-study statistics. Only
        // the current catalogue changes later, from setCurrentIndexs.
        PointreadModuleService.getInstance().setSelfLearnSourceCatalogue(fromCatalogueId);
        PointreadModuleService.getInstance().setSelfLearnCatalogue(catalogueId);
        PointreadModuleService.getInstance().setSelfLearnModule(ModuleID);
        PointreadModuleService.getInstance().setSelfLearnCurrentCatalogue(catalogueId);
    }


    private void setPageTurnListener() {
        rvp_reading_page.setOnPageTurnListener(new PointreadPageWidget.OnPageTurnListener() {
            @Override
            public void onTurn(int oldPosition, int position) {
                // The indices are updated before the title refresh because refreshTitleDisplay
                // reads them. The page view is read again because the widget now shows another
                // page.
                setCurrentIndexs(position);
                refreshTitleDisplay();
                currentPage = getCurrentPage();
                if (currentPage != null) {
                    currentPage.setPlayIndex(0);
                }
                // Playback continues on the new page only while the play button is still selected.
                if (currentPage != null && pointreadMode.getPlay().isSelected()) {
                    currentPage.playModes(true);
                }

            }

            @Override
            public void onBorder(boolean isFirst) {
                ToastUtil.ToastString(rootActivity, isFirst ? "已经是第一页了~" : "已经是最后一页了~");
            }

            // On an upward swipe the widget is told whether the next position is readable. Then
            // the current page's audio stops and the play button is cleared.
            @Override
            public void onTurnUp() {
                //上滑跳页操作
                rvp_reading_page.setPermission(checkPositionPermission(rvp_reading_page.getCurrentPosition() + 1));
                currentPage = getCurrentPage();
                if (currentPage != null) {
                    currentPage.stop();
                }
                if (pointreadMode.getPlay().isSelected()) {
                    pointreadMode.getPlay().setSelected(false);
                }
            }

            @Override
            public void onClickBlank() {
            }

            @Override
            public void noPermission() {
                setPurchaseTips();
            }

            @Override
            public void setThumbnailVisiably() {
                // Toggles the thumbnail strip: shown if hidden, hidden if shown.
                pointreadCatalogueImg.setViewHiden(!pointreadCatalogueImg.isThumbnailVisiably());
            }
        });
    }

    /**
     * Turns the widget position into a book page by adding startPage, then scans every unit and
     * child whose inclusive page range contains it. There is no break, so a later match overwrites
     * an earlier one, and each match posts the selection event. A unit-only match leaves
     * secondaryIndex as it was, and with no match all indices stay unchanged. Example: startPage 1
     * and position 4 give page 5, which matches a child spanning pages 5 to 8.
     */
    private void setCurrentIndexs(int position) {
        if (catalogueInfors == null) {
            return;
        }
        position += startPage;
        for (int i = 0; i < catalogueInfors.size(); i++) {
            PointreadMODCatalogueInfor info = catalogueInfors.get(i);
            if (info.getV_MarketBookCatalogs() != null && info.getV_MarketBookCatalogs().size() > 0) {
                for (int i1 = 0; i1 < info.getV_MarketBookCatalogs().size(); i1++) {
                    PointreadMODCatalogueInfor info2 = info.getV_MarketBookCatalogs().get(i1);
                    if (position <= info2.getEndPage() && position >= info2.getStartPage()) {
                        stairIndex = i;
                        secondaryIndex = i1;
                        catalogueId = info2.getMarketBookCatalogID();
                        PointreadSelfStudyUtils.getInstance().setPlayMsg(info2.getMarketBookCatalogID());
                        Statistics.onEvent(rootActivity, "stu_ebook_chooceList");
                    }
                }
            } else {
                if (position <= info.getEndPage() && position >= info.getStartPage()) {
                    stairIndex = i;
                    catalogueId = info.getMarketBookCatalogID();
                    PointreadSelfStudyUtils.getInstance().setPlayMsg(info.getMarketBookCatalogID());
                    Statistics.onEvent(rootActivity, "stu_ebook_chooceList");
                }
            }
        }
        // Publishes catalogueId even when no entry matched, in which case it is unchanged.
        PointreadModuleService.getInstance().setSelfLearnCurrentCatalogue(catalogueId);

    }


    private void refreshTitleDisplay() {
        // Builds the title from the unit name and, when the unit has children, the name of the
        // child at secondaryIndex. Both indices must be in range.
        String s1 = catalogueInfors.get(stairIndex) != null ? catalogueInfors.get(stairIndex).getMarketBookCatalogName() : null;
        String s2 = catalogueInfors.get(stairIndex).getV_MarketBookCatalogs() != null && catalogueInfors.get(stairIndex).getV_MarketBookCatalogs().size() > 0 ? catalogueInfors.get(stairIndex).getV_MarketBookCatalogs().get(secondaryIndex).getMarketBookCatalogName() : null;
        tv_title.setText(PointreadUtils.organizeTitle2(s1, s2));
    }

    /*通过课程试听来区别是否有权限  课程开始  */

    /**
     * 获取试听页数
     */

    private int getFreeEndPage() {
        // Default when the range type is neither 1 nor 2: free up to the page after startPage.
        int freeEndPage = startPage + 1;
        if (freeRange != null) {
            // Type 2 counts pages. For example, startPage 1 with a count of 3 makes page 3 the
            // last free page.
            if (freeRange.getType() == 2) {
                freeEndPage = startPage + freeRange.getPageNumber() - 1;
            } else if (freeRange.getType() == 1) {
                // In type 1, a 0/0 unit pair frees only the first page. The -1/-1 pair that
                // getFreeRange returns when the free count exceeds the catalogue gives 10000.
                if (freeRange.getFirstUnit() == 0 && freeRange.getSecondUnit() == 0) {
                    freeEndPage = startPage;
                } else if (freeRange.getFirstUnit() == -1 && freeRange.getSecondUnit() == -1) {
                    freeEndPage = 10000;
                } else {
                    if (catalogueInfors != null) {
                        if (catalogueInfors.size() > 0) {
                            // Otherwise the one-based unit ends the free range at that unit's end
                            // page, or at the end page of its one-based child. A child number
                            // beyond the list falls back to the unit's end, and an out-of-range
                            // unit keeps the default.
                            if (freeRange.getFirstUnit() >= 1 && freeRange.getFirstUnit() <= catalogueInfors.size()) {
                                PointreadMODCatalogueInfor info = catalogueInfors.get(freeRange.getFirstUnit() - 1);
                                if (freeRange.getSecondUnit() <= 0) {
                                    freeEndPage = info.getEndPage();
                                } else {
                                    if (info.getV_MarketBookCatalogs() != null && info.getV_MarketBookCatalogs().size() > 0) {
                                        if (freeRange.getSecondUnit() <= info.getV_MarketBookCatalogs().size()) {
                                            freeEndPage = info.getV_MarketBookCatalogs().get(freeRange.getSecondUnit() - 1).getEndPage();
                                        } else {
                                            freeEndPage = info.getEndPage();
                                        }
                                    } else {
                                        freeEndPage = info.getEndPage();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return freeEndPage;
    }

    /**
     * 检查是否具有权限
     * 当前不是试听页范围 并且 未购买  则不具备访问权限
     *
     * @param i 页面位置
     * @return true:有权限   false：无权限
     */
    private boolean checkPositionPermission(int i) {
        // Only a known user without unlocked access is limited; with no user, or with combo true,
        // every position is allowed. Example: startPage 1 and freePageRange 3 allow index 2 (page
        // 3) but refuse index 3 (page 4).
        CylafenCoreUser user = iUser();
        if (user != null && !combo) {
            int position = i + startPage;
            return position <= freePageRange;
        }
        return true;
    }

    private int getStartPosition(int startPage) {
        int startPosition = 0;
        // Turns the selected entry's start page into a zero-based widget position; the parameter
        // shadows the field. A child index out of range leaves 0, and negative results become 0.
        // Example: start page 12 with startPage 5 gives 7.
        if (stairIndex >= 0 && catalogueInfors != null && stairIndex < catalogueInfors.size()) {
            PointreadMODCatalogueInfor info = catalogueInfors.get(stairIndex);
            if (info.getV_MarketBookCatalogs() != null && info.getV_MarketBookCatalogs().size() > 0) {
                if (secondaryIndex < info.getV_MarketBookCatalogs().size()) {
                    info = info.getV_MarketBookCatalogs().get(secondaryIndex);
                    startPosition = info.getStartPage() - startPage;
                }
            } else {
                startPosition = info.getStartPage() - startPage;
            }
        }
        return startPosition > 0 ? startPosition : 0;
    }

    private PointreadFreeRange getFreeRange(int type, int pageNumber) {
        // Type 2 keeps the count as a page number. Any other type with a count of 0 passes 0 for
        // both unit arguments, which getFreeEndPage reads as first page only.
        if (type == 2) {
            return new PointreadFreeRange(0, 0, pageNumber, type);
        }
        if (pageNumber == 0) {
            return new PointreadFreeRange(0, 0, 0, type);
        }
        int firstUnit = 0;
        int secondUnit = 0;
        int num = 0;
        // Counts catalogue leaves in order, each childless unit as one and each child as one,
        // until the count reaches pageNumber. The stopping unit becomes firstUnit (one-based) and
        // secondUnit the child number inside it. Example: units with 2, 0 and 3 children and
        // pageNumber 4 give counts 2, 3 and 6, so firstUnit is 3 and secondUnit is 4 - (6 - 3) =
        // 1. With pageNumber 3 it stops at the childless second unit with secondUnit 0, which
        // means the whole unit.
        for (int i = 0; i < catalogueInfors.size(); i++) {
            if (catalogueInfors.get(i).getV_MarketBookCatalogs().size() == 0) {
                num++;
                secondUnit++;
            } else {
                num = num + catalogueInfors.get(i).getV_MarketBookCatalogs().size();
            }
            if (num >= pageNumber) {
                firstUnit = i + 1;
                secondUnit = pageNumber - (num - catalogueInfors.get(i).getV_MarketBookCatalogs().size());
                break;
            }
        }
        // A free count larger than the catalogue's leaf count passes -1 for both unit arguments.
        if (num < pageNumber) {
            return new PointreadFreeRange(-1, -1, 0, type);
        }
        return new PointreadFreeRange(firstUnit, secondUnit, 0, type);
    }/*通过课程试听来区别是否有权限  课程结束  */

    /**
     * 判断当前课程是否具有权限
     *
     * @return true:   有权限
     * false： 无权限
     */
    private boolean checkCurrentCoursePermisson() {
        // Course permission is just the combo flag; nothing is re-checked here.
        return combo;
    }

    /**
     * 获取当前页面对象
     */
    private PointreadPageViewGroup getCurrentPage() {
        // Each page view's tag is expected to hold a PointreadPageHolder. With no current view the
        // result is null.
        View currentView = rvp_reading_page.getCurrentView();
        if (currentView != null) {
            PointreadPageViewGroup pointreadPageViewGroup = ((PointreadPageHolder) currentView.getTag()).page;
            if (pointreadPageViewGroup != null) {
                return pointreadPageViewGroup;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {
            onKeyBack();
        } else if (v == img_btn) {
            if (catalogueInfors == null) {
                return;
            }
            // Opens the catalogue list only once it has been loaded.
            pointreadCatalogueList.slideIn();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. Then onKeyBack stops playback, pauses and resets
        // statistics and calls finish.
        super.onBackPressed();
        onKeyBack();
    }

    @Override
    public PointreadPageWidget pageWidght() {
        return rvp_reading_page;
    }

    @Override
    public void onKeyBack() {
        onInterrupt();
        PointreadModuleService.getInstance().setOwnStatisticsPause();
        OwnStatistics.resetStatisticsState();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the self-study history held by the singleton once the screen is destroyed.
        PointreadSelfStudyUtils.getInstance().clearUpHistory();
    }

    @Override
    public void playModes(boolean play) {
        // playModes and resetPage reuse the cached page view and look it up only when none is
        // cached. onTurn and stopCurrent refresh the cache.
        if (currentPage == null) {
            currentPage = getCurrentPage();
        }
        if (currentPage != null) {
            currentPage.playModes(play);
        }
    }

    @Override
    public void resetPage() {
        if (currentPage == null) {
            currentPage = getCurrentPage();
        }
        if (currentPage != null) {
            currentPage.setPlayIndex(0);
            currentPage.clearFuDuLocation();
            currentPage.invalidate();
        }
    }

    @Override
    public void stopCurrent() {
        // Always reads the shown page again, so audio stops on the page that is actually visible.
        currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.stop();
        }
    }

    @Override
    public boolean clickCatalogueGroup(int position) {
        if (catalogueInfors != null) {
            // A group with children returns false without scrolling. A childless group interrupts
            // playback, scrolls to its start page minus startPage and closes the list.
            PointreadMODCatalogueInfor group = catalogueInfors.get(position);
            if (group != null) {
                List<PointreadMODCatalogueInfor> childs = group.getV_MarketBookCatalogs();
                if (childs != null && childs.size() > 0) {
                    return false;
                }
                int nextPos = group.getStartPage() - startPage;
                onInterrupt();
                ScrollPage(nextPos);
                pointreadCatalogueList.setVisiable(View.GONE);
            }
        }
        return true;
    }

    public boolean clickCatalogueChild(int groupPosition, int childPosition) {
        if (catalogueInfors != null) {
            PointreadMODCatalogueInfor group = catalogueInfors.get(groupPosition);
            if (group != null) {
                List<PointreadMODCatalogueInfor> childs = group.getV_MarketBookCatalogs();
                if (childs != null) {
                    // Same jump for a child entry. The group's child list must be non-null and
                    // childPosition must be valid.
                    PointreadMODCatalogueInfor child = childs.get(childPosition);
                    if (child != null) {
                        int nextPos = child.getStartPage() - startPage;
                        onInterrupt();
                        ScrollPage(nextPos);
                        pointreadCatalogueList.setVisiable(View.GONE);
                    }
                }
            }
        }
        return true;
    }

    /**
     * 快速翻页缩略图点击监听
     *
     * @param pos
     */
    public void catalogueImgOnItemClick(int pos) {
        onInterrupt();
        ScrollPage(pos);
        // A click also hides the thumbnail strip, while a selection only scrolls.
        pointreadCatalogueImg.setViewHiden(false);
    }

    /**
     * 快速翻页缩略图select监听
     *
     * @param pos
     */
    public void catalogueImgOnItemSelected(int pos) {
        onInterrupt();
        ScrollPage(pos);
    }

    @Override
    public void translateOnCheckedChanged(boolean isChecked) {
        // Unchecking also unchecks the mode panel's toggle, keeping it in step with the shared
        // translate setting.
        if (isChecked) {
            PointreadManager.getInstance(rootActivity).setTranslate(true);
        } else {
            PointreadManager.getInstance(rootActivity).setTranslate(false);
            pointreadMode.getToggleButton().setChecked(false);
        }
    }

    /**
     * A target beyond the free range shows the purchase prompt instead of moving, and an equal
     * target does nothing. The second argument is true only when going backwards.
     */
    public void ScrollPage(int nextPos) {
        // 检验是否有权限
        if (!checkPositionPermission(nextPos)) {
            setPurchaseTips();
            return;
        }
        // 若具备则继续
        if (rvp_reading_page == null) {
            return;
        }
        int currentPosition = rvp_reading_page.getCurrentPosition();
        if (nextPos < currentPosition) {
            rvp_reading_page.setCurrentPosition(nextPos, true, true);
        } else if (nextPos > currentPosition) {
            rvp_reading_page.setCurrentPosition(nextPos, false, true);
        }
    }

    @Override
    public void onInterrupt() {
        // Clears the play button, then stops the current page's audio.
        if (pointreadMode != null && pointreadMode.getPlay() != null) {
            pointreadMode.getPlay().setSelected(false);
        }
        //停止所有音频播放
        stopCurrent();
    }

    @Override
    public void TurnPage() {
        // These locals hold the current catalogue entry's page range and shadow the book-wide
        // fields, which are reached through this.
        int startPage;
        int endPage;
        if (catalogueInfors.get(stairIndex).getV_MarketBookCatalogs() != null && catalogueInfors.get(stairIndex).getV_MarketBookCatalogs().size() > 0) {
            startPage = catalogueInfors.get(stairIndex).getV_MarketBookCatalogs().get(secondaryIndex).getStartPage();
            endPage = catalogueInfors.get(stairIndex).getV_MarketBookCatalogs().get(secondaryIndex).getEndPage();
        } else {
            startPage = catalogueInfors.get(stairIndex).getStartPage();
            endPage = catalogueInfors.get(stairIndex).getEndPage();
        }
        PointreadModeConfig config = PointreadManager.getInstance(this).getConfig();
        // Mode 2 loops the current entry: at or past its end page it steps back by the range
        // length. Example: entry pages 10 to 12 with book startPage 1; position 11 (page 12) moves
        // to 11 - 2 = 9, which is page 10. Before the last page it advances one position if
        // permitted; otherwise it stops play and prompts for purchase.
        if (config.getMode() == 2) {
            if (rvp_reading_page.getCurrentPosition() + this.startPage >= endPage) {//当前为最后一页
                rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() - (endPage - startPage), true, isActive);
            } else {
                if (checkPositionPermission(rvp_reading_page.getCurrentPosition() + 1)) {
                    rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() + 1, false, isActive);
                } else {
                    pointreadMode.getPlay().setSelected(false);
                    setPurchaseTips();
                }
            }
        } else if (config.getMode() == 3) {//复读
            // Mode 3 repeats the range given by the first two config entries. The first call jumps
            // to the range start and sets the flag. Later calls advance one page, or step back by
            // the range length once the range's last page is reached.
            if (!config.isFuduFlag()) {
                int position = config.getFuDuRange().get(0).getPage() - this.startPage;
                if (rvp_reading_page.getCurrentPosition() > position) {
                    rvp_reading_page.setCurrentPosition(position, true, isActive);
                } else {
                    rvp_reading_page.setCurrentPosition(position, false, isActive);
                }
                config.setFuduFlag(true);
            } else {
                if (rvp_reading_page.getCurrentPosition() + this.startPage >= config.getFuDuRange().get(1).getPage()) {//当前为复读范围最后一页
                    rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() - (config.getFuDuRange().get(1).getPage() - config.getFuDuRange().get(0).getPage()), true, isActive);
                } else {
                    rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() + 1, false, isActive);
                }
            }
        } else if (config.getMode() == 4) {
            // Mode 4 reads on through the book and stops play at the book's last page or at the
            // free limit.
            if (rvp_reading_page.getCurrentPosition() + this.startPage >= this.endPage) {//当前为本书最后一页
                pointreadMode.getPlay().setSelected(false);
            } else {
                if (checkPositionPermission(rvp_reading_page.getCurrentPosition() + 1)) {
                    rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() + 1, false, isActive);
                } else {
                    pointreadMode.getPlay().setSelected(false);
                    setPurchaseTips();
                }
            }
        } else if (config.getMode() == 1) {
            // Mode 1 never turns pages; it only clears the play button.
            pointreadMode.getPlay().setSelected(false);
        }

    }

    @Override
    public void changePlayBtnState(boolean state) {
        pointreadMode.getPlay().setSelected(state);
    }

    @Override
    public void changePlayBtnVisiable(int visiable) {
        pointreadMode.getPlay().setVisibility(visiable);
    }

    @Override
    public void setPageTouchable(boolean b) {
        if (rvp_reading_page != null) {
            // The catalogue button is locked together with the page widget.
            rvp_reading_page.setTouchable(b);
        }
        if (img_btn != null) {
            img_btn.setEnabled(b);
        }
    }

    @Override
    public void displayTranslate(int pieceId) {
        if (PointreadManager.getInstance(rootActivity).getConfig().isTranslate()) {
            // The piece is looked up on the page at the widget's current position. A missing
            // piece, an empty translation or translate turned off hides the text.
            PointreadPage.PiecesBean currentPieceBean = findCurrentPiecesBean(pages.get(rvp_reading_page.getCurrentPosition()).getPieces(), pieceId);
            if (currentPieceBean == null) {
                tv_diandu_translate.setVisibility(View.GONE);
                return;
            }
            String translation = currentPieceBean.getTranslation();
            //是否无翻译
            if (TextUtils.isEmpty(translation)) {
                tv_diandu_translate.setVisibility(View.GONE);
                return;
            }
            tv_diandu_translate.setText(translation);
            tv_diandu_translate.setVisibility(View.VISIBLE);
        } else {
            tv_diandu_translate.setVisibility(View.GONE);
        }
    }

    /**
     * 查询当前点击的部分pieceBean
     *
     * @param pieces   当前页面所有Pieces
     * @param pieceid pieceBean标记
     * @return 找到的pieceBean，没有则为null
     */
    private PointreadPage.PiecesBean findCurrentPiecesBean(ArrayList<PointreadPage.PiecesBean> pieces, int pieceid) {
        // Linear scan that returns the first piece with a matching id.
        for (PointreadPage.PiecesBean pieceBean : pieces) {
            if (pieceBean.getPieceId() == pieceid) {
                return pieceBean;
            }
        }
        return null;
    }

    @Override
    public void setFuduTips(String tip, int Hiden) {
        pointreadMode.getTv_notic().setText("" + tip);
        pointreadMode.setDFModeHiden(Hiden);
        // An empty tip resumes playback: the play button is selected and the freshly read page
        // plays its modes.
        if ("".equals(tip)) {
            //重新获取当前页面
            currentPage = getCurrentPage();
            pointreadMode.getPlay().setSelected(true);
            if (currentPage != null) {
                currentPage.playModes(true);
            }
        }
    }

    @Override
    public void setPurchaseTips() {
        // Repeated taps inside the fast-click window are ignored. Access is checked again first,
        // so an unlocked course shows no prompt.
        if (PointreadUtils.isFastClick()) {
            return;
        }
        isCurrentCourseHasPermissions();
        if (combo) {
            return;
        }
        if (iUser() == null || moduleService().isEmpty(iUser().getUserID())) {
            // Without a user ID, the module permission check runs instead of payment. combo is set
            // to whether the first value of the result list is 1, and a parse error leaves it
            // unchanged.
            iAppAction().checkModulePermission(null, result -> {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
                    ArrayList<Integer> hasPermissions = new Gson().fromJson(result, type);
                    combo = hasPermissions.get(0) == 1;
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }, ModuleID);
            return;
        }
        // Any payment result other than the string false unlocks the course for this screen.
        aRoutePay(result -> {
            if ("false".equals(result)) {
                return;
            }
            combo = true;
        }, new String[]{ModuleID, ModuleName, ModelID});
    }

    private void isCurrentCourseHasPermissions() {
        // Only raises combo to true when the book has access; it never clears it.
        if( getSourceService().iAppAction()==null){
            return ;
        }
        if (getSourceService().iAppAction().hasPermissionsAccess(new AccessPermissionEntity(iDigitalBooks().getBookID(), "1"))) {
            combo = true;
        }
    }

    @Override
    public String getModuleName() {
        return "pointread";
    }
}
