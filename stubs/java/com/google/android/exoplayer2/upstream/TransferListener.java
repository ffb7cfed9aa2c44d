// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves at a version whose API the app calls.
// Listens to the transfers of a DataSource; the app's data sources accept one and report nothing to it.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
