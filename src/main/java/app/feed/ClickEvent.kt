package app.feed

import app.notifications.SettingsItem

/**
 * One row of the notification settings list (app.feed.ClickHandler): its view type, whether it stands for the same
 * row as another (FeedItemDiffCallback), and the settings row a tap on it hands on (exchange.ClickListener, kind 1).
 */
abstract class ClickEvent {
    open val viewType: Int get() = 1

    abstract fun isSameAs(other: ClickEvent): Boolean

    abstract fun getEventPayload(): SettingsItem
}
