/*
 * Wires FindPasswordActivity's annotated fields and click handler to the views of its inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id and writes it into
 * the activity's package-private fields. It sends the four clickable views to onViewClicked
 * through debouncing listeners, and keeps those views in fields so unbind can detach them. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.brirotix.xbb.main.user;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;
import com.brirotix.xbb.widget.EditTextField;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View btnGetCodeView;
  private View ivShowPassword1View;
  private View ivShowPassword2View;
  private View btnSubmitView;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the field if the id is missing or
    // the view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditTextField.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditTextField.class);
    // The view is fetched once and then cast, because it is both a field and a click target; the
    // description string covers both in any error.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'mBtnGetCode'", Button.class);
    btnGetCodeView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivShowPassword1, "field 'mIvShowPassword1' and method 'onViewClicked'");
    target.mIvShowPassword1 = Utils.castView(view, R.id.ivShowPassword1, "field 'mIvShowPassword1'", ImageButton.class);
    ivShowPassword1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAgainPassword = Utils.findRequiredViewAsType(source, R.id.etAgainPassword, "field 'mEtAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivShowPassword2, "field 'mIvShowPassword2' and method 'onViewClicked'");
    target.mIvShowPassword2 = Utils.castView(view, R.id.ivShowPassword2, "field 'mIvShowPassword2'", ImageButton.class);
    ivShowPassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // Clearing target first is what makes a repeated unbind throw instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mEtPassword = null;
    target.mIvShowPassword1 = null;
    target.mEtAgainPassword = null;
    target.mIvShowPassword2 = null;

    // Removing the listeners stops these views from holding references to the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    ivShowPassword1View.setOnClickListener(null);
    ivShowPassword1View = null;
    ivShowPassword2View.setOnClickListener(null);
    ivShowPassword2View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
