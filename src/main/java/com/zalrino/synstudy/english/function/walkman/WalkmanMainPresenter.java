/*
 * Runs the listening-player screen by wiring timing, player and homework or pay presenters to the
 * activity's views. It loads the audio resource list, the book catalog and a book secret key
 * through three separate requests, and builds the expandable catalog list only after all three
 * have succeeded. When catalog selections change in the adapter, onChange turns the selected
 * entries into per-entry URL lists for the player presenter. Player callbacks update the playing
 * row, record listening intervals for HomeworkType 1, and advance homework progress. setParams
 * must run before initData or initHomeworkData, because both read paramEntity.
 */
package com.zalrino.synstudy.english.function.walkman;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanCatalogEntity;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanMP3ItemDataEntity;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanMainPlayEntity;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanParamEntity;
import com.zalrino.synstudy.english.function.walkman.logic.WalkmanModuleService;
import com.zalrino.synstudy.english.function.walkman.net.WalkmanActionDo;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the data-change listener of the adapter it creates, so the adapter and this presenter
 * hold references to each other.
 */
public class WalkmanMainPresenter implements WalkmanMainExpandableListAdapter.OnDataChangeListener {

    private WalkmanMainActivity activity;
    private ExpandableListView expandablelistview;

    private WalkmanMainPayPresenter payPresenter;//目录-支付mp3相关
    private WalkmanMainHomeworkPresenter homeworkPresenter;//作业模式

    /**
     * Stays null until the first complete load builds it; initDataDispatch uses its nullness to
     * tell a first load from a reload.
     */
    public WalkmanMainExpandableListAdapter listAdapter;

    private WalkmanParamEntity paramEntity;

    /**
     * Read on an io scheduler thread inside initDataDispatch and on other threads elsewhere;
     * onChange replaces the whole reference with the adapter's list.
     */
    private volatile ArrayList<WalkmanCatalogEntity> catalogEntities;
    /**
     * Flat list of MP3 items; onChange assigns them to catalog entries by comparing pageNum with
     * each entry's inclusive StartPage..EndPage range.
     */
    private List<WalkmanMP3ItemDataEntity> mp3DataEntities;
    private WalkmanMainPlayerPresenter.onPlayerListener playerListener;

    /**
     * Each of the three flags is set by one request in initData, and dispatch proceeds only when
     * all are true; failed resource or catalog requests set their flag back to false.
     */
    private boolean isLoadResComplete = false;
    private boolean isLoadCatalogComplete = false;
    private boolean isLoadBookKeyComplete = false;

    private WalkmanMainTimingPresenter timingPresenter;
    private ImageButton img_timing;
    private TextView tv_timing;
    private ImageButton img_model;
    private TextView tv_model;
    private Button btn_submitwork;

    private WalkmanMainPlayerPresenter playerPresenter;

    /**
     * Start time in milliseconds, as a string, of the item currently being timed; empty means no
     * open interval, so nothing is written twice.
     */
    private String saveHomeWorkTime = "";
    /**
     * Key of the item being timed, built as group index followed by child index, e.g. group 2
     * child 5 gives "25".
     */
    private String saveItemPoint = "";
    /**
     * Keys whose intervals were written, kept so destory can delete their history files; only
     * created for HomeworkType 1 and otherwise null.
     */
    private List<String> saveItemList = null;

    /**
     * imgPlay goes only to the player presenter, and the timing presenter is given the player
     * presenter through setSupport.
     */
    WalkmanMainPresenter(WalkmanMainActivity activity, ExpandableListView expandablelistview, ImageButton imgPlay,
                         ImageButton img_timing, TextView tv_timing, ImageButton img_model, TextView tv_model, Button btn_submitwork) {
        this.activity = activity;
        this.expandablelistview = expandablelistview;

        this.img_timing = img_timing;
        this.tv_timing = tv_timing;
        this.img_model = img_model;
        this.tv_model = tv_model;
        this.btn_submitwork = btn_submitwork;

        this.timingPresenter = new WalkmanMainTimingPresenter(tv_timing);

        this.playerPresenter = new WalkmanMainPlayerPresenter(this.activity);

        this.homeworkPresenter = new WalkmanMainHomeworkPresenter(this.activity);

        this.timingPresenter.setSupport(this.playerPresenter);
        this.playerPresenter.setImageButtonPlay(imgPlay);
    }

