/*
 * Reads the push payload stored under one fixed key from a Bundle, choosing the getParcelable
 * overload that the running SDK supports.
 */
package notification.payload;

import android.os.Build;
import android.os.Bundle;

import app.push.PushPayload;

public final class NotificationPayloads {
    public static final Object getPayloadExtras(Bundle bundle) {
        // From Android 13 the typed overload is used; older versions fall back to the untyped,
        // deprecated call. Either returns null when the key is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getParcelable("CIO_NotificationPayloadExtras", PushPayload.class);
        }
        return bundle.getParcelable("CIO_NotificationPayloadExtras");
    }
}
