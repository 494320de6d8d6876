/*
 * Registers an account from a phone number and a password typed twice, then logs the user in.
 * requestRegister checks the input and sends a RegisterBean through the presenter. The
 * LoginResponse callback stores the returned token and asks for account details. The
 * AccountInformationResponse callback then saves those details with the entered credentials to
 * shared preferences and finishes with result code 10. The link to the phone login screen returns
 * the same code, which this screen passes on to its caller.
 */
package com.jalvivan.sleep.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.RegisterBean;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.ui.activity.contract.RegisterContract;
import com.jalvivan.sleep.ui.activity.presenter.RegisterPresenter;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.TitleBarUtils;
import com.jalvivan.sleep.utils.ToastUtils;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {


    /**
     * Preferences named "Shared" that hold the token and the login details written by the
     * callbacks.
     */
    private MySharedPreferences mySharedPreferences;
    private TextView mTvRegister;
    private EditText mEditPhone;
    private EditText mEditPassword;
    private EditText mEditConfirmPassword;
    private TextView tv_login_now;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViewAndData() {
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        mTvRegister = findViewById(R.id.tv_register);
        mEditPhone = findViewById(R.id.edit_phone);
        mEditPassword = findViewById(R.id.edit_password);
        mEditConfirmPassword = findViewById(R.id.edit_confirm_password);
        tv_login_now = findViewById(R.id.tv_login_now);


        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("注册");
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_login_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentLoginPhone = new Intent(RegisterActivity.this, LoginPhoneActivity.class);
                // Request code 10; onActivityResult reacts to result code 10 only, whatever the
                // request code.
                startActivityForResult(intentLoginPhone, 10);
            }
        });

        mTvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRegister();
            }
        });


    }

    private void requestRegister() {
        String username = mEditPhone.getText().toString();
        String psw = mEditPassword.getText().toString();
        String confirmPsw = mEditConfirmPassword.getText().toString();
        // Checks run in order and stop at the first failure with one toast: empty phone, empty
        // password, empty confirmation, mismatch, then length.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.shortShowStr(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtils.shortShowStr(this, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPsw)) {
            ToastUtils.shortShowStr(this, "请再次输入密码");
            return;
        }
        if (!psw.equals(confirmPsw)) {
            ToastUtils.shortShowStr(this, "两次密码输入不一致");
            return;
        }
        // Accepts lengths 6 through 16: a 5-character password fails the first test and a
        // 17-character one fails the second.
        if (psw.length() <= 5 || psw.length() >= 17) {
            ToastUtils.shortShowStr(this, "请输入6-16位密码");
            return;
        }
        RegisterBean registerBean = new RegisterBean();
        RegisterBean.Bean bean = new RegisterBean.Bean();
        bean.setAccount(username);
        bean.setPassword(psw);
        bean.setAppId("YOUR_WX_APP_ID");
        registerBean.setParam(bean);
        // The reply arrives in httpCallback(LoginResponse).
        mPresenter.register(registerBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logged in on the phone login screen.
        if (resultCode == 10) {
            // Passes result code 10 on, so the caller sees the same outcome as a registration
            // completed here.
            setResult(10);
            finish();
        }
    }

    @Override
    public void httpError(String error) {

    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {

    }

    @Override
    public void httpCallback(LoginResponse loginResponse) {
        // A success without a token counts as failure, and both failure branches reset loginType
        // to empty.
        if (loginResponse.isSuccess()) {//注册成功,返回token
            String token = loginResponse.getResult();
            if (!TextUtils.isEmpty(token)) {
                mySharedPreferences.putValue("token", token);
                // The token is saved before the account request, whose reply comes back through
                // httpCallback(AccountInformationResponse).
                mPresenter.getAccountInformation();
            } else {
                mySharedPreferences.putValue("loginType", "");
                ToastUtils.shortShowStr(this, "注册失败");
            }
        } else {
            mySharedPreferences.putValue("loginType", "");
            ToastUtils.shortShowStr(this, "注册失败");
        }

    }

    @Override
    public void httpCallback(AccountInformationResponse accountInformationResponse) {
        // When the reply fails or has no result, nothing is saved, no message is shown and the
        // screen stays open.
        if (accountInformationResponse.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo result = accountInformationResponse.getResult();
            if (result != null) {
                String level = result.getLevel();
                String dueTime = result.getDueTime();
                // Phone and password are read from the input fields again here, so they hold
                // whatever is typed when the reply arrives; the phone is stored as userName,
                // userId and account.
                mySharedPreferences.putValue("userName", mEditPhone.getText().toString());
                mySharedPreferences.putValue("loginType", "0");
                mySharedPreferences.putValue("isLogin", true);
                mySharedPreferences.putValue("userId", mEditPhone.getText().toString());
                mySharedPreferences.putValue("MemberUser", result.getId());
                mySharedPreferences.putValue("level", level);
                mySharedPreferences.putValue("dueTime", dueTime);
                mySharedPreferences.putValue("account", mEditPhone.getText().toString());
                mySharedPreferences.putValue("password", mEditConfirmPassword.getText().toString());
                // Result code 10 tells the caller that registration and login both completed.
                setResult(10);
                finish();
            }
        }
    }
}
