/*
 * Assigns ExamFragment's list and refresh layout from the given root view and clears them in
 * unbind.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;

public class ExamFragment_ViewBinding implements Unbinder {
  private ExamFragment target;

  /**
   * A missing id or a view of the wrong type under the given root throws here.
   */
  public ExamFragment_ViewBinding(ExamFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExamFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
