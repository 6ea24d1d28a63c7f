package transaction

/** The send-transaction screen's checks before sending (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class TransactionChecker(
    val transactions: app.di2.PendingTransactions,
    val currencySettings: app.fiat.FiatCurrencyGateway,
    val analytics: app.analytics.Analytics,
    val gasOracle: app.di2.GasPrices,
    val resources: resources.ResourcesRepository,
)
