// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves at that API (only 2.x, on AndroidX).
// Makes the view for each banner page and puts the image of one entry of setImages into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
