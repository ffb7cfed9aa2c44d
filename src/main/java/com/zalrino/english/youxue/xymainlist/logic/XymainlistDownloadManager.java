/*
 * Tracks the download and install life cycle of list modules through one shared manager.
 * download() creates or resumes a download task and checks free space and network type on each
 * progress tick. It posts state changes to the main thread and broadcasts each one to the
 * registered observers. A completed download leads to unZip(), and its callbacks set the final
 * state, show a toast and save the module through the current list view. The singleton keeps the
 * latest view and activity, so dialogs, toasts and saving always use whichever screen called
 * getInstance last.
 */
package com.zalrino.english.youxue.xymainlist.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.zalrino.english.youxue.xymainlist.XymainlistModuleListFragment;
import com.zalrino.english.youxue.xymainlist.XymainlistModuleListView;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistModuleInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 模块的下载管理
 */
public class XymainlistDownloadManager {
    /**
     * 未下载
     */
    public static final int STATE_NONE = 0;

    /**
     * 等待下载
     */
    public static final int STATE_WAITING = 1;

    /**
     * 下载中
     */
    public static final int STATE_DOWNLOADING = 2;

    /**
     * 下载暂停
     */
    public static final int STATE_PAUSED = 3;

    /**
     * 下载成功
     */
    public static final int STATE_DOWNLOADED = 4;

    /**
     * 下载失败
     */
    public static final int STATE_ERROR = 5;

    /**
     * 开始解压
     */
    public static final int STATE_START_UNZIP = 6;

    /**
     * 正在解压
     */
    public static final int STATE_UNZIPING = 7;

    /**
     * 解压完成
     */
    public static final int STATE_UNZIPED = 8;

    /**
     * Single shared manager created lazily by getInstance; its view and context are swapped when a
     * different view asks for it.
     */
    private static XymainlistDownloadManager instance;

    /**
     * Activity of the current list fragment, used for toasts, the loading dialog, the network
     * check and the sound effect.
     */
    private Context context;
    /**
     * Receives finished modules through saveModuleInfoInFile after a successful unzip.
     */
    private XymainlistModuleListView moduleListView;

    /**
     * 管理所有观察者
     */
    private List<ModularDownloadObserver> observers = new ArrayList<>();

    /**
     * 当前是否允许在非Wifi下下载
     */
    private boolean permissionNotWifi = false;

    /**
     * One loading dialog shared by all unzip runs; every unZip callback dismisses it before
     * reporting its outcome.
     */
    private DefaultDialogLoading loading;

    /**
     * The view must actually be an XymainlistModuleListFragment, because the cast throws
     * ClassCastException for any other implementation.
     */
    private XymainlistDownloadManager(XymainlistModuleListView moduleListView) {
        loading = new DefaultDialogLoading();

        this.moduleListView = moduleListView;
        this.context = ((XymainlistModuleListFragment) moduleListView).getActivity();
    }

    /**
     * The latest caller's view and its activity are kept.
     */
    public static synchronized XymainlistDownloadManager getInstance(XymainlistModuleListView moduleListView) {
        // The view check compares references, so passing the same view again leaves the stored
        // context unchanged.
        if (instance == null) {
            instance = new XymainlistDownloadManager(moduleListView);
        } else if (instance.moduleListView != moduleListView) {
            instance.moduleListView = moduleListView;
            instance.context = ((XymainlistModuleListFragment) moduleListView).getActivity();
        }
        return instance;
    }

    /**
     * 添加观察者
     *
     * @param observer
     */
    public void registerObserver(ModularDownloadObserver observer) {
        // Registering an observer that is already present is ignored, so each observer receives
        // each notification only once.
        synchronized (observers) {
            if (!observers.contains(observer))
                observers.add(observer);
        }
    }

    /**
     * 删除观察者
     *
     * @param observer
     */
    public void unRegisterObserver(ModularDownloadObserver observer) {
        synchronized (observers) {
            if (observers.contains(observer))
                observers.remove(observer);
        }
    }

    /**
     * 通知所有观察者
     *
     * @param data
     */
    public void notifyDownloadStateChanged(XymainlistModuleInfo data) {
        // Holds the observers lock for the whole loop, so register and unregister calls from other
        // threads wait until every observer has been notified.
        synchronized (observers) {
            for (ModularDownloadObserver observer : observers) {
                observer.onDownloadStateChanged(data);
            }
        }
    }

    /**
     * 观察者 接口
     */
    public interface ModularDownloadObserver {
        void onDownloadStateChanged(final XymainlistModuleInfo data);
    }

