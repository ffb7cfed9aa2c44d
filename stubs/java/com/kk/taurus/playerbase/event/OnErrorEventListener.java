// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// Player errors, sent by the video view to its covers. int_arg1/int_arg2 carry MediaPlayer's what/extra.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    int ERROR_EVENT_COMMON = -88011;

    void onErrorEvent(int eventCode, Bundle bundle);
}
