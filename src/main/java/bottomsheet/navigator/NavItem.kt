/*
 * Describes one navigator row: an icon, a title and the message sent when the row is tapped.
 */
package bottomsheet.navigator

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.list.LoadingItemModel
import app.list.Typed
import ui.fragment.Message as NavMessage

class NavItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val navMessage: NavMessage
) : LoadingItemModel() {

    /**
     * Identity depends only on the message, so items with the same message but a different icon or
     * title count as the same row.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is NavItem &&
            navMessage == newItem.navMessage
    }

    override val content: Typed
        get() = NavItemType()

    class NavItemType : Typed {
        // Every NavItem reports view type 0.
        override fun getType(): Int {
            return 0
        }
    }
}
