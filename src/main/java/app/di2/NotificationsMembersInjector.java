package app.di2;

import dagger.internal.Factory;
import notifications.NotificationsFragment;
import notifications.NotificationsPm;
import notificationsdi.NotificationsInjector;

public final class NotificationsMembersInjector implements NotificationsInjector {
    public Factory<NotificationsPm> notificationsPmProvider;

    @Override
    public final void inject(NotificationsFragment notificationsFragment) {
        // notificationsPmProvider must be set before inject is called, or this throws
        // NullPointerException.
        notificationsFragment.pm = notificationsPmProvider.get();
    }

}
