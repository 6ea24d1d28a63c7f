/*
 * Static pass-throughs to Android's AppOpsManager and Context for permission checks: mapping a
 * permission to its app-op, getting a system service, and noting a proxied op without throwing.
 */
package app.permissions;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * The app-op calls a permission check makes on every API level.
 */
public final class AppOpsCompat {
    private AppOpsCompat() {
    }

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /**
     * Unlike AppOpsApi29.checkOpNoThrow, there is no null check here, so the caller must supply a
     * manager.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
