/*
 * Looks up ExamActivity's title, toolbar, two header texts and list in a view tree and stores them
 * in the activity's fields. Clicks on both header texts go to the activity's onViewClicked. The
 * two clickable views are kept so that unbind can take their listeners off after clearing each
 * field it set.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirotix.xbb.R;

/**
 * Connects ExamActivity's fields and click handlers to the views in the layout. unbind() may
 * be called only once.
 */
public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  private View tvLeftView;
  private View tvRightView;

  public ExamActivity_ViewBinding(ExamActivity target) {
    // The window's decor view is the root searched, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // A missing tvLeft makes the lookup throw with this description instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // Both texts share one handler, so onViewClicked must tell them apart by the view it receives;
    // repeat taps that arrive before the earlier click is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    // target is nulled first, so a second call fails here instead of touching fields already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mRecyclerView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
