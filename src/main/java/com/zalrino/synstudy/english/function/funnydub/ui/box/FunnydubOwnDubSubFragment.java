/*
 * Shows one of three lists of the user's own dubs, chosen by the Type argument: published (0), not
 * published (1) or not composed (2). On view creation it builds the presenter, sets up
 * pull-to-refresh and load-more, and starts a refresh at once. The presenter's results come back
 * through the refresh and load methods, which end the running animation and fill one shared
 * adapter field. Only the published list pages, and pageIndex tracks that. Delete mode and
 * deletion run through showDeleteState and deleteItems, and their results go to the host activity
 * as a FunnydubOwnDubView. Row taps come back from the adapters to open detail, share, publish or
 * dub screens.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubPublishedVideo;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubOwnDubPresenterImpl;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubUtils;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubActionDo;
import com.zalrino.synstudy.english.function.funnydub.ui.process.FunnydubFunnydubDubProcessActivity;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class FunnydubOwnDubSubFragment extends FunctionBaseFragment implements FunnydubOwnDubSubView {

    /**
     * Bundle key for the list type; newInstance writes it and onViewCreated reads it.
     */
    public static final String ARGUMENT = "Type";

    private int type=0;//0表示显示已发布，1表示显示未发布，2表示显示未合成
    private SmartRefreshLayout refresh_layout;
    private RecyclerView rv_content;
    /**
     * Holds a FunnydubPublishedAdapter for type 0 and a FunnydubNotPublishAdapter otherwise, and
     * the methods below cast it by type, so it must match type. It stays null until the first
     * result arrives, and several methods return early while it is null.
     */
    private FunnydubOwnDubInterface adapter;
    /**
     * Page of the published list last asked for: a refresh resets it to 0, load-more adds 1, and
     * loadFinished or loadFailed take 1 back.
     */
    private int pageIndex =0;

    private FunnydubOwnDubPresenterImpl funnydubOwnDubPresenter;

    /**
     * The host activity, set in onViewCreated; it receives selection counts, the resource path and
     * the after-delete update.
     */
    private FunnydubOwnDubView funnydubOwnDubView;

    private DefaultDialogLoading defaultDialogLoading = new DefaultDialogLoading();

    /**
     * Creates the fragment with the list type in its arguments, e.g. newInstance(2) for the
     * not-composed list.
     */
    public static FunnydubOwnDubSubFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT, type);
        FunnydubOwnDubSubFragment fragment = new FunnydubOwnDubSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getUserLayoutId()
    {
        return R.layout.funnydub_owndub_fragment;
    }

    @Override
    public String getModuleName() {
        return "funnydub";
    }

    @Override
    public void onViewCreated(View view) {
        // The host must be a FunnydubOwnDubActivity, or this cast throws ClassCastException.
        funnydubOwnDubView = (FunnydubOwnDubActivity) getActivity();

        Bundle bundle = getArguments();
        // Without arguments, type stays 0, the published list.
        if (bundle != null) {
            type = bundle.getInt(ARGUMENT);
        }

        // The presenter gets this fragment as its view, so its results arrive in the refresh and
        // load methods below.
        funnydubOwnDubPresenter = new FunnydubOwnDubPresenterImpl(this);

        // Passes 0.5 as the ratio of shown pull distance to finger distance.
        refresh_layout.setDragRate(0.5f);

        ClassicsHeader header = new ClassicsHeader(getActivity());
        refresh_layout.setRefreshHeader(header);

        ClassicsFooter footer = new ClassicsFooter(getActivity());
        refresh_layout.setRefreshFooter(footer);

        // Load-more pages only the published list. The other two load whole lists, so load-more
        // there just ends the footer through loadFinished; pageIndex stays 0 for them and is not
        // stepped back.
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if(type==0) {
                    // Example: after a refresh loads page 0, the first load-more asks for page 1,
                    // and refreshPublishedList appends that result.
                    pageIndex++;
                    funnydubOwnDubPresenter.getPublishedVideoList(pageIndex);
                }else{
                    loadFinished();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each type calls its own presenter method; a type outside 0 to 2 matches no case
                // and asks for nothing.
                switch(type){
                    case 0://0表示显示已发布
                        // Paging restarts from page 0, so the result replaces the rows instead of
                        // appending.
                        pageIndex =0;
                        funnydubOwnDubPresenter.getPublishedVideoList(pageIndex);
                    break;

                    case 1://1表示显示未发布
                        funnydubOwnDubPresenter.getNotPublishVideoList();
                    break;

                    case 2://2表示显示未合成
                        funnydubOwnDubPresenter.getNotComposeVideoList();
                    break;
                }


            }
        });

        showContentView();

        // Loads the list right away, so the user does not have to pull first.
        doPullDownRefresh();
    }

    /**
     * Ends whichever animation is running, then fills the rows; index is the page the presenter
     * loaded.
     */
    @Override
    public void refreshPublishedList(List<FunnydubPublishedVideo> datas, int index) {
        // The footer finish duration is set to -500 after a result here, and to 500 in
        // loadFinished and loadFailed.
        if(refresh_layout.getRefreshFooter()!=null){
            ((ClassicsFooter)refresh_layout.getRefreshFooter()).setFinishDuration(-500);
        }
        if(refresh_layout.isRefreshing())
            refresh_layout.finishRefresh();

        if(refresh_layout.isLoading())
            refresh_layout.finishLoadmore();

        // Index 0 means a first page. The adapter is created on the first result and reused on
        // later refreshes. Any other index appends, or builds the list when no adapter exists yet.
        if(index==0 || adapter == null) {
            if (adapter == null) {
                adapter = new FunnydubPublishedAdapter(this, datas);

                rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));

                rv_content.setAdapter((FunnydubPublishedAdapter) adapter);
            } else {
                ((FunnydubPublishedAdapter) adapter).setDatas(datas);
            }
        }else {
            ((FunnydubPublishedAdapter) adapter).addDatas(datas);
        }
    }

    /**
     * The not-published list is loaded whole, so each result replaces every row; the adapter is
     * built with mode 1 on the first result.
     */
    @Override
    public void refreshNotPublishList(List<FunnydubVideoInfo> datas) {
        if(refresh_layout.getRefreshFooter()!=null){
            ((ClassicsFooter)refresh_layout.getRefreshFooter()).setFinishDuration(-500);
        }
        if(refresh_layout.isRefreshing())
            refresh_layout.finishRefresh();

        if(refresh_layout.isLoading())
            refresh_layout.finishLoadmore();

        if(adapter==null){
            adapter = new FunnydubNotPublishAdapter(this,datas,1);

            rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));

            rv_content.setAdapter((FunnydubNotPublishAdapter)adapter);
        }else{
            ((FunnydubNotPublishAdapter)adapter).setDatas(datas);
        }
    }

    /**
     * Works like refreshNotPublishList, but the adapter is built with mode 2 for not-composed
     * videos.
     */
    @Override
    public void refreshNotComposeList(List<FunnydubVideoInfo> datas) {
        if(refresh_layout.getRefreshFooter()!=null){
            ((ClassicsFooter)refresh_layout.getRefreshFooter()).setFinishDuration(-500);
        }
        if(refresh_layout.isRefreshing())
            refresh_layout.finishRefresh();

        if(refresh_layout.isLoading())
            refresh_layout.finishLoadmore();

        if(adapter == null) {
            adapter = new FunnydubNotPublishAdapter(this, datas, 2);

            rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_content.setAdapter((FunnydubNotPublishAdapter)adapter);
        }else{
            ((FunnydubNotPublishAdapter)adapter).setDatas(datas);
        }
    }

    /**
     * Entering delete mode turns off pull-to-refresh and load-more, and leaving it turns them back
     * on; the adapter then shows or hides its check buttons. Does nothing before the first result.
     */
    @Override
    public void showDeleteState(boolean show) {
        if(adapter==null){
            return;
        }

        if(show){
            refresh_layout.setEnableRefresh(false);
            refresh_layout.setEnableLoadmore(false);
        }else {
            refresh_layout.setEnableRefresh(true);
            refresh_layout.setEnableLoadmore(true);
        }

        if(type==0){
            ((FunnydubPublishedAdapter)adapter).setDelete(show);
        }else{
            ((FunnydubNotPublishAdapter)adapter).setDelete(show);
        }
    }

    /**
     * Adapters call this when the selection changes; the counts go straight to the host activity.
     */
    @Override
    public void setDeleteNum(int select, int total) {
        funnydubOwnDubView.setDeleteNum(select,total);
    }

    /**
     * Published videos are updated on the server first and removed from the rows only on success.
     * For the other two lists, the selected rows are removed from the adapter only.
     */
    @Override
    public void deleteItems() {
        if(adapter==null){
            return;
        }

        if(type==0){
            // The ID strings are read before anything is removed, because deleteDatas drops the
            // selected rows they come from.
            String videoIdStr = ((FunnydubPublishedAdapter)adapter).getSelectIdArray();
            defaultDialogLoading.showDialog(rootActivity,"");
            String bookIdStr = ((FunnydubPublishedAdapter)adapter).getSelectBookIdArray();
            // Sends the comma-joined video and book IDs with false to doUpdateVedioInfo; the
            // loading dialog is closed on both outcomes.
            new FunnydubActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier recevier, String subType, String msg) {
                    defaultDialogLoading.dismissDialog();
                    ((FunnydubPublishedAdapter)adapter).deleteDatas();
                    funnydubOwnDubView.displayAfterDelete();
                }

                @Override
                public void onFailed(AbstractNetRecevier recevier, String subType, String msg) {
                    defaultDialogLoading.dismissDialog();
                    // On failure the selection is left as it was and a delete-failed toast is
                    // shown.
                    ToastUtil.ToastString(rootActivity,"删除失败");
                }
            }).doUpdateVedioInfo(videoIdStr,false,bookIdStr);
        }else{
            ((FunnydubNotPublishAdapter)adapter).deleteDatas();
            funnydubOwnDubView.displayAfterDelete();
        }
    }

    /**
     * Ends a refresh or load-more as successful, with a footer finish duration of 500.
     */
    @Override
    public void loadFinished() {
        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(500);
        }

        if (refresh_layout.isRefreshing())
            refresh_layout.finishRefresh(true);

        if (refresh_layout.isLoading())
            refresh_layout.finishLoadmore(true);

        // A failed or finished load-more steps the page back so the next load-more asks for it
        // again. It is stepped back only when above 0.
        if(pageIndex>0){
            pageIndex--;
        }
    }

    /**
     * Same as loadFinished, but marks the refresh or load-more as failed. The page step-back works
     * the same way: a failed load of page 2 leaves pageIndex at 1, so the next load-more asks for
     * page 2 again.
     */
    @Override
    public void loadFailed() {
        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(500);
        }

        if (refresh_layout.isRefreshing())
            refresh_layout.finishRefresh(false);

        if (refresh_layout.isLoading())
            refresh_layout.finishLoadmore(false);

        if(pageIndex>0){
            pageIndex--;
        }
    }


    /**
     * Delegates to the host activity.
     */
    @Override
    public String getResourcePath() {
        return funnydubOwnDubView.getResourcePath();
    }

    /**
     * Builds the share text from the video title, the user's true name and the total score. It
     * also builds a share-page address under the H5 address, whose query carries the user ID, the
     * video's release address as VideoFileID, IsEnableOss=1, and the app and digital-book app IDs.
     * The user image goes along as the picture.
     */
    @Override
    public void shareOut(FunnydubPublishedVideo publishedVideo) {
        FunnydubModuleService instance = FunnydubModuleService.getInstance();
        String userImage = instance.iUser().getUserImage();//获取userImage
        String userID = instance.iUser().getUserID();
        String trueName = instance.iUser().getTrueName();//获取trueName
        String videoTitle = publishedVideo.VideoTitle;//课文名称（课本剧名称）

        String totalScore = FunnydubUtils.getDubShareText(videoTitle,"课本剧",trueName,publishedVideo.TotalScore);//评语

        String h5Ip = instance.getH5IpAddress();
        String shareWebUrl = h5Ip+"/Share/Share.html?userID="+userID+"&VideoFileID="+publishedVideo.VideoReleaseAddress+"&IsEnableOss=1&AppID="+moduleService().getAppId()+"&BookAppID="+iDigitalBooks().getDigitalBookAppId();
        aShare(totalScore,getResources().getString(R.string.function_share_info_str),shareWebUrl,userImage);
    }

    /**
     * Opens the detail screen for the published video with its ID, the current user ID and its
     * book ID.
     */
    @Override
    public void toPublishedVideoDetail(FunnydubPublishedVideo publishedVideo) {
        Intent intent1 = new Intent(rootActivity, FunnydubVideoDetailActivity.class);
        intent1.putExtra("VideoId",publishedVideo.ID);
        intent1.putExtra("UserID",iUser().getUserID());
        intent1.putExtra("BookID",publishedVideo.BookID);

        startActivity(intent1);
    }


    /**
     * The presenter does the upload with the video and its cover image; publishSuccess later drops
     * the item from this list.
     */
    @Override
    public void doPublish(FunnydubVideoInfo bean) {
        String coverImg = bean.getVideoCover();
        funnydubOwnDubPresenter.uploadVideo(getContext(),bean,coverImg);
    }

    /**
     * Removes the item from the not-published rows using List.remove, which matches by equals,
     * then rebinds them. It needs the adapter to be a FunnydubNotPublishAdapter, so it fits types
     * 1 and 2.
     */
    @Override
    public void publishSuccess(FunnydubVideoInfo item) {
        List<FunnydubVideoInfo> lists = ((FunnydubNotPublishAdapter)adapter).getDatas();
        lists.remove(item);
        ((FunnydubNotPublishAdapter)adapter).setDatas(lists);
    }

    /**
     * Opens the result screen with the video, its resource path, and the host activity's simple
     * class name as ComeInPath. It then finishes the host, which removes it from the back stack.
     */
    @Override
    public void toNotPublishedVideoDetail(FunnydubVideoInfo bean) {
        int spanCount = type;
        Intent intent = new Intent(rootActivity, FunnydubResultActivity.class);
        Bundle bd = new Bundle();
        bd.putSerializable("Bean", bean);
        bd.putString("SourcePath", bean.getResourcePath());
        bd.putString("ComeInPath", rootActivity.getClass().getSimpleName());
        intent.putExtras(bd);
        startActivity(intent);
        rootActivity.finish();
    }

    /**
     * Passes the same extras as toNotPublishedVideoDetail but opens the dub process screen, and
     * also finishes the host.
     */
    @Override
    public void toDub(FunnydubVideoInfo bean) {
        Intent intent = new Intent(rootActivity, FunnydubFunnydubDubProcessActivity.class);
        Bundle bd = new Bundle();
        bd.putSerializable("Bean", bean);
        bd.putString("SourcePath", bean.getResourcePath());
        bd.putString("ComeInPath", rootActivity.getClass().getSimpleName());
        intent.putExtras(bd);
        startActivity(intent);
        rootActivity.finish();
    }

    /**
     * Makes the refresh layout visible and starts a refresh with no delay, which runs onRefresh
     * for the current type.
     */
    private void doPullDownRefresh() {
        refresh_layout.setVisibility(View.VISIBLE);
        refresh_layout.autoRefresh(0);
    }

    /**
     * True when the current adapter has at least one row; false before any result has arrived.
     */
    public boolean hasDatas(){
        int count = 0;
        if(adapter!=null) {
            if(type==0) {
                count = ((FunnydubPublishedAdapter) adapter).getItemCount();
            }else{
                count = ((FunnydubNotPublishAdapter) adapter).getItemCount();
            }
        }
        return count>0?true:false;
    }

}
