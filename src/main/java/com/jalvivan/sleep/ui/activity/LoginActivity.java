/*
 * Logs the user in by phone and password, or through a WeChat or QQ grant, then stores the session
 * in the "Shared" preferences. Each path first fills the mLoginType through mPassword fields, then
 * builds a UserInfo and sends it through login(). A successful reply stores the token and asks for
 * account information. Only when that second reply has a result are the remembered fields and the
 * account details written and result code 10 returned. Register and phone login open other screens
 * for a result, and a 10 from them is passed straight on.
 */
package com.jalvivan.sleep.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.bean.UserInfo;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.ui.activity.contract.LoginContract;
import com.jalvivan.sleep.ui.activity.presenter.LoginPresenter;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.TitleBarUtils;
import com.jalvivan.sleep.utils.ToastUtils;

import java.util.HashMap;

/**
 * 登录：手机号+密码、微信、QQ。成功后写入 MainActivity.buildLoginUser() 读取的登录信息，setResult(10) 并关闭。
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    private MySharedPreferences mySharedPreferences;
    private EditText mEditPhone;
    private EditText mEditPassword;
    // The login being made; stored in prefs once the account reply arrives.
    private String mLoginType;
    private String mUserId;
    private String mUserName;
    private String mUserIcon;
    private String mAccount;
    private String mPassword;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewAndData() {
        // The title bar and the phone/password wiring are shared with LoginPhoneActivity; only
        // this screen adds the third-party, register and phone-login buttons.
        initPhoneLogin("登录");
        TextView tvWechatLogin = findViewById(R.id.tv_wechat_login);
        TextView tvQqLogin = findViewById(R.id.tv_qq_login);
        TextView tvRegister = findViewById(R.id.tv_register);
        TextView tvLoginPhone = findViewById(R.id.tv_login_phone);
        tvWechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platformLogin(Wechat.NAME);
            }
        });
        tvQqLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platformLogin(QQ.NAME);
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10 is used for both child screens; onActivityResult looks only at
                // the result code.
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 10);
            }
        });
        tvLoginPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(LoginActivity.this, LoginPhoneActivity.class), 10);
            }
        });
    }

    /**
     * 标题栏与手机号+密码登录，LoginPhoneActivity 也用它。
     */
    protected void initPhoneLogin(String title) {
        // Has to run before any login request, because both reply callbacks write through this
        // preferences object.
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        mEditPhone = findViewById(R.id.edit_phone);
        mEditPassword = findViewById(R.id.edit_password);
        TextView tvLogin = findViewById(R.id.tv_login);

        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText(title);
        titleBarUtils.setLeftImageRes(R.mipmap.ic_back_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLogin();
            }
        });
    }

    private void requestLogin() {
        // Only empty fields are rejected, phone first; the phone is not trimmed or checked for
        // format here.
        String phone = mEditPhone.getText().toString();
        String psw = mEditPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.shortShowStr(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtils.shortShowStr(this, "请输入密码");
            return;
        }
        // For a phone login the phone number serves as both the stored user id and the user name,
        // no icon is kept, and "0" is the stored login type.
        mLoginType = "0";
        mUserId = phone;
        mUserName = phone;
        mUserIcon = "";
        mAccount = phone;
        mPassword = psw;
        // Type 0 with account and password is the request shape for this path.
        UserInfo userInfo = new UserInfo();
        userInfo.setType(0);
        userInfo.setAccount(phone);
        userInfo.setPassword(psw);
        login(userInfo);
    }

    private void login(UserInfo userInfo) {
        // Every login request gets the same app id before it is wrapped in User and sent; the
        // reply comes back in httpCallback(LoginResponse).
        userInfo.setAppId("YOUR_WX_APP_ID");
        User user = new User();
        user.setParam(userInfo);
        mPresenter.login(user);
    }

    /**
     * 微信 / QQ 授权，拿到用户 id 后以 type 3 / 4 登录。
     */
    private void platformLogin(final String name) {
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                // The work moves to the UI thread before it touches fields, toasts or the
                // presenter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Id, name and icon come from the platform's stored profile; account and
                        // password are blanked so that values from an earlier phone attempt are
                        // not saved with this login.
                        PlatformDb db = platform.getDb();
                        mLoginType = name;
                        mUserId = db.getUserId();
                        mUserName = db.getUserName();
                        mUserIcon = db.getUserIcon();
                        mAccount = "";
                        mPassword = "";
                        UserInfo userInfo = new UserInfo();
                        // Any name other than WeChat's gives type 4, so only the WeChat and QQ
                        // buttons should call this method.
                        userInfo.setType(Wechat.NAME.equals(name) ? 3 : 4);
                        userInfo.setUnionInfo(mUserId);
                        login(userInfo);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.shortShowStr(LoginActivity.this, "授权失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.shortShowStr(LoginActivity.this, "取消授权");
                    }
                });
            }
        });
        // showUser(null) starts the authorisation, and the result arrives in the listener above.
        platform.showUser(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registered or logged in on the next screen.
        if (resultCode == 10) {
            setResult(10);
            finish();
        }
    }

    @Override
    public void httpError(String e) {
        ToastUtils.shortShowStr(this, "登录失败");
    }

    @Override
    public void httpCallback(LoginResponse loginResponse) {
        // Success alone is not enough: an empty token is also treated as a failed login. The token
        // is stored before account information is requested.
        String token = loginResponse.getResult();
        if (loginResponse.isSuccess() && !TextUtils.isEmpty(token)) {
            mySharedPreferences.putValue("token", token);
            mPresenter.getAccountInformation();
        } else {
            ToastUtils.shortShowStr(this, "登录失败");
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse accountInformationResponse) {
        // A failed reply or a missing result writes nothing and leaves the screen open without a
        // message.
        if (accountInformationResponse.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo result = accountInformationResponse.getResult();
            if (result != null) {
                // These are the keys FalseSettingActivity removes on logout; the user fields come
                // from this attempt, and id, level and dueTime come from the server.
                mySharedPreferences.putValue("userName", mUserName);
                mySharedPreferences.putValue("userIcon", mUserIcon);
                mySharedPreferences.putValue("loginType", mLoginType);
                mySharedPreferences.putValue("isLogin", true);
                mySharedPreferences.putValue("userId", mUserId);
                mySharedPreferences.putValue("MemberUser", result.getId());
                mySharedPreferences.putValue("level", result.getLevel());
                mySharedPreferences.putValue("dueTime", result.getDueTime());
                mySharedPreferences.putValue("account", mAccount);
                mySharedPreferences.putValue("password", mPassword);
                // Result code 10 tells the opener the login finished; LoginPhoneActivity returns
                // it the same way, and this class passes it on in onActivityResult.
                setResult(10);
                finish();
            }
        }
    }
}
