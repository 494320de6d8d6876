/*
 * Connects SongBookActivity's rv_song_book field to the RecyclerView with id rv_collect_article.
 * The view is looked up under the given source view, or by default under the window's decor view,
 * and the lookup throws if the view is missing or of another type. unbind clears the field and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.jalvivan.sleep.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivan.sleep.R;

public class SongBookActivity_ViewBinding implements Unbinder {
  private SongBookActivity target;

  public SongBookActivity_ViewBinding(SongBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SongBookActivity_ViewBinding(SongBookActivity target, View source) {
    this.target = target;

    target.rv_song_book = Utils.findRequiredViewAsType(source, R.id.rv_collect_article, "field 'rv_song_book'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SongBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_song_book = null;
  }
}
