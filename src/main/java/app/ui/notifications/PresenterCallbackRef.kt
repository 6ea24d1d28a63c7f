package app.ui.notifications

import app.notifications.SettingsItem

/** What the notification settings rows (app.feed.ClickHandler) call with the tapped row: the screen's row click. */
typealias PresenterCallbackRef = (SettingsItem) -> Unit
