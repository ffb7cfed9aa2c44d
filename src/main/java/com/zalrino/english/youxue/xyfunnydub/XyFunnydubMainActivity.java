/*
 * Shows the dubbing module's video list as a paged carousel, with the current video's title above
 * it and buttons to go back or open the learner's own dubs. On creation it restores or saves the
 * routing values through global params. It then loads the list from a cached JSON file in the temp
 * directory, or from the network if that yields nothing, and binds it on the main thread. The
 * global param YxChooseVideoIndex carries the selected page across screens: it is written before
 * leaving for a video or the own-dub screen, and read to restore the page when the list is shown.
 */
package com.zalrino.english.youxue.xyfunnydub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseBarNoActivity;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.zalrino.english.youxue.xyfunnydub.net.XyFunnydubActionDo;
import com.zalrino.english.youxue.xyfunnydub.ui.XyFunnydubVideoListAdapter;
import com.zalrino.english.youxue.xyfunnydub.ui.XyFunnydubViewPager;
import com.zalrino.english.youxue.xyfunnydub.ui.XyXyFunnydubVideoInfoActivity;
import com.zalrino.english.youxue.xyfunnydub.ui.box.XyFunnydubOwnDubActivity;
import com.zalrino.english.youxue.xypointread.logic.XypointreadAppCipher;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.List;

@Route(path = "/xyfunnydub/XyFunnydubMainActivity")
public class XyFunnydubMainActivity extends YouxueBaseBarNoActivity implements View.OnClickListener, XyFunnydubMainView{
    @Onclick
    private ImageButton ib_back;
    private TextView tv_title;
    private TextView tv_video_title;
    @Onclick
    private TextView tv_my_record;
    private XyFunnydubViewPager vp_videolist;
    private PercentRelativeLayout prl_videolist;
    /**
     * Filled from the cache or the network. A pager position indexes straight into this list.
     */
    private List<XyFunnydubVideoInfo> videoInfos;
    private XyFunnydubVideoListAdapter adapter;
    /**
     * Book id from the digital books service, sent with the network request.
     */
    private String bookId;
    @Autowired(name = "secondTitleID")
    public String secondTitleID;
    @Autowired(name = "firstTitleID")
    public String firstTitleID;
    @Autowired(name = "firstModuleName")
    public String firstModuleName;
    @Autowired(name = "firstModuleID")
    public String firstModuleID;
    @Autowired(name = "resourceUrl")
    public String resourceUrl;
    @Autowired(name = "PchSecretKeyDesc")
    public String secretKey;
    private CylafenCoreExtraService mService;

    /**
     * 返回Activity的布局文件ID
     */
    @Override
    public int getUserLayoutId() {
        return R.layout.xyfunnydub_main_activity;
    }

    /**
     * Activity初始化方法
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Must run before initData, which reads and writes global params through this service.
        mService = XyFunnydubModuleService.getInstance();
        // initData must come before the title text and the list load, because it may replace
        // firstModuleName and the ids they use.
        initData(savedInstanceState);
        tv_title.setText(firstModuleName);
        getVideoInfoList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XypointreadAppCipher.clearDecryptedPath(rootActivity, "xypointread");
    }

    /**
     * 数据初始化：未传入参数时从全局参数中取用，否则保存到全局参数
     */
    private void initData(Bundle savedInstanceState) {

        bookId = iDigitalBooks().getBookID();
        // An empty resourceUrl means the screen was started without routing extras, so the values
        // saved last time are restored. Otherwise the new values overwrite the saved ones.
        if (TextUtils.isEmpty(resourceUrl)) {
            firstTitleID = (String) mService.iStorage().getGlobalParam("firstTitleID");
            secondTitleID = (String) mService.iStorage().getGlobalParam("secondTitleID");
            firstModuleName = (String) mService.iStorage().getGlobalParam("firstModuleName");
            firstModuleID = (String) mService.iStorage().getGlobalParam("firstModuleID");
            resourceUrl = (String) mService.iStorage().getGlobalParam("resourceUrl");

        } else {
            mService.iStorage().setGlobalParam("firstTitleID", firstTitleID);
            mService.iStorage().setGlobalParam("secondTitleID", secondTitleID);
            mService.iStorage().setGlobalParam("firstModuleName", firstModuleName);
            mService.iStorage().setGlobalParam("firstModuleID", firstModuleID);
            mService.iStorage().setGlobalParam("resourceUrl", resourceUrl);

        }
    }

