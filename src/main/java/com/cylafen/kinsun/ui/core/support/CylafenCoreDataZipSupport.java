/*
 * Extracts a zip archive into a target directory on an RxJava I/O thread and reports the outcome
 * to a listener on the Android main thread. unZip builds an Observable whose observer is this
 * object. The worker checks the source, free space and archive validity, then extracts entry by
 * entry under a configurable error tolerance. It finishes with onComplete or onError, which become
 * the listener's onSuccess or onFailed. If an entry name is not flagged as UTF-8, the whole
 * extraction restarts with GBK. On failure the source archive is deleted unless
 * setErrorDelSrc(false) was called.
 */
package com.cylafen.kinsun.ui.core.support;

import android.text.TextUtils;

import com.cylafen.kinsun.core.util.FileDataUtils;
import com.cylafen.kinsun.core.util.FileOperate;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * 这个类抽取zip解包帮助
 */
public class CylafenCoreDataZipSupport implements Observer<String> {
    /**
     * charset names the encoding used for entry headers; password stays null unless the
     * four-argument constructor sets it.
     */
    String charset = "UTF-8", password;
    File srcfile, unzipDir;
    /**
     * Optional; with no listener set, both outcomes are silently dropped.
     */
    CylafenCoreDataZipListener mZipListener;
    /**
     * 出错时是否删除源压缩文件
     */
    boolean errorDelSrc = true;
    /**
     * 下标不超过该值的条目解压出错时直接抛错
     */
    int allowErrorIndex = 0;
    /**
     * 允许错误的文件个数
     */
    int allowErrorCount = 0;

    /**
     * Uses UTF-8 names and no password.
     */
    public CylafenCoreDataZipSupport(String userSource, String unzipSource) {
        srcfile = new File(userSource);
        unzipDir = new File(unzipSource);
    }

    public CylafenCoreDataZipSupport(String userSource, String unzipSource, String password, String charset) {
        srcfile = new File(userSource);
        unzipDir = new File(unzipSource);
        this.password = password;
        this.charset = charset;
    }

    public CylafenCoreDataZipListener getZipListener() {
        return mZipListener;
    }

    public void setZipListener(CylafenCoreDataZipListener mZipListener) {
        this.mZipListener = mZipListener;
    }

