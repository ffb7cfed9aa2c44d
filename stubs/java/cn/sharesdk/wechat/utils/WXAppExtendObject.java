// Stand-in for ShareSDK's WeChat app-extend payload (cn.sharesdk.wechat.utils.WXAppExtendObject): data an app message
// carries back to the app that sent it.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
    public String filePath;
    public byte[] fileData;
}