    /**
     * Tests SetHomeworkID for null, not emptiness, so an empty id still takes the homework branch,
     * where initializeHomeworkPresenter then does nothing and the constructor's homework presenter
     * stays in place.
     */
    void setParams(WalkmanParamEntity paramsEntity) {
        this.paramEntity = paramsEntity;

        if (this.paramEntity.SetHomeworkID != null) {
            initializeHomeworkPresenter();
        } else {
            initializePayPresenter();
        }

        initializePlayerPresenter();
    }

    private void initializePlayerPresenter() {
        // Only the holiday homework type gets a list, so destory deletes history files only in
        // that mode.
        if (paramEntity.HomeworkType == 1) {
            saveItemList = new ArrayList<String>();
        }

        playerListener = new WalkmanMainPlayerPresenter.onPlayerListener() {

            @Override
            public boolean checkPermission(int groupPosition, int childPosition) {
                // Homework mode, or a screen with no pay presenter, allows every item; otherwise
                // the pay presenter decides for each group and child position.
                return !TextUtils.isEmpty(paramEntity.SetHomeworkID)
                        || null == payPresenter
                        || payPresenter.checkPayPermission(groupPosition, childPosition);
            }

            @Override
            public void onPlayingUrl(WalkmanMainPlayEntity playEntity) {
                // Moves the adapter's playing highlight to the new entry before any timing is
                // recorded.
                listAdapter.setPlayingIndex(playEntity);

                if (paramEntity.HomeworkType == 1) {
                    // Closes the previous item's interval first: with start 1000 and now 5000 the
                    // record written is "1000,5000\t" under the previous key, then the key is
                    // added once to saveItemList.
                    if (!StringUtils.isEmpty(saveHomeWorkTime) && !StringUtils.isEmpty(saveItemPoint)) {
                        WalkmanHistoryHelp.getInstance().saveTimeData(saveHomeWorkTime + "," + System.currentTimeMillis() + "\t", saveItemPoint);

                        if (saveItemList != null && !saveItemList.contains(saveItemPoint)) {
                            saveItemList.add(saveItemPoint);
                        }
                    }
                    // Opens a new interval for the entry that just started, keyed by its group and
                    // child indexes.
                    saveItemPoint = "" + playEntity.SelectGroupIndex + playEntity.SelectChildIndex;
                    saveHomeWorkTime = "" + System.currentTimeMillis();
                }
            }

            @Override
            public void onError() {
                // A playback error only clears the highlight; homework timing is left as it is.
                if (listAdapter != null) {
                    listAdapter.playStop();
                }
            }

            @Override
            public void onPlayStop(boolean isComplete) {
                if (listAdapter != null) {
                    listAdapter.playStop();
                }

                // Outside homework mode a stop only clears the highlight.
                if (paramEntity == null || TextUtils.isEmpty(paramEntity.SetHomeworkID)) {
                    return;
                }

                if (isComplete) {
                    // On completion refreshDoWorkTime decides whether another pass is needed; if
                    // it returns true playback restarts, otherwise homework other than type 1 is
                    // finished.
                    if (homeworkPresenter.refreshDoWorkTime()) {
                        playerPresenter.reStartPlay();
                    } else if (paramEntity.HomeworkType != 1) {
                        homeworkPresenter.homeWorkFinish();
                    }
                } else {
                    if (paramEntity.HomeworkType == 1) {
                        // An interrupted stop writes the open interval and clears the start time,
                        // while saveItemPoint is kept so a later onPlayingUrl has no interval to
                        // close.
                        if (!StringUtils.isEmpty(saveHomeWorkTime) && !StringUtils.isEmpty(saveItemPoint)) {
                            WalkmanHistoryHelp.getInstance().saveTimeData(saveHomeWorkTime + "," + System.currentTimeMillis() + "\t", saveItemPoint);
                        }
                        saveHomeWorkTime = "";
                    }
                }
            }

            @Override
            public void finishItem(WalkmanMainPlayEntity playingEntity) {
                // Holiday items close their interval and then check whether this item should be
                // reported as finished.
                if (paramEntity.HomeworkType == 1) {
                    if (!StringUtils.isEmpty(saveHomeWorkTime) && !StringUtils.isEmpty(saveItemPoint)) {
                        WalkmanHistoryHelp.getInstance().saveTimeData(saveHomeWorkTime + "," + System.currentTimeMillis() + "\t", saveItemPoint);
                    }
                    saveHomeWorkTime = "";

                    WalkmanCatalogEntity currentEntity = null;
                    int unFinishCount = 0;
                    // Counts unfinished leaves, which are children, or groups with no children,
                    // and finds the leaf whose indexes match the item that just finished.
                    for (int i = 0; i < catalogEntities.size(); i++) {
                        WalkmanCatalogEntity catalogEntity = catalogEntities.get(i);
                        List<WalkmanCatalogEntity> childs = catalogEntity.V_MarketBookCatalogs;

                        int childSize = childs.size();
                        if (childSize > 0) {
                            for (int j = 0; j < childSize; j++) {
                                WalkmanCatalogEntity childEntity = childs.get(j);
                                if (!childEntity.homeWorkFinish) {
                                    unFinishCount++;
                                }

                                if (childEntity.SelectGroupIndex == playingEntity.SelectGroupIndex
                                        && childEntity.SelectChildIndex == playingEntity.SelectChildIndex) {
                                    currentEntity = childEntity;
                                }
                            }
                        } else {
                            if (!catalogEntity.homeWorkFinish) {
                                unFinishCount++;
                            }
                            // A childless group is taken only if no earlier leaf matched, while a
                            // matching child always replaces the current match.
                            if (currentEntity == null && catalogEntity.SelectGroupIndex == playingEntity.SelectGroupIndex && catalogEntity.SelectChildIndex == playingEntity.SelectChildIndex) {
                                currentEntity = catalogEntity;
                            }
                        }
                    }

                    // Reports only items that have a holiday record with IsDo equal to 0.
                    if (currentEntity != null && currentEntity.walkmanHolidayEntity != null && currentEntity.walkmanHolidayEntity.IsDo == 0) {
                        // Counts the current item when it is still unfinished, so with three
                        // leaves, two finished and the current one not, the count is 1 and 1 is
                        // passed as the finish flag.
                        boolean isFinish = unFinishCount == 1;
                        homeworkPresenter.upHolidayItmeTimes = 0;
                        homeworkPresenter.doInsertHolidayInfo(currentEntity, catalogEntities, isFinish ? 1 : 0);
                    }
                }
            }
        };
        // The player presenter calls these callbacks; they read paramEntity, payPresenter and
        // homeworkPresenter when they run, not when they are created.
        playerPresenter.setPlayerListener(playerListener);
    }

