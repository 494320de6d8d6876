/*
 * Shares the app as a web page to QQ, WeChat or WeChat Moments through ShareSDK. A click on a row
 * first checks that the target client is installed. share() then builds the title, text, link and
 * image and hands them to the chosen platform. The result listener reports success, failure or
 * cancel as a toast. The screen implements the login contract's view, but all three callbacks are
 * empty, so presenter replies have no effect here.
 */
package com.jalvivan.sleep.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.ui.activity.contract.LoginContract;
import com.jalvivan.sleep.ui.activity.presenter.LoginPresenter;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.TitleBarUtils;
import com.jalvivan.sleep.utils.ToastUtils;
import com.jalvivan.sleep.utils.Util;

import java.util.HashMap;

/**
 * 分享好友：把应用分享到 QQ、微信、朋友圈。
 */
public class AddFriendsActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Opened on the same "Shared" preferences that RetrofitUtils reads its token from; here only
     * "apkUrl" is read.
     */
    private MySharedPreferences mySharedPreferences;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected void initViewAndData() {
        // Must be set before any click, because share() reads from it.
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        LinearLayout ll_qq = findViewById(R.id.ll_qq);
        LinearLayout ll_wx = findViewById(R.id.ll_wx);
        LinearLayout ll_pyq = findViewById(R.id.ll_pyq);

        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("分享好友");
        titleBarUtils.setLeftImageRes(R.mipmap.ic_back_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before share(), so a missing client shows an install hint instead of
                // starting a share.
                if (Util.isQQClientAvailable(AddFriendsActivity.this)) {
                    share(QQ.NAME);
                } else {
                    ToastUtils.shortShowStr(AddFriendsActivity.this, "请先安装QQ应用");
                }
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isWeixinAvilible(AddFriendsActivity.this)) {
                    share(Wechat.NAME);
                } else {
                    ToastUtils.shortShowStr(AddFriendsActivity.this, "请先安装微信应用");
                }
            }
        });
        // Moments uses the same WeChat check as the WeChat row, since both go through the WeChat
        // client.
        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isWeixinAvilible(AddFriendsActivity.this)) {
                    share(WechatMoments.NAME);
                } else {
                    ToastUtils.shortShowStr(AddFriendsActivity.this, "请先安装微信应用");
                }
            }
        });
    }

    private void share(String name) {
        // Empty when no apkUrl has been stored; the fixed fallback link below is shared in that
        // case.
        String apkUrl = (String) mySharedPreferences.getValue("apkUrl", "");
        // Given the asset name and a mipmap id as fallback; the returned path becomes the share
        // image.
        String imagePath = Util.getAssetsResource(this, "share_icon.png", R.mipmap.launcher);
        Platform platform = ShareSDK.getPlatform(name);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(getString(R.string.app_name));
        sp.setText("助眠音乐、睡眠知识和放松视频，推荐给你");
        sp.setUrl(TextUtils.isEmpty(apkUrl)
                ? "http://app.example/group1/M00/00/00/dxchw18ePbyAT1syAG8-z7YfnuM106.apk" : apkUrl);
        sp.setImagePath(imagePath);
        // A web-page share, so the target shows the title, text and image as a card that links to
        // the url.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // Set on each share, so this call's outcome decides which toast appears.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("取消分享");
            }
        });
        platform.share(sp);
    }

    /**
     * The SDK callbacks may arrive off the main thread, so the toast is posted through
     * runOnUiThread.
     */
    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.shortShowStr(AddFriendsActivity.this, msg);
            }
        });
    }

    /**
     * Left empty: this screen starts no request.
     */
    @Override
    public void httpCallback(LoginResponse response) {

    }

    @Override
    public void httpCallback(AccountInformationResponse response) {

    }

    @Override
    public void httpError(String e) {

    }
}
