/*
 * Finds each of PersonalDetailsActivity's six bound views by id under a root view and stores it in
 * the matching activity field. unbind sets those fields back to null.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirotix.xbb.R;

/**
 * Connects PersonalDetailsActivity's fields and click handlers to the views in the layout. unbind() may
 * be called only once.
 */
public class PersonalDetailsActivity_ViewBinding implements Unbinder {
  private PersonalDetailsActivity target;


  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
    // When no root is given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tvIdNumber, "field 'mTvIdNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIvCover = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvIdNumber = null;
  }
}
