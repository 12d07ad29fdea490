/*
 * Connects a RegisterActivity to its layout: the constructor fills its nine view fields and sends
 * clicks on the get-code button, both eye buttons and the submit button to onViewClicked. Lookups
 * run one after another inside one constructor, so a missing or mistyped view stops binding at
 * that point with an exception. The four clickable views are kept in fields so that unbind can
 * remove their listeners. unbind then clears every bound field and rejects a second call.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f080034;

  private View view7f0800c2;

  private View view7f0800c3;

  private View view7f080038;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // This form binds against the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditTextField.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditTextField.class);
    // Views that are both fields and click sources are found once as a plain View and then cast,
    // so the stored field, the unbind reference and the listener share one instance. A wrong type
    // fails in castView with the field name in the message.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'mBtnGetCode'", Button.class);
    view7f080034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain EditText here, unlike the EditTextField phone and code inputs, matching the field
    // types the activity declares.
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivShowPassword1, "field 'mIvShowPassword1' and method 'onViewClicked'");
    target.mIvShowPassword1 = Utils.castView(view, R.id.ivShowPassword1, "field 'mIvShowPassword1'", ImageButton.class);
    view7f0800c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAgainPassword = Utils.findRequiredViewAsType(source, R.id.etAgainPassword, "field 'mEtAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivShowPassword2, "field 'mIvShowPassword2' and method 'onViewClicked'");
    target.mIvShowPassword2 = Utils.castView(view, R.id.ivShowPassword2, "field 'mIvShowPassword2'", ImageButton.class);
    view7f0800c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button has no field in the activity, so only this binding holds it, for unbind.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f080038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading and clearing target before anything else means a repeated unbind throws rather than
    // touching listeners that were already removed.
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

    // Removing the listeners drops the views' references to the debouncing handlers, each of which
    // captures the activity.
    view7f080034.setOnClickListener(null);
    view7f080034 = null;
    view7f0800c2.setOnClickListener(null);
    view7f0800c2 = null;
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
    view7f080038.setOnClickListener(null);
    view7f080038 = null;
  }
}
