/*
 * Shows a book's pages in a swipeable page widget, with a horizontal gallery of pages on top, a
 * catalog menu on the right and a playback menu at the bottom. onViewCreated parses the catalog
 * JSON and decides whether the cached page JSON is stale: it is stale if there is no saved
 * download time, if that time is over seven days old, or if it is older than the server's change
 * time. Pages then come from the cache file or a download, and initView builds the views. Page
 * moves from the gallery, the catalog menu, swipes and the BookReadPieceControl playback singleton
 * all pass through changePage. changePage keeps mCurrentPosition and pageChangeType and holds
 * every move within freePageIndex.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadCatalogInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadCatalogSecondInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadPageInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookReadPieceControl;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookreadModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.net.BookreadActionDo;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 点读机
 */
@Route(path = "/bookread/BookReadMainActivity")
public class BookReadMainActivity extends PcfuncBaseBarNoActivity implements View.OnClickListener {
    /**
     * True when every page may be read; when false freePageIndex limits navigation, and skipToPay
     * sets it true after a purchase.
     */
    @Autowired
    boolean Access;
    /**
     * 1 makes FreeNum count flattened catalog sections; any other value makes it count pages, as
     * worked out in changeShowView.
     */
    @Autowired
    int FreeType;
    /**
     * With 0, changeShowView sets freePageIndex to 0, so list position 0 stays reachable without
     * purchase.
     */
    @Autowired
    int FreeNum;//试读数量，0为不免费
    /**
     * Catalog ids the right menu opens on; without Access, initRightMenus replaces them with the
     * first catalog unless the requested section starts inside the free range.
     */
    @Autowired
    int firstCacagLogId;
    @Autowired
    int secondCacagLogId = 0;
    /**
     * JSON array of top-level catalogs, parsed and sorted by id in isNeedUpdate.
     */
    @Autowired
    String catalogueJson;

    /**
     * Sent with both network requests, with the pause statistic and as the first payment route
     * argument.
     */
    @Autowired
    String modelId;
    /**
     * Initial toolbar title; changePage overwrites it with the current section name.
     */
    @Autowired
    String catalogName;

    /**
     * Passed with modelId and modelName as the payment route arguments.
     */
    @Autowired
    String ModdelID;
    @Autowired
    String modelName;

    /**
     * Both toolbar buttons are matched by identity in onClick.
     */
    @Onclick
    ImageButton bookreadToolbarBackbtn;
    @Onclick
    ImageButton bookreadToolbarMenubtn;
    TextView bookreadToolbarTitle;

    LinearLayout bookreadMainContent;
    FrameLayout bookreadMainTopContent;
    Gallery bookreadMainTop;
    BookReadPageWidget bookreadMainPageWidget;
    BookReadBottomMenu bookreadMainBottom;
    BookReadRightMenu bookreadMainRight;
    View bookreadMainShadeview;
    /**
     * A list position here is the index used by the widget, the gallery and freePageIndex, while
     * pageNumber is the page's printed number.
     */
    List<BookReadPageInfo> bookReadPageInfoList = new ArrayList<BookReadPageInfo>();
    BookReadPageAdapter bookReadPageAdapter;
    BookReadTopMenuAdapter topMenuAdapter;
    BookReadPageInfo mBookReadPage;

    DefaultDialogLoading defaultDialogLoading;

    /**
     * Lowest catalog id after sorting, sent as the catalog id in the change check and in the page
     * download.
     */
    int mCacagId;
    Runnable saveRunable;
    Handler mHandler = new Handler();
    /**
     * Cache file read in getBooksDatas; built from the storage temp dir and the book id.
     */
    String readSorgPaht = "";
    String timeStorgPath = "";
    /**
     * Only ever or-ed with new conditions, so once true it stays true for this load.
     */
    boolean needUpdate = false;
    /**
     * Millisecond time string of the last saved download, read from preferences under
     * timeStorgPath.
     */
    String timeStr = "0";
    /**
     * Starts at -1 so the first selection or turn event never matches it and is not skipped.
     */
    int mCurrentPosition = -1;
    /**
     * changePage sends any position above this to skipToPay.
     */
    int freePageIndex = 0;//超过这页需购买
    boolean isStop = false;

