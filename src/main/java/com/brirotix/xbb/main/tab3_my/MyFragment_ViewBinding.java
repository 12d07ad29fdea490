/*
 * Connects MyFragment to its inflated layout. The constructor fills the four view fields and sends
 * clicks on seven views to onViewClicked; unbind undoes both. Each clicked view is kept in its own
 * field so its listener can be removed later. The constructor must run before any code reads the
 * fragment's view fields.
 */
package com.brirotix.xbb.main.tab3_my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view2131230905;

  private View view2131231174;

  private View view2131231151;

  private View view2131231172;

  private View view2131231161;

  private View view2131231152;

  private View view2131231177;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without one of
    // these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ivCover, "field 'mIvCover' and method 'onViewClicked'");
    target.mIvCover = Utils.castView(view, R.id.ivCover, "field 'mIvCover'", ImageView.class);
    view2131230905 = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap does not start two
    // screens or two permission checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three text views take no clicks, so they are only assigned and are not kept for
    // unbinding.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'mTvScore'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvScan, "method 'onViewClicked'");
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExerciseResult, "method 'onViewClicked'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResult, "method 'onViewClicked'");
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotice, "method 'onViewClicked'");
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedback, "method 'onViewClicked'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSettings, "method 'onViewClicked'");
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails fast, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views that outlive the layout.
    target.mIvCover = null;
    target.mTvName = null;
    target.mTvScore = null;
    target.mTvNumber = null;

    // Removing each listener drops the reference from the view to the fragment that the anonymous
    // listener holds.
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
  }
}
