/*
 * Runs the launch-screen update check. It asks for the newest version, keeps the launch screen up
 * for at least stayTime ms, then goes to the main screen or shows an update dialog. Accepting the
 * update chooses a path by network type, asking for consent on mobile data, and downloads the APK
 * with FileDownloader into the app directory while a progress dialog tracks the bytes. The
 * finished file is MD5-checked against the update info: a match leads to the install-permission
 * check and the system installer, while a mismatch deletes the file and closes the activity. The
 * fields updateInfo, dialog, progressBar and permissionNotWifi are shared state across these
 * callbacks.
 */
package com.king.sysclearning.platform.app.logic;

import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.platform.app.AppLaunchActivity;
import com.king.sysclearning.platform.app.AppLaunchProgressBar;
import com.king.sysclearning.platform.app.AppLaunchProgressDialog;
import com.king.sysclearning.platform.app.AppLaunchUpdateDialog;
import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.entity.AppUpdateEntity;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.dialog.CylafenCoreDialogBuilder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.io.IOException;

public class AppLaunchUpdateService {

    /**
     * Looked up from the progress dialog's view on the first progress callback that finds that
     * view, then reused; null until then.
     */
    private AppLaunchProgressBar progressBar;

    private TextView tv_updating_title;
    CylafenCoreDialogBuilder dialogBuilder;


    /**
     * Set by goToUpdateAction. downLoaderApk and the completion callback read its address and MD5,
     * so a parsed update must exist before a download starts.
     */
    private AppUpdateEntity updateInfo;

    private AppLaunchActivity activity;


    /**
     * Created only when the download's started callback fires, which is why the completion and
     * error paths check it for null.
     */
    private AppLaunchProgressDialog dialog;

    final long stayTime;


    public AppLaunchUpdateService(AppLaunchActivity activity) {
        // Minimum time in ms the launch screen stays visible, measured from activity.startTime.
        stayTime = 2000;
        this.activity = activity;
    }


    public void goToMainActivity() {

        activity.goToMainActivity();

    }


