/*
 * Shows one catalogue page's synchronous modules in an expandable list, lets them be selected, and
 * plays a listen module's audio pages in sequence. Module data comes from the parent main
 * fragment's cache, keyed by this page's index, or else from a network request whose result is
 * stored in that cache; initList then binds it to the adapter. Selection changes, whether from the
 * select-all control or from the adapter, are written into the shared module objects and followed
 * by a bottom-menu update and a select-all refresh. Playback walks soundIndex over the pages,
 * prefetching a window of up to five URLs before each track, and moves on when a track completes,
 * fails or has no file.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeCatalogueInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeListenInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeSpeakInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeWalkManPageInfo;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.liulishuo.filedownloader.FileDownloader;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.storage.CylafenCoreSourceOnNext;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArrangeSelectContentSynchronousFragment extends TaskBaseFragment implements View.OnClickListener, ArrangeSelectContentModuleView {

    @Onclick
    private ImageButton ib_select_all;
    @Onclick
    private TextView tv_select_all;
    private ExpandableListView elv_content;
    private ArrangeSelectContentSynchronousAdapter adapter;

    /**
     * Parent fragment, set in onViewCreated; it holds the book, the current catalogue and the
     * cached module lists, and it must be present before clicks or playback reach the code that
     * uses it.
     */
    private ArrangeSelectContentMainFragment fragment;
    private List<ArrangeModuleInfo> moduleInfos;

    /**
     * Page position passed through newInstance; it is the key under which the parent caches this
     * page's modules.
     */
    private int index;

    private MediaPlayer mediaPlayer;
    /**
     * Position in soundUrls of the track now loading or playing; it is reset to 0 by a new trumpet
     * click and after the last track.
     */
    private int soundIndex;
    /**
     * One entry per audio page of the current listen info, in order, with null URLs kept;
     * getPreLoadUrls drops the empty ones.
     */
    private List<String> soundUrls;
    /**
     * Up to five trimmed URLs starting at soundIndex, rebuilt before each track.
     */
    private List<String> preLoadUrls;

    /**
     * The index is stored under "FragmentIndex" so it survives fragment recreation and is read
     * back in onViewCreated.
     */
    public static ArrangeSelectContentSynchronousFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("FragmentIndex", index);
        ArrangeSelectContentSynchronousFragment fragment = new ArrangeSelectContentSynchronousFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_select_content_synchronous_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        // The parent must be an ArrangeSelectContentMainFragment or the cast fails; with no
        // arguments, index stays 0.
        this.fragment = (ArrangeSelectContentMainFragment) getParentFragment();
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("FragmentIndex");
        }

        getModuleDetailInfo();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The parent's cached list is reused when present, so a refresh only goes to the network
        // if no earlier load stored data.
        getModuleDetailInfo();
    }

    private void getModuleDetailInfo() {
        if (this.fragment != null && this.fragment.getModuleInfos(index) != null) {
            moduleInfos = fragment.getModuleInfos(index);
            initList();
        } else {
            new ArrangeActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier recevier, String actionName, String returnJson) {
                    // The result is put into the parent cache under this page's index, so later
                    // loads skip the request.
                    moduleInfos = recevier.fromType(returnJson);
                    fragment.addModuleInfos(moduleInfos, index);
                    initList();
                }

                @Override
                public void onFailed(AbstractNetRecevier recevier, String actionName, String returnJson) {
                    // On failure the error view is shown and the returned text is toasted.
                    showError();
                    ToastUtil.ToastString(getContext(), returnJson);
                }
            }).doGetBookCatalogModuleDetail(fragment.getBookInfo().getDigitalBookAppId(), fragment.getBookInfo().getDigitalBookID(), "1", fragment.getCurrentCatalogue().getMarketBookCatalogID(), true);
        }

    }

    private void initList() {
        showContentView();
        refreshOneKeySelectState();

        // The adapter is created once and later refreshed through setData, so the list keeps the
        // same adapter instance.
        if (adapter == null) {
            adapter = new ArrangeSelectContentSynchronousAdapter(this, elv_content, moduleInfos);
            elv_content.setAdapter(adapter);
        } else {
            adapter.setData(moduleInfos);
        }

        // Every group is collapsed after each load, so a reload leaves no group expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elv_content.collapseGroup(i);
        }
    }

    public ArrangeCatalogueInfo getCurrentCatalogue() {
        if (this.fragment != null) {
            return this.fragment.getCurrentCatalogue();
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        // The image button's own selected flag is the source of truth: clicking the button or its
        // label flips it and writes the new value into every module, including modules without
        // synchronous content.
        if (v == ib_select_all || v == tv_select_all) {
            boolean selected = !ib_select_all.isSelected();
            ib_select_all.setSelected(selected);
            if (moduleInfos != null) {
                for (ArrangeModuleInfo moduleInfo : moduleInfos) {
                    moduleInfo.setSelect(selected);
                }
            }

            notifyDataSetChangedList();
            // The bottom menu is identified by the parent class's simple name.
            this.fragment.showBottomMenu(this.fragment.getClass().getSimpleName());
        }
    }

    @Override
    public void onContentSelected() {
        this.fragment.showBottomMenu(this.fragment.getClass().getSimpleName());
        refreshOneKeySelectState();
    }

    /**
     * Select-all is checked only when the number of selected modules equals the number with
     * synchronous content and is above zero. Example: 3 modules with content and 3 selected gives
     * checked; 0 and 0 stays unchecked. Selected modules are counted whether or not they have
     * content.
     */
    public void refreshOneKeySelectState() {
        int selectCount = 0;
        int totalCount = 0;

        if (moduleInfos != null) {
            for (ArrangeModuleInfo moduleInfo : moduleInfos) {
                if (moduleInfo.isSelect()) {
                    selectCount++;
                }
                if (moduleInfo.isSynHasContent()) {
                    totalCount++;
                }
            }
        }

        if (totalCount == selectCount && selectCount > 0) {
            ib_select_all.setSelected(true);
        } else {
            ib_select_all.setSelected(false);
        }
    }

    public void notifyDataSetChangedList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Collapses every group and moves the selection to the first group; it does nothing before the
     * adapter exists.
     */
    public void notifyDataSetList() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                elv_content.collapseGroup(i);
            }
            elv_content.setSelectedGroup(0);
        }
    }

    /**
     * Routes by the group's model ID: only "58" and "20" open a screen, and other IDs are ignored.
     * childPosition is used only in the "20" branch, to pick the clicked speak sub-module.
     */
    public void onContentClicked(int groupPosition, int childPosition) {
        if (moduleInfos != null && moduleInfos.get(groupPosition) != null) {
            final ArrangeModuleInfo moduleInfo = moduleInfos.get(groupPosition);
            switch (moduleInfo.getModelID()) {
                case "58":
                    aRouter(new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            String catelogID = fragment.getCurrentCatalogue().getMarketBookCatalogID();
                            String moduleID = moduleInfo.getModuleID();
                            String digitalBookID = fragment.getBookInfo().getDigitalBookID();
                            // The preview gets the current catalogue as the first-level ID, with
                            // empty second-level and unit values.
                            return ARouter.getInstance().build("/Preview/PreviewMain")
                                    .withString("ModuleID", moduleID)
                                    .withString("ModuleName", moduleInfo.getModuleName())
                                    .withString("ModuleString", fragment.getCurrentCatalogue().getMarketBookCatalogName())
                                    .withString("UnitString", "")
                                    .withBoolean("isFromArrange", true)
                                    .withString("FirstCatalogID", catelogID)
                                    .withString("SecondCatalogID", "")
                                    .withString("BookID", digitalBookID);
                        }
                    });
                    break;
                case "20":
                    // achieveData carries all of the group's speak sub-modules wrapped in an
                    // ArrangeSpeakInfo, while subModules carries only the clicked child; both are
                    // sent as JSON.
                    ArrangeSpeakInfo speakInfo = new ArrangeSpeakInfo();
                    speakInfo.setSubModules(moduleInfo.getSpeakSubModuleInfos());
                    Gson gson = new Gson();
                    String achieveData = gson.toJson(speakInfo);
                    ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo subModuleInfo =
                            moduleInfo.getSpeakSubModuleInfos().get(childPosition);

                    String subModules = gson.toJson(subModuleInfo);

                    aRouter(new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            Postcard postcard = ARouter.getInstance().build("/repeat/RepeatMain")
                                    .withString("achieveData", achieveData)
                                    .withString("subModules", subModules)
                                    .withInt("operateMode", 1);
                            if (fragment.getBookInfo() != null) {
                                postcard.withString("bookID", fragment.getBookInfo().getBookID());
                            }
                            if (moduleInfo != null) {
                                postcard.withString("moduleID", moduleInfo.getModuleID())
                                        .withString("ModuleName", moduleInfo.getModuleName());
                            }
                            ArrangeCatalogueInfo currentCatalogue = fragment.getCurrentCatalogue();
                            if (currentCatalogue != null) {
                                // A non-empty parent ID other than "0" marks the current catalogue
                                // as second-level, so the parent becomes the first title and the
                                // current one the second. Example: parent "12" and current "34"
                                // give firstTitleID 12 and secondTitleID 34. Otherwise the current
                                // catalogue is the first title and the second stays empty.
                                if (!TextUtils.isEmpty(currentCatalogue.getParentCatalogID()) && !"0".equals(currentCatalogue.getParentCatalogID())) {
                                    postcard.withString("firstTitleID", currentCatalogue.getParentCatalogID())
                                            .withString("secondTitleID", currentCatalogue.getMarketBookCatalogID())
                                            .withString("fisrtTitle", currentCatalogue.getParentCatalogName())
                                            .withString("secondTitle", currentCatalogue.getMarketBookCatalogName());
                                } else {
                                    postcard.withString("firstTitleID", currentCatalogue.getMarketBookCatalogID())
                                            .withString("secondTitleID", "")
                                            .withString("fisrtTitle", currentCatalogue.getMarketBookCatalogName())
                                            .withString("secondTitle", "");
                                }
                            }
                            return postcard;
                        }
                    }, new SimpleNavigationCallback() {
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            ToastUtil.ToastString(rootActivity, "没有该模块信息");
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts a listen module from its first page by rebuilding soundUrls from the page list and
     * handing off to playSound; without pages, a toast is shown instead.
     */
    public void clickTrumpet(ArrangeListenInfo listenInfo) {
        if (listenInfo != null && listenInfo.getAudioInfos() != null) {
            soundIndex = 0;
            if (this.soundUrls == null) {
                this.soundUrls = new ArrayList<>();
            } else {
                this.soundUrls.clear();
            }

            for (ArrangeWalkManPageInfo pageInfo : listenInfo.getAudioInfos()) {
                this.soundUrls.add(pageInfo.soundUrl);
            }

            playSound(listenInfo);
        } else {
            ToastUtil.ToastString(getContext(), "没有可播放的音频");
        }
    }

    /**
     * Pauses all FileDownloader tasks, and clears the completion listener before stopping so that
     * the stop does not advance to the next track; the list is then redrawn.
     */
    public void stopSound() {
        if (mediaPlayer != null) {
            FileDownloader.getImpl().pauseAll();
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            notifyDataSetChangedList();
        }
    }

    /**
     * Plays the track at soundIndex once its file is prefetched, and returns at once if the index
     * is past the last page. Each finished, failed or unavailable track advances the index and
     * calls back in here, so the pages play in order; after the last one the index drops back to 0
     * and playback ends.
     */
    public void playSound(final ArrangeListenInfo listenInfo) {
        if (soundIndex >= listenInfo.getAudioInfos().size()) {
            return;
        }

        getPreLoadUrls();

        // If the five-URL window holds no non-empty URL, nothing is fetched or played and
        // soundIndex is left as it is.
        if (preLoadUrls != null && preLoadUrls.size() > 0) {
            iResource().getPrefetchingUri(preLoadUrls, preLoadUrls.get(0), new CylafenCoreSourceOnNext() {
                @Override
                public void onNext(Map<String, Uri> map) {
                    ArrangeWalkManPageInfo pageInfo = listenInfo.getAudioInfos().get(soundIndex);
                    // The prefetched file is looked up by the page's trimmed URL and opened with
                    // the book's secret key.
                    String soundUrl = pageInfo.soundUrl == null ? "" : pageInfo.soundUrl.trim();
                    Uri prefetched = map.get(soundUrl);
                    // A page whose URL is missing from the prefetched map is skipped in the same
                    // way as a failed track.
                    if (prefetched == null) {
                        if (soundIndex < listenInfo.getAudioInfos().size() - 1) {
                            soundIndex++;
                            playSound(listenInfo);
                        } else {
                            soundIndex = 0;
                        }
                        return;
                    }
                    Uri uri = iResource().getSecretResourceUri(prefetched.toString(), fragment.getBookInfo().getDigitalBookSecretKey());
                    // The old player loses its completion listener before release, so it cannot
                    // trigger another advance.
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(null);
                        mediaPlayer.release();
                    }
                    mediaPlayer = MediaUtil.create(rootActivity, true, uri);
                    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            if (soundIndex < listenInfo.getAudioInfos().size() - 1) {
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
                            if (soundIndex < listenInfo.getAudioInfos().size() - 1) {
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

    /**
     * Collects the non-empty, trimmed URLs at positions soundIndex to soundIndex+4; soundUrls must
     * already be built by clickTrumpet. Example: with 10 URLs and soundIndex 3, positions 3 to 7
     * are taken; with soundIndex 8, only 8 and 9. The first entry is passed to getPrefetchingUri
     * along with the whole list.
     */
    private void getPreLoadUrls() {
        if (preLoadUrls == null) {
            preLoadUrls = new ArrayList<>();
        } else {
            preLoadUrls.clear();
        }

        for (int i = 0; i < soundUrls.size(); i++) {
            if (i >= soundIndex && i < soundIndex + 5) {
                String url = soundUrls.get(i);
                if (!TextUtils.isEmpty(url)) {
                    preLoadUrls.add(url.trim());
                }
            }
        }
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }
}
