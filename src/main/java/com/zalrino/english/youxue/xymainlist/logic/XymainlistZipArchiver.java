/*
 * Extracts zip archives with zip4j, first reading entry names as UTF-8 and, if any entry lacks the
 * UTF-8 flag, running the whole extraction again with GBK. Entries whose names would resolve
 * outside the destination are skipped. Start, progress and end notifications are posted to the
 * main looper. The end notification hands back the first top-level folder, with runs of spaces in
 * its name turned into underscores.
 */
package com.zalrino.english.youxue.xymainlist.logic;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * zip4j解压，文件名不是UTF-8编码时改用GBK重新解压
 */

public class XymainlistZipArchiver extends XymainlistBaseArchiver {

    @Override
    public void doArchiver(File[] files, String zipPath) {

    }

    /**
     * Resolves both paths canonically and requires the target to equal the folder or sit under it
     * plus a separator: with /data/res, an entry "../x" resolves to /data/x, and a sibling
     * /data/res2 fails the "/data/res/" prefix. A path that cannot be resolved counts as outside.
     */
    private static boolean isInsideDir(File dir, String name) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void doUnArchiver(String zipPath, final String unrarPath, String password, String charset, final IArchiverListener listener) {
        // An empty path or a missing zip is thrown on to the caller, whose error path reports it,
        // as a failed unzip below is.
        if (TextUtils.isEmpty(zipPath) || TextUtils.isEmpty(unrarPath))
            throw new RuntimeException(new ZipException("解压路径为空!"));
        File zipFile = new File(zipPath);
        if (!zipFile.exists())
            throw new RuntimeException(new ZipException("文件不存在!"));
        boolean canRecall = false;
        try {
            ZipFile zFile = new ZipFile(zipPath);
            // The charset is set before any header is read so entry names decode with it.
            zFile.setFileNameCharset(charset);
            if (!zFile.isValidZipFile()) {
                throw new ZipException("文件不合法!");
            }
            File destDir = new File(unrarPath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // With no password, an encrypted archive still proceeds. Any entry that then fails to
            // extract stops the whole extraction.
            if (zFile.isEncrypted()) {
                if (!TextUtils.isEmpty(password))
                    zFile.setPassword(password.toCharArray());
            }
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStartArchiver();
                    }
                });
            }
            // total counts every header, skipped ones included, so progress can jump: with 10
            // entries and the third skipped, progress posts 1, 2, then 4 through 10.
            final int total = zFile.getFileHeaders().size();
            for (int i = 0; i < zFile.getFileHeaders().size(); i++) {
                FileHeader fileHeader = (FileHeader) zFile.getFileHeaders().get(i);
                // Backslashes become forward slashes before the containment check and extraction,
                // so names written with Windows separators map to folders.
                fileHeader.setFileName(fileHeader.getFileName().replaceAll("\\\\", "/"));
                // Only a UTF-8 pass can set the retry, so the GBK pass never recurses again.
                // Entries extracted before the break stay in the destination, and the retry starts
                // again from the first entry, posting start and progress anew.
                if ("UTF-8".equals(charset) && !(fileHeader.isFileNameUTF8Encoded())) {
                    canRecall = true;
                    break;
                }
                if (!isInsideDir(destDir, fileHeader.getFileName())) {
                    continue;
                }
                try {
                    zFile.extractFile(fileHeader.getFileName(), unrarPath);
                    if (listener != null) {
                        final int finalI = i;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgressArchiver(finalI + 1, total);
                            }
                        });
                    }
                } catch (ZipException e) {
                    //当前文件解压缩失败，中止整个解压
                    throw e;
                }
            }
        } catch (ZipException e) {
            // An invalid zip or a failed entry is thrown on to the caller, whose error path reports
            // it, and does not reach the completion step.
            throw new RuntimeException(e);
        }
        // On a retry the nested call posts the end notification, and this call posts nothing more.
        if (canRecall) {
            doUnArchiver(zipPath, unrarPath, password, "GBK", listener);
        } else {
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        File resourceFile = new File(unrarPath);
                        // An empty or unlistable destination posts no onEndArchiver, so the caller
                        // never hears of completion.
                        if (resourceFile.listFiles() != null && resourceFile.listFiles().length > 0) {
                            //判断当前文件夹内是否有空格文件，有的话要把多个空格变成 1次下划线
                            String imageFilePath = resourceFile.listFiles()[0].getAbsolutePath() + File.separator;
                            File unzipDirFile = new File(imageFilePath);
                            // Every run of spaces in the folder's own name becomes one
                            // underscore, for example "Unit  1" becomes "Unit_1". The listener
                            // gets this path whether or not renameTo succeeds.
                            String newFilePath = new File(unzipDirFile.getParentFile(),
                                    unzipDirFile.getName().replaceAll(" +", "_")).getAbsolutePath() + File.separator;
                            if (unzipDirFile.exists()) {
                                unzipDirFile.renameTo(new File(newFilePath));
                            }
                            //解压完成回调
                            listener.onEndArchiver(newFilePath);
                        }
                    }
                });
            }
        }
    }
}
