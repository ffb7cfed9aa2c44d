/*
 * Grants the app the record-audio permission, then gives Robolectric's audio recorder a source
 * that makes 16-bit samples at 16000 per second. The sample count carries across reads, so the
 * signal runs on from call to call.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** The device's microphone, allowed to the app: it hears 0.3 s of quiet, then a voice-like tone. */
public final class Microphone {
    private Microphone() {
    }

    public static void hearsAVoice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long samples;

            @Override
            public int readInByteArray(byte[] data, int offset, int length, boolean blocking) {
                // Steps two bytes per sample and stops before a lone trailing byte.
                for (int i = offset; i + 1 < offset + length; i += 2) {
                    // Sample 4800 is t = 0.3, the first sample of the tone.
                    double t = samples++ / 16000.0;
                    short v = (short) (t < 0.3 ? 0 : 9000 * Math.sin(2 * Math.PI * 220 * t));
                    // Little-endian: the low byte comes first, then the high byte.
                    data[i] = (byte) v;
                    data[i + 1] = (byte) (v >> 8);
                }
                return length;
            }
        });
    }
}
