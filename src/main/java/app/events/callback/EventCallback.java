/*
 * Callback that acts on a NotificationSettingsFragment supplied by the caller.
 */
package app.events.callback;

import app.ui.notifications.NotificationSettingsFragment;

public interface EventCallback {
    void dispatch(NotificationSettingsFragment controller);
}
