// Stand-in for bravobit Android-FFmpeg (nl.bravobit.ffmpeg), which no registry serves.
// Hears how a command run goes: onStart, onProgress lines, then onSuccess or onFailure, and onFinish last.
package nl.bravobit.ffmpeg;

public interface FFcommandExecuteResponseHandler {

    void onStart();

    void onProgress(String message);

    void onSuccess(String message);

    void onFailure(String message);

    void onFinish();
}
