/*
 * Plays the listening clips of the current catalogue's pages in sequence and shows them in a list.
 * Page configs are fetched from the network on creation and on refresh, and initView then fills
 * the list. setIndexs filters those configs down to the current catalogue's page range and builds
 * a matching list of sound URLs. playSound prefetches a window of up to five URLs and plays the
 * clip at soundIndex. It then advances through completion and error callbacks until the last clip,
 * where soundIndex wraps back to 0. Hiding the fragment stops playback, and destroying it releases
 * the player.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeCatalogueInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeListenInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeWalkManPageInfo;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.liulishuo.filedownloader.FileDownloader;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.storage.CylafenCoreSourceOnNext;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 听力Fragment
 */

public class ArrangeSelectContentListenFragment extends TaskBaseFragment implements ArrangeSelectContentModuleView {

    private RecyclerView rv_content;
    /**
     * Every page config returned by the request, across all catalogues.
     */
    private List<ArrangeWalkManPageInfo> arrangeWalkManPageInfos; //听力配置列表
    private ArrangeListenInfo listenInfo; //听力列表
    private ArrangeSelectContentActivity activity;
    private ArrangeListenAdapter adapter;
    /**
     * Position in currWalkManPageInfos of the clip to play. It is reset to 0 by setIndexs and
     * after the last clip.
     */
    private int soundIndex = 0;
    /**
     * Kept parallel to currWalkManPageInfos, with the same order and size, so soundIndex indexes
     * both. Entries may be null or empty.
     */
    private List<String> soundUrls;
    private MediaPlayer mediaPlayer;
    /**
     * Subset of arrangeWalkManPageInfos whose pageNum lies in the current catalogue's page range.
     */
    private List<ArrangeWalkManPageInfo> currWalkManPageInfos;
    /**
     * Reused window of trimmed, non-empty URLs starting at soundIndex, rebuilt before each
     * playback request.
     */
    private List<String> preLoadUrls;

    public ArrangeSelectContentListenFragment() {
    }

