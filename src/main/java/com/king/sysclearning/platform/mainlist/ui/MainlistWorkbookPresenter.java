/*
 * Drives the workbook screen for MainlistWorkbookActivity. initData reads the parcelable "Data"
 * module from the intent and stamps it with the current digital book ID. It then builds a
 * two-column grid of the module's children, or shows the empty layout when there are none. As the
 * MainlistModuleListView for holders, it stores module download details in shared preferences and
 * supplies the book ID, context and font. It also registers the adapter with the download manager
 * until onDestroy unregisters it.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.king.sysclearning.platform.mainlist.MainlistStringUtil;
import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.logic.MainlistDownloadManager;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;

import java.util.List;

public class MainlistWorkbookPresenter implements MainlistModuleListView {

    String bookId = "";
    MainlistModuleMODInfo data;
    CylafenCoreStorageSpace storage;
    Typeface normal;

    MainlistWorkbookActivity activity;
    RecyclerView recyclerView;
    View emptyLayout;
    MainlistWorkbookAdapter adapter;

    MainlistWorkbookPresenter(MainlistWorkbookActivity activity, RecyclerView recyclerView, View emptyLayout) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    public void initData() {
        // Only initAdapter switches to showContentView, and it is reached only when the intent
        // carries "Data".
        activity.showLoading();
        data = activity.getIntent().getParcelableExtra("Data");
        if (data != null) {
            storage = activity.iStorage();
            CylafenCoreDigitalBook digitalBook = activity.iDigitalBooks();
            if (digitalBook != null) {
                // bookId stays "" when no digital book is available, and the entry then keeps its
                // own book ID.
                bookId = digitalBook.getBookID();
                data.setBookID(bookId);
            }
            initAdapter();
        }
    }

    private void initAdapter() {
        activity.showContentView();
        List<MainlistModuleMODInfo> children = data.getChildren();
        if (children != null && children.size() != 0) {
            // The adapter is created once; a later call with children keeps the existing adapter
            // and observer registration.
            if (adapter == null) {
                adapter = new MainlistWorkbookAdapter(children, this);
                adapter.parentModuleID = data.getModuleID();
                adapter.parentSelfLearnStarState = data.SelfLearnStarState;
                recyclerView.setAdapter(adapter);
                GridLayoutManager layoutManager = new GridLayoutManager(activity,2);
                recyclerView.setLayoutManager(layoutManager);
                // The adapter, not the presenter, is the observer; onDestroy removes it again.
                MainlistDownloadManager.getInstance(this).registerObserver(adapter);

            }
        } else {
            // Both a null and an empty child list show the empty layout and hide the grid.
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    //存模块信息
    @Override
    public void saveModuleInfoInFile(MainlistModuleMODInfo data) {
        try {
            String modelID = data.getModelID() + "";
            // When isModuleCoverAll is true the key prefix is the model ID alone; otherwise it is
            // book ID + model ID, and when isModuleBinderOnCourse is false the module ID is added
            // too. For example, book "B1", model "25" and module "M9" in that last case give
            // "B125M9", so the keys are "B125M9up", "B125M9ds", "B125M9vc" and
            // "B125M9zipNetWorkPath".
            if (!MainlistStringUtil.isModuleCoverAll(data.getModelID())) {
                //单独模块
                modelID = data.getBookID() + data.getModelID();
                if (!MainlistStringUtil.isModuleBinderOnCourse(data.getModelID())) {
                    modelID = data.getBookID() + data.getModelID() + data.getModuleID();
                }
            }
            String upKey = modelID + "up";
            storage.sharePreSave(upKey, data.getUnzipFileName());
            //modelID: downloadState
            String dsKey = modelID + "ds";
            //modelID: versionCode
            String vcKey = modelID + "vc";
            //modelID: zipNetWorkPath
            String zipPathKey = modelID + "zipNetWorkPath";
            storage.sharePreSave(dsKey, data.getDownloadingState()+"");
            storage.sharePreSave(vcKey, data.getModuleVersion());
            storage.sharePreSave(zipPathKey, data.getModuleAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void clickModule(String mdid) {

    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public List<MainlistCatalogueMODInfor> getCurrentCatalogues() {
        return null;
    }

    @Override
    public void refreshModuleListDisplay() {}

    @Override
    public List<MainlistModuleMODInfo> getCurrentModuleInfos() {
        return null;
    }

    @Override
    public Typeface getNormalTypeface() {
        if (normal == null)
            normal = Typeface.createFromAsset(activity.getAssets(), "function/mainlist/fonts/module_name.TTF");
        return normal;
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity.
        return activity.getApplication();
    }

    public void onDestroy() {
        // Passes null when initAdapter never created an adapter.
        MainlistDownloadManager.getInstance(this).unRegisterObserver(adapter);
    }

}
