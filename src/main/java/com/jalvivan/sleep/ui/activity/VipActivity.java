/*
 * Membership purchase screen. The plan list reply fills the three rows by level and preselects the
 * year plan, while the chosen plan id and pay type are kept in fields. Changing either one drops
 * mOrderId. A purchase tap creates an order and then queries it. A query that is not paid keeps
 * the order id, so the next tap queries it again instead of ordering again. A paid state leads to
 * an account request, whose reply stores the member fields and returns result code 10.
 */
package com.jalvivan.sleep.ui.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.bean.AddPayOrderBean;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.AddPayOrderResponse;
import com.jalvivan.sleep.response.MemberLevelResponse;
import com.jalvivan.sleep.response.QueryOrderResponse;
import com.jalvivan.sleep.ui.activity.contract.VipContract;
import com.jalvivan.sleep.ui.activity.presenter.VipPresenter;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.ToastUtils;

import java.util.List;

/**
 * 开通会员：套餐和价格来自 member-level/list；选中套餐和支付方式后下单，再查询订单状态，只有已支付（state "1"）才
 * 取会员信息存下（level、dueTime），再 setResult(10)。
 */
public class VipActivity extends BaseMvpActivity<VipPresenter> implements VipContract.View {

    /**
     * Bound by ButterKnife; these are the row, price and check views for the three plans and the
     * two pay methods.
     */
    @BindView(R.id.ll_one_year)
    LinearLayout ll_one_year;
    @BindView(R.id.ll_one_month)
    LinearLayout ll_one_month;
    @BindView(R.id.ll_six_month)
    LinearLayout ll_six_month;
    @BindView(R.id.tv_forever_vip_price)
    TextView tv_forever_vip_price;
    @BindView(R.id.tv_forever_vip_old_price)
    TextView tv_forever_vip_old_price;
    @BindView(R.id.tv_year_vip_price)
    TextView tv_year_vip_price;
    @BindView(R.id.tv_year_vip_old_price)
    TextView tv_year_vip_old_price;
    @BindView(R.id.fl_view)
    LinearLayout flView;
    @BindView(R.id.tv_six_month_vip_old_price)
    TextView tv_month_vip_old_price;
    @BindView(R.id.tv_text_one_year)
    TextView tv_year_text;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_hy_type)
    TextView tv_hy_type;
    @BindView(R.id.tv_month_text)
    TextView tv_month_text;
    @BindView(R.id.tv_month_now_price_text)
    TextView tv_month_vip_price;
    @BindView(R.id.iv_choose_one_year)
    ImageView iv_choose_one_year;
    @BindView(R.id.iv_choose_one_month)
    ImageView iv_choose_one_month;
    @BindView(R.id.iv_choose_six_month)
    ImageView iv_choose_six_month;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.rl_alipay)
    RelativeLayout rl_Alipay;
    @BindView(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @BindView(R.id.img_wx_zf)
    ImageView img_wechat_pay;
    @BindView(R.id.img_zfb_zf)
    ImageView img_zfb_zf;
    @BindView(R.id.tv_gm)
    TextView tv_purchase;
    @BindView(R.id.tv_gmxz)
    TextView tv_gmxz;

    // Plans by level: "4" year, "2" month, "9" permanent.
    private MemberLevelResponse.ListBean mYearBean;
    private MemberLevelResponse.ListBean mMonthBean;
    private MemberLevelResponse.ListBean mForeverBean;
    /**
     * Id of the chosen plan, sent when ordering; it stays empty until a plan is chosen, and while
     * it is empty purchase is blocked.
     */
    private String mLevelId;
    // "1" WeChat, "2" Alipay.
    private String mPayType;
    // The order made for the chosen plan and pay method; a new purchase tap checks it again.
    private String mOrderId;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initViewAndData() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePayType("1");
            }
        });
        rl_Alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePayType("2");
            }
        });
        tv_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPayOrder();
            }
        });
        // WeChat is preselected, so mPayType is set before any order is made; the plan list is
        // then requested, and its reply selects the year plan.
        choosePayType("1");
        mPresenter.getMemberLevel();
    }

    @OnClick({R.id.ll_one_year, R.id.ll_one_month, R.id.ll_six_month, R.id.fl_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one_year:
                // Before the plan list arrives these fields are null, and choosePlan ignores the
                // click.
                choosePlan(mYearBean);
                break;
            case R.id.ll_one_month:
                choosePlan(mMonthBean);
                break;
            case R.id.ll_six_month:
                // The ll_six_month row chooses the level "9" plan, whose prices fill the forever
                // price views.
                choosePlan(mForeverBean);
                break;
        }
    }

    /**
     * 购买须知
     */
    @OnClick(R.id.tv_gmxz)
    public void onPurchaseNoticeClicked(View view) {
        new AlertDialog.Builder(this)
                .setTitle("购买须知")
                .setMessage("1. 会员在支付完成后生效；\n2. 年度、月度会员按购买时长计算，永久会员长期有效；\n3. 虚拟商品购买后不支持退款。")
                .setPositiveButton("知道了", null)
                .show();
    }

    private void choosePlan(MemberLevelResponse.ListBean bean) {
        // A missing plan leaves the previous choice untouched.
        if (bean == null) {
            return;
        }
        mLevelId = bean.getId();
        // Any existing order was placed for the previous plan, so it is dropped and the next
        // purchase creates a new one.
        mOrderId = null;
        // Compared by reference with the stored plans, so exactly one check mark is set for a plan
        // from the list.
        iv_choose_one_year.setSelected(bean == mYearBean);
        iv_choose_one_month.setSelected(bean == mMonthBean);
        iv_choose_six_month.setSelected(bean == mForeverBean);
        tv_hy_type.setText(bean.getName());
        // The price is appended as returned; a price of 30 shows as "¥30".
        tv_price.setText("¥" + bean.getPrice());
    }

    private void choosePayType(String payType) {
        mPayType = payType;
        // Switching payment also drops the order, because that order was placed with the old pay
        // type.
        mOrderId = null;
        img_wechat_pay.setSelected("1".equals(payType));
        img_zfb_zf.setSelected("2".equals(payType));
    }

    private void requestPayOrder() {
        if (TextUtils.isEmpty(mLevelId)) {
            ToastUtils.shortShowStr(this, "请选择会员套餐");
            return;
        }
        // Once an order exists, a tap only asks for its status again, so retrying an unpaid order
        // never creates a second one.
        if (mOrderId != null) {
            mPresenter.queryOrder(mOrderId);
            return;
        }
        AddPayOrderBean addPayOrderBean = new AddPayOrderBean();
        addPayOrderBean.setParam(new AddPayOrderBean.OrderInfo(mLevelId, mPayType));
        mPresenter.addPayOrder(addPayOrderBean);
    }

    @Override
    public void httpCallback(MemberLevelResponse response) {
        List<MemberLevelResponse.ListBean> list = response.getList();
        // A failed or empty reply leaves every plan null, so the rows do nothing and purchase
        // stays blocked.
        if (!response.isSuccess() || list == null) {
            return;
        }
        // Levels other than "4", "2" and "9" are ignored; if a level appears twice, the later
        // entry wins.
        for (MemberLevelResponse.ListBean bean : list) {
            if ("4".equals(bean.getLevel())) {
                mYearBean = bean;
                tv_year_text.setText(bean.getName());
                tv_year_vip_price.setText("¥" + bean.getPrice());
                tv_year_vip_old_price.setText("¥" + bean.getOldPrice());
            } else if ("2".equals(bean.getLevel())) {
                mMonthBean = bean;
                tv_month_text.setText(bean.getName());
                tv_month_vip_price.setText("¥" + bean.getPrice());
                tv_month_vip_old_price.setText("¥" + bean.getOldPrice());
            } else if ("9".equals(bean.getLevel())) {
                mForeverBean = bean;
                tv_forever_vip_price.setText("¥" + bean.getPrice());
                tv_forever_vip_old_price.setText("¥" + bean.getOldPrice());
            }
        }
        // Selects the year plan by default; if none came back, nothing is selected.
        choosePlan(mYearBean);
    }

    @Override
    public void httpCallback(AddPayOrderResponse response) {
        // An empty order id counts as a failure, and nothing is stored.
        if (response.isSuccess() && !TextUtils.isEmpty(response.getResult())) {
            mOrderId = response.getResult();
            // The status is checked right after ordering; the id stays set so later taps query it
            // again.
            mPresenter.queryOrder(mOrderId);
        } else {
            ToastUtils.shortShowStr(this, "下单失败");
        }
    }

    @Override
    public void httpCallback(QueryOrderResponse response) {
        QueryOrderResponse.ResultBean result = response.getResult();
        // Any other state, a null result or a failed reply shows "payment not complete" and keeps
        // mOrderId for another check.
        if (response.isSuccess() && result != null && "1".equals(result.getState())) {
            mPresenter.getAccountInformation();
        } else {
            ToastUtils.shortShowStr(this, "支付未完成");
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse response) {
        AccountInformationResponse.AccountInformationInfo result = response.getResult();
        if (response.isSuccess() && result != null) {
            // The member fields are refreshed only when the reply has a result.
            MySharedPreferences mySharedPreferences = new MySharedPreferences(this, "Shared");
            mySharedPreferences.putValue("MemberUser", result.getId());
            mySharedPreferences.putValue("level", result.getLevel());
            mySharedPreferences.putValue("dueTime", result.getDueTime());
        }
        // This point is reached only after the order state was "1", so the success toast, result
        // code 10 and finish happen even if the account reply failed.
        ToastUtils.shortShowStr(this, "开通会员成功");
        setResult(10);
        finish();
    }

    @Override
    public void httpError(String e) {
        ToastUtils.shortShowStr(this, e);
    }
}
