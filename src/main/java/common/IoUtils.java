package common;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/** Closing helpers of the crash reporter's file writes (crashlytics.metadata.MetadataWriteTask). */
public final class IoUtils {
    private IoUtils() {
    }

    /** Closes the stream, if any; a failure to close is logged with the message and not thrown. */
    public static void closeAndLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
