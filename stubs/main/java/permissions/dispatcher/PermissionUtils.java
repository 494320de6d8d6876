// Stand-in for PermissionsDispatcher's runtime (permissions.dispatcher.PermissionUtils); the served
// 4.x needs AndroidX. Only the members the checked-in *PermissionsDispatcher classes call.
package permissions.dispatcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** True when every result is a grant; an empty result (a cancelled request) is not. */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when the app already holds every one of the permissions. */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // Unlike the library, permissions newer than the device's API level are not skipped, so
        // they count as missing.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
