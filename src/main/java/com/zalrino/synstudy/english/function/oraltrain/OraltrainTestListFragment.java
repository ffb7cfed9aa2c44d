/*
 * Shows a paged list of oral tests for the user's first class schedule entry. Pages of 15 are
 * loaded from the network and appended as the user scrolls to the bottom. onResume, onRefresh and
 * the fragment becoming visible again all reset the paging state and call
 * initPageDataWithPageIndex. That method sends one request, gated by isLoading and tagged with a
 * serial number so only the newest response is applied. The first successful page builds the
 * adapter and scroll listener; later pages are concatenated into entities. The owning activity
 * must set userEntity and activity before the fragment resumes, and tapping a row's start button
 * hands the chosen test to activity.openCountdown.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainTestListEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainTestUserEntity;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainModuleService;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OraltrainTestListFragment extends FunctionBaseFragment {
    private static final String TAG = "OraltrainTestList";

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_testlist_fragment;
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Set by the owning activity before the fragment is shown; used to open the countdown and as
     * the adapter's context.
     */
    public OraltrainTestMainActivity activity;
    /**
     * Supplies the province, city, area, school and grade IDs for every request; while null,
     * initPageDataWithPageIndex does nothing.
     */
    public OraltrainTestUserEntity userEntity;
    /**
     * All rows loaded since the last reset. Null means no page has arrived yet, so the next
     * success builds a new adapter instead of appending.
     */
    OraltrainTestListEntity[] entities;
    BaseDataViewAdapter<OraltrainTestListEntity> adapter;
    private ListView listView;
    private PercentRelativeLayout nothing_layout;



    /**
     * Returning to the fragment discards loaded rows and starts again from the first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 0;
        isLoading = true;
        entities = null;
        initPageDataWithPageIndex();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        showLoading();
        pageIndex = 0;
        isLoading = true;
        entities = null;
        initPageDataWithPageIndex();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible reloads; hiding the fragment leaves its state untouched.
        if (!hidden) {
            onRefresh();
        }
    }

    /**
     * Number of the last page requested; it is incremented before each request, so the first
     * request after a reset asks for page 1.
     */
    int pageIndex = 0;
    /**
     * Incremented for every request; callbacks compare their captured copy with it, so a response
     * is dropped once a newer request has been sent.
     */
    int requestSerial = 0;
    /**
     * Permits one more request when true. It is cleared while a request is in flight and stays
     * false after a short page marks the end of the data.
     */
    boolean isLoading = true;
    /**
     * Index of the last visible row, kept current by onScroll and compared with the adapter's last
     * index to detect the bottom of the list.
     */
    int visibleLastIndex = 0;
    /**
     * Parses the server's full timestamps; the next format renders them as month, day, hour and
     * minute for the row.
     */
    DateFormat YearMonthDayHourMinFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    DateFormat YearMonthDayFormat = new SimpleDateFormat("MM月dd日HH:mm", Locale.CHINESE);
    boolean isEnglishTeacher = false;


    /**
     * Requests the next page, but returns early when the user has no class schedule entries. Only
     * the first entry's area, school and grade are sent.
     */
    void initPageDataWithPageIndex() {
        if (userEntity != null && isLoading) {
            if (userEntity.ClassSchDetailList.size() == 0) {
                return;
            }
            OraltrainTestUserEntity.ClassSchDetailListBean classSchDetailList = userEntity.ClassSchDetailList.get(0);
            final int ProvinceID = userEntity.ProvinceID;
            final int CityID = userEntity.CityID;
            final int AreaID = classSchDetailList.AreaID;
            final int SchID = classSchDetailList.SchID;
            final int GradeID = classSchDetailList.GradeID;
            // Advanced before sending; onFailed steps it back so the same page is requested again.
            pageIndex++;
            final int serial = ++requestSerial;
            OraltrainActionDo oraltrainActionDo = new OraltrainActionDo(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier PObject, String msg, String PMessage) {
                    // Ignores responses from requests that a later reset and reload have
                    // superseded.
                    if (serial != requestSerial) {
                        return;
                    }
                    if (entities == null) {
                        entities = new Gson().fromJson(PMessage,OraltrainTestListEntity[].class);
                        showContentView();
                        initListViewAdapter();
                        // A full page suggests more data. For example, 15 rows keep isLoading
                        // true, while 9 rows set it false and stop further paging.
                        isLoading =  entities.length < onePageSize ? false : true;
                    } else {
                        // Builds a combined array. For example, 15 loaded rows plus 6 new ones
                        // give 21 entries, and isLoading turns false because 6 < 15.
                        OraltrainTestListEntity[] temp = new Gson().fromJson(PMessage,OraltrainTestListEntity[].class);
                        OraltrainTestListEntity[] newEntities = new OraltrainTestListEntity[entities.length + temp.length];
                        System.arraycopy(entities, 0, newEntities, 0, entities.length);
                        System.arraycopy(temp, 0, newEntities, entities.length, temp.length);
                        entities = newEntities;
                        adapter.setAdapterarray(entities);
                        isLoading =  temp.length < onePageSize ? false : true;
                    }
                }

                @Override
                public void onFailed(AbstractNetRecevier PObject, String msg, String PMessage) {
                    if (serial != requestSerial) {
                        return;
                    }
                    // Rolls the page number back and re-enables loading, so the next scroll to the
                    // bottom or a refresh retries the same page.
                    showError();
                    pageIndex--;
                    isLoading = true;
                }
            });
            // English teachers use the grade ID from the digital book service, parsed from a
            // string, instead of the class schedule's grade.
            isEnglishTeacher = OraltrainModuleService.getInstance().isEnglishTeacher();
            oraltrainActionDo.doGetAppOralCategoryList(ProvinceID, CityID, AreaID, SchID, isEnglishTeacher ? Integer.parseInt(iDigitalBooks().getDigitalMODGradeID()) : GradeID, pageIndex, onePageSize);
            // Cleared right after sending so further scroll events cannot start duplicate
            // requests; only the callbacks set it again.
            isLoading = false;
        }
    }

    /**
     * Page size sent to the server and also the threshold for deciding whether more pages may
     * exist.
     */
    private int onePageSize = 15;

    /**
     * Builds a fresh adapter over the current entities array and attaches the empty view and the
     * load-more scroll listener. It runs for the first page after each reset.
     */
    void initListViewAdapter() {
        final View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the row position set in setItemView for startable rows; it is
                // bounds-checked because entities may have been reset since.
                Integer position = (Integer) view.getTag();
                if (entities != null && entities.length > position) {
                    OraltrainTestListEntity testEntity = entities[position];
                    if (testEntity != null) {
                        activity.openCountdown(userEntity, testEntity);
                    }
                }
            }
        };
        adapter = new BaseDataViewAdapter<OraltrainTestListEntity>(entities, activity.getApplicationContext()) {
            @Override
            protected View setItemView(int position, View convertView) {
                convertView = loadContentView(convertView, R.layout.oraltrain_testlist_listview_item);
                Button btn_start = BaseViewHolder.get(convertView, R.id.btn_start);
                TextView item_state = BaseViewHolder.get(convertView, R.id.item_state);
                TextView item_time = BaseViewHolder.get(convertView, R.id.item_time);
                TextView item_title = BaseViewHolder.get(convertView, R.id.item_title);
                OraltrainTestListEntity entity = adapterarray[position];
                item_title.setText(entity.excercise.ExerciseName);
                String start = entity.excercise.Starttime;
                String end = entity.excercise.Endtime;
                // Both timestamps are parsed with the full format and shown as a start~end range;
                // if parsing fails, the time text is not set.
                try {
                    Date startDate = YearMonthDayHourMinFormat.parse(start);
                    Date endDate = YearMonthDayHourMinFormat.parse(end);
                    item_time.setText(String.format("%s~%s", YearMonthDayFormat.format(startDate), YearMonthDayFormat.format(endDate)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Default state for every row: hide the button and show the label. Recycled views
                // may still carry the button state from a startable row.
                btn_start.setVisibility(View.GONE);
                item_state.setVisibility(View.VISIBLE);


                // A positive DoTimes always shows the completed label in blue, whatever the
                // Status; otherwise Status chooses the grey label or the button.
                if (entity.DoTimes > 0) {
                    item_state.setText("已完成");
                    item_state.setTextColor(Color.parseColor("#297CFF"));
                } else {
                    item_state.setTextColor(Color.parseColor("#7A7A7A"));
                    switch (entity.Status) {
                        case 1:
                            item_state.setText("未开始");
                            break;
                        // Status 2 replaces the label with the start button, tagged with this
                        // row's position for the shared click listener.
                        case 2:
                            btn_start.setVisibility(View.VISIBLE);
                            btn_start.setTag(position);
                            btn_start.setOnClickListener(click);
                            item_state.setVisibility(View.GONE);
                            break;
                        case 3:
                            item_state.setText("已结束");
                            break;
                    }
                }
                return convertView;
            }
        };

        listView.setAdapter(adapter);
        listView.setEmptyView(nothing_layout);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more when scrolling stops with the last row visible. For example, with 15
                // rows the last index is 14; if visibleLastIndex is 14, the next page is
                // requested, which still does nothing when isLoading is false.
                int itemsLastIndex = adapter.getCount() - 1;    //数据集最后一项的索引
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && visibleLastIndex == itemsLastIndex) {
                    //加载更多数据的代码...
                    initPageDataWithPageIndex();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, firstVisibleItem 8 with 7 visible rows gives 14.
                visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }
}
