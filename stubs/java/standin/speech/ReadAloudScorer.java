// Shared part of the speech-scoring stand-ins (com.xs.BaseSingEngine, com.unisound...OralEvalSDKFactory): scores a
// recording of someone reading a reference text aloud. The cloud services these SDKs call are not reachable, so the
// score is worked out here from the two inputs: the reference text gives the units (words, or Chinese characters)
// and the time each should take; the recorded audio gives where speech is (frames louder than the background). The
// speech span is shared out among the units by their expected length, and each unit scores by how much of its share
// is voiced; the pace and the pauses give the fluency.
package standin.speech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReadAloudScorer {
    /** 20 ms analysis frames at 16 kHz. */
    private static final int FRAME = MicrophoneRecorder.SAMPLE_RATE / 50;
    private static final int FRAME_MILLIS = 20;
    /** -40 dBFS: quieter frames never count as speech. */
    private static final double MIN_SPEECH_RMS = 328;

    /** One unit of the reference text and how it was read. */
    public static final class Unit {
        public final String text;
        /** 0 to 100. */
        public double score;
        public int startMillis;
        public int endMillis;

        Unit(String text) {
            this.text = text;
        }
    }

    /** The scores of one reading, each 0 to 100, and its timing. */
    public static final class Report {
        public final List<Unit> units = new ArrayList<>();
        public double overall;
        public double pronunciation;
        public double fluency;
        public double integrity;
        /** Length of the recording. */
        public int durationMillis;
        public int speechStartMillis;
        public int speechEndMillis;
        /** Number of silent gaps of 300 ms or more inside the speech. */
        public int pauses;
        /** Units read per minute. */
        public double speed;
        /** Loudness of the speech, 0 to 100. */
        public int volume;
        /** Share of samples at full scale. */
        public double clip;
        /** Speech level over background level, in dB. */
        public double snr;
        public boolean hasSpeech;
    }

    private ReadAloudScorer() {
    }

    /** The words of an English text without the punctuation around them: "Hello, Tom!" gives Hello and Tom. */
    public static List<String> englishWords(String text) {
        List<String> words = new ArrayList<>();
        for (String token : text.trim().split("\\s+")) {
            int start = 0;
            int end = token.length();
            while (start < end && !Character.isLetterOrDigit(token.charAt(start))) {
                start++;
            }
            while (end > start && !Character.isLetterOrDigit(token.charAt(end - 1))) {
                end--;
            }
            if (start < end) {
                words.add(token.substring(start, end));
            }
        }
        return words;
    }

    /** The characters of a Chinese text that are read aloud (letters and digits; punctuation and spaces are not). */
    public static List<String> chineseCharacters(String text) {
        List<String> characters = new ArrayList<>();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isLetterOrDigit(codePoint)) {
                characters.add(new String(Character.toChars(codePoint)));
            }
            i += Character.charCount(codePoint);
        }
        return characters;
    }

    /**
     * Scores pcm (16 kHz mono 16-bit little-endian) as a reading of units. chinese sets the expected time per unit
     * (a syllable per character, else by word length). scale makes scoring easier above 1 and harder below; each score
     * is multiplied by it and kept within 100.
     */
    public static Report score(byte[] pcm, List<String> units, boolean chinese, double scale) {
        Report report = new Report();
        short[] samples = toSamples(pcm, pcm.length);
        int frames = samples.length / FRAME;
        report.durationMillis = samples.length * 1000 / MicrophoneRecorder.SAMPLE_RATE;

        double[] levels = new double[frames];
        for (int f = 0; f < frames; f++) {
            levels[f] = rms(samples, f * FRAME, FRAME);
        }
        double threshold = speechThreshold(levels);
        boolean[] voiced = new boolean[frames];
        int first = -1;
        int last = -1;
        double speechSum = 0;
        double backgroundSum = 0;
        int speechFrames = 0;
        for (int f = 0; f < frames; f++) {
            voiced[f] = levels[f] >= threshold;
            if (voiced[f]) {
                if (first < 0) {
                    first = f;
                }
                last = f;
                speechSum += levels[f];
                speechFrames++;
            } else {
                backgroundSum += levels[f];
            }
        }
        int clipped = 0;
        for (short s : samples) {
            if (s >= 32000 || s <= -32000) {
                clipped++;
            }
        }
        report.clip = samples.length == 0 ? 0 : (double) clipped / samples.length;
        report.hasSpeech = first >= 0;

        double[] expected = new double[units.size()];
        double expectedTotal = 0;
        for (int i = 0; i < units.size(); i++) {
            String unit = units.get(i);
            expected[i] = chinese ? 280 : Math.max(250, 100 + 80 * unit.length());
            expectedTotal += expected[i];
            report.units.add(new Unit(unit));
        }
        if (!report.hasSpeech || units.isEmpty()) {
            return report;
        }

        double speechLevel = speechSum / speechFrames;
        double backgroundLevel = frames > speechFrames ? backgroundSum / (frames - speechFrames) : 0;
        report.volume = volume(speechLevel);
        report.snr = round(20 * Math.log10(speechLevel / Math.max(1.0, backgroundLevel)), 1);
        report.speechStartMillis = first * FRAME_MILLIS;
        report.speechEndMillis = (last + 1) * FRAME_MILLIS;
        int spanFrames = last - first + 1;
        double spanMillis = spanFrames * FRAME_MILLIS;

        // Pace: reading between half and twice the expected speed is fine; further off lowers every score.
        double pace = spanMillis / expectedTotal;
        double tempo = pace < 0.5 ? pace / 0.5 : pace > 2 ? 2 / pace : 1;

        int unvoicedInSpan = 0;
        int gap = 0;
        for (int f = first; f <= last; f++) {
            if (!voiced[f]) {
                unvoicedInSpan++;
                gap++;
            } else {
                if (gap * FRAME_MILLIS >= 300) {
                    report.pauses++;
                }
                gap = 0;
            }
        }
        double pauseShare = (double) unvoicedInSpan / spanFrames;

        // The units share the speech span, but at least 70% of the time they should take: a reading that stops early
        // leaves the last units on silence.
        int windowFrames = Math.max(spanFrames, (int) Math.round(expectedTotal * 0.7 / FRAME_MILLIS));
        double consumed = 0;
        double pronunciationSum = 0;
        int read = 0;
        for (int i = 0; i < units.size(); i++) {
            int from = first + (int) Math.round(windowFrames * consumed / expectedTotal);
            consumed += expected[i];
            int to = Math.max(from + 1, first + (int) Math.round(windowFrames * consumed / expectedTotal));
            int voicedFrames = 0;
            for (int f = from; f < to && f <= last; f++) {
                if (voiced[f]) {
                    voicedFrames++;
                }
            }
            double voicedShare = (double) voicedFrames / (to - from);
            Unit unit = report.units.get(i);
            unit.startMillis = Math.min(from * FRAME_MILLIS, report.durationMillis);
            unit.endMillis = Math.min(to * FRAME_MILLIS, report.durationMillis);
            unit.score = scaled(100 * Math.min(1, voicedShare / 0.6) * (0.6 + 0.4 * tempo), scale);
            pronunciationSum += unit.score;
            if (unit.score >= 30) {
                read++;
            }
        }
        report.pronunciation = round(pronunciationSum / units.size(), 1);
        report.integrity = scaled(100.0 * read / units.size(), scale);
        report.fluency = scaled(100 * tempo * (1 - 0.5 * pauseShare), scale);
        report.overall = scaled(0.6 * report.pronunciation + 0.2 * report.fluency + 0.2 * report.integrity, 1);
        report.speed = round(units.size() * 60000.0 / spanMillis, 1);
        return report;
    }

    /** Frames at or above this level are speech: well above the quietest frames, never below -40 dBFS. */
    private static double speechThreshold(double[] levels) {
        if (levels.length == 0) {
            return Double.MAX_VALUE;
        }
        double[] sorted = levels.clone();
        Arrays.sort(sorted);
        double background = sorted[(int) (sorted.length * 0.2)];
        double loud = sorted[Math.min(sorted.length - 1, (int) (sorted.length * 0.95))];
        return Math.max(MIN_SPEECH_RMS, Math.min(2.5 * background, 0.3 * loud));
    }

    static short[] toSamples(byte[] pcm, int length) {
        short[] samples = new short[length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
        }
        return samples;
    }

    /** Volume of an RMS level, 0 (silence) to 100 (full scale), from its decibels between -60 dB and 0 dB. */
    static int volume(double rms) {
        if (rms <= 0) {
            return 0;
        }
        double db = 20 * Math.log10(rms / 32768.0);
        return (int) Math.max(0, Math.min(100, Math.round((db + 60) * 100 / 60)));
    }

    static double rms(short[] samples, int from, int count) {
        if (count <= 0) {
            return 0;
        }
        double sum = 0;
        for (int i = from; i < from + count; i++) {
            sum += (double) samples[i] * samples[i];
        }
        return Math.sqrt(sum / count);
    }

    private static double scaled(double score, double scale) {
        return round(Math.max(0, Math.min(100, score * scale)), 1);
    }

    public static double round(double value, int decimals) {
        double factor = Math.pow(10, decimals);
        return Math.round(value * factor) / factor;
    }
}
