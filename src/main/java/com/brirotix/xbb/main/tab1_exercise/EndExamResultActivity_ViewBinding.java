/*
 * Connects the exam-result screen to its layout. The title, toolbar and four summary text views
 * are fetched into the activity's fields, with no click handlers, and unbind nulls them again.
 * Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;

public class EndExamResultActivity_ViewBinding implements Unbinder {
  private EndExamResultActivity target;

  @UiThread
  public EndExamResultActivity_ViewBinding(EndExamResultActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndExamResultActivity_ViewBinding(EndExamResultActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'mTvSum'", TextView.class);
    target.mTvCorrect = Utils.findRequiredViewAsType(source, R.id.tvCorrect, "field 'mTvCorrect'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'mTvError'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'mTvRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndExamResultActivity target = this.target;
    // Only one unbind is allowed; a repeat throws once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvSum = null;
    target.mTvCorrect = null;
    target.mTvError = null;
    target.mTvRate = null;
  }
}
