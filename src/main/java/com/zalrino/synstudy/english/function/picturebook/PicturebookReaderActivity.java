/*
 * Shows a picture book as a page-turning view where each page plays one video, ending on an extra
 * blank page that serves as the end screen. onViewCreated loads the book either from JSON (when
 * isArrange is set) or from a serializable extra, and closes the screen if neither yields a video
 * list. It then builds the adapter and the page-turn listener. Each turn records playPoint,
 * rebinds callbacks on the page now shown, and either resolves and plays that page's video or, on
 * the end page, shows the end state and may upload homework. The playPoint, currVideoView and
 * isHadUpWorkMsg fields are shared by these callbacks, the arrow buttons and the lifecycle
 * methods, which pause, resume and release the current video.
 */
package com.zalrino.synstudy.english.function.picturebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.picturebook.entity.PicturebookVideoInfo;
import com.zalrino.synstudy.english.function.picturebook.logic.PicturebookModuleService;
import com.zalrino.synstudy.english.function.picturebook.net.PicturebookActionDo;
import com.zalrino.synstudy.english.function.picturebook.net.PicturebookConstant;
import com.zalrino.synstudy.english.function.picturebook.ui.PicturebookBookView;
import com.zalrino.synstudy.english.function.picturebook.ui.PicturebookVideoView;
import com.zalrino.synstudy.english.function.picturebook.ui.PicturebookViewHelp;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.zalrino.synstudy.english.function.walkman.WalkmanSelfStudyUtils;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.TimerUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

@Route(path = "/model/PicturebookReaderActivity")
public class PicturebookReaderActivity extends FunctionBaseBarNoActivity {
    private String TAG = "PicturebookReaderActivity";
    private Context mContext = null;
    private ImageView picturebook_reader_back = null;
    private ImageView picturebook_reader_share = null;
    private ImageView picturebook_reader_left = null;
    private ImageView picturebook_reader_right = null;
    private PicturebookShareDialog shareDialog = null;
    private PicturebookViewHelp viewHelp = null;
    private PicturebookBookView picturebook_readercontent = null;

    private PicturebookVideoView currVideoView = null;
    private int playPoint = 0;//当前翻页对应的位置
    private PictrueBookAdapter pictrueBookAdapter = null;
    private PicturebookVideoInfo picturebookVideoInfo = null;
    /**
     * Holds the book's pages plus one blank entry appended by initIntentData as the end page, so
     * size() is the real page count plus one.
     */
    private List<PicturebookVideoInfo.ViedoInfo> viedoInfoList = null;
    private long saveLastFinshTime = 0;//视频播放结束时能否自动翻页的标记时间戳
    private boolean isHadUpWorkMsg = false;//已上传过作业信息后，不再向上发送
    /**
     * Bookmark position from the launching intent, -2 when none was passed; onBackPressed hands it
     * back unchanged as a result extra.
     */
    private int lastPosition = -2;
    private boolean isPlaySharAnim = false;
    @Autowired
    boolean isArrange;//是否是新布置
    @Autowired
    String dataFromArrange;//来自布置的绘本数据集合数据
    /**
     * Read from the intent; 1 marks common homework, which records a start time and uploads on
     * reaching the end page.
     */
    private int HomeworkType;
    private int DoTimes;//共通做作业时用，做作业的次数
    private long doWorkStartTime;//做该作业开始时间戳毫秒

    @Override
    public int getUserLayoutId() {
        return R.layout.picturebook_reader_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mContext = this;
        OwnStatistics.startOnceModuleStatistics(rootActivity, 1);
        // Must run before initView, because it fills viedoInfoList, which the adapter reads, and
        // it may call finish().
        initIntentData();
        if (isFinishing()) {//没有绘本数据，界面已关闭
            return;
        }
        initView();
        initClick();
        showContentView();
    }

