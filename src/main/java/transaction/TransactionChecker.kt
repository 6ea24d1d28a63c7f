package transaction

/** The send-transaction screen's checks before sending (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class TransactionChecker(
    val transactions: Any?,
    val currencySettings: Any?,
    val analytics: Any?,
    val gasOracle: Any?,
    val resources: Any?,
)