    /**
     * 下载文件
     *
     * @param data 下载任务
     */
    public synchronized void download(final XymainlistModuleInfo data) {
        // A task that exists but is not running, such as one paused by cancelDownload or by an
        // error, is reset with reuse() and started again, keeping its path and listener. In every
        // other case, including no task yet or a running one, a new task is built.
        if (data.getDownloadTask() != null && !data.getDownloadTask().isRunning()) {//任务已经存在，继续下载
            data.getDownloadTask().reuse();
            data.getDownloadTask().start();
        } else {
            final XymainlistModuleService service = XymainlistModuleService.getInstance();
            // Budget of half the free space. For example, 400 MB free gives 200 MB, which the
            // progress check compares against the bytes still to fetch.
            final long avaliableBytes = XymainListFileOperate.getAvaliableBytes() / 2;
            // Observers see STATE_WAITING before the task exists, and the item stays in that state
            // if an exception below stops the task from being created.
            data.setDownloadingState(STATE_WAITING);
            notifyDownloadStateChanged(data);
            //创建任务
            String targetUrl = service.getModuleStorageById(data).getTempDir()
                    + File.separator + data.getMD5() + ".zip";

            // The zip path is stored on the module before the download starts.
            data.setZipPath(targetUrl);

            Log.d("download", "targetPath: " + targetUrl);
            Log.d("download", "URL: " + data.getModuleAddress());


            try {
                String url = URLEncoder.encode(data.getModuleAddress(), "utf-8")
                        .replaceAll("\\+", "%20")
                        .replaceAll("%3A", ":")
                        .replaceAll("%2F", "/");

                BaseDownloadTask downloadTask = FileDownloader.getImpl()
                        .create(url)
                        .setPath(targetUrl);


                // The task is stored on the module so that cancelDownload can pause it and a later
                // download call can resume it.
                data.setDownloadTask(downloadTask);

                //设置回调接口
                downloadTask.setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        // Each progress tick is posted to the main looper, so state changes,
                        // observers, toasts and dialogs all run on the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // With a 200 MB budget and 250 MB still to fetch, 250 >= 200
                                // holds, so the task is paused and a toast reports low space.
                                if (totalBytes - soFarBytes >= avaliableBytes) {//剩余空间不足
                                    cancelDownload(data);
                                    ToastUtil.ToastString(context, "剩余空间不足，请清理手机再重新下载");
                                } else if (XymainListFileOperate.getNetworType(context) != 1 && !permissionNotWifi) {//网络状况不合适
                                    cancelDownload(data);
                                    // The first listener does nothing, so the task stays paused.
                                    // The second records consent and calls download again, which
                                    // resumes the paused task.
                                    MaterialDialog.showSureAndCancelDialog("提示", "当前处于2G/3G/4G网络，是否继续下载？", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            permissionNotWifi = true;
                                            download(data);
                                        }
                                    });
                                } else {
                                    // For example, 512 of 2048 bytes gives 0.25, which is logged
                                    // as 25 and stored as the progress.
                                    float inProgress = (float) (soFarBytes) / totalBytes;
                                    Log.d("inProgress", "inProgress" + (int) (inProgress * 100));
                                    data.setDownloadingState(STATE_DOWNLOADING);
                                    data.setProgress(inProgress);
                                    notifyDownloadStateChanged(data);
                                }
                            }
                        });
                    }

                    // Observers see STATE_START_UNZIP before unZip shows its loading dialog.
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                data.setDownloadingState(STATE_START_UNZIP);
                                notifyDownloadStateChanged(data);
                                unZip(data);
                            }
                        });
                    }

                    // Also fires after cancelDownload, so both the space check and the network
                    // check end with STATE_PAUSED.
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                data.setDownloadingState(STATE_PAUSED);
                                notifyDownloadStateChanged(data);
                            }
                        });
                    }

                    // Errors are reported as STATE_PAUSED, so the next download call resumes the
                    // existing task instead of creating a new one.
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                data.setDownloadingState(STATE_PAUSED);
                                notifyDownloadStateChanged(data);
                                ToastUtil.ToastString(context, "下载出错，请重试");
                            }
                        });
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                });
                downloadTask.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消下载
     */
    public synchronized void cancelDownload(XymainlistModuleInfo data) {
        // Only a running task is paused, and the task object stays on the module so it can be
        // resumed. Null data or a missing task is ignored.
        if (data != null && data.getDownloadTask() != null && data.getDownloadTask().isRunning()) {
            data.getDownloadTask().pause();
        }
    }

    /**
     * 解压文件
     *
     * @param data 解压的数据
     */
    public void unZip(final XymainlistModuleInfo data) {
        // The loading dialog is shown on the current context and stays until one of the four
        // callbacks below dismisses it.
        loading.showDialog(context, "正在解压，请稍候");
        new XymainlistUnZip(data)
                .setCallback(new XymainlistUnZip.MainlistUnZipCallback() {
                    @Override
                    public void onSuccess() {
                        // On success the download info is cleared, the state becomes
                        // STATE_UNZIPED, observers are told and then the module is saved through
                        // the current view.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                loading.dismissDialog();

                                MediaPlayerUtil.play(context, "youxue/xymainlist/soundEffect/mainlist_downloaded.mp3");

                                data.clearDownInfo();
                                data.setDownloadingState(STATE_UNZIPED);

                                notifyDownloadStateChanged(data);//通知
                                moduleListView.saveModuleInfoInFile(data);
                                ToastUtil.ToastString(context, "安装成功");
                            }
                        });
                    }

                    // Unzip errors reset the module to STATE_NONE after clearing its download
                    // info, and the callback's message is shown as the toast.
                    @Override
                    public void onError(String msg) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                loading.dismissDialog();
                                data.clearDownInfo();
                                data.setDownloadingState(STATE_NONE);
                                notifyDownloadStateChanged(data);
                                ToastUtil.ToastString(context, msg);
                            }
                        });
                    }

                    @Override
                    public void onMd5MatchFail() {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                loading.dismissDialog();
                                data.clearDownInfo();
                                data.setDownloadingState(STATE_NONE);
                                notifyDownloadStateChanged(data);
                                ToastUtil.ToastString(context, "校验失败，请重新下载");
                            }
                        });
                    }

                    // Unlike the other outcomes, no space keeps the download info and sets
                    // STATE_DOWNLOADED, both at once and again on the main thread before observers
                    // are told.
                    @Override
                    public void onNoSpace() {
                        data.setDownloadingState(STATE_DOWNLOADED);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                loading.dismissDialog();
                                data.setDownloadingState(STATE_DOWNLOADED);
                                notifyDownloadStateChanged(data);
                                ToastUtil.ToastString(context, "剩余空间不足，安装失败");
                            }
                        });
                    }
                })
                .start();
    }
}
