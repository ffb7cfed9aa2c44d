/*
 * Shows the module grid for the current textbook unit, with pull-to-refresh and header navigation.
 * On each resume it reads the current subject and book, fetches the book's catalogue, picks a
 * first- and second-level unit from saved indexes and stores their ids and titles, then fetches
 * that unit's modules. Module results are merged into existing objects, cached per book and unit,
 * and handed to the adapter on the main thread. Header callbacks open the course, unit and report
 * screens through routers, and returning from course or unit switching re-reads the stored unit
 * ids.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.MainlistStringUtil;
import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.entity.MainlistCourseMODModules;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.logic.MainlistDownloadManager;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistUtils;
import com.king.sysclearning.platform.mainlist.net.MainlistActionDo;
import com.zalrino.synstudy.english.function.prereader.PreReaderProcessService;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ProtectEye;
import com.cylafen.kinsun.ui.core.util.Statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter and header talk back to this fragment through the interfaces it implements, asking
 * for the book id, typeface and current data, saving module state and triggering navigation.
 */
public class MainlistModuleListFragment extends FunctionBaseFragment implements View.OnClickListener, MainlistModuleListView, MainlistHeadViewFromInter {

    public String bookId,bookName;
    public String subjectID="1";

    private String currSecondaryId;
    private String currSecondaryTitle;
    private String currStairId;
    private String currStairTitle;

    /**
     * Replaced as a whole by each catalogue response; clickUnit serializes it to JSON for the unit
     * picker.
     */
    private List<MainlistCatalogueMODInfor> catalogueInfors = new ArrayList<>();
    /**
     * The modules currently shown; each module response replaces this reference rather than
     * mutating the old list.
     */
    private List<MainlistModuleMODInfo> moduleInfos = new ArrayList<>();
    /**
     * One entry per book and unit combination; lookup uses contains and indexOf, so matching
     * depends on MainlistCourseMODModules.equals.
     */
    private List<MainlistCourseMODModules> mModuleMODAllInfos=new ArrayList<>();


    @Override
    public int getUserLayoutId() {
        return R.layout.mainlist_module_fragment;
    }

