/*
 * Extracts a zip archive with zip4j into an output directory on the calling thread, posting start,
 * per-entry progress and end callbacks to the main thread. Empty paths, a missing or invalid
 * archive, or a failed entry surface as a RuntimeException. If names are read as UTF-8 but an
 * entry is not flagged UTF-8, the whole run restarts with GBK. At the end the first item in the
 * output directory, with spaces in its name replaced, goes to the listener.
 */
package com.king.sysclearning.platform.mainlist;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cylafen.kinsun.core.util.FileOperate;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * 压缩文件,仅支持zip解压
 * 只支持解压缩
 */

public class MainlistZipArchiver extends MainlistBaseArchiver {

    @Override
    public void doUnArchiver(String archiverPath, final String unArchiverPath, String password, String decode, final IArchiverListener archiverListener) {

        // Empty paths or a missing archive are thrown on to the caller, whose error path reports
        // them, as a failed unzip below is.
        if (TextUtils.isEmpty(archiverPath) || TextUtils.isEmpty(unArchiverPath))
            throw new RuntimeException(new ZipException("解压路径为空!"));
        final File archiver = new File(archiverPath);
        if (!archiver.exists())
            throw new RuntimeException(new ZipException("文件不存在!"));

        ZipFile zipFile;
        boolean needRetry = false;
        try {
            zipFile = new ZipFile(archiverPath);
            zipFile.setFileNameCharset(decode);
            if (!zipFile.isValidZipFile()) {
                throw new ZipException("文件不合法!");
            }
            File f = new File(unArchiverPath);
            // Either way the output directory is deleted and recreated before extraction, so each
            // run, including a GBK retry, starts empty.
            if (f.isDirectory() && !f.exists()) { //检查输出目录是否存在,不存在则创建
                f.mkdirs();
            } else { // 因为支持重新覆盖，目录需要先删除
                FileOperate.deleteFileOrDir(f);
                f.mkdirs();
            }
            if (zipFile.isEncrypted() && !TextUtils.isEmpty(password)) {
                zipFile.setPassword(password.toCharArray());
            }
            if (archiverListener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        archiverListener.onStartArchiver();
                    }
                });
            }
            List fileHeaderList = zipFile.getFileHeaders();
            // total and the index are copied into finals so the posted callback reports i + 1 of
            // total, e.g. 3 of 10 after the third entry.
            final int total = fileHeaderList.size();
            for (int i = 0; i < zipFile.getFileHeaders().size(); i++) {
                final int finalI = i;
                FileHeader fileHeader = (FileHeader) zipFile.getFileHeaders().get(i);
                //压缩文件的中文解析
                String newFileName = fileHeader.getFileName().replaceAll("\\\\", "/");
                fileHeader.setFileName(newFileName);

                // 文件名不是UTF-8编码时改用GBK重新解压
                if ("UTF-8".equals(decode) && !fileHeader.isFileNameUTF8Encoded()) {
                    // Entries already extracted are removed when the retry recreates the
                    // directory. A GBK call never sets this flag, so at most one retry happens.
                    needRetry = true;
                    break;
                }
                // Entries whose names resolve outside the output directory, e.g. "../x.txt", are
                // skipped with no progress callback.
                if (!isInsideDir(f, newFileName)) {
                    continue;
                }
                try {
                    zipFile.extractFile(newFileName, unArchiverPath);
                    if (archiverListener != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                archiverListener.onProgressArchiver(finalI + 1, total);
                            }
                        });
                    }
                } catch (ZipException exception) {
                    // 单个文件解压失败时中止整个解压
                    throw exception;
                }
            }
        } catch (ZipException e) {
            // An invalid zip or a failed entry is thrown on to the caller, whose error path reports
            // it, and does not reach the end step below.
            throw new RuntimeException(e);
        }

        // A retry posts onStartArchiver again and ends through its own end step.
        if (needRetry) {
            doUnArchiver(archiverPath, unArchiverPath, password, "GBK", archiverListener);
        } else {
            if (archiverListener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // If the output directory is empty or cannot be listed, onEndArchiver is
                        // never called. The first item listFiles returns, in an order File does
                        // not specify, is taken, e.g. "Unit 1" becomes "Unit_1".
                        File f = new File(unArchiverPath);
                        if (f.listFiles() != null)
                            if (f.listFiles().length > 0) {
                                String _path = f.listFiles()[0].getAbsolutePath() + File.separator;
                                File _newF = new File(_path);
                                // Spaces in the folder's own name are turned into "_" and the directory
                                // is renamed. The new path is passed on even if renameTo fails.
                                _path = new File(_newF.getParentFile(), _newF.getName().replaceAll(" +","_")).getAbsolutePath() + File.separator;
                                if(_newF.exists()) {
                                    _newF.renameTo(new File(_path));
                                }
                                archiverListener.onEndArchiver(_path);
                            }//文件目录
                    }
                });

            }
        }
    }

    @Override
    public void doArchiver(File[] files, String unArchiverPath) {      // 暂不压缩
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first; the separator
     * added to the prefix keeps a sibling such as "out2" from passing for "out". An IOException
     * counts as outside.
     */
    private static boolean isInsideDir(File dir, String entryName) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, entryName).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
