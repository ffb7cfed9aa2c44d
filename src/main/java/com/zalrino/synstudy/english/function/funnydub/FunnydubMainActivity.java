/*
 * Runs the fun-dubbing screen: a pager of dubbing videos, loaded from either the homework list or
 * the catalogue list depending on FunnydubConstant.InsertVideoInfo_TAG_Type. onResume and
 * onRefresh both reload the list, and setDataOnWidget rebuilds the pager and restores the page
 * index saved under "ChooseVideoIndex". Picking a video records currPosition and routes to the
 * first-dub or detail screen. Scores come back through the route callback or an EventBus event and
 * are written to the video at currPosition. In homework mode, once every video has a positive
 * score, the average score is returned as the activity result.
 */
package com.zalrino.synstudy.english.function.funnydub;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubEventEntity;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubUtils;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubActionDo;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubConstant;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubVideoListAdapter;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubViewPager;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubOwnDubActivity;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 趣味配音-主场景（视频列表）
 */
@Route(path = "/funnydub/FunnydubMainActivity")
public class FunnydubMainActivity extends FunctionBaseBarNoActivity implements View.OnClickListener, FunnydubMainView {
    /**
     * ARouter fills these from intent extras, but initPageParams then replaces them with the
     * FunnydubConstant statics, so requests use the static values.
     */
    @Autowired
    public String firstTitleID, secondTitleID, firstModuleName, firstModuleID;//第一级目录ID，第二极目录ID，第一模块名称，第一模块ID
    @Autowired
    public String resourceUrl;//资源路径
    /**
     * A value of 1 makes initPageParams skip the self-learn catalogue and module setup.
     */
    @Autowired
    int HomeworkType;//作业
    @Onclick
    private TextView tv_my_record;
    private TextView tv_title, tv_video_title, funnydub_main_tv_homeworknum_need_complete;
    private PercentRelativeLayout prl_videolist;
    @Onclick
    private ImageButton ib_back;
    private FunnydubViewPager vp_videolist;
    private ArrayList<FunnydubVideoInfo> videoInfos;
    private FunnydubVideoListAdapter adapter;
    private String bookId;
    /**
     * Index of the video last opened. The EventBus handler and the route result callback both
     * write the returned score to this index.
     */
    private int currPosition;
    private CylafenCoreExtraService mService;
    /**
     * Only meaningful after isCompleted returns true, when it holds the sum of every video's
     * score.
     */
    private double resultScore;//作业总分

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("funnydub_color_0083CA");
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.funnydub_main_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        initPageParams();
        // Registers this activity with the evaluation controller; onDestroy releases it with
        // destroy().
        EvalControl.getInstance().setType(13, this);//类型 ：趣味配音
    }

    /**
     * Delivered on the main thread. The adapter is refreshed with the new score before completion
     * is checked, so finishing reflects the updated list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FunnydubEventEntity mEvent) {//EventBus接收 评测回传分数
        //更新当前视频的分数并刷新列表
        try {
            videoInfos.get(currPosition).setScore(mEvent.score);
            videoInfos.get(currPosition).setNeedTime(mEvent.needTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoInfos.get(currPosition).setUserVideoID(FunnydubConstant.InsertVideoInfo_TAG_GID);
        adapter.notifyData(videoInfos, resourceUrl);
        FunnydubConstant.InsertVideoInfo_TAG_GID = "";//使用后重置
        if (isCompleted()) {//如果完成，返回结果
            try {
                // Passes the average score as a string: scores 80 and 90 give 170 / 2, which is
                // "85.0".
                aRouterResultOk(resultScore / videoInfos.size() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPageDataBranchDispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register() call in initPageParams, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        EvalControl.getInstance().destroy();//只销毁 语音评测
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //获取固定参数
    private void initPageParams() {
        EventBus.getDefault().register(this);
        mService = FunnydubModuleService.getInstance();
        if (FunnydubUtils.isHomeWork()) {
            tv_my_record.setVisibility(View.INVISIBLE);
        }
        try {
            if (null != iDigitalBooks())
                bookId = iDigitalBooks().getBookID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // From here on, the catalogue IDs and module name come from the FunnydubConstant statics,
        // not the intent.
        firstTitleID = FunnydubConstant.InsertVideoInfo_TAG_FirstTitleID;
        secondTitleID = FunnydubConstant.InsertVideoInfo_TAG_SecondTitleID;
        firstModuleName = FunnydubConstant.InsertVideoInfo_TAG_FirstModuleName;
        firstModuleID = FunnydubConstant.InsertVideoInfo_TAG_FirstModularID;

        tv_title.setText(firstModuleName);
        if (HomeworkType != 1) {
            // A secondTitleID of "0" or empty counts as no second level, so the first-level ID
            // becomes the catalogue instead.
            if (TextUtils.isEmpty(secondTitleID) || secondTitleID.equals("0")) {
                FunnydubModuleService.getInstance().setSelfLearnSourceCatalogue(firstTitleID);
                FunnydubModuleService.getInstance().setSelfLearnCatalogue(firstTitleID);
            } else {
                FunnydubModuleService.getInstance().setSelfLearnSourceCatalogue(secondTitleID);
                FunnydubModuleService.getInstance().setSelfLearnCatalogue(secondTitleID);
            }
            FunnydubModuleService.getInstance().setSelfLearnModule(firstModuleID);
        }
    }

    /**
     * 分支调用Service方法
     */
    private void initPageDataBranchDispose() {
        // Both branches replace videoInfos and rebuild the pager, so the list is refetched each
        // time the screen resumes or refreshes.
        if (FunnydubConstant.InsertVideoInfo_TAG_Type == 1) {
            doGetHomeWorkDubbing();
        } else {
            try {
                doGetDubbingByCataId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取配音列表-作业
     */
    private void doGetHomeWorkDubbing() {
        new FunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String gsonString, String response) {
                try {
                    // An empty response makes get(0) throw; the catch routes that case to
                    // showError.
                    videoInfos = (ArrayList<FunnydubVideoInfo>) netRecevier.fromType(response);
                    FunnydubConstant.InsertVideoInfo_TAG_DigitalClassifyID = videoInfos.get(0).getMarketClassifyId();
                    setDataOnWidget();
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String gsonString, String response) {
                showError();
            }
        }).doGetHomeWorkDubbing();
    }

    /**
     * 获取配音列表-普通
     */
    private void doGetDubbingByCataId() {
        showLoading();
        new FunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String gsonString, String response) {
                try {
                    videoInfos = (ArrayList<FunnydubVideoInfo>) netRecevier.fromType(response);
                    CylafenCoreStorageSpace savaSpace = FunnydubModuleService.getInstance().iStorage();
                    //将服务器获取的当前目录视频列表存入本地
                    try {
                        // Saving the JSON copy is best effort: a write failure is logged and the
                        // list is still shown.
                        savaSpace.saveStringtoPath(new Gson().toJson(videoInfos), File.separator + "file_video_list.txt");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When isAlreadyGetStar reports true for this list, the self-learn star state
                    // is set to "1".
                    if (FunnydubModuleService.getInstance().isAlreadyGetStar(videoInfos) && !"1".equals(FunnydubConstant.SelfLearnStarState))
                        FunnydubConstant.SelfLearnStarState = "1";
                    setDataOnWidget();
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String gsonString, String response) {
                showError();
            }
        }).doGetDubbingByCataId(bookId, firstTitleID, secondTitleID, firstModuleID);
    }

    /**
     * 设置服务器数据到视图
     */
    private void setDataOnWidget() {
        showContentView();
        int currentItem = 0;
        int doCount = 0;
        // Counts videos with a positive score as done; 5 videos with 2 scored leaves notDo = 3.
        for (FunnydubVideoInfo bean : videoInfos) {
            if (bean.getScore() > 0)
                doCount++;
        }
        if (FunnydubConstant.isDohomework) {
            int notDo = videoInfos.size() - doCount;
            // The count is padded to two digits, so 3 unfinished videos shows as "03".
            String notDoNumStr = String.format("%02d\n未完成", notDo);
            if (notDo == 0) {
                funnydub_main_tv_homeworknum_need_complete.setVisibility(View.INVISIBLE);
            } else {
                funnydub_main_tv_homeworknum_need_complete.setText(notDoNumStr);
                funnydub_main_tv_homeworknum_need_complete.setVisibility(View.VISIBLE);
                // Tapping the badge plays the press animation and jumps to the first video whose
                // score is exactly 0, or to page 0 if none is.
                funnydub_main_tv_homeworknum_need_complete.setOnClickListener((v) -> {
                    clickAnim(v);
                    int currItem = 0;
                    for (int i = 0; i < videoInfos.size(); i++) {
                        if (videoInfos.get(i).getScore() == 0) {
                            currItem = i;
                            break;
                        }
                    }
                    vp_videolist.setCurrentItem(currItem);
                });
            }
        } else {
            tv_my_record.setVisibility(View.VISIBLE);//只有做自由配音才显示我的配音
        }
        //判空
        if (null != videoInfos && videoInfos.size() != 0) {
            adapter = new FunnydubVideoListAdapter(FunnydubMainActivity.this, videoInfos, resourceUrl);
            // Keeps three pages on each side of the current one alive, with a 50-pixel gap between
            // pages.
            vp_videolist.setOffscreenPageLimit(3);
            vp_videolist.setPageMargin(50);
            vp_videolist.setAdapter(adapter);
            //默认视频名称赋值
            if (null != videoInfos && videoInfos.size() > 0) {
                tv_video_title.setText(videoInfos.get(0).getVideoTitle());
            }
            //给RelativeLayout设置触摸监听,动态实现手势切换ViewPager页面
            prl_videolist.setOnTouchListener((v, event) -> vp_videolist.dispatchTouchEvent(event));
            vp_videolist.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The title background cycles blue, red and yellow by page; position 4 gives 4
                    // % 3 = 1, which is red.
                    int tempPosition = position % 3;
                    int bg;
                    switch (tempPosition) {
                        case 0:
                        default:
                            bg = R.drawable.funnydub_main_title_blue;
                            break;
                        case 1:
                            bg = R.drawable.funnydub_main_title_red;
                            break;
                        case 2:
                            bg = R.drawable.funnydub_main_title_yellow;
                            break;
                    }
                    tv_video_title.setBackgroundResource(bg);
                    FunnydubVideoInfo bean = videoInfos.get(position);
                    tv_video_title.setText(bean.getVideoTitle());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            //自学模式回退-上次视频marked
            String videoIndex = (String) mService.iStorage().getGlobalParam("ChooseVideoIndex");
            if (!(TextUtils.isEmpty(videoIndex))) {//判空
                currentItem = Integer.parseInt(videoIndex);//获取上次记录的视频下标
            }
            vp_videolist.setCurrentItem(currentItem);
        } else {
            ToastUtil.ToastString(rootActivity, "该模块没有数据");
            finish();//如果没有数据就退出
        }
    }

    /**
     * Drives a Rebound spring from 0 toward 1 and maps its value to scale = 1 - 0.15 × value. Full
     * size is at 0 and 85% is at 1, and the low friction makes the view bounce around the end
     * value.
     */
    public void clickAnim(View view) {
        SpringSystem mSpringSystem = SpringSystem.create();
        Spring mSpring = mSpringSystem.createSpring();
        mSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float mValue = (float) spring.getCurrentValue();
                float scale = 1f - mValue * 0.15f;
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        mSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(60, 3));
        mSpring.setCurrentValue(0);
        mSpring.setEndValue(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initPageDataBranchDispose();
    }

    @Override
    public String getModuleName() {
        return "funnydub";
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {
            // Clears the saved page so the next entry starts at the first video.
            mService.iStorage().setGlobalParam("ChooseVideoIndex", "0");
            //每次退出的时候删除视频列表文件
            iStorage().deleteFileOrDir(new File(iStorage().getTempDir() + File.separator + "file_video_list.txt"));
            goBack();
        } else if (v == tv_my_record) {//我的配音
            // Saves the current page so setDataOnWidget can restore it when this screen resumes.
            mService.iStorage().setGlobalParam("ChooseVideoIndex", vp_videolist.getCurrentItem() + "");
            Intent intent = new Intent(rootActivity, FunnydubOwnDubActivity.class);
            intent.putExtra("SourcePath", resourceUrl);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the back button, so both paths do the same cleanup
        // and return the same result.
        ib_back.performClick();
    }

    /**
     * Adds scores in list order and stops at the first video with a score ≤ 0. Scores 70, 0 and 90
     * return false, and resultScore holds only 70. A null or empty list returns false.
     */
    public boolean isCompleted() {
        boolean isNormaOK = true;
        resultScore = 0;
        if (null != videoInfos && videoInfos.size() != 0) {
            for (int i = 0; i < videoInfos.size(); i++) {
                if (videoInfos.get(i).getScore() <= 0) {
                    isNormaOK = false;
                    break;
                } else {
                    resultScore += videoInfos.get(i).getScore();
                }
            }
            return isNormaOK;
        }
        return false;
    }

    /**
     * In homework mode, a completed list returns the average score; otherwise the result carries
     * no score. The activity finishes in every case.
     */
    private void goBack() {
        OwnStatistics.resetStatisticsState();
        if (FunnydubUtils.isHomeWork()) {
            //判断完成进度
            if (isCompleted())//如果完成，返回结果
                try {
                    aRouterResultOk(resultScore / videoInfos.size() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            else
                aRouterResultOk();
        } else {
            aRouterResultOk();
        }
        finish();
    }

    @Override
    public void selectVideoItem(final int currPosition) {
        // The route callback below reads this field, not the parameter.
        this.currPosition = currPosition;//设置当前position

        FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkItemID = videoInfos.get(currPosition).getSetHomeworkItemID();
        // A score ≤ 0 means the video has not been dubbed, so it opens the first-dub screen. A
        // positive score opens the detail screen with the user's existing video ID.
        boolean isDubbing = videoInfos.get(currPosition).getScore() <= 0 ? true : false;//根据返回的评分决定是第一配音还是重新配音（0表示未配音）
        String path = isDubbing ? "/funnydub/FunnydubVideoInfoActivity" : "/funnydub/FunnydubVideoDetailActivity";
        if (!isDubbing) {
            FunnydubConstant.InsertVideoInfo_TAG_GID = videoInfos.get(currPosition).getUserVideoID();
        }
        // Records when this video was opened.
        FunnydubConstant.InsertVideoInfo_TAG_Seconds = System.currentTimeMillis();//种下时间
        FunnydubModuleService.getInstance().setSelfLearnContent(videoInfos.get(currPosition).getID());//视频ID
        OwnStatistics.startOnceModuleStatistics(rootActivity, 1);
        // The route result callback stores the returned score and the static user video ID on the
        // same video, then clears the static.
        aRouter(() -> ARouter.getInstance().build(path)
                .withString("SourcePath", resourceUrl)
                .withString("UserID", iUser().getUserID())
                .withSerializable("Bean", videoInfos.get(currPosition))
                .withParcelableArrayList("Beans", videoInfos)
                .withString("VideoId", FunnydubConstant.InsertVideoInfo_TAG_GID), score -> {
            try {
                videoInfos.get(this.currPosition).setScore(score);
                videoInfos.get(this.currPosition).setUserVideoID(FunnydubConstant.InsertVideoInfo_TAG_GID);
                adapter.notifyData(videoInfos, resourceUrl);
                FunnydubConstant.InsertVideoInfo_TAG_GID = "";//使用后重置
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
