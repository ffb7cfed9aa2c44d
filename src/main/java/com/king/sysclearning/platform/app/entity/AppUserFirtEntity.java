/*
 * Wraps one user info object in a package-visible field, reached through a plain getter and
 * setter; it starts as null.
 */
package com.king.sysclearning.platform.app.entity;

public class AppUserFirtEntity {
 AppUserNetEntity userInfo;

    public AppUserNetEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AppUserNetEntity userInfo) {
        this.userInfo = userInfo;
    }
}
