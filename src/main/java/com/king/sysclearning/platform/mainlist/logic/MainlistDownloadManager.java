/*
 * Downloads and installs main list modules. download() creates or resumes a FileDownloader task
 * that writes the module zip into the module's temp directory. The task's listener turns library
 * callbacks into the STATE_ codes on the MainlistModuleMODInfo and sends each change to every
 * registered observer. A finished download goes to unZip, which runs MainlistUnZip behind a
 * loading dialog and posts each outcome back to the main thread. One shared instance holds the
 * current list fragment, its activity context, the observer list and a Wi-Fi-only flag, so the
 * first getInstance call must pass a MainlistModuleListFragment.
 */
package com.king.sysclearning.platform.mainlist.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.king.sysclearning.platform.mainlist.MainListFileOperate;
import com.king.sysclearning.platform.mainlist.MainlistUnZip;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.ui.MainlistModuleListFragment;
import com.king.sysclearning.platform.mainlist.ui.MainlistModuleListView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.util.MD5Utils;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainlistDownloadManager {
    /**
     * Compared case-insensitively with the error message from the download library to tell a
     * Wi-Fi-only refusal apart from other failures.
     */
    private final static String NOT_WIFI_NETWORK_TYPE_MSG = "Only allows downloading this task on the wifi network type";

    /**
     * Values stored on MainlistModuleMODInfo and read by observers; the order follows a module
     * from idle through download to installed.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_DOWNLOADED = 4;
    public static final int STATE_ERROR = 5;
    public static final int STATE_START_UNZIP = 6;
    public static final int STATE_UNZIPING = 7;
    public static final int STATE_UNZIPED = 8;

    /**
     * Called on whichever thread changed the state: download callbacks arrive through the
     * library's listener, and unzip results arrive on the main thread.
     */
    public interface ModularDownloadObserver {
        void onDownloadStateChanged(MainlistModuleMODInfo info);
    }

    private static MainlistDownloadManager instance;
    private List<ModularDownloadObserver> observers = new ArrayList<>();
    /**
     * Shared by every task this manager starts. Once the user accepts mobile data, it stays false
     * for all later downloads.
     */
    private boolean wifiRequired = true;

    private Context context;
    private MainlistModuleListView moduleListView;
    /**
     * One loading dialog serves every unzip, so overlapping unzips share it.
     */
    private DefaultDialogLoading loading = new DefaultDialogLoading();

    private MainlistDownloadManager(MainlistModuleListView moduleListView) {
        this.moduleListView = moduleListView;
        // The view must be a MainlistModuleListFragment, or this cast throws; its activity
        // supplies the context for toasts, dialogs and sounds.
        context = ((MainlistModuleListFragment)moduleListView).getActivity();
    }

    /**
     * Only the first call builds the manager; later calls return it, taking a new module list fragment and its
     * activity (other views are ignored).
     */
    public synchronized static MainlistDownloadManager getInstance(MainlistModuleListView moduleListView) {
        if (instance == null) {
            instance = new MainlistDownloadManager(moduleListView);
        } else if (moduleListView instanceof MainlistModuleListFragment && instance.moduleListView != moduleListView) {
            instance.moduleListView = moduleListView;
            instance.context = ((MainlistModuleListFragment)moduleListView).getActivity();
        }
        return instance;
    }

    public void registerObserver(ModularDownloadObserver observer) {
        synchronized (observers) {
            // A duplicate registration is ignored, so each observer is told once per change.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public void unRegisterObserver(ModularDownloadObserver observer) {
        synchronized (observers) {
            if (observers.contains(observer)) {
                observers.remove(observer);
            }
        }
    }

    public void notifyDownloadStateChanged(MainlistModuleMODInfo data) {
        synchronized (observers) {
            // Observers run while the list lock is held, so registering or unregistering from
            // another thread waits until every observer has returned.
            for (ModularDownloadObserver observer : observers) {
                observer.onDownloadStateChanged(data);
            }
        }
    }

    public synchronized void download(final MainlistModuleMODInfo data) {
        // A task that exists but is not running (paused, or stopped by an error) is resumed with
        // the same listener and path, and the state is not reset here. Any other case builds a new
        // task below.
        if (data.getDownloadTask() != null && !data.getDownloadTask().isRunning()) {
            data.getDownloadTask().reuse();
            data.getDownloadTask().start();
            return;
        }

        MainlistModuleService instance = MainlistModuleService.getInstance();
        // Free space is read once per new task and halved. With 800 MB free the limit is 400 MB,
        // and the progress check cancels once the bytes still to fetch reach 400 MB.
        final long avaliableBytes = MainListFileOperate.getAvaliableBytes() / 2;
        data.setDownloadingState(STATE_WAITING);
        notifyDownloadStateChanged(data);
        try {
            // The file name is the MD5 of the module URL, so the same URL always maps to the same
            // zip path inside that module's temp directory.
            String targetPath = instance.getModuleStorageById(data.getModelID()).getTempDir() + File.separator + MD5Utils.getStringMD5(data.getModuleAddress()) + ".zip";
            data.setZipPath(targetPath);
            Log.d("download","targetPath: "+targetPath);
            Log.d("download","URL: "+data.getModuleAddress());
            // The URL is trimmed before the task is created, while the MD5 above uses it
            // untrimmed.
            final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(data.getModuleAddress().trim())
                    .setPath(targetPath);
            data.setDownloadTask(downloadTask);
            downloadTask.setWifiRequired(wifiRequired);
            downloadTask.setListener(new FileDownloadListener() {

                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // The space check runs on every progress callback. Cancelling only pauses the
                    // task, so the paused callback then sets STATE_PAUSED.
                    int leftSpace = totalBytes - soFarBytes;
                    if (leftSpace >= avaliableBytes) {
                        cancelDownload(data);
                        ToastUtil.ToastString(context,"剩余空间不足，请清理手机再重新下载~");
                        return;
                    }
                    // With 30 of 120 bytes received, percent is 0.25 and the log shows 25.
                    float percent = soFarBytes / (float) totalBytes;
                    Log.d("inProgress", "inProgress" + (int) (percent * 100));
                    data.setDownloadingState(STATE_DOWNLOADING);
                    data.setProgress(percent);
                    notifyDownloadStateChanged(data);
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    //下载完成，开始解压
                    data.setDownloadingState(STATE_START_UNZIP);
                    notifyDownloadStateChanged(data);
                    // The zip at data's zip path is now complete; unZip moves the state on from
                    // STATE_START_UNZIP.
                    unZip(data);
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    data.setDownloadingState(STATE_PAUSED);
                    notifyDownloadStateChanged(data);
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    // Every error is first reported as paused, so the module shows as resumable
                    // before the branch below decides how to continue.
                    data.setDownloadingState(STATE_PAUSED);
                    notifyDownloadStateChanged(data);
                    if (NOT_WIFI_NETWORK_TYPE_MSG.equalsIgnoreCase(e.getMessage())) {
                        // The first listener (decline) does nothing, so the module stays paused.
                        MaterialDialog.showSureAndCancelDialog("提示", "当前处于2G/3G/4G网络，是否继续下载？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears the flag on both the shared field and this task, then
                                // calls download again. Because the task is not running, download
                                // resumes it instead of building a new one.
                                wifiRequired = false;
                                downloadTask.setWifiRequired(wifiRequired);
                                download(data);
                            }
                        });
                    } else {
                        // Any other error pauses the task and clears the library's stored progress
                        // for this id and path, so the next attempt starts from zero.
                        FileDownloader.getImpl().pause(task.getId());
                        FileDownloader.getImpl().clear(task.getId(), targetPath);
                        //下载异常
                        ToastUtil.ToastString(context,"下载出错，请重试");
                    }
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }

            });
            downloadTask.start();
        } catch (Exception e) {
            e.printStackTrace();
            data.setDownloadingState(STATE_NONE);
            notifyDownloadStateChanged(data);
            ToastUtil.ToastString(context,"下载出错，请重试");
        }

    }

    public synchronized void cancelDownload(MainlistModuleMODInfo modularInfo) {
        if (modularInfo == null || modularInfo.getDownloadTask() == null) {
            return;
        }
        // Pausing keeps the partial file, so a later download call resumes from it.
        modularInfo.getDownloadTask().pause();
    }

    /**
     * Called from the download's completed callback. The dialog opens before the unzip starts and
     * is closed on every outcome below.
     */
    public void unZip(final MainlistModuleMODInfo data) {
        loading.showDialog(context,"正在解压，请稍候...");
        MainlistUnZip unZip = new MainlistUnZip(data);
        unZip.setCallback(new MainlistUnZip.MainlistUnZipCallback() {
            @Override
            public void onSuccess() {
                // Callbacks may come from a worker thread, so dialog, sound, toast and observer
                // updates are posted to the main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loading.dismissDialog();
                        MediaPlayerUtil.play(context,"function/mainlist/soundEffect/mainlist_downloaded.mp3");
                        data.clearDownInfo();
                        data.setDownloadingState(STATE_UNZIPED);
                        notifyDownloadStateChanged(data);
                        // The installed module is saved through the list view only on success.
                        moduleListView.saveModuleInfoInFile(data);
                        ToastUtil.ToastString(context,"安装成功");
                    }
                });
            }

            @Override
            public void onError(String msg) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loading.dismissDialog();
                        // Failed unzips and checksum mismatches clear the download info and return
                        // to STATE_NONE, so the user must download again.
                        data.clearDownInfo();
                        data.setDownloadingState(STATE_NONE);
                        notifyDownloadStateChanged(data);
                        ToastUtil.ToastString(context,msg);
                    }
                });

            }

            @Override
            public void onMd5MatchFail() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loading.dismissDialog();
                        //解压md5验证不配
                        data.clearDownInfo();
                        data.setDownloadingState(STATE_NONE);
                        notifyDownloadStateChanged(data);
                        ToastUtil.ToastString(context,"校验失败，请重新下载");
                    }
                });
            }

            @Override
            public void onNoSpace() {
                // Unlike the other failures, no space keeps the download info and sets
                // STATE_DOWNLOADED. The state is set at once on the callback thread, then again on
                // the main thread before observers are told.
                data.setDownloadingState(STATE_DOWNLOADED);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loading.dismissDialog();
                        data.setDownloadingState(STATE_DOWNLOADED);
                        notifyDownloadStateChanged(data);
                        ToastUtil.ToastString(context,"剩余空间不足，安装失败");
                    }
                });
            }
        });
        // Starts the unzip. Its outcome arrives only through the callbacks set above.
        unZip.start();
    }
}
