// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// A cover that implements this gets the playing position about once a second while the timer is on.
package com.kk.taurus.playerbase.player;

public interface OnTimerUpdateListener {
    void onTimerUpdate(int curr, int duration, int bufferPercentage);
}