    /**
     * 检验APP是否需要更新
     */
    public void checkAppUpdate() {

        //启动页至少停留stayTime后再处理检测结果
        AppActionDo appActionDo = new AppActionDo();

        appActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                String data = s1;
                if (System.currentTimeMillis() - activity.startTime >= stayTime) {
                    doSthOnGetUpdateSuccess(data);

                } else {
                    // If the reply arrives 600 ms after startTime, the delay is 2000 - 600 = 1400
                    // ms, so the result is handled 2000 ms after start; a reply after 2000 ms is
                    // handled at once.
                    long delay = stayTime - (System.currentTimeMillis() - activity.startTime);

                    // Posting on the main looper runs the delayed dialog or navigation on the UI
                    // thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doSthOnGetUpdateSuccess(data);
                        }
                    }, delay);
                }

            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                // Failure follows the same minimum-wait rule but always ends at the main screen,
                // with no update prompt.
                if (System.currentTimeMillis() - activity.startTime >= stayTime) {

                    goToMainActivity();
                } else {
                    long delay = stayTime - (System.currentTimeMillis() - activity.startTime);

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    }, delay);
                }
            }
        }).doGetNewVersions(false);

    }

    private void doSthOnGetUpdateSuccess(String updateJson) {
        // Null, an empty string and "{}" all mean there is no update; any other text is parsed.
        if (updateJson != null && !"".equals(updateJson) && !"{}".equals(updateJson)) {
            goToUpdateAction(updateJson);
        } else {
            goToMainActivity();
        }
    }


    private void goToUpdateAction(String updateJson) {

        Gson gson = new Gson();
        try {
            // A parse exception is printed and swallowed. updateInfo then keeps its earlier value,
            // which is null on a first call, so the user goes to the main screen.
            updateInfo = gson.fromJson(updateJson, new TypeToken<AppUpdateEntity>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (updateInfo != null) { //**如果更新对象不为空，弹出更新框


            // OK starts the download path and Cancel goes straight to the main screen.
            AppLaunchUpdateDialog.showAppUpdateDialog(activity,
                    new AppLaunchUpdateDialog.UpdateListener() { //****设置回调事件
                        @Override
                        public void onOk() {

                            try {

                                goToDownloadApk();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onCancel() { //****如果不更新的动作


                            goToMainActivity();
                        }
                    }, updateInfo);

        } else { //更新对象为空，直接进入主界面


            goToMainActivity();
        }


    }


    //******开始下载并安装APK
    public void goToDownloadApk() {
        // TYPE_WIFI and TYPE_MOBILE use the same codes as ConnectivityManager. Other network types
        // download directly, and -1 (no active network) only shows a toast.
        int newType = getNetworType();
        if (TYPE_WIFI == newType) { //***如果是WIFI类型，直接进行更新
            downLoaderApk();
        } else if (newType == TYPE_MOBILE) {   //***如果是WAN口，根据用户的选项来更新
            // Once the user agrees in onMobile, permissionNotWifi stays true for this instance, so
            // later calls on mobile data skip the prompt.
            if (!permissionNotWifi)
                onMobile();
            else
                downLoaderApk();
        } else if (newType == -1) {   //****无可用网络
            ToastUtil.ToastString(activity, R.string.app_str_network_inavailable);
        } else { //***如果是其他类型，直接更新
            downLoaderApk();
        }
    }

    private boolean permissionNotWifi = false;

    private void onMobile() {
        // Cancel dismisses the dialog and goes to the main screen; Download records consent,
        // dismisses the dialog and starts the download. dialogBuilder is assigned before either
        // click can run.
        dialogBuilder = MaterialDialog.showTwoButtonDialog("提示", "当前不是WIFI网络，确定下载？",
                "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                        goToMainActivity();
                    }
                }, "下载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        permissionNotWifi = true;
                        dialogBuilder.dismiss();
                        downLoaderApk();
                    }
                }, false);


    }


    private void downLoaderApk() {

        String url = updateInfo.getAppVersionUpdateAddress();

        // The file is named after the expected MD5 plus .apk. File.getName keeps only the last
        // path segment, so an MD5 value of "x/abc" yields "abc.apk".
        String apkName = new File(updateInfo.getAppVersionUpdateMD5() + ".apk").getName();
        File file = new File(AppModuleService.getInstance().moduleService().getAppDir(), apkName);
        // start() queues the task, and FileDownloader calls the listener methods below as the
        // download moves through its states.
        FileDownloader.getImpl().create(url)
                .setPath(file.getAbsolutePath())
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void started(BaseDownloadTask task) {
                        super.started(task);
                        // Created only on the first started call, so a restarted task reuses the
                        // same dialog. It is added as a fragment without a container view.
                        if (dialog == null) {
                            FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
                            dialog = new AppLaunchProgressDialog();
                            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.App_CustomDialog);
                            dialog.setCancelable(false);
                            fragmentTransaction.add(dialog, "dialog").commit();
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        // The dialog's view can still be null early on, so the lookup is retried
                        // on each progress call until it succeeds.
                        if (progressBar == null) {
                            View view = dialog.getView();
                            if (view != null) {
                                progressBar = view.findViewById(R.id.pb_update_res);
                                tv_updating_title = (TextView) view.findViewById(R.id.tv_updating_title
                                );
                                tv_updating_title.setText("安装包下载中，请稍候…");
                            }
                        }
                        if (progressBar != null) {

                            // A total of -1 is treated as an unknown size and the bar spins
                            // instead. Otherwise, for example, 2,500,000 of 10,000,000 bytes sets
                            // max 10,000,000 and progress 2,500,000, a quarter full.
                            if (totalBytes == -1) {

                                progressBar.setIndeterminate(true);

                            } else {
                                progressBar.setMax(totalBytes);
                                progressBar.setProgress(soFarBytes);
                            }

                        }
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // An IOException while hashing leaves canInstall false, so it is handled
                        // like a mismatch.
                        boolean canInstall = false;
                        try {
                            canInstall = AppModuleUtils.checkMd5(updateInfo.getAppVersionUpdateMD5(), AppModuleUtils.getFileMD5String(new File(task.getTargetFilePath())));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (canInstall) {
                            checkInstallPermisson(new File(task.getTargetFilePath()));
                        } else {
                            // The toast appears only if the dialog exists; the file is deleted and
                            // the activity finished either way.
                            if (dialog != null) {
                                dialog.dismiss();
                                ToastUtil.ToastString(activity, "文件校验失败，请重新下载");
                            }
                            new File(task.getTargetFilePath()).delete();
                            activity.finish();
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Any download error ends the launch activity; the toast appears only if
                        // the progress dialog was shown.
                        if (dialog != null) {
                            dialog.dismiss();
                            ToastUtil.ToastString(activity, "下载资源错误，请联系客服或重试");
                        }
                        activity.finish();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }
                }).start();
    }

    public static final int TYPE_WIFI = 1;  //无线网络类型
    public static final int TYPE_MOBILE = 0; //广域网类型

    // 获取当前网络类型的方法
    private int getNetworType() {
        // Returns -1 when no network is active, otherwise the platform type code of the active
        // network.
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            netType = info.getType();
        }
        return netType;
    }

    private void installApk(final File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri data = FileProvider.getUriForFile(activity,
                    activity.getApplicationContext().getPackageName() + ".fileprovider", file);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予URI读取权限
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
        // The launch activity finishes right after handing off to the installer.
        activity.finish();
    }

    private void checkInstallPermisson(final File file) {
        // From Android 8 installing requires the user's unknown-sources permission. When it is
        // missing, the settings screen opens with request code 1010 and no install starts here;
        // continuing afterwards is left to the activity's handling of that request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = activity.getPackageManager().canRequestPackageInstalls();
            if (!canInstall) {
                Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                activity.startActivityForResult(intent, 1010);
            } else {
                installApk(file);
            }
        } else {
            installApk(file);
        }
    }
}
