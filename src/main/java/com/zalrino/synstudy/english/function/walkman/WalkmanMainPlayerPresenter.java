/*
 * Plays audio over a list of entities, each holding a group of URLs, and moves through them item
 * by item and group by group. A tap goes to playOrPause, which pauses the player, resumes the
 * existing player, or calls playWithUrl. playWithUrl checks the list, the network and the
 * permission, then collects the current URL plus up to five following URLs for prefetching. It
 * starts a new player once the prefetch callback yields a secret resource URI. Each player's
 * completion callback, playCompleteDispatch, advances the two indices and calls playWithUrl again,
 * looping or stopping at the end, and playRequestId is bumped on every request and on stop so
 * stale prefetch callbacks are dropped.
 */
package com.zalrino.synstudy.english.function.walkman;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageButton;

import com.zalrino.synstudy.english.function.walkman.entity.WalkmanMainPlayEntity;
import com.zalrino.synstudy.english.function.walkman.logic.WalkmanModuleService;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

import java.util.ArrayList;
import java.util.Map;

public class WalkmanMainPlayerPresenter implements WalkmanMainTimingPresenter.onTimingEndListener {
    private WalkmanMainActivity activity;
    private MediaPlayer mediaPlayer;
    private ImageButton imgbtnPlay;
    private String WorkBookKey;
    /**
     * When true, playback stops after the last group finishes; when false, it wraps back to group
     * 0, item 0.
     */
    private boolean isOnceOrCycle = false;
    private ArrayList<WalkmanMainPlayEntity> playEntities;
    private onPlayerListener playerListener;
    /**
     * Both indices stay -1 until setPlayerList or reStartPlay sets them to 0; playCompleteDispatch
     * returns early while either is negative.
     */
    private int playingGroupIndex = -1;//记录正在播放的元素组index
    private int playingItemIndex = -1;//记录正在播放的元素child index
    /**
     * URL of the current item, set by playFindPreloadUrls; it stays null when the current group
     * has no URLs or the item is empty, and playWithUrl then re-enables the button and returns
     * without requesting anything.
     */
    private String playUrl = null;
    /**
     * URL list of the current group, replaced by playFindPreloadUrls on each playWithUrl; its size
     * decides whether a completion advances within the group.
     */
    private volatile ArrayList<String> playItemUrls;
    /**
     * Generation counter: each request captures the incremented value, and its callback runs only
     * if no newer request or stop has changed it since.
     */
    private volatile int playRequestId = 0;

    WalkmanMainPlayerPresenter(WalkmanMainActivity activity) {
        this.activity = activity;
    }

    void setWorkBookKey(String workBookKey) {
        WorkBookKey = workBookKey;
    }

    void setOnceOrCycle(boolean onceOrCycle) {
        isOnceOrCycle = onceOrCycle;
    }

    void setImageButtonPlay(ImageButton imageButton) {
        imgbtnPlay = imageButton;
    }

    void setPlayerListener(onPlayerListener listener) {
        this.playerListener = listener;
    }

    /**
     * imgbtnPlay must already be set, since it is enabled here; playback begins at group 0, item 0
     * of the given list.
     */
    void setPlayerList(ArrayList<WalkmanMainPlayEntity> entities) {
        this.playEntities = entities;
        playingGroupIndex = 0;
        playingItemIndex = 0;
        imgbtnPlay.setEnabled(true);
    }

    void reStartPlay() {
        playingGroupIndex = 0;
        playingItemIndex = 0;
        imgbtnPlay.setEnabled(true);
        // If a player is still playing, playOrPause takes its pause branch instead of starting
        // from the reset indices.
        playOrPause();
    }

