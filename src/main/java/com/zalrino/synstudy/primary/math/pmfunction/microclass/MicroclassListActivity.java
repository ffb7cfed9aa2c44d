/*
 * Shows a paged list of micro-lesson videos for one catalog and opens the player for the chosen
 * one. onViewCreated checks the network and then calls initView, which sets up the recycler and
 * the load-more footer and requests the current page. getVideoDatas sends the request, and its
 * listener merges each response into videoDatas, the list the adapter reads. Load-more advances
 * pageCount only while the last response reported more data. A first page holding exactly one
 * video skips the list and opens the player at once.
 */
package com.zalrino.synstudy.primary.math.pmfunction.microclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.entity.MicroclassVideoData;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.entity.MicroclassVideoInfo;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.net.MicroclassActionDo;
import com.zalrino.synstudy.primary.math.pmfunction.support.ImgUtil;
import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseBarNoActivity;
import com.zalrino.synstudy.primary.math.pmfunction.support.SimpleDividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;

@Route(path = "/microclass/MicroclassListActivity")
public class MicroclassListActivity extends PmfunctionBaseBarNoActivity {

    @Bind(R.id.microclass_list_refresh)
    SmartRefreshLayout microclassListRefresh;
    @Bind(R.id.microclass_list_recycler)
    RecyclerView microclassListRecycler;

    VideoListAdapter videoListAdapter;
    MicroclassActionDo microclassActionDo;

    /**
     * Backing list for the adapter; it starts empty so getItemCount has a list to read before any
     * data is added.
     */
    @Autowired
    List<MicroclassVideoInfo> videoDatas = new ArrayList<>();
    @Autowired
    String catalogId;
    @Autowired
    String modelId;
    @Autowired
    String exerciseModelId;
    @Autowired
    String catalogName;
    /**
     * One-based page number. Page 1 means the next response replaces the list rather than
     * appending to it.
     */
    int pageCount = 1;
    /**
     * Set from each response and read by the load-more listener before it advances pageCount.
     */
    boolean hasMore = false;

    @Override
    public int getUserLayoutId() {
        return R.layout.microclass_activity_list;
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        super.onViewCreated(bundle);
        // With no network, setup is skipped entirely, so the adapter and microclassActionDo are
        // not created until onRefresh reaches initView.
        if (!CheckNetwork.isNetworkConnected(this)) {
            showNoNet();
        } else {
            initView();
        }
    }

    private void initView() {
        showContentView();
        setMtitle("知识点微课");
        microclassListRecycler.setHasFixedSize(true);
        microclassListRecycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        microclassActionDo = new MicroclassActionDo();
        // 16dp converted to pixels for the divider gap; at a display density of 2.0 this gives 32
        // px.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // initView runs again from onRefresh, and this guard stops a second divider being stacked
        // on each retry.
        if (microclassListRecycler.getItemDecorationCount() == 0)
            microclassListRecycler.addItemDecoration(new SimpleDividerDecoration(this, 4, gap, R.color.core_base_colorWhite));
        videoListAdapter = new VideoListAdapter();
        microclassListRecycler.setAdapter(videoListAdapter);
        // Pull-to-refresh is off, so the footer's load-more is the only gesture that fetches data.
        microclassListRefresh.setEnableRefresh(false);
        microclassListRefresh.setRefreshFooter(new BallPulseFooter(this));
        microclassListRefresh.setEnableLoadmoreWhenContentNotFull(false);
        // When hasMore is false, pageCount stays put and no request is sent.
        microclassListRefresh.setOnLoadmoreListener(refreshlayout -> {
            if (hasMore) {
                pageCount++;
                getVideoDatas();
            }
        });
        getVideoDatas();
    }

