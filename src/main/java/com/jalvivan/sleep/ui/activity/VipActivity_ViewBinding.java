/*
 * Wires VipActivity's purchase screen. Three plan rows, price and label text views, selection tick
 * images, payment rows and a purchase notice link are looked up under one root and stored on the
 * activity. The plan rows and fl_view send clicks to onViewClicked(View), so the activity tells
 * them apart by view id. tv_gmxz goes to onPurchaseNoticeClicked instead. Each clickable view is
 * also kept here, so unbind can detach its listener after clearing every activity field; unbind
 * may run only once.
 */
package com.jalvivan.sleep.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.sleep.R;

public class VipActivity_ViewBinding implements Unbinder {
    private VipActivity target;

    /**
     * One field per clickable view, needed only to undo setOnClickListener in unbind.
     */
    private View view7f080117;
    private View view7f080118;
    private View view7f080119;
    private View view7f080044;
    private View view7f0805ea;

    public VipActivity_ViewBinding(VipActivity target) {
        // The decor view is the root, so the layout must be set before this runs; a missing id
        // makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error message says which
        // binding failed. For example, a wrong widget type makes castView throw and mention
        // 'll_one_year'.
        view = Utils.findRequiredView(source, R.id.ll_one_year, "field 'll_one_year' and method 'onViewClicked'");
        target.ll_one_year = Utils.castView(view, R.id.ll_one_year, "field 'll_one_year'", LinearLayout.class);
        view7f080117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_one_month, "field 'll_one_month' and method 'onViewClicked'");
        target.ll_one_month = Utils.castView(view, R.id.ll_one_month, "field 'll_one_month'", LinearLayout.class);
        view7f080118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_six_month, "field 'll_six_month' and method 'onViewClicked'");
        target.ll_six_month = Utils.castView(view, R.id.ll_six_month, "field 'll_six_month'", LinearLayout.class);
        view7f080119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four price views get no listener, so unbind only nulls them.
        target.tv_forever_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_forever_vip_price, "field 'tv_forever_vip_price'", TextView.class);
        target.tv_forever_vip_old_price = Utils.findRequiredViewAsType(source, R.id.tv_forever_vip_old_price, "field 'tv_forever_vip_old_price'", TextView.class);
        target.tv_year_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_year_vip_price, "field 'tv_year_vip_price'", TextView.class);
        target.tv_year_vip_old_price = Utils.findRequiredViewAsType(source, R.id.tv_year_vip_old_price, "field 'tv_year_vip_old_price'", TextView.class);
        // fl_view is stored as flView and cast to LinearLayout. castView throws if the layout
        // declares it as a different widget type.
        view = Utils.findRequiredView(source, R.id.fl_view, "field 'flView' and method 'onViewClicked'");
        target.flView = Utils.castView(view, R.id.fl_view, "field 'flView'", LinearLayout.class);
        view7f080044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Several field names differ from their ids here. tv_month_vip_old_price reads
        // R.id.tv_six_month_vip_old_price, tv_year_text reads R.id.tv_text_one_year, and
        // tv_month_vip_price reads R.id.tv_month_now_price_text. Renaming a layout id means
        // editing the id argument, not the field.
        target.tv_month_vip_old_price = Utils.findRequiredViewAsType(source, R.id.tv_six_month_vip_old_price, "field 'tv_month_vip_old_price'", TextView.class);
        target.tv_year_text = Utils.findRequiredViewAsType(source, R.id.tv_text_one_year, "field 'tv_year_text'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_hy_type = Utils.findRequiredViewAsType(source, R.id.tv_hy_type, "field 'tv_hy_type'", TextView.class);
        target.tv_month_text = Utils.findRequiredViewAsType(source, R.id.tv_month_text, "field 'tv_month_text'", TextView.class);
        target.tv_month_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_month_now_price_text, "field 'tv_month_vip_price'", TextView.class);
        // The three tick images pair with the three plan rows bound above: one year, one month and
        // six months.
        target.iv_choose_one_year = Utils.findRequiredViewAsType(source, R.id.iv_choose_one_year, "field 'iv_choose_one_year'", ImageView.class);
        target.iv_choose_one_month = Utils.findRequiredViewAsType(source, R.id.iv_choose_one_month, "field 'iv_choose_one_month'", ImageView.class);
        target.iv_choose_six_month = Utils.findRequiredViewAsType(source, R.id.iv_choose_six_month, "field 'iv_choose_six_month'", ImageView.class);
        // img_back is stored as a field only; no click listener is attached to it here.
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        // The payment rows and their icons are bound without listeners. Two more names differ from
        // their ids: img_wechat_pay reads R.id.img_wx_zf and tv_purchase reads R.id.tv_gm.
        target.rl_Alipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rl_Alipay'", RelativeLayout.class);
        target.rl_wechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
        target.img_wechat_pay = Utils.findRequiredViewAsType(source, R.id.img_wx_zf, "field 'img_wechat_pay'", ImageView.class);
        target.img_zfb_zf = Utils.findRequiredViewAsType(source, R.id.img_zfb_zf, "field 'img_zfb_zf'", ImageView.class);
        target.tv_purchase = Utils.findRequiredViewAsType(source, R.id.tv_gm, "field 'tv_purchase'", TextView.class);
        // The purchase notice text is the one view with its own handler, onPurchaseNoticeClicked,
        // rather than onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_gmxz, "field 'tv_gmxz' and method 'onPurchaseNoticeClicked'");
        target.tv_gmxz = Utils.castView(view, R.id.tv_gmxz, "field 'tv_gmxz'", TextView.class);
        view7f0805ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPurchaseNoticeClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipActivity target = this.target;
        // target is read into a local and cleared first, so a second unbind throws instead of
        // nulling fields and listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is nulled, including display-only ones, so the activity keeps no
        // view references after unbind.
        target.ll_one_year = null;
        target.ll_one_month = null;
        target.ll_six_month = null;
        target.tv_forever_vip_price = null;
        target.tv_forever_vip_old_price = null;
        target.tv_year_vip_price = null;
        target.tv_year_vip_old_price = null;
        target.flView = null;
        target.tv_month_vip_old_price = null;
        target.tv_year_text = null;
        target.tv_price = null;
        target.tv_hy_type = null;
        target.tv_month_text = null;
        target.tv_month_vip_price = null;
        target.iv_choose_one_year = null;
        target.iv_choose_one_month = null;
        target.iv_choose_six_month = null;
        target.img_back = null;
        target.rl_Alipay = null;
        target.rl_wechat = null;
        target.img_wechat_pay = null;
        target.img_zfb_zf = null;
        target.tv_purchase = null;
        target.tv_gmxz = null;

        // Listeners are removed only from the five views kept in fields; the non-clickable views
        // never had one.
        view7f080117.setOnClickListener(null);
        view7f080117 = null;
        view7f080118.setOnClickListener(null);
        view7f080118 = null;
        view7f080119.setOnClickListener(null);
        view7f080119 = null;
        view7f080044.setOnClickListener(null);
        view7f080044 = null;
        view7f0805ea.setOnClickListener(null);
        view7f0805ea = null;
    }
}
