// Shared part of the speech-scoring stand-ins: the scoring clouds keep each recording and answer its address; here the
// recording is handed to the stand-in server's file store (BuildConfig.fileSercice, which the build points at it).
package standin.speech;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public final class FileStore {
    private FileStore() {
    }

    /** Puts the recording on the file store under name and answers the address it is served at. */
    public static String store(File wav, String name) throws IOException {
        String url = com.king.sysclearning.platform.app.BuildConfig.fileSercice + "/" + name;
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        try {
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            put.setRequestProperty("Content-Type", "audio/wav");
            Files.copy(wav.toPath(), put.getOutputStream());
            put.getOutputStream().close();
            if (put.getResponseCode() != 200) {
                throw new IOException("the file store answered " + put.getResponseCode());
            }
        } finally {
            put.disconnect();
        }
        return url;
    }
}
