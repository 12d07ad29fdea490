/*
 * Connects the activity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, failing if a required one is absent, and attaches
 * debounced click listeners that forward btnBack and btnSave clicks to onViewClicked. unbind nulls
 * those fields and detaches the listeners, and it may run only once.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;

public class TrainAnswerResultActivity_ViewBinding implements Unbinder {
  private TrainAnswerResultActivity target;

  /**
   * Kept so unbind can detach this button's listener after the target's field has been cleared.
   */
  private View mBtnBackView;

  private View mBtnSaveView;

  public TrainAnswerResultActivity_ViewBinding(TrainAnswerResultActivity target) {
    // With no explicit source, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TrainAnswerResultActivity_ViewBinding(final TrainAnswerResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'mViewLine'");
    // btnBack is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", Button.class);
    mBtnBackView = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'mTvTip'", TextView.class);
    // btnSave has no field in the activity and only gets a listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    mBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrainAnswerResultActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mViewLine = null;
    target.mBtnBack = null;
    target.mTvTip = null;

    // Detaching the listeners drops their references to the activity.
    mBtnBackView.setOnClickListener(null);
    mBtnBackView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
  }
}
