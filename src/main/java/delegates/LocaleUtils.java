package delegates;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;

/**
 * Reads the app's locales as the AppCompat locale storage keeps them in the app's files.
 */
public final class LocaleUtils {
    /** The file that AppCompat's locale storage writes the app's locales to. */
    public static final String RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private LocaleUtils() {
    }

    /**
     * The stored language tags (e.g. "en-US,de"), from the application_locales attribute of the
     * record's locales tag; "" when nothing is stored or the record cannot be read.
     */
    public static String tagOf(Context context) {
        String tags = "";
        try (FileInputStream input = context.openFileInput(RECORD_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, "UTF-8");
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String value = parser.getAttributeValue(null, "application_locales");
                    if (value != null) {
                        tags = value;
                    }
                    break;
                }
            }
        } catch (Exception ignored) {
            // no record: nothing stored
        }
        return tags;
    }
}
