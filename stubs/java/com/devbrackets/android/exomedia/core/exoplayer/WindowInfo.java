// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia), which no registry serves (only the 5.x rewrite).
// Where playback is within the current window of the media; players without windows return null for it.
package com.devbrackets.android.exomedia.core.exoplayer;

public class WindowInfo {

    public final int previousWindowIndex;
    public final int currentWindowIndex;
    public final int nextWindowIndex;

    public WindowInfo(int previousWindowIndex, int currentWindowIndex, int nextWindowIndex) {
        this.previousWindowIndex = previousWindowIndex;
        this.currentWindowIndex = currentWindowIndex;
        this.nextWindowIndex = nextWindowIndex;
    }
}
