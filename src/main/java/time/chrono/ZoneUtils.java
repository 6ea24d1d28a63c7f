/*
 * Time zone helpers: a shared cache slot for a zone map, locale date-format symbols obtained by
 * reflection with a constructor fallback, and a put that skips zone IDs that cannot be resolved.
 */
package time.chrono;

import java.text.DateFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTimeZone;

public final class ZoneUtils {
    public static final AtomicReference<Map<String, DateTimeZone>> zoneCache = new AtomicReference<>();

    public static final DateFormatSymbols getDateFormatSymbols(Locale locale) {
        try {
            Class[] clsArr = new Class[1];
            clsArr[0] = Locale.class;
            // Any failure of the reflective lookup or call falls back to constructing symbols for
            // the locale.
            return (DateFormatSymbols) DateFormatSymbols.class.getMethod("getInstance", clsArr).invoke(null, locale);
        } catch (Exception e) {
            return new DateFormatSymbols(locale);
        }
    }

    public static void putZone(String str, String str2, LinkedHashMap<String, DateTimeZone> linkedHashMap) {
        try {
            // DateTimeZone.forID throws for an unknown ID, which leaves the map unchanged.
            linkedHashMap.put(str, DateTimeZone.forID(str2));
        } catch (RuntimeException e) {
        }
    }

    public static final class ZoneProviderHolder {
    }
}
