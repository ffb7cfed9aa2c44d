// Stand-in for bravobit Android-FFmpeg (nl.bravobit.ffmpeg.FFmpeg), which no registry serves. The library runs an
// ffmpeg executable that it ships for the device's processor; there is none for this host, and no served Java
// package can mix and AAC-encode audio the way the app's commands ask. So this is the library on a device it does
// not support: isSupported() is false, and a command run anyway reports onStart, onFailure and onFinish on the
// main thread without doing any work.
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class FFmpeg {

    private static FFmpeg instance;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** Whether an ffmpeg executable can run on this device: never here. */
    public boolean isSupported() {
        return false;
    }

    public FFtask execute(final String[] cmd, final FFcommandExecuteResponseHandler handler) {
        final Task task = new Task();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                task.completed = true;
                if (handler == null) {
                    return;
                }
                handler.onStart();
                handler.onFailure("ffmpeg is not supported on this device; command not run: "
                        + (cmd == null ? "" : TextUtils.join(" ", cmd)));
                handler.onFinish();
            }
        });
        return task;
    }

    public boolean isCommandRunning(FFtask task) {
        return task != null && !task.isProcessCompleted();
    }

    public boolean killRunningProcesses(FFtask task) {
        return task != null && task.killRunningProcess();
    }

    private static final class Task implements FFtask {
        private boolean completed;

        @Override
        public boolean isProcessCompleted() {
            return completed;
        }

        @Override
        public boolean killRunningProcess() {
            boolean wasRunning = !completed;
            completed = true;
            return wasRunning;
        }
    }
}
