/*
 * Opens the web page whose address arrives in the "url" string extra and shows it with JavaScript
 * enabled. When a page finishes loading, the activity calls the page's getFromAndroid with the
 * company and app names. The page answers through the "android" object, whose back method records
 * the first "#"-separated part and closes the screen. The back icon calls onViewClicked, which
 * also closes the screen through onBackPressed.
 */
package com.jalvivan.sleep.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.ButterKnife;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.ui.activity.contract.WebUrlContract;
import com.jalvivan.sleep.ui.activity.presenter.WebUrlPresenter;
import com.jalvivan.sleep.utils.TitleBarUtils;

public class WebProtocolActivity extends BaseMvpActivity<WebUrlPresenter> implements WebUrlContract.View {
    private String url;
    private String title;
    private WebView urlWebView;
    private TitleBarUtils titleBarUtils;
    private int isEnshrine = 2;
    private Context mContext;
    private boolean isScJr;
    private String mIsAtention;
    private String resId;
    Button btAgree;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_protocol;
    }


    @Override
    protected void initViewAndData() {
        mContext = this;
        url = getIntent().getStringExtra("url");
        getIntent().getStringExtra("title");
        initView();
    }


    /**
     * Takes no View because its only binding is iv_back. Going through onBackPressed keeps the
     * normal back handling.
     */
    public void onViewClicked() {
        onBackPressed();
    }


    public void initView() {
        urlWebView = findViewById(R.id.webView);
        WebSettings webSettings = urlWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        urlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This sends a single argument, with the company and app names joined by a comma.
                String s = "javascript:getFromAndroid(\"" + getString(R.string.company_name) + "," + getString(R.string.app_name) + "\")";
                view.loadUrl(s);
                Log.e("cartoon", "这是啥参数啊：" + s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this WebView.
                return false;
            }
        });
        urlWebView.addJavascriptInterface(new JsInteration(), "android");

        // Unlike WebContentActivity, url here is an address and is loaded directly.
        urlWebView.loadUrl(url);
    }


    @Override
    public void httpCallback(LoginResponse response) {

    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {

    }

    @Override
    public void httpCallback(AccountInformationResponse response) {

    }

    @Override
    public void httpError(String msg) {

    }

    public class JsInteration {
        @JavascriptInterface
        public void back(String json) {
            String[] split = json.split("#");
            // Only the part before the first "#" is kept, so "ok#1" stores "ok".
            mIsAtention = split[0];
            // The page calls this off the main thread; the screen closes on it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }
    }
}
