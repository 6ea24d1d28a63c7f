package app.alertdetails.model

import app.list.LoadingItemModel
import app.list.Typed
import app.ui.icon.AssetIcon

/**
 * The summary row at the top of an alert's details: the title ("1 asset" / "N assets"), the
 * assets' symbols joined by commas, and the icons of at most the first three assets.
 */
data class AlertAssetsItem(
    val title: String,
    val symbols: String,
    val icons: List<AssetIcon>,
) : LoadingItemModel() {

    override val content: Typed get() = Type

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is AlertAssetsItem && title == newItem.title && symbols == newItem.symbols

    override fun areContentsTheSame(newItem: LoadingItemModel): Boolean = this == newItem

    /** The summary row's view type, after the alert-details rows of alert.details.ui.RvModelType (0 to 4). */
    object Type : Typed {
        override fun getType(): Int = 5
    }
}
