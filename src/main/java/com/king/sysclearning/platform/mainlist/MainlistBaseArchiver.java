package com.king.sysclearning.platform.mainlist;

import java.io.File;

/**
 * 压缩文件
 */

public abstract class MainlistBaseArchiver {
    /**
     * TAG is read from the runtime class, so each subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * 解压缩
     *
     * @param archiverPath      待解压文件
     * @param unArchiverPath    解压缩输出路径
     * @param password          解压密码
     * @param decode            解压时的编码
     */
    public abstract void doUnArchiver(String archiverPath, String unArchiverPath, String password, String decode, IArchiverListener archiverListener);

    /**
     * 压缩，暂未加密码
     * @param files  待压缩文件
     * @param unArchiverPath 压缩后存放文件
     */
    public abstract void doArchiver(File[] files, String unArchiverPath);

    /**
     * Which thread calls these is up to the subclass; MainlistZipArchiver posts each call to the
     * main looper.
     */
    public interface IArchiverListener {
        /**
         * 开始解压缩
         */
        void onStartArchiver();

        /**
         * 解压缩进度
         */
        void onProgressArchiver(int current,int total);

        /**
         * 解压缩结束
         */
        void onEndArchiver(String unArchiverPath);

    }

}
