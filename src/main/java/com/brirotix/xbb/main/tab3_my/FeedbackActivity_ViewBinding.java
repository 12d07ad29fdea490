/*
 * Finds FeedbackActivity's title, toolbar, input box, add-picture text, picture count text and
 * submit button in a view tree and stores them in its fields; unbind clears all six. The activity
 * sets its own click handlers, so nothing here needs removing.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirotix.xbb.R;

/**
 * Connects FeedbackActivity's fields and click handlers to the views in the layout. unbind() may
 * be called only once.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;


  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The window's decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws with its description if the id is missing or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mTvAddPicture = Utils.findRequiredViewAsType(source, R.id.tvAddPicture, "field 'mTvAddPicture'", TextView.class);
    target.mTvPictures = Utils.findRequiredViewAsType(source, R.id.tvPictures, "field 'mTvPictures'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // The target is nulled before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mEtContent = null;
    target.mTvAddPicture = null;
    target.mTvPictures = null;
    target.mBtnSubmit = null;
  }
}
