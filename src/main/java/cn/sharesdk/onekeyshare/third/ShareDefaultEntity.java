package cn.sharesdk.onekeyshare.third;

import com.cylafen.kinsun.core.CylafenCoreShare;

/**
 * One entry of the share panel: the ShareSDK platform name, the label and the icon shown.
 */
public class ShareDefaultEntity implements CylafenCoreShare {

    private String platform;
    private String title;
    private int icon;

    @Override
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
