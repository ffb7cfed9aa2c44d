// Stand-in for bravobit Android-FFmpeg (nl.bravobit.ffmpeg.FFmpeg), which no registry serves. The library runs an
// ffmpeg executable that it ships for the device's processor; this stand-in runs the ffmpeg 4.4 executable that
// org.bytedeco:ffmpeg ships for this machine's processor (JavaCPP's Loader picks and extracts it: linux-x86_64 or
// linux-arm64). That build has no libfdk_aac encoder: where a command names libfdk_aac, its own aac encoder is used.
// A command runs on a worker thread; onStart, each output line (onProgress), onSuccess or onFailure from the exit code
// with the whole output, and onFinish are reported on the main thread. A killed run reports nothing more.
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bytedeco.javacpp.Loader;

public class FFmpeg {

    private static FFmpeg instance;
    private String executable;

    private FFmpeg() {
        try {
            executable = Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        } catch (Throwable noBuildForThisProcessor) {
            executable = null;
        }
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** Whether an ffmpeg executable can run on this device. */
    public boolean isSupported() {
        return executable != null && new File(executable).canExecute();
    }

    public FFtask execute(final String[] cmd, final FFcommandExecuteResponseHandler handler) {
        final Task task = new Task();
        final Handler main = new Handler(Looper.getMainLooper());
        final String[] command = new String[cmd.length + 1];
        command[0] = executable;
        for (int i = 0; i < cmd.length; i++) {
            command[i + 1] = "libfdk_aac".equals(cmd[i]) ? "aac" : cmd[i];
        }
        task.report(main, handler, 0, null);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder output = new StringBuilder();
                boolean success = false;
                try {
                    task.process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    if (task.killed) {
                        task.process.destroy();
                    }
                    BufferedReader lines = new BufferedReader(new InputStreamReader(task.process.getInputStream()));
                    for (String line; (line = lines.readLine()) != null; ) {
                        output.append(line).append('\n');
                        task.report(main, handler, 1, line);
                    }
                    success = task.process.waitFor() == 0;
                } catch (Exception e) {
                    output.append(e);
                }
                task.completed = true;
                task.report(main, handler, success ? 2 : 3, output.toString());
                task.report(main, handler, 4, null);
            }
        }, "ffmpeg");
        worker.setDaemon(true);
        worker.start();
        return task;
    }

    public boolean isCommandRunning(FFtask task) {
        return task != null && !task.isProcessCompleted();
    }

    public boolean killRunningProcesses(FFtask task) {
        return task != null && task.killRunningProcess();
    }

    private static final class Task implements FFtask {
        private volatile boolean completed;
        private volatile boolean killed;
        private volatile Process process;

        /** Posts one report (0 start, 1 progress, 2 success, 3 failure, 4 finish) unless the run was killed. */
        void report(Handler main, final FFcommandExecuteResponseHandler handler, final int what, final String message) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (killed || handler == null) {
                        return;
                    }
                    switch (what) {
                        case 0: handler.onStart(); break;
                        case 1: handler.onProgress(message); break;
                        case 2: handler.onSuccess(message); break;
                        case 3: handler.onFailure(message); break;
                        default: handler.onFinish();
                    }
                }
            });
        }

        @Override
        public boolean isProcessCompleted() {
            return completed;
        }

        @Override
        public boolean killRunningProcess() {
            if (completed || killed) {
                return false;
            }
            killed = true;
            Process running = process;
            if (running != null) {
                running.destroy();
            }
            return true;
        }
    }
}
