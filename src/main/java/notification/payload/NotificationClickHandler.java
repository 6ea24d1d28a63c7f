/*
 * Contract for handling notification clicks, logging events and receiving payload intents. It also
 * exposes one shared holder of recent ids.
 */
package notification.payload;

import android.content.Intent;

import io.customer.messagingpush.activity.NotificationClickReceiverActivity;

import java.util.concurrent.LinkedBlockingDeque;

public interface NotificationClickHandler {
    public static final Shared holder = Shared.INSTANCE;

    void handleClick(NotificationClickReceiverActivity activity, Intent intent);

    void logEvent(String dimension, String prefix);

    void onPayloadIntent(Intent intent);

    public static final class Shared {
        public static final LinkedBlockingDeque<String> recentIds;
        public static final Shared INSTANCE;

        static {
            Shared shared = new Shared();
            INSTANCE = shared;
            // The deque is bounded to 10 entries. Once it is full, offer() returns false and add()
            // throws IllegalStateException, so callers must remove old ids first.
            recentIds = new LinkedBlockingDeque<>(10);
        }
    }
}
