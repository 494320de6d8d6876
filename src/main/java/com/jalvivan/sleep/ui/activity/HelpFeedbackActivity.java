/*
 * Feedback screen: the submit button trims the typed text, rejects empty input on the device, and
 * sends the rest through HelpFeedbackPresenter wrapped in a FeedBackBean. The reply decides the
 * outcome: success closes the screen, while a failed response or a network error leaves it open
 * with a toast so the text can be sent again.
 */
package com.jalvivan.sleep.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.FeedBackBean;
import com.jalvivan.sleep.ui.activity.contract.HelpFeedbackContract;
import com.jalvivan.sleep.ui.activity.presenter.HelpFeedbackPresenter;
import com.jalvivan.sleep.utils.TitleBarUtils;
import com.jalvivan.sleep.utils.ToastUtils;

/**
 * 帮助反馈：提交一段反馈文字。
 */
public class HelpFeedbackActivity extends BaseMvpActivity<HelpFeedbackPresenter> implements HelpFeedbackContract.View {

    /**
     * Read only when submit is tapped, so the latest text is the one sent.
     */
    private EditText mEditFeedback;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void initViewAndData() {
        mEditFeedback = findViewById(R.id.edit_feedback);
        TextView tvSubmit = findViewById(R.id.tv_submit);

        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("帮助反馈");
        titleBarUtils.setLeftImageRes(R.mipmap.ic_back_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is never
                // sent.
                String content = mEditFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.shortShowStr(HelpFeedbackActivity.this, "请输入反馈内容");
                    return;
                }
                FeedBackBean feedBackBean = new FeedBackBean();
                feedBackBean.setParam(new FeedBackBean.FeedBackInfo(content));
                mPresenter.feedBack(feedBackBean);
            }
        });
    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {
        // Only a success response closes the screen; otherwise the typed text stays in place.
        if (baseResponse.isSuccess()) {
            ToastUtils.shortShowStr(this, "反馈成功，感谢您的意见");
            finish();
        } else {
            ToastUtils.shortShowStr(this, "反馈失败");
        }
    }

    @Override
    public void httpError(String e) {
        // The error detail is not shown; every failure gets the same toast.
        ToastUtils.shortShowStr(this, "反馈失败");
    }
}
