/*
 * Row model for the currency list: the display names, a selection flag and the source currency,
 * which may be null.
 */
package wallet.currency

import app.callbacks3.FiatCurrency

class CurrencyItem(
    val name: String,
    val shortName: String,
    val selected: Boolean,
    val currency: FiatCurrency?
)
