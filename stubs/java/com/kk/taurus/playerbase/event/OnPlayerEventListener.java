// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// Player events, sent by the video view to its covers and to this listener. The Bundle keys are in EventKey.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnPlayerEventListener {
    /** A new DataSource was set (serializable_data). */
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    int PLAYER_EVENT_ON_START = -99004;
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_RESUME = -99006;
    int PLAYER_EVENT_ON_STOP = -99007;
    int PLAYER_EVENT_ON_DESTROY = -99009;
    /** int_arg1: buffered percent. */
    int PLAYER_EVENT_ON_BUFFERING_UPDATE = -99012;
    /** int_data: the position sought (ms). */
    int PLAYER_EVENT_ON_SEEK_TO = -99013;
    int PLAYER_EVENT_ON_SEEK_COMPLETE = -99014;
    /** Playback has begun showing the media. */
    int PLAYER_EVENT_ON_VIDEO_RENDER_START = -99015;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    int PLAYER_EVENT_ON_PREPARED = -99018;
    /** About once a second while playing: int_arg1 position, int_arg2 duration (ms), int_arg3 buffered percent. */
    int PLAYER_EVENT_ON_TIMER_UPDATE = -99019;
    /** int_data: the new state, one of the video view's STATE_ values. */
    int PLAYER_EVENT_ON_STATUS_CHANGE = -99031;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
