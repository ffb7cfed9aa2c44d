/*
 * Runs the app's home screen: it builds a vertical subject list from the classification request,
 * with a scrolling background layer and an animator that drives both. It also shows the homework
 * and activity-message badges, the background music, a one-time guide dialog and several prompt
 * dialogs. Subject data flows from getSubjectInfos into the shared mainDatas and bgDatas lists,
 * which the two adapters and the animator hold, so a notifyDataSetChanged after each append makes
 * the new rows appear. Badge counts come from separate requests in onResume and are written
 * through setHomeWorkState and setACTState. Tapping a subject calls selectSubjectDataEntity, which
 * routes either to textbook-version selection or to the teacher or student main list.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.platform.app.AppPlatformApplication;
import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.entity.AppMainActivEntity;
import com.king.sysclearning.platform.app.entity.AppMainBgEntity;
import com.king.sysclearning.platform.app.entity.AppMainDataEntity;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.king.sysclearning.platform.app.support.AppBaseBarNoActivity;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistUtils;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonActionService;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubResolutionUtil;
import com.zalrino.synstudy.english.function.repeat.util.TimerCompleteObserver;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.storage.CylafenCoreSourceOnNext;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.core.util.TimerUtils;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.widget.CylafenCoreUnSpecListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * ARouter opens this screen through this path string, so renaming it breaks every
 * build("/app/AppMainActivity") call.
 */
