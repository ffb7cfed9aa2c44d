// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// Hands out the Bundles that carry event data.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public class BundlePool {

    public static Bundle obtain() {
        return new Bundle();
    }
}
