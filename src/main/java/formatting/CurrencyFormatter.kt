package formatting

import app.fiat.FiatCurrency

/** Formats amounts in the selected fiat currency; SetLimitsViewModel keeps it in step with the selection. */
class CurrencyFormatter {
    var currency: FiatCurrency? = null
        private set

    fun onCurrencyChanged(currency: FiatCurrency) {
        this.currency = currency
    }
}
