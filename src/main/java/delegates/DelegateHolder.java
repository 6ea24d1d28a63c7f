package delegates;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import locales.LocaleSet;

/**
 * A screen's delegate, holding its context; the statics keep the app-wide locale state that
 * app.wallet.send2.RunnableTask syncs with the platform.
 */
public final class DelegateHolder {
    /** The delegates of the live screens, held weakly. */
    public static final Set<WeakReference<DelegateHolder>> activeDelegates = new CopyOnWriteArraySet<>();
    /** The app's locales when the platform does not keep them; null until set. */
    public static LocaleSet defaultLocales;
    /** Set once the stored locales have been checked against the platform's. */
    public static volatile boolean localeConfigChecked;

    private final Context context;

    public DelegateHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The platform's per-app locale service (API 33). */
    public static final class LocaleApi {
        private LocaleApi() {
        }

        public static LocaleList getLocales(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void setLocales(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }

    /** Locale lists from language tags. */
    public static final class LocaleTag {
        private LocaleTag() {
        }

        /** A comma-separated list of language tags, e.g. "en-US,de". */
        public static LocaleList forTag(String tag) {
            return LocaleList.forLanguageTags(tag);
        }
    }
}
