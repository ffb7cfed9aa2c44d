/*
 * Shows a digital book page by page for listening and reading. It fetches the book's catalogue,
 * then its free page range, reads the page map and translations from the book's unzipped storage,
 * and builds the page widget, adapter, thumbnail strip, catalogue list and mode controls. Loading
 * runs as a chain: getCatalogueListFromNet, initReadFreeRange, renderUserUi, then initData before
 * initView, because the views use pageToNums, pageIndexs and freePageRange. Each page turn maps
 * the widget position to a page, recomputes the unit and section indexes, and saves them. TurnPage
 * advances pages during automatic playback according to the configured mode, and positions past
 * the free limit are blocked unless combo is set.
 */
package com.zalrino.english.youxue.xypointread;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.support.YouxuePermissionsController;
import com.zalrino.english.youxue.xymainlist.XymainlistMainActivity;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistMethodService;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleService;
import com.zalrino.english.youxue.xymainlist.net.XymainlistConstant;
import com.zalrino.english.youxue.xypointread.entity.XyPageImageNum;
import com.zalrino.english.youxue.xypointread.entity.XyPageToNum;
import com.zalrino.english.youxue.xypointread.entity.XypointreadCatalogueInfor;
import com.zalrino.english.youxue.xypointread.entity.XypointreadFreeRange;
import com.zalrino.english.youxue.xypointread.entity.XypointreadModeConfig;
import com.zalrino.english.youxue.xypointread.entity.XypointreadPageTranslate;
import com.zalrino.english.youxue.xypointread.entity.XypointreadReciteTranslate;
import com.zalrino.english.youxue.xypointread.entity.XypointreadRepeatPoint;
import com.zalrino.english.youxue.xypointread.entity.XypointreadSecondCatalogueInfor;
import com.zalrino.english.youxue.xypointread.logic.XylistenreadCatalogueImg;
import com.zalrino.english.youxue.xypointread.logic.XylistenreadModes;
import com.zalrino.english.youxue.xypointread.logic.XypointreadAppCipher;
import com.zalrino.english.youxue.xypointread.logic.XypointreadCatalogueList;
import com.zalrino.english.youxue.xypointread.logic.XypointreadImageUtils;
import com.zalrino.english.youxue.xypointread.logic.XypointreadJsonOperate;
import com.zalrino.english.youxue.xypointread.logic.XypointreadManager;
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
 * Passes itself as the callback target to the mode controls, the catalogue list and the thumbnail
 * strip, and registers as the page-operate listener of the adapter; most navigation callbacks call
 * onInterrupt before moving the widget.
 */
public class XyListenreadMainFragment extends YouxueBaseFragment implements View.OnClickListener, XypointreadView, XypointreadPageViewGroup.PageOperateListener {

    /**
     * Bundle key under which onSaveInstanceState stores the catalogue serialized to JSON with
     * Gson.
     */
    private static final String  BookCatalogue          = "book_catalogue";//存储电子书目录

    private static final String  FREE_RANGE             = "free_range";
    /**
     * Key used both to save the storage path in onSaveInstanceState and, in initData, to read a
     * storage path from the fragment arguments that replaces the book's own unzip location.
     */
    private static final String  MODULE_RESOURCE_URL    = "module_resource_url";
    XymainlistMainActivity activity;
    /**
     * Indexed by widget position; XypointreadUtils converts a position to its image number and
     * back through this array, and TurnPage mode 4 treats its length minus one as the last
     * position.
     */
    private int[] pageIndexs;//每一页所代表的的图片（页码）
    /**
     * onClick reacts when the tapped view is this title, sliding it away and then opening the
     * catalogue list.
     */
    @Onclick
    private TextView                   tv_title;
    private TextView                   tv_diandu_translate;
    private TextView                   tv_module_title;
    private PercentRelativeLayout      mode_layout;
    private PercentRelativeLayout      catalogue_list;
    private PercentRelativeLayout      catalogue_img;
    /**
     * Set by renderUserUi from the server response or from the fallback range, read only by
     * getFreeEndPage, and saved as a Serializable in onSaveInstanceState.
     */
    private XypointreadFreeRange       freeRange;
    /**
     * Replaced by the parsed network response; stairIndex indexes into it, and the secondaryIndex
     * section list comes from getConfiglist of that unit.
     */
    private List<XypointreadCatalogueInfor> catalogueInfors   = new ArrayList<>();//目录
    private List<XyPageToNum>               pageToNums;       //页码：第几张图片对应页面中的第几页
    private List<XypointreadPageTranslate>  pageTranslates;   //中文译文
    private XypointreadCatalogueList   pointreadCatalogueList;//目录
    private XyListenreadPageAdapter    adapter;
    private XypointreadPageWidget      rvp_reading_page;//滑动控件
    /**
     * One animator shared by the hide and show animations, so the isRunning guard in each keeps a
     * second slide from starting while the first still runs.
     */
    ObjectAnimator     translationX;
    /**
     * Persisted under "currStairIndex" by saveCatalogueLocation and restored in initData and
     * getCatalogueLocation.
     */
    int stairIndex;//记住用户当前看到的学习单元对应的索引（数组下标）
    int secondaryIndex;//记住学习单元小节对应的索引
    private String                     catalogueId;
    private XylistenreadCatalogueImg  xylistenreadCatalogueImg;//小图控件
    private XylistenreadModes         listenreadModes;//模式切换对象
    /**
     * False after onStart and true after onPause; TurnPage passes it as the last argument of every
     * setCurrentPosition call it makes.
     */
    private           boolean     isActive = false;
    /**
     * Overwritten in initData by getFreeEndPage with an image number. checkPositionPermission
     * compares the image number of a position against it, and the adapter receives it as well.
     */
    private           int         freePageRange  = 2;   //免费页(作为和后续比较用的数值，不是page)
    /**
     * Set in initData from hasPermissionsAccess for the book and switched on by the purchase
     * callback; while true, every position passes the permission check and the saved start
     * position is restored.
     */
    private           boolean     combo      = false;
    /**
     * Cached page view; refreshed on every turn and in stopCurrent, and fetched lazily by
     * playModes and resetPage when still null.
     */
    private           XyListenreadPageViewGroup currentPage;
    /**
     * Set in initView to the ID of the section, or of the unit when it has no sections, where the
     * reader starts; it is sent as the source catalogue for self-learn statistics.
     */
    private String fromCatalogueId;//自学组件返回当前的学习单元id

