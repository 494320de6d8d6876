// Stand-in for the bytedance ad SDK (com.bytedance.sdk.openadsdk.TTSplashAd).
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded splash ad; its view goes into the splash screen's container. */
public interface TTSplashAd {
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    /** What the user does with a shown splash ad. */
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
