package settings.notifications

import androidx.annotation.StringRes
import app.feed.ClickEvent
import app.feed.Orientation
import app.notifications.SettingsItem

/** A notification settings row (app.feed.ClickHandler): its title, its place in the group and the row a tap hands on. */
data class ClickPayload(
    @StringRes val title: Int,
    val orientation: Orientation,
    val item: SettingsItem,
) : ClickEvent() {
    override fun getEventPayload(): SettingsItem = item

    override fun isSameAs(other: ClickEvent): Boolean = other is ClickPayload && other.item == item

    companion object {
        /** The rows of [items] as one group: the first on top, the last at the bottom, a single one alone. */
        fun group(items: List<SettingsItem>): List<ClickPayload> = items.mapIndexed { index, item ->
            val orientation = when {
                items.size == 1 -> Orientation.NONE
                index == 0 -> Orientation.TOP
                index == items.lastIndex -> Orientation.BOTTOM
                else -> Orientation.CENTER
            }
            ClickPayload(item.titleRes, orientation, item)
        }
    }
}
