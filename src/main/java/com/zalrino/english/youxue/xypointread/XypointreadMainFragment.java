/*
 * Runs the textbook point-reading screen. Loading is a chain: onViewCreated requests the book's
 * catalogue, a successful parse then requests the free-page range, and renderUserUi fills the data
 * and builds the page widget, mode bar, catalogue list and thumbnail strip. The widget counts
 * pages as zero-based positions from startPage, while the catalogue and free range use absolute
 * page numbers, so the code adds or subtracts startPage when moving between the two. stairIndex
 * and secondaryIndex hold the current unit and sub-unit; page turns update them, and the title,
 * start position and TurnPage read them. Without combo, pages past freePageRange are blocked and
 * the purchase prompt is shown instead.
 */
package com.zalrino.english.youxue.xypointread;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.support.YouxuePermissionsController;
import com.zalrino.english.youxue.xymainlist.XymainlistMainActivity;
import com.zalrino.english.youxue.xymainlist.net.XymainlistConstant;
import com.zalrino.english.youxue.xypointread.entity.XypointreadCatalogueInfor;
import com.zalrino.english.youxue.xypointread.entity.XypointreadFreeRange;
import com.zalrino.english.youxue.xypointread.entity.XypointreadModeConfig;
import com.zalrino.english.youxue.xypointread.entity.XypointreadPageTranslate;
import com.zalrino.english.youxue.xypointread.entity.XypointreadSecondCatalogueInfor;
import com.zalrino.english.youxue.xypointread.logic.XypointreadAppCipher;
import com.zalrino.english.youxue.xypointread.logic.XypointreadCatalogueImg;
import com.zalrino.english.youxue.xypointread.logic.XypointreadCatalogueList;
import com.zalrino.english.youxue.xypointread.logic.XypointreadImageUtils;
import com.zalrino.english.youxue.xypointread.logic.XypointreadJsonOperate;
import com.zalrino.english.youxue.xypointread.logic.XypointreadManager;
import com.zalrino.english.youxue.xypointread.logic.XypointreadModes;
import com.zalrino.english.youxue.xypointread.logic.XypointreadModuleService;
import com.zalrino.english.youxue.xypointread.logic.XypointreadPermissionsController;
import com.zalrino.english.youxue.xypointread.logic.XypointreadUtils;
import com.zalrino.english.youxue.xypointread.net.XypointreadActionDo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.cylafen.kinsun.core.application.SimpleAnimatorListener;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 课本点读主界面
 */
public class XypointreadMainFragment extends YouxueBaseFragment implements View.OnClickListener, XypointreadView, XypointreadPageViewGroup.PageOperateListener {


    /**
     * Title bar showing the unit and sub-unit titles; onClick identifies clicks on it by comparing
     * the view with this field.
     */
    @Onclick()
    private TextView tv_title;

    /**
     * Container passed to XypointreadCatalogueImg in initView for the page thumbnail strip.
     */
    private PercentRelativeLayout catalogue_img;
    /**
     * Container passed to XypointreadModes in initView; the play button, toggle and notice text
     * used below come from that object.
     */
    private PercentRelativeLayout mode_layout;
    /**
     * Container passed to XypointreadCatalogueList in initView along with catalogueInfors.
     */
    private PercentRelativeLayout catalogue_list;
    /**
     * Set by renderUserUi from the server or a default. getFreeEndPage reads it and
     * onSaveInstanceState saves it.
     */
    private XypointreadFreeRange freeRange;
    private TextView tv_diandu_translate;//点读翻译
    /**
     * Page widget. Its positions are offsets from startPage, so position 0 is absolute page
     * startPage.
     */
    private XypointreadPageWidget rvp_reading_page;
    private XypointreadModes pointreadMode;
    private XypointreadCatalogueList pointreadCatalogueList;
    /**
     * Loaded from reciteTranslate.json in initData. A null or empty list means no translations,
     * which hasTranslate and translateOnCheckedChanged check.
     */
    private List<XypointreadPageTranslate> pageTranslates;
    private XypointreadCatalogueImg xypointreadCatalogueImg;
    private XypointreadPageAdapter adapter;
    /**
     * Cached page view. onTurn, onTurnUp and stopCurrent always refetch it, while playModes and
     * resetPage fetch it only when it is null.
     */
    private XypointreadPageViewGroup currentPage;
    XymainlistMainActivity activity;
    /**
     * startPage and endPage are the absolute first and last readable pages. freePageRange is the
     * last absolute page open without combo. initData replaces all three defaults.
     */
    private int startPage = 0, endPage = 0, freePageRange = 2;
    /**
     * Full-access flag. initData computes it, and onCombo in setPurchaseTips can set it to true.
     * While false, checkPositionPermission caps pages at freePageRange.
     */
    private boolean combo = false;
    /**
     * False after onStart and true after onPause. Passed as the third argument of every
     * setCurrentPosition call in TurnPage.
     */
    private boolean isActive = false;
    /**
     * Replaced by the parsed server response in getCatalogueListFromNet. Most readers check it for
     * null before use.
     */
    private List<XypointreadCatalogueInfor> catalogueInfors = new ArrayList<>();
    /**
     * Catalogue id that follows page turns through setCurrentIndexs. It starts equal to
     * fromCatalogueId.
     */
    private String catalogueId;
    /**
     * Catalogue id of the unit the screen opened on, set once per load in initView.
     */
    private String fromCatalogueId;


