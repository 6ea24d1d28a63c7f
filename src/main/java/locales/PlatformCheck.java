package locales;

import android.os.Build;

/**
 * Tells whether the platform keeps per-app locales itself (LocaleManager, API 33 and above).
 */
public final class PlatformCheck {
    private PlatformCheck() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
