// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): collects the content of one share and hands it to the
// chosen platform, whose stand-in reports it back to the callback (see cn.sharesdk.framework.Platform).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platformName;
    private boolean disableSSO;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platformName = platform;
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setTitle(String title) {
        params.set("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.set("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.set("text", text);
    }

    public void setImagePath(String imagePath) {
        params.set("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.set("imageUrl", imageUrl);
    }

    public void setImageData(Bitmap imageData) {
        params.set("imageData", imageData);
    }

    public void setUrl(String url) {
        params.set("url", url);
    }

    public void setSite(String site) {
        params.set("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.set("siteUrl", siteUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Shares to the platform set with setPlatform; a name ShareSDK does not know reports onError. */
    public void show(Context context) {
        // The context is never used here, and with no platform set (a null name) this stub reports
        // onError, where ShareSDK's OnekeyShare opens its list of platforms to choose from.
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            final PlatformActionListener listener = callback;
            final String name = platformName;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(null, Platform.ACTION_SHARE, new IllegalArgumentException("no share platform " + name));
                    }
                }
            });
            return;
        }
        platform.SSOSetting(disableSSO);
        platform.setPlatformActionListener(callback);
        platform.share(params);
    }
}
