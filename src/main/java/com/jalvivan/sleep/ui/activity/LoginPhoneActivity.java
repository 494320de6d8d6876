/*
 * Phone-and-password login on its own screen: it reuses LoginActivity's request and reply handling
 * but wires only the phone form through initPhoneLogin, with its own layout and title.
 */
package com.jalvivan.sleep.ui.activity;

import com.jalvivan.sleep.R;

/**
 * 手机号+密码登录：LoginActivity 的手机号登录，单独一屏，成功后写入相同的登录信息并 setResult(10)。
 */
public class LoginPhoneActivity extends LoginActivity {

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
        initPhoneLogin("手机号登录");
    }
}
