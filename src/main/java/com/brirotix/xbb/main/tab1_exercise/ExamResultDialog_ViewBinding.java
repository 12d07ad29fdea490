/*
 * Connects the result dialog to its layout: the constructor looks up six required views in a
 * source view, stores them in the dialog's fields, and routes confirm-button clicks to
 * onViewClicked through a debouncing listener. The one-argument form uses the dialog window's
 * decor view as that source. unbind undoes all of this, and the target is cleared first so a
 * second call throws.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirotix.xbb.R;

public class ExamResultDialog_ViewBinding implements Unbinder {
  private ExamResultDialog target;

  /**
   * Keeps the confirm button so unbind can detach its listener after the dialog's fields are
   * cleared.
   */
  private View view2131296415;

  public ExamResultDialog_ViewBinding(ExamResultDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultDialog_ViewBinding(final ExamResultDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails at once with an error that names the field in
    // the quoted text.
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'mTvSum'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
    target.mTvCorrect = Utils.findRequiredViewAsType(source, R.id.tvCorrect, "field 'mTvCorrect'", TextView.class);
    target.mTvNoComplete = Utils.findRequiredViewAsType(source, R.id.tvNoComplete, "field 'mTvNoComplete'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'mTvResult'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    view2131296415 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSum = null;
    target.mTvComplete = null;
    target.mTvCorrect = null;
    target.mTvNoComplete = null;
    target.mTvResult = null;
    target.mCheckbox = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
