package app.exchangedetails

import android.content.res.Resources
import app.list.LoadingItemModel
import dalralix.BrareNiaInputItem
import dalralix.CurrencyItem
import dalralix.TextItem
import io.noone.androidwallet.R

/**
 * Builds the buy form's rows (app.cylevan.DispatchingHandler kind 4): the amount header, the amount input, the currency
 * header and the currency row.
 */
class ExchangeItemsMapper(val resources: Resources) {

    /** The form before a fiat and an asset are both picked: an empty amount and the currency row's placeholder. */
    fun defaultItems(): List<LoadingItemModel> = listOf(
        TextItem(resources.getString(R.string.buy_amount_header)),
        BrareNiaInputItem.InputItem(2, ""),
        TextItem(resources.getString(R.string.buy_currency_header)),
        CurrencyItem.HeaderItem,
    )
}
