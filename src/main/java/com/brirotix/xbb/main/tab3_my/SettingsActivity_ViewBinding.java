/*
 * Finds SettingsActivity's title TextView and Toolbar under a root view and stores them in its
 * fields. unbind sets both back to null.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirotix.xbb.R;

/**
 * Connects SettingsActivity's fields and click handlers to the views in the layout. unbind() may
 * be called only once.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;


  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // When no root is given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Binding is one-shot: target is set to null on the first unbind, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
  }
}
