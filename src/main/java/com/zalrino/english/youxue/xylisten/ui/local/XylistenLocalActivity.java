/*
 * Shows a catalogue of locally stored audio lessons, read from config.json under resourceUrl, as a
 * pinned-header expandable list whose groups stay open, and plays the selected entries through a
 * bound XyListenEverService. onViewCreated builds the views, receiver and Handler, then loads the
 * catalogue; onStart binds the service, and the play, pause, stop and timer calls go through that
 * binding. Selection flags on the catalogue entities are the shared state: setInitPosition marks
 * the entry given by the route indices, and pressing play turns every flagged entry into a
 * playlist. Broadcasts update the speaker indicator, the play button and the countdown label,
 * while the timer dialog and the adapter send their events to the Handler. The "listeneverModel"
 * preference stores single or cycle mode for both the button and the service.
 */
package com.zalrino.english.youxue.xylisten.ui.local;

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
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseBarActivity;
import com.zalrino.english.youxue.xylisten.entity.XyListenSoundUrlConfig;
import com.zalrino.english.youxue.xylisten.entity.XylistenLocalCatalogueEntity;
import com.zalrino.english.youxue.xylisten.logic.XyListenAppCipher;
import com.zalrino.english.youxue.xylisten.ui.XyListenEverService;
import com.zalrino.english.youxue.xylisten.widget.XyListenDialogUtil;
import com.zalrino.english.youxue.xylisten.widget.XyListenPinnedHeaderExpandableListView;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@Route(path = "/xylisten/XylistenLocalActivity")
public class XylistenLocalActivity extends YouxueBaseBarActivity implements View.OnClickListener {

    /**
     * Index of the chosen timer option. It is passed back to the timer dialog so the dialog opens
     * on the current choice; 0 means no timer.
     */
    int timerIndex = 0;
    private TextView timingText;
    private TextView modelText;
    private ImageButton timing;
    private ImageButton play;
    private ImageButton model;
    private XyListenPinnedHeaderExpandableListView content;
    /**
     * Playlist rebuilt by initPlaySoundUrl on each play press; it stays null until the first
     * press.
     */
    private List<XyListenSoundUrlConfig> soundUrlConfigs;
    private XyListenLocalAdapter adapter;
    /**
     * Group and child position to preselect, filled from Intent extras by the generated injector
     * before onViewCreated runs.
     */
    @Autowired
    int initStairIndex = 0, initSecondaryIndex = 0;
    // 目录条目集合（来自 config.json）
    private List<XylistenLocalCatalogueEntity> catalogueInfors = new ArrayList<>();

    @Override
    public int getUserLayoutId() {
        return R.layout.xylisten_activity_ever;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        initView();
        doGetResourcesAgain();
    }

    @Override
    public String getModuleName() {
        return "xylisten";
    }

    protected void initView() {
        timing = findViewById(R.id.ib_listen_timing);
        play = findViewById(R.id.ib_listen_play);
        model = findViewById(R.id.ib_listen_model);
        timingText = findViewById(R.id.tv_timing);
        modelText = findViewById(R.id.tv_listen_model);
        content = findViewById(R.id.pelv_content);
        // The mode is stored as the string "true" or "false"; a missing value counts as cycle mode
        // (false).
        String savedSingleState = iStorage().sharePreGet("listeneverModel");
        boolean isSingle = savedSingleState != null ? savedSingleState.equals("true") : false;
        model.setSelected(isSingle);
        setModelText(isSingle);
        setTitle("同步听");

        timing.setOnClickListener(this);
        play.setOnClickListener(this);
        model.setOnClickListener(this);

        // The receiver is registered here and unregistered in onDestroy, so every broadcast in
        // between reaches the adapter and the buttons.
        receiver = new ListenEverReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.listenever.refresh.trumpet");
        filter.addAction("action.listenever.playbutton.state");
        filter.addAction("action.listenever.COUNT_DOWN");
        registerReceiver(receiver, filter);
        // The Handler must exist before doGetResourcesAgain runs, because the adapter receives it
        // when it is constructed.
        createHandler();
    }

    private XyListenEverService mXyListenEverService;
    /**
     * Used by bindService in onStart and unbindService in onDestroy. On connect it pushes the
     * stored mode so the service matches the mode button.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //获取服务引用
            mXyListenEverService = ((XyListenEverService.ListenEverBinder) iBinder).getService();
            String savedSingleState = iStorage().sharePreGet("listeneverModel");
            boolean isSingle = savedSingleState != null ? savedSingleState.equals("true") : false;
            mXyListenEverService.setModel(isSingle);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    Handler handler;
    /**
     * resourceUrl is the directory that holds config.json and the mp3 audio used by traversePages.
     */
    @Autowired
    String resourceUrl, currCourseId;
    private ListenEverReceiver receiver;

    protected void createHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 停止当前播放
                    case 1048641:
                        stopPlay();
                        adapter.refreshTrumpet(-1, -1);
                        play.setSelected(false);
                        break;
                    // 设置定时，arg1 为所选定时项
                    case 1048642:
                        // arg1 carries the selected timer option. Option 0 restores the default
                        // label and is still passed to the service.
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

