/*
 * Runs the repeat main screen and picks a load path from moduleParams.displayGenre. Genre 2
 * fetches detail for the single sub-module in activity.subModules and jumps straight to the item
 * screen. Genre 1 either returns an average score when every homework item is done or downloads
 * the homework sub-modules. Genre 0 downloads listen-speak achievements. Genres 1 and 0 then build
 * the pager adapter with this presenter as click listener; a tap on the centred page loads that
 * item's detail and opens the item or report screen. setEntity must run before initPageData.
 * moduleConfigEntity, isLoading and the delayed loading dialog are shared between the load
 * callbacks and onClick.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemDetailDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleConfigEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleItemDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatParamEntity;
import com.zalrino.synstudy.english.function.repeat.logic.RepeatModuleService;
import com.zalrino.synstudy.english.function.repeat.net.RepeatActionDo;
import com.zalrino.synstudy.english.function.repeat.net.RepeatConstant;
import com.zalrino.synstudy.english.function.repeat.util.RepeatItemUtil;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.Permission;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepeatMainPresenter implements View.OnClickListener {
    RepeatMainActivity activity;
    RepeatParamEntity moduleParams;

    private RepeatMainViewPagerAdapter adapter;
    private RepeatMainViewPager viewPager;
    private DefaultDialogLoading loading;

    RepeatItemDetailDataEntity itemDetailDataEntity;
    /**
     * Set when a centred-page tap starts loading and cleared by either network callback or when
     * the report screen opens; onClick drops taps while it is true, and the delayed dialog
     * runnable only shows the dialog if it is still true.
     */
    private volatile boolean isLoading = false;

    RepeatMainPresenter(RepeatMainActivity activity, RepeatMainViewPager viewPager) {
        super();
        this.activity = activity;
        this.viewPager = viewPager;
        // Clears the service's homework cache for this activity before any load path can copy
        // cached values into sub-module entities.
        RepeatModuleService.getInstance().clearHomeworkCache(activity);
    }

    public void setEntity(RepeatParamEntity intentData) {
        this.moduleParams = intentData;
    }

    /**
     * 验证用户是否已登录。
     *
     * @return 未登录返回false，
     */
    public boolean verifyUserLogged() {
        //页面已经finish，则不继续操作
        if (activity == null || activity.isFinishing()) {
            // A missing or finishing page also reports true, so false means exactly that a live
            // page had no user ID and has just been closed.
            return true;
        }
        CylafenCoreUser user = activity.iUser();
        //未登录用户关闭当前页面
        if (user == null || TextUtils.isEmpty(user.getUserID())) {
            activity.finish();
            return false;
        } else {
            return true;
        }
    }

    void initPageData() {
        // Genre 2 reads the config from activity.achieveData and the target module ID from the
        // "SecondModuleID" key of the activity.subModules JSON. Only JSONException is caught here.
        if (moduleParams.displayGenre == 2) {
            String secondModuleId = "";
            try {
                moduleConfigEntity = new Gson().fromJson(activity.achieveData, RepeatModuleConfigEntity.class);
                JSONObject object = new JSONObject(activity.subModules);
                if (object.has("SecondModuleID")) {
                    secondModuleId = String.valueOf(object.get("SecondModuleID"));
                }
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
            // Without a second module ID nothing is loaded and the page stays as it is.
            if ("".equals(secondModuleId)) {
                return;
            }
            if (moduleConfigEntity != null && moduleConfigEntity.SubModules != null
                    && moduleConfigEntity.SubModules.size() > 0) {
                // A non-empty VirtualCatalogID on the first sub-module selects the holiday
                // request, which also needs that catalog ID.
                if (!TextUtils.isEmpty(moduleConfigEntity.SubModules.get(0).VirtualCatalogID)) {
                    holidayArrangePreview(secondModuleId);
                } else {
                    normalArrangePreview(secondModuleId);
                }
            }
        } else if (moduleParams.displayGenre == 1) {
            // This branch uses whatever moduleConfigEntity an earlier load left behind. When that
            // list is complete, the server request below is skipped.
            if (moduleConfigEntity != null) {
                List<RepeatModuleItemDataEntity> list = moduleConfigEntity.SubModules;
                if (list != null && list.size() > 0) {
                    // Cached homework progress is copied into the entities first, so the
                    // completeness check and the scores below see the cached values.
                    RepeatModuleService.getInstance().setHomeWorkCacheToModuleEntitys(activity, list);
                    int size = list.size();
                    //作业已全部完成则直接返回平均分（保留一位小数）
                    if (RepeatModuleService.getInstance().isHomeworkComplete(list)) {
                        float totalScore = 0.0F;
                        for (RepeatModuleItemDataEntity entity : list) {
                            totalScore += RepeatModuleService.getInstance().getAverageScore(entity.AverageScore);
                        }
                        // Averages the per-item scores over all items, e.g. 80, 90 and 85 give 255
                        // / 3 = 85.0.
                        String score = "" + totalScore / size;
                        // Cuts the text to one digit after the point without rounding: 8.25 and
                        // 9.0 average to 8.625, which becomes "8.6". Text with no point is passed
                        // through unchanged.
                        String result = score.contains(".") ? score.substring(0, score.indexOf(".") + 2) : score;
                        activity.aRouterResultOk(result);
                        activity.finish();
                        return;
                    }
                }
            }
            RepeatActionDo repeatActionDo = new RepeatActionDo();
            repeatActionDo.setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                    // A TypeToken is needed because Gson cannot recover the element type of a
                    // generic ArrayList from a plain class literal.
                    Type classType = new TypeToken<ArrayList<RepeatModuleItemDataEntity>>() {
                    }.getType();
                    ArrayList<RepeatModuleItemDataEntity> traces = new Gson().fromJson(s1, classType);
                    // A null or empty list counts as a load failure, so the adapter is never built
                    // with no pages.
                    if (traces == null || traces.isEmpty()) {
                        activity.showError();
                        return;
                    }
                    moduleConfigEntity = new RepeatModuleConfigEntity();
                    moduleConfigEntity.SubModules = traces;
                    initViewPagerAdapter();
                    activity.showContentView();
                    // Restores the page the user last opened, which onClick stores in
                    // moduleParams.currentItemPosition.
                    viewPager.setCurrentItem(moduleParams.currentItemPosition);
                }

                @Override
                public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                    activity.showError();
                }
            });

            String userId = activity.iUser().getUserID();
            String homeworkId = moduleParams.SetHomeworkID;
            String catalogId = moduleParams.CatalogID;
            String periodId = moduleParams.moduleID;

            repeatActionDo.doGetHomeWorkHearResource(activity, userId, homeworkId, periodId, catalogId);
        } else if (moduleParams.displayGenre == 0) {

            RepeatActionDo repeatActionDo = new RepeatActionDo();
            repeatActionDo.setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                    // The literal empty-array and empty-object replies are treated as no data; any
                    // other body is parsed as a config.
                    if ("[]".equals(s1) || "{}".equals(s1)) {
                        activity.showError();
                    } else {
                        moduleConfigEntity = new Gson().fromJson(s1, RepeatModuleConfigEntity.class);
                        initViewPagerAdapter();
                        activity.showContentView();
                        // Runs after the adapter exists, because it may index the adapter's views
                        // to auto-open the next item.
                        initDataWithNextItem();
                    }
                }

                @Override
                public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                    activity.showError();
                }
            });

            String userId = activity.iUser().getUserID();
            String bookId = moduleParams.bookID;
            String firstTitleId = moduleParams.firstTitleID;
            String secondTitleId = moduleParams.secondTitleID;
            String periodId = moduleParams.moduleID;

            repeatActionDo.doGetListenSpeakAchievement(activity, userId, bookId, firstTitleId, secondTitleId, periodId);
        }
    }

    /**
     * The sub-module list that drives the pager: the adapter is built from it and onClick indexes
     * it by page position.
     */
    RepeatModuleConfigEntity moduleConfigEntity;

    /**
     * Fetches detail for one item type, then counts the repetitions still owed across all
     * sub-modules. It hands both to the item screen and closes this page. isFinal is true only for
     * the type string "1003".
     */
    private void normalArrangePreview(final String finalItemType) {
        RepeatActionDo repeatActionDo = new RepeatActionDo();
        repeatActionDo.setListener(new NetSuccessFailedListener() {

            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                itemDetailDataEntity = new Gson().fromJson(s1, RepeatItemDetailDataEntity.class);
                boolean isFinal = "1003".equals(finalItemType);
                int count = 0;
                List<RepeatModuleItemDataEntity> list = moduleConfigEntity.SubModules;
                for (RepeatModuleItemDataEntity entity : list) {
                    // A sub-module finished more times than required contributes 0 rather than a
                    // negative amount.
                    int requireFinished = entity.RequiredTimes - entity.FinishedTimes;
                    if (requireFinished < 0) {
                        requireFinished = 0;
                    }
                    count += requireFinished;
                    // The loop stops as soon as the total passes 1, so count is exact only for 0
                    // or 1. For example, Required 3 and Finished 1 on the first item gives 2 and
                    // stops, whatever later items hold.
                    if (count > 1) {
                        break;
                    }
                }


                isLoading = false;
                if (loading != null) {
                    loading.dismissDialog();
                }
                // The whole sub-module list is passed as JSON so the item screen can continue
                // through the other sub-modules.
                activity.startItemActivity(itemDetailDataEntity, finalItemType, count, new Gson().toJson(moduleConfigEntity.SubModules), isFinal);
                activity.finish();
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                activity.showToast(s1);
                isLoading = false;
                if (loading != null) {
                    loading.dismissDialog();
                }
            }
        });

        String bookId = moduleParams.bookID;
        String firstTitleId = moduleParams.displayGenre == 1 ? moduleParams.CatalogID : moduleParams.firstTitleID;
        String secondTitleId = moduleParams.secondTitleID;
        String periodId = moduleParams.moduleID;
        repeatActionDo.doGetListenSpeakList(activity, bookId, firstTitleId, secondTitleId, periodId, finalItemType);
    }

    /**
     * Holiday variant of normalArrangePreview. The sub-module JSON supplies VirtualCatalogID for
     * the request and the Finished/Required counts, which are copied onto the returned detail.
     */
    private void holidayArrangePreview(final String itemType) {
        final RepeatModuleItemDataEntity bean = new Gson().fromJson(activity.subModules, RepeatModuleItemDataEntity.class);
        final RepeatActionDo repeatActionDo = new RepeatActionDo();
        repeatActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                itemDetailDataEntity = new Gson().fromJson(s1, RepeatItemDetailDataEntity.class);
                boolean isFinal = "1003".equals(itemType);
                itemDetailDataEntity.FinishedTimes = bean.FinishedTimes;
                itemDetailDataEntity.RequiredTimes = bean.RequiredTimes;
                int count = 0;
                List<RepeatModuleItemDataEntity> list = moduleConfigEntity.SubModules;
                for (RepeatModuleItemDataEntity entity : list) {
                    int requireFinished0 = 0;
                    // Only unfinished sub-modules add to count, so the later clamp below can never
                    // trigger.
                    if (entity.FinishedTimes < entity.RequiredTimes) {
                        requireFinished0 = entity.RequiredTimes - entity.FinishedTimes;
                    }
                    if (requireFinished0 < 0) {
                        requireFinished0 = 0;
                    }
                    count += requireFinished0;
                    if (count > 1) {
                        break;
                    }
                }

                isLoading = false;
                if (loading != null) {
                    loading.dismissDialog();
                }
                activity.startItemActivity(itemDetailDataEntity, itemType, count, new Gson().toJson(moduleConfigEntity.SubModules), isFinal);
                activity.finish();
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                activity.showToast(s1);
                isLoading = false;
                if (loading != null) {
                    loading.dismissDialog();
                }
            }
        });

        String bookId = moduleParams.bookID;
        String firstTitleId = moduleParams.displayGenre == 1 ? moduleParams.CatalogID : moduleParams.firstTitleID;
        String secondTitleId = moduleParams.secondTitleID;
        String periodId = moduleParams.moduleID;
        String virtualCatalogId = bean.VirtualCatalogID;
        repeatActionDo.getHolidayListenSpeakList(activity, bookId, firstTitleId, secondTitleId, periodId, itemType, virtualCatalogId);
    }

    /**
     * When the static RepeatConstant.isOpenNextItem flag is set, this moves one page past the
     * saved position and fires that page's click handler, which starts loading it. The flag is
     * reset only when such a next page exists. Otherwise the saved position is restored if it is
     * not negative.
     */
    private void initDataWithNextItem() {
        int currentItemPosition = moduleParams.currentItemPosition;
        int itemCount = moduleConfigEntity.SubModules.size();
        /*判断是否需要马上进入下一个单元*/
        if (RepeatConstant.isOpenNextItem) {
            currentItemPosition++;
            if (currentItemPosition < itemCount) {
                viewPager.setCurrentItem(currentItemPosition);
                View showView = adapter.getViews().get(currentItemPosition);
                showView.performClick();
                RepeatConstant.isOpenNextItem = false;
            }
        } else {
            if (currentItemPosition >= 0) {
                viewPager.setCurrentItem(currentItemPosition);
            }
        }
    }

    /**
     * Builds the adapter from moduleConfigEntity with this presenter passed in, then attaches a
     * page listener. The pager stores that listener and calls it from its own internal listener.
     */
    private void initViewPagerAdapter() {
        final Context context = activity.getApplicationContext();

        adapter = new RepeatMainViewPagerAdapter(
                RepeatMainPresenter.this,
                moduleConfigEntity,
                context
        );
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                synchronized (this) {
                    // Each page change plays the rotate sound and runs the click animation on the
                    // newly selected page view.
                    MediaPlayerUtil.play(context, "function/repeat/soundEffect/fuction_speak_word_ratate.mp3");
                }
                View nowSelectView = adapter.getViews().get(position);
                RepeatItemUtil.clickObjectAnim(nowSelectView);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Animates the page shown right after the adapter is set, since onPageSelected does not
        // fire for it.
        int showPostion = viewPager.getCurrentItem();
        RepeatItemUtil.clickObjectAnim(adapter.getViews().get(showPostion));
    }

    @Override
    public void onClick(View v) {
        // The view tag must hold the page index as an Integer; the cast fails otherwise.
        final int position = (int) v.getTag();
        int showPostion = viewPager.getCurrentItem();
        // Without microphone permission the tap only requests it and does nothing else, so the
        // user must tap again after granting.
        if (!Permission.hasPermission(activity, Permission.Category.Microphone)) {
            Permission.requestPermisson(activity, Permission.Category.Microphone);
            return;
        }
        if (isLoading) {
            return;
        }
        // Only a tap on the centred page loads; taps on side pages are handled by the pager, which
        // scrolls to them.
        if (showPostion == position) {
            isLoading = true;
            RepeatItemUtil.clickObjectAnim(adapter.getViews().get(showPostion));
            MediaPlayerUtil.play(activity.getApplicationContext(), "function/repeat/soundEffect/fuction_speak_word_ratate.mp3");
            final List<RepeatModuleItemDataEntity> list = moduleConfigEntity.SubModules;
            final RepeatModuleItemDataEntity bean = list.get(position);
            final String itemType = bean.SecondModuleID;
            // The tapped position and the next item's module ID are saved in moduleParams before
            // any request, so they are set even if loading fails.
            moduleParams.currentItemPosition = position;
            int count = list.size();
            if (position + 1 < count) {
                final RepeatModuleItemDataEntity bean2 = list.get(position + 1);
                moduleParams.nextItemSecondModuleID = bean2.SecondModuleID;
            }
            // In homework mode an item that already has a positive average score opens the report
            // screen instead of being loaded again.
            if (moduleParams.displayGenre == 1) {
                if (!TextUtils.isEmpty(bean.AverageScore) && RepeatModuleService.getInstance().getAverageScore(bean.AverageScore) > 0) {
                    isLoading = false;
                    activity.startReportActivity(itemType);
                    return;
                } else {
                    RepeatModuleItemDataEntity bean1 = list.get(position);
                    if (RepeatModuleService.getInstance().getAverageScore(bean1.AverageScore) > 0) {
                        isLoading = false;
                        activity.startReportActivity(itemType);
                        return;
                    }
                }
            }

            // Static flag telling later screens whether the tapped item is the last page, e.g.
            // position 4 of 5 items sets it true.
            RepeatConstant.isLastPositionItem = position + 1 == count;

            String bookId = moduleParams.bookID;
            String firstTitleId = moduleParams.displayGenre == 1 ? moduleParams.CatalogID : moduleParams.firstTitleID;
            String secondTitleId = moduleParams.secondTitleID;
            String periodId = moduleParams.moduleID;
            // The dialog is shown only if loading still runs after one second and the page is
            // alive, so fast replies never flash it. Because destoryInvoke nulls activity, a
            // pending run after destroy returns early.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isLoading || activity == null || activity.isFinishing())
                        return;
                    if (loading == null) {
                        loading = new DefaultDialogLoading();
                        loading.showDialog(activity, "加载中");
                    }
                }
            }, 1000L);
            RepeatActionDo repeatActionDo = new RepeatActionDo();
            repeatActionDo.setListener(new NetSuccessFailedListener() {

                @Override
                public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                    itemDetailDataEntity = new Gson().fromJson(s1, RepeatItemDetailDataEntity.class);
                    boolean isFinal = "1003".equals(itemType);
                    itemDetailDataEntity.FinishedTimes = bean.FinishedTimes;
                    itemDetailDataEntity.RequiredTimes = bean.RequiredTimes;
                    int count = 0;
                    // Same capped count of remaining repetitions as in the preview methods: it is
                    // exact only for 0 or 1.
                    for (RepeatModuleItemDataEntity entity : list) {
                        int requireFinished0 = 0;
                        if (entity.FinishedTimes < entity.RequiredTimes) {
                            requireFinished0 = entity.RequiredTimes - entity.FinishedTimes;
                        }
                        if (requireFinished0 < 0) {
                            requireFinished0 = 0;
                        }
                        count += requireFinished0;
                        if (count > 1) {
                            break;
                        }
                    }
                    isLoading = false;
                    if (loading != null) {
                        loading.dismissDialog();
                        // The dialog is dropped after dismissing so the next tap's delayed
                        // runnable creates a fresh one.
                        loading = null;
                    }
                    // Unlike the preview paths, this page is not finished here, so the user
                    // returns to the pager afterwards.
                    activity.startItemActivity(itemDetailDataEntity, itemType, count, new Gson().toJson(list), isFinal);
                }

                @Override
                public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                    activity.showToast(s1);
                    isLoading = false;
                    if (loading != null) {
                        loading.dismissDialog();
                        loading = null;
                    }
                }
            });

            // HomeworkType 1 uses the holiday request with the tapped item's VirtualCatalogID; any
            // other value uses the normal list request.
            if (moduleParams.HomeworkType == 1) {
                String virtualCatalogId = moduleConfigEntity.SubModules.get(position).VirtualCatalogID;
                repeatActionDo.getHolidayListenSpeakList(activity, bookId, firstTitleId, secondTitleId, periodId, itemType, virtualCatalogId);
            } else {
                repeatActionDo.doGetListenSpeakList(activity, bookId, firstTitleId, secondTitleId, periodId, itemType);
            }
        }
    }


    /**
     * 销毁，释放引用。
     */
    void destoryInvoke() {
        //防止activity内存泄漏
        Handler handler = activity.getHandler();
        // A null token makes removeCallbacksAndMessages drop every pending callback and message on
        // the activity's handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (moduleParams != null) {
            moduleParams = null;
        }
        // After this call, any callback that reaches activity would find it null; only the delayed
        // dialog runnable checks for that.
        activity = null;
    }
}
