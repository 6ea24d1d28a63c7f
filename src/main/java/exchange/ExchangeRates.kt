package exchange

/** The send-transaction screen's exchange rates over the address formats and the price gateway (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class ExchangeRates(
    val addressFormats: app.di2.AddressFormats,
    val rateService: app.api3.NotificationRepository,
)
