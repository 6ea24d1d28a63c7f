package exchange

/** The send-transaction screen's exchange rates over the address formats and the price gateway (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class ExchangeRates(
    val addressFormats: Any?,
    val rateService: Any?,
)
