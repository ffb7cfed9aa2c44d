/*
 * Shows one of three lists of the user's own dubs in a pull-to-refresh list, chosen by the type
 * argument. Type 0 pages through published videos from the presenter, while 1 and 2 load whole
 * unpublished and uncomposed lists. The presenter answers through the refresh methods, which close
 * the refresh header or footer and then build or update one shared adapter, cast to the published
 * or unpublished adapter by type. The host activity drives delete mode through showDeleteState and
 * deleteItems, and the adapter reports selection counts back through setDeleteNum. Publishing,
 * dubbing and the detail screens are reached from item actions that come in through the view
 * interface.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.box;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubPublishedVideo;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubAppCipher;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubOwnDubPresenter;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubOwnDubPresenterImpl;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubUtils;
import com.zalrino.english.youxue.xyfunnydub.net.XyFunnydubActionDo;
import com.zalrino.english.youxue.xyfunnydub.ui.process.XyFunnydubDubProcessActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.List;

public class XyFunnydubOwnDubSubFragment extends YouxueBaseFragment implements XyFunnydubOwnDubSubView {

    private RecyclerView rv_content;
    private SmartRefreshLayout refresh_layout;

    private XyFunnydubOwnDubPresenter xyFunnydubOwnDubPresenter;

    /**
     * Chooses the list. 0 means the paged published list and XyFunnydubPublishedAdapter, and any
     * other value means XyFunnydubNotPublishAdapter. It stays 0 when the fragment has no
     * arguments.
     */
    private int type = 0;
    /**
     * Page number for the published list only. Load-more raises it before the request, and
     * loadFinished or loadFailed lower it again.
     */
    private int pageIndex = 0;
    /**
     * Built on the first list callback and reused after that. It is null until then, which is why
     * the delete and count methods return early or report no data.
     */
    private XyFunnydubOwnDubInterface adapter;

    private DefaultDialogLoading defaultDialogLoading = new DefaultDialogLoading();

    /*
    0=已发布，1=草稿箱，2=未合成
     */
    public final static String ARGUMENT = "Type";

    /**
     * Keeps the type in the fragment arguments rather than in a field, so onViewCreated reads it
     * back from there.
     */
    public static XyFunnydubOwnDubSubFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT, type);
        XyFunnydubOwnDubSubFragment fragment = new XyFunnydubOwnDubSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private XyFunnydubOwnDubView xyFunnydubOwnDubView;

    @Override
    public int getUserLayoutId() {
        return R.layout.xyfunnydub_owndub_fragment;
    }

    @Override
    public void onViewCreated(View rootView) {

        // The host must be XyFunnydubOwnDubActivity, or this cast throws. Delete counts, the
        // resource path and the display after a delete all go through it.
        xyFunnydubOwnDubView = (XyFunnydubOwnDubActivity) getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(ARGUMENT);
        }

        // Must exist before doPullDownRefresh below, because that refresh runs onRefresh, which
        // calls the presenter.
        xyFunnydubOwnDubPresenter = new XyFunnydubOwnDubPresenterImpl(this);

        refresh_layout.setDragRate(0.5f);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        refresh_layout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        refresh_layout.setRefreshFooter(classicsFooter);

        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only the published list pages, so a load-more from page 2 requests page 3. The
                // other lists load everything at once, so their load-more only closes the footer
                // through loadFinished.
                if (type == 0) {
                    pageIndex += 1;
                    xyFunnydubOwnDubPresenter.getPublishedVideoList(pageIndex);
                } else {
                    loadFinished();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (type == 0) {
                    // Pull-down restarts paging at page 0, which refreshPublishedList treats as
                    // replacing the whole list.
                    pageIndex = 0;
                    xyFunnydubOwnDubPresenter.getPublishedVideoList(pageIndex);
                } else if (type == 1) {
                    xyFunnydubOwnDubPresenter.getNotPublishVideoList();
                } else if (type == 2) {
                    xyFunnydubOwnDubPresenter.getNotComposeVideoList();
                }
            }
        });

        showContentView();

        // Starts the first load at once by running the refresh listener above with no delay.
        doPullDownRefresh();

    }

    @Override
    public void refreshPublishedList(List<XyFunnydubPublishedVideo> lstPublishedVideos, int pageindex) {
        // One callback serves both pull-down and load-more, so whichever indicator is active is
        // closed before the list changes.
        ClassicsFooter classicsHeader = (ClassicsFooter) refresh_layout.getRefreshFooter();
        classicsHeader.setFinishDuration(-500);
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh();
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore();
        }
        // Page 0 builds or replaces the list and later pages append to it. A later page that
        // arrives before any adapter exists builds the list instead.
        if (pageindex == 0 || adapter == null) {
            if (adapter == null) {
                adapter = new XyFunnydubPublishedAdapter(this, lstPublishedVideos);
                rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_content.setAdapter((XyFunnydubPublishedAdapter) adapter);
            } else {
                ((XyFunnydubPublishedAdapter) adapter).setDatas(lstPublishedVideos);
            }
        } else {
            ((XyFunnydubPublishedAdapter) adapter).addDatas(lstPublishedVideos);
        }
    }

    @Override
    public void refreshNotPublishList(List<XyFunnydubVideoInfo> lstNotPublishVideos) {

        ClassicsFooter classicsHeader = (ClassicsFooter) refresh_layout.getRefreshFooter();
        classicsHeader.setFinishDuration(-500);
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh();
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore();
        }
        // This list has no paging, so every result replaces the whole list. The third adapter
        // argument is 1 here and 2 in refreshNotComposeList, and that is the only difference in
        // how the two lists are built.
        if (adapter == null) {
            adapter = new XyFunnydubNotPublishAdapter(this, lstNotPublishVideos, 1);
            rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_content.setAdapter((XyFunnydubNotPublishAdapter) adapter);
        } else {
            ((XyFunnydubNotPublishAdapter) adapter).setDatas(lstNotPublishVideos);
        }

    }

    @Override
    public void refreshNotComposeList(List<XyFunnydubVideoInfo> lstNotComposeVideos) {

        ClassicsFooter classicsHeader = (ClassicsFooter) refresh_layout.getRefreshFooter();
        classicsHeader.setFinishDuration(-500);
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh();
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore();
        }
        // Built the same way as the unpublished list, but with 2 as the adapter's third argument.
        if (adapter == null) {
            adapter = new XyFunnydubNotPublishAdapter(this, lstNotComposeVideos, 2);
            rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_content.setAdapter((XyFunnydubNotPublishAdapter) adapter);
        } else {
            ((XyFunnydubNotPublishAdapter) adapter).setDatas(lstNotComposeVideos);
        }

    }

    @Override
    public void showDeleteState(boolean isDelete) {

        // Has no effect until the first list has arrived and an adapter exists.
        if (adapter == null)
            return;

        // Pull-down and load-more are switched off while deleting, so a reload cannot replace the
        // list while the user is ticking rows.
        if (isDelete) {
            refresh_layout.setEnableRefresh(false);
            refresh_layout.setEnableLoadmore(false);
        } else {
            refresh_layout.setEnableRefresh(true);
            refresh_layout.setEnableLoadmore(true);
        }

        // The cast relies on the same type-to-adapter pairing that the refresh callbacks use.
        if (type == 0) {
            ((XyFunnydubPublishedAdapter) adapter).setDelete(isDelete);
        } else {
            ((XyFunnydubNotPublishAdapter) adapter).setDelete(isDelete);
        }

    }

    @Override
    public void setDeleteNum(int selectNum, int totalNum) {
        xyFunnydubOwnDubView.setDeleteNum(selectNum, totalNum);
    }

    @Override
    public void deleteItems() {

        if (adapter == null)
            return;

        // Only published videos are deleted on the server. The other lists drop the ticked rows
        // locally and send no request.
        if (type == 0) {
            // The ticked IDs come out in reverse list order with a trailing comma. For example,
            // ticked rows 1 and 3 with IDs 7 and 9 give "9,7,". The result is an empty string when
            // nothing is ticked.
            String selectIdArray = ((XyFunnydubPublishedAdapter) adapter).getSelectIdArray();
            //网络请求

            defaultDialogLoading.showDialog(rootActivity, "");
            // Rows are removed locally only after the server reports success. On failure the
            // dialog closes, a toast is shown and the ticked rows stay as they were.
            new XyFunnydubActionDo().setListener(new NetSuccessFailedListener() {

                @Override
                public void onSuccess(AbstractNetRecevier entity, String Message, String data) {
                    defaultDialogLoading.dismissDialog();
                    ((XyFunnydubPublishedAdapter) adapter).deleteDatas();
                    xyFunnydubOwnDubView.displayAfterDelete();
                }

                @Override
                public void onFailed(AbstractNetRecevier entity, String Message, String data) {
                    defaultDialogLoading.dismissDialog();
                    ToastUtil.ToastString(rootActivity, "删除失败");
                }
            }).DeletePublishedVideoInfo(selectIdArray, true);

        } else {
            ((XyFunnydubNotPublishAdapter) adapter).deleteDatas();
            xyFunnydubOwnDubView.displayAfterDelete();
        }
    }

    /**
     * Called when a load brings nothing more. The page counted for that load is given back, so the
     * next load-more asks for it again.
     */
    @Override
    public void loadFinished() {

        ClassicsFooter classicsHeader = (ClassicsFooter) refresh_layout.getRefreshFooter();
        classicsHeader.setFinishDuration(500);
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh(true);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(true);
        }
        // The page counter steps back only when above 0, e.g. 3 becomes 2 and 1 becomes 0 while 0 stays 0.
        if (pageIndex > 0)
            pageIndex -= 1;

    }

    @Override
    public void loadFailed() {

        ClassicsFooter classicsHeader = (ClassicsFooter) refresh_layout.getRefreshFooter();
        classicsHeader.setFinishDuration(500);
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh(false);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(false);
        }
        // A failed load-more steps the counter back so the same page is requested again. For
        // example, 2 rises to 3, the load fails and it returns to 2, then the next load-more asks
        // for 3 again.
        if (pageIndex > 0) {
            pageIndex -= 1;
        }
    }

    @Override
    public String getResourcePath() {
        return xyFunnydubOwnDubView.getResourcePath();
    }

    @Override
    public void shareOut(XyFunnydubPublishedVideo xyfunnydubPublishedVideoDemo) {

        // share values are only built here; no share dialog is opened
        String shareUrl = "";
        XyFunnydubModuleService service = XyFunnydubModuleService.getInstance();
        String headPicUrl = service.iUser().getUserImage();
        String UserID = service.iUser().getUserID();
        String UserName = service.iUser().getTrueName();

        String shareText = XyFunnydubUtils.getDubShareText(xyfunnydubPublishedVideoDemo.getVideoTitle(),
                "课本剧", UserName, xyfunnydubPublishedVideoDemo.getTotalScore());
        // Builds the share link from the module address as query parameters: the user ID, the
        // video's release address, the app ID and the book app ID.
        shareUrl = service.getModuleIpAddress() + "/Share.aspx?userID=" + UserID + "&VideoFileID=" +
                xyfunnydubPublishedVideoDemo.getVideoReleaseAddress() + "&IsEnableOss=1&AppID=" + moduleService().getAppId() + "&BookAppID="
                + iDigitalBooks().getDigitalBookAppId()+"&fromModule=YouXue";
        String shareImagePath = getResources().getString(R.string.function_share_info_str);
    }

    @Override
    public void toPublishedVideoDetail(XyFunnydubPublishedVideo xyfunnydubPublishedVideoDemo) {
        Intent intent = new Intent(rootActivity, XyFunnydubVideoDetailActivity.class);
        intent.putExtra("VideoId", xyfunnydubPublishedVideoDemo.getID());

        startActivity(intent);
    }

    @Override
    public void doPublish(XyFunnydubVideoInfo xyFunnydubVideoInfo) {

        // The resource path is joined to the video number with no separator between them, so it
        // must already end with one. For example, "/res/" + "12" + "/" + "cover.jpg" gives
        // "/res/12/cover.jpg".
        String imgPath = xyFunnydubVideoInfo.getResourcePath() + xyFunnydubVideoInfo.getVideoNumber() +
                File.separator + xyFunnydubVideoInfo.getVideoCover();


        String BookKey = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
        // The cover path is replaced by what XyFunnydubAppCipher returns for the module name and
        // the book's secret key, and that path goes to the upload.
        imgPath = XyFunnydubAppCipher.getDecryptedPath(rootActivity, "xyfunnydub", imgPath, BookKey);

        xyFunnydubOwnDubPresenter.uploadVideo(getContext(), xyFunnydubVideoInfo, imgPath);
    }

    @Override
    public void publishSuccess(XyFunnydubVideoInfo xyFunnydubVideoInfo) {
        // Works only while the unpublished adapter is in use. The item is removed by equals, and
        // the same list is handed back so that setDatas refreshes the view.
        List<XyFunnydubVideoInfo> datas = ((XyFunnydubNotPublishAdapter) adapter).getDatas();
        datas.remove(xyFunnydubVideoInfo);
        ((XyFunnydubNotPublishAdapter) adapter).setDatas(datas);
    }

    @Override
    public void toNotPublishedVideoDetail(XyFunnydubVideoInfo xyFunnydubVideoInfo) {
        // The bean goes as a Serializable extra, together with its resource path and the simple
        // class name of the host activity. The host is finished once the next screen is started.
        Intent intent = new Intent(rootActivity, XyFunnydubResultActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("Bean", xyFunnydubVideoInfo);
        b.putString("SourcePath", xyFunnydubVideoInfo.getResourcePath());
        b.putString("YxComeInPath", rootActivity.getClass().getSimpleName());

        intent.putExtras(b);
        startActivity(intent);
        rootActivity.finish();
    }

    @Override
    public void toDub(XyFunnydubVideoInfo xyFunnydubVideoInfo) {
        //跳转到配音
        Intent intent = new Intent(rootActivity, XyFunnydubDubProcessActivity.class);
        // Sends the same extras as toNotPublishedVideoDetail but opens the dubbing screen, and it
        // finishes the host activity too.
        Bundle b = new Bundle();
        b.putSerializable("Bean", xyFunnydubVideoInfo);
        b.putString("SourcePath", xyFunnydubVideoInfo.getResourcePath());
        b.putString("YxComeInPath", rootActivity.getClass().getSimpleName());

        intent.putExtras(b);
        startActivity(intent);
        rootActivity.finish();
    }

    @Override
    public String getModuleName() {
        return "xyfunnydub";
    }

    private void doPullDownRefresh() {
        refresh_layout.setVisibility(View.VISIBLE);
        refresh_layout.autoRefresh(0);
    }

    /**
     * True only when an adapter exists and holds at least one row, so it is false before the first
     * load.
     */
    public boolean hasDatas() {
        int size = 0;
        if (adapter != null) {
            if (type == 0) {
                size = ((XyFunnydubPublishedAdapter) adapter).getItemCount();
            } else {
                size = ((XyFunnydubNotPublishAdapter) adapter).getItemCount();
            }
        }
        return size > 0 ? true : false;
    }
}