    private void initIntentData() {
        // Arranged homework sends the book as JSON; a parse failure leaves picturebookVideoInfo
        // null, which closes the screen below.
        if (isArrange) {
            try {
                Gson gson = new Gson();
                picturebookVideoInfo = gson.fromJson(dataFromArrange, new TypeToken<PicturebookVideoInfo>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            picturebookVideoInfo = (PicturebookVideoInfo) getIntent().getSerializableExtra("picturebookVideoInfo");
        }
        if (null == picturebookVideoInfo || picturebookVideoInfo.getVideoList() == null) {
            finish();
            return;
        }
        HomeworkType = getIntent().getIntExtra("HomeworkType", 0);
        DoTimes = getIntent().getIntExtra("DoTimes", 0);
        // A book already marked done counts as uploaded, so reaching the end page sends nothing
        // and onBackPressed sets no result.
        if (1 == picturebookVideoInfo.getIsDo()) {
            isHadUpWorkMsg = true;
        }
        lastPosition = getIntent().getIntExtra("lastPosition", -2);
        if (HomeworkType == 1) {//共通作业需要记录开始做作业时间戳
            doWorkStartTime = System.currentTimeMillis();//记录开始做作业时间戳
        }
        viedoInfoList = picturebookVideoInfo.getVideoList();
        // The blank entry becomes the last adapter item, which getView and onTurn treat as the end
        // page; for example, 3 video pages give size 4 and end page index 3.
        viedoInfoList.add(new PicturebookVideoInfo.ViedoInfo());
    }

    private void initView() {
        if (null == viewHelp) {
            viewHelp = new PicturebookViewHelp(mContext);
        }
        pictrueBookAdapter = new PictrueBookAdapter();
        picturebook_readercontent.setOnPageTurnListener(new PicturebookBookView.OnPageTurnListener() {
            @Override
            public void onTurn(int pageCount, int index, final int toPosition) {
                Log.e(TAG, "翻页效果第几个：：：" + index + ",count===" + pageCount + ",toPosition===" + toPosition);
                playPoint = toPosition == -1 ? 0 : toPosition;//-1按第一页处理
                currVideoView = (PicturebookVideoView) picturebook_readercontent.currentView;
                // The listener is set again on every turn because currentView changes, and each
                // callback acts on the currVideoView of the latest turn.
                currVideoView.setVideoFinishListener(new PicturebookVideoView.LearnVideoFinishListener() {
                    @Override
                    public void finishPlay(final int toPosition) {
                        Log.e(TAG, "读完了：：：,toPosition===" + toPosition + "===" + viedoInfoList.size());
                        // The end page has no video, so its completion neither turns the page nor
                        // updates the timestamp.
                        if (toPosition == viedoInfoList.size() - 1) {//结束页不处理
                            return;
                        }
                        //延迟两秒差值
                        long saveFinshTime = System.currentTimeMillis();
                        // saveLastFinshTime starts at 0, so the first completion always turns the
                        // page; completions at 10,000 ms and 11,500 ms give a gap of 1500 ms, so
                        // the second one only shows the play button.
                        long delayTime = saveFinshTime - saveLastFinshTime;
                        saveLastFinshTime = saveFinshTime;
                        if (delayTime > 2000) {//两次完成播放，时间到2000毫秒，自动翻页，否则按钮等待用户手动
                            picturebook_readercontent.autoChangePage(true);
                        } else {//播放按钮保持显示
                            currVideoView.showPlayBtn(false);
                        }
                    }

                    @Override
                    public void rePlayAll() {//重新学习
                        // A fresh adapter makes the book view rebuild from page 0, and module
                        // statistics are paused and restarted as a new session.
                        pictrueBookAdapter = new PictrueBookAdapter();
                        picturebook_readercontent.setAdapter(pictrueBookAdapter);//重新加载适配，数据重制到第一页
                        showOrHideEndView(View.GONE);
                        PicturebookModuleService.getInstance().setOwnStatisticsPause();
                        OwnStatistics.startOnceModuleStatistics(moduleService().currentActivity(), 1);
                    }

                    @Override
                    public void netError(boolean isErrHappen) {
                        picturebook_readercontent.setNetError(isErrHappen);
                    }
                });
                // pageCount includes the appended blank entry, so lastIncex is the end page.
                int lastIncex = pageCount - 1;
                if (toPosition != lastIncex) {//不是最后一页
                    currVideoView.setEndView(false);
                }
                if (toPosition == lastIncex) {
                    // isHadUpWorkMsg only turns true when the upload succeeds, so a failed upload
                    // is tried again the next time the end page is reached.
                    if (HomeworkType == 1 &&
                            !isHadUpWorkMsg) {
                        doInsertHolidayInfo();
                    }
                    OwnStatistics.markOnceModuleStatistics(rootActivity);
                    currVideoView.setEndView(true);
                    showOrHideEndView(View.VISIBLE);
                } else {
                    showOrHideEndView(View.GONE);
                    // Clears the page view before its video address is resolved, which for load
                    // type 1 happens in a network callback.
                    currVideoView.resetData();
                    getNetVideoUrl(playPoint);
                }
            }

            @Override
            public void onClick(int currentIndex) {
                currVideoView.showPlayBtn(null);//点击时，恢复播放，按钮消失
            }

            @Override
            public void startScroll(int currentIndex) {
                // -2 from the book view means resume playback; any other index pauses the current
                // video while the page moves.
                if (currentIndex == -2) {//恢复播放
                    if (currVideoView != null)
                        currVideoView.play();
                } else {//暂停当前的视频播放
                    if (currVideoView != null)
                        currVideoView.pause();
                }
            }
        });
        picturebook_readercontent.setAdapter(pictrueBookAdapter);
    }

    private void initClick() {
        picturebook_reader_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        picturebook_reader_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShareAnim(v);
            }
        });
        picturebook_reader_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playPoint 0 is the first video page, so going back is refused there.
                if (playPoint > 0) {
                    picturebook_readercontent.setCurrentPosition(playPoint - 1, true, true);
                } else {
                    ToastUtil.toastShow("已经是第一页了");
                }
            }
        });
        picturebook_reader_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last video page is size() - 2 because the end page sits at size() - 1; with
                // size 4, forward works from pages 0 and 1 only, and moving onto the end page is
                // left to page turns in the book view.
                if (viedoInfoList.size() > 0 && playPoint < viedoInfoList.size() - 2) {
                    picturebook_readercontent.setCurrentPosition(playPoint + 1, false, true);
                } else {
                    ToastUtil.toastShow("已经是最后一页了");
                }
            }
        });
    }


    private void showOrHideEndView(int isVisibleValue) {
        // Only VISIBLE changes the arrows: it hides the forward arrow and shows the back arrow, so
        // the reader can return from the end screen.
        if (isVisibleValue == View.VISIBLE) {
            picturebook_reader_right.setVisibility(View.GONE);
            picturebook_reader_left.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from playVieo with the page being played, so the arrows match the page whose video
     * starts.
     */
    private void setPointImg(int toPosition) {
        if (toPosition == 0) {//第一个不显示
            picturebook_reader_left.setVisibility(View.GONE);
        } else {
            picturebook_reader_left.setVisibility(View.VISIBLE);
        }
        if (toPosition == viedoInfoList.size() - 2) {//最后一个不显示
            picturebook_reader_right.setVisibility(View.GONE);
        } else {
            picturebook_reader_right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // A result with code 100 carrying lastPosition is set only when the book was not done at
        // launch and the upload succeeded in this session. It must come before
        // super.onBackPressed, which finishes the activity.
        if (picturebookVideoInfo != null &&
                picturebookVideoInfo.getIsDo() == 0 && isHadUpWorkMsg) {
            Intent intent = new Intent();
            intent.putExtra("lastPosition", lastPosition);
            setResult(100, intent);
        }
        super.onBackPressed();
        // Stops statistics timing after leaving the screen, then clears the statistics state.
        PicturebookModuleService.getInstance().setOwnStatisticsPause();
        OwnStatistics.resetStatisticsState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareDialog != null)
            shareDialog.dismiss();
        // Playback is paused before the page view's own teardown.
        if (currVideoView != null) {
            currVideoView.pause();
            currVideoView.onDestroy();
        }
        // Cancels a pending share-animation timer so its callback cannot show the dialog after
        // destruction.
        TimerUtils.getInstance().cancel(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currVideoView != null) {
            currVideoView.pause();//界面不可见，暂停播放
        }
        //当APP不可用状态，发布暂停
        PicturebookModuleService.getInstance().setOwnStatisticsPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currVideoView != null)
            currVideoView.onResume();
    }

    /**
     * 获取网络视频地址
     *
     * @param toPosition
     */
    private void getNetVideoUrl(final int toPosition) {
        // An index past the end of the list shows the end state instead of playing.
        if (toPosition < viedoInfoList.size()) {
            final PicturebookVideoInfo.ViedoInfo viedoInfo = viedoInfoList.get(toPosition);
            // Load type 2 carries a playable URL directly; type 1 needs a path built from server
            // time; any other type plays nothing.
            if (viedoInfo.getThirdLoadType() == 2) {
                playVieo(viedoInfo.getVideoUrl(), toPosition);
            } else if (viedoInfo.getThirdLoadType() == 1) {
                PicturebookActionDo picturebookActionDo = new PicturebookActionDo().
                        setListener(new NetSuccessFailedListener() {
                            @Override
                            public void onSuccess(AbstractNetRecevier recevier, String actionName, String result) {
                                // Takes the text between the first ':' and the first tab of the
                                // reply and parses it as yyyy-MM-dd HH:mm:ss; a parse failure is
                                // only logged, so no video starts for that page.
                                String ftime = result.substring(result.indexOf(":") + 1, result.indexOf("\t")).trim();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    long time = sdf.parse(ftime).getTime();
                                    // The playable path combines the raw URL, user id, third-party
                                    // book id, access code, server time in milliseconds and the
                                    // page number counted from 1.
                                    String trueVideoPath = PicturebookModuleService.getInstance().getTrueVideoPath(viedoInfo.getVideoUrl(),
                                            iUser().getUserID(), viedoInfo.getThirdBookId() + "", viedoInfo.getAccessCode(), time, toPosition + 1);
                                    Log.e(TAG, "当前播放第几个：：：" + toPosition + ",地址===" + viedoInfo.getVideoUrl());
                                    playVieo(trueVideoPath, toPosition);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(AbstractNetRecevier recevier, String actionName, String result) {
                                // After the toast, playVieo still runs, so the arrows and the page
                                // view are updated for this page.
                                ToastUtil.toastShow("网络异常，请检查网络");
                                playVieo("错误的地址", toPosition);
                            }
                        });
                // Starts the server-time request; the video is played from the listener above when
                // the reply arrives.
                picturebookActionDo.getCyTime();
            }
        } else {
            showOrHideEndView(View.VISIBLE);
        }
    }

    /**
     * 播放视频
     *
     * @param vieoUrl
     * @param toPosition
     */
    private void playVieo(String vieoUrl, int toPosition) {
        Log.e(TAG, "当前播放完成第几个：：：" + playPoint + ",地址===" + vieoUrl);
        setPointImg(toPosition);
        // Marks the book as learned and sends a study note before handing the address to the
        // current page view.
        PicturebookConstant.isLearn = true;
        WalkmanSelfStudyUtils.getInstance().goUpStudyNote();
        if (currVideoView != null)
            currVideoView.preapPlay(vieoUrl, toPosition);
    }

    private void startShareAnim(View view) {
        if (viewHelp != null && !isPlaySharAnim) {
            final AnimationDrawable animationDrawable = viewHelp.getShareFrameAnim();
            view.setBackgroundDrawable(animationDrawable);
            animationDrawable.start();
            // The dialog appears 1300 ms after the frame animation starts; the timer is keyed by
            // TAG so it can be cancelled by that key.
            TimerUtils.getInstance().timer(TAG, 1300, new TimerUtils.TimerDoNext() {
                @Override
                public void doNext() {
                    animationDrawable.stop();
                    // The dialog is created once, reused on later shares, and dismissed in
                    // onDestroy.
                    if (shareDialog == null) {
                        shareDialog = new PicturebookShareDialog(mContext);
                    }
                    shareDialog.show();
                }
            });
        }
    }

    /**
     * 看完所有绘本，向上发送看绘本作业信息
     */
    private void doInsertHolidayInfo() {
        long endTime = System.currentTimeMillis();
        // Elapsed whole seconds since doWorkStartTime, which is set only for HomeworkType 1, the
        // only case that calls this method; for example, 95,400 ms gives "95".
        String useTime = (endTime - doWorkStartTime) / 1000 + "";
        // Use reports 1 when the launch carried a bookmark (lastPosition 0 or more) and 0 for the
        // default of -2.
        int Use = 1;
        if (lastPosition > -1) {//有书签
            Use = 1;
        } else {
            Use = 0;
        }
        PicturebookActionDo picturebookActionDo = new PicturebookActionDo();
        picturebookActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String actionName, String result) {
                // Stops later end-page visits from uploading again and lets onBackPressed return a
                // result.
                isHadUpWorkMsg = true;
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String actionName, String result) {
                Log.e(TAG, "doInsertWalkmanInfo ==" + result);
            }
        }).doInsertHolidayInfo(picturebookVideoInfo.getSetHomeworkID(),
                picturebookVideoInfo.getSetHomeworkItemID(),
                useTime,
                DoTimes + "",
                Use);
    }

    @Override
    public String getModuleName() {
        return "picturebook";
    }

    /**
     * Serves one PicturebookVideoView per entry of viedoInfoList, reusing a recycled view when one
     * is passed in.
     */
    class PictrueBookAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return viedoInfoList.size();
        }

        @Override
        public Object getItem(int i) {
            return viedoInfoList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            int count = getCount();
            boolean isEndPage = false;
            if (i == count - 1) {//最后一页
                isEndPage = true;
            }
            PicturebookVideoView pageView = null;
            if (view != null) {
                pageView = (PicturebookVideoView) view;
            } else {
                // The end-page flag reaches the constructor only for new views; setEndView below
                // applies it to recycled ones as well.
                pageView = new PicturebookVideoView(mContext, isEndPage);
            }
            pageView.setPageT(i, count);
            pageView.setEndView(isEndPage);
            return pageView;
        }
    }
}
