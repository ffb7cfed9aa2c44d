/*
 * Starts update downloads and installs the result, with or without a UI. With a UI, it opens
 * CylafenCoreUpdateActivity from the current activity and passes the URL and MD5 as extras.
 * Without one, it downloads to the same MD5-named temp file the fragment uses. When the download
 * finishes, it checks the MD5 and installs through whatever activity is current at that moment.
 * installApk and downLoaderApk are shared by this path and by CylafenCoreUpdateFragment.
 */
package com.cylafen.kinsun.ui.core.function;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.cylafen.kinsun.core.util.MD5Utils;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;

import java.io.File;
import java.io.IOException;

public class CylafenCoreUpdateUtil {
    public static void requestUpdateApk(String url, String md5, boolean openActivity/*是否有UI*/) {
        if (openActivity) {
            CylafenCoreApplication application = CylafenCoreApplication.getApplication();
            // If no activity is current, the request is silently dropped and no download starts.
            if (application.currentActivity() != null) {
                Intent intent = new Intent(application.currentActivity(), CylafenCoreUpdateActivity.class);
                intent.putExtra(CylafenCoreUpdateFragment.VISUALINGCOREUPDATEFRAGMENT_UPDATEURL, url);
                intent.putExtra(CylafenCoreUpdateFragment.VISUALINGCOREUPDATEFRAGMENT_UPDATEMD5, md5);
                application.currentActivity().startActivity(intent);
            }
        } else {
            // The fragment instance is never shown. It is created only to reach iStorage for the
            // temp directory.
            CylafenCoreUpdateFragment updateFragment = new CylafenCoreUpdateFragment();
            final File file = new File(updateFragment.iStorage().getTempDir("update/Apk"), md5 + ".apk");
            // Only completed is overridden, so progress and errors produce no visible result in
            // this mode.
            downLoaderApk(url, md5, file, new FileDownloadSampleListener() {

                @Override
                protected void completed(BaseDownloadTask task) {
                    CylafenCoreApplication application = CylafenCoreApplication.getApplication();
                    // With no current activity at completion, nothing is verified or installed and
                    // the downloaded file stays on disk.
                    if (application.currentActivity() != null) {

                        boolean isMd5OK = false;
                        try {
                            isMd5OK = MD5Utils.checkMd5(md5, MD5Utils.getFileMD5String(new File(task.getTargetFilePath())));
                        } catch (IOException e) {
                            ThrowableExtension.printStackTrace(e);
                        }

                        if (isMd5OK) {
                            CylafenCoreUpdateUtil.installApk(application.currentActivity(), new File(task.getTargetFilePath()));
                        } else {
                            new File(task.getTargetFilePath()).delete();
                        }
                    }
                }
            });
        }
    }

    public static void installApk(Activity activity, File file) {
        //安装apk
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 on, the package must be passed as a content URI. The authority is the
        // package name plus ".fileprovider", which must match a FileProvider declared by the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //版本在7.0以上是不能直接通过uri访问的
            Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task. The calling activity is
        // then finished, which closes the update screen when called from the fragment.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * FileDownloader writes to the given absolute path and reports every event to the listener.
     * Both callers pass the MD5-named temp file.
     */
    public static void downLoaderApk(String url, String md5, File file, FileDownloadListener fileDownloadListener) {
        FileDownloader.getImpl().create(url)
                .setPath(file.getAbsolutePath())
                .setListener(fileDownloadListener)
                .start();
    }
}
