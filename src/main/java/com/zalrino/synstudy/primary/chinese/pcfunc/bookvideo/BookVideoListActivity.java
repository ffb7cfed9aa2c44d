/*
 * Shows a paged vertical list of textbook videos for the book, catalog and model passed in by
 * routing, and opens the player activity for a chosen item. initView sets up the list and requests
 * page 1, and each load-more pull raises pageCount and requests the next page while the server
 * reports more. The success listener decodes the JSON into BookVideoData, resets the shared
 * videoDatas on page 1 and appends later pages, which the adapter reads by position. A first page
 * with exactly one video jumps straight to playback, and an empty first page closes the screen.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.entity.BookVideoData;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.entity.BookVideoInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.net.BookvideoActionDo;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.ImgUtil;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.RxView;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncRecyclerDivide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bookvideo/BookVideoMainActivity")
public class BookVideoListActivity extends PcfuncBaseBarNoActivity {

    /**
     * Sent with every list request and with the pause statistics.
     */
    @Autowired
    String modelId;

    @Autowired
    String catalogId;

    RecyclerView bookvideoListRecycler;
    SmartRefreshLayout bookvideoListRefresh;

    BookvideoActionDo bookvideoActionDo;
    VideoListAdapter videoListAdapter;
    List<BookVideoInfo> videoDatas = new ArrayList<>();

    /**
     * Page number sent with each request, starting at 1; page 1 means a fresh list, so the success
     * handler clears and rebinds only then.
     */
    int pageCount = 1;
    /**
     * Copied from the server's hasMore flag after each successful load; the load-more listener
     * fetches only while it is true.
     */
    boolean hasMore = false;


    @Override
    public int getUserLayoutId(){
        return R.layout.bookvideo_activity_list;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState){
        super.onViewCreated(savedInstanceState);

        // BookVideoPlayActivity reads this key back for its own statistics call, so it must be
        // stored before any video is opened.
        iStorage().setGlobalParam("bookvideoModuleId",modelId);

        initView();
    }

    private void initView() {

        showContentView();

        setMtitle("课本动画");

        bookvideoListRecycler.setHasFixedSize(true);//不会有任何变化显著提高效率
        bookvideoListRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        bookvideoActionDo = new BookvideoActionDo();
        // 16dp converted to pixels for the current density, e.g. 48 px on a density-3.0 screen,
        // used as the gap between rows.
        int divideWeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16,getResources().getDisplayMetrics());
        bookvideoListRecycler.addItemDecoration(new PcfuncRecyclerDivide(this, LinearLayoutManager.VERTICAL, divideWeight, 0xFFFFFF));

        videoListAdapter = new VideoListAdapter();

        bookvideoListRecycler.setAdapter(videoListAdapter);

        // Pull-to-refresh is off, so only footer load-more is used; each response turns that on or
        // off through hasMore.
        bookvideoListRefresh.setEnableRefresh(false);
        bookvideoListRefresh.setRefreshFooter(new BallPulseFooter(this));

        bookvideoListRefresh.setEnableLoadmoreWhenContentNotFull(false);//内容不足一屏时不加载更多
        // The page number advances before the request is sent; when hasMore is false, nothing is
        // requested.
        bookvideoListRefresh.setOnLoadmoreListener(refreshLayout -> {
            if(hasMore) {
                pageCount++;
                getVideoDatas();
            }
        });

        getVideoDatas();
    }

    /**
     * Without a network it shows the no-network view and sends nothing. Otherwise it starts the
     * request and then installs a new listener, which replaces any earlier one on the same
     * BookvideoActionDo.
     */
    private void getVideoDatas() {
        if(!CheckNetwork.isNetworkConnected(this)) {
            ToastUtil.toastShow("请检查网络是否保持连接");
            showNoNet();
            return;
        }

        bookvideoActionDo.getVideoList(iDigitalBooks().getBookID(), catalogId, pageCount,modelId);

        bookvideoActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String message, String code) {
                // Both finish calls are made so that whichever indicator is showing, footer or
                // header, is stopped.
                bookvideoListRefresh.finishLoadmore();
                bookvideoListRefresh.finishRefresh();
                showContentView();

                if(pageCount == 1) {
                    videoDatas.clear();
                }

                String json = recevier.Data;

                BookVideoData videoData= new Gson().fromJson(json,new TypeToken<BookVideoData>(){}.getType());
                // Only a value of 1 counts as more pages; any other value disables the load-more
                // footer.
                hasMore = videoData.hasMore == 1;
                bookvideoListRefresh.setEnableLoadmore(hasMore);

                List<BookVideoInfo> tempDatas = videoData.list;

                // 只有一个视频时直接播放
                if(pageCount == 1 && tempDatas != null && tempDatas.size() == 1) {
                    // The list finishes right after starting the player, so leaving the player
                    // does not return to this list.
                    skipToPlay(tempDatas.get(0));
                    finish();
                    return;
                }

                // Only an empty first page closes the screen; an empty later page falls through to
                // the checks below.
                if(pageCount == 1 && (tempDatas == null || tempDatas.isEmpty())) {
                    ToastUtil.ToastString(BookVideoListActivity.this,"暂无内容.");
                    finish();
                    return;
                }

                // A later page with no list leaves the items already shown untouched.
                if(tempDatas == null) {
                    return;
                }

                // Example: with 20 items shown and 10 new ones, rows 20 to 29 are reported as
                // inserted.
                int startPosition = videoDatas.size();
                int itemCount = tempDatas.size();

                videoDatas.addAll(tempDatas);

                if(pageCount == 1) {
                    // On page 1 the list was cleared and refilled, so the adapter is set again
                    // instead of a range insert being reported.
                    bookvideoListRecycler.setAdapter(videoListAdapter);
                } else {
                    videoListAdapter.notifyItemRangeInserted(startPosition, itemCount);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String message, String code) {
                showError();
            }
        });

    }

    /**
     * Refuses to open the player without a network. The extra keys match the ones
     * BookVideoPlayActivity$$ARouter$$Autowired reads, and fromWord is always false from here.
     */
    private void skipToPlay(BookVideoInfo bookVideoInfo) {
        if(!CheckNetwork.isNetworkConnected(this)) {
            ToastUtil.toastShow("请检查网络是否保持连接");
            return;
        }
        Intent intent = new Intent(this,BookVideoPlayActivity.class);
        intent.putExtra("bookVideoTitle",bookVideoInfo.name);
        intent.putExtra("bookVideoPath",bookVideoInfo.previewUrl);
        intent.putExtra("bookVideoCover",bookVideoInfo.cover);
        intent.putExtra("fromWord",false);
        startActivity(intent);
    }

    @Override
    public void onRefresh(){
        super.onRefresh();
        // Retrying from the no-network or error view sends a new request for the current page.
        getVideoDatas();
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Reports the pause under this screen's modelId.
        OwnStatistics.onPause(rootActivity, modelId);
    }

    /**
     * Reads videoDatas directly, so every change to that list must come with a matching
     * notification or a fresh setAdapter.
     */
    class VideoListAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(BookVideoListActivity.this).inflate(R.layout.bookvideo_item_list,parent,false);
            VideoListHolder videoListHolder = new VideoListHolder(viewGroup);
            return videoListHolder;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            VideoListHolder createHolder = (VideoListHolder) holder;
            createHolder.setPostion(position);

        }

        @Override
        public int getItemCount() {
            return videoDatas.size();
        }

        class VideoListHolder extends RecyclerView.ViewHolder {

            SimpleDraweeView videoImgView;
            int mPostion;
            BookVideoInfo itemInfo;

            public VideoListHolder(ViewGroup itemView) {
                super(itemView);

                videoImgView = itemView.findViewById(R.id.bookvideo_list_itemImg);

                // The click reads itemInfo at click time, so a recycled holder opens whichever
                // item was last bound to it.
                RxView.setOnClickListeners(view -> skipToPlay(itemInfo), itemView);
            }

            public void setPostion(int position) {
                mPostion = position;
                // position must lie within videoDatas; the item's cover image is loaded into the
                // row as it binds.
                itemInfo = videoDatas.get(position);
                ImgUtil.loadImg(Uri.parse(itemInfo.cover), videoImgView);
            }
        }
    }

    @Override
    public String getModuleName() {
        return "bookvideo";
    }
}
