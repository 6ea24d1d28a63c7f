/*
 * Callable that turns off purchase, exchange and transaction notifications on the settings store,
 * in that order, and returns Unit.
 */
package app.gateway;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ResetCallable implements Callable {
    public final NotificationSettingsStore target;

    public ResetCallable(NotificationSettingsStore notificationSettingsStore) {
        this.target = notificationSettingsStore;
    }

    @Override
    public final Object call() {
        NotificationSettingsStore notificationSettingsStore = this.target;
        // Each setter is called separately, so if one throws, the flags set before it stay off and
        // the later ones are left as they were.
        notificationSettingsStore.setPurchaseNotificationsEnabled(false);
        notificationSettingsStore.setExchangeNotificationsEnabled(false);
        notificationSettingsStore.setTransactionNotificationsEnabled(false);
        return Unit.INSTANCE;
    }
}
