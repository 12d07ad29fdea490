/*
 * Fills the activity's title, toolbar and list fields from a source view, or from the window's
 * decor view when none is given. unbind nulls those fields again; because the target is cleared
 * first, a second unbind throws IllegalStateException.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;

public class ExerciseActivity_ViewBinding implements Unbinder {
  private ExerciseActivity target;

  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately, naming the field, if its id is missing from the layout or has
    // another view type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
