// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia), which no registry serves (only the 5.x rewrite).
// Told how much of the media (percent) is buffered.
package com.devbrackets.android.exomedia.listener;

public interface OnBufferUpdateListener {
    void onBufferingUpdate(int percent);
}
