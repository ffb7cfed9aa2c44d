/*
 * Shows a dialog with a close button and four share targets, and shares the picture book page
 * through ShareSDK. Each target button passes a code to sharePlatform. sharePlatform maps the code
 * to a platform name, resolves the bundled share image, and then opens the share UI with fixed
 * text and a page URL built from the module's H5 base address. Views are looked up and wired in
 * onCreate, so they exist only once the dialog has been shown.
 */
package com.zalrino.synstudy.english.function.picturebook;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.third.method.ShareMethodService;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.picturebook.logic.PicturebookModuleService;
import com.cylafen.kinsun.ui.core.CylafenCoreActivity;

import java.io.File;

public class PicturebookShareDialog extends Dialog {
    private String TAg = "";
    private Context mContext = null;
    private ImageView picturebook_shareimg_close = null;
    private TextView picturebook_share_wx = null;
    private TextView picturebook_share_pyq = null;
    private TextView picturebook_share_qq = null;
    private TextView picturebook_share_qzome = null;

    public PicturebookShareDialog(@NonNull Context context) {
        super(context, R.style.picturebookdialog_Theme);
        // The context must be a CylafenCoreActivity, because sharePlatform casts it to one.
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.picturebook_share_lay);
        initView();
        initClick();
    }

    private void initView() {
        picturebook_shareimg_close = (ImageView) findViewById(R.id.picturebook_shareimg_close);
        picturebook_share_wx = (TextView) findViewById(R.id.picturebook_share_wx);
        picturebook_share_pyq = (TextView) findViewById(R.id.picturebook_share_pyq);
        picturebook_share_qq = (TextView) findViewById(R.id.picturebook_share_qq);
        picturebook_share_qzome = (TextView) findViewById(R.id.picturebook_share_qzome);
    }

    private void initClick() {
        picturebook_shareimg_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog, so the reader activity can show the same
                // instance again.
                PicturebookShareDialog.this.dismiss();
            }
        });
        picturebook_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePlatform(1);
            }
        });
        picturebook_share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePlatform(2);
            }
        });
        picturebook_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePlatform(3);
            }
        });
        picturebook_share_qzome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePlatform(4);
            }
        });
    }

    /**
     * Codes 1 to 4 map to Wechat, WechatMoments, QQ and QZone; any other code shares with an empty
     * platform name.
     */
    private void sharePlatform(int platType) {
        String shareUrl = PicturebookModuleService.getInstance().getH5IpAddress() + "/share/Readers.html";
        String platfrom;
        switch (platType) {
            case 2:
                platfrom = ShareSDK.getPlatform(WechatMoments.NAME).getName();
                break;
            case 1:
                platfrom = ShareSDK.getPlatform(Wechat.NAME).getName();
                break;
            case 4:
                platfrom = ShareSDK.getPlatform(QZone.NAME).getName();
                break;
            case 3:
                platfrom = ShareSDK.getPlatform(QQ.NAME).getName();
                break;
            default:
                platfrom = "";
                break;
        }
        ((CylafenCoreActivity) mContext).iResource().getResourceUri("asset://function/picturebook/share.png", resourceUris -> {
            File shareFile = new File(resourceUris.get("asset://function/picturebook/share.png").getPath());
            // Passes the platform name, page URL, share text, title and image file, with null as
            // the last argument.
            ShareMethodService.showShare(mContext, platfrom, shareUrl, "我正在同步学学习配套绘本，你也来看看吧!",
                    "《同步学》一款与课本配套的APP", shareFile, null);
        });
    }
}
