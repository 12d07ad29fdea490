/*
 * Finds OcrResultActivity's nine bound views under a root view, stores them in its fields, and
 * wires the submit button to onViewClicked. unbind sets the fields to null and detaches that click
 * listener.
 */
package com.brirotix.xbb.ocr;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirotix.xbb.R;
import com.brirotix.xbb.widget.EditTextField;

/**
 * Connects OcrResultActivity's fields and click handlers to the views in the layout. unbind() may
 * be called only once.
 */
public class OcrResultActivity_ViewBinding implements Unbinder {
  private OcrResultActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it. The activity has no field for
   * this button.
   */
  private View btnSubmitView;

  public OcrResultActivity_ViewBinding(OcrResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OcrResultActivity_ViewBinding(final OcrResultActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditTextField.class);
    target.mRbtnMan = Utils.findRequiredViewAsType(source, R.id.rbtnMan, "field 'mRbtnMan'", RadioButton.class);
    target.mRbtnWomen = Utils.findRequiredViewAsType(source, R.id.rbtnWomen, "field 'mRbtnWomen'", RadioButton.class);
    target.mGroupSex = Utils.findRequiredViewAsType(source, R.id.groupSex, "field 'mGroupSex'", RadioGroup.class);
    target.mEtNation = Utils.findRequiredViewAsType(source, R.id.etNation, "field 'mEtNation'", EditTextField.class);
    target.mEtNativePlace = Utils.findRequiredViewAsType(source, R.id.etNativePlace, "field 'mEtNativePlace'", EditText.class);
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.etIdNumber, "field 'mEtIdNumber'", EditText.class);
    // findRequiredView returns a plain View, because the button is used only for its click.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables them, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OcrResultActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mEtName = null;
    target.mRbtnMan = null;
    target.mRbtnWomen = null;
    target.mGroupSex = null;
    target.mEtNation = null;
    target.mEtNativePlace = null;
    target.mEtIdNumber = null;
    // Removing the listener drops the inner class that captured target, so the button no longer
    // refers to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
