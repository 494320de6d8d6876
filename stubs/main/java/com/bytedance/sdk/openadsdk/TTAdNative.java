// Stand-in for the bytedance ad SDK (com.bytedance.sdk.openadsdk.TTAdNative).
package com.bytedance.sdk.openadsdk;

/** Loads ads; the listener hears back on the main thread. */
public interface TTAdNative {

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