    int stairIndex;// 选中的一级目录
    int secondaryIndex;//选中的二级目录

    /**
     * Set last in renderUserUi. onInvisible interrupts playback only after this is true.
     */
    boolean isReady = false;//是否数据加载完毕
    /**
     * Shared by the hide and show title animations. A new animation starts only when none is
     * running.
     */
    ObjectAnimator translationX;


    public static XypointreadMainFragment newInstance() {
        return new XypointreadMainFragment();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.xypointread_main_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, so the image standard is set before onViewCreated starts the loading
        // that renders pages.
        XypointreadImageUtils.setStandard(747, 1046);
    }

    /**
     * init
     */
    @Override
    public void onViewCreated(View view) {
        // The host must be a XymainlistMainActivity or this cast throws. setPurchaseTips writes
        // isPermisionChange on it.
        activity = (XymainlistMainActivity) rootActivity;
        // onRefresh uses the same call to retry after showLoading.
        getCatalogueListFromNet(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 获取目录列表
     */
    private void getCatalogueListFromNet(boolean fromNet) {
        new XypointreadActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String tag, String json) {
                try {
                    TestNetRecevier testRecevier = (TestNetRecevier) recevier;
                    Gson gson = testRecevier.getGson();
                    // Exceptions from parsing, or from the free-range request, are printed and
                    // the error view is shown, as in onFailed.
                    catalogueInfors = gson.fromJson(json, testRecevier.getEntity().getType());

                    // The free-range request runs only after the catalogue is stored, because
                    // renderUserUi builds the list and indexes from catalogueInfors.
                    initReadFreeRange();
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String tag, String json) {
                // A failed catalogue request stops the chain here, so no free range is fetched and
                // isReady stays false.
                showError();
            }
        }).getCatalogueListByBookId(iDigitalBooks().getBookID(), fromNet);
    }

    @Override
    public void onRefresh() {
        // Without a book there is nothing to load, so the refresh is ignored and the loading view
        // is not shown.
        if (iDigitalBooks() == null) {
            return;
        }
        showLoading();
        getCatalogueListFromNet(false);
    }

