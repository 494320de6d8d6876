// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends.Wechat), which no registry serves.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** The Wechat platform; its app is com.tencent.mm. */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME, "com.tencent.mm");
    }
}
