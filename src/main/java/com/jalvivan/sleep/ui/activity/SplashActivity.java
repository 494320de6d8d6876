/*
 * Starts a splash ad and a version check together and opens MainActivity only after both are done.
 * Two flags record completion: every ad outcome (error, timeout, skip or end of countdown) sets
 * mAdFinished, and any version reply or error sets mVersionChecked. Each path then calls goToMain,
 * which acts only when both flags are true, so whichever finishes second moves the user on.
 */
package com.jalvivan.sleep.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.bean.VersionUpdataBean;
import com.jalvivan.sleep.response.VersionUpdataResponse;
import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.contract.SplashContract;
import com.jalvivan.sleep.ui.activity.presenter.SplashPresenter;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.view.TTAdManagerHolder;

/**
 * 启动页：开屏广告放在 fl_ad 中，同时检查版本；广告结束且版本检查有了结果后进入 MainActivity。
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.View {

    /**
     * Bound by ButterKnife; it is emptied before the loaded ad view is added.
     */
    @BindView(R.id.fl_ad)
    FrameLayout mSplashContainer;

    /**
     * Both start false and are only ever set to true, and goToMain needs both of them.
     */
    private boolean mAdFinished = false;
    private boolean mVersionChecked = false;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewAndData() {
        // The ad load starts first and the version request follows without waiting, so the two run
        // side by side.
        loadSplashAd();
        VersionUpdataBean updataBean = new VersionUpdataBean();
        updataBean.setParam(new VersionUpdataBean.VersionUpdataInfo("YOUR_WX_APP_ID", CommUtils.getVersionName(this)));
        mPresenter.selectSplash(updataBean);
    }

    private void loadSplashAd() {
        // Asks for an ad image sized to the full screen in pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels)
                .build();
        // 3000 is passed as the load timeout; if it runs out, onTimeout fires and the ad counts as
        // finished.
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                mAdFinished = true;
                goToMain();
            }

            @Override
            public void onTimeout() {
                mAdFinished = true;
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Clicks and impressions need no action; only a skip or the end of the
                    // countdown finishes the ad.
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        mAdFinished = true;
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        mAdFinished = true;
                        goToMain();
                    }
                });
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(ad.getSplashView());
            }
        }, 3000);
    }

    /**
     * Opens the main screen once both the ad and the version check are done.
     */
    private void goToMain() {
        // The isFinishing check stops MainActivity from being started twice when another callback
        // arrives after finish().
        if (mAdFinished && mVersionChecked && !isFinishing()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void httpCallback(VersionUpdataResponse response) {
        // The reply's content is ignored; only its arrival counts.
        mVersionChecked = true;
        goToMain();
    }

    @Override
    public void httpError(String e) {
        // A failed check still counts as checked, so a network error cannot keep the user on this
        // screen.
        mVersionChecked = true;
        goToMain();
    }
}
