// Stand-in for ShareSDK's SinaWeibo platform (cn.sharesdk.sina.weibo). See cn.sharesdk.framework.Platform for what it does.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientName() {
        return "Weibo";
    }
}
