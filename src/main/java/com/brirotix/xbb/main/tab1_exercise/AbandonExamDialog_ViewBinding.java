/*
 * Connects the abandon dialog to its layout. The constructor fetches the checkbox into the
 * dialog's field and routes confirm-button clicks through a debouncing listener to onViewClicked,
 * while unbind clears the field and detaches that listener. Each lookup throws if the view id is
 * missing or has the wrong type, so binding must happen after the content view is set.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;

public class AbandonExamDialog_ViewBinding implements Unbinder {
  private AbandonExamDialog target;

  /**
   * Kept only so unbind can remove the click listener from the confirm button.
   */
  private View view7f080057;

  @UiThread
  public AbandonExamDialog_ViewBinding(AbandonExamDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbandonExamDialog_ViewBinding(final AbandonExamDialog target, View source) {
    this.target = target;

    View view;
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbandonExamDialog target = this.target;
    // unbind may run once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;

    view7f080057.setOnClickListener(null);
    view7f080057 = null;
  }
}
