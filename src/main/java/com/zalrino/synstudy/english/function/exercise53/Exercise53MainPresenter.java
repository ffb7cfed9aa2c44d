/*
 * Loads the catalogue of one exercise-book entry and shows its categories in an
 * ExpandableListView, with every group expanded. The catalogue comes from the SelfCatalogs cached
 * on that entry, or else from a network fetch. setData (and setNoCompleteData, when used) must run
 * before initData, because initData indexes dataEntities and the launchers read SetHomeworkID,
 * BookID, isDoWork and the incomplete-item counters. A tap on a child, or on a group that has no
 * children, reaches the adapter callback. In homework mode that callback opens the H5 page or the
 * audio player directly; otherwise it first asks for the student's result through checkResult.
 * startH5 and startPlayer send the same set of extras, plus an IsCompleteByModule flag derived
 * from noCompleteNumber and noCompleteId.
 */
package com.zalrino.synstudy.english.function.exercise53;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalrino.synstudy.english.function.exercise53.entity.Exercise53DataEntity;
import com.zalrino.synstudy.english.function.exercise53.entity.Exercise53Entity;
import com.zalrino.synstudy.english.function.exercise53.logic.Exercise53ModuleService;
import com.zalrino.synstudy.english.function.exercise53.net.Exercise53ActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class Exercise53MainPresenter {

    /**
     * Entries addressed by the `point` index; each one can keep its fetched catalogue in
     * SelfCatalogs, so a later initData for the same index skips the network.
     */
    private Exercise53DataEntity[] dataEntities;
    /**
     * Catalogue currently on screen. The adapter callback reads it at tap time, so loading another
     * entry changes what later taps resolve to.
     */
    private Exercise53Entity entity;
    private FunctionBaseBarActivity activity = null;
    private ExpandableListView expandablelistview = null;
    /**
     * Together with noCompleteNumber, this decides the IsCompleteByModule extra in startH5 and
     * startPlayer.
     */
    public String noCompleteId;
    public int noCompleteNumber = 0;

    private String SelfLearnStarState, ModelID, MarketBookCatalogID,
            ModuleID, ModuleName, exerciseId,SetHomeworkID,BookID;
    /**
     * Homework mode. It picks the launch path when a row is tapped, and in initData it keeps a
     * fetched catalogue from being stored on the entry.
     */
    private boolean isDoWork;
    private String parentModuleID, parentSelfLearnStarState;

    /**
     * 练习册主界面的ExpandableListView数据加载与操作
     */

    public Exercise53MainPresenter(FunctionBaseBarActivity activity, String ModelID,
                                   String ModuleID, String ModuleName, String exerciseId, String SelfLearnStarState,
                                   String MarketBookCatalogID, ExpandableListView expandablelistview, String parentModuleID, String parentSelfLearnStarState) {
        this.activity = activity;
        this.ModelID = ModelID;
        this.ModuleID = ModuleID;
        this.ModuleName = ModuleName;
        this.exerciseId = exerciseId;
        this.SelfLearnStarState = SelfLearnStarState;
        this.MarketBookCatalogID = MarketBookCatalogID;
        this.expandablelistview = expandablelistview;
        this.parentModuleID = parentModuleID;
        this.parentSelfLearnStarState = parentSelfLearnStarState;
    }


    /**
     * Replaces the entry array and the homework context that every later launch copies into its
     * intent, so call it before initData.
     */
    public void setData(Exercise53DataEntity[] datum,String SetHomeworkID,String BookID,boolean isDoWork) {
        this.dataEntities = datum;
        this.SetHomeworkID = SetHomeworkID;
        this.BookID = BookID;
        this.isDoWork = isDoWork;
    }

    public void setNoCompleteData(int noCompleteNumber, String noCompleteId) {
        this.noCompleteNumber = noCompleteNumber;
        this.noCompleteId = noCompleteId;
    }

    /**
     * Chooses between the cached catalogue and a fetch. For example, with 3 entries and point 3,
     * hasLocalData is false and the fetch path runs.
     */
    public void initData(final int point) {

        // The conditional short-circuits, so an out-of-range point or a null array never reaches
        // dataEntities[point] here.
        boolean hasLocalData = (dataEntities != null && point <dataEntities.length ? dataEntities[point].SelfCatalogs != null : false);

        if (hasLocalData) {
            showDataView(point);
        } else {
            Exercise53ActionDo actionDo = new Exercise53ActionDo();
            actionDo.setListener(new NetSuccessFailedListener() {

                @Override
                public void onSuccess(AbstractNetRecevier receiver, String tag, String response) {
                    entity = (Exercise53Entity) receiver.fromType(response);
                    if (entity != null) {
                        // A catalogue fetched in homework mode is never stored on the entry, so
                        // the next initData for that entry fetches again.
                        if (!isDoWork){
                            dataEntities[point].SelfCatalogs = entity;
                        }
                        showDataView(point);
                    }
                }

                @Override
                public void onFailed(AbstractNetRecevier receiver, String tag,
                                     String errorObj) {
                    activity.showError();

                }
            });
            // The request is keyed by ModelID and exerciseId only; the selected entry affects only
            // what is given to the module service below.
            actionDo.doGetExerciseBookById(ModelID, exerciseId);

            // This runs right after the request is sent, before any response. The service gets the
            // entry's ModuleID when it differs from this presenter's ModuleID, and "0" when they
            // match.
            if (!ModuleID.equals(dataEntities[point].ModuleID)){
                Exercise53ModuleService.getInstance().setSelfLearnContent(dataEntities[point].ModuleID);
            }else {
                Exercise53ModuleService.getInstance().setSelfLearnContent("0");
            }
        }
    }

    /**
     * Shows the entry's cached catalogue, or the one just fetched when the entry holds none. An
     * empty categories list shows a toast and the error
     * view instead of the list.
     */
    public void showDataView(int point) {
        if (dataEntities != null) {
            // When the entry has no cached catalogue, entity keeps its last assigned value, which
            // is the response that initData's fetch has just set.
            if (dataEntities[point].SelfCatalogs != null) {
                entity = dataEntities[point].SelfCatalogs;
            }
            Exercise53Entity.ExerciseBookBean exerciseBook = entity.exerciseBook;
            // When exerciseBook is null, neither the list nor the error view is shown.
            if (exerciseBook != null) {
                if (!exerciseBook.categories.isEmpty()) {
                    initAdapterExpandableListView();
                } else {
                    ToastUtil.toastShow("暂无数据~");
                    activity.showError();
                }
            }
        }

    }

    /**
     * 设置ExpandableListView的adatper，再遍历数据打开分组选项
     */
    private void initAdapterExpandableListView() {
        // The list is made visible before its adapter is set; the content view itself is switched
        // on only after all groups are expanded.
        expandablelistview.setVisibility(View.VISIBLE);
        Context ctx = activity.getApplicationContext();
        Exercise53MainExpandableListAdapter mAdapter = new Exercise53MainExpandableListAdapter(
                entity.exerciseBook.categories, ctx,
                (groupPosition, childPosition) -> {
                    // The bounds checks guard against positions that no longer match entity,
                    // because entity can change after the adapter was built.
                    if (groupPosition < entity.exerciseBook.categories.size()) {
                        Exercise53Entity.ExerciseBookBean.CategoriesBean groupData = entity.exerciseBook.categories.get(groupPosition);
                        // A group with children dispatches on the tapped child. A group without
                        // children is handled as a leaf item itself, with the same rules in the
                        // else branch.
                        if (groupData.children != null && groupData.children.size() > 0) {
                            if (childPosition < groupData.children.size()) {
                                Exercise53Entity.ExerciseBookBean.CategoriesBean.ChildrenBean data =  entity.exerciseBook.categories.get(groupPosition).children.get(childPosition);
                                int catalogueID = data.id;

                                // In homework mode with IsComplete 0, ModelID "23" plus a
                                // non-empty audioUrl opens the player; every other case opens the
                                // H5 page in doing mode. IsComplete 1 opens the H5 report. Any
                                // other IsComplete value opens nothing.
                                if (isDoWork){
                                    if (data.IsComplete == 0){
                                        if (ModelID.equals("23")){
                                            if (StringUtils.isEmpty(data.audioUrl)){
                                                startH5(false, catalogueID + "",data.SetHwkItemID);
                                            } else {
                                                startPlayer(catalogueID + "",data.audioPlayTime, data.audioUrl, data.name,data.SetHwkItemID);
                                            }
                                        }else {
                                            startH5(false, catalogueID + "",data.SetHwkItemID);
                                        }
                                    }else if (data.IsComplete == 1){
                                        startH5(true, catalogueID + "",data.SetHwkItemID);
                                    }
                                }else {
                                    // Outside homework mode, no screen is chosen here; checkResult
                                    // picks one after asking the server for the student's result.
                                    checkResult(data.id + "",data.audioPlayTime, data.audioUrl, data.name,data.SetHwkItemID);
                                }
                            }
                        } else {
                            Exercise53Entity.ExerciseBookBean.CategoriesBean data1 = groupData;
                            int catalogueID1 = groupData.id;

                            if (isDoWork){
                                if (data1.IsComplete == 0){
                                    if (ModelID.equals("23")){
                                        if (StringUtils.isEmpty(data1.audioUrl)){
                                            startH5(false, catalogueID1 + "",data1.SetHwkItemID);
                                        } else {
                                            startPlayer(catalogueID1 + "",data1.audioPlayTime, data1.audioUrl, data1.name,data1.SetHwkItemID);
                                        }
                                    }else {
                                        startH5(false, catalogueID1 + "",data1.SetHwkItemID);
                                    }
                                }else if (data1.IsComplete == 1){
                                    startH5(true, catalogueID1 + "",data1.SetHwkItemID);
                                }
                            }else {
                                checkResult(data1.id + "",data1.audioPlayTime, data1.audioUrl, data1.name,data1.SetHwkItemID);
                            }
                        }
                    }

                },isDoWork);
        expandablelistview.setAdapter(mAdapter);

        // 打开分组
        for (int i = 0, length = mAdapter.getGroupCount(); i < length; i++) {
            expandablelistview.expandGroup(i);
        }
        activity.showContentView();
    }


    /**
     * Records the catalogue in the module service and starts module statistics before sending the
     * request. A successful reply opens the H5 report. On failure with ModelID "23", a non-empty
     * error text other than the literal "null" opens the H5 doing page. An empty error opens the
     * player when mediaUrl is set, or the H5 page when it is not. Any other ModelID always gets
     * the H5 doing page on failure.
     */
    private void checkResult(final String categoryId,final int audioPlayTime, final String mediaUrl, final String title,final String SetHwkItemID) {
        Exercise53ModuleService.getInstance().setSelfLearnCatalogue(categoryId);
        OwnStatistics.startOnceModuleStatistics(activity, 1);

        Exercise53ActionDo actionDo = new Exercise53ActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {

            @Override
            public void onSuccess(AbstractNetRecevier receiver, String tag, String response) {
                startH5(true, categoryId,SetHwkItemID);
            }

            @Override
            public void onFailed(AbstractNetRecevier receiver, String tag,
                                 String errorObj) {
                if (ModelID.equals("23")){
                    if (!StringUtils.isEmpty(errorObj) && !errorObj.equals("null")){
                        startH5(false, categoryId,SetHwkItemID);
                    }else {
                        if (StringUtils.isEmpty(mediaUrl)) {
                            startH5(false, categoryId,SetHwkItemID);
                        } else {
                            startPlayer(categoryId,audioPlayTime, mediaUrl, title,SetHwkItemID);
                        }
                    }
                }else{
                    startH5(false, categoryId,SetHwkItemID);
                }
            }
        });
        actionDo.doGetStuCategory(ModelID, categoryId);
    }

    /**
     * The extras here match those in startPlayer. Exercise53PlayerActivity.startDoing forwards
     * them by these same key names, so renaming a key means changing it in both places.
     */
    private void startH5(boolean isReport, String catalogueID,String SetHomeworkItemID) {
        Context ctx = activity.getApplicationContext();
        Intent intent = new Intent(ctx, Exercise53DoingH5Activity.class);
        intent.putExtra("catalogueID", catalogueID);
        intent.putExtra("isReport", isReport);
        intent.putExtra("SelfLearnStarState", SelfLearnStarState);
        intent.putExtra("MarketBookCatalogID", MarketBookCatalogID);
        intent.putExtra("ModuleID", ModuleID);
        intent.putExtra("ModelID", ModelID);
        intent.putExtra("ModuleName", ModuleName);
        intent.putExtra("isDoWork", isDoWork);
        intent.putExtra("SetHomeworkID",SetHomeworkID);
        intent.putExtra("SetHomeworkItemID",SetHomeworkItemID);
        intent.putExtra("BookID",BookID);
        intent.putExtra("parentModuleID", parentModuleID);
        intent.putExtra("parentSelfLearnStarState", parentSelfLearnStarState);
        // "1" is sent only when exactly one item is incomplete and it is the one being opened. For
        // example, noCompleteNumber 1 with noCompleteId "57" and catalogueID "57" gives "1";
        // noCompleteNumber 2 gives "0".
        if (noCompleteNumber > 1) {
            intent.putExtra("IsCompleteByModule", "0");
        } else if (noCompleteNumber == 1 && catalogueID.equals(noCompleteId)) {
            intent.putExtra("IsCompleteByModule", "1");
        } else {
            intent.putExtra("IsCompleteByModule", "0");
        }
        activity.startActivity(intent);
    }


    /**
     * Opens the audio screen with the same context extras as startH5, plus the playback length,
     * URL and title, and without isReport. The player screen later forwards these extras to the H5
     * page.
     */
    public void startPlayer(String catalogueID, int AudioPlayTime, String mediaUrl, String title,String SetHomeworkItemID) {
        Context ctx = activity.getApplicationContext();
        Intent intent = new Intent(ctx, Exercise53PlayerActivity.class);
        intent.putExtra("AudioPlayTime", AudioPlayTime);
        intent.putExtra("catalogueID", catalogueID);
        intent.putExtra("MediaUrl", mediaUrl);
        intent.putExtra("Title", title);
        intent.putExtra("SelfLearnStarState", SelfLearnStarState);
        intent.putExtra("MarketBookCatalogID", MarketBookCatalogID);
        intent.putExtra("ModuleID", ModuleID);
        intent.putExtra("ModelID", ModelID);
        intent.putExtra("ModuleName", ModuleName);
        intent.putExtra("isDoWork", isDoWork);
        intent.putExtra("SetHomeworkID",SetHomeworkID);
        intent.putExtra("SetHomeworkItemID",SetHomeworkItemID);
        intent.putExtra("BookID",BookID);
        intent.putExtra("parentModuleID", parentModuleID);
        intent.putExtra("parentSelfLearnStarState", parentSelfLearnStarState);
        if (noCompleteNumber > 1) {
            intent.putExtra("IsCompleteByModule", "0");
        } else if (noCompleteNumber == 1 && catalogueID.equals(noCompleteId)) {
            intent.putExtra("IsCompleteByModule", "1");
        } else {
            intent.putExtra("IsCompleteByModule", "0");
        }
        activity.startActivity(intent);
    }
}
