/*
 * Shows a course's listening catalogue in an expandable list and plays the chosen sections' audio
 * through a bound XyListenEverService. Loading chains three requests, for the resource base URL,
 * the catalogue and the per-page configs, and then builds the list; any failure shows the error
 * view. Play turns the selected catalogue entries into sound URIs by mapping their page ranges
 * onto pageConfigs, then hands them to the service. The service answers through broadcasts to
 * ListenEverReceiver, and Handler messages stop playback or start a countdown. The single/cycle
 * mode is saved under the "listeneverModel" preference and pushed to the service on connect and on
 * every toggle.
 */
package com.zalrino.english.youxue.xylisten;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseBarActivity;
import com.zalrino.english.youxue.xylisten.entity.XyListenCatalogueInfor;
import com.zalrino.english.youxue.xylisten.entity.XyListenDialogButtonConfig;
import com.zalrino.english.youxue.xylisten.entity.XyListenPageConfig;
import com.zalrino.english.youxue.xylisten.entity.XyListenSecondCatalogueInfor;
import com.zalrino.english.youxue.xylisten.entity.XyListenSoundUrlConfig;
import com.zalrino.english.youxue.xylisten.net.XyListenActionDo;
import com.zalrino.english.youxue.xylisten.ui.XyListenEverService;
import com.zalrino.english.youxue.xylisten.widget.XyListenDialogUtil;
import com.zalrino.english.youxue.xylisten.widget.XyListenPinnedHeaderExpandableListView;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步听
 */

@Route(path = "/xylisten/XylistenMainActivity")
public class XylistenMainActivity extends YouxueBaseBarActivity implements View.OnClickListener {

    @Autowired
    String ModuleID;
    /**
     * Passed as the course id to every XyListenActionDo request in the loading chain; it is null
     * when the launch Intent has no such extra.
     */
    @Autowired
    String currCourseId;
    ImageView iv_bg;
    /**
     * Top-level entries, each optionally holding a configlist of second-level entries; their
     * selected flags decide what play collects. Replaced wholesale by doGetCatalogue or
     * onMessageEvent.
     */
    private List<XyListenCatalogueInfor> catalogueInfors = new ArrayList<>();
    /**
     * Indexed by page number minus startPage, so entry 0 is the page named in startPage.
     */
    private List<XyListenPageConfig> pageConfigs = new ArrayList<>();
    private XyListenPinnedHeaderExpandableListView content;
    private ImageButton timing, play, model;
    private TextView timingText, modelText;
    /**
     * Both the prefix of every sound path and the address given to GetPageConfigsJson; in the
     * normal chain it is overwritten from ResourceUrl before getPageConfigs reads it.
     */
    private String resUrl = "dfff";
    /**
     * Offset that turns a page number into a pageConfigs index: with startPage 5, page 7 maps to
     * index 2.
     */
    private int startPage = 0;
    /**
     * Created on the first play press and cleared and refilled on each later one by
     * getSelectedSoundUrl.
     */
    private List<XyListenSoundUrlConfig> soundUrlConfigs; // 听Ever模式所有选中录音路径
    private ListenEverReceiver receiver;
    private XylistenMainAdapter adapter;
    private XyListenEverService mXyListenEverService;
    /**
     * Created in initView and handed to the adapter and the timer dialog; its messages are handled
     * in createHandler.
     */
    Handler handler;

    @Override
    public String getModuleName() {
        return "xylisten";
    }

    /**
     * 开启后台播放服务，交给Service去播放
     */
    private void initPlayService() {
        // Binding starts in onStart, and mXyListenEverService stays null until onServiceConnected
        // runs. The play and model buttons do nothing to it before then; startPlay, pausePlay and
        // stopPlay dereference it directly.
        Intent intentService = new Intent(this, XyListenEverService.class);
        bindService(intentService, conn, Context.BIND_AUTO_CREATE);
    }


    /**
     * 开始播放
     */
    private void startPlay() {
        // Sends whatever getSelectedSoundUrl last built, so onClick calls that first.
        mXyListenEverService.play(soundUrlConfigs);
    }

    /**
     * 暂停播放
     */
    private void pausePlay() {
        mXyListenEverService.pause();
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        mXyListenEverService.stop();
    }


