/*
 * Plays a workbook's audio items in order from files under ResPath, keeping its controls and the
 * item rows in step through EventBus. onViewCreated parses ResPath/config.json, picks the pages
 * matching the launch IDs and hands them to WorkbookParentAdapter. play(), previous() and next()
 * move a (curPage, curTer) cursor, and the play button's tag holds the state: 0 idle, 1 playing, 2
 * paused. Each change is posted as a sticky WorkBookSonItemFromAcEventMsg. A java.util.Timer
 * counts study time from onStart and shows a rest reminder after 15 minutes.
 */
package com.zalrino.synstudy.english.function.workbook;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.zalrino.synstudy.english.function.workbook.entity.WorkBookSonItemFromAcEventMsg;
import com.zalrino.synstudy.english.function.workbook.entity.WorkbookEPage;
import com.zalrino.synstudy.english.function.workbook.entity.WorkbookESecondary;
import com.zalrino.synstudy.english.function.workbook.entity.WorkbookEStair;
import com.zalrino.synstudy.english.function.workbook.entity.WorkbookSonItemEventMsg;
import com.zalrino.synstudy.english.function.workbook.logic.WorkbookMethodService;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/workbook/WorkbookMainActivity")
public class WorkbookMainActivity extends FunctionBaseBarNoActivity implements View.OnClickListener {

    @Autowired
    String FirstIitleID, SecondIitleID, ResPath, moduleID;
    List<WorkbookEStair> eStairs = new ArrayList<>();
    /**
     * After onViewCreated this is the same list the adapter shows, possibly empty, and ePagesSize
     * holds its size.
     */
    List<WorkbookEPage> ePages;
    WorkbookEStair eStair;
    WorkbookESecondary eSecondary;
    int ePagesSize;
    private ImageButton ib_exercise_back;
    private TextView tv_exercise_title;
    private ImageButton ib_exercise_previous;
    private ImageButton ib_exercise_play;
    private ImageButton ib_exercise_next;
    private ListView listView;
    /**
     * curPage indexes ePages and curTer indexes that page's tertiaries; play() reads the item at
     * both without bounds checks, so together they must name an existing item.
     */
    private int curPage = 0;
    private int curTer = 0;

