/*
 * List row model for a price alert shown with an image. Its identity for diffing and its equality
 * both rest on id, title and icon together.
 */
package app.alerts.settings

import app.alertsettings.AlertSettingsRvModel
import app.alertsettings.AlertSettingsViewType
import app.list.LoadingItemModel
import app.media.ImageUrls

class AlertSettingsPriceWithImageRvModel(
    val icon: ImageUrls?,
    val id: String,
    val title: String?,
) : AlertSettingsRvModel() {

    override val viewType get() = AlertSettingsViewType.PRICE_ALERT_WITH_IMAGE

    /**
     * Matches only another row of this class with equal id, title and icon. A changed title
     * therefore counts as a different item, not an updated one.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel) =
        newItem is AlertSettingsPriceWithImageRvModel &&
                id == newItem.id &&
                title == newItem.title &&
                icon == newItem.icon

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertSettingsPriceWithImageRvModel) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        return true
    }

    /**
     * Combines id, title and icon with factor 31, with null fields counting as 0, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "AlertSettingsPriceWithImageRvModel(id=$id, title=$title, icon=$icon)"
}
