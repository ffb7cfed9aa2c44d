/*
 * Plain bean holding a third-party login's profile (avatar URL, nickname, open id, login type and
 * union id), with a getter and setter per field and no checks on any value.
 */
package com.king.sysclearning.platform.app.entity;

/**
 * QQ/微信第三方登录信息，登录失败时转成json带到绑定手机号页面
 */
public class AppThirdPartyEntity {

    private String IconURL;//头像
    private String Nickname;//昵称
    private String OpenId;
    /**
     * Kept as text, not a number, so a login type has to be compared as a string.
     */
    private String QqWechat;//登录类型 4:微信 5:QQ
    private String Unionid;

    public String getIconURL() {
        return IconURL;
    }

    public void setIconURL(String iconURL) {
        IconURL = iconURL;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public String getQqWechat() {
        return QqWechat;
    }

    public void setQqWechat(String qqWechat) {
        QqWechat = qqWechat;
    }

    public String getUnionid() {
        return Unionid;
    }

    public void setUnionid(String unionid) {
        Unionid = unionid;
    }
}
