/*
 * Guards MyFragment.toScan with a runtime check for read storage, write storage and camera. If a
 * permission is missing, it asks for all three itself or hands the fragment a request object to
 * show an explanation first. Results come back through onRequestPermissionsResult and go to the
 * fragment's toScan, denial or never-ask-again methods.
 */
package com.brirotix.xbb.main.tab3_my;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MyFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_TOSCAN = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static final int REQUEST_TOSCAN = 4;

  private MyFragmentPermissionsDispatcher() {
  }

  /**
   * When all permissions are held, toScan runs at once. Otherwise the rationale path or a direct
   * request under REQUEST_TOSCAN is used.
   */
  static void toScanWithPermissionCheck(MyFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_TOSCAN)) {
      target.toScan();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOSCAN)) {
        target.showRationaleForCamera(new MyFragmentToScanPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_TOSCAN, REQUEST_TOSCAN);
      }
    }
  }

  static void onRequestPermissionsResult(MyFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TOSCAN:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.toScan();
      } else {
          // After a denial, no rationale means the user chose not to be asked again, so the
          // settings dialog is offered instead of a plain denial message.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOSCAN)) {
              target.onCameraNeverAskAgain();
          } else {
              target.onCameraDenied();
          }
      }
      break;
      default:
      break;
    }
  }

  private static final class MyFragmentToScanPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a pending rationale dialog does not keep a destroyed fragment alive; if
     * the fragment is gone, proceed and cancel do nothing.
     */
    private final WeakReference<MyFragment> weakTarget;

    private MyFragmentToScanPermissionRequest(MyFragment target) {
      this.weakTarget = new WeakReference<MyFragment>(target);
    }

    @Override
    public void proceed() {
      MyFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_TOSCAN, REQUEST_TOSCAN);
    }

    @Override
    public void cancel() {
      MyFragment target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
