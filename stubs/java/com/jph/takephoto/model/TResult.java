// Stand-in for TakePhoto's TResult (com.jph.takephoto.model): the outcome of one pick.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    /** The picked image; null when the pick failed before an image existed. */
    public TImage getImage() {
        return image;
    }
}
