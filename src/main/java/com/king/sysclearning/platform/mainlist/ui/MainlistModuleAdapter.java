/*
 * Feeds a RecyclerView with one header row followed by one row per module entity, and each holder
 * binds its own data. Module holders are kept in displayHolders while bound: added on bind and
 * removed on recycle. Download callbacks and the guide use that list to find the on-screen holder
 * for an entity. The first time the row at index datas.size()-1 is bound, a 100 ms timer opens a
 * guide on the main thread. The guide reads a JSON string array from global preferences and, if
 * the array passes its checks, saves it back with four entries set to "1".
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.logic.MainlistDownloadManager;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.zalrino.synstudy.english.function.repeat.util.TimerCompleteObserver;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainlistModuleAdapter extends RecyclerView.Adapter implements MainlistDownloadManager.ModularDownloadObserver {
    /**
     * Bound to the main looper, so work posted from download callbacks runs on the UI thread,
     * where holders may be touched.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainlistHeadViewFromInter headViewFrom;
    /**
     * Never null: the constructor and setDatas both swap a null list for an empty one, so
     * getItemCount and the binding code can call size() without a check.
     */
    private List<MainlistModuleMODInfo> datas;
    //页面刷新支持
    public ArrayList<MainlistModuleViewHolder> displayHolders = new ArrayList<>();

    private static final int ITEM_TYPE_HEADER = 1;

    /**
     * One-shot flag: once set, later binds and setDatas calls never schedule the guide again for
     * this adapter.
     */
    boolean isonce = false;
    private MainlistModuleListFragment moduleListView;
    private String bookName;
    private String unit;

    MainlistModuleAdapter(MainlistModuleListFragment moduleListView, List<MainlistModuleMODInfo> list, MainlistHeadViewFromInter headView, String bookName, String unit) {
        super();
        this.headViewFrom = headView;
        this.moduleListView = moduleListView;
        this.datas = list == null ? new ArrayList<MainlistModuleMODInfo>() : list;
        this.bookName = bookName;
        this.unit = unit;
    }

    /**
     * Replaces the list and header texts, then rebinds every row. The header picks up the new
     * bookName and unit in onBindViewHolder.
     */
    public void setDatas(List<MainlistModuleMODInfo> datas, String bookName, String unit) {
        this.datas = datas == null ? new ArrayList<MainlistModuleMODInfo>() : datas;
        this.bookName = bookName;
        this.unit = unit;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns ITEM_TYPE_HEADER only for position 0, so exactly one header
        // holder is created per header row.
        if (viewType == ITEM_TYPE_HEADER) {
            holder = new MainlistHeaderHolder(parent, headViewFrom);
        } else {
            //我们将view holder放到component中，每个组件自己管理自己的view holder的创建和数据更新
            holder = new MainlistModuleViewHolder(moduleListView, parent, R.id.class, R.layout.mainlist_item_module);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {
        //每个组件自己管理自己的数据更新
        if (viewholder instanceof MainlistModuleViewHolder) {
            ((MainlistModuleViewHolder) viewholder).setData(datas.get(position - 1));//因为有一个头部view
            //页面刷新支持：绑定时添加，释放时移除
            displayHolders.add(((MainlistModuleViewHolder) viewholder));
        } else {
            ((MainlistHeaderHolder) viewholder).setData(datas);
            ((MainlistHeaderHolder) viewholder).refreshStars();
            HelperUtil.initSetText(((MainlistHeaderHolder) viewholder).tv_catalogue, bookName);
            HelperUtil.initSetText(((MainlistHeaderHolder) viewholder).tv_unit, unit);
        }
        //新手引导
        if (position == datas.size() - 1 && !isonce) {
            isonce = true;
            refreshGuideDialog();
        }
    }

    void refreshGuideDialog() {
        // The delay lets the rows bound in this layout pass get attached before showGuideDialog
        // reads displayHolders and screen locations. Results are observed on the main thread
        // because dialogs are shown there.
        Observable.timer(100, TimeUnit.MILLISECONDS).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new TimerCompleteObserver<Long>() {
                    @Override
                    public void onComplete() {
                        showGuideDialog();
                    }
                });
    }

    @Override
    public int getItemCount() {
        // With 3 entities the list shows 4 rows: the header at 0 and modules at 1 to 3.
        return datas.size() + 1;//加一个头
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Without this removal, stale holders would stay in displayHolders and could receive
        // progress or guide lookups for data they no longer show.
        super.onViewRecycled(holder);
        //holder回收时移除绑定
        displayHolders.remove(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_HEADER : 0;
    }

    @Override
    public void onDownloadStateChanged(MainlistModuleMODInfo data){
        // The match is by reference, so only the exact object a holder was bound to is found. A
        // bound entity that is an equal copy gets no progress update.
        // The post makes the lookup and setProgress run on the main looper, whatever thread
        // reports the change.
        mainHandler.post(() -> {
            // Stops at the first holder bound to the entity, so only one row is refreshed per
            // callback.
            for (int i=0;i<displayHolders.size();i++){
                MainlistModuleViewHolder isGroup=displayHolders.get(i);
                if(data==isGroup.data){
                    isGroup.setProgress();
                    break;
                }
            }
        });
    }

    //新手引导
    private void showGuideDialog() {
        Gson gson = new Gson();
        Context context = moduleListView.getContext();
        MainlistModuleService instance = MainlistModuleService.getInstance();
        String guideData = instance.iStorage().shareGlobalPreGet("Module_Guide_DATA");
        // Gson returns null for a missing or unparsable value. That case and any length other than
        // seven end the guide without saving anything.
        String[] guideTap = gson.fromJson(guideData, String[].class);
        if (guideTap == null || guideTap.length != 7 || !"0".equals(guideTap[3])) {
            //没有数据，或格式错误
            return;
        }
        // The guide only runs when entry 5 equals the current digital classify name.
        if (!instance.iDigitalSubject().getDigitalClassifyName().equals(guideTap[5])){
            return;//不是try出来的课本
        }
        boolean isMore = false;
        // The holder search runs only when entry 0 is non-empty, and it matches that entry against
        // each bound holder's model ID.
        if (!"".equals(guideTap[0])) {
            for (MainlistModuleViewHolder holder : displayHolders) {
                if (holder.data.getModelID().equals(guideTap[0])) {
                    int[] location = new int[2];
                    // Fills location with the icon's x and y on screen, which the guide dialog
                    // uses to position itself.
                    holder.sdv_item_grid_module.getLocationOnScreen(location);
                    // A matching holder with null paths still breaks the loop, but isMore stays
                    // false, so the fallback dialog is shown instead.
                    if (holder.paths != null) {
                        String path = holder.paths.get(0);
                        // Tapping the guide forwards the click to the real module icon.
                        View.OnClickListener listener = v -> holder.sdv_item_grid_module.performClick();
                        MainlistModuleListGuideDialog moduleListGuideDialog = new MainlistModuleListGuideDialog(location, listener, path);
                        moduleListGuideDialog.showGuideDialog(context);
                        isMore = true;
                    }
                    break;
                }
            }
        }
        // Also reached when entry 0 is empty or no bound holder has that model ID.
        if (!isMore) {
            View.OnClickListener listener = v -> { };//不做任何操作
            String typeName = "26".equals(instance.iUser().getUserType()) ? "同学" : "老师";
            MainlistModuleListHintDialog dialog = new MainlistModuleListHintDialog(typeName, guideTap[6], listener);
            MaterialDialog.showGuideDialog(5, "哎呀！", "当前目录没有E-book(优学）\n" + "先看看其他模块吧", "");
        }
        guideTap[1] = "1";
        guideTap[2] = "1";
        // Entry 3 becomes "1". Since the check above requires "0", later calls return early once
        // this is saved.
        guideTap[3] = "1";
        guideTap[4] = "1";
        String s = gson.toJson(guideTap);
        // Saving back under the same key makes the marks persist beyond this adapter instance.
        instance.iStorage().shareGlobalPreSave("Module_Guide_DATA", s);
    }

}
