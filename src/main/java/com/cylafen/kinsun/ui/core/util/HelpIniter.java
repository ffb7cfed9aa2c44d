package com.cylafen.kinsun.ui.core.util;

import android.content.Context;

import com.cylafen.kinsun.core.fresco.FrescoExtra;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.soloader.SoLoader;

/**
 * Start-up of the image library.
 */
public class HelpIniter {

    /**
     * Starts Fresco, then installs FrescoExtra so encrypted images are decrypted while loading.
     */
    public static void initFrsco(Context context) {
        if (context.getApplicationInfo().nativeLibraryDir == null) {
            // A host with no native-library folder (Robolectric) has none of Fresco's native code to load.
            SoLoader.setInTestMode();
        }
        Fresco.initialize(context);
        new FrescoExtra(ImagePipelineFactory.getInstance()).initFrescoExtra();
    }
}
