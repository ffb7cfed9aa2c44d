// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves at a version whose API the app calls.
// Fetches DRM keys; the app plays no DRM media and never sets one.
package com.google.android.exoplayer2.drm;

public interface MediaDrmCallback {
}