    private void initializeHomeworkPresenter() {
        // Replaces the constructor's homework presenter with one set up with this homework's ids
        // and do-times, and hands it the mode, timing and submit views.
        if (paramEntity != null && !TextUtils.isEmpty(paramEntity.SetHomeworkID)) {
            homeworkPresenter = new WalkmanMainHomeworkPresenter(activity);
            homeworkPresenter.setHomeWorkParams(paramEntity.SetHomeworkID, paramEntity.SetHomeworkItemID, paramEntity.DoTimes);
            homeworkPresenter.setSubmitHomeWork(img_model, tv_model, btn_submitwork, img_timing, tv_timing);
        }
    }

    private void initializePayPresenter() {
        // Receives the access and free-item settings here; the catalog reaches it later through
        // setCatalogEntities in initDataDispatch.
        payPresenter = new WalkmanMainPayPresenter();
        payPresenter.setParams(paramEntity.access, paramEntity.freetype, paramEntity.freenum,
                paramEntity.isFromMain, paramEntity.ModuleID, paramEntity.ModuleName, paramEntity.ModelID);
    }

    /**
     * Loads the holiday listening records into paramEntity first and calls initData only after
     * they succeed, so initDataDispatch can read walkmanHolidayEntityList; a failure stops here
     * with the error view.
     */
    public void initHomeworkData() {
        String bookID = getBookId();
        WalkmanActionDo actionDo = new WalkmanActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String items, String methods) {
                paramEntity.walkmanHolidayEntityList = (List) recevier.fromType(methods);
                initData();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String items, String methods) {
                activity.showError();
            }
        });
        actionDo.GetHolidayListeningResource(bookID, paramEntity.ModuleID, "4", paramEntity.SetHomeworkItemID, paramEntity.SetHomeworkID);
    }

    /**
     * Starts three independent requests, and each success calls initDataDispatch, so whichever
     * response arrives last builds the list; a failure shows a toast and the error view without
     * retrying.
     */
    void initData() {
        String bookID = getBookId();
        WalkmanActionDo actionDo = new WalkmanActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String items, String methods) {
                mp3DataEntities = (List<WalkmanMP3ItemDataEntity>) recevier.fromType(methods);
                isLoadResComplete = true;
                initDataDispatch();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String items, String methods) {
                isLoadResComplete = false;
                activity.showToast("资源获取失败");
                activity.showError();
            }
        });
        actionDo.doGetEnglishResource(bookID, paramEntity.ModuleID, "4", false);

        WalkmanActionDo bookAction = new WalkmanActionDo();
        bookAction.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String items, String methods) {
                catalogEntities = (ArrayList<WalkmanCatalogEntity>) recevier.fromType(methods);
                isLoadCatalogComplete = true;
                initDataDispatch();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String items, String methods) {
                isLoadCatalogComplete = false;
                activity.showToast("目录获取失败");
                activity.showError();
            }
        });
        bookAction.doGetBookCatalog(bookID);

        WalkmanActionDo resDo = new WalkmanActionDo();
        resDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String items, String methods) {
                String bookKey = null;
                try {
                    // A response without a usable "secretKey" leaves bookKey null and the flag
                    // unset, so initDataDispatch cannot pass its check from this request.
                    JSONObject obj = new JSONObject(methods);
                    bookKey = (String) obj.get("secretKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (bookKey != null) {
                    // The key is stored on the params and passed to the player presenter when one
                    // exists, before dispatch runs.
                    paramEntity.WorkBookKey = bookKey;
                    if (playerPresenter != null) {
                        playerPresenter.setWorkBookKey(bookKey);
                    }
                    isLoadBookKeyComplete = true;

                    initDataDispatch();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String items, String methods) {
                activity.showToast("密钥加载失败");
                activity.showError();
            }
        });
        resDo.getBookSecretKey(bookID, true);
    }

    /**
     * Homework mode with a non-empty BookID uses that id, otherwise the activity's digital book
     * supplies it, and the result is an empty string when neither is available.
     */
    public String getBookId() {
        String bookID = "";
        if (!TextUtils.isEmpty(paramEntity.SetHomeworkID) && !TextUtils.isEmpty(paramEntity.BookID)) {
            bookID = paramEntity.BookID;
        } else {
            CylafenCoreDigitalBook cylafenCoreDigitalBook = activity.iDigitalBooks();

            if (null != cylafenCoreDigitalBook) {
                bookID = cylafenCoreDigitalBook.getBookID();
            }
        }
        return bookID;
    }

    private void initDataDispatch() {
        if (isLoadCatalogComplete && isLoadResComplete && isLoadBookKeyComplete) {

            // The pay presenter gets the catalog on every dispatch, on a reload as well as the
            // first time.
            if (payPresenter != null) {
                payPresenter.setCatalogEntities(catalogEntities);
            }
            /*当配有listAdapter时说明不是第一次加载，只需要相应布局*/
            if (listAdapter == null) {
                // Homework mode is again decided by a null test on SetHomeworkID.
                final boolean isDoHomeWork = paramEntity.SetHomeworkID != null;

                // Catalog marking runs on an io thread and building the adapter runs on the main
                // thread; the source never emits items, so only onComplete does work.
                Observable obs = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // With no MP3 data nothing is marked, but the source still completes and
                        // the list is built from the unmarked catalog.
                        if (mp3DataEntities != null && !mp3DataEntities.isEmpty()) {
                            if (isDoHomeWork) {
                                if (homeworkPresenter != null) {
                                    if (paramEntity.HomeworkType == 1) {
                                        // Type 1 homework builds the list from the holiday
                                        // records, and other homework builds it from CatalogID.
                                        homeworkPresenter.initHolidayShowExpandableListData(paramEntity.walkmanHolidayEntityList, catalogEntities, mp3DataEntities);
                                    } else {
                                        homeworkPresenter.initShowExpandableListData(paramEntity.CatalogID, catalogEntities, mp3DataEntities);
                                    }
                                }
                                if (playerPresenter != null) {
                                    // Homework mode passes true, the same value modelClick sends
                                    // when the mode button is selected.
                                    playerPresenter.setOnceOrCycle(true);
                                }
                            } else {
                                // Outside homework every group and child is deselected and marked
                                // isExistMP3 when any MP3 page falls in its inclusive range, e.g.
                                // range 5 to 8 with an MP3 on page 7; the flag is only set here,
                                // never cleared.
                                for (int i = 0; i < catalogEntities.size(); i++) {
                                    int start = catalogEntities.get(i).StartPage;
                                    int end = catalogEntities.get(i).EndPage;
                                    catalogEntities.get(i).isSelect = false;
                                    for (WalkmanMP3ItemDataEntity mp3Item : mp3DataEntities) {
                                        int page = mp3Item.pageNum;
                                        if (page >= start && page <= end) {
                                            catalogEntities.get(i).isExistMP3 = true;
                                            break;
                                        }
                                    }

                                    List<WalkmanCatalogEntity> mItemList = catalogEntities.get(i).V_MarketBookCatalogs;
                                    for (int j = 0; j < mItemList.size(); j++) {
                                        int childStart = mItemList.get(j).StartPage;
                                        int childEnd = mItemList.get(j).EndPage;
                                        catalogEntities.get(i).V_MarketBookCatalogs.get(j).isSelect = false;
                                        for (WalkmanMP3ItemDataEntity mp3Item : mp3DataEntities) {
                                            int page = mp3Item.pageNum;
                                            if (page >= childStart && page <= childEnd) {
                                                catalogEntities.get(i).V_MarketBookCatalogs.get(j).isExistMP3 = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                        emitter.onComplete();
                    }
                });
                obs.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DefaultObserver<String>() {
                            @Override
                            public void onNext(@NonNull String s) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                if (activity != null) {
                                    activity.showContentView();

                                    // Builds the adapter on the marked catalog, attaches it,
                                    // expands every group and then clicks the starting entry, in
                                    // that order.
                                    listAdapter = new WalkmanMainExpandableListAdapter(catalogEntities, activity, WalkmanMainPresenter.this, expandablelistview);
                                    listAdapter.setHomeworkType(paramEntity.HomeworkType);
                                    expandablelistview.setAdapter(listAdapter);
                                    for (int i = 0; i < listAdapter.getGroupCount(); i++) {
                                        expandablelistview.expandGroup(i);
                                    }
                                    performClickCatalogChild();

                                    listAdapter.setHomeWork(isDoHomeWork);
                                }
                            }
                        });
            } else if (activity != null) {// 已经加载过并且没有回收，需要刷新
                // On a reload the existing adapter is attached again, refreshed and re-expanded,
                // and the same starting entry is clicked.
                activity.showContentView();
                expandablelistview.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                for (int i = 0; i < listAdapter.getGroupCount(); i++) {
                    expandablelistview.expandGroup(i);
                }
                performClickCatalogChild();
            }
        }

    }

    /**
     * Clicks the title view of a freshly built row so the starting selection goes through the same
     * view click as a tap.
     */
    private void performClickCatalogChild() {
        int startGroup = paramEntity.initStairIndex;
        int startChild = paramEntity.initSecondaryIndex;

        // Uses the child when both indexes are in range, and otherwise falls back to the group
        // title, e.g. child index 2 in a group with two children clicks the group; an out-of-range
        // group clicks nothing.
        if (listAdapter.getGroupCount() > startGroup && listAdapter.getChildrenCount(startGroup) > startChild) {
            ViewGroup groupView = (ViewGroup) listAdapter.getGroupView(startGroup, false, null, null);
            View childView = listAdapter.getChildView(startGroup, startChild, false, null, groupView);
            View title = childView.findViewById(R.id.child_tv_title);
            title.performClick();
        } else if (listAdapter.getGroupCount() > startGroup) {
            ViewGroup groupView = (ViewGroup) listAdapter.getGroupView(startGroup, false, null, null);
            View title = groupView.findViewById(R.id.group_tv_title);
            title.performClick();
        }
    }

    /**
     * Ignored when the player presenter is null.
     */
    void playClick() {
        if (playerPresenter != null) {
            playerPresenter.playOrPause();
        }
    }

    void timingClick() {
        timingPresenter.openChooseTimeDialog(activity);
    }

    void modelClick() {
        if (img_model != null) {
            // Toggles the selected state and switches between the two label texts; any other text
            // becomes the loop label.
            img_model.setSelected(!img_model.isSelected());
            String text = tv_model.getText().toString();
            tv_model.setText("循环".equals(text) ? "单次" : "循环");

            if (playerPresenter != null) {
                // The player receives the new selected state, so the button and the player mode
                // stay in step.
                playerPresenter.setOnceOrCycle(img_model.isSelected());
            }
        }
    }

    void submitHomeWorkClick() {
        // The submit button's selected state is the gate, and an unselected button only shows a
        // toast.
        if (!btn_submitwork.isSelected()) {
            activity.showToast("完成后才可提交作业哦");
            return;
        }

        // homeworkPresenter.homeWorkSubmit receives the homework type so each type can be
        // submitted in its own way.
        homeworkPresenter.homeWorkSubmit(paramEntity.HomeworkType);
    }

    public void onBackPressed() {
        // Statistics are paused and reset before leaving on every path.
        WalkmanModuleService.getInstance().setOwnStatisticsPause();
        OwnStatistics.resetStatisticsState();
        if (paramEntity.SetHomeworkID != null) {
            // Unfinished homework of types other than 1 asks for confirmation, and the activity
            // closes only from the dialog's click.
            if (homeworkPresenter.isFinish || paramEntity.HomeworkType == 1) {
                this.activity.finish();
            } else {
                homeworkPresenter.homeWorkExitShowDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
            }
        } else {
            this.activity.finish();
        }
    }

    void stopPlay() {
        if (playerPresenter != null) {
            playerPresenter.stopPlayWithUrl(false);
        }
    }

    /**
     * Stops the timer and playback, drops the references held here, and then deletes the history
     * files of every recorded item.
     */
    void destory() {
        timingPresenter.onDestory();
        playerPresenter.stopPlayWithUrl(false);

        if (timingPresenter != null) {
            timingPresenter = null;
        }
        if (playerPresenter != null) {
            playerPresenter = null;
        }
        if (homeworkPresenter != null) {
            homeworkPresenter = null;
        }
        if (payPresenter != null) {
            payPresenter = null;
        }
        if (listAdapter != null) {
            listAdapter = null;
        }
        if (activity != null) {
            activity = null;
        }

        if (saveItemList != null) {
            for (String item : saveItemList) {
                // Holiday timing files are removed when the screen is destroyed.
                WalkmanHistoryHelp.getInstance().deleteFile(item);
            }
        }
    }

    //-------------------------------------------------WalkmanMainExpandableListAdapter.OnDataChangeListener
    @Override
    public void onChange(ArrayList<WalkmanCatalogEntity> catalogEntities) {
        // Stops current playback before the play list is rebuilt from the new selection.
        if (playerPresenter != null) {
            playerPresenter.stopPlayWithUrl(false);
        }

        this.catalogEntities = catalogEntities;
        ArrayList<WalkmanMainPlayEntity> tempEntities = new ArrayList<>();
        for (int i = 0; i < catalogEntities.size(); i++) {
            WalkmanCatalogEntity catalogEntity = catalogEntities.get(i);
            // A selected group with no children becomes its own entry with child 0, and for any
            // other group only its selected children are used.
            if (catalogEntity.isSelect && catalogEntity.V_MarketBookCatalogs.isEmpty()) {
                int start = catalogEntity.StartPage;
                int end = catalogEntity.EndPage;
                for (WalkmanMP3ItemDataEntity mp3Item : mp3DataEntities) {
                    int page = mp3Item.pageNum;
                    if (page >= start && page <= end) {
                        boolean isAdd = false;
                        // Entries merge by MarketBookCatalogID in MP3 list order, e.g. range 3 to
                        // 4 with MP3s on pages 3, 3 and 4 gives one entry with three URLs.
                        for (WalkmanMainPlayEntity urlItem : tempEntities) {
                            if (urlItem.MarketBookCatalogID == catalogEntity.MarketBookCatalogID) {
                                urlItem.playUrls.add(mp3Item.soundUrl);
                                urlItem.SelectGroupIndex = catalogEntity.SelectGroupIndex;
                                urlItem.SelectChildIndex = catalogEntity.SelectChildIndex;
                                urlItem.group = i;
                                urlItem.child = 0;
                                isAdd = true;
                                break;
                            }
                        }
                        if (!isAdd) {
                            ArrayList<String> mlist = new ArrayList<String>(10);
                            mlist.add(mp3Item.soundUrl);
                            WalkmanMainPlayEntity urlItem = new WalkmanMainPlayEntity(catalogEntity.MarketBookCatalogID, mlist);
                            urlItem.SelectGroupIndex = catalogEntity.SelectGroupIndex;
                            urlItem.SelectChildIndex = catalogEntity.SelectChildIndex;
                            urlItem.group = i;
                            urlItem.child = 0;

                            tempEntities.add(urlItem);
                        }
                    }
                }
            } else {
                List<WalkmanCatalogEntity> mItemList = catalogEntity.V_MarketBookCatalogs;
                // Children are checked for every group that did not take the first branch, so an
                // unselected childless group adds nothing here.
                for (int j = 0; j < mItemList.size(); j++) {
                    WalkmanCatalogEntity subItem = mItemList.get(j);
                    if (subItem.isSelect) {
                        int begin = subItem.StartPage;
                        int end = subItem.EndPage;
                        for (WalkmanMP3ItemDataEntity mp3Item : mp3DataEntities) {
                            int page = mp3Item.pageNum;
                            if (page >= begin && page <= end) {
                                boolean isAdd = false;
                                for (WalkmanMainPlayEntity mainPlayEntity : tempEntities) {
                                    if (mainPlayEntity.MarketBookCatalogID == subItem.MarketBookCatalogID) {
                                        mainPlayEntity.playUrls.add(mp3Item.soundUrl);
                                        mainPlayEntity.SelectGroupIndex = subItem.SelectGroupIndex;
                                        mainPlayEntity.SelectChildIndex = subItem.SelectChildIndex;
                                        mainPlayEntity.group = i;
                                        mainPlayEntity.child = j;
                                        isAdd = true;
                                        break;
                                    }
                                }
                                if (!isAdd) {
                                    ArrayList<String> mlist = new ArrayList<>(10);
                                    mlist.add(mp3Item.soundUrl);
                                    WalkmanMainPlayEntity newEntity = new WalkmanMainPlayEntity(subItem.MarketBookCatalogID, mlist);
                                    newEntity.SelectGroupIndex = subItem.SelectGroupIndex;
                                    newEntity.SelectChildIndex = subItem.SelectChildIndex;
                                    newEntity.group = i;
                                    newEntity.child = j;
                                    tempEntities.add(newEntity);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Hands the player the rebuilt list, which is empty when nothing is selected.
        playerPresenter.setPlayerList(tempEntities);
    }

    /**
     * Unlike setParams and initDataDispatch, this test treats an empty SetHomeworkID as outside
     * homework mode.
     */
    public boolean isHomeWorkMode() {
        return paramEntity != null && !TextUtils.isEmpty(paramEntity.SetHomeworkID);
    }
}
