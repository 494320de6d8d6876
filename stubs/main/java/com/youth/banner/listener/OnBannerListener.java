// Stand-in for youth banner 1.4 (com.youth.banner.listener.OnBannerListener).
package com.youth.banner.listener;

/** Told which page of the banner was tapped (0 = first image). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
