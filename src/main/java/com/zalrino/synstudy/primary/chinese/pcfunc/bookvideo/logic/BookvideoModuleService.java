/*
 * Acts as the bookvideo module's service and maps a video URL to a cached local file, starting a
 * background download when that file is not there yet. The constructor stores each new instance in
 * a static field, so getInstance returns the most recently built service and creates one only when
 * none exists. A caller gets a path only when the file is already cached. A null return means a
 * download was started and the call must be made again later.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.logic;

import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.net.BookvideoConstant;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseExtraService;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import android.net.Uri;

import java.io.File;

public class BookvideoModuleService extends PcfuncBaseExtraService {
    static BookvideoModuleService mBookvideoModuleService=null;

    public BookvideoModuleService() {
        super(BookvideoConstant.MODULE_NAME);
        mBookvideoModuleService=this;
    }

    public static BookvideoModuleService getInstance() {
        if (mBookvideoModuleService == null) {
            mBookvideoModuleService = new BookvideoModuleService();
        }
        return mBookvideoModuleService;
    }

    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }
    /**
     * 获取本地视频
     * @param url
     * @return null, 需要重新下载
     */
    public String getStorgVideo(String url) {
        //检查缓存
        String segment = Uri.parse(url).getLastPathSegment();
        // Example: a URL ending in /unit1/story.mp4 gives the segment "story.mp4", dot 5 and the
        // extension ".mp4". A segment with no dot, or no segment at all, gives an empty extension.
        int dot = segment == null ? -1 : segment.lastIndexOf('.');
        String newFileEnd = dot < 0 ? "" : segment.substring(dot);
        String md5Value = iStorage().getMd5Value(url);
        // The cache name is the storage service's MD5 value of the whole URL plus that extension,
        // such as tempDir/<md5>.mp4, so one URL maps to one file name.
        String tempFilePath = iStorage().getTempDir() + File.separator + md5Value + newFileEnd;
        File tempFile = new File(tempFilePath);
        //如果文件存在本地，直接返回
        if (tempFile.exists())
            return tempFilePath;
        // The download writes straight to the cache path, which is how a later call finds it
        // through the exists() check above.
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(url)
                .setPath(tempFilePath);
        downloadTask.setListener(new FileDownloadSampleListener() {

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                // Deleting whatever is left at the task path stops a failed download from being
                // treated as a cached file by the exists() check.
                final String exist = task.getPath();
                File f = new File(exist);
                if (f.exists()) {
                    f.delete();
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                // Nothing here hands the path back; a caller learns that the download finished
                // only by calling getStorgVideo again.
                ToastUtil.toastShow("下载完成");
            }
        });
        downloadTask.start();
        return null;
    }
}