    /**
     * 再一次获取资源
     */
    private void doGetResourcesAgain() {
        // First request of the loading chain: on success it reads ResourceUrl and continues to
        // doGetCatalogue; a malformed body or a missing key ends the chain with the error view.
        XyListenActionDo xyListenActionDo = new XyListenActionDo(currCourseId, this);
        xyListenActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String msg, String body) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    resUrl = jsonObject.getString("ResourceUrl");
                    doGetCatalogue();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String msg, String body) {
                showError();
            }
        });
        xyListenActionDo.GetSuishentingResources();
    }

    private JSONObject recieve;

    @Override
    public int getUserLayoutId() {
        return R.layout.xylisten_activity_ever;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // initView must come first: it creates the handler that initListView later passes to the
        // adapter, and finds the views the chain fills.
        initView();
        doGetResourcesAgain();
    }

    @Override
    public void onRefresh() {
        // Reruns the whole three-request chain, so a successful refresh rebuilds the adapter from
        // scratch.
        showLoading();
        doGetResourcesAgain();
    }

    private void doGetCatalogue() {
        XyListenActionDo xyListenActionDo = new XyListenActionDo(currCourseId, this);
        xyListenActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String msg, String body) {
                // When the body counts as empty, the previous catalogue, initially an empty list,
                // is kept and the chain still moves on to getPageConfigs.
                if (!moduleService().isEmpty(body))
                    catalogueInfors = new Gson().fromJson(body,
                            new TypeToken<List<XyListenCatalogueInfor>>() {
                            }.getType());
                getPageConfigs();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String msg, String body) {
                showError();
            }
        });
        xyListenActionDo.GetBookResources();
    }


    /**
     * Stores the service once bound and pushes the saved mode to it; the pref string "true" gives
     * single mode, and null or any other value gives false. A disconnect leaves the last service
     * reference in place.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mXyListenEverService = ((XyListenEverService.ListenEverBinder) binder).getService();
            String result = iStorage().sharePreGet("listeneverModel");
            boolean listenEverModel = false; // 读取模式
            if (result != null) {
                listenEverModel = result.equals("true");
            }
            mXyListenEverService.setModel(listenEverModel);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Binds on every start; the matching unbindService is in onDestroy.
        initPlayService();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the receiver registered in initView and the connection bound in onStart.
        unregisterReceiver(receiver);
        unbindService(conn);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 根据传入的资源路径和目录数据刷新页面
     */
    public void onMessageEvent(JSONObject event) {
        // A null event is ignored. If "url" is read but "data" is missing, resUrl keeps the new
        // value while the catalogue stays unchanged and no page configs are loaded.
        if (event != null) {
            try {
                resUrl = event.getString("url");
                JSONArray result = event.getJSONArray("data");
                catalogueInfors = new Gson().fromJson(result.toString(),
                        new TypeToken<List<XyListenCatalogueInfor>>() {
                        }.getType());
                getPageConfigs();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initListView() {
        // Marks the initial selection before the adapter is built, so the adapter sees the flag
        // from the start.
        setInitPosition(initStairIndex, initSecondaryIndex);
        adapter = new XylistenMainAdapter(this, content, catalogueInfors,
                pageConfigs, startPage, handler);
        content.setAdapter(adapter);
        // Only group initStairIndex is expanded; if that index is past the last group, every group
        // ends up collapsed.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (initStairIndex == i)
                content.expandGroup(i);
            else
                content.collapseGroup(i);
        }

        content.setSelectedGroup(initStairIndex);

        // Returning true consumes header taps, so groups never expand or collapse on click and
        // keep the state set above.
        content.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
    }


    /**
     * With children, it selects the child at secondaryPosition when it is in range; without
     * children, it selects the group itself. Example: stair 1 and secondary 2 select the third
     * child when group 1 has three children, and nothing when it has two.
     */
    private void setInitPosition(int stairPosition, int secondaryPosition) {
        if (catalogueInfors != null) {
            if (catalogueInfors.size() > stairPosition) {
                if (catalogueInfors.get(stairPosition).getConfiglist() != null && catalogueInfors.get(stairPosition).getConfiglist().size() > 0) {
                    if (catalogueInfors.get(stairPosition).getConfiglist().size() > secondaryPosition) {
                        catalogueInfors.get(stairPosition).getConfiglist().get(secondaryPosition).setSelected(true);
                    }
                } else {
                    catalogueInfors.get(stairPosition).setSelected(true);
                }
            }
        }
    }

    /**
     * 通过ResourceUrl路径加载页码配置
     */
    private void getPageConfigs() {
        // Last request of the chain: it fetches the page configs from resUrl, sets startPage from
        // them, and then builds the list.
        XyListenActionDo xyListenActionDo = new XyListenActionDo(currCourseId, this);
        xyListenActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String msg, String body) {
                try {
                    // Called before parsing, so a parse failure briefly shows the content view
                    // before showError replaces it.
                    showContentView();
                    JSONArray jsonArray = new JSONArray(body);
                    Gson gson = new Gson();
                    pageConfigs = gson.fromJson(jsonArray.toString(),
                            new TypeToken<List<XyListenPageConfig>>() {
                            }.getType());
                    if (pageConfigs != null && pageConfigs.size() > 0) {
                        // traversePages maps page k to index k - startPage, so the list is read as
                        // beginning at this page with one entry per page. An empty list leaves
                        // startPage at its previous value.
                        startPage = pageConfigs.get(0).getPage();
                    }
                    // Each completed chain builds a new adapter over the current catalogue and
                    // page configs.
                    initListView();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String msg, String body) {
                showError();
            }
        });
        xyListenActionDo.GetPageConfigsJson(resUrl);
    }

    protected void createHandler() {
        // The no-argument Handler binds to the looper of the thread that creates it, here the
        // thread running initView.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1048641:
                        // Stops the service, clears the adapter's playing marker and resets the
                        // play button to the unplayed state.
                        stopPlay();
                        adapter.refreshTrumpet(-1, -1);
                        play.setSelected(false);
                        break;
                    case 1048642:
                        // Stores the chosen option so the next timer dialog opens on it. Option 0
                        // also restores the default timer label, and the index is forwarded to the
                        // service in every case, which needs a connected service.
                        timerIndex = msg.arg1;
                        if (timerIndex == 0) {
                            timingText.setText(getResources().getString(R.string.xylisten_str_listenever_timer));
                        }
                        mXyListenEverService.startCountDown(timerIndex);
                        break;
                }
            }
        };
    }

    protected void initView() {
        timing = (ImageButton) findViewById(R.id.ib_listen_timing);
        play = (ImageButton) findViewById(R.id.ib_listen_play);
        model = (ImageButton) findViewById(R.id.ib_listen_model);
        timingText = (TextView) findViewById(R.id.tv_timing);
        modelText = (TextView) findViewById(R.id.tv_listen_model);
        content = (XyListenPinnedHeaderExpandableListView) findViewById(R.id.pelv_content);
        // Read the same way as in conn, so the button state and the service mode start out
        // matching.
        String result = iStorage().sharePreGet("listeneverModel");
        boolean listenEverModel = false; // 读取模式
        if (result != null) {
            listenEverModel = result.equals("true");
        }
        model.setSelected(listenEverModel);
        setModelText(listenEverModel);
        setTitle("同步听");
        timing.setOnClickListener(this);
        play.setOnClickListener(this);
        model.setOnClickListener(this);
        //注册广播接收者
        receiver = new ListenEverReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.listenever.refresh.trumpet");
        filter.addAction("action.listenever.playbutton.state");
        filter.addAction("action.listenever.COUNT_DOWN");
        registerReceiver(receiver, filter);
        createHandler();
    }


    /**
     * Last option picked in the timer dialog; refreshTimer resets it to 0 when the countdown ends.
     */
    int timerIndex = 0;

    /**
     * Both indices default to 0, and inject keeps these values when the launch Intent lacks the
     * extras.
     */
    @Autowired
    int initStairIndex = 0;
    @Autowired
    int initSecondaryIndex = 0;

    @Override
    public void onBackPressed() {
        // Binding may not have completed yet; once it has, the countdown is cancelled and playback
        // stopped before leaving.
        if (mXyListenEverService != null) {
            mXyListenEverService.cancelTimer();
            stopPlay();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_listen_timing:
                if (rootActivity == null) {
                    return;
                }
                XyListenDialogUtil.createListeneverTimerDialog(rootActivity, handler, timerIndex);
                break;
            case R.id.ib_listen_play:
                // Play needs a connected service, so the press is ignored until onServiceConnected
                // has run.
                if (mXyListenEverService == null) {
                    return;
                }
                v.setEnabled(false);
                if (rootActivity == null) {
                    return;
                }
                // Not selected means nothing is playing. Without a network the toast appears and
                // the button stays unselected; with one, the selection is collected, playback
                // starts, and the button flips to selected.
                if (!v.isSelected()) {
                    // 验证网络
                    if (CheckNetwork.isNetworkConnected(rootActivity)) {
                        getSelectedSoundUrl(); // 获取选中的音频
                        startPlay();
                        v.setSelected(!v.isSelected());
                    } else {
                        ToastUtil.ToastString(rootActivity, rootActivity.getResources().getString(R.string.xylisten_str_network_inavailable));
                    }
                } else {
                    // Selected means playing: clears the adapter's marker, pauses the service, and
                    // flips the button back.
                    adapter.refreshTrumpet(-1, -1);
                    pausePlay();
                    v.setSelected(!v.isSelected());
                }
                v.setEnabled(true);
                break;
            case R.id.ib_listen_model:
                // Selected shows the single-mode text and unselected the cycle-mode text. The
                // boolean is saved as "true" or "false", the strings that conn and initView read
                // back.
                v.setSelected(!v.isSelected());
                setModelText(v.isSelected());
                iStorage().sharePreSave("listeneverModel", v.isSelected() + "");
                if (mXyListenEverService != null) {
                    mXyListenEverService.setModel(v.isSelected());
                }
                break;
        }
    }


    private void setModelText(boolean selected) {
        if (selected) {
            modelText.setText(getResources().getString(R.string.xylisten_str_listenever_mode_single));
        } else {
            modelText.setText(getResources().getString(R.string.xylisten_str_listenever_mode_cycle));
        }
    }

    /**
     * 把所有选中的音频组合成Uri集合
     */
    private void getSelectedSoundUrl() {
        // Walks every group in order. A group with children adds the page ranges of its selected
        // children, tagged (i, j); a group without children adds its own range when selected,
        // tagged (i, -1). URIs therefore follow group, child, page and then button order.
        if (soundUrlConfigs == null) {
            soundUrlConfigs = new ArrayList<>();
        } else {
            soundUrlConfigs.clear();
        }
        for (int i = 0; i < catalogueInfors.size(); i++) {
            XyListenCatalogueInfor catalogueInfor = catalogueInfors.get(i);
            if (catalogueInfor.getConfiglist() != null && catalogueInfor.getConfiglist().size() > 0) {
                for (int j = 0; j < catalogueInfor.getConfiglist().size(); j++) {
                    XyListenSecondCatalogueInfor child = catalogueInfor.getConfiglist().get(j);
                    if (child.isSelected()) {
                        traversePages(child.getStartingPage(), child.getEndingPage(), i, j);
                    }
                }
            } else {
                if (catalogueInfor.isSelected()) {
                    traversePages(catalogueInfor.getStartingPage(), catalogueInfor.getEndingPage(), i, -1);
                }
            }

        }

    }

    /**
     * The range is inclusive, and pages outside pageConfigs are skipped silently. Example: with
     * startPage 3, a range of 4..6 and three configs, pages 4 and 5 use indices 1 and 2, while
     * page 6 maps to index 3 and is dropped.
     */
    private void traversePages(int startPage, int endPage, int i, int j) {
        for (int k = startPage; k <= endPage; k++) {
            int newIndex = k - this.startPage;
            if (newIndex >= 0 && newIndex < pageConfigs.size()) {
                XyListenPageConfig pageConfig = pageConfigs.get(newIndex);
                List<XyListenDialogButtonConfig> configs = pageConfig.getButtonConfigs();
                for (XyListenDialogButtonConfig config : configs) {
                    // Each button's sound file path is joined to resUrl with the platform
                    // separator, and every button yields one URI tagged with the catalogue
                    // position.
                    String path = resUrl + File.separator + config.getSoundFilePath();
                    soundUrlConfigs.add(new XyListenSoundUrlConfig(i, j, Uri.parse(path)));
                }
            }
        }
    }

    public class ListenEverReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The IntentFilter admits only these three actions, so action is always one of them
            // here.
            String action = intent.getAction();
            if (action.equals("action.listenever.refresh.trumpet")) {
                // Both extras default to -1 when absent, and a -1/-1 pair means nothing is
                // playing, so the play button is reset as well.
                int groupPosition = intent.getIntExtra("listeneverStairIndex", -1); // 大index
                int childPosition = intent.getIntExtra("listeneverSecondaryIndex", -1); // 小index
                if (adapter != null) {
                    adapter.refreshTrumpet(groupPosition, childPosition);
                }
                if (groupPosition == -1 && childPosition == -1) {
                    if (play != null) {
                        play.setSelected(false);
                    }
                }
            } else if (action.equals("action.listenever.playbutton.state")) {
                if (adapter != null) {
                    adapter.refreshTrumpet(-1, -1);
                }
                if (play != null) {
                    play.setSelected(false);
                }

            } else if (action.equals("action.listenever.COUNT_DOWN")) {
                // A missing extra defaults to -1000, which refreshTimer treats as an ended
                // countdown.
                long leftTime = intent.getLongExtra("listeneverTimer", -1000);
                refreshTimer(leftTime); // 倒计时刷新
            }
        }
    }

    private void refreshTimer(long leftTime) {
        // A non-negative value is milliseconds left, shown as minutes and seconds: 125000 shows
        // "02:05". Hours are not shown, so 3725000 also shows "02:05".
        if (leftTime >= 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            // 剩余时长按UTC格式化，避免时区偏移影响分钟
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String hms = formatter.format(leftTime);
            if (timingText != null) {
                timingText.setText(hms);
                timingText.setVisibility(View.VISIBLE);
            }

        } else {
            // A negative value ends the countdown: it resets the timer choice and label, cancels
            // and stops the service, and resets the list marker and play button. The calls on
            // mXyListenEverService require a bound service.
            timerIndex = 0;
            mXyListenEverService.cancelTimer();
            if (timingText != null) {
                timingText.setText(getResources().getString(R.string.xylisten_str_listenever_timer));
            }
            mXyListenEverService.stop();
            if (adapter != null) {
                adapter.refreshTrumpet(-1, -1);
            }
            if (play != null) {
                play.setSelected(false);
            }
        }
    }
}
