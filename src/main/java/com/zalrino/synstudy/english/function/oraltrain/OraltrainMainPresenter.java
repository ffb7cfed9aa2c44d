/*
 * Presenter that loads the oral exercise list page by page and binds it to a ListView.
 * initExerciseData sends one request at a time, guarded by isLoading. The callback either starts
 * the list, appends a page, or jumps straight to practice when exactly one exercise exists.
 * initExerciseListAdapter wires item clicks to the activity. It also adds a scroll listener that
 * calls initExerciseData again when the user stops at the last row. The isLoading flag and
 * PageIndex are shared between the request callback and the scroll listener.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterChooseTestPaperEntity;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;

public class OraltrainMainPresenter {
    private OraltrainMainActivity activity;

    private ListView listView;
    private String bookID;
    /**
     * Page number sent with the next request; it starts at 1 and advances only after a page that
     * is not empty.
     */
    private int PageIndex = 1;
    /**
     * Page size sent with every request, as the string "15".
     */
    final private int PageSize = 15;
    /**
     * Set when a request is sent and cleared by most callbacks. It stays true after a direct jump
     * to practice or after an empty later page, which stops any further loading.
     */
    private boolean isLoading = false;
    /**
     * Index of the last visible row, kept current by onScroll and read when scrolling stops.
     */
    private int visibleLastIndex = 0;
    View nothing;

    /**
     * Stays null until the first successful response; the callback uses this to tell the first
     * page from later ones.
     */
    private ArrayList<OraltrainMasterChooseTestPaperEntity> exerciseEntities;
    private BaseDataViewAdapter<OraltrainMasterChooseTestPaperEntity> exerciseAdapter;

    OraltrainMainPresenter(OraltrainMainActivity activity, ListView listView, String bookID, View nothing) {
        this.activity = activity;
        this.listView = listView;
        this.bookID = bookID;
        this.nothing = nothing;
    }

    void initExerciseData() {
        if (isLoading) {
            return;
        }
        // The full loading view appears only for the first page; later pages load without it.
        if (PageIndex == 1) {
            activity.showLoading();
        }
        NetSuccessFailedListener listener = new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier handler, String action, String data) {
                if (exerciseEntities == null) {
                    exerciseEntities = handler.fromType(data);
                    if (exerciseEntities.size() > 0) {
                        // With exactly one exercise, the list is skipped and practice opens at
                        // once; isLoading stays true so no further page is requested.
                        if (exerciseEntities.size() == 1) {
                            int ExerciseID = exerciseEntities.get(0).ExerciseID;
                            activity.startPracticeActivity(ExerciseID + "");
                            isLoading = true;
                        } else {
                            // Several exercises: the next request asks for page 2.
                            PageIndex += 1;
                            isLoading = false;
                        }
                    } else {
                        // An empty first page leaves PageIndex at 1, so the next load asks for
                        // page 1 again.
                        isLoading = false;
                    }
                    activity.showContentView();
                    // The adapter is built even for an empty or single-item result, so the empty
                    // view and listeners are always installed.
                    initExerciseListAdapter();
                } else {
                    ArrayList<OraltrainMasterChooseTestPaperEntity> list = handler.fromType(data);
                    if (list.size() > 0) {
                        exerciseEntities.addAll(list);
                        exerciseAdapter.setAdapterlist(exerciseEntities);
                        PageIndex += 1;
                        isLoading = false;
                        activity.showContentView();
                        // The combined list holds one item only when all earlier pages were empty;
                        // for example, an empty first page followed by one item opens practice
                        // directly.
                        if (exerciseEntities.size() == 1) {
                            int ExerciseID = exerciseEntities.get(0).ExerciseID;
                            activity.startPracticeActivity(ExerciseID + "");
                            isLoading = true;
                        }
                    } else {
                        // With nothing loaded at all, a "no data" toast is shown and loading is
                        // re-enabled so a refresh can retry. Otherwise a "no more data" toast is
                        // shown and isLoading stays true to end paging.
                        if (exerciseEntities.size() == 0) {
                            ToastUtil.toastShow("暂无数据~");
                            isLoading = false;
                            activity.showError();
                        } else {
                            isLoading = true;
                            ToastUtil.toastShow("没有更多数据~");
                            activity.showError();
                        }
                    }
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier handler, String action, String exception) {
                // PageIndex is unchanged on failure, so the next attempt asks for the same page
                // again.
                activity.showError();
                isLoading = false;
            }
        };
        // Page index and size are sent as strings; the flag is set right after sending so a scroll
        // or refresh cannot start a second request meanwhile.
        new OraltrainActionDo(listener).doGetOralExerciseList(activity, bookID, PageIndex + "", PageSize + "");
        isLoading = true;
    }

    private void initExerciseListAdapter() {
        final Context context = activity.getApplicationContext();
        // The adapter is created once; later calls only swap in the current list.
        if (exerciseAdapter == null) {
            exerciseAdapter = new BaseDataViewAdapter<OraltrainMasterChooseTestPaperEntity>(exerciseEntities, context) {
                @Override
                protected View setItemView(int position, View convertView) {
                    // Every row shows the exercise name and a fixed star icon, and hides the
                    // completed count.
                    View view = loadContentView(convertView, R.layout.oraltrain_main_listview_item);
                    TextView item_title = BaseViewHolder.get(view, R.id.item_title);
                    ImageView item_Star = BaseViewHolder.get(view, R.id.item_Star);
                    TextView item_CompletedNum = BaseViewHolder.get(view, R.id.item_CompletedNum);
                    item_title.setText(adapterlist.get(position).ExerciseName);
                    item_Star.setImageResource(R.drawable.oraltrain_main_item_iv);
                    item_CompletedNum.setVisibility(View.INVISIBLE);
                    return view;
                }
            };
        } else {
            exerciseAdapter.setAdapterlist(exerciseEntities);
        }
        // The adapter, empty view and both listeners are set again on every call, so only the
        // latest listeners stay attached.
        listView.setAdapter(exerciseAdapter);
        listView.setEmptyView(nothing);
        // The clicked position indexes exerciseEntities directly, so the list and the adapter must
        // hold the same entries in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            int ExerciseID = exerciseEntities.get(position).ExerciseID;
            activity.startPracticeActivity(ExerciseID + "");
        });
        //滚动加载
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // For example, with 15 rows, first visible 10 and 5 visible, visibleLastIndex is
                // 14; this equals 15 - 1, so stopping there requests the next page.
                int itemLastIndex = exerciseAdapter.getCount() - 1;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == itemLastIndex) {
                    initExerciseData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last visible index is first visible plus count minus one; for example, 10 +
                // 5 - 1 = 14.
                visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });
    }

}
