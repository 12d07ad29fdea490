/*
 * Connects ExerciseFragment's fields and clicks to the inflated layout. The constructor looks up
 * each view by id in source, failing if one is missing or of the wrong type, stores it in the
 * fragment's field, and sends clicks on the two rings, the header and the scan icon to
 * onViewClicked. unbind clears those fields and listeners and may be called only once.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;
import com.brirotix.xbb.widget.CircleProgress;

public class ExerciseFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null once unbind has run.
   */
  private ExerciseFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View circleProgress1View;
  private View circleProgress2View;
  private View llyHeadView;
  private View ivScanView;

  public ExerciseFragment_ViewBinding(final ExerciseFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is not an ImageView, naming the field in the
    // message.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'mTvScore'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'mTvNumber'", TextView.class);
    // A view that is both a field and a click source is found once and then cast, so both uses
    // share the same instance.
    view = Utils.findRequiredView(source, R.id.circleProgress1, "field 'mCircleProgress1' and method 'onViewClicked'");
    target.mCircleProgress1 = Utils.castView(view, R.id.circleProgress1, "field 'mCircleProgress1'", CircleProgress.class);
    circleProgress1View = view;
    // The debouncing listener ignores a second click that follows straight after the first, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleProgress2, "field 'mCircleProgress2' and method 'onViewClicked'");
    target.mCircleProgress2 = Utils.castView(view, R.id.circleProgress2, "field 'mCircleProgress2'", CircleProgress.class);
    circleProgress2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyHead, "field 'mLlyHead' and method 'onViewClicked'");
    target.mLlyHead = Utils.castView(view, R.id.llyHead, "field 'mLlyHead'", LinearLayout.class);
    llyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'mTvProgress1'", TextView.class);
    target.mTvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'mTvProgress2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The scan icon is bound for its click only and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.mIvCover = null;
    target.mTvName = null;
    target.mTvScore = null;
    target.mTvNumber = null;
    target.mCircleProgress1 = null;
    target.mCircleProgress2 = null;
    target.mLlyHead = null;
    target.mTvProgress1 = null;
    target.mTvProgress2 = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners keeps the views from holding the fragment after unbinding.
    circleProgress1View.setOnClickListener(null);
    circleProgress1View = null;
    circleProgress2View.setOnClickListener(null);
    circleProgress2View = null;
    llyHeadView.setOnClickListener(null);
    llyHeadView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