@Route(path = "/app/AppMainActivity")
public class AppMainActivity extends AppBaseBarNoActivity implements Consumer<AppMainDataEntity>,
        Action, View.OnClickListener {

    private SimpleDraweeView main_bg_top_cloud;
    private PercentRelativeLayout topPanel;
    private PercentFrameLayout bottomPanel;
    private PercentFrameLayout contentPanel;

    private final String TAG = "AppMainActivity";

    private AppMainRecyclerView recyclerView;
    private CylafenCoreUnSpecListView bgListView;
    private AppMainLayoutManager linearLayoutManager;
    AppMainAnimator animator;

    /**
     * The adapters and the animator are given these list instances in setupRecycleView and keep
     * them, so they must be appended to in place and never reassigned. Each subject adds one entry
     * to bgDatas and up to three to mainDatas.
     */
    private List<AppMainDataEntity> mainDatas = new ArrayList<>();
    private List<AppMainBgEntity> bgDatas = new ArrayList<>();
    private AppMainListAdapter listAdapter;
    private AppMainBgAdapter bgAdapter;

    private OwnPushInfoEntity classicalCourseInfo;
    /**
     * Unread badge counts. The network callbacks set them, and onClick sets them to zero when the
     * user opens the matching screen.
     */
    int actNum, homeWorkNum;
    private AppMainActivEntity appMainActivEntity;

    private MediaPlayer player;

    private IWXAPI wxApi = null;
    private boolean isUNknowRole = true;

    private long mExitTime;//上次按返回键的时间

    private TextView tv_after_achool_message;
    private SimpleDraweeView sdv_after_achool;

    @Onclick
    RelativeLayout rtl_after_achool,rtl_work,rtl_act;
    @Onclick
    private FrameLayout app_activity_main_head;
    private SimpleDraweeView app_activity_head_image, subject, sdv_work, sdv_act;

    TextView tv_work_message, tv_act_message;

    @Override
    public int getUserLayoutId() {
        return R.layout.app_activity_main;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        CylafenCoreStatusBarUtil.setTranslucentForImageView(this, iResource().getColor("app_main_top"), 0, topPanel);
        initBgMusic();
        MainlistUtils.showProtectEyeSetDialog();
        // Must run after the views exist, because it binds adapters and the animator to
        // recyclerView, bgListView and main_bg_top_cloud.
        setupRecycleView();

        //开机设置上传cid
        String cid = ((AppPlatformApplication) getApplication()).pushCid;
        if (cid != null) {
            new AppActionDo().doUPloadUserAppCid(cid);
        }
        // Paired with the unregister in onDestroy so the bus does not keep a reference to a
        // destroyed activity.
        EventBusUtils.register(this);

    }

    /**
     * Guards getActivityNum so that calls from onResume and onRefresh do not start a second
     * request while one is still pending. Both callbacks reset it to false.
     */
    boolean isActivityRequestRun = false;

    /**
     * The homework entry starts hidden and is shown only when a user exists and the current role
     * is Student. Every other role, and having no user, leaves it invisible.
     */
    private void setTaskDisplay() {
        rtl_work.setVisibility(View.INVISIBLE);
        if (iUser() != null) {
            if (PersonUserEntity.UserRole.Student == iUser().getCurrentUserRole()) {//学生
                rtl_work.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields. The head image always opens the person
        // center. The other three entries check login first: after-school uses an empty user ID,
        // while homework and activity use the module service's unknown-role flag.
        if (app_activity_main_head == v) {
            goToPersonCenter();
        } else if (rtl_after_achool == v) {
            if (TextUtils.isEmpty(iUser().getUserID())) {
                AppModuleService.getInstance().aRouter(() -> {
                    return ARouter.getInstance().build("/SyscLearning/AppLoginPhone");
                });
            } else {
                PersonActionService.gotoPersonExtraUserWx("5");
            }
        } else if (rtl_work == v) {
            if (AppModuleService.getInstance().isUNknowRole()) {
                aRouter(() -> {
                    return ARouter.getInstance().build("/SyscLearning/AppLoginPhone");
                });
                ToastUtil.ToastString(rootActivity, "请先登录");
            } else {
                aRouter(() -> ARouter.getInstance().build("/dohomework/DohomeworkMainActivity"));
                // Clears the badge locally as soon as the homework screen is opened, without
                // waiting for the next getMyhomeworkNum result.
                homeWorkNum = 0;
                setHomeWorkState();
            }
        } else if (rtl_act == v) {
            if (AppModuleService.getInstance().isUNknowRole()) {
                aRouter(() -> {
                    return ARouter.getInstance().build("/SyscLearning/AppLoginPhone");
                });
                ToastUtil.ToastString(rootActivity, "请先登录");
            } else {
                aRouter(() -> {
                    return ARouter.getInstance().build("/Activitymessage/ActivitymessageMainActivity").withString("type", "1");
                });
                actNum = 0;
                setACTState();
            }
        }
    }

    /**
     * 设置作业的状态
     */
    private void setHomeWorkState() {
        // A count of zero hides the badge. Any other value shows it, but the text is set to an
        // empty string, so the number itself is not displayed.
        if (homeWorkNum == 0) {
            tv_work_message.setVisibility(View.INVISIBLE);
        } else {
            tv_work_message.setVisibility(View.VISIBLE);
            tv_work_message.setText("");
        }
    }

    /*
     *设置ACT的状态
     */
    private void setACTState() {

        setACTState(null);

    }

    private void setACTState(OwnPushInfoEntity entity) {
        // Unlike the homework badge, this one writes the count into the text, so actNum 3 shows
        // "3". A non-zero count also passes the entity to showDialogFragment. When called through
        // the no-argument overload, the entity is null and no dialog appears.
        if (actNum == 0) {
            tv_act_message.setVisibility(View.INVISIBLE);
        } else {
            tv_act_message.setVisibility(View.VISIBLE);
            tv_act_message.setText("" + actNum);
            showDialogFragment(entity);
        }
    }

    /*
     *显示活动提示弹窗
     */
    public void showDialogFragment(OwnPushInfoEntity ownPushInfoEntity) {
        // A null entity does nothing, which is the case for the badge-only refresh from onClick.
        if (ownPushInfoEntity == null) {
            return;
        }

        //假期作业提示弹窗
        if (ownPushInfoEntity.getPushType() == 6) {
            // Push type 6 reports an exposure as soon as the holiday-task dialog is shown. A tap
            // on the dialog then reports a read and simulates a tap on the homework entry, which
            // runs the same login check as a real tap.
            getReadOrExposure(ownPushInfoEntity.getInnerPushSetID(), false);
            MainlistUtils.showHolidayTaskTipsDialog(ownPushInfoEntity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getReadOrExposure(ownPushInfoEntity.getInnerPushSetID(), true);
                    rtl_work.performClick();
                }
            });
            return;
        }

        String url = ownPushInfoEntity.getLocationImg();
        // The image is resolved asynchronously. The dialog fragment is added only from this
        // callback, and only when the resolved URI exists and its path lies under external
        // storage. Anything else ends without a dialog.
        iResource().getResourceUri(url, new CylafenCoreSourceOnNext() {
            @Override
            public void onNext(Map<String, Uri> uriMap) {
                //如果资源url返回不是本地url，直接关闭弹窗
                if (uriMap.get(url) == null) {
                    return;
                }
                String path = String.valueOf(uriMap.get(url));
                // A remote or non-storage URI returns here, so the prompt appears only once its
                // image has been stored locally.
                if (!String.valueOf(uriMap.get(url).getPath()).startsWith(Environment.getExternalStorageDirectory().getPath())) {
                    return;
                }
                AppMainDialogFragment mainDialogFragment = AppMainDialogFragment.newInstance();
                // commitAllowingStateLoss is used because the callback may arrive after the
                // activity has saved its state, where a plain commit would throw.
                getSupportFragmentManager().beginTransaction().add(mainDialogFragment, "dialogFragment").commitAllowingStateLoss();
            }
        });
    }

    /**
     * 曝光量/阅读次数
     */
    private void getReadOrExposure(String innerPushSetID, boolean isRead) {
        // Reports the push state for the given push set ID. isRead true sends "0" and false sends
        // "1". Both outcomes are ignored, so a failed report has no visible effect.
        new AppActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String action, String jsonData) {
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String action, String errorData) {
            }
        }).UpdateActivityState(innerPushSetID, isRead ? "0" : "1", 0);
    }

    private void goToPersonCenter() {
        aRouter(() -> ARouter.getInstance().build("/person/PersonMainActivity"));
    }

    /**
     * Runs the three independent requests that feed the page: the subject list and the two badge
     * counts.
     */
    private void initLoadData(boolean isRequestNet) {
        getSubjectInfos(isRequestNet);
        getMyhomeworkNum();
        getActivityNum();
    }

    /**
     * 获取分下联动数据网请求
     */
    private void getSubjectInfos(boolean isRequestNet) {

        new AppActionDo()
                .setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(
                            AbstractNetRecevier recevier,
                            String action,
                            String jsonData
                    ) {
                        // Builds the adapter rows in order: one header (type 0), then each subject
                        // as type 1 with a type 2 separator between subjects, then a type 3 footer
                        // when the list is long enough. For 3 subjects and a screen capacity of 2
                        // this gives 0,1,2,1,2,1,3, seven rows plus three background entries. Rows
                        // are appended to whatever mainDatas already holds and are not cleared
                        // first.
                        ArrayList<CourseVersionEntity> dataGS = (ArrayList<CourseVersionEntity>) recevier.fromType(jsonData);

                        AppMainDataEntity itemDataEntity = new AppMainDataEntity();
                        itemDataEntity.mViewType = 0;
                        mainDatas.add(itemDataEntity);
                        int dataGSSize = dataGS.size();
                        for (int i = 0; i < dataGSSize; i++) {
                            itemDataEntity = new AppMainDataEntity();
                            itemDataEntity.mViewType = 1;

                            itemDataEntity.mSubjectEntity = dataGS.get(i);
                            mainDatas.add(itemDataEntity);

                            if (itemDataEntity.mViewType == 1) {
                                AppMainBgEntity bgEntity = new AppMainBgEntity();
                                bgDatas.add(bgEntity);
                            }

                            // A separator goes only between two subjects, never after the last
                            // one.
                            if (i != dataGSSize - 1) {
                                itemDataEntity = new AppMainDataEntity();
                                itemDataEntity.mViewType = 2;
                                mainDatas.add(itemDataEntity);
                            }

                        }

                        int fullScreenCount = fullAllScreenCount();

                        // If the subjects fill at least one screen, a footer row ends the list.
                        // Otherwise the fixed bottom panel is shown instead.
                        if (dataGS.size() >= fullScreenCount) {
                            itemDataEntity = new AppMainDataEntity();
                            itemDataEntity.mViewType = 3;
                            mainDatas.add(itemDataEntity);
                        } else {
                            //去掉空白列---------------------------
                            bottomPanel.setVisibility(View.VISIBLE);
                            //去掉空白列---------------------------
                        }

                        // Null checks cover a response that arrives before setupRecycleView has
                        // created the adapters.
                        if (bgAdapter != null) {
                            bgAdapter.notifyDataSetChanged();
                        }
                        if (listAdapter != null) {
                            listAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String action, String errorData) {
                        showError();
                    }
                })
                .doGetGetMarketClassifies(isRequestNet);


    }

    /**
     * 获取未完成作业数量
     */
    private void getMyhomeworkNum() {

        new AppActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String action, String jsonData) {
                try {
                    JSONObject reslutJson = new JSONObject(jsonData);
                    Object homeworkNum = reslutJson.get("Num");
                    // The cast succeeds only if "Num" parses as an Integer. Any other type, or a
                    // missing key, throws and is caught here. homeWorkNum then keeps its old
                    // value, but setHomeWorkState below still runs.
                    homeWorkNum = (int) homeworkNum;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setHomeWorkState();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String action, String errorData) {
                Log.e("", "" + errorData);
            }
        }).GetMyhomeworkNum();

    }

    /**
     * 获取活动消息数量
     */
    private void getActivityNum() {
        if (!isActivityRequestRun) {
            isActivityRequestRun = true;
            new AppActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier recevier, String action, String jsonData) {
                    Log.e("", "" + jsonData);
                    try {
                        Gson gson = new Gson();
                        appMainActivEntity = gson.fromJson(jsonData, AppMainActivEntity.class);
                        actNum = appMainActivEntity.getNum();
                        // actNum is always updated, but the badge and the prompt dialog are
                        // refreshed only when the response carries a PushSet. Without one, the
                        // badge keeps its previous state.
                        if (appMainActivEntity.getPushSet() != null) { //有 PushSet 对象时显示活动提示
                            setACTState(appMainActivEntity.getPushSet());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Placed after the try block so that a parse failure still releases the guard.
                    isActivityRequestRun = false;
                }

                @Override
                public void onFailed(AbstractNetRecevier recevier, String action, String errorData) {
                    Log.e("", "" + errorData);
                    isActivityRequestRun = false;
                }
            }).GetActivityNum(0);
        }
    }

    /**
     * Pull-to-refresh forces network requests (isRequestNet true). The new subject rows are
     * appended to the existing lists.
     */
    @Override
    public void onRefresh() {
        showContentView();
        initLoadData(true);
    }

    void setupRecycleView() {
        // The adapter gets the mainDatas reference. The animator is set up with bgDatas before the
        // background adapter is attached, so both read the same list that getSubjectInfos later
        // fills.
        listAdapter = new AppMainListAdapter(this, mainDatas);
        recyclerView.setAdapter(listAdapter);
        linearLayoutManager = new AppMainLayoutManager(rootActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        animator = new AppMainAnimator(this, recyclerView, bgListView, main_bg_top_cloud);
        animator.initAnimatorState(bgDatas);
        bgAdapter = new AppMainBgAdapter(this, bgDatas);
        bgListView.setAdapter(bgAdapter);
    }

    /**
     * 根据是否已选数字教材版本，进入版本选择或对应模块Main界面
     *
     * @param marketSubjectEntity 选中的视图实体
     */

    public void selectSubjectDataEntity(CourseVersionEntity marketSubjectEntity) {
        if (marketSubjectEntity == null) {
            return;
        }
        // With no digital subject at all, or no book for this subject's classify ID, the user goes
        // to version selection. Only when a book is found does the module main open.
        if (iDigitalSubject() == null) {
            goToCourseVersionSelect(marketSubjectEntity);
        } else {
            CylafenCoreDigitalBook subBook = iAppointBooks(marketSubjectEntity.getDigitalClassifyID());
            if (subBook == null) {
                goToCourseVersionSelect(marketSubjectEntity);
            } else {
                goToModuleMain(subBook, marketSubjectEntity);
            }
        }
    }

    private void goToCourseVersionSelect(CourseVersionEntity marketSubjectEntity) {
        // Passes the classify ID and name to the version screen. The result callback calls
        // selectSubjectDataEntity again, so a newly chosen book leads straight on to the module
        // main.
        aRouter(() -> ARouter.getInstance().build("/course/CourseMainActivity"
        ).withString("mClassifyID", marketSubjectEntity.getDigitalClassifyID()
        ).withString("mClassifyName", marketSubjectEntity.getDigitalClassifyName()), result -> selectSubjectDataEntity
                (marketSubjectEntity));
    }

    private void goToModuleMain(CylafenCoreDigitalBook subBook, CourseVersionEntity marketSubjectEntity) {
        // The subject info is saved before routing. The main list module service is initialised
        // inside the route supplier, before the teacher or student path is chosen by
        // isEnglishTeacher.
        CourseModuleService.getInstance().updateUserSubjectInfo(marketSubjectEntity);
        aRouter(() -> {
            MainlistModuleService.getInstance().initModuleService();
            String mainListModule = AppModuleService.getInstance().isEnglishTeacher()
                    ? "/mainlist/MainlistEnglishTeacherMain"
                    : "/mainlist/MainlistEnglishStudentMain";
            return ARouter.getInstance().build(mainListModule);
        });
    }

    /**
     * Read and reset in showGuideDialog. A value of 1 is passed to the guide dialog once, then set
     * back to 0.
     */
    private int comeType = 0; //进入类型

    @Override
    protected void onResume() {
        super.onResume();
        // Subjects are loaded from the cache path (false) only when nothing is listed yet, so
        // coming back to the screen does not duplicate rows. The badge counts are fetched again on
        // every resume.
        if (mainDatas.size() == 0) {
            getSubjectInfos(false);
        }
        setTaskDisplay();
        getMyhomeworkNum();
        getActivityNum();
        startBgMusic();
        showLoginOutThanksDialog();
        // The not-logged-in head image is used when there is no user or the user ID is null or
        // empty. Otherwise the normal head image is shown.
        app_activity_head_image.setImageResource(
                iUser() == null ||
                        iUser().getUserID() == null ||
                        "".equals(iUser().getUserID()) ?
                        R.drawable.app_activity_main_head_nologin :
                        R.drawable.app_activity_main_head);
        System.gc();
    }

    /**
     * 显示退出提示框
     */
    private void showLoginOutThanksDialog() {
        // The logout thank-you dialog is shown once: the flag is cleared right after the dialog is
        // requested.
        boolean isloginout = AppModuleUtils.getLoginOutFlag(rootActivity);
        if (isloginout) {
            MainlistUtils.showLoginOutThanksDialog();
            AppModuleUtils.setLoginOutFlag(rootActivity, false);
        }

    }


    /**
     * Key for a stored JSON string array read by showGuideDialog. Index 4 marks whether the guide
     * was shown ("0" means not yet) and index 5 names the subject to point at.
     */
    private String moduleGuideData = "Module_Guide_DATA";//引导说明数据
    private String moduleGuidePageSta = "Module_Guide_PAGE_STATUS";
    private String moduleShowGuide = "Module_SHOW_GUIDE_OUT_LOGIN";

    private Gson gson = new Gson();

    /**
     * 显示引导
     */
    public void showGuideDialog() {

        String savePreDate = iStorage().shareGlobalPreGet(moduleGuideData);
        final String[] ags = gson.fromJson(savePreDate, String[].class);
        // Missing data, unparsable data, or any array whose length is not exactly 7 skips the
        // guide.
        if (ags == null || ags.length != 7) {
            return;
        }

        if ("0".equals(ags[4])) {

            AppMainGuideDialog appMainGuideDialog = new AppMainGuideDialog(ags[5], s -> {
                // When the guide dialog reports a subject name, the matching holder's animation
                // view is clicked, as if the user had tapped that subject.
                for (AppMainHolderSubject mainHolderSubject : listAdapter.subjects) {
                    if (mainHolderSubject.classifyName.equals(s)) {
                        mainHolderSubject.animation_view.performClick();
                        break;
                    }
                }
            });

            if (comeType == 1) {
                appMainGuideDialog.setComeType(comeType);
                comeType = 0;
            }

            // One-element arrays act as mutable holders that the inner timer callbacks can read
            // and update.
            int[] findSubJectPosition = {-1};
            View[] findSubJectView = {null};
            for (AppMainHolderSubject mainHolderSubject : listAdapter.subjects) {
                if (mainHolderSubject.classifyName.equals(ags[5])) {
                    findSubJectPosition[0] = mainHolderSubject.position;
                    findSubJectView[0] = mainHolderSubject.animationRoot;
                    break;
                }
            }
            // If the subject's holder is already bound, the list scrolls to it and waits 100 ms
            // for layout to settle before reading its on-screen position to anchor the dialog.
            if (findSubJectPosition[0] >= 0 && findSubJectView[0] != null) {
                recyclerView.scrollToPosition(findSubJectPosition[0]);
                View finalSelectRootView = findSubJectView[0];
                // The timer key matches the cancel in onDestroy, so a pending guide callback is
                // dropped when the activity is destroyed.
                TimerUtils.getInstance().timer("AppMainActivity", 100, new TimerUtils.TimerDoNext() {
                    @Override
                    public void doNext() {
                        int[] location = new int[2];
                        finalSelectRootView.getLocationOnScreen(location);
                        appMainGuideDialog.showDialog(AppMainActivity.this, location);
                    }
                });
            } else {
                // If the holder is not bound yet, the list first scrolls to the end so more
                // holders bind. After 100 ms it searches again, scrolls to the match and waits
                // another 100 ms before measuring. If there is still no match, no dialog is shown.
                recyclerView.scrollToPosition(listAdapter.getItemCount() - 1);
                TimerUtils.getInstance().timer("AppMainActivity", 100L, new TimerUtils.TimerDoNext() {
                    @Override
                    public void doNext() {
                        for (AppMainHolderSubject mainHolderSubject : listAdapter.subjects) {
                            if (mainHolderSubject.classifyName.equals(ags[5])) {
                                findSubJectPosition[0] = mainHolderSubject.position;
                                findSubJectView[0] = mainHolderSubject.animationRoot;
                                recyclerView.scrollToPosition(findSubJectPosition[0]);
                                View view = findSubJectView[0];
                                Observable.timer(100, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new TimerCompleteObserver<Long>() {

                                            @Override
                                            public void onComplete() {
                                                int[] location = new int[2];
                                                view.getLocationOnScreen(location);
                                                appMainGuideDialog.showDialog(AppMainActivity.this, location);
                                            }
                                        });
                                break;
                            }
                        }
                    }
                });
            }
            // The shown flag is saved right away, while the dialog is still pending on the timers,
            // so the guide is offered at most once even if those callbacks never run.
            ags[4] = "1";
            String guideInfo = gson.toJson(ags);
            iStorage().shareGlobalPreSave(moduleGuideData, guideInfo);
        }
    }

    @Override
    protected void onPause() {
        pauseBgMusic();
        super.onPause();
    }

    /**
     * Action callback: refreshes the list and switches back to the content view.
     */
    @Override
    public void run() throws Exception {
        listAdapter.notifyDataSetChanged();
        showContentView();
    }

    @Override
    public void onDestroy() {
        // The player is released and cleared before the superclass teardown. The guide timer is
        // then cancelled and the bus subscription removed.
        if (player != null) {
            player.release();
        }
        player = null;
        super.onDestroy();
        TimerUtils.getInstance().cancel("AppMainActivity");
        EventBusUtils.unregister(this);
    }

    /**
     * The theme color and the page background use the same translucent color resource.
     */
    @Override
    public int getColorThemeId() {
        return iResource().getColorId("app_translate");
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("app_translate");
    }

    /**
     * Estimates how many subject rows fit on one screen, using widths scaled from the screen
     * width. For example, width 1000 and height 2000 give itemWidth 826, interval 201 and bottom
     * 401, so baseHeight is 1227. At i=0, 1227<2000 adds 1. At i=1, 1027+1227=2254 adds 1 and
     * stops, so the result is 2.
     */
    private int fullAllScreenCount() {
        DisplayMetrics dm;
        int width = 0;
        int height = 0;
        try {
            WindowManager windowManager = (WindowManager) this
                    .getSystemService(Context.WINDOW_SERVICE);
            dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
            height = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            // If the display metrics fail, width and height stay 0. Every term is then 0, the loop
            // stops at i=0, and the result is 1.
            height = 0;
        }
        int itemWidth = (int) (width * 0.8266666666666667);
        int interval = (int) (width * 0.2013333333333333);
        int bottomheight = (int) (width * 0.4013333333333333);
        int baseHeight = itemWidth + bottomheight;
        int judge = 0;
        // A base block taller than the screen counts one extra row before the loop.
        if (baseHeight > height) {
            ++judge;
        }
        // 统计一屏内可容纳的条目数
        for (int i = 0; ; i++) {
            // Each row that still fits below the screen height adds one. The first row that does
            // not fit also adds one before the loop stops, so the loop always contributes at least
            // 1.
            if ((itemWidth + interval) * i + baseHeight < height) {
                judge++;
                continue;
            }
            judge++;
            break;
        }
        return judge;
    }

    private void initBgMusic() {
        // Concatenating with "" turns a missing preference into the text "null", which fails the
        // check, so music is off by default.
        String isBack = PersonModuleService.getInstance().iStorage().sharePreGet("isBgMusic") + "";
        if ("true".equalsIgnoreCase(isBack)) {
            player = new MediaPlayer();
            MediaPlayerUtil.play(rootActivity, player, "app/soundEffect/bg.mp3");
        }
    }

    private void startBgMusic() {
        String isBack = PersonModuleService.getInstance().iStorage().sharePreGet("isBgMusic") + "";
        if ("true".equalsIgnoreCase(isBack)) {
            // On the first resume the player already exists from initBgMusic and is only restarted
            // if paused. After the setting is turned on elsewhere, a new player is created here.
            if (player == null) {
                player = new MediaPlayer();
                MediaPlayerUtil.play(rootActivity, player, "app/soundEffect/bg.mp3");
            } else {
                if (!player.isPlaying()) {
                    player.start();
                }
            }
        }
    }

    private void pauseBgMusic() {
        // Only a playing player is paused, which leaves a null or stopped player untouched.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 2000 ms. mExitTime starts at 0, so the first press
        // always shows the toast and records the time.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.ToastString(rootActivity, "再按一次退出同步学");
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
    }

    public AppMainActivEntity getAppMainActivEntity() {
        return appMainActivEntity;
    }

    /*
     * 设置界面的位置下移，方便沉侵式
     * */
    private void setViewPosition(View view) {
        // Sets the view's top margin to the status bar height so content sits below the
        // translucent status bar. The new params fill the parent in both directions and replace
        // the view's existing ones.
        int statusBarHeight = new FunnydubResolutionUtil(this).getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(PercentRelativeLayout
                .LayoutParams.MATCH_PARENT, PercentRelativeLayout
                .LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void accept(AppMainDataEntity appMainDataEntity) throws Exception {

    }

    @Override
    public String getModuleName() {
        return "app";
    }
}
