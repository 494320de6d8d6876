package com.jalvivan.sleep.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * 手机号+密码登录，成功后与 RegisterActivity 写入相同的登录信息。
 */
public class LoginPhoneActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    private MySharedPreferences mySharedPreferences;
    private EditText mEditPhone;
    private EditText mEditPassword;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initViewAndData() {
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        mEditPhone = findViewById(R.id.edit_phone);
        mEditPassword = findViewById(R.id.edit_password);
        TextView tvLogin = findViewById(R.id.tv_login);

        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("手机号登录");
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
        UserInfo userInfo = new UserInfo();
        userInfo.setType(0);
        userInfo.setAccount(phone);
        userInfo.setPassword(psw);
        userInfo.setAppId("YOUR_WX_APP_ID");
        User user = new User();
        user.setParam(userInfo);
        mPresenter.login(user);
    }

    @Override
    public void httpError(String e) {
        ToastUtils.shortShowStr(this, "登录失败");
    }

    @Override
    public void httpCallback(LoginResponse loginResponse) {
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
        if (accountInformationResponse.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo result = accountInformationResponse.getResult();
            if (result != null) {
                String phone = mEditPhone.getText().toString();
                mySharedPreferences.putValue("userName", phone);
                mySharedPreferences.putValue("loginType", "0");
                mySharedPreferences.putValue("isLogin", true);
                mySharedPreferences.putValue("userId", phone);
                mySharedPreferences.putValue("MemberUser", result.getId());
                mySharedPreferences.putValue("level", result.getLevel());
                mySharedPreferences.putValue("dueTime", result.getDueTime());
                mySharedPreferences.putValue("account", phone);
                mySharedPreferences.putValue("password", mEditPassword.getText().toString());
                setResult(10);
                finish();
            }
        }
    }
}
