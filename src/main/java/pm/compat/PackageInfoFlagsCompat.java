/*
 * Returns package info flags with no bits set, for a lookup that asks for no extra details.
 */
package pm.compat;

import android.content.pm.PackageManager;

public final class PackageInfoFlagsCompat {
    public static PackageManager.PackageInfoFlags getDefaultFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
