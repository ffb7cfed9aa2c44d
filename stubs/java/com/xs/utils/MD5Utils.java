// Stand-in for the SingSound (先声) SDK's MD5Utils (com.xs.utils): MD5 sums, as lower-case hex, of asset files and of
// files on storage.
package com.xs.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private MD5Utils() {
    }

    /** MD5 of the asset file, or null when it cannot be read. */
    public static String getMD5ByInputStream(Context context, String assetName) {
        try {
            InputStream in = context.getAssets().open(assetName);
            try {
                return md5(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            LogUtil.w("MD5Utils", "cannot read asset " + assetName + ": " + e);
            return null;
        }
    }

    /** MD5 of the file, or "" when it cannot be read to the end. */
    public static String getFileMD5(File file) throws FileNotFoundException {
        InputStream in = new FileInputStream(file);
        try {
            return md5(in);
        } catch (IOException e) {
            LogUtil.w("MD5Utils", "cannot read " + file + ": " + e);
            return "";
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // closing a file that was read does not lose data
            }
        }
    }

    private static String md5(InputStream in) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            digest.update(buffer, 0, read);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
