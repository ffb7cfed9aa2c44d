/*
 * Builds the student invitation and hands it to ShareMethodService for the chosen platform. The
 * share text carries the teacher's true name, the link carries the user id and app id, and the
 * image comes from a bundled asset resolved to a file.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.net.Uri;

import cn.sharesdk.onekeyshare.third.method.ShareMethodService;

import com.king.sysclearning.platform.person.logic.PersonModuleService;

import java.io.File;

/**
 * 邀请学生
 **/

public class PersonInviteStudentPresenter {
    PersonInviteStudentActivity activity;

    PersonInviteStudentPresenter(PersonInviteStudentActivity activity) {
        this.activity = activity;
    }

    /**
     * 第三方事件 分享
     *
     * @param type
     */
    public void shareMethod(int type) {
        // An index outside 0–3 leaves the platform as "" and still goes on to share.
        String platform = "";
        switch (type) {
            case 0:
                platform = "Wechat";
                break;
            case 1:
                platform = "WechatMoments";
                break;
            case 2:
                platform = "QQ";
                break;
            case 3:
                platform = "QZone";
                break;
        }

        String content = "我是英语老师" + activity.iUser().getTrueName() + "，邀请你加入班级一起学习";
        String url = PersonModuleService.getInstance().getH5IpAddress() + "/Class/InviteStudent.html?UserID="
                + activity.iUser().getUserID() + "&AppID=" + activity.moduleService().getAppId();
        // A separate local is needed because platform is reassigned in the switch, and the lambda
        // below can only capture an effectively final variable.
        String finalPlatform = platform;
        String imageURL = "asset://platform/person/share.png";
        // The share is sent inside the callback, after the resource service delivers a map keyed
        // by the same asset string.
        activity.iResource().getResourceUri(imageURL, map -> {
            Uri shareUri = map.get(imageURL);
            // The resolved Uri's path is used directly as the file path of the share image.
            File shareFile = new File(shareUri.getPath());
            ShareMethodService.showShare(activity, finalPlatform, url, content, "同步学一款与课本配套的APP", shareFile, null);
        });
    }

}
