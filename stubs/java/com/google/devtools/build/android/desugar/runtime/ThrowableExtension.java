// Stand-in for the desugar runtime (com.google.devtools.build.android.desugar.runtime), which Android's build tools add
// when they back-port Throwable methods to old devices. Only the one method the app's code calls is here.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    /** Prints the throwable with its cause chain and suppressed exceptions to standard error. */
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
