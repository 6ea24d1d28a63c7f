package settings.notifications

import app.feed.ClickEvent
import app.feed.Orientation
import app.notifications.SettingsItem

/** A notification settings row: the settings row it stands for (its title) and its place in the group. */
class ClickPayload(val item: SettingsItem, val orientation: Orientation) : ClickEvent() {
    val title: Int get() = item.titleRes

    override fun isSameAs(other: ClickEvent): Boolean =
        other is ClickPayload && other.item == item && other.orientation == orientation

    override fun getEventPayload(): SettingsItem = item
}
