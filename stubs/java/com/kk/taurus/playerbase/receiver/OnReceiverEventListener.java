// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// Events that covers send (notifyReceiverEvent and the request* calls).
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
