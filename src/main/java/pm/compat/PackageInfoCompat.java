/*
 * Looks up a package by name with the given flags and discards the result, so the only effect is a
 * NameNotFoundException when the package is absent.
 */
package pm.compat;

import android.content.pm.PackageManager;

public final class PackageInfoCompat {
    public static void getPackageInfo(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(packageName, flags);
    }
}
