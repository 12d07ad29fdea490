/*
 * Finds TrainActivity's title, toolbar and list in a view tree and stores them in its fields;
 * unbind clears those three fields. No click handlers are bound, so there are no listeners to
 * remove.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirotix.xbb.R;

/**
 * Connects TrainActivity's fields and click handlers to the views in the layout. unbind() may
 * be called only once.
 */
public class TrainActivity_ViewBinding implements Unbinder {
  private TrainActivity target;


  public TrainActivity_ViewBinding(TrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainActivity_ViewBinding(final TrainActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
