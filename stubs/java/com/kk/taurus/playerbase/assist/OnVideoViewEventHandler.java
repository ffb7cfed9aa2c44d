// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// Carries out the requests that covers send to a BaseVideoView (pause, resume, seek, stop, retry, replay). The
// video view hands every cover event to it; subclasses may act on their own codes after calling super.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class OnVideoViewEventHandler {

    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case InterEvent.CODE_REQUEST_PAUSE:
                requestPause(assist, bundle);
                break;
            case InterEvent.CODE_REQUEST_RESUME:
                requestResume(assist, bundle);
                break;
            case InterEvent.CODE_REQUEST_SEEK:
                if (bundle != null) {
                    assist.seekTo(bundle.getInt(EventKey.INT_DATA));
                }
                break;
            case InterEvent.CODE_REQUEST_STOP:
                assist.stop();
                break;
            case InterEvent.CODE_REQUEST_RESET:
                assist.stop();
                break;
            case InterEvent.CODE_REQUEST_RETRY:
                requestRetry(assist, bundle);
                break;
            case InterEvent.CODE_REQUEST_REPLAY:
                assist.rePlay(0);
                break;
            default:
                break;
        }
    }

    public void requestPause(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) {
            videoView.pause();
        } else {
            videoView.stop();
        }
    }

    /** Resumes a paused player; one that can't resume starts again at the position in int_data. */
    public void requestResume(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) {
            videoView.resume();
        } else {
            requestRetry(videoView, bundle);
        }
    }

    public void requestRetry(BaseVideoView videoView, Bundle bundle) {
        int position = bundle != null ? bundle.getInt(EventKey.INT_DATA) : 0;
        videoView.rePlay(position);
    }
}
