// Shared part of the speech-scoring stand-ins (com.xs.BaseSingEngine, com.unisound...OralEvalSDKFactory): records the
// microphone as the scoring SDKs do, 16 kHz mono 16-bit PCM through android.media.AudioRecord, on its own thread.
package standin.speech;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MicrophoneRecorder {
    public static final int SAMPLE_RATE = 16000;
    /** Length of one chunk handed to the listener, 100 ms. */
    private static final int CHUNK_BYTES = SAMPLE_RATE / 10 * 2;

    public interface Listener {
        /** One chunk of PCM (data[0..length)) and its volume, 0 to 100. Runs on the recording thread. */
        void onAudio(byte[] data, int length, int volume);

        /** The recording reached its longest allowed length and ended by itself. */
        void onLimitReached();

        /** The microphone failed while recording. */
        void onFailure(Exception e);
    }

    private final Context context;
    private final long maxMillis;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private volatile boolean running;
    private Thread thread;

    public MicrophoneRecorder(Context context, long maxMillis) {
        this.context = context;
        this.maxMillis = maxMillis;
    }

    /** Opens the microphone and starts recording; throws when the app may not record or the microphone fails. */
    public void start(final Listener listener) throws IOException {
        if (context.checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("RECORD_AUDIO permission not granted");
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, CHUNK_BYTES * 2));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IOException("microphone could not be opened");
        }
        record.startRecording();
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            record.release();
            throw new IOException("microphone could not start recording");
        }
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(record, listener);
            }
        }, "MicrophoneRecorder");
        thread.start();
    }

    /** Ends the recording and returns all PCM recorded. */
    public byte[] stop() {
        running = false;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (pcm) {
            return pcm.toByteArray();
        }
    }

    private void record(AudioRecord record, Listener listener) {
        byte[] buffer = new byte[CHUNK_BYTES];
        long startedAt = System.nanoTime();
        long samples = 0;
        try {
            while (running) {
                int read = record.read(buffer, 0, buffer.length);
                if (read < 0) {
                    running = false;
                    listener.onFailure(new IOException("microphone read failed: " + read));
                    break;
                }
                if (read > 0) {
                    synchronized (pcm) {
                        pcm.write(buffer, 0, read);
                    }
                    samples += read / 2;
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    listener.onAudio(chunk, read, volume(chunk, read));
                }
                long audioMillis = samples * 1000 / SAMPLE_RATE;
                if (audioMillis >= maxMillis) {
                    running = false;
                    listener.onLimitReached();
                    break;
                }
                // A device's microphone delivers audio in real time; a source that answers at once is paced to it.
                long ahead = audioMillis - (System.nanoTime() - startedAt) / 1000000L;
                if (ahead > 0) {
                    Thread.sleep(ahead);
                }
            }
        } catch (InterruptedException e) {
            running = false;
        } finally {
            record.stop();
            record.release();
        }
    }

    /** Volume of a PCM chunk, 0 (silence) to 100 (full scale). */
    private static int volume(byte[] data, int length) {
        return ReadAloudScorer.volume(ReadAloudScorer.rms(ReadAloudScorer.toSamples(data, length), 0, length / 2));
    }

    /** Writes PCM as a 16-bit mono WAV file. */
    public static void writeWav(File file, byte[] pcm) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            int byteRate = SAMPLE_RATE * 2;
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            writeInt(out, 36 + pcm.length);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, 1);
            writeInt(out, SAMPLE_RATE);
            writeInt(out, byteRate);
            writeShort(out, 2);
            writeShort(out, 16);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, pcm.length);
            out.write(pcm);
        } finally {
            out.close();
        }
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
    }
}