    /**
     * Returns at once; the work runs on Schedulers.io() and the listener is called back on the
     * main thread.
     */
    public void unZip() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // A missing or non-regular source file fails before any space or archive check.
                if (checkZipCondition()) {
                    doInnerUnZip(emitter);
                } else {
                    onZipFailed(emitter, "文件不符合要求");
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    /**
     * 开始解包，增加了取码操作
     */
    private void doInnerUnZip(ObservableEmitter<String> emitter) {
        // Example: a 200 MB archive needs 600 MB free; with 500 MB available, 600 > 500 and the
        // run fails before the file is opened, while exactly 600 MB passes.
        if (srcfile.length() * 3 > FileDataUtils.getAvaliableBytes()) {//可用空间不足源文件3倍时失败
            onZipFailed(emitter, "没有解压空间");
            return;
        }
        ZipFile zfile;
        try {
            zfile = new ZipFile(srcfile);
            // Set before the headers are read below, so names come out in this charset.
            zfile.setFileNameCharset(charset);
            if (!zfile.isValidZipFile()) {
                onZipFailed(emitter, "文件不合法!");
                return;
            }
            // The password is applied only to an encrypted archive, and only when a non-empty one
            // was given.
            if (zfile.isEncrypted() && !TextUtils.isEmpty(password)) {
                zfile.setPassword(password.toCharArray());
            }
            boolean isend = false;
            @SuppressWarnings("unchecked")
            List<FileHeader> list = zfile.getFileHeaders();
            // index walks the headers in archive order; errorcount counts the entries skipped
            // under allowErrorCount.
            int length = list.size(), index = 0, errorcount = 0;
            while (index < length) {
                FileHeader fileheader = list.get(index);
                // Backslash separators become slashes, and the header gets the same name that
                // extractFile is called with below.
                String filename = fileheader.getFileName().replaceAll("\\\\", "/");
                fileheader.setFileName(filename);
                //文件名不是UTF-8编码时改用GBK重新解压
                if ("UTF-8".equals(charset) && !fileheader.isFileNameUTF8Encoded()) {
                    // Stops at the first such entry; any entries already extracted are left in
                    // unzipDir.
                    isend = true;
                    break;
                }
                try {
                    // An entry whose resolved path leaves unzipDir, such as ../x, is treated like
                    // a failed extraction and goes through the error rules below.
                    if (!isInsideUnzipDir(filename)) {
                        throw new ZipException("非法的文件路径: " + filename);
                    }
                    zfile.extractFile(filename, unzipDir.getAbsolutePath());
                } catch (ZipException e) {
                    e.printStackTrace();
                    // Example: with allowErrorIndex 2 and allowErrorCount 1, an error in entries 0
                    // to 2 fails the run, the first error from entry 3 on is skipped, and a second
                    // one fails it. With both left at 0, every error fails.
                    if (index <= allowErrorIndex) {//下标在allowErrorIndex以内的条目出错直接抛错
                        // Rethrown errors reach the outer catch and become onZipFailed with the
                        // exception message.
                        throw e;
                    } else {
                        if (errorcount < allowErrorCount) {//超出的错误个数在允许范围内则跳过该条目
                            errorcount++;
                        } else {
                            throw e;
                        }
                    }
                }
                index++;
            }
            // The GBK pass reuses the same thread and emitter. Since charset is no longer "UTF-8",
            // the restart check cannot fire again, so this recursion happens at most once.
            if (isend) {
                charset = "GBK";
                doInnerUnZip(emitter);
                return;
            }
            File fileSrcDir = unzipDir;
            // Success is judged by the directory listing, not by the archive, so files already in
            // unzipDir before the run count too. An empty directory fails even if the archive had
            // entries that were all skipped.
            if (fileSrcDir.listFiles() != null && fileSrcDir.listFiles().length > 0) {
                //获取第一个解压出的文件
                fileSrcDir = new File(fileSrcDir.listFiles()[0].getAbsolutePath() + File.separator);
                // Runs of spaces anywhere in the absolute path, parent directories included,
                // become one underscore, e.g. /sd/out/my  book becomes /sd/out/my_book.
                String form = fileSrcDir.getAbsolutePath();
                //进行空格重命名
                form = form.replaceAll(" +", "_");
                File renamed = new File(form);
                // If the entry is gone or the rename fails, the unrenamed path is kept.
                if (fileSrcDir.exists() && fileSrcDir.renameTo(renamed)) {
                    fileSrcDir = renamed;
                }
                // unzipDir now points at that first entry. onComplete passes it to the listener,
                // and a later unZip on this object would extract into it.
                unzipDir = fileSrcDir;
                onZipSuccess(emitter);
            } else {
                onZipFailed(emitter, "没有存在任何解压文件");
            }
        } catch (Exception e) {
            // Covers ZipException, I/O and runtime failures from the steps above; the message
            // passed on may be null.
            onZipFailed(emitter, e.getMessage());
        }
    }

    /**
     * Compares canonical paths, so dot-dot segments and symbolic links are resolved first. The
     * separator added to the prefix keeps a sibling such as /data/out2 from passing for the base
     * /data/out.
     */
    private boolean isInsideUnzipDir(String entryName) throws IOException {
        String base = unzipDir.getCanonicalPath();
        String target = new File(unzipDir, entryName).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /**
     * Creates the target directory if missing, without checking whether mkdirs succeeded, and
     * passes only when the source is an existing regular file.
     */
    private boolean checkZipCondition() {
        if (!unzipDir.exists()) {
            unzipDir.mkdirs();
        }
        return srcfile.exists() && srcfile.isFile();
    }

    private void onZipSuccess(ObservableEmitter<String> emitter) {
        emitter.onComplete();
    }

    /**
     * The source is deleted before the error is emitted, so when errorDelSrc is true the
     * listener's onFailed runs after the archive is already gone.
     */
    private void onZipFailed(ObservableEmitter<String> emitter, String msg) {
        if (errorDelSrc) {
            if (srcfile.exists()) {
                FileOperate.deleteFileOrDir(srcfile);
            }
        }
        emitter.onError(new Exception(msg));
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String value) {

    }

    /**
     * Runs on the main thread because of observeOn.
     */
    @Override
    public void onError(Throwable e) {
        if (mZipListener != null) {
            mZipListener.onFailed(e);
        }
    }

    @Override
    public void onComplete() {
        // Passes the original archive and the final unzipDir. After the step above, that is the
        // first extracted entry, possibly renamed, rather than the requested directory.
        if (mZipListener != null) {
            mZipListener.onSuccess(srcfile, unzipDir);
        }
    }

    /**
     * These setters return this for chaining. Call them before unZip, because the worker reads the
     * fields during extraction.
     */
    public CylafenCoreDataZipSupport setErrorDelSrc(boolean errorDelSrc) {
        this.errorDelSrc = errorDelSrc;
        return this;
    }

    /**
     * @param allowErrorIndex
     * @see #allowErrorIndex
     */
    public CylafenCoreDataZipSupport setAllowErrorIndex(int allowErrorIndex) {
        this.allowErrorIndex = allowErrorIndex;
        return this;
    }

    /**
     * @param allowErrorCount
     * @see #allowErrorCount
     */
    public CylafenCoreDataZipSupport setAllowErrorCount(int allowErrorCount) {
        this.allowErrorCount = allowErrorCount;
        return this;
    }

    /**
     * Both callbacks arrive on the Android main thread.
     */
    public interface CylafenCoreDataZipListener {
        /**
         * 解压成功的监听
         *
         * @param zipfile
         * @param dir
         */
        void onSuccess(File zipfile, File dir);

        /**
         * 失败的监听
         *
         * @param e 异常
         */
        void onFailed(Throwable e);
    }
}
