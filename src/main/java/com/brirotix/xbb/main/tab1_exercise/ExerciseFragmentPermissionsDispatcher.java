/*
 * Runs ExerciseFragment.toScan only when storage and camera permissions are all granted.
 * toScanWithPermissionCheck calls toScan at once if they are held, otherwise shows the fragment's
 * rationale dialog or asks the system directly under request code 0. The fragment forwards the
 * system's answer to onRequestPermissionsResult, which turns it into toScan, onCameraDenied or
 * onCameraNeverAskAgain. The request handed to the rationale dialog holds the fragment weakly, so
 * if the fragment is gone, proceeding or cancelling does nothing.
 */
package com.brirotix.xbb.main.tab1_exercise;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ExerciseFragmentPermissionsDispatcher {
  /**
   * Request code that ties the system's answer back to the scan action.
   */
  private static final int REQUEST_TOSCAN = 0;

  /**
   * The scan runs only if all three of these are granted.
   */
  private static final String[] PERMISSION_TOSCAN = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private ExerciseFragmentPermissionsDispatcher() {
  }

  static void toScanWithPermissionCheck(ExerciseFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_TOSCAN)) {
      target.toScan();
    } else {
      // True when the user refused before without choosing never to be asked again.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOSCAN)) {
        target.showRationaleForCamera(new ExerciseFragmentToScanPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_TOSCAN, REQUEST_TOSCAN);
      }
    }
  }

  static void onRequestPermissionsResult(ExerciseFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TOSCAN:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.toScan();
      } else {
        // A refusal with no rationale allowed means the system will not ask again, so the fragment
        // points the user to settings.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOSCAN)) {
          target.onCameraNeverAskAgain();
        } else {
          target.onCameraDenied();
        }
      }
      break;
      // Answers under any other request code are ignored.
      default:
      break;
    }
  }

  private static final class ExerciseFragmentToScanPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending dialog from holding the fragment in memory.
     */
    private final WeakReference<ExerciseFragment> weakTarget;

    private ExerciseFragmentToScanPermissionRequest(ExerciseFragment target) {
      this.weakTarget = new WeakReference<ExerciseFragment>(target);
    }

    @Override
    public void proceed() {
      ExerciseFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_TOSCAN, REQUEST_TOSCAN);
     }

    @Override
    public void cancel() {
      ExerciseFragment target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