    private void initPlayService() {
        Intent intent = new Intent(this, XyListenEverService.class);
        // BIND_AUTO_CREATE creates the service when it is not already running;
        // mXyListenEverService stays null until onServiceConnected fires.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    private void startPlay() {
        mXyListenEverService.play(soundUrlConfigs);
    }

    private void pausePlay() {
        mXyListenEverService.pause();
    }

    private void stopPlay() {
        mXyListenEverService.stop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initPlayService();
    }

    /**
     * Reads config.json, parses it into catalogue entities, appends them, applies the initial
     * selection, then builds the adapter and opens the list. For example, a resourceUrl of
     * "/sdcard/book" reads "/sdcard/book/config.json". An empty file, or any exception along the
     * way, shows the error view instead.
     */
    private void doGetResourcesAgain() {
        try {
            String imageuUrls = resourceUrl + File.separator + "config.json";
            String imageuUrlsJson = iStorage().getStringFromPath(imageuUrls);
            if (moduleService().isEmpty(imageuUrlsJson)) {
                showError();
                return;
            }
            List<XylistenLocalCatalogueEntity> comboListEntitys = null;
            Gson gson = new Gson();
            comboListEntitys = gson.fromJson(imageuUrlsJson,
                    new TypeToken<List<XylistenLocalCatalogueEntity>>() {
                    }.getType());

            // A null or empty parse result leaves the catalogue as it was, but the adapter is
            // still built so an empty list is shown.
            if (comboListEntitys != null && comboListEntitys.size() > 0) {
                catalogueInfors.addAll(comboListEntitys);
            }
            setInitPosition(initStairIndex, initSecondaryIndex);


            adapter = new XyListenLocalAdapter(this, content, catalogueInfors, handler);
            content.setAdapter(adapter);
            // Every group is expanded so all child entries are visible from the start.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                content.expandGroup(i);
            }
            content.setSelectedGroup(initStairIndex);
            // Returning true consumes header taps, so a group can never be collapsed.
            content.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });

            showContentView();
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * An out-of-range stair index is ignored. A group without children is marked itself; otherwise
     * the child at secondaryIndex is marked if it exists. For example, stairIndex 2 with only two
     * groups changes nothing.
     */
    private void setInitPosition(int stairIndex, int secondaryIndex) {
        if (catalogueInfors == null || catalogueInfors.size() <= stairIndex) {
            return;
        }
        if (catalogueInfors.get(stairIndex).getConfiglist() == null || catalogueInfors.get(stairIndex).getConfiglist().size() <= 0) {
            catalogueInfors.get(stairIndex).setSelected(true);
        } else {
            if (catalogueInfors.get(stairIndex).getConfiglist().size() > secondaryIndex) {
                catalogueInfors.get(stairIndex).getConfiglist().get(secondaryIndex).setSelected(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Shows the loading view first; doGetResourcesAgain then replaces it with the content or
        // error view.
        showLoading();
        doGetResourcesAgain();
    }

    @Override
    public void onDestroy() {
        // The receiver is removed and the service unbound before the superclass tears the activity
        // down.
        unregisterReceiver(receiver);
        unbindService(conn);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The timer is cancelled and playback stopped only when the service is connected.
        if (mXyListenEverService != null) {
            mXyListenEverService.cancelTimer();
            stopPlay();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_listen_timing) {

            // The timer dialog needs a host activity; without one the tap is ignored.
            if (rootActivity == null) {
                return;
            }
            XyListenDialogUtil.createListeneverTimerDialog(rootActivity, handler, timerIndex);

        } else if (id == R.id.ib_listen_play) {
            if (mXyListenEverService == null) {
                return;
            }
            // Disabling the button blocks a second tap while this one is handled; it is enabled
            // again at the end.
            v.setEnabled(false);
            if (rootActivity == null) {
                return;
            }
            // An unselected button means nothing is playing, so a network check, a rebuilt
            // playlist and a start follow. A selected button means playback is running, so the
            // indicator is cleared and playback pauses.
            if (!v.isSelected()) {
                if (CheckNetwork.isNetworkConnected(rootActivity)) {
                    initPlaySoundUrl();
                    startPlay();
                    v.setSelected(!v.isSelected());
                } else {
                    ToastUtil.ToastString(rootActivity, rootActivity.getResources().getString(R.string.xylisten_str_network_inavailable));
                }
            } else {
                adapter.refreshTrumpet(-1, -1);
                pausePlay();
                v.setSelected(!v.isSelected());
            }
            v.setEnabled(true);
        } else if (id == R.id.ib_listen_model) {
            v.setSelected(!v.isSelected());
            setModelText(v.isSelected());
            // String concatenation stores "true" or "false", the same format initView and
            // onServiceConnected read back.
            iStorage().sharePreSave("listeneverModel", "" + v.isSelected());
            if (mXyListenEverService != null) {
                mXyListenEverService.setModel(v.isSelected());
            }
        }
    }

    private void setModelText(boolean isSelected) {
        if (isSelected) {
            modelText.setText(getResources().getString(R.string.xylisten_str_listenever_mode_single));
        } else {
            modelText.setText(getResources().getString(R.string.xylisten_str_listenever_mode_cycle));
        }
    }

    /**
     * Reuses the list, clearing old entries, then walks groups in order. Selected children are
     * added with their group and child indices; a childless group that is selected is added with
     * child index -1. For example, a selected childless group 0 and selected child 2 of group 1
     * give (0,-1) then (1,2).
     */
    private void initPlaySoundUrl() {
        if (soundUrlConfigs == null) {
            soundUrlConfigs = new ArrayList<>();
        } else {
            soundUrlConfigs.clear();
        }
        for (int i = 0; i < catalogueInfors.size(); i++) {
            XylistenLocalCatalogueEntity entity = catalogueInfors.get(i);
            if (entity.getConfiglist() != null && entity.getConfiglist().size() > 0) {
                for (int j = 0; j < entity.getConfiglist().size(); j++) {
                    XylistenLocalCatalogueEntity.SecondariesEntity secondariesEntity = entity.getConfiglist().get(j);
                    if (secondariesEntity.isSelected()) {
                        traversePages(secondariesEntity, i, j);
                    }
                }
            } else {
                if (entity.isSelected()) {
                    traversePages(entity, i, -1);
                }
            }

        }
    }

    /**
     * The sound path is resourceUrl followed by "mp3", a separator and the entry's Sound name.
     * When a secret key exists, the decrypted path from XyListenAppCipher is used instead. Only an
     * existing regular file is added, so entries with an empty Sound or a missing file are skipped
     * without notice.
     */
    private void traversePages(XylistenLocalCatalogueEntity.SecondariesEntity config, int stairIndex, int secondaryIndex) {
        if (!moduleService().isEmpty(config.Sound)) {
            String sound = resourceUrl + "mp3" + File.separator + config.Sound;
            String key = iDigitalBooks().getDigitalBookSecretKey();
            File file = new File(sound);
            if (key != null) {
                sound = XyListenAppCipher.getDecryptedPath(this, "xylisten", sound, key);
                file = new File(sound);
            }
            if (file.exists() && file.isFile()) {
                soundUrlConfigs.add(new XyListenSoundUrlConfig(stairIndex, secondaryIndex, Uri.fromFile(file)));
            }
        }
    }

    /**
     * Same path building for a group-level entry; its caller passes -1 as the child index.
     */
    private void traversePages(XylistenLocalCatalogueEntity config, int stairIndex, int secondaryIndex) {
        if (!moduleService().isEmpty(config.Sound)) {
            String sound = resourceUrl + "mp3" + File.separator + config.Sound;
            String key = iDigitalBooks().getDigitalBookSecretKey();
            File file = new File(sound);
            if (key != null) {
                sound = XyListenAppCipher.getDecryptedPath(this, "xylisten", sound, key);
                file = new File(sound);
            }
            if (file.exists() && file.isFile()) {
                soundUrlConfigs.add(new XyListenSoundUrlConfig(stairIndex, secondaryIndex, Uri.fromFile(file)));
            }
        }
    }


    public class ListenEverReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.listenever.refresh.trumpet")) {
                // Both indices default to -1. A pair of -1 values means playback has ended, so the
                // play button is reset as well.
                int stairIndex = intent.getIntExtra("listeneverStairIndex", -1);
                int secondaryIndex = intent.getIntExtra("listeneverSecondaryIndex", -1);
                if (adapter != null) {
                    adapter.refreshTrumpet(stairIndex, secondaryIndex);
                }
                if (stairIndex == -1 && secondaryIndex == -1 && play != null) {
                    play.setSelected(false);
                }
            } else if (intent.getAction().equals("action.listenever.playbutton.state")) {
                // This action always clears the indicator and resets the play button, whatever
                // extras it carries.
                if (adapter != null) {
                    adapter.refreshTrumpet(-1, -1);
                }
                if (play != null) {
                    play.setSelected(false);
                }
            } else if (intent.getAction().equals("action.listenever.COUNT_DOWN")) {
                // A missing extra defaults to -1000, which refreshTimer treats as the end of the
                // timer.
                long timerLength = intent.getLongExtra("listeneverTimer", -1000);
                refreshTimer(timerLength);
            }
        }
    }

    /**
     * A non-negative value is remaining milliseconds shown as mm:ss; for example, 90000 shows
     * "01:30". A negative value ends the timer: it resets the index and label, stops playback,
     * clears the indicator and resets the play button.
     */
    private void refreshTimer(long timerLength) {
        if (timerLength >= 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
            // UTC keeps the local time zone offset out of a millisecond duration formatted as a
            // time. "mm" wraps at an hour, so 3,660,000 ms shows "01:00".
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = simpleDateFormat.format(timerLength);
            if (timingText != null) {
                timingText.setText(time);
                timingText.setVisibility(View.VISIBLE);
            }
        } else {
            // Resetting the index makes the next timer dialog open on the no-timer option.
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