    public void initReadFreeRange() {
        new XypointreadActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String tag, String json) {

                // The receiver parses the JSON into the free-range entity. Parse exceptions here
                // are not caught, unlike in the catalogue callback.
                XypointreadFreeRange range = (XypointreadFreeRange) recevier.fromType(json);
                renderUserUi(range);
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String tag, String json) {
                // Fixed default range so the screen still renders when the range request fails.
                XypointreadFreeRange range = new XypointreadFreeRange(1, 2, 2, 0);
                renderUserUi(range);
            }
        }).getPointReadFreeRange(false);
    }


    /**
     * Order matters here. freeRange is set first because getFreeEndPage reads it inside initData.
     * initData runs before initView, which uses startPage, endPage, freePageRange and the indexes.
     * isReady is set last.
     */
    private void renderUserUi(XypointreadFreeRange freeRange) {
        this.freeRange = freeRange;
        initData();
        showContentView();
        initView();
        isReady = true;
    }

    /**
     * 数据初始化
     */
    private void initData() {
        String fileDirPath = iDigitalBooks().getUnZipStorageSpace();
        Bundle extras = getArguments();
        // Manager config is cleared before each load, so modes and translation state do not carry
        // over from an earlier session.
        XypointreadManager.getInstance(rootActivity).clearConfig();
        if (extras == null) {
            stairIndex = 0;
            secondaryIndex = 0;
        } else {
            // The index keys match those written in onSaveInstanceState. Missing keys default to
            // the first unit and first sub-unit.
            stairIndex = extras.getInt("select_start_index", 0);
            secondaryIndex = extras.getInt("select_secondary_index", 0);
        }
        combo = new XypointreadPermissionsController().hasPermissionsAccess(iDigitalBooks().getBookID());
        // Element 0 is the first and element 1 the last absolute readable page, taken from the
        // unzipped book directory.
        int[] readingPageRange = XypointreadUtils.getReadingPageRange(fileDirPath);
        startPage = readingPageRange[0];
        endPage = readingPageRange[1];
        // Must follow the startPage assignment because getFreeEndPage offsets from it.
        freePageRange = getFreeEndPage();

        String file_path = fileDirPath + File.separator + "reciteTranslate.json";
        pageTranslates = XypointreadJsonOperate.getPageTranslates(file_path);
    }

    /**
     * 界面初始化
     */
    private void initView() {
        String fileDirPath = iDigitalBooks().getUnZipStorageSpace();
        XypointreadResolutionUtil resolutionUtil = new XypointreadResolutionUtil(rootActivity);
        // When this check is false, the widget is sized from the height scale, pinned to the top
        // and centred horizontally. Otherwise it keeps its layout parameters.
        if (!resolutionUtil.ifWidthScaleMIn()) {
            RelativeLayout.LayoutParams params2 =
                    new RelativeLayout.LayoutParams(resolutionUtil.getPageWidthByHeightScale(), resolutionUtil.getPageHeightScale());
            params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rvp_reading_page.setLayoutParams(params2);
        }
        pointreadMode = new XypointreadModes(this, mode_layout);
        pointreadCatalogueList = new XypointreadCatalogueList(this, catalogue_list, catalogueInfors);
        xypointreadCatalogueImg = new XypointreadCatalogueImg(this, catalogue_img, startPage, endPage, fileDirPath);
        adapter = new XypointreadPageAdapter(rootActivity, rvp_reading_page, startPage, endPage, freePageRange, fileDirPath);
        adapter.setPageOperateListener(this);
        rvp_reading_page.setAdapter(adapter);
        // Only with combo does the screen open at the selected unit's start. Without combo it
        // opens at position 0, whatever indexes were passed in.
        if (checkCurrentCoursePermisson()) {
            rvp_reading_page.setCurrentPosition(getStartPosition(startPage), false, false);//当前位置
        } else {
            rvp_reading_page.setCurrentPosition(0, false, false);
        }
        refreshTitleDisplay();
        setPageTurnListener();
        if (catalogueInfors != null && catalogueInfors.size() > 0 && iUser() != null && iDigitalBooks() != null) {
            // A unit with sub-units is identified by the selected sub-unit's id. A unit without
            // them uses its own first-level id.
            if (catalogueInfors.get(stairIndex).getConfiglist() != null && catalogueInfors.get(stairIndex).getConfiglist().size() > 0) {
                XypointreadSelfStudyUtils.getInstance().initSet(XymainlistConstant.currGlobalModuleID, iUser().getUserID(), iDigitalBooks().getBookID(), XymainlistConstant.SelfLearnStarState + "",
                        catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).getSecondTitleID());
                fromCatalogueId = catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).getSecondTitleID();
                catalogueId = fromCatalogueId;
            } else {
                XypointreadSelfStudyUtils.getInstance().initSet(XymainlistConstant.currGlobalModuleID, iUser().getUserID(), iDigitalBooks().getBookID(), XymainlistConstant.SelfLearnStarState + "",
                        catalogueInfors.get(stairIndex).getFirstTitileID());
                fromCatalogueId = catalogueInfors.get(stairIndex).getFirstTitileID();
                catalogueId = fromCatalogueId;
            }
        }
        // Runs even when the guard above fails. The ids then keep their previous values, which are
        // null on the first load.
        setSelfLearnStatisticsParams(fromCatalogueId, catalogueId);
    }

    /**
     * Source and current catalogue both start from the opening unit. setCurrentIndexs later moves
     * only the current one.
     */
    private void setSelfLearnStatisticsParams(String fromCatalogueId, String catalogueId) {
        XypointreadModuleService.getInstance().setSelfLearnSourceCatalogue(fromCatalogueId);
        XypointreadModuleService.getInstance().setSelfLearnCatalogue(catalogueId);
        XypointreadModuleService.getInstance().setSelfLearnCurrentCatalogue(catalogueId);
    }

    /**
     * 设置翻页监听
     */
    private void setPageTurnListener() {
        rvp_reading_page.setOnPageTurnListener(new XypointreadPageWidget.OnPageTurnListener() {
            @Override
            public void onTurn(int oldNumber, int newNumber) {
                // newNumber is a widget position. Indexes are updated before the title refresh
                // because refreshTitleDisplay reads them.
                setCurrentIndexs(newNumber);
                refreshTitleDisplay();
                currentPage = getCurrentPage();
                // Each new page restarts from its first play item, and playback resumes only if
                // the play button was left selected.
                currentPage.setPlayIndex(0);
                if (pointreadMode.getPlay().isSelected()) {
                    currentPage.playModes(true);
                }
            }

            @Override
            public void onBorder(boolean isFirstPage) {
                if (isFirstPage) {
                    ToastUtil.ToastString(rootActivity, "已经是第一页了");
                } else {
                    ToastUtil.ToastString(rootActivity, "已经是最后一页了");
                }
            }

            @Override
            public void onTurnUp() {
                // Checks the next position in advance and tells the widget whether it may turn
                // past the current page. Playback is then stopped and the play button cleared.
                if (!checkPositionPermission(rvp_reading_page.getCurrentPosition() + 1)) {
                    rvp_reading_page.setPermission(false);
                } else {
                    rvp_reading_page.setPermission(true);
                }
                currentPage = getCurrentPage();
                currentPage.stop();
                if (pointreadMode.getPlay().isSelected()) {
                    pointreadMode.getPlay().setSelected(false);
                }
            }

            @Override
            public void noPermission() {
                // The widget calls this when a turn is refused, and the purchase prompt is shown.
                setPurchaseTips();
            }

            @Override
            public void onClickBlank() {
            }

            @Override
            public void setThumbnailVisiably() {
                tv_title.setVisibility(View.INVISIBLE);
                // Toggles the thumbnail strip and hides the title while it shows.
                // catalogueImgOnItemClick makes the title visible again.
                xypointreadCatalogueImg.setViewHiden(!xypointreadCatalogueImg.isThumbnailVisiably());
            }
        });
    }

    /**
     * 设置页码下标
     *
     * @param position
     */
    private void setCurrentIndexs(int position) {
        if (catalogueInfors == null) {
            return;
        }
        // Converts to an absolute page. Example: startPage 3 and position 4 give page 7, which
        // matches a sub-unit spanning pages 6–9.
        position = position + startPage;
        // Every unit is scanned without breaking, so when ranges overlap the last match wins. If
        // no range contains the page, the indexes and catalogueId keep their prior values, but the
        // current catalogue is still sent.
        for (int i = 0; i < catalogueInfors.size(); i++) {
            XypointreadCatalogueInfor catalogueInfor = catalogueInfors.get(i);
            if (catalogueInfor.getConfiglist() != null && catalogueInfor.getConfiglist().size() > 0) {
                for (int j = 0; j < catalogueInfor.getConfiglist().size(); j++) {
                    XypointreadSecondCatalogueInfor secondCatalogueInfor = catalogueInfor.getConfiglist().get(j);
                    if (position <= secondCatalogueInfor.getEndingPage() && position >= secondCatalogueInfor.getStartingPage()) {
                        stairIndex = i;
                        secondaryIndex = j;
                        catalogueId = secondCatalogueInfor.getSecondTitleID();
                        XypointreadSelfStudyUtils.getInstance().setPlayMsg(secondCatalogueInfor.getSecondTitleID());
                    }
                }
            } else {
                // For a unit without sub-units only stairIndex changes, and secondaryIndex keeps
                // its old value.
                if (position <= catalogueInfor.getEndingPage() && position >= catalogueInfor.getStartingPage()) {
                    stairIndex = i;
                    catalogueId = catalogueInfor.getFirstTitileID();
                    XypointreadSelfStudyUtils.getInstance().setPlayMsg(catalogueInfor.getFirstTitileID());
                }
            }
        }
        XypointreadModuleService.getInstance().setSelfLearnCurrentCatalogue(catalogueId);
    }

    /**
     * 刷新title中的显示
     */
    private void refreshTitleDisplay() {
        String firstTitle = null, secondTitle = null;
        // With no unit at stairIndex (for example an empty catalogue), no title is shown.
        boolean hasUnit = catalogueInfors != null && stairIndex >= 0 && stairIndex < catalogueInfors.size();
        if (hasUnit && catalogueInfors.get(stairIndex) != null) {
            firstTitle = catalogueInfors.get(stairIndex).getFirstTitle();
        }
        // The second title is used only when secondaryIndex falls inside the current unit's
        // sub-unit list; otherwise organizeTitle2 receives null for it.
        if (hasUnit && catalogueInfors.get(stairIndex).getConfiglist() != null && secondaryIndex >= 0 && secondaryIndex < catalogueInfors.get(stairIndex).getConfiglist().size()) {
            secondTitle = catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).getSecondTitle();
        }
        tv_title.setText(XypointreadUtils.organizeTitle2(firstTitle, secondTitle));
        // Null-checked because the catalogue list exists only once initView has created it.
        if (null != pointreadCatalogueList)
            pointreadCatalogueList.refrehAdapter();
    }

    /**
     * 判断加载到第几页结束
     * type=1按页码
     * type=0按章节
     *
     * @return int
     */
    private int getFreeEndPage() {
        // Default when there is no range, the type is neither 0 nor 1, or the unit number is out
        // of range: one page past startPage.
        int endPage = this.startPage + 1;
        if (freeRange != null) {
            if (freeRange.getType() == 1) {
                // Type 1 counts pages from startPage. Example: startPage 3 and pageNumber 5 give
                // free pages up to 3+5-1=7.
                endPage = this.startPage + freeRange.getPageNumber() - 1;
            } else if (freeRange.getType() == 0) {
                if (catalogueInfors != null && catalogueInfors.size() > 0
                        && freeRange.getFirstUnit() >= 1 && freeRange.getFirstUnit() <= catalogueInfors.size()) {
                    // Type 0 uses a one-based unit number. A secondUnit of 0 or less, a unit
                    // without sub-units, or a secondUnit past the list all fall back to the whole
                    // unit's ending page. Otherwise the end is that sub-unit's ending page.
                    XypointreadCatalogueInfor catalogueInfor = catalogueInfors.get(freeRange.getFirstUnit() - 1);
                    if (freeRange.getSecondUnit() <= 0) {
                        endPage = catalogueInfor.getEndingPage();
                    } else if (catalogueInfor.getConfiglist() != null && catalogueInfor.getConfiglist().size() > 0) {
                        if (freeRange.getSecondUnit() <= catalogueInfor.getConfiglist().size()) {
                            endPage = catalogueInfor.getConfiglist().get(freeRange.getSecondUnit() - 1).getEndingPage();
                        } else {
                            endPage = catalogueInfor.getEndingPage();
                        }
                    } else {
                        endPage = catalogueInfor.getEndingPage();
                    }
                }
            }
        }
        return endPage;
    }

    /**
     * Takes a widget position. Example: startPage 3 and freePageRange 7 allow position 4 (page 7)
     * but refuse position 5 (page 8). With no user, or with combo, every position is allowed.
     */
    private boolean checkPositionPermission(int currentPostion) {
        if (iUser() != null) {
            iUser().getUserID();
            if (!combo) {
                if (currentPostion + startPage > freePageRange) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 根据目录下标计算起始页位置
     *
     * @param pageOffset
     * @return
     */
    private int getStartPosition(final int pageOffset) {
        // Called with startPage to turn the selected unit's absolute start into a widget position.
        // Example: a unit starting at page 10 with startPage 3 gives 7. An out-of-range
        // secondaryIndex leaves 0, and negative results are clamped to 0.
        int position = 0;
        if (stairIndex >= 0 && catalogueInfors != null && stairIndex < catalogueInfors.size()) {
            XypointreadCatalogueInfor catalogueInfor = catalogueInfors.get(stairIndex);
            if (catalogueInfor.getConfiglist() != null && catalogueInfor.getConfiglist().size() > 0) {
                if (secondaryIndex < catalogueInfor.getConfiglist().size())
                    position = catalogueInfor.getConfiglist().get(secondaryIndex).getStartingPage() - pageOffset;
            } else {
                position = catalogueInfor.getStartingPage() - pageOffset;
            }
        }
        if (position <= 0) {
            return 0;
        }
        return position;
    }

    /**
     * 检测当前课程是否有权限
     *
     * @return boolean
     */
    private boolean checkCurrentCoursePermisson() {
        // Access to the current course depends only on combo.
        if (combo) {
            return true;
        }
        return false;
    }

    private XypointreadPageViewGroup getCurrentPage() {
        View currentView = rvp_reading_page.getCurrentView();
        if (currentView != null) {
            // Assumes each page view's tag is a XypointreadPageHolder. Returns null when there is
            // no current view or the holder has no page.
            XypointreadPageViewGroup currentPage = ((XypointreadPageHolder) currentView.getTag()).page;
            if (currentPage != null)
                return currentPage;
        }
        return null;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys that initData reads from the arguments, with the catalogue stored as Gson JSON
        // beside them.
        outState.putInt("select_start_index", stairIndex);
        outState.putInt("select_secondary_index", secondaryIndex);
        // 缓存目录列表
        outState.putString("book_catalogue", new Gson().toJson(catalogueInfors));
        // iDigitalBooks() is called here without the null check that onRefresh makes.
        outState.putString("module_resource_url", iDigitalBooks().getUnZipStorageSpace());
        outState.putSerializable("free_range", freeRange);
    }

    @Override
    public void onStart() {
        super.onStart();
        isActive = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //清理解密缓存
        XypointreadAppCipher.clearDecryptedPath(rootActivity, "xypointread");

        XypointreadSelfStudyUtils.getInstance().clearUpHistory();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isReady) {
            // Leaving the screen stops playback, but only once the UI is built.
            onInterrupt();
        }
    }

    //控件点击事件
    @Override
    public void onClick(View v) {
        if (v == tv_title) {
            // Ignores title taps until a catalogue has been stored.
            if (catalogueInfors == null) {
                return;//目录未请求回来
            }

            animHideMainTitle();
        }

    }

    public void animHideMainTitle() {
        if (translationX == null || !translationX.isRunning()) {
            // Slides the title right by its own measured width; the catalogue list slides in only
            // after the animation ends.
            translationX = ObjectAnimator.ofFloat(tv_title, "translationX",
                    new float[]{0.0F, tv_title.getMeasuredWidth()});
            translationX.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    pointreadCatalogueList.slideIn();
                }
            });
            translationX.setDuration(300);
            translationX.start();
        }
    }

    @Override
    public void setTitleVisiable(int state) {
        tv_title.setVisibility(state);
    }

    @Override
    public void animShowMainTitle() {
        if (translationX == null || !translationX.isRunning()) {
            // Reverse of animHideMainTitle, from the measured width back to 0, with no end
            // listener.
            translationX = ObjectAnimator.ofFloat(tv_title, "translationX",
                    new float[]{tv_title.getMeasuredWidth(), 0.0F});
            translationX.setDuration(300);
            translationX.start();
        }
    }

    @Override
    public int currStairIndex() {
        return stairIndex;
    }

    @Override
    public int currSecondaryIndex() {
        return secondaryIndex;
    }

    @Override
    public XypointreadPageWidget pageWidght() {
        return rvp_reading_page;
    }

    @Override
    public void onKeyBack() {
        onInterrupt();
    }

    @Override
    public void playModes(boolean playModes) {
        // Reuses the cached page when there is one and fetches the current page only when the
        // cache is empty.
        if (currentPage == null) {
            currentPage = getCurrentPage();
        }
        if (currentPage != null) {
            currentPage.playModes(playModes);
        }
    }

    @Override
    public void resetPage() {
        if (currentPage == null) {
            currentPage = getCurrentPage();
        }
        if (currentPage != null) {
            // Rewinds to the first play item, clears the FuDu location and redraws the page.
            currentPage.setPlayIndex(0);
            currentPage.clearFuDuLocation();
            currentPage.invalidate();
        }
    }

    @Override
    public void stopCurrent() {
        // Refetches first so the stop reaches the page now shown, not an older cached one.
        currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.stop();
        }
    }

    @Override
    public boolean clickCatalogueGroup(int groupPosition) {
        XypointreadCatalogueInfor catalogueInfor = catalogueInfors.get(groupPosition);
        if (catalogueInfors != null && catalogueInfor != null) {
            List<XypointreadSecondCatalogueInfor> configlist = catalogueInfor.getConfiglist();
            // Returns false without navigating for a unit that has sub-units, so only units
            // without sub-units jump from here.
            if (configlist != null && configlist.size() > 0) {
                return false;
            }
            // Absolute start converted to a widget position; playback stops before the scroll and
            // the list slides out after it.
            int startingPage = catalogueInfor.getStartingPage() - startPage;
            onInterrupt();
            ScrollPage(startingPage);
            pointreadCatalogueList.slideOut();
        }
        return true;
    }

    @Override
    public boolean clickCatalogueChild(int groupPosition, int childPosition) {
        if (catalogueInfors != null && catalogueInfors.get(groupPosition) != null) {
            List<XypointreadSecondCatalogueInfor> second = catalogueInfors.get(groupPosition).getConfiglist();
            XypointreadSecondCatalogueInfor secondCatalogueInfor = second.get(childPosition);
            if (second != null && secondCatalogueInfor != null) {
                // Same conversion as for groups. Example: sub-unit start 12 with startPage 3 goes
                // to position 9.
                int startingPage = secondCatalogueInfor.getStartingPage() - startPage;
                onInterrupt();
                ScrollPage(startingPage);
                pointreadCatalogueList.slideOut();
            }
        }
        return true;
    }

    @Override
    public void catalogueImgOnItemClick(int id) {
        onInterrupt();
        // id is used directly as a widget position, with no startPage subtraction. Afterwards the
        // strip is hidden and the title shown again.
        ScrollPage(id);
        xypointreadCatalogueImg.setViewHiden(false);
        setTitleVisiable(View.VISIBLE);
    }

    @Override
    public void catalogueImgOnItemSelected(int id) {
        onInterrupt();
        // Navigates like a click but leaves the thumbnail strip open.
        ScrollPage(id);
    }

    @Override
    public void translateOnCheckedChanged(boolean isChecked) {
        if (isChecked) {
            if ((pageTranslates != null && pageTranslates.size() > 0)) {
                XypointreadManager.getInstance(rootActivity).setTranslate(isChecked);
            } else {
                // Turning translation on for a book without translation data shows the dialog and
                // unchecks the toggle again. Turning it off also hides the toggle.
                MaterialDialog.showCommonExpectDialog();
                pointreadMode.getToggleButton().setChecked(false);
            }
        } else {
            XypointreadManager.getInstance(rootActivity).setTranslate(isChecked);
            pointreadMode.getToggleButton().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean hasTranslate() {
        return pageTranslates != null && pageTranslates.size() > 0;
    }

    @Override
    public Activity getRootActivity() {
        return rootActivity;
    }

    /**
     * 页面展示
     *
     * @param position
     */
    public void ScrollPage(int position) {
        // The permission check comes first, so a locked target shows the purchase prompt even when
        // the widget is missing.
        if (!checkPositionPermission(position)) {
            setPurchaseTips();
            return;
        }

        if (rvp_reading_page == null) {
            return;
        }
        int currentPosition = rvp_reading_page.getCurrentPosition();
        // The second flag is true only when moving backward. A position equal to the current one
        // does nothing.
        if (position < currentPosition) {
            rvp_reading_page.setCurrentPosition(position, true, true);

        } else if (position > currentPosition) {
            rvp_reading_page.setCurrentPosition(position, false, true);
        }
    }

    @Override
    public void onInterrupt() {
        // Does nothing before initView has created the mode bar. Otherwise it clears the play
        // button and stops the current page.
        if (pointreadMode != null) {
            if (pointreadMode.getPlay() != null) {
                pointreadMode.getPlay().setSelected(false);
            }
            stopCurrent();
        }

    }

    @Override
    public void TurnPage() {

        int startPosition = 0, endPosition = 0;

        // The loop range is the current sub-unit when the unit has sub-units, or else the whole
        // unit, all in absolute pages.
        if (catalogueInfors.get(stairIndex).getConfiglist() != null && catalogueInfors.get(stairIndex).getConfiglist().size() > 0) {
            startPosition = catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).getStartingPage();
            endPosition = catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).getEndingPage();
        } else {
            startPosition = catalogueInfors.get(stairIndex).getStartingPage();
            endPosition = catalogueInfors.get(stairIndex).getEndingPage();
        }
        XypointreadModeConfig config = XypointreadManager.getInstance(rootActivity).getConfig();
        if (config.getMode() == 2) {
            // Mode 2 loops within that range. Example: pages 10–12, startPage 3, position 9 (page
            // 12) jumps back 12-10=2 to position 7 (page 10). Before the end it advances one page
            // if permitted, or else stops and shows the purchase prompt.
            if (rvp_reading_page.getCurrentPosition() + startPage >= endPosition) {
                rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() - (endPosition - startPosition), true, isActive);
            } else {
                if (checkPositionPermission(rvp_reading_page.getCurrentPosition() + 1)) {
                    rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() + 1, false, isActive);
                } else {
                    pointreadMode.getPlay().setSelected(false);
                    setPurchaseTips();
                }
            }
        } else if (config.getMode() == 3) {
            // Mode 3 uses the two FuDuRange pages. The first call jumps to the range's first page
            // and sets the flag. Later calls advance one page and, at or past the second page,
            // jump back by the range length, with no permission check.
            if (!config.isFuduFlag()) {
                int num = config.getFuDuRange().get(0).getPage() - startPage;
                if (rvp_reading_page.getCurrentPosition() > num) {
                    rvp_reading_page.setCurrentPosition(num, true, isActive);
                } else {
                    rvp_reading_page.setCurrentPosition(num, false, isActive);
                }
                config.setFuduFlag(true);
            } else {
                if (rvp_reading_page.getCurrentPosition() + startPage >= config.getFuDuRange().get(1).getPage()) {
                    rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() - (config.getFuDuRange().get(1).getPage() - config.getFuDuRange().get(0).getPage()), true, isActive);
                } else {
                    rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() + 1, false, isActive);
                }
            }
        } else if (config.getMode() == 4) {
            // Mode 4 advances page by page until the book's endPage and then clears the play
            // button. A locked next page stops playback and shows the purchase prompt.
            if (rvp_reading_page.getCurrentPosition() + startPage >= endPage) {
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
            // Mode 1 never turns the page; it only clears the play button.
            pointreadMode.getPlay().setSelected(false);
        }
    }

    @Override
    public void changePlayBtnState(boolean select) {
        pointreadMode.getPlay().setSelected(select);
    }

    @Override
    public void changePlayBtnVisiable(int state) {
        pointreadMode.getPlay().setVisibility(state);
    }

    @Override
    public void setPageTouchable(boolean flag) {
        // Both targets are null-checked, so this can be called before the views exist.
        if (rvp_reading_page != null) {
            rvp_reading_page.setTouchable(flag);
        }
        if (tv_title != null) {
            tv_title.setEnabled(flag);
        }
    }

    @Override
    public void displayTranslate(int selectID) {
        if (XypointreadManager.getInstance(rootActivity).getConfig().isTranslate()) {
            // Translations are keyed by absolute page. The lookup relies on how
            // XypointreadPageTranslate defines equality.
            int pageIndex = rvp_reading_page.getCurrentPosition() + startPage;
            if (pageTranslates != null) {
                int index = pageTranslates.indexOf(new XypointreadPageTranslate(pageIndex));

                if (index != -1) {
                    // selectID indexes the page's translation list, and an index past its end
                    // hides the view. When pageTranslates is null the view is left as it was.
                    if (pageTranslates.get(index).getReciteTranslates() != null && selectID < pageTranslates.get(index).getReciteTranslates().size()) {
                        String translate = pageTranslates.get(index).getReciteTranslates().get(selectID).getChineseText();
                        tv_diandu_translate.setText(translate);
                        tv_diandu_translate.setVisibility(View.VISIBLE);
                    } else {
                        tv_diandu_translate.setVisibility(View.GONE);
                    }
                } else {
                    tv_diandu_translate.setVisibility(View.GONE);
                }
            }
        } else {
            tv_diandu_translate.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFuduTips(String str, int number) {
        pointreadMode.getTv_notic().setText(str + "");
        // number goes to the mode bar unchanged. An empty str selects play and starts playback on
        // the current page.
        pointreadMode.setDFModeHiden(number);
        if ("".equals(str)) {
            currentPage = getCurrentPage();
            pointreadMode.getPlay().setSelected(true);
            if (currentPage != null) {
                currentPage.playModes(true);
            }
        }
    }

    @Override
    public void setPurchaseTips() {
        // Repeated calls in quick succession are dropped before the permission check runs.
        if(XypointreadUtils.isFastClick()) {
            return;
        }
           new XypointreadPermissionsController().judgeCurrentCoursePermissions(getModuleName(), new YouxuePermissionsController.CoursePermissionsResult() {
               @Override
               public void onCombo() {
                   // combo becomes true only when currGlobalPayOhters is false or currGlobalAccess
                   // is true. The activity's isPermisionChange flag is set in every case.
                   if (!XymainlistConstant.currGlobalPayOhters||XymainlistConstant.currGlobalAccess){
                       combo = true;
                       XymainlistConstant.currGlobalPayisHasPay = true;
                   }
                   activity.isPermisionChange = true;
               }
           });
    }


    @Override
    public String getModuleName() {
        // Also passed to the permission check and used when clearing the decryption cache in
        // onDestroyView.
        return "xypointread";
    }
}