    /**
     * 线程接收数据
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WorkbookSonItemEventMsg event) {

        // Idle starts the event's item; playing the same item pauses; paused on the same item
        // resumes, or replays when the player is at position 0; any other case jumps to the
        // event's item. Being sticky, this also gets the last such event posted before
        // registration.
        if ((Integer) ib_exercise_play.getTag() == 0) {
            ib_exercise_play.setTag(1);
            ib_exercise_play.setBackgroundResource(R.drawable.workbook_fuction_pause);
            curPage = event.page;
            curTer = event.location;
            play();
        } else if ((Integer) ib_exercise_play.getTag() == 1 && curPage == event.page && curTer == event.location) {
            //1变2
            ib_exercise_play.setTag(2);
            ib_exercise_play.setBackgroundResource(R.drawable.workbook_fuction_start);
            MediaPlayerUtil.pause();

        } else if (curPage == event.page && curTer == event.location && (Integer) ib_exercise_play.getTag() == 2) {
            //2变1

            ib_exercise_play.setTag(1);
            ib_exercise_play.setBackgroundResource(R.drawable.workbook_fuction_pause);
            if (MediaPlayerUtil.getInstance().getCurrentPosition() > 0) {
                MediaPlayerUtil.start();
            } else {
                play();
            }

        } else {
            ib_exercise_play.setTag(1);
            ib_exercise_play.setBackgroundResource(R.drawable.workbook_fuction_pause);
            curPage = event.page;
            curTer = event.location;
            play();
        }
        // The state is read after the branches so the rows receive the settled outcome.
        int tag = (Integer) ib_exercise_play.getTag();

        //播放状态，发送给子
        WorkBookSonItemFromAcEventMsg eventMsg = new WorkBookSonItemFromAcEventMsg(curPage, curTer, tag);
        EventBus.getDefault().postSticky(eventMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cast relies on onViewCreated having set a WorkbookParentAdapter on the list.
        cancelTimer();
        EventBus.getDefault().unregister(this);
        ((WorkbookParentAdapter) listView.getAdapter()).unregisterSonAdapters();
        MediaPlayerUtil.stop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start resets the total to zero; startTimer() keeps an already running timer, so in
        // that case only the total is reset.
        setRunMills(0);
        startTimer();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back is checked before the empty test so the screen can still be left when no pages
        // matched.
        if (id == R.id.ib_exercise_back) {
            cancelTimer();
            this.finish();
        } else if (ePages.isEmpty()) {
            return;
        } else if (id == R.id.ib_exercise_play) {

            if ((Integer) v.getTag() == 0) {
                v.setTag(1);
                v.setBackgroundResource(R.drawable.workbook_fuction_pause);
                play();
            } else if ((Integer) v.getTag() == 1) {
                //1变2
                v.setTag(2);
                v.setBackgroundResource(R.drawable.workbook_fuction_start);
                MediaPlayerUtil.pause();
            } else {
                //2变1
                v.setTag(1);
                v.setBackgroundResource(R.drawable.workbook_fuction_pause);
                if (MediaPlayerUtil.getInstance().getCurrentPosition() > 0) {
                    MediaPlayerUtil.start();
                } else {
                    play();
                }
            }
            int tag = (Integer) v.getTag();

            //播放状态，发送给子
            WorkBookSonItemFromAcEventMsg eventMsg = new WorkBookSonItemFromAcEventMsg(curPage, curTer, tag);
            EventBus.getDefault().postSticky(eventMsg);
        } else if (id == R.id.ib_exercise_previous) {
            // Whenever previous() or next() moves the cursor it calls play(), which also sets tag
            // 1; this branch only updates an idle button early.
            if (curTer > 0) {
                if ((Integer) ib_exercise_play.getTag() == 0) {
                    ib_exercise_play.setBackgroundResource(R.drawable.workbook_fuction_pause);
                    ib_exercise_play.setTag(1);
                }
            }
            previous();
        } else if (id == R.id.ib_exercise_next) {
            if (curPage < ePagesSize - 1) {
                if ((Integer) ib_exercise_play.getTag() == 0) {
                    ib_exercise_play.setBackgroundResource(R.drawable.workbook_fuction_pause);
                    ib_exercise_play.setTag(1);
                }
            }
            next();
        }
    }

    private void play() {
        // Forcing tag 1 first means the switch always takes case 1, and the rows learn the new
        // item is playing before the file opens.
        ib_exercise_play.setTag(1);
        int tag = (Integer) ib_exercise_play.getTag();

        //播放状态，发送给子
        WorkBookSonItemFromAcEventMsg eventMsg = new WorkBookSonItemFromAcEventMsg(curPage, curTer, tag);
        EventBus.getDefault().postSticky(eventMsg);//发送消息给孩子
        switch (tag) {
            case 1:
                ib_exercise_play.setBackgroundResource(R.drawable.workbook_fuction_pause);
                // ResPath is joined directly to the item's sound value, so that value must carry
                // any separator it needs.
                MediaPlayerUtil.playFromSdCard(this, ResPath + ePages.get(curPage).getTertiaries().get(curTer).getSound());

                // On completion the listener advances the cursor and chains into play(). Example
                // with pages of 3 and 2 items: after (0,2) ends it moves to (1,0); after (1,1)
                // ends, curTer becomes 0 and curPage 2 is past the end, so the cursor wraps to
                // (0,0), the button goes idle and state 2 is posted for (0,0).
                MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        curTer++;
                        if (curTer <= ePages.get(curPage).getTertiaries().size() - 1) {
                            play();
                        } else {
                            curTer = 0;

                            curPage++;
                            if (curPage <= ePagesSize - 1) {

                                play();
                            } else {
                                curPage = 0;
                                ib_exercise_play.setTag(0);
                                ib_exercise_play.setBackgroundResource(R.drawable.workbook_fuction_start);
                                //播放状态，发送给子
                                WorkBookSonItemFromAcEventMsg eventMsg = new WorkBookSonItemFromAcEventMsg(curPage, curTer, 2);
                                EventBus.getDefault().postSticky(eventMsg);
                            }
                        }
                    }
                });
                break;
        }
    }

    private void previous() {
        // Example: from page 1, item 0, stepping back lands on the last item of page 0; at page 0,
        // item 0, only a toast shows and nothing plays.
        if (curTer > 0) {
            curTer--;
            play();
        } else {
            if (curPage <= 0) {
                ToastUtil.ToastString(rootActivity, "已经是第一个音频了~");
                return;
            }
            curPage--;
            curTer = ePages.get(curPage).getTertiaries().size() - 1;
            play();
        }
    }

    private void next() {
        // Past a page's last item this moves to item 0 of the next page; on the very last item it
        // only shows a toast.
        if (curTer < ePages.get(curPage).getTertiaries().size() - 1) {
            curTer++;
            play();
        } else {
            if (curPage < ePagesSize - 1) {
                curTer = 0;
                curPage++;
                play();
            } else {
                ToastUtil.ToastString(rootActivity, "已经是最后一个音频了~");
            }

        }
    }

    public String readStream() {
        StringBuilder sb = new StringBuilder();
        // Lines are joined without separators. On an IOException the trace is printed and whatever
        // was read so far, possibly nothing, is returned.
        String string = ResPath + "/config.json";
        try (FileInputStream fin = new FileInputStream(string);
             BufferedReader reader = new BufferedReader(new InputStreamReader(fin, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString().trim();
    }

    public void readFromAssets() {

        String s = readStream();

        Gson gson = new Gson();
        // eStairs is replaced by the parsed list, or by an empty list when nothing was parsed.
        eStairs = gson.fromJson(s, new TypeToken<List<WorkbookEStair>>() {
        }.getType());
        if (eStairs == null) {
            eStairs = new ArrayList<>();
        }
    }

    /**
     * Built on the activity's thread, so messages from the timer thread are handled on the UI
     * thread: 1 resets the total and starts the timer, 2 shows msg.obj as a toast, and 3 only
     * resets the total.
     */
    private Handler tipsHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    setRunMills(0);
                    startTimer();
                    break;
                case 2:
                    ToastUtil.ToastString(rootActivity, (String) msg.obj);
                    break;
                case 3:
                    setRunMills(0);
                    break;

            }
        }

    };

    private TimerTask task;
    /**
     * Marks the start of the slice not yet added to runMills; each getRunTimes() call moves it
     * forward.
     */
    private long startMills = 0;// 开始计时时间
    /**
     * Milliseconds accumulated since the last reset; it is read and written from both the timer
     * thread and the UI thread, so its accessors are synchronized.
     */
    private long runMills = 0;// 运行了多少毫秒
    private boolean timerEnable = true;// 是否开启定时

    private Timer timer;
    public final static int learnTimeOut = 15;//学习时长限制15分钟

    private void startTimer() {
        // Only one timer runs at a time; cancelTimer() clears both fields, which lets a later
        // start go ahead.
        if (task != null || timer != null) {
            return;
        }
        startMills = System.currentTimeMillis();
        if (this.isTimerEnable()) {
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs at once and then every 5 seconds on the Timer's own thread. The toast
                    // goes through tipsHandler to reach the UI thread, and the timer cancels
                    // itself so the reminder shows once per run.
                    if (getRunTimes() >= (learnTimeOut * 1000 * 60)) {// 达到15分钟
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = "你学习已经超过15分钟啦!请休息一下吧！";
                        tipsHandler.sendMessage(msg);
                        // 关闭计时器
                        cancelTimer();
                    }
                }
            };
            timer.schedule(task, 0, 5 * 1000);
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public synchronized long getRunMills() {
        return runMills;
    }

    public synchronized void setRunMills(long runMills) {
        this.runMills = runMills;
    }

    public boolean isTimerEnable() {
        return timerEnable;
    }

    public void setTimerEnable(boolean timerEnable) {
        this.timerEnable = timerEnable;
    }

    /**
     * Adds the time since startMills to runMills and starts a new slice. Example: runMills 897000
     * with 5000 ms since the last check gives 902000, which meets the 900000 ms limit.
     */
    private synchronized long getRunTimes() {
        long nowMills = System.currentTimeMillis();
        long runTime = nowMills - startMills;
        startMills = System.currentTimeMillis();
        runTime += getRunMills();
        setRunMills(runTime);
        return runTime;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.workbook_fuction_act;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();

        ib_exercise_back = (ImageButton) findViewById(R.id.ib_exercise_back);
        ib_exercise_back.setOnClickListener(this);
        tv_exercise_title = (TextView) findViewById(R.id.tv_exercise_title);
        ib_exercise_previous = (ImageButton) findViewById(R.id.ib_exercise_previous);
        ib_exercise_play = (ImageButton) findViewById(R.id.ib_exercise_play);
        ib_exercise_next = (ImageButton) findViewById(R.id.ib_exercise_next);
        ib_exercise_previous.setOnClickListener(this);
        ib_exercise_next.setOnClickListener(this);
        ib_exercise_play.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.list);

        // The config must be parsed before the ID lookups below, and FirstIitleID must be non-null
        // because equals is called on it.
        readFromAssets();
        EventBus.getDefault().register(this);

        ePages = new ArrayList<>();

        //根据position定位存储数据的集合，从而展示不同的数据
        int position = 1;
        // position 1 means the pages sit directly under the first-level entry; position 0 means
        // they belong to the second-level entry named by SecondIitleID.
        if (SecondIitleID == null || SecondIitleID.equals("0")) {
            position = 1;
        } else {
            position = 0;
        }
        // At both levels, the last entry whose ID matches is the one kept; with no match, eStair
        // or eSecondary stays null.
        for (int i = 0; i < eStairs.size(); i++) {
            if (FirstIitleID.equals(eStairs.get(i).ID)) {//一层
                eStair = eStairs.get(i);
                if (position == 0) {//二层
                    for (int j = 0; j < eStair.getSecondaries().size(); j++) {
                        List<WorkbookESecondary> secondaries = eStair.getSecondaries();
                        if (SecondIitleID.equals(secondaries.get(j).ID)) {//二层
                            eSecondary = secondaries.get(j);
                        }
                    }
                }
            }
        }

        String title = "";
        // With no match, ePages stays the empty list and ePagesSize stays 0, so the title is empty
        // and onClick ignores every button but back.
        if (position != 0 && eStair != null) {
            ePages = eStair.ePages;
            ePagesSize = ePages.size();

            title = WorkbookMethodService.organizeTitle(eStair.getTitle(), null);
        } else {

            if (null != eSecondary) {
                ePages = eSecondary.getPages();
                ePagesSize = eSecondary.getPages().size();
                eSecondary.setPages(ePages);
                title = WorkbookMethodService.organizeTitle(eStair.getTitle(), eSecondary.getTitle());
            }
        }
        HelperUtil.initSetText(tv_exercise_title, title);

        //初始为未播放状态
        ib_exercise_play.setTag(0);

        // The adapter receives the same list object as ePages, so the rows and the playback cursor
        // index the same pages.
        WorkbookParentAdapter adapter = new WorkbookParentAdapter(WorkbookMainActivity.this, ePages);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        OwnStatistics.onPause(this.rootActivity, moduleID);
    }

    @Override
    public String getModuleName() {
        return "workbook";
    }

}
