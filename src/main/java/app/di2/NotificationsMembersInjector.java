/*
 * An EventCallback whose dispatch fills a notification settings fragment's notificationSettingsPm
 * from notificationsPmProvider. Outside code must assign that provider before the first dispatch.
 */
package app.di2;

import dagger.internal.Factory;
import app.events.callback.EventCallback;
import app.ui.notifications.NotificationSettingsFragment;
import app.ui.notifications.NotificationSettingsPresenter;

public final class NotificationsMembersInjector implements EventCallback {
    public Factory<NotificationSettingsPresenter> notificationsPmProvider;

    @Override
    public final void dispatch(NotificationSettingsFragment notificationsFragment) {
        notificationsFragment.notificationSettingsPm = notificationsPmProvider.get();
    }

}
