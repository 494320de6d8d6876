/*
 * Runs the main screen: four bottom tabs that switch fragments, plus a login started during view
 * setup. initLogin stores a device uuid if needed, builds a User from stored login state and asks
 * the presenter to log in. A successful login saves the token and requests account information,
 * and a successful account reply saves membership fields, loads the four fragments and selects
 * home. Every step reads the preferences object that initLogin creates, so it must run before
 * either callback.
 */
package com.jalvivan.sleep.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jalvivan.sleep.MyApplication;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.bean.UserInfo;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.ui.activity.contract.BaseLoginContract;
import com.jalvivan.sleep.ui.activity.presenter.BaseLoginPresenter;
import com.jalvivan.sleep.ui.fragment.DiscoverFragment;
import com.jalvivan.sleep.ui.fragment.HomeFragment;
import com.jalvivan.sleep.ui.fragment.MineFragment;
import com.jalvivan.sleep.ui.fragment.SceneFragment;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.MySharedPreferences;

public class MainActivity extends BaseMvpActivity<BaseLoginPresenter> implements BaseLoginContract.View, View.OnClickListener{
	private LinearLayout ll_main_home;
	private LinearLayout ll_main_discover;
	private LinearLayout ll_main_scene;
	private LinearLayout ll_main_mine;
	private HomeFragment mHomeFragment;
	private DiscoverFragment mDiscoverFragment;
	private SceneFragment mSceneFragment;
	private MineFragment mMineFragment;
	//sp缓存
	private MySharedPreferences mMySharedPreferences;

	@Override
	protected void initInject() {
		// Fills mPresenter through the activity component; initLogin calls mPresenter, so
		// injection must have happened before initViewAndData runs.
		getActivityComponent().inject(this);
	}

	@Override
	protected void initViewAndData() {
		// The layout ids do not match the field names: ll_main_strategy is the home tab,
		// ll_main_teach discover and ll_main_love_words scene; onClick compares against these
		// fields, so changing an id here changes which fragment a tab opens.
		ll_main_home = findViewById(R.id.ll_main_strategy);
		ll_main_discover = findViewById(R.id.ll_main_teach);
		ll_main_scene = findViewById(R.id.ll_main_love_words);
		ll_main_mine = findViewById(R.id.ll_main_mine);
		ll_main_home.setOnClickListener(this);
		ll_main_discover.setOnClickListener(this);
		ll_main_mine.setOnClickListener(this);
		ll_main_scene.setOnClickListener(this);
		//初始化
		initLogin();
		dialogShow_Protocol();
	}

