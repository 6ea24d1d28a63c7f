/*
 * Defines the two row kinds of the list. Each fixes its ListItemType and supplies its own
 * content-equality check for diffing.
 */
package app.list2

import app.asset4.AssetAppearance
import app.media.ImageUrls
import app.style.OrientationModel

sealed class ListItem(val type: ListItemType) {

    /**
     * Both implementations first check that other is their own subclass, so items of different
     * subclasses never compare equal.
     */
    abstract fun isSameContent(other: ListItem): Boolean

    class HeaderItem(
        val title: String
    ) : ListItem(ListItemType.HEADER) {

        override fun isSameContent(other: ListItem): Boolean {
            return other is HeaderItem && other.title == title
        }
    }

    class ContentItem(
        val title: String?,
        val description: String,
        val darkIconUrl: String,
        val lightIconUrl: String,
        val subtitle: String?,
        val style: OrientationModel,
        val icon: AssetAppearance?,
        val badge: String?,
        val action: ImageUrls?,
    ) : ListItem(ListItemType.ITEM) {

        /**
         * True only if other is a ContentItem and all nine fields are equal. Nullable fields match
         * when both are null.
         */
        override fun isSameContent(other: ListItem): Boolean {
            if (other is ContentItem &&
                other.title == title &&
                other.description == description &&
                other.darkIconUrl == darkIconUrl &&
                other.lightIconUrl == lightIconUrl &&
                other.subtitle == subtitle &&
                other.style == style &&
                other.icon == icon &&
                other.badge == badge &&
                other.action == action
            ) {
                return true
            }
            return false
        }
    }
}
