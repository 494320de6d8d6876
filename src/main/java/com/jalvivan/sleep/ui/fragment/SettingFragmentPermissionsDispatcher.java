/*
 * Runs SettingFragment's initPermisson or onPermissionDenied only once WRITE_EXTERNAL_STORAGE is
 * held. If it is held, the method runs at once; if not, the fragment asks for it with request code
 * 2 or 3. The fragment must pass its onRequestPermissionsResult arguments to
 * onRequestPermissionsResult here. That call matches the code and calls the method only when
 * verifyPermissions accepts the results.
 */
package com.jalvivan.sleep.ui.fragment;

import permissions.dispatcher.PermissionUtils;

final class SettingFragmentPermissionsDispatcher {
  private static final int REQUEST_INITPERMISSON = 2;

  private static final String[] PERMISSION_INITPERMISSON = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_ONPERMISSIONDENIED = 3;

  private static final String[] PERMISSION_ONPERMISSIONDENIED = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private SettingFragmentPermissionsDispatcher() {
  }

  static void initPermissonWithPermissionCheck(SettingFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITPERMISSON)) {
      target.initPermisson();
    } else {
      target.requestPermissions(PERMISSION_INITPERMISSON, REQUEST_INITPERMISSON);
    }
  }

  static void onPermissionDeniedWithPermissionCheck(SettingFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONPERMISSIONDENIED)) {
      target.onPermissionDenied();
    } else {
      target.requestPermissions(PERMISSION_ONPERMISSIONDENIED, REQUEST_ONPERMISSIONDENIED);
    }
  }

  static void onRequestPermissionsResult(SettingFragment target, int requestCode,
      int[] grantResults) {
    // Codes other than 2 and 3 belong to other requests and are ignored. A denial calls nothing.
    switch (requestCode) {
      case REQUEST_INITPERMISSON:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initPermisson();
      }
      break;
      case REQUEST_ONPERMISSIONDENIED:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onPermissionDenied();
      }
      break;
      default:
      break;
    }
  }
}
