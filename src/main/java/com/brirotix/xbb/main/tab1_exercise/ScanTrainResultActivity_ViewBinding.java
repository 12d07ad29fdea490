package com.brirotix.xbb.main.tab1_exercise;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirotix.xbb.R;

/**
 * Connects ScanTrainResultActivity's fields and click handlers to the views in the layout. unbind() may
 * be called only once.
 */
public class ScanTrainResultActivity_ViewBinding implements Unbinder {
  private ScanTrainResultActivity target;


  public ScanTrainResultActivity_ViewBinding(ScanTrainResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanTrainResultActivity_ViewBinding(final ScanTrainResultActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ScanTrainResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvContent = null;
    target.mBtnSubmit = null;
  }
}
