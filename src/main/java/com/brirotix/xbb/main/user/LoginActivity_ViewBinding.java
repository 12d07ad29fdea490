/*
 * Connects a LoginActivity to its layout: the constructor finds each required view by id, stores
 * it in the activity's fields, and sends clicks on the show-password button, register text, find
 * text and submit button to the activity's single onViewClicked handler. The four clickable views
 * are also kept here so that unbind can remove their listeners. unbind clears the activity's view
 * fields and may run only once per binding.
 */
package com.brirotix.xbb.main.user;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;
import com.brirotix.xbb.widget.EditTextField;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0800c1;

  private View view7f0801c3;

  private View view7f0801b1;

  private View view7f080038;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // This form binds against the activity's window decor view, so the content view must already
    // be set when it runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditTextField.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditTextField.class);
    // The show-password view is looked up once as a plain View, so the same instance is cast into
    // the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ivShowPassword, "field 'mIvShowPassword' and method 'onViewClicked'");
    target.mIvShowPassword = Utils.castView(view, R.id.ivShowPassword, "field 'mIvShowPassword'", ImageButton.class);
    view7f0800c1 = view;
    // Each listener passes the clicked view itself, so onViewClicked must switch on its id to tell
    // the four sources apart. The debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    view7f0801c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFind, "method 'onViewClicked'");
    view7f0801b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    LoginActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mIvShowPassword = null;

    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
    view7f0801b1.setOnClickListener(null);
    view7f0801b1 = null;
    view7f080038.setOnClickListener(null);
    view7f080038 = null;
  }
}
