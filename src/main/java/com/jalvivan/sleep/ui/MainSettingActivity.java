/*
 * Shows a settings screen that holds one SettingFragment, loaded into fl_main_content when the
 * activity is created, with a back icon that closes the activity through a ButterKnife click
 * binding.
 */
package com.jalvivan.sleep.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseActivity;
import com.jalvivan.sleep.ui.fragment.SettingFragment;

public class MainSettingActivity extends BaseActivity implements  View.OnClickListener{

	private LinearLayout mLlPosition;
	//setting
	private SettingFragment mSettingFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_main);
		// The content view must be set first, because the binding looks up iv_back and
		// fl_main_content and fails if either is missing.
		ButterKnife.bind(this);
		//绑定主内容区
		loadMultipleRootFragment(R.id.fl_main_content, 0, mSettingFragment = new SettingFragment());
		onSelectedPostion();
		dialogShow_Protocol();
	}


	@Override
	public void onClick(View v) {
		onSelectedPostion();
	}


	private void onSelectedPostion() {
		// onCreate assigns mSettingFragment before calling this, so the fragment is created here
		// only if the method runs before that assignment.
		if (mSettingFragment == null) {
			mSettingFragment = new SettingFragment();
		}
		selectedBottom(mLlPosition);
		showHideFragment(mSettingFragment);
	}


	@OnClick({R.id.iv_back, R.id.fl_main_content})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			// Clicks on the content container are bound but take no action.
			case R.id.fl_main_content:
				break;
		}
	}

	private void selectedBottom(LinearLayout layout) {
	}

}
