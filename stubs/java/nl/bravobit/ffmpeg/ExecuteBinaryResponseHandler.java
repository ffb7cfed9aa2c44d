// Stand-in for bravobit Android-FFmpeg (nl.bravobit.ffmpeg), which no registry serves.
// A response handler that ignores every call; subclasses override the ones they need.
package nl.bravobit.ffmpeg;

public class ExecuteBinaryResponseHandler implements FFcommandExecuteResponseHandler {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String message) {
    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onFinish() {
    }
}