    public static XyListenreadMainFragment newInstance() {
        XyListenreadMainFragment xyListenreadMainFragment = new XyListenreadMainFragment();
        return xyListenreadMainFragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.xylistenread_main_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so the image utilities are configured before the load chain builds the
        // page adapter.
        XypointreadImageUtils.setStandard(700,964);
    }

    /**
     * @param view 初始化
     */
    @Override
    public void onViewCreated(View view) {
        // rootActivity must be an XymainlistMainActivity or this cast throws; setPurchaseTips
        // later writes isPermisionChange on it.
        activity = (XymainlistMainActivity) rootActivity;
        // Starts the load chain; the UI is built only after both network requests have finished.
        getCatalogueListFromNet(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Becomes true only after the first renderUserUi, so onInvisible leaves playback alone while
     * the views are still unbuilt.
     */
    boolean isReady=false;


    /**
     * 请求单元目录
     */
    private void getCatalogueListFromNet(boolean b) {
        XypointreadActionDo xypointreadActionDo = new XypointreadActionDo();
        xypointreadActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String o, String s) {
                try {
                    TestNetRecevier testNetRecevier = (TestNetRecevier) recevier;
                    Gson gson = testNetRecevier.getGson();
                    catalogueInfors = gson.fromJson(s, testNetRecevier.getEntity().getType());
                    // Chained here because getFreeEndPage resolves unit-based free ranges against
                    // this catalogue.
                    initReadFreeRange();
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String s, String s1) {
                showError();
            }
        }).getCatalogueListByBookId(iDigitalBooks().getBookID(), b);
    }

    @Override
    public void onRefresh() {
        // Without a book there is no ID to request, so the refresh is ignored and the loading view
        // is never shown.
        if (iDigitalBooks() == null) {
            return;
        }
        showLoading();
        getCatalogueListFromNet(false);
    }

