/*
 * Binds the agree button to WebProtocolActivity.btAgree and sends back icon clicks to the
 * activity's no-argument onViewClicked. unbind clears both and may run only once.
 */
package com.jalvivan.sleep.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.sleep.R;

public class WebProtocolActivity_ViewBinding implements Unbinder {
    private WebProtocolActivity target;

    private View view7f0801e5;

    public WebProtocolActivity_ViewBinding(WebProtocolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebProtocolActivity_ViewBinding(final WebProtocolActivity target, View source) {
        this.target = target;

        View view;
        // btAgree is only stored here; no listener is attached to it.
        target.btAgree = Utils.findRequiredViewAsType(source, R.id.bt_agree, "field 'btAgree'", Button.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0801e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped, because the target method takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WebProtocolActivity target = this.target;
        // target is cleared first, so a second call throws before the field or the listener is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btAgree = null;

        view7f0801e5.setOnClickListener(null);
        view7f0801e5 = null;
    }
}
