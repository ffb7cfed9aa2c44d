package com.king.sysclearning.paypkg.ali;

/**
 * Base64 text of the key and signature SignUtils handles (one line, no breaks).
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /** Line breaks and spaces in the text are skipped; text that is not Base64 throws IllegalArgumentException. */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