    /**
     * 用来区分是哪里点击的上下一页
     */
    public static final int PAGE_CHANGE_TYPE_TOP = 1;
    public static final int PAGE_CHANGE_TYPE_RIGHT = 2;
    public static final int PAGE_CHANGE_TYPE_AUTO = 3;
    /**
     * Type of the last changePage call, replayed by skipToPay after a purchase.
     */
    int pageChangeType = 0;

    /**
     * Set when the payment route returns any result; onDestroy hands it back as the route result.
     */
    boolean needRefush = false;

    @Override
    public int getUserLayoutId() {
        return R.layout.bookread_activity_main;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The loading dialog stays up until changePage's posted runnable refreshes a page, or
        // until an error or empty result dismisses it.
        showContentView();
        bookreadToolbarTitle.setText(catalogName);
        defaultDialogLoading = new DefaultDialogLoading();
        defaultDialogLoading.showDialog(this, "请稍候...");
        isNeedUpdate();
    }

    /**
     * 获取图书数据
     */
    private void getBooksDatas() {
        // A stale cache forces a download; otherwise the cache file is used, with a download as
        // fallback when the file text is empty.
        if (needUpdate) {
            loadBookRead(mCacagId + "");
        } else {
            String stringFromPath = iStorage().getStringFromPath(readSorgPaht);
            if (StringUtils.isEmpty(stringFromPath)) {
                loadBookRead(mCacagId + "");
            } else {
                initBookReadpage(stringFromPath);
            }
        }
    }

    /**
     * 是否需要更新 下载书籍数据
     */
    private void isNeedUpdate() {
        // Without network the load stops here even if a cache file exists.
        if (!CheckNetwork.isNetworkConnected(this)) {
            ToastUtil.toastShow("请检查网络是否保持连接");
            showNoNet();
            defaultDialogLoading.dismissDialog();
            return;
        }

        /**
         * 解析出目录内容
         */
        TypeToken typeToken = new TypeToken<List<BookReadCatalogInfo>>() {
        };
        bookReadCatalogInfos = (List<BookReadCatalogInfo>) new Gson().fromJson(catalogueJson, typeToken.getType());
        // Ascending order makes index 0 the lowest id and fixes the order of sections flattened in
        // initSecondCacalogs.
        Collections.sort(bookReadCatalogInfos, (BookReadCatalogInfo o1, BookReadCatalogInfo o2) -> o1.MarketBookCatalogID - o2.MarketBookCatalogID);
        mCacagId = bookReadCatalogInfos.get(0).MarketBookCatalogID;

        timeStorgPath = iDigitalBooks().getBookID() + "time";
        timeStr = iStorage().sharePreGet(timeStorgPath);
        long timeLong = System.currentTimeMillis();
        readSorgPaht = BookreadModuleService.getInstance().iStorage().getTempDir().getPath() + File.separator + iDigitalBooks().getBookID() + "readerJson.txt";
        // Seven days is 604,800,000 ms, which fits in an int. Short-circuiting means Long.valueOf
        // only sees a non-empty timeStr. Example: saved 1,000, now 604,801,001, difference
        // 604,800,001 exceeds the limit, so the cache is stale.
        needUpdate = needUpdate || StringUtils.isEmpty(timeStr) || timeLong - Long.valueOf(timeStr) > 1000 * 60 * 60 * 24 * 7;
        getEbookCachChange();
    }

