/*
 * Connects MoreSleepRelaxActivity to its views: the constructor looks up the recycler view, the
 * title text view and the back button under a root view. It stores the two bound fields in the
 * activity and routes clicks on the list and the back button to onViewClicked. unbind clears all
 * of this once.
 */
package com.jalvivan.sleep.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.sleep.R;

public class MoreSleepRelaxActivity_ViewBinding implements Unbinder {
  private MoreSleepRelaxActivity target;

  private View rvCollectArticleView;

  private View ivBackView;

  @UiThread
  public MoreSleepRelaxActivity_ViewBinding(MoreSleepRelaxActivity target) {
    // Uses the window's decor view as the root, so all three ids must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSleepRelaxActivity_ViewBinding(final MoreSleepRelaxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_collect_article, "field 'rv_collect_article' and method 'onViewClicked'");
    target.rv_collect_article = Utils.castView(view, R.id.rv_collect_article, "field 'rv_collect_article'", RecyclerView.class);
    rvCollectArticleView = view;
    // Clicks on the list view itself also reach onViewClicked, whose switch only acts on the back
    // button id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if tv_name is missing or is not a TextView, so the shared layout must provide it.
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
  public void unbind() {
    MoreSleepRelaxActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_collect_article = null;
    target.tv_title = null;

    // Removing the listeners drops their references back to the activity.
    rvCollectArticleView.setOnClickListener(null);
    rvCollectArticleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
