package com.cylafen.kinsun.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File reading, writing, copying and the network check used before requests.
 */
public class FileOperate {

    private FileOperate() {
    }

    public static boolean deleteFileOrDir(File file) {
        return FileDirUtils.deleteFileOrDir(file);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getStringMD5(String str) throws IOException {
        return MD5Utils.getStringMD5(str);
    }

    /**
     * Copies src to dst, creating dst's directory. False when src is not a readable file or the
     * copy fails.
     */
    public static boolean copyfile(File src, File dst) {
        if (src == null || !src.isFile() || !src.canRead() || dst == null) {
            return false;
        }
        if (dst.getParentFile() != null) {
            FileDirUtils.createOrExistsDir(dst.getParentFile());
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Reads a file of the app's assets as UTF-8 text; null when it cannot be read.
     */
    public static String readFileToString(Context context, String assetPath) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetPath);
            return readStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Reads a file as UTF-8 text; null when it cannot be read.
     */
    public static String ReadFile(String filePath) {
        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            return readStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * The path of the first file in the folder whose name ends with the suffix (case ignored), or
     * null.
     */
    public static String getFilePathBySuffix(String folderPath, String suffix) {
        File[] files = folderPath == null ? null : new File(folderPath).listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().endsWith(suffix.toLowerCase())) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Writes the text as UTF-8 to a file of that name in the app's files directory.
     */
    public static boolean saveStringTofile(String content, String fileName) {
        Context context = CylafenCoreUtils.getPossiableContext();
        if (context == null || content == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(context.getFilesDir(), fileName));
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    private static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