    public static MainlistModuleListFragment newInstance() {
        Bundle bundle = new Bundle();
        MainlistModuleListFragment fragment = new MainlistModuleListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
	public void onViewCreated(View view) {
        showLoading();
    }

    /**
     * The dialog is shown whatever isShowDialog is, since the flag only goes to the request; on
     * success it stays open until getModuleListFromNet closes it.
     */
    public void initDataOnView(boolean isShowDialog) {
        dialogLoading.showDialog(rootActivity,"请稍候...");
        new MainlistActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestCode, String results) {
                try {
                    showContentView();
                    catalogueInfors = recevier.fromType(results);
                    String bookID = iDigitalBooks().getDigitalBookID();
                    iStorage().sharePreSave("CurrBookID", bookID);//记录当前的bookID
                    //教材切换后清除当前单元系列Id
                    currStairId = null;
                    currSecondaryId = null;
                    // Both ids were just cleared, so getCurrentCatalogue always recomputes the
                    // unit from saved indexes on this path.
                    getCurrentCatalogue(isShowDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                    dialogLoading.dismissDialog();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestCode, String results) {
                dialogLoading.dismissDialog();
                showError();
            }
        }).getBookCatalog(isShowDialog,getContext());

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    Context context;
    private DefaultDialogLoading dialogLoading=new DefaultDialogLoading();
    @Override
    public void onResume() {
        ProtectEye.forbidTimerTips(context, false);
        // Started before super.onResume and again on every resume.
        initCocosService();
        super.onResume();
        // Static field read by the header holder; it falls back to an empty string when there is
        // no user or no user id.
        MainlistHeaderHolder.tempUserID = iUser() != null && iUser().getUserID() != null ? iUser().getUserID() : "";
        // Data loading and view setup run only when both a subject and a book exist; the report
        // button is updated either way.
        if (iDigitalSubject() != null) {
            subjectID = iDigitalSubject().getDigitalClassifyID();
            CylafenCoreDigitalBook digitalBook = iDigitalBooks();
            if (digitalBook != null) {
                bookId = digitalBook.getDigitalBookID();
                bookName = digitalBook.getDigitalBookName();
                isEnglishTeacher = MainlistModuleService.getInstance().isEnglishTeacher();
                initDataOnView(false);
                initView();
            }
        }
        showReportButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registerObserver call made when the adapter is first created in
        // setModuleDatas.
        MainlistDownloadManager.getInstance(this).unRegisterObserver(adapter);
    }

    /**
     * 初始化场景服务
     */
    private void initCocosService() {
        Intent intent = new Intent(context, PreReaderProcessService.class);
        context.startService(intent);
    }


    private void initView(){
        // INVISIBLE rather than GONE keeps the button's space in the header layout.
        module_list_iv_back.setVisibility(isEnglishTeacher ? View.INVISIBLE:View.VISIBLE);
        refresh_layout.setDragRate(0.5f);
        FragmentActivity activity = getActivity();
        if (activity!=null)
            {ClassicsHeader classicsHeader = new ClassicsHeader(activity);
            MainlistModuleService instance = MainlistModuleService.getInstance();
            boolean binding = instance.isUNknowRole();
            boolean student = instance.isStudent();
            boolean nOEnglishTeacher = instance.isNOEnglishTeacher();
            boolean subjectIsEnglish = iDigitalSubject().getDigitalClassifyName().contains("英");
            // Example: a student on a subject whose name contains 英 gets #3D3FCF, while an English
            // teacher on the same subject gets #5d9eff.
            boolean forceEnglishStyle = (binding || student || nOEnglishTeacher) && subjectIsEnglish;
            classicsHeader.setPrimaryColor(Color.parseColor(forceEnglishStyle ? "#3D3FCF" : "#5d9eff"));//设置头部主色调
            classicsHeader.setAccentColor(0xffffffff);//设置头部辅助色调
            refresh_layout.setRefreshHeader(classicsHeader);
            // Pull-to-refresh reloads only the module list of the current unit; the catalogue is
            // not fetched again.
            refresh_layout.setOnRefreshListener(refreshLayout -> {
                getModuleListFromNet(false);
            });
        }
    }
    /**
     * Set in onResume from the module service before initView reads it.
     */
    boolean isEnglishTeacher=false;
    public void getCurrentCatalogue(boolean isShowDialog) {
        // The unit is chosen only when none is selected; otherwise the current ids are kept and
        // only the modules are fetched.
        if (currStairId == null && currSecondaryId == null) {
            currStairTitle = "";
            currSecondaryTitle = "";
            // ints[0] indexes the first-level list and ints[1] that entry's sublist; an
            // out-of-range index leaves the ids null and the titles empty, and those values are
            // still saved.
            int[] ints = MainlistUtils.getCatalogueIndex(bookId);
                if (catalogueInfors != null && catalogueInfors.size() > ints[0]) {
                MainlistCatalogueMODInfor infor = catalogueInfors.get(ints[0]);
                currStairId = infor.getMarketBookCatalogID();
                currStairTitle = infor.getMarketBookCatalogName();
                List<MainlistCatalogueMODInfor> infors = infor.getV_MarketBookCatalogs();
                if (infors != null && infors.size() > ints[1]) {
                    currSecondaryId = infors.get(ints[1]).getMarketBookCatalogID();
                    currSecondaryTitle = infors.get(ints[1]).getMarketBookCatalogName();
                }
            }
            // These saved values are what refreshOnSwitchCourseOrCatalogue reads back after the
            // unit screen returns.
            iStorage().sharePreSave("CurrStairID", currStairId);
            iStorage().sharePreSave("CurrStairTitle", currStairTitle);
            iStorage().sharePreSave("CurrSecondaryID", currSecondaryId);
            iStorage().sharePreSave("CurrSecondaryTitle", currSecondaryTitle);
            iStorage().sharePreSave("currStairIndex", ints[0] + "");
            iStorage().sharePreSave("currSecondaryIndex", ints[1] + "");
        }
        getModuleListFromNet(isShowDialog);
    }

    public void getModuleListFromNet(boolean isShowDialog) {
        String moduleCatalogID = currSecondaryId;//优先获取二级目录id
        if (TextUtils.isEmpty(moduleCatalogID)) {
            // Example: stair "A" with no secondary id requests modules for "A"; with secondary
            // "A2" it requests "A2".
            moduleCatalogID = currStairId;
        }
        // With no unit id there is nothing to ask for. The dialog is closed and the
        // pull-to-refresh header is finished on this path.
        if (TextUtils.isEmpty(moduleCatalogID)) {
            dialogLoading.dismissDialog();
            getModuleListRefreshUI(false);
            return;
        }
        new MainlistActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestCode, String results) {
                dialogLoading.dismissDialog();
                try {
                    List<MainlistModuleMODInfo> infos = recevier.fromType(results);
                    dispatchModularListData(infos);
                } catch (Exception e) {
                    e.printStackTrace();
                    getModuleListRefreshUI(false);
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestCode, String results) {
                dialogLoading.dismissDialog();
                getModuleListRefreshUI(false);
                showError();
            }
        }).getCatalogModule(isShowDialog,moduleCatalogID);
    }

    private void dispatchModularListData(List<MainlistModuleMODInfo> infos) {
        if (infos != null && infos.size() != 0) {
            // 用网络数据更新已有的同ID模块，并沿用已有的对象
            for (int i = 0; i < infos.size(); i++) {//网络数据
                // An existing module with the same non-empty ID is updated from the network copy
                // and put into the new list in its place, so objects already held by view holders
                // stay the ones shown. Example: existing [A(id 1)] and network [A'(id 1), B(id 2)]
                // give [A updated from A', B].
                MainlistModuleMODInfo info = infos.get(i);
                for (int j = 0; j < moduleInfos.size(); j++) {//已有的数据
                    MainlistModuleMODInfo moduleMODInfo = moduleInfos.get(j);
                    if (!TextUtils.isEmpty(moduleMODInfo.getModuleID()) && moduleMODInfo.getModuleID().equals(info.getModuleID())) {
                        moduleMODInfo.update(info);
                        infos.set(i, moduleMODInfo);
                    }
                }
            }
            // Wraps the merged list with the book and unit ids so results for different units are
            // kept apart in the cache.
            MainlistCourseMODModules infoModules=new MainlistCourseMODModules(bookId,currStairId,currSecondaryId,infos);
            // Both branches point moduleInfos at the new list; they differ only in replacing the
            // cached entry or appending a new one.
            if (mModuleMODAllInfos.contains(infoModules)) {
                int indexOf = mModuleMODAllInfos.indexOf(infoModules);
                mModuleMODAllInfos.set(indexOf,infoModules);
                moduleInfos =infos;
            }else {
                mModuleMODAllInfos.add(infoModules);
                moduleInfos =infos;
            }
            getModuleListRefreshUI(true);
        } else {
            // Empty or null result: the refresh header is finished directly on the calling thread
            // instead of through the posted runnable, and the adapter receives that empty or null
            // list.
            if(refresh_layout==null){
                return;
            }
            //里面什么数据都没有
            if(refresh_layout.isRefreshing()){
                refresh_layout.finishRefresh();
            }
            setModuleDatas(infos);
        }
    }

    /**
     * Collects up to four trimmed image URLs per module, skipping empty ones, and asks the
     * resource service to resolve them; its callback redraws the list as a success.
     */
    private void downloadGifs() {
        List<String> dataGifs = new ArrayList<>();
        for (int i = 0; i < moduleInfos.size(); i++) {
            String beforeBuyingImg = moduleInfos.get(i).getBeforeBuyingImg();
            String beforeBuyingClickImg = moduleInfos.get(i).getBeforeBuyingClickImg();
            String selfLearnImg = moduleInfos.get(i).SelfLearnImg;
            String selfLearnClickImg = moduleInfos.get(i).SelfLearnClickImg;
            if (!TextUtils.isEmpty(beforeBuyingImg)) {
                dataGifs.add(beforeBuyingImg.trim());
            }
            if (!TextUtils.isEmpty(beforeBuyingClickImg)) {
                dataGifs.add(beforeBuyingClickImg.trim());
            }
            if (!TextUtils.isEmpty(selfLearnImg)) {
                dataGifs.add(selfLearnImg.trim());
            }
            if (!TextUtils.isEmpty(selfLearnClickImg)) {
                dataGifs.add(selfLearnClickImg.trim());
            }
        }
        MainlistModuleService.getInstance().iResource().getResourceUri(dataGifs, map -> getModuleListRefreshUI(true));
    }

    private void getModuleListRefreshUI(boolean isSuccess) {
        // Posting to the main looper keeps view calls on the UI thread whatever thread the caller
        // runs on; the null check covers views that are not bound.
        new Handler(Looper.getMainLooper()).post(() -> {
            if(refresh_layout==null){
                return;
            }
            if (refresh_layout.isRefreshing()) {
                // finishRefresh(false) ends the header animation as a failed refresh; the list is
                // only redrawn on success, so old data stays visible after a failure.
                if (isSuccess) {
                    refresh_layout.finishRefresh();
                } else {
                    refresh_layout.finishRefresh(false);
                }
            }
            if (isSuccess) {
                setModuleDatas(moduleInfos);
            }
        });
    }

    MainlistModuleAdapter adapter;
    RecyclerView module_list_rv_content;
    TextView txt_unit_report;
    @Onclick
    private ImageView module_unit_report;

    @Onclick
    ImageView module_list_iv_back;

    SmartRefreshLayout refresh_layout;

    private void setModuleDatas(List<MainlistModuleMODInfo> datas) {

        showContentView();
        String organizeTitle = MainlistStringUtil.organizeTitle(currStairTitle, currSecondaryTitle);
        // The first call builds the adapter, layout and download observer; later calls only swap
        // the data and titles.
        if (adapter == null) {
            adapter = new MainlistModuleAdapter(this, datas, this, bookName, organizeTitle);
            module_list_rv_content.setAdapter(adapter);
            // Three columns, and the span lookup below makes item 0 fill a whole row. Example:
            // with 7 items, item 0 takes row one, then items 1–3 and 4–6 follow.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(rootActivity, 3);
            module_list_rv_content.setLayoutManager(gridLayoutManager);

            //用户引导的处理
            dispatchModuleGuide();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? gridLayoutManager.getSpanCount() : 1;//首项占满一行，其余每项占一格
                }
            });
            MainlistDownloadManager.getInstance(this).registerObserver(adapter);
        } else {
            // Updated data can change the item count, so the guide check runs again and the
            // adapter refreshes its guide dialog.
            adapter.setDatas(datas, bookName, organizeTitle);

            //更新该页数据时，动态的更新逻辑
            dispatchModuleGuide();
            adapter.refreshGuideDialog();
        }
        // 有二级目录时取二级目录id，否则取一级目录id
        MainlistHeaderHolder.tempCatalog = currSecondaryId == null ? currStairId : currSecondaryId;
    }


    private void dispatchModuleGuide() {
        String moduleGuideData = iStorage().shareGlobalPreGet("Module_Guide_DATA");
        // The null check also covers absent stored data, for which Gson yields null.
        String[] moduleGuideInfoArray = new Gson().fromJson(moduleGuideData, String[].class);

        //判断数据的状态信息
        if (moduleGuideInfoArray != null && moduleGuideInfoArray.length == 7) { //附带状态位
            String isNeedGuide = moduleGuideInfoArray[3]; //引导的状态位
            if ("0".equals(isNeedGuide)) {
                // Scrolls to the last item only when the stored array has exactly seven elements
                // and element 3 is "0".
                module_list_rv_content.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A full reload that fetches the catalogue again and therefore clears the selected unit.
        initDataOnView(false);
    }

    @Override
    public void onClick(View view) {
        if (view == module_list_iv_back) {
            FragmentActivity activity = getActivity();
            if (activity != null){
                activity.finish();
            }
        } else if (view == module_unit_report) {
            Statistics.onEvent(rootActivity, "stu_module_lookReport");
            String userId = MainlistModuleService.getInstance().iUser().getUserID();
            // Without a user id the login screen is opened instead, and the report is not opened.
            if (TextUtils.isEmpty(userId)) {
                MainlistModuleService.getInstance().aRouter(() -> ARouter.getInstance()
                        .build("/SyscLearning/AppLoginPhone"));
                return;
            }
            aRouter(() -> {
                // The report screen receives the same saved catalogue indexes that
                // getCurrentCatalogue uses to choose the unit.
                int[] ints = MainlistUtils.getCatalogueIndex(MainlistModuleService.getInstance().iDigitalBooks().getBookID());
                return ARouter.getInstance().build("/unitreports/UnitreportsStudentCatalogActivity")
                        .withInt("stairIndex", ints[0])
                        .withInt("secondrayIndex", ints[1]);
            });
        }
    }

    /**
     * 在该类中，需要设置字体
     */
    private Typeface normal;


    /**
     * 在该类中，需要保存模块的信息
     *
     * @param moduleInfo
     */
    @Override
    public void saveModuleInfoInFile(MainlistModuleMODInfo moduleInfo) {
        try {
            // Example: bookID "100", modelID "5", moduleID "7" gives key "5" for a cover-all
            // module, "1005" for one bound to the course, and "10057" otherwise.
            String key = "" + moduleInfo.getModelID();

            //非全通用的时候keyProfix使用下面的逻辑修改
            if (!MainlistStringUtil.isModuleCoverAll(moduleInfo.getModelID())) {
                key = moduleInfo.getBookID() + moduleInfo.getModelID();
                //新版的绑定在教材上的模块keyProfix使用下面的逻辑修改
                if (!MainlistStringUtil.isModuleBinderOnCourse(moduleInfo.getModelID())) {
                    key = moduleInfo.getBookID() + moduleInfo.getModelID() + moduleInfo.getModuleID();
                }
            }

            // Model id "12" stores the unzip name under the "NEWup" suffix; all other models use
            // "up".
            if ("12".equals(moduleInfo.getModelID())) {
                String nameKey = key + "NEWup";
                iStorage().sharePreSave(nameKey, moduleInfo.getUnzipFileName());
            } else {
                String nameKey = key + "up"; //本地存储该模块的名字的标志
                iStorage().sharePreSave(nameKey, moduleInfo.getUnzipFileName());
            }
            String status = key + "ds"; //本地存储改模块的下载状态的标志
            String version = key + "vc";//本地存储该模块版本的标志
            String urlKey = key + "zipNetWorkPath";//本地存储该模块压缩包的下载地址的标志
            iStorage().sharePreSave(status, "" + moduleInfo.getDownloadingState());
            iStorage().sharePreSave(version, moduleInfo.getModuleVersion());
            iStorage().sharePreSave(urlKey, moduleInfo.getModuleAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public Typeface getNormalTypeface() {
        // The font is loaded from assets once and reused for every later call.
        if (normal == null) {
            normal = Typeface.createFromAsset(rootActivity.getAssets(), "function/mainlist/fonts/module_name.TTF");
        }
        return normal;
    }

    @Override
    public List<MainlistCatalogueMODInfor> getCurrentCatalogues() {
        return catalogueInfors;
    }

    @Override
    public List<MainlistModuleMODInfo> getCurrentModuleInfos() {
        return moduleInfos;
    }

    @Override
    public void refreshModuleListDisplay() {
        // Delegates to onRefresh, so a display refresh also reloads the catalogue.
        onRefresh();
    }

    @Override
    public void clickModule(String modelId) {
        // Nothing happens until the adapter has visible holders.
        if (adapter == null || adapter.displayHolders == null || adapter.displayHolders.size() == 0) {
            return;
        }
        for (MainlistModuleViewHolder displayHolder : adapter.displayHolders) {
            // Every holder whose model id matches is completed, not just the first.
            if (displayHolder.data.getModelID().equals(modelId)) {
                displayHolder.doSthOnClickComplete();
            }
        }
    }

    @Override
    public String getModuleName() {
        return "mainlist";
    }

    @Override
    public void clickCatelogLayout() {
        // The result callback runs after the course screen returns, to pick up a changed book or
        // unit.
        MainlistModuleService.getInstance().aRouter(() -> ARouter.getInstance().build("/course/CourseMainActivity")
                .withString("mClassifyID", subjectID).withString("mClassifyName", iDigitalSubject().getDigitalClassifyName()), resultCode -> refreshOnSwitchCourseOrCatalogue());
    }

    @Override
    public void clickUnit() {
        // The picker gets the whole catalogue as JSON, so it needs no second request.
        MainlistModuleService.getInstance().aRouter(() -> ARouter.getInstance().build("/mainlist/MainlistCatalogue")
                .withString("SubjectID", subjectID).withString("CatalogueInfosStr", new Gson().toJson(catalogueInfors))
                , resultCode -> refreshOnSwitchCourseOrCatalogue());
    }

    private void refreshOnSwitchCourseOrCatalogue() {
        String currBookId = iDigitalBooks().getDigitalBookID();
        // A book change counts only when a previous bookId exists and differs; then the saved
        // catalogue index and unit ids are dropped for the old book.
        if (!TextUtils.isEmpty(bookId) && !bookId.equals(currBookId)) {
            MainlistUtils.removeBookCatalogueIndex(bookId);
            iStorage().sharePreRemo("CurrStairID");
            iStorage().sharePreRemo("CurrSecondaryID");
            iStorage().sharePreRemo("CurrStairTitle");
            iStorage().sharePreRemo("CurrSecondaryTitle");
            bookId = currBookId;
            bookName = iDigitalBooks().getDigitalBookName();
        } else {
            // These locals shadow the fields; the assignments below use this. to reach the fields.
            String currStairId = iStorage().sharePreGet("CurrStairID");
            String currSecondaryId = iStorage().sharePreGet("CurrSecondaryID");
            String currStairTitle = iStorage().sharePreGet("CurrStairTitle");
            String currSecondaryTitle = iStorage().sharePreGet("CurrSecondaryTitle");

            // Example: fields stair "A" and secondary "A1" with stored "A" and "A2" skip this
            // branch and take the next, adopting all four stored values.
            if (TextUtils.isEmpty(currStairId) || !currStairId.equals(this.currStairId)) {
                this.currStairId = currStairId;
                this.currSecondaryId = currSecondaryId;
                this.currSecondaryTitle = currSecondaryTitle;
                this.currStairTitle = currStairTitle;
            } else if (!TextUtils.isEmpty(currSecondaryId) && !currSecondaryId.equals(this.currSecondaryId)) {
                this.currStairId = currStairId;
                this.currSecondaryId = currSecondaryId;
                this.currSecondaryTitle = currSecondaryTitle;
                this.currStairTitle = currStairTitle;
            }
        }
        // 有二级目录时取二级目录id，否则取一级目录id
        MainlistHeaderHolder.tempCatalog = currSecondaryId == null ? currStairId : currSecondaryId;
    }

    private void showReportButton() {
        // 如果科目为英语且不是老师，显示查看报告按钮
        boolean isEnglish;
        boolean hiddenReportBtn;
        CylafenCoreDigitalClassify subjectDO = iDigitalSubject();
        MainlistModuleService instance = MainlistModuleService.getInstance();
        boolean isTeacher = instance.isTeacher();
        // 防空指针
        if (subjectDO != null) {
            // Requires the exact name 英语, unlike initView, which only checks that the name
            // contains 英.
            isEnglish = iDigitalSubject().getDigitalClassifyName().equals("英语");
        } else {
            isEnglish = false;
        }

        // The button and its label show only for an English subject and a non-teacher.
        hiddenReportBtn = !isEnglish || isTeacher;
        module_unit_report.setVisibility(!hiddenReportBtn ? View.VISIBLE : View.GONE);
        txt_unit_report.setVisibility(!hiddenReportBtn ? View.VISIBLE : View.GONE);
    }
}
