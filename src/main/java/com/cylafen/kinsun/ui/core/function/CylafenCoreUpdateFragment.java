/*
 * Downloads an update package and installs it, showing progress in a bar and a text line. On view
 * creation it reads the URL and MD5 from its arguments and checks the active network type. It then
 * downloads at once, asks first on mobile data, or reports that there is no connection. The
 * download goes through CylafenCoreUpdateUtil. On completion the file's MD5 is compared with the
 * expected one, and the file is either handed to the installer or deleted. The url and md5 fields
 * carry the arguments from onViewCreated into the download callbacks.
 */
package com.cylafen.kinsun.ui.core.function;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.core.util.MD5Utils;
import com.cylafen.kinsun.ui.core.CylafenCoreFragment;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;

import java.io.File;
import java.io.IOException;

public class CylafenCoreUpdateFragment extends CylafenCoreFragment {

    /**
     * These keys are shared by the activity's Intent extras, this fragment's arguments and
     * CylafenCoreUpdateUtil.requestUpdateApk, so all three must use the same constants.
     */
    public static final String VISUALINGCOREUPDATEFRAGMENT_UPDATEURL = "visualingcoreupdatefragment_updateurl";
    public static final String VISUALINGCOREUPDATEFRAGMENT_UPDATEMD5 = "visualingcoreupdatefragment_updatemd5";
    protected ProgressBar progressBar;
    protected TextView progressDesc;
    protected String url;
    protected String md5;

    @Override
    public int getUserLayoutId() {
        return R.layout.core_function_update_fragment;
    }

    @Override
    public void setContentViewCreated(ViewDataBinding... binding) {
        iThirdParty().injectView(this, R.id.class, binding);
    }

    @Override
    public void onViewCreated(View view) {
        //非预加载方法为该Fragment中，需要添加showContentView()方法判断如何显示
        showContentView();
        try {
            // Only a missing Bundle is caught here. A Bundle without these keys yields null url
            // and md5, and the download still starts.
            if (getArguments() == null) {
                progressDesc.setText("参数异常");
                return;
            }

            url = getArguments().getString(VISUALINGCOREUPDATEFRAGMENT_UPDATEURL);
            md5 = getArguments().getString(VISUALINGCOREUPDATEFRAGMENT_UPDATEMD5);

            goToDownloadApk();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * There are four outcomes. Wi-Fi downloads at once and mobile data asks first. -1 means no
     * active network and only shows a message. Any other type, such as Ethernet, also downloads at
     * once.
     */
    protected void goToDownloadApk() {
        int netWorkType = getNetworType();
        if (ConnectivityManager.TYPE_WIFI == netWorkType) {
            downLoaderApk();
        } else if (netWorkType == ConnectivityManager.TYPE_MOBILE) {
            onNetMobileTip();
        } else if (netWorkType == -1) {
            progressDesc.setText("网络连接异常...");
        } else {
            downLoaderApk();
        }
    }

    protected void onNetMobileTip() {
        // Only the confirm button starts the download. The cancel handler has an empty body, so
        // cancelling never downloads.
        MaterialDialog.showTwoButtonDialog(rootActivity, "提示", "非Wifi网络，是否下载", "下载", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downLoaderApk();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, true);
    }

    protected void downLoaderApk() {

        // The file is named after the expected MD5, so every request for the same package writes
        // to the same path under the temp update/Apk directory.
        File file = new File(iStorage().getTempDir("update/Apk"), md5 + ".apk");
        CylafenCoreUpdateUtil.downLoaderApk(url, md5, file, new FileDownloadSampleListener() {
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                if (progressBar == null) {
                    progressDesc.setText("安装包下载中，请稍候…");
                }

                if (progressBar != null) {
                    if (totalBytes == -1) {
                        // total size unknown
                        progressBar.setIndeterminate(true);
                        progressDesc.setText("安装包下载中，请稍候…");
                    } else {
                        // Float division avoids integer division, which would give 0 until the
                        // end. For example, 512 of 2048 bytes gives 0.25 × 100 = 25.
                        int progress = (int) (soFarBytes / (totalBytes + 0.0f) * 100);

                        progressBar.setProgress(progress);
                        progressDesc.setText("安装包下载中，" + progress + "%…");

                        // The secondary bar runs 20 points ahead of the real progress and is
                        // capped at 100. Progress 25 shows 45, and progress 90 gives 110, which is
                        // clamped to 100.
                        int buffer = progress + 20;

                        if (buffer >= 100) {
                            buffer = 100;
                        }

                        progressBar.setSecondaryProgress(buffer);
                    }
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (progressBar != null) {
                    progressBar.setProgress(100);
                    progressBar.setSecondaryProgress(100);
                }

                // It stays false if hashing throws IOException, so an unreadable file is treated
                // like a mismatch and deleted.
                boolean isMd5OK = false;
                try {
                    isMd5OK = MD5Utils.checkMd5(md5, MD5Utils.getFileMD5String(new File(task.getTargetFilePath())));
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }

                if (isMd5OK) {
                    // installApk also finishes rootActivity after launching the installer.
                    CylafenCoreUpdateUtil.installApk(rootActivity, new File(task.getTargetFilePath()));
                } else {
                    // Deleting the bad file keeps a later attempt from reusing it at the same
                    // MD5-named path.
                    new File(task.getTargetFilePath()).delete();
                    progressDesc.setText("安装包MD5异常，请退出后重试…");
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                progressDesc.setText("安装包下载异常，请退出后重试…");
            }
        });

    }

    /**
     * Returns a ConnectivityManager type constant, or -1 when there is no active network.
     */
    protected int getNetworType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) rootActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null ? networkInfo.getType() : -1;
    }

    @Override
    public String getModuleName() {
        return "ModuleCore";
    }
}
