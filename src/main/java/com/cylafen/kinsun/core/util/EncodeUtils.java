/*
 * Wraps URLEncoder and URLDecoder with UTF-8. Null input gives null, and the input comes back
 * unchanged if UTF-8 is reported unsupported.
 */
package com.cylafen.kinsun.core.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL encoding in UTF-8. Null stays null.
 */
public class EncodeUtils {

    private EncodeUtils() {
    }

    /**
     * Form encoding: a space becomes "+" rather than "%20".
     */
    public static String urlEncode(String input) {
        if (input == null) {
            return null;
        }
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }

    /**
     * Turns "+" back into a space.
     */
    public static String urlDecode(String input) {
        if (input == null) {
            return null;
        }
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }
}
