/*
 * Shows the detail of one holiday homework item and plays its listening audio. On creation and on
 * each refresh, the item and detail are read from the host ArrangeHolidayContentActivity.
 * ArrangeActionDo then loads the rows, which ArrangeHolidayNoramlAdapter displays. The adapter's
 * rows call back into clickTrumpet, stopSound and the two goTo methods. clickTrumpet collects the
 * clip urls, and playSound prefetches up to five upcoming files and plays them in turn through a
 * single MediaPlayer. Playback moves soundIndex forward when a clip completes, fails, or has no
 * cached file. The goTo methods route to an exercise page or to the repeat screen, using ids taken
 * from detail.
 */
package com.zalrino.synstudy.engtask.task.arrange.holiday;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeSpaceItemDecoration;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeExerciseEntity;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayListenInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayTaskEntity;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeSpeakInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeWalkManPageInfo;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.liulishuo.filedownloader.FileDownloader;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.storage.CylafenCoreSourceOnNext;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArrangeHolidayContentNormalFragment extends TaskBaseFragment {

    /**
     * Set by casting rootActivity, so the host must be ArrangeHolidayContentActivity.
     */
    private ArrangeHolidayContentActivity activity;
    private RecyclerView rv_content;
    private ArrangeHolidayNoramlAdapter adapter;

    public static ArrangeHolidayContentNormalFragment newInstance() {
        return new ArrangeHolidayContentNormalFragment();
    }

    /**
     * item and detail are both needed for the detail request; if either is null, no request is
     * made and the list stays hidden.
     */
    private ArrangeHolidayTaskEntity.Item item;
    private ArrangeHolidayTaskEntity.Detail detail;

    /**
     * Raw rows from the server, or null after a failure. goToSpeakDetail casts every element to
     * ArrangeSpeakSubModuleInfo.
     */
    private List<Object> datas;

    /**
     * Only one player exists at a time: playSound releases and replaces it, and stopSound stops
     * and resets it.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_holiday_content_normal_detail_fragment;
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    @Override
    public void onViewCreated(View rootView) {
        activity = (ArrangeHolidayContentActivity) rootActivity;
        item = activity.getTaskItem();
        detail = activity.getTaskDetail();
        getHolidayHomeworkItemDetail();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resets playback to the first clip before the new data arrives.
        soundIndex = 0;
        item = activity.getTaskItem();
        detail = activity.getTaskDetail();
        getHolidayHomeworkItemDetail();
    }

    private void getHolidayHomeworkItemDetail() {
        // Hides the list until new rows arrive. The early return leaves it hidden and never calls
        // showContentView.
        rv_content.setVisibility(View.GONE);
        if (item == null || detail == null) {
            return;
        }
        new ArrangeActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier receiver, String requestId, String data) {
                datas = receiver.fromType(data);
                initView();
            }

            @Override
            public void onFailed(AbstractNetRecevier receiver, String requestId, String error_data) {
                // On failure the server's error text is shown as a toast and the list is hidden.
                ToastUtil.ToastString(activity,error_data);
                datas = null;
                initView();
            }
        }).doGetHolidayHomeworkItemDetail(item.getSingleHomeworkID(), detail.getModelID(),true);
    }

    private void initView() {
        showContentView();
        if (datas == null) {
            rv_content.setVisibility(View.GONE);
            return;
        }
        // The adapter and the spacing decoration are created once; later loads only replace the
        // data, so spacing does not stack.
        if (adapter == null) {
            adapter = new ArrangeHolidayNoramlAdapter(this, datas);
            rv_content.setAdapter(adapter);
            rv_content.addItemDecoration(new ArrangeSpaceItemDecoration(20));
            rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
        } else {
            adapter.setDatas(datas);
        }
        rv_content.setVisibility(View.VISIBLE);

    }

    /**
     * Index into both listenInfo.getListen() and soundUrls. The playback callbacks move it forward
     * and set it back to 0 after the last clip.
     */
    private int soundIndex = 0;

    /**
     * Urls in clip order, including null or empty ones, so positions match getListen() when
     * building the prefetch window.
     */
    private List<String> soundUrls;

    public void clickTrumpet(ArrangeHolidayListenInfo listenInfo) {
        if (listenInfo == null || listenInfo.getListen() == null) {
            ToastUtil.ToastString(getContext(), "没有可播放的音频");
            return;
        }
        soundIndex = 0;
        if (soundUrls == null) {
            soundUrls = new ArrayList<>();
        } else {
            soundUrls.clear();
        }
        for (ArrangeWalkManPageInfo page : listenInfo.getListen()) {
            // Null urls are added too, so each position stays aligned with its page.
            soundUrls.add(page.soundUrl);
        }
        playSound(listenInfo);
    }

    public void stopSound() {
        if (mediaPlayer != null) {
            // Pauses downloads and removes the completion listener before stopping, so stopping
            // does not start the next clip.
            FileDownloader.getImpl().pauseAll();
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (adapter != null) {
                // Clears the adapter's playing highlight.
                adapter.resetCurPlayPosition();
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void playSound(final ArrangeHolidayListenInfo listenInfo) {
        if (soundIndex >= listenInfo.getListen().size()) {
            return;
        }
        getPreLoadUrls();
        // If the window holds no non-empty url, nothing plays and soundIndex stays as it is.
        if (preLoadUrls != null && preLoadUrls.size() > 0) {
            // The callback receives a map from each prefetched url to a local Uri.
            iResource().getPrefetchingUri(preLoadUrls, preLoadUrls.get(0), new CylafenCoreSourceOnNext() {
                @Override
                public void onNext(final Map<String, Uri> source) {
                    // soundIndex is read when the callback runs, not when the prefetch was
                    // requested.
                    ArrangeWalkManPageInfo pageInfo = listenInfo.getListen().get(soundIndex);

                    // The lookup uses the trimmed url, matching the trimmed keys in preLoadUrls.
                    // With three clips, a miss at index 2 sets soundIndex back to 0 and playback
                    // stops; a miss at index 0 moves on to index 1.
                    Uri cachedUri = pageInfo.soundUrl == null ? null : source.get(pageInfo.soundUrl.trim());
                    if (cachedUri == null) {
                        if (soundIndex < listenInfo.getListen().size() - 1) {
                            soundIndex++;
                            playSound(listenInfo);
                        } else {
                            soundIndex = 0;
                        }
                        return;
                    }
                    // Builds the playable Uri from the cached file and the listen info's secret
                    // key.
                    Uri resourceUri = iResource().getSecretResourceUri(cachedUri.toString(), listenInfo.getSecretKey());

                    // The old player's completion listener is removed before release so it cannot
                    // move soundIndex after being replaced.
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(null);
                        mediaPlayer.release();
                    }
                    mediaPlayer = MediaUtil.create(rootActivity, true, resourceUri);
                    mediaPlayer.setOnPreparedListener(player -> {
                        player.start();
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // Errors advance the same way as completion; returning false is passed
                            // back to the player as the handler's result.
                            if (soundIndex < listenInfo.getListen().size() - 1) {
                                soundIndex++;
                                playSound(listenInfo);
                            } else {
                                soundIndex = 0;
                            }
                            return false;
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Chains the clips one after another. With three clips, playback runs
                            // 0, 1, 2, then resets soundIndex to 0 and stops.
                            if (soundIndex < listenInfo.getListen().size() - 1) {
                                soundIndex++;
                                playSound(listenInfo);
                            } else {
                                soundIndex = 0;
                            }
                        }
                    });
                }
            });
        }

    }

    private List<String> preLoadUrls;

    // Collects up to five non-empty urls starting at the current sound index for prefetching
    private void getPreLoadUrls() {
        if (preLoadUrls == null) {
            preLoadUrls = new ArrayList<>();
        } else {
            preLoadUrls.clear();
        }
        // For example, with soundIndex 2 and eight urls, indexes 2 to 6 are taken and empty ones
        // are skipped, so the list can hold fewer than five.
        for (int i = 0; i < soundUrls.size(); i++) {
            if (i >= soundIndex && i < soundIndex + 5) {
                String url = soundUrls.get(i);
                if (!TextUtils.isEmpty(url)) {
                    preLoadUrls.add(url.trim());
                }
            }
        }
    }

    /**
     * Routes to the exercise page for a catalogue entry. Numeric ids are passed as strings, and
     * the module name comes from detail.
     */
    public void goToExerciseDetail(ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity entity) {
        aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                return ARouter.getInstance().build("/exercise53/Exercise53DoingH5")
                        .withString("catalogueID", entity.getId())
                        .withString("moduleID", "" + entity.getModuleID())
                        .withString("modelID", "" + entity.getModelID())
                        .withString("ModuleName", detail.getItemName())
                        .withBoolean("isArrangeWork", true)
                        .withString("BookID", "" + entity.getMarketBookID());
            }
        }, new SimpleNavigationCallback() {
            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                // Runs when no route matches; it shows a failure toast.
                ToastUtil.ToastString(rootActivity, "跳转失败");
            }
        });
    }

    public void goToSpeakDetail(ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo info) {
        aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                // Rebuilds every sub-module from datas into an ArrangeSpeakInfo sent as
                // achieveData. The tapped entry is sent separately as subModules.
                List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo> subList = new ArrayList<>();
                if (datas != null) {
                    for (Object object : datas) {
                        ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo speakInfo = (ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo) object;
                        subList.add(speakInfo);
                    }
                }
                ArrangeSpeakInfo arrangeSpeakInfo = new ArrangeSpeakInfo();
                arrangeSpeakInfo.setSubModules(subList);
                Gson gson = new Gson();
                String achieveData = gson.toJson(arrangeSpeakInfo);
                String subModules = gson.toJson(info);
                // Book and module ids come from detail, not from the tapped info, and are
                // converted to strings.
                return ARouter.getInstance().build("/repeat/RepeatMain")
                        .withString("achieveData", achieveData)
                        .withString("subModules", subModules)
                        .withInt("operateMode", 1)
                        .withString("bookID", "" + detail.getMarketBookID())
                        .withString("moduleID", "" + detail.getModuleID())
                        .withString("ModuleName", detail.getItemName());
            }
        }, new SimpleNavigationCallback() {
            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                ToastUtil.ToastString(rootActivity, "跳转失败");
            }
        });
    }
}
