// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves at a version whose API the app calls.
// Media that a player can play.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
