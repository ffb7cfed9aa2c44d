// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves at a version whose API the app calls.
// The set of container formats ExtractorMediaSource may meet. The player stand-in hands the bytes to
// android.media.MediaPlayer, which finds the format itself, so this only marks the choice.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
