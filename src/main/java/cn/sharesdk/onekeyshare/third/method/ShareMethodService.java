/*
 * Builds lists of share channels and launches the OnekeyShare interface for one chosen platform.
 * Each channel is a ShareDefaultEntity that pairs a ShareSDK platform name, a display title and an
 * icon. The dialog shows these entities. When one is tapped and the dialog has no custom click
 * handler, it calls showShare with its stored content. The factory returns a default dialog,
 * either prefilled with the standard channels or empty for the caller to fill.
 */
package cn.sharesdk.onekeyshare.third.method;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.third.ShareDefaultDialog;
import cn.sharesdk.onekeyshare.third.ShareDefaultEntity;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.king.librarys.R;
import com.cylafen.kinsun.core.CylafenCoreShare;
import com.cylafen.kinsun.core.CylafenCoreShareService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareMethodService {
    /**
     * 创建一个分享业务类
     *
     * @param isDefaultShare 是否使用默认的分享渠道
     * @return 返回VisualingCoreShareService
     */
    public static CylafenCoreShareService newShareService(final Context context, final Boolean isDefaultShare) {
        // A null context gives null rather than a service, so callers must check the result.
        // isDefaultShare is unboxed, so it must not be null.
        if (context == null) {
            return null;
        }
        if (isDefaultShare) {
            // The default choice adds the four channels from initListShareEntity. The other choice
            // leaves the dialog with no channels, so the caller must add some before create.
            return new ShareDefaultDialog(context).addCylafenCoreShare(initListShareEntity(context));
        } else {
            return new ShareDefaultDialog(context);
        }
    }

    /**
     * 按传入的渠道名称顺序生成分享渠道
     */
    public static List<CylafenCoreShare> initSpecialShareEntity(Context context, String... channs) {
        List<CylafenCoreShare> list = new ArrayList<>();
        if (channs == null || channs.length == 0) {
            return list;
        }
        for (int i = 0; i < channs.length; i++) {
            String item = channs[i];
            ShareDefaultEntity entity = null;
            // Each branch fills the same three fields: the ShareSDK platform name, the visible
            // title and the drawable.
            if (item.equals("微信")) {
                entity = new ShareDefaultEntity();
                final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);//微信朋友
                entity.setPlatform(wechat.getName());
                entity.setTitle("微信");
                entity.setIcon(R.drawable.icon_personal_share_weix);
            } else if (item.equals("朋友圈")) {
                entity = new ShareDefaultEntity();
                final Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);//微信朋友圈
                entity.setPlatform(wechatMoments.getName());
                entity.setTitle("朋友圈");
                entity.setIcon(R.drawable.icon_personal_share_firend);
            } else if (item.equals("微博")) {
                entity = new ShareDefaultEntity();
                final Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);//新浪微博
                entity.setPlatform(sinaWeibo.getName());
                entity.setTitle("微博");
                entity.setIcon(R.drawable.icon_personal_share_weibo);
            } else if (item.equals("QQ")) {
                entity = new ShareDefaultEntity();
                final Platform qq = ShareSDK.getPlatform(QQ.NAME);//QQ
                entity.setPlatform(qq.getName());
                entity.setTitle("QQ");
                entity.setIcon(R.drawable.icon_personal_share_qq);
            } else if (item.equals("QQ空间")) {
                entity = new ShareDefaultEntity();
                final Platform qqkj = ShareSDK.getPlatform(QZone.NAME);//QQ空间
                entity.setPlatform(qqkj.getName());
                entity.setTitle("QQ空间");
                entity.setIcon(R.drawable.icon_personal_share_qzon);
            }
            if (entity != null) {
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * 默认渠道
     */
    public static List<CylafenCoreShare> initListShareEntity(Context context) {
        // This icon list decides which channels appear and in what order: WeChat, Moments, QQ,
        // QZone. Each icon is then matched back to its platform and title.
        List<Integer> shareDatas = Arrays.asList(
                R.drawable.icon_personal_share_weix,
                R.drawable.icon_personal_share_firend,
                R.drawable.icon_personal_share_qq,
                R.drawable.icon_personal_share_qzon
        );
        List<CylafenCoreShare> list = new ArrayList<>();
        for (int i = 0; i < shareDatas.size(); i++) {
            final ShareDefaultEntity entity = new ShareDefaultEntity();
            entity.setIcon(shareDatas.get(i));
            final Integer icon = shareDatas.get(i);
            if (icon.equals(R.drawable.icon_personal_share_weix)) {
                final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);//微信朋友
                entity.setPlatform(wechat.getName());
                entity.setTitle("微信");
            } else if (icon.equals(R.drawable.icon_personal_share_firend)) {
                final Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);//微信朋友圈
                entity.setPlatform(wechatMoments.getName());
                entity.setTitle("朋友圈");
            } else if (icon.equals(R.drawable.icon_personal_share_weibo)) {
                final Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);//新浪微博
                entity.setPlatform(sinaWeibo.getName());
                entity.setTitle("微博");
            } else if (icon.equals(R.drawable.icon_personal_share_qq)) {
                final Platform qq = ShareSDK.getPlatform(QQ.NAME);//QQ
                entity.setPlatform(qq.getName());
                entity.setTitle("QQ");
            } else if (icon.equals(R.drawable.icon_personal_share_qzon)) {
                final Platform qqkj = ShareSDK.getPlatform(QZone.NAME);//QQ空间
                entity.setPlatform(qqkj.getName());
                entity.setTitle("QQ空间");
            }
            // Every icon is added even if no branch matched it. Such an entity would have an icon
            // but no platform or title.
            list.add(entity);
        }

        return list;
    }

    /**
     * 只分享微信
     */
    public static List<CylafenCoreShare> initListShareOnlyWeichat(Context context) {
        List<Integer> shareDatas = Arrays.asList(
                R.drawable.icon_personal_share_weix,
                R.drawable.icon_personal_share_firend
        );
        List<CylafenCoreShare> list = new ArrayList<>();
        for (int i = 0; i < shareDatas.size(); i++) {
            final ShareDefaultEntity entity = new ShareDefaultEntity();
            entity.setIcon(shareDatas.get(i));
            final Integer icon = shareDatas.get(i);
            if (icon.equals(R.drawable.icon_personal_share_weix)) {
                final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);//微信朋友
                entity.setPlatform(wechat.getName());
                entity.setTitle("微信");
            } else if (icon.equals(R.drawable.icon_personal_share_firend)) {
                final Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);//微信朋友圈
                entity.setPlatform(wechatMoments.getName());
                entity.setTitle("朋友圈");
            }
            list.add(entity);
        }

        return list;
    }


    /**
     * 调起第三方分享
     */
    public static void showShare(final Context context, final String platform, final String shareUrl, final String title, final String content, final File oriImg, final Bitmap bit, final String identity, final PlatformActionListener listener) {
        // Fills one OnekeyShare for a single platform. The share url serves as the title link, the
        // content link and the site link, and the site name comes from the app_name string.
        final OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(title);
        // 标题链接
        oks.setTitleUrl(shareUrl);
        // 分享文本
        oks.setText(content);
        // Image source priority is an existing local file, then the network image url, then the
        // bitmap. A file that does not exist falls through. If both the url and the bitmap are
        // null, null image data is set.
        if (oriImg != null && oriImg.exists()) { //文件有效，并存在
            oks.setImagePath(oriImg.getAbsolutePath());
        } else if (identity != null) {
            oks.setImageUrl(identity);
        } else {
            oks.setImageData(bit);
        }

        // 链接
        oks.setUrl(shareUrl);
        // 网站名称
        oks.setSite(context.getResources().getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl(shareUrl);

        // The listener may be null, as the shorter overload passes.
        oks.setCallback(listener);//分享回调监听

        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Shorter form with no bitmap and no listener, so the image comes only from the file or the
     * url.
     */
    public static void showShare(final Context context, final String platform, final String url, final String title, final String text, final File oriImg, final String identity) {
        showShare(context, platform, url, title, text, oriImg, null, identity, null);
    }
}
