/*
 * Settings screen inside the settings activity. Its rows open other screens, open this app's store
 * page, start a version check, or send a logout or cancel request through mPresenter. Answers come
 * back through the httpCallback overloads and httpError. A version answer with a download URL
 * opens an update dialog through UpdateAppUtils. A successful logout answer clears the login keys
 * in prefs "Shared", drops a QQ or WeChat authorization, returns result code 10 and finishes the
 * host activity. isLogout carries which account button started the request through to its answer.
 * mySharedPreferences is created in initViewAndData, and every callback depends on it.
 */
package com.jalvivan.sleep.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseMvpFragment;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.VersionUpdataBean;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.VersionUpdataResponse;
import com.jalvivan.sleep.ui.activity.AddFriendsActivity;
import com.jalvivan.sleep.ui.activity.HelpFeedbackActivity;
import com.jalvivan.sleep.ui.activity.PrivacyActivity;
import com.jalvivan.sleep.ui.activity.WebProtocolActivity;
import com.jalvivan.sleep.ui.activity.contract.SettingContract;
import com.jalvivan.sleep.ui.activity.presenter.SettingPresenter;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.ToastUtils;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * 设置（MainSettingActivity 中）：版本、检查更新、退出登录、注销、评分、帮助反馈、分享好友、隐私政策、关于我们。
 */
