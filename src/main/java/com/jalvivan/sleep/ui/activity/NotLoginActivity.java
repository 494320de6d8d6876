/*
 * Shows a not-logged-in screen whose back arrow closes it. Tapping its message text opens
 * LoginActivity and finishes this screen, so pressing back from login does not return here.
 */
package com.jalvivan.sleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseActivity;
import com.jalvivan.sleep.utils.TitleBarUtils;

public class NotLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_login);

        ImageView imgW=findViewById(R.id.img_w);
        TextView tvContext=findViewById(R.id.tv_context);


        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setLeftImageRes(R.mipmap.ic_black_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotLoginActivity.this.finish();
            }
        });

        // The same text view serves as both the message and the login button.
        tvContext.setText("未登录请先登录");
        tvContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is finished right after login starts, so it is left out of the back
                // stack.
                Intent intent=new Intent(NotLoginActivity.this,LoginActivity.class);
                startActivity(intent);
                NotLoginActivity.this.finish();
            }
        });
    }
}
