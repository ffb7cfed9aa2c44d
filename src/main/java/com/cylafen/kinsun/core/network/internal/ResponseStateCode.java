/*
 * Declares the service's numeric error codes as int constants and one helper that checks whether
 * an error-code string is 300001.
 */
package com.cylafen.kinsun.core.network.internal;

import android.text.TextUtils;

/**
 * 网络请求服务异常码
 */
public class ResponseStateCode {

    /**
     * Each constant's value equals the digits in its name; 400000 to 400027 form one run with no
     * gaps.
     */
    public static final int STATE_400000 = 400000;
    public static final int STATE_400001 = 400001;
    public static final int STATE_400002 = 400002;
    public static final int STATE_400003 = 400003;
    public static final int STATE_400004 = 400004;
    public static final int STATE_400005 = 400005;
    public static final int STATE_400006 = 400006;
    public static final int STATE_400007 = 400007;
    public static final int STATE_400008 = 400008;
    public static final int STATE_400009 = 400009;
    public static final int STATE_400010 = 400010;
    public static final int STATE_400011 = 400011;
    public static final int STATE_400012 = 400012;

    /**
     * The run continues without a gap from 400012.
     */
    public static final int STATE_400013 = 400013;
    public static final int STATE_400014 = 400014;
    public static final int STATE_400015 = 400015;
    public static final int STATE_400016 = 400016;
    public static final int STATE_400017 = 400017;
    public static final int STATE_400018 = 400018;
    public static final int STATE_400019 = 400019;
    public static final int STATE_400020 = 400020;
    public static final int STATE_400021 = 400021;
    public static final int STATE_400022 = 400022;
    public static final int STATE_400023 = 400023;
    public static final int STATE_400024 = 400024;
    public static final int STATE_400025 = 400025;
    public static final int STATE_400026 = 400026;
    public static final int STATE_400027 = 400027;

    /**
     * Second range, 410000 to 410012, also without gaps.
     */
    public static final int STATE_410000 = 410000;
    public static final int STATE_410001 = 410001;
    public static final int STATE_410002 = 410002;
    public static final int STATE_410003 = 410003;
    public static final int STATE_410004 = 410004;
    public static final int STATE_410005 = 410005;
    public static final int STATE_410006 = 410006;
    public static final int STATE_410007 = 410007;

    public static final int STATE_410008 = 410008;
    public static final int STATE_410009 = 410009;
    public static final int STATE_410010 = 410010;
    public static final int STATE_410011 = 410011;
    public static final int STATE_410012 = 410012;

    /**
     * The only constant in the 510000 range.
     */
    public static final int STATE_510001 = 510001;

    /**
     * 100001 to 100012; this range starts at 1, not 0.
     */
    public static final int STATE_100001 = 100001;
    public static final int STATE_100002 = 100002;
    public static final int STATE_100003 = 100003;
    public static final int STATE_100004 = 100004;
    public static final int STATE_100005 = 100005;
    public static final int STATE_100006 = 100006;
    public static final int STATE_100007 = 100007;
    public static final int STATE_100008 = 100008;
    public static final int STATE_100009 = 100009;
    public static final int STATE_100010 = 100010;
    public static final int STATE_100011 = 100011;
    public static final int STATE_100012 = 100012;

    /**
     * 200001 to 200008.
     */
    public static final int STATE_200001 = 200001;
    public static final int STATE_200002 = 200002;
    public static final int STATE_200003 = 200003;
    public static final int STATE_200004 = 200004;
    public static final int STATE_200005 = 200005;
    public static final int STATE_200006 = 200006;
    public static final int STATE_200007 = 200007;
    public static final int STATE_200008 = 200008;

    /**
     * 300001 to 300007; isLoseEfficacy checks only the first.
     */
    public static final int STATE_300001 = 300001;
    public static final int STATE_300002 = 300002;
    public static final int STATE_300003 = 300003;
    public static final int STATE_300004 = 300004;
    public static final int STATE_300005 = 300005;
    public static final int STATE_300006 = 300006;
    public static final int STATE_300007 = 300007;


    /**
     * 判断错误码是否为 STATE_300001
     */
    public static boolean isLoseEfficacy(String msg) {
        // Null or empty input gives false, and nothing is parsed.
        if (TextUtils.isEmpty(msg)) {
            return false;
        }
        // Any other text must be a plain decimal integer within int range, or
        // NumberFormatException propagates; " 300001" with a space throws too.
        int code = Integer.parseInt(msg);
        // Example: "300001" gives true and "300002" gives false.
        boolean isLoseEfficacy = (code == STATE_300001);
        return isLoseEfficacy;
    }
}
