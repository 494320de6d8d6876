/*
 * Settings screen that shows the app version, checks for an update and logs out through
 * SettingPresenter. Each row click only starts a request, and the outcome arrives in the
 * httpCallback overload that matches the response type. The update path stores the download URL
 * and hands it to UpdateAppUtils with a custom layout. The logout path revokes a WeChat or QQ
 * grant, clears the stored login keys and returns result code 10. All local state lives in the
 * "Shared" preferences.
 */
package com.jalvivan.sleep.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.VersionUpdataBean;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.VersionUpdataResponse;
import com.jalvivan.sleep.ui.activity.contract.SettingContract;
import com.jalvivan.sleep.ui.activity.presenter.SettingPresenter;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.TitleBarUtils;
import com.jalvivan.sleep.utils.ToastUtils;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * 设置（Activity 版）：显示版本、检查更新、退出登录。
 */
public class FalseSettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View {

    /**
     * Created in initViewAndData and used by both reply callbacks, so it has to be set before any
     * request is sent.
     */
    private MySharedPreferences mySharedPreferences;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_false_setting;
    }

    @Override
    protected void initViewAndData() {
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        TextView tv_vesion = findViewById(R.id.tv_vesion);
        tv_vesion.setText(CommUtils.getVersionName(this));

        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("设置");
        titleBarUtils.setLeftImageRes(R.mipmap.ic_back_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.rl_bbgx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VersionUpdataBean updataBean = new VersionUpdataBean();
                // The request carries an app id and the installed version name taken from
                // CommUtils.getVersionName.
                updataBean.setParam(new VersionUpdataBean.VersionUpdataInfo("YOUR_WX_APP_ID", CommUtils.getVersionName(FalseSettingActivity.this)));
                mPresenter.settingVersion(updataBean);
            }
        });
        findViewById(R.id.rl_tcdl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.logOut();
            }
        });
    }

    @Override
    public void httpCallback(VersionUpdataResponse info) {
        VersionUpdataResponse.VersionUpdataInfo result = info.getResult();
        VersionUpdataResponse.UpdateVInfo updateV = result == null ? null : result.getUpdateV();
        // An update is offered only when the call succeeded and a non-empty URL came back; a null
        // result, a missing updateV or an empty URL all end in the "latest version" toast.
        if (info.isSuccess() && updateV != null && !TextUtils.isEmpty(updateV.getUrl())) {
            // The URL is also saved under "apkUrl" before the update dialog is shown.
            mySharedPreferences.putValue("apkUrl", updateV.getUrl());
            UiConfig uiConfig = new UiConfig();
            uiConfig.setUiType("CUSTOM");
            uiConfig.setCustomLayoutId(R.layout.update_version);

            UpdateConfig updateConfig = new UpdateConfig();
            // The update is forced only when vType is exactly "1"; any other value, including
            // null, gives an optional update.
            updateConfig.setForce("1".equals(result.getvType()));//是否强更

            UpdateAppUtils
                    .getInstance()
                    .apkUrl(updateV.getUrl())
                    .uiConfig(uiConfig)
                    .updateConfig(updateConfig)
                    .update();
        } else {
            ToastUtils.shortShowStr(this, "已是最新版本");
        }
    }

    /**
     * 退出登录的结果
     */
    @Override
    public void httpCallback(BaseResponse response) {
        // On failure the server message is shown and nothing local is cleared, so the user stays
        // logged in.
        if (!response.isSuccess()) {
            ToastUtils.shortShowStr(this, response.getMsg());
            return;
        }
        String loginType = (String) mySharedPreferences.getValue("loginType", "");
        // Only third-party logins hold a grant to revoke; a phone login, stored by LoginActivity
        // as "0", skips this step.
        if (QQ.NAME.equals(loginType) || Wechat.NAME.equals(loginType)) {
            ShareSDK.getPlatform(loginType).removeAccount(true);//移除授权，下次重新授权
        }
        ToastUtils.shortShowStr(this, "退出登录成功");
        // Removes the login and member keys that LoginActivity and VipActivity write, plus "isYg".
        mySharedPreferences.remove("userIcon");
        mySharedPreferences.remove("userName");
        mySharedPreferences.remove("loginType");
        mySharedPreferences.remove("isLogin");
        mySharedPreferences.remove("userId");
        mySharedPreferences.remove("MemberUser");
        mySharedPreferences.remove("level");
        mySharedPreferences.remove("dueTime");
        mySharedPreferences.remove("isYg");
        // Result code 10 is the same code LoginActivity and VipActivity set when they succeed.
        setResult(10);
        finish();
    }

    @Override
    public void httpCallback(AccountInformationResponse response) {

    }

    @Override
    public void httpError(String e) {
        ToastUtils.shortShowStr(this, e);
    }
}