    /**
     * 获取视频信息列表，先读缓存，没有则从网络获取
     */
    private void getVideoInfoList() {
        try {
            CylafenCoreStorageSpace stroage = mService.iStorage();
            String path = stroage.getTempDir() + File.separator + "yx_file_video_list.txt";
            // If the file text is null or empty, Gson returns null, and the size check below then
            // turns to the network. An exception from reading or parsing is printed and nothing is
            // loaded.
            String infoListJson = stroage.getStringFromPath(path);
            //解析缓存的视频列表
            List<XyFunnydubVideoInfo> infoList = new Gson().fromJson(infoListJson, new TypeToken<List<XyFunnydubVideoInfo>>() {
            }.getType());
            if (infoList == null || infoList.size() <= 0) {
                getVideoInfoListFromNet();
            } else {
                videoInfos = infoList;
                setDataOnWidget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 网络获取视频信息列表
     */
    private void getVideoInfoListFromNet() {
        new XyFunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier ar, String url, String result) {
                try {
                    // The receiver is cast to TestNetRecevier, whose entity supplies the list's
                    // Type for parsing. A cast or parse exception ends in showError.
                    TestNetRecevier netRecevier = (TestNetRecevier) ar;
                    Gson gson = netRecevier.getGson();
                    videoInfos = gson.fromJson(result, netRecevier.getEntity().getType());
                    // Caches the parsed list as JSON before binding it.
                    saveVideoList();
                    setDataOnWidget();
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }

            }

            @Override
            public void onFailed(AbstractNetRecevier ar, String url, String result) {
                showError();
            }
        }).getVideoInfoList(bookId, firstTitleID, secondTitleID,firstModuleID, true);
    }

    /**
     * 将获取到的视频信息填充到界面
     */
    private void setDataOnWidget() {
        //强制在主线程里运行
        Handler handler = new Handler(Looper.getMainLooper());
        // The network callback may arrive off the UI thread, so binding is posted to the main
        // looper. The cache path posts too, so in both cases binding runs in a later main-thread
        // message.
        handler.post(new Runnable() {
            public void run() {
                showContentView();
                if (videoInfos == null || videoInfos.size() == 0) {
                    ToastUtil.ToastString(rootActivity, "该模块没有数据");
                    // An empty list closes the screen after a toast saying the module has no data.
                    finish();// 没数据就finish掉这个activity
                    return;
                }
                adapter = new XyFunnydubVideoListAdapter(XyFunnydubMainActivity.this, videoInfos
                        ,resourceUrl);
                // Keeps three pages on each side of the current one alive, and leaves a 50-pixel
                // gap between pages.
                vp_videolist.setOffscreenPageLimit(3);
                vp_videolist.setPageMargin(50);
                vp_videolist.setAdapter(adapter);
                int currentItem = 0;
                if (videoInfos != null && videoInfos.size() > 0) {
                    tv_video_title.setText(videoInfos.get(0).getVideoTitle());
                }
                // Touches on the surrounding layout are forwarded to the pager, so a swipe outside
                // the pager's own bounds still turns the page.
                prl_videolist.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return vp_videolist.dispatchTouchEvent(event);
                    }
                });
                vp_videolist.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the title above the pager in step with the page shown.
                        tv_video_title.setText(videoInfos.get(position).getVideoTitle());
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Page saved when leaving for a video or the own-dub screen. For example, "2"
                // reopens on the third video. The entry screen and the back button reset it to
                // "0". ViewPager clamps an index past the end to the last page.
                String currentIndex = (String) mService.iStorage().getGlobalParam("YxChooseVideoIndex");
                // 视频索引
                if (!TextUtils.isEmpty(currentIndex)) {
                    currentItem = Integer.parseInt(currentIndex);
                }
                vp_videolist.setCurrentItem(currentItem);
            }
        });

    }

    /**
     * 界面上的点击事件
     */
    @Override
    public void onClick(View view) {

        if (view == ib_back) {
            // 返回键，返回到之前的界面。
            mService.iStorage().setGlobalParam("YxChooseVideoIndex", "0");
            File videoListFile = new File(iStorage().getTempDir() + File.separator + "yx_file_video_list.txt");
            iStorage().deleteFileOrDir(videoListFile);
            finish();
        } else if (view == tv_my_record) {

            // Saves the current page so the list can reopen there. It then passes resourceUrl to
            // the own-dub screen as SourcePath and closes this screen.
            mService.iStorage().setGlobalParam("YxChooseVideoIndex", "" + vp_videolist.getCurrentItem());
            Intent intent = new Intent(rootActivity, XyFunnydubOwnDubActivity.class);
            intent.putExtra("SourcePath",resourceUrl);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 视频列表adapter的点击事件
     */
    @Override
    public void selectVideoItem(int position) {
        // Saves the pager's current page, not the tapped position. The Bean extra carries the
        // tapped video, which putSerializable requires to be Serializable. This screen then
        // closes.
        mService.iStorage().setGlobalParam("YxChooseVideoIndex", "" + vp_videolist.getCurrentItem());
        Intent intent = new Intent(rootActivity, XyXyFunnydubVideoInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Bean", videoInfos.get(position));
        bundle.putString("SourcePath",resourceUrl);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh repeats the cache-then-network load.
        getVideoInfoList();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 将视频信息放到本地文件里保存
     */
    private void saveVideoList() {
        CylafenCoreStorageSpace stroage = XyFunnydubModuleService.getInstance().iStorage();
        try {
            // Writes the list as JSON under the name yx_file_video_list.txt. An exception during
            // the write is only printed.
            stroage.saveStringtoPath(new Gson().toJson(videoInfos), File.separator + "yx_file_video_list.txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getModuleName() {
        // Same module key as the entry screen and the fragment.
        String moduleName = "xyfunnydub";
        return moduleName;
    }


}
