package exchange

/** The exchange screen's presenter: app.cylevan.DelegatingHandler kind 11 runs [loadRates] as a Single. */
interface ExchangePresenter {
    /** Loads the exchange rates. */
    suspend fun loadRates(): Any
}
