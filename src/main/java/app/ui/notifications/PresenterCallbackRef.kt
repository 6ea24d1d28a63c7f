package app.ui.notifications

import app.notifications.SettingsItem

/** What the notification settings list (app.feed.ClickHandler) calls with a tapped row: the screen's row click. */
typealias PresenterCallbackRef = (SettingsItem) -> Unit
