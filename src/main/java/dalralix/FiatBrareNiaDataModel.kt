package dalralix

import app.state2.FiatAmount

/**
 * Holds the single fiat amount chosen in the fiat selector.
 */
data class FiatBrareNiaDataModel(
    val fiat: FiatAmount,
) {
    /** The currency the row offers, searched by name, ticker or sign (app.fee.MultiEventHandler kind 1); the selector offers only the US dollar (app.garralin.FiatListPresenter's rows). */
    val currency: Currency get() = Currency("US Dollar", "USD", "$")

    class Currency(val name: String, val ticker: String, val symbol: String)
}