    private void getVideoDatas() {
        // The book id comes from iDigitalBooks(), the catalog and model ids from the injected
        // extras, and the page from pageCount.
        microclassActionDo.getVideo(iDigitalBooks().getBookID(), catalogId, pageCount, modelId);
        microclassActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                // Both indicators are finished before the data is parsed, so the footer animation
                // stops even on the early returns below.
                microclassListRefresh.finishLoadmore();
                microclassListRefresh.finishRefresh();
                showContentView();
                // On page 1, old rows are dropped first, so a rerun of initView does not duplicate
                // them.
                if (pageCount == 1)
                    videoDatas.clear();
                String strJson = abstractNetRecevier.Data;
                Gson gson = new Gson();
                MicroclassVideoData videoData = gson.fromJson(strJson, new TypeToken<MicroclassVideoData>() {
                }.getType());
                // Only a value of exactly 1 means more pages. Any other value ends paging and
                // disables the footer.
                hasMore = videoData.hasMore == 1;
                microclassListRefresh.setEnableLoadmore(hasMore);
                List<MicroclassVideoInfo> datas = videoData.list;
                // An empty or missing first page shows a toast and closes the screen. A later one
                // leaves the shown rows as they are.
                if (datas == null || datas.isEmpty()) {
                    if (pageCount > 1)
                        return;
                    ToastUtil.ToastString(MicroclassListActivity.this, "暂无内容");
                    finish();
                    return;
                } else {
                    // A one-video first page closes the list and starts the player with that
                    // video; e.g. datas.size() == 1 on pageCount 1 leads straight to
                    // playVido(datas.get(0)).
                    if (pageCount == 1 && datas.size() == 1) {
                        finish();
                        //跳转到播放界面
                        playVido(datas.get(0));
                        return;
                    }
                }
                // New rows go after the existing ones. For example, with 10 rows shown and 10
                // received, notifyItemRangeInserted(10, 10) runs.
                int start = videoDatas.size();
                int insert = datas.size();
                videoDatas.addAll(datas);
                if (pageCount == 1) {
                    // Setting the adapter again rebinds every row, which covers the cleared and
                    // refilled list on page 1.
                    microclassListRecycler.setAdapter(videoListAdapter);
                } else {
                    videoListAdapter.notifyItemRangeInserted(start, insert);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                Log.e("error", s1);
                // The error view is shown; pageCount keeps whatever value it had when the request
                // was sent.
                showError();
            }
        });
    }

    /**
     * Passes the video's name, preview URL and cover plus the four ids under the keys that
     * MicroclassPlayeActivity's injected fields read.
     */
    private void playVido(MicroclassVideoInfo vinfo) {
        Intent intent = new Intent(MicroclassListActivity.this, MicroclassPlayeActivity.class);
        intent.putExtra("microclassTitle", vinfo.name);
        intent.putExtra("microclassPath", vinfo.previewUrl);
        intent.putExtra("microclassCover", vinfo.cover);
        intent.putExtra("catalogId", catalogId);
        intent.putExtra("catalogName", catalogName);
        intent.putExtra("exerciseModelId", exerciseModelId);
        intent.putExtra("modelId", modelId);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Repeats the startup check. On success initView rebuilds the adapter and request object
        // and fetches pageCount again.
        if (!CheckNetwork.isNetworkConnected(this)) {
            showNoNet();
        } else {
            initView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public String getModuleName() {
        return "microclass";
    }

    /**
     * Reads videoDatas directly, so every change to that list must be followed by a notify call or
     * setAdapter.
     */
    class VideoListAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(MicroclassListActivity.this).inflate(R.layout.microclass_item_list, viewGroup, false);
            return new VideoListHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ((VideoListHolder) viewHolder).setPostion(i);
        }

        @Override
        public int getItemCount() {
            return videoDatas.size();
        }

        /**
         * Caches the item at bind time so the click handler plays whatever item this row currently
         * shows.
         */
        class VideoListHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView videoImgView;

            int mPostion;
            MicroclassVideoInfo itemInfo;

            public VideoListHolder(View itemView) {
                super(itemView);
                videoImgView = (SimpleDraweeView) itemView.findViewById(R.id.microclass_list_itemImg);
                // The listener is set once, but it reads itemInfo only at click time, so a
                // recycled holder plays its latest item.
                itemView.setOnClickListener(v -> playVido(itemInfo));
            }

            public void setPostion(int postion) {
                this.mPostion = postion;
                // The position must be within videoDatas, which holds as long as getItemCount and
                // the notify calls match the list.
                itemInfo = videoDatas.get(postion);
                ImgUtil.loadImg(Uri.parse(itemInfo.cover), videoImgView);
            }
        }
    }
}
