// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): the account a platform signed in with. Signing in
// through the stand-in platforms never succeeds (see Platform.showUser), so no account is ever held.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    void removeAccount() {
        userId = null;
        userName = null;
        userIcon = null;
    }
}
