package app.permissions;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * The app-op calls a permission check makes from API 29 on.
 */
public final class AppOpsApi29 {
    private AppOpsApi29() {
    }

    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /** Without an AppOpsManager the op counts as ignored (mode 1). */
    public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        if (appOpsManager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
