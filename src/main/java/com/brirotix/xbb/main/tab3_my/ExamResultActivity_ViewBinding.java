/*
 * Assigns ExamResultActivity's title, toolbar, tab layout and pager from its layout and clears
 * them in unbind.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // With only the activity, lookups run under its window's decor view, so its content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultActivity_ViewBinding(ExamResultActivity target, View source) {
    this.target = target;

    // Every view here is required; a missing id or wrong type throws with the field name in the
    // message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExamResultActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