    public static ArrangeSelectContentListenFragment newInstance() {
        ArrangeSelectContentListenFragment fragment = new ArrangeSelectContentListenFragment();
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_select_content_module_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        activity = (ArrangeSelectContentActivity) rootActivity;
        getPageConfigs();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        getPageConfigs();
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    @Override
    public void onContentSelected() {
        activity.showBottomMenu("");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is handled. Showing the fragment again does not resume playback.
        if (hidden) {
            if (mediaPlayer != null) {
                FileDownloader.getImpl().pauseAll();
                // The completion listener is detached before stopping so that stopping cannot move
                // on to the next clip. The player is reset but kept, and onDestroy releases it.
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The listener is cleared and the field nulled so that later checks in playSound and
        // onHiddenChanged see no player.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 点击播放语音
     */
    public void clickTrumpet() {
        // Playback resumes from the current soundIndex rather than from the first clip.
        playSound();
    }

    public void playSound() {
        if (currWalkManPageInfos != null && currWalkManPageInfos.size() > 0) {
            // Guards the get(soundIndex) in the callback. setIndexs may have shrunk the list since
            // the index was last set.
            if (soundIndex >= currWalkManPageInfos.size()) return;
            getPreLoadUrls();
            // If the whole window holds only empty URLs, nothing is requested and soundIndex does
            // not move.
            if (preLoadUrls != null && preLoadUrls.size() > 0) {
                // Fetches the current window of URLs. The callback looks up the current clip in
                // the returned map by its trimmed soundUrl.
                iResource().getPrefetchingUri(preLoadUrls, preLoadUrls.get(0), new CylafenCoreSourceOnNext() {
                    @Override
                    public void onNext(Map<String, Uri> urlAndUri) {
                        ArrangeWalkManPageInfo pageInfo = currWalkManPageInfos.get(soundIndex);
                        // Lookup uses the trimmed URL, matching how getPreLoadUrls stored it. A
                        // null or empty soundUrl is never in the map, so that page counts as
                        // missing.
                        Uri soundFileUrl = pageInfo.soundUrl == null ? null : urlAndUri.get(pageInfo.soundUrl.trim());
                        if (soundFileUrl == null) {
                            // A missing clip is skipped by recursing with the next index. For
                            // example, with 3 pages and index 1 missing, index 2 is tried; at
                            // index 2 the index wraps to 0 and playback stops.
                            if (soundIndex < currWalkManPageInfos.size() - 1) {
                                soundIndex++;
                                playSound();
                            } else {
                                soundIndex = 0;
                            }
                            return;
                        }
                        // The prefetched URI is passed with the book's secret key to
                        // getSecretResourceUri, and the URI it returns is what gets played.
                        Uri soundUri = activity.iResource().getSecretResourceUri(soundFileUrl.toString(), activity.getBookInfo().getDigitalBookSecretKey());
                        // The previous player is released before a new one replaces the field, so
                        // only one player exists at a time.
                        if (mediaPlayer != null) {
                            mediaPlayer.setOnCompletionListener(null);
                            mediaPlayer.release();
                        }
                        mediaPlayer = MediaUtil.create(rootActivity, true, soundUri);
                        // Playback starts as soon as preparation finishes.
                        mediaPlayer.setOnPreparedListener(mp -> mp.start());
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                if (soundIndex < currWalkManPageInfos.size() - 1) {
                                    soundIndex++;
                                    playSound();
                                } else {
                                    soundIndex = 0;
                                }
                                // After moving to the next clip, false is returned from the error
                                // callback to the player.
                                return false;
                            }
                        });
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Chains the sequence. With 4 clips, finishing index 1 plays index
                                // 2, while finishing index 3 sets the index to 0 and stops.
                                if (soundIndex < currWalkManPageInfos.size() - 1) {
                                    soundIndex++;
                                    playSound();
                                } else {
                                    soundIndex = 0;
                                }
                            }
                        });
                    }
                });
            }
        }

    }

    /**
     * Precondition: activity.getCurrentCatalogue() is non-null, as initView checks. The two lists
     * are cleared and refilled in place rather than replaced.
     */
    private void setIndexs() {
        soundIndex = 0;
        ArrangeCatalogueInfo currCatalog = activity.getCurrentCatalogue();
        if (currWalkManPageInfos == null) {
            currWalkManPageInfos = new ArrayList<>();
        } else {
            currWalkManPageInfos.clear();
        }
        if (arrangeWalkManPageInfos != null) {
            for (int i = 0; i < arrangeWalkManPageInfos.size(); i++) {
                // The range is inclusive at both ends. With startPage 5 and endPage 7, pages 4, 5,
                // 7 and 8 keep only 5 and 7.
                if (arrangeWalkManPageInfos.get(i).pageNum >= currCatalog.getStartPage() &&
                        arrangeWalkManPageInfos.get(i).pageNum <= currCatalog.getEndPage()) {
                    currWalkManPageInfos.add(arrangeWalkManPageInfos.get(i));
                }
            }
        }
        if (soundUrls == null) {
            soundUrls = new ArrayList<>();
        } else {
            soundUrls.clear();
        }
        for (ArrangeWalkManPageInfo walkManPageInfo : currWalkManPageInfos) {
            // Null URLs are added too, so the indexes stay aligned with currWalkManPageInfos.
            soundUrls.add(walkManPageInfo.soundUrl);
        }
    }

    /**
     * 获得听力列表
     */
    private void getPageConfigs() {
        String bookId = activity.getBookInfo().getDigitalBookID();
        activity.getModuleIndex();

        // Called on creation and on every refresh. Each call replaces arrangeWalkManPageInfos and
        // rebuilds the view from it.
        new ArrangeActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String action, String response) {
                // Any exception from parsing or from initView is turned into the error view.
                try {
                    arrangeWalkManPageInfos = (List<ArrangeWalkManPageInfo>) netRecevier.fromType(response);
                    initView();
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String action, String response) {
                // The raw response text is shown to the user before the error view.
                ToastUtil.ToastString(rootActivity, response);
                showError();
            }
        }).doGetEnglishResource(bookId, "", "4", false);
    }

    private void initView() {
        showContentView();
        // Without a current catalogue the content view is shown but the list is left untouched.
        if (activity.getCurrentCatalogue() != null) {
            setIndexs();
            // The cached value wins. Otherwise a new info is named after the catalogue and stored.
            ArrangeListenInfo tmpInfo = getListenInfosFromCache();
            if (tmpInfo != null) {
                listenInfo = tmpInfo;
            } else {
                listenInfo = new ArrangeListenInfo(activity.getCurrentCatalogue().getMarketBookCatalogName());
                storeListenInfos();
            }
            // The adapter and layout manager are attached once. Later calls only swap in the new
            // data.
            if (adapter == null) {
                adapter = new ArrangeListenAdapter(this, listenInfo);
                rv_content.setAdapter(adapter);
                rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
            } else {
                adapter.setListenInfoSets(listenInfo);
            }
            rv_content.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获得预加载音频的url
     */
    private void getPreLoadUrls() {
        if (preLoadUrls == null) {
            preLoadUrls = new ArrayList<>();
        } else {
            preLoadUrls.clear();
        }
        for (int i = 0; i < soundUrls.size(); i++) {
            // Keeps indexes from soundIndex to soundIndex+4. With soundIndex 3 and 10 URLs, that
            // is indexes 3 to 7, minus any empty ones.
            if (!(i >= soundIndex && i < soundIndex + 5)) continue;
            String url = soundUrls.get(i);
            if (!TextUtils.isEmpty(url)) {
                // Trimmed so the keys match the lookup in playSound. The first entry may belong to
                // a later page when the current one has no URL.
                preLoadUrls.add(url.trim());
            }

        }
    }

    /**
     * 存储听力数据
     */
    private void storeListenInfos() {

    }

    /**
     * 获得缓存数据
     */
    private ArrangeListenInfo getListenInfosFromCache() {
        return null;
    }

}