    /**
     * 请求免费页码范围
     */
    public void initReadFreeRange() {
        XypointreadActionDo actionDo = new XypointreadActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String s, String s1) {
                XypointreadFreeRange free = (XypointreadFreeRange) recevier.fromType(s1);
                renderUserUi(free);
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String s, String s1) {
                // Fixed fallback range used when the request fails, so the build continues with
                // default limits.
                XypointreadFreeRange free = new XypointreadFreeRange(1, 2, 2, 0);
                renderUserUi(free);
            }
        }).getPointReadFreeRange( false);
    }

    /**
     * freeRange must be stored before initData, because getFreeEndPage reads it there; initData
     * must finish before initView; isReady is set last.
     */
    private void renderUserUi(XypointreadFreeRange freeRange) {
        this.freeRange = freeRange;
        initData();
        showContentView();
        initView();
        isReady=true;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String storage = iDigitalBooks().getUnZipStorageSpace();
        Bundle arguments = getArguments();
        XypointreadManager.getInstance(rootActivity).clearConfig();
        stairIndex  = XymainlistMethodService.convertStringToInt(XymainlistModuleService.getInstance().iStorage().sharePreGet("currStairIndex"));
        secondaryIndex  = XymainlistMethodService.convertStringToInt(XymainlistModuleService.getInstance().iStorage().sharePreGet("currSecondaryIndex"));
        if (catalogueInfors != null && stairIndex >= catalogueInfors.size()) {
            stairIndex = 0;
            secondaryIndex = 0;
        }

        if (arguments != null) {
            //初始化数据时判断有没有传过来数据来决定数据的获取来源
            storage = arguments.getString(MODULE_RESOURCE_URL);
        }
        // Page map from td_config.json: each entry holds a page and the image numbers, with
        // titles, shown on that page.
        pageToNums = XypointreadJsonOperate.getPageToNums(storage + File.separator + "td_config.json");
        combo =new XypointreadPermissionsController().hasPermissionsAccess(iDigitalBooks().getBookID());
        pageIndexs = XypointreadUtils.getListenReadPageRange(storage);
        // Must come after pageToNums is loaded and freeRange is set, because the free end page is
        // looked up in the page map.
        freePageRange=getFreeEndPage();
        // An empty or missing translation list makes hasTranslate false and blocks the translate
        // toggle.
        pageTranslates=XypointreadJsonOperate.getPageTranslates(storage+File.separator+"reciteTranslate.json");
    }

    /**
     * 初始化view
     */
    private void initView() {

        String destDirZip = iDigitalBooks().getUnZipStorageSpace();
        XypointreadResolutionUtil resolution = new XypointreadResolutionUtil(rootActivity);

        // When the resolution check is false, the page widget gets an explicit width and height
        // from the resolution helper and is centred horizontally with a top margin; otherwise the
        // layout from XML is kept.
        if (!resolution.ifWidthScaleMInLS()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(resolution.getPageWidthByHeightScaleLS(), resolution.getPageHeightScaleLS());
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.topMargin = resolution.getPageTopMarginLS();
            rvp_reading_page.setLayoutParams(params);
        }
        // The modes object must exist before setModuleTileAndPage, which pushes the page number
        // into it.
        listenreadModes = new XylistenreadModes(this, mode_layout);
        pointreadCatalogueList = new XypointreadCatalogueList(this, catalogue_list, catalogueInfors);//目录
        getStartPosition();//position
        int lastPage = 0;
        if (pageIndexs != null && pageIndexs.length > 0) {
            lastPage = (pageIndexs[pageIndexs.length - 1]);

        }
        xylistenreadCatalogueImg = new XylistenreadCatalogueImg(this, catalogue_img, pageIndexs, pageToNums, destDirZip);//小图模块
        adapter = new XyListenreadPageAdapter(rootActivity, rvp_reading_page, pageIndexs, freePageRange, destDirZip);
        adapter.setPageOperateListener(this);
        rvp_reading_page.setAdapter(adapter);
        // Without combo the book always opens at position 0, whatever unit was saved.
        if (checkCurrentCoursePermisson()) {
            rvp_reading_page.setCurrentPosition(getStartPosition(), false,false);
        } else {
            rvp_reading_page.setCurrentPosition(0, false,false);
        }
        // The page comes from the widget's current position, while the image looked up within that
        // page comes from position 0 passed here; if the image is not found, the page's first
        // entry is used.
        setModuleTileAndPage(0);
        refreshTitleDisplay();
        setPageTurnListener();
        //设置开始学习组件参数
        if(catalogueInfors!=null&&catalogueInfors.size()>0&&iUser()!=null&&iDigitalBooks()!=null) {
            if (catalogueInfors.get(stairIndex).getConfiglist() != null && catalogueInfors.get(stairIndex).getConfiglist().size() > 0) {
                XypointreadSelfStudyUtils.getInstance().initSet(XymainlistConstant.currGlobalModuleID,iUser()!=null?iUser().getUserID():"",iDigitalBooks()!=null?iDigitalBooks().getBookID():"",XymainlistConstant.SelfLearnStarState+"",catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).getSecondTitleID());
                fromCatalogueId=catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).getSecondTitleID();
                catalogueId=fromCatalogueId;
            } else {
                XypointreadSelfStudyUtils.getInstance().initSet(XymainlistConstant.currGlobalModuleID,iUser()!=null?iUser().getUserID():"",iDigitalBooks()!=null?iDigitalBooks().getBookID():"",XymainlistConstant.SelfLearnStarState+"",catalogueInfors.get(stairIndex).getFirstTitileID());
                fromCatalogueId=catalogueInfors.get(stairIndex).getFirstTitileID();
                catalogueId=fromCatalogueId;
            }
        }
        // Runs even for an empty catalogue; in that case both IDs keep their previous values.
        setSelfLearnStatisticsParams(fromCatalogueId,catalogueId);
    }
    /**
     * Registers the first ID as the source catalogue and the second as both the selected and the
     * current catalogue.
     */
    private void setSelfLearnStatisticsParams(String firstId,String catalogueId){

        XypointreadModuleService.getInstance().setSelfLearnSourceCatalogue(firstId);
        XypointreadModuleService.getInstance().setSelfLearnCatalogue(catalogueId);
        XypointreadModuleService.getInstance().setSelfLearnCurrentCatalogue(catalogueId);
    }
    /**
     * 页面切换的监听
     */

    private void setPageTurnListener() {
        rvp_reading_page.setOnPageTurnListener(new XypointreadPageWidget.OnPageTurnListener() {
            @Override
            public void onTurn(int oldPosition, int newPosition) {
                // Must run before refreshTitleDisplay, which reads the indexes this call updates.
                setCurrentIndexs(newPosition);
                refreshTitleDisplay();
                currentPage = getCurrentPage();
                currentPage.setPlayIndex(0);
                if (listenreadModes.getPlay().isSelected()) {//如果是开启状态
                    currentPage.playModes(true);
                }
            }

            @Override
            public void onBorder(boolean left) {//如果翻到第一页
                if (left) {
                    ToastUtil.ToastString(rootActivity, "已经是第一页了");
                } else {
                    ToastUtil.ToastString(rootActivity, "已经是最后一页了");
                }
            }

            @Override
            public void onTurnUp() {
                // Refreshes the widget's permission flag for the next position, then stops
                // audio and deselects play.
                if (!checkPositionPermission(rvp_reading_page.getCurrentPosition() + 1)) {//下一页没有权限
                    rvp_reading_page.setPermission(false);
                } else {
                    rvp_reading_page.setPermission(true);
                }
                currentPage = getCurrentPage();
                currentPage.stop();
                if (listenreadModes.getPlay().isSelected()) {
                    listenreadModes.getPlay().setSelected(false);
                }

            }

            @Override
            public void noPermission() {
                setPurchaseTips();
            }

            @Override
            public void onClickBlank() {

            }

            @Override
            public void setThumbnailVisiably() {
                setTitleVisiable(View.INVISIBLE);
                xylistenreadCatalogueImg.setViewHiden(!xylistenreadCatalogueImg.isThumbnailVisiably());

            }
        });
    }

    /**
     * 设置当前索引
     *
     * @param position
     */
    private void setCurrentIndexs(int position) {
        if (catalogueInfors == null) {
            return;
        }
        int pageNam = currentPositionToPage();
        setModuleTileAndPage(position);
        for (int i = 0; i < catalogueInfors.size(); i++) {
            XypointreadCatalogueInfor child = catalogueInfors.get(i);
            List<XypointreadSecondCatalogueInfor> twos = child.getConfiglist();
            if (twos != null && twos.size() > 0) {
                for (int j = 0; j < twos.size(); j++) {
                    XypointreadSecondCatalogueInfor secondchild = twos.get(j);
                    if (pageNam <= secondchild.getEndingPage() && pageNam >= secondchild.getStartingPage()) {
                        stairIndex = i;
                        secondaryIndex = j;
                        catalogueId=secondchild.getSecondTitleID();
                        XypointreadSelfStudyUtils.getInstance().setPlayMsg(secondchild.getSecondTitleID());
                    }
                }

            } else {
                if (pageNam <= child.getEndingPage() && pageNam >= child.getStartingPage()) {
                    stairIndex = i;
                    catalogueId=child.getFirstTitileID();
                    XypointreadSelfStudyUtils.getInstance().setPlayMsg(child.getFirstTitileID());
                }
            }
        }
        XypointreadModuleService.getInstance().setSelfLearnCurrentCatalogue(catalogueId);
        //保存当前索引
        saveCatalogueLocation();
    }

    /**
     * 保存用户操作轨迹，大索引和小索引，接着用
     */
    private void saveCatalogueLocation(){
        // Stored as strings; readers parse them back with convertStringToInt.
        XymainlistModuleService.getInstance().iStorage().sharePreSave("currStairIndex",""+stairIndex);
        XymainlistModuleService.getInstance().iStorage().sharePreSave("currSecondaryIndex",""+secondaryIndex);

    }

    /**
     * 获取上一次保存的目录
     */
    public void getCatalogueLocation(){
      int currStairIndex = XymainlistMethodService.convertStringToInt(XymainlistModuleService.getInstance().iStorage().sharePreGet("currStairIndex"));
      int currSecondIndex = XymainlistMethodService.convertStringToInt(XymainlistModuleService.getInstance().iStorage().sharePreGet("currSecondaryIndex"));
      if(stairIndex!=currStairIndex||secondaryIndex!=currSecondIndex){
          stairIndex=currStairIndex;
          secondaryIndex=currSecondIndex;
          if (catalogueInfors != null && catalogueInfors.size() > 0&&iUser()!=null&&iDigitalBooks()!=null) {
              if (catalogueInfors.get(stairIndex).getConfiglist() != null && catalogueInfors.get(stairIndex).getConfiglist().size() > 0 ) {
                  clickCatalogueChild(stairIndex,secondaryIndex);
                  XypointreadSelfStudyUtils.getInstance().initSet(XymainlistConstant.currGlobalModuleID,iUser()!=null?iUser().getUserID():"",iDigitalBooks()!=null?iDigitalBooks().getBookID():"",XymainlistConstant.SelfLearnStarState+"",catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).getSecondTitleID());
              } else {
                  clickCatalogueGroup(stairIndex);
                  XypointreadSelfStudyUtils.getInstance().initSet(XymainlistConstant.currGlobalModuleID,iUser()!=null?iUser().getUserID():"",iDigitalBooks()!=null?iDigitalBooks().getBookID():"",XymainlistConstant.SelfLearnStarState+"",catalogueInfors.get(stairIndex).getFirstTitileID());
              }
          }

      }
    }


    /**
     * 控制显示标题
     */
    private void refreshTitleDisplay() {
        // Each index is bounds-checked, so a missing unit or section passes null titles to
        // organizeTitle2 instead of throwing; the catalogue list's adapter is refreshed
        // afterwards.
        boolean hasUnit = catalogueInfors != null && stairIndex >= 0 && stairIndex < catalogueInfors.size();
        String firstTitle = hasUnit && catalogueInfors.get(stairIndex) != null ? catalogueInfors.get(stairIndex).getFirstTitle() : null;
        String secondTitle = hasUnit && catalogueInfors.get(stairIndex).getConfiglist() != null && secondaryIndex >= 0 && secondaryIndex < catalogueInfors.get(stairIndex).getConfiglist().size() ? catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).getSecondTitle() : null;
        tv_title.setText(XypointreadUtils.organizeTitle2(firstTitle, secondTitle));
        if (pointreadCatalogueList != null)
            pointreadCatalogueList.refrehAdapter();
    }

    /**
     * 设置模块标题
     *
     * @param position：设置对应点读页面的模块名称
     */
    private void setModuleTileAndPage(int position) {
        // Finds the page of the current position, then the image entry inside that page for the
        // given position, falling back to index 0 at each step when the lookup fails.
        int page = currentPositionToPage();
        listenreadModes.setPageNum(page);
        int indexPage = pageToNums.indexOf(new XyPageToNum(page));
        indexPage = indexPage < 0 ? 0 : indexPage;
        int pageIndex = pageToNums.get(indexPage).getNums().indexOf(new XyPageImageNum(XypointreadUtils.getNumWithPosition(position, pageIndexs)));
        pageIndex = pageIndex < 0 ? 0 : pageIndex;
        pageToNums.get(indexPage).getNums().get(pageIndex).getTitle();
        Log.e("1", "" + pageToNums.get(indexPage).getNums().get(pageIndex).getTitle());
        String title = pageToNums.get(indexPage).getNums().get(pageIndex).getTitle();
        // INVISIBLE rather than GONE, so the title's space stays in the layout when a page has no
        // module title.
        if (title != null && !"".equals(title)) {
            tv_module_title.setVisibility(View.VISIBLE);
            tv_module_title.setText(title);
        } else {
            tv_module_title.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 免费页
     *
     * @return 免费页的ENDPAGE
     */
    private int getFreeEndPage() {
        if (catalogueInfors == null || catalogueInfors.size() == 0) {
            return 0;
        }
        int endPage = 0;
        if (freeRange != null) {
            if (freeRange.getType() == 1) {//如果type ==1
                endPage = freeRange.getPageNumber();
            } else if (freeRange.getType() == 0 && freeRange.getFirstUnit() >= 1 && freeRange.getFirstUnit() <= catalogueInfors.size()) {//如果type ==0
                XypointreadCatalogueInfor firstChild = catalogueInfors.get(freeRange.getFirstUnit() - 1);
                if (freeRange.getSecondUnit() <= 0) {
                    endPage = firstChild.getEndingPage();
                } else {
                    if (firstChild.getConfiglist() != null && firstChild.getConfiglist().size() > 0) {
                        if (freeRange.getSecondUnit() <= firstChild.getConfiglist().size()) {
                            endPage = firstChild.getConfiglist().get(freeRange.getSecondUnit() - 1).getEndingPage();
                        } else {
                            endPage = firstChild.getEndingPage();
                        }
                    } else {
                        endPage = firstChild.getEndingPage();
                    }
                }
            }
        }
        //找不到该页时向前查找
        int index = getIndexWithPage(endPage);

        if (pageToNums == null || pageToNums.size() == 0) {
            return 0;
        }
        if (index >= 0 && pageToNums.get(index).getNums() != null && pageToNums.get(index).getNums().size() > 0) {
            // Returns the last image number listed for the resolved page, so every image on the
            // free end page stays free.
            return pageToNums.get(index).getNums().get(pageToNums.get(index).getNums().size() - 1).getNum();
        }
        return 0;
    }

    /**
     * Walks downward until the page map has an entry. Example: pages 5 and 4 missing and page 3
     * present: lookup 5 fails, 4 fails, 3 succeeds, and 3's index is returned. If nothing is found
     * down to page 0, the result of looking up page 0 is returned, possibly -1.
     */
    private int getIndexWithPage(int endPage) {
        int index = -1;
        while (index < 0) {
            index = pageToNums.indexOf(new XyPageToNum(endPage));
            if (endPage > 0) {
                endPage--;
            } else {
                return index;
            }
        }
        return index;
    }

    /**
     * 点读切页时，将当前图片的position对应为图片的页码
     *
     * @return 当前图片对应的页码
     */
    private int currentPositionToPage() {
        // Converts the current position to its image number, then scans every page for that
        // number. break exits only the inner loop, so a later page listing the same number wins; 0
        // is returned when no page lists it.
        int page = 0;
        for (int i = 0; i < pageToNums.size(); i++) {

            for (int ii = 0; ii < pageToNums.get(i).getNums().size(); ii++) {
                if (pageToNums.get(i).getNums().get(ii).getNum() == XypointreadUtils.getNumWithPosition(rvp_reading_page.getCurrentPosition(), pageIndexs)) {
                    page = pageToNums.get(i).getPage();
                    break;
                }
            }
        }
        return page;
    }


    /**
     * With no user, or with combo set, every position passes. Otherwise the position's image
     * number must not exceed freePageRange; for example, with a limit of 24, an image numbered 25
     * is refused.
     */
    private boolean checkPositionPermission(int position) {
        if (iUser() != null) {
            String userId = iUser().getUserID();
            if (!combo) {//未购买权限
                int pageNum = XypointreadUtils.getNumWithPosition(position, pageIndexs);//页码
                if (pageNum > freePageRange) {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * 点读显示的位置
     * @return
     */
    private int getStartPosition() {
        // Takes the starting page of the saved section, or of the unit when it has none. An
        // out-of-range section index leaves page 0, which, like any page not in the map, resolves
        // to the first map entry. The first image of that page is converted to a position, and
        // negative results are clamped to 0.
        int page = 0;
        if (stairIndex >= 0 && catalogueInfors != null && stairIndex < catalogueInfors.size()) {
            XypointreadCatalogueInfor first = catalogueInfors.get(stairIndex);
            if (first.getConfiglist() != null && first.getConfiglist().size() > 0) {
                if (secondaryIndex < first.getConfiglist().size()) {
                    page = first.getConfiglist().get(secondaryIndex).getStartingPage();//一级目录下
                }
            } else {
                page = first.getStartingPage();
            }
        }
        int pageIndex = pageToNums.indexOf(new XyPageToNum(page));
        pageIndex = pageIndex < 0 ? 0 : pageIndex;
        int num = 0;
        if (pageToNums.get(pageIndex).getNums() != null && pageToNums.get(pageIndex).getNums().size() > 0) {
            num = pageToNums.get(pageIndex).getNums().get(0).getNum();
        }
        int position = XypointreadUtils.getPositionWithNum(num, pageIndexs);
        position = position <= 0 ? 0 : position;
        return position;
    }

    /**
     * 有权限下进行的操作，切换页。。
     *
     * @return
     */
    private boolean checkCurrentCoursePermisson() {
        // Equivalent to returning combo.
        if (combo) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前被显示的页面
     *
     * @return
     */
    private XyListenreadPageViewGroup getCurrentPage() {
        // The current view's tag must be an XylistenreadPageHolder; when there is no current view,
        // null is returned.
        View currentView = rvp_reading_page.getCurrentView();
        XyListenreadPageViewGroup holder = null;
        if (currentView != null) {
            holder = ((XylistenreadPageHolder) currentView.getTag()).page;
            if (holder != null) {
                return holder;
            }

        }
        return holder;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the indexes, the catalogue as JSON, the storage path and the free range under
        // their keys.
        outState.putInt("select_start_index", stairIndex);
        outState.putInt("select_secondary_index", secondaryIndex);
        Gson gson = new Gson();
        outState.putString(BookCatalogue, gson.toJson(catalogueInfors));
        outState.putString(MODULE_RESOURCE_URL, iDigitalBooks().getUnZipStorageSpace());
        outState.putSerializable(FREE_RANGE, freeRange);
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
        // Removes the decrypted files registered under this module's name and clears the
        // self-study history when the view is torn down.
        XypointreadAppCipher.clearDecryptedPath(rootActivity, "xypointread");
        XypointreadSelfStudyUtils.getInstance().clearUpHistory();

    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Stops playback when the fragment is hidden, but only once the UI has been built.
        if(isReady){
            onInterrupt();
        }

    }

    @Override
    public void onClick(View v) {
        // Ignored until the catalogue exists; otherwise the title slides out and the list slides
        // in when the animation ends.
        if (v == tv_title) {
            if (catalogueInfors == null) {
                return;
            }
            animHideMainTitle();
        }
    }

    /**
     * Slides the title right by its measured width over 300 ms, then slides the catalogue list in;
     * a tap during a running slide does nothing.
     */
    public void animHideMainTitle() {
        if (translationX == null || !translationX.isRunning()) {
            translationX = ObjectAnimator.ofFloat(tv_title, "translationX", 0, tv_title.getMeasuredWidth());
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
    public void setTitleVisiable(int visibility) {
        tv_title.setVisibility(visibility);
        tv_module_title.setVisibility(visibility);
    }

    @Override
    public void animShowMainTitle() {
        if (translationX == null || !translationX.isRunning()) {
            translationX = ObjectAnimator.ofFloat(tv_title, "translationX", tv_title.getMeasuredWidth(), 0);
            translationX.setDuration(300);
            translationX.start();
        }
    }

    @Override
    public int currStairIndex() {
        // Exposes the indexes that setCurrentIndexs maintains, so collaborators can read the
        // current position in the catalogue.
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
    public void playModes(boolean play) {
        // Uses the cached page when present, so it can act on the page reached by the last turn
        // without another view lookup.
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
        // Always refetches the page from the widget instead of trusting the cache, so the page
        // actually on screen is the one stopped.
        currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.stop();
        }
    }

    @Override
    public boolean clickCatalogueGroup(int group) {
        XypointreadCatalogueInfor first = catalogueInfors.get(group);
        if (catalogueInfors != null && first != null) {
            List<XypointreadSecondCatalogueInfor> twos = first.getConfiglist();
            if (twos != null && twos.size() > 0) {
                return false;
            } else {
                int page = first.getStartingPage();
                int indexPage = pageToNums.indexOf(new XyPageToNum(page));
                indexPage = indexPage < 0 ? 0 : indexPage;
                int position = XypointreadUtils.getPositionWithNum(pageToNums.get(indexPage).getNums().get(0).getNum(), pageIndexs);
                onInterrupt();
                ScrollPage(position);
                pointreadCatalogueList.slideOut();
            }
        }
        return true;
    }

    @Override
    public boolean clickCatalogueChild(int group, int childInt) {
        if (catalogueInfors != null && catalogueInfors.get(group) != null) {
            List<XypointreadSecondCatalogueInfor> twos = catalogueInfors.get(group).getConfiglist();
            XypointreadSecondCatalogueInfor secondChild = twos.get(childInt);
            if (twos != null && secondChild != null) {
                int page = secondChild.getStartingPage();
                int indexPage = pageToNums.indexOf(new XyPageToNum(page));
                indexPage = indexPage < 0 ? 0 : indexPage;
                int position = XypointreadUtils.getPositionWithNum(pageToNums.get(indexPage).getNums().get(0).getNum(), pageIndexs);
                onInterrupt();
                ScrollPage(position);
                pointreadCatalogueList.slideOut();

            }
        }
        return true;
    }

    @Override
    public void catalogueImgOnItemClick(int position) {
        onInterrupt();
        ScrollPage(position);
        setTitleVisiable(View.VISIBLE);
        xylistenreadCatalogueImg.setViewHiden(false);
    }

    @Override
    public void catalogueImgOnItemSelected(int position) {
        onInterrupt();
        ScrollPage(position);
    }

    @Override
    public void translateOnCheckedChanged(boolean isChecked) {
        if (isChecked) {
            if (pageTranslates != null && pageTranslates.size() > 0) {
                XypointreadManager.getInstance(rootActivity).setTranslate(true);
            } else {
                MaterialDialog.showCommonExpectDialog();
                listenreadModes.getToggleButton().setChecked(false);
            }
        } else {
            XypointreadManager.getInstance(rootActivity).setTranslate(false);
            listenreadModes.getToggleButton().setVisibility(View.GONE);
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
     * A blocked target starts the purchase flow instead of scrolling. The second argument is true
     * when moving backward; for example, going from 5 to 3 passes true, and a target equal to the
     * current position does nothing.
     */
    public void ScrollPage(int position) {
        if (!checkPositionPermission(position)) {//没权限
            setPurchaseTips();
            return;
        }

        if (rvp_reading_page == null) {
            return;
        }
        int local = rvp_reading_page.getCurrentPosition();
        if (position < local) {
            rvp_reading_page.setCurrentPosition(position, true,true);
        } else if (position > local) {
            rvp_reading_page.setCurrentPosition(position, false,true);
        }
    }

    @Override
    public void onInterrupt() {
        if (listenreadModes != null) {
            if (listenreadModes.getPlay() != null) {
                listenreadModes.getPlay().setSelected(false);
            }
            stopCurrent();
        }
    }

    @Override
    public void TurnPage() {
        int firstPage = 0;
        int endPage = 0;
        if (catalogueInfors.get(stairIndex).getConfiglist() != null && catalogueInfors.get(stairIndex).getConfiglist().size() > 0) {
            firstPage = catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).getStartingPage();
            endPage = catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).getEndingPage();
        } else {
            firstPage = catalogueInfors.get(stairIndex).getStartingPage();
            endPage = catalogueInfors.get(stairIndex).getEndingPage();
        }
        int indexFirstPage = pageToNums.indexOf(new XyPageToNum(firstPage));
        int indexEndPage = pageToNums.indexOf(new XyPageToNum(endPage));
        indexFirstPage = indexFirstPage < 0 ? 0 : indexFirstPage;
        indexEndPage = indexEndPage < 0 ? 0 : indexEndPage;
        int pageFirst = pageToNums.get(indexFirstPage).getNums().get(0).getNum();
        int pageEnd = pageToNums.get(indexEndPage).getNums().get(pageToNums.get(indexEndPage).getNums().size() - 1).getNum();
        XypointreadModeConfig config = XypointreadManager.getInstance(rootActivity).getConfig();
        // Mode 2 loops the section: at or past its last image it steps back by pageEnd minus
        // pageFirst. Example: images 10 to 13 and current position p on image 13 move to p minus
        // 3. Otherwise it advances one position if permitted, or stops and prompts for purchase.
        if (config.getMode() == 2) {
            if (XypointreadUtils.getNumWithPosition(rvp_reading_page.getCurrentPosition(), pageIndexs) >= pageEnd) {//当前页是小节的尾页
                rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() - (pageEnd - pageFirst), true,isActive);
            } else if (checkPositionPermission(rvp_reading_page.getCurrentPosition() + 1)) {//下一页有权限
                rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() + 1, false,isActive);
            } else {
                listenreadModes.getPlay().setSelected(false);
                setPurchaseTips();
            }
        } else if (config.getMode() == 3) {
            // Mode 3 first jumps to the start of the FuDu range and sets the flag. After that,
            // reaching the range end steps back by the range length, and any other page advances
            // by one; the range pages are used directly as widget positions.
            if (!config.isFuduFlag()) {//第一次赋值为false
                int position = config.getFuDuRange().get(0).getPage();
                if (rvp_reading_page.getCurrentPosition() > position) {//当前页比复读起始页要大
                    rvp_reading_page.setCurrentPosition(position, true,isActive);
                } else {
                    rvp_reading_page.setCurrentPosition(position, false,isActive);
                }
                config.setFuduFlag(true);
            } else if (rvp_reading_page.getCurrentPosition() >= config.getFuDuRange().get(1).getPage()) {
                rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() - (config.getFuDuRange().get(1).getPage() - config.getFuDuRange().get(0).getPage()), true,isActive);
            } else {
                rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() + 1, false,isActive);
            }
        } else if (config.getMode() == 4) {
            // Mode 4 plays through the whole book until the last position, stopping early with a
            // purchase prompt at the first blocked page.
            if (rvp_reading_page.getCurrentPosition() >= pageIndexs.length - 1) {//当前页是整本尾页
                listenreadModes.getPlay().setSelected(false);
            } else if (checkPositionPermission(rvp_reading_page.getCurrentPosition() + 1)) {
                rvp_reading_page.setCurrentPosition(rvp_reading_page.getCurrentPosition() + 1, false,isActive);
            } else {
                listenreadModes.getPlay().setSelected(false);
                setPurchaseTips();
            }
        } else if (config.getMode() == 1) {//单页模式
            // Playback stops after the current page in mode 1; a mode matching no branch leaves
            // everything as it is.
            listenreadModes.getPlay().setSelected(false);
        }
    }

    @Override
    public String getModuleName() {
        // Also serves as the module name for the purchase check and for clearing decrypted files
        // in onDestroyView.
        return "xypointread";
    }

    @Override
    public void changePlayBtnState(boolean state) {
        listenreadModes.getPlay().setSelected(state);
    }

    @Override
    public void changePlayBtnVisiable(int hiden) {
        listenreadModes.getPlay().setVisibility(hiden);
    }

    @Override
    public void setPageTouchable(boolean touchable) {
        if (rvp_reading_page != null) {
            rvp_reading_page.setTouchable(touchable);
        }
        if (tv_title != null) {
            tv_title.setEnabled(touchable);
        }
    }

    @Override
    public void displayTranslate(int listIndex) {
        //如果显示译文
        if (XypointreadManager.getInstance(rootActivity).getConfig().isTranslate()) {
            int chooseIndex = XypointreadUtils.getNumWithPosition(rvp_reading_page.getCurrentPosition(), pageIndexs);
            if (pageTranslates != null) {
                int indexPage = pageTranslates.indexOf(new XypointreadPageTranslate(chooseIndex));
                if (indexPage != -1) {
                    if (pageTranslates.get(indexPage).getReciteTranslates() != null && listIndex < pageTranslates.get(indexPage).getReciteTranslates().size()) {
                        String translate = pageTranslates.get(indexPage).getReciteTranslates().get(listIndex).getChineseText();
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
    public void setFuduTips(String tips,int hiden) {
        listenreadModes.getTv_notic().setText("" + tips);//提示
        listenreadModes.setDFModeHiden(hiden);
        if ("".equals(tips)) {
            currentPage = getCurrentPage();
            listenreadModes.getPlay().setSelected(true);
            if (currentPage != null) {
                currentPage.playModes(true);
            }
        }
    }


    /**
     * 点读提示的点击
     */
    @Override
    public void setPurchaseTips() {
        if(XypointreadUtils.isFastClick()){
            return;
        }
        new XypointreadPermissionsController().judgeCurrentCoursePermissions(getModuleName(), new YouxuePermissionsController.CoursePermissionsResult() {
            @Override
            public void onCombo() {
                if (!XymainlistConstant.currGlobalPayOhters||XymainlistConstant.currGlobalAccess) {
                    combo = true;
                    XymainlistConstant.currGlobalPayisHasPay=true;
                }
                // Set on every combo callback, whether or not the condition above enabled combo.
                activity.isPermisionChange = true;
            }
        });
    }
}