    //===============================播放
    //点击
    synchronized void playOrPause() {
        //暂停逻辑
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            imgbtnPlay.setSelected(false);
            if (playerListener != null) {
                playerListener.onPlayStop(false);
            }
            return;
        }
        //播放逻辑1
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // Resuming is allowed only when something follows the current item, in this group or a
            // later one; paused on item 1 of a 3-item group, tips1 is true. Paused on the last
            // item of the last group, both are false, so playWithUrl requests that item again
            // instead of resuming.
            boolean tips1 = playingItemIndex >= 0 && playingItemIndex + 1 < playItemUrls.size();
            boolean tips2 = playingGroupIndex >= 0 && playingGroupIndex + 1 < playEntities.size();
            if (tips1 || tips2) {
                try {
                    if (!FileOperate.isNetworkAvailable(activity)) {
                        activity.showToast("暂无网络，请检查");
                        imgbtnPlay.setSelected(false);
                        if (playerListener != null) {
                            playerListener.onPlayStop(false);
                        }
                        return;
                    }
                    mediaPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imgbtnPlay.setSelected(true);
                if (playerListener != null) {
                    WalkmanMainPlayEntity entity = playEntities.get(playingGroupIndex);
                    playerListener.onPlayingUrl(entity);
                }
                return;
            }
        }
        //播放逻辑2==>实际播放逻辑
        playWithUrl();
    }

    //播放逻辑==>实际播放逻辑
    private synchronized void playWithUrl() {
        // Returns on an empty list, an index past the end, no network or a denied permission,
        // before the button is disabled.
        if (!playCheckPreloadUrls()) return;
        //记录当前播放的目录
        WalkmanModuleService.getInstance().setSelfLearnCurrentCatalogue("" + playEntities.get(playingGroupIndex).MarketBookCatalogID);
        // The button stays disabled until the prefetch callback starts the player, or until
        // playPreloadUrlsFinish fails and re-enables it.
        imgbtnPlay.setEnabled(false);
        ArrayList<String> list = playFindPreloadUrls();
        if (activity == null || activity.isFinishing()) return;
        if (playUrl == null) {
            imgbtnPlay.setEnabled(true);
            return;
        }
        // The lambda captures this id; a later playWithUrl or stopPlayWithUrl changes
        // playRequestId, and this callback then returns without touching the player.
        int requestId = ++playRequestId;
            activity.iResource().getPrefetchingUri(list, playUrl, (map) -> {
                if (requestId != playRequestId) return;
                Uri uri = playPreloadUrlsFinish(map);
                if (uri == null) return;
                // A new player is created for each item, and its error and completion listeners
                // are attached right after it starts.
                mediaPlayer = MediaUtil.createAndStart(activity.getApplicationContext(), uri);
                imgbtnPlay.setSelected(true);
                mediaPlayer.setOnErrorListener((player, what, extra) -> {
                    return playErrorDispatch();
                });
                mediaPlayer.setOnCompletionListener(player -> playCompleteDispatch());
                imgbtnPlay.setEnabled(true);
                //===== 开启播放统计
                WalkmanModuleService.getInstance().startStatisticsOnSoundPlay();
            });
    }

    //---------------------------
    //转换完成Map
    @Nullable
    private Uri playPreloadUrlsFinish(Map<String, Uri> map) {
        if (activity == null || activity.isFinishing()) return null;
        if (playEntities == null || playEntities.isEmpty()) return null;
        //播放结构结果通知
        if (playerListener != null) {
            playerListener.onPlayingUrl(playEntities.get(playingGroupIndex));
        }
        CylafenCoreDigitalBook book = activity.iDigitalBooks();
        Uri secretResourceUri = null;
        // A WorkBookKey that has been set takes priority over the digital book's own secret key;
        // with neither, secretResourceUri stays null and the failure branch below runs.
        if (WorkBookKey != null) {
            secretResourceUri = activity.iResource().getSecretResourceUri(map.get(playUrl).toString(), WorkBookKey);
        } else if (book != null) {
            String k = book.getDigitalBookSecretKey();
            secretResourceUri = activity.iResource().getSecretResourceUri(map.get(playUrl).toString(), k);
        }
        // The result counts as valid only if it is non-null and its path differs from the raw
        // playUrl.
        boolean result1 = secretResourceUri != null && !secretResourceUri.getPath().equals(playUrl);
        if (!result1) {
            activity.showToast("音频加载下载异常");
            imgbtnPlay.setSelected(false);
            imgbtnPlay.setEnabled(true);
            mediaPlayer = null;
            return null;
        }
        return secretResourceUri;
    }

    //播放错误分发
    private boolean playErrorDispatch() {
        if (activity == null || activity.isFinishing()) return false;
        // The completion listener is removed after stopping, so this player no longer calls
        // playCompleteDispatch; the indices are left unchanged.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.setOnCompletionListener(null);
        }
        if (playerListener != null) {
            playerListener.onError();
        }
        imgbtnPlay.setEnabled(true);
        imgbtnPlay.setSelected(false);
        mediaPlayer = null;
        activity.showToast("播放错误");
        return false;
    }

    //播放完成分发
    private void playCompleteDispatch() {
        if (playingGroupIndex < 0 || playingItemIndex < 0) return;
        Log.e("WalkmanPlayer","playCompleteDispatch==="+playItemUrls.size()+"====="+playingItemIndex+"==="+playingGroupIndex);
        // Three cases: another item remains in the group, this is the group's last item, or the
        // index is already past the end. With groups of 3 and 2 URLs, group 0 item 1 advances to
        // item 2. Group 0 item 2 reports finishItem and moves to group 1 item 0. Group 1 item 1
        // stops if isOnceOrCycle is true, else wraps to group 0 item 0.
        if ((playingItemIndex + 1) < playItemUrls.size()) {//判断当前组播放完？
            playingItemIndex++;
            //记录自学统计每次播放几个按钮统计
            if (!(""+playEntities.get(playingGroupIndex).MarketBookCatalogID).equals(WalkmanModuleService.getInstance().getSelfLearnCurrentCatalogue())){
                OwnStatistics.markOnceModuleStatistics(activity);
            }
            playWithUrl();
        } else if ((playingItemIndex + 1) == playItemUrls.size()) {
            if (playerListener != null) {
                playerListener.finishItem(playEntities.get(playingGroupIndex));
            }

             //判断当前组播放完,播放下一组inheader
            //记录自学记录，for note状态上报
            WalkmanSelfStudyUtils.getInstance().setPlayMsg(""+playEntities.get(playingGroupIndex).MarketBookCatalogID);
            // At the end of a group, the study record is set to that group's catalogue id and
            // uploaded, and module statistics are marked before the next group starts.
            WalkmanSelfStudyUtils.getInstance().goUpStudyNote();
            OwnStatistics.markOnceModuleStatistics(activity);
            if ((playingGroupIndex + 1) < playEntities.size()) {
                playingGroupIndex++;
                playingItemIndex = 0;
                playWithUrl();
            } else if (isOnceOrCycle) {
                //最后一组结束，停止播放
                stopPlayWithUrl(true);
            } else {
                //循环播放
                playingGroupIndex = 0;
                playingItemIndex = 0;
                playWithUrl();
            }
        } else {
            // Reached when playingItemIndex is already past the group's size; it is handled like
            // the end of the list.
            if (isOnceOrCycle) {
                //停止播放
                stopPlayWithUrl(true);
            } else {
                //循环播放
                playingGroupIndex = 0;
                playingItemIndex = 0;
                playWithUrl();
            }
        }
    }


    /**
     * 获取预加载点list
     */
    //---------------------------
    @NonNull
    private ArrayList<String> playFindPreloadUrls() {
        //获取播放按钮url
        playItemUrls = playEntities.get(playingGroupIndex).playUrls;
        // Reset first, so a group with no URLs, or an empty string at the current index, leaves
        // playUrl null.
        playUrl = null;
        int paySize = playItemUrls.size();
        if (paySize > 0) {
            String s = playItemUrls.get(playingItemIndex);
            if (!TextUtils.isEmpty(s)) {
                playUrl = s.trim();
            }
        }
        // 获取预加载list
        ArrayList<String> list = new ArrayList<>(5);
        // The prefetch list holds at most five trimmed, non-empty URLs after the current one,
        // first from the rest of this group and then from later groups in order. A current group
        // [a, b, c] at item 0 and a next group [d, e, f, g] give [b, c, d, e, f].
        if ((playingItemIndex + 1) < paySize) {
            for (int i = playingItemIndex + 1; i < paySize; i++) {
                String s = playItemUrls.get(i);
                if (!TextUtils.isEmpty(s)) list.add(s.trim());
                if (list.size() == 5) break;
            }
        }
        // 不满足5个且 下一组存在，且总数未达5
        if (list.size() < 5 && ((playingGroupIndex + 1) < playEntities.size())) {
            int playingGroup = playingGroupIndex + 1;
            for (int i = playingGroup; i < playEntities.size(); i++) {
                WalkmanMainPlayEntity entity = playEntities.get(i);
                ArrayList<String> urls = entity.playUrls;
                if (!urls.isEmpty()) {
                    for (String url : urls) {
                        if (!TextUtils.isEmpty(url)) list.add(url.trim());
                        if (list.size() == 5) return list;
                    }
                }
            }
        }
        return list;
    }

    /**
     * 检查list是否有效
     */
    //---------------------------
    private boolean playCheckPreloadUrls() {
        if (playEntities == null || playEntities.isEmpty()) {
            activity.showToast("请选择播放单元");
            return false;
        }
        // Returns false without a message when the group index is past the end of the list.
        if ((playingGroupIndex + 1 > playEntities.size())) {
            return false;
        }
        //=========
        if (!FileOperate.isNetworkAvailable(activity)) {
            activity.showToast("暂无网络，请检查");
            imgbtnPlay.setSelected(false);
            if (playerListener != null) {
                playerListener.onPlayStop(false);
            }
            return false;
        }
        //检查当前是否有可听权限
        WalkmanMainPlayEntity entity = playEntities.get(playingGroupIndex);
        int group = entity.group;
        int child = entity.child;
        // playerListener is called here without a null check, so it must be set before playing an
        // entity whose group is non-negative; a negative group skips the permission check.
        if (group >= 0)
            return playerListener.checkPermission(group, child);
        return true;
    }

    //停止播放
    synchronized void stopPlayWithUrl(boolean result) {
        imgbtnPlay.setSelected(false);
        // Bumping the id makes any prefetch callback still in flight return without starting a
        // player.
        playRequestId++;
        imgbtnPlay.setEnabled(true);
        // The indices are reset to 0 only when a player exists; the completion listener is
        // detached first, so this player can no longer call playCompleteDispatch.
        if (mediaPlayer != null) {
            try {
                playingGroupIndex = 0;
                playingItemIndex = 0;
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.stop();
                playingGroupIndex = 0;
                playingItemIndex = 0;
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // result is true when the list ends in once mode, and false when the timer ends playback.
        if (playerListener != null) playerListener.onPlayStop(result);
    }

    /**
     * 播发相关回调
     */
    public interface onPlayerListener {
        /**
         * 校检准备要播发的资源的权限问题
         */
        boolean checkPermission(int group, int child);

        /**
         * 某组播发完毕
         */
        void finishItem(WalkmanMainPlayEntity entity);

        /**
         * 通知当前正在播放的资源
         */
        void onPlayingUrl(WalkmanMainPlayEntity entity);

        /**
         * 播放错误
         */
        void onError();

        /**
         * 播放结束停止
         */
        void onPlayStop(boolean result);
    }

    @Override
    public void onTimingEnd() {
        // A timer end stops playback the same way as reaching the end of the list, but it reports
        // false to onPlayStop.
        stopPlayWithUrl(false);
    }
}
