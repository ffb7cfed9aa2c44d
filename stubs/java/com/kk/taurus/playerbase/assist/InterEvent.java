// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// The requests covers send to the video view (through BaseReceiver's request* calls); the view's event handler
// carries them out.
package com.kk.taurus.playerbase.assist;

public interface InterEvent {
    int CODE_REQUEST_PAUSE = -66001;
    int CODE_REQUEST_RESUME = -66003;
    /** int_data: position (ms). */
    int CODE_REQUEST_SEEK = -66005;
    int CODE_REQUEST_STOP = -66007;
    int CODE_REQUEST_RESET = -66009;
    /** int_data: position (ms) to start again from. */
    int CODE_REQUEST_RETRY = -66011;
    int CODE_REQUEST_REPLAY = -66013;
    int CODE_REQUEST_NOTIFY_TIMER = -66015;
    int CODE_REQUEST_STOP_TIMER = -66016;
}