    /**
     * 是否有更新
     */
    private void getEbookCachChange() {
        // When staleness is already known, the server round trip is skipped.
        if (needUpdate) {
            getBooksDatas();
        } else {
            BookreadActionDo bookreadActionDo = new BookreadActionDo();
            bookreadActionDo.getEbookCachChange(iDigitalBooks().getBookID(), mCacagId + "", modelId);
            bookreadActionDo.setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier netRecevier, String operation, String ServerTime) {
                    if (StringUtils.isEmpty(ServerTime)) {
                        needUpdate = needUpdate || false;
                    } else {
                        timeStr = StringUtils.isEmpty(timeStr) ? "0" : timeStr;
                        // Appending "000" scales the server value by 1,000 to match the
                        // millisecond stamp saved in loadBookRead. Example: ServerTime "1700"
                        // gives 1,700,000; a saved "1699999" gives l = 1, so the cache is stale.
                        long l = Long.valueOf(ServerTime + "000") - Long.valueOf(timeStr);
                        needUpdate = needUpdate || l > 0;
                    }
                    getBooksDatas();
                }

                @Override
                public void onFailed(AbstractNetRecevier netRecevier, String operation, String msg) {
                    // Any failure of the check shows the error view instead of falling back to the
                    // cache.
                    BookReadMainActivity.this.showError();
                    defaultDialogLoading.dismissDialog();
                }
            });
        }
    }

    /**
     * 加载读本
     *
     * @param cachId
     */
    private void loadBookRead(String cachId) {
        BookreadActionDo bookreadActionDo = new BookreadActionDo();
        bookreadActionDo.getPrimaryChineseEBook(iDigitalBooks().getBookID(), cachId + "", modelId);
        bookreadActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String operation, String title) {

                String jsonStr = netRecevier.Data;
                // Pages are shown first. Writing the JSON and the current time is posted 10 ms
                // later on mHandler, so it runs in a later message. That time is what isNeedUpdate
                // and the server check compare against on the next open.
                initBookReadpage(jsonStr);
                saveRunable = () -> {
                    BookReadMainActivity.this.iStorage().saveStringtoPath(jsonStr, "/" + iDigitalBooks().getBookID() + "readerJson.txt");
                    BookReadMainActivity.this.iStorage().sharePreSave(timeStorgPath, System.currentTimeMillis() + "");
                };
                mHandler.postDelayed(saveRunable, 10);
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String operation, String msg) {
                BookReadMainActivity.this.showError();
                defaultDialogLoading.dismissDialog();
            }
        });
    }

    /**
     * 初始化读本
     *
     * @param jsonStr
     */
    private void initBookReadpage(String jsonStr) {
        showContentView();
        bookReadPageInfoList = (List<BookReadPageInfo>) new Gson().fromJson(jsonStr, new TypeToken<List<BookReadPageInfo>>() {
        }.getType());
        // A null or empty page list closes the reader. The dialog is dismissed here because
        // changePage, which normally dismisses it, is never reached.
        if (bookReadPageInfoList == null || bookReadPageInfoList.isEmpty()) {
            ToastUtil.ToastString(this, "暂无内容");
            defaultDialogLoading.dismissDialog();
            finish();
            return;
        }

        if (bookReadPageInfoList == null || bookReadPageInfoList.isEmpty()) {
            loadBookRead(mCacagId + "");
        } else {
            initView();
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // changeShowView needs mBookReadPage for its page-number offset. It must run before
        // intPageWidget, which ends in initRightMenus reading freePageIndex and secondInfos.
        mBookReadPage = bookReadPageInfoList.get(0);
        changeShowView();
        bookReadPageAdapter = new BookReadPageAdapter(bookReadPageInfoList, this);
        initPoiontView();
        initTopMenus();
        intPageWidget();
        bookreadMainBottom.setBootomMenuChange(new BookReadBottomMenu.BootomMenuChange() {
            @Override
            public void menuToogle(boolean isShow) {
                // The shade covers the pages while the bottom submenu is up; tapping it closes
                // every overlay.
                bookreadMainShadeview.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }

            @Override
            public void stateChange(boolean isAutoChange) {
                // In playType 2, swiping is disabled while the bottom menu reports automatic page
                // changing, so only playback turns pages.
                if (BookReadPieceControl.getInstance().playType == 2) {
                    bookreadMainPageWidget.setTouchable(!isAutoChange);
                }
            }
        });
        bookreadMainShadeview.setOnClickListener((v) -> {
            if (bookreadMainRight.isShowing) {
                bookreadMainRight.toggleMenu();
            }
            if (bookreadMainBottom.isUp) {
                bookreadMainBottom.toogleSubMenu();
            }
            bookreadMainShadeview.setVisibility(View.GONE);
            bookreadMainTopContent.setVisibility(View.GONE);
        });

    }

    /**
     * 初始化头部栏
     */
    private void initTopMenus() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        topMenuAdapter = new BookReadTopMenuAdapter(bookReadPageInfoList, layoutManager);
        bookreadMainTop.setAdapter(topMenuAdapter);
        bookreadMainTop.setCallbackDuringFling(false);
        bookreadMainTop.getOnItemSelectedListener();
        // changePage sets mCurrentPosition before calling setSelection. The selection event that
        // call causes therefore stops at this equality check and does not re-enter changePage.
        bookreadMainTop.setOnItemClickListener((parent, view, pos, id) -> {
            if (pos == mCurrentPosition) {
                return;
            }
            changePage(pos, PAGE_CHANGE_TYPE_TOP);
            bookreadMainTopContent.setVisibility(View.GONE);
        });
        bookreadMainTop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == mCurrentPosition) {
                    // Reselecting the shown page just hides the gallery.
                    bookreadMainTopContent.setVisibility(View.GONE);
                    return;
                }
                changePage(position, PAGE_CHANGE_TYPE_TOP);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bookreadMainTop.setAdapter(topMenuAdapter);
        bookreadMainTopContent.setOnClickListener(v -> bookreadMainTopContent.setVisibility(View.GONE));
    }

    /**
     * 获取到进入目录的ID
     *
     * @param list
     */
    private void initRightMenus(final List<BookReadCatalogInfo> list) {
        // Without Access, the requested section is kept only if it is found and starts within the
        // free range. Example: the first page number is 1 and freePageIndex is 9; a section
        // starting on page 12 gives 11 > 9, so the fallback below is used.
        if (!Access) {
            int pageNum = mBookReadPage.pageNumber;
            int index = 0;
            for (int i = 0; i < secondInfos.size(); i++) {
                BookReadCatalogSecondInfo secondInfo = secondInfos.get(i);
                if (secondCacagLogId == secondInfo.MarketBookCatalogID && secondCacagLogId != 0 && freePageIndex >= secondInfo.StartPage - pageNum) {
                    secondCacagLogId = secondInfo.MarketBookCatalogID;
                    firstCacagLogId = secondInfo.ParentCatalogID;
                    index = i;
                    break;
                }
            }
            // index stays 0 when nothing matched, and a match at position 0 lands here too; both
            // open the first top-level catalog and the first flattened section.
            if (index == 0) {
                firstCacagLogId = list.get(0).MarketBookCatalogID;
                secondCacagLogId = secondInfos.get(index).MarketBookCatalogID;
            }
        }
        bookreadMainRight.initRightMenu(list, new BookReadRightMenu.BookReadRMListener() {
            @Override
            public void childClick(int Group, int child, List<BookReadCatalogInfo> bookReadCatalogInfo) {
                // Kept in a field because changeChangeHolder looks up the clicked group in it by
                // position.
                bookReadCatalogInfoLists = bookReadCatalogInfo;
                int index = changeChangeHolder(Group, child);
                if (mCurrentPosition != index) {
                    changePage(index, PAGE_CHANGE_TYPE_RIGHT);
                }
                BookReadPieceControl.getInstance().pause();
            }

            @Override
            public void toogleMenu(boolean isShow) {
                // While the right menu is open, the bottom menu is hidden but keeps its layout
                // space.
                bookreadMainBottom.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
            }
        }, firstCacagLogId, secondCacagLogId);
    }

    /**
     * Turns a catalog menu choice into a list position, and stores the chosen range in
     * BookReadPieceControl as list offsets from the first page's number.
     */
    private int changeChangeHolder(int groupPosition, int childPosition) {
        int start = 0;
        int end = 0;
        int targetIndex = 0;
        int startPageNum = bookReadPageInfoList.get(0).pageNumber;
        BookReadCatalogInfo catalogInfo = bookReadCatalogInfoLists.get(groupPosition);
        // A child position of -1 means the group row itself was chosen, so the group's own page
        // range is used.
        if (childPosition == -1) {
            start = catalogInfo.StartPage;
            end = catalogInfo.EndPage;
        } else {
            BookReadCatalogSecondInfo secondInfo = catalogInfo.V_MarketBookCatalogs.get(childPosition);
            start = secondInfo.StartPage;
            end = secondInfo.EndPage;
        }
        // start minus the first page number is kept only when no page carries that number;
        // otherwise the loop sets the real list index.
        targetIndex = start - startPageNum;
        for (int i = 0; i < bookReadPageInfoList.size(); i++) {
            if (bookReadPageInfoList.get(i).pageNumber == start) {
                targetIndex = i;
                break;
            }
        }
        // Example: the first page is number 3 and the section spans pages 7 to 10, giving
        // cakageStart 4 and cakageEnd 7.
        end = end - startPageNum;
        BookReadPieceControl.getInstance().cakageStart = start - startPageNum;
        BookReadPieceControl.getInstance().cakageEnd = end;
        return targetIndex;
    }

    List<BookReadCatalogInfo> bookReadCatalogInfos;
    /**
     * Catalog list last passed by the right menu's childClick.
     */
    List<BookReadCatalogInfo> bookReadCatalogInfoLists;
    /**
     * Flattened sections from initSecondCacalogs, rebuilt on each changeShowView.
     */
    List<BookReadCatalogSecondInfo> secondInfos;

    /**
     * 初始化翻页 Widget
     */
    private void intPageWidget() {
        bookreadMainPageWidget.setAdapter(bookReadPageAdapter);
        bookreadMainPageWidget.setOnPageTurnListener(new BookReadPageWidget.OnPageTurnListener() {
            @Override
            public void onTurn(int oldPosition, int newposition) {
                // Turns to the already shown position are ignored, which also stops changePage's
                // own setCurrentPosition from looping back here.
                if (newposition == mCurrentPosition) {
                    return;
                }
                changePage(newposition, PAGE_CHANGE_TYPE_AUTO);
                BookReadPagePoint pagePoint = (BookReadPagePoint) bookreadMainPageWidget.getCurrentView().findViewById(R.id.bookread_main_pagePoints);
                // After the change, the tag view on the newly shown page's point layer is hidden.
                pagePoint.hideTagView();
            }

            @Override
            public void onBorder(boolean isFirst) {
                ToastUtil.toastShow(isFirst ? "前面没有了" : "后面没有更多了");
            }

            @Override
            public void onTurnUp() {
                bookreadMainBottom.pauseAudio();
            }

            @Override
            public void onClick() {
                // Taps toggle the top gallery only when neither overlay is open, and not while
                // playType 2 playback is running.
                if (!bookreadMainRight.isShowing && !bookreadMainBottom.isUp) {
                    if (BookReadPieceControl.getInstance().playType == 2 && bookreadMainBottom.isPlaying) {
                        return;
                    }
                    int visiable = bookreadMainTopContent.getVisibility();
                    visiable = (visiable == View.VISIBLE) ? View.GONE : View.VISIBLE;
                    bookreadMainTopContent.setVisibility(visiable);
                }
            }

            @Override
            public void toBuy() {
                // Reached when the widget asks for a page past maxShowPosition.
                skipToPay();
            }
        });
        initRightMenus(bookReadCatalogInfos);
    }

    /**
     * 初始化相关设置
     */
    private void initPoiontView() {
        // The page list is shared with the BookReadPieceControl singleton, which reports back
        // through the callbacks below; onDestroy stops it.
        BookReadPieceControl.getInstance().setBookReadPageInfoList(bookReadPageInfoList);
        BookReadPieceControl.getInstance().setmPageFinish(new BookReadPieceControl.pageFinish() {
            @Override
            public void playFinish(int nextposition, int CurrentPosition) {
                // Playback moves the widget to the next page. While the activity is stopped,
                // changePage is also called directly, so mCurrentPosition and the title follow
                // playback.
                bookreadMainPageWidget.setCurrentPosition(nextposition, true, true);
                if (isStop) {
                    changePage(nextposition, PAGE_CHANGE_TYPE_AUTO);
                }
            }

            @Override
            public void playState(boolean isPlaying) {
                bookreadMainBottom.changeImageState(isPlaying);
            }

            @Override
            public void changePalyType(int type) {
                // The new play type is shown on the current page's point layer only.
                BookReadPagePoint pagePoint = (BookReadPagePoint) bookreadMainPageWidget.getCurrentView().findViewById(R.id.bookread_main_pagePoints);
                pagePoint.changeShowState(type);
            }
        });
    }

    /**
     * 计算可免费浏览到的页
     */
    private void changeShowView() {
        initSecondCacalogs();
        if (Access) {
            // With Access the limit equals the list size, one past the last position, so no valid
            // position exceeds it.
            freePageIndex = bookReadPageInfoList.size();
        } else {
            if (FreeNum == 0) {
                freePageIndex = 0;
            } else {
                int startPageNum = mBookReadPage.pageNumber;
                if (FreeType == 1) {
                    // Example: the first page is number 1, FreeNum is 2 and the second flattened
                    // section ends on page 10, so freePageIndex is 9 and positions 0 to 9 are
                    // free.
                    freePageIndex = secondInfos.get(FreeNum - 1).EndPage - startPageNum;
                } else {
                    // Example: FreeNum 5 gives freePageIndex 4, so positions 0 to 4 are free.
                    freePageIndex = FreeNum - 1;
                }
            }
        }
        bookreadMainPageWidget.maxShowPosition = freePageIndex;
    }

    /**
     * 将二级目录合并到一起
     */
    private void initSecondCacalogs() {
        secondInfos = new ArrayList<>();
        for (BookReadCatalogInfo catalogInfo : bookReadCatalogInfos) {
            List<BookReadCatalogSecondInfo> catalogSecondInfos = catalogInfo.V_MarketBookCatalogs;
            if (catalogSecondInfos != null) {
                secondInfos.addAll(catalogSecondInfos);
            } else {
                BookReadCatalogSecondInfo secondInfo = new BookReadCatalogSecondInfo();
                secondInfo.StartPage = catalogInfo.StartPage;
                secondInfo.EndPage = catalogInfo.EndPage;
                secondInfo.MarketBookCatalogName = catalogInfo.MarketBookCatalogName;
                secondInfo.MarketBookCatalogID = catalogInfo.MarketBookCatalogID;
                // A catalog without children becomes a single section whose parent id is its own
                // id, so initRightMenus can select it at both levels.
                secondInfo.ParentCatalogID = catalogInfo.MarketBookCatalogID;
                secondInfos.add(secondInfo);
            }
        }
    }

    /**
     * 购买 或者忽略
     */
    private void skipToPay() {
        aRoutePay(data -> {
            // Any non-null result sets needRefush. "false" means no purchase; any other string
            // counts as bought.
            if (data != null) {
                needRefush = true;
                if (data.equals("false")) {
                    // Without a purchase, the view returns to the last free page.
                    changePage(freePageIndex, PAGE_CHANGE_TYPE_TOP);
                } else {
                    // After a purchase the limit is lifted, and the last requested position is
                    // shown again with its original change type.
                    Access = true;
                    changeShowView();
                    changePage(mCurrentPosition, pageChangeType);
                }
            } else {
                changePage(freePageIndex, PAGE_CHANGE_TYPE_TOP);
            }
        }, new String[]{modelId, modelName, ModdelID});
    }

    Runnable runnablePlay;
    private Handler handler = new Handler();

    /**
     * 改变页面
     *
     * @param position
     * @param changeType 页面改变的类型
     */
    private void changePage(int position, int changeType) {
        pageChangeType = changeType;
        mCurrentPosition = position;
        // Positions past the limit open payment and at once show the last free page. The nested
        // call passes this check because its position equals freePageIndex. The payment callback
        // may call changePage again later.
        if (mCurrentPosition > freePageIndex) {
            skipToPay();
            changePage(freePageIndex, PAGE_CHANGE_TYPE_TOP);
            return;
        }
        mBookReadPage = bookReadPageInfoList.get(mCurrentPosition);
        // The runnable reads mCurrentPosition and pageChangeType when it runs 10 ms later, so a
        // newer changePage in that gap decides what is drawn.
        runnablePlay = () -> {
            bookReadPageAdapter.changePointView(bookreadMainPageWidget.getCurrentView(), bookReadPageInfoList.get(mCurrentPosition), mCurrentPosition, PAGE_CHANGE_TYPE_AUTO == pageChangeType);
            defaultDialogLoading.dismissDialog();
        };
        handler.postDelayed(runnablePlay, 10);

        int pageIndex = bookReadPageInfoList.get(position).pageNumber;
        BookReadCatalogSecondInfo secondInfo;
        // Turns from the widget itself (AUTO) skip setCurrentPosition because the widget is
        // already on that page.
        if (changeType != PAGE_CHANGE_TYPE_AUTO) {
            bookreadMainPageWidget.setCurrentPosition(mCurrentPosition, true, true);
            if (changeType == PAGE_CHANGE_TYPE_TOP) {
                bookreadMainTop.setSelection(position);
                secondInfo = bookreadMainRight.setPage(pageIndex);
                // Gallery jumps stop playback; catalog menu clicks pause it in childClick instead.
                BookReadPieceControl.getInstance().pause();
            } else {
                bookreadMainTop.setSelection(position);
                // For catalog menu clicks the menu already shows its choice, so the section is
                // only looked up, not selected.
                secondInfo = bookreadMainRight.getPgetByIndex(pageIndex, 0, -1);
            }
        } else {
            secondInfo = bookreadMainRight.setPage(pageIndex);
            bookreadMainTop.setSelection(position);
        }
        // An empty title is shown when no section matches the page.
        catalogName = (secondInfo != null) ? secondInfo.MarketBookCatalogName : "";
        bookreadToolbarTitle.setText(catalogName);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reruns the whole freshness check and load.
        showContentView();
        isNeedUpdate();
    }

    @Override
    public void onClick(View v) {
        if (v == bookreadToolbarBackbtn) {
            finish();
        } else if (v == bookreadToolbarMenubtn) {
            // The catalog menu cannot open while playType 2 playback is running.
            if (BookReadPieceControl.getInstance().playType == 2 && BookReadPieceControl.getInstance().isPlayling) {
                return;
            }
            bookreadMainRight.toggleMenu();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isStop makes playFinish call changePage directly while the activity is stopped.
        isStop = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        OwnStatistics.onPause(rootActivity, modelId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The route result is the string "true" or "false".
        aRouterResultOk(needRefush + "");
        // The playback singleton is stopped and the page widget's views released, since the
        // singleton outlives the activity.
        BookReadPieceControl.getInstance().stop();
        if (bookreadMainPageWidget != null) {
            bookreadMainPageWidget.removeAllViews();
            bookreadMainPageWidget = null;
        }
    }

    @Override
    public String getModuleName() {
        return "bookread";
    }
}