	protected void initLogin() {
		// The preferences field is assigned only inside this block, so the login request goes out
		// once per activity instance even if initLogin runs again.
		if (mMySharedPreferences==null){
			mMySharedPreferences = new MySharedPreferences(this,"Shared");
			String uuid = (String) mMySharedPreferences.getValue("uuid","");
			// A uuid is generated only when none is stored, so the same device id is reused across
			// launches.
			if (TextUtils.isEmpty(uuid)) {
				mMySharedPreferences.putValue("uuid", CommUtils.getUniqueID(MainActivity.this));
			}
			// Must come after the uuid write above, because buildLoginUser() reads "uuid" for the
			// device-based login.
			mPresenter.login(buildLoginUser());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	protected int getLayout() {
		return R.layout.activity_main;
	}

	@Override
	public void onClick(View v) {
		// Views are matched by reference against the four tab fields; a click from any other view
		// does nothing.
		if (v==ll_main_home){
			onSelectedHome();
		}else if (v==ll_main_discover){
			onSelectedDiscover();
		}else if (v==ll_main_mine){
			onSelectedMine();
		}else if (v==ll_main_scene){
			onSelectedScene();
		}
	}
	public void onSelectedScene() {
		// A tab can be tapped before the account reply creates the fragments, so each tab creates
		// its own fragment on first use.
		if (mSceneFragment == null) {
			mSceneFragment = new SceneFragment();
		}
		selectedBottom(ll_main_scene);
		showHideFragment(mSceneFragment);
	}
	public void onSelectedDiscover() {
		if (mDiscoverFragment == null) {
			mDiscoverFragment = new DiscoverFragment();
		}
		selectedBottom(ll_main_discover);

		showHideFragment(mDiscoverFragment);
	}

	@Override
	public void httpError(String msg) {

	}

	@Override
	protected void onStop() {
		MyApplication app = (MyApplication) getApplication();
		// Sets a static application-wide flag each time this activity stops; nothing here resets
		// it.
		MyApplication.setmForceStop(true);
		super.onStop();
	}
	private void onSelectedMine() {
		if (mMineFragment == null) {
			mMineFragment = new MineFragment();
		}
		selectedBottom(ll_main_mine);
		showHideFragment(mMineFragment);
	}

	private void onSelectedHome() {
		if (mHomeFragment == null) {
			mHomeFragment = new HomeFragment();
		}
		selectedBottom(ll_main_home);
		showHideFragment(mHomeFragment);
	}
	/**
	 * Leaves exactly one of the four tabs selected; a layout that is none of them changes nothing.
	 */
	private void selectedBottom(LinearLayout layout) {
		if (layout == ll_main_home) {
			ll_main_home.setSelected(true);
			ll_main_discover.setSelected(false);
			ll_main_mine.setSelected(false);
			ll_main_scene.setSelected(false);
		}  else if (layout == ll_main_discover) {
			ll_main_discover.setSelected(true);
			ll_main_home.setSelected(false);
			ll_main_mine.setSelected(false);
			ll_main_scene.setSelected(false);
		}else if (layout == ll_main_mine) {
			ll_main_mine.setSelected(true);
			ll_main_home.setSelected(false);
			ll_main_discover.setSelected(false);
			ll_main_scene.setSelected(false);

		}else if (layout == ll_main_scene) {
			ll_main_scene.setSelected(true);
			ll_main_mine.setSelected(false);
			ll_main_home.setSelected(false);
			ll_main_discover.setSelected(false);
		}
	}
	/**
	 * Picks the login kind from stored state. Logged in with an empty userId gives a device login
	 * (type 2) with the stored uuid, or a newly generated one that is not saved, and then clear()
	 * is called on the preferences. Logged in with a userId: loginType "0" sends account and
	 * password as type 0, Wechat.NAME sends the userId as type 3, QQ.NAME as type 4, and any other
	 * loginType sets no type or credentials. Not logged in gives a device login with the stored
	 * uuid. For example, loginType "0" with userId "42" yields type 0 with the saved account and
	 * password.
	 */
	private User buildLoginUser() {
		User user = new User();
		UserInfo userInfo = new UserInfo();
		if (CommUtils.isLogin(this)) {
			String loginType = (String) mMySharedPreferences.getValue("loginType", "");
			String userId = (String) mMySharedPreferences.getValue("userId", "");
			if (TextUtils.isEmpty(userId)) {
				String uuid = (String) mMySharedPreferences.getValue("uuid", "");
				if (TextUtils.isEmpty(uuid)) {
					uuid = CommUtils.getUniqueID(this);
				}
				userInfo.setType(2);
				userInfo.setUnionInfo(uuid);
				mMySharedPreferences.clear();
			} else {
				if ("0".equals(loginType)) {
					String password = (String) mMySharedPreferences.getValue("password", "");
					String account = (String) mMySharedPreferences.getValue("account", "");
					userInfo.setType(0);
					userInfo.setPassword(password);
					userInfo.setAccount(account);
				} else if (Wechat.NAME.equals(loginType)) {
					userInfo.setType(3);
					userInfo.setUnionInfo(userId);
				} else if (QQ.NAME.equals(loginType)) {
					userInfo.setType(4);
					userInfo.setUnionInfo(userId);
				}
			}

		} else {
			String uuid = (String) mMySharedPreferences.getValue("uuid", "");
			userInfo.setType(2);
			userInfo.setUnionInfo(uuid);
		}
		// Every login kind gets the same app id.
		userInfo.setAppId("YOUR_WECHAT_APP_ID");
		user.setParam(userInfo);

		return user;
	}
	@Override
	public void httpCallback(LoginResponse response) {
		// The token is saved only on success with a non-empty result, and the account request
		// starts only after that save; otherwise loadMultipleRootFragment is never reached.
		if (response.isSuccess()) {
			String result = response.getResult();
			if (!TextUtils.isEmpty(result)) {
				mMySharedPreferences.putValue("token", result);
				mPresenter.getAccountInformation();
			}
		}
	}

	@Override
	public void httpCallback(AccountInformationResponse response) {
		// On success the four fragments are rebuilt and loaded into fl_main_content even when
		// result is null, in which case the membership fields are not stored; fragments created
		// earlier by tab taps are replaced by these new instances.
		if (response.isSuccess()) {
			AccountInformationResponse.AccountInformationInfo result = response.getResult();
			if (null != result) {
				mMySharedPreferences.putValue("MemberUser",result.getId());
				mMySharedPreferences.putValue("level",result.getLevel());
				mMySharedPreferences.putValue("dueTime",result.getDueTime());
			}
			mDiscoverFragment = new DiscoverFragment();
			mHomeFragment = new HomeFragment();
			mMineFragment = new MineFragment();
			mSceneFragment = new SceneFragment();
			loadMultipleRootFragment(R.id.fl_main_content, 0, mHomeFragment,mDiscoverFragment, mSceneFragment,mMineFragment);
			onSelectedHome();

		}
	}
}
