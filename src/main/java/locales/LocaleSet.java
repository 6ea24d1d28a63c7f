package locales;

import android.os.LocaleList;

/**
 * An ordered set of locales over the platform's list; {@link #EMPTY} holds none.
 */
public final class LocaleSet {
    public static final LocaleSet EMPTY = new LocaleSet(new PlatformLocales(LocaleList.getEmptyLocaleList()));

    public final PlatformLocales wrapper;

    public LocaleSet(PlatformLocales wrapper) {
        this.wrapper = wrapper;
    }
}
