// Stand-in for the Unisound (云之声) oral-evaluation SDK's SDKError (com.unisound.edu.oraleval.sdk.sep15): why an
// evaluation failed.
package com.unisound.edu.oraleval.sdk.sep15;

public class SDKError {
    public enum Category {
        /** The microphone could not be opened or failed (no RECORD_AUDIO permission, device busy). */
        Device,
        /** The request could not be scored (nothing to read in the text, the recording could not be stored). */
        Server
    }

    public final Category category;
    public final int errno;
    public final Exception exception;

    public SDKError(Category category, int errno, Exception exception) {
        this.category = category;
        this.errno = errno;
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "SDKError{category=" + category + ", errno=" + errno + ", exception=" + exception + "}";
    }
}
