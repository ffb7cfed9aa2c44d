/*
 * Drives per-second countdowns for the phases of an oral-training item and reports each tick and
 * each finish to one registered callback. Each phase method starts a TimerUtils timer under a
 * string key, and callBackState maps that key back to the matching callback method. setData must
 * be called first, because with no callback the phase methods start nothing. Starting a phase
 * whose key is already running cancels and restarts it, while timers under different keys run side
 * by side.
 */
package com.zalrino.synstudy.english.function.oraltrain.logic;

import com.cylafen.kinsun.core.util.TimerUtils;

//进度条帮助类
public class OraltrainProgresHelp {
    private final String TAG = "OraltrainProgresHelp";
    /**
     * This is read on every tick, so replacing it through setData redirects the ticks of timers
     * already running, and setting null silences them without stopping them.
     */
    private OraltrainItem1ProgressCallback callback = null;//父界面的回调
    private static OraltrainProgresHelp oraltrainProgresHelp;

    //获取单例对象
    public static OraltrainProgresHelp getInstance() {
        synchronized (OraltrainProgresHelp.class) {
            if (oraltrainProgresHelp == null) {
                oraltrainProgresHelp = new OraltrainProgresHelp();
            }
        }
        return oraltrainProgresHelp;
    }

    //设置父界面的接口
    public void setData(OraltrainItem1ProgressCallback callback) {
        this.callback = callback;
    }

    //开始题目播放,总时长
    public void startTitleSpeak(int allTime) {
        if (callback != null) {
            intervalFinish("startTitleSpeak", allTime);
        }
    }

    //内容播放
    public void contentSpeak(int allTime) {
        if (callback != null) {
            intervalFinish("contentSpeak", allTime);
        }
    }
    //提示内容
    public void tipContentSpeak(int allTime,String itemStr) {
        if (callback != null) {
            // The caller's itemStr becomes the timer key; callBackState forwards it only if it
            // contains "tipContentSpeak", and passes the key back as the item argument.
            intervalFinish(itemStr, allTime);
        }
    }

    //等待
    public void startWait(int allTime) {
        if (callback != null) {
            intervalFinish("startWait", allTime);
        }
    }

    //标识音播放
    public void signSpeak(int allTime) {
        if (callback != null) {
            intervalFinish("signSpeak", allTime);
        }
    }

    //录音
    public void record(int allTime) {
        if (callback != null) {
            intervalFinish("record", allTime);
        }
    }

    //定时器
    private void intervalFinish(final String key, final int allTime) {
        TimerUtils.getInstance().cancel(key);
        TimerUtils.getInstance().intervalFinish(key, 1000, 1000 * allTime, new TimerUtils.TimerNextToFinish() {

            @Override
            public void doNext(Long second) {
                // Turns the tick value into what is left of the total: with allTime 5 and a tick
                // of 2000, the callback gets 3000. 1000 * allTime is int arithmetic, so allTime
                // must stay at or below 2,147,483.
                int nows = (int) ((1000 * allTime - second));
                callBackState(key, nows, false);
            }

            @Override
            public void finish() {
                callBackState(key, 0, true);
            }
        });
    }

    //回调状态
    private void callBackState(String states, int num, boolean isFinish) {
        if (callback != null) {
            if (states.equals("record")) {
                callback.record(num, isFinish);
            } else if (states.equals("signSpeak")) {
                callback.signSpeak(num, isFinish);
            } else if (states.equals("startWait")) {
                callback.startWait(num, isFinish);
            } else if (states.equals("contentSpeak")) {
                callback.contentSpeak(num, isFinish);
            } else if (states.equals("startTitleSpeak")) {
                callback.titleSpeak(num, isFinish);
            } else if (states.contains("tipContentSpeak")) {
                callback.tipContentSpeak(num, isFinish,states);
            }
        }
    }


    //清理
    public void clearOraltrain() {
        // Cancels every timer on the shared TimerUtils instance, not only the keys started here.
        TimerUtils.getInstance().cancelAllTimes();
    }

    //进度条的回调
    public interface OraltrainItem1ProgressCallback {

        void titleSpeak(int num, boolean isFinish);

        void contentSpeak(int num, boolean isFinish);

        void tipContentSpeak(int num, boolean isFinish, String item);

        void startWait(int num, boolean isFinish);

        void signSpeak(int num, boolean isFinish);

        void record(int num, boolean isFinish);
    }
}
