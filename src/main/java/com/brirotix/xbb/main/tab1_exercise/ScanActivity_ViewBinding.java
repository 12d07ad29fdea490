/*
 * Finds ScanActivity's toolbar, scanner view and light button in a view tree and stores them in
 * its fields; unbind clears those three fields again. No click handlers are bound here, so unbind
 * has no listeners to remove.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirotix.xbb.R;
import com.mylhyl.zxing.scanner.ScannerView;

/**
 * Connects ScanActivity's fields and click handlers to the views in the layout. unbind() may
 * be called only once.
 */
public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;


  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'mScannerView'", ScannerView.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.ivLight, "field 'mIvLight'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mScannerView = null;
    target.mIvLight = null;
  }
}
