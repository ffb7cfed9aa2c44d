// Stand-in for bravobit Android-FFmpeg (nl.bravobit.ffmpeg), which no registry serves.
// A command run that was started.
package nl.bravobit.ffmpeg;

public interface FFtask {

    boolean isProcessCompleted();

    boolean killRunningProcess();
}
