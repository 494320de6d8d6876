/*
 * Binds the video details screen's views to fields on VideoDetailsActivity, routes their clicks to
 * it, and undoes both in unbind. The constructor looks up each id under one root view and stores
 * the view on the activity. For each clickable id it also keeps the view in a private field, so
 * unbind can detach the listener later. All five listeners forward to the single
 * onViewClicked(View), which must tell the taps apart by view id. One binding serves one activity,
 * and unbind may run only once.
 */
package com.jalvivan.sleep.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.sleep.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
    private VideoDetailsActivity target;

    /**
     * These references exist only so unbind can remove the listeners. The activity has no fields
     * for img_back, img_fx or ll_sc, so for those three views these are the only handles.
     */
    private View view7f0808c0;
    private View view7f0808f7;
    private View view7f080242;
    private View view7f080245;
    private View view7f080176;

    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
        // The window's decor view is the root, so ids are searched across the whole window. The
        // layout must already be set, because findRequiredView throws when an id is absent and
        // uses the description string in its message.
        this(target, target.getWindow().getDecorView());
    }

    public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        // img_h_sc is both a field and a click source. It is found once, cast to ImageView
        // (castView throws if the layout declares another type), and then given a listener.
        view = Utils.findRequiredView(source, R.id.img_h_sc, "field 'img_h_sc' and method 'onViewClicked'");
        target.img_h_sc = Utils.castView(view, R.id.img_h_sc, "field 'img_h_sc'", ImageView.class);
        view7f0808c0 = view;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still pending in the same frame, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gmkg, "field 'rl_gmkg' and method 'onViewClicked'");
        target.rl_gmkg = Utils.castView(view, R.id.rl_gmkg, "field 'rl_gmkg'", RelativeLayout.class);
        view7f0808f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // img_back, img_fx and ll_sc are clickable but not stored on the activity, so their
        // description strings name only the method.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view7f080176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_fx, "method 'onViewClicked'");
        view7f080245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sc, "method 'onViewClicked'");
        view7f080242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoDetailsActivity target = this.target;
        // target is cleared before any other step, so a second unbind throws instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pb = null;
        target.img_h_sc = null;
        target.rl_gmkg = null;
        target.recyclerView = null;

        // Only the five views kept in fields had listeners, so only they are detached.
        view7f0808c0.setOnClickListener(null);
        view7f0808c0 = null;
        view7f0808f7.setOnClickListener(null);
        view7f0808f7 = null;
        view7f080176.setOnClickListener(null);
        view7f080176 = null;
        view7f080245.setOnClickListener(null);
        view7f080245 = null;
        view7f080242.setOnClickListener(null);
        view7f080242 = null;
    }
}
