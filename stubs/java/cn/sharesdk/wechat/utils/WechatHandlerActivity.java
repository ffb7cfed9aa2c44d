// Stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk.wechat.utils), the screen WeChat opens in the app
// (wxapi.WXEntryActivity). It reads the request from the intent with the served WeChat open SDK's request classes and
// passes the message on as ShareSDK does: "show message" requests to onShowMessageFromWXReq, "get message" requests
// to onGetMessageFromWXReq. Then the screen closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public class WechatHandlerActivity extends Activity {
    /** Where the open SDK's BaseReq.toBundle puts the request type. */
    private static final String KEY_COMMAND_TYPE = "_wxapi_command_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        int command = extras == null ? ConstantsAPI.COMMAND_UNKNOWN : extras.getInt(KEY_COMMAND_TYPE, ConstantsAPI.COMMAND_UNKNOWN);
        if (command == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req req = new ShowMessageFromWX.Req(extras);
            onShowMessageFromWXReq(toMessage(req.message));
        } else if (command == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
            // WeChat asks the app for a message to send; the app fills in the empty one it is given.
            onGetMessageFromWXReq(new WXMediaMessage());
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }

    private static WXMediaMessage toMessage(com.tencent.mm.opensdk.modelmsg.WXMediaMessage source) {
        if (source == null) {
            return null;
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = source.title;
        msg.description = source.description;
        msg.thumbData = source.thumbData;
        if (source.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
            com.tencent.mm.opensdk.modelmsg.WXAppExtendObject from = (com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) source.mediaObject;
            WXAppExtendObject obj = new WXAppExtendObject();
            obj.extInfo = from.extInfo;
            obj.filePath = from.filePath;
            obj.fileData = from.fileData;
            msg.mediaObject = obj;
        }
        return msg;
    }
}
