package app.notifications

import app.analytics.AnalyticsHolderT

/**
 * The notification settings' transaction-pushes switch (app.asset2.TaskDispatcher kind 3 turns it over): [interactor]
 * keeps the setting, [analytics] reports each change.
 */
class NotificationsSettingsViewModel(
    val interactor: NotificationsSettingsInteractor,
    val analytics: AnalyticsHolderT,
)
