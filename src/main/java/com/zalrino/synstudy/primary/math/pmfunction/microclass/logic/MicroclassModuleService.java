package com.zalrino.synstudy.primary.math.pmfunction.microclass.logic;

import com.zalrino.synstudy.primary.math.pmfunction.microclass.net.MicroclassConstant;
import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseExtraService;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import android.net.Uri;

import java.io.File;

/**
 * Summary 模块业务
 */

public class MicroclassModuleService extends PmfunctionBaseExtraService {
    static MicroclassModuleService mMicroclassModuleService;

    /**
     * 构造
     */
    public MicroclassModuleService() {
        super(MicroclassConstant.MODULE_NAME);
        // Each construction replaces the shared instance, so getInstance returns whichever
        // instance was built last.
        this.mMicroclassModuleService = this;
    }

    /**
     * Builds an instance only when none has been constructed yet.
     */
    public static MicroclassModuleService getInstance() {
        if (mMicroclassModuleService == null) {
            mMicroclassModuleService = new MicroclassModuleService();
        }
        return mMicroclassModuleService;
    }


    /**
     * 获取对应url的视频路径，本地不存在时开始下载并返回null
     *
     * @param url
     * @return
     */
    public String getStorgVideo(String url) {
        //判断权限
        if (!checkStorgPermisson()) {
            // Without storage permission nothing is looked up or downloaded.
            return null;
        }
        //获取链接后缀
        String segment = Uri.parse(url).getLastPathSegment();
        int dot = segment == null ? -1 : segment.lastIndexOf('.');
        String urlType = dot < 0 ? "" : segment.substring(dot);
        //获取链接的md5值
        String md5sum = iStorage().getMd5Value(url);
        //拼接路径
        String orderFilePath = iStorage().getTempDir() + File.separator + md5sum + urlType;
        //判断是否存在
        if (new File(orderFilePath).exists()) {
            // The cache path is the temp dir, then the md5 of the URL, then the suffix of the URL's
            // last path segment from its last dot, or none (e.g. "<md5>.mp4" for a .mp4 link). The
            // same URL therefore always maps to the same file.
            return orderFilePath;
        }
        // Not cached: start a background download to that path and return null now. A later call
        // finds the finished file.
        BaseDownloadTask fileDownloader = FileDownloader.getImpl().create(url);
        fileDownloader.setPath(orderFilePath);
        fileDownloader.setListener(new FileDownloadSampleListener() {
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);

                // A failed download deletes any partial file, so the exists() check never treats
                // it as cached.
                String targetFilePath = task.getPath();
                File file = new File(targetFilePath);
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                // Only a toast; the caller is not notified and has to call again to get the path.
                ToastUtil.toastShow("下载完成");
            }
        });

        fileDownloader.start();
        return  null;


    }


    @Override
    public void destroyModuleService() {

    }

    @Override
    public void initModuleService() {

    }
}
