/*
 * Shows the reader entries of one holiday homework item. It takes the current item and detail from
 * the hosting ArrangeHolidayContentActivity, requests their entries through ArrangeActionDo and
 * lists them in rv_content. onViewCreated and onRefresh both re-read item and detail from the
 * activity before loading, so a refresh uses whatever the activity holds at that moment. Every
 * network answer ends in initView, which builds the adapter once and afterwards only swaps its
 * data. Tapping an entry turns it into JSON and routes to the picture book reader with the
 * isArrange flag set.
 */
package com.zalrino.synstudy.engtask.task.arrange.holiday;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeSpaceItemDecoration;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayReaderEntity;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayTaskEntity;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

/**
 * 假期绘本详情
 */
public class ArrangeHolidayContentReadFragment extends TaskBaseFragment {

    public static ArrangeHolidayContentReadFragment newInstance() {
        return new ArrangeHolidayContentReadFragment();
    }

    /**
     * Host activity, cast from rootActivity in onViewCreated; onRefresh and the failure toast
     * depend on it having been set there first.
     */
    private ArrangeHolidayContentActivity activity;
    private RecyclerView rv_content;
    private ArrangeHolidayTaskEntity.Item item;
    private ArrangeHolidayTaskEntity.Detail detail;
    /**
     * Latest loaded entries, or null after a failed request; the click handler reads this field at
     * tap time, not the list the adapter was first built with.
     */
    private List<ArrangeHolidayReaderEntity> datas;
    private ArrangeHolidayReaderAdapter adapter;

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_holiday_content_normal_detail_fragment;
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    @Override
    public void onViewCreated(View view) {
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

    /**
     * 获取假期作业项 内所有item 的详情
     */
    private void getHolidayHomeworkItemDetail(){
        rv_content.setVisibility(View.GONE);
        // When either the item or the detail is missing, no request is sent and the list stays
        // hidden; showContentView is not reached in that case.
        if(item == null  ||detail == null){
            return;
        }
        // The request uses the item's SingleHomeworkID and the detail's ModelID; both callbacks
        // end in initView, so the view state is settled whether the call succeeds or fails.
        new ArrangeActionDo()
                .setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier recevier, String code, String json) {
                        datas = (List<ArrangeHolidayReaderEntity>) recevier.fromType(json);
                        initView();
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String code, String message) {
                        ToastUtil.ToastString(activity,message);
                        // Clearing datas makes initView hide the list instead of showing entries
                        // from an earlier load.
                        datas = null;
                        initView();
                    }
                }).doGetHolidayHomeworkItemDetail(item.getSingleHomeworkID(),detail.getModelID(),true);
    }


    private void initView(){
        showContentView();
        if (datas == null){
            rv_content.setVisibility(View.GONE);
            return;
        }

        // The adapter, item decoration and layout manager are set up only on the first load that
        // reaches here; adding the decoration again on each refresh would stack its spacing.
        if(adapter == null){
            adapter = new ArrangeHolidayReaderAdapter(datas, new ArrangeHolidayReaderAdapter.ItemClickListener() {
                @Override
                public void onItemClick(final int position) {

                    CylafenCoreOnRouter vOnRouter = new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            // The entry is serialized only when routing runs, using the position
                            // the clicked row reported.
                            String dataFromArrange = new Gson().toJson(datas.get(position));
                            return ARouter.getInstance().build("/model/PicturebookReaderActivity")
                                    .withBoolean("isArrange",true)
                                    .withString("dataFromArrange",dataFromArrange);
                        }
                    };
                    SimpleNavigationCallback vNavigationCallback = new SimpleNavigationCallback() {
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            ToastUtil.ToastString(rootActivity,"跳转失败");
                        }
                    };
                    aRouter(vOnRouter, vNavigationCallback);
                }
            });
            rv_content.setAdapter(adapter);
            rv_content.addItemDecoration(new ArrangeSpaceItemDecoration(20));
            rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
        }else{
            adapter.setDatas(datas);
        }

        rv_content.setVisibility(View.VISIBLE);

    }



}
