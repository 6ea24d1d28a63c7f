package locales;

import android.os.LocaleList;

/**
 * A platform {@link LocaleList}, as {@link LocaleSet} holds it.
 */
public final class PlatformLocales {
    public final LocaleList list;

    public PlatformLocales(LocaleList list) {
        this.list = list;
    }
}
