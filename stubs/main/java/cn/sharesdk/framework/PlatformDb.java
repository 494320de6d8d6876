// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb).
package cn.sharesdk.framework;

/** The signed-in user of a platform; empty strings while nobody is signed in. */
public class PlatformDb {

    private final String userId;
    private final String userName;
    private final String userIcon;

    PlatformDb(String userId, String userName, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
