// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia), which no registry serves (only the 5.x rewrite).
// The kinds of renderer a player has tracks for.
package com.devbrackets.android.exomedia;

public class ExoMedia {

    public enum RendererType {
        AUDIO,
        VIDEO,
        CLOSED_CAPTION,
        METADATA
    }
}
