// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves at that API (only 2.x, on AndroidX).
// Told which image (0-based, in the order given to setImages) was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
