// Stand-in for ShareSDK's WeChat message (cn.sharesdk.wechat.utils.WXMediaMessage): what WeChat hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    /** The payload of a message (for this app, a {@link WXAppExtendObject}). */
    public interface IMediaObject {
    }
}
