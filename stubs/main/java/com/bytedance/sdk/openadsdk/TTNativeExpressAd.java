// Stand-in for the bytedance ad SDK (com.bytedance.sdk.openadsdk.TTNativeExpressAd); the app only names the type.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
}
