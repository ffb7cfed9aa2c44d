/*
 * Shows the exam-paper catalogues for a book and opens the question screen for the one tapped. The
 * fragment registers with EventBus on attach and unregisters on detach, and each
 * EndAssignmentRefreshEntity event reloads the list. On view creation it takes its parameters from
 * the host activity, or an empty entity when there are none. It then binds the adapter to
 * listEntities and starts the first load. A successful response is parsed, and the second-level
 * catalogues under the first top-level catalogue replace the list. A tap copies that catalogue
 * into the shared parameter entity and navigates, and failures show toasts at a limited rate.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.king.percent.support.PercentFrameLayout;
import com.king.sysclearning.english.sunnytask.assignment.entity.AssignmentParamEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentListEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentListEntity.EndAssignmentListCatalog;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentRefreshEntity;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentGoToService;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentModuleService;
import com.king.sysclearning.english.sunnytask.assignment.net.AssignmentActionDo;
import com.king.sysclearning.english.sunnytask.assignment.widget.AssignmentOnLoadListener;
import com.king.sysclearning.english.sunnytask.assignment.widget.AssignmentSpringView;
import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseFragment;
import com.sz.syslearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 免费期末的试卷列表
 */
public class EndAssignmentListFragment extends SunnytaskBaseFragment implements AssignmentSpringView.OnFreshListener, AssignmentOnLoadListener {
    /**
     * Registering here, before any view exists, means a sticky refresh event can arrive during
     * register; onMessageEvent guards against that case.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    /**
     * 当前父布局
     */
    AssignmentMainActivity acticity;
    /**
     * 参数
     */
    AssignmentParamEntity paramEntity;

    /**
     * 显示的listview和下拉刷新
     */
    ListView listview;
    AssignmentSpringView springview;
    /**
     * 显示列表的适配器和数据
     */
    EndAssignmentListAdapter listAdapter;
    /**
     * This is the same list instance the adapter reads, so it is changed only inside dealListData,
     * which then notifies the adapter.
     */
    ArrayList<EndAssignmentListCatalog> listEntities;
    private int nextPage = 0;
    /**
     * 当前数据为空的时候，提示数据
     */
    PercentFrameLayout emptyView;
    TextView desc;
    /**
     * 限制异常提示的频率
     */
    long uptipsTime = 0, itemTime = 0;

    @Override
    public int getUserLayoutId() {
        return R.layout.activity_fuction_school_endssignment_list;
    }

    @Override
    public void onViewCreated(View rootView) {
        // The host must be AssignmentMainActivity, or this cast throws.
        acticity = (AssignmentMainActivity) getActivity();
        showContentView();
        // initData must run first, because init passes listEntities to the adapter and onRefresh
        // needs paramEntity.
        initData();
        init();
    }

    private void initData() {
        paramEntity = acticity.getSchoolParamEntity();
        // A placeholder entity is used so that the request and onItemClick can still read and
        // write fields when the activity passed no parameters.
        if (paramEntity == null) {
            paramEntity = new AssignmentParamEntity();
        }
        listEntities = new ArrayList<>();
    }

    private void init() {
        // The empty view and its text show whenever the adapter reports zero rows.
        listview.setEmptyView(emptyView);
        HelperUtil.initSetText(desc, "该册还木有模拟测试卷！");
        listAdapter = new EndAssignmentListAdapter(rootActivity, EndAssignmentListFragment.this, listEntities);
        listview.setAdapter(listAdapter);
        springview.initLoadUI(EndAssignmentListFragment.this, null);
        // The first load runs here, after the adapter and the spring view exist.
        onRefresh();
    }

