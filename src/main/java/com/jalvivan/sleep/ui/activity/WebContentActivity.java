/*
 * Shows HTML content in a WebView and lets the user mark it as a favourite. The content, its id
 * and its favourite flag come from the "url" extra: a star list item, a resource item, or
 * otherwise the book info held by MyApplication. Tapping the title bar's right icon flips mStar
 * and sends it through mPresenter.changeCollect. The success callback then sets the icon and a
 * toast from that new value. After each page load the WebView calls the page's getFromAndroid, and
 * the page can call back through the object registered as "android".
 */
package com.jalvivan.sleep.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.jalvivan.sleep.MyApplication;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.ui.activity.contract.WebLocalContract;
import com.jalvivan.sleep.utils.TitleBarUtils;
import com.jalvivan.sleep.utils.ToastUtils;

public class WebContentActivity extends BaseMvpActivity<WebLocalPresenter> implements WebLocalContract.View {
    private String url;
    private String title;
    private WebView urlWebView;
    private TitleBarUtils titleBarUtils;
    /**
     * This favourite flag is what gets sent to the server. 1 selects the filled icon; any other
     * value selects the off icon.
     */
    private int mStar = 0;
    private String mId;
    private int isEnshrine = 2;
    private Context mContext;
    private DailyReadingListResponse.BookListInfo mBookListInfo;
    private boolean isScJr;
    private boolean isCollect;
    private String mIsAtention;
    private ResourceResponse.ListBean mResourceListBeanInfo;
    private StarListResponse.ListBean mStarListInfo;
    private String contentType;
    private String resId;
    private boolean isShowAd;

    @Override
    protected void initInject() {
        // Asks the activity component to inject this activity. requestCollect relies on mPresenter
        // having been set this way.
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_content;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Both the key code and ACTION_UP must match, so the back key closes the screen on release
        // and returns true to stop further handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            goToMainActivity();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        titleBarUtils = new TitleBarUtils(this);
        // The runtime type of the extra picks the source. Anything else, including a missing
        // extra, falls through to getBigData, which must then return a non-null item.
        Object item = getIntent().getSerializableExtra("url");
        if (item instanceof StarListResponse.ListBean) {
            mStarListInfo = (StarListResponse.ListBean) item;
            url = mStarListInfo.getContent();
            mId = mStarListInfo.getId();
            mStar = mStarListInfo.getStar();
        } else if (item instanceof ResourceResponse.ListBean) {
            mResourceListBeanInfo = (ResourceResponse.ListBean) item;
            url = mResourceListBeanInfo.getContent();
            mId = mResourceListBeanInfo.getId();
            mStar = mResourceListBeanInfo.getStar();
        } else {
            MyApplication application = (MyApplication) getApplication();
            mBookListInfo = application.getBigData();
            url = mBookListInfo.getContent();
            mId = mBookListInfo.getId();
            mStar = mBookListInfo.getStar();
        }
        // The icon on open reflects the flag read from the item.
        titleBarUtils.setRightImageRes(mStar == 1 ? R.mipmap.add_to_song_book : R.mipmap.add_to_song_book_off);
        findViewById(R.id.iv_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is toggled before the request is sent. From 1 it sends 2; from 2 or 0
                // it sends 1.
                mStar = mStar == 1 ? 2 : 1;
                requestCollect(mStar);
            }
        });
        initView();
    }

    private void goToMainActivity() {
        finish();
    }

    private void requestCollect(int star) {
        // The flag goes as a string, so a star of 2 is sent as "2" together with mId.
        mPresenter.changeCollect(mId, "" + star);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only iv_back is handled. A tap on the web view, which is also bound to this method,
            // falls through the switch and does nothing.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void initView() {
        urlWebView = findViewById(R.id.webView);
        WebSettings webSettings = urlWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        urlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // With company name A and app name B, the script is
                // javascript:getFromAndroid("A,B"): a single argument with both names joined by a
                // comma.
                String s = "javascript:getFromAndroid(\"" + getString(R.string.company_name) + "," + getString(R.string.app_name) + "\")";
                view.loadUrl(s);
                Log.e("cartoon", "这是啥参数啊：" + s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load followed links itself instead of handing
                // them to another app.
                return false;
            }
        });
        // Page script reaches JsInteration under the name android, for example android.back(...).
        urlWebView.addJavascriptInterface(new JsInteration(), "android");
        webSettings.setDefaultTextEncodingName("utf-8");
        // Here url holds HTML markup, not an address. It is loaded as text/html with a null base
        // URL, which WebView treats as about:blank.
        urlWebView.loadDataWithBaseURL(null,url,"text/html","utf-8",null);
    }

    @Override
    public void httpCallback(LoginResponse response) {

    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {
        // The icon and toast follow mStar, which the tap has already toggled. 1 shows the filled
        // icon and the added message; any other value shows the off icon and the removed message.
        if (baseResponse.isSuccess()) {
            if (mStar != 1) {
                titleBarUtils.setRightImageRes(R.mipmap.add_to_song_book_off);
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                titleBarUtils.setRightImageRes(R.mipmap.add_to_song_book);
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
        }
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
            // Only the text before the first "#" is kept, so "1#abc" stores "1" in mIsAtention.
            String[] split = json.split("#");
            mIsAtention = split[0];
        }
    }
}
