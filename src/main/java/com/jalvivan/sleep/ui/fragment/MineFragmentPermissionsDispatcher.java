/*
 * Runs MineFragment's two permission-gated actions. Each check method calls its action at once if
 * the storage-write permission is already held; otherwise it asks the fragment to request it under
 * that action's own request code. onRequestPermissionsResult maps the code back to the action and
 * runs it only when the grant succeeded, so the fragment's result callback has to pass its results
 * here.
 */
package com.jalvivan.sleep.ui.fragment;

import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {
    /**
     * Codes 0 and 1 are distinct so that the result can be routed back to the action that asked.
     */
    private static final int REQUEST_INITPERMISSON = 0;

    private static final String[] PERMISSION_INITPERMISSON = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_ONPERMISSIONDENIED = 1;

    private static final String[] PERMISSION_ONPERMISSIONDENIED = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private MineFragmentPermissionsDispatcher() {
    }

    static void initPermissonWithPermissionCheck(MineFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITPERMISSON)) {
            target.initPermisson();
        } else {
            // Asking through the fragment sends the result to the fragment's own
            // onRequestPermissionsResult, not the activity's.
            target.requestPermissions(PERMISSION_INITPERMISSON, REQUEST_INITPERMISSON);
        }
    }

    static void onPermissionDeniedWithPermissionCheck(MineFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONPERMISSIONDENIED)) {
            target.onPermissionDenied();
        } else {
            target.requestPermissions(PERMISSION_ONPERMISSIONDENIED, REQUEST_ONPERMISSIONDENIED);
        }
    }

    /**
     * If the grant results show a refusal, nothing runs; codes other than 0 and 1 are ignored.
     */
    static void onRequestPermissionsResult(MineFragment target, int requestCode, int[] grantResults) {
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
