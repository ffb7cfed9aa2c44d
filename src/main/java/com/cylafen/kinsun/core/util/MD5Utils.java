/*
 * Hashes a string's UTF-8 bytes or a file's bytes with MD5 and renders the 16-byte digest through
 * toHex. checkMd5 compares such a result with an expected value. A null string and a missing
 * algorithm both surface as IOException, so callers handle one checked type.
 */
package com.cylafen.kinsun.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of strings and files as 32 lower-case hex digits.
 */
public class MD5Utils {

    private MD5Utils() {
    }

    public static String getStringMD5(String str) throws IOException {
        if (str == null) {
            throw new IOException("md5 of null string");
        }
        MessageDigest digest = newDigest();
        // Fixing UTF-8 makes the hash independent of the platform's default charset.
        digest.update(str.getBytes("UTF-8"));
        return toHex(digest.digest());
    }

    public static String getFileMD5String(File file) throws IOException {
        MessageDigest digest = newDigest();
        // Read in 8 KB chunks so a large file is never held in memory whole. The stream is closed
        // in finally even when a read throws.
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return toHex(digest.digest());
    }

    /**
     * Compares an expected MD5 with a computed one, ignoring case and surrounding blanks. A null or
     * empty expected value never matches.
     */
    public static boolean checkMd5(String md5, String fileMd5) {
        if (md5 == null || fileMd5 == null || md5.trim().length() == 0) {
            return false;
        }
        // Both sides are trimmed, so "AB12 " matches "ab12".
        return md5.trim().equalsIgnoreCase(fileMd5.trim());
    }

    private static MessageDigest newDigest() throws IOException {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask after the shift handles negative bytes. For byte 0xF3, b >> 4 is -1, and &
            // 0xf gives 15, which yields "f3". 0x0A yields "0a", keeping two digits per byte.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
