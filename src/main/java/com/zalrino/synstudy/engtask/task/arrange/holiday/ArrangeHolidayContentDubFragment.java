/*
 * Shows the dub videos of one holiday homework detail in a two-column grid. It reads the selected
 * item and detail from ArrangeHolidayContentActivity when its view is created and again on each
 * refresh, requests the video list with the item's homework ID and the detail's model ID, and
 * builds or updates the adapter from the result.
 */
package com.zalrino.synstudy.engtask.task.arrange.holiday;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeDubVideoInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayTaskEntity;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class ArrangeHolidayContentDubFragment extends TaskBaseFragment {

    private RecyclerView rv_content;

    private ArrangeHolidayDubAdapter adapter;
    private List<ArrangeDubVideoInfo> datas;

    private ArrangeHolidayContentActivity activity;
    private ArrangeHolidayTaskEntity.Item item;
    private ArrangeHolidayTaskEntity.Detail detail;

    public static ArrangeHolidayContentDubFragment newInstance() {
        return new ArrangeHolidayContentDubFragment();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_holiday_content_dub_detail_fragment;
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    @Override
    public void onViewCreated(View rootView) {
        // The cast ties this fragment to ArrangeHolidayContentActivity; hosted by any other
        // activity it throws ClassCastException.
        activity = (ArrangeHolidayContentActivity) rootActivity;
        item = activity.getTaskItem();
        detail = activity.getTaskDetail();

        getHolidayHomeworkItemDetail();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        item = activity.getTaskItem();
        detail = activity.getTaskDetail();

        getHolidayHomeworkItemDetail();
    }

    private void getHolidayHomeworkItemDetail() {

        // The list is hidden while loading; if item or detail is missing the method returns here,
        // leaving the list hidden and no request sent.
        rv_content.setVisibility(View.GONE);

        if (item == null || detail == null) {
            return;
        }

        new ArrangeActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String msg, String obj) {
                datas = ((List<ArrangeDubVideoInfo>) netRecevier.fromType(obj));
                initView();
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String statusCode, String errorMsg) {
                // On failure the message is shown and datas cleared, so initView hides the list
                // instead of keeping old videos on screen.
                ToastUtil.ToastString(activity, errorMsg);
                datas = null;
                initView();
            }
        }).doGetHolidayHomeworkItemDetail(item.getSingleHomeworkID(), detail.getModelID(), true);
    }

    private void initView() {

        showContentView();

        // Null comes from a failed request; an empty list still reaches the adapter and shows an
        // empty grid.
        if (datas == null) {
            rv_content.setVisibility(View.GONE);
            return;
        }

        // The adapter and its grid layout are created once; later loads only swap the data through
        // setVideoInfos.
        if (adapter == null) {
            adapter = new ArrangeHolidayDubAdapter(this, datas);
            rv_content.setAdapter(adapter);
            rv_content.setLayoutManager(new GridLayoutManager(rootActivity, 2));
        } else {
            adapter.setVideoInfos(datas);
        }

        rv_content.setVisibility(View.VISIBLE);
    }
}
