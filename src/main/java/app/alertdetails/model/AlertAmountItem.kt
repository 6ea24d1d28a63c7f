package app.alertdetails.model

import app.list.LoadingItemModel
import app.list.Typed

/**
 * The amount row of an alert's details: the typed amount (or the target price when none is
 * typed), the target's currency code, and the target price formatted in fiat.
 */
data class AlertAmountItem(
    val amount: String,
    val currencyCode: String,
    val formattedPrice: String,
) : LoadingItemModel() {

    override val content: Typed get() = Type

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean = newItem is AlertAmountItem

    override fun areContentsTheSame(newItem: LoadingItemModel): Boolean = this == newItem

    /** The amount row's view type, after the summary row ([AlertAssetsItem.Type], 5). */
    object Type : Typed {
        override fun getType(): Int = 6
    }
}
