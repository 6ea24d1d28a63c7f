package app.feed

import app.notifications.SettingsItem

/**
 * One row of a list of tappable rows ([ClickHandler]): its view type, the settings row a tap hands on
 * ([getEventPayload]) and whether two rows stand for the same item ([FeedItemDiffCallback]).
 */
abstract class ClickEvent {
    open val viewType: Int get() = 1

    abstract fun getEventPayload(): SettingsItem

    open fun isSameAs(other: ClickEvent): Boolean = other == this
}
