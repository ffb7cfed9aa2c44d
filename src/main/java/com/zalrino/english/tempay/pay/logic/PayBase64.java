package com.zalrino.english.tempay.pay.logic;

/**
 * Base64 text of the activation keys and messages (one line, no breaks).
 */
public final class PayBase64 {

    private PayBase64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /** Line breaks and spaces in the text are skipped; text that is not Base64 throws IllegalArgumentException. */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
