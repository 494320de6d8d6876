// Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk.wechat.moments.WechatMoments), which no registry serves.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/** The WechatMoments platform; its app is com.tencent.mm. */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME, "com.tencent.mm");
    }
}