public class SettingFragment extends BaseMvpFragment<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_vesion)
    TextView tv_vesion;
    @BindView(R.id.ll_root)
    LinearLayout ll_view;
    @BindView(R.id.rl_tcdl)
    RelativeLayout rl_tcdl;
    @BindView(R.id.rl_zx)
    RelativeLayout rl_zx;
    Unbinder unbinder;
    /**
     * Opens prefs file "Shared", the same file CommUtils.isLogin reads, so the removals below also
     * change what isLogin returns.
     */
    private MySharedPreferences mySharedPreferences;
    // true: 退出登录, false: 注销
    private boolean isLogout = true;

    @Override
    protected int getLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // Created here and nowhere else, so the callbacks below need initViewAndData to have run
        // first.
        mySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        // CommUtils.getVersionName gives an empty string when the package lookup fails, so the
        // label may be blank but never null.
        tv_vesion.setText(CommUtils.getVersionName(getActivity()));
    }

    @OnClick({R.id.rl_tcdl, R.id.rl_zx, R.id.rl_give_me_a_good_comment, R.id.rl_bzfk, R.id.rl_fxhy,
            R.id.rl_yszc, R.id.rl_gywm, R.id.rl_bbgx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tcdl://退出登录
                // Both buttons send the same logOut request. The flag is set before sending and
                // read only when the answer arrives, so the success toast reflects the latest of
                // the two buttons pressed.
                isLogout = true;
                mPresenter.logOut();
                break;
            case R.id.rl_zx://注销
                isLogout = false;
                mPresenter.logOut();
                break;
            case R.id.rl_give_me_a_good_comment://给个好评
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getActivity().getPackageName()));
                if (marketIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(marketIntent);
                } else {
                    ToastUtils.shortShowStr(getActivity(), "未找到应用市场");
                }
                break;
            case R.id.rl_bzfk://帮助反馈
                startActivity(new Intent(getActivity(), HelpFeedbackActivity.class));
                break;
            case R.id.rl_fxhy://分享好友
                startActivity(new Intent(getActivity(), AddFriendsActivity.class));
                break;
            case R.id.rl_yszc://隐私政策
                startActivity(new Intent(getActivity(), PrivacyActivity.class));
                break;
            case R.id.rl_gywm://关于我们
                Intent intent = new Intent(getActivity(), WebProtocolActivity.class);
                // The page is a file bundled in the app's assets, so it shows without a network.
                intent.putExtra("url", "file:///android_asset/protocol.html");
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.rl_bbgx://版本更新
                // The version check goes through the permissions dispatcher. Its grant result
                // comes back through onRequestPermissionsResult at the end of this class.
                SettingFragmentPermissionsDispatcher.initPermissonWithPermissionCheck(this);
                break;
            default:
                break;
        }
    }

    void initPermisson() {
        VersionUpdataBean updataBean = new VersionUpdataBean();
        // The request carries an app id string and the installed version name. The presenter's
        // answer arrives in httpCallback(VersionUpdataResponse).
        updataBean.setParam(new VersionUpdataBean.VersionUpdataInfo("YOUR_WX_APP_ID", CommUtils.getVersionName(getActivity())));
        mPresenter.settingVersion(updataBean);
    }

    void onPermissionDenied() {
        ToastUtils.shortShowStr(getActivity(), "权限未授予，部分功能无法使用");
    }

    @Override
    public void httpCallback(VersionUpdataResponse info) {
        VersionUpdataResponse.VersionUpdataInfo result = info.getResult();
        // Both result and updateV can be missing, and each is checked before it is used.
        VersionUpdataResponse.UpdateVInfo updateV = result == null ? null : result.getUpdateV();
        // An update is offered only when all three hold: a success flag, an update block, and a
        // non-empty URL. A success with an empty URL counts as "already latest".
        if (info.isSuccess() && updateV != null && !TextUtils.isEmpty(updateV.getUrl())) {
            // The URL is kept under "apkUrl" in "Shared" as well as passed to the dialog.
            mySharedPreferences.putValue("apkUrl", updateV.getUrl());
            UiConfig uiConfig = new UiConfig();
            uiConfig.setUiType("CUSTOM");
            uiConfig.setCustomLayoutId(R.layout.update_version);

            UpdateConfig updateConfig = new UpdateConfig();
            // Example: vType "1" makes the update forced, while "0" or null does not. Putting the
            // constant first keeps a null vType from throwing.
            updateConfig.setForce("1".equals(result.getvType()));//是否强更

            UpdateAppUtils
                    .getInstance()
                    .apkUrl(updateV.getUrl())
                    .uiConfig(uiConfig)
                    .updateConfig(updateConfig)
                    .update();
        } else {
            ToastUtils.shortShowStr(getActivity(), "已是最新版本");
        }
    }

    /**
     * 退出登录 / 注销的结果
     */
    @Override
    public void httpCallback(BaseResponse response) {
        // On failure the server's message is shown and every stored login value stays, so the user
        // remains logged in.
        if (!response.isSuccess()) {
            ToastUtils.shortShowStr(getActivity(), response.getMsg());
            return;
        }
        // Read before "loginType" is removed further down. Reversing that order would always give
        // "" and skip the authorization removal.
        String loginType = (String) mySharedPreferences.getValue("loginType", "");
        if (QQ.NAME.equals(loginType) || Wechat.NAME.equals(loginType)) {
            // Clears the stored QQ or WeChat authorization, so the next third-party login asks
            // again. Other login types skip this step.
            ShareSDK.getPlatform(loginType).removeAccount(true);//移除授权，下次重新授权
        }
        ToastUtils.shortShowStr(getActivity(), isLogout ? "退出登录成功" : "注销成功");
        // The same keys are cleared for logout and for cancel. Only the toast text differs between
        // the two.
        mySharedPreferences.remove("userIcon");
        mySharedPreferences.remove("userName");
        mySharedPreferences.remove("loginType");
        mySharedPreferences.remove("isLogin");
        mySharedPreferences.remove("userId");
        mySharedPreferences.remove("MemberUser");
        mySharedPreferences.remove("level");
        mySharedPreferences.remove("dueTime");
        mySharedPreferences.remove("isYg");
        // Result code 10 reaches the activity that started the host. That activity can then tell a
        // completed logout from an ordinary back press before the host finishes.
        getActivity().setResult(10);
        getActivity().finish();
    }

    @Override
    public void httpCallback(AccountInformationResponse response) {

    }

    @Override
    public void httpError(String e) {
        ToastUtils.shortShowStr(getActivity(), e);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. The ButterKnife binding of that view is kept in
        // unbinder so it can be released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView so the fragment holds no destroyed views.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the answer lets the dispatcher act on the permission request it started from
        // the version row.
        SettingFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
