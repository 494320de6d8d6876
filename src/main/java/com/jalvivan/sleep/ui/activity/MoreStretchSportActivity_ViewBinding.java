/*
 * Connects MoreStretchSportActivity to its views. The constructor looks up the list and title
 * views by id, stores them in the activity's fields, and routes clicks on the list view and the
 * back button to onViewClicked. The two clicked views are kept here so that unbind can detach
 * their listeners and clear the activity's fields.
 */
package com.jalvivan.sleep.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.sleep.R;

public class MoreStretchSportActivity_ViewBinding implements Unbinder {
  private MoreStretchSportActivity target;

  private View rvCollectArticleView;

  private View ivBackView;

  @UiThread
  public MoreStretchSportActivity_ViewBinding(MoreStretchSportActivity target) {
    // With no root given, the activity's whole decor view is searched, so its content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreStretchSportActivity_ViewBinding(final MoreStretchSportActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming this field and method, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.rv_collect_article, "field 'rv_collect_article' and method 'onViewClicked'");
    target.rv_collect_article = Utils.castView(view, R.id.rv_collect_article, "field 'rv_collect_article'", RecyclerView.class);
    rvCollectArticleView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreStretchSportActivity target = this.target;
    // A second call finds target null and throws, so each binding can be cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_collect_article = null;
    target.tv_title = null;

    // Removes the listeners before dropping the references, so the views stop calling into the
    // activity.
    rvCollectArticleView.setOnClickListener(null);
    rvCollectArticleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