    /**
     * Because the subscription is sticky, the latest refresh event already posted is delivered
     * again at registration, and events run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EndAssignmentRefreshEntity endAssignmentRefreshEntity) {
        // Before the view is set up there is nothing to refresh; init() loads the first page then.
        if (listAdapter == null) {
            return;
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always asks again from page 0, and the success path clears the list before
        // adding.
        nextPage = 0;
        doNet(nextPage, false);
    }

    @Override
    public void onLoadmore(String s) {
        // A load-more request sends the same request as a refresh once setLoadMoreTrue has run,
        // and the response then replaces the list.
        springview.setLoadMoreTrue();
        doNet(nextPage, false);
    }

    private void doNet(int page, boolean isok) {
        // The loading state starts before the request, and both callbacks end it with
        // closeNetNotify.
        springview.notifyNetLoad();
        new AssignmentActionDo(rootActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public synchronized void onSuccess(AbstractNetRecevier recevier, String tag, String data) {
                TestNetRecevier testNetRecevier = (TestNetRecevier) recevier;
                try {
                    EndAssignmentListEntity endAssignmentListEntity = new EndAssignmentListEntity();
                    /*** 后台建议采用的二级试卷 */
                    EndAssignmentListCatalog secondEndAssignmentListEntity = new EndAssignmentListCatalog();
                    // An empty body skips parsing, so the current rows stay while the loading
                    // state still closes.
                    if (!"".equals(data)) {
                        // Gson can return null, for example on a "null" body, so a null result is
                        // swapped for an empty entity before CatalogList is read.
                        endAssignmentListEntity = recevier.getGson().fromJson(data, testNetRecevier.getEntity().getType());
                        if (endAssignmentListEntity == null) {
                            endAssignmentListEntity = new EndAssignmentListEntity();
                        }
                        //默认采取第一级
                        if (endAssignmentListEntity.CatalogList.size() > 0) {
                            // Only the first top-level catalogue is used, and its second-level
                            // list becomes the rows; for example, with catalogues A and B only A's
                            // children are shown.
                            secondEndAssignmentListEntity = endAssignmentListEntity.CatalogList.get(0);
                        }
                        // Passing true clears the old rows first, so each response replaces the
                        // list instead of adding to it.
                        dealListData(secondEndAssignmentListEntity.SecondCatalogList, true);
                    }
                    // A successful request passes status 1, the current row count and the number
                    // of rows just received.
                    springview.closeNetNotify(1, listEntities.size(), 10, secondEndAssignmentListEntity.SecondCatalogList.size());
                } catch (Exception e) {
                    // Any exception while parsing or reading the response, such as a null
                    // CatalogList, goes through the failure path, so the loading state still
                    // closes.
                    onFailed(recevier, tag, e.getMessage());
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String tag, String info) {
                // A failure passes status 0 and a received count of zero while keeping the rows
                // already shown.
                springview.closeNetNotify(0, listEntities.size(), 10, 0);
                // For example, after a toast at 0 ms a failure at 3000 ms shows nothing, and one
                // at 6000 ms shows the toast again.
                if (System.currentTimeMillis() - uptipsTime > 5000) {
                    ToastUtil.ToastString(rootActivity, "获取期末数据异常");
                    uptipsTime = System.currentTimeMillis();
                }
            }
        }).doEndAssignmentListEntity(paramEntity, isok);
    }

    /**
     * Locks on the class object, so every instance of this fragment shares one lock. When
     * useHandler is true the list is cleared before the new rows are added; otherwise they are
     * appended.
     */
    protected void dealListData(ArrayList<EndAssignmentListCatalog> networks, boolean useHandler) {
        synchronized (EndAssignmentListFragment.class) {
            if (useHandler) {
                listEntities.clear();
            }
            listEntities.addAll(networks);
            // The adapter shares this list, so it must be notified after every change or its row
            // count goes stale.
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击item
     */
    public void onItemClick(int position) {

        // Guards against a tap position that no longer exists, for example after a refresh has
        // shrunk the list.
        if (listEntities.size() > position) {
            EndAssignmentListCatalog endAssignmentListCatalog = listEntities.get(position);
            // paramEntity is the activity's own parameter object whenever one was passed, so these
            // writes are visible there as well.
            paramEntity.CatalogID = endAssignmentListCatalog.CatalogID;
            paramEntity.CatalogName = endAssignmentListCatalog.CatalogName;
            paramEntity.IsSubmit = endAssignmentListCatalog.IsSubmit;
            AssignmentModuleService.getInstance().setSelfLearnCatalogue(endAssignmentListCatalog.CatalogID);
            // The selected catalogue is stored in the module service and a module statistics run
            // is started before the question screen opens.
            OwnStatistics.startOnceModuleStatistics(rootActivity, 1);
            AssignmentGoToService.goEndAssignmentQuestionFragment(rootActivity, paramEntity);
        } else {
            // Bad taps show a toast at most once every 3000 ms.
            if (System.currentTimeMillis() - itemTime > 3000) {
                ToastUtil.ToastString(rootActivity, "获取数据异常");
                itemTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onDetach() {
        // This mirrors the registration in onAttach, so a detached fragment no longer receives
        // refresh events.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public String getModuleName() {
        return "assignment";
    }
}
