/*
 * Attaches click handling to the web view and the back icon of WebContentActivity, both routed to
 * onViewClicked(View). No fields are set on the activity, so unbind only detaches the two
 * listeners and clears target.
 */
package com.jalvivan.sleep.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.sleep.R;

public class WebContentActivity_ViewBinding implements Unbinder {
    private WebContentActivity target;

    private View view7f080710;
    private View view7f0801e5;

    public WebContentActivity_ViewBinding(WebContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebContentActivity_ViewBinding(final WebContentActivity target, View source) {
        this.target = target;

        View view;
        // The web view gets a listener too. But onViewClicked acts only on iv_back, so these
        // clicks change nothing.
        view = Utils.findRequiredView(source, R.id.webView, "method 'onViewClicked'");
        view7f080710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0801e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Checking and clearing target first makes a second unbind throw before any listener is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f080710.setOnClickListener(null);
        view7f080710 = null;
        view7f0801e5.setOnClickListener(null);
        view7f0801e5 = null;
    }
}
