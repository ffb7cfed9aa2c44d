/*
 * Loads and shows paged category lists for one exercise in a single ListView, as two tabs: the
 * left lists categories to practise, and the right lists past attempts with best score, training
 * count and last submit time. Each tab keeps its own page index, entity list, adapter and loading
 * flag, and isClickLeft picks which set requests, the scroll listener and item clicks use.
 * checkRadioButton switches tabs and fetches only when the tab has no data. initCategoryData
 * requests the next page, and the scroll listener calls it again when the last row comes to rest.
 * resetRefreshTAG clears both tabs so the next fetch starts over at page 1.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterChooseTestCategoryEntity;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralTrainDetailsActivity;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralTrainUpJobActivity;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;

public class OraltrainPracticePresenter implements AdapterView.OnItemClickListener {
    private OraltrainPracticeActivity activity;
    private ListView listView;
    private String exerciseID;
    View nothing;
    /**
     * Which tab is shown, true for the left list. It is read when a request starts and again in
     * its callback, so it can differ from the tab a response belongs to.
     */
    private boolean isClickLeft = true;
    /**
     * Next page to request per tab, starting at 1; it advances after each stored response.
     */
    private int PageIndexLeft = 1;
    private int PageIndexRight = 1;
    private final int PageSize = 15;
    private ArrayList<OraltrainMasterChooseTestCategoryEntity> leftEntities;
    private ArrayList<OraltrainMasterChooseTestCategoryEntity> rightEntities;
    private BaseDataViewAdapter<OraltrainMasterChooseTestCategoryEntity> leftAdapter;
    private BaseDataViewAdapter<OraltrainMasterChooseTestCategoryEntity> rightAdapter;
    /**
     * Per-tab guard against overlapping requests. It also stays true after an empty follow-up
     * page, which stops further paging for that tab until resetRefreshTAG clears it.
     */
    private boolean isLoadingLeft = false;
    private boolean isLoadingRight = false;
    /**
     * Adapter position of the last visible row, updated on every scroll and compared with the last
     * item when scrolling stops.
     */
    private int visibleLastIndex = 0;

    OraltrainPracticePresenter(OraltrainPracticeActivity activity,
                               ListView listView,
                               String exerciseID,
                               View nothing) {
        this.activity = activity;
        this.listView = listView;
        this.exerciseID = exerciseID;
        this.listView.setOnItemClickListener(this);
        this.nothing = nothing;
    }

    /**
     * Requests the next page of the shown tab; a null exerciseID closes the activity instead. The
     * loading view appears only for page 1, so later pages load under the visible list.
     */
    void initCategoryData() {
        if (exerciseID == null) {
            activity.finish();
            return;
        }
        if (isClickLeft) {
            if (isLoadingLeft) {
                return;
            }
            if (PageIndexLeft == 1) {
                activity.showLoading();
            }
            isLoadingLeft = true;
        } else {
            if (isLoadingRight) {
                return;
            }
            if (PageIndexRight == 1) {
                activity.showLoading();
            }
            isLoadingRight = true;
        }

        // The tab is captured now because isClickLeft may change before the response arrives, and
        // the callback must update the tab that asked.
        final boolean forLeft = isClickLeft;
        OraltrainActionDo oad = new OraltrainActionDo(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestTag, String json) {
                if (forLeft) {
                    // An absent or empty list means this response is a first page, which replaces
                    // the list and builds or rebinds the adapter. A first page that comes back
                    // empty still advances the page index, but the list stays empty, so the next
                    // response is again handled as a first page.
                    if (leftEntities == null || leftEntities.size() == 0) {
                        if (!isClickLeft) {
                            // The tab is no longer shown: its first page is fetched again when
                            // the tab is next opened.
                            isLoadingLeft = false;
                            activity.showContentView();
                            return;
                        }
                        leftEntities = recevier.fromType(json);
                        activity.showContentView();
                        initCategoryDataListAdapter();
                        PageIndexLeft++;
                        isLoadingLeft = false;
                    } else {
                        // Follow-up page: rows are appended and the adapter gets the grown list.
                        // Example: with 15 rows loaded and PageSize 15, page 2 adds up to 15 more
                        // and PageIndexLeft becomes 3.
                        ArrayList<OraltrainMasterChooseTestCategoryEntity> test = recevier.fromType(json);
                        if (test.size() > 0) {
                            leftEntities.addAll(test);
                            leftAdapter.setAdapterlist(leftEntities);
                            PageIndexLeft++;
                            isLoadingLeft = false;
                        } else {
                            // An empty page means no more rows; leaving the flag set makes later
                            // calls for this tab return early.
                            isLoadingLeft = true;
                        }
                    }
                } else {
                    // Same handling as the left tab with the check reversed: a right-tab first
                    // page is dropped if the left tab is now shown.
                    if (rightEntities == null || rightEntities.size() == 0) {
                        if (isClickLeft) {
                            isLoadingRight = false;
                            activity.showContentView();
                            return;
                        }
                        rightEntities = recevier.fromType(json);
                        activity.showContentView();
                        initCategoryDataListAdapter();
                        PageIndexRight++;
                        isLoadingRight = false;
                    } else {
                        ArrayList<OraltrainMasterChooseTestCategoryEntity> test = recevier.fromType(json);
                        if (test.size() > 0) {
                            rightEntities.addAll(test);
                            rightAdapter.setAdapterlist(rightEntities);
                            PageIndexRight++;
                            isLoadingRight = false;
                        } else {
                            isLoadingRight = true;
                        }
                    }
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestTag, String json) {
                // On failure the page index is kept and the flag is cleared, so the same page can
                // be requested again.
                ToastUtil.toastShow("网络请求数据异常,请重试~");
                activity.showError();
                if (forLeft) {
                    isLoadingLeft = false;
                } else {
                    isLoadingRight = false;
                }
            }
        });
        // Arguments are module id "69", the exercise, the page number and page size as strings,
        // and the tab flag; the page index is taken from the same tab that forLeft captured.
        oad.doGetOralCategoryList(activity,
                "69", "" + exerciseID,
                (isClickLeft ? PageIndexLeft : PageIndexRight) + "",
                PageSize + "", isClickLeft);
    }

    /**
     * Builds the shown tab's adapter once and afterwards only hands it the new list, then attaches
     * it, the empty view and a scroll listener that pages in more rows. It runs only from a
     * first-page response, when isClickLeft matches the tab that was loaded.
     */
    private void initCategoryDataListAdapter() {
        Context application = activity.getApplicationContext();
        if (isClickLeft) {
            if (leftAdapter == null) {
                leftAdapter = new BaseDataViewAdapter<OraltrainMasterChooseTestCategoryEntity>(leftEntities, application) {
                    @Override
                    protected View setItemView(int position, View convertView) {
                        convertView = loadContentView(convertView, R.layout.oraltrain_main_listview_item);
                        TextView item_title = BaseViewHolder.get(convertView, R.id.item_title);
                        ImageView item_Star = BaseViewHolder.get(convertView, R.id.item_Star);
                        TextView item_CompletedNum = BaseViewHolder.get(convertView, R.id.item_CompletedNum);
                        OraltrainMasterChooseTestCategoryEntity data = adapterlist.get(position);
                        item_CompletedNum.setText(String.format("已交卷:%d人", data.SubmitUserCount));
                        item_title.setText(data.CatagoryName);
                        // The star shows only for categories never done, where DoTimes is 0.
                        item_Star.setVisibility((data.DoTimes != 0) ? View.INVISIBLE : View.VISIBLE);
                        return convertView;
                    }
                };
            } else {
                leftAdapter.setAdapterlist(leftEntities);
            }
            listView.setAdapter(leftAdapter);
        } else {
            if (rightAdapter == null) {
                rightAdapter = new BaseDataViewAdapter<OraltrainMasterChooseTestCategoryEntity>(rightEntities, application) {
                    @Override
                    protected View setItemView(int position, View convertView) {
                        convertView = loadContentView(convertView, R.layout.oraltrain_practice_history_item);
                        TextView item_title = BaseViewHolder.get(convertView, R.id.item_title);
                        TextView item_latestSubmissionTime = BaseViewHolder.get(convertView, R.id.item_latestSubmissionTime);
                        TextView item_submitTime = BaseViewHolder.get(convertView, R.id.item_submitTime);
                        TextView item_score = BaseViewHolder.get(convertView, R.id.item_score);
                        TextView item_score_right = BaseViewHolder.get(convertView, R.id.item_score_right);

                        OraltrainMasterChooseTestCategoryEntity data = adapterlist.get(position);
                        item_title.setText(data.CategoryName);
                        item_latestSubmissionTime.setText(String.format("最近提交时间:%s", data.CreateTime));
                        item_submitTime.setText(String.format("训练次数:%d", data.DoTimes));

                        // The best score is split at its first dot into the whole part and the dot
                        // with its decimals, shown in two views. For "87.5", item_score gets "87"
                        // and item_score_right gets ".5". A score without a dot is shown whole and
                        // the second view is hidden.
                        if (data.BestScore != null && data.BestScore.contains(".")) {
                            int index = data.BestScore.indexOf(".");
                            String left = data.BestScore.substring(0, index);
                            String right = data.BestScore.substring(index, data.BestScore.length());
                            item_score.setText(left);
                            if (right.length() > 0) {
                                item_score_right.setText(right);
                                item_score_right.setVisibility(View.VISIBLE);
                            }
                            item_score_right.setVisibility(View.VISIBLE);
                        } else {
                            item_score.setText(data.BestScore + "");
                            item_score_right.setVisibility(View.INVISIBLE);
                        }
                        return convertView;
                    }
                };
            } else {
                rightAdapter.setAdapterlist(rightEntities);
            }
            listView.setAdapter(rightAdapter);
        }
        listView.setEmptyView(nothing);
        // Each call installs a new listener in place of the earlier one. It reads isClickLeft when
        // it fires, so it pages whichever tab is shown at that moment.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Last adapter position. Example: 15 rows give 14; with rows 10 to 14 visible,
                // onScroll sets visibleLastIndex to 10 + 5 - 1 = 14, so stopping there loads the
                // next page. The loading flag in initCategoryData blocks repeat requests while one
                // is running.
                int count = (isClickLeft ? leftAdapter.getCount() : rightAdapter.getCount()) - 1;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == count) {
                    initCategoryData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });
    }

    /**
     * Switches the shown tab. A tab with no adapter, or with its list cleared by resetRefreshTAG,
     * is fetched again; otherwise its kept adapter is reattached without a request.
     */
    void checkRadioButton(boolean isLeft) {
        this.isClickLeft = isLeft;
        if (isClickLeft) {
            if (leftAdapter == null || leftEntities == null) {
                initCategoryData();
            } else {
                listView.setAdapter(leftAdapter);
            }
        } else {
            if (rightAdapter == null || rightEntities == null) {
                initCategoryData();
            } else {
                listView.setAdapter(rightAdapter);
            }
        }
    }

    /**
     * Shows the rules guide in a dialog whose close button dismisses it. An exception from show is
     * swallowed, so the dialog just does not appear.
     */
    synchronized void showRuleDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.oraltrain_practice_guide_dialog, null);
        Dialog dialog = new Dialog(activity, R.style.Cylafen_Core_CustomDialog);
        CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
        dialog.setContentView(view);
        view.findViewById(R.id.guide_dialog_close).setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click whose position is past the tab's loaded rows, or that comes when no rows are
        // loaded, does nothing.
        if (isClickLeft) {
            if (leftEntities != null && position < leftEntities.size()) {
                OraltrainMasterChooseTestCategoryEntity entity = leftEntities.get(position);
                String questionUrl = entity.JsonUrl;
                int categoryID = entity.CatagoryID;
                // Left rows open the details screen for the category, with the score passed as a
                // string.
                Intent intent = new Intent(activity, OralTrainDetailsActivity.class);
                intent.putExtra("url", questionUrl);
                intent.putExtra("categoryID", categoryID);
                intent.putExtra("modelId", "69");
                intent.putExtra("Score", entity.Score + "");
                activity.startActivity(intent);
            }
        } else {
            if (rightEntities != null && position < rightEntities.size()) {
                OraltrainMasterChooseTestCategoryEntity entity = rightEntities.get(position);
                String questionUrl = entity.JsonUrl;
                int categoryID = entity.CategoryID;
                // History rows open the submission screen with fromType 2 plus the attempt's time
                // and best score. Its extra keys differ from the left branch ("questionUrl",
                // "modelID"), so each target's keys are set separately.
                Intent intent = new Intent(activity, OralTrainUpJobActivity.class);
                intent.putExtra("fromType", 2);
                intent.putExtra("questionUrl", questionUrl);
                intent.putExtra("categoryID", categoryID);
                intent.putExtra("modelID", "69");
                intent.putExtra("answerCreateTime", entity.CreateTime);
                intent.putExtra("answerScore", entity.BestScore);
                intent.putExtra("Score", entity.Score + "");
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Shows the rules dialog once per user. The key includes the user ID, and the stored "1" makes
     * later calls skip the dialog; an absent or empty stored value counts as not yet shown.
     */
    void showRuleDialogWithNote() {
        CylafenCoreStorageSpace storage = activity.iStorage();
        String showRuleDialogWithNoteKey = "showRuleDialogWithNote" + activity.iUser().getUserID();
        String res = storage.sharePreGet(showRuleDialogWithNoteKey);
        if (res == null || res.length() == 0) {
            showRuleDialog();
            storage.sharePreSave(showRuleDialogWithNoteKey, "1");
        }
    }

    /**
     * Drops both tabs' rows and paging state without fetching, so the next initCategoryData or
     * checkRadioButton starts at page 1. Clearing the flags also lets a new first-page request
     * start while an older one is still pending.
     */
    public void resetRefreshTAG() {
        PageIndexLeft = 1;
        PageIndexRight = 1;
        isLoadingLeft = false;
        isLoadingRight = false;
        leftEntities = null;
        rightEntities = null;
        if (leftAdapter != null) {
            leftAdapter.notifyDataSetChanged();
        }
        if (rightAdapter != null) {
            rightAdapter.notifyDataSetChanged();
        }
    }
}
