// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves at a version whose API the app calls.
// The constants the app's data sources use.
package com.google.android.exoplayer2;

public final class C {
    /** A length that is not known (read to the end). */
    public static final int LENGTH_UNSET = -1;
    /** What DataSource.read returns at the end of the data. */
    public static final int RESULT_END_OF_INPUT = -1;

    private C() {
    }
}
